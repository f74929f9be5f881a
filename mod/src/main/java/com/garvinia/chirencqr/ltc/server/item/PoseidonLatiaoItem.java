/*
 * Relic-grade food that, once eaten, hands the eater a newly built trident. The trident carries
 * the relic tag, a styled custom name and fixed enchantments, plus one of two random enchantment
 * sets. The food itself gives two effects for 6000 ticks each, with chance 1.0. The superclass
 * finish step runs before the trident is made. The trident then either replaces an emptied stack
 * or is given to the player alongside it.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.IRelicItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class PoseidonLatiaoItem extends ItemLatiaoBase implements IRelicItem {

    public static final FoodProperties POSEIDON_LATIAO = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.25F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19593_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19592_, 6000, 0), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public PoseidonLatiaoItem() {
        super(POSEIDON_LATIAO);
        // The grade is fixed at RELICACY; the only constructor takes no grade argument.
        setGrade(EnumLatiaoGrade.RELICACY);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        super.m_5922_(stack, level, entity);

        // A new trident is built on each call, so nothing is shared between separate eatings.
        ItemStack trident = new ItemStack(Items.f_42713_);//boosted trident
        addRelicTag(trident);
        trident.m_41714_(Component.m_237115_("item.ltc2.poseidon_trident").m_130938_(EnumLatiaoGrade.getStyleByName("ltc2.relicacy")));
        trident.m_41663_(Enchantments.f_44956_, 6);
        trident.m_41663_(Enchantments.f_44986_, 4);
        trident.m_41663_(Enchantments.f_44962_, 1);

        // drawNumber(50) picks between a single level-4 enchantment and a pair of level 1 and
        // level 4; the two sets never both apply.
        boolean drawn = LTCMathHelper.drawNumber(50);
        if(drawn){
            trident.m_41663_(Enchantments.f_44957_, 4);
        }else{
            trident.m_41663_(Enchantments.f_44958_, 1);
            trident.m_41663_(Enchantments.f_44955_, 4);
        }
        // An emptied stack is replaced by the trident as the returned stack. Otherwise, on the server,
        // the trident goes to m_36054_, and if that returns false, to m_36176_.
        if(stack.m_41619_()){
            return trident;
        }else{
            Player player = (Player) entity;
            if (!level.f_46443_ && !player.m_150109_().m_36054_(trident)) {
                player.m_36176_(trident, false);
            }
            return stack;
        }
    }
}

/*
 * Defines a relicacy-grade latiao food that grants two 6000-tick effects at amplifier 0, each with
 * chance 1.0. Once eaten, it hands the eater a named trident that always gets the same three
 * enchantments, plus one of two enchantment sets chosen at even odds.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;

import net.minecraft.ChatFormatting;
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

public class PoseidonLatiaoItem extends ItemLatiaoBase {
    /**
     * This shared food definition is passed to the constructor. Each effect is given as a
     * supplier, so every call of the supplier builds a new MobEffectInstance.
     */
    public static final FoodProperties POSEIDON_LATIAO = (new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19593_, 6000, 0);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19592_, 6000, 0);
    }, 1.0F).m_38757_().m_38765_().m_38767_();

    public PoseidonLatiaoItem() {
        super(POSEIDON_LATIAO);
        setGrade(EnumLatiaoGrade.RELICACY);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity){
        // The base finishing behaviour must run first, because the emptiness check below reads the
        // stack as this call leaves it.
        super.m_5922_(stack,level,entity);

        ItemStack trident = new ItemStack(Items.f_42713_);
        trident.m_41714_(Component.m_237115_("item.ltc2.poseidon_trident").m_130940_(ChatFormatting.RED));
        trident.m_41663_(Enchantments.f_44956_, 6);
        trident.m_41663_(Enchantments.f_44986_, 4);
        trident.m_41663_(Enchantments.f_44962_, 1);
        // drawNumber(50) passes when a roll from 1 to 100 is 50 or less. About half the tridents
        // get this level-4 enchantment, and the rest get the two in the else branch.
        if(LTCMathHelper.drawNumber(50)) {
            trident.m_41663_(Enchantments.f_44957_, 4);
        }
        else{
            trident.m_41663_(Enchantments.f_44958_, 1);
            trident.m_41663_(Enchantments.f_44955_, 4);
        }
        // An emptied stack is replaced by the trident in the hand; otherwise the trident goes to
        // the inventory on the server, or is dropped when the inventory is full.
        if(stack.m_41619_()){
            return trident;
        }
        else {
            // Precondition: the eater must be a Player, or this cast throws ClassCastException.
            Player player = (Player) entity;
            if (!level.f_46443_ && !player.m_150109_().m_36054_(trident)) {
                player.m_36176_(trident,false);
            }
            return stack;
        }
    }
}

/*
 * Defines a relicacy-grade latiao food that grants a 6000-tick benediction effect and, once eaten,
 * rewards a random amount of undying dust. The dust becomes the returned stack when the eaten
 * stack is empty. Otherwise it is added to the player's inventory, or dropped if that insert
 * fails.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import java.util.Random;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UndyingLatiaoItem extends ItemLatiaoBase {
    public static final FoodProperties UNDYING_LATIAO = (new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 6000, 0), 1.0F).m_38757_().m_38765_().m_38767_();

    public UndyingLatiaoItem() {
        super(UNDYING_LATIAO);
        this.setGrade(EnumLatiaoGrade.RELICACY);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity){
        super.m_5922_(stack,level,entity);
        Random random = new Random();
        // nextInt(6) yields 0 to 5, so the dust count ranges from 5 to 10 inclusive.
        int dustCount = random.nextInt(6) + 5;
        ItemStack dust = new ItemStack(LTCItems.UNDYING_DUST.get(),dustCount);
        if(stack.m_41619_()){
            return dust;
        }
        else {
            // This cast requires a Player eater. There is no side check here, so the insert runs
            // on both client and server.
            Player player = (Player) entity;
            if (!player.m_150109_().m_36054_(dust)) {
                player.m_36176_(dust,false);
            }
            return stack;
        }
    }
}

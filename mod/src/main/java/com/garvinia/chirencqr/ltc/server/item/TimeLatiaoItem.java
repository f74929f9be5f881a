/*
 * Defines a relicacy-grade latiao food that gives a 200-tick effect and, once eaten, a time watch
 * item. The watch becomes the returned stack when the eaten stack is empty. Otherwise it is added
 * to the player's inventory, or dropped if that insert fails.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TimeLatiaoItem extends ItemLatiaoBase {
    public static final FoodProperties TIME_LATIAO = (new FoodProperties.Builder()).m_38760_(2).m_38758_(0.5F).effect(() -> new MobEffectInstance(MobEffects.f_19610_, 200, 0), 1.0F).m_38757_().m_38765_().m_38767_();

    public TimeLatiaoItem() {
        super(TIME_LATIAO);
        this.setGrade(EnumLatiaoGrade.RELICACY);
        this.isTooltipInvisible();
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity){
        // This must run before the emptiness check, which reads the stack as the parent leaves it.
        super.m_5922_(stack,level,entity);
        if(stack.m_41619_()){
            return new ItemStack(LTCItems.TIME_WATCH.get());
        }
        else {
            ItemStack evil = new ItemStack(LTCItems.TIME_WATCH.get());
            // This assumes the eater is a player; any other entity makes the cast throw
            // ClassCastException. The insert has no side check, so it runs on client and server.
            Player player = (Player) entity;
            if (!player.m_150109_().m_36054_(evil)) {
                player.m_36176_(evil,false);
            }
            return stack;
        }
    }
}

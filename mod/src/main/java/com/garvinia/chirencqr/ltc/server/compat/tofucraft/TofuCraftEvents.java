package com.garvinia.chirencqr.ltc.server.compat.tofucraft;

import baguchan.tofucraft.registry.TofuEffects;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Registered on the Forge bus as an instance, only when TofuCraft is loaded.
 * Every soy latiao is healthy: eating one gives Soy Healthy for 30 seconds per grade, unless the
 * eater already has it (the two top grades carry it as their own effect).
 */
public class TofuCraftEvents {

    public TofuCraftEvents() {
    }

    @SubscribeEvent
    public void onSoyLatiaoEaten(LivingEntityUseItemEvent.Finish event) {
        LivingEntity entity = event.getEntity();
        ItemStack stack = event.getItem();
        if (entity.m_9236_().f_46443_ || !isSoyLatiao(stack.m_41720_())) return;
        MobEffect soyHealthy = TofuEffects.SOY_HEALTHY.get();
        if (!entity.m_21023_(soyHealthy)) {
            int grade = ((ItemLatiaoBase) stack.m_41720_()).getLatiaoGradeValue(stack);
            entity.m_7292_(new MobEffectInstance(soyHealthy, 600 * Math.max(1, grade), 0));
        }
    }

    private static boolean isSoyLatiao(Item item) {
        return item == TofuCraftItems.SOYLATIAO.get() || item == TofuCraftItems.RARE_SOYLATIAO.get()
                || item == TofuCraftItems.SUPERIOR_SOYLATIAO.get() || item == TofuCraftItems.DELICACY_SOYLATIAO.get()
                || item == TofuCraftItems.TREASURE_SOYLATIAO.get();
    }
}

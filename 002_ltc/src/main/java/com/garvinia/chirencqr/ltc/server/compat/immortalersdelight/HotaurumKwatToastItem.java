/*
 * Extends the Immortaler's Delight golden toast with four food profiles and an override of m_5922_
 * that rewards eating near piglins. Every effect in the profiles comes from vanilla, Immortaler's
 * Delight or this mod's LTCEffects and is given with chance 1.0F. The constructor passes
 * everything to GoldenToastItem and also keeps the type number. The override later reads that
 * number from the stack's item to pick an ESTEEMED_GUEST duration. On the server, the override
 * looks for any AbstractPiglin around the eater and applies the effect if it finds one, then hands
 * a copy of the stack to the parent.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;
import com.renyigesai.immortalers_delight.item.GoldenToastItem;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HotaurumKwatToastItem extends GoldenToastItem {

    /**
     * Holds the same value as the constructor's type argument; only m_5922_ reads it.
     */
    private int type_id;

    /**
     * Durations are in ticks at 20 per second, so 600 is 30 seconds and 6000 is five minutes; an
     * amplifier of 1 means effect level II.
     */
    public static final FoodProperties HOTAURUM_TOAST = (new FoodProperties.Builder()).m_38760_(16).m_38758_(1.25F).effect(() -> {
        return new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.SATIATED.get(), 600);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19616_, 2400, 1);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19617_, 2400, 2);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19605_, 600, 1);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(LTCEffects.RAGE.get(), 6000, 0);
    }, 1.0F).m_38765_().m_38767_();

    /**
     * Neither slice profile includes RAGE, unlike the two larger ones, and most of this one's
     * effects use the default amplifier 0.
     */
    public static final FoodProperties HOTAURUM_TOAST_SLICE = (new FoodProperties.Builder()).m_38760_(5).m_38758_(1.25F).effect(() -> {
        return new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.SATIATED.get(), 100);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19616_, 2400);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19617_, 2400);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19605_, 200,1);
    }, 1.0F).m_38765_().m_38767_();

    /**
     * Compared with HOTAURUM_TOAST, this profile has 12 rather than 16 as its first builder value
     * but longer, stronger effects: RAGE runs 12000 ticks at amplifier 1 instead of 6000 at 0.
     */
    public static final FoodProperties HOTAURUM_TOAST_POWERED = (new FoodProperties.Builder()).m_38760_(12).m_38758_(1.25F).effect(() -> {
        return new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.SATIATED.get(), 2400);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19616_, 3600, 2);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19617_, 3600, 4);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19605_, 1200, 1);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(LTCEffects.RAGE.get(), 12000, 1);
    }, 1.0F).m_38765_().m_38767_();

    public static final FoodProperties HOTAURUM_TOAST_SLICE_POWERED = (new FoodProperties.Builder()).m_38760_(4).m_38758_(1.25F).effect(() -> {
        return new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.SATIATED.get(), 400);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19616_, 2400,1);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19617_, 2400,1);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19605_, 600,1);
    }, 1.0F).m_38765_().m_38767_();

    public HotaurumKwatToastItem(Item.Properties properties, @Nullable FoodProperties powerFoodProperties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip, int type) {
        super( properties,  powerFoodProperties,  hasFoodEffectTooltip,  hasCustomTooltip,  type);
        this.type_id = type;
    }

    @NotNull
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // The parent receives this copy rather than pStack, whatever the piglin check decides.
        ItemStack outStack = pStack.m_41777_();
        boolean flag = false;
        if (pLevel instanceof ServerLevel server) {
            if (pStack.m_41720_() instanceof HotaurumKwatToastItem thisItem) {
                // Scans LivingEntity instances in an area derived from the eater's m_20191_() with
                // argument 16; a single AbstractPiglin among them is enough, because the loop
                // breaks on the first one.
                List<LivingEntity> entities = server.m_45976_(LivingEntity.class, pLivingEntity.m_20191_().m_82400_(16));
                for (LivingEntity entity:entities
                     ) {
                    if(entity instanceof AbstractPiglin){
                        flag = true;
                        break;
                    }
                }
                if(flag){
                    // Duration by type_id: 1 gives 24000 ticks (20 minutes), 2 gives 7200 (six
                    // minutes), and any other value keeps 300 (15 seconds); for example, type 0
                    // yields 300.
                    int time = 300;
                    if(thisItem.type_id == 1){
                        time = 24000;
                    }
                    if(thisItem.type_id == 2){
                        time = 7200;
                    }
                    pLivingEntity.m_7292_(new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.ESTEEMED_GUEST.get(), time));
                }
            }
        }
        return super.m_5922_(outStack, pLevel, pLivingEntity);
    }
}

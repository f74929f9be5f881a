/*
 * A drinkable food item that gives Scarlet Dirge for 3600 ticks at amplifier 0 with chance 1 when
 * consumed, then turns a player's Hot effect into Rage. Its tooltip adds a blue translated
 * description line ahead of the parent's lines.
 */
package com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.yirmiri.dungeonsdelight.common.util.DDProperties;

import vectorwing.farmersdelight.common.item.DrinkableItem;

public class SanguinaryDoriaItem extends DrinkableItem {

    /**
     * The effect is passed as a supplier, so the registry object is fetched through get() only
     * when the supplier is called, not when the class loads.
     */
    private static final FoodProperties FOOD_VALUE =
            new FoodProperties.Builder().m_38765_().effect(() -> new MobEffectInstance(DungeonsDelightEffects.SCARLET_DIRGE.get(), 3600, 0), 1f).m_38767_();


    public SanguinaryDoriaItem() {
        super(new Item.Properties().m_41489_(FOOD_VALUE).m_41497_(DDProperties.MONSTER).m_41487_(16).m_41495_(Items.f_42590_), true, false);
    }


    // Converts the drinker's Hot effect into Rage, merging with any Rage already present.
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Food effects, including Scarlet Dirge, are applied before Hot is converted.
        ItemStack result = super.m_5922_(stack, level, entity);
        // Non-player entities get only the parent's food handling.
        if (entity instanceof Player player) {
            if (player.m_21023_(LTCEffects.HOT.get())) {
                // Duration and amplifier are read before Hot is removed, since the instance is
                // gone afterwards.
                int duration = player.m_21124_(LTCEffects.HOT.get()).m_19557_();
                int amplifier = player.m_21124_(LTCEffects.HOT.get()).m_19564_();

                player.m_21195_(LTCEffects.HOT.get());
                if (player.m_21023_(LTCEffects.RAGE.get())) {
                    int rageDuration = player.m_21124_(LTCEffects.RAGE.get()).m_19557_();
                    int rageAmplifier = player.m_21124_(LTCEffects.RAGE.get()).m_19564_();
                    // Rage is removed so that the merged values below are applied as a new
                    // instance instead of being combined with the old one.
                    player.m_21195_(LTCEffects.RAGE.get());

                    // A Hot amplifier at least as strong wins and keeps full time: Hot 600 ticks
                    // at 1 plus Rage 400 at 0 gives Rage 1000 ticks at 1.
                    if (amplifier >= rageAmplifier) {
                        player.m_7292_(new MobEffectInstance(LTCEffects.RAGE.get(), duration + rageDuration, amplifier));
                    } else {
                        // A weaker Hot adds only half its time: Hot 600 at 0 plus Rage 400 at 2
                        // gives Rage 700 ticks at 2.
                        player.m_7292_(new MobEffectInstance(LTCEffects.RAGE.get(), duration / 2 + rageDuration, rageAmplifier));
                    }
                } else {
                    player.m_7292_(new MobEffectInstance(LTCEffects.RAGE.get(), duration, amplifier));
                }
            }
        }
        return result;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // The description key comes from the item's own key: "item.ltc2.sanguinary_doria" becomes
        // "tooltip.ltc2.sanguinary_doria".
        String name = this.m_5524_();
        // Every "item." in the key is removed, not only the leading one.
        name = name.replace("item.", "");
        components.add(Component.m_237115_("tooltip." + name).m_130940_(ChatFormatting.BLUE));
        // The blue description line comes before the tooltip lines added by the parent class.
        super.m_7373_(stack, level, components, flag);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public SoundEvent m_6023_() {
        return SoundEvents.f_11970_;
    }

}

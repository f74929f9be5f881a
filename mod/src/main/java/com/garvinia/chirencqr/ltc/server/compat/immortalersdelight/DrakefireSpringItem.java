/*
 * Food item whose m_5922_ also spawns an AreaEffectCloud carrying WARM_CURRENT_SURGES at the
 * player's position, with a larger and longer cloud and a stronger effect when
 * DifficultyModeUtil.isPowerBattleMode() is true. The constructor fixes the properties
 * (Items.f_42590_ via m_41495_, 16 via m_41487_, RARE rarity) and passes both FoodProperties on to
 * PowerfulAbleFoodItem. The parent runs first, then this class handles the stack and the cloud,
 * and its tooltip line goes ahead of the parent's lines.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;
import com.renyigesai.immortalers_delight.item.PowerfulAbleFoodItem;
import com.renyigesai.immortalers_delight.util.DifficultyModeUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class DrakefireSpringItem extends PowerfulAbleFoodItem {
    public DrakefireSpringItem(FoodProperties foodProperties, @Nullable FoodProperties powerFood) {
        super(new Properties().m_41495_(Items.f_42590_).m_41487_(16).m_41489_(foodProperties).m_41497_(Rarity.RARE), powerFood, true, false);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        // The parent's return value is dropped; the method returns stack, or a new Items.f_42590_
        // stack, instead.
        super.m_5922_(stack, level, livingEntity);
        if (livingEntity instanceof Player player) {
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }

            // The cloud is spawned only when level.f_46443_ is false, while the stack handling
            // above runs either way.
            if (!level.f_46443_) {
                Vec3 vec3 = player.m_20182_();
                AreaEffectCloud areaEffectCloud = new AreaEffectCloud(level, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_);

                int duration = 600;
                float radius = 5f;
                int effectLevel = 0;

                // Normal mode uses 600 ticks, radius 5 and amplifier 0; power battle mode doubles
                // duration and radius and uses amplifier 2 (level III).
                if (DifficultyModeUtil.isPowerBattleMode()) {
                    duration = 1200;
                    radius = 10f;
                    effectLevel = 2;
                }

                areaEffectCloud.m_19734_(duration);
                areaEffectCloud.m_19712_(radius);
                // Passes -radius/duration, which is -5/600 ≈ -0.0083 normally and -10/1200 ≈
                // -0.0083 in power battle mode, so both modes get the same value; changing only
                // one of the two numbers changes it.
                areaEffectCloud.m_19732_(-radius / duration);

                areaEffectCloud.m_19740_(10);

                // The effect carried by the cloud lasts 200 ticks, whatever the cloud's own
                // duration.
                areaEffectCloud.m_19716_(new MobEffectInstance(ImmortalersDelightMobEffect.WARM_CURRENT_SURGES.get(), 200, effectLevel));
                level.m_7967_(areaEffectCloud);
            }
        }

        // When stack.m_41619_() is true, a new Items.f_42590_ stack is returned in its place.
        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        MobEffect mobEffect = ImmortalersDelightMobEffect.WARM_CURRENT_SURGES.get();
        // The effect's m_19482_() text is taken as a plain string, reused as a translation key and
        // coloured gold, then fed into the line below.
        Component arcaneEcho = Component.m_237115_(mobEffect.m_19482_().getString()).m_130940_(ChatFormatting.GOLD);

        // Added before super.m_7373_ runs, so this line sits above whatever the parent appends.
        tooltipComponents.add(Component.m_237110_("tooltip.ltc2.drakefire_spring.effect_cloud", arcaneEcho).m_130940_(ChatFormatting.DARK_PURPLE));
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
    }
}

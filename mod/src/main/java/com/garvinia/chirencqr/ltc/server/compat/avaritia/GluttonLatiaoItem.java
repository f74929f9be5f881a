/*
 * Defines a food latiao whose fixed food properties always grant BENEDICTION. When eaten on the
 * server, it also adds one randomly chosen effect at amplifier 9 for 72000 ticks. The pool of
 * candidate effects is rebuilt on every call from the mod's and the vanilla effect lists, using
 * the same filter for eating and for the tooltip. The tooltip steps through that pool by world
 * game time, naming a new candidate every 40 ticks with the same amplifier and duration that
 * eating grants.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

import com.garvinia.chirencqr.ltc.server.misc.LTCEffectHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class GluttonLatiaoItem extends InfinityLatiaoItem {
    /**
     * Grants BENEDICTION for 72000 ticks at amplifier 0 with a chance of 1.0F.
     */
    public static final FoodProperties GLUTTON_LATIAO = new FoodProperties.Builder().m_38760_(500).m_38758_(2.0F)
            .effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 72000, 0), 1.0F).m_38757_().m_38765_().m_38767_();

    public GluttonLatiaoItem() {
        super(GLUTTON_LATIAO);
        // The FoodProperties constructor of InfinityLatiaoItem doesn't call isEternal, so it is
        // set here, to 0 rather than the 10 the numeric constructor uses.
        isEternal(0);
    }

    @Override
    public @NotNull ItemStack m_5922_(@NotNull ItemStack stack, Level level, @NotNull LivingEntity living) {
        super.m_5922_(stack, level, living);
        if (!level.f_46443_ && living instanceof Player player) {
            List<MobEffect> effectList = getUpcomingEffects();
            // Shuffling the fresh list and taking index 0 picks one candidate at random; an empty
            // pool would make get(0) throw IndexOutOfBoundsException.
            Collections.shuffle(effectList);
            player.m_7292_(new MobEffectInstance(effectList.get(0), 72000, 9));
        }
        return stack;
    }

    private List<MobEffect> getUpcomingEffects() {
        List<MobEffect> upcomingEffects = new ArrayList<>();
        // Leaves out BENEDICTION, which the food already grants, and two vanilla effects from the
        // random pool.
        upcomingEffects.addAll(LTCEffects.LTC_EFFECTS.stream().filter(e -> e.m_19486_() && e != LTCEffects.BENEDICTION.get()).toList());
        upcomingEffects.addAll(LTCEffectHelper.getVanillaEffect().stream().filter(e -> e.m_19486_() && e != MobEffects.f_19595_ && e != MobEffects.f_19616_).toList());
        return upcomingEffects;
    }

    // 在工具提示中添加自定义信息
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        super.m_7373_(stack, level, components, flag);

        // 获取当前的 Minecraft 实例
        Minecraft minecraft = Minecraft.m_91087_();
        // 通过当前世界的 tick 计数来实现时间更新
        Level world = level != null ? level : minecraft.f_91073_;
        // Falls back to the client world when no level is passed, and to time 0 when neither
        // exists, which fixes the display on the first effect.
        long currentTime = world != null ? world.m_46467_() : 0L;

        // The list comes back in the same unshuffled order every time, so each entry shows for 40
        // ticks. At time 130 with 20 candidates, 130 / 40 = 3, index is 4, and the next line reads
        // entry 3.
        int index = (int) ((currentTime / 40) % getUpcomingEffects().size()) + 1; // 每2秒切换一次，从1开始计算
        MobEffect effect = getUpcomingEffects().get(index - 1);
        components.add(Component.m_237115_("tooltip.ltc2.glutton_latiao.effect").m_130940_(ChatFormatting.GRAY));

        MutableComponent mutablecomponent = Component.m_237115_(effect.m_19481_());
        // Shows the same potency 9 and 72000-tick duration that eating applies.
        mutablecomponent = Component.m_237110_("potion.withAmplifier", mutablecomponent, Component.m_237115_("potion.potency.9"));

        Component durationText = Component.m_237113_(StringUtil.m_14404_(72000));
        mutablecomponent = Component.m_237110_("potion.withDuration", mutablecomponent, durationText);
        // Indented by one space and coloured by the effect's category.
        components.add(Component.m_237113_(" ").m_7220_(mutablecomponent.m_130940_(effect.m_19483_().m_19497_())));
    }
}

package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UndyingLatiaoItem extends ItemLatiaoBase {
    public static final FoodProperties UNDYING_LATIAO = new FoodProperties.Builder()
            .m_38760_(2)
            .m_38758_(0.25f)
            .effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 6000, 0), 1.0f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public UndyingLatiaoItem() {
        super(UNDYING_LATIAO);
        setGrade(EnumLatiaoGrade.RELICACY);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        super.m_5922_(stack, level, entity);
        int minCount = CommonConfig.MIN_COUNT_UNDYING_DUST.get();
        int maxCount = CommonConfig.MAX_COUNT_UNDYING_DUST.get();
        RandomSource random = level.m_213780_();
        int dustCount;
        if (minCount <= maxCount) {
            dustCount = random.m_188503_(maxCount - minCount + 1) + minCount;
        } else {
            dustCount = 1;
        }

        ItemStack dust = new ItemStack(LTCItems.UNDYING_DUST.get(), dustCount);
        if (stack.m_41619_()) {
            return dust;
        } else {
            Player player = (Player) entity;
            if (!player.m_150109_().m_36054_(dust)) {
                player.m_36176_(dust, false);
            }

            return stack;
        }
    }
}

/*
 * Relic-grade latiao food that adds a random stack of Mushroom Crème to whatever the base class
 * does when it is eaten. Its food properties attach a Cream Counter effect for 6000 ticks at
 * amplifier 0, with probability 1.0. The crème count is drawn uniformly between the two
 * CommonConfig bounds, both inclusive.
 */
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

/**
 * Relic food: gives Cream Counter and, after eating, a configured number of Mushroom Crème.
 * 奶油蘑菇辣条: 食用后获得奶油反击效果和鲜菇凝乳膏
 */
public class CreamyMushroomLatiaoItem extends ItemLatiaoBase {
    public static final FoodProperties CREAMY_MUSHROOM_LATIAO = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.6f)
            .effect(() -> new MobEffectInstance(LTCEffects.CREAM_COUNTER.get(), 6000, 0), 1.0f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public CreamyMushroomLatiaoItem() {
        super(CREAMY_MUSHROOM_LATIAO);
        setGrade(EnumLatiaoGrade.RELICACY);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        super.m_5922_(stack, level, entity);
        int minCount = CommonConfig.MIN_COUNT_MUSHROOM_CREME.get();
        int maxCount = CommonConfig.MAX_COUNT_MUSHROOM_CREME.get();
        RandomSource random = level.m_213780_();
        int cremeCount;
        if (minCount <= maxCount) {
            // For example, min 2 and max 4 gives m_188503_(3) + 2, so 2, 3 or 4. Equal bounds
            // always give that value, and reversed bounds fall back to a single crème.
            cremeCount = random.m_188503_(maxCount - minCount + 1) + minCount;
        } else {
            cremeCount = 1;
        }

        ItemStack creme = new ItemStack(LTCItems.MUSHROOM_CREME.get(), cremeCount);
        // If the eaten stack is empty after super's call, the crème stack is returned in its
        // place.
        if (stack.m_41619_()) {
            return creme;
        } else {
            // Otherwise only a player receives the crème: when m_36054_ reports failure, m_36176_
            // is called with the crème stack. Non-player entities get nothing, and the original
            // stack is returned.
            if (entity instanceof Player player && !player.m_150109_().m_36054_(creme)) {
                player.m_36176_(creme, false);
            }
            return stack;
        }
    }
}

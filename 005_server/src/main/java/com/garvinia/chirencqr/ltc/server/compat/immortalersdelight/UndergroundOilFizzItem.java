/*
 * Makes a DrinkItem that, when its m_5922_ runs for a player, also drops experience orbs of a
 * random size before handing over to DrinkItem's own handling. All of the item's settings are
 * fixed in its no-argument constructor, so the registry can create it with a plain constructor
 * reference.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.item.DrinkItem;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class UndergroundOilFizzItem extends DrinkItem {

    /**
     * The get() on the block RegistryObject means this must only be built inside a registry
     * supplier, after blocks are registered.
     */
    public UndergroundOilFizzItem() {
        super(
                ImmortalersDelightBlocks.UNDERGROUND_OIL_FIZZ.get(),
                new Item.Properties()
                        .m_41495_(Items.f_42590_)
                        .m_41487_(16)
                        .m_41489_(ImmortalersDelightFoodValue.FOOD_UNDERGROUND_OIL_FIZZ),
                true,
                true
        );
    }

    /**
     * The extra reward is added first; the stack returned by DrinkItem's version is then passed
     * back unchanged.
     */
    @Override
    public ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        // Only players get the reward, and only when m_5776_() is false. The ServerLevel cast
        // below depends on this check.
        if (pLivingEntity instanceof Player && !pLevel.m_5776_()) {
            // The reward is two separate random draws with bound 51, plus a fixed 20.
            int xpReward =
                    pLevel.m_213780_().m_188503_(51) +
                            pLevel.m_213780_().m_188503_(51) + 20;
            ExperienceOrb.m_147082_((ServerLevel) pLevel, pLivingEntity.m_20182_(), xpReward);
        }
        return super.m_5922_(pStack, pLevel, pLivingEntity);
    }
}

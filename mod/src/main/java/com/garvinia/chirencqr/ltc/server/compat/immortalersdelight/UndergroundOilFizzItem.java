/*
 * A DrinkItem that spawns a random amount of experience at the entity's position before delegating
 * to the superclass's m_5922_. This happens only when the drinker is a Player and the level's
 * m_5776_ is false. It also adds one blue tooltip line ahead of the superclass's lines.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.item.DrinkItem;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class UndergroundOilFizzItem extends DrinkItem {
    public UndergroundOilFizzItem() {
        // Block, properties and both flags are fixed here, which lets the registry create the item
        // with a bare constructor reference.
        super(ImmortalersDelightBlocks.UNDERGROUND_OIL_FIZZ.get(), new Item.Properties().m_41495_(Items.f_42590_).m_41487_(16).m_41489_(ImmortalersDelightFoodValue.FOOD_UNDERGROUND_OIL_FIZZ), true, false);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if(entity instanceof Player && !level.m_5776_()){
            // The amount is two separate m_188503_(51) draws plus a base of 20; for example, draws
            // of 10 and 35 give 65.
            int exp = level.m_213780_().m_188503_(51) + level.m_213780_().m_188503_(51) + 20;
            ExperienceOrb.m_147082_((ServerLevel) level, entity.m_20182_(), exp);
        }
        return super.m_5922_(stack, level, entity);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // This line is added before calling the superclass, so it appears above any lines the
        // superclass adds.
        components.add(Component.m_237115_("tooltip.ltc2.underground_oil_fizz").m_130940_(ChatFormatting.BLUE));
        super.m_7373_(stack, level, components, flag);
    }
}

package com.garvinia.chirencqr.ltc.server.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Plain item with one fixed tooltip line: "tooltip.<namespace>.<id>".
 * 带一行固定提示的普通物品
 */
public class SimpleTooltipItem extends Item {
    public SimpleTooltipItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // "item.ltc2.latiao_frame" -> "tooltip.ltc2.latiao_frame"
        components.add(Component.m_237115_("tooltip" + this.m_5524_().substring(this.m_5524_().indexOf('.'))).m_130940_(ChatFormatting.GRAY));
        super.m_7373_(stack, level, components, flag);
    }
}

package com.garvinia.chirencqr.ltc.server.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.SmithingTemplateItem;

/**
 * Smithing template that upgrades vanilla tools with a hotaurum ingot, like the netherite upgrade.
 * 炽金升级锻造模板
 */
public class HotaurumUpdateSmithingTemplateItem extends SmithingTemplateItem {
    private static final ChatFormatting TITLE_FORMAT = ChatFormatting.GRAY;
    private static final ChatFormatting DESCRIPTION_FORMAT = ChatFormatting.BLUE;

    public HotaurumUpdateSmithingTemplateItem() {
        super(Component.m_237115_("item.ltc2.smithing_template.hotaurum_upgrade.applies_to").m_130940_(DESCRIPTION_FORMAT),
                Component.m_237115_("item.ltc2.smithing_template.hotaurum_upgrade.ingredients").m_130940_(DESCRIPTION_FORMAT),
                Component.m_237115_("upgrade.ltc2.hotaurum_upgrade").m_130940_(TITLE_FORMAT),
                Component.m_237115_("item.ltc2.smithing_template.hotaurum_upgrade.base_slot_description"),
                Component.m_237115_("item.ltc2.smithing_template.hotaurum_upgrade.additions_slot_description"),
                List.of(new ResourceLocation("item/empty_slot_sword"), new ResourceLocation("item/empty_slot_pickaxe"),
                        new ResourceLocation("item/empty_slot_axe"), new ResourceLocation("item/empty_slot_shovel"),
                        new ResourceLocation("item/empty_slot_hoe")),
                List.of(new ResourceLocation("item/empty_slot_ingot")));
    }
}

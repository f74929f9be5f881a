// Stand-in for SmithingTemplateItem (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class SmithingTemplateItem extends Item {
    private static final String DESCRIPTION_ID = "item.minecraft.smithing_template";

    private final Component appliesTo;
    private final Component ingredients;
    private final Component upgradeDescription;

    /**
     * The slot descriptions and empty-slot icon lists are ignored here, while Minecraft's class
     * keeps them and exposes them to the smithing screen.
     */
    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription,
            Component baseSlotDescription, Component additionsSlotDescription,
            List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons) {
        super(new Item.Properties());
        this.appliesTo = appliesTo;
        this.ingredients = ingredients;
        this.upgradeDescription = upgradeDescription;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        tooltip.add(upgradeDescription);
        tooltip.add(Component.m_237119_());
        tooltip.add(Component.m_237115_("item.minecraft.smithing_template.applies_to").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237119_().m_130946_(" ").m_7220_(appliesTo));
        tooltip.add(Component.m_237115_("item.minecraft.smithing_template.ingredients").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237119_().m_130946_(" ").m_7220_(ingredients));
    }

    @Override
    public String m_5524_() {
        return DESCRIPTION_ID;
    }
}

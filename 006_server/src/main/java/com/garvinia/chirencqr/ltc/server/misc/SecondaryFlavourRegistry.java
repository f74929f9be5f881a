/*
 * Keeps a global list of secondary flavours and uses it to extend item tooltips. register appends
 * to the list, and a tooltip listener on the Forge bus walks every registered flavour. When the
 * hovered stack matches one of a flavour's ingredient stacks, the listener adds one line naming
 * the flavour in its own style and a second line naming its category.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SecondaryFlavourRegistry {
    /**
     * Entries keep their registration order, and nothing in this class removes any.
     */
    private static final List<SecondaryFlavour> REGISTRIES = new ArrayList<>();

    public static void register(SecondaryFlavour flavour) {
        // contains relies on equals, which SecondaryFlavour does not override, so only the very
        // same instance counts as a duplicate; two separate instances with the same name are both
        // added.
        if (!REGISTRIES.contains(flavour)) REGISTRIES.add(flavour);
        else
            throw new IllegalArgumentException("Duplicate registration: " + flavour + " is already registered with" + flavour.getModid());
    }

    public static List<SecondaryFlavour> getAllSecondaryFlavours() {
        // Returns the backing list itself, so callers see later registrations and any change they
        // make goes straight into the registry.
        return REGISTRIES;
    }

    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class SecondarySpiceTooltip {
        @SubscribeEvent
        public static void addTooltip(ItemTooltipEvent event) {
            ItemStack stack = event.getItemStack();
            List<SecondaryFlavour> flavours = SecondaryFlavourRegistry.getAllSecondaryFlavours();
            for (SecondaryFlavour f : flavours) {
                // Flavours without a provider ingredient are skipped
                if (f.getIngredient() == null || f.getIngredient().m_43947_()) {
                    continue;
                }
                // The loop does not stop after a match, so each matching ingredient stack adds
                // another pair of lines.
                for (ItemStack fStack : f.getIngredient().m_43908_()) {
                    if (ItemStack.m_150942_(stack, fStack)) {
                        event.getToolTip().add(Component.m_237110_("tooltip.ltc2.secondary_flavour.provider", new Object[]{Component.m_237115_(f.getTranslateKey()).m_130938_(f.getStyleModifier())}));
                        String type = "tooltip.ltc2.latiao_type.";
                        // A null category falls through to the else branch and is shown as "all".
                        if (f.getCategory() == SecondaryFlavour.SecondaryFlavourCategory.FLAVOURABLE_LATIAO) {
                            type += "flavourable";
                        } else if (f.getCategory() == SecondaryFlavour.SecondaryFlavourCategory.WEAPON) {
                            type += "weapon";
                        } else {
                            type += "all";
                        }
                        event.getToolTip().add(Component.m_237110_("tooltip.ltc2.secondary_flavour.category", new Object[]{Component.m_237115_(type).m_130940_(ChatFormatting.YELLOW)}));
                    }
                }
            }
        }
    }
}

/*
 * Rewrites the tooltip of the pepper transmutation fluid slot. Each line whose translation key is
 * "jei.tooltip.liquid.amount" is replaced in place by this mod's liquid-info line with
 * ChatFormatting.YELLOW, and all other lines keep their content and order.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import java.util.List;

import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public class PepperTransmutationFluidTooltipCallback implements IRecipeSlotTooltipCallback {

    private static final String FLUID_AMOUNT = "jei.tooltip.liquid.amount";

    @Override
    public void onTooltip(IRecipeSlotView recipeSlotView, List<Component> tooltip) {
        // An index loop is used because matching lines are replaced with set. The size never
        // changes, so no line is skipped, and every matching line is replaced, including
        // duplicates.
        for (int i = 0; i < tooltip.size(); i++) {
            Component component = tooltip.get(i);
            // Lines whose contents are not translatable are left unchanged.
            if (component.m_214077_() instanceof TranslatableContents contents) {
                String key = contents.m_237508_();
                if (FLUID_AMOUNT.equals(key)) {
                    tooltip.set(i, Component.m_237115_("tooltip.ltc2.jei.pepper_transmutation.liquid_info").m_130940_(ChatFormatting.YELLOW));
                }
            }
        }
    }

}

// Stand-in for MobEffectCategory (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.effect;

import net.minecraft.ChatFormatting;

public enum MobEffectCategory {
    BENEFICIAL(ChatFormatting.BLUE),
    HARMFUL(ChatFormatting.RED),
    NEUTRAL(ChatFormatting.BLUE);

    private final ChatFormatting tooltipFormatting;

    MobEffectCategory(ChatFormatting formatting) {
        this.tooltipFormatting = formatting;
    }

    public ChatFormatting m_19497_() {
        return tooltipFormatting;
    }
}

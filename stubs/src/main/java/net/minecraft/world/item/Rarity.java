// Stand-in for Rarity (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item;

import java.util.function.UnaryOperator;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraftforge.common.IExtensibleEnum;

public enum Rarity implements IExtensibleEnum {
    COMMON(ChatFormatting.WHITE),
    UNCOMMON(ChatFormatting.YELLOW),
    RARE(ChatFormatting.AQUA),
    EPIC(ChatFormatting.LIGHT_PURPLE);

    public final ChatFormatting f_43022_;
    private final UnaryOperator<Style> styleModifier;

    Rarity(ChatFormatting color) {
        this.f_43022_ = color;
        this.styleModifier = style -> style.m_131140_(color);
    }

    Rarity(UnaryOperator<Style> styleModifier) {
        this.f_43022_ = ChatFormatting.WHITE;
        this.styleModifier = styleModifier;
    }

    public UnaryOperator<Style> getStyleModifier() {
        return styleModifier;
    }

    /**
     * Forge's create methods only throw until Forge rewrites them when the class loads; in this
     * stub both create methods call IExtensibleEnum.Extender.newConstant to build the constant.
     */
    public static Rarity create(String name, ChatFormatting color) {
        return IExtensibleEnum.Extender.newConstant(Rarity.class, name, new Class<?>[] {ChatFormatting.class}, color);
    }

    public static Rarity create(String name, UnaryOperator<Style> styleModifier) {
        return IExtensibleEnum.Extender.newConstant(Rarity.class, name, new Class<?>[] {UnaryOperator.class}, styleModifier);
    }
}

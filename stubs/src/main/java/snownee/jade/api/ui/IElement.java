// Stand-in for IElement (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api.ui;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

public interface IElement {
    IElement size(@Nullable Vec2 size);

    Vec2 getSize();

    IElement translate(Vec2 translation);

    Vec2 getTranslation();

    IElement tag(ResourceLocation tag);

    @Nullable
    ResourceLocation getTag();

    IElement message(@Nullable String message);

    @Nullable
    String getMessage();
}

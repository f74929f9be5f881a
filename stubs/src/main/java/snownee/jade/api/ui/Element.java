// Stand-in for Element (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api.ui;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec2;

/**
 * Unlike Jade's Element, this stub has no render method, so elements here only hold a size, an
 * offset, a tag and a message.
 */
public abstract class Element implements IElement {
    protected Vec2 translation = new Vec2(0, 0);
    @Nullable
    protected Vec2 size;
    @Nullable
    protected ResourceLocation tag;
    @Nullable
    protected String message;
    private boolean messageSet;

    public abstract Vec2 getCachedSize();

    @Override
    public IElement size(@Nullable Vec2 size) {
        this.size = size;
        return this;
    }

    @Override
    public Vec2 getSize() {
        return size == null ? getCachedSize() : size;
    }

    @Override
    public IElement translate(Vec2 translation) {
        this.translation = new Vec2(this.translation.f_82470_ + translation.f_82470_, this.translation.f_82471_ + translation.f_82471_);
        return this;
    }

    @Override
    public Vec2 getTranslation() {
        return translation;
    }

    @Override
    public IElement tag(ResourceLocation tag) {
        this.tag = tag;
        return this;
    }

    @Nullable
    @Override
    public ResourceLocation getTag() {
        return tag;
    }

    @Override
    public IElement message(@Nullable String message) {
        this.message = message;
        this.messageSet = true;
        return this;
    }

    @Nullable
    @Override
    public String getMessage() {
        return messageSet ? message : getDefaultMessage();
    }

    @Nullable
    protected String getDefaultMessage() {
        return null;
    }
}

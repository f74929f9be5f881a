// Stand-in for ProgressArrowElement (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.impl.ui;

import net.minecraft.world.phys.Vec2;
import snownee.jade.api.ui.Element;

/**
 * Holds a progress fraction and reports a fixed 22 by 16 size.
 */
public class ProgressArrowElement extends Element {
    private final float progress;

    public ProgressArrowElement(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public Vec2 getCachedSize() {
        return new Vec2(22, 16);
    }

    @Override
    public String toString() {
        return "progress[" + progress + "]";
    }
}

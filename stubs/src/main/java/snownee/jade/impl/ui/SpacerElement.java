// Stand-in for SpacerElement (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.impl.ui;

import net.minecraft.world.phys.Vec2;
import snownee.jade.api.ui.Element;

public class SpacerElement extends Element {
    private final Vec2 dim;

    public SpacerElement(int width, int height) {
        this.dim = new Vec2(width, height);
    }

    @Override
    public Vec2 getCachedSize() {
        return dim;
    }
}

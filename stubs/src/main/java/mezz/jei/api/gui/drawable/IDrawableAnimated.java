// Stand-in for IDrawableAnimated (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.drawable;

public interface IDrawableAnimated extends IDrawable {
    enum StartDirection {
        TOP, BOTTOM, LEFT, RIGHT
    }
}

// Stand-in for IDrawableBuilder (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.drawable;

public interface IDrawableBuilder {
    IDrawableStatic build();

    IDrawableAnimated buildAnimated(int ticksPerCycle, IDrawableAnimated.StartDirection startDirection, boolean inverted);
}

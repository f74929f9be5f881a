// Stand-in for IFocusGroup (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = () -> true;

    boolean isEmpty();
}

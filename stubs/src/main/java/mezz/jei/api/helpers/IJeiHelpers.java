// Stand-in for IJeiHelpers (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}

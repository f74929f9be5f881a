// Stand-in for IComponentProcessor (Patchouli for Minecraft 1.20.1): only what the mod uses.
package vazkii.patchouli.api;

import net.minecraft.world.level.Level;

public interface IComponentProcessor {
    void setup(Level level, IVariableProvider variables);

    IVariable process(Level level, String key);

    default boolean allowRender(String group) {
        return true;
    }
}

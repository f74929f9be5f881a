// Stand-in for IVariableProvider (Patchouli for Minecraft 1.20.1): only what the mod uses.
package vazkii.patchouli.api;

public interface IVariableProvider {
    IVariable get(String key);

    boolean has(String key);
}

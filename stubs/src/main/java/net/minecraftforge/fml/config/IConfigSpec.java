// Stand-in for net.minecraftforge.fml.config.IConfigSpec (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml.config;

public interface IConfigSpec<T extends IConfigSpec<T>> {
}

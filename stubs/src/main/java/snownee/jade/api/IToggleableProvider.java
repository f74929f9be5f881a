// Stand-in for IToggleableProvider (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

public interface IToggleableProvider extends IJadeProvider {
}

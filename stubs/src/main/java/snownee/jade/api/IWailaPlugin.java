// Stand-in for IWailaPlugin (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

public interface IWailaPlugin {
    default void register(IWailaCommonRegistration registration) {
    }

    default void registerClient(IWailaClientRegistration registration) {
    }
}

// Stand-in for IBlockComponentProvider (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

public interface IBlockComponentProvider extends IComponentProvider<BlockAccessor> {
}

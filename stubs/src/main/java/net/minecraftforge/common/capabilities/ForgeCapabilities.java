// Stand-in for ForgeCapabilities (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.items.IItemHandler;

public final class ForgeCapabilities {
    public static final Capability<IItemHandler> ITEM_HANDLER = CapabilityManager.standinRegister(IItemHandler.class);

    private ForgeCapabilities() {
    }
}

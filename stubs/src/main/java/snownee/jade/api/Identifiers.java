// Stand-in for Identifiers (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public final class Identifiers {
    public static final ResourceLocation UNIVERSAL_ITEM_STORAGE = new ResourceLocation("jade", "item_storage");

    private Identifiers() {
    }
}

// Stand-in for DeserializationContext (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public class DeserializationContext {
    private final ResourceLocation id;

    public DeserializationContext(ResourceLocation id) { this.id = id; }
}

// Stand-in for SerializationContext (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.advancements.critereon;

public class SerializationContext {
    public static final SerializationContext f_64768_ = new SerializationContext();
}

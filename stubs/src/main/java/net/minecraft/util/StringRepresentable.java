// Stand-in for StringRepresentable (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

public interface StringRepresentable {
    String m_7912_();
}

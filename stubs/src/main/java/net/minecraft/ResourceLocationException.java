// Stand-in for ResourceLocationException (Minecraft 1.20.1): only what the mod uses.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
    public ResourceLocationException(String message) { super(message); }
}

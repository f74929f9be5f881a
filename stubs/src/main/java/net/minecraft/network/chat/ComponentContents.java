// Stand-in for ComponentContents (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

public interface ComponentContents {
    ComponentContents f_237124_ = new ComponentContents() {
        @Override
        public String standinText() { return ""; }

        @Override
        public String toString() { return "empty"; }
    };

    /** The plain text this content contributes to getString(). */
    String standinText();
}

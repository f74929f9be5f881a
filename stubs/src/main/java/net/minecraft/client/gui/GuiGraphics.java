// Stand-in for GuiGraphics (Minecraft 1.20.1): only what the mod uses; draws nothing, records every call.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    /** One recorded draw call: its kind (blit, drawString, fill, renderItem, tooltip...) and arguments. */
    public record Op(String kind, List<Object> args) {
        public Object arg(int i) {
            return args.get(i);
        }
    }

    private final List<Op> ops = new ArrayList<>();

    public List<Op> ops() {
        return ops;
    }

    public List<Op> ops(String kind) {
        return ops.stream().filter(o -> o.kind().equals(kind)).toList();
    }

    /** The text of every drawString call, in order. */
    public List<String> texts() {
        return ops("drawString").stream().map(o -> String.valueOf(o.arg(0))).toList();
    }

    public void record(String kind, Object... args) {
        ops.add(new Op(kind, Arrays.asList(args)));
    }

    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
        record("blit", texture, x, y, u, v, width, height);
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        record("blit", texture, x, y, (int) u, (int) v, width, height, texWidth, texHeight);
    }

    /**
     * Both drawString methods return x plus the text width. The real ones add 1 more when shadow
     * is true.
     */
    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        record("drawString", text.getString(), x, y, color, shadow, text);
        return x + font.m_92852_(text);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        record("drawString", text, x, y, color, shadow);
        return x + font.m_92895_(text);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2, y2, color);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        record("renderItem", stack, x, y);
    }

    public void m_280203_(ItemStack stack, int x, int y) {
        record("renderFakeItem", stack, x, y);
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        record("tooltip", lines.stream().map(Component::getString).toList(), x, y, lines);
    }

    public void m_280245_(Font font, List<? extends FormattedCharSequence> lines, int x, int y) {
        record("tooltip", List.copyOf(lines), x, y);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        record("tooltip", List.of(text.getString()), x, y, List.of(text));
    }
}

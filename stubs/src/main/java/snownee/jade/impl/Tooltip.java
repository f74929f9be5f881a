// Stand-in for Tooltip (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.resources.ResourceLocation;
import snownee.jade.api.ITooltip;
import snownee.jade.api.ui.IElement;

public class Tooltip implements ITooltip {
    private final List<List<IElement>> lines = new ArrayList<>();

    @Override
    public void clear() {
        lines.clear();
    }

    @Override
    public int size() {
        return lines.size();
    }

    @Override
    public void add(IElement element) {
        List<IElement> line = new ArrayList<>();
        line.add(element);
        lines.add(line);
    }

    @Override
    public void append(IElement element) {
        if (lines.isEmpty()) {
            add(element);
        } else {
            lines.get(lines.size() - 1).add(element);
        }
    }

    @Override
    public void remove(ResourceLocation tag) {
        for (List<IElement> line : lines) {
            line.removeIf(e -> Objects.equals(tag, e.getTag()));
        }
        lines.removeIf(List::isEmpty);
    }

    @Override
    public List<IElement> get(ResourceLocation tag) {
        return lines.stream().flatMap(List::stream).filter(e -> Objects.equals(tag, e.getTag())).toList();
    }

    @Override
    public List<List<IElement>> lines() {
        return lines;
    }

    @Override
    public String toString() {
        return lines.toString();
    }
}

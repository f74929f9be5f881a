// Stand-in for net.minecraft.world.entity.player.StackedContents (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.player;

import it.unimi.dsi.fastutil.ints.IntList;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class StackedContents {
    private final Map<Item, Integer> contents = new LinkedHashMap<>();

    public void m_36466_(ItemStack stack) { m_36468_(stack, 64); }

    public void m_36491_(ItemStack stack) {
        if (!stack.m_41768_() && !stack.m_41793_() && !stack.m_41788_()) {
            m_36466_(stack);
        }
    }

    public void m_36468_(ItemStack stack, int maxCount) {
        if (!stack.m_41619_()) {
            int n = Math.min(maxCount, stack.m_41613_());
            contents.merge(stack.m_41720_(), n, Integer::sum);
        }
    }

    public boolean m_36475_(Recipe<?> recipe, IntList output) { return m_36478_(recipe, output, 1); }

    /**
     * Single items are matched to ingredient slots by augmenting paths. The output list is never
     * written here, whereas the game's recipe picker fills it with the chosen item ids.
     */
    public boolean m_36478_(Recipe<?> recipe, IntList output, int times) {
        List<Ingredient> needed = new ArrayList<>();
        for (Ingredient ing : recipe.m_7527_()) {
            if (!ing.m_43947_()) {
                for (int i = 0; i < times; i++) {
                    needed.add(ing);
                }
            }
        }
        List<Item> units = new ArrayList<>();
        contents.forEach((item, n) -> {
            for (int i = 0; i < Math.min(n, needed.size()); i++) {
                units.add(item);
            }
        });
        int[] unitOwner = new int[units.size()];
        java.util.Arrays.fill(unitOwner, -1);
        for (int i = 0; i < needed.size(); i++) {
            if (!assign(i, needed, units, unitOwner, new boolean[units.size()])) {
                return false;
            }
        }
        return true;
    }

    private boolean assign(int ing, List<Ingredient> needed, List<Item> units, int[] owner, boolean[] seen) {
        for (int u = 0; u < units.size(); u++) {
            if (seen[u] || !needed.get(ing).test(new ItemStack(units.get(u)))) {
                continue;
            }
            seen[u] = true;
            if (owner[u] == -1 || assign(owner[u], needed, units, owner, seen)) {
                owner[u] = ing;
                return true;
            }
        }
        return false;
    }
}

// Stand-in for net.minecraftforge.fml.ModList (Forge 1.20.1): which mod ids count as loaded (see StandInHost).
package net.minecraftforge.fml;

import java.util.LinkedHashSet;
import java.util.Set;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> extra = new LinkedHashSet<>();
    private final java.util.Map<String, ModContainer> mods = new java.util.LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        if (modId == null) return false;
        if (modId.equals("forge") || modId.equals("minecraft")) return true;
        if (mods.containsKey(modId) || modId.equals(ModLoadingContext.get().getActiveNamespace())) return true;
        if (extra.contains(modId)) return true;
        String prop = System.getProperty("standin.mods", "");
        for (String s : prop.split(",")) {
            if (s.trim().equals(modId)) return true;
        }
        return false;
    }

    /** Host: a mod the host constructed. */
    public void addMod(ModContainer container) {
        mods.put(container.getModId(), container);
    }

    /** Host: add ids that count as loaded (StandInHost.setLoadedMods). */
    public void addLoaded(String... ids) {
        for (String id : ids) extra.add(id);
    }
}

// Stand-in for net.minecraftforge.fml.ModLoadingContext (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml;

import net.minecraftforge.fml.config.IConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One instance shared by all threads, while Forge keeps a separate context per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer activeContainer = new ModContainer("minecraft");
    private final java.util.Map<String, ModConfig> configsByFile = new java.util.HashMap<>();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    public String getActiveNamespace() {
        return activeContainer.getModId();
    }

    public void setActiveContainer(ModContainer container) {
        this.activeContainer = container;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec<?> spec, String fileName) {
        ModConfig config = new ModConfig(type, spec, activeContainer, fileName);
        synchronized (configsByFile) {
            if (configsByFile.containsKey(fileName)) {
                throw new RuntimeException("Config conflict detected! " + fileName + " is registered by "
                        + configsByFile.get(fileName).getModId() + " and " + activeContainer.getModId());
            }
            configsByFile.put(fileName, config);
        }
        activeContainer.addConfig(config);
    }
}

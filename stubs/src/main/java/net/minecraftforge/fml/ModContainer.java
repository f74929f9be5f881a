// Stand-in for net.minecraftforge.fml.ModContainer (Forge 1.20.1): one loaded mod, its bus and configs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.IModBusEvent;

public class ModContainer {
    private final String modId;
    private final EventBus eventBus;
    private final List<ModConfig> configs = new ArrayList<>();
    private Object modInstance;

    public ModContainer(String modId) {
        this.modId = modId;
        this.eventBus = new EventBus("modbus-" + modId, IModBusEvent.class);
    }

    public String getModId() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public void setMod(Object instance) {
        this.modInstance = instance;
    }

    public void addConfig(ModConfig config) {
        // Appends to a list, so two configs of one type both stay, while Forge keeps one per type.
        configs.add(config);
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }
}

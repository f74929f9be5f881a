// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): only what the mod uses (biomes are not simulated).
package net.minecraft.world.level.biome;

public class Biome {
    private final float temperature;
    private final float downfall;

    public Biome(float temperature, float downfall) {
        this.temperature = temperature;
        this.downfall = downfall;
    }

    public float m_47554_() {
        return temperature;
    }

    public float standinDownfall() {
        return downfall;
    }
}

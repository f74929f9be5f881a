// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.ai.attributes;

/**
 * The chaining setter here drops its boolean, while Minecraft's Attribute stores it.
 */
public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.defaultValue = defaultValue;
        this.descriptionId = descriptionId;
    }

    public double m_22082_() { return defaultValue; }

    public Attribute m_22084_(boolean syncable) {
        return this;
    }

    public double m_6740_(double value) { return value; }
    public String m_22087_() { return descriptionId; }

    @Override
    public String toString() {
        return descriptionId;
    }
}

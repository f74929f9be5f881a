// Stand-in for ConstantValue (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import net.minecraft.world.level.storage.loot.LootContext;

public final class ConstantValue implements NumberProvider {
    final float value;

    public ConstantValue(float value) {
        this.value = value;
    }

    /** exactly */
    public static ConstantValue m_165692_(float value) {
        return new ConstantValue(value);
    }

    @Override
    public float m_142688_(LootContext context) {
        return value;
    }

    @Override
    public JsonElement standinToJson() {
        return new JsonPrimitive(value);
    }

    @Override
    public String toString() {
        return "Constant[" + value + "]";
    }
}

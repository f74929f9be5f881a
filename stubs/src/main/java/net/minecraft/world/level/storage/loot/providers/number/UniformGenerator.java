// Stand-in for UniformGenerator (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootContext;

/** A uniform pick between min and max (inclusive for whole numbers). */
public class UniformGenerator implements NumberProvider {
    final NumberProvider min;
    final NumberProvider max;

    public UniformGenerator(NumberProvider min, NumberProvider max) {
        this.min = min;
        this.max = max;
    }

    /** between */
    public static UniformGenerator m_165780_(float min, float max) {
        return new UniformGenerator(ConstantValue.m_165692_(min), ConstantValue.m_165692_(max));
    }

    @Override
    public int m_142683_(LootContext context) {
        int lo = min.m_142683_(context);
        int hi = max.m_142683_(context);
        RandomSource random = context.m_230907_();
        return lo >= hi ? lo : lo + random.m_188503_(hi - lo + 1);
    }

    @Override
    public float m_142688_(LootContext context) {
        float lo = min.m_142688_(context);
        float hi = max.m_142688_(context);
        return lo >= hi ? lo : lo + context.m_230907_().m_188501_() * (hi - lo);
    }

    @Override
    public JsonElement standinToJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:uniform");
        json.add("min", min.standinToJson());
        json.add("max", max.standinToJson());
        return json;
    }
}

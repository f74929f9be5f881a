// Stand-in for BinomialDistributionGenerator (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.LootContext;

public final class BinomialDistributionGenerator implements NumberProvider {
    final NumberProvider n;
    final NumberProvider p;

    public BinomialDistributionGenerator(NumberProvider n, NumberProvider p) {
        this.n = n;
        this.p = p;
    }

    /** binomial */
    public static BinomialDistributionGenerator m_165659_(int n, float p) {
        return new BinomialDistributionGenerator(ConstantValue.m_165692_(n), ConstantValue.m_165692_(p));
    }

    @Override
    public int m_142683_(LootContext context) {
        int trials = n.m_142683_(context);
        float chance = p.m_142688_(context);
        int hits = 0;
        for (int i = 0; i < trials; ++i) if (context.m_230907_().m_188501_() < chance) ++hits;
        return hits;
    }

    @Override
    public float m_142688_(LootContext context) {
        return m_142683_(context);
    }

    @Override
    public JsonElement standinToJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:binomial");
        json.add("n", n.standinToJson());
        json.add("p", p.standinToJson());
        return json;
    }
}

// Stand-in for DamageSourceCondition (Minecraft 1.20.1): damage-type tag tests on the context's damage source.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Passes when there is a damage source and each listed tag is present (or absent) as expected. */
public class DamageSourceCondition implements LootItemCondition {
    private final Map<TagKey<DamageType>, Boolean> tags;

    public DamageSourceCondition(Map<TagKey<DamageType>, Boolean> tags) {
        this.tags = new LinkedHashMap<>(tags);
    }

    @Override
    public boolean test(LootContext context) {
        DamageSource source = context.m_78953_(LootContextParams.f_81457_);
        if (source == null) return false;
        for (Map.Entry<TagKey<DamageType>, Boolean> e : tags.entrySet()) {
            if (source.m_269533_(e.getKey()) != e.getValue()) return false;
        }
        return true;
    }

    @Override
    public String standinType() {
        return "minecraft:damage_source_properties";
    }
}

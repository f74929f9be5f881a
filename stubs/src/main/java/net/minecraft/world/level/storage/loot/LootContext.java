// Stand-in for LootContext (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.storage.loot;

import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

/** One roll: the parameters, the random source and the loot data tables are looked up in. */
public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    @Nullable
    private final LootDataManager lootData;
    private final Set<ResourceLocation> visitedTables = new HashSet<>();
    private ResourceLocation queriedLootTableId;

    LootContext(LootParams params, RandomSource random, @Nullable LootDataManager lootData, @Nullable ResourceLocation queriedLootTableId) {
        this.params = params;
        this.random = random;
        this.lootData = lootData;
        this.queriedLootTableId = queriedLootTableId;
    }

    /** hasParam */
    public boolean m_78936_(LootContextParam<?> param) {
        return params.m_287249_(param);
    }

    /** getParam (throws when absent) */
    public <T> T m_165124_(LootContextParam<T> param) {
        return params.m_287251_(param);
    }

    /** getParamOrNull */
    @Nullable
    public <T> T m_78953_(LootContextParam<T> param) {
        return params.m_287248_(param);
    }

    /** getRandom */
    public RandomSource m_230907_() {
        return random;
    }

    /** getLuck */
    public float m_78945_() {
        return params.m_287239_();
    }

    /** getLevel */
    public ServerLevel m_78952_() {
        return params.m_287258_();
    }

    /** Forge: the looting level of the killer's main-hand item. */
    public int getLootingModifier() {
        // Only the killer's main-hand looting level is read here; Forge goes through
        // ForgeHooks.getLootingLevel, which also posts a LootingLevelEvent that listeners can use
        // to change the level, and this stub posts no event.
        Entity killer = m_78953_(LootContextParams.f_81458_);
        if (!(killer instanceof LivingEntity living)) return 0;
        Enchantment looting = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("minecraft", "looting"));
        if (looting == null) return 0;
        ItemStack weapon = living.m_21205_();
        return weapon.m_41619_() ? 0 : weapon.getEnchantmentLevel(looting);
    }

    /** Forge: the id of the table being rolled. */
    public void setQueriedLootTableId(ResourceLocation id) {
        if (queriedLootTableId == null) queriedLootTableId = id;
    }

    public ResourceLocation getQueriedLootTableId() {
        // With no id set, this stub falls back to LootTable.EMPTY_ID, while Forge returns its own
        // unknown-loot-table id.
        return queriedLootTableId == null ? LootTable.EMPTY_ID : queriedLootTableId;
    }

    /** Stand-in: a table by id from the loot data this context rolls with (empty if none). */
    public LootTable standinTable(ResourceLocation id) {
        return lootData == null ? LootTable.f_79105_ : lootData.m_278676_(id);
    }

    @Nullable
    public LootDataManager standinLootData() {
        return lootData;
    }

    /** Stand-in: marks a referenced table as being rolled; false if it already is (a loop). */
    public boolean standinPushTable(ResourceLocation id) {
        return visitedTables.add(id);
    }

    public void standinPopTable(ResourceLocation id) {
        visitedTables.remove(id);
    }

    public static class Builder {
        private final LootParams params;
        @Nullable
        private RandomSource random;
        @Nullable
        private ResourceLocation queried;

        public Builder(LootParams params) {
            this.params = params;
        }

        /** withOptionalRandomSeed */
        public Builder m_78965_(long seed) {
            if (seed != 0L) this.random = RandomSource.m_216335_(seed);
            return this;
        }

        /** Forge: withQueriedLootTableId */
        public Builder withQueriedLootTableId(ResourceLocation id) {
            this.queried = id;
            return this;
        }

        /** getLevel */
        public ServerLevel m_78962_() {
            return params.m_287258_();
        }

        /** create */
        public LootContext m_287259_(@Nullable ResourceLocation randomSequence) {
            ServerLevel level = params.m_287258_();
            // The randomSequence argument is ignored, so with no seed the level's shared random is
            // always used; the game first takes the level's random sequence of that id when one is
            // given.
            RandomSource r = random != null ? random : level.m_213780_();
            LootDataManager data = null;
            if (level != null && level.m_7654_() != null) data = level.m_7654_().m_278653_();
            return new LootContext(params, r, data, queried);
        }
    }

    /** The entity a condition looks at. */
    public enum EntityTarget {
        THIS("this", LootContextParams.f_81455_),
        KILLER("killer", LootContextParams.f_81458_),
        DIRECT_KILLER("direct_killer", LootContextParams.f_81459_),
        KILLER_PLAYER("killer_player", LootContextParams.f_81456_);

        final String name;
        private final LootContextParam<? extends Entity> param;

        EntityTarget(String name, LootContextParam<? extends Entity> param) {
            this.name = name;
            this.param = param;
        }

        /** getParam */
        public LootContextParam<? extends Entity> m_79003_() {
            return param;
        }

        /** getByName */
        public static EntityTarget m_79006_(String name) {
            for (EntityTarget t : values()) if (t.name.equals(name)) return t;
            throw new IllegalArgumentException("Invalid entity target " + name);
        }
    }
}

// Stand-in for LootContextParamSets (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

public class LootContextParamSets {
    private static final Map<ResourceLocation, LootContextParamSet> REGISTRY = new LinkedHashMap<>();

    /** EMPTY */
    public static final LootContextParamSet f_81410_ = register("empty", b -> {
    });
    /** CHEST */
    public static final LootContextParamSet f_81411_ = register("chest", b -> b.m_81406_(LootContextParams.f_81460_).m_81408_(LootContextParams.f_81455_));
    /** COMMAND */
    public static final LootContextParamSet f_81412_ = register("command", b -> b.m_81406_(LootContextParams.f_81460_).m_81408_(LootContextParams.f_81455_));
    /** SELECTOR */
    public static final LootContextParamSet f_81413_ = register("selector", b -> b.m_81406_(LootContextParams.f_81460_).m_81406_(LootContextParams.f_81455_));
    /** FISHING */
    public static final LootContextParamSet f_81414_ = register("fishing", b -> b.m_81406_(LootContextParams.f_81460_).m_81406_(LootContextParams.f_81463_).m_81408_(LootContextParams.f_81455_));
    /** ENTITY */
    public static final LootContextParamSet f_81415_ = register("entity", b -> b.m_81406_(LootContextParams.f_81455_).m_81406_(LootContextParams.f_81460_)
            .m_81406_(LootContextParams.f_81457_).m_81408_(LootContextParams.f_81458_).m_81408_(LootContextParams.f_81459_).m_81408_(LootContextParams.f_81456_));
    /** GIFT */
    public static final LootContextParamSet f_81416_ = register("gift", b -> b.m_81406_(LootContextParams.f_81460_).m_81406_(LootContextParams.f_81455_));
    /** PIGLIN_BARTER */
    public static final LootContextParamSet f_81417_ = register("barter", b -> b.m_81406_(LootContextParams.f_81455_));
    /** ADVANCEMENT_REWARD */
    public static final LootContextParamSet f_81418_ = register("advancement_reward", b -> b.m_81406_(LootContextParams.f_81455_).m_81406_(LootContextParams.f_81460_));
    /** ADVANCEMENT_ENTITY */
    public static final LootContextParamSet f_81419_ = register("advancement_entity", b -> b.m_81406_(LootContextParams.f_81455_).m_81406_(LootContextParams.f_81460_));
    /** ALL_PARAMS */
    public static final LootContextParamSet f_81420_ = register("generic", b -> b.m_81406_(LootContextParams.f_81455_).m_81406_(LootContextParams.f_81456_)
            .m_81406_(LootContextParams.f_81457_).m_81406_(LootContextParams.f_81458_).m_81406_(LootContextParams.f_81459_).m_81406_(LootContextParams.f_81460_)
            .m_81406_(LootContextParams.f_81461_).m_81406_(LootContextParams.f_81462_).m_81406_(LootContextParams.f_81463_).m_81406_(LootContextParams.f_81464_));
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = register("block", b -> b.m_81406_(LootContextParams.f_81461_).m_81406_(LootContextParams.f_81460_)
            .m_81406_(LootContextParams.f_81463_).m_81408_(LootContextParams.f_81455_).m_81408_(LootContextParams.f_81462_).m_81408_(LootContextParams.f_81464_));

    private static LootContextParamSet register(String name, Consumer<LootContextParamSet.Builder> setup) {
        LootContextParamSet.Builder builder = new LootContextParamSet.Builder();
        setup.accept(builder);
        LootContextParamSet set = builder.m_81405_();
        REGISTRY.put(new ResourceLocation(name), set);
        return set;
    }

    /** get by name (null if unknown) */
    @Nullable
    public static LootContextParamSet m_81426_(ResourceLocation name) {
        // A name missing from this map gives null. The stub registers only the sets listed above,
        // so names of other Minecraft parameter sets, such as advancement_location, are not found
        // here.
        return REGISTRY.get(name);
    }

    /** getKey */
    @Nullable
    public static ResourceLocation m_81428_(LootContextParamSet set) {
        for (Map.Entry<ResourceLocation, LootContextParamSet> e : REGISTRY.entrySet()) if (e.getValue() == set) return e.getKey();
        return null;
    }
}

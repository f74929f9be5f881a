// Stand-in for BuiltInLootTables (Minecraft 1.20.1): only the vanilla ids the mod names (and a few neighbours).
package net.minecraft.world.level.storage.loot;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class BuiltInLootTables {
    private static final Set<ResourceLocation> LOCATIONS = new LinkedHashSet<>();

    /** EMPTY */
    public static final ResourceLocation f_78712_ = new ResourceLocation("empty");
    /** SPAWN_BONUS_CHEST */
    public static final ResourceLocation f_78740_ = register("chests/spawn_bonus_chest");
    /** END_CITY_TREASURE */
    public static final ResourceLocation f_78741_ = register("chests/end_city_treasure");
    /** SIMPLE_DUNGEON */
    public static final ResourceLocation f_78742_ = register("chests/simple_dungeon");
    /** ABANDONED_MINESHAFT */
    public static final ResourceLocation f_78759_ = register("chests/abandoned_mineshaft");
    /** NETHER_BRIDGE */
    public static final ResourceLocation f_78760_ = register("chests/nether_bridge");
    /** DESERT_PYRAMID */
    public static final ResourceLocation f_78764_ = register("chests/desert_pyramid");
    /** JUNGLE_TEMPLE */
    public static final ResourceLocation f_78686_ = register("chests/jungle_temple");
    /** BURIED_TREASURE */
    public static final ResourceLocation f_78692_ = register("chests/buried_treasure");
    /** BASTION_TREASURE */
    public static final ResourceLocation f_78697_ = register("chests/bastion_treasure");
    /** BASTION_OTHER */
    public static final ResourceLocation f_78698_ = register("chests/bastion_other");
    /** BASTION_BRIDGE */
    public static final ResourceLocation f_78699_ = register("chests/bastion_bridge");
    /** BASTION_HOGLIN_STABLE */
    public static final ResourceLocation f_78700_ = register("chests/bastion_hoglin_stable");
    /** RUINED_PORTAL */
    public static final ResourceLocation f_78701_ = register("chests/ruined_portal");
    /** ANCIENT_CITY */
    public static final ResourceLocation f_230876_ = register("chests/ancient_city");

    private static ResourceLocation register(String id) {
        ResourceLocation rl = new ResourceLocation(id);
        // A repeated id is silently kept once here, whereas the game throws
        // IllegalArgumentException when a built-in loot table id is registered twice.
        LOCATIONS.add(rl);
        return rl;
    }

    /** all */
    public static Set<ResourceLocation> m_78767_() {
        return Collections.unmodifiableSet(LOCATIONS);
    }
}

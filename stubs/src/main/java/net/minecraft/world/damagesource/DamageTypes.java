// Stand-in for DamageTypes (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class DamageTypes {
    public static final ResourceKey<DamageType> IN_FIRE = key("in_fire");
    public static final ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
    public static final ResourceKey<DamageType> ON_FIRE = key("on_fire");
    public static final ResourceKey<DamageType> LAVA = key("lava");
    public static final ResourceKey<DamageType> STARVE = key("starve");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> WITHER = key("wither");
    public static final ResourceKey<DamageType> FREEZE = key("freeze");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }

    /** Host helper: registers the vanilla damage types above and their vanilla tags in a damage type registry. */
    public static void bootstrap(Registry<DamageType> registry) {
        // Registers straight into a live registry; the game runs its bootstrap only while
        // generating data and loads damage types from JSON at runtime.
        put(registry, IN_FIRE, new DamageType("inFire", 0.1F, DamageEffects.BURNING));
        put(registry, LIGHTNING_BOLT, new DamageType("lightningBolt", 0.1F));
        put(registry, ON_FIRE, new DamageType("onFire", 0.0F, DamageEffects.BURNING));
        put(registry, LAVA, new DamageType("lava", 0.1F, DamageEffects.BURNING));
        put(registry, STARVE, new DamageType("starve", DamageScaling.NEVER, 0.0F));
        put(registry, GENERIC, new DamageType("generic", 0.0F));
        put(registry, MAGIC, new DamageType("magic", 0.0F));
        put(registry, WITHER, new DamageType("wither", 0.0F));
        put(registry, FREEZE, new DamageType("freeze", 0.0F, DamageEffects.FREEZING));
        put(registry, PLAYER_ATTACK, new DamageType("player", 0.1F));
        put(registry, EXPLOSION, new DamageType("explosion", DamageScaling.ALWAYS, 0.1F));
        put(registry, PLAYER_EXPLOSION, new DamageType("explosion.player", DamageScaling.ALWAYS, 0.1F));
        // These tags hold only the types registered here, fewer than the game's data-defined tags;
        // the game's is_fire, for example, also lists hot_floor and fireball.
        tag(registry, "is_fire", IN_FIRE, ON_FIRE, LAVA);
        tag(registry, "is_explosion", EXPLOSION, PLAYER_EXPLOSION);
        tag(registry, "is_freezing", FREEZE);
        tag(registry, "is_lightning", LIGHTNING_BOLT);
        tag(registry, "burns_armor_stands", ON_FIRE);
        tag(registry, "bypasses_armor", ON_FIRE, STARVE, GENERIC, MAGIC, WITHER, FREEZE);
    }

    private static void put(Registry<DamageType> registry, ResourceKey<DamageType> key, DamageType type) {
        if (!registry.m_7804_(key.m_135782_())) {
            registry.register(key.m_135782_(), type);
        }
    }

    @SafeVarargs
    private static void tag(Registry<DamageType> registry, String name, ResourceKey<DamageType>... keys) {
        TagKey<DamageType> tag = TagKey.m_203882_(Registries.f_268580_, new ResourceLocation("minecraft", name));
        List<DamageType> values = new ArrayList<>(registry.getTagValues(tag));
        for (ResourceKey<DamageType> key : keys) {
            DamageType type = registry.m_7745_(key.m_135782_());
            if (type != null && !values.contains(type)) {
                values.add(type);
            }
        }
        registry.setTag(tag, values);
    }
}

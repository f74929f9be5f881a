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
    public static final ResourceKey<DamageType> HOT_FLOOR = key("hot_floor");
    public static final ResourceKey<DamageType> IN_WALL = key("in_wall");
    public static final ResourceKey<DamageType> CRAMMING = key("cramming");
    public static final ResourceKey<DamageType> DROWN = key("drown");
    public static final ResourceKey<DamageType> STARVE = key("starve");
    public static final ResourceKey<DamageType> CACTUS = key("cactus");
    public static final ResourceKey<DamageType> FALL = key("fall");
    public static final ResourceKey<DamageType> FLY_INTO_WALL = key("fly_into_wall");
    public static final ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> MAGIC = key("magic");
    public static final ResourceKey<DamageType> WITHER = key("wither");
    public static final ResourceKey<DamageType> DRAGON_BREATH = key("dragon_breath");
    public static final ResourceKey<DamageType> DRY_OUT = key("dry_out");
    public static final ResourceKey<DamageType> SWEET_BERRY_BUSH = key("sweet_berry_bush");
    public static final ResourceKey<DamageType> FREEZE = key("freeze");
    public static final ResourceKey<DamageType> STALAGMITE = key("stalagmite");
    public static final ResourceKey<DamageType> FALLING_BLOCK = key("falling_block");
    public static final ResourceKey<DamageType> FALLING_ANVIL = key("falling_anvil");
    public static final ResourceKey<DamageType> FALLING_STALACTITE = key("falling_stalactite");
    public static final ResourceKey<DamageType> STING = key("sting");
    public static final ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
    public static final ResourceKey<DamageType> MOB_ATTACK_NO_AGGRO = key("mob_attack_no_aggro");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> ARROW = key("arrow");
    public static final ResourceKey<DamageType> TRIDENT = key("trident");
    public static final ResourceKey<DamageType> MOB_PROJECTILE = key("mob_projectile");
    public static final ResourceKey<DamageType> FIREWORKS = key("fireworks");
    public static final ResourceKey<DamageType> FIREBALL = key("fireball");
    public static final ResourceKey<DamageType> UNATTRIBUTED_FIREBALL = key("unattributed_fireball");
    public static final ResourceKey<DamageType> WITHER_SKULL = key("wither_skull");
    public static final ResourceKey<DamageType> THROWN = key("thrown");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    public static final ResourceKey<DamageType> THORNS = key("thorns");
    public static final ResourceKey<DamageType> EXPLOSION = key("explosion");
    public static final ResourceKey<DamageType> PLAYER_EXPLOSION = key("player_explosion");
    public static final ResourceKey<DamageType> SONIC_BOOM = key("sonic_boom");
    public static final ResourceKey<DamageType> BAD_RESPAWN_POINT = key("bad_respawn_point");
    public static final ResourceKey<DamageType> OUTSIDE_BORDER = key("outside_border");
    public static final ResourceKey<DamageType> GENERIC_KILL = key("generic_kill");

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }

    /** Host helper: registers the vanilla damage types and their vanilla tags in a damage type registry. */
    public static void bootstrap(Registry<DamageType> registry) {
        put(registry, IN_FIRE, new DamageType("inFire", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.BURNING));
        put(registry, LIGHTNING_BOLT, new DamageType("lightningBolt", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, ON_FIRE, new DamageType("onFire", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.BURNING));
        put(registry, LAVA, new DamageType("lava", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.BURNING));
        put(registry, HOT_FLOOR, new DamageType("hotFloor", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.BURNING));
        put(registry, IN_WALL, new DamageType("inWall", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, CRAMMING, new DamageType("cramming", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, DROWN, new DamageType("drown", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.DROWNING));
        put(registry, STARVE, new DamageType("starve", DamageScaling.NEVER, 0.0F, DamageEffects.HURT));
        put(registry, CACTUS, new DamageType("cactus", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.POKING));
        put(registry, FALL, new DamageType("fall", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, FLY_INTO_WALL, new DamageType("flyIntoWall", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, FELL_OUT_OF_WORLD, new DamageType("outOfWorld", DamageScaling.NEVER, 0.0F, DamageEffects.HURT));
        put(registry, GENERIC, new DamageType("generic", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, MAGIC, new DamageType("magic", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, WITHER, new DamageType("wither", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, DRAGON_BREATH, new DamageType("dragonBreath", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, DRY_OUT, new DamageType("dryout", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, SWEET_BERRY_BUSH, new DamageType("sweetBerryBush", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.POKING));
        put(registry, FREEZE, new DamageType("freeze", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.FREEZING));
        put(registry, STALAGMITE, new DamageType("stalagmite", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, FALLING_BLOCK, new DamageType("fallingBlock", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, FALLING_ANVIL, new DamageType("anvil", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, FALLING_STALACTITE, new DamageType("fallingStalactite", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, STING, new DamageType("sting", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, MOB_ATTACK, new DamageType("mob", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, MOB_ATTACK_NO_AGGRO, new DamageType("mob", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, PLAYER_ATTACK, new DamageType("player", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, ARROW, new DamageType("arrow", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, TRIDENT, new DamageType("trident", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, MOB_PROJECTILE, new DamageType("mob", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, FIREWORKS, new DamageType("fireworks", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, FIREBALL, new DamageType("fireball", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.BURNING));
        put(registry, UNATTRIBUTED_FIREBALL, new DamageType("onFire", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.BURNING));
        put(registry, WITHER_SKULL, new DamageType("witherSkull", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, THROWN, new DamageType("thrown", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.HURT));
        put(registry, INDIRECT_MAGIC, new DamageType("indirectMagic", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, THORNS, new DamageType("thorns", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.1F, DamageEffects.THORNS));
        put(registry, EXPLOSION, new DamageType("explosion", DamageScaling.ALWAYS, 0.1F, DamageEffects.HURT));
        put(registry, PLAYER_EXPLOSION, new DamageType("explosion.player", DamageScaling.ALWAYS, 0.1F, DamageEffects.HURT));
        put(registry, SONIC_BOOM, new DamageType("sonic_boom", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, BAD_RESPAWN_POINT, new DamageType("badRespawnPoint", DamageScaling.ALWAYS, 0.1F, DamageEffects.HURT));
        put(registry, OUTSIDE_BORDER, new DamageType("outsideBorder", DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, 0.0F, DamageEffects.HURT));
        put(registry, GENERIC_KILL, new DamageType("genericKill", DamageScaling.NEVER, 0.0F, DamageEffects.HURT));
        tag(registry, "is_fire", IN_FIRE, ON_FIRE, LAVA, HOT_FLOOR, FIREBALL, UNATTRIBUTED_FIREBALL);
        tag(registry, "is_explosion", EXPLOSION, PLAYER_EXPLOSION, FIREWORKS, BAD_RESPAWN_POINT);
        tag(registry, "is_projectile", ARROW, TRIDENT, MOB_PROJECTILE, FIREWORKS, FIREBALL, UNATTRIBUTED_FIREBALL, WITHER_SKULL, THROWN);
        tag(registry, "is_fall", FALL, STALAGMITE);
        tag(registry, "is_drowning", DROWN);
        tag(registry, "is_freezing", FREEZE);
        tag(registry, "is_lightning", LIGHTNING_BOLT);
        tag(registry, "bypasses_armor", ON_FIRE, IN_WALL, CRAMMING, DROWN, FLY_INTO_WALL, GENERIC, WITHER, DRAGON_BREATH, STARVE, FALL,
                FREEZE, STALAGMITE, MAGIC, INDIRECT_MAGIC, FELL_OUT_OF_WORLD, GENERIC_KILL, SONIC_BOOM, OUTSIDE_BORDER);
        tag(registry, "bypasses_invulnerability", FELL_OUT_OF_WORLD, GENERIC_KILL);
        tag(registry, "witch_resistant_to", MAGIC, INDIRECT_MAGIC, SONIC_BOOM, THORNS);
        tag(registry, "avoids_guardian_thorns", MAGIC, THORNS, EXPLOSION, PLAYER_EXPLOSION);
        tag(registry, "always_triggers_silverfish", MAGIC);
        tag(registry, "burns_armor_stands", ON_FIRE);
        tag(registry, "no_impact", DROWN);
        tag(registry, "no_knockback", EXPLOSION, PLAYER_EXPLOSION, BAD_RESPAWN_POINT, IN_FIRE, LIGHTNING_BOLT, ON_FIRE, LAVA, HOT_FLOOR,
                IN_WALL, CRAMMING, DROWN, STARVE, CACTUS, FALL, FLY_INTO_WALL, FELL_OUT_OF_WORLD, GENERIC, MAGIC, WITHER, DRAGON_BREATH,
                DRY_OUT, SWEET_BERRY_BUSH, FREEZE, STALAGMITE, OUTSIDE_BORDER, GENERIC_KILL);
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

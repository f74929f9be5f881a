// Stand-in for net.minecraft.world.entity.EntityType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> f_19827_ = register("area_effect_cloud", AreaEffectCloud::new, MobCategory.MISC, 6.0F, 0.5F, true);
    public static final EntityType<Creeper> f_20558_ = register("creeper", Creeper::new, MobCategory.MONSTER, 0.6F, 1.7F, false);
    public static final EntityType<ExperienceOrb> f_20570_ = register("experience_orb", ExperienceOrb::new, MobCategory.MISC, 0.5F, 0.5F, false);
    public static final EntityType<Hoglin> f_20456_ = register("hoglin", Hoglin::new, MobCategory.MONSTER, 1.3965F, 1.4F, false);
    public static final EntityType<Horse> f_20457_ = register("horse", Horse::new, MobCategory.CREATURE, 1.3965F, 1.6F, false);
    public static final EntityType<IronGolem> f_20460_ = register("iron_golem", IronGolem::new, MobCategory.MISC, 1.4F, 2.7F, false);
    public static final EntityType<ItemEntity> f_20461_ = register("item", ItemEntity::new, MobCategory.MISC, 0.25F, 0.25F, false);
    public static final EntityType<LightningBolt> f_20465_ = register("lightning_bolt", LightningBolt::new, MobCategory.MISC, 0.0F, 0.0F, false);
    public static final EntityType<Pig> f_20510_ = register("pig", Pig::new, MobCategory.CREATURE, 0.9F, 0.9F, false);
    public static final EntityType<Piglin> f_20511_ = register("piglin", Piglin::new, MobCategory.MONSTER, 0.6F, 1.95F, false);
    public static final EntityType<PiglinBrute> f_20512_ = register("piglin_brute", PiglinBrute::new, MobCategory.MONSTER, 0.6F, 1.95F, false);
    public static final EntityType<SnowGolem> f_20528_ = register("snow_golem", SnowGolem::new, MobCategory.MISC, 0.7F, 1.9F, false);
    public static final EntityType<Villager> f_20492_ = register("villager", Villager::new, MobCategory.MISC, 0.6F, 1.95F, false);
    public static final EntityType<WitherBoss> f_20496_ = register("wither", WitherBoss::new, MobCategory.MONSTER, 0.9F, 3.5F, true);
    public static final EntityType<Wolf> f_20499_ = register("wolf", Wolf::new, MobCategory.CREATURE, 0.6F, 0.85F, false);
    public static final EntityType<Zoglin> f_20500_ = register("zoglin", Zoglin::new, MobCategory.MONSTER, 1.3965F, 1.4F, false);
    public static final EntityType<Zombie> f_20501_ = register("zombie", Zombie::new, MobCategory.MONSTER, 0.6F, 1.95F, false);
    public static final EntityType<ZombieHorse> f_20502_ = register("zombie_horse", ZombieHorse::new, MobCategory.CREATURE, 1.3965F, 1.6F, false);
    public static final EntityType<ZombieVillager> f_20530_ = register("zombie_villager", ZombieVillager::new, MobCategory.MONSTER, 0.6F, 1.95F, false);
    public static final EntityType<ZombifiedPiglin> f_20531_ = register("zombified_piglin", ZombifiedPiglin::new, MobCategory.MONSTER, 0.6F, 1.95F, true);
    public static final EntityType<Player> f_20532_ = register("player", null, MobCategory.MISC, 0.6F, 1.8F, false);

    static {
        // These types get a placeholder 1.0 by 2.0 size and no factory in this stub, so m_20615_
        // gives null for them. In Minecraft each has its own size and creates an entity.
        for (String id : new String[]{"blaze", "ender_dragon", "enderman", "magma_cube", "strider"}) {
            register(id, null, MobCategory.MONSTER, 1.0F, 2.0F, !id.equals("enderman"));
        }
    }

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    private final boolean fireImmune;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> register(String name, EntityFactory<T> factory, MobCategory category,
                                                             float width, float height, boolean fireImmune) {
        EntityType<T> type = new EntityType<>(factory, category, width, height, fireImmune);
        BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    public boolean m_20672_() { return fireImmune; }

    public String m_20675_() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.m_7981_(this);
            // An unregistered type gives "entity.unregistered" in this stub; Minecraft appends
            // "unregistered_sadface" instead.
            descriptionId = id == null ? "entity.unregistered" : "entity." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public ResourceLocation m_20677_() {
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.m_7981_(this);
        return id == null ? new ResourceLocation("minecraft", "empty") : new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
    }

    public Component m_20676_() {
        return Component.m_237115_(m_20675_());
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        return BuiltInRegistries.ENTITY_TYPE.isInTag(tag, this);
    }

    @Override
    public String toString() {
        return m_20675_();
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }
}

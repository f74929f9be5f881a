// Stand-in for net.minecraftforge.registries.ForgeRegistries (Forge 1.20.1): IForgeRegistry views over BuiltInRegistries by key.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.fluids.FluidType;

public class ForgeRegistries {
    /**
     * Each view is a ForgeRegistry over the vanilla registry with the same key, and the default
     * path is only given where Forge's registry is a defaulted one; Forge has more registries than
     * are offered here.
     */
    public static final IForgeRegistry<Block> BLOCKS = view(Keys.BLOCKS, "air");
    public static final IForgeRegistry<Fluid> FLUIDS = view(Keys.FLUIDS, "empty");
    public static final IForgeRegistry<Item> ITEMS = view(Keys.ITEMS, "air");
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = view(Keys.MOB_EFFECTS, null);
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = view(Keys.SOUND_EVENTS, null);
    public static final IForgeRegistry<Potion> POTIONS = view(Keys.POTIONS, "empty");
    public static final IForgeRegistry<Enchantment> ENCHANTMENTS = view(Keys.ENCHANTMENTS, null);
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = view(Keys.ENTITY_TYPES, "pig");
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = view(Keys.BLOCK_ENTITY_TYPES, null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = view(Keys.PARTICLE_TYPES, null);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = view(Keys.MENU_TYPES, null);
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = view(Keys.RECIPE_TYPES, null);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = view(Keys.RECIPE_SERIALIZERS, null);
    public static final IForgeRegistry<Attribute> ATTRIBUTES = view(Keys.ATTRIBUTES, null);
    public static final IForgeRegistry<Feature<?>> FEATURES = view(Keys.FEATURES, null);
    public static final IForgeRegistry<PoiType> POI_TYPES = view(Keys.POI_TYPES, null);
    public static final IForgeRegistry<VillagerProfession> VILLAGER_PROFESSIONS = view(Keys.VILLAGER_PROFESSIONS, "none");

    private static final IForgeRegistry<FluidType> FLUID_TYPES_VIEW = view(Keys.FLUID_TYPES, null);
    private static final IForgeRegistry<Codec<? extends IGlobalLootModifier>> GLM_VIEW = view(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, null);
    public static final Supplier<IForgeRegistry<FluidType>> FLUID_TYPES = () -> FLUID_TYPES_VIEW;
    public static final Supplier<IForgeRegistry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = () -> GLM_VIEW;

    private static <T> IForgeRegistry<T> view(ResourceKey<Registry<T>> key, String defaultPath) {
        return new ForgeRegistry<>(key, defaultPath == null ? null : new ResourceLocation("minecraft", defaultPath));
    }

    public static final class Keys {
        public static final ResourceKey<Registry<Block>> BLOCKS = key("block");
        public static final ResourceKey<Registry<Fluid>> FLUIDS = key("fluid");
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<Potion>> POTIONS = key("potion");
        public static final ResourceKey<Registry<Attribute>> ATTRIBUTES = key("attribute");
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = key("sound_event");
        public static final ResourceKey<Registry<Enchantment>> ENCHANTMENTS = key("enchantment");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<BlockEntityType<?>>> BLOCK_ENTITY_TYPES = key("block_entity_type");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = key("particle_type");
        public static final ResourceKey<Registry<MenuType<?>>> MENU_TYPES = key("menu");
        public static final ResourceKey<Registry<RecipeType<?>>> RECIPE_TYPES = key("recipe_type");
        public static final ResourceKey<Registry<RecipeSerializer<?>>> RECIPE_SERIALIZERS = key("recipe_serializer");
        public static final ResourceKey<Registry<Feature<?>>> FEATURES = key("worldgen/feature");
        public static final ResourceKey<Registry<PoiType>> POI_TYPES = key("point_of_interest_type");
        public static final ResourceKey<Registry<VillagerProfession>> VILLAGER_PROFESSIONS = key("villager_profession");

        public static final ResourceKey<Registry<FluidType>> FLUID_TYPES = forgeKey("fluid_type");
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = forgeKey("global_loot_modifier_serializers");
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> LOOT_MODIFIER_SERIALIZERS = GLOBAL_LOOT_MODIFIER_SERIALIZERS;

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.m_135788_(new ResourceLocation("minecraft", name));
        }

        private static <T> ResourceKey<Registry<T>> forgeKey(String name) {
            return ResourceKey.m_135788_(new ResourceLocation("forge", name));
        }
    }
}

/*
 * Defines constant tag keys that other code checks items, blocks, entity types, mob effects and
 * fluids against, so each tag path is spelled in one place. Every key is built once, during class
 * initialisation, by a private helper that pairs a registry key with a ResourceLocation. The main
 * set and SecondaryFlavourTag use the "ltc2" namespace, while ForgeTag uses "forge". The keys only
 * name tags: which entries belong to each tag is decided by tag data outside these classes.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;

public class LTCTags {
    /**
     * Item tag keys, where the string passed to registerItemTag becomes the path under "ltc2", so
     * ALL_LATIAO is ltc2:latiao. Field names and paths differ in places (F_SUGAR is flavour_sugar,
     * CNOT_SALT is cannot_flavour_with_salt, ITEM_WILD_PEPPERS is wild_peppers), so search tag
     * data by path rather than by field name.
     */
    public static final TagKey<Item> ALL_LATIAO = registerItemTag("latiao");
    public static final TagKey<Item> HOTAURUM_ITEMS = registerItemTag("hotaurum_items");
    public static final TagKey<Item> F_SUGAR = registerItemTag("flavour_sugar");
    public static final TagKey<Item> F_SALT = registerItemTag("flavour_salt");
    public static final TagKey<Item> FLOUR = registerItemTag("flour");
    public static final TagKey<Item> F_LATIAO = registerItemTag("flavourable_latiao");
    public static final TagKey<Item> CNOT_SALT = registerItemTag("cannot_flavour_with_salt");
    public static final TagKey<Item> CNOT_SUGAR = registerItemTag("cannot_flavour_with_sugar");
    public static final TagKey<Item> PEPPER_POWDERS = registerItemTag("pepper_powders");
    public static final TagKey<Item> PEPPERS_OVERWORLD = registerItemTag("overworld_peppers");
    public static final TagKey<Item> PEPPERS_NETHER = registerItemTag("nether_peppers");
    public static final TagKey<Item> CAN_IGNITE_PEPPER_RED = registerItemTag("can_ignite_pepper_red");
    public static final TagKey<Item> LATIAO_CLUBS = registerItemTag("latiao_clubs");
    public static final TagKey<Item> ITEM_WILD_PEPPERS = registerItemTag("wild_peppers");

    /**
     * Block tag keys; WILD_PEPPERS shares the path wild_peppers with ITEM_WILD_PEPPERS, but the
     * two keys use different registry keys and so are separate tags with separate contents.
     */
    public static final TagKey<Block> WILD_PEPPERS = registerBlockTag("wild_peppers");
    public static final TagKey<Block> LATIAO_CLUB_EFFICIENT = registerBlockTag("latiao_club_efficient");
    public static final TagKey<Block> PEPPER_FERTILIZER_CROPS = registerBlockTag("pepper_fertilizer_crops");

    /**
     * Entity type tag keys, typed with EntityType<?> so one key covers every entity type.
     */
    public static final TagKey<EntityType<?>> HOT_DAMAGE_IMMUNE = registerEntityTag("hot_damage_immune");
    public static final TagKey<EntityType<?>> ENDER_CHAIN_IMMUNE = registerEntityTag("ender_chain_immune");

    /**
     * Two distinct effect tags: CleanseSpiceEvent consults UNCLEANABLE when choosing which harmful
     * effects to strip, and CANNOT_PURIFY is a different key, so listing an effect in one does not
     * place it in the other.
     */
    public static final TagKey<MobEffect> CANNOT_PURIFY = registerEffectTag("cannot_purify");
    public static final TagKey<MobEffect> UNCLEANABLE = registerEffectTag("uncleanable");

    /**
     * The path is pepper_transmutation_catalysts, which differs from the field name.
     */
    public static final TagKey<Fluid> PEPPER_TRANSMUTATION_LIQUIDS = registerFluidTag("pepper_transmutation_catalysts");

    /**
     * Each helper only builds a key by handing its registry key and an "ltc2" ResourceLocation to
     * TagKey.m_203882_; changing the namespace string here renames every tag of that kind at once.
     */
    private static TagKey<Item> registerItemTag(String name) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("ltc2", name));
    }

    private static TagKey<Block> registerBlockTag(String name) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("ltc2", name));
    }

    private static TagKey<EntityType<?>> registerEntityTag(String name) {
        return TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("ltc2", name));
    }

    private static TagKey<MobEffect> registerEffectTag(String name) {
        return TagKey.m_203882_(Registries.f_256929_, new ResourceLocation("ltc2", name));
    }

    /**
     * Takes its registry key from ForgeRegistries.FLUIDS.getRegistryKey() instead of a Registries
     * constant, but still yields ltc2 paths like the other helpers.
     */
    private static TagKey<Fluid> registerFluidTag(String name) {
        return TagKey.m_203882_(ForgeRegistries.FLUIDS.getRegistryKey(), new ResourceLocation("ltc2", name));
    }

    /**
     * Keys for shared ingot tags in the "forge" namespace, such as forge:ingots/hotaurum, so one
     * tag can match ingots from several sources.
     */
    public static class ForgeTag {
        public static final TagKey<Item> INGOTS_HOTAURUM = registerItemForgeTag("ingots/hotaurum");
        public static final TagKey<Item> INGOTS_FIERY = registerItemForgeTag("ingots/fiery");
        public static final TagKey<Item> INGOTS_IRONWOOD = registerItemForgeTag("ingots/ironwood");
        public static final TagKey<Item> INGOTS_KNIGHTMETAL = registerItemForgeTag("ingots/knightmetal");
        public static final TagKey<Item> INGOTS_STEELEAF = registerItemForgeTag("ingots/steeleaf");

        /**
         * Goes through ItemTags.create rather than TagKey.m_203882_, and still returns an item tag
         * key.
         */
        private static TagKey<Item> registerItemForgeTag(String name) {
            return ItemTags.create(new ResourceLocation("forge", name));
        }
    }

    public static class SecondaryFlavourTag {
        public static final TagKey<Item> MINTY = registerSFItemTag("minty");
        public static final TagKey<Item> SOUR = registerSFItemTag("sour");
        public static final TagKey<Item> BITTER = registerSFItemTag("bitter");
        public static final TagKey<Item> CHEWY = registerSFItemTag("chewy");
        public static final TagKey<Item> LIGHT_UMAMI = registerSFItemTag("light_umami");
        public static final TagKey<Item> UMAMI = registerSFItemTag("umami");
        public static final TagKey<Item> ROTTEN = registerSFItemTag("rotten");
        public static final TagKey<Item> WEIRD = registerSFItemTag("weird");

        /**
         * Prepends the folder, so MINTY becomes ltc2:secondary_flavour_ingredients/minty; editing
         * the prefix moves all eight keys of this class together.
         */
        private static TagKey<Item> registerSFItemTag(String name) {
            return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("ltc2", "secondary_flavour_ingredients/" + name));
        }
    }
}

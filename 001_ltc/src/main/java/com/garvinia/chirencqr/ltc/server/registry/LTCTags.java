/*
 * Creates tag keys in the "ltc2" namespace, mostly for items plus one for blocks. A TagKey only
 * names a tag; which entries belong to it is decided by tag data files, not by this code.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class LTCTags {
    public static final TagKey<Item> HOTAURUM_ITEMS = registerItemTag("hotaurum_items");

    /**
     * The field names differ from the ids, for example CNOT_SALT is "cannot_flavour_with_salt".
     * Data files must use the id string, not the field name.
     */
    public static final TagKey<Item> F_SUGAR = registerItemTag("flavour_sugar");
    public static final TagKey<Item> F_SALT = registerItemTag("flavour_salt");
    public static final TagKey<Item> EXTRA_SPICE = registerItemTag("extra_spices");
    public static final TagKey<Item> FLOUR = registerItemTag("flour");

    public static final TagKey<Item> F_LATIAO = registerItemTag("flavourable_latiao");
    public static final TagKey<Item> CNOT_SALT = registerItemTag("cannot_flavour_with_salt");
    public static final TagKey<Item> CNOT_SUGAR = registerItemTag("cannot_flavour_with_sugar");

    public static final TagKey<Item> PEPPERS_OVERWORLD = registerItemTag("overworld_peppers");
    public static final TagKey<Item> PEPPERS_NETHER = registerItemTag("nether_peppers");

    /**
     * This is the only block tag, so it goes through registerBlockTag.
     */
    public static final TagKey<Block> WILD_PEPPERS = registerBlockTag("wild_peppers");

    /**
     * The key is tied to the item registry through TagKey<Item>, so a name such as "flour" becomes
     * the item tag ltc2:flour.
     */
    private static TagKey<Item> registerItemTag(String name) {
        return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("ltc2", name));
    }

    /**
     * The block counterpart works the same way, so "wild_peppers" becomes the block tag
     * ltc2:wild_peppers.
     */
    private static TagKey<Block> registerBlockTag(String name) {
        return TagKey.m_203882_(Registries.f_256747_, new ResourceLocation("ltc2", name));
    }


}

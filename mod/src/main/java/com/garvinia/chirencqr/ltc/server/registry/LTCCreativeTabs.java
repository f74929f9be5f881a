/*
 * Registers two creative tabs under ltc2, one for items and one for block items. Each tab fills
 * its contents from the list ListSettingHelper.getItemList returns for a fresh LTCItems or
 * LTCBlockItems instance. The item tab adds every item as a plain stack, except that with Twilight
 * Forest loaded and its default item enchants on, the ironwood and steeleaf clubs appear only as
 * pre-enchanted stacks. Latiao items with a legendary grade get a second, legendary-marked stack,
 * and six enchanted books close the tab.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.ListSettingHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

import twilightforest.TFConfig;

public class LTCCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> TAB =
            DeferredRegister.create(Registries.f_279569_, "ltc2");

    public static final RegistryObject<CreativeModeTab> LTC2_ITEMS =
            TAB.register("ltc2_item", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.ltc2.item"))
                    .m_257737_(() -> new ItemStack(LTCItems.DELICACY_PEPPER_RED_LATIAO.get()))
                    .m_257501_((enabledFeatures, output) -> {
                        // A new LTCItems is created on every rebuild of the tab contents, only to
                        // be handed to the helper that supplies the RegistryObject list.
                        LTCItems ltcItems = new LTCItems();
                        List<RegistryObject<Item>> list = ListSettingHelper.getItemList(ltcItems);

                        for (RegistryObject<Item> e : list) {
                            // The loaded check comes first, so addTwilightForestEnchantedItem and
                            // its TFConfig read run only when Twilight Forest is present. A true
                            // result skips both the plain stack and the legendary check for that
                            // item.
                            if (CompatMods.isTwilightForestLoaded && addTwilightForestEnchantedItem(output, e.get())) continue;
                            output.m_246342_(new ItemStack(e.get()));

                            if (e.get() instanceof ItemLatiaoBase f) {
                                // The legendary copy is added directly after its plain stack, so a
                                // legendary-grade latiao appears twice in a row.
                                if (f.hasLegendaryGrade()) output.m_246342_(getLegendaryLatiao(f));
                            }
                        }

                        // The books are appended after all listed items, one per enchantment, each
                        // at the level its m_6586_ returns.
                        output.m_246342_(getEnchantedBook(LTCEnchantments.LATIAO_MENDING.get()));
                        output.m_246342_(getEnchantedBook(LTCEnchantments.FLAVOR_INFUSION.get()));
                        output.m_246342_(getEnchantedBook(LTCEnchantments.STURDY.get()));
                        output.m_246342_(getEnchantedBook(LTCEnchantments.SPICY_ASPECT.get()));
                        output.m_246342_(getEnchantedBook(LTCEnchantments.SPICY_CURSE.get()));
                        output.m_246342_(getEnchantedBook(LTCEnchantments.HEAVY_BLOW.get()));
                    }).m_257652_());

    public static final RegistryObject<CreativeModeTab> LTC2_BLOCKS =
            TAB.register("ltc2_block", () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.ltc2.block"))
                    .m_257737_(() -> new ItemStack(LTCBlockItems.FLAVOURING_TABLE.get()))
                    .m_257501_((enabledFeatures, output) -> {
                        LTCBlockItems ltcItems = new LTCBlockItems();
                        List<RegistryObject<Item>> list = ListSettingHelper.getItemList(ltcItems);

                        for (RegistryObject<Item> e : list) {
                            output.m_246342_(new ItemStack(e.get()));
                        }
                    }).m_257652_());


    /**
     * Creates a fresh book stack and stores the enchantment on it through
     * EnchantedBookItem.m_41153_.
     */
    private static ItemStack getEnchantedBook(Enchantment enchantment) {
        ItemStack ench = new ItemStack(Items.f_42690_);
        EnchantedBookItem.m_41153_(ench, new EnchantmentInstance(enchantment, enchantment.m_6586_()));
        return ench;
    }

    /**
     * setLegendary changes this new stack, so each call yields an independent legendary copy and
     * leaves the plain stack untouched.
     */
    private static ItemStack getLegendaryLatiao(ItemLatiaoBase item) {
        ItemStack ench = new ItemStack(item);
        ItemLatiaoBase.setLegendary(ench);
        return ench;
    }

    /**
     * Applies each instance's f_44947_ and f_44948_ to the stack in the order given. With no
     * instances, the stack stays plain.
     */
    private static ItemStack addEnchantedItem(Item item, EnchantmentInstance ...enchantments) {
        ItemStack weapon = new ItemStack(item);
        for (EnchantmentInstance e : enchantments) {
            weapon.m_41663_(e.f_44947_, e.f_44948_);
        }
        return weapon;
    }

    /**
     * Returns true only after it has added a stack, that is, when defaultItemEnchants is on and
     * the item is one of the two clubs. Otherwise it adds nothing and the caller falls back to the
     * plain stack. Ironwood gets STURDY at level 1 and steeleaf gets Enchantments.f_44982_ at
     * level 2.
     */
    private static boolean addTwilightForestEnchantedItem(CreativeModeTab.Output output, Item item) {
        if (TFConfig.COMMON_CONFIG.defaultItemEnchants.get()) {
            if (item == LTCItems.IRONWOOD_LATIAO_CLUB.get()) {
                output.m_246342_(addEnchantedItem(item, new EnchantmentInstance(LTCEnchantments.STURDY.get(), 1)));
                return true;
            }
            if (item == LTCItems.STEELEAF_LATIAO_CLUB.get()) {
                output.m_246342_(addEnchantedItem(item, new EnchantmentInstance(Enchantments.f_44982_, 2)));
                return true;
            }
        }
        return false;
    }

    public static List<ItemStack> enchantedItems = new ArrayList<>();
}

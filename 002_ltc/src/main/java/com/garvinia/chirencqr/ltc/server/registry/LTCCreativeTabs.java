/*
 * Registers two creative tabs in the ltc2 namespace, one for items and one for block items, each
 * with a translated title and an icon. Their contents are built when the tab asks for them: a
 * fresh LTCItems or LTCBlockItems instance goes to ListSettingHelper, and every returned entry is
 * added in list order. The items tab also places a legendary copy after each latiao that has a
 * legendary grade, and it ends with a single enchanted book.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.ListSettingHelper;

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
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LTCCreativeTabs {
	public static final DeferredRegister<CreativeModeTab> TAB =
			DeferredRegister.create(Registries.f_279569_, "ltc2");
	/**
	 * The icon is given as a lambda, so LTCItems.DELICACY_PEPPER_RED_LATIAO.get() runs only when
	 * the icon is needed, not while the tab is being registered.
	 */
	public static final RegistryObject<CreativeModeTab> LTC2_ITEMS = TAB.register("ltc2_item",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.ltc2.item"))
								 .m_257737_(() -> new ItemStack(LTCItems.DELICACY_PEPPER_RED_LATIAO.get()))
								 .m_257501_((enabledFeatures, output) -> {
									 LTCItems itemList = new LTCItems();
									 List<RegistryObject<Item>> items =
											 ListSettingHelper.getItemList(itemList);
									 for (RegistryObject<Item> item : items) {
										 output.m_246342_(new ItemStack(item.get()));
										 // Legendary stacks are added right after their base
										 // stack, so each legendary latiao appears next to its
										 // plain form. Items that are not ItemLatiaoBase get only
										 // the plain stack.
										 if (item.get() instanceof ItemLatiaoBase latiao) {
											 if (latiao.hasLegendaryGrade()) {
												 output.m_246342_(getLegendaryLatiao(latiao));
											 }
										 }
									 }
									 // This is added once, after the loop, so the mending book is
									 // always the last entry in the items tab.
									 output.m_246342_(getEnchantedBook(LTCEnchantments.LATIAO_MENDING.get()));
								 }).m_257652_());

	public static final RegistryObject<CreativeModeTab> LTC2_BLOCKS = TAB.register("ltc2_block",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.ltc2.block"))
								 .m_257737_(() -> new ItemStack(LTCBlockItems.FLAVOURING_TABLE.get()))
								 .m_257501_((enabledFeatures, output) -> {
									 LTCBlockItems itemList = new LTCBlockItems();
									 List<RegistryObject<Item>> items =
											 ListSettingHelper.getItemList(itemList);
									 // Unlike the items tab, the block tab adds one plain stack
									 // for each entry and nothing else.
									 for (RegistryObject<Item> item : items) {
										 output.m_246342_(new ItemStack(item.get()));
									 }
								 }).m_257652_());

	private static ItemStack getEnchantedBook(Enchantment enchantment) {
		ItemStack book = new ItemStack(Items.f_42690_);
		// The book carries the enchantment at the level returned by its own m_6586_.
		EnchantedBookItem.m_41153_(book, new EnchantmentInstance(enchantment, enchantment.m_6586_()));
		return book;
	}

	/**
	 * Creates a new single-item stack and lets ItemLatiaoBase.setLegendary mark that stack, so
	 * each call yields a separate legendary stack.
	 */
	private static ItemStack getLegendaryLatiao(ItemLatiaoBase latiao) {
		ItemStack latiaoStack = new ItemStack(latiao);
		ItemLatiaoBase.setLegendary(latiaoStack);
		return latiaoStack;
	}
}

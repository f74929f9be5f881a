/*
 * Registers a single creative tab, "ltc2", with a translated title, a latiao item as its icon, and
 * a display callback. That callback fills the tab with every item that ListSettingHelper gathers
 * from LTCItems and then from LTCBlockItems.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.misc.ListSettingHelper;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LTCTab {
    public static final DeferredRegister<CreativeModeTab> TAB = DeferredRegister.create(Registries.f_279569_, "ltc2");

    public static final RegistryObject<CreativeModeTab> LTC2 = TAB.register("ltc2", () -> CreativeModeTab
            .builder()
            .m_257941_(Component.m_237115_("itemGroup.ltc2"))
            .m_257737_(() -> new ItemStack(LTCItems.DELICACY_PEPPER_RED_LATIAO.get()))
            .m_257501_((param, output) -> {
                // Fresh holder instances are created each time the callback runs and are passed to
                // ListSettingHelper.getItemList. The tab shows items first, then block items, in
                // the order that method returns them.
                LTCItems items = new LTCItems();
                LTCBlockItems blockItems = new LTCBlockItems();
                List<RegistryObject<Item>> list = ListSettingHelper.getItemList(items);
                // addAll needs the list returned for items to be modifiable.
                list.addAll(ListSettingHelper.getItemList(blockItems));
                for (RegistryObject<Item> register : list) {
                    // get() is called on each entry here, so the callback must run only after the
                    // items have been registered.
                    output.m_246342_(new ItemStack(register.get()));
                }
            })
            .m_257652_()
    );
}

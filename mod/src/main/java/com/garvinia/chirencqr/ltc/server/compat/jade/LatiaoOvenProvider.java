/*
 * Sends the oven's five slots and cooking progress from server to client, then draws them as one
 * tooltip row in Jade. appendServerData writes the keys "Items", "hasItem", "cookingTime" and
 * "cookingTotalTime", and appendTooltip reads those same keys, so the two must stay in step. The
 * tooltip drops Jade's universal item storage element, and getDefaultPriority sets this provider
 * one above ItemStorageProvider's value.
 */
package com.garvinia.chirencqr.ltc.server.compat.jade;

import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import snownee.jade.addon.universal.ItemStorageProvider;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.Identifiers;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElementHelper;
import snownee.jade.impl.ui.ProgressArrowElement;

public enum LatiaoOvenProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    /**
     * A single enum constant serves as both the client component and the server data provider.
     */
    INSTANCE;

    @Override
    public void appendTooltip(ITooltip iTooltip, BlockAccessor blockAccessor, IPluginConfig iPluginConfig) {
        // Removing the generic storage element keeps the slots from showing twice.
        iTooltip.remove(Identifiers.UNIVERSAL_ITEM_STORAGE);
        CompoundTag data = blockAccessor.getServerData();
        // "hasItem" is only ever written as true, so when the oven is empty the key is missing and
        // no row is drawn.
        if (data.m_128441_("hasItem") && data.m_128471_("hasItem")) {
            // 10 is the NBT compound tag type, so only compound entries are read from the list.
            ListTag listtag = data.m_128437_("Items", 10);
            // The list is prefilled to five so that every index read below exists. The server
            // writes exactly five entries, so the loop stays in range.
            NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);
            for (int i = 0; i < listtag.size(); i++) {
                items.set(i, ItemStack.m_41712_(listtag.m_128728_(i)));
            }
            IElementHelper helper = IElementHelper.get();
            int progress = data.m_128451_("cookingTime");
            int progressTotal = data.m_128451_("cookingTotalTime");
            // Slots 0 to 2 start a new line, slot 3 is drawn through the fuel helper, and slot 4
            // comes after the progress arrow.
            iTooltip.add(helper.item(items.get(0)));
            iTooltip.append(helper.item(items.get(1)));
            iTooltip.append(helper.item(items.get(2)));
            iTooltip.append(JadePlugins.fuelItem(helper, items.get(3)));
            // The arrow's fill is progress over total; for example, 50 of 200 ticks gives 0.25.
            iTooltip.append(new ProgressArrowElement((float) progress / (float) progressTotal));
            iTooltip.append(helper.item(items.get(4)));

        }
    }


    @Override
    public void appendServerData(CompoundTag compoundTag, BlockAccessor blockAccessor) {

        if (blockAccessor.getBlockEntity() instanceof LatiaoOvenBlockEntity ovenBlockEntity) {
            ListTag listTag = new ListTag();
            // Empty stacks are written too, so list index i always matches slot i on the client.
            for (int i = 0; i < 5; i++) {
                listTag.add(ovenBlockEntity.m_8020_(i).m_41739_(new CompoundTag()));
            }
            // The loop stops at the first non-empty slot, since one is enough to set the flag.
            for (int i = 0; i < listTag.size(); i++) {
                if (!ovenBlockEntity.m_8020_(i).m_41619_()) {
                    compoundTag.m_128379_("hasItem", true);
                    break;
                }
            }
            compoundTag.m_128365_("Items", listTag);
            // Both cooking values are written even when every slot is empty.
            compoundTag.m_128405_("cookingTime", (ovenBlockEntity).getCookingProgress());
            compoundTag.m_128405_("cookingTotalTime", (ovenBlockEntity).getCookingTotalTime());
        }
    }

    @Override
    public ResourceLocation getUid() {
        return JadePlugins.LATIAO_OVEN;
    }

    @Override
    public int getDefaultPriority() {
        return ItemStorageProvider.INSTANCE.getDefaultPriority() + 1;
    }

}

// Stand-in for ItemStorageProvider (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.addon.universal;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.Identifiers;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.ui.IElementHelper;

/** Jade's generic storage listing: the non-empty stacks of any Container block entity, on one tagged line. */
public enum ItemStorageProvider implements IBlockComponentProvider, IServerDataProvider<BlockAccessor> {
    INSTANCE;

    /**
     * Unlike Jade, which groups equal stacks and caps how many it shows by config, this stub sends
     * every non-empty slot and shows them all on one line, ignoring the config argument.
     */
    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        CompoundTag data = accessor.getServerData();
        if (!data.m_128441_("JadeItemStorage")) {
            return;
        }
        ListTag list = data.m_128437_("JadeItemStorage", 10);
        boolean first = true;
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
            if (first) {
                tooltip.add(IElementHelper.get().item(stack).tag(Identifiers.UNIVERSAL_ITEM_STORAGE));
                first = false;
            } else {
                tooltip.append(IElementHelper.get().item(stack).tag(Identifiers.UNIVERSAL_ITEM_STORAGE));
            }
        }
    }

    @Override
    public void appendServerData(CompoundTag data, BlockAccessor accessor) {
        if (accessor.getBlockEntity() instanceof Container container) {
            ListTag list = new ListTag();
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack stack = container.m_8020_(i);
                if (!stack.m_41619_()) {
                    list.add(stack.m_41739_(new CompoundTag()));
                }
            }
            if (!list.isEmpty()) {
                data.m_128365_("JadeItemStorage", list);
            }
        }
    }

    @Override
    public ResourceLocation getUid() {
        return Identifiers.UNIVERSAL_ITEM_STORAGE;
    }

    @Override
    public int getDefaultPriority() {
        return 1000;
    }
}

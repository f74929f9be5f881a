// Stand-in for EnchantedBookItem (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

public class EnchantedBookItem extends Item {
    public static final String f_150829_ = "StoredEnchantments";

    public EnchantedBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return false;
    }

    public static ListTag m_41163_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null ? tag.m_128437_(f_150829_, 10) : new ListTag();
    }

    public static void m_41153_(ItemStack stack, EnchantmentInstance instance) {
        ListTag list = m_41163_(stack);
        ResourceLocation id = EnchantmentHelper.m_182432_(instance.f_44947_);
        boolean found = false;
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.m_128728_(i);
            ResourceLocation other = EnchantmentHelper.m_182446_(entry);
            if (other != null && other.equals(id)) {
                if (EnchantmentHelper.m_182438_(entry) < instance.f_44948_) {
                    EnchantmentHelper.m_182440_(entry, instance.f_44948_);
                }
                found = true;
                break;
            }
        }
        if (!found) {
            list.add(EnchantmentHelper.m_182443_(id, instance.f_44948_));
        }
        stack.m_41784_().m_128365_(f_150829_, list);
    }

}

// Stand-in for EnchantmentCategory (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Vanishable;
import net.minecraftforge.common.IExtensibleEnum;

public enum EnchantmentCategory implements IExtensibleEnum {
    ARMOR(item -> item instanceof ArmorItem),
    ARMOR_FEET(item -> item instanceof ArmorItem armor && armor.m_266204_() == ArmorItem.Type.BOOTS),
    ARMOR_LEGS(item -> item instanceof ArmorItem armor && armor.m_266204_() == ArmorItem.Type.LEGGINGS),
    ARMOR_CHEST(item -> item instanceof ArmorItem armor && armor.m_266204_() == ArmorItem.Type.CHESTPLATE),
    ARMOR_HEAD(item -> item instanceof ArmorItem armor && armor.m_266204_() == ArmorItem.Type.HELMET),
    WEAPON(item -> item instanceof SwordItem),
    DIGGER(item -> item instanceof DiggerItem),
    /**
     * FISHING_ROD, BOW and CROSSBOW accept no item in this stub, while Minecraft accepts its
     * fishing rod, bow and crossbow items.
     */
    FISHING_ROD(item -> false),
    TRIDENT(item -> item == Items.f_42713_),
    BREAKABLE(Item::m_41465_),
    BOW(item -> false),
    WEARABLE(item -> item instanceof ArmorItem),
    CROSSBOW(item -> false),
    VANISHABLE(item -> item instanceof Vanishable || item.m_41465_());

    private final Predicate<Item> delegate;

    EnchantmentCategory(Predicate<Item> delegate) {
        this.delegate = delegate;
    }

    public static EnchantmentCategory create(String name, Predicate<Item> delegate) {
        return IExtensibleEnum.Extender.newConstant(EnchantmentCategory.class, name, new Class<?>[] {Predicate.class}, delegate);
    }

    public boolean m_7454_(Item item) {
        return delegate != null && delegate.test(item);
    }
}

// Stand-in for Enchantments (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    private static final EquipmentSlot[] MAINHAND = {EquipmentSlot.MAINHAND};

    /**
     * Only these thirteen are registered, and none changes the base costs of 1 + 10 × level up to
     * 5 more; Minecraft's class for each of them sets its own cost range.
     */
    public static final Enchantment f_44977_ = register("sharpness", Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, 5, false, "damage");
    public static final Enchantment f_44980_ = register("knockback", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, 2, false, "-");
    public static final Enchantment f_44981_ = register("fire_aspect", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 2, false, "-");
    public static final Enchantment f_44982_ = register("looting", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 3, false, "-");
    public static final Enchantment f_44983_ = register("sweeping", Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, 3, false, "-");
    public static final Enchantment f_44985_ = register("silk_touch", Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, 1, false, "loot");
    public static final Enchantment f_44986_ = register("unbreaking", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, false, "-");
    public static final Enchantment f_44987_ = register("fortune", Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, 3, false, "loot");
    public static final Enchantment f_44955_ = register("loyalty", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.TRIDENT, 3, false, "ride");
    public static final Enchantment f_44956_ = register("impaling", Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, 5, false, "-");
    public static final Enchantment f_44957_ = register("riptide", Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, 3, false, "riptide");
    public static final Enchantment f_44958_ = register("channeling", Enchantment.Rarity.VERY_RARE, EnchantmentCategory.TRIDENT, 1, false, "ride");
    public static final Enchantment f_44962_ = register("mending", Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, 1, true, "-");

    private static Enchantment register(String name, Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel,
            boolean treasure, String group) {
        Enchantment enchantment = new Vanilla(rarity, category, maxLevel, treasure, group);
        BuiltInRegistries.f_256876_.register(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }

    /** Host helper: loading this class registers the vanilla enchantments above. */
    public static void standinBootstrap() {
    }

    /** A vanilla enchantment; two of the same exclusive group ("-" for none) do not combine, nor riptide with "ride". */
    private static final class Vanilla extends Enchantment {
        private final int maxLevel;
        private final boolean treasure;
        private final String group;

        Vanilla(Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel, boolean treasure, String group) {
            super(rarity, category, category == EnchantmentCategory.BREAKABLE ? EquipmentSlot.values() : MAINHAND);
            this.maxLevel = maxLevel;
            this.treasure = treasure;
            this.group = group;
        }

        @Override
        public int m_6586_() {
            return maxLevel;
        }

        @Override
        public boolean m_6591_() {
            return treasure;
        }

        @Override
        protected boolean m_5975_(Enchantment other) {
            // Looting and silk touch combine in this stub because looting has no group, unlike
            // Minecraft, where looting, like fortune, excludes silk touch.
            if (other instanceof Vanilla v && this != other) {
                if (group.equals("riptide") && v.group.equals("ride") || group.equals("ride") && v.group.equals("riptide")) {
                    return false;
                }
                if (!group.equals("-") && !group.equals("ride") && group.equals(v.group)) {
                    return false;
                }
            }
            return super.m_5975_(other);
        }
    }
}

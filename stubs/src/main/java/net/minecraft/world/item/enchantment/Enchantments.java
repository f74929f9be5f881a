// Stand-in for Enchantments (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public class Enchantments {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] HEAD = {EquipmentSlot.HEAD};
    private static final EquipmentSlot[] LEGS = {EquipmentSlot.LEGS};
    private static final EquipmentSlot[] FEET = {EquipmentSlot.FEET};
    private static final EquipmentSlot[] MAINHAND = {EquipmentSlot.MAINHAND};
    private static final EquipmentSlot[] ALL = EquipmentSlot.values();

    public static final Enchantment f_44965_ = register("protection", new Vanilla(Enchantment.Rarity.COMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4, "-", "prot"));
    public static final Enchantment f_44966_ = register("fire_protection", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4, "-", "prot"));
    public static final Enchantment f_44967_ = register("feather_falling", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR_FEET, FEET, 4, "-", "-"));
    public static final Enchantment f_44968_ = register("blast_protection", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4, "-", "prot"));
    public static final Enchantment f_44969_ = register("projectile_protection", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR, ARMOR_SLOTS, 4, "-", "prot"));
    public static final Enchantment f_44970_ = register("respiration", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, HEAD, 3, "-", "-"));
    public static final Enchantment f_44971_ = register("aqua_affinity", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, HEAD, 1, "-", "-"));
    public static final Enchantment f_44972_ = register("thorns", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_CHEST, ARMOR_SLOTS, 3, "-", "-"));
    public static final Enchantment f_44973_ = register("depth_strider", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, FEET, 3, "-", "water"));
    public static final Enchantment f_44974_ = register("frost_walker", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.ARMOR_FEET, FEET, 2, "T", "water"));
    public static final Enchantment f_44975_ = register("binding_curse", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEARABLE, ALL, 1, "C", "-"));
    public static final Enchantment f_44976_ = register("soul_speed", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_FEET, FEET, 3, "S", "-"));
    public static final Enchantment f_220304_ = register("swift_sneak", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.ARMOR_LEGS, LEGS, 3, "S", "-"));
    public static final Enchantment f_44977_ = register("sharpness", new Vanilla(Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, MAINHAND, 5, "-", "damage"));
    public static final Enchantment f_44978_ = register("smite", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAINHAND, 5, "-", "damage"));
    public static final Enchantment f_44979_ = register("bane_of_arthropods", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAINHAND, 5, "-", "damage"));
    public static final Enchantment f_44980_ = register("knockback", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, MAINHAND, 2, "-", "-"));
    public static final Enchantment f_44981_ = register("fire_aspect", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAINHAND, 2, "-", "-"));
    public static final Enchantment f_44982_ = register("looting", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAINHAND, 3, "-", "-"));
    public static final Enchantment f_44983_ = register("sweeping", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, MAINHAND, 3, "-", "-"));
    public static final Enchantment f_44984_ = register("efficiency", new Vanilla(Enchantment.Rarity.COMMON, EnchantmentCategory.DIGGER, MAINHAND, 5, "-", "-"));
    public static final Enchantment f_44985_ = register("silk_touch", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.DIGGER, MAINHAND, 1, "-", "loot"));
    public static final Enchantment f_44986_ = register("unbreaking", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, ALL, 3, "-", "-"));
    public static final Enchantment f_44987_ = register("fortune", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.DIGGER, MAINHAND, 3, "-", "loot"));
    public static final Enchantment f_44988_ = register("power", new Vanilla(Enchantment.Rarity.COMMON, EnchantmentCategory.BOW, MAINHAND, 5, "-", "-"));
    public static final Enchantment f_44989_ = register("punch", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.BOW, MAINHAND, 2, "-", "-"));
    public static final Enchantment f_44990_ = register("flame", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.BOW, MAINHAND, 1, "-", "-"));
    public static final Enchantment f_44952_ = register("infinity", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.BOW, MAINHAND, 1, "-", "repair"));
    public static final Enchantment f_44953_ = register("luck_of_the_sea", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.FISHING_ROD, MAINHAND, 3, "-", "loot2"));
    public static final Enchantment f_44954_ = register("lure", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.FISHING_ROD, MAINHAND, 3, "-", "-"));
    public static final Enchantment f_44955_ = register("loyalty", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.TRIDENT, MAINHAND, 3, "-", "riptide_l"));
    public static final Enchantment f_44956_ = register("impaling", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, MAINHAND, 5, "-", "-"));
    public static final Enchantment f_44957_ = register("riptide", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.TRIDENT, MAINHAND, 3, "-", "riptide"));
    public static final Enchantment f_44958_ = register("channeling", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.TRIDENT, MAINHAND, 1, "-", "riptide_l"));
    public static final Enchantment f_44959_ = register("multishot", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.CROSSBOW, MAINHAND, 1, "-", "pierce"));
    public static final Enchantment f_44960_ = register("quick_charge", new Vanilla(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.CROSSBOW, MAINHAND, 3, "-", "-"));
    public static final Enchantment f_44961_ = register("piercing", new Vanilla(Enchantment.Rarity.COMMON, EnchantmentCategory.CROSSBOW, MAINHAND, 4, "-", "pierce"));
    public static final Enchantment f_44962_ = register("mending", new Vanilla(Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, ALL, 1, "T", "repair"));
    public static final Enchantment f_44963_ = register("vanishing_curse", new Vanilla(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.VANISHABLE, ALL, 1, "C", "-"));

    private static Enchantment register(String name, Enchantment enchantment) {
        BuiltInRegistries.f_256876_.register(new ResourceLocation("minecraft", name), enchantment);
        return enchantment;
    }

    /** Host helper: loading this class registers the vanilla enchantments above. */
    public static void standinBootstrap() {
    }

    /** A vanilla enchantment: max level, treasure/curse/special flags, and an exclusive group ("-" for none). */
    private static final class Vanilla extends Enchantment {
        private final int maxLevel;
        private final String flag;
        private final String group;

        Vanilla(Enchantment.Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots, int maxLevel, String flag, String group) {
            super(rarity, category, slots);
            this.maxLevel = maxLevel;
            this.flag = flag;
            this.group = group;
        }

        @Override
        public int m_6586_() {
            return maxLevel;
        }

        @Override
        public boolean m_6591_() {
            return !flag.equals("-");
        }

        @Override
        public boolean m_6589_() {
            return flag.equals("C");
        }

        @Override
        public boolean m_6592_() {
            return !flag.equals("S");
        }

        @Override
        public boolean m_6594_() {
            return !flag.equals("S");
        }

        @Override
        protected boolean m_5975_(Enchantment other) {
            if (other instanceof Vanilla v && this != other && !group.equals("-")) {
                if (group.equals("riptide") && v.group.equals("riptide_l") || group.equals("riptide_l") && v.group.equals("riptide")) {
                    return false;
                }
                if (group.equals(v.group) && !group.equals("riptide_l")) {
                    return false;
                }
            }
            return super.m_5975_(other);
        }
    }
}

/*
 * Declares a Forge configuration spec for the Y bag with two sections: one integer weight and one
 * integer count for each latiao item, nineteen of each. A static initializer runs init on a fresh
 * builder and then builds SPEC, so every public IntValue field is assigned as soon as the class is
 * first loaded. Weight entries are bounded 0 to 512 with default 5, and count entries 0 to 64 with
 * default 1. Callers read live values through the IntValue handles once the spec has been
 * registered with Forge and loaded.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagYConfig {
    /**
     * Built once from the same builder that init fills. It carries the section layout, keys,
     * defaults and ranges, and it is the object to register with Forge.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Weight handles, one per item. Each is assigned inside init rather than at declaration, so it
     * stays null until init has run on some builder.
     */
    public static ForgeConfigSpec.IntValue WEIGHT_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_RED;
    public static ForgeConfigSpec.IntValue WEIGHT_GREEN;
    public static ForgeConfigSpec.IntValue WEIGHT_WHITE;
    public static ForgeConfigSpec.IntValue WEIGHT_BLACK;
    public static ForgeConfigSpec.IntValue WEIGHT_SWEET;
    public static ForgeConfigSpec.IntValue WEIGHT_YELLOW;
    public static ForgeConfigSpec.IntValue WEIGHT_JALAPENO;
    public static ForgeConfigSpec.IntValue WEIGHT_FROST;
    public static ForgeConfigSpec.IntValue WEIGHT_SAHARA;
    public static ForgeConfigSpec.IntValue WEIGHT_JOLOKIA;
    public static ForgeConfigSpec.IntValue WEIGHT_BLOODY;
    public static ForgeConfigSpec.IntValue WEIGHT_COMPLAINED;
    public static ForgeConfigSpec.IntValue WEIGHT_UMBRVOL;
    public static ForgeConfigSpec.IntValue WEIGHT_ENDBOND;
    public static ForgeConfigSpec.IntValue WEIGHT_CLEANSE;
    public static ForgeConfigSpec.IntValue WEIGHT_UNDERGROUND_OIL;
    public static ForgeConfigSpec.IntValue WEIGHT_DIAMOND;
    public static ForgeConfigSpec.IntValue WEIGHT_NETHERITE;

    /**
     * Count handles, paired item by item with the weight fields above and filled in the second
     * section of init.
     */
    public static ForgeConfigSpec.IntValue COUNT_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_RED;
    public static ForgeConfigSpec.IntValue COUNT_GREEN;
    public static ForgeConfigSpec.IntValue COUNT_WHITE;
    public static ForgeConfigSpec.IntValue COUNT_BLACK;
    public static ForgeConfigSpec.IntValue COUNT_SWEET;
    public static ForgeConfigSpec.IntValue COUNT_YELLOW;
    public static ForgeConfigSpec.IntValue COUNT_JALAPENO;
    public static ForgeConfigSpec.IntValue COUNT_FROST;
    public static ForgeConfigSpec.IntValue COUNT_SAHARA;
    public static ForgeConfigSpec.IntValue COUNT_JOLOKIA;
    public static ForgeConfigSpec.IntValue COUNT_BLOODY;
    public static ForgeConfigSpec.IntValue COUNT_COMPLAINED;
    public static ForgeConfigSpec.IntValue COUNT_UMBRVOL;
    public static ForgeConfigSpec.IntValue COUNT_ENDBOND;
    public static ForgeConfigSpec.IntValue COUNT_CLEANSE;
    public static ForgeConfigSpec.IntValue COUNT_UNDERGROUND_OIL;
    public static ForgeConfigSpec.IntValue COUNT_DIAMOND;
    public static ForgeConfigSpec.IntValue COUNT_NETHERITE;

    static {
        // A fresh builder keeps this spec separate from any other. Init must finish, including
        // both pops, before build is called, so that no section is left open.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * This method is public and has side effects. Each call rebinds every static field to entries
     * on the builder it is given. Calling it again with another builder leaves the fields pointing
     * at that builder's spec instead of SPEC.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // Push opens a named section, and every key defined until the matching pop is stored under
        // this name. Renaming it moves all weight entries to a new path in the config file, so
        // values saved under the old name would no longer be read.
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag Y / 辣条福袋Y 物品抽取权重设置");

        // Each comment call attaches only to the next defined value, so a comment must stay
        // directly before its defineInRange.
        builder.comment("Weight: Latiao / 权重：辣条");
        // The arguments to defineInRange are key, default, minimum and maximum. For example, a
        // stored value of 600 is outside 0..512, so it fails validation and Forge corrects the
        // entry back to the default 5 when the file is loaded.
        WEIGHT_LATIAO = builder.defineInRange("WeightLatiao", 5, 0, 512);

        builder.comment("Weight: Powerful Latiao / 权重：至尊辣条");
        WEIGHT_RED = builder.defineInRange("WeightPepperRedLatiao", 5, 0, 512);

        builder.comment("Weight: Zesty Latiao / 权重：鲜辣辣条");
        WEIGHT_GREEN = builder.defineInRange("WeightPepperGreenLatiao", 5, 0, 512);

        builder.comment("Weight: Numbness Latiao / 权重：麻辣辣条");
        WEIGHT_WHITE = builder.defineInRange("WeightPepperWhiteLatiao", 5, 0, 512);

        builder.comment("Weight: Callous Latiao / 权重：黑冷辣条");
        WEIGHT_BLACK = builder.defineInRange("WeightPepperBlackLatiao", 5, 0, 512);

        builder.comment("Weight: Refreshing Latiao / 权重：甜辣辣条");
        WEIGHT_SWEET = builder.defineInRange("WeightPepperSweetLatiao", 5, 0, 512);

        builder.comment("Weight: Cooling Latiao / 权重：爽辣辣条");
        WEIGHT_YELLOW = builder.defineInRange("WeightPepperYellowLatiao", 5, 0, 512);

        builder.comment("Weight: Explosion Latiao / 权重：爆辣辣条");
        WEIGHT_JALAPENO = builder.defineInRange("WeightPepperJalapenoLatiao", 5, 0, 512);

        builder.comment("Weight: Iced Latiao / 权重：冰镇辣条");
        WEIGHT_FROST = builder.defineInRange("WeightPepperFrostLatiao", 5, 0, 512);

        builder.comment("Weight: Parching Latiao / 权重：燥辣辣条");
        WEIGHT_SAHARA = builder.defineInRange("WeightPepperParchingLatiao", 5, 0, 512);

        builder.comment("Weight: Vengeance Latiao / 权重：死神辣条");
        WEIGHT_JOLOKIA = builder.defineInRange("WeightPepperJolokiaLatiao", 5, 0, 512);

        builder.comment("Weight: Bloody Latiao / 权重：血魔辣条");
        WEIGHT_BLOODY = builder.defineInRange("WeightPepperBloodyLatiao", 5, 0, 512);

        builder.comment("Weight: Complained Latiao / 权重：悲怨辣条");
        WEIGHT_COMPLAINED = builder.defineInRange("WeightPepperComplainedLatiao", 5, 0, 512);

        builder.comment("Weight: Umbrvol Latiao / 权重：影翼辣条");
        WEIGHT_UMBRVOL = builder.defineInRange("WeightPepperUmbrvolLatiao", 5, 0, 512);

        builder.comment("Weight: Endbond Latiao / 权重：末缚辣条");
        WEIGHT_ENDBOND = builder.defineInRange("WeightPepperEndbondLatiao", 5, 0, 512);

        builder.comment("Weight: Cleanse Latiao / 权重：净化辣条");
        WEIGHT_CLEANSE = builder.defineInRange("WeightCleanseLatiao", 5, 0, 512);

        builder.comment("Weight: Underground Oil Latiao / 权重：地沟油辣条");
        WEIGHT_UNDERGROUND_OIL = builder.defineInRange("WeightUndergroundOilLatiao", 5, 0, 512);

        builder.comment("Weight: Enchanted Diamond Latiao / 权重：附魔钻石辣条");
        WEIGHT_DIAMOND = builder.defineInRange("WeightEnchantedDiamondLatiao", 5, 0, 512);

        builder.comment("Weight: Enchanted Netherite Latiao / 权重：附魔下界合金辣条");
        WEIGHT_NETHERITE = builder.defineInRange("WeightEnchantedNetheriteLatiao", 5, 0, 512);

        // Closes the weight section. Without this pop, the count section below would be nested
        // inside it instead of sitting beside it.
        builder.pop();

        // Second top-level section. Key paths include the section name, so these entries are kept
        // apart from the weights even where the item is the same.
        builder.push("Item Drop Count Settings for Latiao Bonus Bag Y / 辣条福袋Y 物品抽取数量设置");
        builder.comment("Count: Latiao / 数量：辣条");
        // Counts are bounded 0 to 64 with default 1, and the range accepts a count of zero.
        COUNT_LATIAO = builder.defineInRange("CountLatiao", 1, 0, 64);

        builder.comment("Count: Powerful Latiao / 数量：至尊辣条");
        COUNT_RED = builder.defineInRange("CountPepperRedLatiao", 1, 0, 64);

        builder.comment("Count: Zesty Latiao / 数量：鲜辣辣条");
        COUNT_GREEN = builder.defineInRange("CountPepperGreenLatiao", 1, 0, 64);

        builder.comment("Count: Numbness Latiao / 数量：麻辣辣条");
        COUNT_WHITE = builder.defineInRange("CountPepperWhiteLatiao", 1, 0, 64);

        builder.comment("Count: Callous Latiao / 数量：黑冷辣条");
        COUNT_BLACK = builder.defineInRange("CountPepperBlackLatiao", 1, 0, 64);

        builder.comment("Count: Refreshing Latiao / 数量：甜辣辣条");
        COUNT_SWEET = builder.defineInRange("CountPepperSweetLatiao", 1, 0, 64);

        builder.comment("Count: Cooling Latiao / 数量：爽辣辣条");
        COUNT_YELLOW = builder.defineInRange("CountPepperYellowLatiao", 1, 0, 64);

        builder.comment("Count: Explosion Latiao / 数量：爆辣辣条");
        COUNT_JALAPENO = builder.defineInRange("CountPepperJalapenoLatiao", 1, 0, 64);

        builder.comment("Count: Iced Latiao / 数量：冰镇辣条");
        COUNT_FROST = builder.defineInRange("CountPepperFrostLatiao", 1, 0, 64);

        builder.comment("Count: Parching Latiao / 数量：燥辣辣条");
        // The key string, not the field name, is what is written to the config file, and that key
        // is what identifies the stored value when it is read back.
        COUNT_SAHARA = builder.defineInRange("CountPepperSaharaLatiao", 1, 0, 64);

        builder.comment("Count: Vengeance Latiao / 数量：死神辣条");
        COUNT_JOLOKIA = builder.defineInRange("CountPepperJolokiaLatiao", 1, 0, 64);

        builder.comment("Count: Bloody Latiao / 数量：血魔辣条");
        COUNT_BLOODY = builder.defineInRange("CountPepperBloodyLatiao", 1, 0, 64);

        builder.comment("Count: Complained Latiao / 数量：悲怨辣条");
        COUNT_COMPLAINED = builder.defineInRange("CountPepperComplainedLatiao", 1, 0, 64);

        builder.comment("Count: Umbrvol Latiao / 数量：影翼辣条");
        COUNT_UMBRVOL = builder.defineInRange("CountPepperUmbrvolLatiao", 1, 0, 64);

        builder.comment("Count: Endbond Latiao / 数量：末缚辣条");
        COUNT_ENDBOND = builder.defineInRange("CountPepperEndbondLatiao", 1, 0, 64);

        builder.comment("Count: Cleanse Latiao / 数量：净化辣条");
        COUNT_CLEANSE = builder.defineInRange("CountCleanseLatiao", 1, 0, 64);

        builder.comment("Count: Underground Oil Latiao / 数量：地沟油辣条");
        COUNT_UNDERGROUND_OIL = builder.defineInRange("CountUndergroundOilLatiao", 1, 0, 64);

        builder.comment("Count: Enchanted Diamond Latiao / 数量：附魔钻石辣条");
        COUNT_DIAMOND = builder.defineInRange("CountEnchantedDiamondLatiao", 1, 0, 64);

        builder.comment("Count: Enchanted Netherite Latiao / 数量：附魔下界合金辣条");
        COUNT_NETHERITE = builder.defineInRange("CountEnchantedNetheriteLatiao", 1, 0, 64);

        // Balances the second push, which leaves the builder at the nesting level it had when init
        // was called.
        builder.pop();
    }
}

/*
 * Declares the server-side settings for Latiao Bonus Bag Y: for each of eighteen items, a drop
 * weight and a drop count, each held in a public static IntValue handle. The static initializer
 * creates a builder and passes it to init, which fills every handle and groups them into a weight
 * section and a count section. The builder is then frozen into SPEC, the specification these
 * handles belong to. Other code reads the values through the handles.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagYConfig {
    /**
     * Built once in the static initializer and final, so it cannot be replaced later, unlike the
     * handles below.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Weight handles, one per item, each accepting 0 to 512 with default 5, so a weight of 0
     * passes the range check. They are not final because init assigns them after declaration, and
     * every call to init overwrites them with handles from that call's builder.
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
     * Count handles, one per item, each ranged 0 to 64 with default 1; a count of 0 is also
     * accepted.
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
        // Entries are collected on the builder first and build then turns everything init declared
        // into SPEC, so init has to finish before build runs.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Public, so the same definitions can be added to another builder, but doing that reassigns
     * every static handle in this class to that builder's values.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // push opens a named section, and each defineInRange after it puts its key inside that
        // section until the matching pop. The section name plus the key form the entry's path in
        // the config file, so renaming either means existing files no longer match that entry.
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag Y / 辣条福袋Y 物品抽取权重设置");

        builder.comment("Weight: Latiao / 权重：辣条");
        // The comment set just before this call is attached to this entry. Arguments are key,
        // default 5, minimum 0 and maximum 512; for example, a stored 600 lies outside 0..512 and
        // fails the range check.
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

        // Closes the weight section so the count entries below are not nested inside it; each push
        // needs exactly one pop.
        builder.pop();

        // Second section listing the same eighteen items in the same order, this time for how many
        // of each item a drop yields.
        builder.push("Item Drop Count Settings for Latiao Bonus Bag Y / 辣条福袋Y 物品抽取数量设置");

        builder.comment("Count: Latiao / 数量：辣条");
        // Default 1, minimum 0, maximum 64, following the same key pattern as the weights with a
        // Count prefix.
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

        // Balances the push above, returning the builder to the level it was at before init
        // started.
        builder.pop();
    }
}

/*
 * Defines a Forge config spec of draw settings for sixteen latiao kinds, in two sections: a weight
 * per kind (default 5, range 0 to 512) and a count per kind (default 1, range 0 to 64). When the
 * class loads, the static block creates a builder and hands it to init. Init stores each
 * defineInRange result in a public static IntValue field, and SPEC is then built from that
 * builder. Callers read the current values through those fields.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagLegendConfig {
    /**
     * Holds the finished spec; it is assigned only in the static block at the end of the class,
     * after init has filled every handle.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Must run on a builder before build() is called, because each defineInRange adds its entry to
     * that builder; it assigns the sixteen weight handles first and then the sixteen count
     * handles, overwriting whatever the fields held.
     */
    public static void init(ForgeConfigSpec.Builder builder){
        // Each push opens a named section and the matching pop closes it, so every key below is
        // stored under this title in the config file; renaming the title moves that path, and
        // values users already edited would no longer match.
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag LEGEND / 辣条福袋「传世」 物品抽取权重设置");
        //Basis
        builder.comment("Weight: Latiao / 权重：辣条");
        // Default 5, allowed range 0 to 512 inclusive; the saved file uses the key string, not the
        // Java field name.
        WEIGHT_LATIAO = builder.defineInRange("WeightLatiao", 5, 0, 512);
        builder.comment("Weight: Powerful Latiao / 权重：至尊辣条");
        WEIGHT_RED = builder.defineInRange("WeightPepperRedLatiao", 5, 0, 512);
        builder.comment("Weight: Zesty Latiao / 权重：鲜辣辣条");
        WEIGHT_GREEN = builder.defineInRange("WeightPepperGreenLatiao", 5, 0, 512);
        builder.comment("Weight: Numbness Latiao / 权重：麻辣辣条");
        WEIGHT_WHITE = builder.defineInRange("WeightPepperWhiteLatiao", 5, 0, 512);
        builder.comment("Weight: Callous Latiao / 权重：黑冷辣条");
        WEIGHT_BLACK = builder.defineInRange("WeightPepperBlackLatiao", 5, 0, 512);
        //Variants-Exotic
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
        //Variants-Legendary
        builder.comment("Weight: Bloody Latiao / 权重：血魔辣条");
        WEIGHT_BLOODY = builder.defineInRange("WeightPepperBloodyLatiao", 5, 0, 512);
        builder.comment("Weight: Complained Latiao / 权重：悲怨辣条");
        WEIGHT_COMPLAINED = builder.defineInRange("WeightPepperComplainedLatiao", 5, 0, 512);
        builder.comment("Weight: Umbrvol Latiao / 权重：影翼辣条");
        WEIGHT_UMBRVOL = builder.defineInRange("WeightPepperUmbrvolLatiao", 5, 0, 512);
        builder.comment("Weight: Endbond Latiao / 权重：末缚辣条");
        WEIGHT_ENDBOND = builder.defineInRange("WeightPepperEndbondLatiao", 5, 0, 512);
        //Variants-Special
        builder.comment("Weight: Cleanse Latiao / 权重：净化辣条");
        WEIGHT_CLEANSE = builder.defineInRange("WeightCleanseLatiao", 5, 0, 512);
        builder.comment("Weight: Underground Oil Latiao / 权重：地沟油辣条");
        WEIGHT_UNDERGROUND_OIL = builder.defineInRange("WeightUndergroundOilLatiao", 5, 0, 512);
        // This pop ends the weight section before the count section is pushed, so the two groups
        // sit side by side rather than one inside the other.
        builder.pop();
        builder.push("Item Drop Count Settings for Latiao Bonus Bag LEGEND / 辣条福袋「传世」 物品抽取数量设置");
        //Basis
        builder.comment("Count: Latiao / 数量：辣条");
        // Counts default to 1 with a range of 0 to 64 inclusive; the sixteen count keys follow the
        // weight keys in the same order, with Count in place of Weight.
        COUNT_LATIAO = builder.defineInRange("CountLatiao", 1, 0, 64);
        builder.comment("Count: Powerful Latiao / 数量：至尊辣条");
        COUNT_RED = builder.defineInRange("CountPepperRedLatiao", 1, 0, 64);
        builder.comment("Count: Zesty Latiao / 数量：鲜辣辣条");
        COUNT_GREEN = builder.defineInRange("CountPepperGreenLatiao", 1, 0, 64);
        builder.comment("Count: Numbness Latiao / 数量：麻辣辣条");
        COUNT_WHITE = builder.defineInRange("CountPepperWhiteLatiao", 1, 0, 64);
        builder.comment("Count: Callous Latiao / 数量：黑冷辣条");
        COUNT_BLACK = builder.defineInRange("CountPepperBlackLatiao", 1, 0, 64);
        //Variants-Exotic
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
        //Variants-Legendary
        builder.comment("Count: Bloody Latiao / 数量：血魔辣条");
        COUNT_BLOODY = builder.defineInRange("CountPepperBloodyLatiao", 1, 0, 64);
        builder.comment("Count: Complained Latiao / 数量：悲怨辣条");
        COUNT_COMPLAINED = builder.defineInRange("CountPepperComplainedLatiao", 1, 0, 64);
        builder.comment("Count: Umbrvol Latiao / 数量：影翼辣条");
        COUNT_UMBRVOL = builder.defineInRange("CountPepperUmbrvolLatiao", 1, 0, 64);
        builder.comment("Count: Endbond Latiao / 数量：末缚辣条");
        COUNT_ENDBOND = builder.defineInRange("CountPepperEndbondLatiao", 1, 0, 64);
        //Variants-Special
        builder.comment("Count: Cleanse Latiao / 数量：净化辣条");
        COUNT_CLEANSE = builder.defineInRange("CountCleanseLatiao", 1, 0, 64);
        builder.comment("Count: Underground Oil Latiao / 数量：地沟油辣条");
        COUNT_UNDERGROUND_OIL = builder.defineInRange("CountUndergroundOilLatiao", 1, 0, 64);
        // This pop balances the second push; without it the builder would still be inside the
        // count section when build() runs.
        builder.pop();
    }

    /**
     * Weight handles, one per latiao kind; each stays null until init runs from the static block
     * and is read through get() after that.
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

    /**
     * Count handles, filled by init in the same way and in the same kind order as the weight
     * handles above.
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
    static {
        // The block comes after every field declaration, so even if a field gained an initializer
        // it would run first and init's assignments would still win.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        BonusBagLegendConfig.init(builder);
        SPEC = builder.build();
    }
}

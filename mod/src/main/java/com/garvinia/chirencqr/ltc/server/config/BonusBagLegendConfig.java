/*
 * Defines a Forge configuration spec that holds a drop weight and a drop count for each of
 * seventeen kinds of item in a bonus bag. A static block builds SPEC once by running init on a
 * fresh builder. init defines every value and stores its handle in a public static field, so all
 * 34 handles are set as soon as the class is initialized. The values sit in two sections: weights
 * range from 0 to 512 with a default of 5, and counts range from 0 to 64 with a default of 1.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.IntValue;

public class BonusBagLegendConfig {

    /**
     * Holds both sections that init defines, and is fixed once the static block finishes.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        // A new builder is used only here; calling init again elsewhere would point every static
        // handle at that other spec instead of SPEC.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Every value must be defined before build runs, since SPEC contains only what the builder
        // holds at that moment.
        init(builder);
        SPEC = builder.build();
    }

    // === 权重配置项 ===
    public static IntValue WEIGHT_LATIAO;
    /**
     * None of the handle fields has an initializer. Java runs the static block above first, in
     * textual order, so adding "= null" here would overwrite the handle init had just stored.
     */
    public static IntValue WEIGHT_RED;
    public static IntValue WEIGHT_GREEN;
    public static IntValue WEIGHT_WHITE;
    public static IntValue WEIGHT_BLACK;
    public static IntValue WEIGHT_SWEET;
    public static IntValue WEIGHT_YELLOW;
    public static IntValue WEIGHT_JALAPENO;
    public static IntValue WEIGHT_FROST;
    public static IntValue WEIGHT_SAHARA;
    public static IntValue WEIGHT_JOLOKIA;
    public static IntValue WEIGHT_BLOODY;
    public static IntValue WEIGHT_COMPLAINED;
    public static IntValue WEIGHT_UMBRVOL;
    public static IntValue WEIGHT_ENDBOND;
    public static IntValue WEIGHT_CLEANSE;
    public static IntValue WEIGHT_UNDERGROUND_OIL;

    // === 数量配置项 ===
    public static IntValue COUNT_LATIAO;
    /**
     * Each count handle pairs with the weight handle for the same item, matched by the name after
     * the prefix.
     */
    public static IntValue COUNT_RED;
    public static IntValue COUNT_GREEN;
    public static IntValue COUNT_WHITE;
    public static IntValue COUNT_BLACK;
    public static IntValue COUNT_SWEET;
    public static IntValue COUNT_YELLOW;
    public static IntValue COUNT_JALAPENO;
    public static IntValue COUNT_FROST;
    public static IntValue COUNT_SAHARA;
    public static IntValue COUNT_JOLOKIA;
    public static IntValue COUNT_BLOODY;
    public static IntValue COUNT_COMPLAINED;
    public static IntValue COUNT_UMBRVOL;
    public static IntValue COUNT_ENDBOND;
    public static IntValue COUNT_CLEANSE;
    public static IntValue COUNT_UNDERGROUND_OIL;

    /**
     * Each call reassigns all 34 fields. Each builder.comment call attaches its text to the value
     * defined right after it, so every comment must stay directly above its define.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // This full string becomes the section name in the config file, so renaming it leaves
        // values saved under the old name unread.
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag LEGEND / 辣条福袋「传世」 物品抽取权重设置");

        builder.comment("Weight: Latiao / 权重：辣条");
        // The key "WeightLatiao" accepts 0 to 512 and defaults to 5, so a weight of 0 is allowed.
        // With all seventeen weights at the default, they sum to 85.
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
        // These four entries follow the same pattern as the ones above: default 5, range 0 to 512,
        // each keyed by its own string.
        WEIGHT_COMPLAINED = builder.defineInRange("WeightPepperComplainedLatiao", 5, 0, 512);
        builder.comment("Weight: Umbrvol Latiao / 权重：影翼辣条");
        WEIGHT_UMBRVOL = builder.defineInRange("WeightPepperUmbrvolLatiao", 5, 0, 512);
        builder.comment("Weight: Endbond Latiao / 权重：末缚辣条");
        WEIGHT_ENDBOND = builder.defineInRange("WeightPepperEndbondLatiao", 5, 0, 512);
        builder.comment("Weight: Cleanse Latiao / 权重：净化辣条");
        WEIGHT_CLEANSE = builder.defineInRange("WeightCleanseLatiao", 5, 0, 512);
        builder.comment("Weight: Underground Oil Latiao / 权重：地沟油辣条");
        WEIGHT_UNDERGROUND_OIL = builder.defineInRange("WeightUndergroundOilLatiao", 5, 0, 512);

        // Closing the weight section here keeps the count section beside it rather than nested
        // inside it. Nesting it would change the path of every count key.
        builder.pop();

        builder.push("Item Drop Count Settings for Latiao Bonus Bag LEGEND / 辣条福袋「传世」 物品抽取数量设置");

        builder.comment("Count: Latiao / 数量：辣条");
        // The key "CountLatiao" accepts 0 to 64 and defaults to 1, so a count of 0 passes the
        // range check.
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
        COUNT_SAHARA = builder.defineInRange("CountPepperSaharaLatiao", 1, 0, 64);
        builder.comment("Count: Vengeance Latiao / 数量：死神辣条");
        COUNT_JOLOKIA = builder.defineInRange("CountPepperJolokiaLatiao", 1, 0, 64);
        builder.comment("Count: Bloody Latiao / 数量：血魔辣条");
        COUNT_BLOODY = builder.defineInRange("CountPepperBloodyLatiao", 1, 0, 64);

        builder.comment("Count: Complained Latiao / 数量：悲怨辣条");
        // Like every count before them, these take their key strings as written. Changing a key
        // leaves any value already saved under the old key unread.
        COUNT_COMPLAINED = builder.defineInRange("CountPepperComplainedLatiao", 1, 0, 64);
        builder.comment("Count: Umbrvol Latiao / 数量：影翼辣条");
        COUNT_UMBRVOL = builder.defineInRange("CountPepperUmbrvolLatiao", 1, 0, 64);
        builder.comment("Count: Endbond Latiao / 数量：末缚辣条");
        COUNT_ENDBOND = builder.defineInRange("CountPepperEndbondLatiao", 1, 0, 64);
        builder.comment("Count: Cleanse Latiao / 数量：净化辣条");
        COUNT_CLEANSE = builder.defineInRange("CountCleanseLatiao", 1, 0, 64);
        builder.comment("Count: Underground Oil Latiao / 数量：地沟油辣条");
        COUNT_UNDERGROUND_OIL = builder.defineInRange("CountUndergroundOilLatiao", 1, 0, 64);

        // This matches the push for the count section, so init returns the builder at the same
        // nesting level it received it.
        builder.pop();
    }
}

/*
 * Declares a Forge configuration spec for the Z bag in the same shape as the Y bag: a weight
 * section and a count section, with one integer entry per item, seven of each. The static
 * initializer runs init on a new builder and builds SPEC, which assigns every IntValue field when
 * the class is first loaded. Weights range from 0 to 512 with default 5, and counts from 0 to 64
 * with default 1.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagZConfig {
    /**
     * Register this spec with Forge. Values read through the fields below reflect whatever the
     * loaded file holds after range correction.
     */
    public static final ForgeConfigSpec SPEC;

    public static ForgeConfigSpec.IntValue WEIGHT_EVIL;
    public static ForgeConfigSpec.IntValue WEIGHT_TIME;
    public static ForgeConfigSpec.IntValue WEIGHT_POSEIDON;
    public static ForgeConfigSpec.IntValue WEIGHT_UNDYING;
    public static ForgeConfigSpec.IntValue WEIGHT_ENCHANTER;
    public static ForgeConfigSpec.IntValue WEIGHT_DUPLISHAPE;
    public static ForgeConfigSpec.IntValue WEIGHT_407;

    public static ForgeConfigSpec.IntValue COUNT_EVIL;
    public static ForgeConfigSpec.IntValue COUNT_TIME;
    public static ForgeConfigSpec.IntValue COUNT_POSEIDON;
    public static ForgeConfigSpec.IntValue COUNT_UNDYING;
    public static ForgeConfigSpec.IntValue COUNT_ENCHANTER;
    public static ForgeConfigSpec.IntValue COUNT_DUPLISHAPE;
    public static ForgeConfigSpec.IntValue COUNT_407;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Each call rebinds all fourteen static fields to the builder passed in. The paired push and
     * pop calls leave that builder at the nesting level it had on entry.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // Every weight key defined before the following pop is stored under this section name.
        // Changing the name changes the path of all seven entries in the file.
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag Z / 辣条福袋Z 物品抽取权重设置");

        builder.comment("Weight: Evil Latiao / 权重：邪恶辣条");
        WEIGHT_EVIL = builder.defineInRange("WeightEvilLatiao", 5, 0, 512);

        builder.comment("Weight: Time Latiao / 权重：时间辣条");
        WEIGHT_TIME = builder.defineInRange("WeightTimeLatiao", 5, 0, 512);

        builder.comment("Weight: Poseidon Latiao / 权重：海神辣条");
        WEIGHT_POSEIDON = builder.defineInRange("WeightPoseidonLatiao", 5, 0, 512);

        builder.comment("Weight: Undying Latiao / 权重：不死辣条");
        WEIGHT_UNDYING = builder.defineInRange("WeightUndyingLatiao", 5, 0, 512);

        builder.comment("Weight: Enchanter Latiao / 权重：附魔师辣条");
        WEIGHT_ENCHANTER = builder.defineInRange("WeightEnchanterLatiao", 5, 0, 512);

        builder.comment("Weight: Duplishape Latiao / 权重：衍变辣条");
        WEIGHT_DUPLISHAPE = builder.defineInRange("WeightDuplishapeLatiao", 5, 0, 512);

        builder.comment("Weight: Fouroseven Latiao Club/ 权重：肆零柒·辣棒");
        // The key, not the field name, identifies this entry in the file. Renaming the key means
        // any value already stored under the old key is no longer read, and the entry starts again
        // from its default.
        WEIGHT_407 = builder.defineInRange("WeightFourosevenLatiaoClub", 5, 0, 512);

        // Closes the weight section so that the count section becomes a sibling rather than a
        // child.
        builder.pop();

        builder.push("Item Drop Count Settings for Latiao Bonus Bag Z / 辣条福袋Z 物品抽取数量设置");

        builder.comment("Count: Evil Latiao / 数量：邪恶辣条");
        COUNT_EVIL = builder.defineInRange("CountEvilLatiao", 1, 0, 64);

        builder.comment("Count: Time Latiao / 数量：时间辣条");
        COUNT_TIME = builder.defineInRange("CountTimeLatiao", 1, 0, 64);

        builder.comment("Count: Poseidon Latiao / 数量：海神辣条");
        COUNT_POSEIDON = builder.defineInRange("CountPoseidonLatiao", 1, 0, 64);

        builder.comment("Count: Undying Latiao / 数量：不死辣条");
        COUNT_UNDYING = builder.defineInRange("CountUndyingLatiao", 1, 0, 64);

        builder.comment("Count: Enchanter Latiao / 数量：附魔师辣条");
        COUNT_ENCHANTER = builder.defineInRange("CountEnchanterLatiao", 1, 0, 64);

        builder.comment("Count: Duplishape Latiao / 数量：衍变辣条");
        COUNT_DUPLISHAPE = builder.defineInRange("CountDuplishapeLatiao", 1, 0, 64);

        builder.comment("Count: Fouroseven Latiao Club/ 权重：肆零柒·辣棒");
        // A stored value above 64, such as 100, is out of range and is replaced by the default 1
        // when Forge corrects the file on load.
        COUNT_407 = builder.defineInRange("CountFourosevenLatiaoClub", 1, 0, 64);

        // Closes the count section, which returns the builder to the level it had when init was
        // called.
        builder.pop();
    }
}

/*
 * Declares the settings for Latiao Bonus Bag Z, covering six items with one weight handle and one
 * count handle each. The static initializer builds SPEC through init, and the ranges are the same
 * as in bag Y: weights run from 0 to 512 with default 5, counts from 0 to 64 with default 1.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagZConfig {
    public static final ForgeConfigSpec SPEC;

    /**
     * Assigned by init rather than at declaration, and not final, so a later call to init replaces
     * them.
     */
    public static ForgeConfigSpec.IntValue WEIGHT_EVIL;
    public static ForgeConfigSpec.IntValue WEIGHT_TIME;
    public static ForgeConfigSpec.IntValue WEIGHT_POSEIDON;
    public static ForgeConfigSpec.IntValue WEIGHT_UNDYING;
    public static ForgeConfigSpec.IntValue WEIGHT_ENCHANTER;
    public static ForgeConfigSpec.IntValue WEIGHT_DUPLISHAPE;

    public static ForgeConfigSpec.IntValue COUNT_EVIL;
    public static ForgeConfigSpec.IntValue COUNT_TIME;
    public static ForgeConfigSpec.IntValue COUNT_POSEIDON;
    public static ForgeConfigSpec.IntValue COUNT_UNDYING;
    public static ForgeConfigSpec.IntValue COUNT_ENCHANTER;
    public static ForgeConfigSpec.IntValue COUNT_DUPLISHAPE;

    static {
        // The builder is local, so no other code can add entries to it before build produces SPEC.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Same structure as bag Y: a weight section, then a count section, each closed by pop before
     * the next push.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag Z / 辣条福袋Z 物品抽取权重设置");

        builder.comment("Weight: Evil Latiao / 权重：邪恶辣条");
        // Key, default 5, range 0 to 512; the preceding comment call labels this entry in the
        // file.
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

        // Ends the weight section so the count keys land in their own section.
        builder.pop();

        builder.push("Item Drop Count Settings for Latiao Bonus Bag Z / 辣条福袋Z 物品抽取数量设置");

        builder.comment("Count: Evil Latiao / 数量：邪恶辣条");
        // Count entries follow the weights' item order; default 1, range 0 to 64.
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

        // Closes the count section, leaving the builder at its starting level for build.
        builder.pop();
    }
}

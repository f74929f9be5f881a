/*
 * Defines the Forge config spec for Latiao Bonus Bag X: five integer weights, each defaulting to 5
 * and limited to 0 through 512. The static block runs init on a fresh builder and only then builds
 * SPEC. That order means every IntValue field is assigned before SPEC exists, and the weights are
 * read through those fields.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagXConfig {
    public static final ForgeConfigSpec SPEC;

    public static ForgeConfigSpec.IntValue WEIGHT_CHIREN_LATIAO;

    public static ForgeConfigSpec.IntValue WEIGHT_THMY_LATIAO;

    public static ForgeConfigSpec.IntValue WEIGHT_SJKD_LATIAO;

    public static ForgeConfigSpec.IntValue WEIGHT_PLR_LATIAO;

    public static ForgeConfigSpec.IntValue WEIGHT_GINGERMEOW_LATIAO;

    static {
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        init(BUILDER);
        SPEC = BUILDER.build();
    }

    public static void init(ForgeConfigSpec.Builder builder) {
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag X / 辣条福袋X 物品抽取权重设置");

        builder.comment("Weight: Robin Hale's Latiao / 权重：远山的辣条");
        // The quoted key is the name written to the config file, not the field name, so renaming
        // the field keeps saved files working while changing the key does not.
        WEIGHT_CHIREN_LATIAO = builder.defineInRange("WeightROBINHALELatiao", 5, 0, 512);

        builder.comment("Weight: Kestrel's Latiao / 权重：晨星的辣条");
        WEIGHT_THMY_LATIAO = builder.defineInRange("WeightKESTRELLatiao", 5, 0, 512);

        builder.comment("Weight: QWPX's Latiao / 权重：QWPX的辣条");
        WEIGHT_SJKD_LATIAO = builder.defineInRange("WeightQWPXLatiao", 5, 0, 512);

        builder.comment("Weight: Owen Marsh's Latiao / 权重：暮云的辣条");
        WEIGHT_PLR_LATIAO = builder.defineInRange("WeightOWENMARSHLatiao", 5, 0, 512);

        builder.comment("Weight: Maple Fox's Latiao / 权重：枫狐的辣条");
        WEIGHT_GINGERMEOW_LATIAO = builder.defineInRange("WeightMAPLEFOXLatiao", 5, 0, 512);
    }
}

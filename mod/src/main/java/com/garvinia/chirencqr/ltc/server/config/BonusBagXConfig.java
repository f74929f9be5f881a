/*
 * Defines a Forge config spec with one draw weight (default 5, range 0 to 512) and one draw count
 * (default 1, range 0 to 64) for each of seven player-numbered latiao kinds. The static block
 * creates a builder, runs init to fill the public static IntValue fields, and builds SPEC from it.
 * Other code reads the values through those fields.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class BonusBagXConfig {

    /**
     * Assigned once in the static block below, after init has defined every value.
     */
    public static final ForgeConfigSpec SPEC;
    static {
        // The block sits above init and above the field declarations; this works because the
        // fields have no initializers, so the values init stores stay in place. Adding "= null" to
        // any field below would make it run after this block and erase its value.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        BonusBagXConfig.init(builder);
        SPEC = builder.build();
    }

    /**
     * Pushes a weight section and a count section and defines seven keys in each; each comment
     * line must stay right before its defineInRange, because the builder attaches it to the next
     * value.
     */
    public static void init(ForgeConfigSpec.Builder builder){
        builder.push("Item Drop Weight Settings for Latiao Bonus Bag X / 辣条福袋X 物品抽取权重设置");
        builder.comment("Weight: Player One's Latiao / 权重：「玩家一」的辣条");
        // The saved file uses the key WeightPlayerOneLatiao, not the field name; fields and keys
        // pair by position from One to Seven.
        WEIGHT_CHIREN_LATIAO = builder.defineInRange("WeightPlayerOneLatiao", 5, 0, 512);
        builder.comment("Weight: Player Two's Latiao / 权重：「玩家二」的辣条");
        WEIGHT_THMY_LATIAO = builder.defineInRange("WeightPlayerTwoLatiao", 5, 0, 512);
        builder.comment("Weight: Player Three's Latiao / 权重：「玩家三」的辣条");
        WEIGHT_SJKD_LATIAO = builder.defineInRange("WeightPlayerThreeLatiao", 5, 0, 512);
        builder.comment("Weight: Player Four's Latiao / 权重：「玩家四」的辣条");
        WEIGHT_PLR_LATIAO = builder.defineInRange("WeightPlayerFourLatiao", 5, 0, 512);
        builder.comment("Weight: Player Five's Latiao / 权重：「玩家五」的辣条");
        WEIGHT_GINGERMEOW_LATIAO = builder.defineInRange("WeightPlayerFiveLatiao", 5, 0, 512);
        builder.comment("Weight: Player Six's Latiao / 权重：「玩家六」的辣条");
        WEIGHT_CWQS_LATIAO = builder.defineInRange("WeightPlayerSixLatiao", 5, 0, 512);
        builder.comment("Weight: Player Seven's Latiao / 权重：「玩家七」的辣条");
        WEIGHT_XISHENXUDONG_LATIAO = builder.defineInRange("WeightPlayerSevenLatiao", 5, 0, 512);
        builder.pop();
        builder.push("Item Drop Count Settings for Latiao Bonus Bag X / 辣条福袋X 物品抽取数量设置");
        builder.comment("Count: Player One's Latiao / 数量：「玩家一」的辣条");
        // Count keys follow the weight keys in the same order, with Count in place of Weight in
        // each key.
        COUNT_CHIREN_LATIAO = builder.defineInRange("CountPlayerOneLatiao", 1, 0, 64);
        builder.comment("Count: Player Two's Latiao / 数量：「玩家二」的辣条");
        COUNT_THMY_LATIAO = builder.defineInRange("CountPlayerTwoLatiao", 1, 0, 64);
        builder.comment("Count: Player Three's Latiao / 数量：「玩家三」的辣条");
        COUNT_SJKD_LATIAO = builder.defineInRange("CountPlayerThreeLatiao", 1, 0, 64);
        builder.comment("Count: Player Four's Latiao / 数量：「玩家四」的辣条");
        COUNT_PLR_LATIAO = builder.defineInRange("CountPlayerFourLatiao", 1, 0, 64);
        builder.comment("Count: Player Five's Latiao / 数量：「玩家五」的辣条");
        COUNT_GINGERMEOW_LATIAO = builder.defineInRange("CountPlayerFiveLatiao", 1, 0, 64);
        builder.comment("Count: Player Six's Latiao / 数量：「玩家六」的辣条");
        COUNT_CWQS_LATIAO = builder.defineInRange("CountPlayerSixLatiao", 1, 0, 64);
        builder.comment("Count: Player Seven's Latiao / 数量：「玩家七」的辣条");
        COUNT_XISHENXUDONG_LATIAO = builder.defineInRange("CountPlayerSevenLatiao", 1, 0, 64);
        builder.pop();
    }



    /**
     * Each handle is null until the static block has run init, and is read through get() after
     * that.
     */
    public static ForgeConfigSpec.IntValue WEIGHT_CHIREN_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_THMY_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_SJKD_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_PLR_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_GINGERMEOW_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_CWQS_LATIAO;
    public static ForgeConfigSpec.IntValue WEIGHT_XISHENXUDONG_LATIAO;

    public static ForgeConfigSpec.IntValue COUNT_CHIREN_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_THMY_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_SJKD_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_PLR_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_GINGERMEOW_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_CWQS_LATIAO;
    public static ForgeConfigSpec.IntValue COUNT_XISHENXUDONG_LATIAO;
}

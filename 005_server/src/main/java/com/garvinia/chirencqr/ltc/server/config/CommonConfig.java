/*
 * Declares the mod's common options as a Forge config spec. A static initializer creates a
 * builder, runs init to register every option under four TOML sections, and stores the built spec
 * in SPEC. Each registration assigns a public static handle, and other code reads the setting's
 * value through these handles. Calling init again on another builder reassigns every handle to
 * that builder's values.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {

    /**
     * Built once in the static initializer and final. Keys defined on the builder after build
     * would not be part of it.
     */
    public static final ForgeConfigSpec SPEC;
    
    // 流浪商人
    public static ForgeConfigSpec.BooleanValue WANDERING_TRADER;

    // 掉落配置
    public static ForgeConfigSpec.BooleanValue WARDEN_DROP;
    public static ForgeConfigSpec.BooleanValue STRIDER_DROP;
    public static ForgeConfigSpec.BooleanValue RAVAGER_DROP;
    public static ForgeConfigSpec.BooleanValue UNDEAD_DROP;
    public static ForgeConfigSpec.BooleanValue ROOTED_DIRT_DROP;
    public static ForgeConfigSpec.DoubleValue YUMMY_SAUCE_DROP_CHANCE;
    public static ForgeConfigSpec.DoubleValue LEGENDARY_YUMMY_SAUCE_DROP_CHANCE;
    public static ForgeConfigSpec.DoubleValue BITTERHEART_DROP_CHANCE;

    // 一般设置
    public static ForgeConfigSpec.BooleanValue LATIAO_MENDING_ARMOR;
    public static ForgeConfigSpec.IntValue MIN_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_ENCHANTER_BOOK;
    public static ForgeConfigSpec.BooleanValue ENCHANTER_BOOK_LEVEL;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LATIAO_FRAME;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LEGENDARY_SAUCE;
    
    // 辣椒催生粉配置
    public static ForgeConfigSpec.DoubleValue FERTILIZER_PEPPER_GEN_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_FERTILIZER_PEPPER_GEN;
    public static ForgeConfigSpec.IntValue MAX_COUNT_FERTILIZER_PEPPER_GEN;
    
    // 节日彩蛋配置
    public static ForgeConfigSpec.BooleanValue SPRING_FESTIVAL_ENABLE;
    public static ForgeConfigSpec.BooleanValue VALENTINES_DAY_ENABLE;
    public static ForgeConfigSpec.BooleanValue FOOLS_DAY_ENABLE;
    public static ForgeConfigSpec.BooleanValue MODS_ANNIVERSARY_ENABLE;

    static {
        // init must define every key before build runs, or those keys are left out of SPEC. The
        // handle fields have no initializers, so the values assigned inside init are not reset
        // later in class initialization.
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        init(BUILDER);
        SPEC = BUILDER.build();
    }

    /**
     * Each push is closed by a pop before the next push, so every option sits one level deep. For
     * example, WanderingTraderSell lands at the path ["Common Settings / 一般设置",
     * "WanderingTraderSell"]. Renaming a section string or a key moves the option to a new path,
     * and values saved under the old name are then not read.
     */
    public static void init(ForgeConfigSpec.Builder BUILDER) {
        BUILDER.push ("Common Settings / 一般设置");
        
            BUILDER.comment("Allow the Wandering Traders to sell items from Latiao Craft 2 / 流浪商人是否会贩卖本模组的物品");
            WANDERING_TRADER = BUILDER.define("WanderingTraderSell", true);
            
            BUILDER.comment("Minimum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最小数量");
            // defineInRange bounds are inclusive: this minimum accepts 0 to 127 and the maximum
            // below accepts 1 to 128. Each key is checked on its own, so a file with Min 20 and
            // Max 10 passes both checks.
            MIN_COUNT_UNDYING_DUST = BUILDER.defineInRange("MinUndyingDustCount", 5, 0, 127);
            
            BUILDER.comment("Maximum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最大数量");
            MAX_COUNT_UNDYING_DUST = BUILDER.defineInRange("MaxUndyingDustCount", 10, 1, 128);
            
            BUILDER.comment("The count of enchanted books obtained after consuming Enchanter Latiao / 通过食用附魔师辣条可获取附魔书的数量");
            // Despite the MAX prefix on the field, this is a single count in 1 to 128 with default
            // 10. No minimum key is paired with it.
            MAX_COUNT_ENCHANTER_BOOK = BUILDER.defineInRange("EnchanterBookCount", 10, 1, 128);
            
            BUILDER.comment("Are the enchanted books obtained from consuming Enchanter Latiao always at its maximum level / 通过食用附魔师辣条获取的附魔书是否为最大等级");
            BUILDER.comment("true: fixed maximum level | false: random level / true：固定最大等级 | false：随机等级");
            ENCHANTER_BOOK_LEVEL = BUILDER.define("EnchanterBookLevel", true);
            
            BUILDER.comment("The count of Latiao Frames obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取辣条框架的数量");
            MAX_COUNT_LATIAO_FRAME = BUILDER.defineInRange("LatiaoFrameCount", 16, 1, 128);
            
            BUILDER.comment("The count of Legendary Yummy Sauce obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取传世美味酱的数量");
            MAX_COUNT_LEGENDARY_SAUCE = BUILDER.defineInRange("LegendaryYummySauceCount", 16, 1, 128);
            
            BUILDER.comment("Does Latiao Mending work on items in armor slots? / “辣条修补”是否对护甲槽的物品生效");
            LATIAO_MENDING_ARMOR = BUILDER.define("LatiaoMendingArmor", false);
            
        BUILDER.pop();
        
        BUILDER.push ("Drops Settings / 掉落物配置");
            
            BUILDER.comment("Allow the Warden to drop items from Latiao Craft 2 / 监守者是否会掉落本模组的物品");
            WARDEN_DROP = BUILDER.define("WardenDrop", true);
            
            BUILDER.comment("Allow the Strider to drop items from Latiao Craft 2 / 炽足兽是否会掉落本模组的物品");
            STRIDER_DROP = BUILDER.define("StriderDrop", true);
            
            BUILDER.comment("Allow the Ravager to drop items from Latiao Craft 2 / 劫掠兽是否会掉落本模组的物品");
            RAVAGER_DROP = BUILDER.define("RavagerDrop", true);
            
            BUILDER.comment("Allow the Undead mob to drop items from Latiao Craft 2 / 亡灵生物是否会掉落本模组的物品");
            UNDEAD_DROP = BUILDER.define("UndeadDrop", true);
            
            BUILDER.comment("The Yummy Sauce Drop Chance / 美味酱的掉落概率");
            // Drop chances accept 0.01 to 1 inclusive, so a chance can be lowered but not set to 0
            // through this key. The defaults are 0.2 here, and 0.05 and 0.1 for the two chances
            // below.
            YUMMY_SAUCE_DROP_CHANCE = BUILDER.defineInRange("YummySauceDropChance", 0.2, 0.01, 1);
            
            BUILDER.comment("The Legendary Yummy Sauce Drop Chance / 传世美味酱的掉落概率");
            LEGENDARY_YUMMY_SAUCE_DROP_CHANCE = BUILDER.defineInRange("LegendaryYummySauceDropChance", 0.05, 0.01, 1);
            
            BUILDER.comment("Allow the Rooted Dirt to drop items from Latiao Craft 2 / 缠根泥土是否会掉落本模组的物品");
            ROOTED_DIRT_DROP = BUILDER.define("RootedDirtDrop", true);
            
            BUILDER.comment("The Bitterheart Root Drop Chance / 苦心根的掉落概率");
            BITTERHEART_DROP_CHANCE = BUILDER.defineInRange("BitterheartDropChance", 0.1, 0.01, 1);
            
        BUILDER.pop();
        
        BUILDER.push ("Pepper Fertilizer / 辣椒催生粉");
            
            BUILDER.comment("Minimum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最小数量");
            // The pepper count pair uses 0 to 24 for the minimum and 1 to 25 for the maximum. As
            // with the dust counts, the spec does not compare the two keys.
            MIN_COUNT_FERTILIZER_PEPPER_GEN = BUILDER.defineInRange("MinWildPepperCountFertilizer", 5, 0, 24);
            
            BUILDER.comment("Maximum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最大数量");
            MAX_COUNT_FERTILIZER_PEPPER_GEN = BUILDER.defineInRange("MaxWildPepperCountFertilizer", 8, 1, 25);
            
            BUILDER.comment("Wild Pepper Generation Bias with Pepper Fertilizer / 野生辣椒生成概率因子");
            BUILDER.comment("The higher this value is, the closer the number of peppers generated with fertilizer will be to the maximum / 此值越大，则使用辣椒催生粉生成的野生辣椒数量越接近最大值。");
            // Bounded 0.01 to 1 like the drop chances, with default 0.25, so the bias can never be
            // set to 0.
            FERTILIZER_PEPPER_GEN_CHANCE = BUILDER.defineInRange("WildPepperGenChanceFertilizer", 0.25, 0.01, 1);
            
        BUILDER.pop();
        
        BUILDER.push ("Festival Content Settings / 节日彩蛋设置");
        
            // The festival switches are plain booleans with no range, and all four default to
            // true.
            BUILDER.comment("Enable Spring Festival Surprises / 是否开启春节彩蛋");
            SPRING_FESTIVAL_ENABLE = BUILDER.define("SpringFestivalEnable", true);
            
            BUILDER.comment("Enable Valentine's Day Surprises / 是否开启情人节彩蛋");
            VALENTINES_DAY_ENABLE = BUILDER.define("ValentinesDayEnable", true);
            
            BUILDER.comment("Enable Fool's Day Surprises / 是否开启愚人节彩蛋");
            FOOLS_DAY_ENABLE = BUILDER.define("FoolsDayEnable", true);
            
            BUILDER.comment("Enable Mod's Anniversary Surprises / 是否开启模组周年庆彩蛋");
            MODS_ANNIVERSARY_ENABLE = BUILDER.define("ModsAnniversaryEnable", true);
            
        BUILDER.pop();
    }
}

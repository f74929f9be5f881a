/*
 * Declares the mod's common settings as Forge config entries and builds them into one spec when
 * the class first loads. The static block passes a new builder to init. init defines each entry
 * inside three sections (general settings, drops and pepper fertilizer) and stores each returned
 * handle in a public static field. SPEC is built only after init returns. The fields hold handles
 * rather than values, so readers see whatever the loaded config holds, kept within the bounds set
 * here.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    /**
     * Set once in the static block, and covers every entry init defines.
     */
    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // init has to run before build(), which makes SPEC from the entries defined so far. The
        // handle fields are declared below this block without initializers; giving them one, such
        // as = null, would run after this block in textual order and erase the handles init
        // stored.
        init(builder);
        SPEC = builder.build();
    }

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

    // 辣条修补
    public static ForgeConfigSpec.BooleanValue LATIAO_MENDING_ARMOR;

    // 不死辣条
    public static ForgeConfigSpec.IntValue MIN_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_UNDYING_DUST;

    // 附魔师辣条
    public static ForgeConfigSpec.IntValue MAX_COUNT_ENCHANTER_BOOK;
    public static ForgeConfigSpec.BooleanValue ENCHANTER_BOOK_LEVEL;

    // 衍变辣条
    public static ForgeConfigSpec.IntValue MAX_COUNT_LATIAO_FRAME;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LEGENDARY_SAUCE;

    // 辣椒催生
    public static ForgeConfigSpec.DoubleValue FERTILIZER_PEPPER_GEN_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_FERTILIZER_PEPPER_GEN;
    public static ForgeConfigSpec.IntValue MAX_COUNT_FERTILIZER_PEPPER_GEN;

    /**
     * Each comment call sits directly before the define it describes, because the builder attaches
     * pending comment text to the next entry defined. Every push is matched by a pop before the
     * next push, which keeps the three sections side by side at the top level.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // push splits its argument on dots; this bilingual name has none, so it forms a single
        // section.
        builder.push("Common Settings / 一般设置");

        builder.comment("Allow the Wandering Traders to sell items from Latiao Craft 2 / 流浪商人是否会贩卖本模组的物品");
        WANDERING_TRADER = builder.define("WanderingTraderSell", true);

        builder.comment("Minimum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最小数量");
        // This range and the 1 to 128 range of the maximum entry below are checked separately;
        // nothing here requires the minimum to stay at or below the maximum.
        MIN_COUNT_UNDYING_DUST = builder.defineInRange("MinUndyingDustCount", 5, 0, 127);
        builder.comment("Maximum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最大数量");
        MAX_COUNT_UNDYING_DUST = builder.defineInRange("MaxUndyingDustCount", 10, 1, 128);

        builder.comment("The count of enchanted books obtained after consuming Enchanter Latiao / 通过食用附魔师辣条可获取附魔书的数量");
        MAX_COUNT_ENCHANTER_BOOK = builder.defineInRange("EnchanterBookCount", 10, 1, 128);
        builder.comment("Are the enchanted books obtained from consuming Enchanter Latiao always at its maximum level / 通过食用附魔师辣条获取的附魔书是否为最大等级");
        builder.comment("true: fixed maximum level | false: random level / true：固定最大等级 | false：随机等级");
        ENCHANTER_BOOK_LEVEL = builder.define("EnchanterBookLevel", true);

        builder.comment("The count of Latiao Frames obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取辣条框架的数量");
        MAX_COUNT_LATIAO_FRAME = builder.defineInRange("LatiaoFrameCount", 16, 1, 128);
        builder.comment("The count of Legendary Yummy Sauce obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取传世美味酱的数量");
        MAX_COUNT_LEGENDARY_SAUCE = builder.defineInRange("LegendaryYummySauceCount", 16, 1, 128);

        builder.comment("Does Latiao Mending work on items in armor slots? / “辣条修补”是否对护甲槽的物品生效");
        // Defaults to false, unlike the other switches in this section.
        LATIAO_MENDING_ARMOR = builder.define("LatiaoMendingArmor", false);

        builder.pop();

        builder.push("Drops Settings / 掉落物配置");

        builder.comment("Allow the Warden to drop items from Latiao Craft 2 / 监守者是否会掉落本模组的物品");
        WARDEN_DROP = builder.define("WardenDrop", true);
        builder.comment("Allow the Strider to drop items from Latiao Craft 2 / 炽足兽是否会掉落本模组的物品");
        STRIDER_DROP = builder.define("StriderDrop", true);
        builder.comment("Allow the Ravager to drop items from Latiao Craft 2 / 劫掠兽是否会掉落本模组的物品");
        RAVAGER_DROP = builder.define("RavagerDrop", true);
        builder.comment("Allow the Undead mob to drop items from Latiao Craft 2 / 亡灵生物是否会掉落本模组的物品");
        UNDEAD_DROP = builder.define("UndeadDrop", true);

        builder.comment("The Yummy Sauce Drop Chance / 美味酱的掉落概率");
        // The lower bound of 0.01 means this chance cannot be configured as zero; the same bounds
        // apply to the other two chances in this section.
        YUMMY_SAUCE_DROP_CHANCE = builder.defineInRange("YummySauceDropChance", 0.2, 0.01, 1.0);
        builder.comment("The Legendary Yummy Sauce Drop Chance / 传世美味酱的掉落概率");
        LEGENDARY_YUMMY_SAUCE_DROP_CHANCE = builder.defineInRange("LegendaryYummySauceDropChance", 0.05, 0.01, 1.0);

        builder.comment("Allow the Rooted Dirt to drop items from Latiao Craft 2 / 缠根泥土是否会掉落本模组的物品");
        ROOTED_DIRT_DROP = builder.define("RootedDirtDrop", true);

        builder.comment("The Bitterheart Root Drop Chance / 苦心根的掉落概率");
        BITTERHEART_DROP_CHANCE = builder.defineInRange("BitterheartDropChance", 0.1, 0.01, 1.0);

        builder.pop();

        builder.push("Pepper Fertilizer / 辣椒催生粉");

        builder.comment("Minimum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最小数量");
        // Same pattern as the undying dust counts: 0 to 24 for the minimum and 1 to 25 for the
        // maximum, each checked on its own.
        MIN_COUNT_FERTILIZER_PEPPER_GEN = builder.defineInRange("MinWildPepperCountFertilizer", 5, 0, 24);
        builder.comment("Maximum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最大数量");
        MAX_COUNT_FERTILIZER_PEPPER_GEN = builder.defineInRange("MaxWildPepperCountFertilizer", 8, 1, 25);

        builder.comment("Wild Pepper Generation Bias with Pepper Fertilizer / 野生辣椒生成概率因子");
        builder.comment("The higher this value is, the closer the number of peppers generated with fertilizer will be to the maximum / 此值越大，则使用辣椒催生粉生成的野生辣椒数量越接近最大值。");
        FERTILIZER_PEPPER_GEN_CHANCE = builder.defineInRange("WildPepperGenChanceFertilizer", 0.25, 0.01, 1.0);
    }
}

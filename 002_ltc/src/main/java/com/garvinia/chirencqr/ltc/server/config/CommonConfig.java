/*
 * Declares the mod's common-side settings as one Forge config spec with three sections: general
 * item behaviour, mob drops, and pepper fertilizer. Loading the class runs the static block, which
 * passes a fresh builder to init. Init assigns each public handle as it defines that entry, and
 * the builder is then sealed into SPEC. Other code reads the settings through these static
 * handles.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    /**
     * Built once in the static block, after every entry has been defined. It is final, while the
     * handles below are not, because init assigns them.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Handles stay null until init has run. The static block runs on first use of the class, so
     * they are set before outside code can read them.
     */
    public static ForgeConfigSpec.BooleanValue WANDERING_TRADER;
    public static ForgeConfigSpec.BooleanValue EVIL_SWOLD_SKILL;
    public static ForgeConfigSpec.BooleanValue WARDEN_DROP;
    public static ForgeConfigSpec.BooleanValue STRIDER_DROP;
    public static ForgeConfigSpec.BooleanValue RAVAGER_DROP;
    public static ForgeConfigSpec.BooleanValue UNDEAD_DROP;
    public static ForgeConfigSpec.BooleanValue LATIAO_MENDING_ARMOR;
    /**
     * Each min/max pair is two separate entries with overlapping ranges (0 to 127 and 1 to 128).
     * The spec alone does not keep the minimum at or below the maximum, so a file with min 100 and
     * max 10 passes both checks.
     */
    public static ForgeConfigSpec.IntValue MIN_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_ENCHANTER_BOOK;
    public static ForgeConfigSpec.BooleanValue ENCHANTER_BOOK_LEVEL;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LATIAO_FRAME;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LEGENDARY_SAUCE;
    /**
     * Declared before its two counts, but init defines it after them, so it comes last in its
     * section.
     */
    public static ForgeConfigSpec.DoubleValue FERTILIZER_PEPPER_GEN_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_FERTILIZER_PEPPER_GEN;
    public static ForgeConfigSpec.IntValue MAX_COUNT_FERTILIZER_PEPPER_GEN;

    static {
        // The builder is local, so SPEC holds only the entries init adds. Calling init again with
        // another builder would rebind every handle to that builder's entries.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Each comment call describes the entry defined right after it. Each push opens a named
     * section that the matching pop closes before the next push; without the pop, later keys would
     * nest inside the open section and their paths would change.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        builder.push("Common / 一般设置");

        builder.comment("Allow the Wandering Traders to sell items from Latiao Craft 2 / 流浪商人是否会贩卖本模组的物品");
        WANDERING_TRADER = builder.define("WanderingTraderSell", true);

        builder.comment("The Evil Sword can use skill / 衰恶之剑是否可以使用技能");
        EVIL_SWOLD_SKILL = builder.define("EvilSwordSkill", true);

        builder.comment("Minimum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最小数量");
        // The default of 5 lies within the bounds 0 to 127, and a stored value outside those
        // bounds fails the spec's check.
        MIN_COUNT_UNDYING_DUST = builder.defineInRange("MinUndyingDustCount", 5, 0, 127);

        builder.comment("Maximum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最大数量");
        MAX_COUNT_UNDYING_DUST = builder.defineInRange("MaxUndyingDustCount", 10, 1, 128);

        builder.comment("The count of enchanted books obtained after consuming Enchanter Latiao / 通过食用附魔师辣条可获取附魔书的数量");
        MAX_COUNT_ENCHANTER_BOOK = builder.defineInRange("EnchanterBookCount", 10, 1, 128);

        builder.comment("Are the enchanted books obtained from consuming Enchanter Latiao always at its maximum level / 通过食用附魔师辣条获取的附魔书是否为最大等级");
        builder.comment("true: fixed maximum level | false: random level / true：固定最大等级 | false：随机等级");
        ENCHANTER_BOOK_LEVEL= builder.define("EnchanterBookLevel", true);

        builder.comment("The count of Latiao Frames obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取辣条框架的数量");
        MAX_COUNT_LATIAO_FRAME = builder.defineInRange("LatiaoFrameCount", 16, 1, 128);

        builder.comment("The count of Legendary Yummy Sauce obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取传世美味酱的数量");
        MAX_COUNT_LEGENDARY_SAUCE = builder.defineInRange("LegendaryYummySauceCount", 16, 1, 128);

        builder.comment("Does Latiao Mending work on items in armor slots? / “辣条修补”是否对护甲槽的物品生效");
        // Off by default, unlike the other three switches in this section.
        LATIAO_MENDING_ARMOR = builder.define("LatiaoMendingArmor", false);
        // Closes the Common section; without this, the Mob Drop keys would sit under it.
        builder.pop();

        builder.push("Mob Drop / 生物掉落");
        builder.comment("Allow the Warden to drop items from Latiao Craft 2 / 监守者是否会掉落本模组的物品");
        WARDEN_DROP = builder.define("WardenDrop", true);

        builder.comment("Allow the Strider to drop items from Latiao Craft 2 / 炽足兽是否会掉落本模组的物品");
        STRIDER_DROP = builder.define("StriderDrop", true);

        builder.comment("Allow the Ravager to drop items from Latiao Craft 2 / 劫掠兽是否会掉落本模组的物品");
        RAVAGER_DROP = builder.define("RavagerDrop", true);

        builder.comment("Allow the Undead mob to drop items from Latiao Craft 2 / 亡灵生物是否会掉落本模组的物品");
        UNDEAD_DROP = builder.define("UndeadDrop", true);
        builder.pop();

        builder.push("Pepper Fertilizer / 辣椒催生粉");
        builder.comment("Minimum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最小数量");
        // The minimum's ceiling of 24 is one below the maximum's ceiling of 25, the same pattern
        // as the other min/max pairs.
        MIN_COUNT_FERTILIZER_PEPPER_GEN = builder.defineInRange("MinWildPepperCountFertilizer", 5, 0, 24);

        builder.comment("Maximum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最大数量");
        MAX_COUNT_FERTILIZER_PEPPER_GEN = builder.defineInRange("MaxWildPepperCountFertilizer", 8, 1, 25);

        builder.comment("Wild Pepper Generation Bias with Pepper Fertilizer / 野生辣椒生成概率因子");
        builder.comment("The higher this value is, the closer the number of peppers generated with fertilizer will be to the maximum / 此值越大，则使用辣椒催生粉生成的野生辣椒数量越接近最大值。");
        // The range excludes 0 and 1, so the stored bias always lies strictly between them; the
        // default is 0.25.
        FERTILIZER_PEPPER_GEN_CHANCE = builder.defineInRange("WildPepperGenChanceFetilizer", 0.25, 0.01, 0.99);
        builder.pop();
    }
}

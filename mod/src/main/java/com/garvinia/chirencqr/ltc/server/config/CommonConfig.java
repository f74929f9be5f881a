/*
 * Declares the mod's common configuration as one ForgeConfigSpec. A static initializer hands a
 * fresh builder to init, which defines each option, stores the returned handle in a public static
 * field, and then builds SPEC from that same builder. Options are grouped into five named sections
 * by push and pop pairs. Each option's comment call sits directly before its define, so the text
 * attaches to that entry in the file.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {
    /**
     * Built once in the static block after init has assigned the handles. The handles come from
     * the same builder, so loading a file into SPEC is what gives them their values.
     */
    public static final ForgeConfigSpec SPEC;

    // Common Settings / 一般设置
    public static ForgeConfigSpec.BooleanValue WANDERING_TRADER;
    /**
     * The min and max undying dust ranges are checked separately: min accepts 0 to 127 and max
     * accepts 1 to 128. The defaults 5 and 10 fit, and max can never be 0 while min can.
     */
    public static ForgeConfigSpec.IntValue MIN_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_ENCHANTER_BOOK;
    public static ForgeConfigSpec.BooleanValue ENCHANTER_BOOK_LEVEL;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LATIAO_FRAME;
    public static ForgeConfigSpec.IntValue MAX_COUNT_LEGENDARY_SAUCE;
    /**
     * The mushroom creme pair uses the same separate ranges as the undying dust pair, with
     * defaults 10 and 20.
     */
    public static ForgeConfigSpec.IntValue MIN_COUNT_MUSHROOM_CREME;
    public static ForgeConfigSpec.IntValue MAX_COUNT_MUSHROOM_CREME;
    public static ForgeConfigSpec.BooleanValue LATIAO_MENDING_ARMOR;

    // Drops Settings / 掉落物设置
    public static ForgeConfigSpec.BooleanValue WARDEN_DROP;
    public static ForgeConfigSpec.BooleanValue STRIDER_DROP;
    public static ForgeConfigSpec.BooleanValue RAVAGER_DROP;
    public static ForgeConfigSpec.BooleanValue UNDEAD_DROP;
    public static ForgeConfigSpec.BooleanValue ROOTED_DIRT_DROP;
    /**
     * Drop chances are fractions, each limited to 0.01 to 1.0 by defineInRange, so a chance can be
     * lowered to one percent but never to zero.
     */
    public static ForgeConfigSpec.DoubleValue YUMMY_SAUCE_DROP_CHANCE;
    public static ForgeConfigSpec.DoubleValue LEGENDARY_YUMMY_SAUCE_DROP_CHANCE;
    public static ForgeConfigSpec.DoubleValue BITTERHEART_DROP_CHANCE;

    // Pepper Fertilizer / 辣椒催生粉
    public static ForgeConfigSpec.IntValue MIN_COUNT_FERTILIZER_PEPPER_GEN;
    /**
     * The fertilizer min accepts 0 to 24 and the max accepts 1 to 25, with defaults 5 and 8.
     */
    public static ForgeConfigSpec.IntValue MAX_COUNT_FERTILIZER_PEPPER_GEN;
    public static ForgeConfigSpec.DoubleValue FERTILIZER_PEPPER_GEN_CHANCE;

    // Underground Oil / 地沟油
    public static ForgeConfigSpec.BooleanValue EFFECT_UNDERGROUND_OIL;

    // Festival Content Settings / 节日彩蛋设置
    public static ForgeConfigSpec.BooleanValue SPRING_FESTIVAL_ENABLE;
    public static ForgeConfigSpec.BooleanValue VALENTINES_DAY_ENABLE;
    public static ForgeConfigSpec.BooleanValue FOOLS_DAY_ENABLE;
    public static ForgeConfigSpec.BooleanValue MODS_ANNIVERSARY_ENABLE;

    static {
        // The builder is created here rather than inside init so that the builder which collected
        // the definitions is the one built into SPEC. init must run before build; otherwise the
        // handle fields stay null and SPEC has no entries.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Each push opens a section named by its exact string, and the matching pop closes it; a
     * missing pop would nest the following options inside the previous section. Key and section
     * strings form the paths in the config file, so renaming one makes Forge treat the stored
     * value as absent and write the default.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // Common Settings / 一般设置
        builder.push("Common Settings / 一般设置");

        builder.comment("Allow the Wandering Traders to sell items from Latiao Craft 2 / 流浪商人是否会贩卖本模组的物品");
        WANDERING_TRADER = builder.define("WanderingTraderSell", true);

        builder.comment("Minimum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最小数量");
        // defineInRange takes the default, minimum and maximum in that order. A stored value
        // outside the bounds is replaced by the default when Forge corrects the file on load.
        MIN_COUNT_UNDYING_DUST = builder.defineInRange("MinUndyingDustCount",
                5, 0, 127);

        builder.comment("Maximum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最大数量");
        MAX_COUNT_UNDYING_DUST = builder.defineInRange("MaxUndyingDustCount",
                10, 1, 128);

        builder.comment("The count of enchanted books obtained after consuming Enchanter Latiao / 通过食用附魔师辣条可获取附魔书的数量");
        MAX_COUNT_ENCHANTER_BOOK = builder.defineInRange("EnchanterBookCount",
                10, 1, 128);

        builder.comment("Are the enchanted books obtained from consuming Enchanter Latiao always at its maximum level / 通过食用附魔师辣条获取的附魔书是否为最大等级");
        builder.comment("true: fixed maximum level | false: random level / true：固定最大等级 | false：随机等级");
        ENCHANTER_BOOK_LEVEL = builder.define("EnchanterBookLevel", true);

        // The frame count and the legendary sauce count share the range 1 to 128 with default 16,
        // so neither can be set to zero.
        builder.comment("The count of Latiao Frames obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取辣条框架的数量");
        MAX_COUNT_LATIAO_FRAME = builder.defineInRange("LatiaoFrameCount",
                16, 1, 128);

        builder.comment("The count of Legendary Yummy Sauce obtained after consuming Duplishape Latiao / 通过食用衍变辣条可获取传世美味酱的数量");
        MAX_COUNT_LEGENDARY_SAUCE = builder.defineInRange("LegendaryYummySauceCount",
                16, 1, 128);

        builder.comment("Minimum Mushroom Crème count obtained after consuming Creamy Mushroom Latiao / 通过食用奶油蘑菇辣条获取鲜菇凝乳膏的最小数量");
        MIN_COUNT_MUSHROOM_CREME = builder.defineInRange("MinMushroomCremeCount",
                10, 0, 127);

        builder.comment("Maximum Mushroom Crème count obtained after consuming Creamy Mushroom Latiao / 通过食用奶油蘑菇辣条获取鲜菇凝乳膏的最大数量");
        MAX_COUNT_MUSHROOM_CREME = builder.defineInRange("MaxMushroomCremeCount",
                20, 1, 128);

        builder.comment("Does Latiao Mending work on items in armor slots? / “辣条修补”是否对护甲槽的物品生效");
        // This is the only option in the first section that defaults to false.
        LATIAO_MENDING_ARMOR = builder.define("LatiaoMendingArmor", false);

        builder.pop();

        // Drops Settings / 掉落物设置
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
        YUMMY_SAUCE_DROP_CHANCE = builder.defineInRange("YummySauceDropChance",
                0.2D, 0.01D, 1.0D);

        builder.comment("The Legendary Yummy Sauce Drop Chance / 传世美味酱的掉落概率");
        LEGENDARY_YUMMY_SAUCE_DROP_CHANCE = builder.defineInRange("LegendaryYummySauceDropChance",
                0.05D, 0.01D, 1.0D);

        builder.comment("Allow the Rooted Dirt to drop items from Latiao Craft 2 / 缠根泥土是否会掉落本模组的物品");
        ROOTED_DIRT_DROP = builder.define("RootedDirtDrop", true);

        builder.comment("The Bitterheart Root Drop Chance / 苦心根的掉落概率");
        // The default 0.10 is 10 percent, and this chance also cannot be set below 0.01.
        BITTERHEART_DROP_CHANCE = builder.defineInRange("BitterheartDropChance",
                0.10D, 0.01D, 1.0D);

        builder.pop();

        // Pepper Fertilizer / 辣椒催生粉
        builder.push("Pepper Fertilizer / 辣椒催生粉");

        builder.comment("Minimum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最小数量");
        MIN_COUNT_FERTILIZER_PEPPER_GEN = builder.defineInRange("MinWildPepperCountFertilizer",
                5, 0, 24);

        builder.comment("Maximum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最大数量");
        MAX_COUNT_FERTILIZER_PEPPER_GEN = builder.defineInRange("MaxWildPepperCountFertilizer",
                8, 1, 25);

        builder.comment("Wild Pepper Generation Bias with Pepper Fertilizer / 野生辣椒生成概率因子");
        builder.comment("The higher this value is, the closer the number of peppers generated with fertilizer will be to the maximum / 此值越大，则使用辣椒催生粉生成的野生辣椒数量越接近最大值。");
        FERTILIZER_PEPPER_GEN_CHANCE = builder.defineInRange("WildPepperGenChanceFertilizer",
                0.25D, 0.01D, 1.0D);

        builder.pop();

        // Underground Oil / 地沟油
        builder.push("Underground Oil / 地沟油");

        builder.comment("Does the Underground Oil apply the Nausea effect to entities that fall into it/ 地沟油是否会向陷入的生物施加反胃效果");
        // This section holds a single boolean, but it still needs its own push and pop pair to
        // keep the key out of the neighbouring sections.
        EFFECT_UNDERGROUND_OIL = builder.define("EffectUndergroundOil", true);

        builder.pop();

        // Festival Content Settings / 节日彩蛋设置
        builder.push("Festival Content Settings / 节日彩蛋设置");

        builder.comment("Enable Spring Festival Surprises / 是否开启春节彩蛋");
        // All four festival toggles default to true, so each one is on unless a player sets it to
        // false in the file.
        SPRING_FESTIVAL_ENABLE = builder.define("SpringFestivalEnable", true);

        builder.comment("Enable Valentine's Day Surprises / 是否开启情人节彩蛋");
        VALENTINES_DAY_ENABLE = builder.define("ValentinesDayEnable", true);

        builder.comment("Enable Fool's Day Surprises / 是否开启愚人节彩蛋");
        FOOLS_DAY_ENABLE = builder.define("FoolsDayEnable", true);

        builder.comment("Enable Mod's Anniversary Surprises / 是否开启模组周年庆彩蛋");
        MODS_ANNIVERSARY_ENABLE = builder.define("ModsAnniversaryEnable", true);

        // The final pop leaves the builder at the top level before build runs in the static block.
        builder.pop();
    }
}

/*
 * Holds the general Forge config spec: on/off switches for trader sales, a sword skill and two mob
 * drops, plus counts and a bias value for item rewards and pepper fertilizer. init writes three
 * sections, each opened with push and closed with pop. The static block builds SPEC from init, so
 * all fields are set once the class loads.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class CommonConfig {

    public static final ForgeConfigSpec SPEC;

    public static ForgeConfigSpec.BooleanValue WANDERING_TRADER;
    public static ForgeConfigSpec.BooleanValue EVIL_SWOLD_SKILL;
    public static ForgeConfigSpec.BooleanValue WARDEN_DROP;
    public static ForgeConfigSpec.BooleanValue STRIDER_DROP;
    public static ForgeConfigSpec.IntValue MIN_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_UNDYING_DUST;
    public static ForgeConfigSpec.IntValue MAX_COUNT_ENCHANTER_BOOK;

    public static ForgeConfigSpec.DoubleValue FERTILIZER_PEPPER_GEN_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_FERTILIZER_PEPPER_GEN;
    public static ForgeConfigSpec.IntValue MAX_COUNT_FERTILIZER_PEPPER_GEN;

    static {
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        init(BUILDER);
        SPEC = BUILDER.build();
    }

    /**
     * Each push below is paired with a pop before the next push, so the three sections sit side by
     * side instead of nesting inside one another.
     */
    public static void init(ForgeConfigSpec.Builder BUILDER) {
        BUILDER.push("Common / 一般设置");

        BUILDER.comment("Allow the Wandering Traders to sell items from Latiao Craft 2 / 流浪商人是否会贩卖本模组的物品");
        WANDERING_TRADER = BUILDER.define("WanderingTraderSell",true);

        BUILDER.comment("The Evil Sword can use skill / 衰恶之剑是否可以使用技能");
        EVIL_SWOLD_SKILL = BUILDER.define("EvilSwordSkill",true);

        BUILDER.comment("Minimum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最小数量");
        // The two ranges are set independently: the minimum may be 0 to 127 and the maximum 1 to
        // 128, with defaults of 5 and 10.
        MIN_COUNT_UNDYING_DUST = BUILDER.defineInRange("MinUndyingDustCount",5,0,127);

        BUILDER.comment("Maximum Undying Dust count obtained after consuming Undying Latiao / 通过食用不死辣条获取不死粉尘的最大数量");
        MAX_COUNT_UNDYING_DUST = BUILDER.defineInRange("MaxUndyingDustCount",10,1,128);

        BUILDER.comment("The count of enchanted books obtained after consuming Enchanter Latiao / 通过食用附魔师辣条可获取附魔书的数量");
        // Read as the one book count the comment describes, from 1 to 128 with a default of 10.
        MAX_COUNT_ENCHANTER_BOOK = BUILDER.defineInRange("EnchanterBookCount",10,1,128);

        BUILDER.pop();

        BUILDER.push("Mob Drop / 生物掉落");

        BUILDER.comment("Allow the Warden to drop items from Latiao Craft 2 / 监守者是否会掉落本模组的物品");
        WARDEN_DROP = BUILDER.define("WardenDrop",true);

        BUILDER.comment("Allow the Strider Traders to drop items from Latiao Craft 2 / 炽足兽是否会掉落本模组的物品");
        STRIDER_DROP = BUILDER.define("StriderDrop",true);

        BUILDER.pop();

        BUILDER.push("Pepper Fertilizer / 辣椒催生粉");

        BUILDER.comment("Minimum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最小数量");
        // Pepper counts use the same split ranges: the minimum runs from 0 to 24 with a default of
        // 5, and the maximum from 1 to 25 with a default of 8.
        MIN_COUNT_FERTILIZER_PEPPER_GEN = BUILDER.defineInRange("MinWildPepperCountFertilizer",5,0,24);

        BUILDER.comment("Maximum wild pepper count when using Pepper Fertilizer / 使用辣椒催生粉生成的野生辣椒最大数量");
        MAX_COUNT_FERTILIZER_PEPPER_GEN = BUILDER.defineInRange("MaxWildPepperCountFertilizer",8,1,25);

        BUILDER.comment("Wild Pepper Generation Bias with Pepper Fertilizer / 野生辣椒生成概率因子");
        BUILDER.comment("The higher this value is, the closer the number of peppers generated with fertilizer will be to the maximum / 此值越大，则使用辣椒催生粉生成的野生辣椒数量越接近最大值。");
        // A double kept between 0.01 and 0.99 with a default of 0.25; unlike the other entries it
        // is a fraction rather than a count.
        FERTILIZER_PEPPER_GEN_CHANCE = BUILDER.defineInRange("WildPepperGenChanceFetilizer", 0.25d, 0.01d, 0.99d);

        BUILDER.pop();

    }
}

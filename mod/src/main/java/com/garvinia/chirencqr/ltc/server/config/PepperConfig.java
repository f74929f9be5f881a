/*
 * Declares the server-side pepper settings as one Forge config spec. The static initializer runs
 * init on a new builder and then builds SPEC, so every value handle below is assigned before SPEC
 * exists. Entries are grouped into one section per pepper kind; each section is opened by push and
 * closed by pop, and each entry gets a bilingual comment just before its define call. Other code
 * reads the current settings through the public static handles.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * 辣椒配置
 */
public class PepperConfig {
    /**
     * Built once when the class loads, and holds the layout and defaults of every entry that init
     * defines.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Toggles for whether the crop and wild forms of each pepper affect nearby entities; all of
     * them default to true, and the Wither section has only the wild toggle.
     */
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_FROST;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_FROST;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_SAHARA;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_SAHARA;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_JOLOKIA;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_JOLOKIA;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_BLOODY;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_BLOODY;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_COMPLAINED;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_COMPLAINED;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_WITHER;
    /**
     * Shift-key requirements for getting Jalapeno by igniting the planted and the wild Red Pepper;
     * both default to false.
     */
    public static ForgeConfigSpec.BooleanValue HARVEST_JALAPENO_WITH_SHIFT_KEY;
    public static ForgeConfigSpec.BooleanValue HARVEST_JALAPENO_WITH_SHIFT_KEY_WILD;
    /**
     * A fraction from 0.01 to 1.0, so the default 0.6 is a 60% chance for the planted Red Pepper.
     */
    public static ForgeConfigSpec.DoubleValue JALAPENO_OBTAINED_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_JALAPENO_OBTAINED;
    public static ForgeConfigSpec.IntValue MAX_COUNT_JALAPENO_OBTAINED;
    public static ForgeConfigSpec.DoubleValue JALAPENO_OBTAINED_CHANCE_WILD;
    public static ForgeConfigSpec.IntValue COUNT_JALAPENO_OBTAINED_WILD;
    public static ForgeConfigSpec.BooleanValue ENABLE_GUNPOWDER_DISPENSER_BEHAVIOR;

    static {
        // Runs during class initialization, so the first access to any field here builds the spec;
        // init must finish before build so that SPEC holds every entry.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Each call reassigns these static handles to the values of the given builder, so calling it
     * again with another builder would point them away from the values in SPEC.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        // Every push must be matched by a pop after its entries, or later sections would nest
        // inside this one.
        builder.push("Frost Pepper / 霜寒椒");
        // A comment call attaches to the entry defined right after it, so each one must stay
        // directly above its define.
        builder.comment("Does the Frost Pepper crop freeze nearby entities / 霜寒椒植株是否会冰冻附近生物");
        EFFECT_CROP_PEPPER_FROST = builder.define("EffectCropPepperFrost", true);
        builder.comment("Does the Wild Frost Pepper freeze nearby entities / 野生霜寒椒是否会冰冻附近生物");
        EFFECT_WILD_PEPPER_FROST = builder.define("EffectWildPepperFrost", true);
        builder.pop();

        builder.push("Great Sahara / 大漠椒");
        builder.comment("Does the Great Sahara crop apply the Hot effect to nearby entities / 大漠椒植株是否会向附近生物施加火辣效果");
        EFFECT_CROP_PEPPER_SAHARA = builder.define("EffectCropPepperSahara", true);
        builder.comment("Does the Wild Great Sahara apply the Hot effect to nearby entities / 野生大漠椒是否会向附近生物施加火辣效果");
        EFFECT_WILD_PEPPER_SAHARA = builder.define("EffectWildPepperSahara", true);
        builder.pop();

        builder.push("Naga Jolokia / 魔鬼椒");
        builder.comment("Does the Naga Jolokia crop apply the Hot effect to nearby entities / 魔鬼椒植株是否会向附近生物施加火辣效果");
        EFFECT_CROP_PEPPER_JOLOKIA = builder.define("EffectCropPepperJolokia", true);
        builder.comment("Does the Wild Naga Jolokia apply the Hot effect to nearby entities / 野生魔鬼椒是否会向附近生物施加火辣效果");
        EFFECT_WILD_PEPPER_JOLOKIA = builder.define("EffectWildPepperJolokia", true);
        builder.pop();

        builder.push("Bloody Pepper / 血魔椒");
        builder.comment("Does the Bloody Pepper crop apply the Hot effect to nearby entities / 血魔椒植株是否会向附近生物施加火辣效果");
        EFFECT_CROP_PEPPER_BLOODY = builder.define("EffectCropPepperBloody", true);
        builder.comment("Does the Wild Bloody Pepper apply the Hot effect to nearby entities / 野生血魔椒是否会向附近生物施加火辣效果");
        EFFECT_WILD_PEPPER_BLOODY = builder.define("EffectWildPepperBloody", true);
        builder.pop();

        builder.push("Complained Pepper / 悲怨椒");
        builder.comment("Does the Complained Pepper crop apply the Weakness effect to nearby entities / 悲怨椒植株是否会向附近生物施加虚弱效果");
        EFFECT_CROP_PEPPER_COMPLAINED = builder.define("EffectCropPepperComplained", true);
        builder.comment("Does the Wild Complained Pepper apply the Weakness effect to nearby entities / 野生悲怨椒是否会向附近生物施加虚弱效果");
        EFFECT_WILD_PEPPER_COMPLAINED = builder.define("EffectWildPepperComplained", true);
        builder.pop();

        builder.push("Wither Pepper / 凋灵辣椒");
        builder.comment("Does the Wild Wither Pepper apply the Wither effect to nearby entities / 野生凋灵辣椒是否会向附近生物施加凋零效果");
        EFFECT_WILD_PEPPER_WITHER = builder.define("EffectWildPepperWither", true);
        builder.pop();

        // This section holds the Jalapeno drop settings and also the dispenser toggle, and is
        // closed by the single pop at the end of init.
        builder.push("Jalapeno / 火爆辣椒");
        builder.comment("Is the 'Shift' key required to ignite a Red Pepper Plant to obtain Jalapeno/ 点燃红辣椒植株获取火爆辣椒是否需要按住 Shift 键");
        HARVEST_JALAPENO_WITH_SHIFT_KEY = builder.define("ShiftJalapenoObtain", false);

        builder.comment("Is the 'Shift' key required to ignite a Wild Red Pepper to obtain Jalapeno/ 点燃野生红辣椒获取火爆辣椒是否需要按住 Shift 键");
        HARVEST_JALAPENO_WITH_SHIFT_KEY_WILD = builder.define("ShiftJalapenoObtainWild", false );

        builder.comment("Chance to obtain Jalapeno by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的概率");
        JALAPENO_OBTAINED_CHANCE = builder.defineInRange("JalapenoObtainedChance", 0.6, 0.01, 1.0);

        builder.comment("Minimum Jalapeno count obtained by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的最小数量");
        // The minimum allows 0 to 127 and the maximum allows 1 to 128, with defaults of 2 and 4.
        MIN_COUNT_JALAPENO_OBTAINED = builder.defineInRange("MinJalapenoCount", 2, 0, 127);

        builder.comment("Maximum Jalapeno count obtained by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的最大数量");
        MAX_COUNT_JALAPENO_OBTAINED = builder.defineInRange("MaxJalapenoCount", 4, 1, 128);

        builder.comment("Chance to obtain Jalapeno by igniting a Wild Red Pepper with Gunpowder / 通过火药点燃野生红辣椒获取火爆辣椒的概率");
        JALAPENO_OBTAINED_CHANCE_WILD = builder.defineInRange("JalapenoObtainedChanceWild", 0.6, 0.01, 1.0);

        builder.comment("Count obtained by igniting a Wild Red Pepper with Gunpowder / 通过火药点燃野生红辣椒获取火爆辣椒的数量");
        // The wild plant uses one fixed count, 0 to 128 with a default of 1, rather than a minimum
        // and maximum pair.
        COUNT_JALAPENO_OBTAINED_WILD = builder.defineInRange("JalapenoCountWild", 1, 0, 128);

        builder.comment("Enable the Gunpowder dispenser behavior / 是否允许启用火药的发射器行为");
        // Defaults to true, and sits in the Jalapeno section rather than in a section of its own.
        ENABLE_GUNPOWDER_DISPENSER_BEHAVIOR = builder.define("EnableGunpowderDispenserBehavior", true);
        builder.pop();
    }
}

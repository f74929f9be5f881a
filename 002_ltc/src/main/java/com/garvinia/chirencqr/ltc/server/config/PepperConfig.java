/*
 * Declares the pepper-plant settings as a second, separate Forge config spec, with one section per
 * pepper kind. Four sections each hold two on/off switches, one for the crop and one for the wild
 * plant. The Jalapeno section sets the shift-key requirements, chances and counts for getting
 * Jalapeno by igniting red pepper plants. The static block passes a fresh builder to init, which
 * assigns each handle while defining it, and the result is then sealed into SPEC.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class PepperConfig {
    /**
     * Kept apart from the common spec, so its entries form their own tree and their key paths
     * begin at the pepper section names.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * Crop and wild switches come in pairs, so each effect can be turned off for farmed plants and
     * wild ones separately; every one defaults to true.
     */
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_FROST;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_FROST;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_JOLOKIA;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_JOLOKIA;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_BLOODY;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_BLOODY;
    public static ForgeConfigSpec.BooleanValue EFFECT_CROP_PEPPER_COMPLAINED;
    public static ForgeConfigSpec.BooleanValue EFFECT_WILD_PEPPER_COMPLAINED;
    /**
     * Both shift-key flags default to false.
     */
    public static ForgeConfigSpec.BooleanValue HARVEST_JALAPENO_WITH_SHIFT_KEY;
    public static ForgeConfigSpec.BooleanValue HARVEST_JALAPENO_WITH_SHIFT_KEY_WILD;
    /**
     * Chances range from 0.01 to 1.0, so unlike the fertilizer bias, exactly 1.0 is allowed; none
     * can be set to zero.
     */
    public static ForgeConfigSpec.DoubleValue JALAPENO_OBTAINED_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_JALAPENO_OBTAINED;
    public static ForgeConfigSpec.IntValue MAX_COUNT_JALAPENO_OBTAINED;
    public static ForgeConfigSpec.DoubleValue JALAPENO_OBTAINED_CHANCE_WILD;
    /**
     * Wild plants get a single count instead of a min/max pair; its range starts at 0, so 0 is a
     * valid setting.
     */
    public static ForgeConfigSpec.IntValue COUNT_JALAPENO_OBTAINED_WILD;

    static {
        // Init must run before build, since build seals whatever entries the builder holds at that
        // moment.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    /**
     * Each push names a section and the matching pop closes it, so the five sections sit side by
     * side at the top level. Dropping a pop would nest every later section inside the open one.
     */
    public static void init(ForgeConfigSpec.Builder builder) {
        builder.push("Frost Pepper / 霜寒椒");
        builder.comment("Does the Frost Pepper crop freeze nearby entities / 霜寒椒植株是否会冰冻附近生物");
        EFFECT_CROP_PEPPER_FROST = builder.define("EffectCropPepperFrost", true);

        builder.comment("Does the Wild Frost Pepper freeze nearby entities / 野生霜寒椒是否会冰冻附近生物");
        EFFECT_WILD_PEPPER_FROST = builder.define("EffectWildPepperFrost", true);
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

        builder.push("Jalapeno / 火爆辣椒");
        builder.comment("Is the 'Shift' key required to ignite a Red Pepper Plant to obtain Jalapeno/ 点燃红辣椒植株获取火爆辣椒是否需要按住 Shift 键");
        HARVEST_JALAPENO_WITH_SHIFT_KEY = builder.define("ShiftJalapenoObtain", false);

        builder.comment("Is the 'Shift' key required to ignite a Wild Red Pepper to obtain Jalapeno/ 点燃野生红辣椒获取火爆辣椒是否需要按住 Shift 键");
        HARVEST_JALAPENO_WITH_SHIFT_KEY_WILD = builder.define("ShiftJalapenoObtainWild", false);

        builder.comment("Chance to obtain Jalapeno by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的概率");
        // The default is 0.6 within 0.01 to 1.0; the crop and wild chances are separate entries
        // with the same range and default.
        JALAPENO_OBTAINED_CHANCE = builder.defineInRange("JalapenoObtainedChance", 0.6, 0.01, 1.0);

        builder.comment("Minimum Jalapeno count obtained by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的最小数量");
        // The minimum (0 to 127) and maximum (1 to 128) are checked separately; with the defaults,
        // the count bounds are 2 and 4.
        MIN_COUNT_JALAPENO_OBTAINED = builder.defineInRange("MinJalapenoCount", 2, 0, 127);

        builder.comment("Maximum Jalapeno count obtained by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的最大数量");
        MAX_COUNT_JALAPENO_OBTAINED = builder.defineInRange("MaxJalapenoCount", 4, 1, 128);

        builder.comment("Chance to obtain Jalapeno by igniting a Wild Red Pepper with Gunpowder / 通过火药点燃野生红辣椒获取火爆辣椒的概率");
        JALAPENO_OBTAINED_CHANCE_WILD = builder.defineInRange("JalapenoObtainedChanceWild", 0.6, 0.01, 1.0);

        builder.comment("Count obtained by igniting a Wild Red Pepper with Gunpowder / 通过火药点燃野生红辣椒获取火爆辣椒的数量");
        // The default is 1 with a range of 0 to 128, which reaches lower than the crop maximum,
        // whose floor is 1.
        COUNT_JALAPENO_OBTAINED_WILD = builder.defineInRange("JalapenoCountWild", 1, 0, 128);
        // Closes the Jalapeno section, so no section is left open when the static block calls
        // build.
        builder.pop();
    }
}

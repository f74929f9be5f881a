/*
 * Registers per-pepper switches and the Jalapeno harvest settings on a Forge config builder. The
 * static initializer runs init on a fresh builder and keeps the built spec in SPEC. Each pepper
 * kind gets its own TOML section, mostly holding a crop toggle and a wild toggle, while the
 * Jalapeno section mixes booleans, chances and counts. The public static handles are reassigned on
 * every call to init, so they point at the builder passed in last.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class PepperConfig {
    
    /**
     * Final and built once. Keys registered on the builder after build would not belong to it.
     */
    public static final ForgeConfigSpec SPEC;

    // 辣椒配置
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
    public static ForgeConfigSpec.BooleanValue HARVEST_JALAPENO_WITH_SHIFT_KEY;
    public static ForgeConfigSpec.BooleanValue HARVEST_JALAPENO_WITH_SHIFT_KEY_WILD;
    public static ForgeConfigSpec.DoubleValue JALAPENO_OBTAINED_CHANCE;
    public static ForgeConfigSpec.IntValue MIN_COUNT_JALAPENO_OBTAINED;
    public static ForgeConfigSpec.IntValue MAX_COUNT_JALAPENO_OBTAINED;
    public static ForgeConfigSpec.DoubleValue JALAPENO_OBTAINED_CHANCE_WILD;
    public static ForgeConfigSpec.IntValue COUNT_JALAPENO_OBTAINED_WILD;

    static {
        // init has to finish before build so that every key below is part of SPEC. The handle
        // fields carry no initializers that could reset them after this block.
        ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
        init(BUILDER);
        SPEC = BUILDER.build();
    }

    /**
     * Sections are flat siblings, each opened with push and closed with pop. For example,
     * EffectCropPepperFrost resolves to ["Frost Pepper / 霜寒椒", "EffectCropPepperFrost"]. A push
     * without its pop would nest every later section inside it and change all of their paths.
     */
    public static void init(ForgeConfigSpec.Builder BUILDER) {
        BUILDER.push ("Frost Pepper / 霜寒椒");
            
            //霜寒椒
            BUILDER.comment("Does the Frost Pepper crop freeze nearby entities / 霜寒椒植株是否会冰冻附近生物");
            // Crop and wild toggles are separate keys, so disabling one leaves the other at its
            // own value. Both default to true here and in the following pepper sections.
            EFFECT_CROP_PEPPER_FROST = BUILDER.define("EffectCropPepperFrost", true);
            
            BUILDER.comment("Does the Wild Frost Pepper freeze nearby entities / 野生霜寒椒是否会冰冻附近生物");
            EFFECT_WILD_PEPPER_FROST = BUILDER.define("EffectWildPepperFrost", true);
            
        BUILDER.pop();
        
        BUILDER.push ("Great Sahara / 大漠椒");
            
            //大漠椒
            BUILDER.comment("Does the Great Sahara crop apply the Hot effect to nearby entities / 大漠椒植株是否会向附近生物施加火辣效果");
            EFFECT_CROP_PEPPER_SAHARA = BUILDER.define("EffectCropPepperSahara", true);
            
            BUILDER.comment("Does the Wild Great Sahara apply the Hot effect to nearby entities / 野生大漠椒是否会向附近生物施加火辣效果");
            EFFECT_WILD_PEPPER_SAHARA = BUILDER.define("EffectWildPepperSahara", true);
            
        BUILDER.pop();
        
        BUILDER.push ("Naga Jolokia / 魔鬼椒");
            
            //魔鬼椒
            BUILDER.comment("Does the Naga Jolokia crop apply the Hot effect to nearby entities / 魔鬼椒植株是否会向附近生物施加火辣效果");
            EFFECT_CROP_PEPPER_JOLOKIA = BUILDER.define("EffectCropPepperJolokia", true);
            
            BUILDER.comment("Does the Wild Naga Jolokia apply the Hot effect to nearby entities / 野生魔鬼椒是否会向附近生物施加火辣效果");
            EFFECT_WILD_PEPPER_JOLOKIA = BUILDER.define("EffectWildPepperJolokia", true);
            
        BUILDER.pop();
        
        BUILDER.push ("Bloody Pepper / 血魔椒");
            
            //血魔椒
            BUILDER.comment("Does the Bloody Pepper crop apply the Hot effect to nearby entities / 血魔椒植株是否会向附近生物施加火辣效果");
            EFFECT_CROP_PEPPER_BLOODY = BUILDER.define("EffectCropPepperBloody", true);
            
            BUILDER.comment("Does the Wild Bloody Pepper apply the Hot effect to nearby entities / 野生血魔椒是否会向附近生物施加火辣效果");
            EFFECT_WILD_PEPPER_BLOODY = BUILDER.define("EffectWildPepperBloody", true);
            
        BUILDER.pop();
        
        BUILDER.push ("Complained Pepper / 悲怨椒");
            
            //悲怨椒
            BUILDER.comment("Does the Complained Pepper crop apply the Weakness effect to nearby entities / 悲怨椒植株是否会向附近生物施加虚弱效果");
            EFFECT_CROP_PEPPER_COMPLAINED = BUILDER.define("EffectCropPepperComplained", true);
            
            BUILDER.comment("Does the Wild Complained Pepper apply the Weakness effect to nearby entities / 野生悲怨椒是否会向附近生物施加虚弱效果");
            EFFECT_WILD_PEPPER_COMPLAINED = BUILDER.define("EffectWildPepperComplained", true);
            
        BUILDER.pop();
        
        BUILDER.push ("Wither Pepper / 凋灵辣椒");
            
            //凋灵辣椒
            BUILDER.comment("Does the Wild Wither Pepper apply the Wither effect to nearby entities / 野生凋灵辣椒是否会向附近生物施加凋零效果");
            // This section defines only a wild toggle for Wither Pepper; it has no crop key.
            EFFECT_WILD_PEPPER_WITHER = BUILDER.define("EffectWildPepperWither", true);
            
        BUILDER.pop();
        
        BUILDER.push ("Jalapeno / 火爆辣椒");
            
            //火爆辣椒
            BUILDER.comment("Is the 'Shift' key required to ignite a Red Pepper Plant to obtain Jalapeno/ 点燃红辣椒植株获取火爆辣椒是否需要按住 Shift 键");
            // Both Shift switches default to false, one for the planted crop and one for the wild
            // plant.
            HARVEST_JALAPENO_WITH_SHIFT_KEY = BUILDER.define("ShiftJalapenoObtain", false);
            
            BUILDER.comment("Is the 'Shift' key required to ignite a Wild Red Pepper to obtain Jalapeno/ 点燃野生红辣椒获取火爆辣椒是否需要按住 Shift 键");
            HARVEST_JALAPENO_WITH_SHIFT_KEY_WILD = BUILDER.define("ShiftJalapenoObtainWild", false);
            
            BUILDER.comment("Chance to obtain Jalapeno by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的概率");
            // Chance keys accept 0.01 to 1 inclusive, so a value of 0 is out of range. The crop
            // chance and the wild chance both default to 0.6.
            JALAPENO_OBTAINED_CHANCE = BUILDER.defineInRange("JalapenoObtainedChance", 0.6, 0.01, 1);
            
            BUILDER.comment("Minimum Jalapeno count obtained by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的最小数量");
            // The minimum accepts 0 to 127 and the maximum 1 to 128, each validated on its own. A
            // file with MinJalapenoCount 10 and MaxJalapenoCount 4 therefore passes the spec.
            MIN_COUNT_JALAPENO_OBTAINED = BUILDER.defineInRange("MinJalapenoCount", 2, 0, 127);
            
            BUILDER.comment("Maximum Jalapeno count obtained by igniting a Red Pepper Plant with Gunpowder / 通过火药点燃红辣椒植株获取火爆辣椒的最大数量");
            MAX_COUNT_JALAPENO_OBTAINED = BUILDER.defineInRange("MaxJalapenoCount", 4, 1, 128);
            
            BUILDER.comment("Chance to obtain Jalapeno by igniting a Wild Red Pepper with Gunpowder / 通过火药点燃野生红辣椒获取火爆辣椒的概率");
            JALAPENO_OBTAINED_CHANCE_WILD = BUILDER.defineInRange("JalapenoObtainedChanceWild", 0.6, 0.01, 1);
            
            BUILDER.comment("Count obtained by igniting a Wild Red Pepper with Gunpowder / 通过火药点燃野生红辣椒获取火爆辣椒的数量");
            // Unlike the crop, the wild plant has one fixed count rather than a min/max pair. Its
            // range of 0 to 128 allows 0, and the default is 1.
            COUNT_JALAPENO_OBTAINED_WILD = BUILDER.defineInRange("JalapenoCountWild", 1, 0, 128);
            
        // This last pop returns the builder to its root level before the static initializer calls
        // build.
        BUILDER.pop();
    }
}

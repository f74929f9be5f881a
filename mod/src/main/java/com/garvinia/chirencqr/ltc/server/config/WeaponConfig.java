/*
 * Declares the weapon config entries in two sections: a skill switch for one sword, and a damage
 * cap and upgrade announcement switch for one club. It builds them into SPEC when the class loads,
 * with init running first in the static block.
 */
package com.garvinia.chirencqr.ltc.server.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class WeaponConfig {
    public static final ForgeConfigSpec SPEC;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        init(builder);
        SPEC = builder.build();
    }

    public static ForgeConfigSpec.BooleanValue EVIL_SWORD_SKILL;
    public static ForgeConfigSpec.IntValue MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB;
    public static ForgeConfigSpec.BooleanValue ANNOUNCE_UPGRADE_FOUROSEVEN_LATIAO_CLUB;

    public static void init(ForgeConfigSpec.Builder builder) {
        builder.push("Common Weapon/ 一般武器设置");

        builder.comment("The Evil Sword can use skill / 衰恶之剑是否可以使用技能");
        EVIL_SWORD_SKILL = builder.define("EvilSwordSkill", true);

        builder.pop();

        builder.push("Latiao Weapon/ 辣条武器设置");

        builder.comment("Maximum attack damage of Fouroseven Latiao Club / 肆零柒·辣棒的最大攻击伤害");
        // Bounded from 21 up to Integer.MAX_VALUE with a default of 500; a value below 21 fails
        // the range check.
        MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB = builder.defineInRange("MaxAttackDamageFourosevenLatiaoClub", 500, 21, Integer.MAX_VALUE);

        builder.comment("Allow the Fouroseven Latiao Club to announce messages upon upgrade / 肆零柒·辣棒升级时是否会播报信息");
        ANNOUNCE_UPGRADE_FOUROSEVEN_LATIAO_CLUB = builder.define("AnnounceUpgradeFourosevenLatiaoClub", true);

        builder.pop();
    }
}

/*
 * Stateless numeric helpers for effects: a randomized life-steal amount, experience scaling by
 * amplifier, a percent-chance roll, grade-based duration multipliers, and small float and color
 * conversions.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.Random;

public class LTCMathHelper {
    /**
     * c is drawn from [0.5, 1) and both offsets and scales damage; a level below 1 counts as 1.
     * Example: damage 10, level 2, currentHP 14 and c 0.5 give 9.5 × 3/15 × 0.5 = 0.95. The result
     * is negative when damage is below c.
     */
    public static float suckingBlood(float maxHP, float currentHP, int level, float damage) {
        float c = (float) (Math.random() * 0.5 + 0.5);
        float levelFactor = Math.max(1, level) + 1;
        return (damage - c) * (levelFactor / (currentHP + 1.0f)) * c;
    }

    /**
     * Amplifier 0 returns baseEXP, 1 gives base × 2 + 1, and 2 or more gives base × (a + 1) + 2a;
     * for example, base 5 with amplifier 2 gives 19.
     */
    public static int expPlunderer(int baseEXP, int effectAmplifier) {
        if (effectAmplifier < 2) {
            baseEXP = baseEXP * (effectAmplifier + 1) + effectAmplifier;
        } else if (effectAmplifier >= 2) {
            baseEXP = baseEXP * (effectAmplifier + 1) + 2 * effectAmplifier;
        } else if (effectAmplifier < 0) {
            throw new IllegalArgumentException("Effect Amplifier should be greater than -1");
        }

        return baseEXP;
    }

    /**
     * Rolls 1–100 and succeeds when the roll is at most probability, so 0 never succeeds and 100
     * always does.
     */
    public static boolean drawNumber(int probability) {
        if (probability < 0 || probability > 100) {
            throw new IllegalArgumentException("Probability must be between 0 and 100.");
        }

        Random random = new Random();
        int roll = random.nextInt(100) + 1;

        return roll <= probability;
    }

    /**
     * The multipliers per grade are 1, 2, 4, 20/3, 10, 40/3 and 20. Fractional cases truncate, so
     * base 100 at grade 4 gives 666. Unknown grades keep the base.
     */
    public static int calculateDurationBasedOnLatiaoGrade(int baseDuration, int latiaoGrade) {
        return switch (latiaoGrade) {
            case 1 -> baseDuration;
            case 2 -> baseDuration * 2;
            case 3 -> baseDuration * 4;
            case 4 -> (int) (baseDuration * (20.0 / 3));
            case 5 -> baseDuration * 10;
            case 6 -> (int) (baseDuration * (40.0 / 3));
            case 7 -> baseDuration * 20;
            default -> baseDuration;
        };
    }

    /**
     * Uses the same factors as calculateDurationBasedOnLatiaoGrade for grades 1–6, but grade 7 and
     * unknown grades return 0 here.
     */
    public static double calculateDurationMagnificationBasedOnLatiaoGrade(int latiaoGrade) {
        return switch (latiaoGrade) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 4;
            case 4 -> (20.0 / 3);
            case 5 -> 10;
            case 6 -> (40.0 / 3);
            default -> 0;
        };
    }

    /**
     * The cast truncates toward zero, so -1.25 yields -0.25.
     */
    public static float fractionalPart(float f) {
        f = f - (int) f;
        return f;
    }

    /**
     * Unpacks 0xRRGGBB, so 0x123456 gives {18, 52, 86}. Bits above the low 24 are ignored.
     */
    public static int[] hexToRgb(int hexColor) {
        int r = (hexColor >> 16) & 0xFF;
        int g = (hexColor >> 8) & 0xFF;
        int b = hexColor & 0xFF;
        return new int[]{r, g, b};
    }
}

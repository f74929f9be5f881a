/*
 * Holds stateless numeric helpers: a randomised amount for suckingBlood, an experience multiplier
 * keyed to an effect amplifier, a percent-chance roll, and duration scaling by latiao grade value.
 * The two grade functions share the same multiplier table for grades 1 to 6 but handle unknown
 * grades differently.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.Random;

public class LTCMathHelper {
    public static float suckingBlood(float maxHP, float currentHP, int level, float damage){
        // c is uniform over [0.5, 1.0) and is used twice: subtracted from the damage and then
        // multiplied in as a factor.
        float c = (float) (Math.random() * 0.5D + 0.5D);
        float levelFactor = Math.max(1, level) + 1;
        // levelFactor is at least 2 because level is clamped to 1 first. Example: level 2, damage
        // 5, currentHP 9 and c = 0.5 give 4.5 × (3 / 10) × 0.5 = 0.675. Damage below c makes the
        // result negative.
        return (damage - c) * (levelFactor / (currentHP + 1)) * c;
    }

    public static int expPlunderer(int baseEXP, int effectAmplifier){
        if(effectAmplifier < 2){
            // Example: base 10 with amplifier 0 stays 10, and with amplifier 1 gives 10 × 2 + 1 =
            // 21.
            baseEXP = baseEXP * (effectAmplifier+1)+effectAmplifier;
        }
        else if(effectAmplifier >= 2){
            // Example: base 10 with amplifier 3 gives 10 × 4 + 2 × 3 = 46.
            baseEXP = baseEXP * (effectAmplifier+1) + 2 * effectAmplifier;
        }
        else if(effectAmplifier < 0){
            throw new IllegalArgumentException("Effect Amplifier should be greater than -1");
        }
        return baseEXP;
    }

    public static boolean drawNumber(int probability) {
        if (probability < 0 || probability > 100) {
            throw new IllegalArgumentException("Probability must be between 0 and 100.");
        }

        Random random = new Random();
        // roll is 1 to 100, so probability 0 never passes and 100 always passes. Each call creates
        // a new Random.
        int roll = random.nextInt(100) + 1;

        return roll <= probability;
    }

    public static int calculateDurationBasedOnLatiaoGrade(int baseDuration, int latiaoGrade) {
        // The multipliers for grades 1 to 6 are 1, 2, 4, 20/3, 10 and 40/3. The int cast truncates
        // the fractional cases: base 100 gives 666 at grade 4 and 1333 at grade 6. Any other grade
        // returns the base unchanged.
        int duration = switch (latiaoGrade) {
            case 1 ->
                // ORDINARY(1)
                    baseDuration;
            case 2 ->
                // RARE(2)
                // 2倍
                    baseDuration * 2;
            case 3 ->
                // SUPERIOR(3)
                // 4倍
                    baseDuration * 4;
            case 4 ->
                // DELICACY(4)
                // 6.666... 倍
                    (int) (baseDuration * (20.0 / 3.0));
            case 5 ->
                // TREASURE(5)
                // 10倍
                    baseDuration * 10;
            case 6 ->
                // RELICACY(6)
                // 13.333... 倍
                    (int) (baseDuration * (40.0 / 3.0));
            default -> // 默认情况
                    baseDuration;  // 无效的latiaoGrade
        };

        return duration;
    }

    public static double calculateDurationMagnificationBasedOnLatiaoGrade(int latiaoGrade) {
        // This holds the same multipliers as doubles without truncation, but an unknown grade
        // gives 0 instead of 1, so a caller that multiplies by it gets zero.
        double grade = switch (latiaoGrade) {
            case 1 ->
                // ORDINARY(1)
                    1D;
            case 2 ->
                // RARE(2)
                // 2倍
                    2D;
            case 3 ->
                // SUPERIOR(3)
                // 4倍
                    4D;
            case 4 ->
                // DELICACY(4)
                // 6.666... 倍
                    20D / 3D;
            case 5 ->
                // TREASURE(5)
                // 10倍
                    10D;
            case 6 ->
                // RELICACY(6)
                // 13.333... 倍
                    40D / 3D;
            default -> // 默认情况
                    0D;  // 无效的latiaoGrade
        };
        return grade;
    }
}

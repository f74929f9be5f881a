package com.garvinia.chirencqr.ltc.server.misc;

import java.util.Random;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LTCMathHelper {
    /**
     * c is uniform in [0.5, 1.0). With damage 10, currentHP 9, level 1 and c 0.5, the result is
     * (10 - 0.5) * (2 / 10) * 0.5 = 0.95. Levels below 1 count as 1, and the result is negative
     * when damage is below c.
     */
    public static float suckingBlood(float maxHP, float currentHP, int level, float damage) {
        float c = (float)(Math.random() * (double)0.5F + (double)0.5F);
        float levelFactor = (float)(Math.max(1, level) + 1);
        return (damage - c) * (levelFactor / (currentHP + 1.0F)) * c;
    }

    /**
     * Amplifier 0 returns exp unchanged; amplifier 1 gives 2*exp + 1; amplifier 2 gives 3*exp + 4.
     */
    public static int expPlunderer(int exp, int effectAmplifier) {
        if (effectAmplifier < 2) {
            exp = exp * (effectAmplifier + 1) + effectAmplifier;
        } else if (effectAmplifier >= 2) {
            exp = exp * (effectAmplifier + 1) + 2 * effectAmplifier;
        } else if (effectAmplifier < 0) {
            throw new IllegalArgumentException("Effect Amplifier should be greater than -1");
        }

        return exp;
    }

    /**
     * Rolls 1 to 100, so 0 never succeeds and 100 always does; values outside 0 to 100 throw.
     */
    public static boolean drawNumber(int probability) {
        if (probability >= 0 && probability <= 100) {
            Random random = new Random();
            int randomNumber = random.nextInt(100) + 1;
            return randomNumber <= probability;
        } else {
            throw new IllegalArgumentException("Probability must be between 0 and 100.");
        }
    }

    /**
     * Same rule as above, but draws from the level's random source instead of a new Random.
     */
    public static boolean drawNumber(int probability, Level level) {
        if (probability >= 0 && probability <= 100) {
            RandomSource random = level.m_213780_();
            int randomNumber = random.m_188503_(100) + 1;
            return randomNumber <= probability;
        } else {
            throw new IllegalArgumentException("Probability must be between 0 and 100.");
        }
    }

    /**
     * Scales duration by the grade's base over 90: grade 3 gives 360 / 90 = 4, so 100 becomes 400.
     * Past grade 15 each grade adds 7200 to the base, and the result is capped at
     * Integer.MAX_VALUE.
     */
    public static int calculateDurationBasedOnLatiaoGrade(int duration, int grade) {
        if (grade <= 0) {
            return duration;
        }

        int[] gradeDurations = {90, 180, 360, 600, 900, 1200, 1800, 2700, 3600,
                5400, 5400, 7200, 10800, 14400, 19800};

        long baseDuration = (grade <= 15) ?
                gradeDurations[grade - 1] : 19800L + (grade - 15) * 7200L;

        double multiplier = baseDuration / 90.0;

        long newDuration = Math.round(duration * multiplier);
        return (int) Math.min(newDuration, Integer.MAX_VALUE);
    }

    @Deprecated(since = "1.3.0", forRemoval = true)
    public static double calculateDurationMagnificationBasedOnLatiaoGrade(int grade) {
        return switch (grade) {
            case 1 -> 1;
            case 2 -> 2;
            case 3 -> 4;
            case 4 -> 6.666666666666667;
            case 5 -> 10;
            case 6 -> 13.333333333333334;
            default -> 0D;
        };
    }

    public static float fractionalPart(float a) {
        a = a - (int) a;
        return a;
    }

    /**
     * Restores 20% of maxDamage rounded up plus 10 per level, never past full. With maxDamage 100,
     * damage 50 and level 1, the repair is 30 and the new damage is 20.
     */
    public static int repairLatiaoWeapon(int damage, int maxDamage, int level) {
        int remainingDurability = maxDamage - damage;

        int repairAmount = (int) (Math.ceil(maxDamage * 0.2) + level * 10);

        int newDurability = Math.min(remainingDurability + repairAmount, maxDamage);

        damage = maxDamage - newDurability;

        return Math.max(damage, 0);
    }

    /**
     * Returns the damage value after repair; empty or undamageable stacks return 0, and a
     * repairPoint of zero or less leaves the damage as it is.
     */
    public static int repairItem(ItemStack stack, int repairPoint) {
        if (stack.m_41619_()) {
            return 0;
        }

        if (!stack.m_41763_()) {
            return 0;
        }

        if (repairPoint <= 0) {
            return stack.m_41773_();
        }

        int currentDamage = stack.m_41773_();
        if (currentDamage <= 0) {
            return 0;
        }

        int remaining = currentDamage - repairPoint;
        if (remaining <= 0) {
            return 0;
        }

        return remaining;
    }

    /**
     * Grades 1 to 16 read from the table; above that each grade adds 7200 to 25200, so grade 17
     * gives 32400.
     */
    public static int getDefaultEffectDurationOfLatiao(int grade) {
        if (grade <= 0) {
            return 0;
        }

        int[] defaultDurationForGrades = {
                90, 180, 360, 600, 900, 1200, 1800, 2700,
                3600, 5400, 5400, 7200, 10800, 14400, 19800, 25200
        };

        if (grade <= 16) {
            return defaultDurationForGrades[grade - 1];
        }

        long newDuration = 25200L + (grade - 16) * 7200L;
        return (int) Math.min(newDuration, Integer.MAX_VALUE);
    }
}

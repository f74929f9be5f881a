// Stand-in for LootItemConditions (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

public class LootItemConditions {
    private LootItemConditions() {
    }

    /** andConditions: all must pass (none = pass). */
    public static <T> Predicate<T> m_81834_(Predicate<T>[] conditions) {
        return switch (conditions.length) {
            case 0 -> t -> true;
            case 1 -> conditions[0];
            default -> t -> {
                for (Predicate<T> p : conditions) if (!p.test(t)) return false;
                return true;
            };
        };
    }

    /** orConditions: one must pass (none = fail). */
    public static <T> Predicate<T> m_81841_(Predicate<T>[] conditions) {
        return switch (conditions.length) {
            case 0 -> t -> false;
            case 1 -> conditions[0];
            default -> t -> {
                for (Predicate<T> p : conditions) if (p.test(t)) return true;
                return false;
            };
        };
    }
}

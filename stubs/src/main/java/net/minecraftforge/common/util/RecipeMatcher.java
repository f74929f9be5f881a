// Stand-in for RecipeMatcher (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.util;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

public class RecipeMatcher {
    private RecipeMatcher() {
    }

    /**
     * A one-to-one assignment of inputs to tests: result[i] is the index of the test that input i
     * satisfies. Null when the sizes differ or no full assignment exists.
     */
    @Nullable
    public static <T> int[] findMatches(List<T> inputs, List<? extends Predicate<T>> tests) {
        int n = inputs.size();
        if (n != tests.size()) return null;
        int[] testOwner = new int[n];
        java.util.Arrays.fill(testOwner, -1);
        for (int i = 0; i < n; i++) {
            if (!assign(i, inputs, tests, testOwner, new boolean[n])) return null;
        }
        int[] result = new int[n];
        for (int t = 0; t < n; t++) result[testOwner[t]] = t;
        return result;
    }

    private static <T> boolean assign(int input, List<T> inputs, List<? extends Predicate<T>> tests, int[] testOwner, boolean[] seen) {
        for (int t = 0; t < tests.size(); t++) {
            if (seen[t] || !tests.get(t).test(inputs.get(input))) continue;
            seen[t] = true;
            if (testOwner[t] < 0 || assign(testOwner[t], inputs, tests, testOwner, seen)) {
                testOwner[t] = input;
                return true;
            }
        }
        return false;
    }
}

// Stand-in for IConditionBuilder (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.crafting.conditions;

import java.util.Arrays;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

/** Helpers that build recipe conditions (and, or, not, mod loaded, item exists, true, false). */
public interface IConditionBuilder {
    default ICondition and(ICondition... values) {
        return simple("and", ctx -> Arrays.stream(values).allMatch(c -> c.test(ctx)));
    }

    default ICondition or(ICondition... values) {
        return simple("or", ctx -> Arrays.stream(values).anyMatch(c -> c.test(ctx)));
    }

    default ICondition not(ICondition value) {
        return simple("not", ctx -> !value.test(ctx));
    }

    default ICondition TRUE() {
        return simple("true", ctx -> true);
    }

    default ICondition FALSE() {
        return simple("false", ctx -> false);
    }

    default ICondition modLoaded(String modid) {
        return simple("mod_loaded", ctx -> ModList.get().isLoaded(modid));
    }

    default ICondition itemExists(String namespace, String path) {
        ResourceLocation id = new ResourceLocation(namespace, path);
        return simple("item_exists", ctx -> ForgeRegistries.ITEMS.containsKey(id));
    }

    /**
     * Each helper gets an anonymous condition with only an id and a test, unlike Forge, which
     * returns its own condition classes that recipe data generation can serialize.
     */
    private static ICondition simple(String name, java.util.function.Predicate<ICondition.IContext> test) {
        ResourceLocation id = new ResourceLocation("forge", name);
        return new ICondition() {
            @Override
            public ResourceLocation getID() {
                return id;
            }

            @Override
            public boolean test(IContext context) {
                return test.test(context);
            }
        };
    }
}

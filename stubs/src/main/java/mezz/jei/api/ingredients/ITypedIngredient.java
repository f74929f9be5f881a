// Stand-in for ITypedIngredient (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.ingredients;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

public interface ITypedIngredient<T> {
    IIngredientType<T> getType();

    T getIngredient();

    default Optional<ItemStack> getItemStack() {
        return getIngredient() instanceof ItemStack stack ? Optional.of(stack) : Optional.empty();
    }

    static <T> ITypedIngredient<T> of(IIngredientType<T> type, T ingredient) {
        return new ITypedIngredient<T>() {
            @Override
            public IIngredientType<T> getType() {
                return type;
            }

            @Override
            public T getIngredient() {
                return ingredient;
            }

            @Override
            public String toString() {
                return type + ":" + ingredient;
            }
        };
    }
}

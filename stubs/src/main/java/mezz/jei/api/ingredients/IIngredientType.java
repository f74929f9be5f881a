// Stand-in for IIngredientType (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    default String getUid() {
        return getIngredientClass().getName();
    }

    Class<? extends T> getIngredientClass();
}

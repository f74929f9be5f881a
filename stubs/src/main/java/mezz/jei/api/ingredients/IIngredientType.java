// Stand-in for IIngredientType (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
    default String getUid() {
        return getIngredientClass().getName();
    }

    Class<? extends T> getIngredientClass();

    /** Plain stand-in factory. */
    static <T> IIngredientType<T> of(String uid, Class<? extends T> type) {
        return new IIngredientType<T>() {
            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public Class<? extends T> getIngredientClass() {
                return type;
            }

            @Override
            public String toString() {
                return uid;
            }
        };
    }
}

// Stand-in for IIngredientTypeWithSubtypes (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.ingredients;

public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
    static <B, I> IIngredientTypeWithSubtypes<B, I> of(String uid, Class<? extends I> type) {
        return new IIngredientTypeWithSubtypes<B, I>() {
            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public Class<? extends I> getIngredientClass() {
                return type;
            }

            @Override
            public String toString() {
                return uid;
            }
        };
    }
}

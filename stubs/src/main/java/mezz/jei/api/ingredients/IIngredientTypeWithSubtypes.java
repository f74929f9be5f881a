// Stand-in for IIngredientTypeWithSubtypes (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.ingredients;

import java.util.function.Function;

public interface IIngredientTypeWithSubtypes<B, I> extends IIngredientType<I> {
    Class<? extends B> getIngredientBaseClass();

    B getBase(I ingredient);

    static <B, I> IIngredientTypeWithSubtypes<B, I> of(String uid, Class<? extends I> type, Class<? extends B> baseType, Function<I, B> base) {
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
            public Class<? extends B> getIngredientBaseClass() {
                return baseType;
            }

            @Override
            public B getBase(I ingredient) {
                return base.apply(ingredient);
            }

            @Override
            public String toString() {
                return uid;
            }
        };
    }
}

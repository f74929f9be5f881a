// Stand-in for VanillaTypes (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.constants;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class VanillaTypes {
    public static final IIngredientTypeWithSubtypes<Item, ItemStack> ITEM_STACK =
            IIngredientTypeWithSubtypes.of("item_stack", ItemStack.class);

    private VanillaTypes() {
    }
}

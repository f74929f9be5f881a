// Stand-in for net.minecraftforge.event.furnace.FurnaceFuelBurnTimeEvent (Forge 1.20.1): cancel = use the burn time set here.
package net.minecraftforge.event.furnace;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class FurnaceFuelBurnTimeEvent extends Event {
    private final ItemStack itemStack;
    private final RecipeType<?> recipeType;
    /**
     * Forge's setBurnTime, which also cancels the event, is absent here, so this value never
     * changes after construction.
     */
    private int burnTime;

    public FurnaceFuelBurnTimeEvent(ItemStack itemStack, int burnTime, RecipeType<?> recipeType) {
        this.itemStack = itemStack;
        this.burnTime = burnTime;
        this.recipeType = recipeType;
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public RecipeType<?> getRecipeType() {
        return recipeType;
    }

    public int getBurnTime() {
        return burnTime;
    }
}

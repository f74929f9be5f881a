// Stand-in for BucketItem (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.world.level.material.Fluid;

/**
 * Unlike Minecraft's BucketItem, this stub has no use override, so it neither picks up nor places
 * fluid; it only keeps the fluid supplier that getFluid reads.
 */
public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluidSupplier;

    public BucketItem(Supplier<? extends Fluid> supplier, Item.Properties properties) {
        super(properties);
        this.fluidSupplier = supplier;
    }

    public BucketItem(Fluid fluid, Item.Properties properties) {
        this(() -> fluid, properties);
    }

    public Fluid getFluid() {
        return fluidSupplier.get();
    }
}

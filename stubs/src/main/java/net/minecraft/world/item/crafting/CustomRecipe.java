// Stand-in for CustomRecipe (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public abstract class CustomRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    private final CraftingBookCategory category;

    public CustomRecipe(ResourceLocation id, CraftingBookCategory category) {
        this.id = id;
        this.category = category;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public boolean m_5598_() {
        return true;
    }

    @Override
    public net.minecraft.world.item.ItemStack m_8043_(net.minecraft.core.RegistryAccess registryAccess) {
        return net.minecraft.world.item.ItemStack.f_41583_;
    }

    /** category */
    @Override
    public CraftingBookCategory m_245232_() {
        return category;
    }
}

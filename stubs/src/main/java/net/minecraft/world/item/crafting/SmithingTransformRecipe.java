// Stand-in for SmithingTransformRecipe (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Slots: 0 template, 1 base, 2 addition; the result keeps the base's tag. */
public class SmithingTransformRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;
    final ItemStack result;

    public SmithingTransformRecipe(ResourceLocation id, Ingredient template, Ingredient base, Ingredient addition, ItemStack result) {
        this.id = id;
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return template.test(container.m_8020_(0)) && base.test(container.m_8020_(1)) && addition.test(container.m_8020_(2));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        ItemStack out = result.m_41777_();
        CompoundTag tag = container.m_8020_(1).m_41783_();
        if (tag != null) out.m_41751_(tag.m_6426_());
        return out;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // Any grid of at least three slots passes here, so 1 by 3 is accepted; Minecraft requires
        // a width of at least 3 and a height of at least 1.
        return width * height >= 3;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(template);
        list.add(base);
        list.add(addition);
        return list;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_266093_;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return RecipeType.f_44113_;
    }

    /** isTemplateIngredient / isBaseIngredient / isAdditionIngredient */
    public boolean m_266166_(ItemStack stack) {
        return template.test(stack);
    }

    public boolean m_266253_(ItemStack stack) {
        return base.test(stack);
    }

    public boolean m_266243_(ItemStack stack) {
        return addition.test(stack);
    }

    public static class Serializer implements RecipeSerializer<SmithingTransformRecipe> {
        @Override
        public SmithingTransformRecipe m_6729_(ResourceLocation id, JsonObject json) {
            Ingredient template = Ingredient.m_288218_(json.get("template"), true);
            Ingredient base = Ingredient.m_288218_(json.get("base"), true);
            Ingredient addition = Ingredient.m_288218_(json.get("addition"), true);
            ItemStack result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
            return new SmithingTransformRecipe(id, template, base, addition, result);
        }

        @Override
        public SmithingTransformRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            Ingredient template = Ingredient.m_43940_(buf);
            Ingredient base = Ingredient.m_43940_(buf);
            Ingredient addition = Ingredient.m_43940_(buf);
            ItemStack result = buf.m_130267_();
            return new SmithingTransformRecipe(id, template, base, addition, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, SmithingTransformRecipe recipe) {
            recipe.template.m_43923_(buf);
            recipe.base.m_43923_(buf);
            recipe.addition.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}

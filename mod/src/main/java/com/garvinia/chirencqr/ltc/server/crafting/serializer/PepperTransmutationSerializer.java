/*
 * Converts pepper transmutation recipes between JSON, network buffers and recipe objects. The JSON
 * path reads an input ingredient, an output stack, optional experience and a percent chance, then
 * hands them to the injected Creator. m_6178_ writes input, output, experience and chance in that
 * order, and m_8005_ reads them back in the same order.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PepperTransmutationSerializer<T extends PepperTransmutationRecipe> implements RecipeSerializer<T> {
    private final PepperTransmutationSerializer.Creator<T> factory;

    public PepperTransmutationSerializer(PepperTransmutationSerializer.Creator<T> factory) {
        this.factory = factory;
    }

    @NotNull
    @Override
    public T m_6729_(@NotNull ResourceLocation id, JsonObject json) {
        // The input element is passed to Ingredient either in array form or in object form,
        // depending on the check.
        Ingredient input = Ingredient.m_43917_(GsonHelper.m_13885_(json, "input") ?
                (JsonElement) GsonHelper.m_13933_(json, "input") :
                GsonHelper.m_13930_(json, "input"));

        if (!json.has("output"))
            throw new JsonSyntaxException("Missing result, expected to find a string or object");

        ItemStack output;

        // output may be a full item-stack object or a bare item id string; an unknown id throws
        // IllegalStateException.
        if (json.get("output").isJsonObject())
            output = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "output"));
        else {
            String result = GsonHelper.m_13906_(json, "output");
            ResourceLocation resourcelocation = new ResourceLocation(result);
            output = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(resourcelocation).orElseThrow(() -> new IllegalStateException("Item: " + result + " does not exist")));
        }

        // Experience defaults to 0 and chance defaults to 100 when absent.
        float exp = GsonHelper.m_13820_(json, "experience", 0.0F);
        int chance = GsonHelper.m_13824_(json, "chance", 100);

        // The bounds are inclusive: 0 and 100 pass, while 101 or -1 throw.
        if (chance > 100 || chance < 0)
            throw new IllegalArgumentException(output.m_41778_() + ": Chance must be between 0 and 100.");

        return factory.create(id, input, output, exp, chance);
    }

    @Nullable
    @Override
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        // Field order must mirror m_6178_, or every later read is misaligned.
        Ingredient input = Ingredient.m_43940_(buf);
        ItemStack output = buf.m_130267_();
        float exp = buf.readFloat();
        int chance = buf.m_130242_();
        return factory.create(id, input, output, exp, chance);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, T recipe) {
        recipe.getInput().m_43923_(buf);
        buf.m_130055_(recipe.getOutput());
        buf.writeFloat(recipe.getExp());
        buf.m_130130_(recipe.getChance());
    }

    /**
     * Lets one serializer produce any PepperTransmutationRecipe subtype.
     */
    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, Ingredient ingredient, ItemStack itemStack, float exp, int chance);
    }
}

// Stand-in for RecipeProvider (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/** Collects the recipes of buildRecipes and writes each to data/<ns>/recipes/<path>.json. */
public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider f_244264_;
    protected final PackOutput.PathProvider f_243891_;

    public RecipeProvider(PackOutput output) {
        this.f_244264_ = output.m_245269_(PackOutput.Target.DATA_PACK, "recipes");
        this.f_243891_ = output.m_245269_(PackOutput.Target.DATA_PACK, "advancements");
    }

    @Override
    public CompletableFuture<?> m_213708_(CachedOutput output) {
        Set<ResourceLocation> seen = new HashSet<>();
        List<FinishedRecipe> recipes = new ArrayList<>();
        m_245200_(recipe -> {
            if (!seen.add(recipe.m_6445_())) throw new IllegalStateException("Duplicate recipe " + recipe.m_6445_());
            recipes.add(recipe);
        });
        List<CompletableFuture<?>> futures = new ArrayList<>();
        // Files are written only after every recipe is collected, so a duplicate id fails before
        // anything is written; Minecraft starts saving each recipe as it arrives.
        for (FinishedRecipe recipe : recipes) {
            futures.add(DataProvider.m_253162_(output, recipe.m_125966_(), f_244264_.m_245698_(recipe.m_6445_())));
            JsonObject advancement = recipe.m_5860_();
            if (advancement != null && recipe.m_6448_() != null) {
                futures.add(DataProvider.m_253162_(output, advancement, f_243891_.m_245698_(recipe.m_6448_())));
            }
        }
        return CompletableFuture.allOf(futures.toArray(new CompletableFuture[0]));
    }

    /** buildRecipes */
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    @Override
    public String m_6055_() {
        return "Recipes";
    }

    /** getItemName: the item's registry path. */
    protected static String m_176632_(ItemLike item) {
        return ForgeRegistries.ITEMS.getKey(item.m_5456_()).m_135815_();
    }

    /** getHasName */
    protected static String m_176602_(ItemLike item) {
        return "has_" + m_176632_(item);
    }

    /** has: an inventory_changed criterion for one item. */
    protected static CriterionTriggerInstance m_125977_(ItemLike item) {
        String id = String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_()));
        // A bare instance that emits only the items list, where Minecraft returns an
        // inventory-changed trigger instance.
        return new CriterionTriggerInstance() {
            @Override
            public ResourceLocation m_7294_() {
                return new ResourceLocation("inventory_changed");
            }

            @Override
            public JsonObject m_7683_(SerializationContext context) {
                JsonObject predicate = new JsonObject();
                JsonArray ids = new JsonArray();
                ids.add(id);
                predicate.add("items", ids);
                JsonArray items = new JsonArray();
                items.add(predicate);
                JsonObject conditions = new JsonObject();
                conditions.add("items", items);
                return conditions;
            }
        };
    }
}

// Stand-in for SmithingTransformRecipeBuilder (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public class SmithingTransformRecipeBuilder {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final RecipeCategory category;
    private final Item result;
    private final Map<String, CriterionTriggerInstance> criteria = new LinkedHashMap<>();
    private final RecipeSerializer<?> type;

    public SmithingTransformRecipeBuilder(RecipeSerializer<?> type, Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        this.type = type;
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.category = category;
        this.result = result;
    }

    /** smithing */
    public static SmithingTransformRecipeBuilder m_266555_(Ingredient template, Ingredient base, Ingredient addition, RecipeCategory category, Item result) {
        return new SmithingTransformRecipeBuilder(RecipeSerializer.f_266093_, template, base, addition, category, result);
    }

    /** unlocks */
    public SmithingTransformRecipeBuilder m_266439_(String name, CriterionTriggerInstance criterion) {
        // A repeated name silently replaces the earlier criterion; Minecraft's advancement builder
        // throws on a duplicate criterion name.
        criteria.put(name, criterion);
        return this;
    }

    /** save(consumer, id) */
    public void m_266260_(Consumer<FinishedRecipe> consumer, String id) {
        m_266371_(consumer, new ResourceLocation(id));
    }

    /** save(consumer, ResourceLocation) */
    public void m_266371_(Consumer<FinishedRecipe> consumer, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        ResourceLocation advancementId = new ResourceLocation(id.m_135827_(), "recipes/" + category.m_247710_() + "/" + id.m_135815_());
        consumer.accept(new Result(id, advancementId));
    }

    class Result implements FinishedRecipe {
        private final ResourceLocation id;
        private final ResourceLocation advancementId;

        Result(ResourceLocation id, ResourceLocation advancementId) {
            this.id = id;
            this.advancementId = advancementId;
        }

        @Override
        public void m_7917_(JsonObject json) {
            json.add("template", template.m_43942_());
            json.add("base", base.m_43942_());
            json.add("addition", addition.m_43942_());
            JsonObject out = new JsonObject();
            // An unregistered result item is written as the text "null" rather than failing as in
            // Minecraft.
            out.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(result)));
            json.add("result", out);
        }

        @Override
        public ResourceLocation m_6445_() {
            return id;
        }

        @Override
        public RecipeSerializer<?> m_6637_() {
            return type;
        }

        @Override
        public JsonObject m_5860_() {
            JsonObject json = new JsonObject();
            json.addProperty("parent", "minecraft:recipes/root");
            JsonObject crit = new JsonObject();
            JsonArray requirement = new JsonArray();
            JsonObject unlocked = new JsonObject();
            unlocked.addProperty("trigger", "minecraft:recipe_unlocked");
            JsonObject cond = new JsonObject();
            cond.addProperty("recipe", id.toString());
            unlocked.add("conditions", cond);
            crit.add("has_the_recipe", unlocked);
            requirement.add("has_the_recipe");
            // has_the_recipe is already in the criteria ahead of these unlock criteria;
            // Minecraft's builder adds the unlock criteria first, so its JSON lists them in the
            // other order.
            for (Map.Entry<String, CriterionTriggerInstance> e : criteria.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("trigger", e.getValue().m_7294_().toString());
                c.add("conditions", e.getValue().m_7683_(SerializationContext.f_64768_));
                crit.add(e.getKey(), c);
                requirement.add(e.getKey());
            }
            json.add("criteria", crit);
            JsonArray requirements = new JsonArray();
            requirements.add(requirement);
            json.add("requirements", requirements);
            JsonObject rewards = new JsonObject();
            JsonArray recipes = new JsonArray();
            recipes.add(id.toString());
            rewards.add("recipes", recipes);
            json.add("rewards", rewards);
            json.addProperty("sends_telemetry_event", false);
            return json;
        }

        @Override
        public ResourceLocation m_6448_() {
            return advancementId;
        }
    }
}

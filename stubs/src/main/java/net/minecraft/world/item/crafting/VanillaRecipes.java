// Stand-in helper (not in Minecraft): the vanilla recipe types and serializers, also put in the registries.
package net.minecraft.world.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class VanillaRecipes {
    public static final Map<ResourceLocation, RecipeType<?>> TYPES = new LinkedHashMap<>();
    public static final Map<ResourceLocation, RecipeSerializer<?>> SERIALIZERS = new LinkedHashMap<>();

    private VanillaRecipes() {
    }

    static void registerType(ResourceLocation id, RecipeType<?> type) {
        TYPES.put(id, type);
        if (!BuiltInRegistries.RECIPE_TYPE.keySet().contains(id)) BuiltInRegistries.RECIPE_TYPE.register(id, type);
    }

    static <S extends RecipeSerializer<?>> S registerSerializer(String id, S serializer) {
        ResourceLocation rl = new ResourceLocation(id);
        SERIALIZERS.put(rl, serializer);
        if (!BuiltInRegistries.RECIPE_SERIALIZER.keySet().contains(rl)) BuiltInRegistries.RECIPE_SERIALIZER.register(rl, serializer);
        return serializer;
    }

    /** Makes sure the vanilla constants exist; returns the serializer for an id, or null. */
    public static RecipeSerializer<?> serializer(ResourceLocation id) {
        touch();
        return SERIALIZERS.get(id);
    }

    public static RecipeType<?> type(ResourceLocation id) {
        touch();
        return TYPES.get(id);
    }

    /** The id a vanilla serializer is known by, or null. */
    public static ResourceLocation serializerId(RecipeSerializer<?> serializer) {
        touch();
        for (Map.Entry<ResourceLocation, RecipeSerializer<?>> e : SERIALIZERS.entrySet()) {
            if (e.getValue() == serializer) return e.getKey();
        }
        return null;
    }

    public static void touch() {
        Object a = RecipeType.f_44107_;
        Object b = RecipeSerializer.f_44077_;
    }
}

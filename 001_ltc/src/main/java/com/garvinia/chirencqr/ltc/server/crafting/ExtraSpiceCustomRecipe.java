/*
 * Holds data-defined extra spice effects as a recipe type: each recipe names a spice item and
 * lists effect templates, each tagged with a duration mode. When any living entity finishes using
 * an ItemLatiaoBase item, the nested subscriber scans every recipe of this type. It compares the
 * spice name stored in the stack's tag with each recipe's item. On a match, it applies each
 * template with a duration scaled by the latiao grade. The recipe also carries mutable page state
 * so JEI can step through its effects five at a time.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Matching, assembly and the result all ignore inputs, so this recipe is a data holder rather than
 * a real crafting recipe.
 */
public class ExtraSpiceCustomRecipe implements Recipe<Container> {
    private ResourceLocation id;
    private ItemStack item;
    private List<String> events;
    /**
     * Each map is effect template to duration mode; the subscriber knows ALWAYS, ADDITION and
     * POW2_MINUS1, and any other string falls to LTCMathHelper.
     */
    private List<HashMap<MobEffectInstance, String>> customEffects;

    public ExtraSpiceCustomRecipe(ResourceLocation id, ItemStack item,
                                  List<HashMap<MobEffectInstance, String>> customEffects,
                                  List<String> events) {
        this.id = id;
        this.item = item;
        this.customEffects = customEffects;
        this.events = events;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    public ItemStack getItem() {
        return item;
    }

    public List<HashMap<MobEffectInstance, String>> getCustomEffects() {
        return customEffects;
    }

    public List<String> getEvents() {
        return events;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // True for any container and level, so inputs never decide a match.
        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Returns the stored stack itself, so a caller that changes it changes the recipe's item
        // for every later use.
        return this.item;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return this.item;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.EXTRA_SPICE_CUSTOM_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get();
    }

    /**
     * Mutable paging state lives on the shared recipe instance, so every view holding this recipe
     * sees the same page.
     */
    private int page = 0;

    public int getJEIPage() {
        return this.page;
    }

    public void setJEIPage(int page) {
        this.page = page;
    }

    // Five effects per JEI page; returns the index of the last page
    public int getJEIMaxPage() {
        // Counts every index after 0 that is a multiple of 5: 0 to 5 effects give 0, 6 to 10 give
        // 1, and 11 give 2.
        int maxPage = 0;
        for (int i = 0; i < this.getCustomEffects().size(); i++) {
            if (i > 0 && i % 5 == 0) {
                maxPage = maxPage + 1;
            }
        }
        return maxPage;
    }

    /**
     * Forge registers this nested class's static handlers on the FORGE event bus for modid ltc2.
     */
    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ExtraSpiceCustomRegistry {
        @SubscribeEvent
        public static void processCustomExtraSpice(LivingEntityUseItemEvent.Finish event) {
            ItemStack stack = event.getItem();
            // Other items are ignored; the grade value from the latiao's EnumLatiaoGrade drives
            // every duration below.
            if (stack.m_41720_() instanceof ItemLatiaoBase latiao) {
                int latiaoGrade = latiao.getGrade().getLatiaoGradeValue();
                RecipeManager recipeManager = event.getEntity().m_9236_().m_7465_();
                // Fetches all recipes from the entity's level on each finished use and filters
                // them by class, so the cost grows with the total recipe count.
                Collection<Recipe<?>> recipes = recipeManager.m_44051_();
                recipes.stream()
                        .filter(recipe -> recipe instanceof ExtraSpiceCustomRecipe)
                        .map(recipe -> (ExtraSpiceCustomRecipe) recipe)
                        .forEach(extraSpiceRecipe -> {
                                    // The tag check runs once per recipe inside the loop; a stack
                                    // without the ltc2.ex_spice key applies nothing.
                                    if (stack.m_41782_() && stack.m_41783_().m_128441_("ltc2.ex_spice")) {
                                        CompoundTag tag = stack.m_41783_();
                                        String spice = tag.m_128461_("ltc2.ex_spice");
                                        // Every recipe whose item matches applies its effects, so
                                        // two recipes for the same spice both take effect.
                                        if (spice.equals(extraSpiceRecipe.getItem().m_41778_())){
                                            for (HashMap<MobEffectInstance,String> effectMap : extraSpiceRecipe.getCustomEffects()) {
                                                for (Map.Entry<MobEffectInstance, String> entry : effectMap.entrySet()) {
                                                    MobEffectInstance effectInstance = entry.getKey();
                                                    String durationBased = entry.getValue();
                                                    int duration;
                                                    // For a 200-tick template and grade 3, ALWAYS gives
                                                    // 200, ADDITION gives 600 and POW2_MINUS1 gives 200
                                                    // times 2^2, which is 800.
                                                    switch (durationBased) {
                                                        case "ALWAYS":
                                                            duration = effectInstance.m_19557_();
                                                            break;
                                                        case "ADDITION":
                                                            duration = effectInstance.m_19557_() * latiaoGrade;
                                                            break;
                                                        case "POW2_MINUS1":
                                                            duration = (int) (effectInstance.m_19557_() * Math.pow(2, latiaoGrade - 1));
                                                            break;
                                                        default:
                                                            duration = LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), latiaoGrade);
                                                            break;
                                                    }
                                                    // Builds a new instance that keeps the template's
                                                    // effect and amplifier and replaces only the
                                                    // duration, so the shared template is never
                                                    // consumed.
                                                    event.getEntity().m_7292_(new MobEffectInstance(effectInstance.m_19544_(), duration, effectInstance.m_19564_()));
                                                }
                                            }
                                        }
                                    }
                                }
                        );
            }
        }
    }
}

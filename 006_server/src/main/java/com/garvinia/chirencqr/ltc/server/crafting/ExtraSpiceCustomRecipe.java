/*
 * Holds data-driven extra-spice recipes, each tying an item to a list of effect entries that carry
 * a probability and a duration rule, and applies those effects when a latiao item finishes being
 * used. The nested event handler reads the grade of the used stack from ItemLatiaoBase and looks
 * up the recipe list for EXTRA_SPICE_CUSTOM_TYPE through the entity. It then calls runExtraSpice
 * with each spice string stored under the two tag keys. On a match, runExtraSpice scales each
 * effect by grade, adjusts it for the secondary flavours present, and rolls its probability before
 * adding it to the entity. The recipe also keeps a mutable JEI page index, and getJEIMaxPage
 * supplies its upper bound.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The interface overrides here ignore the container: matching always succeeds, and both result
 * methods return the stored item stack itself rather than a copy.
 */
public class ExtraSpiceCustomRecipe implements Recipe<Container> {
    private final ResourceLocation id;
    private final ItemStack item;
    private final List<String> events;
    /**
     * Held by reference, and getCustomEffects returns this same list, so callers share it with the
     * recipe.
     */
    private final List<ExtraSpiceEffectInstance> customEffects;
    private final boolean isConsumable;

    public ExtraSpiceCustomRecipe(ResourceLocation id, ItemStack item, boolean isConsumable, List<ExtraSpiceEffectInstance> customEffects, List<String> events) {
        this.id = id;
        this.item = item;
        this.isConsumable = isConsumable;
        this.customEffects = customEffects;
        this.events = events;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    public ItemStack getItem() {return item;}

    public boolean isConsumable() {
        return isConsumable;
    }

    public List<ExtraSpiceEffectInstance> getCustomEffects() {
        return customEffects;
    }

    public List<String> getEvents() {
        return events;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Accepts any container and level, so recipe selection happens in the event handler by
        // comparing spice strings, not here.
        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return item;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return item;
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
     * The page index lives on the recipe instance, so every view holding this recipe shares one
     * current page, and setJEIPage does no range check against getJEIMaxPage.
     */
    private int page = 0;

    public int getJEIPage() {
        return page;
    }
    public void setJEIPage(int page) {
        this.page = page;
    }
    // Five effects per page
    public int getJEIMaxPage() {
        // Counts the multiples of five above zero that are below the size, which gives the last
        // zero-based page index: 11 effects hit i=5 and i=10, so pages 0 to 2, while 5 effects and
        // an empty list both give 0.
        int maxPage = 0;
        for(int i = 0; i < this.getCustomEffects().size(); i++) {
            if(i > 0 && i % 5 == 0) {
                maxPage++;
            }
        }
        return maxPage;
    }

    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ExtraSpiceCustomRegistry {
        @SubscribeEvent
        public void processCustomExtraSpice(LivingEntityUseItemEvent.Finish event) {
            ItemStack stack = event.getItem();

            if (stack.m_41720_() instanceof ItemLatiaoBase latiao) {
                int grd = latiao.getLatiaoGradeValue(stack);

                // Every recipe is tried against both stored spices, so when ex_spice and ex_spice2
                // hold the same matching string, that recipe's effects are applied twice.
                List<ExtraSpiceCustomRecipe> recipes = event.getEntity().m_9236_().m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());

                for (final var recipe : recipes) {
                    if (stack.m_41782_()) {
                        // SOUR raises the effective grade by one for every duration rule, so grade
                        // 2 is treated as 3.
                        int latiaoGrade = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.SOUR) ? grd + 1 : grd;
                        if (stack.m_41783_().m_128441_("ltc2.ex_spice")) {
                            CompoundTag tag = stack.m_41783_();
                            String spice = tag.m_128461_("ltc2.ex_spice");
                            runExtraSpice(spice, recipe, latiaoGrade, event);
                        }
                        if (stack.m_41783_().m_128441_("ltc2.ex_spice2")) {
                            CompoundTag tag = stack.m_41783_();
                            String spice2 = tag.m_128461_("ltc2.ex_spice2");
                            runExtraSpice(spice2, recipe, latiaoGrade, event);
                        }
                    }
                }
            }
        }
        private void runExtraSpice(String spice, ExtraSpiceCustomRecipe extraSpiceRecipe, int latiaoGrade, LivingEntityUseItemEvent.Finish event) {
            // Only a recipe whose item value equals the stored string goes on, and the others are
            // skipped without any effect.
            if (spice.equals(extraSpiceRecipe.getItem().m_41778_())) {
                LivingEntity appliedEntity = event.getEntity();
                ItemStack flavouredItem = event.getItem();

                // Get If we got LIGHT_UMAMI or UMAMI as attached secondary flavour
                //  Increase amplifier by one for LIGHT_UMAMI
                //  Increase amplifier by two for UMAMI
                int amplifierBonus = 0;
                // LIGHT_UMAMI is checked first, so a stack carrying both umami flavours gets a
                // bonus of 1, not 2 or 3.
                if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.LIGHT_UMAMI)) {
                    amplifierBonus = 1;
                } else if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.UMAMI)) {
                    amplifierBonus = 2;
                }

                // Process customized effect
                for (ExtraSpiceEffectInstance exEffect : extraSpiceRecipe.getCustomEffects()) {
                    MobEffectInstance effectInstance = exEffect.getEffectInstance();

                    String durationRule = exEffect.durationRule;
                    // durationRule must be non-null, because a switch on a null String throws
                    // NullPointerException, and unknown rules fall through to LTCMathHelper. With
                    // a base of 100 at grade 3, ALWAYS gives 100, ADDITION gives 300 and
                    // POW2_MINUS1 gives 100*2^2 = 400.
                    int duration = switch (durationRule) {
                        case "ALWAYS" -> effectInstance.m_19557_();
                        case "ADDITION" -> effectInstance.m_19557_() * latiaoGrade;
                        case "POW2_MINUS1" ->
                                (int) (effectInstance.m_19557_() * Math.pow(2, latiaoGrade-1));
                        default ->
                                LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), latiaoGrade);
                    };

                    // Process BITTER flavour: extend the duration of an already active effect
                    int finalDuration = duration;
                    int finalAmplifier;

                    finalAmplifier = effectInstance.m_19564_() + amplifierBonus;

                    // BITTER adds the remaining duration of the same effect already on the entity,
                    // so 200 new plus 150 left yields 350, while the amplifier still comes only
                    // from the configured value and the umami bonus.
                    if (SecondaryFlavour.isAlive(flavouredItem, LTCSecondaryFlavours.BITTER)) {
                        if (appliedEntity.m_21023_(effectInstance.m_19544_())) {
                            finalDuration += appliedEntity.m_21124_(effectInstance.m_19544_()).m_19557_();
                        }
                    }
                    // Apply effect to the entity
                    if (LTCMathHelper.drawNumber((int) (exEffect.probability * 100))) {
                        // The effect is rebuilt from its type, the final duration and the final
                        // amplifier only, so no other setting of the configured MobEffectInstance
                        // is passed on.
                        event.getEntity().m_7292_(new MobEffectInstance(
                            effectInstance.m_19544_(),
                            finalDuration,
                            finalAmplifier
                        ));
                    }

                }
            }
        }
    }

    /**
     * Holds one configured effect entry. runExtraSpice reads the probability and durationRule
     * fields directly, which Java allows from the enclosing class, so the getters are not used on
     * that path.
     */
    public static class ExtraSpiceEffectInstance {
        private MobEffectInstance effectInstance;
        private float probability;
        private String durationRule;

        /**
         * The Float probability is unboxed into the float field, so a null argument throws
         * NullPointerException here.
         */
        public ExtraSpiceEffectInstance(MobEffectInstance effectInstance, Float probability, String durationRule) {
            this.effectInstance = effectInstance;
            this.probability = probability;
            this.durationRule = durationRule;
        }

        public MobEffectInstance getEffectInstance() {
            return this.effectInstance;
        }
        public float getProbability() {
            return this.probability;
        }
        public String getDurationRule() {
            return this.durationRule;
        }
    }
}

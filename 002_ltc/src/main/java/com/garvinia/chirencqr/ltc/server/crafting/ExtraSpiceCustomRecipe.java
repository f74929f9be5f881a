/*
 * Holds one data-driven extra spice definition: an item stack paired with effects, each with a
 * probability and a duration rule. The effects are applied when an entity finishes using a latiao.
 * The nested handler reads up to two spice strings from the eaten stack's tag. It passes each one,
 * for every recipe of this type, to runExtraSpice, which matches the string against the recipe
 * item and rolls each effect. The recipe also keeps a JEI page index, which getJEIMaxPage bounds
 * in groups of five effects.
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ExtraSpiceCustomRecipe implements Recipe<Container> {
    private ResourceLocation id;
    private ItemStack item;
    private List<String> events;
    private List<ExtraSpiceEffectInstance> customEffects;

    public ExtraSpiceCustomRecipe(ResourceLocation id, ItemStack item, List<ExtraSpiceEffectInstance> customEffects, List<String> events) {
        this.id = id;
        this.item = item;
        this.customEffects = customEffects;
        this.events = events;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    public ItemStack getItem(){
        return item;
    }

    public List<ExtraSpiceEffectInstance> getCustomEffects() {
        return customEffects;
    }

    public List<String> getEvents(){
        return events;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return true;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return item;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess access) {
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

    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ExtraSpiceCustomRegistry {

        @SubscribeEvent
        public void processCustomExtraSpice(LivingEntityUseItemEvent.Finish event) {
            ItemStack stack = event.getItem();
            if (stack.m_41720_() instanceof ItemLatiaoBase latiao) {
                int grd = latiao.getLatiaoGradeValue(stack);
                List<ExtraSpiceCustomRecipe> recipes = event.getEntity().m_9236_().m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
                for (ExtraSpiceCustomRecipe recipe : recipes) {
                    if (stack.m_41782_()) {
                        // A live LIME secondary flavour raises the grade by one before any
                        // duration is scaled, e.g. grade 2 becomes 3.
                        int latiaoGrade = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.LIME) ? grd + 1 : grd;
                        if (stack.m_41783_().m_128441_("ltc2.ex_spice")) {
                            CompoundTag tag = stack.m_41783_();
                            String spice = tag.m_128461_("ltc2.ex_spice");
                            // The two keys are matched independently, so a stack holding the same
                            // spice under both keys gets that recipe's effects applied twice.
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

        /**
         * Does nothing unless the spice string equals the recipe item's m_41778_ value; otherwise
         * each listed effect gets its own duration and its own roll, so one may apply while
         * another does not.
         */
        private void runExtraSpice(String spice, ExtraSpiceCustomRecipe extraSpiceRecipe, int latiaoGrade, LivingEntityUseItemEvent.Finish event) {
            if (spice.equals(extraSpiceRecipe.getItem().m_41778_())) {
                for (ExtraSpiceEffectInstance exEffect : extraSpiceRecipe.getCustomEffects()) {
                    MobEffectInstance effectInstance = exEffect.getEffectInstance();
                    String durationBased = exEffect.durationRule;
                    // Rule names are compared case-sensitively; with a base of 200 and grade 3,
                    // ALWAYS gives 200, ADDITION gives 600 and POW2_MINUS1 gives 200 × 2² = 800. A
                    // null rule throws at this switch.
                    int duration = switch (durationBased) {
                        case "ALWAYS" -> effectInstance.m_19557_();
                        case "ADDITION" -> effectInstance.m_19557_() * latiaoGrade;
                        case "POW2_MINUS1" -> (int) (effectInstance.m_19557_() * Math.pow(2, latiaoGrade - 1));
                        // Any other rule string, including a misspelled one, falls through to
                        // LTCMathHelper.calculateDurationBasedOnLatiaoGrade.
                        default ->
                                LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), latiaoGrade);
                    };
                    int finalDuration = duration;
                    // The float probability is scaled by 100 and truncated to an int before the
                    // draw, e.g. 0.257 becomes 25.
                    if (LTCMathHelper.drawNumber((int)(exEffect.probability * 100))) {
                        // A fresh instance is built from the stored effect's m_19544_ and m_19564_
                        // with the computed duration, so the recipe's template instance is not the
                        // one handed to the entity.
                        event.getEntity().m_7292_(new MobEffectInstance(effectInstance.m_19544_(), finalDuration, effectInstance.m_19564_()));
                    }
                }
            }
        }
    }

    /**
     * The page index lives on the recipe object, so every caller sharing this instance sees the
     * value last set through setJEIPage.
     */
    private int page = 0;

    public int getJEIPage(){
        return page;
    }

    public void setJEIPage(int page){
        this.page = page;
    }

    // Five effects are shown per JEI page.
    public int getJEIMaxPage() {
        // Counts indices 5, 10, 15 and so on, giving the last zero-based page: 11 effects yield 2
        // (pages 0 to 2), 5 effects yield 0, and an empty list yields 0.
        int maxPage = 0;
        for (int i = 0; i < getCustomEffects().size(); i++) {
            if (i > 0 && i % 5 == 0) {
                maxPage++;
            }
        }
        return maxPage;
    }


    /**
     * One configured effect: the template supplies effect, base duration and amplifier, the
     * probability drives the roll, and durationRule selects the switch branch in runExtraSpice.
     */
    public static class ExtraSpiceEffectInstance {
        private MobEffectInstance effectInstance;
        private float probability;
        private String durationRule;

        /**
         * The probability arrives boxed and is unboxed on assignment, so a null value throws here.
         */
        public ExtraSpiceEffectInstance(MobEffectInstance effectInstance, Float probability, String durationRule) {
            this.effectInstance = effectInstance;
            this.probability = probability;
            this.durationRule = durationRule;
        }

        public MobEffectInstance getEffectInstance() {
            return effectInstance;
        }

        public float getProbability() {
            return probability;
        }

        public String getDurationRule() {
            return durationRule;
        }
    }
}

/*
 * Global loot modifier that, when its conditions pass, swaps each dropped stack for the result of
 * a matching smelting recipe and may add a sauce item. CODEC reads the conditions from the
 * "conditions" field. The constructor folds them into one predicate through
 * LootItemConditions.m_81841_. apply tests that predicate and calls doApply only if it passes, and
 * doApply builds a new list instead of editing the generated one. Sauce drops depend on the
 * entity, on CommonConfig switches and on random draws.
 */
package com.garvinia.chirencqr.ltc.server.loot;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import org.jetbrains.annotations.NotNull;

public class HotDamageLootModifier implements IGlobalLootModifier {
    public static final Supplier<Codec<HotDamageLootModifier>> CODEC = () -> RecordCodecBuilder.create(inst -> inst
            .group(
                    LOOT_CONDITIONS_CODEC.fieldOf("conditions")
                            .forGetter(m -> m.conditions)
            ).apply(inst, HotDamageLootModifier::new));
    /**
     * Kept exactly as given so CODEC can write them back out through its getter.
     */
    private final LootItemCondition[] conditions;
    private final Predicate<LootContext> orConditions;

    public HotDamageLootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
        this.orConditions = LootItemConditions.m_81841_(conditionsIn);
    }

    @Override
    @NotNull
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // When the predicate fails, the original list is returned untouched.
        return this.orConditions.test(context) ? doApply(generatedLoot, context) : generatedLoot;
    }

    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Because this is a fresh list, the caller's generatedLoot stays unchanged.
        ObjectArrayList<ItemStack> newLoot = new ObjectArrayList<>();
        for (ItemStack stack : generatedLoot) {
            // Each stack is placed alone in a one-slot SimpleContainer and matched against
            // smelting recipes. An empty Optional means a copy of the stack itself is kept.
            Optional<SmeltingRecipe> recipe = context.m_78952_()
                .m_7465_()
                .m_44015_(RecipeType.f_44108_,
                          new SimpleContainer(stack),
                          context.m_78952_());

            // Copy the recipe result so the dropped stack does not share the recipe's own instance
            ItemStack result = recipe.map(i -> i.m_8043_(
                    RegistryAccess.f_243945_).m_41777_()
            ).orElse(
                    stack.m_41777_()
            );

            newLoot.add(result);
        }

        // The entity parameter may be absent. The instanceof check below then fails and no sauce
        // is rolled.
        Entity entity = context.m_78953_(LootContextParams.f_81455_);
        ItemStack sauce = new ItemStack(LTCItems.YUMMY_SAUCE.get(), 1);
        ItemStack legendarySauce = new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get(), 1);
        // The random source comes from the same object that supplied the recipe lookup above.
        RandomSource random = context.m_78952_().m_213780_();
        // Sauce is rolled only when the UNDEAD_DROP switch is on and the mob type equals
        // MobType.f_21641_. If either fails, both rolls are skipped.
        if (entity instanceof LivingEntity living && (CommonConfig.UNDEAD_DROP.get() && living.m_6336_() == MobType.f_21641_)) {
            // legendaryMissed makes the two sauces exclusive, with one draw each. The plain sauce is rolled
            // only when the legendary roll fails, so its real chance is (1 - legendary) * plain.
            // For example, 0.1 and 0.5 give 0.45.
            boolean legendaryMissed = true;
            if (random.m_188500_() < CommonConfig.LEGENDARY_YUMMY_SAUCE_DROP_CHANCE.get()) {
                newLoot.add(legendarySauce);
                legendaryMissed = false;
            }
            if (legendaryMissed && random.m_188500_() < CommonConfig.YUMMY_SAUCE_DROP_CHANCE.get()) newLoot.add(sauce);
        }

        // The list holds the converted stacks in their original order, followed by at most one
        // sauce.
        return newLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        // CODEC is a supplier that builds a new codec each time get is called.
        return CODEC.get();
    }
}

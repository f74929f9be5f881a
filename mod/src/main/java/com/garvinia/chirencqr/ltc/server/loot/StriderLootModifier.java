/*
 * Adds a stack of LTCItems.VOLCANIC_MUSTARD to generated loot when its condition predicate passes
 * and the STRIDER_DROP config is on. The codec reads a "conditions" list into the constructor,
 * which keeps the array for serializing and folds it into one predicate. apply tests that
 * predicate and hands the same loot list to doApply, which sizes the stack from a random base plus
 * looting rolls.
 */
package com.garvinia.chirencqr.ltc.server.loot;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import org.jetbrains.annotations.NotNull;

public class StriderLootModifier implements IGlobalLootModifier {
    /**
     * CODEC is a supplier, so each get() builds a new codec; codec() returns one of these.
     */
    public static final Supplier<Codec<StriderLootModifier>> CODEC = () -> RecordCodecBuilder.create((inst) -> inst.group(
            LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter((m) -> m.conditions)).apply(inst, StriderLootModifier::new));
    private final LootItemCondition[] conditions;
    private final Predicate<LootContext> orConditions;

    public StriderLootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
        // The raw array is kept for the codec getter, while the combined predicate is built once
        // here rather than on every loot roll.
        this.orConditions = LootItemConditions.m_81841_(conditionsIn);
    }

    @NotNull
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // A failing predicate returns the list untouched; otherwise doApply appends to and returns
        // that same list.
        return this.orConditions.test(context) ? this.doApply(generatedLoot, context) : generatedLoot;
    }

    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource random = context.m_230907_();
        // When STRIDER_DROP is false nothing is added, looting or not.
        if (!CommonConfig.STRIDER_DROP.get()) return generatedLoot;
        int baseCount = 1 + random.m_188503_(3);
        int lootingLevel = context.getLootingModifier();
        int bonusCount = 0;
        // Each looting level gives one m_188501_() draw, and a draw below 0.5 adds one item, so
        // bonusCount lies between 0 and lootingLevel; zero or negative looting skips the loop.
        for (int i = 0; i < lootingLevel; i++) {
            if (random.m_188501_() < 0.5f) {
                bonusCount++;
            }
        }
        int totalCount = baseCount + bonusCount;
        // Example: a base of 2 with looting 3 and two draws under 0.5 gives a stack of 4.
        if (totalCount > 0) {
            generatedLoot.add(new ItemStack(LTCItems.VOLCANIC_MUSTARD.get(), totalCount));
        }
        return generatedLoot;
    }

    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}

/*
 * Adds a stack of LTCItems.SCULK_MINT to generated loot when its condition predicate passes. The
 * codec reads a "conditions" list into the constructor, which keeps the array for serializing and
 * folds it into one predicate built once. apply tests that predicate and passes the same loot list
 * to doApply, which sizes the stack from WARDEN_DROP and a random draw.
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

public class WardenLootModifier implements IGlobalLootModifier {
    public static final Supplier<Codec<WardenLootModifier>> CODEC = () -> RecordCodecBuilder.create((inst) -> inst.group(
            LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter((m) -> m.conditions)).apply(inst, WardenLootModifier::new));
    private final LootItemCondition[] conditions;
    private final Predicate<LootContext> orConditions;

    public WardenLootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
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
        // Looting plays no part here. The size is 2 plus m_188503_(3) when WARDEN_DROP is on, for
        // example 3 for a draw of 1, and 0 when it is off.
        int count = CommonConfig.WARDEN_DROP.get() ? 2 + random.m_188503_(3) : 0;
        generatedLoot.add(new ItemStack(LTCItems.SCULK_MINT.get(), count));
        return generatedLoot;
    }

    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}

/*
 * Global loot modifier that may add one BITTERHEART_ROOT to the generated drops. The tool's
 * fortune level raises the chance, and silk touch blocks the drop. CODEC reads the "conditions"
 * field, the constructor folds the conditions into one predicate, and apply runs doApply only when
 * that predicate passes. Unlike the smelting modifier, doApply adds to and returns the same list
 * it was given.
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
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditions;
import net.minecraftforge.common.loot.IGlobalLootModifier;

import org.jetbrains.annotations.NotNull;

public class RootedDirtLootModifier implements IGlobalLootModifier {
    public static final Supplier<Codec<RootedDirtLootModifier>> CODEC = () -> RecordCodecBuilder.create(inst -> inst
            .group(
                    LOOT_CONDITIONS_CODEC.fieldOf("conditions")
                            .forGetter(m -> m.conditions)
            ).apply(inst, RootedDirtLootModifier::new));
    private final LootItemCondition[] conditions;
    private final Predicate<LootContext> orConditions;

    public RootedDirtLootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
        this.orConditions = LootItemConditions.m_81841_(conditionsIn);
    }

    @Override
    @NotNull
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        return this.orConditions.test(context) ? doApply(generatedLoot, context) : generatedLoot;
    }

    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // With ROOTED_DIRT_DROP off, the drops pass through unchanged.
        if (CommonConfig.ROOTED_DIRT_DROP.get()) {
            // If there is no tool parameter, fortune stays 0 and the silk touch check is skipped.
            ItemStack tool = context.m_78953_(LootContextParams.f_81463_);
            RandomSource random = context.m_230907_();
            int fortune = 0;

            if (tool != null) {
                int silkTouch = tool.getEnchantmentLevel(Enchantments.f_44985_);
                // Any silk touch level returns the drops before the roll, so no root is added.
                if (silkTouch > 0) return generatedLoot;
                // The cap of 3 keeps the value inside the bounds of chances below.
                fortune = Math.min(tool.getEnchantmentLevel(Enchantments.f_44987_), 3);
            }

            // These are the bonuses added for each fortune level, and level 3 adds 1.0. For
            // example, a base chance of 0.1 with fortune 2 gives 0.25.
            double[] chances = {0.0, 0.05, 0.15, 1.0};
            double chance = CommonConfig.BITTERHEART_DROP_CHANCE.get() + chances[fortune];
            chance = Math.min(chance, 1.0);

            if (random.m_188500_() < chance) {
                generatedLoot.add(new ItemStack(LTCItems.BITTERHEART_ROOT.get(), 1));
            }

        }

        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}

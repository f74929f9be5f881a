/*
 * A Forge global loot modifier that appends a stack of ILLAGE_LIME to the generated loot when its
 * loot conditions pass. The codec reads the "conditions" array from serialized data, the
 * constructor folds that array into one predicate, and apply runs doApply only when that predicate
 * passes. The CommonConfig.RAVAGER_DROP setting decides the stack size.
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

public class RavagerLootModifier implements IGlobalLootModifier {
    /**
     * Wrapped in a supplier so the codec is built lazily; each get() call creates a new codec
     * through RecordCodecBuilder.
     */
    public static final Supplier<Codec<RavagerLootModifier>> CODEC = () ->
            RecordCodecBuilder.create(inst -> inst.group(
                    LOOT_CONDITIONS_CODEC.fieldOf("conditions").forGetter(m -> m.conditions)
            ).apply(inst, RavagerLootModifier::new));

    private final LootItemCondition[] conditions;
    private final Predicate<LootContext> orConditions;

    /**
     * The conditions are combined once here with LootItemConditions.m_81841_, so apply does not
     * rebuild the predicate on every loot roll.
     */
    public RavagerLootModifier(LootItemCondition[] conditionsIn) {
        this.conditions = conditionsIn;
        this.orConditions = LootItemConditions.m_81841_(conditions);
    }

    @NotNull
    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // When the predicate fails, the loot is returned unchanged.
        return this.orConditions.test(context) ? this.doApply(generatedLoot, context) : generatedLoot;
    }

    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        RandomSource random = context.m_230907_();
        // Draws from the loot context's own random source. With RAVAGER_DROP off the count is 0,
        // yet the next line still adds a stack.
        int count = CommonConfig.RAVAGER_DROP.get() ? 3 + random.m_188503_(5) : 0;

        generatedLoot.add(new ItemStack(LTCItems.ILLAGE_LIME.get(), count));
        return generatedLoot;
    }

    /**
     * Returns a freshly built codec from CODEC for this modifier type.
     */
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC.get();
    }
}

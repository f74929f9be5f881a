// Stand-in for IGlobalLootModifier (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.loot;

import com.mojang.serialization.Codec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface IGlobalLootModifier {
    /** The "conditions" array of a modifier JSON. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = LootModifierManager.conditionsCodec();

    /** A modifier by its "type" (the id its codec is registered under). */
    Codec<IGlobalLootModifier> DIRECT_CODEC = LootModifierManager.directCodec();

    /** Returns the changed loot (the list itself or a new one). */
    @Nonnull
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}

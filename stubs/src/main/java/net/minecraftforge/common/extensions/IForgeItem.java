// Stand-in for IForgeItem (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.extensions;

import com.google.common.collect.Multimap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.ToolAction;

/**
 * makesPiglinsNeutral is always false in this stub, whereas Forge's default returns true for armor
 * made of the gold material.
 */
public interface IForgeItem {
    private Item self() {
        return (Item) this;
    }

    default Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        return self().m_7167_(slot);
    }

    default boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        return false;
    }

    default boolean isRepairable(ItemStack stack) {
        return self().m_41465_();
    }

    default boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return false;
    }

    default ItemStack getCraftingRemainingItem(ItemStack itemStack) {
        if (!hasCraftingRemainingItem(itemStack)) {
            return ItemStack.f_41583_;
        }
        return new ItemStack(self().m_41469_());
    }

    default boolean hasCraftingRemainingItem(ItemStack stack) {
        return self().m_41470_();
    }

    /**
     * This stub gives only the item's registry namespace; Forge's default also credits the
     * enchantment, potion or entity type behind a vanilla enchanted book, potion, tipped arrow or
     * spawn egg.
     */
    @Nullable
    default String getCreatorModId(ItemStack itemStack) {
        net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7981_(self());
        return id == null ? null : id.m_135827_();
    }

    default boolean isBookEnchantable(ItemStack stack, ItemStack book) {
        return true;
    }

    @Nullable
    default String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
        return null;
    }

    default int getDamage(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? 0 : tag.m_128451_("Damage");
    }

    default int getMaxDamage(ItemStack stack) {
        return self().m_41462_();
    }

    default void setDamage(ItemStack stack, int damage) {
        stack.m_41784_().m_128405_("Damage", Math.max(0, damage));
    }

    default boolean isDamageable(ItemStack stack) {
        return self().m_41465_();
    }

    default <T extends LivingEntity> int damageItem(ItemStack stack, int amount, T entity, Consumer<T> onBroken) {
        return amount;
    }

    default int getMaxStackSize(ItemStack stack) {
        return self().m_41459_();
    }

    default int getEnchantmentValue(ItemStack stack) {
        return self().m_6473_();
    }

    default boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    default int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
    }

    default Map<Enchantment, Integer> getAllEnchantments(ItemStack stack) {
        return EnchantmentHelper.m_44882_(stack.m_41785_());
    }

    default boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return false;
    }

    default int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return -1;
    }

    @Nullable
    default FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return self().m_41473_();
    }

    @Nullable
    default EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return null;
    }
}

package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/**
 * Base of the latiao weapons. Durability, enchantability, repair ingredient, grade and the food
 * given when the weapon is eaten come from its LatiaoWeaponTier. The food is not set on the item
 * properties, so eating a weapon never uses up the stack; it is given to the eater directly.
 */
public class ItemLatiaoWeapon extends ItemLatiaoBase {
    protected final LatiaoWeaponTier tier;
    private final FoodProperties weaponFood;

    public ItemLatiaoWeapon(LatiaoWeaponTier tier, Item.Properties properties) {
        super(properties.m_41503_(tier.getDurability()), tier.getLatiaoGrade());
        this.tier = tier;
        this.weaponFood = new FoodProperties.Builder().m_38760_(tier.getFoodLevel()).m_38758_(tier.getSaturationLevel()).m_38767_();
    }

    public LatiaoWeaponTier getTier() {
        return this.tier;
    }

    /**
     * 调味台上修复用的材料
     * Ingredient that repairs this weapon on the flavouring table
     */
    public Ingredient getRepairIngredientOnFlavouringTable() {
        return this.tier.getRepairIngredient();
    }

    @Override
    public int m_6473_() {
        return this.tier.getEnchantmentValue();
    }

    @Override
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) {
        return this.tier.getRepairIngredient().test(repair);
    }

    @Override
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        return this.weaponFood;
    }

    /**
     * 吃下武器: 获得食物值, 但武器不会被消耗
     * Eating the weapon feeds the player; the stack stays.
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        ItemStack result = super.m_5922_(stack, level, living);
        if (!level.f_46443_ && living instanceof Player player) {
            player.m_36324_().m_38707_(this.weaponFood.m_38744_(), this.weaponFood.m_38745_());
        }
        return result;
    }
}

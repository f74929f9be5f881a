/*
 * A copper latiao that, when a player eats it on the server, passes the nutrition and saturation
 * stored in that player's persistent data to m_38707_. It does this before the superclass handles
 * the eat.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CopperLatiaoItem extends SpecialUpgradableLatiaoItem {
    /**
     * Variant selector: 2 triples the stored nutrition, and any other value uses it as stored.
     */
    private int type = 1;

    public CopperLatiaoItem(FoodProperties properties, EnumLatiaoGrade eLatiaoGrade, int type) {
        super(properties, eLatiaoGrade);
        this.type = type;
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStackIn, Level level, LivingEntity livingEntity) {
        if (!level.f_46443_ && livingEntity instanceof Player player) {
            CompoundTag data = player.getPersistentData();
            int nutrition = 0;
            float saturation = 0.0F;

            // 3 = int 标签
            if (data.m_128425_("ltc2_last_consumed_hunger_value", 3)) {
                nutrition = data.m_128451_("ltc2_last_consumed_hunger_value");
            }

            // 5 = float 标签
            if (data.m_128425_("ltc2_last_consumed_saturation", 5)) {
                saturation = data.m_128457_("ltc2_last_consumed_saturation");
            }

            // Only nutrition is tripled, so a stored 6 and 0.6F become 18 and 0.6F.
            if (this.type == 2) nutrition *= 3;

            player.m_36324_().m_38707_(nutrition, saturation);
        }

        // The extra food is applied before super runs, so the values read are those present before
        // this eat's superclass step.
        return super.m_5922_(itemStackIn, level, livingEntity);
    }

    @Override
    public Item findNextGrade() {
        // Plain copper maps straight to the enchanted copper item, and any other instance falls
        // back to the parent chain.
        if (this == LTCItems.COPPER_LATIAO.get()) return LTCItems.ENCHANTED_COPPER_LATIAO.get();
        return super.findNextGrade();
    }
}

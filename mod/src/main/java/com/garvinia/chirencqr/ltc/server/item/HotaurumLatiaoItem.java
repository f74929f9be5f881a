package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class HotaurumLatiaoItem extends ItemLatiaoBase {

    public HotaurumLatiaoItem() {
        super(10, 3.2f, EnumLatiaoGrade.SUPERIOR);
        this.isNetheriteLatiao();
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        // Each finished eat gives a player one hotaurum nugget. Other entities get nothing. The
        // latiao is then eaten as any other.
        if (living instanceof Player player) {
            ItemStack item = new ItemStack(LTCItems.HOTAURUM_NUGGET.get());
            player.m_36176_(item, false);
        }
        return super.m_5922_(stack, level, living);
    }
}

package com.garvinia.chirencqr.ltc.server.misc.dispensebehavior;

import com.garvinia.chirencqr.ltc.server.item.PepperFertilizerItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class PepperFertilizerDispenseBehavior extends OptionalDispenseItemBehavior
{
	@Override
	protected ItemStack m_7498_(BlockSource source, ItemStack stack)
	{
		Level level = source.m_7727_();
		BlockPos pos = source.m_7961_().m_121945_((Direction) source.m_6414_().m_61143_(DispenserBlock.f_52659_));
		// Success is assumed first and cleared when growth fails, so one item is used only when
		// the crop actually grew.
		this.m_123573_(true);
		if (!PepperFertilizerItem.growPepperCrop(level, pos, stack)) {
			this.m_123573_(false);
		} else if (level.f_46443_) {
			PepperFertilizerItem.addGrowthParticles(level, pos, 15);
			level.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_144074_, SoundSource.PLAYERS, 1.0F, 1.0F, false);
		}

		if (this.m_123570_()) {
			stack.m_41774_(1);
		}

		return stack;
	}
}

/*
 * Dispenser behaviour that applies pepper fertilizer to the block the dispenser faces. Success is
 * set before growPepperCrop runs and cleared if it fails, so an item is used up only when the crop
 * was grown. The server then fires a level event at that position.
 */
package com.garvinia.chirencqr.ltc.server.misc.dispensebehavior;

import com.garvinia.chirencqr.ltc.server.item.PepperFertilizerItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;

public class PepperFertilizerDispenseBehavior extends OptionalDispenseItemBehavior
{
	@Override
	protected ItemStack m_7498_(BlockSource source, ItemStack stack)
	{
		Level level = source.m_7727_();
		// The target is the dispenser's position moved one block in the direction it faces.
		BlockPos pos = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
		this.m_123573_(true);
		if (!PepperFertilizerItem.growPepperCrop(level, pos, stack)) {
			this.m_123573_(false);
		} else if (!level.f_46443_) {
			level.m_46796_(1505, pos, 0);
		}

		if (this.m_123570_()) {
			stack.m_41774_(1);
		}

		return stack;
	}
}

/*
 * Dispenser behaviour that harvests jalapeños from the red pepper the dispenser faces. A wild
 * plant is dropped as jalapeños and replaced, and a mature crop drops them and resets to age 0.
 * Any other block falls back to the parent dispense behaviour. Two static flags, shared by all
 * instances, carry state from ignite to addJalapenoParticleAndSound: ignite clears one, and the
 * effect method plays that flag's particles and sound once and then sets it again.
 */
package com.garvinia.chirencqr.ltc.server.misc.dispensebehavior;

import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.dispenser.OptionalDispenseItemBehavior;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class PepperIgnitedDispenseBehavior extends OptionalDispenseItemBehavior
{
	private static final Block WILD_PEPPER_RED;
	private static final Block CROP_PEPPER_RED;

	/**
	 * True means no effect is pending. Both flags start true.
	 */
	private static boolean flagFailedParticle;
	private static boolean flagSuccessParticle;

	public PepperIgnitedDispenseBehavior()
	{
	}

	@Override
	protected ItemStack m_7498_(BlockSource source, ItemStack stack) {
		Level level = source.m_7727_();
		BlockPos pos = source.m_7961_().m_121945_(source.m_6414_().m_61143_(DispenserBlock.f_52659_));
		BlockState state = level.m_8055_(pos);
		this.m_123573_(true);
		// On fallback the parent behaviour handles the stack, and success is set false so this
		// method shrinks nothing more.
		if (!ignite(level,pos,state)) {
			super.m_7498_(source, stack);
			this.m_123573_(false);
		} else {
			// A wild harvest clears neither flag, so it plays no effect here.
			addJalapenoParticleAndSound(level, pos, level.m_213780_());
		}

		if (this.m_123570_()) {
			stack.m_41774_(1);
		}

		return stack;
	}

	private static boolean ignite(Level level, BlockPos pos, BlockState state) {
		int chance = 1;
		int count = 1;
		boolean isWild = true;
		if (state.m_60713_(WILD_PEPPER_RED)) {
			// The configured fraction becomes a truncated percentage. Example: 0.255 gives 25.
			chance = (int)(PepperConfig.JALAPENO_OBTAINED_CHANCE_WILD.get() * 100.0D);
			count = PepperConfig.COUNT_JALAPENO_OBTAINED_WILD.get();
		} else if (state.m_60713_(CROP_PEPPER_RED)) {
			chance = (int)(PepperConfig.JALAPENO_OBTAINED_CHANCE.get() * 100.0D);
			int minCount = PepperConfig.MIN_COUNT_JALAPENO_OBTAINED.get();
			int maxCount = PepperConfig.MAX_COUNT_JALAPENO_OBTAINED.get();
			// Count stays 1 when min is above max. Example: min 2 and max 4 give 2, 3 or 4.
			if (minCount <= maxCount) {
				count = level.m_213780_().m_188503_(maxCount - minCount + 1) + minCount;
			}

			isWild = false;
		} else {
			return false;
		}

		// Clamps to 1 through 100. Example: 0.0 becomes 1 and 1.5 becomes 100.
		if (chance < 1) {
			chance = 1;
		} else if (chance > 100) {
			chance = 100;
		}

		// A crop younger than age 7 returns false before any roll, so it falls back to the parent
		// behaviour.
		if (!isWild && state.m_61143_(BlockStateProperties.f_61409_) < 7) {
			return false;
		}

		if (LTCMathHelper.drawNumber(chance)) {
			ItemStack stack = new ItemStack(LTCItems.PEPPER_JALAPENO.get(), count);
			if (isWild) {
				// Drops the jalapeños at the plant's position, then replaces the plant using
				// update flags 3, which notify neighbours and send the change to clients.
				Block.m_49840_(level, pos, stack);
				level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
				return true;
			} else {
				// Only a fully grown crop can be harvested
				if (state.m_61143_(BlockStateProperties.f_61409_) < 7) {
					return false;
				}

				Block.m_49840_(level, pos, stack);
				// Flag 2 sends the reset to clients without a neighbour update, and the cleared
				// flag queues the success effect.
				level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61409_, 0), 2);
				flagSuccessParticle = false;
			}
		} else {
			// A failed roll still counts as success, so the item is consumed and the failure
			// effect plays.
			flagFailedParticle = false;
			return true;
		}

		return true;
	}

	private void addJalapenoParticleAndSound(Level level, BlockPos pos, RandomSource random) {
		if (!flagFailedParticle) {
			// Example: a block at x 10 gives a particle x between 9.8 and 10.8. The height varies
			// by only ±0.1 around y + 0.8.
			double dd0 = (double)pos.m_123341_() + 0.3D + (random.m_188500_() - 0.5D);
			double dd1 = (double)pos.m_123342_() + 0.8D + (random.m_188500_() - 0.5D) * 0.2D;
			double dd2 = (double)pos.m_123343_() + 0.3D + (random.m_188500_() - 0.5D);

			// Three particles, each nudged slightly further along x, y and z than the one before.
			for(int i = 0; i < 3; ++i) {
				((ServerLevel)level).m_8767_(ParticleTypes.f_123744_, dd0 + 0.01D * (double)i, dd1 + (double)i * 0.1D, dd2 + (double)i * 0.08D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}

			// A null player means every nearby player hears the sound.
			level.m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.PLAYERS, 1.5F, 1.0F);
			flagFailedParticle = true;
		}

		if (!flagSuccessParticle) {
			double dd0 = (double)pos.m_123341_() + 0.5D + (random.m_188500_() - 0.5D);
			double dd1 = (double)pos.m_123342_() + 0.5D + (random.m_188500_() - 0.5D) * 0.2D;
			double dd2 = (double)pos.m_123343_() + 0.5D + (random.m_188500_() - 0.5D);

			for(int i = 0; i < 2; ++i) {
				((ServerLevel)level).m_8767_(ParticleTypes.f_123813_, dd0 - 0.01D * (double)i, dd1 + (double)i * 0.1D, dd2 + (double)i * 0.01D, 1, 0.0D, 0.0D, 0.0D, 0.0D);
			}

			level.m_5594_(null, pos, SoundEvents.f_12512_, SoundSource.PLAYERS, 1.5F, 1.0F);
			flagSuccessParticle = true;
		}

	}

	static {
		// These registry objects are resolved when the class first loads, so the blocks must
		// already be registered by then.
		WILD_PEPPER_RED = LTCBlocks.WILD_PEPPER_RED.get();
		CROP_PEPPER_RED = LTCCrops.PEPPER_RED_CROP.get();

		flagFailedParticle = true;
		flagSuccessParticle = true;
	}
}

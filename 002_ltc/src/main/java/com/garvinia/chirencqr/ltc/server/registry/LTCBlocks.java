/*
 * Registers every block of the ltc2 namespace through a Forge DeferredRegister: each public field
 * holds a RegistryObject whose supplier builds the block only when the register fires, not when
 * this class loads. Suppliers may read earlier entries through get(), so the order of entries
 * matters wherever one block is built from another. Material blocks are mostly built inline from
 * property chains, machines and hotaurum come from their own classes, and each wild pepper is
 * followed by its potted form, built by one of three private helpers that share the same pot
 * properties.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.FlavouringTableBlock;
import com.garvinia.chirencqr.ltc.server.block.HotaurumBlock;
import com.garvinia.chirencqr.ltc.server.block.LatiaoOvenBlock;
import com.garvinia.chirencqr.ltc.server.block.MillBlock;
import com.garvinia.chirencqr.ltc.server.block.OreBlock;
import com.garvinia.chirencqr.ltc.server.block.PottedPepperFrost;
import com.garvinia.chirencqr.ltc.server.block.PottedPepperJolokia;
import com.garvinia.chirencqr.ltc.server.block.WildPlantBlock;

import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCBlocks {
	/**
	 * Every field below is added to this register, which holds only suppliers until the registry
	 * event runs, so no block here exists before then and get() on a field cannot resolve earlier.
	 */
	public static final DeferredRegister<Block> BLOCKS =
			DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");
	/**
	 * Machine blocks pass a no-argument constructor reference, so all of their settings come from
	 * the block class itself.
	 */
	public static final RegistryObject<Block> LATIAO_OVEN = BLOCKS.register("latiao_oven",
			LatiaoOvenBlock::new);
	public static final RegistryObject<Block> MILL = BLOCKS.register("mill",
			MillBlock::new);
	public static final RegistryObject<Block> FLAVOURING_TABLE = BLOCKS.register("flavouring_table",
			FlavouringTableBlock::new);
	/**
	 * Ore blocks differ only in their OreBlock arguments. For each ore the deepslate form swaps
	 * the sound, raises the first float by 1.5 (3.0 to 4.5 here, 2.2 to 3.7 for salt), keeps the
	 * second float and passes 2 instead of 1.
	 */
	public static final RegistryObject<Block> UNDERGROUND_OIL_ORE = BLOCKS.register("underground_oil_ore",
			() -> (new OreBlock(SoundType.f_56742_, 3.0F, 3.5F, 1, MapColor.f_283947_)));
	public static final RegistryObject<Block> DEEPSLATE_UNDERGROUND_OIL_ORE = BLOCKS.register("deepslate_underground_oil_ore",
			() -> (new OreBlock(SoundType.f_154677_, 4.5F, 3.5F, 2, MapColor.f_283875_)));
	public static final RegistryObject<Block> SALT_ORE = BLOCKS.register("salt_ore",
			() -> (new OreBlock(SoundType.f_56742_, 2.2F, 2.5F, 1, MapColor.f_283947_)));
	public static final RegistryObject<Block> DEEPSLATE_SALT_ORE = BLOCKS.register("deepslate_salt_ore",
			() -> (new OreBlock(SoundType.f_154677_, 3.7F, 2.5F, 2, MapColor.f_283875_)));
	/**
	 * Storage blocks build their properties inline. The two floats given to m_60913_ differ per
	 * block, for example 3.0F and 3.5F here against 4.0F and 4.5F for the refined form.
	 */
	public static final RegistryObject<Block> SOLID_UNDERGROUND_OIL_BLOCK = BLOCKS.register("solid_underground_oil_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283877_).m_60918_(SoundType.f_56742_)
													  .m_280658_(NoteBlockInstrument.SNARE).m_60999_().m_60913_(3.0F, 3.5F))));
	public static final RegistryObject<Block> REFINED_UNDERGROUND_OIL_BLOCK = BLOCKS.register("refined_underground_oil_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56742_)
													  .m_280658_(NoteBlockInstrument.COW_BELL).m_60999_().m_60913_(4.0F, 4.5F))));
	public static final RegistryObject<Block> SALT_BLOCK = BLOCKS.register("salt_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_)
													  .m_280658_(NoteBlockInstrument.SNARE).m_60918_(SoundType.f_56747_)
													  .m_60999_().m_60913_(2.2F, 2.0F))));
	public static final RegistryObject<Block> REFINED_SALT_BLOCK = BLOCKS.register("refined_salt_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_)
													  .m_280658_(NoteBlockInstrument.COW_BELL).m_60918_(SoundType.f_56743_)
													  .m_60999_().m_60913_(3.5F, 4.0F))));
	/**
	 * This is the only chain starting from m_284310_ that has no m_60999_ call. It must stay above
	 * UNPROCESSED_LATIAO_BLOCK, whose supplier reads it.
	 */
	public static final RegistryObject<Block> ROTTEN_FLESH_BLOCK = BLOCKS.register("rotten_flesh_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283877_)
													  .m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56750_)
													  .m_60913_(2.5F, 1.5F))));
	/**
	 * ROTTEN_FLESH_BLOCK.get() runs only when this supplier is invoked, so it resolves as long as
	 * the rotten flesh entry has been registered first, which its earlier place in this register
	 * provides.
	 */
	public static final RegistryObject<Block> UNPROCESSED_LATIAO_BLOCK = BLOCKS.register("unprocessed_latiao_block",
			() -> (new Block(BlockBehaviour.Properties.m_60926_(ROTTEN_FLESH_BLOCK.get()))));//Same properties as the rotten flesh block
	public static final RegistryObject<Block> HOTAURUM_LATIAO_BLOCK = BLOCKS.register("hotaurum_latiao_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_)
													  .m_280658_(NoteBlockInstrument.BASS).m_60999_()
													  .m_60913_(3.0F, 2.0F).m_284180_(MapColor.f_283913_))));
	/**
	 * Hotaurum is the only material block with its own class; the hotaurum latiao block above is a
	 * plain Block.
	 */
	public static final RegistryObject<Block> HOTAURUM_BLOCK = BLOCKS.register("hotaurum_block",
			HotaurumBlock::new);
	public static final RegistryObject<Block> PYROSPICY_JADE_BLOCK = BLOCKS.register("pyrospicy_jade_block",
			() -> (new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_)
													  .m_280658_(NoteBlockInstrument.HAT).m_60999_()
													  .m_60913_(5.5F, 6.5F).m_60918_(SoundType.f_56743_))));
	/**
	 * Each wild pepper is a new WildPlantBlock followed by a chained call whose return value is
	 * what gets registered. Red, sweet, white, green and frost use isCommonPlant, jolokia
	 * isNetherPlant, bloody isCrimsonPlant, complained isWarpedPlant, and umbrvol and endbond
	 * isEndPlant.
	 */
	public static final RegistryObject<Block> WILD_PEPPER_RED = BLOCKS.register("wild_pepper_red",
			() -> (new WildPlantBlock().isCommonPlant()));
	/**
	 * Each pot reads its plant through get() inside the supplier, so the plant field must stay
	 * above its pot. The pot receives the resolved Block, not the RegistryObject.
	 */
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_RED = BLOCKS.register("potted_wild_pepper_red",
			() -> (flowerPot(WILD_PEPPER_RED.get())));
	public static final RegistryObject<Block> WILD_PEPPER_SWEET = BLOCKS.register("wild_pepper_sweet",
			() -> (new WildPlantBlock().isCommonPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_SWEET = BLOCKS.register("potted_wild_pepper_sweet",
			() -> (flowerPot(WILD_PEPPER_SWEET.get())));
	public static final RegistryObject<Block> WILD_PEPPER_WHITE = BLOCKS.register("wild_pepper_white",
			() -> (new WildPlantBlock().isCommonPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_WHITE = BLOCKS.register("potted_wild_pepper_white",
			() -> (flowerPot(WILD_PEPPER_WHITE.get())));
	public static final RegistryObject<Block> WILD_PEPPER_GREEN = BLOCKS.register("wild_pepper_green",
			() -> (new WildPlantBlock().isCommonPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_GREEN = BLOCKS.register("potted_wild_pepper_green",
			() -> (flowerPot(WILD_PEPPER_GREEN.get())));
	public static final RegistryObject<Block> WILD_PEPPER_FROST = BLOCKS.register("wild_pepper_frost",
			() -> (new WildPlantBlock().isCommonPlant()));
	/**
	 * Frost and jolokia are the only peppers potted with their own classes instead of a vanilla
	 * FlowerPotBlock.
	 */
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_FROST = BLOCKS.register("potted_wild_pepper_frost",
			() -> (pottedPepperFrost(WILD_PEPPER_FROST.get())));
	public static final RegistryObject<Block> WILD_PEPPER_JOLOKIA = BLOCKS.register("wild_pepper_jolokia",
			() -> (new WildPlantBlock().isNetherPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_JOLOKIA = BLOCKS.register("potted_wild_pepper_jolokia",
			() -> (pottedPepperJolokia(WILD_PEPPER_JOLOKIA.get())));
	public static final RegistryObject<Block> WILD_PEPPER_BLOODY = BLOCKS.register("wild_pepper_bloody",
			() -> (new WildPlantBlock().isCrimsonPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_BLOODY = BLOCKS.register("potted_wild_pepper_bloody",
			() -> (flowerPot(WILD_PEPPER_BLOODY.get())));
	public static final RegistryObject<Block> WILD_PEPPER_COMPLAINED = BLOCKS.register("wild_pepper_complained",
			() -> (new WildPlantBlock().isWarpedPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_COMPLAINED = BLOCKS.register("potted_wild_pepper_complained",
			() -> (flowerPot(WILD_PEPPER_COMPLAINED.get())));
	public static final RegistryObject<Block> WILD_PEPPER_UMBRVOL = BLOCKS.register("wild_pepper_umbrvol",
			() -> (new WildPlantBlock().isEndPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_UMBRVOL = BLOCKS.register("potted_wild_pepper_umbrvol",
			() -> (flowerPot(WILD_PEPPER_UMBRVOL.get())));
	public static final RegistryObject<Block> WILD_PEPPER_ENDBOND = BLOCKS.register("wild_pepper_endbond",
			() -> (new WildPlantBlock().isEndPlant()));
	public static final RegistryObject<Block> POTTED_WILD_PEPPER_ENDBOND = BLOCKS.register("potted_wild_pepper_endbond",
			() -> (flowerPot(WILD_PEPPER_ENDBOND.get())));

	/**
	 * Wraps the given plant in a vanilla FlowerPotBlock, using the pot property chain shared by
	 * all three helpers. The calls in this class pass no flags, so featureFlags arrives as an
	 * empty array.
	 */
	private static FlowerPotBlock flowerPot(Block block, FeatureFlag... featureFlags) {
		BlockBehaviour.Properties properties =
				BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
		// m_246843_ is applied only when at least one flag is given; with length 0 the properties
		// stay exactly as first built.
		if (featureFlags.length > 0) {
			properties = properties.m_246843_(featureFlags);
		}

		return new FlowerPotBlock(block, properties);
	}

	/**
	 * Same property chain as flowerPot, but the result is a PottedPepperJolokia, used only for the
	 * jolokia pepper.
	 */
	private static PottedPepperJolokia pottedPepperJolokia(Block block, FeatureFlag... featureFlags) {
		BlockBehaviour.Properties properties =
				BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
		if (featureFlags.length > 0) {
			properties = properties.m_246843_(featureFlags);
		}

		return new PottedPepperJolokia(block, properties);
	}

	/**
	 * Same chain again, returning the PottedPepperFrost used only for the frost pepper. A change
	 * to pot properties has to be made in all three helpers to keep the pots alike.
	 */
	private static PottedPepperFrost pottedPepperFrost(Block block, FeatureFlag... featureFlags) {
		BlockBehaviour.Properties properties =
				BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
		if (featureFlags.length > 0) {
			properties = properties.m_246843_(featureFlags);
		}

		return new PottedPepperFrost(block, properties);
	}
}

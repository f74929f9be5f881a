/*
 * Declares the mod's blocks in one deferred block register, keeping a RegistryObject handle for
 * each in a static field. The static block builds the shared powder Properties first and then
 * registers each block with a supplier. Those suppliers do not run at class load; Forge runs them
 * later, when it fills the block registry. Several suppliers read other entries through get(): the
 * frost powder, the unprocessed latiao block, the later hotaurum stairs and slabs, and every pot.
 * Those entries must stay registered after the ones they read. Four private helpers build flower
 * pots from one property chain, and a predicate that always answers false is handed to the
 * trapdoor.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.FlavouringTableBlock;
import com.garvinia.chirencqr.ltc.server.block.HotaurumBlock;
import com.garvinia.chirencqr.ltc.server.block.LatiaoOvenBlock;
import com.garvinia.chirencqr.ltc.server.block.MillBlock;
import com.garvinia.chirencqr.ltc.server.block.OreBlock;
import com.garvinia.chirencqr.ltc.server.block.PottedPepperFrost;
import com.garvinia.chirencqr.ltc.server.block.PottedPepperJolokia;
import com.garvinia.chirencqr.ltc.server.block.PottedPepperWither;
import com.garvinia.chirencqr.ltc.server.block.WildPlantBlock;
import com.garvinia.chirencqr.ltc.server.block.fluid.UndergroundOilFluidBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.HalfTransparentBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCBlocks {
    /**
     * Holds every supplier added in the static block. A handle's get() returns a block only after
     * the register has run that supplier.
     */
    public static final DeferredRegister<Block> BLOCKS;
    // Shared base properties for all powder blocks
    public static final BlockBehaviour.Properties POWDER_BLOCK;
    /**
     * Each handle below is assigned in the static block, but the block behind it is built later.
     * Calling get() on one during class load, or before block registration, throws rather than
     * returning a block.
     */
    public static final RegistryObject<Block> LATIAO_OVEN;
    public static final RegistryObject<Block> MILL;
    public static final RegistryObject<Block> FLAVOURING_TABLE;
    public static final RegistryObject<Block> UNDERGROUND_OIL_ORE;
    public static final RegistryObject<Block> DEEPSLATE_UNDERGROUND_OIL_ORE;
    public static final RegistryObject<Block> SALT_ORE;
    public static final RegistryObject<Block> DEEPSLATE_SALT_ORE;
    public static final RegistryObject<Block> SOLID_UNDERGROUND_OIL_BLOCK;
    public static final RegistryObject<Block> REFINED_UNDERGROUND_OIL_BLOCK;
    public static final RegistryObject<Block> SALT_BLOCK;
    public static final RegistryObject<Block> REFINED_SALT_BLOCK;
    public static final RegistryObject<Block> WHEAT_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_RED_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_GREEN_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_WHITE_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_BLACK_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_SWEET_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_YELLOW_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_JALAPENO_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_FROST_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_SAHARA_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_JOLOKIA_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_BLOODY_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_COMPLAINED_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_UMBRVOL_POWDER_BLOCK;
    public static final RegistryObject<Block> PEPPER_ENDBOND_POWDER_BLOCK;
    public static final RegistryObject<Block> CLEANSE_POWDER_BLOCK;
    public static final RegistryObject<Block> ROTTEN_FLESH_BLOCK;
    public static final RegistryObject<Block> UNPROCESSED_LATIAO_BLOCK;
    public static final RegistryObject<Block> HOTAURUM_LATIAO_BLOCK;
    public static final RegistryObject<Block> HOTAURUM_BLOCK;
    public static final RegistryObject<Block> CHISELED_HOTAURUM_BLOCK;
    public static final RegistryObject<Block> POLISHED_HOTAURUM_BLOCK;
    public static final RegistryObject<Block> POLISHED_HOTAURUM_STAIRS;
    public static final RegistryObject<Block> POLISHED_HOTAURUM_SLAB;
    public static final RegistryObject<Block> CUT_HOTAURUM;
    public static final RegistryObject<Block> CUT_HOTAURUM_STAIRS;
    public static final RegistryObject<Block> CUT_HOTAURUM_SLAB;
    public static final RegistryObject<Block> GOLDEN_HOTAURUM_BLOCK;
    public static final RegistryObject<Block> GOLDEN_HOTAURUM_STAIRS;
    public static final RegistryObject<Block> GOLDEN_HOTAURUM_SLAB;

    public static final RegistryObject<Block> CRACKED_HOTAURUM_BLOCK;
    public static final RegistryObject<Block> BROKEN_HOTAURUM_BLOCK;
    public static final RegistryObject<Block> HOTAURUM_DOOR;
    /**
     * Typed as TrapDoorBlock rather than Block, so callers get the trapdoor type without a cast.
     * The register accepts any Block subtype.
     */
    public static final RegistryObject<TrapDoorBlock> HOTAURUM_TRAPDOOR;
    public static final RegistryObject<Block> PYROSPICY_JADE_BLOCK;

    /**
     * Each wild pepper is paired with its pot. The pot's supplier reads the plant through get(),
     * so the plant must stay registered before its pot.
     */
    public static final RegistryObject<Block> WILD_PEPPER_RED;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_RED;
    public static final RegistryObject<Block> WILD_PEPPER_SWEET;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_SWEET;
    public static final RegistryObject<Block> WILD_PEPPER_WHITE;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_WHITE;
    public static final RegistryObject<Block> WILD_PEPPER_GREEN;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_GREEN;
    public static final RegistryObject<Block> WILD_PEPPER_FROST;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_FROST;
    public static final RegistryObject<Block> WILD_PEPPER_SAHARA;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_SAHARA;
    public static final RegistryObject<Block> WILD_PEPPER_JOLOKIA;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_JOLOKIA;
    public static final RegistryObject<Block> WILD_PEPPER_BLOODY;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_BLOODY;
    public static final RegistryObject<Block> WILD_PEPPER_COMPLAINED;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_COMPLAINED;
    public static final RegistryObject<Block> WILD_PEPPER_UMBRVOL;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_UMBRVOL;
    public static final RegistryObject<Block> WILD_PEPPER_ENDBOND;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_ENDBOND;
    public static final RegistryObject<Block> WILD_PEPPER_WITHER;
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_WITHER;
    // Block of the underground oil fluid
    public static final RegistryObject<LiquidBlock> LIQUID_UNDERGROUND_OIL;
    // Glowing plant on the mud around underground oil lakes
    public static final RegistryObject<Block> LUMINROTIA;

    /**
     * The class keeps no per-instance state; everything is reached through the static fields.
     */
    public LTCBlocks() {
    }

    /**
     * Builds a plain pot around an already built plant, so it must be called from a supplier that
     * runs after the plant's. Flags are applied only when at least one is given. No call in this
     * class passes any, so each pot here gets only the base chain.
     */
    private static FlowerPotBlock flowerPot(Block flower, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }

        return new FlowerPotBlock(flower, properties);
    }

    /**
     * Repeats flowerPot's property chain but constructs PottedPepperJolokia; it is used only for
     * the jolokia pot. Each helper writes out its own copy of the chain, so a change to the chain
     * must be made in all four helpers.
     */
    private static PottedPepperJolokia pottedPepperJolokia(Block flower, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }
        return new PottedPepperJolokia(flower, properties);
    }
    /**
     * Same chain and flag handling as flowerPot, constructing PottedPepperFrost; used only for the
     * frost pot.
     */
    private static PottedPepperFrost pottedPepperFrost(Block flower, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }
        return new PottedPepperFrost(flower, properties);
    }
    /**
     * Same chain and flag handling as flowerPot, constructing PottedPepperWither; used only for
     * the wither pot.
     */
    private static PottedPepperWither pottedPepperWither(Block flower, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_().m_60966_().m_60955_().m_278166_(PushReaction.DESTROY);
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }
        return new PottedPepperWither(flower, properties);
    }

    /**
     * Ignores all four arguments and answers false for any state, level, position and entity type.
     * Its shape fits the four-argument predicate passed in the trapdoor's property chain.
     */
    private static Boolean never(BlockState pState, BlockGetter pLevel, BlockPos pPos, EntityType<?> pValue) {
        return false;
    }

    static {
        // Every name registered below is qualified by this namespace; for example, "mill" becomes
        // ltc2:mill.
        BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");
        // Must be set before any powder block is registered. Each powder supplier but the frost
        // one (which copies it) calls a setter on this same Properties object rather than building
        // a fresh one, so anything set here, or by those setters, is shared by those blocks.
        POWDER_BLOCK = BlockBehaviour.Properties.m_284310_().m_280658_(NoteBlockInstrument.HAT).m_60918_(SoundType.f_56746_).m_278166_(PushReaction.PUSH_ONLY).m_60913_(0.8F, 1.0F);
        // These three use their classes' no-argument constructors, so their properties are set
        // inside those classes, not here.
        LATIAO_OVEN = BLOCKS.register("latiao_oven", LatiaoOvenBlock::new);
        MILL = BLOCKS.register("mill", MillBlock::new);
        FLAVOURING_TABLE = BLOCKS.register("flavouring_table", FlavouringTableBlock::new);
        // Each deepslate ore passes the same second float as its stone counterpart (3.5 for oil,
        // 2.5 for salt). Its first float is 1.5 higher (3.0 to 4.5, 2.2 to 3.7), it passes 2
        // instead of 1, and it uses a different sound and map colour.
        UNDERGROUND_OIL_ORE = BLOCKS.register("underground_oil_ore", () -> new OreBlock(SoundType.f_56742_, 3.0F, 3.5F, 1, MapColor.f_283947_));
        DEEPSLATE_UNDERGROUND_OIL_ORE = BLOCKS.register("deepslate_underground_oil_ore", () -> new OreBlock(SoundType.f_154677_, 4.5F, 3.5F, 2, MapColor.f_283875_));
        SALT_ORE = BLOCKS.register("salt_ore", () -> new OreBlock(SoundType.f_56742_, 2.2F, 2.5F, 1, MapColor.f_283947_));
        DEEPSLATE_SALT_ORE = BLOCKS.register("deepslate_salt_ore", () -> new OreBlock(SoundType.f_154677_, 3.7F, 2.5F, 2, MapColor.f_283875_));
        // The oil and salt storage blocks each start a new Properties chain, so settings here are
        // not shared between them the way the powder settings are.
        SOLID_UNDERGROUND_OIL_BLOCK = BLOCKS.register("solid_underground_oil_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283877_).m_60918_(SoundType.f_56742_).m_280658_(NoteBlockInstrument.SNARE).m_60999_().m_60913_(3.0F, 3.5F)));
        REFINED_UNDERGROUND_OIL_BLOCK = BLOCKS.register("refined_underground_oil_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60918_(SoundType.f_56742_).m_280658_(NoteBlockInstrument.COW_BELL).m_60999_().m_60913_(4.0F, 4.5F)));
        SALT_BLOCK = BLOCKS.register("salt_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_).m_280658_(NoteBlockInstrument.SNARE).m_60918_(SoundType.f_56747_).m_60999_().m_60913_(2.2F, 2.0F)));
        REFINED_SALT_BLOCK = BLOCKS.register("refined_salt_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283811_).m_280658_(NoteBlockInstrument.COW_BELL).m_60918_(SoundType.f_56743_).m_60999_().m_60913_(3.5F, 4.0F)));
        // The powder suppliers differ only in the dye colour passed, and several share one. GREEN
        // goes to six (green, sweet, sahara, complained, umbrvol, endbond), RED to four (red,
        // jalapeno, jolokia, bloody), and WHITE to two (wheat, white); black, yellow and cleanse's
        // LIGHT_BLUE are each used once.
        WHEAT_POWDER_BLOCK = BLOCKS.register("wheat_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.WHITE)));
        PEPPER_RED_POWDER_BLOCK = BLOCKS.register("pepper_red_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.RED)));
        PEPPER_GREEN_POWDER_BLOCK = BLOCKS.register("pepper_green_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.GREEN)));
        PEPPER_WHITE_POWDER_BLOCK = BLOCKS.register("pepper_white_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.WHITE)));
        PEPPER_BLACK_POWDER_BLOCK = BLOCKS.register("pepper_black_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.BLACK)));
        PEPPER_SWEET_POWDER_BLOCK = BLOCKS.register("pepper_sweet_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.GREEN)));
        PEPPER_YELLOW_POWDER_BLOCK = BLOCKS.register("pepper_yellow_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.YELLOW)));
        PEPPER_JALAPENO_POWDER_BLOCK = BLOCKS.register("pepper_jalapeno_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.RED)));
        // Unlike the other powders, this one is a HalfTransparentBlock and takes a MapColor
        // instead of a dye colour. It works on a copy of the shared POWDER_BLOCK (taken from the
        // wheat powder block, registered earlier), so no-occlusion stays with this block.
        PEPPER_FROST_POWDER_BLOCK = BLOCKS.register("pepper_frost_powder_block", () -> new HalfTransparentBlock(BlockBehaviour.Properties.m_60926_(WHEAT_POWDER_BLOCK.get()).m_284180_(MapColor.f_283828_).m_60955_()));
        PEPPER_SAHARA_POWDER_BLOCK = BLOCKS.register("pepper_sahara_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.GREEN)));
        PEPPER_JOLOKIA_POWDER_BLOCK = BLOCKS.register("pepper_jolokia_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.RED)));
        PEPPER_BLOODY_POWDER_BLOCK = BLOCKS.register("pepper_bloody_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.RED)));
        PEPPER_COMPLAINED_POWDER_BLOCK = BLOCKS.register("pepper_complained_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.GREEN)));
        PEPPER_UMBRVOL_POWDER_BLOCK = BLOCKS.register("pepper_umbrvol_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.GREEN)));
        PEPPER_ENDBOND_POWDER_BLOCK = BLOCKS.register("pepper_endbond_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.GREEN)));
        CLEANSE_POWDER_BLOCK = BLOCKS.register("cleanse_powder_block", () -> new Block(POWDER_BLOCK.m_284268_(DyeColor.LIGHT_BLUE)));
        // Starts a new chain. The unprocessed latiao block copies it, so an edit here changes both
        // blocks.
        ROTTEN_FLESH_BLOCK = BLOCKS.register("rotten_flesh_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283877_).m_280658_(NoteBlockInstrument.BASS).m_60918_(SoundType.f_56750_).m_60913_(2.5F, 1.5F)));
        // Copies ROTTEN_FLESH_BLOCK's properties through get(), so it relies on rotten flesh being
        // registered first and keeps none of its own settings.
        UNPROCESSED_LATIAO_BLOCK = BLOCKS.register("unprocessed_latiao_block", () -> new Block( BlockBehaviour.Properties.m_60926_(ROTTEN_FLESH_BLOCK.get())));
        // Starts its own chain with the same map colour as the hotaurum stairs, slabs, door and
        // trapdoor, but nothing is copied between them.
        HOTAURUM_LATIAO_BLOCK = BLOCKS.register("hotaurum_latiao_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_280658_(NoteBlockInstrument.BASS).m_60999_().m_60913_(3.0F, 2.0F).m_284180_(MapColor.f_283913_)));
        // Seven entries (plain, chiseled, polished, cut, golden, cracked, broken) use
        // HotaurumBlock's no-argument constructor. They differ here only by name; their properties
        // come from that class.
        HOTAURUM_BLOCK = BLOCKS.register("hotaurum_block", HotaurumBlock::new);
        CHISELED_HOTAURUM_BLOCK = BLOCKS.register("chiseled_hotaurum_block", HotaurumBlock::new);
        POLISHED_HOTAURUM_BLOCK = BLOCKS.register("polished_hotaurum_block", HotaurumBlock::new);
        // The base-state supplier is a lambda, so POLISHED_HOTAURUM_BLOCK.get() runs only when the
        // stair asks for it, not while the stair is built. The stair's chain is written out in
        // full. It matches the polished slab's chain step for step but is a separate object.
        POLISHED_HOTAURUM_STAIRS = BLOCKS.register("polished_hotaurum_stairs", () -> new StairBlock(() -> POLISHED_HOTAURUM_BLOCK.get().m_49966_(), BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_280658_(NoteBlockInstrument.XYLOPHONE).m_60999_().m_60913_(8.0F, 20.0F).m_60918_(SoundType.f_56743_)));
        // This slab's properties are the template for the cut and golden stairs and slabs, which
        // copy them through get(). An edit here changes all four of those blocks, and this entry
        // must stay registered before them.
        POLISHED_HOTAURUM_SLAB = BLOCKS.register("polished_hotaurum_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_280658_(NoteBlockInstrument.XYLOPHONE).m_60999_().m_60913_(8.0F, 20.0F).m_60918_(SoundType.f_56743_)));
        CUT_HOTAURUM = BLOCKS.register("cut_hotaurum", HotaurumBlock::new);
        // The cut and golden stairs take their base state from their own full blocks through a
        // deferred lambda, but take their properties from the polished slab, not from those full
        // blocks.
        CUT_HOTAURUM_STAIRS = BLOCKS.register("cut_hotaurum_stairs", () -> new StairBlock(() -> CUT_HOTAURUM.get().m_49966_(), BlockBehaviour.Properties.m_60926_(POLISHED_HOTAURUM_SLAB.get())));
        CUT_HOTAURUM_SLAB = BLOCKS.register("cut_hotaurum_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(POLISHED_HOTAURUM_SLAB.get())));
        GOLDEN_HOTAURUM_BLOCK = BLOCKS.register("golden_hotaurum_block", HotaurumBlock::new);
        GOLDEN_HOTAURUM_STAIRS = BLOCKS.register("golden_hotaurum_stairs", () -> new StairBlock(() -> GOLDEN_HOTAURUM_BLOCK.get().m_49966_(), BlockBehaviour.Properties.m_60926_(POLISHED_HOTAURUM_SLAB.get())));
        GOLDEN_HOTAURUM_SLAB = BLOCKS.register("golden_hotaurum_slab", () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(POLISHED_HOTAURUM_SLAB.get())));
        CRACKED_HOTAURUM_BLOCK = BLOCKS.register("cracked_hotaurum_block", HotaurumBlock::new);
        BROKEN_HOTAURUM_BLOCK = BLOCKS.register("broken_hotaurum_block", HotaurumBlock::new);
        // The door and trapdoor start separate chains with the same map colour, the same first
        // steps and the same 8.0F value. The door then sets PushReaction.DESTROY, while the
        // trapdoor instead passes never. Both take the HOTAURUM set type from LTCBlockSetTypes.
        HOTAURUM_DOOR = BLOCKS.register("hotaurum_door", () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60999_().m_60978_(8.0F).m_60955_().m_278166_(PushReaction.DESTROY), LTCBlockSetTypes.HOTAURUM));
        HOTAURUM_TRAPDOOR = BLOCKS.register("hotaurum_trapdoor", () -> new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_60999_().m_60978_(8.0F).m_60955_().m_60922_(LTCBlocks::never), LTCBlockSetTypes.HOTAURUM));
        PYROSPICY_JADE_BLOCK = BLOCKS.register("pyrospicy_jade_block", () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283913_).m_280658_(NoteBlockInstrument.HAT).m_60999_().m_60913_(5.5F, 6.5F).m_60918_(SoundType.f_56743_)));
        // Each wild plant is built and then given one call whose result is what gets registered,
        // so that call returns the plant itself as a Block. That call is the only difference
        // between the plants: five use the common call (red, sweet, white, green, frost), and the
        // rest use desert, nether, crimson, warped, end (two plants) or special.
        WILD_PEPPER_RED = BLOCKS.register("wild_pepper_red",()->new WildPlantBlock().isCommonPlant());
        POTTED_WILD_PEPPER_RED = BLOCKS.register("potted_wild_pepper_red", () -> flowerPot(WILD_PEPPER_RED.get()));
        WILD_PEPPER_SWEET = BLOCKS.register("wild_pepper_sweet", ()->new WildPlantBlock().isCommonPlant());
        POTTED_WILD_PEPPER_SWEET = BLOCKS.register("potted_wild_pepper_sweet", () -> flowerPot(WILD_PEPPER_SWEET.get()));
        WILD_PEPPER_WHITE = BLOCKS.register("wild_pepper_white", ()->new WildPlantBlock().isCommonPlant());
        POTTED_WILD_PEPPER_WHITE = BLOCKS.register("potted_wild_pepper_white", () -> flowerPot(WILD_PEPPER_WHITE.get()));
        WILD_PEPPER_GREEN = BLOCKS.register("wild_pepper_green", ()->new WildPlantBlock().isCommonPlant());
        POTTED_WILD_PEPPER_GREEN = BLOCKS.register("potted_wild_pepper_green", () -> flowerPot(WILD_PEPPER_GREEN.get()));
        WILD_PEPPER_FROST = BLOCKS.register("wild_pepper_frost", ()->new WildPlantBlock().isCommonPlant());
        // The frost, jolokia and wither pots use their own pot classes through the matching
        // helpers; every other pot is a plain FlowerPotBlock.
        POTTED_WILD_PEPPER_FROST = BLOCKS.register("potted_wild_pepper_frost", () -> pottedPepperFrost(WILD_PEPPER_FROST.get()));
        WILD_PEPPER_SAHARA = BLOCKS.register("wild_pepper_sahara", ()->new WildPlantBlock().isDesertPlant());
        POTTED_WILD_PEPPER_SAHARA = BLOCKS.register("potted_wild_pepper_sahara", () -> flowerPot(WILD_PEPPER_SAHARA.get()));
        WILD_PEPPER_JOLOKIA = BLOCKS.register("wild_pepper_jolokia", ()->new WildPlantBlock().isNetherPlant());
        POTTED_WILD_PEPPER_JOLOKIA = BLOCKS.register("potted_wild_pepper_jolokia", () -> pottedPepperJolokia(WILD_PEPPER_JOLOKIA.get()));
        WILD_PEPPER_BLOODY = BLOCKS.register("wild_pepper_bloody", ()->new WildPlantBlock().isCrimsonPlant());
        POTTED_WILD_PEPPER_BLOODY = BLOCKS.register("potted_wild_pepper_bloody", () -> flowerPot(WILD_PEPPER_BLOODY.get()));
        WILD_PEPPER_COMPLAINED = BLOCKS.register("wild_pepper_complained", ()->new WildPlantBlock().isWarpedPlant());
        POTTED_WILD_PEPPER_COMPLAINED = BLOCKS.register("potted_wild_pepper_complained", () -> flowerPot(WILD_PEPPER_COMPLAINED.get()));
        WILD_PEPPER_UMBRVOL = BLOCKS.register("wild_pepper_umbrvol", ()->new WildPlantBlock().isEndPlant());
        POTTED_WILD_PEPPER_UMBRVOL = BLOCKS.register("potted_wild_pepper_umbrvol", () -> flowerPot(WILD_PEPPER_UMBRVOL.get()));
        WILD_PEPPER_ENDBOND = BLOCKS.register("wild_pepper_endbond", ()->new WildPlantBlock().isEndPlant());
        POTTED_WILD_PEPPER_ENDBOND = BLOCKS.register("potted_wild_pepper_endbond", () -> flowerPot(WILD_PEPPER_ENDBOND.get()));
        WILD_PEPPER_WITHER = BLOCKS.register("wild_pepper_wither", ()->new WildPlantBlock().isSpecialPlant());
        POTTED_WILD_PEPPER_WITHER = BLOCKS.register("potted_wild_pepper_wither", () -> pottedPepperWither(WILD_PEPPER_WITHER.get()));
        // Built by UndergroundOilFluidBlock's no-argument constructor, so everything about it is
        // set in that class. The handle is typed LiquidBlock for callers that need that type.
        LIQUID_UNDERGROUND_OIL = BLOCKS.register("underground_oil", UndergroundOilFluidBlock::new);
        // Copies all properties of the vanilla Blocks.f_50685_ and then passes m_60953_ a function
        // that returns 7 whatever state it is given.
        LUMINROTIA = BLOCKS.register("luminrotia", () -> new BushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60953_(state -> 7)));

    }
}

/*
 * Declares every block under the ltc2 namespace through one Forge DeferredRegister. Each static
 * field registers a name and a supplier, and Forge builds the block only when it runs that
 * supplier during block registration; the RegistryObject resolves after that. Plain storage blocks
 * are assembled inline from a property chain, ores go through OreBlock's constructor, and machines
 * and hotaurum use their own classes. Each wild pepper is followed by a potted form whose supplier
 * calls get() on the pepper, so the registration order inside BLOCKS matters. Three private
 * helpers build the pot properties and differ only in the pot class they return.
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
     * This field must stay first, because every other static initializer calls register on it and
     * static fields initialize top to bottom. No entry reaches the game registry until BLOCKS is
     * registered with the mod event bus.
     */
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");

    /**
     * The machine blocks receive no arguments here, so all of their properties come from their own
     * constructors.
     */
    public static final RegistryObject<Block> LATIAO_OVEN =
            BLOCKS.register("latiao_oven", LatiaoOvenBlock::new);

    public static final RegistryObject<Block> MILL =
            BLOCKS.register("mill", MillBlock::new);

    public static final RegistryObject<Block> FLAVOURING_TABLE =
            BLOCKS.register("flavouring_table", FlavouringTableBlock::new);


    /**
     * OreBlock receives a sound type, two floats, an int and a map colour. The deepslate
     * counterpart below passes a different sound and colour, a higher first float (4.5 instead of
     * 3), the same second float (3.5), and 2 instead of 1.
     */
    public static final RegistryObject<Block> UNDERGROUND_OIL_ORE =
            BLOCKS.register("underground_oil_ore", () -> new OreBlock(SoundType.f_56742_, 3f, 3.5f, 1, MapColor.f_283947_));

    public static final RegistryObject<Block> DEEPSLATE_UNDERGROUND_OIL_ORE =
            BLOCKS.register("deepslate_underground_oil_ore", () -> new OreBlock(SoundType.f_154677_, 4.5f, 3.5f, 2, MapColor.f_283875_));

    /**
     * Salt ore follows the same pattern with smaller floats: 2.2 and 2.5 for stone, and 3.7 and
     * 2.5 for deepslate.
     */
    public static final RegistryObject<Block> SALT_ORE =
            BLOCKS.register("salt_ore", () -> new OreBlock(SoundType.f_56742_, 2.2f, 2.5f, 1, MapColor.f_283947_));

    public static final RegistryObject<Block> DEEPSLATE_SALT_ORE =
            BLOCKS.register("deepslate_salt_ore", () -> new OreBlock(SoundType.f_154677_, 3.7f, 2.5f, 2, MapColor.f_283875_));


    /**
     * The oil and salt storage blocks all make the same five calls and differ only in map colour,
     * sound, note instrument and the two floats passed last. The salt chains call them in a
     * different order.
     */
    public static final RegistryObject<Block> SOLID_UNDERGROUND_OIL_BLOCK =
            BLOCKS.register("solid_underground_oil_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283877_)
                    .m_60918_(SoundType.f_56742_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60999_()
                    .m_60913_(3.0F, 3.5f)
                    ));

    public static final RegistryObject<Block> REFINED_UNDERGROUND_OIL_BLOCK =
            BLOCKS.register("refined_underground_oil_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60918_(SoundType.f_56742_)
                    .m_280658_(NoteBlockInstrument.COW_BELL)
                    .m_60999_()
                    .m_60913_(4.0F, 4.5f)
                    ));

    public static final RegistryObject<Block> SALT_BLOCK =
            BLOCKS.register("salt_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60918_(SoundType.f_56747_)
                    .m_60999_()
                    .m_60913_(2.2F, 2.0f)
                    ));

    public static final RegistryObject<Block> REFINED_SALT_BLOCK =
            BLOCKS.register("refined_salt_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_280658_(NoteBlockInstrument.COW_BELL)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()
                    .m_60913_(3.5F, 4.0f)
                    ));

    /**
     * Unlike the oil and salt blocks, this chain makes no m_60999_ call. It is also the source
     * that UNPROCESSED_LATIAO_BLOCK copies.
     */
    public static final RegistryObject<Block> ROTTEN_FLESH_BLOCK =
            BLOCKS.register("rotten_flesh_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283877_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60918_(SoundType.f_56750_)
                    .m_60913_(2.5f, 1.5f)
                    ));

    /**
     * The supplier copies properties from ROTTEN_FLESH_BLOCK.get(), which only works once that
     * block has been created. Rotten flesh is registered earlier in BLOCKS, so keep this field
     * below it.
     */
    public static final RegistryObject<Block> UNPROCESSED_LATIAO_BLOCK =
            BLOCKS.register("unprocessed_latiao_block", () -> new Block(BlockBehaviour.Properties.m_60926_(ROTTEN_FLESH_BLOCK.get())));

    public static final RegistryObject<Block> HOTAURUM_LATIAO_BLOCK =
            BLOCKS.register("hotaurum_latiao_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60918_(SoundType.f_56743_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60999_()
                    .m_60913_(3f, 2f)
                    .m_284180_(MapColor.f_283913_)
                    ));

    /**
     * Hotaurum uses its own block class, while the hotaurum latiao block above is built inline.
     */
    public static final RegistryObject<Block> HOTAURUM_BLOCK =
            BLOCKS.register("hotaurum_block", HotaurumBlock::new);


    /**
     * Pyrospicy jade passes the largest floats of all the inline blocks, 5.5 and 6.5.
     */
    public static final RegistryObject<Block> PYROSPICY_JADE_BLOCK =
            BLOCKS.register("pyrospicy_jade_block", () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283913_)
                    .m_280658_(NoteBlockInstrument.HAT)
                    .m_60999_()
                    .m_60913_(5.5F, 6.5f)
                    .m_60918_(SoundType.f_56743_)
                    ));



    /**
     * Each wild pepper builds a WildPlantBlock and calls one of its is...Plant methods. The
     * supplier returns that call's result, so that result is what gets registered.
     */
    public static final RegistryObject<Block> WILD_PEPPER_RED =
            BLOCKS.register("wild_pepper_red", () -> new WildPlantBlock().isCommonPlant());

    /**
     * The pot's supplier calls WILD_PEPPER_RED.get(), so the pepper must be registered before its
     * pot. Every pot here sits directly after its plant, which satisfies this.
     */
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_RED =
            BLOCKS.register("potted_wild_pepper_red",
                    () -> flowerPot(WILD_PEPPER_RED.get()));



    public static final RegistryObject<Block> WILD_PEPPER_SWEET =
            BLOCKS.register("wild_pepper_sweet", () -> new WildPlantBlock().isCommonPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_SWEET =
            BLOCKS.register("potted_wild_pepper_sweet",
                    () -> flowerPot(WILD_PEPPER_SWEET.get()));



    public static final RegistryObject<Block> WILD_PEPPER_WHITE =
            BLOCKS.register("wild_pepper_white", () -> new WildPlantBlock().isCommonPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_WHITE =
            BLOCKS.register("potted_wild_pepper_white",
                    () -> flowerPot(WILD_PEPPER_WHITE.get()));


    public static final RegistryObject<Block> WILD_PEPPER_GREEN =
            BLOCKS.register("wild_pepper_green", () -> new WildPlantBlock().isCommonPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_GREEN =
            BLOCKS.register("potted_wild_pepper_green",
                    () -> flowerPot(WILD_PEPPER_GREEN.get()));



    /**
     * Frost is built like the other common peppers, but its pot comes from pottedPepperFrost
     * instead of flowerPot.
     */
    public static final RegistryObject<Block> WILD_PEPPER_FROST =
            BLOCKS.register("wild_pepper_frost", () -> new WildPlantBlock().isCommonPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_FROST =
            BLOCKS.register("potted_wild_pepper_frost",
                    () -> pottedPepperFrost(WILD_PEPPER_FROST.get()));



    public static final RegistryObject<Block> WILD_PEPPER_SAHARA =
            BLOCKS.register("wild_pepper_sahara", () -> new WildPlantBlock().isDesertPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_SAHARA =
            BLOCKS.register("potted_wild_pepper_sahara",
                    () -> flowerPot(WILD_PEPPER_SAHARA.get()));



    /**
     * Jolokia's pot is a PottedPepperJolokia. Apart from frost, every other pot is a plain
     * FlowerPotBlock.
     */
    public static final RegistryObject<Block> WILD_PEPPER_JOLOKIA =
            BLOCKS.register("wild_pepper_jolokia", () -> new WildPlantBlock().isNetherPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_JOLOKIA =
            BLOCKS.register("potted_wild_pepper_jolokia",
                    () -> pottedPepperJolokia(WILD_PEPPER_JOLOKIA.get()));



    public static final RegistryObject<Block> WILD_PEPPER_BLOODY =
            BLOCKS.register("wild_pepper_bloody", () -> new WildPlantBlock().isCrimsonPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_BLOODY =
            BLOCKS.register("potted_wild_pepper_bloody",
                    () -> flowerPot(WILD_PEPPER_BLOODY.get()));



    public static final RegistryObject<Block> WILD_PEPPER_COMPLAINED =
            BLOCKS.register("wild_pepper_complained", () -> new WildPlantBlock().isWarpedPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_COMPLAINED =
            BLOCKS.register("potted_wild_pepper_complained",
                    () -> flowerPot(WILD_PEPPER_COMPLAINED.get()));



    /**
     * Umbrvol and endbond both call isEndPlant, so they get the same plant setup.
     */
    public static final RegistryObject<Block> WILD_PEPPER_UMBRVOL =
            BLOCKS.register("wild_pepper_umbrvol", () -> new WildPlantBlock().isEndPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_UMBRVOL =
            BLOCKS.register("potted_wild_pepper_umbrvol",
                    () -> flowerPot(WILD_PEPPER_UMBRVOL.get()));



    public static final RegistryObject<Block> WILD_PEPPER_ENDBOND =
            BLOCKS.register("wild_pepper_endbond", () -> new WildPlantBlock().isEndPlant());

    public static final RegistryObject<Block> POTTED_WILD_PEPPER_ENDBOND =
            BLOCKS.register("potted_wild_pepper_endbond",
                    () -> flowerPot(WILD_PEPPER_ENDBOND.get()));






    /**
     * Builds a FlowerPotBlock for the given plant with one fixed property chain. No caller in this
     * class passes feature flags, so the array is empty and the chain is used as built.
     */
    private static FlowerPotBlock flowerPot(Block pPlant, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_60966_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY);
        // With an empty array the flag call is skipped. When flags are passed, the chained result
        // is reassigned so the pot is created with them.
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }

        return new FlowerPotBlock(pPlant, properties);
    }

    /**
     * Uses the same chain and flag handling as flowerPot but returns a PottedPepperJolokia. A
     * change to pot properties has to be made in all three helpers to keep the pots alike.
     */
    private static PottedPepperJolokia pottedPepperJolokia(Block pPlant, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_60966_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY);
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }

        return new PottedPepperJolokia(pPlant, properties);
    }

    /**
     * Identical to the other two helpers except that it constructs a PottedPepperFrost.
     */
    private static PottedPepperFrost pottedPepperFrost(Block pPlant, FeatureFlag... pRequiredFeatures) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_60966_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY);
        if (pRequiredFeatures.length > 0) {
            properties = properties.m_246843_(pRequiredFeatures);
        }

        return new PottedPepperFrost(pPlant, properties);
    }
}

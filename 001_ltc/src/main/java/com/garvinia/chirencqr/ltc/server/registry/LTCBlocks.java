/*
 * Declares every block of the mod on one DeferredRegister: machines from their own block classes,
 * ores through OreBlock, storage blocks from a property chain, and seven wild peppers, each
 * followed by a potted form. A deepslate ore differs from its surface ore in sound and map colour,
 * in a larger first float (3.0F to 4.5F for oil, 2.2F to 3.7F for salt), and in passing 2 instead
 * of 1 as the int. UNPROCESSED_LATIAO_BLOCK builds its properties from ROTTEN_FLESH_BLOCK.get()
 * through m_60926_, so it needs that block registered first. Pots come from two helpers at the end
 * that share one property chain.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.FlavouringTableBlock;
import com.garvinia.chirencqr.ltc.server.block.HotaurumBlock;
import com.garvinia.chirencqr.ltc.server.block.LatiaoOvenBlock;
import com.garvinia.chirencqr.ltc.server.block.MillBlock;
import com.garvinia.chirencqr.ltc.server.block.OreBlock;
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

/**
 * 方块注册表
 */
public class LTCBlocks {
    /**
     * Suppliers given to this register run when Forge fills the block registry, not when the class
     * loads. Because of this, an entry may call .get() on entries declared before it, since Forge
     * registers them in declaration order.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");

    //烤箱
    public static final RegistryObject<Block> LATIAO_OVEN = BLOCKS.register("latiao_oven", LatiaoOvenBlock::new);
    //磨盘
    public static final RegistryObject<Block> MILL = BLOCKS.register("mill", MillBlock::new);
    //调味台
    public static final RegistryObject<Block> FLAVOURING_TABLE = BLOCKS.register("flavouring_table", FlavouringTableBlock::new);
    //地下石油矿石
    public static final RegistryObject<Block> UNDERGROUND_OIL_ORE = BLOCKS.register("underground_oil_ore",
            () -> new OreBlock(SoundType.f_56742_, 3.0F, 3.5F, 1, MapColor.f_283947_));
    //深层地下石油矿石
    public static final RegistryObject<Block> DEEPSLATE_UNDERGROUND_OIL_ORE = BLOCKS.register("deepslate_underground_oil_ore",
            () -> new OreBlock(SoundType.f_154677_, 4.5F, 3.5F, 2, MapColor.f_283875_));
    //岩盐矿石
    public static final RegistryObject<Block> SALT_ORE = BLOCKS.register("salt_ore",
            () -> new OreBlock(SoundType.f_56742_, 2.2F, 2.5F, 1, MapColor.f_283947_));
    //深层岩盐矿石
    public static final RegistryObject<Block> DEEPSLATE_SALT_ORE = BLOCKS.register("deepslate_salt_ore",
            () -> new OreBlock(SoundType.f_154677_, 3.7F, 2.5F, 2, MapColor.f_283875_));
    //固体石油块
    public static final RegistryObject<Block> SOLID_UNDERGROUND_OIL_BLOCK = BLOCKS.register("solid_underground_oil_block",
            () -> new Block(Block.Properties.m_284310_()
                    .m_284180_(MapColor.f_283877_)
                    .m_60918_(SoundType.f_56742_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60999_()
                    .m_60913_(3.0F,3.5F)
            ));
    //精炼石油块
    public static final RegistryObject<Block> REFINED_UNDERGROUND_OIL_BLOCK = BLOCKS.register("refined_underground_oil_block",
            () -> new Block(Block.Properties.m_284310_()
                    .m_284180_(MapColor.f_283748_)
                    .m_60918_(SoundType.f_56742_)
                    .m_280658_(NoteBlockInstrument.COW_BELL)
                    .m_60999_()
                    .m_60913_(4F,4.5F)
            ));
    //岩盐块
    public static final RegistryObject<Block> SALT_BLOCK = BLOCKS.register("salt_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_280658_(NoteBlockInstrument.SNARE)
                    .m_60918_(SoundType.f_56747_)
                    .m_60999_()
                    .m_60913_(2.2F,2.0F)
            ));
    //精炼岩盐块
    public static final RegistryObject<Block> REFINED_SALT_BLOCK = BLOCKS.register("refined_salt_block",
            () -> new Block(Block.Properties.m_284310_()
                    .m_284180_(MapColor.f_283811_)
                    .m_280658_(NoteBlockInstrument.COW_BELL)
                    .m_60918_(SoundType.f_56743_)
                    .m_60999_()
                    .m_60913_(3.5F,4F)
            ));
    //腐肉块
    public static final RegistryObject<Block> ROTTEN_FLESH_BLOCK = BLOCKS.register("rotten_flesh_block",
            () -> new Block(Block.Properties.m_284310_()
                    .m_284180_(MapColor.f_283877_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60918_(SoundType.f_56750_)
                    .m_60913_(2.5F,1.5F)
            ));
    //辣条(未加工）
    public static final RegistryObject<Block> UNPROCESSED_LATIAO_BLOCK = BLOCKS.register("unprocessed_latiao_block",
            () -> new Block(Block.Properties.m_60926_(LTCBlocks.ROTTEN_FLESH_BLOCK.get())));
    //辣髓块
    public static final RegistryObject<Block> HOTAURUM_LATIAO_BLOCK = BLOCKS.register("hotaurum_latiao_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_()
                    .m_60918_(SoundType.f_56743_)
                    .m_280658_(NoteBlockInstrument.BASS)
                    .m_60999_()
                    .m_60913_(3F,2F)
                    .m_284180_(MapColor.f_283913_)));
    //辣金块
    public static final RegistryObject<Block> HOTAURUM_BLOCK = BLOCKS.register("hotaurum_block",HotaurumBlock::new);

    //野生辣椒与花盆辣椒
    public static final RegistryObject<Block> WILD_PEPPER_RED = BLOCKS.register("wild_pepper_red",() -> new WildPlantBlock().isCommonPlant());
    /**
     * Each pot reads its plant with .get() inside its supplier, so every pot is declared directly
     * after its plant. Moving a pot above its plant would make it call get() before the plant
     * exists.
     */
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_RED = BLOCKS.register("potted_wild_pepper_red",()->flowerPot(LTCBlocks.WILD_PEPPER_RED.get()));
    /**
     * Red, sweet, white and green are built with isCommonPlant(). Whatever Block that call returns
     * is what gets registered.
     */
    public static final RegistryObject<Block> WILD_PEPPER_SWEET = BLOCKS.register("wild_pepper_sweet",() -> new WildPlantBlock().isCommonPlant());
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_SWEET = BLOCKS.register("potted_wild_pepper_sweet",()->flowerPot(LTCBlocks.WILD_PEPPER_SWEET.get()));
    public static final RegistryObject<Block> WILD_PEPPER_WHITE = BLOCKS.register("wild_pepper_white",() -> new WildPlantBlock().isCommonPlant());
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_WHITE = BLOCKS.register("potted_wild_pepper_white",()->flowerPot(LTCBlocks.WILD_PEPPER_WHITE.get()));
    public static final RegistryObject<Block> WILD_PEPPER_GREEN = BLOCKS.register("wild_pepper_green",() -> new WildPlantBlock().isCommonPlant());
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_GREEN = BLOCKS.register("potted_wild_pepper_green",()->flowerPot(LTCBlocks.WILD_PEPPER_GREEN.get()));
    /**
     * Jolokia is the only pepper built with isNetherPlant(). Its pot is also the only one built
     * through pottedPepperJolokia rather than flowerPot.
     */
    public static final RegistryObject<Block> WILD_PEPPER_JOLOKIA = BLOCKS.register("wild_pepper_jolokia",() -> new WildPlantBlock().isNetherPlant());
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_JOLOKIA = BLOCKS.register("potted_wild_pepper_jolokia",()->pottedPepperJolokia(LTCBlocks.WILD_PEPPER_JOLOKIA.get()));
    /**
     * The bloody and complained peppers use isCrimsonPlant() and isWarpedPlant(), but their pots
     * still come from the plain flowerPot helper.
     */
    public static final RegistryObject<Block> WILD_PEPPER_BLOODY = BLOCKS.register("wild_pepper_bloody",() -> new WildPlantBlock().isCrimsonPlant());
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_BLOODY = BLOCKS.register("potted_wild_pepper_bloody",()->flowerPot(LTCBlocks.WILD_PEPPER_BLOODY.get()));
    public static final RegistryObject<Block> WILD_PEPPER_COMPLAINED = BLOCKS.register("wild_pepper_complained",() -> new WildPlantBlock().isWarpedPlant());
    public static final RegistryObject<Block> POTTED_WILD_PEPPER_COMPLAINED = BLOCKS.register("potted_wild_pepper_complained",()->flowerPot(LTCBlocks.WILD_PEPPER_COMPLAINED.get()));

    /**
     * Builds a fresh property chain on each call, so no two pots share one Properties builder.
     * With PushReaction.DESTROY, a piston breaks the pot instead of moving it. The block passed in
     * becomes the pot's content.
     */
    private static FlowerPotBlock flowerPot(Block block, FeatureFlag... feature) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_60966_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY);
        // A call without flags receives an empty array, not null, so the check is by length and
        // the chain is used as built.
        if (feature.length > 0){
            // The result is stored back because m_246843_ returns the Properties to keep building
            // on. Given flags {a, b}, both go in through this single call.
            properties = properties.m_246843_(feature);
        }
        return new FlowerPotBlock(block, properties);
    }
    /**
     * Same steps as flowerPot, but it returns a PottedPepperJolokia. A change to either property
     * chain has to be copied to the other, or the jolokia pot will behave unlike the other pots.
     */
    private static PottedPepperJolokia pottedPepperJolokia(Block block, FeatureFlag... feature) {
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.m_284310_()
                .m_60966_()
                .m_60955_()
                .m_278166_(PushReaction.DESTROY);
        if (feature.length > 0){
            properties = properties.m_246843_(feature);
        }
        return new PottedPepperJolokia(block, properties);
    }
}

/*
 * Registers seven pepper crop blocks under the "ltc2" namespace, each with its own crop class but
 * the same property chain. Each entry is a supplier, so a crop block is built only when this
 * register handles the block registry event. The RegistryObject fields resolve only after that.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.crops.CropBloodyPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropComplainedPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropGreenPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropJolokiaPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropRedPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropSweetPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropWhitePepper;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCCrops {
    /**
     * Each id below gets this namespace, so "peppers_red" becomes ltc2:peppers_red, the same
     * namespace the other registers in this package use.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");

    //crops
    public static final RegistryObject<Block> PEPPER_RED_CROP = BLOCKS.register("peppers_red", () -> new CropRedPepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
    /**
     * Every crop uses the same chain, Blocks.f_50685_ passed to m_60926_ and then m_60955_, so a
     * change to one line makes that crop differ from the other six. Code that calls get() on these
     * fields must wait until block registration has run.
     */
    public static final RegistryObject<Block> PEPPER_GREEN_CROP = BLOCKS.register("peppers_green", () -> new CropGreenPepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
    public static final RegistryObject<Block> PEPPER_WHITE_CROP = BLOCKS.register("peppers_white", () -> new CropWhitePepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
    public static final RegistryObject<Block> PEPPER_SWEET_CROP = BLOCKS.register("peppers_sweet", () -> new CropSweetPepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
    public static final RegistryObject<Block> PEPPER_JOLOKIA_CROP = BLOCKS.register("peppers_jolokia", () -> new CropJolokiaPepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
    public static final RegistryObject<Block> PEPPER_BLOODY_CROP = BLOCKS.register("peppers_bloody", () -> new CropBloodyPepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
    public static final RegistryObject<Block> PEPPER_COMPLAINED_CROP = BLOCKS.register("peppers_complained", () -> new CropComplainedPepper(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60955_()));
}

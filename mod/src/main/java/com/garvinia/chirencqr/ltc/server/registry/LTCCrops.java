/*
 * Queues the mod's eleven pepper crop blocks on the BLOCKS deferred register under "ltc2". Each
 * entry pairs a registry id of the form "peppers_<kind>" with a supplier that builds its crop
 * subclass from the same property chain. The suppliers run only when Forge fires block
 * registration after BLOCKS is attached to the mod event bus. Before that, get() on the
 * RegistryObject fields cannot resolve.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.crops.CropBloodyPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropComplainedPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropEndbondPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropFrostPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropGreenPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropJolokiaPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropRedPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropSaharaPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropSweetPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropUmbrvolPepper;
import com.garvinia.chirencqr.ltc.server.block.crops.CropWhitePepper;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCCrops {
    /**
     * Every field in this class goes through this one register, so attaching it to the event bus
     * registers all eleven crops at once.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");

    // 胡椒
    public static final RegistryObject<Block> PEPPER_RED_CROP =
            BLOCKS.register("peppers_red",
                    ()->new CropRedPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    /**
     * Uses the same property chain as PEPPER_RED_CROP. A change meant for all crop properties has
     * to be repeated in all eleven entries.
     */
    public static final RegistryObject<Block> PEPPER_GREEN_CROP =
            BLOCKS.register("peppers_green",
                    ()->new CropGreenPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_WHITE_CROP =
            BLOCKS.register("peppers_white",
                    ()->new CropWhitePepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_SWEET_CROP =
            BLOCKS.register("peppers_sweet",
                    ()->new CropSweetPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_FROST_CROP =
            BLOCKS.register("peppers_frost",
                    ()->new CropFrostPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_SAHARA_CROP =
            BLOCKS.register("peppers_sahara",
                    ()->new CropSaharaPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_JOLOKIA_CROP =
            BLOCKS.register("peppers_jolokia",
                    ()->new CropJolokiaPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    /**
     * The supplier only names the subclass. Anything that sets this crop apart from the others
     * lives in CropBloodyPepper, not here.
     */
    public static final RegistryObject<Block> PEPPER_BLOODY_CROP =
            BLOCKS.register("peppers_bloody",
                    ()->new CropBloodyPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_COMPLAINED_CROP =
            BLOCKS.register("peppers_complained",
                    ()->new CropComplainedPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    public static final RegistryObject<Block> PEPPER_UMBRVOL_CROP =
            BLOCKS.register("peppers_umbrvol",
                    ()->new CropUmbrvolPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

    /**
     * A new pepper crop follows the same pattern: the id is "peppers_" plus the kind in lower
     * case, so ENDBOND gives "peppers_endbond".
     */
    public static final RegistryObject<Block> PEPPER_ENDBOND_CROP =
            BLOCKS.register("peppers_endbond",
                    ()->new CropEndbondPepper(
                            BlockBehaviour.Properties
                                    .m_60926_(Blocks.f_50685_).m_60955_()
                    ));

}

/*
 * Hooks the mod's items and fluids into vanilla block mechanics. It sets compost chances for
 * peppers and other plants, and dispenser behaviours for the oil bucket, the pepper fertilizer
 * and, when the config allows, one more item. It also adds block-forming interactions between
 * underground oil and lava. register() covers composting and dispensing, while postInit() covers
 * fluids, so callers run the two in separate phases. Every step calls get() on registry objects,
 * so each method can only run after those objects have been registered.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
import com.garvinia.chirencqr.ltc.server.misc.dispensebehavior.PepperFertilizerDispenseBehavior;
import com.garvinia.chirencqr.ltc.server.misc.dispensebehavior.PepperIgnitedDispenseBehavior;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.DispenseFluidContainer;
import net.minecraftforge.fluids.FluidInteractionRegistry;

public class LTCBlockBehaviorSettings {
    /**
     * Both helpers call get() on item suppliers, so this must run after item registration. They
     * write to separate tables, so their relative order does not matter.
     */
    public static void register() {
        setupComposterBlockBehavior();
        setupDispenserBlockBehavior();
    }

    /**
     * Kept apart from register() because it calls get() on fluid types, including
     * ForgeMod.LAVA_TYPE, and those must already be registered.
     */
    public static void postInit() {
        setupFluidInteraction();
    }

    /**
     * Each put maps an item to the chance, between 0 and 1, that inserting it raises the
     * composter's fill level. For example, 0.65 means about 65 of 100 insertions add a layer. The
     * map is shared global state, so a later put for the same item replaces the value set here.
     */
    private static void setupComposterBlockBehavior() {
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_RED.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_GREEN.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_WHITE.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_BLACK.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_SWEET.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_YELLOW.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_JALAPENO.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_FROST.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_JOLOKIA.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_BLOODY.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_COMPLAINED.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_UMBRVOL.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_ENDBOND.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_WITHER.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_SAHARA.get(), 0.65F);

        // The wild pepper block items get the same 0.65 as the harvested peppers, so composting
        // either form is equally effective.
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_RED.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_SWEET.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_WHITE.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_GREEN.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_FROST.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_JOLOKIA.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_BLOODY.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_COMPLAINED.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_UMBRVOL.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_ENDBOND.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_WITHER.get(), 0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_SAHARA.get(), 0.65F);

        // LUMINROTIA gets a higher 0.85, meaning about 85 in 100 insertions add a layer.
        ComposterBlock.f_51914_.put(LTCBlockItems.LUMINROTIA.get(), 0.85F);
    }

    private static void setupDispenserBlockBehavior() {
        // Reuses Forge's generic fluid-container dispense handling for the oil bucket, rather than
        // needing a behaviour class of its own.
        DispenserBlock.m_52672_(LTCItems.UNDERGROUND_OIL_BUCKET.get(), DispenseFluidContainer.getInstance());
        DispenserBlock.m_52672_(LTCItems.PEPPER_FERTILIZER.get(), new PepperFertilizerDispenseBehavior());

        // The flag is read only once, when register() runs. If it is false, no behaviour is
        // registered for Items.f_42403_, and nothing in this class revisits that decision later.
        if (PepperConfig.ENABLE_GUNPOWDER_DISPENSER_BEHAVIOR.get()) {
            DispenserBlock.m_52672_(Items.f_42403_, new PepperIgnitedDispenseBehavior());
        }
    }

    private static void setupFluidInteraction() {
        // The interaction is registered in both directions, oil with lava and lava with oil. That
        // way the same result is produced whichever of the two fluid types is the one being
        // checked against the other.
        FluidInteractionRegistry.addInteraction(LTCFluids.TYPE_UNDERGROUND_OIL.get(),
                new FluidInteractionRegistry.InteractionInformation(ForgeMod.LAVA_TYPE.get(),
                        fs -> Blocks.f_220864_.m_49966_()));
        FluidInteractionRegistry.addInteraction(ForgeMod.LAVA_TYPE.get(),
                new FluidInteractionRegistry.InteractionInformation(LTCFluids.TYPE_UNDERGROUND_OIL.get(),
                        fs -> Blocks.f_220864_.m_49966_()));
    }
}

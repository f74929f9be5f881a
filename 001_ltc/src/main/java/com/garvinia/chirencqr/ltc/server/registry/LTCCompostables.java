/*
 * Puts the ten pepper items from LTCItems and the seven wild pepper block items from LTCBlockItems
 * into the composter map f_51914_, each with the value 0.65F. Every .get() needs its registry
 * object already filled, so register() must run only after item registration has finished. Calling
 * it again just puts the same values over the old ones.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.world.level.block.ComposterBlock;

public class LTCCompostables {
    public static void register(){
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_RED.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_GREEN.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_WHITE.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_BLACK.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_SWEET.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_YELLOW.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_JOLOKIA.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_BLOODY.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_COMPLAINED.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCItems.PEPPER_JALAPENO.get(),0.65F);

        // The wild peppers go in as their block items from LTCBlockItems, paired with the same
        // value as the loose peppers.
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_RED.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_SWEET.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_WHITE.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_GREEN.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_JOLOKIA.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_BLOODY.get(),0.65F);
        ComposterBlock.f_51914_.put(LTCBlockItems.WILD_PEPPER_COMPLAINED.get(),0.65F);
    }
}

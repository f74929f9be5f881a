/*
 * Adds every pepper item and wild pepper block item of this mod to the composter table
 * ComposterBlock.f_51914_, each with the same value 0.65F. Each entry calls get() on a
 * RegistryObject, so register() must run after both the items and the block items are registered.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.world.level.block.ComposterBlock;

public class LTCCompostables {
	
	/**
	 * Thirteen pepper items and ten wild pepper block items are added one by one. A new pepper
	 * needs its own line here, since nothing in this method picks entries up automatically.
	 */
	public static void register() {
		/*Peppers*/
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
		/*Wild Peppers*/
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
	}
}

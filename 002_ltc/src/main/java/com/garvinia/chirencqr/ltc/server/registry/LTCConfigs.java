/*
 * Registers six COMMON config specs with Forge, each written to its own TOML file inside a shared
 * subfolder of the config directory. ModLoadingContext.get() supplies the mod that is currently
 * loading, so register() has to run while this mod is being constructed.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.config.BonusBagLegendConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagXConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagYConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagZConfig;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.config.PepperConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class LTCConfigs {
	
	public static void register() {
		// The trailing slash turns the prefix into a folder. For example, "latiaocraft2-ltc2/" +
		// "pepper.toml" gives latiaocraft2-ltc2/pepper.toml; without the slash the file would be
		// named latiaocraft2-ltc2pepper.toml.
		String specialPath = "latiaocraft2-ltc2/";
		
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC, specialPath + "common.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PepperConfig.SPEC, specialPath + "pepper.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagXConfig.SPEC,
				specialPath + "latiao_bonus_bag_x.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagYConfig.SPEC,
				specialPath + "latiao_bonus_bag_y.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagZConfig.SPEC,
				specialPath + "latiao_bonus_bag_z.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagLegendConfig.SPEC,
				specialPath + "latiao_bonus_bag_legend.toml");
	}
}

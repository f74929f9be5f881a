/*
 * Registers seven COMMON-type config specs with Forge, each written to its own TOML file inside a
 * latiaocraft2-ltc2 folder of the config directory. ModLoadingContext.get() refers to the mod
 * currently loading, so register must run while this mod is being constructed.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.config.BonusBagLegendConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagXConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagYConfig;
import com.garvinia.chirencqr.ltc.server.config.BonusBagZConfig;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
import com.garvinia.chirencqr.ltc.server.config.WeaponConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class LTCConfigs {
    public static void register() {
        // The trailing slash is needed because the folder is joined to each file name by plain
        // concatenation, giving latiaocraft2-ltc2/common.toml.
        String folder = "latiaocraft2-ltc2/";
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC, folder + "common.toml");

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, PepperConfig.SPEC, folder + "pepper.toml");

        // Each bonus bag tier gets its own spec and file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagXConfig.SPEC, folder + "latiao_bonus_bag_x.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagYConfig.SPEC, folder + "latiao_bonus_bag_y.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagZConfig.SPEC, folder + "latiao_bonus_bag_z.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, BonusBagLegendConfig.SPEC, folder + "latiao_bonus_bag_legend.toml");

        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, WeaponConfig.SPEC, folder + "weapon.toml");
    }
}

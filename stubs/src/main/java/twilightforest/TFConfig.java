// Stand-in for TFConfig (Twilight Forest for Minecraft 1.20.1): only what the mod uses.
package twilightforest;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Builds, once on class load, a spec holding only defaultItemEnchants, which defaults to true.
 */
public class TFConfig {
    public static final ForgeConfigSpec COMMON_SPEC;
    public static final Common COMMON_CONFIG;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        COMMON_CONFIG = new Common(builder);
        COMMON_SPEC = builder.build();
    }

    public static class Common {
        public final ForgeConfigSpec.BooleanValue defaultItemEnchants;

        Common(ForgeConfigSpec.Builder builder) {
            defaultItemEnchants = builder.define("defaultItemEnchants", true);
        }
    }
}

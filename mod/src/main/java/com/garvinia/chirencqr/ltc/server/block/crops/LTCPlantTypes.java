/*
 * Names five Forge plant types for the pepper crops, each looked up by its string key;
 * CropSaharaPepper reports PEPPER_DESERT.
 */
package com.garvinia.chirencqr.ltc.server.block.crops;

import net.minecraftforge.common.PlantType;

public class LTCPlantTypes {
    public static final PlantType PEPPER_JOLOKIA = PlantType.get("pepper_jolokia");
    public static final PlantType PEPPER_BLOODY = PlantType.get("pepper_bloody");
    public static final PlantType PEPPER_COMPLAINED = PlantType.get("pepper_complained");
    public static final PlantType PEPPER_END = PlantType.get("pepper_end");
    public static final PlantType PEPPER_DESERT = PlantType.get("pepper_desert");
}

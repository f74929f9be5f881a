/*
 * Looks up the ISpicy capability through an anonymous CapabilityToken, whose subclass keeps the
 * generic type for Forge to read. The returned Capability becomes usable only after ISpicy has
 * been registered with Forge.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.api.ISpicy;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class LTCCapabilities {
    public static final Capability<ISpicy> PLAYER_SPICY = CapabilityManager.get(new CapabilityToken<>() {});
}

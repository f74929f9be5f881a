/*
 * Registers a static handler on the mod event bus for EntityAttributeModificationEvent, and its
 * empty body leaves every entity's attributes unchanged.
 */
package com.garvinia.chirencqr.ltc.server.event;

import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.MOD)
public class LTCPreEvents {

    @SubscribeEvent
    public static void addPlayerAttributes(EntityAttributeModificationEvent event) {
    }
}

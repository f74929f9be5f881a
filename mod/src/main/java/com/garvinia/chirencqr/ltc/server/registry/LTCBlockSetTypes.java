package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/**
 * Block set types for the mod's doors and trapdoors.
 */
public class LTCBlockSetTypes {
    /**
     * Metal set like iron: not opened by hand, iron door and trapdoor sounds.
     */
    public static final BlockSetType HOTAURUM = BlockSetType.m_272115_(new BlockSetType("ltc2:hotaurum", false, SoundType.f_56743_,
            sound("block.iron_door.close"), sound("block.iron_door.open"),
            sound("block.iron_trapdoor.close"), sound("block.iron_trapdoor.open"),
            sound("block.metal_pressure_plate.click_off"), sound("block.metal_pressure_plate.click_on"),
            sound("block.stone_button.click_off"), sound("block.stone_button.click_on")));

    // Vanilla sound by id
    private static SoundEvent sound(String id) {
        return SoundEvent.m_262824_(new ResourceLocation(id));
    }
}

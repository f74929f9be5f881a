/*
 * An experience-dropping ore block configured entirely by its constructor: sound type, the two
 * strength values, map color and an experience bound, with the instrument fixed to BASEDRUM.
 */
package com.garvinia.chirencqr.ltc.server.block;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class OreBlock extends DropExperienceBlock {
    public OreBlock(SoundType type, float destroyTime, float explosionResistance, int exp, MapColor color) {
        super(Properties.m_284310_().m_60918_(type).m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_()
                .m_60913_(destroyTime, explosionResistance).m_284180_(color),UniformInt.m_146622_(0, exp));
    }
}

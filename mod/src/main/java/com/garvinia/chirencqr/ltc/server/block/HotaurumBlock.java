/*
 * Block with fixed properties only: a set sound type, the xylophone note-block instrument,
 * m_60999_, 8F and 20F passed to m_60913_, and a map colour.
 */
package com.garvinia.chirencqr.ltc.server.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;

public class HotaurumBlock extends Block {
    public HotaurumBlock() {
        super(Properties.m_284310_().m_60918_(SoundType.f_56743_).m_280658_(NoteBlockInstrument.XYLOPHONE).m_60999_().m_60913_(8F,20F).m_284180_(MapColor.f_283913_));
    }
}

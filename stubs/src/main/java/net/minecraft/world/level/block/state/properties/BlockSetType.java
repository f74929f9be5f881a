// Stand-in for net.minecraft.world.level.block.state.properties.BlockSetType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record BlockSetType(String name, boolean canOpenByHand, SoundType soundType, SoundEvent doorClose, SoundEvent doorOpen,
                           SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent pressurePlateClickOff,
                           SoundEvent pressurePlateClickOn, SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
    private static final Set<BlockSetType> VALUES = new LinkedHashSet<>();

    /**
     * All sound events are null in this stub, including in the one-name constructor, unlike the
     * game's sounding types.
     */
    public static final BlockSetType f_271132_ = m_272115_(new BlockSetType("iron", false, SoundType.f_56743_, null, null, null, null, null, null, null, null));
    public static final BlockSetType f_271198_ = m_272115_(new BlockSetType("oak", true, SoundType.f_56736_, null, null, null, null, null, null, null, null));

    public BlockSetType(String name) {
        this(name, true, SoundType.f_56736_, null, null, null, null, null, null, null, null);
    }

    public static BlockSetType m_272115_(BlockSetType type) {
        VALUES.add(type);
        return type;
    }
}

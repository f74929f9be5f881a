// Stand-in for SoundEvent (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

import java.util.Optional;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;
    private final boolean fixedRange;

    private SoundEvent(ResourceLocation location, float range, boolean fixedRange) {
        this.location = location;
        this.range = range;
        this.fixedRange = fixedRange;
    }

    public static SoundEvent m_262824_(ResourceLocation location) { return new SoundEvent(location, 16F, false); }

    public static SoundEvent m_262856_(ResourceLocation location, float range) { return new SoundEvent(location, range, true); }

    public static SoundEvent m_263214_(ResourceLocation location, Optional<Float> range) {
        return range.map(r -> m_262856_(location, r)).orElseGet(() -> m_262824_(location));
    }

    public ResourceLocation m_11660_() { return location; }

    public float m_215668_(float volume) {
        if (fixedRange) return range;
        return volume > 1F ? 16F * volume : 16F;
    }

    @Override
    public String toString() { return "SoundEvent[" + location + "]"; }
}

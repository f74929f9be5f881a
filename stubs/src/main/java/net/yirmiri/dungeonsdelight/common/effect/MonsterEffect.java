// Stand-in for MonsterEffect (Dungeons Delight for Minecraft 1.20.1): only what the mod uses.
package net.yirmiri.dungeonsdelight.common.effect;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/** A "monster" effect: the monstrous form of a normal effect, which it names as its counterpart. */
public class MonsterEffect extends MobEffect {
    @Nullable
    private final MobEffect counterpart;

    public MonsterEffect(@Nullable MobEffect counterpart, MobEffectCategory category, int color) {
        super(category, color);
        this.counterpart = counterpart;
    }
}

/*
 * Moves a player who eats the latiao to a random nearby spot and plays a sound where they stood.
 * The horizontal range comes from the modifier tag, or else grows with grade. getDescription
 * renders the same number for tooltips. drive acts only on the server and only for players, making
 * up to 16 tries and stopping at the first that succeeds.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Random teleport, as after eating a chorus fruit: up to 16 tries within the range.
 * 紫颂: 像紫颂果一样随机传送
 */
public class ChorusSpiceEvent extends AbstractSpiceEvent {
    public ChorusSpiceEvent(String namespace) {
        super(namespace, "chorus");
    }

    /**
     * Horizontal range in blocks, 8 per grade unless "range" is set.
     */
    private double getRange(int latiaoGrade) {
        // Example: grade 3 without "range" gives 24.0, so the horizontal offsets can reach about
        // 24 blocks either way.
        if (!getModifierTag().m_128441_("range")) return 8.0D * latiaoGrade;
        else return getModifierTag().m_128457_("range");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component rangeComponent = Component.m_237113_(String.valueOf(getRange(latiaoGrade))).m_130938_(COLOR_HIGHLIGHT);
        // At the display grade, and with no fixed range, the tooltip shows the formula "8 × grade"
        // instead of a single number.
        if (!getModifierTag().m_128441_("range") && latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            rangeComponent = Component.m_237113_(String.valueOf(8.0D)).m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        return Component.m_237110_(getTranslateKey() + ".desc", rangeComponent);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (!level.f_46443_ && entity instanceof Player player) {
            RandomSource random = level.m_213780_();
            double range = getRange(latiaoGrade);
            double x0 = player.m_20185_();
            double y0 = player.m_20186_();
            double z0 = player.m_20189_();
            for (int i = 0; i < 16; i++) {
                // Subtracting 0.5 centres the random value on zero and doubling spans both sides,
                // so x lands within range of the starting x; z is built the same way.
                double x = x0 + (random.m_188500_() - 0.5D) * 2.0D * range;
                // The vertical offset ignores both grade and range.
                double y = y0 + (random.m_188503_(16) - 8);
                double z = z0 + (random.m_188500_() - 0.5D) * 2.0D * range;
                // The sound uses the starting coordinates, so it plays where the player left from.
                // If all 16 tries return false, no sound plays.
                if (player.m_20984_(x, y, z, true)) {
                    level.m_6263_(null, x0, y0, z0, SoundEvents.f_11852_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    break;
                }
            }
        }
    }
}

/*
 * Sets the player on fire for a duration that scales with grade unless the modifier tag fixes it,
 * and describes that duration in the tooltip.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class IgniteSpiceEvent extends AbstractSpiceEvent {

    public IgniteSpiceEvent(String modId) {
        super(modId, "ignite");
    }

    private int getBurningSeconds(int latiaoGrade) {
        // The default is 60 seconds per grade, so grade 2 gives 120. A burningSeconds entry
        // replaces it whatever the grade.
        if(!getModifierTag().m_128441_("burningSeconds")) return 60 * latiaoGrade;
        else return getModifierTag().m_128451_("burningSeconds");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component burningSecondsComponent = Component.m_237113_(String.valueOf(getBurningSeconds(latiaoGrade))).m_130938_(COLOR_HIGHLIGHT);
        // At the display grade the default case shows 60 with the multiply-by-grade text, instead
        // of the computed -59940.
        if (!getModifierTag().m_128441_("burningSeconds") && latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            burningSecondsComponent = Component.m_237113_(String.valueOf(60)).m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        return Component.m_237110_(getTranslateKey() + ".desc", burningSecondsComponent);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity livingEntity, List<MobEffect> list, int latiaoGrade, int afterFlavouringEffectAmplifier) {
        if (livingEntity instanceof Player player) {
            // Seconds become game ticks at 20 per second, so 120 seconds becomes 2400.
            player.m_7311_(20 * getBurningSeconds(latiaoGrade));
        }
    }
}

/*
 * Heals the player who triggers the event, and builds a tooltip that shows either the heal amount
 * or its per-grade formula.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CureSpiceEvent extends AbstractSpiceEvent {

    public CureSpiceEvent(String namespace) {
        super(namespace, "cure");
    }

    private float getHealAmounts(int latiaoGrade) {
        // Without a healAmounts entry the heal scales with grade, so grade 3 gives 12.0. With the
        // entry, the stored integer is used and the grade is ignored. When no modifier tag is set,
        // getModifierTag supplies an empty tag, so the default applies.
        if (!getModifierTag().m_128441_("healAmounts")) return 4.0F * latiaoGrade;
        else return getModifierTag().m_128451_("healAmounts");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component healAmountsComponent = Component.m_237113_(String.valueOf(getHealAmounts(latiaoGrade))).m_130938_(COLOR_HIGHLIGHT);
        // At the display grade of -999 the computed value would be -3996.0, so the default case
        // shows 4.0 followed by the multiply-by-grade text instead.
        if (!getModifierTag().m_128441_("healAmounts") && latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            healAmountsComponent = Component.m_237113_(String.valueOf(4.0F)).m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        return Component.m_237110_(getTranslateKey() + ".desc", healAmountsComponent);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity livingEntity, List<MobEffect> list, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (livingEntity instanceof Player player) {
            player.m_5634_(getHealAmounts(latiaoGrade));
        }
    }
}

/*
 * Implements the "cure" spice event, which heals a player by a set amount. The amount comes from
 * the modifier tag's "healAmounts" entry or, when that entry is absent, is 4 per latiao grade. The
 * tooltip text shows the same amount.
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

    /**
     * Without a "healAmounts" key the amount scales with grade, so grade 3 gives 12.0. With the
     * key, the stored integer is used unchanged and latiaoGrade is ignored.
     */
    private float getHealAmounts(int latiaoGrade) {
        if (!getModifierTag().m_128441_("healAmounts")) {
            return 4f * latiaoGrade;
        } else {
            return getModifierTag().m_128451_("healAmounts");
        }
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component amountsText = Component.m_237113_(String.valueOf(getHealAmounts(latiaoGrade))).m_130938_(COLOR_HIGHLIGHT);
        // With no override, a grade of -999 would print -3996.0, so the text is instead built as
        // 4.0 followed by MULTIPLY_LATIAO_GRADE. An override value is printed unchanged.
        if (!getModifierTag().m_128441_("healAmounts") && latiaoGrade == -999) {
            amountsText = Component.m_237113_(String.valueOf(4f)).m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        return Component.m_237110_(getTranslateKey() + ".desc", amountsText);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        // Non-player entities get nothing; the amount passed to m_5634_ is computed exactly as the
        // description shows it.
        if (entity instanceof Player) {
            entity.m_5634_(getHealAmounts(latiaoGrade));
        }
    }
}

/*
 * Spawns experience at the player's position, with an amount drawn between a minimum and a
 * grade-raised maximum, and describes that range in the tooltip. Each bound comes from the
 * modifier tag when present, otherwise 10 and 15.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ExpSpiceEvent extends AbstractSpiceEvent {

    public ExpSpiceEvent(String namespace) {
        super(namespace, "exp");
    }

    private int getMinExp() {
        if(!getModifierTag().m_128441_("minExp")) return 10;
        else return getModifierTag().m_128451_("minExp");
    }

    private int getMaxExp() {
        if(!getModifierTag().m_128441_("maxExp")) return 15;
        else return getModifierTag().m_128451_("maxExp");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component minExp;
        Component maxExp;
        // At the display grade the maximum is shown with the add-grade text appended, rather than
        // having -999 added to it. Otherwise the grade is added to the maximum.
        if(latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            minExp = Component.m_237113_(String.valueOf(getMinExp())).m_130938_(COLOR_HIGHLIGHT);
            maxExp = Component.m_237113_(String.valueOf(getMaxExp())).m_7220_(ADD_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        } else {
            minExp = Component.m_237113_(String.valueOf(getMinExp())).m_130938_(COLOR_HIGHLIGHT);
            maxExp = Component.m_237113_(String.valueOf(getMaxExp() + latiaoGrade)).m_130938_(COLOR_HIGHLIGHT);
        }
        return Component.m_237110_(getTranslateKey() + ".desc", minExp, maxExp);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity livingEntity, List<MobEffect> list, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (livingEntity instanceof Player player) {
            Random random = new Random();
            int min = getMinExp();
            // Only the maximum moves with grade: at grade 2 with defaults, max is 17 and
            // nextInt(8) + 10 yields 10 to 17 inclusive.
            int max = getMaxExp() + latiaoGrade;

            // A low or negative grade can push max below min. For example, grade -6 with defaults
            // gives 9 against 10, so no experience is spawned and the exception reaches the
            // caller.
            if(min > max) throw new IllegalArgumentException("minExp cannot be bigger than maxExp");
            else ExperienceOrb.m_147082_((ServerLevel) level, player.m_20182_(), random.nextInt(max - min + 1) + min);
        }
    }
}

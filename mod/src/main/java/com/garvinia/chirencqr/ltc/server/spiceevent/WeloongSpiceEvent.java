package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Leaves a cloud at the eater that shares the latiao's effects with everyone standing in it.
 * 卫龙: 在食用者处留下一片带有辣条效果的药雲
 */
public class WeloongSpiceEvent extends AbstractSpiceEvent {
    public WeloongSpiceEvent(String namespace) {
        super(namespace, "weloong");
    }

    /**
     * Cloud lifetime in seconds: 30 per grade unless "cloudSeconds" is set.
     */
    private int getCloudSeconds(int latiaoGrade) {
        if (!getModifierTag().m_128441_("cloudSeconds")) return 30 * latiaoGrade;
        else return getModifierTag().m_128451_("cloudSeconds");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component secondsComponent = Component.m_237113_(String.valueOf(getCloudSeconds(latiaoGrade))).m_130938_(COLOR_HIGHLIGHT);
        if (!getModifierTag().m_128441_("cloudSeconds") && latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            secondsComponent = Component.m_237113_(String.valueOf(30)).m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        return Component.m_237110_(getTranslateKey() + ".desc", secondsComponent);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        // Only the server spawns the cloud
        if (!level.f_46443_ && entity instanceof Player player) {
            Vec3 position = player.m_20182_();
            AreaEffectCloud areaEffectCloud = new AreaEffectCloud(level, position.f_82479_, position.f_82480_, position.f_82481_);
            int duration = 20 * getCloudSeconds(latiaoGrade);
            areaEffectCloud.m_19734_(duration);// effect duration
            areaEffectCloud.m_19712_(5.0F);// radius size
            areaEffectCloud.m_19732_(-0.5F);// radius size when use
            areaEffectCloud.m_19740_(10);// time before first effect occurs
            // Shrinks evenly from radius 5 to 0 over its life
            areaEffectCloud.m_19738_(-5.0F / duration);
            for (MobEffect effect : effects) {
                // 200 ticks per grade, e.g. 800 at grade 4
                areaEffectCloud.m_19716_(new MobEffectInstance(effect, 200 * latiaoGrade, afterFlavouringEffectLevel));
            }
            level.m_7967_(areaEffectCloud);
        }
    }
}

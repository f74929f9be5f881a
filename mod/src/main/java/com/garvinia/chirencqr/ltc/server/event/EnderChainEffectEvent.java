/*
 * Spreads part of a hit to nearby mobs when the damage source's m_7639_() is a Player for which
 * m_21023_ holds for ENDER_CHAIN. onPlayerAttack derives chainLevel, then uses hasMobInRange and
 * findClosestMob to pick up to three living entities that pass isMatchedMob, all within 7 of the
 * victim's box centre. Each picked mob gets ENDER_CHAIN damage through m_6469_ and copies of the
 * victim's effects via copyDebuffs. chain then gives both ends f_19619_ for 25 ticks and sends a
 * ParticleEnderChainPacket to the victim's trackers.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.network.LTCNetworkHandler;
import com.garvinia.chirencqr.ltc.server.network.ParticleEnderChainPacket;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import java.util.Comparator;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EnderChainEffectEvent {

    @SubscribeEvent
    public void onPlayerAttack(LivingDamageEvent event) {

        if (event.getEntity().m_9236_().f_46443_)
            return;

        if (!(event.getSource().m_7639_() instanceof Player player) || !(player.m_21023_(LTCEffects.ENDER_CHAIN.get())))
            return;

        final DamageSource CHAIN_DAMAGE = LTCDamageTypes.getDamageSource(event.getEntity().m_9236_(), LTCDamageTypes.ENDER_CHAIN, player);
        // chainLevel is m_19564_() of the player's instance plus one, so 0 gives level 1.
        int chainLevel = player.m_21124_(LTCEffects.ENDER_CHAIN.get()).m_19564_() + 1;

        if (!hasMobInRange(event.getEntity())) {
            return;
        }

        List<LivingEntity> closestMobs = findClosestMob(event.getEntity());

        // Hits whose source matches ENDER_CHAIN stop here and are not spread further.
        if (event.getSource().m_276093_(LTCDamageTypes.ENDER_CHAIN)) {
            return;
        }

        if (chainLevel > 1) {
            // The amount per mob is 25% of the hit for each level above one, capped at the full
            // hit. An 8-point hit at level 3 gives 8 * 0.25 * 2 = 4, and at level 6 the computed
            // 10 is cut to 8.
            float damage = event.getAmount() * 0.25f * (chainLevel - 1);
            damage = Math.min(damage, event.getAmount());
            // chain at most chainLevel of the closest mobs
            int i = 0;
            // The list holds at most three mobs, so the break only shortens the run at level 2,
            // where two mobs are hit.
            for (LivingEntity nearbyMob : closestMobs) {
                nearbyMob.m_6469_(CHAIN_DAMAGE, damage);
                copyDebuffs(event.getEntity(), nearbyMob, chainLevel);
                chain(event.getEntity().m_9236_(), event.getEntity(), nearbyMob);
                if (++i == chainLevel) {
                    break;
                }
            }
        } else {
            // At level 1 only the nearest mob is hit, with a tenth of the amount. get(0) relies on
            // hasMobInRange having found a match with the same box and filter.
            LivingEntity closestMob = findClosestMob(event.getEntity()).get(0);
            closestMob.m_6469_(CHAIN_DAMAGE, event.getAmount() / 10.0f);
            copyDebuffs(event.getEntity(), closestMob, chainLevel);
            chain(event.getEntity().m_9236_(), event.getEntity(), closestMob);
        }

    }

    private boolean hasMobInRange(LivingEntity entity) {
        double range = 7.0;
        Vec3 pos = getMobCenter(entity);

        AABB searchArea = new AABB(
                pos.f_82479_ - range, pos.f_82480_ - range, pos.f_82481_ - range,
                pos.f_82479_ + range, pos.f_82480_ + range, pos.f_82481_ + range
        );

        // 检查范围内是否有其他匹配的生物
        return !entity.m_9236_().m_6443_(LivingEntity.class, searchArea, e ->
                e != entity && isMatchedMob(e)
        ).isEmpty();
    }

    private List<LivingEntity> findClosestMob(LivingEntity entity) {
        Vec3 pos = getMobCenter(entity);

        double range = 7.0;

        AABB searchArea = new AABB(
                pos.f_82479_ - range, pos.f_82480_ - range, pos.f_82481_ - range,
                pos.f_82479_ + range, pos.f_82480_ + range, pos.f_82481_ + range
        );

        List<LivingEntity> nearbyMobs = entity.m_9236_().m_6443_(LivingEntity.class, searchArea, e ->
                e != entity && // 排除自己
                isMatchedMob(e)
        );

        // The list is sorted ascending by m_20238_ to the victim's centre and cut to at most
        // three. The range gives a cube 14 wide, not a sphere.
        nearbyMobs.sort(Comparator.comparingDouble(a -> a.m_20238_(pos)));
        return nearbyMobs.subList(0, Math.min(nearbyMobs.size(), 3));
    }

    /**
     * Accepts entities where m_6084_() is true that are not players, whose m_6688_() is not a
     * Player, and that are not their own m_275832_().
     */
    private boolean isMatchedMob(LivingEntity e) {
        return e.m_6084_() && // 活着的
                !(e instanceof Player player) &&// 非玩家
                !(e.m_6688_() instanceof Player) && // 非玩家控制的
                !(e == e.m_275832_());
    }


    private static Vec3 getMobCenter(LivingEntity entity) {
        AABB box = entity.m_20191_();
        // The centre is the midpoint of min and max on each axis: a box from x 10 to 11 gives
        // 10.5.
        double x = box.f_82288_ + box.f_82291_;
        double y = box.f_82289_ + box.f_82292_;
        double z = box.f_82290_ + box.f_82293_;
        return new Vec3(x / 2.0, y / 2.0, z / 2.0);
    }

    private void chain(Level level, LivingEntity mob1, LivingEntity mob2) {
        if (!(level instanceof ServerLevel))
            return;

        Vec3 pos1 = getMobCenter(mob1);
        Vec3 pos2 = getMobCenter(mob2);

        int duration = 25;
        mob1.m_7292_(new MobEffectInstance(MobEffects.f_19619_, duration));
        mob2.m_7292_(new MobEffectInstance(MobEffects.f_19619_, duration));

        ParticleEnderChainPacket packet = new ParticleEnderChainPacket(pos1, pos2);
        LTCNetworkHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY.with(() -> mob1), packet);
    }

    private void copyDebuffs(LivingEntity mob1, LivingEntity mob2, int enderChainLevel) {
        for (MobEffectInstance debuff : mob1.m_21220_()) {
            if (!debuff.m_19544_().m_19486_()) {
                // Effects where m_19486_() is false are copied with their amplifier. At level 1
                // the duration is halved with integer division, so 201 becomes 100, while higher
                // levels copy it unchanged.
                int duration = enderChainLevel > 1 ? debuff.m_19557_() : debuff.m_19557_() / 2;
                mob2.m_7292_(new MobEffectInstance(
                        debuff.m_19544_(),
                        duration,
                        debuff.m_19564_()
                ));
            }
        }
    }

}

/*
 * Defines an enchantment for which m_6586_ returns 3, plus a Forge-bus handler that rewrites hurt
 * damage. The rewrite applies when the damage source's entity is living and its m_21205_ stack
 * carries this enchantment. The handler rolls the hurt entity's random source to keep, raise or
 * lower the amount. On a raise it calls makeParticle to spray red dust from the victim's
 * bounding-box centre. The handler reads the level through the registry entry
 * LTCEnchantments.HEAVY_BLOW and shares no state with the enchantment object.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

public class HeavyBlowEnchantment extends Enchantment {
    public HeavyBlowEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    /**
     * Grows by 9 per level from 5: level 1 gives 5 and level 3 gives 23, and m_6175_ adds 15 to
     * this, giving 38 at level 3.
     */
    @Override
    public int m_6183_(int level) {
        return 5 + (level - 1) * 9;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 15;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    /**
     * Takes the superclass result and also returns false for Enchantments.f_44983_, whatever the
     * superclass says.
     */
    @Override
    public boolean m_5975_(Enchantment enchantment) {
        return super.m_5975_(enchantment) && enchantment != Enchantments.f_44983_;
    }

    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class HeavyBlowEvent {
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            // The victim's random source drives both rolls below and the particle layout.
            RandomSource random = event.getEntity().m_217043_();
            float damage;
            if (event.getSource().m_7640_() instanceof LivingEntity living) {
                // A level of 0 leaves the event untouched, so hits from an unenchanted holder pass
                // through unchanged.
                int level = living.m_21205_().getEnchantmentLevel(LTCEnchantments.HEAVY_BLOW.get());
                if (level > 0) {
                    // Adds level/(level+1) of the amount. With 6 damage, level 1 gives 6 + 3 = 9
                    // and level 3 gives 6 + 4.5 = 10.5, so the bonus approaches but never reaches
                    // double.
                    float bleedDamage = event.getAmount() + event.getAmount() * level / (level + 1);
                    // Scales with level: 6 damage at level 3 gives 1.8, and a level of 10 would
                    // leave the amount unchanged.
                    float defendDamage = event.getAmount() * 0.1f * level;
                    // Half the hits are unchanged; of the rest most are boosted (with blood particles), a few weakened
                    if (random.m_188500_() < 0.5) {
                        damage = event.getAmount();
                    } else if (random.m_188500_() < 0.9) {
                        damage = bleedDamage;
                        makeParticle(event.getEntity(), random);
                    } else {
                        damage = defendDamage;
                    }
                    event.setAmount(damage);
                }
            }
        }

        /**
         * Does nothing unless the entity's level is a ServerLevel, so a client-side call spawns no
         * particles.
         */
        public static void makeParticle(LivingEntity entity, RandomSource random) {
            if (entity.m_9236_() instanceof ServerLevel level) {
                AABB box = entity.m_20191_();
                Vec3 center = box.m_82399_();
                // The base of 12 is raised by a random extra from m_188503_(7), so the count
                // varies per hit.
                int particleCount = 12 + random.m_188503_(7);
                float spread = 0.15F;
                float speed = 0.25F;
                DustParticleOptions redParticle = new DustParticleOptions(new Vector3f(0.9F, 0.1F, 0.1F), 1.0F);

                for(int i = 0; i < particleCount; ++i) {
                    // Each coordinate is shifted from the centre by a zero-centred random value
                    // scaled by spread, keeping the burst tight around the middle of the box.
                    double px = center.f_82479_ + (random.m_188500_() - 0.5) * spread;
                    double py = center.f_82480_ + (random.m_188500_() - 0.5) * spread;
                    double pz = center.f_82481_ + (random.m_188500_() - 0.5) * spread;
                    // Each particle gets its own velocity from three zero-centred random
                    // components, passed through m_82541_ and then m_82490_ with 0.25 plus a
                    // random share of 0.1.
                    Vec3 velocity = new Vec3(random.m_188500_() - 0.5, random.m_188500_() - 0.5, random.m_188500_() - 0.5).m_82541_().m_82490_(speed + random.m_188500_() * 0.1);

                    level.m_8767_(redParticle, px, py, pz, 0, velocity.f_82479_, velocity.f_82480_, velocity.f_82481_, 1.0);
                }
            }
        }
    }
}

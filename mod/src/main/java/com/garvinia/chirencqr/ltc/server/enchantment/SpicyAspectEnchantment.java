/*
 * Defines an enchantment for which m_6586_ returns 3 and Enchantments.f_44981_ is refused. It also
 * has a Forge-bus handler that turns attacks from a living entity holding the enchantment into hot
 * damage. The handler cancels the original LivingAttackEvent. It then re-deals the same amount
 * with a source built by LTCDamageTypes for type HOT and attributed to the attacker. Targets whose
 * entity type carries the HOT_DAMAGE_IMMUNE tag take the original damage instead.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SpicyAspectEnchantment extends Enchantment {
    public SpicyAspectEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    @Override
    public int m_6183_(int level) {
        return 12 + 15 * (level - 1);
    }

    @Override
    public int m_6175_(int level) {
        // Calls the superclass m_6183_, not the 12 + 15 per level override above, and adds 42 to
        // that value.
        return super.m_6183_(level) + 42;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_5975_(Enchantment enchantment) {
        // Takes the superclass result and also returns false for Enchantments.f_44981_.
        return super.m_5975_(enchantment) && enchantment != Enchantments.f_44981_;
    }

    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class SpicyAspectEvent {
        @SubscribeEvent
        public static void onLivingAttack(LivingAttackEvent event) {
            DamageSource source = event.getSource();
            // Skip hot damage itself so the re-dealt damage is not converted again
            if (!source.m_276093_(LTCDamageTypes.HOT) &&
                !event.getEntity().m_6095_().m_204039_(LTCTags.HOT_DAMAGE_IMMUNE)) {
                if (source.m_7640_() instanceof LivingEntity attacker) {
                    // A level of 0 skips conversion, so attacks made without the enchanted stack
                    // keep their own damage source.
                    int level = attacker.m_21205_().getEnchantmentLevel(LTCEnchantments.SPICY_ASPECT.get());
                    if (level > 0) {
                        // The amount is captured and passed unchanged to the hot damage, so
                        // conversion changes the damage type but not its size.
                        float originAmount = event.getAmount();
                        // Cancelling stops the original source from hurting the target, so only
                        // the hot damage below lands.
                        event.setCanceled(true);
                        DamageSource damageSource = LTCDamageTypes.getDamageSource(attacker.m_9236_(),
                                LTCDamageTypes.HOT, attacker);
                        // This nested m_6469_ call raises a new attack event while this one is
                        // still being handled. That event carries HOT, so it fails the first check
                        // and passes through unconverted.
                        event.getEntity().m_6469_(damageSource, originAmount);
                    }
                }
            }
        }
    }
}

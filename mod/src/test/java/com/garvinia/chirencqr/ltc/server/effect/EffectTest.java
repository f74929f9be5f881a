/*
 * Checks the mod's status effects on the shared test server by giving effect instances to the
 * player and to zombies and pigs spawned beside it, then ticking entities or landing melee hits.
 * Mobs are placed at an x offset from the player, so effects that reach by distance can be
 * measured. hit clears the target's f_19802_ before each attack, the same reset the tests apply to
 * the player before repeated damage calls. Health is read straight after one tick or hit.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EffectTest {
    @Test
    void hotHurtsMobsThroughHotDamageAndThaws() {
        ServerPlayer player = TestHost.player();
        Zombie zombie = zombie(player, 1);
        zombie.m_146917_(100);
        zombie.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 41, 2));
        // With duration 41 the first tick passes without damage. The second tick, at a multiple of
        // 20, deals 3 at amplifier 2, records the mod's hot damage type and lowers the 100 set
        // through m_146917_.
        tick(zombie, 1);
        assertEquals(20.0F, zombie.m_21223_(), "ticks only on a multiple of 20");
        tick(zombie, 1);
        assertEquals(17.0F, zombie.m_21223_(), 1e-4);
        assertTrue(zombie.m_21225_().m_276093_(LTCDamageTypes.HOT));
        assertTrue(zombie.m_146888_() < 100);

        @SuppressWarnings("unchecked")
        EntityType<Pig> striderType = (EntityType<Pig>) net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.m_7745_(new net.minecraft.resources.ResourceLocation("strider"));
        Pig strider = new Pig(striderType, TestHost.level());
        TestHost.level().m_7967_(strider);
        strider.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 20, 2));
        tick(strider, 1);
        // A mob of the strider type keeps its full health under hot, which the message ties to
        // hot_damage_immune.
        assertEquals(strider.m_21233_(), strider.m_21223_(), "hot_damage_immune");

        player.m_21153_(10);
        player.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 20, 0));
        tick(player, 1);
        // On the player, amplifier 0 costs 0.5 per damage tick. Starting from 2 health it deals
        // nothing, so this level does not take the player below 2.
        assertEquals(9.5F, player.m_21223_(), 1e-4);
        player.m_21153_(2);
        player.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 20, 0));
        player.f_19802_ = 0;
        tick(player, 1);
        assertEquals(2.0F, player.m_21223_(), 1e-4, "amplifier 0 stops at 2 health");
    }

    @Test
    void bloodSuckerRageCryoshieldOnHits() {
        ServerPlayer player = TestHost.player();
        player.m_21051_(Attributes.f_22281_).m_22100_(4.0);
        Zombie zombie = zombie(player, 1);
        player.m_7292_(new MobEffectInstance(LTCEffects.RAGE.get(), 200, 0));
        // With attack damage 4, rage alone deals the plain 4 and sets the zombie's m_20094_ to 40.
        // Adding hot to the attacker doubles the next hit to 8.
        hit(player, zombie);
        assertEquals(16.0F, zombie.m_21223_(), 1e-4);
        assertEquals(40, zombie.m_20094_());
        player.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 200, 0));
        hit(player, zombie);
        assertEquals(8.0F, zombie.m_21223_(), 1e-4, "doubled when the attacker is hot");
        player.m_21195_(LTCEffects.RAGE.get());

        player.m_21051_(Attributes.f_22281_).m_22100_(10.0);
        player.m_21153_(10);
        player.m_7292_(new MobEffectInstance(LTCEffects.BLOOD_SUCKER.get(), 200, 1));
        hit(player, zombie(player, 3));
        // Blood sucker at amplifier 1 with a 10-damage hit heals the attacker by some amount
        // strictly between 0.86 and 1.64, so the test accepts a range rather than one value.
        float healed = player.m_21223_() - 10;
        assertTrue(healed > 0.86F && healed < 1.64F, "healed " + healed);

        Zombie shielded = zombie(player, 2);
        shielded.m_7292_(new MobEffectInstance(LTCEffects.CRYOSHIELD.get(), 200, 0));
        player.m_21195_(LTCEffects.BLOOD_SUCKER.get());
        hit(player, shielded);
        // Hitting a cryoshielded zombie gives the attacker f_19597_ for 100 ticks at amplifier 1.
        MobEffectInstance slow = player.m_21124_(MobEffects.f_19597_);
        assertEquals(100, slow.m_19557_());
        assertEquals(1, slow.m_19564_());
    }

    @Test
    void creamCounterCutsDamageAndBoostsNextHit() {
        ServerPlayer player = TestHost.player();
        Zombie zombie = zombie(player, 1);
        player.m_7292_(new MobEffectInstance(LTCEffects.CREAM_COUNTER.get(), 200, 1));
        // Cream counter at amplifier 1 cuts an 8-damage hit to 4.5 and leaves a mark. The next
        // 4-damage hit then deals 12 (20 to 8) and fires the advancement trigger once, and a
        // second hit deals the plain 4.
        player.m_6469_(player.m_269291_().m_268998_(DamageTypes.GENERIC, zombie), 8.0F);
        assertEquals(20.0F - 4.5F, player.m_21223_(), 1e-4);
        player.m_21051_(Attributes.f_22281_).m_22100_(4.0);
        hit(player, zombie);
        assertEquals(8.0F, zombie.m_21223_(), 1e-4);
        assertEquals(1, LTCAdvancementTriggers.CREAM_COUNTER_ATTACK.standinTriggerCount(player));
        hit(player, zombie);
        assertEquals(4.0F, zombie.m_21223_(), 1e-4, "mark used up");
    }

    @Test
    void benedictionSavesFromDeathOncePerLevel() {
        ServerPlayer player = TestHost.player();
        player.m_7292_(new MobEffectInstance(LTCEffects.BENEDICTION.get(), 1000, 1));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 1000, 0));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1000, 0));
        // A lethal hit under benediction at amplifier 1 refills health to 20, removes f_19614_ but
        // keeps f_19596_, drops the amplifier to 0 and fires the undying dust trigger. The
        // following tick sends entity event 35.
        player.m_6469_(player.m_269291_().m_269298_(DamageTypes.GENERIC), 100.0F);
        assertEquals(20.0F, player.m_21223_());
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        assertTrue(player.m_21023_(MobEffects.f_19596_));
        assertEquals(0, player.m_21124_(LTCEffects.BENEDICTION.get()).m_19564_());
        assertEquals(1, LTCAdvancementTriggers.UNDYING_DUST.standinTriggerCount(player));
        player.m_8119_();
        assertTrue(player.m_9236_().recordedEntityEvents.contains(new Level.EntityEventCall(player, (byte) 35)), "the rebirth effect is sent to the clients");

        player.f_19802_ = 0;
        // At amplifier 0 a lethal hot hit is survived once more, after which the effect is gone
        // and the burning trigger fires. The third lethal hit kills, so each amplifier level saves
        // once.
        player.m_6469_(player.m_269291_().m_269298_(LTCDamageTypes.HOT), 100.0F);
        assertEquals(20.0F, player.m_21223_());
        assertNull(player.m_21124_(LTCEffects.BENEDICTION.get()));
        assertEquals(1, LTCAdvancementTriggers.UNDYING_DUST_BURNING.standinTriggerCount(player));
        player.f_19802_ = 0;
        player.m_6469_(player.m_269291_().m_269298_(DamageTypes.GENERIC), 100.0F);
        assertTrue(player.m_21224_());
    }

    @Test
    void expPlundererCurseAndPurifying() {
        ServerPlayer player = TestHost.player();
        player.m_21051_(Attributes.f_22281_).m_22100_(40.0);
        Zombie zombie = zombie(player, 1);
        player.m_7292_(new MobEffectInstance(LTCEffects.EXP_PLUNDERER.get(), 200, 1));
        // With 40 attack damage the zombie dies, and exp plunderer at amplifier 1 leaves orbs
        // worth 5 within a block of it.
        hit(player, zombie);
        assertTrue(zombie.m_21224_());
        AABB box = new AABB(zombie.m_20183_()).m_82400_(1.0);
        int xp = TestHost.level().m_6443_(ExperienceOrb.class, box, e -> true).stream().mapToInt(ExperienceOrb::m_20801_).sum();
        assertEquals(5, xp);

        player.m_7292_(new MobEffectInstance(LTCEffects.CURSE.get(), 200, 0));
        // Under curse, hitting a zombie leaves the attacker at 2 health.
        hit(player, zombie(player, 2));
        assertEquals(2.0F, player.m_21223_());

        player.m_7292_(new MobEffectInstance(LTCEffects.PURIFYING.get(), 200, 0));
        // Purifying refuses f_19614_, so the add call returns false, while f_19596_ is still
        // accepted.
        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0)));
        assertFalse(player.m_21023_(MobEffects.f_19614_));
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
        assertTrue(player.m_21023_(MobEffects.f_19596_));
    }

    @Test
    void lavaWalkerBlastResistanceTailwind() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = TestHost.level();
        BlockPos below = player.m_20183_().m_7495_();
        level.m_46597_(below, Blocks.f_49991_.m_49966_());
        // A tick without lava walker leaves f_49991_ below the player; with the effect, the block
        // becomes f_50730_.
        player.m_8119_();
        assertTrue(level.m_8055_(below).m_60713_(Blocks.f_49991_));
        player.m_7292_(new MobEffectInstance(LTCEffects.LAVA_WALKER.get(), 200, 0));
        player.m_8119_();
        assertTrue(level.m_8055_(below).m_60713_(Blocks.f_50730_));

        player.m_7292_(new MobEffectInstance(LTCEffects.BLAST_RESISTANCE.get(), 200, 0));
        // Blast resistance at amplifier 0 sets the f_22278_ attribute to 0.55, and a 10-damage
        // explosion leaves 14 health. At amplifier 2 another explosion changes nothing.
        assertEquals(0.55, player.m_21133_(Attributes.f_22278_), 1e-6);
        player.m_6469_(player.m_269291_().m_269298_(DamageTypes.EXPLOSION), 10.0F);
        assertEquals(14.0F, player.m_21223_(), 1e-4);
        player.m_21195_(LTCEffects.BLAST_RESISTANCE.get());
        player.m_7292_(new MobEffectInstance(LTCEffects.BLAST_RESISTANCE.get(), 200, 2));
        player.f_19802_ = 0;
        player.m_6469_(player.m_269291_().m_269298_(DamageTypes.EXPLOSION), 10.0F);
        assertEquals(14.0F, player.m_21223_(), 1e-4, "immune from level III");

        double flying = player.m_21133_(Attributes.f_22280_);
        // Tailwind at amplifier 1 scales both the 0.05 flying speed and the f_22280_ attribute by
        // 1.4 after a tick. Removing the effect restores 0.05 at once.
        player.m_7292_(new MobEffectInstance(LTCEffects.TAILWIND.get(), 200, 1));
        player.m_8119_();
        assertEquals(0.05F * 1.4F, player.m_150110_().m_35942_(), 1e-6);
        assertEquals(flying * 1.4, player.m_21133_(Attributes.f_22280_), 1e-6);
        player.m_21195_(LTCEffects.TAILWIND.get());
        assertEquals(0.05F, player.m_150110_().m_35942_(), 1e-6);
    }

    @Test
    void enderChainSpreadsDamageAndDebuffs() {
        ServerPlayer player = TestHost.player();
        player.m_21051_(Attributes.f_22281_).m_22100_(8.0);
        Pig struck = pig(player, 1);
        Pig near = pig(player, 3);
        Pig far = pig(player, 30);
        float max = struck.m_21233_();
        struck.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 300, 1));
        player.m_7292_(new MobEffectInstance(LTCEffects.ENDER_CHAIN.get(), 200, 2));
        // Ender chain at amplifier 2 passes half of the 8 damage to the pig 2 blocks from the
        // struck one, under the ender chain damage type. It also copies the struck pig's f_19614_
        // with its 300 duration and amplifier 1, while the pig 29 blocks away is untouched.
        hit(player, struck);
        assertEquals(max - 8.0F, struck.m_21223_(), 1e-4);
        assertEquals(max - 4.0F, near.m_21223_(), 1e-4);
        assertTrue(near.m_21225_().m_276093_(LTCDamageTypes.ENDER_CHAIN));
        assertEquals(300, near.m_21124_(MobEffects.f_19614_).m_19557_());
        assertEquals(1, near.m_21124_(MobEffects.f_19614_).m_19564_());
        assertEquals(max, far.m_21223_(), 1e-4);

        // The second pair sits at least 30 blocks from the earlier pigs. At amplifier 0 near2
        // takes a tenth of the damage, 0.8, and the copied effect lasts half as long, 150 ticks.
        Pig struck2 = pig(player, 60);
        Pig near2 = pig(player, 62);
        struck2.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 300, 0));
        player.m_21195_(LTCEffects.ENDER_CHAIN.get());
        player.m_7292_(new MobEffectInstance(LTCEffects.ENDER_CHAIN.get(), 200, 0));
        hit(player, struck2);
        assertEquals(max - 0.8F, near2.m_21223_(), 1e-4);
        assertEquals(150, near2.m_21124_(MobEffects.f_19614_).m_19557_());
    }

    private static void tick(LivingEntity entity, int n) {
        for (int i = 0; i < n; i++) {
            entity.m_8119_();
        }
    }

    private static Zombie zombie(ServerPlayer player, double dx) {
        // Spawns a zombie dx blocks along x from the player at the same height, adding it to the
        // level so it can be hit and found.
        Zombie zombie = new Zombie(EntityType.f_20501_, TestHost.level());
        zombie.m_6034_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_());
        TestHost.level().m_7967_(zombie);
        return zombie;
    }

    private static Pig pig(ServerPlayer player, double dx) {
        Pig pig = new Pig(EntityType.f_20510_, TestHost.level());
        pig.m_6034_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_());
        TestHost.level().m_7967_(pig);
        return pig;
    }

    private static void hit(ServerPlayer player, LivingEntity target) {
        // Resetting f_19802_ before m_5706_ lets hits on the same target in quick succession each
        // take effect, as the tests expect.
        target.f_19802_ = 0;
        player.m_5706_(target);
    }
}

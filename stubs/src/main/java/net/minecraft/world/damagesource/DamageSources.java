// Stand-in for DamageSources (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.m_175515_(Registries.f_268580_);
        if (!damageTypes.m_7804_(DamageTypes.GENERIC.m_135782_())) {
            DamageTypes.bootstrap(damageTypes);
        }
    }

    public DamageSource m_269298_(ResourceKey<DamageType> key) {
        return new DamageSource(damageTypes.m_246971_(key));
    }

    public DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(damageTypes.m_246971_(key), entity);
    }

    public DamageSource m_269079_(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(damageTypes.m_246971_(key), direct, causing);
    }

    public DamageSource m_269233_() {
        return m_269298_(DamageTypes.IN_FIRE);
    }

    public DamageSource m_269548_() {
        return m_269298_(DamageTypes.LIGHTNING_BOLT);
    }

    public DamageSource m_269387_() {
        return m_269298_(DamageTypes.ON_FIRE);
    }

    public DamageSource m_269318_() {
        return m_269298_(DamageTypes.LAVA);
    }

    public DamageSource m_269047_() {
        return m_269298_(DamageTypes.HOT_FLOOR);
    }

    public DamageSource m_269325_() {
        return m_269298_(DamageTypes.IN_WALL);
    }

    public DamageSource m_269063_() {
        return m_269298_(DamageTypes.DROWN);
    }

    public DamageSource m_269064_() {
        return m_269298_(DamageTypes.STARVE);
    }

    public DamageSource m_268989_() {
        return m_269298_(DamageTypes.FALL);
    }

    public DamageSource m_287172_() {
        return m_269298_(DamageTypes.FELL_OUT_OF_WORLD);
    }

    public DamageSource m_269264_() {
        return m_269298_(DamageTypes.GENERIC);
    }

    public DamageSource m_269425_() {
        return m_269298_(DamageTypes.MAGIC);
    }

    public DamageSource m_269251_() {
        return m_269298_(DamageTypes.WITHER);
    }

    public DamageSource m_269515_() {
        return m_269298_(DamageTypes.FREEZE);
    }

    public DamageSource m_269333_(LivingEntity mob) {
        return m_268998_(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource m_269075_(Player player) {
        return m_268998_(DamageTypes.PLAYER_ATTACK, player);
    }

    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) {
        return m_269079_(DamageTypes.INDIRECT_MAGIC, direct, causing);
    }

    public DamageSource m_269374_(Entity attacker) {
        return m_268998_(DamageTypes.THORNS, attacker);
    }

    public DamageSource m_269093_(@Nullable Entity direct, @Nullable Entity causing) {
        return m_269079_(causing != null && direct != null ? DamageTypes.PLAYER_EXPLOSION : DamageTypes.EXPLOSION, direct, causing);
    }

    public DamageSource m_269341_() {
        return m_269298_(DamageTypes.GENERIC_KILL);
    }

    public DamageSource badRespawnPoint(Vec3 position) {
        return new DamageSource(damageTypes.m_246971_(DamageTypes.BAD_RESPAWN_POINT), position);
    }
}

// Stand-in for DamageSources (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final Registry<DamageType> damageTypes;

    public DamageSources(RegistryAccess access) {
        this.damageTypes = access.m_175515_(Registries.f_268580_);
        // Registers the vanilla types when generic is missing; the game's DamageSources only reads
        // the registry and registers nothing.
        if (!damageTypes.m_7804_(DamageTypes.GENERIC.m_135782_())) {
            DamageTypes.bootstrap(damageTypes);
        }
    }

    public DamageSource m_269298_(ResourceKey<DamageType> key) {
        // Builds a new source on each call; the game keeps one prebuilt instance for each common
        // type.
        return new DamageSource(damageTypes.m_246971_(key));
    }

    public DamageSource m_268998_(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(damageTypes.m_246971_(key), entity);
    }

    public DamageSource m_269548_() {
        return m_269298_(DamageTypes.LIGHTNING_BOLT);
    }

    public DamageSource m_269387_() {
        return m_269298_(DamageTypes.ON_FIRE);
    }

    public DamageSource m_269064_() {
        return m_269298_(DamageTypes.STARVE);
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

    public DamageSource m_269075_(Player player) {
        return m_268998_(DamageTypes.PLAYER_ATTACK, player);
    }
}

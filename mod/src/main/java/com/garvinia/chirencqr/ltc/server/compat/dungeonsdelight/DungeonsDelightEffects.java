/*
 * Holds a deferred mob-effect register under the "ltc2" namespace with one entry, scarlet_dirge,
 * built by MonsterEffectScarletDirge's constructor once the register is hooked to a mod event bus.
 */
package com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class DungeonsDelightEffects {


    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "ltc2");

    /**
     * The supplier runs only at registry time, so SCARLET_DIRGE.get() has nothing to return before
     * registration.
     */
    public static final RegistryObject<MobEffect> SCARLET_DIRGE = EFFECTS.register("scarlet_dirge", MonsterEffectScarletDirge::new);

}

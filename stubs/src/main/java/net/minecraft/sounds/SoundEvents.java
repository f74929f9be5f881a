// Stand-in for SoundEvents (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent f_11668_ = register("block.anvil.land");
    public static final SoundEvent f_11676_ = register("item.armor.equip_gold");
    public static final SoundEvent f_11778_ = register("item.bucket.empty");
    public static final SoundEvent f_11781_ = register("item.bucket.fill");
    public static final SoundEvent f_11852_ = register("entity.enderman.teleport");
    public static final SoundEvent f_11907_ = register("block.furnace.fire_crackle");
    public static final SoundEvent f_11912_ = register("entity.generic.eat");
    public static final SoundEvent f_11913_ = register("entity.generic.explode");
    public static final SoundEvent f_11970_ = register("item.honey_bottle.drink");
    public static final SoundEvent f_12031_ = register("block.lava.extinguish");
    public static final SoundEvent f_12512_ = register("entity.tnt.primed");
    public static final SoundEvent f_12513_ = register("item.totem.use");
    public static final SoundEvent f_12568_ = register("entity.villager.work_farmer");
    public static final SoundEvent f_144074_ = register("item.bone_meal.use");

    private SoundEvents() { }

    private static SoundEvent register(String id) {
        ResourceLocation rl = new ResourceLocation("minecraft", id);
        return BuiltInRegistries.SOUND_EVENT.register(rl, SoundEvent.m_262824_(rl));
    }
}

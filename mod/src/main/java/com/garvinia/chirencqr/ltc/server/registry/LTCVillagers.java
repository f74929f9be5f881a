/*
 * Registers one villager profession in the ltc2 namespace through a deferred register. The
 * profession is built only when the entry is created, and it uses the POI_LATIAO_OVEN key as its
 * job site.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.google.common.collect.ImmutableSet;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCVillagers {
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "ltc2");

    public static final ResourceLocation DUKE_LATIAO = new ResourceLocation("ltc2", "dukelatiao");
    public static final RegistryObject<VillagerProfession> PROF_DUKE_LATIAO = PROFESSIONS.register(DUKE_LATIAO.m_135815_(), () ->
            createProfession(DUKE_LATIAO, LTCPoiTypes.POI_LATIAO_OVEN::getKey, SoundEvents.f_12568_));

    private static VillagerProfession createProfession(ResourceLocation name, Supplier<ResourceKey<PoiType>> poi, SoundEvent sound) {
        ResourceKey<PoiType> poiName = poi.get();
        // The name is the full location string, for example ltc2:dukelatiao. Both job-site
        // predicates test the same POI key, and the two empty sets give no requested items and no
        // secondary POI blocks.
        return new VillagerProfession(name.toString(), (p) -> p.m_203565_(poiName), (p) -> p.m_203565_(poiName), ImmutableSet.of(), ImmutableSet.of(), sound);
    }
}

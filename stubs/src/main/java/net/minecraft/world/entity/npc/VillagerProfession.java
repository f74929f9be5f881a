// Stand-in for net.minecraft.world.entity.npc.VillagerProfession (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.npc;

import com.google.common.collect.ImmutableSet;
import java.util.function.Predicate;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * A plain class, so equality is by identity, whereas the real record compares all six components.
 */
public final class VillagerProfession {
    public static final Predicate<Holder<PoiType>> f_219628_ = holder -> false;
    public static final VillagerProfession f_35585_ = register("none", f_219628_, null);

    private final String name;
    private final Predicate<Holder<PoiType>> heldJobSite;
    private final Predicate<Holder<PoiType>> acquirableJobSite;
    private final ImmutableSet<Item> requestedItems;
    private final ImmutableSet<Block> secondaryPoi;
    private final SoundEvent workSound;

    public VillagerProfession(String name, Predicate<Holder<PoiType>> heldJobSite, Predicate<Holder<PoiType>> acquirableJobSite,
                              ImmutableSet<Item> requestedItems, ImmutableSet<Block> secondaryPoi, SoundEvent workSound) {
        this.name = name;
        this.heldJobSite = heldJobSite;
        this.acquirableJobSite = acquirableJobSite;
        this.requestedItems = requestedItems;
        this.secondaryPoi = secondaryPoi;
        this.workSound = workSound;
    }

    private static VillagerProfession register(String name, Predicate<Holder<PoiType>> poi, SoundEvent sound) {
        VillagerProfession p = new VillagerProfession(name, poi, poi, ImmutableSet.of(), ImmutableSet.of(), sound);
        BuiltInRegistries.VILLAGER_PROFESSION.register(new ResourceLocation("minecraft", name), p);
        return p;
    }

    public String name() { return name; }
    public Predicate<Holder<PoiType>> heldJobSite() { return heldJobSite; }
    public Predicate<Holder<PoiType>> acquirableJobSite() { return acquirableJobSite; }
    public SoundEvent workSound() { return workSound; }

    @Override
    public String toString() {
        return name;
    }
}

// Stand-in helper for the content mods (Farmer's Delight, Avaritia, ...): their own objects, registered under their namespace.
package standin;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegistryObject;

public final class ContentMods {
    private ContentMods() {
    }

    /**
     * Registers the object under ns:path at once and returns the RegistryObject that looks it up. The content
     * mods have no mod bus here; in the game their mob effects are registered before any item (vanilla registry
     * order), while the mod reads them during its own item registration, so they go straight into the registry.
     */
    @SuppressWarnings("unchecked")
    public static <V, T extends V> RegistryObject<T> register(IForgeRegistry<V> registry, String ns, String path, Supplier<T> factory) {
        ResourceLocation id = new ResourceLocation(ns, path);
        Registry<V> vanilla = (Registry<V>) BuiltInRegistries.byKey(registry.getRegistryKey());
        if (!vanilla.m_7804_(id)) {
            vanilla.register(id, factory.get());
        }
        return RegistryObject.create(id, registry);
    }

    /** A plain mob effect of the given category and colour, registered as ns:path. */
    public static RegistryObject<MobEffect> effect(String ns, String path, MobEffectCategory category, int color) {
        return register(ForgeRegistries.MOB_EFFECTS, ns, path, () -> new PlainEffect(category, color));
    }

    public static class PlainEffect extends MobEffect {
        public PlainEffect(MobEffectCategory category, int color) {
            super(category, color);
        }
    }
}

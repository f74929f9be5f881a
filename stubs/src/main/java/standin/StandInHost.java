// Stand-in host (Forge/FML 1.20.1 loader's part): boots one @Mod class the way Forge does, then keeps the server for tests.
package standin;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public final class StandInHost {
    /**
     * Registry events go out in the order Minecraft creates its built-in registries (as Forge 1.20.1 does: mob
     * effects before blocks and items, the mod's items read effects while they are made), then Forge's own
     * registries, then any other key, sorted.
     */
    private static final List<String> VANILLA_ORDER = List.of(
            "sound_event", "fluid", "mob_effect", "block", "enchantment", "entity_type", "item", "potion",
            "particle_type", "block_entity_type", "menu", "recipe_type", "recipe_serializer", "attribute",
            "villager_profession", "point_of_interest_type", "worldgen/feature", "creative_mode_tab");
    private static final List<String> FORGE_REGISTRIES = List.of(
            "forge:fluid_type", "forge:global_loot_modifier_serializers");

    /** Vanilla content classes: initialised (and standinBootstrap() called where present) before any RegisterEvent. */
    private static final List<String> VANILLA_CONTENT = List.of(
            "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids",
            "net.minecraft.world.effect.MobEffects", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.item.Items", "net.minecraft.world.item.alchemy.Potions",
            "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.level.block.entity.BlockEntityType",
            "net.minecraft.world.inventory.MenuType", "net.minecraft.world.item.crafting.RecipeType",
            "net.minecraft.world.item.crafting.RecipeSerializer", "net.minecraft.world.entity.ai.attributes.Attributes",
            "net.minecraft.world.entity.npc.VillagerProfession", "net.minecraft.world.level.levelgen.feature.Feature",
            "net.minecraft.world.item.CreativeModeTabs");

    private static Class<?> modClass;
    private static Dist dist;
    private static ModContainer forgeContainer;
    private static ModContainer container;
    private static Object modInstance;
    private static MinecraftServer server;
    private static List<Class<?>> modClasses = List.of();
    private static boolean booted;

    private StandInHost() {
    }

    /** Ids that ModList.isLoaded reports as loaded, besides forge, minecraft and the mod. Call before boot. */
    public static void setLoadedMods(String... modIds) {
        ModList.get().addLoaded(modIds);
    }

    /** Boots the mod once per JVM; a second call with the same class and dist returns the same instance. */
    public static synchronized Object boot(Class<?> modClass, Dist dist) {
        if (booted) {
            if (StandInHost.modClass == modClass && StandInHost.dist == dist) return modInstance;
            throw new IllegalStateException("StandInHost already booted " + StandInHost.modClass.getName() + " on " + StandInHost.dist);
        }
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass.getName() + " has no @Mod annotation");
        StandInHost.modClass = modClass;
        StandInHost.dist = dist;
        FMLEnvironment.dist = dist;

        EnumExtender.install();
        bootstrapVanilla();
        forgeContainer = new ModContainer("forge");
        ModList.get().addMod(forgeContainer);
        ForgeMod.attach(forgeContainer.getEventBus());
        container = new ModContainer(mod.value());
        ModList.get().addMod(container);
        ModLoadingContext.get().setActiveContainer(container);

        modInstance = construct(modClass);
        container.setMod(modInstance);
        modClasses = scan(modClass);
        registerSubscribers(mod.value());

        postRegistryEvents();
        // Every registered entity type is passed as a living one. Forge passes only the types that
        // have default attributes.
        postModBus(new EntityAttributeModificationEvent(livingEntityTypes()));
        if (dist == Dist.CLIENT) {
            postModBus(new RegisterParticleProvidersEvent());
            postModBus(new RegisterColorHandlersEvent.Item());
            postModBus(new RegisterRecipeBookCategoriesEvent());
        }
        lifecycle(new FMLCommonSetupEvent(forgeContainer), new FMLCommonSetupEvent(container));
        if (dist == Dist.CLIENT) {
            lifecycle(new FMLClientSetupEvent(forgeContainer), new FMLClientSetupEvent(container));
        } else {
            lifecycle(new FMLDedicatedServerSetupEvent(forgeContainer), new FMLDedicatedServerSetupEvent(container));
        }
        lifecycle(new FMLLoadCompleteEvent(forgeContainer), new FMLLoadCompleteEvent(container));

        // A server with one level is made on both dists, then data is loaded into it. A Forge
        // client starts its integrated server only when a world is opened.
        server = new MinecraftServer();
        server.addLevel(new ServerLevel(server, Level.f_46428_, 0L));
        loadData();
        booted = true;
        if (dist == Dist.CLIENT) {
            // single player: the integrated server syncs its datapacks to the joining client before JEI and co. load
            syncDatapacks();
        }
        runPlugins();
        return modInstance;
    }

    private static void bootstrapVanilla() {
        for (String name : VANILLA_CONTENT) {
            Class<?> c;
            try {
                c = Class.forName(name, true, StandInHost.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("standinBootstrap").invoke(null);
            } catch (NoSuchMethodException e) {
                // initialising the class was enough
            } catch (InvocationTargetException e) {
                throw rethrow(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        DamageTypes.bootstrap(RegistryAccess.STANDIN.m_175515_(Registries.f_268580_));
    }

    private static Object construct(Class<?> modClass) {
        try {
            Constructor<?> c = modClass.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + modClass.getName(), e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException r) return r;
        if (t instanceof Error err) throw err;
        return new RuntimeException(t);
    }

    /** All classes in the mod class's code source (directory or jar), loaded without initialising, sorted by name. */
    private static List<Class<?>> scan(Class<?> modClass) {
        List<String> names = new ArrayList<>();
        try {
            CodeSource cs = modClass.getProtectionDomain().getCodeSource();
            URL loc = cs == null ? null : cs.getLocation();
            if (loc != null) {
                Path root = Paths.get(loc.toURI());
                if (Files.isDirectory(root)) {
                    try (Stream<Path> walk = Files.walk(root)) {
                        walk.filter(p -> p.toString().endsWith(".class")).forEach(p -> {
                            String rel = root.relativize(p).toString().replace('\\', '/');
                            names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
                        });
                    }
                } else {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        Enumeration<JarEntry> en = jar.entries();
                        while (en.hasMoreElements()) {
                            String n = en.nextElement().getName();
                            if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the classes of " + modClass.getName(), e);
        }
        Collections.sort(names);
        List<Class<?>> out = new ArrayList<>();
        ClassLoader loader = modClass.getClassLoader();
        for (String n : names) {
            if (n.endsWith("module-info") || n.endsWith("package-info")) continue;
            try {
                // Classes are loaded here, without initialising, so their annotations can be read.
                // Forge reads annotations from scan data without loading the classes, so a class
                // that fails to load is skipped here but would still be seen by Forge's scan.
                out.add(Class.forName(n, false, loader));
            } catch (Throwable t) {
                // a class that cannot load is skipped, as a scan of annotations would not see it
            }
        }
        return Collections.unmodifiableList(out);
    }

    private static void registerSubscribers(String modId) {
        for (Class<?> c : modClasses) {
            Mod.EventBusSubscriber ann;
            try {
                ann = c.getAnnotation(Mod.EventBusSubscriber.class);
            } catch (Throwable t) {
                continue;
            }
            if (ann == null) continue;
            String id = ann.modid().isEmpty() ? modId : ann.modid();
            if (!id.equals(modId)) continue;
            if (!Arrays.asList(ann.value()).contains(dist)) continue;
            IEventBus bus = ann.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS;
            try {
                Class<?> init = Class.forName(c.getName(), true, c.getClassLoader());
                bus.register(init);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void postRegistryEvents() {
        Set<ResourceKey<? extends Registry<?>>> keys = new LinkedHashSet<>();
        List<ResourceKey<? extends Registry<?>>> present = new ArrayList<>();
        for (Registry<?> r : BuiltInRegistries.all()) present.add((ResourceKey) r.key());
        Set<ResourceKey<? extends Registry<?>>> requested = RegistryManager.requestedKeys();
        for (String v : VANILLA_ORDER) {
            ResourceKey<? extends Registry<?>> k = ResourceKey.m_135788_(new ResourceLocation("minecraft", v));
            if (present.contains(k) || requested.contains(k)) keys.add(k);
        }
        for (String f : FORGE_REGISTRIES) keys.add(ResourceKey.m_135788_(new ResourceLocation(f)));
        List<ResourceKey<? extends Registry<?>>> rest = new ArrayList<>(present);
        rest.addAll(requested);
        rest.removeAll(keys);
        rest.sort((a, b) -> a.m_135782_().compareTo(b.m_135782_()));
        keys.addAll(rest);
        for (ResourceKey<? extends Registry<?>> key : keys) {
            Registry<?> registry = RegistryManager.lookup((ResourceKey) key);
            for (ModContainer mc : List.of(forgeContainer, container)) {
                mc.getEventBus().post(new RegisterEvent(key, registry, RegistryManager.getForgeRegistry((ResourceKey) key)));
            }
            if (key.equals(ForgeRegistries.Keys.FLUID_TYPES)) {
                for (ResourceLocation id : registry.keySet()) {
                    ((FluidType) registry.m_7745_(id)).standinSetRegistryName(id);
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<EntityType<? extends LivingEntity>> livingEntityTypes() {
        List<EntityType<? extends LivingEntity>> out = new ArrayList<>();
        for (EntityType<?> t : BuiltInRegistries.ENTITY_TYPE) out.add((EntityType) t);
        return out;
    }

    private static void postModBus(Event event) {
        container.getEventBus().post(event);
    }

    /** Posts each container's event on its bus, then runs the work they enqueued, in order (Forge's DeferredWorkQueue). */
    private static void lifecycle(ParallelDispatchEvent forForge, ParallelDispatchEvent forMod) {
        // Forge dispatches these events to the mods in parallel on worker threads. This stub posts
        // them one after the other on the calling thread: Forge's container first, then the mod's,
        // and only then runs the enqueued work.
        forgeContainer.getEventBus().post(forForge);
        container.getEventBus().post(forMod);
        forForge.runEnqueuedWork();
        forMod.runEnqueuedWork();
    }

    private static void loadData() {
        DataLoader.loadAll(server);
    }

    /** Runs the JEI/Jade/Patchouli stand-ins over the mod's plug-ins (S7's PluginRunners). */
    public static void runPlugins() {
        PluginRunners.runAll();
    }

    /** What /reload does after reloading: OnDatapackSyncEvent for every player (player null). */
    public static void syncDatapacks() {
        requireBooted();
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), null));
    }

    /** What Forge does when a player joins: datapack sync for that player, then PlayerLoggedInEvent. */
    public static void loginPlayer(ServerPlayer player) {
        requireBooted();
        MinecraftForge.EVENT_BUS.post(new OnDatapackSyncEvent(server.m_6846_(), player));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** Data run: posts GatherDataEvent on the mod bus with a generator writing under outputDir, then runs it. */
    public static void runData(Path outputDir) {
        requireBooted();
        DataGenerator generator = new DataGenerator(outputDir);
        postModBus(new GatherDataEvent(container, generator, true, dist == Dist.CLIENT));
        generator.run();
    }

    private static void requireBooted() {
        if (!booted) throw new IllegalStateException("StandInHost.boot has not run");
    }

    public static MinecraftServer server() {
        return server;
    }

    public static Object modInstance() {
        return modInstance;
    }

    /** The classes found by the scan of the mod's code source. */
    public static List<Class<?>> modClasses() {
        return modClasses;
    }

    public static List<ModConfig> configs() {
        return container == null ? List.of() : Collections.unmodifiableList(container.getConfigs());
    }
}

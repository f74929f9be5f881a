// Stand-in data loader (not in Minecraft/Forge): reads the data packs on the class path into the server, as a data reload does.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.VanillaRecipes;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.StandinLootJson;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.fml.ModList;

/**
 * Reads every data/ folder on the class path (directories and jars), in class path order:
 * damage types, tags, recipes, loot tables (posting LootTableLoadEvent), global loot modifiers, and
 * configured features, placed features and biome modifiers (kept as read: the stand-in builds no biomes).
 * Problems with one file are reported on stderr and that file is skipped, as a reload does.
 */
public final class DataLoader {
    private static final List<String> problems = new ArrayList<>();
    private static final List<String> skipped = new ArrayList<>();

    private DataLoader() {
    }

    /** The problems found by the last load (one line each). */
    public static List<String> problems() {
        return List.copyOf(problems);
    }

    /** Tag entries naming ids or tags that do not exist here (skipped, as the contract says). */
    public static List<String> skipped() {
        return List.copyOf(skipped);
    }

    public static void loadAll(MinecraftServer server) {
        problems.clear();
        skipped.clear();
        Resources resources = Resources.scan(DataLoader.class.getClassLoader());
        loadDamageTypes(resources);
        loadTags(resources);
        loadRecipes(resources, server.m_129894_());
        loadLootTables(resources, server.m_278653_());
        loadLootModifiers(resources, server.m_278653_());
        loadWorldGen(resources, server.m_206579_());
        if (!skipped.isEmpty()) {
            System.err.println("[standin.DataLoader] " + skipped.size() + " tag entries name ids that do not exist here (see DataLoader.skipped())");
        }
    }

    private static void problem(String message) {
        problems.add(message);
        System.err.println("[standin.DataLoader] " + message);
    }

    // ---- damage types ----

    static void loadDamageTypes(Resources resources) {
        Optional<Registry<DamageType>> registry = RegistryAccess.STANDIN.m_6632_(Registries.f_268580_);
        if (registry.isEmpty()) return;
        Registry<DamageType> reg = registry.get();
        for (Map.Entry<ResourceLocation, List<Resource>> e : resources.listJson("damage_type").entrySet()) {
            if (reg.keySet().contains(e.getKey())) continue;
            try {
                List<Resource> list = e.getValue();
                // In Minecraft, damage types load as a data registry when the world loads: the
                // data file defines each entry, and a bad file stops the load. Here an id that is
                // already registered keeps its entry and its file is ignored, and a bad file is
                // only reported.
                reg.register(e.getKey(), DamageType.fromJson(list.get(list.size() - 1).json().getAsJsonObject()));
            } catch (Exception ex) {
                problem("damage type " + e.getKey() + ": " + ex);
            }
        }
    }

    // ---- tags ----

    /** Tag folders whose name is not the registry's: items, blocks, entity_types, fluids, game_events. */
    private static final Map<String, String> LEGACY_TAG_DIRS = Map.of(
            "items", "item", "blocks", "block", "entity_types", "entity_type", "fluids", "fluid", "game_events", "game_event");

    static void loadTags(Resources resources) {
        // registry dir -> tag id -> ordered entries
        Map<String, Map<ResourceLocation, List<TagEntry>>> raw = new TreeMap<>();
        for (Resource r : resources.under("tags/")) {
            String rest = r.pathInNamespace().substring("tags/".length());
            if (!rest.endsWith(".json")) continue;
            String dir = null;
            String tagPath = null;
            for (String d : candidateDirs(rest)) {
                if (registryFor(d) != null) {
                    dir = d;
                    tagPath = rest.substring(d.length() + 1, rest.length() - ".json".length());
                    break;
                }
            }
            if (dir == null) continue;
            ResourceLocation tagId = new ResourceLocation(r.namespace(), tagPath);
            try {
                JsonObject json = r.json().getAsJsonObject();
                List<TagEntry> entries = raw.computeIfAbsent(dir, k -> new TreeMap<>()).computeIfAbsent(tagId, k -> new ArrayList<>());
                if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
                for (JsonElement v : json.getAsJsonArray("values")) {
                    if (v.isJsonObject()) {
                        JsonObject o = v.getAsJsonObject();
                        entries.add(new TagEntry(o.get("id").getAsString(), !o.has("required") || o.get("required").getAsBoolean()));
                    } else {
                        entries.add(new TagEntry(v.getAsString(), true));
                    }
                }
            } catch (Exception ex) {
                problem("tag " + dir + " " + tagId + ": " + ex);
            }
        }
        for (Map.Entry<String, Map<ResourceLocation, List<TagEntry>>> e : raw.entrySet()) {
            applyTags(registryFor(e.getKey()), e.getKey(), e.getValue());
        }
    }

    private static List<String> candidateDirs(String rest) {
        List<String> dirs = new ArrayList<>();
        int i = rest.indexOf('/');
        while (i > 0) {
            dirs.add(rest.substring(0, i));
            i = rest.indexOf('/', i + 1);
        }
        return dirs;
    }

    private static Registry<?> registryFor(String dir) {
        String name = LEGACY_TAG_DIRS.getOrDefault(dir, dir);
        ResourceKey<Registry<Object>> key = ResourceKey.m_135788_(new ResourceLocation(name));
        Registry<?> registry = BuiltInRegistries.byKey(key);
        if (registry == null) registry = RegistryAccess.STANDIN.m_6632_(key).orElse(null);
        return registry;
    }

    private record TagEntry(String value, boolean required) {
    }

    private static <T> void applyTags(Registry<T> registry, String dir, Map<ResourceLocation, List<TagEntry>> raw) {
        Map<ResourceLocation, Set<T>> resolved = new HashMap<>();
        for (ResourceLocation id : raw.keySet()) resolveTag(registry, dir, id, raw, resolved, new HashSet<>());
        for (Map.Entry<ResourceLocation, Set<T>> e : resolved.entrySet()) {
            registry.setTag(TagKey.m_203882_(registry.key(), e.getKey()), new ArrayList<>(e.getValue()));
        }
    }

    private static <T> Set<T> resolveTag(Registry<T> registry, String dir, ResourceLocation id, Map<ResourceLocation, List<TagEntry>> raw,
                                         Map<ResourceLocation, Set<T>> resolved, Set<ResourceLocation> visiting) {
        Set<T> done = resolved.get(id);
        if (done != null) return done;
        Set<T> values = new LinkedHashSet<>();
        if (!visiting.add(id)) {
            problem("tag " + dir + " " + id + " refers to itself");
            return values;
        }
        for (TagEntry entry : raw.getOrDefault(id, List.of())) {
            if (entry.value().startsWith("#")) {
                ResourceLocation ref = new ResourceLocation(entry.value().substring(1));
                if (raw.containsKey(ref)) {
                    values.addAll(resolveTag(registry, dir, ref, raw, resolved, visiting));
                } else if (!registry.getTagValues(TagKey.m_203882_(registry.key(), ref)).isEmpty()) {
                    values.addAll(registry.getTagValues(TagKey.m_203882_(registry.key(), ref)));
                } else if (entry.required()) {
                    skipped.add("tag " + dir + " " + id + ": unknown tag #" + ref);
                }
            } else {
                Optional<T> value = registry.m_6612_(new ResourceLocation(entry.value()));
                if (value.isPresent()) {
                    values.add(value.get());
                } else if (entry.required()) {
                    skipped.add("tag " + dir + " " + id + ": unknown id " + entry.value());
                }
            }
        }
        visiting.remove(id);
        // A tag with unknown required entries is still stored here with the entries that did
        // resolve; Minecraft instead leaves out the whole tag and logs the missing references.
        resolved.put(id, values);
        return values;
    }

    // ---- recipes ----

    static void loadRecipes(Resources resources, RecipeManager manager) {
        List<Recipe<?>> recipes = new ArrayList<>();
        for (Map.Entry<ResourceLocation, List<Resource>> e : resources.listJson("recipes").entrySet()) {
            ResourceLocation id = e.getKey();
            List<Resource> list = e.getValue();
            try {
                JsonObject json = list.get(list.size() - 1).json().getAsJsonObject();
                if (!conditionsPass(json)) continue;
                if (!json.has("type")) throw new IllegalArgumentException("no \"type\"");
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                RecipeSerializer<?> serializer = VanillaRecipes.serializer(type);
                if (serializer == null) serializer = BuiltInRegistries.RECIPE_SERIALIZER.m_6612_(type).orElse(null);
                if (serializer == null) throw new IllegalArgumentException("unknown recipe serializer " + type);
                Recipe<?> recipe = serializer.m_6729_(id, json);
                if (recipe == null) throw new IllegalArgumentException("serializer gave no recipe");
                recipes.add(recipe);
            } catch (Exception ex) {
                problem("recipe " + id + ": " + ex);
            }
        }
        manager.m_44024_(recipes);
    }

    /** Forge recipe conditions ("conditions" or "forge:conditions"); unknown kinds count as false. */
    static boolean conditionsPass(JsonObject json) {
        JsonElement c = json.has("conditions") ? json.get("conditions") : json.get("forge:conditions");
        if (c == null || !c.isJsonArray()) return true;
        for (JsonElement e : c.getAsJsonArray()) if (!condition(e.getAsJsonObject())) return false;
        return true;
    }

    private static boolean condition(JsonObject json) {
        String type = json.has("type") ? new ResourceLocation(json.get("type").getAsString()).toString() : "";
        switch (type) {
            case "forge:mod_loaded":
                return ModList.get().isLoaded(json.get("modid").getAsString());
            case "forge:item_exists":
                return BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(json.get("item").getAsString())).isPresent();
            case "forge:not":
                return !condition(json.getAsJsonObject("value"));
            case "forge:and":
                for (JsonElement e : json.getAsJsonArray("values")) if (!condition(e.getAsJsonObject())) return false;
                return true;
            case "forge:or":
                for (JsonElement e : json.getAsJsonArray("values")) if (condition(e.getAsJsonObject())) return true;
                return false;
            case "forge:true":
                return true;
            case "forge:false":
                return false;
            case "forge:tag_empty":
                return BuiltInRegistries.f_257033_.getTagValues(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(json.get("tag").getAsString()))).isEmpty();
            default:
                problem("unknown recipe condition " + type + " (recipe skipped)");
                return false;
        }
    }

    // ---- loot tables ----

    static void loadLootTables(Resources resources, LootDataManager data) {
        Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
        for (Map.Entry<ResourceLocation, List<Resource>> e : resources.listJson("loot_tables").entrySet()) {
            List<Resource> list = e.getValue();
            try {
                tables.put(e.getKey(), StandinLootJson.table(list.get(list.size() - 1).json().getAsJsonObject()));
            } catch (Exception ex) {
                problem("loot table " + e.getKey() + ": " + ex);
            }
        }
        // Vanilla tables the mod names start empty when no data gives them (Minecraft's own data is not here).
        for (ResourceLocation id : BuiltInLootTables.m_78767_()) {
            tables.computeIfAbsent(id, k -> LootTable.m_79147_().m_79165_(LootContextParamSets.f_81411_).m_79167_());
        }
        for (Map.Entry<ResourceLocation, LootTable> e : tables.entrySet()) {
            LootTable table = e.getValue();
            if (table.getLootTableId() == null) table.setLootTableId(e.getKey());
            LootTableLoadEvent event = new LootTableLoadEvent(e.getKey(), table);
            if (MinecraftForge.EVENT_BUS.post(event)) {
                table = LootTable.f_79105_;
            } else {
                table = event.getTable();
            }
            if (table != null && table != LootTable.f_79105_) {
                table.freeze();
                data.standinPut(e.getKey(), table);
            }
        }
    }

    // ---- global loot modifiers ----

    static void loadLootModifiers(Resources resources, LootDataManager data) {
        Map<ResourceLocation, IGlobalLootModifier> loaded = new LinkedHashMap<>();
        List<ResourceLocation> order = new ArrayList<>();
        for (Resource r : resources.exact("forge", "loot_modifiers/global_loot_modifiers.json")) {
            try {
                JsonObject json = r.json().getAsJsonObject();
                if (json.has("replace") && json.get("replace").getAsBoolean()) order.clear();
                for (JsonElement e : json.getAsJsonArray("entries")) {
                    ResourceLocation id = new ResourceLocation(e.getAsString());
                    order.remove(id);
                    order.add(id);
                }
            } catch (Exception ex) {
                problem("forge:global_loot_modifiers: " + ex);
            }
        }
        Map<ResourceLocation, List<Resource>> files = resources.listJson("loot_modifiers");
        for (ResourceLocation id : order) {
            List<Resource> list = files.get(id);
            if (list == null) {
                problem("loot modifier " + id + ": no data/" + id.m_135827_() + "/loot_modifiers/" + id.m_135815_() + ".json");
                continue;
            }
            try {
                JsonElement json = list.get(list.size() - 1).json();
                DataResult<IGlobalLootModifier> result = IGlobalLootModifier.DIRECT_CODEC.parse(JsonOps.INSTANCE, json);
                if (result.isError()) throw new IllegalArgumentException(result.error().get().message());
                loaded.put(id, result.get());
            } catch (Exception ex) {
                problem("loot modifier " + id + ": " + ex);
            }
        }
        data.standinSetModifiers(loaded);
    }

    // ---- world generation ----

    /** Forge's biome modifier registry; the stand-in keeps each modifier as its JSON. */
    private static final ResourceKey<Registry<JsonObject>> BIOME_MODIFIERS = ResourceKey.m_135788_(new ResourceLocation("forge", "biome_modifier"));

    /** The config of a feature type the stand-in does not model (minecraft:ore, ...): kept as read, with no feature to place it. */
    private record UnmodelledConfig(ResourceLocation type, JsonElement config) implements FeatureConfiguration {
    }

    static void loadWorldGen(Resources resources, RegistryAccess access) {
        Registry<ConfiguredFeature<?, ?>> configured = access.m_175515_(Registries.f_256911_);
        // As with damage types, an id already in the registry keeps its entry, and a file that
        // fails is skipped rather than stopping the load as Minecraft's registry loading does.
        for (Map.Entry<ResourceLocation, List<Resource>> e : resources.listJson("worldgen/configured_feature").entrySet()) {
            if (configured.keySet().contains(e.getKey())) continue;
            try {
                List<Resource> list = e.getValue();
                JsonObject json = list.get(list.size() - 1).json().getAsJsonObject();
                ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
                if (!json.has("config")) throw new IllegalArgumentException("no \"config\"");
                Feature<?> feature = BuiltInRegistries.FEATURE.m_7745_(type);
                configured.register(e.getKey(), feature == null ? new ConfiguredFeature<>(null, new UnmodelledConfig(type, json.get("config")))
                        : configure(feature, json.get("config")));
            } catch (Exception ex) {
                problem("configured feature " + e.getKey() + ": " + ex);
            }
        }
        Registry<PlacedFeature> placed = access.m_175515_(Registries.f_256988_);
        for (Map.Entry<ResourceLocation, List<Resource>> e : resources.listJson("worldgen/placed_feature").entrySet()) {
            if (placed.keySet().contains(e.getKey())) continue;
            try {
                List<Resource> list = e.getValue();
                JsonObject json = list.get(list.size() - 1).json().getAsJsonObject();
                ResourceLocation feature = new ResourceLocation(json.get("feature").getAsString());
                Holder<ConfiguredFeature<?, ?>> holder = configured.m_203636_(ResourceKey.m_135785_(Registries.f_256911_, feature))
                        .orElseThrow(() -> new IllegalArgumentException("unknown configured feature " + feature));
                // Placement modifiers stay raw JSON in this stub and are never decoded or checked,
                // whereas Minecraft decodes each one and rejects the file if any fails.
                List<JsonElement> placement = new ArrayList<>();
                if (json.has("placement")) json.getAsJsonArray("placement").forEach(placement::add);
                placed.register(e.getKey(), new PlacedFeature(holder, placement));
            } catch (Exception ex) {
                problem("placed feature " + e.getKey() + ": " + ex);
            }
        }
        Registry<JsonObject> modifiers = access.m_6632_(BIOME_MODIFIERS).orElseGet(() -> access.add(new MappedRegistry<>(BIOME_MODIFIERS)));
        for (Map.Entry<ResourceLocation, List<Resource>> e : resources.listJson("forge/biome_modifier").entrySet()) {
            if (modifiers.keySet().contains(e.getKey())) continue;
            try {
                List<Resource> list = e.getValue();
                JsonObject json = list.get(list.size() - 1).json().getAsJsonObject();
                if (json.has("features")) {
                    JsonElement features = json.get("features");
                    for (JsonElement f : features.isJsonArray() ? features.getAsJsonArray() : List.of(features)) {
                        if (!placed.m_7804_(new ResourceLocation(f.getAsString()))) throw new IllegalArgumentException("unknown placed feature " + f.getAsString());
                    }
                }
                modifiers.register(e.getKey(), json);
            } catch (Exception ex) {
                problem("biome modifier " + e.getKey() + ": " + ex);
            }
        }
    }

    private static <FC extends FeatureConfiguration> ConfiguredFeature<FC, Feature<FC>> configure(Feature<FC> feature, JsonElement config) {
        DataResult<FC> result = feature.standinCodec().parse(JsonOps.INSTANCE, config);
        if (result.isError()) throw new IllegalArgumentException(result.error().get().message());
        return new ConfiguredFeature<>(feature, result.get());
    }

    // ---- resources on the class path ----

    /** One file under data/<namespace>/<pathInNamespace>, from one class path root. */
    record Resource(String namespace, String pathInNamespace, String source, IoSupplier opener) {
        JsonElement json() throws IOException {
            try (InputStream in = opener.open(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        }
    }

    @FunctionalInterface
    interface IoSupplier {
        InputStream open() throws IOException;
    }

    static final class Resources {
        private final List<Resource> all = new ArrayList<>();

        static Resources scan(ClassLoader loader) {
            Resources resources = new Resources();
            Set<String> roots = new LinkedHashSet<>();
            try {
                for (String marker : List.of("data", "data/", "META-INF/mods.toml", "pack.mcmeta")) {
                    Enumeration<URL> urls = loader.getResources(marker);
                    while (urls.hasMoreElements()) {
                        String root = rootOf(urls.nextElement(), marker);
                        if (root != null) roots.add(root);
                    }
                }
            } catch (IOException e) {
                problem("class path scan: " + e);
            }
            String cp = System.getProperty("java.class.path", "");
            for (String entry : cp.split(File.pathSeparator)) {
                if (!entry.isEmpty()) roots.add(new File(entry).getAbsolutePath());
            }
            Set<String> seen = new HashSet<>();
            for (String root : roots) {
                File f = new File(root);
                try {
                    String canonical = f.getCanonicalPath();
                    if (!seen.add(canonical)) continue;
                } catch (IOException e) {
                    continue;
                }
                if (f.isDirectory()) {
                    resources.addDirectory(f.toPath());
                } else if (f.isFile() && (root.endsWith(".jar") || root.endsWith(".zip"))) {
                    resources.addJar(f);
                }
            }
            return resources;
        }

        private static String rootOf(URL url, String marker) {
            try {
                if ("file".equals(url.getProtocol())) {
                    Path p = Paths.get(url.toURI());
                    int depth = marker.replaceAll("/$", "").split("/").length;
                    for (int i = 0; i < depth && p != null; i++) p = p.getParent();
                    return p == null ? null : p.toString();
                }
                if ("jar".equals(url.getProtocol())) {
                    String s = url.getPath();
                    int bang = s.indexOf("!/");
                    if (bang < 0) return null;
                    return Paths.get(new URL(s.substring(0, bang)).toURI()).toString();
                }
            } catch (URISyntaxException | IOException | IllegalArgumentException e) {
                return null;
            }
            return null;
        }

        private void addDirectory(Path root) {
            Path data = root.resolve("data");
            if (!Files.isDirectory(data)) return;
            try (Stream<Path> files = Files.walk(data)) {
                files.filter(Files::isRegularFile).sorted().forEach(file -> {
                    String rel = data.relativize(file).toString().replace(File.separatorChar, '/');
                    add(rel, root.toString(), () -> Files.newInputStream(file));
                });
            } catch (IOException e) {
                problem("reading " + data + ": " + e);
            }
        }

        private void addJar(File file) {
            try (JarFile jar = new JarFile(file)) {
                List<String> names = new ArrayList<>();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    JarEntry entry = entries.nextElement();
                    if (!entry.isDirectory() && entry.getName().startsWith("data/")) names.add(entry.getName());
                }
                names.sort(null);
                for (String name : names) {
                    add(name.substring("data/".length()), file.toString(), () -> {
                        JarFile j = new JarFile(file);
                        InputStream in = j.getInputStream(j.getEntry(name));
                        return new java.io.FilterInputStream(in) {
                            @Override
                            public void close() throws IOException {
                                super.close();
                                j.close();
                            }
                        };
                    });
                }
            } catch (IOException e) {
                problem("reading " + file + ": " + e);
            }
        }

        private void add(String rel, String source, IoSupplier opener) {
            int slash = rel.indexOf('/');
            if (slash <= 0) return;
            all.add(new Resource(rel.substring(0, slash), rel.substring(slash + 1), source, opener));
        }

        /** Every file whose path in its namespace starts with the prefix. */
        List<Resource> under(String prefix) {
            List<Resource> list = new ArrayList<>();
            for (Resource r : all) if (r.pathInNamespace().startsWith(prefix)) list.add(r);
            return list;
        }

        List<Resource> exact(String namespace, String path) {
            List<Resource> list = new ArrayList<>();
            for (Resource r : all) if (r.namespace().equals(namespace) && r.pathInNamespace().equals(path)) list.add(r);
            return list;
        }

        /** data/<ns>/<dir>/<path>.json by id ns:path (sorted), each with its sources in class path order. */
        Map<ResourceLocation, List<Resource>> listJson(String dir) {
            Map<ResourceLocation, List<Resource>> map = new TreeMap<>();
            for (Resource r : under(dir + "/")) {
                String p = r.pathInNamespace();
                if (!p.endsWith(".json")) continue;
                String path = p.substring(dir.length() + 1, p.length() - ".json".length());
                map.computeIfAbsent(new ResourceLocation(r.namespace(), path), k -> new ArrayList<>()).add(r);
            }
            return map;
        }
    }
}

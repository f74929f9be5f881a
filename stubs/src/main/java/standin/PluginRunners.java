// Stand-in for the JEI, Jade and Patchouli loaders: finds the mod's plug-ins, runs their registration and records the results.
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import com.mojang.blaze3d.platform.InputConstants;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.ModList;
import snownee.jade.addon.universal.ItemStorageProvider;
import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IComponentProvider;
import snownee.jade.api.IServerDataProvider;
import snownee.jade.api.IWailaClientRegistration;
import snownee.jade.api.IWailaCommonRegistration;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.api.WailaPlugin;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.impl.Tooltip;
import vazkii.patchouli.api.IComponentProcessor;
import vazkii.patchouli.api.IVariable;
import vazkii.patchouli.api.IVariableProvider;

public final class PluginRunners {
    private static JeiStandIn.Registry jei = new JeiStandIn.Registry();
    private static JadeRegistry jade = new JadeRegistry();
    private static final List<Object> plugins = new ArrayList<>();
    private static final List<Throwable> errors = new ArrayList<>();

    private PluginRunners() {
    }

    /** The JEI registrations of the last run: categories, recipes per type, catalysts, info pages. */
    public static JeiStandIn.Registry jei() {
        return jei;
    }

    public static JadeRegistry jade() {
        return jade;
    }

    public static List<Object> plugins() {
        return plugins;
    }

    /** What a plug-in threw (JEI and Jade log a failing plug-in and go on with the others). */
    public static List<Throwable> errors() {
        return errors;
    }

    /**
     * Finds the mod's @JeiPlugin and @WailaPlugin classes and runs them, each only when its host mod (jei, jade)
     * counts as loaded (ModList), as without JEI or Jade installed nothing would call them.
     */
    public static void runAll() {
        runAll(modClasses(), ModList.get().isLoaded("jei"), ModList.get().isLoaded("jade"));
    }

    /** Runs every plug-in found in the classes, whatever ModList says. */
    public static void runAll(Collection<Class<?>> classes) {
        runAll(classes, true, true);
    }

    public static void runAll(Collection<Class<?>> classes, boolean withJei, boolean withJade) {
        jei = new JeiStandIn.Registry();
        jade = new JadeRegistry();
        plugins.clear();
        errors.clear();
        List<IModPlugin> jeiPlugins = new ArrayList<>();
        List<IWailaPlugin> jadePlugins = new ArrayList<>();
        for (Class<?> c : classes) {
            if (withJei && c.isAnnotationPresent(JeiPlugin.class) && IModPlugin.class.isAssignableFrom(c)) {
                Object p = instantiate(c);
                if (p != null) {
                    jeiPlugins.add((IModPlugin) p);
                }
            }
            if (withJade && c.isAnnotationPresent(WailaPlugin.class) && IWailaPlugin.class.isAssignableFrom(c)) {
                Object p = instantiate(c);
                if (p != null) {
                    jadePlugins.add((IWailaPlugin) p);
                }
            }
        }
        plugins.addAll(jeiPlugins);
        plugins.addAll(jadePlugins);
        runJei(jeiPlugins);
        runJade(jadePlugins);
    }

    @Nullable
    private static Object instantiate(Class<?> c) {
        try {
            var ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            errors.add(e);
            return null;
        }
    }

    private static <P> void stage(List<P> list, Consumer<P> step) {
        for (P p : list) {
            try {
                step.accept(p);
            } catch (RuntimeException | LinkageError e) {
                errors.add(e);
                System.err.println("[standin] plug-in " + p.getClass().getName() + " failed: " + e);
            }
        }
    }

    /** Runs JEI plug-ins in JEI's order. */
    public static void runJei(List<IModPlugin> list) {
        // All stages get this one registry object, and onRuntimeAvailable gets it too. JEI instead
        // hands each stage its own registration object and passes an IJeiRuntime at the end. This
        // stub also never calls stages such as registerGuiHandlers or
        // registerRecipeTransferHandlers.
        JeiStandIn.Registry r = jei;
        stage(list, p -> p.registerItemSubtypes(r));
        stage(list, p -> p.registerIngredients(r));
        stage(list, p -> p.registerCategories(r));
        stage(list, p -> p.registerVanillaCategoryExtensions(r));
        stage(list, p -> p.registerRecipes(r));
        stage(list, p -> p.registerRecipeCatalysts(r));
        stage(list, p -> p.registerAdvanced(r));
        stage(list, p -> p.onRuntimeAvailable(r));
    }

    public static void runJade(List<IWailaPlugin> list) {
        // One object serves as both the common and the client registration, and registerClient
        // runs on either dist. Jade calls registerClient only on the client, with a registration
        // separate from the common one.
        JadeRegistry r = jade;
        stage(list, p -> p.register(r));
        stage(list, p -> p.registerClient(r));
    }

    // ---------------- JEI ----------------

    /** Lays out one recipe of the category with that recipe type: setRecipe, draw (with the mouse at mouseX/mouseY), slot tooltips. */
    public static JeiStandIn.Layout layout(RecipeType<?> type, Object recipe, double mouseX, double mouseY) {
        IRecipeCategory<?> category = jei.categories.get(type);
        if (category == null) {
            throw new IllegalArgumentException("No JEI category for " + type);
        }
        return layout(category, recipe, mouseX, mouseY);
    }

    public static JeiStandIn.Layout layout(ResourceLocation categoryUid, Object recipe, double mouseX, double mouseY) {
        IRecipeCategory<?> category = jei.category(categoryUid);
        if (category == null) {
            throw new IllegalArgumentException("No JEI category " + categoryUid);
        }
        return layout(category, recipe, mouseX, mouseY);
    }

    public static JeiStandIn.Layout layout(RecipeType<?> type, Object recipe) {
        return layout(type, recipe, -1, -1);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static JeiStandIn.Layout layout(IRecipeCategory category, Object recipe, double mouseX, double mouseY) {
        JeiStandIn.LayoutBuilder builder = new JeiStandIn.LayoutBuilder();
        category.setRecipe(builder, recipe, IFocusGroup.EMPTY);
        GuiGraphics graphics = new GuiGraphics();
        IDrawable background = category.getBackground();
        if (background != null) {
            background.draw(graphics);
        }
        category.draw(recipe, builder, graphics, mouseX, mouseY);
        Map<JeiStandIn.Slot, List<Component>> tooltips = new LinkedHashMap<>();
        for (JeiStandIn.Slot slot : builder.slots) {
            tooltips.put(slot, slot.tooltip());
        }
        return new JeiStandIn.Layout(category, recipe, builder, graphics, tooltips);
    }

    /** A click or key on a laid-out recipe (IRecipeCategory.handleInput); true when the category used it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean handleInput(RecipeType<?> type, Object recipe, double mouseX, double mouseY, InputConstants.Key input) {
        IRecipeCategory category = jei.categories.get(type);
        if (category == null) {
            throw new IllegalArgumentException("No JEI category for " + type);
        }
        return category.handleInput(recipe, mouseX, mouseY, input);
    }

    // ---------------- Jade ----------------

    public record ServerProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> target) {
    }

    public record ComponentProvider(IComponentProvider<BlockAccessor> provider, Class<? extends Block> target) {
    }

    /** Jade's registrations, with Jade's own item storage provider already in. */
    public static class JadeRegistry implements IWailaCommonRegistration, IWailaClientRegistration, IPluginConfig {
        public final List<ServerProvider> serverProviders = new ArrayList<>();
        public final List<ComponentProvider> componentProviders = new ArrayList<>();
        public final Map<ResourceLocation, Boolean> config = new LinkedHashMap<>();

        JadeRegistry() {
            registerBlockDataProvider(ItemStorageProvider.INSTANCE, BlockEntity.class);
            registerBlockComponent(ItemStorageProvider.INSTANCE, Block.class);
        }

        @Override
        public void registerBlockDataProvider(IServerDataProvider<BlockAccessor> provider, Class<? extends BlockEntity> target) {
            serverProviders.add(new ServerProvider(provider, target));
        }

        @Override
        public void addConfig(ResourceLocation key, boolean defaultValue) {
            config.put(key, defaultValue);
        }

        @Override
        public void registerBlockComponent(IComponentProvider<BlockAccessor> provider, Class<? extends Block> target) {
            componentProviders.add(new ComponentProvider(provider, target));
        }

        @Override
        public boolean get(ResourceLocation key) {
            return config.getOrDefault(key, false);
        }

        private boolean enabled(ResourceLocation uid) {
            return config.getOrDefault(uid, true);
        }
    }

    /** What Jade shows when looking at a block entity: server data from every matching data provider, then the client components in priority order. */
    public static JadeResult runJade(BlockEntity blockEntity, @Nullable Player player) {
        Accessor accessor = new Accessor(blockEntity, player);
        for (ServerProvider sp : jade.serverProviders) {
            // Server data is built in the same call, straight into the accessor's tag. Jade
            // gathers it on the server for the block a player looks at and sends it to the client.
            if (sp.target().isInstance(blockEntity) && jade.enabled(sp.provider().getUid())) {
                sp.provider().appendServerData(accessor.data, accessor);
            }
        }
        Tooltip tooltip = new Tooltip();
        Block block = accessor.getBlock();
        jade.componentProviders.stream()
                .filter(cp -> cp.target().isInstance(block) && jade.enabled(cp.provider().getUid()))
                .sorted(Comparator.comparingInt(cp -> cp.provider().getDefaultPriority()))
                .forEach(cp -> cp.provider().appendTooltip(tooltip, accessor, jade));
        return new JadeResult(accessor.data, tooltip);
    }

    public record JadeResult(CompoundTag serverData, Tooltip tooltip) {
    }

    static final class Accessor implements BlockAccessor {
        private final BlockEntity blockEntity;
        @Nullable
        private final Player player;
        final CompoundTag data = new CompoundTag();

        Accessor(BlockEntity blockEntity, @Nullable Player player) {
            this.blockEntity = blockEntity;
            this.player = player;
        }

        @Override
        public Block getBlock() {
            return blockEntity.m_58900_().m_60734_();
        }

        @Override
        public net.minecraft.world.level.block.state.BlockState getBlockState() {
            return blockEntity.m_58900_();
        }

        @Override
        public BlockEntity getBlockEntity() {
            return blockEntity;
        }

        @Override
        public net.minecraft.core.BlockPos getPosition() {
            return blockEntity.m_58899_();
        }

        @Override
        public Level getLevel() {
            return blockEntity.m_58904_();
        }

        @Override
        public Player getPlayer() {
            return player;
        }

        @Override
        public CompoundTag getServerData() {
            return data;
        }

    }

    // ---------------- Patchouli ----------------

    /** Runs a Patchouli processor: setup with the page variables (values: strings, numbers, or objects for IVariable.from), then process each key. */
    public static Map<String, IVariable> runProcessor(Class<? extends IComponentProcessor> processorClass, Level level, Map<String, ?> variables, String... keys) {
        IComponentProcessor processor;
        try {
            var ctor = processorClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            processor = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + processorClass, e);
        }
        Map<String, IVariable> vars = new LinkedHashMap<>();
        variables.forEach((k, v) -> vars.put(k, v instanceof String s ? IVariable.wrap(s) : IVariable.from(v)));
        IVariableProvider provider = new IVariableProvider() {
            @Override
            public IVariable get(String key) {
                IVariable v = vars.get(key);
                return v == null ? IVariable.empty() : v;
            }

            @Override
            public boolean has(String key) {
                return vars.containsKey(key);
            }
        };
        processor.setup(level, provider);
        Map<String, IVariable> out = new LinkedHashMap<>();
        for (String key : keys) {
            out.put(key, processor.process(level, key));
        }
        return out;
    }

    /** The mod's classes, as the host's scan found them. */
    public static List<Class<?>> modClasses() {
        return StandInHost.modClasses();
    }
}

// Stand-in for JEI's internals (JEI 15 for Minecraft 1.20.1): recording helpers, drawables, registrations and layouts.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableBuilder;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;
import mezz.jei.api.gui.ingredient.IRecipeSlotView;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.registration.IVanillaCategoryExtensionRegistration;
import mezz.jei.api.runtime.IJeiRuntime;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.fluids.FluidStack;

public final class JeiStandIn {
    private JeiStandIn() {
    }

    /** A drawable that knows its texture region and size, and records itself when drawn. */
    public static class Drawable implements IDrawableStatic, IDrawableAnimated {
        public final String kind;
        public final ResourceLocation texture;
        public final int u;
        public final int v;
        public final int width;
        public final int height;
        public final int ticksPerCycle;
        public final StartDirection direction;
        public final boolean inverted;
        public final Object ingredient;

        public Drawable(String kind, ResourceLocation texture, int u, int v, int width, int height, int ticksPerCycle, StartDirection direction, boolean inverted, Object ingredient) {
            this.kind = kind;
            this.texture = texture;
            this.u = u;
            this.v = v;
            this.width = width;
            this.height = height;
            this.ticksPerCycle = ticksPerCycle;
            this.direction = direction;
            this.inverted = inverted;
            this.ingredient = ingredient;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public void draw(GuiGraphics graphics, int x, int y) {
            if (ingredient instanceof ItemStack stack) {
                graphics.m_280480_(stack, x, y);
            } else if (texture != null && ticksPerCycle > 0) {
                // Animated drawables are recorded once with their tick count, start direction and
                // inversion. JEI instead draws the frame for the current tick.
                graphics.record(kind, texture, x, y, u, v, width, height, ticksPerCycle, direction, inverted);
            } else if (texture != null) {
                graphics.m_280218_(texture, x, y, u, v, width, height);
            }
        }

        @Override
        public void draw(GuiGraphics graphics, int x, int y, int maskTop, int maskBottom, int maskLeft, int maskRight) {
            graphics.record(kind, texture, x + maskLeft, y + maskTop, u + maskLeft, v + maskTop, width - maskLeft - maskRight, height - maskTop - maskBottom);
        }

        @Override
        public String toString() {
            return kind + "[" + texture + " " + u + "," + v + " " + width + "x" + height + (ticksPerCycle > 0 ? " " + ticksPerCycle + "t " + direction : "") + "]";
        }
    }

    public static class GuiHelper implements IGuiHelper, IJeiHelpers {
        @Override
        public IGuiHelper getGuiHelper() {
            return this;
        }

        @Override
        public IDrawableBuilder drawableBuilder(ResourceLocation texture, int u, int v, int width, int height) {
            return new IDrawableBuilder() {
                @Override
                public IDrawableStatic build() {
                    return new Drawable("blit", texture, u, v, width, height, 0, null, false, null);
                }

                @Override
                public IDrawableAnimated buildAnimated(int ticks, IDrawableAnimated.StartDirection direction, boolean inverted) {
                    return new Drawable("animated", texture, u, v, width, height, ticks, direction, inverted, null);
                }
            };
        }

        @Override
        public IDrawableStatic createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
            return new Drawable("blit", texture, u, v, width, height, 0, null, false, null);
        }

        @Override
        public IDrawableAnimated createAnimatedDrawable(IDrawableStatic drawable, int ticks, IDrawableAnimated.StartDirection direction, boolean inverted) {
            if (drawable instanceof Drawable d) {
                return new Drawable("animated", d.texture, d.u, d.v, d.width, d.height, ticks, direction, inverted, null);
            }
            // A drawable this stub did not create gets a null texture, so the animated copy draws
            // nothing. JEI animates the given drawable by drawing a growing part of it.
            return new Drawable("animated", null, 0, 0, drawable.getWidth(), drawable.getHeight(), ticks, direction, inverted, null);
        }

        @Override
        public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
            // Only an ItemStack ingredient is drawn, in draw above; any other ingredient, such as
            // a FluidStack, draws nothing. JEI renders every registered ingredient type in its
            // 16x16 area.
            return new Drawable("ingredient", null, 0, 0, 16, 16, 0, null, false, ingredient);
        }
    }

    /** One ingredient-info page (addIngredientInfo). */
    public record InfoPage(List<?> ingredients, IIngredientType<?> type, List<Component> lines) {
    }

    /** Everything the plug-ins registered. */
    public static class Registry implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
            ISubtypeRegistration, IModIngredientRegistration, IVanillaCategoryExtensionRegistration, IAdvancedRegistration, IJeiRuntime {
        public final GuiHelper helpers = new GuiHelper();
        public final Map<RecipeType<?>, IRecipeCategory<?>> categories = new LinkedHashMap<>();
        public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
        public final Map<RecipeType<?>, List<Object>> catalysts = new LinkedHashMap<>();
        public final List<InfoPage> infoPages = new ArrayList<>();

        @Override
        public IJeiHelpers getJeiHelpers() {
            return helpers;
        }

        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            for (IRecipeCategory<?> category : recipeCategories) {
                RecipeType<?> type = category.getRecipeType();
                if (categories.containsKey(type)) {
                    throw new IllegalArgumentException("Duplicate recipe category " + type);
                }
                categories.put(type, category);
            }
        }

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> list) {
            recipes.computeIfAbsent(recipeType, t -> new ArrayList<>()).addAll(list);
        }

        @Override
        public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines) {
            infoPages.add(new InfoPage(List.of(ingredient), type, List.of(lines)));
        }

        @Override
        public <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> type, Component... lines) {
            infoPages.add(new InfoPage(List.copyOf(ingredients), type, List.of(lines)));
        }

        @Override
        public <T> void addRecipeCatalyst(IIngredientType<T> type, T ingredient, RecipeType<?>... recipeTypes) {
            for (RecipeType<?> recipeType : recipeTypes) {
                catalysts.computeIfAbsent(recipeType, t -> new ArrayList<>()).add(ingredient);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> List<T> getRecipes(RecipeType<T> recipeType) {
            return (List<T>) recipes.getOrDefault(recipeType, List.of());
        }

        public IRecipeCategory<?> category(ResourceLocation uid) {
            return categories.entrySet().stream().filter(e -> e.getKey().getUid().equals(uid)).map(Map.Entry::getValue).findFirst().orElse(null);
        }
    }

    /** One slot added by setRecipe: its role, position, ingredients and tooltip callbacks. */
    public static class Slot implements IRecipeSlotBuilder, IRecipeSlotView {
        public final RecipeIngredientRole role;
        public final int x;
        public final int y;
        public final List<ITypedIngredient<?>> ingredients = new ArrayList<>();
        public final List<IRecipeSlotTooltipCallback> tooltipCallbacks = new ArrayList<>();
        public long fluidCapacity = -1;

        public Slot(RecipeIngredientRole role, int x, int y) {
            this.role = role;
            this.x = x;
            this.y = y;
        }

        /** The plain ingredient objects (ItemStack, FluidStack...) in order. */
        public List<Object> values() {
            return ingredients.stream().map(i -> (Object) i.getIngredient()).toList();
        }

        public List<ItemStack> itemStacks() {
            return ingredients.stream().map(ITypedIngredient::getItemStack).flatMap(Optional::stream).toList();
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredients(IIngredientType<I> type, List<I> list) {
            for (I i : list) {
                ingredients.add(ITypedIngredient.of(type, i));
            }
            return this;
        }

        @Override
        public <I> IRecipeSlotBuilder addIngredient(IIngredientType<I> type, I ingredient) {
            ingredients.add(ITypedIngredient.of(type, ingredient));
            return this;
        }

        @Override
        public IRecipeSlotBuilder addIngredients(Ingredient ingredient) {
            return addItemStacks(Arrays.asList(ingredient.m_43908_()));
        }

        @Override
        public IRecipeSlotBuilder addItemStacks(List<ItemStack> stacks) {
            return addIngredients(VanillaTypes.ITEM_STACK, stacks);
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack stack) {
            return addIngredient(VanillaTypes.ITEM_STACK, stack);
        }

        @Override
        public IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback callback) {
            tooltipCallbacks.add(callback);
            return this;
        }

        @Override
        public IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height) {
            this.fluidCapacity = capacity;
            return this;
        }

        @Override
        public Stream<ITypedIngredient<?>> getAllIngredients() {
            return ingredients.stream();
        }

        @Override
        public boolean isEmpty() {
            return ingredients.isEmpty();
        }

        @Override
        public Optional<ITypedIngredient<?>> getDisplayedIngredient() {
            return ingredients.stream().findFirst();
        }

        @Override
        public RecipeIngredientRole getRole() {
            return role;
        }

        /** The tooltip JEI shows for the displayed ingredient, after the slot's callbacks ran. */
        public List<Component> tooltip() {
            List<Component> lines = new ArrayList<>();
            Optional<ITypedIngredient<?>> shown = getDisplayedIngredient();
            if (shown.isEmpty()) {
                return lines;
            }
            Object value = shown.get().getIngredient();
            if (value instanceof ItemStack stack) {
                lines.add(stack.m_41786_());
            } else if (value instanceof FluidStack fluid) {
                lines.add(fluid.getDisplayName());
                lines.add(Component.m_237110_("jei.tooltip.liquid.amount", fluid.getAmount()));
            } else {
                lines.add(Component.m_237113_(String.valueOf(value)));
            }
            for (IRecipeSlotTooltipCallback callback : tooltipCallbacks) {
                callback.onTooltip(this, lines);
            }
            return lines;
        }

        @Override
        public String toString() {
            return role + "@" + x + "," + y + values();
        }
    }

    /** Records what setRecipe lays out. */
    public static class LayoutBuilder implements IRecipeLayoutBuilder, IRecipeSlotsView {
        public final List<Slot> slots = new ArrayList<>();
        public boolean shapeless;

        @Override
        public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y);
            slots.add(slot);
            return slot;
        }

        @Override
        public void setShapeless() {
            shapeless = true;
        }

        @Override
        public List<IRecipeSlotView> getSlotViews() {
            return List.copyOf(slots);
        }
    }

    /** What laying out one recipe recorded: the slots (setRecipe), the draw calls (draw) and each slot's tooltip. */
    public record Layout(IRecipeCategory<?> category, Object recipe, LayoutBuilder builder, GuiGraphics graphics, Map<Slot, List<Component>> tooltips) {
        public List<Slot> slots() {
            return builder.slots;
        }

        public List<Slot> slots(RecipeIngredientRole role) {
            return builder.slots.stream().filter(s -> s.role == role).toList();
        }
    }
}

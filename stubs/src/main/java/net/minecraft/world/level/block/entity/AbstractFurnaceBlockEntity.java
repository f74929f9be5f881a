// Stand-in for net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;

public abstract class AbstractFurnaceBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, RecipeHolder, StackedContentsCompatible {
    protected static final int f_154980_ = 0;
    protected static final int f_154981_ = 1;
    protected static final int f_154982_ = 2;
    public static final int f_154983_ = 0;
    public static final int f_154984_ = 1;
    public static final int f_154985_ = 2;
    public static final int f_154986_ = 3;
    public static final int f_154987_ = 4;
    public static final int f_154988_ = 200;
    public static final int f_154989_ = 2;
    private static final int[] SLOTS_FOR_UP = new int[]{0};
    private static final int[] SLOTS_FOR_DOWN = new int[]{2, 1};
    private static final int[] SLOTS_FOR_SIDES = new int[]{1};

    protected NonNullList<ItemStack> f_58310_ = NonNullList.m_122780_(3, ItemStack.f_41583_);
    int f_58316_;
    int f_58317_;
    int f_58318_;
    int f_58319_;
    protected final ContainerData f_58311_;
    private final Object2IntOpenHashMap<ResourceLocation> f_58320_ = new Object2IntOpenHashMap<>();
    private final RecipeType<? extends AbstractCookingRecipe> recipeType;

    protected AbstractFurnaceBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, RecipeType<? extends AbstractCookingRecipe> recipeType) {
        super(type, pos, state);
        this.recipeType = recipeType;
        this.f_58311_ = new ContainerData() {
            @Override
            public int m_6413_(int index) {
                return switch (index) {
                    case 0 -> f_58316_;
                    case 1 -> f_58317_;
                    case 2 -> f_58318_;
                    case 3 -> f_58319_;
                    default -> 0;
                };
            }

            @Override
            public void m_8050_(int index, int value) {
                switch (index) {
                    case 0 -> f_58316_ = value;
                    case 1 -> f_58317_ = value;
                    case 2 -> f_58318_ = value;
                    case 3 -> f_58319_ = value;
                    default -> {
                    }
                }
            }

            @Override
            public int m_6499_() {
                return 4;
            }
        };
    }

    // --- vanilla fuel table (Forge reads it through ForgeHooks.getBurnTime) ---

    public static Map<Item, Integer> m_58423_() {
        Map<Item, Integer> map = new LinkedHashMap<>();
        for (Item item : net.minecraft.core.registries.BuiltInRegistries.ITEM) {
            int time = ForgeHooks.getVanillaBurnTime(item);
            if (time > 0) {
                map.put(item, time);
            }
        }
        return map;
    }

    private boolean isLit() {
        return this.f_58316_ > 0;
    }

    // --- save / load ---

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.f_58310_ = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(tag, this.f_58310_);
        this.f_58316_ = tag.m_128451_("BurnTime");
        this.f_58318_ = tag.m_128451_("CookTime");
        this.f_58319_ = tag.m_128451_("CookTimeTotal");
        this.f_58317_ = this.m_7743_(this.f_58310_.get(1));
        CompoundTag used = tag.m_128469_("RecipesUsed");
        for (String key : used.m_128431_()) {
            this.f_58320_.put(new ResourceLocation(key), used.m_128451_(key));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128376_("BurnTime", (short) this.f_58316_);
        tag.m_128376_("CookTime", (short) this.f_58318_);
        tag.m_128376_("CookTimeTotal", (short) this.f_58319_);
        ContainerHelper.m_18973_(tag, this.f_58310_);
        CompoundTag used = new CompoundTag();
        this.f_58320_.forEach((id, count) -> used.m_128405_(id.toString(), count));
        tag.m_128365_("RecipesUsed", used);
    }

    // --- ticking ---

    @SuppressWarnings("unchecked")
    public static void m_155013_(Level level, BlockPos pos, BlockState state, AbstractFurnaceBlockEntity be) {
        boolean wasLit = be.isLit();
        boolean changed = false;
        if (be.isLit()) {
            --be.f_58316_;
        }
        ItemStack fuel = be.f_58310_.get(1);
        boolean hasInput = !be.f_58310_.get(0).m_41619_();
        boolean hasFuel = !fuel.m_41619_();
        if (be.isLit() || hasFuel && hasInput) {
            // Looks the recipe up through the recipe manager on each call, where vanilla goes
            // through a cached quick-check lookup.
            Recipe<?> recipe = hasInput ? level.m_7465_().m_44015_((RecipeType<AbstractCookingRecipe>) be.recipeType, be, level).orElse(null) : null;
            int max = be.m_6893_();
            if (!be.isLit() && be.canBurn(level.m_9598_(), recipe, be.f_58310_, max)) {
                be.f_58316_ = be.m_7743_(fuel);
                be.f_58317_ = be.f_58316_;
                if (be.isLit()) {
                    changed = true;
                    if (fuel.hasCraftingRemainingItem()) {
                        be.f_58310_.set(1, fuel.getCraftingRemainingItem());
                    } else if (hasFuel) {
                        fuel.m_41774_(1);
                        if (fuel.m_41619_()) {
                            be.f_58310_.set(1, fuel.getCraftingRemainingItem());
                        }
                    }
                }
            }
            if (be.isLit() && be.canBurn(level.m_9598_(), recipe, be.f_58310_, max)) {
                ++be.f_58318_;
                if (be.f_58318_ == be.f_58319_) {
                    be.f_58318_ = 0;
                    be.f_58319_ = m_222692_(level, be);
                    if (be.burn(level.m_9598_(), recipe, be.f_58310_, max)) {
                        be.m_6029_(recipe);
                    }
                    changed = true;
                }
            } else {
                be.f_58318_ = 0;
            }
        } else if (!be.isLit() && be.f_58318_ > 0) {
            be.f_58318_ = Mth.m_14045_(be.f_58318_ - 2, 0, be.f_58319_);
        }
        if (wasLit != be.isLit()) {
            changed = true;
            state = state.m_61124_(AbstractFurnaceBlock.f_48684_, be.isLit());
            level.m_7731_(pos, state, 3);
        }
        if (changed) {
            m_155232_(level, pos, state);
        }
    }

    @SuppressWarnings("unchecked")
    private boolean canBurn(RegistryAccess access, @Nullable Recipe<?> recipe, NonNullList<ItemStack> items, int max) {
        if (items.get(0).m_41619_() || recipe == null) {
            return false;
        }
        ItemStack result = ((Recipe<WorldlyContainer>) recipe).m_5874_(this, access);
        if (result.m_41619_()) {
            return false;
        }
        ItemStack out = items.get(2);
        if (out.m_41619_()) {
            return true;
        }
        if (!ItemStack.m_41656_(out, result)) {
            return false;
        }
        int sum = out.m_41613_() + result.m_41613_();
        if (sum <= max && sum <= out.m_41741_()) {
            return true;
        }
        return sum <= result.m_41741_();
    }

    @SuppressWarnings("unchecked")
    private boolean burn(RegistryAccess access, @Nullable Recipe<?> recipe, NonNullList<ItemStack> items, int max) {
        if (recipe == null || !this.canBurn(access, recipe, items, max)) {
            return false;
        }
        ItemStack input = items.get(0);
        ItemStack result = ((Recipe<WorldlyContainer>) recipe).m_5874_(this, access);
        ItemStack out = items.get(2);
        if (out.m_41619_()) {
            items.set(2, result.m_41777_());
        } else if (out.m_150930_(result.m_41720_())) {
            out.m_41769_(result.m_41613_());
        }
        // Vanilla also turns an empty bucket in the fuel slot into a water bucket when a wet
        // sponge is smelted; this stub skips that step.
        input.m_41774_(1);
        return true;
    }

    protected int m_7743_(ItemStack fuel) {
        if (fuel.m_41619_()) {
            return 0;
        }
        return ForgeHooks.getBurnTime(fuel, this.recipeType);
    }

    @SuppressWarnings("unchecked")
    private static int m_222692_(Level level, AbstractFurnaceBlockEntity be) {
        return level.m_7465_().m_44015_((RecipeType<AbstractCookingRecipe>) be.recipeType, be, level).map(AbstractCookingRecipe::m_43753_).orElse(200);
    }

    // --- container ---

    @Override
    public int[] m_7071_(Direction side) {
        if (side == Direction.DOWN) {
            return SLOTS_FOR_DOWN;
        }
        return side == Direction.UP ? SLOTS_FOR_UP : SLOTS_FOR_SIDES;
    }

    @Override
    public boolean m_7155_(int index, ItemStack stack, @Nullable Direction side) {
        return this.m_7013_(index, stack);
    }

    @Override
    public boolean m_7157_(int index, ItemStack stack, Direction side) {
        if (side == Direction.DOWN && index == 1) {
            return stack.m_150930_(Items.f_42447_) || stack.m_150930_(Items.f_42446_);
        }
        return true;
    }

    @Override
    public int m_6643_() {
        return this.f_58310_.size();
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : this.f_58310_) {
            if (!s.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return this.f_58310_.get(index);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        return ContainerHelper.m_18969_(this.f_58310_, index, count);
    }

    @Override
    public ItemStack m_8016_(int index) {
        return ContainerHelper.m_18966_(this.f_58310_, index);
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        ItemStack old = this.f_58310_.get(index);
        boolean same = !stack.m_41619_() && ItemStack.m_150942_(stack, old);
        this.f_58310_.set(index, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        // The cook-time reset is skipped while no level is set; vanilla makes the same call
        // without checking the level.
        if (index == 0 && !same && this.f_58857_ != null) {
            this.f_58319_ = m_222692_(this.f_58857_, this);
            this.f_58318_ = 0;
            this.m_6596_();
        }
    }

    @Override
    public boolean m_6542_(Player player) {
        return net.minecraft.world.Container.m_272074_(this, player);
    }

    @Override
    public boolean m_7013_(int index, ItemStack stack) {
        if (index == 2) {
            return false;
        }
        if (index != 1) {
            return true;
        }
        ItemStack fuel = this.f_58310_.get(1);
        return ForgeHooks.getBurnTime(stack, this.recipeType) > 0 || stack.m_150930_(Items.f_42446_) && !fuel.m_150930_(Items.f_42446_);
    }

    @Override
    public void m_6211_() {
        this.f_58310_.clear();
    }

    @Override
    public void m_6029_(@Nullable Recipe<?> recipe) {
        if (recipe != null) {
            this.f_58320_.addTo(recipe.m_6423_(), 1);
        }
    }

    @Nullable
    @Override
    public Recipe<?> m_7928_() {
        return null;
    }

    @Override
    public void m_58395_(Player player, List<ItemStack> items) {
    }

    public void m_155003_(ServerPlayer player) {
        List<Recipe<?>> list = this.m_154995_(player.m_284548_(), player.m_20182_());
        // Vanilla also fires the recipe-crafted trigger for each listed recipe here; this stub
        // only awards the recipes and clears the counts.
        player.m_7281_(list);
        this.f_58320_.clear();
    }

    public List<Recipe<?>> m_154995_(ServerLevel level, Vec3 pos) {
        List<Recipe<?>> list = new ArrayList<>();
        for (Object2IntMap.Entry<ResourceLocation> entry : this.f_58320_.object2IntEntrySet()) {
            level.m_7465_().m_44043_(entry.getKey()).ifPresent(recipe -> {
                list.add(recipe);
                // A recipe that is not a cooking recipe is still listed but drops no experience
                // here, whereas vanilla casts each one to a cooking recipe.
                if (recipe instanceof AbstractCookingRecipe cooking) {
                    m_154998_(level, pos, entry.getIntValue(), cooking.m_43750_());
                }
            });
        }
        return list;
    }

    private static void m_154998_(ServerLevel level, Vec3 pos, int count, float experience) {
        float total = count * experience;
        int whole = Mth.m_14143_(total);
        float frac = total - whole;
        // Draws from the level's random source, where vanilla uses Math.random; the rounding rule
        // is the same.
        if (frac != 0.0F && level.f_46441_.m_188501_() < frac) {
            ++whole;
        }
        ExperienceOrb.m_147082_(level, pos, whole);
    }

    @Override
    public void m_5809_(StackedContents contents) {
        for (ItemStack s : this.f_58310_) {
            contents.m_36491_(s);
        }
    }
}

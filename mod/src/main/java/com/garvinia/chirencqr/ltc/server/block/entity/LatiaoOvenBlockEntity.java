/*
 * Runs a fuel-burning oven block with five slots: input, main spice, extra spice, fuel and result.
 * Each server tick, serverTick counts down the burn time and lights new fuel only when canBurn
 * confirms that the matched recipe's output fits the result slot. It then advances cooking
 * progress, and on completion calls burn to move the output and consume input and spices, and
 * records the recipe in recipesUsed. The four timer fields are shared with the menu through
 * dataAccess and saved to NBT along with the slots and recipe counts. Automation reaches the slots
 * through per-face item handlers built from the sided slot arrays.
 */
package com.garvinia.chirencqr.ltc.server.block.entity;

import com.garvinia.chirencqr.ltc.server.block.LatiaoOvenBlock;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.menu.LatiaoOvenMenu;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.google.common.collect.Lists;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeHolder;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;

import org.jetbrains.annotations.NotNull;

public class LatiaoOvenBlockEntity extends BaseContainerBlockEntity implements WorldlyContainer, RecipeHolder, StackedContentsCompatible {
    /**
     * Slot indices into items; serverTick, burn, setItem, the sided arrays and the fuel checks all
     * address slots through these, so they must stay 0 to 4 to match the five-entry list built in
     * the constructor.
     */
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_MAINSP = 1;
    public static final int SLOT_EXTRASP = 2;
    public static final int SLOT_FUEL = 3;
    public static final int SLOT_RESULT = 4;
    public static final int NUM_SLOTS = 5;

    /**
     * Indices into dataAccess; the switch in the constructor hard-codes the same values 0 to 3, so
     * renumbering these alone would put the two out of step.
     */
    protected static final int DATA_LIT_TIME = 0;
    protected static final int DATA_LIT_DURATION = 1;
    protected static final int DATA_COOKING_PROGRESS = 2;
    protected static final int DATA_COOKING_TOTAL_TIME = 3;
    public static final int NUM_DATA_VALUES = 4;

    /**
     * Slots exposed per face: the top reaches the input and both spices, the bottom the result and
     * fuel, and every horizontal face the fuel and both spices.
     */
    private static final int[] SLOTS_FOR_UP = new int[]{SLOT_INPUT, SLOT_MAINSP, SLOT_EXTRASP};
    private static final int[] SLOTS_FOR_DOWN = new int[]{SLOT_RESULT, SLOT_FUEL};
    private static final int[] SLOTS_FOR_SIDES = new int[]{SLOT_FUEL, SLOT_MAINSP, SLOT_EXTRASP};

    protected NonNullList<ItemStack> items;
    /**
     * Ticks of fuel left; the oven counts as lit while this is above zero, and serverTick lowers
     * it by one each tick.
     */
    int litTime;
    /**
     * Starting value of litTime for the fuel most recently lit; it is not written to NBT.
     */
    int litDuration;
    int cookingProgress;
    int cookingTotalTime;
    protected final ContainerData dataAccess;
    /**
     * Completed crafts counted per recipe id; saved under RecipesUsed, read back on load, and
     * emptied by awardUsedRecipesAndPopExperience.
     */
    private final Object2IntOpenHashMap<ResourceLocation> recipesUsed;
    private final RecipeType<LatiaoOvenRecipe> recipeType;

    public LatiaoOvenBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(LTCBlockEntities.LATIAO_OVEN.get(), pPos, pBlockState);
        // One stack per slot constant; the loader rebuilds this list at the same size.
        this.items = NonNullList.m_122780_(5, ItemStack.f_41583_);
        // Exposes the four timer fields by index so a menu can read and write them; an unknown
        // index reads as 0 and is ignored on write.
        this.dataAccess = new ContainerData() {
            public int m_6413_(int pIndex) {
                return switch (pIndex) {
                    case 0 -> LatiaoOvenBlockEntity.this.litTime;
                    case 1 -> LatiaoOvenBlockEntity.this.litDuration;
                    case 2 -> LatiaoOvenBlockEntity.this.cookingProgress;
                    case 3 -> LatiaoOvenBlockEntity.this.cookingTotalTime;
                    default -> 0;
                };
            }

            public void m_8050_(int pIndex, int pValue) {
                switch (pIndex) {
                    case 0:
                        LatiaoOvenBlockEntity.this.litTime = pValue;
                        break;
                    case 1:
                        LatiaoOvenBlockEntity.this.litDuration = pValue;
                        break;
                    case 2:
                        LatiaoOvenBlockEntity.this.cookingProgress = pValue;
                        break;
                    case 3:
                        LatiaoOvenBlockEntity.this.cookingTotalTime = pValue;
                }

            }

            public int m_6499_() {
                // Must equal NUM_DATA_VALUES, or indices beyond the count are not exposed.
                return 4;
            }
        };
        this.recipesUsed = new Object2IntOpenHashMap<>();
        this.recipeType = LTCRecipes.LATIAO_OVEN_TYPE.get();
    }

    protected Component m_6820_() {
        return Component.m_237115_("container.latiao_oven");
    }

    protected AbstractContainerMenu m_6555_(int pId, Inventory pPlayer) {
        return new LatiaoOvenMenu(pId, pPlayer, this, this.dataAccess);
    }

    private boolean isLit() {
        return this.litTime > 0;
    }

    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        // The list is replaced before reading, so slots absent from the tag hold the default stack
        // rather than their previous contents.
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        ContainerHelper.m_18980_(pTag, this.items);
        this.litTime = pTag.m_128451_("BurnTime");
        this.cookingProgress = pTag.m_128451_("CookTime");
        this.cookingTotalTime = pTag.m_128451_("CookTimeTotal");
        // litDuration is rebuilt from whatever sits in the fuel slot at load time, so it can
        // differ from the value before saving, and is 0 when that slot is empty.
        this.litDuration = this.getBurnDuration(this.items.get(SLOT_FUEL));
        CompoundTag compoundtag = pTag.m_128469_("RecipesUsed");

        // Each key is a recipe id string; put overwrites any count already held for that id.
        for(String s : compoundtag.m_128431_()) {
            this.recipesUsed.put(new ResourceLocation(s), compoundtag.m_128451_(s));
        }
    }

    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        pTag.m_128405_("BurnTime", this.litTime);
        pTag.m_128405_("CookTime", this.cookingProgress);
        pTag.m_128405_("CookTimeTotal", this.cookingTotalTime);
        ContainerHelper.m_18973_(pTag, this.items);
        CompoundTag compoundtag = new CompoundTag();
        this.recipesUsed.forEach((recipeId, count) -> {
            compoundtag.m_128405_(recipeId.toString(), count);
        });
        pTag.m_128365_("RecipesUsed", compoundtag);
    }

    public static void serverTick(Level pLevel, BlockPos pPos, BlockState pState, LatiaoOvenBlockEntity pBlockEntity) {
        // wasLit is taken before the decrement, so fuel that runs out on this tick shows up below
        // as a change of lit state.
        boolean wasLit = pBlockEntity.isLit();
        boolean changed = false;
        if (pBlockEntity.isLit()) {
            --pBlockEntity.litTime;
        }

        ItemStack itemstack = pBlockEntity.items.get(SLOT_FUEL);
        // Work happens while lit, or when both fuel and input are present; otherwise any progress
        // cools down.
        if (pBlockEntity.isLit() || !itemstack.m_41619_() && !pBlockEntity.items.get(SLOT_INPUT).m_41619_()) {
            // The recipe is looked up once per tick against this container and reused for both
            // canBurn checks and for burn; it is null when nothing matches.
            LatiaoOvenRecipe recipe = pLevel.m_7465_().m_44015_(pBlockEntity.recipeType, pBlockEntity, pLevel).orElse(null);
            int i = pBlockEntity.m_6893_();
            // New fuel is taken only when the oven is out and the recipe could actually produce,
            // so fuel is not spent while the result slot cannot take the output.
            if (!pBlockEntity.isLit() && pBlockEntity.canBurn(pLevel.m_9598_(), recipe, pBlockEntity.items, i)) {
                // With a Forge burn time of 1600 the oven stays lit for 800 ticks, because
                // getBurnDuration halves it.
                pBlockEntity.litTime = pBlockEntity.getBurnDuration(itemstack);
                pBlockEntity.litDuration = pBlockEntity.litTime;
                // Fuel whose duration comes out as 0 leaves the oven unlit and is not consumed.
                if (pBlockEntity.isLit()) {
                    changed = true;
                    // Fuel with a crafting remainder is replaced by that remainder as a whole;
                    // other fuel loses one item, and a slot emptied that way receives the
                    // remainder.
                    if (itemstack.hasCraftingRemainingItem()){
                        pBlockEntity.items.set(SLOT_FUEL, itemstack.getCraftingRemainingItem());
                    } else if (!itemstack.m_41619_()) {
                        itemstack.m_41774_(1);
                        if (itemstack.m_41619_()) {
                            pBlockEntity.items.set(SLOT_FUEL, itemstack.getCraftingRemainingItem());
                        }
                    }
                }
            }

            if (pBlockEntity.isLit() && pBlockEntity.canBurn(pLevel.m_9598_(), recipe, pBlockEntity.items, i)) {
                ++pBlockEntity.cookingProgress;
                // With cookingTotalTime 200, the craft happens on the tick that progress reaches
                // 200, and progress then restarts from 0.
                if (pBlockEntity.cookingProgress >= pBlockEntity.cookingTotalTime) {
                    pBlockEntity.cookingProgress = 0;
                    // The total is re-read before burn changes the slots, so it reflects the
                    // recipe matching the contents as they were before this craft.
                    pBlockEntity.cookingTotalTime = getTotalCookTime(pLevel, pBlockEntity.recipeType, pBlockEntity);
                    // The recipe is recorded only when burn actually moved items.
                    if (pBlockEntity.burn(pLevel.m_9598_(), recipe, pBlockEntity.items, i)) {
                        pBlockEntity.m_6029_(recipe);
                    }
                    changed = true;
                }
            } else {
                // Lit but unable to craft, for instance with no matching recipe or a full result
                // slot, drops progress straight to zero rather than cooling.
                pBlockEntity.cookingProgress = 0;
            }
        } else if (!pBlockEntity.isLit() && pBlockEntity.cookingProgress > 0) {
            // Progress falls by BURN_COOL_SPEED per tick, clamped to 0..cookingTotalTime; from 7
            // it goes 5, 3, 1, 0.
            pBlockEntity.cookingProgress = Mth.m_14045_(pBlockEntity.cookingProgress - BURN_COOL_SPEED, 0, pBlockEntity.cookingTotalTime);
        }

        if (wasLit != pBlockEntity.isLit()) {
            changed = true;
            // The block's lit property follows isLit and is rewritten only when the lit state
            // flips, not on every tick.
            pState = pState.m_61124_(LatiaoOvenBlock.f_48684_, pBlockEntity.isLit());
            pLevel.m_7731_(pPos, pState, 3);
        }

        if (changed) {
            // Change notification runs at most once per tick, however many steps above set
            // changed.
            m_155232_(pLevel, pPos, pState);
        }

    }

    /**
     * True when a recipe matched, the input slot holds something, the recipe output is not empty,
     * and that output merges into the result slot. Merging needs a matching stack and a summed
     * count within both pMaxStackSize and the result's own limit, or else within the output's
     * limit. With 60 in the slot and an output of 4 under a limit of 64 it passes; with 62 it
     * fails.
     */
    private boolean canBurn(RegistryAccess pRegistryAccess, @Nullable LatiaoOvenRecipe pRecipe, NonNullList<ItemStack> pContainer, int pMaxStackSize) {
        if (!pContainer.get(SLOT_INPUT).m_41619_() && pRecipe != null) {
            ItemStack itemstack = pRecipe.m_5874_(this, pRegistryAccess);
            if (itemstack.m_41619_()) {
                return false;
            } else {
                ItemStack itemstack1 = pContainer.get(SLOT_RESULT);
                if (itemstack1.m_41619_()) {
                    return true;
                } else if (!ItemStack.m_41656_(itemstack1, itemstack)) {
                    return false;
                } else if (itemstack1.m_41613_() + itemstack.m_41613_() <= pMaxStackSize && itemstack1.m_41613_() + itemstack.m_41613_() <= itemstack1.m_41741_()) {
                    return true;
                } else {
                    return itemstack1.m_41613_() + itemstack.m_41613_() <= itemstack.m_41741_();
                }
            }
        } else {
            return false;
        }
    }

    /**
     * Repeats canBurn before touching any slot, so a call when the output does not fit changes
     * nothing. It copies the output into an empty result slot or grows a result of the same item.
     * It then takes one input and removes the recipe's main and extra spice counts from their
     * slots, skipping a spice slot that is already empty.
     */
    private boolean burn(RegistryAccess pRegistryAccess, @Nullable LatiaoOvenRecipe pRecipe, NonNullList<ItemStack> pInventory, int pMaxStackSize) {
        if (pRecipe != null && this.canBurn(pRegistryAccess, pRecipe, pInventory, pMaxStackSize)) {
            ItemStack itemstack = pInventory.get(SLOT_INPUT);
            ItemStack itemstack1_main = pInventory.get(SLOT_MAINSP);
            ItemStack itemstack1_extra = pInventory.get(SLOT_EXTRASP);
            ItemStack itemstack2 = pRecipe.m_5874_(this, pRegistryAccess);
            ItemStack itemstack3 = pInventory.get(SLOT_RESULT);
            int main_sp_count = pRecipe.getMainSpiceCount();
            int extra_sp_count = pRecipe.getExtraSpiceCount();
            if (itemstack3.m_41619_()) {
                pInventory.set(SLOT_RESULT, itemstack2.m_41777_());
            } else if (itemstack3.m_150930_(itemstack2.m_41720_())) {
                itemstack3.m_41769_(itemstack2.m_41613_());
            }
            itemstack.m_41774_(1);
            if(!itemstack1_main.m_41619_()){
                itemstack1_main.m_41774_(main_sp_count);
            }
            if(!itemstack1_extra.m_41619_()){
                itemstack1_extra.m_41774_(extra_sp_count);
            }
            return true;
        } else {
            return false;
        }
    }

    public int getCookingProgress() {
        return this.cookingProgress;
    }

    public int getCookingTotalTime() {
        return this.cookingTotalTime;
    }

    /**
     * Half of the Forge burn time for this recipe type, rounded down, so 301 gives 150; an empty
     * stack gives 0 without asking Forge.
     */
    protected int getBurnDuration(ItemStack pFuelStack) {
        if (pFuelStack.m_41619_()) {
            return 0;
        } else {
            int burnTime = ForgeHooks.getBurnTime(pFuelStack, this.recipeType);
            return burnTime / 2;
        }
    }

    private static int getTotalCookTime(Level pLevel, RecipeType<LatiaoOvenRecipe> pRecipeType, Container pInventory) {
        // Cooking time of the recipe matching the current contents, or 200 ticks when none
        // matches.
        return pLevel.m_7465_().m_44015_(pRecipeType, pInventory, pLevel).map(LatiaoOvenRecipe::getCookingTime).orElse(200);
    }

    /**
     * Down gets the result and fuel slots, up the input and spices, and every horizontal face the
     * side array.
     */
    public int[] m_7071_(Direction pSide) {
        if (pSide == Direction.DOWN) {
            return SLOTS_FOR_DOWN;
        } else {
            return pSide == Direction.UP ? SLOTS_FOR_UP : SLOTS_FOR_SIDES;
        }
    }

    /**
     * Insertion from any face follows the same per-slot rule as the menu, m_7013_.
     */
    public boolean m_7155_(int pIndex, ItemStack pItemStack, @Nullable Direction pDirection) {
        return this.m_7013_(pIndex, pItemStack);
    }

    /**
     * Extraction is allowed everywhere except fuel-slot pulls from below, which only the two
     * listed items pass.
     */
    public boolean m_7157_(int pIndex, ItemStack pStack, Direction pDirection) {
        if (pDirection == Direction.DOWN && pIndex == SLOT_FUEL) {
            return pStack.m_150930_(Items.f_42447_) || pStack.m_150930_(Items.f_42446_);
        } else {
            return true;
        }
    }

    public int m_6643_() {
        return this.items.size();
    }

    public boolean m_7983_() {
        for(ItemStack itemstack : this.items) {
            if (!itemstack.m_41619_()) {
                return false;
            }
        }

        return true;
    }

    public ItemStack m_8020_(int pIndex) {
        return this.items.get(pIndex);
    }

    public ItemStack m_7407_(int pIndex, int pCount) {
        return ContainerHelper.m_18969_(this.items, pIndex, pCount);
    }

    public ItemStack m_8016_(int pIndex) {
        return ContainerHelper.m_18966_(this.items, pIndex);
    }

    /**
     * The stack is stored first and then capped at the container limit, so the cap acts on the
     * stored stack itself.
     */
    public void m_6836_(int pIndex, ItemStack pStack) {
        ItemStack itemstack = this.items.get(pIndex);
        // sameStack is true when the same item and tag are put back. Only a real change of an input
        // or spice slot resets progress and re-reads the cook time.
        boolean sameStack = !pStack.m_41619_() && ItemStack.m_150942_(pStack, itemstack);
        this.items.set(pIndex, pStack);
        if (pStack.m_41613_() > this.m_6893_()) {
            pStack.m_41764_(this.m_6893_());
        }

        // getTotalCookTime calls into the level field, so this path needs the block entity placed
        // in a level; loading fills items directly and skips it.
        if ((pIndex == SLOT_INPUT || pIndex == SLOT_MAINSP || pIndex == SLOT_EXTRASP) && !sameStack) {
            this.cookingTotalTime = getTotalCookTime(this.f_58857_, this.recipeType, this);
            this.cookingProgress = 0;
            this.m_6596_();
        }

    }

    public boolean m_6542_(Player pPlayer) {
        // Usable only while this object is still the block entity at its position and the player's
        // squared distance to the block centre is at most 64, which is within 8 blocks.
        if (this.f_58857_.m_7702_(this.f_58858_) != this) {
            return false;
        } else {
            return !(pPlayer.m_20275_((double)this.f_58858_.m_123341_() + 0.5D, (double)this.f_58858_.m_123342_() + 0.5D, (double)this.f_58858_.m_123343_() + 0.5D) > 64.0D);
        }
    }

    /**
     * The result slot accepts nothing and ingredient slots accept anything. Fuel must have a
     * positive burn time for this recipe type, or be the listed item while the fuel slot does not
     * already hold that item.
     */
    public boolean m_7013_(int pIndex, ItemStack pStack) {
        if (pIndex == SLOT_RESULT) {
            return false;
        } else if (pIndex != SLOT_FUEL) {
            return true;
        } else {
            ItemStack itemstack1 = this.items.get(SLOT_FUEL);
            return ForgeHooks.getBurnTime(pStack, this.recipeType) > 0 || pStack.m_150930_(Items.f_42446_) && !itemstack1.m_150930_(Items.f_42446_);
        }
    }

    public void m_6211_() {
        this.items.clear();
    }

    /**
     * Adds one to this recipe id's count; each unit later spawns one experience drop.
     */
    public void m_6029_(@Nullable Recipe<?> recipe) {
        if (recipe != null) {
            ResourceLocation resourcelocation = recipe.m_6423_();
            this.recipesUsed.addTo(resourcelocation, 1);
        }
    }

    @Nullable
    public Recipe<?> m_7928_() {
        return null;
    }

    public void m_58395_(Player pPlayer, List<ItemStack> pItems) {
    }

    /**
     * Hands the player every recorded recipe and spawns experience at the player's position, then
     * clears the counts so they are not paid out twice.
     */
    public void awardUsedRecipesAndPopExperience(ServerPlayer pPlayer) {
        List<Recipe<?>> list = this.getRecipesToAwardAndPopExperience(pPlayer.m_284548_(), pPlayer.m_20182_());
        pPlayer.m_7281_(list);
        this.recipesUsed.clear();
    }

    /**
     * Ids that no longer resolve to a recipe are skipped. Each one that resolves joins the list
     * once and calls createExp once per recorded craft, so a count of 3 means three drops. The
     * cast requires each recorded recipe to be a LatiaoOvenRecipe.
     */
    public List<Recipe<?>> getRecipesToAwardAndPopExperience(ServerLevel pLevel, Vec3 pPopVec) {
        List<Recipe<?>> list = Lists.newArrayList();

        for(Object2IntMap.Entry<ResourceLocation> entry : this.recipesUsed.object2IntEntrySet()) {
            this.f_58857_.m_7465_().m_44043_(entry.getKey()).ifPresent((recipe) -> {
                list.add(recipe);
                for (int i = 0; i < entry.getIntValue(); ++i) {
                    createExp(pLevel, pPopVec, ((LatiaoOvenRecipe)recipe).getExperience());
                }
            });
        }

        return list;
    }

    // Spawns the integer part of the experience plus one or two extra points, chosen at random.
    private static void createExp(ServerLevel pLevel, Vec3 pPopVec, float pExperience) {
        RandomSource rand = pLevel.m_213780_();
        float fraction = LTCMathHelper.fractionalPart(pExperience);
        int exp = (int) pExperience;
        // With pExperience 2.5, exp starts at 2 and ends at 3 when fraction plus a random float is at
        // most 0.8, otherwise at 4.
        if(fraction + rand.m_188501_() <= 0.8f){
            exp += 1;
        }
        else {
            exp += 2;
        }

        ExperienceOrb.m_147082_(pLevel, pPopVec, exp);
    }

    /**
     * Feeds every slot, result and fuel included, to the helper.
     */
    public void m_5809_(StackedContents pHelper) {
        for(ItemStack itemstack : this.items) {
            pHelper.m_36491_(itemstack);
        }

    }

    /**
     * Wrappers for the top, bottom and north faces, in that order; getCapability indexes them as
     * 0, 1 and 2.
     */
    LazyOptional<? extends IItemHandler>[] handlers =
            SidedInvWrapper.create(this, Direction.UP, Direction.DOWN, Direction.NORTH);

    @NotNull
    public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
        // Only item-handler requests for a specific face on a block entity that has not been
        // removed get a wrapper. East, south and west share the north wrapper, whose slots are
        // SLOTS_FOR_SIDES like theirs, and requests with a null face go to the superclass.
        if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER){
            if (facing == Direction.UP)
                return handlers[0].cast();
            else if (facing == Direction.DOWN)
                return handlers[1].cast();
            else
                return handlers[2].cast();
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public void invalidateCaps()  {
        super.invalidateCaps();
        // Invalidates each wrapper so holders of the old handlers see them as gone.
        for (LazyOptional<? extends IItemHandler> handler : handlers) {
            handler.invalidate();
        }
    }

    @Override
    public void reviveCaps() {
        super.reviveCaps();
        // Builds a fresh set of wrappers, because the ones invalidated earlier stay invalid.
        this.handlers = SidedInvWrapper.create(this, Direction.UP, Direction.DOWN, Direction.NORTH);
    }

    /**
     * Progress lost per tick while the oven cools with no fuel or no input.
     */
    public static final int BURN_COOL_SPEED = 2;
}

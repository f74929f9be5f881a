/*
 * Drives the latiao oven screen. It lays out three recipe input slots, a fuel slot, a result slot
 * and the 36 player inventory slots, and registers a four-value ContainerData so the oven's
 * counters sync to the client. Shift-click routing in the quick-move method picks a target oven
 * slot through canSmelt, isMainSpice, isExtraSpice and isFuel. Each of those checks scans the
 * level's latiao oven recipes or tags. The result slot subclass tallies how many items were taken
 * and, on take, grants experience and fires the smelted event. The progress getters turn the
 * synced values into pixel lengths for the screen.
 */
package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

public class LatiaoOvenMenu extends RecipeBookMenu<Container> {
    /**
     * Five oven slots, indexed as in the layout comment below. When this is the oven block entity
     * itself, the result slot can award stored recipe experience.
     */
    private final Container container;
    /**
     * The getters below read it as: 0 remaining lit ticks, 1 lit duration of the current fuel, 2
     * cook progress, 3 total cook time.
     */
    private final ContainerData data;
    /**
     * Taken from the player, and used for every recipe-manager lookup and recipe match in this
     * menu.
     */
    protected final Level level;

    // Vanilla AbstractFurnaceMenu-like slot indices layout:
    // 0: ingredient
    // 1: mainsp
    // 2: extrasp
    // 3: fuel
    // 4: result
    // 5..31: player inventory (27 slots)
    // 32..40: player hotbar (9 slots)

    private static final int FUEL_SLOT = 3;
    private static final int RESULT_SLOT = 4;
    /**
     * The START/END pairs are inclusive, so move calls pass END + 1 as the exclusive upper bound
     * of the target range.
     */
    private static final int BACKPACK_SLOT_START = 5;
    private static final int BACKPACK_SLOT_END = 31;
    private static final int USE_ROW_SLOT_START = 32;
    private static final int USE_ROW_SLOT_END = 40;

    /**
     * Sizes used by the short constructor. They must agree with the slot indices and data indices
     * used throughout the menu.
     */
    public static final int SLOT_COUNT = 5;
    public static final int DATA_COUNT = 4;

    public LatiaoOvenMenu(int id, Inventory inventory) {
        // Blank container and data for the side that has no block entity. Server sync fills them
        // later.
        this(id, inventory, new SimpleContainer(SLOT_COUNT), new SimpleContainerData(DATA_COUNT));
    }

    public LatiaoOvenMenu(int id, Inventory inventory, Container container, ContainerData data) {
        super(LTCContainers.LATIAO_OVEN_MENU.get(), id);
        this.container = container;
        this.data = data;
        this.level = inventory.f_35978_.m_9236_();

        // 3 inputs
        m_38897_(new Slot(this.container, 0, 21, 19));
        m_38897_(new Slot(this.container, 1, 39, 19));
        m_38897_(new Slot(this.container, 2, 57, 19));
        // fuel
        m_38897_(new LatiaoOvenFuelSlot(this, this.container, 3, 39, 55));
        // result
        m_38897_(new LatiaoOvenResultSlot(inventory.f_35978_, this.container, 4, 116, 35));

        // Player inventory
        for(int row = 0; row < 3; ++row) {
            for(int column = 0; column < 9; ++column) {
                m_38897_(new Slot(inventory, column + row * 9 + 9, 8 + column * 18, 92 + row * 18));
            }
        }

        // Hotbar
        for(int hotbarSlot = 0; hotbarSlot < 9; ++hotbarSlot) {
            m_38897_(new Slot(inventory, hotbarSlot, 8 + hotbarSlot * 18, 150));
        }

        m_38884_(this.data);
    }

    /**
     * Shift-click handler. It moves the clicked stack and returns a copy of what it held, or empty
     * to stop the caller's repeated moves. Items from player slots are tried against the oven
     * slots in this order: ingredient, main spice, extra spice, fuel. An item that passes canSmelt
     * never reaches the later branches, even if slot 0 is full.
     */
    public ItemStack m_7648_(Player player, int slotIndex) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);
        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();
            result = stackInSlot.m_41777_();

            if (slotIndex == RESULT_SLOT) {
                // The result is moved into the player slots with the reverse flag set, so the
                // hotbar end is filled first.
                if (!this.m_38903_(stackInSlot, BACKPACK_SLOT_START, USE_ROW_SLOT_END + 1, true)) {
                    return ItemStack.f_41583_;
                }

                // Reports the moved amount (the copy's count minus what is left) to the slot. For
                // the result slot, that amount adds to removeCount and triggers experience.
                slot.m_40234_(stackInSlot, result);
            } else if (slotIndex < BACKPACK_SLOT_START) {
                if (!this.m_38903_(stackInSlot, BACKPACK_SLOT_START, USE_ROW_SLOT_END + 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.canSmelt(stackInSlot)) {
                if (!this.m_38903_(stackInSlot, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.isMainSpice(stackInSlot) && !this.f_38839_.get(1).m_6657_()) {
                if (!this.m_38903_(stackInSlot, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.isExtraSpice(stackInSlot) && !this.f_38839_.get(2).m_6657_()) {
                if (!this.m_38903_(stackInSlot, 2, 3, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.isFuel(stackInSlot)) {
                if (!this.m_38903_(stackInSlot, FUEL_SLOT, RESULT_SLOT, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (slotIndex >= BACKPACK_SLOT_START && slotIndex <= BACKPACK_SLOT_END) {
                if (!this.m_38903_(stackInSlot, USE_ROW_SLOT_START, USE_ROW_SLOT_END + 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (slotIndex >= USE_ROW_SLOT_START && slotIndex <= USE_ROW_SLOT_END && !this.m_38903_(stackInSlot, BACKPACK_SLOT_START, USE_ROW_SLOT_START, false)) {
                return ItemStack.f_41583_;
            }

            if (stackInSlot.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // Equal counts mean nothing moved. Returning empty ends the caller's retry loop.
            if (stackInSlot.m_41613_() == result.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stackInSlot);
        }

        return result;
    }

    /**
     * Anything tagged as latiao counts at once. Otherwise any recipe whose ingredient accepts the
     * stack counts. Each call scans every oven recipe.
     */
    protected boolean canSmelt(ItemStack stack) {
        if (stack.m_204117_(LTCTags.ALL_LATIAO)) {
            return true;
        } else {
            List<LatiaoOvenRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
            for (LatiaoOvenRecipe r : recipes) {
                if (r.ingredient != null && r.ingredient.test(stack)) return true;
            }
            return false;
        }
    }

    /**
     * Pepper-powder tag first, then every recipe's main spice. Recipes with a null main spice are
     * skipped.
     */
    protected boolean isMainSpice(ItemStack stack) {
        if (stack.m_204117_(LTCTags.PEPPER_POWDERS)) {
            return true;
        } else {
            List<LatiaoOvenRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
            for (LatiaoOvenRecipe r : recipes) {
                if (r.mainsp != null && r.mainsp.test(stack)) return true;
            }
            return false;
        }
    }

    /**
     * Has no tag shortcut, so only recipes that declare an extra spice can accept a stack here.
     */
    protected boolean isExtraSpice(ItemStack stack) {
        List<LatiaoOvenRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
        for (LatiaoOvenRecipe r : recipes) {
            if (r.extrasp != null && r.extrasp.test(stack)) return true;
        }
        return false;
    }

    public boolean isFuel(ItemStack itemStack) {
        // Burn time is asked for the oven's own recipe type, so fuel values registered for that
        // type apply.
        return ForgeHooks.getBurnTime(itemStack, LTCRecipes.LATIAO_OVEN_TYPE.get()) > 0; // custom recipe type
    }

    public boolean m_6875_(Player player) {
        return this.container.m_6542_(player);
    }

    public void m_5816_(StackedContents contents) {
        // Recipe-book ingredient counting works only when the container supports it. Otherwise the
        // contents stay untouched.
        Container c = this.container;
        if (c instanceof StackedContentsCompatible) {
            ((StackedContentsCompatible)c).m_5809_(contents);
        }
    }

    /**
     * Clears the three inputs and the result but leaves fuel slot 3 alone, which matches the fuel
     * exclusion below.
     */
    public void m_6650_() {
        this.m_38853_(0).m_5852_(ItemStack.f_41583_);
        this.m_38853_(1).m_5852_(ItemStack.f_41583_);
        this.m_38853_(2).m_5852_(ItemStack.f_41583_);
        this.m_38853_(4).m_5852_(ItemStack.f_41583_);
    }

    /**
     * Cook arrow length from 0 to 24 pixels. For example, 75 of 150 ticks gives 12. It returns 0
     * when either value is 0, which also avoids dividing by zero.
     */
    public int getBurnProgress() {
        int burnTime = data.m_6413_(2);
        int totalBurnTime = data.m_6413_(3);
        return totalBurnTime != 0 && burnTime != 0 ? (burnTime * 24) / totalBurnTime : 0;
    }

    /**
     * Flame height from 0 to 13. A 0 duration falls back to 200. For example, 100 remaining of 200
     * gives 6, because integer division drops the .5.
     */
    public int getLitProgress() {
        int litDuration = data.m_6413_(1);
        if (litDuration == 0) litDuration = 200;
        return (data.m_6413_(0) * 13) / litDuration;
    }

    public boolean isLit() {
        return data.m_6413_(0) > 0;
    }

    /**
     * Matching reads container slots 0 to 2 directly, so it sees the menu's current inputs.
     */
    public boolean m_6032_(Recipe<? super Container> recipe) {
        return recipe.m_5818_(this.container, this.level);
    }

    public int m_6636_() {
        // Recipe-book layout: the result sits at index 4, the same slot as RESULT_SLOT.
        return 4;
    }

    public int m_6635_() {
        return 1;
    }

    public int m_6656_() {
        return 1;
    }

    public int m_6653_() {
        // Counts the five oven slots, player inventory excluded.
        return 5;
    }

    public RecipeBookType m_5867_() {
        return LTCRecipes.LATIAO_OVEN;
    }

    public boolean m_142157_(int slotId) {
        // The recipe book returns every oven slot's items to the player except fuel.
        return slotId != FUEL_SLOT;
    }

    static class LatiaoOvenFuelSlot extends Slot {
        private final LatiaoOvenMenu menu;

        public LatiaoOvenFuelSlot(LatiaoOvenMenu menu, Container container, int slot, int x, int y) {
            super(container, slot, x, y);
            this.menu = menu;
        }

        /**
         * Placement is limited to items with a positive burn time for the oven recipe type.
         */
        public boolean m_5857_(ItemStack itemStack) {
            return this.menu.isFuel(itemStack);
        }

        public int m_5866_(ItemStack itemStack) {
            return super.m_5866_(itemStack);
        }
    }

    /**
     * Output-only slot. removeCount gathers the amounts taken between awards, so experience and
     * crafted-item hooks see the full quantity.
     */
    static class LatiaoOvenResultSlot extends Slot {
        private final Player player;
        private int removeCount;

        public LatiaoOvenResultSlot(Player player, Container container, int slot, int x, int y) {
            super(container, slot, x, y);
            this.player = player;
        }

        public boolean m_5857_(ItemStack itemStack) {
            return false;
        }

        public ItemStack m_6201_(int count) {
            if (m_6657_()) {
                // Counts only what can really leave the slot. For example, asking for 64 from a
                // stack of 10 adds 10.
                this.removeCount += Math.min(count, m_7993_().m_41613_());
            }

            return super.m_6201_(count);
        }

        public void m_142406_(Player player, ItemStack itemStack) {
            // Awards before the base take handling runs.
            this.m_5845_(itemStack);
            super.m_142406_(player, itemStack);
        }

        protected void m_7169_(ItemStack itemStack, int count) {
            this.removeCount += count;
            this.m_5845_(itemStack);
        }

        /**
         * Runs the crafted hook with the accumulated count. Experience comes from the block entity
         * only on the server and only when the container is that block entity. The counter is
         * reset before the event so the next take starts from zero.
         */
        protected void m_5845_(ItemStack itemStack) {
            itemStack.m_41678_(this.player.m_9236_(), this.player, this.removeCount);

            if (this.player instanceof ServerPlayer && this.f_40218_ instanceof LatiaoOvenBlockEntity) {
                LatiaoOvenBlockEntity be = (LatiaoOvenBlockEntity)this.f_40218_;
                be.awardUsedRecipesAndPopExperience((ServerPlayer)this.player);
            }

            this.removeCount = 0;
            ForgeEventFactory.firePlayerSmeltedEvent(player, itemStack);
        }
    }
}

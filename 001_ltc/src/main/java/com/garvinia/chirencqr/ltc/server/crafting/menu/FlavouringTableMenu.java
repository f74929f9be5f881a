/*
 * Runs a flavouring table screen laid out as result slot 0, a 2 by 2 grid in slots 1 to 4, the
 * main inventory in 5 to 31 and the hotbar in 32 to 40. The grid is owned by this menu, so each
 * edit calls the slot-change handler, which looks up a flavouring recipe through the level access
 * and writes the assembled item, or empty, into the single result slot. Shift-clicks route stacks
 * between these ranges, and closing the menu returns the grid contents to the player through the
 * same access.
 */
package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.crafting.FlavouringCraftingRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.Optional;

import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public class FlavouringTableMenu extends RecipeBookMenu<CraftingContainer> {
    public static final int RESULT_SLOT = 0;
    private static final int CRAFT_SLOT_START = 1;
    private static final int CRAFT_SLOT_END = 5;
    private static final int INV_SLOT_START = 5;
    private static final int INV_SLOT_END = 32;
    private static final int USE_ROW_SLOT_START = 32;
    private static final int USE_ROW_SLOT_END = 41;
    /**
     * Created with this menu as owner, so every change to a grid slot notifies this menu's
     * slot-change handler.
     */
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    private final Player player;

    public FlavouringTableMenu(int menuId, Inventory inventory) {
        // Uses ContainerLevelAccess's shared static access instead of one tied to a block
        // position; every level-dependent step in this menu runs through that access.
        this(menuId, inventory, ContainerLevelAccess.f_39287_);
    }

    public FlavouringTableMenu(int menuId, Inventory inventory, ContainerLevelAccess access) {
        super(LTCContainers.FLAVOURING_TABLE_MENU.get(), menuId);
        this.access = access;
        this.player = inventory.f_35978_;
        this.m_38897_(new FlavouringTableResultSlot(inventory.f_35978_, this.craftSlots, this.resultSlots, 0, 128, 63));

        int i;
        int j;
        for(i = 0; i < 2; ++i) {
            for(j = 0; j < 2; ++j) {
                // Grid index j + i * 2 gives 0 and 1 on the top row and 2 and 3 below, 18 pixels
                // apart, so these become menu slots 1 to 4 in reading order.
                this.m_38897_(new Slot(this.craftSlots, j + i * 2, 36 + j * 18, 54 + i * 18));
            }
        }

        for(i = 0; i < 3; ++i) {
            for(j = 0; j < 9; ++j) {
                // Inventory indices 9 to 35 become menu slots 5 to 31; for example row 1, column 0
                // maps to inventory index 18.
                this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 102 + i * 18));
            }
        }

        for(i = 0; i < 9; ++i) {
            // Hotbar indices 0 to 8 become menu slots 32 to 40, a separate row below the main
            // inventory.
            this.m_38897_(new Slot(inventory, i, 8 + i * 18, 160));
        }

    }

    /**
     * Server side only: finds a flavouring recipe for the grid, keeps its assembled item only if
     * the result container accepts the recipe for this player and the item is enabled in the
     * level, and otherwise falls back to empty.
     */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu menu, Level level, Player player, CraftingContainer container, ResultContainer resultContainer) {
        if (!level.f_46443_) {
            ServerPlayer serverPlayer = (ServerPlayer)player;
            ItemStack itemStack = ItemStack.f_41583_;
            Optional<FlavouringCraftingRecipe> optional = level.m_7654_().m_129894_().m_44015_(LTCRecipes.FLAVOURING_TYPE.get(), container, level);
            if (optional.isPresent()) {
                FlavouringCraftingRecipe craftingRecipe = optional.get();
                if (resultContainer.m_40135_(level, serverPlayer, craftingRecipe)) {
                    ItemStack itemStack1 = craftingRecipe.assemble(container, level.m_9598_());
                    if (itemStack1.m_246617_(level.m_246046_())) {
                        itemStack = itemStack1;
                    }
                }
            }

            // Sets slot 0, records it as the value already sent, then sends the packet directly so
            // the client shows this result.
            resultContainer.m_6836_(0, itemStack);
            menu.m_150404_(0, itemStack);
            serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(menu.f_38840_, menu.m_182425_(), 0, itemStack));
        }

    }

    public void m_5816_(StackedContents stackedContents) {
        this.craftSlots.m_5809_(stackedContents);
    }

    /**
     * Empties both the grid and the result.
     */
    public void m_6650_() {
        this.craftSlots.m_6211_();
        this.resultSlots.m_6211_();
    }

    public boolean m_6032_(Recipe<? super CraftingContainer> recipe) {
        return recipe.m_5818_(this.craftSlots, this.player.m_9236_());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // When the menu closes, the grid items go back to the player; the result slot is not
        // cleared here.
        this.access.m_39292_((level, blockPos) -> {
            this.m_150411_(player, this.craftSlots);
        });
    }

    /**
     * Returns a copy of the stack as it was before moving, or empty when nothing could move.
     */
    public ItemStack m_7648_(Player player, int index) {
        ItemStack empty = ItemStack.f_41583_;
        Slot slot = f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            empty = stack.m_41777_();
            // Result slot: the item's crafted hook runs first, then the stack is moved into slots
            // 5 to 40 searching from the end, so the hotbar fills before the main inventory.
            if (index == 0) {
                this.access.m_39292_((level, blockPos) -> {
                    stack.m_41720_().m_7836_(stack, level, player);
                });
                if (!this.m_38903_(stack, 5, 41, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(stack, empty);
            } else if (index >= 5 && index < 41) {
                // Inventory stacks try the grid (slots 1 to 4) first; if it cannot take them, main
                // inventory goes to the hotbar and hotbar to main inventory.
                if (!this.m_38903_(stack, 1, 5, false)) {
                    if (index < 32) {
                        if (!this.m_38903_(stack, 32, 41, false)) {
                            return ItemStack.f_41583_;
                        }
                    } else if (!this.m_38903_(stack, 5, 32, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            } else if (!this.m_38903_(stack, 5, 41, false)) {
                return ItemStack.f_41583_;
            }

            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so empty is returned instead of the copy.
            if (stack.m_41613_() == empty.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
            // Whatever remains of a taken result stack is dropped by the player.
            if (index == 0) {
                player.m_36176_(stack, false);
            }
        }

        return empty;
    }

    public boolean m_5882_(ItemStack itemStack, Slot slot) {
        // Excludes the result slot from double-click gathering.
        return slot.f_40218_ != this.resultSlots && super.m_5882_(itemStack, slot);
    }

    public int m_6636_() {
        return 0;
    }

    public int m_6635_() {
        return this.craftSlots.m_39347_();
    }

    public int m_6656_() {
        return this.craftSlots.m_39346_();
    }

    @Override
    public int m_6653_() {
        // One result slot plus four grid slots.
        return 5;
    }

    public RecipeBookType m_5867_() {
        return RecipeBookType.CRAFTING;
    }

    public boolean m_142157_(int slot) {
        // Every slot except the result slot, index 0, may be moved to the inventory.
        return slot != this.m_6636_();
    }

    /**
     * Recomputes slot 0 on each grid change; with no matching recipe the result is cleared, so
     * stale output never remains.
     */
    public void m_6199_(Container container) {
        this.access.m_39292_((world, pos) -> {
            Optional<FlavouringCraftingRecipe> optional = world.m_7465_().m_44015_(LTCRecipes.FLAVOURING_TYPE.get(), this.craftSlots, world);
            if (optional.isPresent()) {
                FlavouringCraftingRecipe flavouringRecipe = optional.get();
                ItemStack result = flavouringRecipe.assemble(this.craftSlots, world.m_9598_());
                this.resultSlots.m_6836_(0, result);
            } else {
                this.resultSlots.m_6836_(0, ItemStack.f_41583_);
            }
        });
    }


    public boolean m_6875_(Player player) {
        // Valid only while the access still points at a flavouring table block the player is near
        // enough to use.
        return m_38889_(this.access, player, LTCBlocks.FLAVOURING_TABLE.get());
    }
}

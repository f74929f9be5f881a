package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.crafting.FlavouringRecipe;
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

/**
 * Menu for a 2x2 flavouring grid and one result slot, followed by the player's 27 main inventory
 * slots and 9 hotbar slots.
 */
public class FlavouringTableMenu extends RecipeBookMenu<CraftingContainer> {
    public static final int RESULT_SLOT = 0;
    /**
     * Slot index ranges are half-open: result 0, grid 1-4, main inventory 5-31, hotbar 32-40. The
     * order of the add calls in the constructor must match these values, or shift-click routing
     * lands in the wrong slots.
     */
    private static final int CRAFT_SLOT_START = RESULT_SLOT + 1, CRAFT_SLOT_END = CRAFT_SLOT_START + 4,
    INV_SLOT_START = CRAFT_SLOT_END, INV_SLOT_END = INV_SLOT_START + 27, USE_ROW_SLOT_START = INV_SLOT_END, USE_ROW_SLOT_END = USE_ROW_SLOT_START + 9;

    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();

    private final ContainerLevelAccess access;
    private final Player player;

    public FlavouringTableMenu(int pContainerId, Inventory pInventory) {
        this(pContainerId, pInventory, ContainerLevelAccess.f_39287_);
    }

    public FlavouringTableMenu(int pContainerId, Inventory pInventory, ContainerLevelAccess pAccess) {
        super(LTCContainers.FLAVOURING_TABLE_MENU.get(), pContainerId);
        this.access = pAccess;
        this.player = pInventory.f_35978_;

        // Added first so that it gets menu index 0, which is RESULT_SLOT.
        this.m_38897_(new FlavouringTableResultSlot(pInventory.f_35978_, this.craftSlots, this.resultSlots, RESULT_SLOT, 128, 63));

        for(int i = 0; i < 2; ++i) {
            for(int j = 0; j < 2; ++j) {
                // The grid fills row by row. Container slot j + i*2 puts row 1, column 0 at slot
                // 2, and screen positions step by 18 pixels.
                this.m_38897_(new Slot(this.craftSlots, j + i * 2, 36 + j * 18, 54 + i * 18));
            }
        }

        for(int k = 0; k < 3; ++k) {
            for(int i1 = 0; i1 < 9; ++i1) {
                // The offset of 9 maps the three rows to player inventory slots 9-35. Slots 0-8
                // are added by the hotbar loop below, which keeps menu indices 5-31 for the main
                // inventory.
                this.m_38897_(new Slot(pInventory, i1 + k * 9 + 9, 8 + i1 * 18, 102 + k * 18));
            }
        }

        for(int l = 0; l < 9; ++l) {
            this.m_38897_(new Slot(pInventory, l, 8 + l * 18, 160));
        }

    }

    /**
     * Server side only. Looks up a flavouring recipe for the grid and puts its assembled result,
     * or an empty stack, into the result container. It then mirrors that stack into menu slot 0
     * and sends it to the client. The result stays empty unless m_40135_ accepts the recipe for
     * this player and the stack passes the m_246617_ check.
     */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu pMenu, Level pLevel, Player pPlayer, CraftingContainer pContainer, ResultContainer pResult) {
        if (!pLevel.f_46443_) {
            // The cast relies on a non-client level only being reached with a ServerPlayer.
            ServerPlayer serverplayer = (ServerPlayer)pPlayer;
            ItemStack itemstack = ItemStack.f_41583_;
            Optional<FlavouringRecipe> optional = pLevel.m_7654_().m_129894_().m_44015_(LTCRecipes.FLAVOURING_TYPE.get(), pContainer, pLevel);
            if (optional.isPresent()) {
                FlavouringRecipe craftingrecipe = optional.get();
                if (pResult.m_40135_(pLevel, serverplayer, craftingrecipe)) {
                    ItemStack itemstack1 = craftingrecipe.assemble(pContainer, pLevel.m_9598_());
                    if (itemstack1.m_246617_(pLevel.m_246046_())) {
                        itemstack = itemstack1;
                    }
                }
            }

            pResult.m_6836_(RESULT_SLOT, itemstack);
            // Menu slot 0 and packet slot 0 both equal RESULT_SLOT.
            pMenu.m_150404_(0, itemstack);
            serverplayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(pMenu.f_38840_, pMenu.m_182425_(), 0, itemstack));
        }
    }

    /**
     * Callback for when the crafting matrix is changed.
     */
    public void m_6199_(Container pInventory) {
            // Runs only if access invokes the callback. The result is recomputed on every grid
            // change and cleared when no recipe matches. Unlike slotChangedCraftingGrid, no packet
            // is sent and m_40135_ is not consulted.
            this.access.m_39292_((level, pos) -> {
                Optional<FlavouringRecipe> flavour = level.m_7465_().m_44015_(LTCRecipes.FLAVOURING_TYPE.get(), this.craftSlots, level);
                if(flavour.isPresent()) {
                    ItemStack itemstack1 = flavour.get().assemble(this.craftSlots, level.m_9598_());
                    this.resultSlots.m_6836_(0, itemstack1);
                } else {
                    this.resultSlots.m_6836_(0, ItemStack.f_41583_);
                }
            });
    }

    /**
     * Fills the raw recipe inputs and outputs into the player's recipe item helper, for calculating recipe completions
     *
     * @param pHelper The player's recipe item helper to fill
     */
    public void m_5816_(StackedContents pHelper) {
        this.craftSlots.m_5809_(pHelper);
    }

    public void m_6650_() {
        this.craftSlots.m_6211_();
        this.resultSlots.m_6211_();
    }

    public boolean m_6032_(Recipe<? super CraftingContainer> pRecipe) {
        return pRecipe.m_5818_(this.craftSlots, this.player.m_9236_());
    }

    /**
     * Called when the container is closed.
     *
     * @param pPlayer The player who is closing the container
     */
    @Override
    public void m_6877_(Player pPlayer) {
        super.m_6877_(pPlayer);
        // super runs first. The grid items are then passed to m_150411_ for the closing player,
        // but only when access invokes the callback.
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(pPlayer, this.craftSlots);
        });
    }

    /**
     * Determines whether the given player can interact with this container. This compares the player's distance to this
     * container's position, returning true if it is within a specified distance for that to be able to interact with
     * it.
     *
     * @param pPlayer The player attempting to modify this container
     */
    public boolean m_6875_(Player pPlayer) {
        // Validity is tied to the flavouring table block at the access position.
        return m_38889_(this.access, pPlayer, LTCBlocks.FLAVOURING_TABLE.get());
    }

    /**
     * Called when a stack is shift-clicked in this container. This handles implementing the shift clicking interaction.
     * Returns an empty stack if the player couldn't move all of the items.
     *
     * @param pPlayer The player performing the shift-clicking
     * @param pIndex The index of the slot being shift-clicked
     */
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        // Returns a copy of the stack as it was before the move. An empty return tells the caller
        // to stop repeating the shift-click.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(pIndex);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            if (pIndex == RESULT_SLOT) {
                // For the result slot, the item's m_7836_ hook runs before the move. The move
                // spans inventory and hotbar with the last argument true, unlike every other move
                // here.
                this.access.m_39292_((level, pos) -> {
                    itemstack1.m_41720_().m_7836_(itemstack1, level, pPlayer);
                });
                if (!this.m_38903_(itemstack1, INV_SLOT_START, USE_ROW_SLOT_END, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(itemstack1, itemstack);
            } else if (pIndex >= INV_SLOT_START && pIndex < USE_ROW_SLOT_END) {
                if (!this.m_38903_(itemstack1, CRAFT_SLOT_START, CRAFT_SLOT_END, false)) {
                    if (pIndex < INV_SLOT_END) {
                        if (!this.m_38903_(itemstack1, USE_ROW_SLOT_START, USE_ROW_SLOT_END, false)) {
                            return ItemStack.f_41583_;
                        }
                    } else if (!this.m_38903_(itemstack1, INV_SLOT_START, INV_SLOT_END, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            } else if (!this.m_38903_(itemstack1, INV_SLOT_START, USE_ROW_SLOT_END, false)) {
                return ItemStack.f_41583_;
            }

            if (itemstack1.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so returning empty prevents an endless
            // shift-click loop.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(pPlayer, itemstack1);
            if (pIndex == RESULT_SLOT) {
                // Only items taken from the result slot are passed to m_36176_.
                pPlayer.m_36176_(itemstack1, false);
            }
        }

        return itemstack;
    }

    /**
     * Returns whether the given ItemStack can be merged into the given slot
     *
     * @param pStack The stack to merge
     * @param pSlot The slot to merge the stack into
     */
    @Override
    public boolean m_5882_(ItemStack pStack, Slot pSlot) {
        // Nothing is ever merged into the result container, so the output slot only receives items
        // the recipe assembles.
        return pSlot.f_40218_ != this.resultSlots && super.m_5882_(pStack, pSlot);
    }

    /**
     * Returns the slot index of the output crafting slot
     */
    public int m_6636_() {
        return RESULT_SLOT;
    }

    /**
     * Returns the width of the crafting input grid, in slots
     */
    public int m_6635_() {
        return this.craftSlots.m_39347_();
    }

    /**
     * Returns the height of the crafting input grid, in slots
     */
    public int m_6656_() {
        return this.craftSlots.m_39346_();
    }

    @Override
    public int m_6653_() {
        return CRAFT_SLOT_END;
    }

    public RecipeBookType m_5867_() {
        return RecipeBookType.CRAFTING;
    }

    public boolean m_142157_(int pSlotIndex) {
        // Every slot except the result slot.
        return pSlotIndex != this.m_6636_();
    }
}

/*
 * Drives the flavouring table screen. The constructor registers slots in this order: the result
 * slot at index 0, a 2-by-2 input grid at 1–4, the 27 backpack slots at 5–31 and the 9 hotbar
 * slots at 32–40. The grid is built with this menu, so its changes reach m_6199_. That method asks
 * the level's recipe manager for a CustomFlavouringRecipe first and a FlavouringRecipe second, and
 * writes the assembled stack into resultSlots. m_7648_ moves a clicked stack between these index
 * ranges, and the recipe-book overrides report the same layout.
 */
package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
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

public class FlavouringTableMenu extends RecipeBookMenu<CraftingContainer> {
    /**
     * The ranges below are half-open, since each END equals the next range's START, and the
     * literals used in m_7648_ (1, 5, 32, 41) match them.
     */
    public static final int RESULT_SLOT = 0;
    private static final int CRAFT_SLOT_START = 1;
    private static final int CRAFT_SLOT_END = 5;
    private static final int INV_SLOT_START = 5;
    private static final int INV_SLOT_END = 32;
    private static final int USE_ROW_SLOT_START = 32;
    private static final int USE_ROW_SLOT_END = 41;
    /**
     * The grid is given this menu so it can call back into it when its contents change, which is
     * how m_6199_ recomputes the result. Grid indices run 0–3.
     */
    private final CraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final ContainerLevelAccess access;
    /**
     * Kept so m_6032_ can test recipes against the player's level.
     */
    private final Player player;

    public FlavouringTableMenu(int pContainerId, Inventory pPlayerInventory) {
        this(pContainerId, pPlayerInventory, ContainerLevelAccess.f_39287_);
    }

    public FlavouringTableMenu(int pContainerId, Inventory pPlayerInventory, ContainerLevelAccess pAccess) {
        super(LTCContainers.FLAVOURING_TABLE_MENU.get(), pContainerId);
        this.access = pAccess;
        this.player = pPlayerInventory.f_35978_;
        // The result slot must be registered first so it lands at index 0, the value of
        // RESULT_SLOT, which every slot-0 reference in this class relies on.
        this.m_38897_(new FlavouringTableResultSlot(pPlayerInventory.f_35978_, this.craftSlots, this.resultSlots, 0, 128, 63));

        int k;
        int l;

        for(k = 0; k < 2; ++k) {
            for(l = 0; l < 2; ++l) {
                // Grid index l + k*2 fills row by row. For example k=1, l=0 gives grid index 2 at
                // x 36, y 72, which becomes menu slot 3.
                this.m_38897_(new Slot(this.craftSlots, l + k * 2, 36 + l * 18, 54 + k * 18));
            }
        }

        for(k = 0; k < 3; ++k) {
            for(l = 0; l < 9; ++l) {
                // Player inventory indices 9–35 become menu slots 5–31. For example k=2, l=8 maps
                // inventory index 35 to menu slot 31 at x 152, y 138.
                this.m_38897_(new Slot(pPlayerInventory, l + k * 9 + 9, 8 + l * 18, 102 + k * 18));
            }
        }

        for(k = 0; k < 9; ++k) {
            // Inventory indices 0–8 become menu slots 32–40 on one row at y 160.
            this.m_38897_(new Slot(pPlayerInventory, k, 8 + k * 18, 160));
        }
    }

    /**
     * Recomputes the result for pContainer and pushes it straight to the client. It does nothing
     * while pLevel.f_46443_ is set; otherwise it casts pPlayer to ServerPlayer, which would throw
     * for any other player type. Only FlavouringRecipe is looked up here, not
     * CustomFlavouringRecipe.
     */
    protected static void slotChangedCraftingGrid(AbstractContainerMenu pMenu, Level pLevel, Player pPlayer, CraftingContainer pContainer, ResultContainer pResult) {
        if (!pLevel.f_46443_) {
            ServerPlayer serverplayer = (ServerPlayer)pPlayer;
            ItemStack itemstack = ItemStack.f_41583_;
            Optional<FlavouringRecipe> optional = pLevel.m_7654_().m_129894_().m_44015_(LTCRecipes.FLAVOURING_TYPE.get(), pContainer, pLevel);
            if (optional.isPresent()) {
                FlavouringRecipe craftingrecipe = optional.get();
                // The stack stays ItemStack.f_41583_ unless a recipe matches, pResult.m_40135_
                // accepts it for this player, and the assembled item passes m_246617_ against the
                // level's m_246046_ value.
                if (pResult.m_40135_(pLevel, serverplayer, craftingrecipe)) {
                    ItemStack itemstack1 = craftingrecipe.assemble(pContainer, pLevel.m_9598_());
                    if (itemstack1.m_246617_(pLevel.m_246046_())) {
                        itemstack = itemstack1;
                    }
                }
            }

            // The same stack is written to the result container, to the menu's slot 0 and into a
            // packet carrying the menu's f_38840_ id and m_182425_ value. All three use index 0
            // because the result slot is registered first.
            pResult.m_6836_(0, itemstack);
            pMenu.m_150404_(0, itemstack);
            serverplayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(pMenu.f_38840_, pMenu.m_182425_(), 0, itemstack));
        }

    }

    @Override
    public void m_5816_(StackedContents pContents) {
        // Only the grid feeds pContents; the result slot is not counted.
        this.craftSlots.m_5809_(pContents);
    }

    @Override
    public void m_6650_() {
        this.craftSlots.m_6211_();
        this.resultSlots.m_6211_();
    }

    @Override
    public boolean m_6032_(Recipe<? super CraftingContainer> pRecipe) {
        return pRecipe.m_5818_(this.craftSlots, this.player.m_9236_());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // m_150411_ receives the player and the grid only inside the access callback, and only
        // after the superclass has run.
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(player, this.craftSlots);
        });
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        // The method returns a copy of the original clicked stack, or ItemStack.f_41583_ when
        // nothing could move. The copy is taken before moving so the count comparison below can
        // detect whether anything moved.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = f_38839_.get(slotIndex);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            if (slotIndex == 0) {
                // For the result slot, the item's m_7836_ hook runs on the stack before it is
                // moved, and only inside the access callback.
                this.access.m_39292_((level, pos) -> {
                    itemstack1.m_41720_().m_7836_(itemstack1, level, player);
                });
                // Result output targets the whole player range 5–40, and it is the only move
                // passed true as its last argument. slot.m_40234_ then compares what is left with
                // the copy.
                if (!this.m_38903_(itemstack1, 5, 41, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(itemstack1, itemstack);
            } else if (slotIndex >= 5 && slotIndex < 41) {
                // Player stacks try grid slots 1–4 first. Only if that fails does a backpack stack
                // (5–31) go to the hotbar 32–40, or a hotbar stack go to the backpack 5–31. For
                // example, a stack at slot 10 with no room in the grid is sent to 32–40.
                if (!this.m_38903_(itemstack1, 1, 5, false)) {
                    if (slotIndex < 32) {
                        if (!this.m_38903_(itemstack1, 32, 41, false)) {
                            return ItemStack.f_41583_;
                        }
                    } else if (!this.m_38903_(itemstack1, 5, 32, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            } else if (!this.m_38903_(itemstack1, 5, 41, false)) {
                return ItemStack.f_41583_;
            }

            // An emptied source slot is set to ItemStack.f_41583_; otherwise m_6654_ is called on
            // it.
            if (itemstack1.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // Equal counts mean nothing moved, so ItemStack.f_41583_ is returned instead of the
            // copy.
            if (itemstack1.m_41613_() == itemstack.m_41613_()) {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, itemstack1);
            // For the result slot, whatever remains in itemstack1 after m_142406_ is handed to
            // player.m_36176_ with false.
            if (slotIndex == 0) {
                player.m_36176_(itemstack1, false);
            }
        }

        return itemstack;
    }

    @Override
    public boolean m_5882_(ItemStack pStack, Slot pSlot) {
        // Rejects any slot backed by resultSlots, and otherwise defers to the superclass.
        return pSlot.f_40218_ != this.resultSlots && super.m_5882_(pStack, pSlot);
    }

    @Override
    public int m_6636_() {
        return RESULT_SLOT;
    }

    @Override
    public int m_6635_() {
        // This and m_6656_ both read from the 2-by-2 grid, so each returns 2.
        return this.craftSlots.m_39347_();
    }

    @Override
    public int m_6656_() {
        return this.craftSlots.m_39346_();
    }

    @Override
    public int m_6653_() {
        // The value 5 counts the result slot plus the four grid slots, which are all the slots
        // ahead of the player inventory.
        return CRAFT_SLOT_END;
    }

    @Override
    public RecipeBookType m_5867_() {
        return RecipeBookType.CRAFTING;
    }

    @Override
    public boolean m_142157_(int pSlotIndex) {
        // Every slot except the result slot at index 0 yields true.
        return pSlotIndex != this.m_6636_();
    }

    @Override
    public void m_6199_(Container pInventory) {
        // Custom recipes take precedence, because a FlavouringRecipe is looked up only when no
        // CustomFlavouringRecipe matches the grid.
        this.access.m_39292_((world, pos) -> {
            // First check custom recipes
            ItemStack result = ItemStack.f_41583_;
            Optional<CustomFlavouringRecipe> customRecipe = world.m_7465_().m_44015_(
                    LTCRecipes.CUSTOM_FLAVOURING_TYPE.get(),
                    this.craftSlots,
                    world
            );
            
            if (customRecipe.isPresent()) {
                result = customRecipe.get().assemble(this.craftSlots, world.m_9598_());
            } else {
                // If no custom recipe, check standard recipes
                Optional<FlavouringRecipe> flavouringRecipe = world.m_7465_().m_44015_(
                        LTCRecipes.FLAVOURING_TYPE.get(),
                        this.craftSlots,
                        world
                );
                
                if (flavouringRecipe.isPresent()) {
                    result = flavouringRecipe.get().assemble(this.craftSlots, world.m_9598_());
                }
            }
            
            // The slot is written even when neither recipe matched, so an old result is replaced
            // by ItemStack.f_41583_.
            this.resultSlots.m_6836_(0, result);
        });
    }

    @Override
    public boolean m_6875_(Player player) {
        // Defers to m_38889_ with this menu's access and the flavouring table block.
        return m_38889_(this.access, player, LTCBlocks.FLAVOURING_TABLE.get());
    }
}

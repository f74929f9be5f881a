/*
 * Runs a latiao oven screen with input slots 0 to 2, fuel slot 3 and result slot 4, followed by
 * main inventory slots 5 to 31 and hotbar slots 32 to 40. The container and a four-value data
 * array come either from the oven or, on the two-argument path, as blank local copies; the data
 * slots are registered so their values stay in step with the server. The progress getters turn
 * those values into bar sizes for the screen, shift-clicks route items by whether a recipe or burn
 * time exists for them, and the result slot awards recipes and experience as items are taken.
 */
package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

public class LatiaoOvenMenu extends RecipeBookMenu<Container> {
   private final Container container;
   private final ContainerData data;
   protected final Level level;

   public static final int INV_SLOT_START = 5;
   private static final int INV_SLOT_END = 32;
   private static final int USE_ROW_SLOT_START = 32;
   private static final int USE_ROW_SLOT_END = 41;

   public static final int SLOT_COUNT = 5;
   public static final int DATA_COUNT = 4;

   public LatiaoOvenMenu(int pContainerId, Inventory pPlayerInventory) {
      // Blank local container and data of the expected sizes; their contents arrive later from the
      // server.
      this(pContainerId, pPlayerInventory, new SimpleContainer(SLOT_COUNT), new SimpleContainerData(DATA_COUNT));
   }

   public LatiaoOvenMenu(int pContainerId, Inventory pPlayerInventory, Container pContainer, ContainerData pData) {
      super(LTCContainers.LATIAO_OVEN_MENU.get(), pContainerId);

      this.container = pContainer;
      this.data = pData;

      this.level = pPlayerInventory.f_35978_.m_9236_();

      this.m_38897_(new Slot(container, 0, 21, 19));
      this.m_38897_(new Slot(container, 1, 39, 19));
      this.m_38897_(new Slot(container, 2, 57, 19));
      this.m_38897_(new LatiaoOvenFuelSlot(this, container, 3, 39, 55));
      // The result slot needs the player so it can award experience and fire the smelted event.
      this.m_38897_(new LatiaoOvenResultSlot(pPlayerInventory.f_35978_, container, 4, 116, 35));

      for (int i = 0; i < 3; ++i) {
         for (int j = 0; j < 9; ++j) {
            this.m_38897_(new Slot(pPlayerInventory, j + i * 9 + 9, 8 + j * 18, 92 + i * 18));
         }
      }

      for (int i = 0; i < 9; ++i) {
         this.m_38897_(new Slot(pPlayerInventory, i, 8 + i * 18, 150));
      }

      // Registers the four data values so the progress getters see synced numbers.
      this.m_38884_(this.data);
   }

   public ItemStack m_7648_(Player playerIn, int indexIn) {
      ItemStack itemstack = ItemStack.f_41583_;
      Slot slot = this.f_38839_.get(indexIn);

      if (slot.m_6657_()) {
         ItemStack itemstack1 = slot.m_7993_();
         itemstack = itemstack1.m_41777_();

         // Result slot: moves into slots 5 to 40 searching from the end, so the hotbar fills
         // first.
         if (indexIn == 4) {
            if (!this.m_38903_(itemstack1, INV_SLOT_START, USE_ROW_SLOT_END, true)) {
               return ItemStack.f_41583_;
            }

            slot.m_40234_(itemstack1, itemstack);
         } else if (indexIn != 3 && indexIn != 0 && indexIn != 1 && indexIn != 2) {
            // Inventory stacks with an oven recipe go to inputs 0 to 2; a stack that is both
            // smeltable and fuel only tries the inputs. Fuel goes to slot 3; anything else swaps
            // between main inventory and hotbar.
            if (this.canSmelt(itemstack1)) {
               if (!this.m_38903_(itemstack1, 0, 3, false)) {
                  return ItemStack.f_41583_;
               }
            } else if (this.isFuel(itemstack1)) {
               if (!this.m_38903_(itemstack1, 3, 4, false)) {
                  return ItemStack.f_41583_;
               }
            } else if (indexIn >= INV_SLOT_START && indexIn < INV_SLOT_END) {
                if (!this.m_38903_(itemstack1, USE_ROW_SLOT_START, USE_ROW_SLOT_END, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (indexIn >= USE_ROW_SLOT_START && indexIn < USE_ROW_SLOT_END && !this.m_38903_(itemstack1, INV_SLOT_START, INV_SLOT_END, false)) {
                return ItemStack.f_41583_;
            }
        } else if (!this.m_38903_(itemstack1, INV_SLOT_START, USE_ROW_SLOT_END, false)) {
            return ItemStack.f_41583_;
         }

         if (itemstack1.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
         } else {
            slot.m_6654_();
         }

         // An unchanged count means nothing moved; returning empty reports that.
         if (itemstack1.m_41613_() == itemstack.m_41613_()) {
            return ItemStack.f_41583_;
         }

         slot.m_142406_(playerIn, itemstack1);
      }

      return itemstack;
   }

    /**
     * Checks recipe existence against a one-item container holding only this stack.
     */
    protected boolean canSmelt(ItemStack itemStack) {
       return this.level.m_7465_().m_44015_(LTCRecipes.LATIAO_OVEN_TYPE.get(), new SimpleContainer(itemStack), this.level).isPresent();
    }

    public boolean isFuel(ItemStack itemStack) {
       // Fuel means a positive burn time for the oven recipe type.
       return ForgeHooks.getBurnTime(itemStack, LTCRecipes.LATIAO_OVEN_TYPE.get()) > 0;
    }

   public boolean m_6875_(Player pPlayer) {
      return this.container.m_6542_(pPlayer);
   }

   public void m_5816_(StackedContents pHelper) {
      // Only containers that can report their contents feed the recipe book's stock count.
      if (this.container instanceof StackedContentsCompatible) {
         ((StackedContentsCompatible)this.container).m_5809_(pHelper);
      }
   }

   public void m_6650_() {
      // Clears inputs and the result but leaves fuel slot 3, which the recipe book also never
      // moves out.
      this.m_38853_(0).m_5852_(ItemStack.f_41583_);
      this.m_38853_(1).m_5852_(ItemStack.f_41583_);
      this.m_38853_(2).m_5852_(ItemStack.f_41583_);
      this.m_38853_(4).m_5852_(ItemStack.f_41583_);
   }

    public int getBurnProgress() {
        int i = this.data.m_6413_(2);
        int j = this.data.m_6413_(3);
        // Scales data value 2 against value 3 onto 24 pixels: 100 of 200 gives 12; a zero in
        // either yields 0, avoiding division by zero.
        return j != 0 && i != 0 ? i * 24 / j : 0;
    }

    public int getLitProgress() {
        int i = this.data.m_6413_(1);
        // A zero total falls back to 200, so value 0 of 100 on that scale gives 100 * 13 / 200 = 6
        // pixels of 13.
        if (i == 0) {
            i = 200;
        }

        return this.data.m_6413_(0) * 13 / i;
    }

    public boolean isLit() {
        return this.data.m_6413_(0) > 0;
    }

   public boolean m_6032_(Recipe<? super Container> pRecipe) {
      return pRecipe.m_5818_((Container)this.container, this.level);
   }

   public int m_6636_() {
      // The recipe book treats slot 4 as the output and a 1 by 1 grid with five slots in all.
      return 4;
   }

   public int m_6635_() {
      return 1;
   }

    public int m_6656_() {
        return 1;
    }

   public int m_6653_() {
      return 5;
   }

   public RecipeBookType m_5867_() {
      return LTCRecipes.LATIAO_OVEN;
   }

   public boolean m_142157_(int pSlotIndex) {
      // Every slot except fuel slot 3 may be moved to the inventory.
      return pSlotIndex != 3;
   }

    /**
     * Accepts only stacks that have burn time for this oven.
     */
    static class LatiaoOvenFuelSlot extends Slot {
        private final LatiaoOvenMenu menu;

        public LatiaoOvenFuelSlot(LatiaoOvenMenu pMenu, Container pFuelSlot, int pSlotIndex, int pXPosition, int pYPosition) {
            super(pFuelSlot, pSlotIndex, pXPosition, pYPosition);
            this.menu = pMenu;
        }

        public boolean m_5857_(ItemStack pStack) {
            return this.menu.isFuel(pStack);
        }

        public int m_5866_(ItemStack pStack) {
            return super.m_5866_(pStack);
        }
    }

    static class LatiaoOvenResultSlot extends Slot {
        private final Player player;
        /**
         * Items taken since the last award; reset once rewards are handed out.
         */
        private int removeCount;

        public LatiaoOvenResultSlot(Player pPlayer, Container pResultSlot, int pSlotIndex, int pXPosition, int pYPosition) {
            super(pResultSlot, pSlotIndex, pXPosition, pYPosition);
            this.player = pPlayer;
        }

        public boolean m_5857_(ItemStack pStack) {
            return false;
        }

        public ItemStack m_6201_(int pAmount) {
            if (this.m_6657_()) {
                // Counts at most the stack size, so asking for more than is present does not
                // inflate the total.
                this.removeCount += Math.min(pAmount, this.m_7993_().m_41613_());
            }

            return super.m_6201_(pAmount);
        }

        public void m_142406_(Player pPlayer, ItemStack pStack) {
            this.m_5845_(pStack);
            super.m_142406_(pPlayer, pStack);
        }

        protected void m_7169_(ItemStack pStack, int pAmount) {
            // Shift-click taking adds the moved amount before rewarding.
            this.removeCount += pAmount;
            this.m_5845_(pStack);
        }

        protected void m_5845_(ItemStack pStack) {
            // Uses the accumulated count, then on the server and with an oven block entity awards
            // recipes and experience; the count is reset afterwards so the same items are never
            // rewarded twice.
            pStack.m_41678_(this.player.m_9236_(), this.player, this.removeCount);
            if (this.player instanceof ServerPlayer && this.f_40218_ instanceof LatiaoOvenBlockEntity) {
                ((LatiaoOvenBlockEntity)this.f_40218_).awardUsedRecipesAndPopExperience((ServerPlayer)this.player);
            }

            this.removeCount = 0;
            net.minecraftforge.event.ForgeEventFactory.firePlayerSmeltedEvent(this.player, pStack);
        }
    }
}

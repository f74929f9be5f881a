/*
 * Drives the latiao oven screen over a five-slot container: inputs 0–2, a fuel slot at 3 and a
 * result slot at 4, followed by the backpack at 5–31 and the hotbar at 32–40. m_7648_ routes a
 * clicked player stack to slot 0, 1, 2 or 3 using canSmelt, isMainSpice, isExtraSpice and isFuel.
 * Each of these tests checks tags or scans the level's LATIAO_OVEN_TYPE recipes. Four integers in
 * data feed the lit and burn progress getters. The nested result slot counts the items taken and
 * reports that count to the stack, and can also award recipes from a LatiaoOvenBlockEntity.
 */
package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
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
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;

public class LatiaoOvenMenu extends RecipeBookMenu<Container> {
    private final Container container;
    private final ContainerData data;
    protected final Level level;
    /**
     * Unlike the flavouring table, the END values here are inclusive (31 and 40), matching the <=
     * tests in m_7648_. The moves themselves pass exclusive ends such as 32 and 41.
     */
    private static final int FUEL_SLOT = 3;
    private static final int RESULT_SLOT = 4;
    private static final int BACKPACK_SLOT_START = 5;
    private static final int BACKPACK_SLOT_END = 31;
    private static final int USE_ROW_SLOT_START = 32;
    private static final int USE_ROW_SLOT_END = 40;
    /**
     * These match the sizes the two-argument constructor builds, 5 and 4.
     */
    public static final int SLOT_COUNT = 5;
    public static final int DATA_COUNT = 4;

    public LatiaoOvenMenu(int id, Inventory playerInv) {
        // Without a container or data, the menu builds its own empty five-slot container and
        // four-value data, so nothing here is tied to a block entity.
        this(id, playerInv, new SimpleContainer(5), new SimpleContainerData(4));
    }

    public LatiaoOvenMenu(int id, Inventory playerInv, Container container, ContainerData data) {
        super(LTCContainers.LATIAO_OVEN_MENU.get(), id);
        this.container = container;
        this.data = data;
        // The level is kept for the recipe lookups in canSmelt, isMainSpice, isExtraSpice and
        // m_6032_.
        this.level = playerInv.f_35978_.m_9236_();

        this.m_38897_(new Slot(this.container, 0, 21, 19));
        this.m_38897_(new Slot(this.container, 1, 39, 19));
        this.m_38897_(new Slot(this.container, 2, 57, 19));
        // The fuel and result slots use the nested classes, so only fuel can be placed at 3 and
        // nothing at 4.
        this.m_38897_(new LatiaoOvenFuelSlot(this, this.container, 3, 39, 55));
        this.m_38897_(new LatiaoOvenResultSlot(playerInv.f_35978_, this.container, 4, 116, 35));

        for(int i = 0; i < 3; ++i) {
            for(int j = 0; j < 9; ++j) {
                // Inventory indices 9–35 map to menu slots 5–31. For example i=0, j=0 puts
                // inventory index 9 at menu slot 5, x 8, y 92.
                this.m_38897_(new Slot(playerInv, j + i * 9 + 9, 8 + j * 18, 92 + i * 18));
            }
        }

        for(int k = 0; k < 9; ++k) {
            // Inventory indices 0–8 map to menu slots 32–40 on a row at y 150.
            this.m_38897_(new Slot(playerInv, k, 8 + k * 18, 150));
        }
        
        // The data is passed to m_38884_ only after all 41 slots exist.
        this.m_38884_(this.data);
    }

    @Override
    public ItemStack m_7648_(Player player, int slotIndex) {
        // The branches below are tried in order, so the first test that matches decides the target
        // even when that target is full. The method returns a copy of the original stack, or
        // ItemStack.f_41583_ when it could not be moved.
        ItemStack itemstack = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(slotIndex);
        if (slot != null && slot.m_6657_()) {
            ItemStack itemstack1 = slot.m_7993_();
            itemstack = itemstack1.m_41777_();
            if (slotIndex == 4) {
                // Result output goes to any player slot 5–40, with true as the last argument,
                // before slot.m_40234_ compares what is left with the copy.
                if (!this.m_38903_(itemstack1, 5, 41, true)) {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(itemstack1, itemstack);
            } else if (slotIndex < 5) {
                if (!this.m_38903_(itemstack1, 5, 41, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.canSmelt(itemstack1)) {
                if (!this.m_38903_(itemstack1, 0, 1, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.isMainSpice(itemstack1) && !this.f_38839_.get(1).m_6657_()) {
                if (!this.m_38903_(itemstack1, 1, 2, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.isExtraSpice(itemstack1) && !this.f_38839_.get(2).m_6657_()) {
                if (!this.m_38903_(itemstack1, 2, 3, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (this.isFuel(itemstack1)) {
                if (!this.m_38903_(itemstack1, 3, 4, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (slotIndex >= 5 && slotIndex <= 31) {
                if (!this.m_38903_(itemstack1, 32, 41, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (slotIndex >= 32 && slotIndex <= 40) {
                if (!this.m_38903_(itemstack1, 5, 32, false)) {
                    return ItemStack.f_41583_;
                }
            }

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
        }

        return itemstack;
    }

    protected boolean canSmelt(ItemStack stack) {
        // Any ALL_LATIAO-tagged item passes; otherwise the stack passes when any oven recipe's
        // non-null ingredient accepts it. The recipe list is fetched again on each call.
        if (stack.m_204117_(LTCTags.ALL_LATIAO)) {
            return true;
        } else {
            List<LatiaoOvenRecipe> recipes = this.level.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
            for (LatiaoOvenRecipe recipe : recipes) {
                if (recipe.ingredient != null && recipe.ingredient.test(stack)) {
                    return true;
                }
            }
            return false;
        }
    }

    protected boolean isMainSpice(ItemStack stack) {
        // PEPPER_POWDERS-tagged items and REFINED_UNDERGROUND_OIL pass outright; otherwise each
        // recipe's mainsp is tried, skipping recipes whose mainsp is null.
        if (stack.m_204117_(LTCTags.PEPPER_POWDERS) || stack.m_150930_(LTCItems.REFINED_UNDERGROUND_OIL.get())) {
            return true;
        } else {
            List<LatiaoOvenRecipe> recipes = this.level.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
            for (LatiaoOvenRecipe recipe : recipes) {
                if (recipe.mainsp != null && recipe.mainsp.test(stack)) {
                    return true;
                }
            }
            return false;
        }
    }

    protected boolean isExtraSpice(ItemStack stack) {
        // There is no tag shortcut here: only a recipe's non-null extrasp can accept the stack, so
        // with no oven recipes loaded the result is false.
        List<LatiaoOvenRecipe> recipes = this.level.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
        for (LatiaoOvenRecipe recipe : recipes) {
            if (recipe.extrasp != null && recipe.extrasp.test(stack)) {
                return true;
            }
        }
        return false;
    }

    public boolean isFuel(ItemStack itemStack) {
        // Any positive Forge burn time for the oven recipe type counts, and LatiaoOvenFuelSlot
        // uses this same test.
        return ForgeHooks.getBurnTime(itemStack, LTCRecipes.LATIAO_OVEN_TYPE.get()) > 0;
    }

    @Override
    public boolean m_6875_(Player player) {
        // Defers to the container's m_6542_ check.
        return this.container.m_6542_(player);
    }


    @Override
    public void m_5816_(StackedContents pContents) {
        // Containers that do not implement StackedContentsCompatible leave pContents unchanged.
        if (this.container instanceof StackedContentsCompatible) {
            ((StackedContentsCompatible)this.container).m_5809_(pContents);
        }
    }

    @Override
    public void m_6650_() {
        // Clears inputs 0–2 and the result slot 4, but leaves the fuel slot 3 as it is.
        this.m_38853_(0).m_5852_(ItemStack.f_41583_);
        this.m_38853_(1).m_5852_(ItemStack.f_41583_);
        this.m_38853_(2).m_5852_(ItemStack.f_41583_);
        this.m_38853_(4).m_5852_(ItemStack.f_41583_);
    }

    public int getBurnProgress() {
        int i = this.data.m_6413_(2);
        int j = this.data.m_6413_(3);
        // Scales data[2] against data[3] onto 0–24; for example 100 of 200 gives 100*24/200 = 12.
        // A zero in either value gives 0 rather than dividing by zero.
        return j != 0 && i != 0 ? i * 24 / j : 0;
    }

    public int getLitProgress() {
        // Scales data[0] against data[1] onto 0–13, substituting 200 when data[1] is 0. For
        // example data[0]=100 and data[1]=0 give 100*13/200 = 6 after integer division.
        int i = this.data.m_6413_(1);
        if (i == 0) {
            i = 200;
        }

        return this.data.m_6413_(0) * 13 / i;
    }

    public boolean isLit() {
        // True only while data[0] is positive.
        return this.data.m_6413_(0) > 0;
    }

    @Override
    public boolean m_6032_(Recipe<? super Container> pRecipe) {
        // Recipes are matched against the oven's own container and the level stored at
        // construction.
        return pRecipe.m_5818_(this.container, this.level);
    }

    public int m_6636_() {
        return RESULT_SLOT;
    }

    public int m_6635_() {
        return 1;
    }

    public int m_6656_() {
        return 1;
    }

    @Override
    public int m_6653_() {
        // The value 5 is the number of container slots ahead of the player inventory.
        return SLOT_COUNT;
    }

    @Override
    public RecipeBookType m_5867_() {
        return LTCRecipes.LATIAO_OVEN;
    }

    @Override
    public boolean m_142157_(int pSlotIndex) {
        // Every slot except the fuel slot 3 yields true, so the result slot 4 is included.
        return pSlotIndex != 3;
    }

    /**
     * Allows placement only of items the owning menu's isFuel accepts. Its m_5866_ override adds
     * nothing to the superclass.
     */
    static class LatiaoOvenFuelSlot extends Slot {
        private final LatiaoOvenMenu menu;

        public LatiaoOvenFuelSlot(LatiaoOvenMenu menu, Container container, int slot, int x, int y) {
            super(container, slot, x, y);
            this.menu = menu;
        }

        @Override
        public boolean m_5857_(ItemStack itemStack) {
            return this.menu.isFuel(itemStack);
        }

        @Override
        public int m_5866_(ItemStack itemStack) {
            return super.m_5866_(itemStack);
        }
    }

    /**
     * Nothing can be placed in this slot. removeCount collects how many items leave between
     * reports, so m_5845_ can pass that total on.
     */
    static class LatiaoOvenResultSlot extends Slot {
        private final Player player;
        private int removeCount;

        public LatiaoOvenResultSlot(Player player, Container container, int slot, int x, int y) {
            super(container, slot, x, y);
            this.player = player;
        }

        @Override
        public boolean m_5857_(ItemStack itemStack) {
            return false;
        }

        @Override
        public ItemStack m_6201_(int count) {
            if (this.m_6657_()) {
                // Counts at most what the slot holds; asking for 64 from a stack of 10 adds 10.
                this.removeCount += Math.min(count, this.m_7993_().m_41613_());
            }
            return super.m_6201_(count);
        }

        @Override
        public void m_142406_(Player player, ItemStack stack) {
            // m_5845_ runs before the superclass call, so the count is reported before the base
            // take logic runs.
            this.m_5845_(stack);
            super.m_142406_(player, stack);
        }

        @Override
        protected void m_7169_(ItemStack itemStack, int count) {
            // Adds count to the running total and reports it at once through m_5845_.
            this.removeCount += count;
            this.m_5845_(itemStack);
        }

        @Override
        protected void m_5845_(ItemStack itemStack) {
            // removeCount is passed to the stack before it is reset at the end; moving the reset
            // earlier would pass 0.
            itemStack.m_41678_(this.player.m_9236_(), this.player, this.removeCount);
            // Recipes and experience are awarded only for a ServerPlayer and only when the backing
            // container is a LatiaoOvenBlockEntity, so a menu over its own SimpleContainer awards
            // nothing.
            if ((this.player instanceof ServerPlayer) && this.f_40218_ instanceof LatiaoOvenBlockEntity latiaoOvenBlockEntity) {
                latiaoOvenBlockEntity.awardUsedRecipesAndPopExperience((ServerPlayer)this.player);
            }

            this.removeCount = 0;
            // The smelted event fires on every call, whether or not the block entity branch ran.
            ForgeEventFactory.firePlayerSmeltedEvent(this.player, itemStack);
        }
    }
}

// Stand-in for AbstractFurnaceMenu (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeHooks;

/** Slots 0 input, 1 fuel, 2 result, 3-29 inventory, 30-38 hotbar; data 0 lit time, 1 lit duration, 2 progress, 3 total. */
public abstract class AbstractFurnaceMenu extends RecipeBookMenu<Container> {
    public static final int f_150452_ = 0;
    public static final int f_150453_ = 1;
    public static final int f_150454_ = 2;
    public static final int f_150455_ = 3;
    public static final int f_150456_ = 4;
    private final Container f_38955_;
    private final ContainerData f_38956_;
    protected final Level f_38957_;
    private final RecipeType<? extends AbstractCookingRecipe> f_38958_;
    private final RecipeBookType recipeBookType;

    protected AbstractFurnaceMenu(MenuType<?> menuType, RecipeType<? extends AbstractCookingRecipe> recipeType,
                                  RecipeBookType recipeBookType, int containerId, Inventory inventory) {
        this(menuType, recipeType, recipeBookType, containerId, inventory, new SimpleContainer(3), new SimpleContainerData(4));
    }

    protected AbstractFurnaceMenu(MenuType<?> menuType, RecipeType<? extends AbstractCookingRecipe> recipeType,
                                  RecipeBookType recipeBookType, int containerId, Inventory inventory, Container container, ContainerData data) {
        super(menuType, containerId);
        this.f_38958_ = recipeType;
        this.recipeBookType = recipeBookType;
        m_38869_(container, 3);
        m_38886_(data, 4);
        this.f_38955_ = container;
        this.f_38956_ = data;
        this.f_38957_ = inventory.f_35978_.m_9236_();
        this.m_38897_(new Slot(container, 0, 56, 17));
        this.m_38897_(new FurnaceFuelSlot(this, container, 1, 56, 53));
        this.m_38897_(new FurnaceResultSlot(inventory.f_35978_, container, 2, 116, 35));
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                this.m_38897_(new Slot(inventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }
        for (int k = 0; k < 9; ++k) {
            this.m_38897_(new Slot(inventory, k, 8 + k * 18, 142));
        }
        this.m_38884_(data);
    }

    @Override
    public void m_5816_(StackedContents contents) {
        if (f_38955_ instanceof StackedContentsCompatible compatible) compatible.m_5809_(contents);
    }

    @Override
    public void m_6650_() {
        this.m_38853_(0).m_5852_(ItemStack.f_41583_);
        this.m_38853_(2).m_5852_(ItemStack.f_41583_);
    }

    @Override
    public boolean m_6032_(Recipe<? super Container> recipe) {
        return recipe.m_5818_(f_38955_, f_38957_);
    }

    @Override
    public int m_6636_() {
        return 2;
    }

    @Override
    public int m_6635_() {
        return 1;
    }

    @Override
    public int m_6656_() {
        return 1;
    }

    @Override
    public int m_6653_() {
        return 3;
    }

    @Override
    public boolean m_6875_(Player player) {
        return f_38955_.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot != null && slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            if (index == 2) {
                if (!this.m_38903_(stack, 3, 39, true)) return ItemStack.f_41583_;
                slot.m_40234_(stack, result);
            } else if (index != 1 && index != 0) {
                if (this.m_38977_(stack)) {
                    if (!this.m_38903_(stack, 0, 1, false)) return ItemStack.f_41583_;
                } else if (this.m_38988_(stack)) {
                    if (!this.m_38903_(stack, 1, 2, false)) return ItemStack.f_41583_;
                } else if (index >= 3 && index < 30) {
                    if (!this.m_38903_(stack, 30, 39, false)) return ItemStack.f_41583_;
                } else if (index >= 30 && index < 39 && !this.m_38903_(stack, 3, 30, false)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 3, 39, false)) {
                return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) {
                slot.m_269060_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
            if (stack.m_41613_() == result.m_41613_()) return ItemStack.f_41583_;
            slot.m_142406_(player, stack);
        }
        return result;
    }

    /** canSmelt: some recipe of this menu's type takes the stack. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected boolean m_38977_(ItemStack stack) {
        return f_38957_.m_7465_().m_44015_((RecipeType) f_38958_, new SimpleContainer(stack), f_38957_).isPresent();
    }

    /** isFuel */
    protected boolean m_38988_(ItemStack stack) {
        return ForgeHooks.getBurnTime(stack, f_38958_) > 0;
    }

    /** getBurnProgress (0..24) */
    public int m_38995_() {
        int progress = f_38956_.m_6413_(2);
        int total = f_38956_.m_6413_(3);
        return total != 0 && progress != 0 ? progress * 24 / total : 0;
    }

    /** getLitProgress (0..13) */
    public int m_38996_() {
        int duration = f_38956_.m_6413_(1);
        if (duration == 0) duration = 200;
        return f_38956_.m_6413_(0) * 13 / duration;
    }

    /** isLit */
    public boolean m_38997_() {
        return f_38956_.m_6413_(0) > 0;
    }

    @Override
    public RecipeBookType m_5867_() {
        return recipeBookType;
    }

    @Override
    public boolean m_142157_(int slot) {
        return slot != 1;
    }
}

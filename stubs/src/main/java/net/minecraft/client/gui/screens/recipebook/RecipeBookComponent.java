// Stand-in for RecipeBookComponent (Minecraft 1.20.1): only what the mod uses; keeps visibility, layout and the ghost recipe.
package net.minecraft.client.gui.screens.recipebook;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.StateSwitchingButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.RecipeBookMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.crafting.Recipe;

public class RecipeBookComponent implements Renderable, GuiEventListener {
    protected static final ResourceLocation f_100268_ = new ResourceLocation("textures/gui/recipe_book.png");
    public static final int IMAGE_WIDTH = 147;
    public static final int IMAGE_HEIGHT = 166;
    protected final GhostRecipe f_100269_ = new GhostRecipe();
    protected StateSwitchingButton f_100270_;
    protected RecipeBookMenu<?> f_100271_;
    protected Minecraft f_100272_;
    private int xOffset;
    private int width;
    private int height;
    private boolean widthTooNarrow;
    private boolean visible;
    private int updates;

    /**
     * Visibility is left as it was; Minecraft's init reads it from the player's recipe book
     * settings.
     */
    public void m_100309_(int width, int height, Minecraft minecraft, boolean widthTooNarrow, RecipeBookMenu<?> menu) {
        this.f_100272_ = minecraft;
        this.width = width;
        this.height = height;
        this.f_100271_ = menu;
        this.widthTooNarrow = widthTooNarrow;
        this.xOffset = widthTooNarrow ? 0 : 86;
        int left = (width - IMAGE_WIDTH) / 2 - xOffset;
        int top = (height - IMAGE_HEIGHT) / 2;
        this.f_100270_ = new StateSwitchingButton(left + 110, top + 12, 26, 16, false);
        m_5674_();
    }

    protected void m_5674_() {
        this.f_100270_.m_94624_(152, 41, 28, 18, f_100268_);
    }

    protected Component m_5815_() {
        return Component.m_237115_("gui.recipebook.toggleRecipes.craftable");
    }

    public int updates() {
        return updates;
    }

    public int m_181401_(int width, int imageWidth) {
        return m_100385_() && !this.widthTooNarrow ? 177 + (width - imageWidth - 200) / 2 : (width - imageWidth) / 2;
    }

    public void m_100384_() {
        this.visible = !this.visible;
        this.xOffset = this.widthTooNarrow ? 0 : 86;
    }

    public boolean m_100385_() {
        return visible;
    }

    /**
     * Empty here; Minecraft's tick syncs visibility with the recipe book settings and ticks the
     * search field.
     */
    public void m_100386_() {
    }

    public void m_100387_() {
        updates++;
    }

    public void m_7173_(Recipe<?> recipe, List<Slot> slots) {
        // Only the recipe is stored and no ghost ingredients are added; Minecraft's also adds the
        // result and each ingredient at its slot.
        this.f_100269_.m_100147_(recipe);
    }

    public void m_6904_(@Nullable Slot slot) {
        if (slot != null && slot.f_40219_ < this.f_100271_.m_6653_()) {
            this.f_100269_.m_100140_();
        }
    }

    private int left() {
        return (width - IMAGE_WIDTH) / 2 - xOffset;
    }

    private int top() {
        return (height - IMAGE_HEIGHT) / 2;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (visible) {
            graphics.m_280218_(f_100268_, left(), top(), 1, 1, IMAGE_WIDTH, IMAGE_HEIGHT);
            if (f_100270_ != null) {
                f_100270_.m_88315_(graphics, mouseX, mouseY, partialTick);
            }
        }
    }

    public void m_280128_(GuiGraphics graphics, int leftPos, int topPos, boolean biggerResultSlot, float partialTick) {
        this.f_100269_.m_280188_(graphics, this.f_100272_, leftPos, topPos, biggerResultSlot, partialTick);
    }

    public void m_280545_(GuiGraphics graphics, int leftPos, int topPos, int mouseX, int mouseY) {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!visible) {
            return false;
        }
        if (f_100270_ != null && f_100270_.m_6375_(mouseX, mouseY, button)) {
            // Only the filter button's state flips; Minecraft's also toggles filtering in the
            // recipe book, sends the setting and refreshes the list.
            f_100270_.m_94635_(!f_100270_.m_94620_());
            return true;
        }
        return mouseX >= left() && mouseX < left() + IMAGE_WIDTH && mouseY >= top() && mouseY < top() + IMAGE_HEIGHT;
    }

    public boolean m_100297_(double mouseX, double mouseY, int x, int y, int imageWidth, int imageHeight, int button) {
        if (!visible) {
            return true;
        }
        boolean outsideScreen = mouseX < x || mouseY < y || mouseX >= x + imageWidth || mouseY >= y + imageHeight;
        boolean outsideBook = mouseX < left() || mouseY < top() || mouseX >= left() + IMAGE_WIDTH || mouseY >= top() + IMAGE_HEIGHT;
        return outsideScreen && outsideBook;
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) {
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        return false;
    }
}

/*
 * Container screen for the mill, built the same way as the oven screen. It has a MillRecipeBook
 * panel laid out in m_7856_ with a toggle button, input that reaches the panel before the
 * inherited handlers, and a background with two progress overlays. The menu supplies the overlay
 * state through m_38997_, m_38996_ and m_38995_. Unlike the oven, the background and the
 * outside-click bounds use f_97727_ with no extra rows.
 */
package com.garvinia.chirencqr.ltc.server.client.screen;

import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;
import com.garvinia.chirencqr.ltc.server.crafting.recipebook.MillRecipeBook;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.client.gui.screens.recipebook.RecipeUpdateListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MillScreen extends AbstractContainerScreen<MillMenu> implements RecipeUpdateListener {
    private static final ResourceLocation RECIPE_BUTTON_LOCATION = new ResourceLocation("textures/gui/recipe_button.png");
    private static final ResourceLocation BG_LOCATION = new ResourceLocation("ltc2", "textures/gui/mill.png");

    public final MillRecipeBook recipeBookComponent = new MillRecipeBook();
    /**
     * True when f_96543_ is below 379; together with m_100385_() it lets the panel cover the
     * container.
     */
    private boolean widthTooNarrow;

    public MillScreen(MillMenu menu, Inventory playerInventory, Component component) {
        super(menu, playerInventory, component);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        assert this.f_96541_ != null;
        this.widthTooNarrow = this.f_96543_ < 379;
        // Layout order: the panel first, with the narrow flag, then f_97735_ from m_181401_, then
        // the button placed from that f_97735_.
        this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, this.f_97732_);
        this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
        // The press handler calls m_100384_, recomputes f_97735_ and puts the button back at
        // f_97735_ + 20 and f_96544_ / 2 - 49, keeping its offset as f_97735_ changes.
        this.m_142416_(new ImageButton(this.f_97735_ + 20, this.f_96544_ / 2 - 49, 20, 18, 0, 0, 19, RECIPE_BUTTON_LOCATION, (button) -> {
            this.recipeBookComponent.m_100384_();
            this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
            button.m_264152_(this.f_97735_ + 20, this.f_96544_ / 2 - 49);
        }));
        // Halves the remaining space with integer division: for f_97726_ of 176 and m_92852_
        // returning 30, f_97728_ becomes 73.
        this.f_97728_ = (f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // Calls the panel's m_100386_ once per m_181908_, after the inherited m_181908_.
        this.recipeBookComponent.m_100386_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
        this.m_280273_(guiGraphics);
        // On a narrow screen with m_100385_() true, super.m_88315_ is skipped, so only the
        // background and the panel show. In the other branch the panel is drawn beneath the
        // container and m_280128_ is drawn over it.
        if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
            this.m_7286_(guiGraphics, partialTicks, x, y);
            this.recipeBookComponent.m_88315_(guiGraphics, x, y, partialTicks);
        } else {
            this.recipeBookComponent.m_88315_(guiGraphics, x, y, partialTicks);
            super.m_88315_(guiGraphics, x, y, partialTicks);
            this.recipeBookComponent.m_280128_(guiGraphics, this.f_97735_, this.f_97736_, true, partialTicks);
        }

        // Runs after either branch, so its output is drawn last.
        this.m_280072_(guiGraphics, x, y);
        this.recipeBookComponent.m_280545_(guiGraphics, this.f_97735_, this.f_97736_, x, y);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int i = this.f_97735_;
        int j = this.f_97736_;
        int k;
        graphics.m_280218_(BG_LOCATION, i, j, 0, 0, f_97726_, f_97727_);
        // When m_38997_() is true, k from m_38996_ sets the overlay height to k + 1 and its start
        // row to 12 - k. For k = 12 it draws 13 rows from v 0 at y offset 36; for k = 0 it draws
        // one row at offset 48.
        if (this.f_97732_.m_38997_()) {
            k = this.f_97732_.m_38996_();
            graphics.m_280218_(BG_LOCATION, i + 56, j + 36 + 12 - k, 176, 12 - k, 14, k + 1);
        }
        // Width is k + 1, taken from u 176, v 14, so k = 0 still shows one column.
        k = this.f_97732_.m_38995_();
        graphics.m_280218_(BG_LOCATION, i + 79, j + 34, 176, 14, k + 1, 16);
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        // A click the panel takes returns true. With the panel open on a narrow screen, the click
        // is also reported handled without reaching super.
        if (this.recipeBookComponent.m_6375_(x, y, button)) {
            return true;
        } else {
            return this.widthTooNarrow && this.recipeBookComponent.m_100385_() || super.m_6375_(x, y, button);
        }
    }

    @Override
    protected void m_6597_(Slot clickedSlot, int x, int y, ClickType clickType) {
        super.m_6597_(clickedSlot, x, y, clickType);
        // The panel hears of the slot only after the inherited slot handling.
        this.recipeBookComponent.m_6904_(clickedSlot);
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) {
        // A true from the panel's m_7933_ makes this return false without calling super.
        return !this.recipeBookComponent.m_7933_(key, scancode, modifiers) && super.m_7933_(key, scancode, modifiers);
    }

    @Override
    protected boolean m_7467_(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton) {
        // The bounds use f_97727_ alone: with guiLeft 100 and f_97726_ 176, x = 275.9 is inside
        // and x = 276 is outside.
        boolean outside = mouseX < (double)guiLeft || mouseY < (double)guiTop || mouseX >= (double)(guiLeft + this.f_97726_) || mouseY >= (double)(guiTop + this.f_97727_);
        // Returns true only when the panel's m_100297_ returns true and the point lies outside
        // those bounds.
        return this.recipeBookComponent.m_100297_(mouseX, mouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, mouseButton) && outside;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // The panel sees the character first; super sees it only if the panel returns false.
        return this.recipeBookComponent.m_5534_(codePoint, modifiers) ? true : super.m_5534_(codePoint, modifiers);
    }

    @Override
    public void m_6916_() {
        // Recipe updates are handed only to the panel's m_100387_.
        this.recipeBookComponent.m_100387_();
    }

    /**
     * Returns the recipeBookComponent field itself.
     */
    public RecipeBookComponent m_5564_() {
        return this.recipeBookComponent;
    }
}

/*
 * Container screen for the latiao oven that shares space with a LatiaoOvenRecipeBook panel.
 * m_7856_ lays out the panel and a toggle button, and f_97735_ is recomputed from the panel each
 * time it is toggled. Input handlers give the panel first pick of clicks, keys and characters
 * before falling back to the inherited handling. m_7286_ draws the background plus two progress
 * overlays driven by the menu's isLit, getLitProgress and getBurnProgress.
 */
package com.garvinia.chirencqr.ltc.server.client.screen;

import com.garvinia.chirencqr.ltc.server.crafting.menu.LatiaoOvenMenu;
import com.garvinia.chirencqr.ltc.server.crafting.recipebook.LatiaoOvenRecipeBook;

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
public class LatiaoOvenScreen extends AbstractContainerScreen<LatiaoOvenMenu> implements RecipeUpdateListener {
    private static final ResourceLocation RECIPE_BUTTON_LOCATION = new ResourceLocation("textures/gui/recipe_button.png");
    private static final ResourceLocation BG_LOCATION = new ResourceLocation("ltc2", "textures/gui/latiao_oven.png");

    public final LatiaoOvenRecipeBook recipeBookComponent = new LatiaoOvenRecipeBook();
    /**
     * Set in m_7856_ when f_96543_ is below 379; while it is true and m_100385_() is true, the
     * panel takes over drawing and clicks.
     */
    private boolean widthTooNarrow;

    public LatiaoOvenScreen(LatiaoOvenMenu menu, Inventory playerInventory, Component component) {
        super(menu, playerInventory, component);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int x, int y) {
        guiGraphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_ + 8, 4210752, false);
    }

    @Override
    public void m_7856_() {
        // The panel gets widthTooNarrow before m_181401_ computes f_97735_, and the button is
        // placed from that f_97735_, so all three follow the same state.
        super.m_7856_();
        assert this.f_96541_ != null;
        this.widthTooNarrow = this.f_96543_ < 379;
        this.recipeBookComponent.m_100309_(this.f_96543_, this.f_96544_, this.f_96541_, this.widthTooNarrow, this.f_97732_);
        this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
        // Pressing the button calls m_100384_, recomputes f_97735_ and moves the button back to
        // f_97735_ + 146 and f_96544_ / 2 - 73, so it keeps the same offset from the new f_97735_.
        this.m_142416_(new ImageButton(this.f_97735_ + 146, this.f_96544_ / 2 - 73, 20, 18, 0, 0, 19, RECIPE_BUTTON_LOCATION, (button) -> {
            this.recipeBookComponent.m_100384_();
            this.f_97735_ = this.recipeBookComponent.m_181401_(this.f_96543_, this.f_97726_);
            button.m_264152_(this.f_97735_ + 146, this.f_96544_ / 2 - 73);
        }));
        // Leaves equal space on both sides of f_96539_ within f_97726_, using integer division:
        // for f_97726_ of 176 and m_92852_ returning 41, (176 - 41) / 2 gives 67.
        this.f_97728_ = (f_97726_ - this.f_96547_.m_92852_(this.f_96539_)) / 2;
    }

    @Override
    public void m_181908_(){
        // Forwards each m_181908_ call to the panel's m_100386_, after the inherited call.
        super.m_181908_();
        this.recipeBookComponent.m_100386_();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int x, int y, float partialTicks) {
        this.m_280273_(guiGraphics);
        // When the panel reports m_100385_() on a narrow screen, only the background and the panel
        // are drawn and super.m_88315_ is skipped. Otherwise the panel is drawn first, the
        // container on top of it, then m_280128_ with the current f_97735_ and f_97736_.
        if (this.recipeBookComponent.m_100385_() && this.widthTooNarrow) {
            this.m_7286_(guiGraphics, partialTicks, x, y);
            this.recipeBookComponent.m_88315_(guiGraphics, x, y, partialTicks);
        } else {
            this.recipeBookComponent.m_88315_(guiGraphics, x, y, partialTicks);
            super.m_88315_(guiGraphics, x, y, partialTicks);
            this.recipeBookComponent.m_280128_(guiGraphics, this.f_97735_, this.f_97736_, true, partialTicks);
        }

        // These two calls run in both branches after everything else, so their output sits on top.
        this.m_280072_(guiGraphics, x, y);
        this.recipeBookComponent.m_280545_(guiGraphics, this.f_97735_, this.f_97736_, x, y);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int i = this.f_97735_;
        int j = this.f_97736_;
        int k;
        // The background is drawn at f_97727_ + 18, which is 18 more than f_97727_; m_7467_ uses
        // the same + 18 for its bounds.
        graphics.m_280218_(BG_LOCATION, i, j, 0, 0, f_97726_, f_97727_ + 18);
        // The flame overlay grows upward with k. For k = 12 it copies 13 rows from v 0 to y offset
        // 38; for k = 0 it copies one row from v 12 to y offset 50.
        if(this.f_97732_.isLit()){
            k = this.f_97732_.getLitProgress();
            graphics.m_280218_(BG_LOCATION, i + 39, j + 36 + 14 - k, 176, 12 - k, 14, k + 1);
        }
        // The arrow overlay has width k + 1, so k = 0 still draws one column at (79, 34).
        k = this.f_97732_.getBurnProgress();
        graphics.m_280218_(BG_LOCATION, i + 79, j + 34, 176, 14, k + 1, 16);
    }

    @Override
    public boolean m_6375_(double x, double y, int button) {
        // The panel gets the click first. If it declines, a narrow screen with the panel open
        // reports the click as handled instead of passing it to the container.
        if (this.recipeBookComponent.m_6375_(x, y, button)) {
            return true;
        } else {
            return this.widthTooNarrow && this.recipeBookComponent.m_100385_() ? true : super.m_6375_(x, y, button);
        }
    }

    @Override
    protected void m_6597_(Slot slot, int x, int y, ClickType clickType) {
        // The panel's m_6904_ is told about the slot after the inherited handling has run.
        super.m_6597_(slot, x, y, clickType);
        System.out.println("slot1");
        this.recipeBookComponent.m_6904_(slot);
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) {
        // If the panel's m_7933_ returns true, super is not called and false is returned;
        // otherwise super's result is returned.
        return !this.recipeBookComponent.m_7933_(key, scancode, modifiers) && super.m_7933_(key, scancode, modifiers);
    }

    @Override
    protected boolean m_7467_(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton) {
        // The bounds match the taller background: with guiTop 50 and f_97727_ 166, y = 233.9 is
        // inside and y = 234 is outside.
        boolean outside = mouseX < (double)guiLeft || mouseY < (double)guiTop || mouseX >= (double)(guiLeft + this.f_97726_) || mouseY >= (double)(guiTop + this.f_97727_ + 18);
        // True only when m_100297_ returns true and the point lies outside these bounds.
        return this.recipeBookComponent.m_100297_(mouseX, mouseY, this.f_97735_, this.f_97736_, this.f_97726_, this.f_97727_, mouseButton) && outside;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Characters go to the panel first and reach super only when the panel returns false.
        return this.recipeBookComponent.m_5534_(codePoint, modifiers) ? true : super.m_5534_(codePoint, modifiers);
    }

    @Override
    public void m_6916_() {
        // Recipe updates go straight to the panel's m_100387_, with no inherited handling.
        this.recipeBookComponent.m_100387_();
    }

    /**
     * Returns the same instance as the public recipeBookComponent field.
     */
    public RecipeBookComponent m_5564_() {
        return this.recipeBookComponent;
    }
}

/*
 * Draws the flavouring table container screen: a fixed-size background from flavouring.png, an
 * overlay from the same texture that depends on the first five menu slots, and two text labels. A
 * frame is drawn as m_280273_, then the inherited screen drawing, then m_280072_.
 */
package com.garvinia.chirencqr.ltc.server.client.screen;

import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public class FlavouringTableScreen extends AbstractContainerScreen<FlavouringTableMenu> {
    private static final ResourceLocation FLAVOURING_TABLE_TEXTURE = new ResourceLocation("ltc2", "textures/gui/flavouring.png");

    /**
     * Fixes f_97726_ at 175 and f_97727_ at 182, the sizes that m_7286_ passes with the background
     * draw.
     */
    public FlavouringTableScreen(FlavouringTableMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        this.f_97726_ = 175;
        this.f_97727_ = 182;
    }


    /**
     * Assumes the menu lists the result slot at index 0 and four spice slots at indices 1 to 4.
     * The region at 176, 0 sized 27 by 20 is drawn at offset (83, 61) only when m_6657_ is false
     * for slot 0 and true for at least one spice slot. If all four spice slots report false,
     * nothing extra is drawn.
     */
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        Slot resultSlot = this.f_97732_.f_38839_.get(0);
        Slot spiceSlotL1 = this.f_97732_.f_38839_.get(1);
        Slot spiceSlotL2 = this.f_97732_.f_38839_.get(2);
        Slot spiceSlotR1 = this.f_97732_.f_38839_.get(3);
        Slot spiceSlotR2 = this.f_97732_.f_38839_.get(4);
        graphics.m_280218_(FLAVOURING_TABLE_TEXTURE, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_);
        if (!resultSlot.m_6657_() && (spiceSlotL1.m_6657_() || spiceSlotL2.m_6657_() || spiceSlotR1.m_6657_() || spiceSlotR2.m_6657_())) {
            graphics.m_280218_(FLAVOURING_TABLE_TEXTURE, this.f_97735_ + 83, this.f_97736_ + 61, 176, 0, 27, 20);
        }
    }

    protected void m_280003_(GuiGraphics graphics, int x, int y) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
        // The +19 places this second label 19 units below f_97731_.
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_ + 19, 4210752, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int x, int y, float partialTick) {
        // m_280273_ runs before super so that everything super draws lands on top of it, and
        // m_280072_ runs last so its output is not covered.
        this.m_280273_(graphics);
        super.m_88315_(graphics, x, y, partialTick);
        this.m_280072_(graphics, x, y);
    }
}

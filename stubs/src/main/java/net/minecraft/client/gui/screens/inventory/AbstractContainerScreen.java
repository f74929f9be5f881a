// Stand-in for AbstractContainerScreen (Minecraft 1.20.1): only what the mod uses; draws through a recording GuiGraphics.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97728_;
    protected int f_97729_;
    protected int f_97730_;
    protected int f_97731_;
    protected final T f_97732_;
    protected final Component f_169604_;
    protected int f_97735_;
    protected int f_97736_;
    @Nullable
    protected Slot f_97734_;
    protected final Inventory inventory;

    public AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        this.f_97732_ = menu;
        this.inventory = inventory;
        this.f_169604_ = Component.m_237115_("container.inventory");
        this.f_97728_ = 8;
        this.f_97729_ = 6;
        this.f_97730_ = 8;
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public T m_6262_() {
        return f_97732_;
    }

    public Inventory inventory() {
        return inventory;
    }

    public int leftPos() {
        return f_97735_;
    }

    public int topPos() {
        return f_97736_;
    }

    public int imageWidth() {
        return f_97726_;
    }

    public int imageHeight() {
        return f_97727_;
    }

    @Override
    protected void m_7856_() {
        this.f_97735_ = (this.f_96543_ - this.f_97726_) / 2;
        this.f_97736_ = (this.f_96544_ - this.f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280614_(this.f_96547_, this.f_96539_, this.f_97728_, this.f_97729_, 4210752, false);
        graphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 4210752, false);
    }

    /** Background, widgets, slot items, then labels (labels are recorded relative to leftPos/topPos, as Minecraft translates them). */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
        this.f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_) {
            if (!slot.m_6659_()) {
                continue;
            }
            ItemStack stack = slot.m_7993_();
            if (!stack.m_41619_()) {
                graphics.m_280480_(stack, f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
            }
            if (isHovering(slot, mouseX, mouseY)) {
                this.f_97734_ = slot;
            }
        }
        m_280003_(graphics, mouseX, mouseY);
    }

    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Shows only the hover name and ignores the carried stack; Minecraft draws the full
        // tooltip, and only while nothing is carried.
        if (this.f_97734_ != null && this.f_97734_.m_6657_()) {
            ItemStack stack = this.f_97734_.m_7993_();
            graphics.m_280557_(this.f_96547_, stack.m_41786_(), mouseX, mouseY);
        }
    }

    private boolean isHovering(Slot slot, double mouseX, double mouseY) {
        double x = mouseX - f_97735_;
        double y = mouseY - f_97736_;
        return x >= slot.f_40220_ - 1 && x < slot.f_40220_ + 17 && y >= slot.f_40221_ - 1 && y < slot.f_40221_ + 17;
    }

    @Nullable
    protected Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_() && isHovering(slot, mouseX, mouseY)) {
                return slot;
            }
        }
        return null;
    }

    @Override
    public void m_86600_() {
        // Calls m_181908_ every tick; Minecraft's does so only while the player is alive and
        // closes the container otherwise.
        m_181908_();
    }

    protected void m_181908_() {
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (super.m_6375_(mouseX, mouseY, button)) {
            return true;
        }
        Slot slot = findSlot(mouseX, mouseY);
        if (slot != null) {
            // Every slot click is sent as PICKUP; Minecraft's also makes shift-clicks QUICK_MOVE
            // and handles drag-splitting and double-clicks.
            m_6597_(slot, slot.f_40219_, button, ClickType.PICKUP);
            return true;
        }
        if (m_7467_(mouseX, mouseY, f_97735_, f_97736_, button)) {
            m_6597_(null, -999, button, ClickType.PICKUP);
            return true;
        }
        return false;
    }

    protected boolean m_7467_(double mouseX, double mouseY, int guiLeft, int guiTop, int mouseButton) {
        return mouseX < guiLeft || mouseY < guiTop || mouseX >= guiLeft + f_97726_ || mouseY >= guiTop + f_97727_;
    }

    /** slotClicked: hands the click to the menu, as the game mode does on the client. */
    protected void m_6597_(@Nullable Slot slot, int slotId, int button, ClickType clickType) {
        if (slot != null) {
            slotId = slot.f_40219_;
        }
        f_97732_.m_150399_(slotId, button, clickType, inventory.f_35978_);
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) {
        // Only children see keys; Minecraft's also closes on the inventory key and handles hotbar
        // swap and drop keys on the hovered slot.
        return super.m_7933_(key, scancode, modifiers);
    }
}

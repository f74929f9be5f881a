// Stand-in for net.minecraft.world.entity.item.ItemEntity (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.entity.item;

import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int age;
    private int pickupDelay;
    private UUID thrower;
    public int lifespan = 6000;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        // Fixed velocity of 0, 0.2, 0; the real constructor picks random x and z velocity within
        // ±0.1.
        this(level, x, y, z, stack, 0.0, 0.2, 0.0);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack, double dx, double dy, double dz) {
        this(EntityType.f_20461_, level);
        m_6034_(x, y, z);
        m_20334_(dx, dy, dz);
        m_32045_(stack);
    }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack stack) { this.item = stack; }
    public void m_32010_(int delay) { this.pickupDelay = delay; }
    public void m_32060_() { this.pickupDelay = 10; }
    public void m_32052_(UUID thrower) { this.thrower = thrower; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) {
            m_146870_();
            return;
        }
        if (pickupDelay > 0 && pickupDelay != 32767) {
            --pickupDelay;
        }
        if (age != -32768) {
            ++age;
        }
        // Discards at lifespan without the Forge expiry event, which in the real class can extend
        // lifespan instead.
        if (!m_9236_().f_46443_ && age >= lifespan) {
            m_146870_();
        }
    }
}

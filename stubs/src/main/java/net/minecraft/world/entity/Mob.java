// Stand-in for net.minecraft.world.entity.Mob (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Unlike Minecraft, the method that builds a new mob of another type from this one copies no
 * equipment drop chances and does not seat the new mob on the vehicle this one rides.
 */
public abstract class Mob extends LivingEntity {
    private boolean persistenceRequired;
    private boolean noAi;
    private boolean canPickUpLoot;
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public void m_21530_() { this.persistenceRequired = true; }
    public boolean m_21532_() { return persistenceRequired; }
    public boolean m_21525_() { return noAi; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean m_21531_() { return canPickUpLoot; }
    public void m_21553_(boolean can) { this.canPickUpLoot = can; }
    public boolean m_6162_() { return false; }
    public void m_6863_(boolean baby) { }

    public <T extends Mob> T m_21406_(EntityType<T> type, boolean keepEquipment) {
        if (m_213877_()) {
            return null;
        }
        T t = type.m_20615_(m_9236_());
        if (t == null) {
            return null;
        }
        t.m_7678_(m_20185_(), m_20186_(), m_20189_(), m_146908_(), m_146909_());
        t.m_6863_(m_6162_());
        t.m_21557_(m_21525_());
        if (m_8077_()) {
            t.m_6593_(m_7770_());
            t.m_20340_(m_20151_());
        }
        if (m_21532_()) {
            t.m_21530_();
        }
        t.m_20331_(m_20147_());
        if (keepEquipment) {
            t.m_21553_(m_21531_());
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStackHolder.copy(this, t, slot);
            }
        }
        m_9236_().m_7967_(t);
        m_146870_();
        return t;
    }

    private static final class ItemStackHolder {
        static void copy(Mob from, Mob to, EquipmentSlot slot) {
            if (!from.m_6844_(slot).m_41619_()) {
                to.m_8061_(slot, from.m_6844_(slot).m_41777_());
                from.m_8061_(slot, net.minecraft.world.item.ItemStack.f_41583_);
            }
        }
    }
}

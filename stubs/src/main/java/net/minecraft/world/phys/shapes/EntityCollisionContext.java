// Stand-in for net.minecraft.world.phys.shapes.EntityCollisionContext (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public class EntityCollisionContext implements CollisionContext {
    static final CollisionContext EMPTY = new EntityCollisionContext(null);
    private final Entity entity;

    public EntityCollisionContext(Entity entity) {
        this.entity = entity;
    }

    public Entity m_193113_() {
        return entity;
    }

    @Override
    public boolean m_6226_() {
        return false;
    }
}

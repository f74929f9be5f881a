// Stand-in for net.minecraftforge.event.entity.EntityAttributeModificationEvent (Forge 1.20.1): a mod-bus event recording attribute additions per entity type.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final Map<EntityType<? extends LivingEntity>, Map<Attribute, Double>> added = new LinkedHashMap<>();
    private final List<EntityType<? extends LivingEntity>> entityTypes;

    public EntityAttributeModificationEvent(List<EntityType<? extends LivingEntity>> entityTypes) {
        this.entityTypes = List.copyOf(entityTypes);
    }

    /**
     * Keeps the value in this event's map only; Forge's add puts it into the type's attribute
     * builder.
     */
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        added.computeIfAbsent(entityType, k -> new LinkedHashMap<>()).put(attribute, value);
    }
}

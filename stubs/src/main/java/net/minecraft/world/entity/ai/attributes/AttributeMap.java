// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.ai.attributes;

import com.google.common.collect.Multimap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lookups here create an instance for any attribute, unlike Minecraft, where one missing from the
 * mob's supplier gives null.
 */
public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeInstance m_22146_(Attribute attribute) {
        return instances.computeIfAbsent(attribute, AttributeInstance::new);
    }

    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
    public double m_22185_(Attribute attribute) { return m_22146_(attribute).m_22115_(); }

    public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.asMap().forEach((attribute, list) -> {
            AttributeInstance inst = m_22146_(attribute);
            for (AttributeModifier m : list) {
                inst.m_22130_(m);
            }
        });
    }

    public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
        modifiers.forEach((attribute, m) -> {
            AttributeInstance inst = m_22146_(attribute);
            inst.m_22120_(m.m_22209_());
            inst.m_22118_(m);
        });
    }
}

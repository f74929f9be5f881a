// Stand-in for CriterionTrigger (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T extends CriterionTriggerInstance> {
    ResourceLocation m_7295_();

    T m_5868_(JsonObject json, DeserializationContext context);
}

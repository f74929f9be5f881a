// Stand-in for CriterionTriggerInstance (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation m_7294_();

    JsonObject m_7683_(SerializationContext context);
}

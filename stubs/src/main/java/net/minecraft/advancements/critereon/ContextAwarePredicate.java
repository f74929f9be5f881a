// Stand-in for ContextAwarePredicate (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

public class ContextAwarePredicate {
    public static final ContextAwarePredicate f_285567_ = new ContextAwarePredicate();

    public JsonElement m_286007_(SerializationContext context) { return new JsonArray(); }
}

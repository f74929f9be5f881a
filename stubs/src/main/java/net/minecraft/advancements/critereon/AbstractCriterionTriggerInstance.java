// Stand-in for AbstractCriterionTriggerInstance (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance implements CriterionTriggerInstance {
    private final ResourceLocation criterion;
    private final ContextAwarePredicate player;

    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {
        this.criterion = criterion;
        this.player = player;
    }

    @Override
    public ResourceLocation m_7294_() { return criterion; }

    @Override
    public JsonObject m_7683_(SerializationContext context) {
        JsonObject o = new JsonObject();
        o.add("player", player.m_286007_(context));
        return o;
    }

    @Override
    public String toString() { return "AbstractCriterionInstance{criterion=" + criterion + "}"; }
}

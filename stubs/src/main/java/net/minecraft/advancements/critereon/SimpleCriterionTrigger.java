// Stand-in for SimpleCriterionTrigger (Minecraft 1.20.1): only what the mod uses; counts triggers per player.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> implements CriterionTrigger<T> {
    private final Map<UUID, Integer> passed = new ConcurrentHashMap<>();
    private T standinInstance;

    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    @Override
    public final T m_5868_(JsonObject json, DeserializationContext context) {
        return m_7214_(json, ContextAwarePredicate.f_285567_, context);
    }

    /** trigger: tests the predicate on this trigger's instance (as an advancement listening to it would) and counts a pass for the player. */
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        if (standinInstance == null) standinInstance = m_5868_(new JsonObject(), new DeserializationContext(m_7295_()));
        if (test.test(standinInstance)) passed.merge(player.m_20148_(), 1, Integer::sum);
    }

    /** How often this trigger passed for the player (tests). */
    public int standinTriggerCount(ServerPlayer player) { return passed.getOrDefault(player.m_20148_(), 0); }
}

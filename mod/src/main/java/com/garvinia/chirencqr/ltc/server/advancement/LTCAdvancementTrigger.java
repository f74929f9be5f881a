/*
 * Defines an advancement criterion with no conditions of its own. Its id is "ltc2:" plus a name
 * given at construction, and deserialization ignores the JSON body. trigger passes m_66234_ a test
 * that accepts every instance. Callers such as the time watch fire it for a ServerPlayer from
 * server-side code.
 */
package com.garvinia.chirencqr.ltc.server.advancement;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class LTCAdvancementTrigger extends SimpleCriterionTrigger<LTCAdvancementTrigger.Instance> {
    public final ResourceLocation id;

    public LTCAdvancementTrigger(String name){
        // The name must be a valid resource path, or ResourceLocation construction throws.
        this.id = new ResourceLocation("ltc2:" + name);
    }

    public void trigger(ServerPlayer player) {
        this.m_66234_(player, (instance) -> {
            return true;
        });
    }

    /**
     * The JSON and the deserialization context are ignored. Every instance only pairs the player
     * predicate with this trigger's id.
     */
    public Instance m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext condition) {
        return new Instance(player, this.id);
    }

    public ResourceLocation m_7295_() {
        return this.id;
    }

    public static class Instance extends AbstractCriterionTriggerInstance {

        public Instance(ContextAwarePredicate player, ResourceLocation id) {
            super(id, player);
        }

        public JsonObject m_7683_(SerializationContext context) {
            // Nothing is added to the parent's JSON, because this instance has no fields of its
            // own.
            JsonObject jsonobject = super.m_7683_(context);
            return jsonobject;
        }
    }
}

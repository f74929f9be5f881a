// Stand-in for DamageType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

import com.google.gson.JsonObject;

public record DamageType(String f_268677_, DamageScaling f_268672_, float f_268656_, DamageEffects f_268741_,
        DeathMessageType f_268693_) {
    public DamageType(String msgId, DamageScaling scaling, float exhaustion) {
        this(msgId, scaling, exhaustion, DamageEffects.HURT, DeathMessageType.DEFAULT);
    }

    public DamageType(String msgId, float exhaustion) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion);
    }

    public DamageType(String msgId, DamageScaling scaling, float exhaustion, DamageEffects effects) {
        this(msgId, scaling, exhaustion, effects, DeathMessageType.DEFAULT);
    }

    public DamageType(String msgId, float exhaustion, DamageEffects effects) {
        this(msgId, DamageScaling.WHEN_CAUSED_BY_LIVING_NON_PLAYER, exhaustion, effects);
    }

    /** Host helper: reads data/<ns>/damage_type/<name>.json as the game's codec does. */
    public static DamageType fromJson(JsonObject json) {
        String msgId = json.get("message_id").getAsString();
        // Unknown scaling, effects or death message names fall back to defaults through byName,
        // where the game's codec fails to decode the file.
        DamageScaling scaling = DamageScaling.byName(json.get("scaling").getAsString());
        float exhaustion = json.get("exhaustion").getAsFloat();
        DamageEffects effects = json.has("effects") ? DamageEffects.byName(json.get("effects").getAsString()) : DamageEffects.HURT;
        DeathMessageType death = json.has("death_message_type")
                ? DeathMessageType.byName(json.get("death_message_type").getAsString()) : DeathMessageType.DEFAULT;
        return new DamageType(msgId, scaling, exhaustion, effects, death);
    }
}

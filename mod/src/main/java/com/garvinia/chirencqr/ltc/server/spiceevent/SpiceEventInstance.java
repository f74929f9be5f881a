package com.garvinia.chirencqr.ltc.server.spiceevent;

import net.minecraft.nbt.CompoundTag;

/**
 * Pairs an event with a trigger probability and a modifier tag. The modifier is only stored here;
 * it is not applied to the event's own modifier tag.
 */
public class SpiceEventInstance {

    private AbstractSpiceEvent event;
    private CompoundTag modifier;
    /**
     * Kept as given; no range is enforced here.
     */
    private float triggerProbability;

    /**
     * @generalUse create an SpiceEventInstance
     * @param event trigger event
     * @param triggerProbability trigger probability
     * @param modifier modifier, for example, cure event has a modifier "healAmounts" for heal how many hp
     */
    public SpiceEventInstance(AbstractSpiceEvent event, float triggerProbability, CompoundTag modifier) {
        this.event = event;
        this.modifier = modifier;
        this.triggerProbability = triggerProbability;
    }

    public AbstractSpiceEvent getEvent() {
        return event;
    }

    public CompoundTag getModifier() {
        return modifier;
    }

    public float getTriggerProbability() {
        return triggerProbability;
    }
}

package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * All spice events, keyed by their translate key ("event.ltc2.cure"). Recipe JSON names and the
 * network form both use that key.
 */
public class SpiceEventRegistry {
    private static final Map<String, AbstractSpiceEvent> EVENTS = new LinkedHashMap<>();

    /**
     * A second event with the same key replaces the first.
     */
    public static AbstractSpiceEvent register(AbstractSpiceEvent event) {
        EVENTS.put(event.getTranslateKey(), event);
        return event;
    }

    /**
     * @return the event, or null when no event has this key
     */
    @Nullable
    public static AbstractSpiceEvent get(String key) {
        return EVENTS.get(key);
    }

    public static Collection<AbstractSpiceEvent> getAll() {
        return Collections.unmodifiableCollection(EVENTS.values());
    }
}

/*
 * Fills the shared SpiceEventRegistry with nine built-in spice events, each built with the "ltc2"
 * namespace. Unlike the deferred registers, nothing here waits for a registry event: the events
 * are registered at the moment init is called, so init has to run before anything looks events up.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.spiceevent.CleanseSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.CureSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.EchoSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.ExpSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.IgniteSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.LightningSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.OreifySpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SentinelSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventRegistry;
import com.garvinia.chirencqr.ltc.server.spiceevent.WeloongSpiceEvent;

public class LTCSpiceEvents {
    /**
     * Calling init more than once hands new copies of the same events to
     * SpiceEventRegistry.register again, and how that registry treats duplicates decides the
     * outcome.
     */
    public static void init() {
        // Each event takes the namespace string as its only constructor argument, and all nine get
        // the same value.
        SpiceEventRegistry.register(new WeloongSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new CureSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new CleanseSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new EchoSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new IgniteSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new ExpSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new LightningSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new OreifySpiceEvent("ltc2"));
        SpiceEventRegistry.register(new SentinelSpiceEvent("ltc2"));
    }
}

/*
 * Registers the mod's spice events with SpiceEventRegistry, each one built with the "ltc2"
 * namespace. Eleven of them are registered unconditionally, in a fixed order. A twelfth,
 * MonsterizedSpiceEvent from the compat package, is added last and only when
 * CompatMods.isDungeonsDelightLoaded is true at the moment init runs. Each call to init builds
 * fresh instances.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.MonsterizedSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.ChorusSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.CleanseSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.CureSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.EchoSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.ExpSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.IgniteSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.LightningSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.OreifySpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SentinelSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SnowmanSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventRegistry;
import com.garvinia.chirencqr.ltc.server.spiceevent.WeloongSpiceEvent;

public class LTCSpiceEvents {

    public static void init () {
        SpiceEventRegistry.register(new WeloongSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new CureSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new CleanseSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new EchoSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new IgniteSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new ExpSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new LightningSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new OreifySpiceEvent("ltc2"));
        SpiceEventRegistry.register(new SentinelSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new ChorusSpiceEvent("ltc2"));
        SpiceEventRegistry.register(new SnowmanSpiceEvent("ltc2"));

        // The flag is read when init is called, so CompatMods must have set it by then. Because
        // MonsterizedSpiceEvent is only created inside this branch, the JVM does not load that
        // compat class when the flag is false; the import alone does not load it.
        if(CompatMods.isDungeonsDelightLoaded) {
            SpiceEventRegistry.register(new MonsterizedSpiceEvent("ltc2"));
        }
    }
}

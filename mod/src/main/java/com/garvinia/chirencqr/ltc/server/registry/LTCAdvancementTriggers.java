/*
 * Builds one LTCAdvancementTrigger per advancement criterion, each created with a string id and
 * passed through CriteriaTriggers.m_10595_, whose return value is kept in a public static final
 * field. Other code fires a criterion through these fields. All the work happens in the static
 * initialiser, so the triggers exist only once the class is loaded, which init() forces without
 * doing anything itself.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.advancement.LTCAdvancementTrigger;

import net.minecraft.advancements.CriteriaTriggers;

public class LTCAdvancementTriggers {
    /**
     * Every id string in this class is distinct. A field name does not have to match its id, so
     * always look up the id in the constructor argument rather than guessing it from the field.
     */
    public static final LTCAdvancementTrigger JALAPENO = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("jalapeno"));
    public static final LTCAdvancementTrigger LATIAO = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("latiao"));
    public static final LTCAdvancementTrigger DELICACY_LATIAO = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("delicacy_latiao"));
    public static final LTCAdvancementTrigger LEGENDARY_LATIAO = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("legendary_latiao"));
    public static final LTCAdvancementTrigger FLAVOURED_LATIAO = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("flavoured_latiao"));
    public static final LTCAdvancementTrigger LATIAO_BONUS_BAG = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("latiao_bonus_bag"));
    public static final LTCAdvancementTrigger PURIFYING = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("purifying"));
    public static final LTCAdvancementTrigger PURIFYING_10 = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("purifying_10"));
    public static final LTCAdvancementTrigger PURIFYING_ZOMBIE = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("purifying_zombie"));
    public static final LTCAdvancementTrigger EVIL_SWORD = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("evil_sword"));
    public static final LTCAdvancementTrigger TIME_WATCH = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("time_watch"));
    public static final LTCAdvancementTrigger UNDYING_DUST = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("undying_dust"));
    public static final LTCAdvancementTrigger UNDYING_DUST_BURNING = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("undying_dust_burning"));
    public static final LTCAdvancementTrigger WELOONG = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("weloong"));
    public static final LTCAdvancementTrigger PEPPER_TRANSMUTATION = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("pepper_transmutation"));
    public static final LTCAdvancementTrigger PYROSPICY_JADE_TRADE = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("pyrospicy_jade_trade"));
    public static final LTCAdvancementTrigger HOTAURUM_TEMPLATE = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("hotaurum_template"));
    public static final LTCAdvancementTrigger LATIAO_CLUB_OBTAINED = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("latiao_club_obtained"));
    /**
     * The field is FOUROSEVEN, but the id it is built with is "fouroseven_latiao_club".
     * FOUROSEVEN_100 below follows the same pattern.
     */
    public static final LTCAdvancementTrigger FOUROSEVEN = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("fouroseven_latiao_club"));
    public static final LTCAdvancementTrigger FOUROSEVEN_100 = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("fouroseven_latiao_club_100"));
    /**
     * The id here is "fell_into_underground_oil", which is longer than the field name.
     */
    public static final LTCAdvancementTrigger FELL_INTO_OIL = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("fell_into_underground_oil"));
    public static final LTCAdvancementTrigger CREAM_COUNTER_ATTACK = CriteriaTriggers
        .m_10595_(new LTCAdvancementTrigger("cream_counter_attack"));

    /**
     * Call this before anything needs the triggers registered. Repeat calls cost nothing, because
     * the JVM runs a static initialiser only once per class.
     */
    public static void init() {
        // NO-OP; calling it loads this class so the triggers get registered
    }
}

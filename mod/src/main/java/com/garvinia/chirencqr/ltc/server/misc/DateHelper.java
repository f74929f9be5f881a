/*
 * Checks today's local date against a stored month and day, or, for a year-specific set, against
 * the entry for the current year. CustomDate instances can only be created inside DateHelper
 * through the private constructors. Their getters clamp month and day into calendar ranges before
 * any comparison.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.time.LocalDate;
import java.util.Set;

public class DateHelper {
    /**
     * Two-argument dates keep the default year, and is(CustomDate) ignores the year, so these
     * match every year.
     */
    public static final CustomDate VALENTINES_DAY = new CustomDate(2, 14);
    public static final CustomDate FOOLS_DAY = new CustomDate(4, 1);
    public static final CustomDate BIRTHDAY = new CustomDate(12, 22);
    public static final CustomDate CHRISTMAS = new CustomDate(12, 25);
    /**
     * One entry per year; is(Set) decides on the first entry whose year matches, and years not
     * listed never match.
     */
    public static final Set<CustomDate> SPRING_FESTIVAL = Set.of(
            new CustomDate(2026, 2, 17),
            new CustomDate(2027, 2, 6),
            new CustomDate(2028, 1, 26),
            new CustomDate(2029, 2, 13),
            new CustomDate(2030, 2, 3),
            new CustomDate(2031, 1, 23),
            new CustomDate(2032, 2, 11),
            new CustomDate(2033, 1, 31),
            new CustomDate(2034, 2, 19),
            new CustomDate(2035, 2, 8),
            new CustomDate(2036, 1, 28),
            new CustomDate(2037, 2, 15),
            new CustomDate(2038, 2, 4),
            new CustomDate(2039, 1, 24),
            new CustomDate(2040, 2, 12),
            new CustomDate(2041, 2, 1),
            new CustomDate(2042, 1, 22),
            new CustomDate(2043, 2, 10),
            new CustomDate(2044, 1, 30),
            new CustomDate(2045, 2, 17)
    );


    public static boolean is(CustomDate customDate) {
        // LocalDate.now() uses the system default time zone, so the result follows the machine's
        // clock.
        LocalDate localDate = LocalDate.now();
        int m = localDate.getMonth().getValue();
        int d = localDate.getDayOfMonth();
        return m == customDate.getMonth() && d == customDate.getDay();
    }

    public static boolean is(Set<CustomDate> dates) {
        LocalDate localDate = LocalDate.now();
        for (CustomDate customDate : dates) {
            // The return inside the loop ends the search at the first entry with the same year,
            // whether or not its month and day match.
            if (localDate.getYear() == customDate.getYear()) {
                int m = localDate.getMonth().getValue();
                int d = localDate.getDayOfMonth();
                return m == customDate.getMonth() && d == customDate.getDay();
            }
        }
        return false;
    }

    public static class CustomDate {
        /**
         * Only the two-argument constructor keeps this default; the three-argument one overwrites
         * it.
         */
        private int year = 2026;
        private final int month;
        private final int day;

        private CustomDate(int month, int day) {
            super();
            this.month = month;
            this.day = day;
        }

        private CustomDate(int year, int month, int day) {
            super();
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            // Clamping makes an out-of-range value such as month 13 compare as 12; day is clamped
            // to 31 regardless of month length.
            if (month > 12) return 12;
            if (month < 1) return 1;
            return month;
        }

        public int getDay() {
            if (day > 31) return 31;
            if (day < 1) return 1;
            return day;
        }
    }
}

/*
 * Converts Joda DateTime to epoch milliseconds and back, passing null through unchanged in both
 * directions.
 */
package com.garvador.data.db;

import org.joda.time.DateTime;

public class DateConverter {
    public static Long toLong(DateTime value) {
        return value == null ? null : Long.valueOf(value.getMillis());
    }

    public static DateTime toDateTime(Long value) {
        return value == null ? null : new DateTime(value);
    }
}

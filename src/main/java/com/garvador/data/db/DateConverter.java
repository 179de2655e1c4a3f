package com.garvador.data.db;

import org.a.a.b_2;

/**
 * Both conversions map null to null, so nullable date columns round-trip unchanged.
 */
public class DateConverter {
    public static Long toLong(b_2 value) {
        return value == null ? null : Long.valueOf(value.c());
    }

    public static b_2 toDateTime(Long value) {
        return value == null ? null : new b_2(value);
    }
}

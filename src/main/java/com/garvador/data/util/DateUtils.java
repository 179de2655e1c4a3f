package com.garvador.data.util;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.format.DateTimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Date keys and labels shared by the data layer and the screens.
 */
public class DateUtils {

    private DateUtils() {}

    /**
     * The day key stored in created_at/updated_at: one string per calendar day, e.g. "2018-03-07",
     * so a day's rows group together and the keys sort by date.
     */
    public static String formatDate(DateTime date) {
        return DateTimeFormat.forPattern("yyyy-MM-dd").print(date);
    }

    /**
     * The date shown on the Home card, e.g. "07 Mar 2018".
     */
    public static String format(DateTime date) {
        return DateTimeFormat.forPattern("dd MMM yyyy").print(date);
    }

    /**
     * The header above a day's todos, e.g. "Wed, 07 Mar 2018".
     */
    public static String formatTodoDate(DateTime date) {
        return DateTimeFormat.forPattern("EEE, dd MMM yyyy").print(date);
    }

    /**
     * The due time of a todo, e.g. "14:30".
     */
    public static String formatTime(DateTime date) {
        return DateTimeFormat.forPattern("HH:mm").print(date);
    }

    /**
     * A week's row title, e.g. "05 Mar - 11 Mar".
     */
    public static String formatDateRange(DateTime start, DateTime end) {
        return DateTimeFormat.forPattern("dd MMM").print(start) + " - " + DateTimeFormat.forPattern("dd MMM").print(end);
    }

    /**
     * The Mondays (start of day) of this week and the count - 1 weeks before it, newest first.
     */
    public static List<DateTime> getWeekStarts(int count) {
        DateTime monday = DateTime.now().withDayOfWeek(DateTimeConstants.MONDAY).withTimeAtStartOfDay();
        List<DateTime> starts = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            starts.add(monday.minusWeeks(i));
        }
        return starts;
    }

    /**
     * The Sundays (start of day) closing the weeks of getWeekStarts, in the same order; a range
     * query adds one day to take the whole Sunday in.
     */
    public static List<DateTime> getWeekEnds(int count) {
        List<DateTime> ends = new ArrayList<>(count);
        for (DateTime start : getWeekStarts(count)) {
            ends.add(start.plusDays(6));
        }
        return ends;
    }
}

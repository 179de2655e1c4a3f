// Stand-in for DatePickerTimeline's MonthView: only holds the day-label adapter interface.
package com.github.badoualy.datepicker;

import java.util.Calendar;

public final class MonthView {
    private MonthView() {
    }

    /** Gives the text shown under a day of the timeline. */
    public interface DateLabelAdapter {
        /** Label of the day {@code date}, the {@code index}-th day of the timeline. */
        CharSequence getLabel(Calendar date, int index);
    }
}

package com.garvador.presentation.view.component.yearpicker;

import android.view.View;
import android.widget.NumberPicker;

import com.garvador.R;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * Keeps a month NumberPicker and a year NumberPicker in step with one selected Calendar, which is
 * kept within [minDate, maxDate]. Months are zero-based, as in Calendar.MONTH.
 */
public class MonthYearPickerController {
    /**
     * The callback used to indicate the user changes the date.
     */
    public interface OnDateChangedListener {
        void onDateChanged(int year, int month);
    }

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    private String[] monthNames;
    private int monthCount;

    private Locale locale;
    private Calendar minDate;
    private Calendar maxDate;
    private Calendar selectedDate;
    private Calendar displayedDate;

    private OnDateChangedListener listener;

    private final NumberPicker.OnValueChangeListener pickerValueListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Starts from the committed selection, not from the picker value, so the change below
            // applies to a known date.
            displayedDate.setTimeInMillis(selectedDate.getTimeInMillis());

            // take care of wrapping of months to update the year
            if (picker == monthPicker) {
                // Wrapping from the last month to the first is one step forward, so the year rolls
                // over. A plain newVal - oldVal would be -11, which moves back almost a year. For
                // example, December scrolled to January becomes January of the next year.
                if (oldVal == 11 && newVal == 0) {
                    // Add 1 Month
                    displayedDate.add(Calendar.MONTH, 1);
                } else if (oldVal == 0 && newVal == 11) {
                    // Minus 1 Month
                    displayedDate.add(Calendar.MONTH, -1);
                } else {
                    // Add multiple Month
                    displayedDate.add(Calendar.MONTH, newVal - oldVal);
                }
            } else if (picker == yearPicker) {
                // The month is kept. If the new year falls outside the range, updateDate clamps
                // it.
                displayedDate.set(Calendar.YEAR, newVal);
            } else {
                // Only the two pickers register this listener.
                throw new IllegalArgumentException();
            }

            // now set the date to the adjusted one
            updateDate(displayedDate.get(Calendar.YEAR), displayedDate.get(Calendar.MONTH));
            // Spinner ranges depend on whether the selection sits exactly on a bound, so they are
            // rebuilt after every change.
            updateSpinners();
            notifyListener();
        }
    };

    /**
     * setLocale must run first. It creates the Calendar fields and month names that everything
     * below reads.
     */
    public MonthYearPickerController(View root) {
        Locale current = Locale.getDefault();
        setLocale(current);

        monthPicker = root.findViewById(R.id.month);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(monthCount - 1);
        monthPicker.setDisplayedValues(monthNames);
        monthPicker.setOnLongPressUpdateInterval(200);
        monthPicker.setOnValueChangedListener(pickerValueListener);

        // year
        yearPicker = root.findViewById(R.id.year);
        yearPicker.setOnLongPressUpdateInterval(100);
        yearPicker.setOnValueChangedListener(pickerValueListener);

        // default range from 1900-01-01 to 2100-12-31
        displayedDate.clear();
        displayedDate.set(Calendar.YEAR, 1900);
        displayedDate.set(Calendar.MONTH, Calendar.JANUARY);
        displayedDate.set(Calendar.DAY_OF_MONTH, 1);
        // setMinDate calls updateSpinners, so both pickers must be assigned before the bounds are
        // set.
        setMinDate(displayedDate.getTimeInMillis());

        displayedDate.clear();
        displayedDate.set(Calendar.YEAR, 2100);
        displayedDate.set(Calendar.MONTH, Calendar.DECEMBER);
        displayedDate.set(Calendar.DAY_OF_MONTH, 31);
        setMaxDate(displayedDate.getTimeInMillis());

        // initialize to current date
        selectedDate.setTimeInMillis(System.currentTimeMillis());

        // now set the year
        init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), null);
    }

    /**
     * Returns a calendar in the given locale with the same instant. A null argument gives a
     * calendar at the current time, which is how each field first gets a value.
     */
    private Calendar copyCalendar(Calendar calendar, Locale locale) {
        if (calendar == null) {
            return Calendar.getInstance(locale);
        } else {
            final long currentTimeMillis = calendar.getTimeInMillis();
            final Calendar newCalendar = Calendar.getInstance(locale);
            newCalendar.setTimeInMillis(currentTimeMillis);
            return newCalendar;
        }
    }

    /**
     * Update the current date.
     *
     * @param year  The year.
     * @param month The month which is <strong>starting from zero</strong>.
     */
    private void updateDate(int year, int month) {
        // Only year and month change. Time of day carries over from the previous selection, and the
        // day too, cut to the new month's last day so that January 31 becomes February 28 and not
        // March.
        int day = selectedDate.get(Calendar.DAY_OF_MONTH);
        selectedDate.set(year, month, 1);
        selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(day, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)));

        // Clamping copies the whole bound instant, so a clamped selection equals that bound
        // exactly. updateSpinners relies on this equality.
        if (selectedDate.before(minDate)) {
            selectedDate.setTimeInMillis(minDate.getTimeInMillis());
        } else if (selectedDate.after(maxDate)) {
            selectedDate.setTimeInMillis(maxDate.getTimeInMillis());
        }
    }

    /**
     * The month range narrows only when the selection equals a bound instant. Otherwise all twelve
     * months are shown with wrapping. Displayed values are cleared before each range change, so an
     * old array never has to fit a new range.
     */
    private void updateSpinners() {

        // set the spinner ranges respective to the selected date
        // month
        if (selectedDate.equals(minDate)) {
            // min date is startDate so the minimum is the startDate's month

            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(selectedDate.get(Calendar.MONTH));
            monthPicker.setMaxValue(selectedDate.getActualMaximum(Calendar.MONTH));
            // No wrapping here, because wrapping would reach months before the minimum.
            monthPicker.setWrapSelectorWheel(false);
        } else if (selectedDate.equals(maxDate)) {
            // max date is endDate so max is endDate's month
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(selectedDate.getActualMinimum(Calendar.MONTH));
            monthPicker.setMaxValue(selectedDate.get(Calendar.MONTH));
            monthPicker.setWrapSelectorWheel(false);
        } else {
            // not the same, full months
            monthPicker.setDisplayedValues(null);
            monthPicker.setMinValue(0);
            monthPicker.setMaxValue(11);
            monthPicker.setWrapSelectorWheel(true);
        }
        // make sure month names are set properly:
        // only use month names in range from the picker's min value to its max value
        String[] displayedValues = Arrays.copyOfRange(monthNames,
                monthPicker.getMinValue(), monthPicker.getMaxValue() + 1);
        // The names array matches the range. For example, min 3 and max 11 gives names 3..11, nine
        // entries.
        monthPicker.setDisplayedValues(displayedValues);

        // year
        yearPicker.setMinValue(minDate.get(Calendar.YEAR));
        yearPicker.setMaxValue(maxDate.get(Calendar.YEAR));
        yearPicker.setWrapSelectorWheel(false);
        yearPicker.setValue(selectedDate.get(Calendar.YEAR));

        // Set after the range is final, so the value falls inside it.
        monthPicker.setValue(selectedDate.get(Calendar.MONTH));

    }

    private boolean usesNumericMonths() {
        // If the locale's first short month name starts with a digit, the names are replaced by
        // 1..monthCount.
        return Character.isDigit(monthNames[0].charAt(0));
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onDateChanged(getYear(), getMonth());
        }
    }

    public int getYear() {
        return selectedDate.get(Calendar.YEAR);
    }

    /**
     * Initialize the state.
     *
     * @param year             The initial year.
     * @param month            The initial month <strong>starting from zero</strong>.
     * @param onDateChangedListener How user is notified date is changed by user, can be null.
     */
    public void init(int year, int month, OnDateChangedListener onDateChangedListener) {

        // init never notifies. The listener is assigned only after the state is set.
        updateDate(year, month);
        updateSpinners();

        listener = onDateChangedListener;
    }

    public void setMinDate(long minDate) {
        displayedDate.setTimeInMillis(minDate);
        // a new date in the same year as the current bound is only taken if it is the same day
        if (displayedDate.get(Calendar.YEAR) != this.minDate.get(Calendar.YEAR)
                || displayedDate.get(Calendar.DAY_OF_YEAR) == this.minDate.get(Calendar.DAY_OF_YEAR)) {
            this.minDate.setTimeInMillis(minDate);
            // Moves the selection up to the new bound when it falls before it.
            if (selectedDate.before(this.minDate)) {
                selectedDate.setTimeInMillis(this.minDate.getTimeInMillis());
            }
            updateSpinners();
        }
    }

    /**
     * Rebuilds every Calendar in the new locale and keeps its instant. Month names come from the
     * default-locale DateFormatSymbols, not from the argument.
     */
    protected void setLocale(Locale locale) {
        if (!locale.equals(this.locale)) {
            this.locale = locale;
        }

        displayedDate = copyCalendar(displayedDate, locale);
        minDate = copyCalendar(minDate, locale);
        maxDate = copyCalendar(maxDate, locale);
        selectedDate = copyCalendar(selectedDate, locale);

        // getActualMaximum(MONTH) is 11 for the Gregorian calendar, which gives 12.
        monthCount = displayedDate.getActualMaximum(Calendar.MONTH) + 1;
        DateFormatSymbols dfs = new DateFormatSymbols();
        monthNames = dfs.getShortMonths();

        if (usesNumericMonths()) {

            // We'll use numeric months.
            monthNames = new String[monthCount];

            for (int i = 0; i < monthCount; i++) {
                // For example, index 0 becomes "1".
                monthNames[i] = String.format("%d", i + 1);
            }
        }
    }

    public int getMonth() {
        return selectedDate.get(Calendar.MONTH);
    }

    public void setMaxDate(long maxDate) {
        displayedDate.setTimeInMillis(maxDate);
        // a new date in the same year as the current bound is only taken if it is the same day
        if (displayedDate.get(Calendar.YEAR) != this.maxDate.get(Calendar.YEAR)
                || displayedDate.get(Calendar.DAY_OF_YEAR) == this.maxDate.get(Calendar.DAY_OF_YEAR)) {
            this.maxDate.setTimeInMillis(maxDate);
            // Mirrors setMinDate: moves the selection down to the new bound when it falls after
            // it.
            if (selectedDate.after(this.maxDate)) {
                selectedDate.setTimeInMillis(this.maxDate.getTimeInMillis());
            }
            updateSpinners();
        }
    }
}

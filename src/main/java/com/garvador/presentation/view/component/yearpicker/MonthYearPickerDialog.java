package com.garvador.presentation.view.component.yearpicker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.garvador.R;

/**
 * A simple dialog containing a {@link MonthYearPickerController}.
 */
public class MonthYearPickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        MonthYearPickerController.OnDateChangedListener {
    /**
     * The callback used to indicate the user is done filling in the date.
     */
    public interface OnDateSetListener {
        /**
         * month is zero-based.
         */
        void onDateSet(int year, int month);
    }

    private MonthYearPickerController picker;
    private OnDateSetListener listener;

    @SuppressLint("InflateParams")
    public MonthYearPickerDialog(Context context, int theme, OnDateSetListener listener,
                                 int year, int monthOfYear) {
        // With theme 0, AlertDialog resolves the default alert dialog theme from the context.
        super(context, theme);
        this.listener = listener;

        // The themed context, so inflated views and button labels use the dialog theme.
        final Context themeContext = getContext();

        final LayoutInflater inflater = LayoutInflater.from(themeContext);
        // The parent is null because AlertDialog supplies the container. This is why the lint
        // check is suppressed.
        final View view = inflater.inflate(R.layout.month_year_picker, null);
        setView(view);

        setButton(BUTTON_POSITIVE, themeContext.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, themeContext.getString(android.R.string.cancel), this);

        // The view must exist first, because the controller looks up its pickers inside it.
        picker = new MonthYearPickerController(view);
        picker.init(year, monthOfYear, this);
    }

    /**
     * @param context  The context the dialog is to run in.
     * @param listener How the parent is notified that the date is set.
     * @param year     The initial year of the dialog.
     * @param monthOfYear     The initial month of the dialog <strong>starting from zero</strong>.
     */
    public MonthYearPickerDialog(Context context, OnDateSetListener listener, int year,
                                 int monthOfYear) {
        this(context, 0, listener, year, monthOfYear);
    }

    @Override
    public void onDateChanged(int year, int month) {
        // do nothing
    }

    public void setMinDate(long min) {
        picker.setMinDate(min);
    }

    public void setMaxDate(long max) {
        picker.setMaxDate(max);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_NEGATIVE:
                // cancel() also triggers any cancel listener.
                cancel();
                break;

            case BUTTON_POSITIVE:
                if (listener != null) {
                    // Reads the controller's clamped selection.
                    listener.onDateSet(picker.getYear(), picker.getMonth());
                }
                break;
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The keys must match onSaveInstanceState. A missing key reads as 0, and year 0 is then
        // clamped up to minDate.
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        // Passing this again keeps the controller reporting to the dialog.
        picker.init(year, month, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", picker.getYear());
        state.putInt("month", picker.getMonth());
        return state;
    }
}

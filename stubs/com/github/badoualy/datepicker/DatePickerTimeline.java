// Stand-in for DatePickerTimeline (com.github.badoualy.datepicker): a horizontally scrolling row of
// day cells from the first to the last visible date, each with its label from the label adapter;
// marks the selected day and reports a tapped day to the listener.
package com.github.badoualy.datepicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DatePickerTimeline extends HorizontalScrollView {

    public interface OnDateSelectedListener {
        /** {@code month} is 0-based; {@code index} is the day's position in the timeline. */
        void onDateSelected(int year, int month, int day, int index);
    }

    private static final int LABEL = 3; // child index of the label in a day cell

    private final LinearLayout row;
    private Calendar first = day(Calendar.getInstance());
    private Calendar last = day(Calendar.getInstance());
    private Calendar selected = day(Calendar.getInstance());
    private OnDateSelectedListener listener;
    private MonthView.DateLabelAdapter labelAdapter;

    public DatePickerTimeline(Context context) {
        this(context, null);
    }

    public DatePickerTimeline(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
        build();
    }

    public void setFirstVisibleDate(int year, int month, int day) {
        first = date(year, month, day);
        build();
    }

    public void setLastVisibleDate(int year, int month, int day) {
        last = date(year, month, day);
        build();
    }

    public void setSelectedDate(int year, int month, int day) {
        selected = date(year, month, day);
        markSelected();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setDateLabelAdapter(MonthView.DateLabelAdapter adapter) {
        labelAdapter = adapter;
        updateLabels();
    }

    private static Calendar day(Calendar calendar) {
        return date(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private void build() {
        row.removeAllViews();
        Calendar date = (Calendar) first.clone();
        for (int index = 0; !date.after(last); index++, date.add(Calendar.DAY_OF_MONTH, 1)) {
            row.addView(cell((Calendar) date.clone(), index));
        }
        updateLabels();
        markSelected();
    }

    private View cell(Calendar date, int index) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        cell.setGravity(Gravity.CENTER_HORIZONTAL);
        cell.setMinimumWidth(dp(56));
        cell.setPadding(dp(6), dp(6), dp(6), dp(6));
        cell.addView(text(new SimpleDateFormat("EEE", Locale.getDefault()).format(date.getTime()), 12));
        TextView number = text(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), 18);
        number.setTypeface(Typeface.DEFAULT_BOLD);
        cell.addView(number);
        cell.addView(text(new SimpleDateFormat("MMM", Locale.getDefault()).format(date.getTime()), 12));
        cell.addView(text("", 11));
        cell.setTag(date);
        cell.setOnClickListener(v -> {
            selected = date;
            markSelected();
            if (listener != null) {
                listener.onDateSelected(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                        date.get(Calendar.DAY_OF_MONTH), index);
            }
        });
        return cell;
    }

    private TextView text(String text, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private void updateLabels() {
        for (int i = 0; i < row.getChildCount(); i++) {
            LinearLayout cell = (LinearLayout) row.getChildAt(i);
            Calendar date = (Calendar) ((Calendar) cell.getTag()).clone();
            ((TextView) cell.getChildAt(LABEL)).setText(labelAdapter == null ? "" : labelAdapter.getLabel(date, i));
        }
    }

    private void markSelected() {
        for (int i = 0; i < row.getChildCount(); i++) {
            View cell = row.getChildAt(i);
            boolean isSelected = ((Calendar) cell.getTag()).getTimeInMillis() == selected.getTimeInMillis();
            cell.setSelected(isSelected);
            cell.setBackgroundColor(isSelected ? 0x33000000 : Color.TRANSPARENT);
            if (isSelected) {
                // bring the selected day to the middle once the row is laid out
                post(() -> smoothScrollTo(cell.getLeft() - (getWidth() - cell.getWidth()) / 2, 0));
            }
        }
    }
}

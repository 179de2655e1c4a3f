package com.garvador.presentation.view.component.yearpicker;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Shows a {@link MonthYearPickerDialog} through the support FragmentManager. The chosen year and
 * zero-based month go to the listener given to setOnDateSetListener.
 */
public class SimpleDatePickerDialogFragment extends DialogFragment {

    private static final String ARG_YEAR = "year";
    private static final String ARG_MONTH = "month";

    private MonthYearPickerDialog.OnDateSetListener listener;

    /**
     * @param year  The initial year of the picker.
     * @param month The initial month of the picker <strong>starting from zero</strong>.
     */
    public static SimpleDatePickerDialogFragment newInstance(int year, int month) {
        SimpleDatePickerDialogFragment fragment = new SimpleDatePickerDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, year);
        args.putInt(ARG_MONTH, month);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be set before show(); the dialog is built with the listener set at that time.
     */
    public void setOnDateSetListener(MonthYearPickerDialog.OnDateSetListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new MonthYearPickerDialog(getActivity(), listener,
                args.getInt(ARG_YEAR), args.getInt(ARG_MONTH));
    }
}

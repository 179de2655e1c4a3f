/*
 * Collects a saving goal as a target amount and a target month. From these it computes how much
 * must be saved each month and what remains of income. The month comes from a picker dialog
 * through onDateSet, which sets months and then reruns updateMonthlyAmount, as each amount edit
 * also does. Values stored earlier in Prefs are filled back in when the view is created. Saving
 * writes the date text to Prefs and passes amount, months and the monthly figure to the presenter,
 * whose onDataLoaded callback records the goal and closes the screen.
 */
package com.garvador.presentation.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garvador.R;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.presenters.AddSavingGoalPresenter;
import com.garvador.presentation.view.DataLoadView;
import com.garvador.presentation.view.activity.AddSavingGoalActivity;
import com.garvador.presentation.view.activity.BaseActivity;
import com.garvador.presentation.view.component.yearpicker.MonthYearPickerDialog;
import com.garvador.presentation.view.component.yearpicker.SimpleDatePickerDialogFragment;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class AddSavingGoalFragment extends BaseFragment implements DataLoadView, MonthYearPickerDialog.OnDateSetListener {

    @BindView(R.id.etWhen)
    EditText etWhen;
    @BindView(R.id.etSavingAmount)
    EditText etSavingAmount;
    @BindView(R.id.txtValue)
    TextView txtValue;
    /**
     * Months from the current month to the chosen one; it stays 0 until a month is picked, which
     * keeps the figure hidden.
     */
    private int months;
    /**
     * Income minus fixed expense minus the monthly saving, or 0 when no figure can be computed.
     */
    private double monthlyAmount;
    private Unbinder unbinder;

    @Inject
    AddSavingGoalPresenter savingGoalPresenter;

    public static Fragment newInstance(int goalId) {
        Fragment fragment = new AddSavingGoalFragment();
        Bundle args = new Bundle();
        args.putInt("param_user_id", goalId);
        fragment.setArguments(args);
        return fragment;
    }

    public AddSavingGoalFragment() {
        setRetainInstance(true);
    }

    private void showDatePicker() {
        // The picker opens on the current year and month.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        SimpleDatePickerDialogFragment pickerDialog = SimpleDatePickerDialogFragment
                .newInstance(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH));
        pickerDialog.setOnDateSetListener(this);
        // The cast means the host activity must be an AppCompatActivity, or a ClassCastException
        // follows.
        pickerDialog.show(
                ((AppCompatActivity) getActivity()).getSupportFragmentManager(),
                SimpleDatePickerDialogFragment.class.getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(ScreenComponent.class).inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add_saving_goal, container, false);

        unbinder = ButterKnife.bind(this, inflate);
        // Attached here rather than in onCreate, so it runs again each time the view is rebuilt.
        savingGoalPresenter.attachView(this);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.save)
    void onSaveClicked() {
        saveGoal();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        etSavingAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit recomputes the figure, including the edit made by the prefill below.
                updateMonthlyAmount();
            }
        });

        //set default values
        try {
            // Prefill happens only when an amount was stored; a GOAL_DATE that is missing or not
            // two numbers makes parsing throw, and the catch leaves only the amount filled.
            if (Prefs.getString("GOAL_AMOUNT", null) != null) {
                etSavingAmount.setText(Prefs.getString("GOAL_AMOUNT", ""));
                // stored as "month/year"
                String[] splittedDate = Prefs.getString("GOAL_DATE", "").split("/");
                // Index 1 is the year and index 0 the month, which matches the text that onDateSet
                // writes into etWhen.
                onDateSet(Integer.parseInt(splittedDate[1]), Integer.parseInt(splittedDate[0]));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @OnClick(R.id.etWhen)
    public void onWhenClicked() {
        showDatePicker();
    }

    private void updateMonthlyAmount() {
        // Without an amount that is a number, or with a target month that is not after the current
        // one (months <= 0), no figure is shown and the monthly amount is 0, which the save refuses.
        this.monthlyAmount = 0;
        this.txtValue.setText("");
        if (TextUtils.isEmpty(etSavingAmount.getText().toString()) || months <= 0) {
            return;
        }
        double income = Prefs.getDouble("INCOME", 0.0);
        double fixedExpense = Prefs.getDouble("FIXED_EXPENSE", 0.0);

        double savingAmount;
        try {
            savingAmount = Double.parseDouble(etSavingAmount.getText().toString());
        } catch (NumberFormatException e) {
            // A lone "." or "-" is no amount yet.
            return;
        }
        // For example, 1200 over 6 months gives 200 a month; with income 3000 and fixed expense
        // 1000, monthlyAmount is 3000 - 1000 - 200 = 1800.
        double monthlySaving = savingAmount / months;
        this.monthlyAmount = income - fixedExpense - monthlySaving;

        // The cast drops the fraction, so 1000 over 3 months shows 333.
        this.txtValue.setText("You required to save \n" + ((int) monthlySaving) + " p/m");
    }

    @Override
    public void onDataLoaded() {
        Prefs.putBoolean("IS_GOAL_ADDED", true);
        // Outside edit mode the main screen is opened first; in both cases this activity then
        // finishes.
        if (!((AddSavingGoalActivity) getActivity()).editMode) {
            ((BaseActivity) getActivity()).navigator.openMain(getActivity(), 0);
        }
        getActivity().finish();
    }

    @Override
    public void onDateSet(int year, int month) {
        // The difference in months between the picked year and month and the current ones: picking
        // month 1 of next year while in month 10 gives 12 + (1 - 10) = 3.
        months = (year - Calendar.getInstance().get(Calendar.YEAR)) * 12 + (month - Calendar.getInstance().get(Calendar.MONTH));
        etWhen.setText(month + "/" + year);
        updateMonthlyAmount();
    }

    public void saveGoal() {
        // The "month/year" text saved here is what onViewCreated splits to restore the month.
        Prefs.putString("GOAL_DATE", etWhen.getText().toString());
        savingGoalPresenter.saveGoal(etSavingAmount.getText().toString(), months, this.monthlyAmount);
    }
}

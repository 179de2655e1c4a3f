/*
 * Collects a monthly income, stores it through Prefs and passes it to AddIncomePresenter as either
 * a new or an updated income. The editMode flag from the launching intent chooses the path. In
 * edit mode the field is prefilled from the stored INCOME value and a save just closes the screen.
 * Otherwise, once IS_INCOME_ADDED is true, the screen is skipped and the fixed expense list opens.
 * The presenter reports back through SaveResultView.onSaveSuccess.
 */
package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvador.R;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.presenters.AddIncomePresenter;
import com.garvador.presentation.view.SaveResultView;
import com.pixplicity.easyprefs.library.Prefs;

import javax.inject.Inject;

public class AddIncomeActivity extends BaseActivity implements ComponentProvider, SaveResultView {

    /**
     * INCOME and IS_INCOME_ADDED are preference keys. This class reads IS_INCOME_ADDED but does
     * not write it.
     */
    private static final String INTENT_EDIT_MODE = "edit_mode";
    private static final String INCOME = "INCOME";
    private static final String IS_INCOME_ADDED = "IS_INCOME_ADDED";

    /**
     * editMode true means the screen edits an existing income rather than asking for the first
     * one.
     */
    public static Intent newIntent(Context context, boolean editMode) {
        Intent intent = new Intent(context, AddIncomeActivity.class);
        intent.putExtra(INTENT_EDIT_MODE, editMode);
        return intent;
    }

    private boolean editMode;

    @BindView(R.id.etIncomeInMonth)
    EditText etIncomeInMonth;


    @Inject
    AddIncomePresenter incomePresenter;

    private ScreenComponent component;

    /**
     * If the intent has no extras, getExtras() is null. The exception is caught and editMode keeps
     * its default of false.
     */
    private void readEditMode() {
        try {
            editMode = getIntent().getExtras().getBoolean(INTENT_EDIT_MODE, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initComponent() {
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
        // Injection fills incomePresenter, so this must run before attachView.
        component.inject(this);
    }


    public ScreenComponent getDaggerComponent() {
        return component;
    }

    @Override
    public Object get() {
        return getDaggerComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //setup the content from the activity_add_income.xml
        setContentView(R.layout.activity_add_income);
        ButterKnife.bind(this);
        readEditMode();
        //in edit mode show the saved income, otherwise skip this screen once income was added
        if (editMode) {
            // Concatenation goes through Double.toString, so a stored 1500 shows as "1500.0".
            etIncomeInMonth.setText("" + Prefs.getDouble(INCOME, 0.0));
        } else {
            if (Prefs.getBoolean(IS_INCOME_ADDED, false)) {
                // After opening the next screen, finish() takes this one off the back stack.
                navigator.openFixedExpenseList(this, false);
                finish();
            }
        }
        // The component is built after ButterKnife binding and the early-exit check, but before
        // the presenter is used.
        initComponent();
        incomePresenter.attachView(this);

    }

    @OnClick(R.id.save)
    void onSaveClicked() {
        // Chooses the presenter call to match the mode read at creation.
        if(editMode) {
            updateIncome();
        } else {
            saveIncome();
        }
    }


    /**
     * A first-time save moves on to the fixed-expense list; in edit mode the screen just closes back to
     * its caller.
     */
    @Override
    public void onSaveSuccess() {
        //check for editmode true or not
        if (!editMode) {
            // Only the first-time flow continues to the fixed expense list.
            navigator.openFixedExpenseList(this, false);
        }
        finish();
    }


    /**
     * Writes the parsed value to Prefs before the presenter sees the text, then hands the raw
     * string to the presenter's add path.
     */
    public void saveIncome() {
        // An empty field is not parsed here: the presenter reports it and nothing is stored.
        if (etIncomeInMonth.length() > 0) Prefs.putDouble(INCOME, Double.parseDouble(etIncomeInMonth.getText().toString()));
        //add new income
        incomePresenter.addIncome(etIncomeInMonth.getText().toString());
    }


    /**
     * Same as saveIncome, but hands the text to the presenter's update path.
     */
    public void updateIncome() {
        if (etIncomeInMonth.length() > 0) Prefs.putDouble(INCOME, Double.parseDouble(etIncomeInMonth.getText().toString()));
        incomePresenter.updateIncome(etIncomeInMonth.getText().toString());
    }
}

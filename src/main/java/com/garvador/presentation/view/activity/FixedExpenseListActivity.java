/*
 * Lists the user's fixed expenses, shows their negated total and lets the user add, swipe and
 * delete entries. On create it reads the edit-mode flag, builds a screen component that injects
 * the presenter and attaches this view, then binds the views. Each onResume asks the presenter to
 * reload, and showExpenses redraws the list and stores the total in preferences under
 * FIXED_EXPENSE. The save button ends the screen. Outside edit mode it also clears IS_FIRST_TIME,
 * the flag MainActivity checks before opening the add-income screen, and moves on to the
 * saving-goal screen.
 */
package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvador.R;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.model.ExpenseModel;
import com.garvador.presentation.presenters.CategoryListPresenter;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.ExpenseListView;
import com.garvador.presentation.view.adapter.ExpensesAdapter;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class FixedExpenseListActivity extends BaseActivity implements ComponentProvider, ExpenseListView {

    @Inject
    CategoryListPresenter presenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btnSave)
    Button btnSave;
    private ScreenComponent component;
    private boolean editMode;
    private SwipeOpenItemTouchHelper swipeHelper;

    public static Intent newIntent(Context context, boolean editMode) {
        Intent intent = new Intent(context, FixedExpenseListActivity.class);
        intent.putExtra("edit_mode", editMode);
        return intent;
    }

    private void deleteExpense(long itemId) {
        presenter.removeExpense(itemId);
    }

    private void injectDependencies() {
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
        component.inject(this);

        presenter.attachView(this);
    }

    /**
     * If the intent has no extras, getBoolean is called on null and throws. The catch logs it and
     * editMode keeps its default false.
     */
    private void readEditMode() {
        try {
            Bundle extras = getIntent().getExtras();
            editMode = extras.getBoolean("edit_mode", false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    public void showExpenses(List<ExpenseModel> expenseModels) {
        // Adds up every amount. For amounts 100 and 50.5 the total is 150.5, and the label reads
        // "-", then the currency symbol, then "150.5".
        double total = 0;
        for (ExpenseModel model : expenseModels) {
            total+=model.getAmount();
        }

        // Only a sum of exactly zero hides save and shows the add title. An empty list gives that
        // state, and so do entries that cancel out, such as 30 and -30.
        if(total!=0) {
            btnSave.setVisibility(View.VISIBLE);
            title.setText(R.string.title_summary_fixed_cost);
        } else {
            btnSave.setVisibility(View.GONE);
            title.setText(R.string.title_add_fixed_cost);
        }


        tvTotal.setText("-" + CurrencyConfig.symbol + total);
        Prefs.putDouble("FIXED_EXPENSE", total);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // A new adapter is built on every reload, and its deletes go back through the presenter.
        ExpensesAdapter adapter = new ExpensesAdapter(this, expenseModels);
        adapter.setOnItemDeleteListener(id -> deleteExpense(id));

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Swipe to the left and to the right; one helper serves every reload of the list.
        if (swipeHelper == null) {
            swipeHelper = new SwipeOpenItemTouchHelper(new SwipeOpenItemTouchHelper.SimpleCallback(
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT));
            swipeHelper.attachToRecyclerView(mRecyclerView);
            swipeHelper.setCloseOnAction(true);
        }
    }

    @OnClick(R.id.llAddExpense)
    public void addExpense() {
        // Opens the add screen with the literal id "-1" and the current time. The new item appears
        // on return because onResume reloads the list.
        navigator.openAddFixedExpense(this, "-1", DateTime.now());
    }


    public ScreenComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_expense);
        // Edit mode is read before injection and binding. The bound views must exist before the
        // presenter's first load in onResume.
        readEditMode();
        injectDependencies();
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadExpenses();
    }

    @OnClick(R.id.btnSave)
    public void onSaveClicked() {
        if(!editMode) {
            Prefs.putBoolean("IS_FIRST_TIME", false);
            navigator.openAddSavingGoal(this, false);
        }
        // finish runs in both modes; in edit mode the screen simply closes.
        finish();
    }
}

/*
 * Expense calendar screen. It shows a date timeline from three months before today to three months
 * after, with day labels built from expense summaries, and a list of the entries for the chosen
 * day. Picking a date parses it into selectedDate and asks the presenter for that day. onResume
 * reloads both the summaries and the current day's list. The floating button opens the add-expense
 * screen for selectedDate, and swiped rows can be deleted through the presenter.
 */
package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import atownsend.swipeopenhelper.SwipeOpenItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvador.R;
import com.garvador.domain.Expense;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.model.ExpenseModel;
import com.garvador.presentation.presenters.SummaryPresenter;
import com.garvador.presentation.view.SummaryView;
import com.garvador.presentation.view.adapter.ExpensesAdapter;
import com.garvador.presentation.view.adapter.TransactionDayLabelProvider;
import com.github.badoualy.datepicker.DatePickerTimeline;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class TotalExpensesActivity extends BaseActivity implements ComponentProvider, SummaryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.datePicker)
    DatePickerTimeline datePickerTimeline;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Inject
    SummaryPresenter presenter;

    private SwipeOpenItemTouchHelper swipeHelper;

    private DateTime selectedDate;
    private ScreenComponent component;
    public static Intent newIntent(Context context) {
        return new Intent(context, TotalExpensesActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // setupDatePicker sets selectedDate in onCreate, so it is non-null by the first resume.
        presenter.loadSummaries();
        presenter.loadForDate(selectedDate);
    }

    private void onDateSelected(int year, int month, int day, int dayOfWeek) {
        // The timeline gives a zero-based month, hence the +1. Day 5 with month 0 builds "5/1/"
        // followed by the year, which is then parsed.
        String date = day + "/" + (month+1) + "/" + year;
        // With no zone in the pattern, the result is the start of that day in the default time
        // zone.
        selectedDate = org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy").parseDateTime(date);
        presenter.loadForDate(selectedDate);

        // clear asks for the same date again and closes any row left swiped open.
        clear();
    }

    private void deleteExpense(long itemId) {
        presenter.removeEntry(itemId);
    }

    private void setupDatePicker() {
        // Keeps a date that is already chosen; only the first setup falls back to DateTime.now().
        if(selectedDate == null) {
            selectedDate = DateTime.now();
        }

        DateTime today = DateTime.now();
        // The bounds are computed from now on every setup, so the visible window is today plus or
        // minus three months.
        DateTime firstDate = DateTime.now().minusMonths(3);
        DateTime lastDate = DateTime.now().plusMonths(3);

        // Joda months run from 1 to 12 and the timeline expects 0 to 11, so each month is lowered
        // by one.
        datePickerTimeline.setFirstVisibleDate(firstDate.getYear(), firstDate.getMonthOfYear()-1, firstDate.getDayOfMonth());
        datePickerTimeline.setSelectedDate(today.getYear(), today.getMonthOfYear()-1, today.getDayOfMonth());
        datePickerTimeline.setLastVisibleDate(lastDate.getYear(), lastDate.getMonthOfYear()-1, lastDate.getDayOfMonth());

        datePickerTimeline.setOnDateSelectedListener((year, month, day, dayOfWeek)
                -> onDateSelected(year, month, day, dayOfWeek));
    }

    private void injectDependencies() {
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
        component.inject(this);

        presenter.setView(this);
    }

    @Override
    public Object get() {
        return getComponent();
    }

    @Override
    public void showItems(List<ExpenseModel> expenseModels) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // A new adapter is built on each showItems call, and item deletes go to
        // presenter.removeEntry.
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

    @Override
    public void clear() {
        // Nothing is reloaded until a date is known.
        if(selectedDate != null) {
            presenter.loadForDate(selectedDate);
        }

        if(swipeHelper!=null) {
            swipeHelper.closeAllOpenPositions();
        }
    }

    @Override
    public void showSummaries(List<Expense> summaries) {
        // Each load of summaries replaces the timeline's label adapter.
        TransactionDayLabelProvider labelAdapter = new TransactionDayLabelProvider(summaries);
        datePickerTimeline.setDateLabelAdapter(labelAdapter);
    }

    public ScreenComponent getComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_expense);
        ButterKnife.bind(this);
        // Views are bound before injection and before the toolbar and timeline are set up, because
        // those steps use the bound fields.
        injectDependencies();
        toolbar.setTitle("Expense Calendar");
        setupToolbar(toolbar);
        setupDatePicker();
    }

    @OnClick(R.id.fab)
    void onFabClick() {
        // Passes the literal "-1" along with the day chosen on the timeline.
        navigator.openAddDailyExpense(this, "-1", selectedDate);
    }
}

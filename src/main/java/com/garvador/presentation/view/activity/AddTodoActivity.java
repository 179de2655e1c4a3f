package com.garvador.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvador.R;
import com.garvador.presentation.di.ComponentProvider;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.di.component.ScreenComponentImpl;
import com.garvador.presentation.job.TodoReminderJob;
import com.garvador.presentation.model.CategoryModel;
import com.garvador.presentation.model.TodoModel;
import com.garvador.presentation.presenters.AddTodoPresenter;
import com.garvador.presentation.presenters.TotalExpensesPresenter;
import com.garvador.presentation.view.CategoryView;
import com.garvador.presentation.view.TodoView;
import com.garvador.presentation.view.adapter.CategoriesAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Activity where a new todo is entered and saved, optionally with a reminder.
 */
public class AddTodoActivity extends BaseActivity implements ComponentProvider,
        TodoView, CategoryView, DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener
{

    private static final String INTENT_PARAM_TODO = "INTENT_PARAM_TODO_ID";

    public static Intent newIntent(Context context, TodoModel todo) {
        Intent intent = new Intent(context, AddTodoActivity.class);
        intent.putExtra(INTENT_PARAM_TODO, todo);
        return intent;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.categories)
    RecyclerView categories;
    @BindView(R.id.etTitle)
    EditText etTitle;
    @BindView(R.id.etDesc)
    EditText etDesc;
    @BindView(R.id.etDueDate)
    EditText etDueDate;
    @BindView(R.id.etDueTime)
    EditText etDueTime;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.notify)
    Switch notify;

    private ScreenComponent component;

    /**
     * The current category selection. It stays null until categories load or the user taps one.
     */
    private CategoryModel category;
    private TodoModel todo;

    @Inject
    AddTodoPresenter todoPresenter;
    @Inject
    TotalExpensesPresenter categoriesPresenter;
    @Inject
    CategoriesAdapter categoriesAdapter;

    /**
     * Every check event replaces the selection with the reported category, whatever isSelected
     * says.
     */
    private void setCategory(CategoryModel selectedCategory, boolean isSelected) {

        category = selectedCategory;
    }

    //get data from bundle
    private void readTodo() {
        try {
            todo = (TodoModel) getIntent().getExtras().getSerializable(INTENT_PARAM_TODO);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (todo != null) {
            etTitle.setText(todo.title);
        }
    }

    private void initComponent() {
        component = ScreenComponentImpl.builder()
                .appComponent(getAppComponent())
                .activityModule(createActivityModule())
                .build();
        // Injection fills both presenters and the adapter, so onCreate calls this before attaching
        // views.
        component.inject(this);
    }

    private void setupCategories() {
        // The categories arrive later through showCategories.
        categoriesPresenter.loadCategories(false);
        categories.setAdapter(categoriesAdapter);
        categoriesAdapter.setOnCategoryItemCheckListener((selectedCategory,isSelected) -> {
            setCategory(selectedCategory,isSelected);
        });
    }


    @Override
    public Object get() {
        return getDaggerComponent();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so January (0) is written as 1. Day and month are not
        // zero-padded; Joda's parser accepts any number of digits for dd and MM.
        etDueDate.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int
            second) {
        // Minutes are not padded, so 09:05 is written as "9:5". HH:mm parsing still reads it as
        // 09:05.
        etDueTime.setText(hourOfDay + ":" + minute);

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void onRefresh() {

    }

    public void saveTodo(String title, String desc, String price, String dueDate, String
                         dueTime, CategoryModel category, boolean notify)
    {
        // The pattern must match the text that onDateSet and onTimeSet build.
        org.joda.time.format.DateTimeFormatter fmt = org.joda.time.format.DateTimeFormat.forPattern("dd/MM/yyyy HH:mm");

        // Null only if no category was tapped and none is named "Other": nothing is saved.
        if (category == null) {
            Toast.makeText(this, "Please select category", Toast.LENGTH_SHORT).show();
            return;
        }
        // With a date but no time, the due time is midnight.
        dueTime = TextUtils.isEmpty(dueTime) ? "00:00" : dueTime;
        // An empty price becomes a cost of 0.
        price = TextUtils.isEmpty(price) ? "0" : price;

        try {
            double cost = Double.parseDouble(price);

            int todoReminderId;
            DateTime todoDate = DateTime.now();
            boolean hasDueDate;

            if (!TextUtils.isEmpty(dueDate))
            {
                // Malformed text makes DateTime.parse throw IllegalArgumentException. The generic
                // catch below handles it, and nothing is saved.
                todoDate = DateTime.parse(dueDate + " " + dueTime, fmt);
                hasDueDate = true;
                // A reminder is scheduled only when the notify switch is on.
                todoReminderId = notify ? TodoReminderJob.scheduleReminder(title, desc, category.getName(), todoDate) : 0;
            } else
            {
                hasDueDate = false;
                // 0 is the same "no reminder" sentinel that scheduleReminder returns for past
                // times.
                todoReminderId = 0;
            }


            // On success the presenter calls back onSaveSuccess.
            todoPresenter.saveTodo(title, desc, cost, hasDueDate, category, todoDate, todoReminderId);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid price", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Other failures, such as an unparseable date, are only logged, and the user sees no
            // message.
            e.printStackTrace();
        }
    }

    public ScreenComponent getDaggerComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the content from the from activity_add_todo.xml
        setContentView(R.layout.activity_add_todo);
        ButterKnife.bind(this);
        //get data from bundle
        readTodo();
        toolbar.setTitle("Add New Todo");
        //set the toolbar to activity toolbar
        setupToolbar(toolbar);
        //setup the dagger component
        initComponent();
        //attaches todo view to the todo presenter
        todoPresenter.attachView(this);
        //attaches category view to the categories presenter
        categoriesPresenter.attachView(this);
        setupCategories();
    }

    //show categories
    @Override
    public void showCategories(Collection<CategoryModel> loadedCategories) {
        // The adapter shows every loaded category, and the loop below picks the default selection.
        categoriesAdapter.setCategories(loadedCategories);

        // The name is matched case-insensitively and the last match wins. Each load overwrites any
        // category the user already tapped.
        for (CategoryModel candidate : loadedCategories) {
            if (candidate.getName().equalsIgnoreCase("Other")) {
                category = candidate;
            }
        }
    }

    @Override
    public void onSaveSuccess() {
        // setResult informs the calling activity and our activity returned its result.
        setResult(RESULT_OK);
        // Closes the screen so the caller receives RESULT_OK.
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        // Returning true makes the menu show.
        return true;
    }

    @OnClick(R.id.etDueDate)
    public void onDueDateClick() {
        // The field only opens a picker, so the soft keyboard is hidden first.
        hideKeyboard(etDueDate);
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // The picker starts at today; the chosen date comes back through onDateSet because this
        // activity is the listener.
        DatePickerDialog.newInstance(
                AddTodoActivity.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        ).show(
                getFragmentManager(),
                "DateFragment"
        );
    }

    @OnClick(R.id.etDueTime)
    public void onDueTimeClick() {
        hideKeyboard(etDueTime);
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        // The picker follows the device's 24-hour setting, but onTimeSet always receives hourOfDay
        // in 24-hour form.
        TimePickerDialog.newInstance(
                AddTodoActivity.this,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                DateFormat.is24HourFormat(this)
        ).show(
                getFragmentManager(),
                "TimeFragment"
        );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_done:
                // The field category is passed as it stands; saveTodo shows a toast and returns if
                // it is null.
                saveTodo(
                        etTitle.getText().toString(),
                        etDesc.getText().toString(),
                        etPrice.getText().toString(),
                        etDueDate.getText().toString(),
                        etDueTime.getText().toString(),
                        category,
                        notify.isChecked()
                );
                return true;
        }
        // Other items are reported as not handled, so default handling goes on.
        return false;
    }
}

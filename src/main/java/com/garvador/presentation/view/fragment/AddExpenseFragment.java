/*
 * Lets the user enter an expense from three things: an amount typed on a number keyboard, a
 * category picked from a list, and a date passed in the arguments. Injection and presenter
 * attachment happen in onCreate, so by onCreateView the category presenter can be asked for
 * categories. Those categories come back in showCategories and fill the adapter. onViewCreated
 * reads the date and wires the keyboard to a text buffer shown in tvAmount. The done menu item
 * leads through onSaveClicked and saveExpense to the expense presenter, whose onSaved callback
 * finishes the host activity.
 */
package com.garvador.presentation.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.davidmiguel.numberkeyboard.NumberKeyboard;
import com.davidmiguel.numberkeyboard.NumberKeyboardListener;
import com.garvador.R;
import com.garvador.presentation.di.component.ScreenComponent;
import com.garvador.presentation.model.CategoryModel;
import com.garvador.presentation.presenters.TotalExpensesPresenter;
import com.garvador.presentation.presenters.AddExpensePresenter;
import com.garvador.presentation.resources.CurrencyConfig;
import com.garvador.presentation.view.ExpenseFormView;
import com.garvador.presentation.view.CategoryView;
import com.garvador.presentation.view.adapter.CategoriesAdapter;

import java.util.Collection;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class AddExpenseFragment extends BaseFragment implements ExpenseFormView, CategoryView {

    @Inject
    AddExpensePresenter expensePresenter;

    @Inject
    TotalExpensesPresenter categoryPresenter;

    @Inject
    CategoriesAdapter categoriesAdapter;

    @BindView(R.id.categories)
    RecyclerView categories;
    @BindView(R.id.keyboard)
    NumberKeyboard keyboard;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tvSelectedCategory)
    TextView tvSelectedCategory;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Null until a category is checked or showCategories finds one named Other; while it is null,
     * saving only shows a toast.
     */
    private CategoryModel selectedCategory;

    private Unbinder unbinder;
    /**
     * Filled in onViewCreated from the millis stored under param_on_day and sent unchanged with
     * the expense.
     */
    private DateTime selectedDate;

    /**
     * The date is stored as a long under "param_on_day" and later passed to the DateTime constructor.
     * isFixedExpense both filters the categories and is sent with the expense.
     */
    public static Fragment newInstance(String userId, boolean isFixedExpense, long date) {
        Fragment fragment = new AddExpenseFragment();
        Bundle args = new Bundle();
        // Of these keys, this class reads param_for_fixed back with a default of false and
        // param_on_day without a default.
        args.putString("param_user_id", userId);
        args.putBoolean("param_for_fixed", isFixedExpense);
        args.putLong("param_on_day", date);
        fragment.setArguments(args);
        return fragment;
    }

    public AddExpenseFragment() {
        // The retained instance keeps its fields, such as the chosen category and date, across
        // configuration changes while its view is rebuilt.
        setRetainInstance(true);
    }

    private void selectCategory(CategoryModel model, boolean isSelected) {
        tvSelectedCategory.setVisibility(View.VISIBLE);
        // The format string comes from resources and goes through Html.fromHtml, so it may carry
        // markup around the category name.
        tvSelectedCategory.setText(Html.fromHtml(String.format(getString(R.string.selected_category), model.getName())));
        this.selectedCategory = model;
    }

    private void setupCategories() {
        // Asks only for categories that match the fixed-expense flag; the result comes back
        // through showCategories.
        categoryPresenter.loadCategories(getArguments().getBoolean("param_for_fixed", false));
        categories.setAdapter(categoriesAdapter);
        categoriesAdapter.setOnCategoryItemCheckListener((model, isSelected) -> {
            selectCategory(model, isSelected);
        });
    }

    @Override
    public void onSaved() {
        getActivity().finish();
    }

    public void saveExpense(String amountText, String catId, DateTime date) {
        // Removes the currency symbol; text coming from onSaveClicked is already stripped, so with
        // symbol S both "S12.5" and "12.5" give "12.5".
        String amount = amountText.replace(CurrencyConfig.symbol, "");

        expensePresenter.addExpense(amount, catId, getArguments().getBoolean("param_for_fixed", false), date);
    }

    @Override
    public void showCategories(Collection<CategoryModel> categoryModels) {
        categoriesAdapter.setCategories(categoryModels);
        for (CategoryModel model : categoryModels) {
            // Each load makes the category named Other, in any case, the default and replaces any
            // earlier pick; if several match, the last one wins, and tvSelectedCategory is left as
            // it is.
            if (model.getName().equalsIgnoreCase("Other")) {
                selectedCategory = model;
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before attachView, since both presenters are injected fields.
        getComponent(ScreenComponent.class).inject(this);

        categoryPresenter.attachView(this);
        expensePresenter.attachView(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_done, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_add_expense, container, false);
        unbinder = ButterKnife.bind(this, inflatedView);
        // Without this, onCreateOptionsMenu is not called and the done item never appears.
        setHasOptionsMenu(true);

        toolbar.setTitle("Add Expense");

        setupToolbar(toolbar);
        // Runs after bind because it sets the adapter on the bound categories list.
        setupCategories();
        return inflatedView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter belongs to the retained fragment and outlives this view, so it is detached
        // from the list before the bound fields are cleared.
        categories.setAdapter(null);
        unbinder.unbind();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menu_done:
                onSaveClicked();
                return true;
            default:
                break;
        }

        // Only the done item is consumed; other items return false so other handlers can take
        // them.
        return false;
    }

    void onSaveClicked() {
        if (selectedCategory == null) {
            showToast("Please select category");
        } else {
            saveExpense(tvAmount.getText().toString().replace(CurrencyConfig.symbol, ""), selectedCategory.getCatId(), selectedDate);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The buffer is local to this call, so every new view starts with an empty amount; 10 is
        // only the initial capacity.
        final StringBuilder amount = new StringBuilder(10);
        selectedDate = new DateTime(getArguments().getLong("param_on_day"));


        keyboard.setListener(new NumberKeyboardListener() {
            @Override
            public void onLeftAuxButtonClicked() {
                // The left key adds the decimal point at most once. On an empty buffer it comes without the
                // currency symbol: "." followed by 5 gives ".5".
                if (!amount.toString().contains(".")) {
                    amount.append(".");
                    tvAmount.setText(amount.toString());
                }

            }

            @Override
            public void onNumberClicked(int number) {
                // The symbol is added only while the buffer is empty, so typing 1 then 2 shows
                // S12, with S the symbol.
                if (amount.length() == 0) {
                    amount.append(CurrencyConfig.symbol);
                }
                amount.append(number);
                tvAmount.setText(amount.toString());
            }

            @Override
            public void onRightAuxButtonClicked() {
                // The right key removes the last character, the symbol included. On an empty buffer it does
                // nothing.
                if (amount.length() > 0) {
                    amount.deleteCharAt(amount.length() - 1);
                    tvAmount.setText(amount.toString());
                }
            }
        });
    }
}

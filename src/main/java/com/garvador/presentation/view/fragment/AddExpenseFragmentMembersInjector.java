/*
 * Fills the three injected fields of an AddExpenseFragment from Dagger providers. The static
 * factory create builds the injector from the providers, and injectMembers or injectFragment later
 * copies one value from each provider into the fragment. The providers are held for the injector's
 * lifetime, so one injector can fill many fragments. Fields are written directly, so the
 * fragment's fields must be reachable from this package.
 */
package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.AddExpensePresenter;
import com.garvador.presentation.presenters.TotalExpensesPresenter;
import com.garvador.presentation.view.adapter.CategoriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddExpenseFragmentMembersInjector implements MembersInjector {
    private final Provider<CategoriesAdapter> categoriesAdapterProvider;

    private final Provider<TotalExpensesPresenter> categoryPresenterProvider;

    private final Provider<AddExpensePresenter> expensePresenterProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public AddExpenseFragmentMembersInjector(Provider<CategoriesAdapter> categoriesAdapterProvider,
                                             Provider<TotalExpensesPresenter> categoryPresenterProvider,
                                             Provider<AddExpensePresenter> expensePresenterProvider) {
        if (!assertionsDisabled && categoriesAdapterProvider == null) {
            throw new AssertionError();
        }
        this.categoriesAdapterProvider = categoriesAdapterProvider;
        if (!assertionsDisabled && categoryPresenterProvider == null) {
            throw new AssertionError();
        }
        this.categoryPresenterProvider = categoryPresenterProvider;
        if (!assertionsDisabled && expensePresenterProvider == null) {
            throw new AssertionError();
        }
        this.expensePresenterProvider = expensePresenterProvider;
    }

    /**
     * Returns the injector under its typed interface; the class itself implements the raw
     * MembersInjector type, so this return is an unchecked conversion.
     */
    public static MembersInjector<AddExpenseFragment> create(Provider<CategoriesAdapter> categoriesAdapterProvider,
                                                             Provider<TotalExpensesPresenter> categoryPresenterProvider,
                                                             Provider<AddExpensePresenter> expensePresenterProvider) {
        return new AddExpenseFragmentMembersInjector(categoriesAdapterProvider, categoryPresenterProvider, expensePresenterProvider);
    }

    /**
     * Each call asks every provider again.
     */
    public void injectFragment(AddExpenseFragment instance) {
        // A null fragment is rejected before any provider is asked, so no provider work happens
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assignments run in this order; if a later provider throws, the earlier fields stay
            // set.
            instance.categoriesAdapter = categoriesAdapterProvider.get();
            instance.categoryPresenter = categoryPresenterProvider.get();
            instance.expensePresenter = expensePresenterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // Passing anything other than an AddExpenseFragment throws ClassCastException here.
        this.injectFragment((AddExpenseFragment) instance);
    }
}

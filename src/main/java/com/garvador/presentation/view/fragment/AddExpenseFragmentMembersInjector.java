package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.AddExpensePresenter;
import com.garvador.presentation.presenters.TotalExpensesPresenter;
import com.garvador.presentation.view.adapter.CategoriesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills AddExpenseFragment's injected fields from three providers.
 */
public final class AddExpenseFragmentMembersInjector implements MembersInjector {
    private final Provider<CategoriesAdapter> categoriesAdapterProvider;

    private final Provider<TotalExpensesPresenter> addExpensePresenterProvider;

    private final Provider<AddExpensePresenter> expenseRepositoryProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public AddExpenseFragmentMembersInjector(Provider<CategoriesAdapter> categoriesAdapterProvider,
                                             Provider<TotalExpensesPresenter> addExpensePresenterProvider,
                                             Provider<AddExpensePresenter> expenseRepositoryProvider) {
        // assertionsDisabled is always true, so these null checks never throw. A null provider
        // only fails when injectFragment calls get().
        if (!assertionsDisabled && categoriesAdapterProvider == null) {
            throw new AssertionError();
        }
        this.categoriesAdapterProvider = categoriesAdapterProvider;
        if (!assertionsDisabled && addExpensePresenterProvider == null) {
            throw new AssertionError();
        }
        this.addExpensePresenterProvider = addExpensePresenterProvider;
        if (!assertionsDisabled && expenseRepositoryProvider == null) {
            throw new AssertionError();
        }
        this.expenseRepositoryProvider = expenseRepositoryProvider;
    }

    public static MembersInjector<AddExpenseFragment> create(Provider<CategoriesAdapter> categoriesAdapterProvider,
                                                             Provider<TotalExpensesPresenter> addExpensePresenterProvider,
                                                             Provider<AddExpensePresenter> expenseRepositoryProvider) {
        return new AddExpenseFragmentMembersInjector(categoriesAdapterProvider, addExpensePresenterProvider, expenseRepositoryProvider);
    }

    /**
     * Wiring follows the types, not the provider names: the TotalExpensesPresenter provider fills
     * categoryPresenter, and the AddExpensePresenter provider fills expensePresenter. Each call asks
     * every provider again.
     */
    public void injectFragment(AddExpenseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.categoriesAdapter = categoriesAdapterProvider.get();
            instance.categoryPresenter = addExpensePresenterProvider.get();
            instance.expensePresenter = expenseRepositoryProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // Throws ClassCastException for anything other than an AddExpenseFragment.
        this.injectFragment((AddExpenseFragment) instance);
    }
}

/*
 * Creates SummaryPresenter objects for the dagger library from four javax.inject Providers, one
 * for each presenter dependency. The constructor and create store the providers, and get and
 * newInstance each return a new presenter. A static flag, set to true when the class loads, turns
 * off the constructor's null checks on the providers.
 */
package com.garvador.presentation.presenters;

import javax.inject.Provider;

/**
 * This class is a factory for constructing {@link SummaryPresenter} instances. {@link Provider}<T>
 * instances are not resolved at construction, but when {@link #newInstance()} is called.
 */
@SuppressWarnings("all")
public final class SummaryPresenterFactory implements dagger.internal.Factory {
    /**
     * True from class load onward, so the constructor's checks are skipped. A null provider passes
     * unnoticed until newInstance calls get on it and a NullPointerException follows.
     */
    private static final boolean assertionsDisabled;

    private final Provider<com.garvador.interactor.GetTransactionsByDate> byDateLoaderProvider;
    private final Provider<com.garvador.interactor.GetExpensesByDateUseCase> summaryLoaderProvider;
    private final Provider<com.garvador.presentation.mapper.TransactionMapper> expenseMapperProvider;
    private final Provider<com.garvador.interactor.ExpenseReminder> deleteExpenseUseCaseProvider;

    public SummaryPresenterFactory(
            Provider<com.garvador.interactor.GetTransactionsByDate> byDateLoaderProvider,
            Provider<com.garvador.interactor.GetExpensesByDateUseCase> summaryLoaderProvider,
            Provider<com.garvador.presentation.mapper.TransactionMapper> expenseMapperProvider,
            Provider<com.garvador.interactor.ExpenseReminder> deleteExpenseUseCaseProvider) {
        // Each provider is checked and then stored in turn; none of them is called here.
        if (!assertionsDisabled && byDateLoaderProvider == null) {
            throw new AssertionError();
        }
        this.byDateLoaderProvider = byDateLoaderProvider;
        if (!assertionsDisabled && summaryLoaderProvider == null) {
            throw new AssertionError();
        }
        this.summaryLoaderProvider = summaryLoaderProvider;
        if (!assertionsDisabled && expenseMapperProvider == null) {
            throw new AssertionError();
        }
        this.expenseMapperProvider = expenseMapperProvider;
        if (!assertionsDisabled && deleteExpenseUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.deleteExpenseUseCaseProvider = deleteExpenseUseCaseProvider;
    }

    /**
     * Returns Object because the raw Factory interface is implemented; the result is always a new
     * presenter from newInstance.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Static helper that wraps the four providers in a new factory typed as
     * Factory<SummaryPresenter>; it adds no checks beyond the constructor's.
     */
    public static dagger.internal.Factory<SummaryPresenter> create(
            Provider<com.garvador.interactor.GetTransactionsByDate> byDateLoaderProvider,
            Provider<com.garvador.interactor.GetExpensesByDateUseCase> summaryLoaderProvider,
            Provider<com.garvador.presentation.mapper.TransactionMapper> expenseMapperProvider,
            Provider<com.garvador.interactor.ExpenseReminder> deleteExpenseUseCaseProvider) {
        return new SummaryPresenterFactory(
                byDateLoaderProvider, summaryLoaderProvider,
                expenseMapperProvider, deleteExpenseUseCaseProvider);
    }

    /**
     * Every provider is queried on each call. Argument order must match the SummaryPresenter
     * constructor: by-date loader, summary loader, mapper, delete use case.
     */
    public SummaryPresenter newInstance() {
        return new SummaryPresenter(
                byDateLoaderProvider.get(),
                summaryLoaderProvider.get(),
                expenseMapperProvider.get(),
                deleteExpenseUseCaseProvider.get());
    }

    static {
        assertionsDisabled = true;
    }
}

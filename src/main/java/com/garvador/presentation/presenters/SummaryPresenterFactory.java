package com.garvador.presentation.presenters;

import javax.inject.Provider;

/**
 * This class is a factory for constructing {@link SummaryPresenter} instances. {@link Provider}<T>
 * instances are not resolved at construction, but when {@link #newInstance()} is called.
 */
@SuppressWarnings("all")
public final class SummaryPresenterFactory implements dagger.internal.Factory {
    /**
     * The static block assigns this true, so the constructor's null checks never throw. A null
     * provider surfaces only when newInstance calls it.
     */
    private static final boolean assertionsDisabled;

    private final Provider<com.garvador.interactor.GetTransactionsByDate> byDateLoaderProvider;
    private final Provider<com.garvador.interactor.GetExpensesByDateUseCase> summaryLoaderProvider;
    private final Provider<com.garvador.presentation.mapper.TransactionMapper> summaryMapperProvider;
    private final Provider<com.garvador.interactor.ExpenseReminder> removeLoaderProvider;

    /**
     * Only stores the providers; nothing is resolved until newInstance.
     */
    public SummaryPresenterFactory(
            Provider<com.garvador.interactor.GetTransactionsByDate> byDateLoaderProvider,
            Provider<com.garvador.interactor.GetExpensesByDateUseCase> summaryLoaderProvider,
            Provider<com.garvador.presentation.mapper.TransactionMapper> summaryMapperProvider,
            Provider<com.garvador.interactor.ExpenseReminder> removeLoaderProvider) {
        if (!assertionsDisabled && byDateLoaderProvider == null) {
            throw new AssertionError();
        }
        this.byDateLoaderProvider = byDateLoaderProvider;
        if (!assertionsDisabled && summaryLoaderProvider == null) {
            throw new AssertionError();
        }
        this.summaryLoaderProvider = summaryLoaderProvider;
        if (!assertionsDisabled && summaryMapperProvider == null) {
            throw new AssertionError();
        }
        this.summaryMapperProvider = summaryMapperProvider;
        if (!assertionsDisabled && removeLoaderProvider == null) {
            throw new AssertionError();
        }
        this.removeLoaderProvider = removeLoaderProvider;
    }

    /**
     * Each get() returns a new SummaryPresenter; no instance is kept.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    public static dagger.internal.Factory<SummaryPresenter> create(
            Provider<com.garvador.interactor.GetTransactionsByDate> byDateLoaderProvider,
            Provider<com.garvador.interactor.GetExpensesByDateUseCase> summaryLoaderProvider,
            Provider<com.garvador.presentation.mapper.TransactionMapper> summaryMapperProvider,
            Provider<com.garvador.interactor.ExpenseReminder> removeLoaderProvider) {
        return new SummaryPresenterFactory(
                byDateLoaderProvider, summaryLoaderProvider,
                summaryMapperProvider, removeLoaderProvider);
    }

    /**
     * Every provider is queried on each call. Argument order must match the SummaryPresenter
     * constructor: by-date loader, summary loader, mapper, reminder use case.
     */
    public SummaryPresenter newInstance() {
        return new SummaryPresenter(
                byDateLoaderProvider.get(),
                summaryLoaderProvider.get(),
                summaryMapperProvider.get(),
                removeLoaderProvider.get());
    }

    static {
        assertionsDisabled = true;
    }
}

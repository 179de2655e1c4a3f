package com.garvador.presentation.presenters;

import com.garvador.presentation.mapper.RecordMapper;

import javax.inject.Provider;

/**
 * This class is a factory for constructing {@link ExpensePresenter} instances. {@link Provider}<T>
 * instances are not resolved at construction, but when {@link #newInstance()} is called.
 */
@SuppressWarnings("all")
public final class ExpensePresenterFactory implements dagger.internal.Factory {
    /**
     * The static block assigns this true, so every null check below is skipped. A null provider is
     * accepted and only fails when newInstance calls it.
     */
    private static final boolean assertionsDisabled;

    private final Provider<com.garvador.interactor.GetTodosUseCase> fetchExpensesProvider;
    private final Provider<com.garvador.interactor.UpdateTransaction> addExpenseProvider;
    private final Provider<com.garvador.interactor.AddTodoUseCase> updateExpenseProvider;
    private final Provider<com.garvador.interactor.DeleteTransaction> deleteExpenseProvider;
    private final Provider<RecordMapper> mapperProvider;

    /**
     * Providers are only stored here, and none is queried until newInstance.
     */
    public ExpensePresenterFactory(
            Provider<com.garvador.interactor.GetTodosUseCase> fetchExpensesProvider,
            Provider<com.garvador.interactor.UpdateTransaction> addExpenseProvider,
            Provider<com.garvador.interactor.AddTodoUseCase> updateExpenseProvider,
            Provider<com.garvador.interactor.DeleteTransaction> deleteExpenseProvider,
            Provider<RecordMapper> mapperProvider) {
        if (!assertionsDisabled && fetchExpensesProvider == null) {
            throw new AssertionError();
        }
        this.fetchExpensesProvider = fetchExpensesProvider;
        if (!assertionsDisabled && addExpenseProvider == null) {
            throw new AssertionError();
        }
        this.addExpenseProvider = addExpenseProvider;
        if (!assertionsDisabled && updateExpenseProvider == null) {
            throw new AssertionError();
        }
        this.updateExpenseProvider = updateExpenseProvider;
        if (!assertionsDisabled && deleteExpenseProvider == null) {
            throw new AssertionError();
        }
        this.deleteExpenseProvider = deleteExpenseProvider;
        if (!assertionsDisabled && mapperProvider == null) {
            throw new AssertionError();
        }
        this.mapperProvider = mapperProvider;
    }

    /**
     * Each get() builds a new ExpensePresenter; nothing is cached.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Static equivalent of the constructor, returned through the factory interface.
     */
    public static dagger.internal.Factory<ExpensePresenter> create(
            Provider<com.garvador.interactor.GetTodosUseCase> fetchExpensesProvider,
            Provider<com.garvador.interactor.UpdateTransaction> addExpenseProvider,
            Provider<com.garvador.interactor.AddTodoUseCase> updateExpenseProvider,
            Provider<com.garvador.interactor.DeleteTransaction> deleteExpenseProvider,
            Provider<RecordMapper> mapperProvider) {
        return new ExpensePresenterFactory(
                fetchExpensesProvider, addExpenseProvider, updateExpenseProvider,
                deleteExpenseProvider, mapperProvider);
    }

    /**
     * Every provider is queried on each call. Arguments must follow the ExpensePresenter
     * constructor order: list use case, UpdateTransaction, AddTodoUseCase, DeleteTransaction,
     * mapper.
     */
    public ExpensePresenter newInstance() {
        return new ExpensePresenter(
                fetchExpensesProvider.get(),
                addExpenseProvider.get(),
                updateExpenseProvider.get(),
                deleteExpenseProvider.get(),
                mapperProvider.get());
    }

    static {
        assertionsDisabled = true;
    }
}

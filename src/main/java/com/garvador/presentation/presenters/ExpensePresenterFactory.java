/*
 * Builds ExpensePresenter objects for the dagger library from five javax.inject Providers, one for
 * each constructor argument. The constructor and create only store the providers. get and
 * newInstance each produce a new presenter, pulling every dependency from its provider at that
 * moment. The static flag assertionsDisabled is set to true when the class loads, which switches
 * off the constructor's null checks.
 */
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
     * Assigned once in the static block. While it is true, every null check in the constructor
     * short-circuits and never throws, so a null provider is only noticed when newInstance calls
     * get on it and a NullPointerException follows.
     */
    private static final boolean assertionsDisabled;

    private final Provider<com.garvador.interactor.GetTodosUseCase> getTodosUseCaseProvider;
    private final Provider<com.garvador.interactor.UpdateTransaction> completeTodoUseCaseProvider;
    private final Provider<com.garvador.interactor.AddTodoUseCase> uncompleteTodoUseCaseProvider;
    private final Provider<com.garvador.interactor.DeleteTransaction> deleteTodoUseCaseProvider;
    private final Provider<RecordMapper> mapperProvider;

    public ExpensePresenterFactory(
            Provider<com.garvador.interactor.GetTodosUseCase> getTodosUseCaseProvider,
            Provider<com.garvador.interactor.UpdateTransaction> completeTodoUseCaseProvider,
            Provider<com.garvador.interactor.AddTodoUseCase> uncompleteTodoUseCaseProvider,
            Provider<com.garvador.interactor.DeleteTransaction> deleteTodoUseCaseProvider,
            Provider<RecordMapper> mapperProvider) {
        if (!assertionsDisabled && getTodosUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.getTodosUseCaseProvider = getTodosUseCaseProvider;
        if (!assertionsDisabled && completeTodoUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.completeTodoUseCaseProvider = completeTodoUseCaseProvider;
        if (!assertionsDisabled && uncompleteTodoUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.uncompleteTodoUseCaseProvider = uncompleteTodoUseCaseProvider;
        if (!assertionsDisabled && deleteTodoUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.deleteTodoUseCaseProvider = deleteTodoUseCaseProvider;
        if (!assertionsDisabled && mapperProvider == null) {
            throw new AssertionError();
        }
        this.mapperProvider = mapperProvider;
    }

    /**
     * Returns Object because the class implements the raw Factory type; the value is always the
     * new presenter that newInstance builds.
     */
    @Override
    public Object get() {
        return newInstance();
    }

    /**
     * Wraps the five providers in a new factory and returns it typed as Factory<ExpensePresenter>;
     * it adds no checks beyond the constructor's.
     */
    public static dagger.internal.Factory<ExpensePresenter> create(
            Provider<com.garvador.interactor.GetTodosUseCase> getTodosUseCaseProvider,
            Provider<com.garvador.interactor.UpdateTransaction> completeTodoUseCaseProvider,
            Provider<com.garvador.interactor.AddTodoUseCase> uncompleteTodoUseCaseProvider,
            Provider<com.garvador.interactor.DeleteTransaction> deleteTodoUseCaseProvider,
            Provider<RecordMapper> mapperProvider) {
        return new ExpensePresenterFactory(
                getTodosUseCaseProvider, completeTodoUseCaseProvider, uncompleteTodoUseCaseProvider,
                deleteTodoUseCaseProvider, mapperProvider);
    }

    /**
     * Providers are queried in the order of the ExpensePresenter constructor: list loader,
     * complete, uncomplete, delete, mapper. Whether presenters share a use case instance depends
     * only on how each provider is scoped.
     */
    public ExpensePresenter newInstance() {
        return new ExpensePresenter(
                getTodosUseCaseProvider.get(),
                completeTodoUseCaseProvider.get(),
                uncompleteTodoUseCaseProvider.get(),
                deleteTodoUseCaseProvider.get(),
                mapperProvider.get());
    }

    static {
        assertionsDisabled = true;
    }
}

package com.garvador.presentation.view.fragment;

import com.garvador.presentation.presenters.ExpensePresenter;
import com.garvador.presentation.view.adapter.TodoListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TodoListFragmentMembersInjector implements MembersInjector {
    private final Provider<ExpensePresenter> todoPresenterProvider;

    private final Provider<TodoListAdapter> todoAdapterProvider;

    private static final boolean assertionsDisabled;

    static {
        assertionsDisabled = true;
    }

    public TodoListFragmentMembersInjector(Provider<ExpensePresenter> todoPresenterProvider,
                                           Provider<TodoListAdapter> todoAdapterProvider) {
        if (!assertionsDisabled && todoPresenterProvider == null) {
            throw new AssertionError();
        }
        this.todoPresenterProvider = todoPresenterProvider;
        if (!assertionsDisabled && todoAdapterProvider == null) {
            throw new AssertionError();
        }
        this.todoAdapterProvider = todoAdapterProvider;
    }

    public static MembersInjector<TodoListFragment> create(Provider<ExpensePresenter> todoPresenterProvider,
                                                           Provider<TodoListAdapter> todoAdapterProvider) {
        return new TodoListFragmentMembersInjector(todoPresenterProvider, todoAdapterProvider);
    }

    public void injectFragment(TodoListFragment instance) {
        // The null check comes before both provider calls, so a null fragment costs no provider
        // work.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = todoPresenterProvider.get();
            instance.adapter = todoAdapterProvider.get();
        }
    }

    @Override
    public void injectMembers(Object instance) {
        // A wrong type throws ClassCastException here.
        this.injectFragment((TodoListFragment) instance);
    }
}

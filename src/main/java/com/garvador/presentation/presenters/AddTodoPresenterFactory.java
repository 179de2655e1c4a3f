/*
 * Produces a new AddTodoPresenter on each get(), pairing an AddTransaction and an AccountMapper
 * drawn from their providers.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.AddTransaction;
import com.garvador.presentation.mapper.AccountMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddTodoPresenterFactory implements Factory<AddTodoPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<AccountMapper> categoryMapperProvider;
  private final Provider<AddTransaction> todoUseCaseProvider;

  static {
    // Being true, it skips the first branch, so neither provider is checked for null.
    assertionsDisabled = true;
  }

  public AddTodoPresenterFactory(Provider<AddTransaction> todoUseCaseProvider, Provider<AccountMapper> categoryMapperProvider) {
    if (!assertionsDisabled) {
      if (todoUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.todoUseCaseProvider = todoUseCaseProvider;
      if (assertionsDisabled || categoryMapperProvider != null) {
        this.categoryMapperProvider = categoryMapperProvider;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || categoryMapperProvider != null) {
      this.todoUseCaseProvider = todoUseCaseProvider;
      this.categoryMapperProvider = categoryMapperProvider;
    } else {
      throw new AssertionError();
    }
  }

  public AddTodoPresenter createInstance() {
    // The use case provider is asked before the mapper provider, following Java's left-to-right
    // evaluation of arguments.
    return new AddTodoPresenter(this.todoUseCaseProvider.get(), this.categoryMapperProvider.get());
  }

  @Override
  public AddTodoPresenter get() {
    return createInstance();
  }

  /**
   * Static shortcut for the constructor, taking the providers in the same order.
   */
  public static Factory<AddTodoPresenter> create(Provider<AddTransaction> todoUseCaseProvider, Provider<AccountMapper> categoryMapperProvider) {
    return new AddTodoPresenterFactory(todoUseCaseProvider, categoryMapperProvider);
  }
}

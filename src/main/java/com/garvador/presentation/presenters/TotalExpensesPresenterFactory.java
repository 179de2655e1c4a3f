/*
 * Supplies TotalExpensesPresenter instances, each built from an ItemListUseCase and an
 * AccountMapper taken from two providers.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.ItemListUseCase;
import com.garvador.presentation.mapper.AccountMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(). Both providers are called each time, the item list use
 * case first, then the mapper.
 */
public final class TotalExpensesPresenterFactory implements Factory<TotalExpensesPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  /**
   * Declared mapper first, the reverse of the constructor parameters, and the assignments match
   * the fields by name.
   */
  private final Provider<AccountMapper> mapperProvider;
  private final Provider<ItemListUseCase> itemListUseCaseProvider;

  static {
    // Held at true, which sends every construction through the final else-if instead of the
    // explicit null checks.
    assertionsDisabled = true;
  }

  public TotalExpensesPresenterFactory(Provider<ItemListUseCase> itemListUseCaseProvider, Provider<AccountMapper> mapperProvider) {
    if (!assertionsDisabled) {
      if (itemListUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.itemListUseCaseProvider = itemListUseCaseProvider;
      if (assertionsDisabled || mapperProvider != null) {
        this.mapperProvider = mapperProvider;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || mapperProvider != null) {
      this.itemListUseCaseProvider = itemListUseCaseProvider;
      this.mapperProvider = mapperProvider;
    } else {
      throw new AssertionError();
    }
  }

  public TotalExpensesPresenter createInstance() {
    // A null provider stored earlier throws NullPointerException here, at the first get().
    return new TotalExpensesPresenter(this.itemListUseCaseProvider.get(), this.mapperProvider.get());
  }

  @Override
  public TotalExpensesPresenter get() {
    return createInstance();
  }

  /**
   * Static helper keeping the constructor's order: item list use case, then mapper.
   */
  public static Factory<TotalExpensesPresenter> create(Provider<ItemListUseCase> itemListUseCaseProvider, Provider<AccountMapper> mapperProvider) {
    return new TotalExpensesPresenterFactory(itemListUseCaseProvider, mapperProvider);
  }
}

/*
 * Returns a new DefaultCategoryPresenter on each get(), built around a ClearExpensesUseCase from
 * the single provider.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.ClearExpensesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultCategoryPresenterFactory implements Factory<DefaultCategoryPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<ClearExpensesUseCase> useCaseProvider;

  static {
    // The constant is true, so the early branch with its null check is skipped.
    assertionsDisabled = true;
  }

  public DefaultCategoryPresenterFactory(Provider<ClearExpensesUseCase> useCaseProvider) {
    if (!assertionsDisabled) {
      if (useCaseProvider == null) {
        throw new AssertionError();
      }
      this.useCaseProvider = useCaseProvider;
      return;
    }
    // The provider is stored as given, even if null, and a null one only shows up when
    // createInstance calls get() on it.
    this.useCaseProvider = useCaseProvider;
  }

  public DefaultCategoryPresenter createInstance() {
    return new DefaultCategoryPresenter(this.useCaseProvider.get());
  }

  @Override
  public DefaultCategoryPresenter get() {
    return createInstance();
  }

  public static Factory<DefaultCategoryPresenter> create(Provider<ClearExpensesUseCase> useCaseProvider) {
    return new DefaultCategoryPresenterFactory(useCaseProvider);
  }
}

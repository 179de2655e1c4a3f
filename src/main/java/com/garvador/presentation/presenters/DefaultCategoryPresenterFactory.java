package com.garvador.presentation.presenters;

import com.garvador.interactor.ClearExpensesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(), pulling a fresh use case from the provider each time.
 */
public final class DefaultCategoryPresenterFactory implements Factory<DefaultCategoryPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<ClearExpensesUseCase> useCaseProvider;

  static {
    assertionsDisabled = true;
  }

  public DefaultCategoryPresenterFactory(Provider<ClearExpensesUseCase> provider) {
    // assertionsDisabled is always true here, so this branch never runs. A null provider surfaces
    // as a NullPointerException on the first get(), not here.
    if (!assertionsDisabled) {
      if (provider == null) {
        throw new AssertionError();
      }
      this.useCaseProvider = provider;
      return;
    }
    this.useCaseProvider = provider;
  }

  public DefaultCategoryPresenter createInstance() {
    return new DefaultCategoryPresenter(this.useCaseProvider.get());
  }

  @Override
  public DefaultCategoryPresenter get() {
    return createInstance();
  }

  public static Factory<DefaultCategoryPresenter> create(Provider<ClearExpensesUseCase> provider) {
    return new DefaultCategoryPresenterFactory(provider);
  }
}

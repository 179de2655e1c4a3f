/*
 * Supplies a fresh AddExpensePresenter on each get(), fetching a new SaveTransaction from the
 * provider each time.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.SaveTransaction;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddExpensePresenterFactory implements Factory<AddExpensePresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<SaveTransaction> useCaseProvider;

  static {
    // Fixed to true, so the constructor always takes the unchecked path below.
    assertionsDisabled = true;
  }

  public AddExpensePresenterFactory(Provider<SaveTransaction> useCaseProvider) {
    if (!assertionsDisabled) {
      if (useCaseProvider == null) {
        throw new AssertionError();
      }
      this.useCaseProvider = useCaseProvider;
      return;
    }
    // A null provider is kept as given and only fails, with NullPointerException, when get() is
    // first called.
    this.useCaseProvider = useCaseProvider;
  }

  public AddExpensePresenter createInstance() {
    return new AddExpensePresenter(this.useCaseProvider.get());
  }

  @Override
  public AddExpensePresenter get() {
    return createInstance();
  }

  public static Factory<AddExpensePresenter> create(Provider<SaveTransaction> useCaseProvider) {
    return new AddExpensePresenterFactory(useCaseProvider);
  }
}

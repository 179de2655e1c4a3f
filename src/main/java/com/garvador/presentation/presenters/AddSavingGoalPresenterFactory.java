/*
 * Creates a new AddSavingGoalPresenter on each get(), each with a SetBudget taken fresh from the
 * single provider.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.SetBudget;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddSavingGoalPresenterFactory implements Factory<AddSavingGoalPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<SetBudget> useCaseProvider;

  static {
    // Always true, so the null check in the constructor never runs.
    assertionsDisabled = true;
  }

  public AddSavingGoalPresenterFactory(Provider<SetBudget> useCaseProvider) {
    if (!assertionsDisabled) {
      if (useCaseProvider == null) {
        throw new AssertionError();
      }
      this.useCaseProvider = useCaseProvider;
      return;
    }
    this.useCaseProvider = useCaseProvider;
  }

  public AddSavingGoalPresenter createInstance() {
    // The provider is asked again on every call, and the provider alone decides whether it returns
    // a shared SetBudget.
    return new AddSavingGoalPresenter(this.useCaseProvider.get());
  }

  @Override
  public AddSavingGoalPresenter get() {
    return createInstance();
  }

  public static Factory<AddSavingGoalPresenter> create(Provider<SetBudget> useCaseProvider) {
    return new AddSavingGoalPresenterFactory(useCaseProvider);
  }
}

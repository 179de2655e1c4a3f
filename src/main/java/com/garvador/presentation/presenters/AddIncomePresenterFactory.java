/*
 * Builds a fresh AddIncomePresenter on each get() from two providers, one for SetGoal and one for
 * AddAmountUseCase.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.AddAmountUseCase;
import com.garvador.interactor.SetGoal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(). Both providers are called each time, income use case
 * first, then the update one.
 */
public final class AddIncomePresenterFactory implements Factory<AddIncomePresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<AddAmountUseCase> updateIncomeUseCaseProvider;
  private final Provider<SetGoal> incomeUseCaseProvider;

  static {
    // Because the flag is always true, the constructor goes to the else-if branch, whose condition
    // then holds whether or not either provider is null.
    assertionsDisabled = true;
  }

  public AddIncomePresenterFactory(Provider<SetGoal> incomeUseCaseProvider, Provider<AddAmountUseCase> updateIncomeUseCaseProvider) {
    if (!assertionsDisabled) {
      if (incomeUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.incomeUseCaseProvider = incomeUseCaseProvider;
      if (assertionsDisabled || updateIncomeUseCaseProvider != null) {
        this.updateIncomeUseCaseProvider = updateIncomeUseCaseProvider;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || updateIncomeUseCaseProvider != null) {
      // Both providers are stored without a check, so a null one only shows up as a
      // NullPointerException inside createInstance.
      this.incomeUseCaseProvider = incomeUseCaseProvider;
      this.updateIncomeUseCaseProvider = updateIncomeUseCaseProvider;
    } else {
      throw new AssertionError();
    }
  }

  public AddIncomePresenter createInstance() {
    // The argument order matches AddIncomePresenter's parameters: SetGoal first, AddAmountUseCase
    // second.
    return new AddIncomePresenter(this.incomeUseCaseProvider.get(), this.updateIncomeUseCaseProvider.get());
  }

  @Override
  public AddIncomePresenter get() {
    return createInstance();
  }

  /**
   * Static entry point that passes both providers to the constructor in the same order.
   */
  public static Factory<AddIncomePresenter> create(Provider<SetGoal> incomeUseCaseProvider, Provider<AddAmountUseCase> updateIncomeUseCaseProvider) {
    return new AddIncomePresenterFactory(incomeUseCaseProvider, updateIncomeUseCaseProvider);
  }
}

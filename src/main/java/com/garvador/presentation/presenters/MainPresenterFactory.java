package com.garvador.presentation.presenters;

import com.garvador.interactor.GetSummaryUseCase;
import com.garvador.interactor.GetTotalAmountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(). Both providers are called each time, the summary use
 * case first, then the total.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<GetTotalAmountUseCase> todayTotalUseCaseProvider;
  private final Provider<GetSummaryUseCase> summaryUseCaseProvider;

  static {
    assertionsDisabled = true;
  }

  public MainPresenterFactory(Provider<GetSummaryUseCase> provider, Provider<GetTotalAmountUseCase> provider2) {
    // assertionsDisabled is always true, so only the else-if branch runs and its test always
    // passes. Both providers are stored without a null check, and the AssertionError throws are
    // never reached.
    if (!assertionsDisabled) {
      if (provider == null) {
        throw new AssertionError();
      }
      this.summaryUseCaseProvider = provider;
      if (assertionsDisabled || provider2 != null) {
        this.todayTotalUseCaseProvider = provider2;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || provider2 != null) {
      this.summaryUseCaseProvider = provider;
      this.todayTotalUseCaseProvider = provider2;
    } else {
      throw new AssertionError();
    }
  }

  public MainPresenter createInstance() {
    return new MainPresenter(this.summaryUseCaseProvider.get(), this.todayTotalUseCaseProvider.get());
  }

  @Override
  public MainPresenter get() {
    return createInstance();
  }

  public static Factory<MainPresenter> create(Provider<GetSummaryUseCase> provider, Provider<GetTotalAmountUseCase> provider2) {
    return new MainPresenterFactory(provider, provider2);
  }
}

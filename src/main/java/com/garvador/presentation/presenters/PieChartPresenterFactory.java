package com.garvador.presentation.presenters;

import com.garvador.interactor.GetTransactionsByCategory;
import com.garvador.interactor.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(). Both providers are called each time, the search use case
 * first, then the by-category one.
 */
public final class PieChartPresenterFactory implements Factory<PieChartPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<GetTransactionsByCategory> groupTotalsUseCaseProvider;
  private final Provider<SearchUseCase> categoryTotalsUseCaseProvider;

  static {
    assertionsDisabled = true;
  }

  public PieChartPresenterFactory(Provider<SearchUseCase> provider, Provider<GetTransactionsByCategory> provider2) {
    // assertionsDisabled is always true, so only the else-if branch runs and its test always
    // passes. Both providers are stored without a null check, and the AssertionError throws are
    // never reached.
    if (!assertionsDisabled) {
      if (provider == null) {
        throw new AssertionError();
      }
      this.categoryTotalsUseCaseProvider = provider;
      if (assertionsDisabled || provider2 != null) {
        this.groupTotalsUseCaseProvider = provider2;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || provider2 != null) {
      this.categoryTotalsUseCaseProvider = provider;
      this.groupTotalsUseCaseProvider = provider2;
    } else {
      throw new AssertionError();
    }
  }

  public PieChartPresenter createInstance() {
    return new PieChartPresenter(this.categoryTotalsUseCaseProvider.get(), this.groupTotalsUseCaseProvider.get());
  }

  @Override
  public PieChartPresenter get() {
    return createInstance();
  }

  public static Factory<PieChartPresenter> create(Provider<SearchUseCase> provider, Provider<GetTransactionsByCategory> provider2) {
    return new PieChartPresenterFactory(provider, provider2);
  }
}

package com.garvador.presentation.presenters;

import com.garvador.interactor.GetTransactionsByCategory;
import com.garvador.interactor.SearchUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PieChartPresenter on each get(), pulling a SearchUseCase and a
 * GetTransactionsByCategory from their providers.
 */
public final class PieChartPresenterFactory implements Factory<PieChartPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  /**
   * The constructor takes these two in the reverse of the order they are declared in.
   */
  private final Provider<GetTransactionsByCategory> groupTotalsUseCaseProvider;
  private final Provider<SearchUseCase> categoryTotalsUseCaseProvider;

  static {
    // Always true, so the constructor's nested null checks are skipped.
    assertionsDisabled = true;
  }

  public PieChartPresenterFactory(Provider<SearchUseCase> categoryTotalsUseCaseProvider, Provider<GetTransactionsByCategory> groupTotalsUseCaseProvider) {
    if (!assertionsDisabled) {
      if (categoryTotalsUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.categoryTotalsUseCaseProvider = categoryTotalsUseCaseProvider;
      if (assertionsDisabled || groupTotalsUseCaseProvider != null) {
        this.groupTotalsUseCaseProvider = groupTotalsUseCaseProvider;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || groupTotalsUseCaseProvider != null) {
      this.categoryTotalsUseCaseProvider = categoryTotalsUseCaseProvider;
      this.groupTotalsUseCaseProvider = groupTotalsUseCaseProvider;
    } else {
      throw new AssertionError();
    }
  }

  public PieChartPresenter createInstance() {
    // The SearchUseCase provider is called first and then the other, with one new call each per
    // presenter.
    return new PieChartPresenter(this.categoryTotalsUseCaseProvider.get(), this.groupTotalsUseCaseProvider.get());
  }

  @Override
  public PieChartPresenter get() {
    return createInstance();
  }

  /**
   * Static shortcut for the constructor with the same argument order: category totals, then group
   * totals.
   */
  public static Factory<PieChartPresenter> create(Provider<SearchUseCase> categoryTotalsUseCaseProvider, Provider<GetTransactionsByCategory> groupTotalsUseCaseProvider) {
    return new PieChartPresenterFactory(categoryTotalsUseCaseProvider, groupTotalsUseCaseProvider);
  }
}

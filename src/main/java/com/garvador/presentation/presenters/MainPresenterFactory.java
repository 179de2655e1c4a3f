/*
 * Creates a MainPresenter on each get(), wiring in a GetSummaryUseCase and a GetTotalAmountUseCase
 * from their providers.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.GetSummaryUseCase;
import com.garvador.interactor.GetTotalAmountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  /**
   * The fields are declared in the reverse of the constructor's parameter order, and the
   * assignments match them by name.
   */
  private final Provider<GetTotalAmountUseCase> todayTotalUseCaseProvider;
  private final Provider<GetSummaryUseCase> summaryUseCaseProvider;

  static {
    // Always true, so the constructor falls through to its last else-if.
    assertionsDisabled = true;
  }

  public MainPresenterFactory(Provider<GetSummaryUseCase> summaryUseCaseProvider, Provider<GetTotalAmountUseCase> todayTotalUseCaseProvider) {
    if (!assertionsDisabled) {
      if (summaryUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.summaryUseCaseProvider = summaryUseCaseProvider;
      if (assertionsDisabled || todayTotalUseCaseProvider != null) {
        this.todayTotalUseCaseProvider = todayTotalUseCaseProvider;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || todayTotalUseCaseProvider != null) {
      this.summaryUseCaseProvider = summaryUseCaseProvider;
      this.todayTotalUseCaseProvider = todayTotalUseCaseProvider;
    } else {
      throw new AssertionError();
    }
  }

  public MainPresenter createInstance() {
    // summaryUseCaseProvider is queried first, matching the presenter's first parameter.
    return new MainPresenter(this.summaryUseCaseProvider.get(), this.todayTotalUseCaseProvider.get());
  }

  @Override
  public MainPresenter get() {
    return createInstance();
  }

  /**
   * Static wrapper over the constructor that keeps the summary-then-total argument order.
   */
  public static Factory<MainPresenter> create(Provider<GetSummaryUseCase> summaryUseCaseProvider, Provider<GetTotalAmountUseCase> todayTotalUseCaseProvider) {
    return new MainPresenterFactory(summaryUseCaseProvider, todayTotalUseCaseProvider);
  }
}

package com.garvador.presentation.presenters;

import com.garvador.interactor.ExpenseReminder;
import com.garvador.interactor.GetExpensesUseCase;
import com.garvador.presentation.mapper.TransactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new presenter on every get(). Each of the three providers is called each time, in
 * list, delete, mapper order, matching the constructor.
 */
public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  private final Provider<TransactionMapper> mapperProvider;
  private final Provider<GetExpensesUseCase> getExpensesUseCaseProvider;
  private final Provider<ExpenseReminder> deleteUseCaseProvider;

  static {
    assertionsDisabled = true;
  }

  public CategoryListPresenterFactory(Provider<GetExpensesUseCase> provider, Provider<ExpenseReminder> provider2, Provider<TransactionMapper> provider3) {
    // assertionsDisabled is always true, so only the else-if branch runs and its test always
    // passes. All three providers are stored without a null check, and the nested branches and
    // AssertionError throws are never reached.
    if (!assertionsDisabled) {
      if (provider == null) {
        throw new AssertionError();
      }
      this.getExpensesUseCaseProvider = provider;
      if (!assertionsDisabled) {
        if (provider2 == null) {
          throw new AssertionError();
        }
        this.deleteUseCaseProvider = provider2;
        if (assertionsDisabled || provider3 != null) {
          this.mapperProvider = provider3;
          return;
        }
        throw new AssertionError();
      }
      this.deleteUseCaseProvider = provider2;
      if (assertionsDisabled || provider3 != null) {
        this.mapperProvider = provider3;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || provider2 != null) {
      this.getExpensesUseCaseProvider = provider;
      this.deleteUseCaseProvider = provider2;
      this.mapperProvider = provider3;
    } else {
      throw new AssertionError();
    }
  }

  public CategoryListPresenter createInstance() {
    return new CategoryListPresenter(this.getExpensesUseCaseProvider.get(), this.deleteUseCaseProvider.get(), this.mapperProvider.get());
  }

  @Override
  public CategoryListPresenter get() {
    return createInstance();
  }

  public static Factory<CategoryListPresenter> create(Provider<GetExpensesUseCase> provider, Provider<ExpenseReminder> provider2, Provider<TransactionMapper> provider3) {
    return new CategoryListPresenterFactory(provider, provider2, provider3);
  }
}

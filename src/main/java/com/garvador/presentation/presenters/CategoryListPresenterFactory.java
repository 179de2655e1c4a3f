/*
 * Makes a new CategoryListPresenter on each get() from three providers: the expenses use case, the
 * delete use case and the mapper. Because it sits in the presenter's package, it can reach that
 * class's package-private constructor.
 */
package com.garvador.presentation.presenters;

import com.garvador.interactor.ExpenseReminder;
import com.garvador.interactor.GetExpensesUseCase;
import com.garvador.presentation.mapper.TransactionMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryListPresenterFactory implements Factory<CategoryListPresenter> {
  // When false, the constructor rejects null providers.
  private static final boolean assertionsDisabled;
  /**
   * These fields are declared in a different order from the constructor parameters, and the
   * assignments match them by name.
   */
  private final Provider<TransactionMapper> mapperProvider;
  private final Provider<GetExpensesUseCase> getExpensesUseCaseProvider;
  private final Provider<ExpenseReminder> deleteUseCaseProvider;

  static {
    // Since this constant is true, the constructor skips its nested null checks and goes to the
    // final else-if.
    assertionsDisabled = true;
  }

  public CategoryListPresenterFactory(Provider<GetExpensesUseCase> getExpensesUseCaseProvider, Provider<ExpenseReminder> deleteUseCaseProvider, Provider<TransactionMapper> mapperProvider) {
    if (!assertionsDisabled) {
      if (getExpensesUseCaseProvider == null) {
        throw new AssertionError();
      }
      this.getExpensesUseCaseProvider = getExpensesUseCaseProvider;
      if (!assertionsDisabled) {
        if (deleteUseCaseProvider == null) {
          throw new AssertionError();
        }
        this.deleteUseCaseProvider = deleteUseCaseProvider;
        if (assertionsDisabled || mapperProvider != null) {
          this.mapperProvider = mapperProvider;
          return;
        }
        throw new AssertionError();
      }
      this.deleteUseCaseProvider = deleteUseCaseProvider;
      if (assertionsDisabled || mapperProvider != null) {
        this.mapperProvider = mapperProvider;
        return;
      }
      throw new AssertionError();
    } else if (assertionsDisabled || deleteUseCaseProvider != null) {
      this.getExpensesUseCaseProvider = getExpensesUseCaseProvider;
      this.deleteUseCaseProvider = deleteUseCaseProvider;
      this.mapperProvider = mapperProvider;
    } else {
      throw new AssertionError();
    }
  }

  public CategoryListPresenter createInstance() {
    // The providers are queried in constructor order, expenses use case, then delete use case,
    // then mapper, with one fresh call each per presenter.
    return new CategoryListPresenter(this.getExpensesUseCaseProvider.get(), this.deleteUseCaseProvider.get(), this.mapperProvider.get());
  }

  @Override
  public CategoryListPresenter get() {
    return createInstance();
  }

  /**
   * Static helper taking the three providers in the same order as the constructor.
   */
  public static Factory<CategoryListPresenter> create(Provider<GetExpensesUseCase> getExpensesUseCaseProvider, Provider<ExpenseReminder> deleteUseCaseProvider, Provider<TransactionMapper> mapperProvider) {
    return new CategoryListPresenterFactory(getExpensesUseCaseProvider, deleteUseCaseProvider, mapperProvider);
  }
}

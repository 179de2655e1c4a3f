/*
 * Gives a FixedExpenseListActivity its presenter field, a CategoryListPresenter taken from the
 * Provider passed to the constructor or to create, using Dagger's MembersInjector contract.
 */
package com.garvador.presentation.view.activity;

import com.garvador.presentation.presenters.CategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FixedExpenseListActivity_MembersInjector implements MembersInjector<FixedExpenseListActivity> {
  private final Provider<CategoryListPresenter> presenterProvider;

  public FixedExpenseListActivity_MembersInjector(Provider<CategoryListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FixedExpenseListActivity> create(
      Provider<CategoryListPresenter> presenterProvider) {
    return new FixedExpenseListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FixedExpenseListActivity instance) {
    // A null activity is rejected with a NullPointerException before the provider is consulted. A
    // failed call therefore never asks the provider for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

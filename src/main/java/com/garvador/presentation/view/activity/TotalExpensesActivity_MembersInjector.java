/*
 * Gives a TotalExpensesActivity its presenter field, a SummaryPresenter fetched from the stored
 * Provider, implementing Dagger's MembersInjector. The constructor and create build identical
 * injectors.
 */
package com.garvador.presentation.view.activity;

import com.garvador.presentation.presenters.SummaryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TotalExpensesActivity_MembersInjector implements MembersInjector<TotalExpensesActivity> {
  private final Provider<SummaryPresenter> presenterProvider;

  public TotalExpensesActivity_MembersInjector(Provider<SummaryPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TotalExpensesActivity> create(
      Provider<SummaryPresenter> presenterProvider) {
    return new TotalExpensesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TotalExpensesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any presenter already in the field is replaced, so calling injectMembers twice leaves the
    // second provider result.
    instance.presenter = presenterProvider.get();
  }
}

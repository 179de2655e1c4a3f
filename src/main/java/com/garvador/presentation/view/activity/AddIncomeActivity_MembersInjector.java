/*
 * Fills an AddIncomeActivity's incomePresenter field with an AddIncomePresenter taken from a
 * Provider, through Dagger's MembersInjector interface. The provider is fixed when the injector is
 * built, either directly or through create. Each injectMembers call asks the provider for a
 * presenter again.
 */
package com.garvador.presentation.view.activity;

import com.garvador.presentation.presenters.AddIncomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIncomeActivity_MembersInjector implements MembersInjector<AddIncomeActivity> {
  private final Provider<AddIncomePresenter> presenterProvider;

  public AddIncomeActivity_MembersInjector(Provider<AddIncomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddIncomeActivity> create(Provider<AddIncomePresenter> presenterProvider) {
    return new AddIncomeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddIncomeActivity instance) {
    // A null activity is refused before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Any presenter already in the field is overwritten, so a repeated injection leaves the latest
    // provider result.
    instance.incomePresenter = presenterProvider.get();
  }
}

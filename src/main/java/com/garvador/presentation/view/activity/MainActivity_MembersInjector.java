/*
 * Gives a MainActivity its presenter field, a DefaultCategoryPresenter fetched from the stored
 * Provider on every injectMembers call, implementing Dagger's MembersInjector.
 */
package com.garvador.presentation.view.activity;

import com.garvador.presentation.presenters.DefaultCategoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DefaultCategoryPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<DefaultCategoryPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled. Otherwise a null provider is accepted here
    // and fails later, on the first injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DefaultCategoryPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}

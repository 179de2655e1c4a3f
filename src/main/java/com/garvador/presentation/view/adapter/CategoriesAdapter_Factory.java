/*
 * Supplies CategoriesAdapter instances for dependency injection: each get() builds a new adapter
 * around a Context drawn from contextProvider, then hands it to membersInjector to fill any
 * injected members before returning it.
 */
package com.garvador.presentation.view.adapter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoriesAdapter_Factory implements Factory<CategoriesAdapter> {
  private final MembersInjector<CategoriesAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  public CategoriesAdapter_Factory(
      MembersInjector<CategoriesAdapter> membersInjector,
      Provider<Context> contextProvider) {
    // These asserts reject null arguments only when Java assertions are enabled; otherwise a null
    // provider passes through and fails later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public CategoriesAdapter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new CategoriesAdapter(contextProvider.get()));
  }

  public static Factory<CategoriesAdapter> create(
      MembersInjector<CategoriesAdapter> membersInjector,
      Provider<Context> contextProvider) {
    return new CategoriesAdapter_Factory(membersInjector, contextProvider);
  }
}

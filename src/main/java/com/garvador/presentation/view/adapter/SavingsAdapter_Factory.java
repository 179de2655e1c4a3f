/*
 * Supplies SavingsAdapter instances for dependency injection. Each get() asks contextProvider and
 * dateRangeUseCaseProvider for values, builds a new adapter from them and lets membersInjector
 * fill any injected members before returning it. create() only wraps the constructor.
 */
package com.garvador.presentation.view.adapter;

import android.content.Context;

import com.garvador.interactor.DateRangeUseCase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SavingsAdapter_Factory implements Factory<SavingsAdapter> {
  private final MembersInjector<SavingsAdapter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<DateRangeUseCase> dateRangeUseCaseProvider;

  public SavingsAdapter_Factory(
      MembersInjector<SavingsAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateRangeUseCase> dateRangeUseCaseProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dateRangeUseCaseProvider != null;
    this.dateRangeUseCaseProvider = dateRangeUseCaseProvider;
  }

  @Override
  public SavingsAdapter get() {
    // Nothing is cached, so every call yields a distinct adapter. The providers decide whether the
    // Context and the use case are shared between adapters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SavingsAdapter(contextProvider.get(), dateRangeUseCaseProvider.get()));
  }

  public static Factory<SavingsAdapter> create(
      MembersInjector<SavingsAdapter> membersInjector,
      Provider<Context> contextProvider,
      Provider<DateRangeUseCase> dateRangeUseCaseProvider) {
    return new SavingsAdapter_Factory(membersInjector, contextProvider, dateRangeUseCaseProvider);
  }
}

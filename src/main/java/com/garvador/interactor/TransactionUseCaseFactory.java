/*
 * Builds DateRangeUseCase objects for dependency injection from a MembersInjector and Providers
 * for the TransactionRepository, executor and scheduler. Each newInstance call reads all three
 * providers, constructs a new DateRangeUseCase and runs member injection on it. Both get and
 * create lead to that call.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link DateRangeUseCase} objects.
 */
public final class TransactionUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<DateRangeUseCase> membersInjector;

  private final Provider<TransactionRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public TransactionUseCaseFactory(
      MembersInjector<DateRangeUseCase> membersInjector,
      Provider<TransactionRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {

    // The asserts are active only when assertions are enabled; otherwise a null provider is kept
    // and fails later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Arguments are passed as repository, executor, scheduler, the same order as the provider
   * fields, and a new object is created on every call.
   */
  public DateRangeUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new DateRangeUseCase(
        repositoryProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  @Override
  public Object get() {
    return newInstance();
  }

  /**
   * The static entry point returns this factory typed as Factory<DateRangeUseCase> while storing
   * the same four arguments.
   */
  public static dagger.internal.Factory<DateRangeUseCase> create(
      MembersInjector<DateRangeUseCase> membersInjector,
      Provider<TransactionRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {

    return new TransactionUseCaseFactory(
        membersInjector, repositoryProvider, executorProvider, schedulerProvider);
  }
}

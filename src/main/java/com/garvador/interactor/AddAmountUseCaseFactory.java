/*
 * Builds AddAmountUseCase objects for dependency injection. It keeps one Provider for each
 * constructor argument plus a MembersInjector. Each newInstance call takes fresh values from the
 * providers, constructs the use case and hands it to the injector. Both get and the static create
 * method lead to this same path.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link AddAmountUseCase} objects.
 */
public final class AddAmountUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<AddAmountUseCase> membersInjector;

  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public AddAmountUseCaseFactory(
      MembersInjector<AddAmountUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TransactionRepository> repositoryProvider) {

    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Providers are read in the order executor, scheduler, repository, which matches the
   * AddAmountUseCase constructor. Each call creates a new use case and never reuses an earlier
   * one.
   */
  public AddAmountUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AddAmountUseCase(
        executorProvider.get(), schedulerProvider.get(), repositoryProvider.get()));
  }

  /**
   * This is the untyped entry point of the raw Factory interface; it only forwards to newInstance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<AddAmountUseCase> create(
      MembersInjector<AddAmountUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TransactionRepository> repositoryProvider) {

    return new AddAmountUseCaseFactory(
        membersInjector, executorProvider, schedulerProvider, repositoryProvider);
  }
}

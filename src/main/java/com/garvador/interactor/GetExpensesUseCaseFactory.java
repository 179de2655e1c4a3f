/*
 * Builds GetExpensesUseCase objects for dependency injection. It holds a MembersInjector and one
 * Provider each for the repository, executor and scheduler. newInstance reads each provider,
 * constructs a new use case and runs member injection on it before returning it; get and the
 * static create method lead to the same call.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link GetExpensesUseCase} objects.
 */
public final class GetExpensesUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<GetExpensesUseCase> membersInjector;

  private final Provider<TransactionRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public GetExpensesUseCaseFactory(
      MembersInjector<GetExpensesUseCase> membersInjector,
      Provider<TransactionRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {

    // These checks take effect only with assertions enabled; without them a null provider is kept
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
   * Provider order is repository, executor, scheduler, matching the package-private constructor. A
   * new use case is built on every call.
   */
  public GetExpensesUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GetExpensesUseCase(
        repositoryProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  /**
   * Exists for the raw Factory interface and simply returns newInstance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<GetExpensesUseCase> create(
      MembersInjector<GetExpensesUseCase> membersInjector,
      Provider<TransactionRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {

    return new GetExpensesUseCaseFactory(
        membersInjector, repositoryProvider, executorProvider, schedulerProvider);
  }
}

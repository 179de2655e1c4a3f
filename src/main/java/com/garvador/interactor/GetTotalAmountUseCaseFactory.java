/*
 * Builds GetTotalAmountUseCase objects for dependency injection. It keeps a MembersInjector and
 * one Provider each for the executor, scheduler and TransactionRepository. Each newInstance call
 * reads every provider, constructs a fresh use case and runs member injection on it before handing
 * it back. The static create method and get both end up in newInstance.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link GetTotalAmountUseCase} objects.
 */
public final class GetTotalAmountUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<GetTotalAmountUseCase> membersInjector;

  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public GetTotalAmountUseCaseFactory(
      MembersInjector<GetTotalAmountUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TransactionRepository> repositoryProvider) {

    // The null checks work only when assertions are enabled; when they are off, a null provider is
    // stored here and fails later, the first time newInstance reads it.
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
   * Providers are read as executor, scheduler, repository, the order the package-private
   * constructor declares. No instance is kept between calls.
   */
  public GetTotalAmountUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GetTotalAmountUseCase(
        executorProvider.get(), schedulerProvider.get(), repositoryProvider.get()));
  }

  /**
   * Needed by the raw Factory interface; it just returns newInstance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<GetTotalAmountUseCase> create(
      MembersInjector<GetTotalAmountUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TransactionRepository> repositoryProvider) {

    return new GetTotalAmountUseCaseFactory(
        membersInjector, executorProvider, schedulerProvider, repositoryProvider);
  }
}

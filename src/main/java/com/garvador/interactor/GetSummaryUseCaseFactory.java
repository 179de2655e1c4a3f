/*
 * Builds GetSummaryUseCase objects for dependency injection from a MembersInjector and Providers
 * for the executor, scheduler and TransactionRepository. Each newInstance call gets a value from
 * every provider, constructs a new use case and runs member injection on it. Both get and create
 * end up on this path.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link GetSummaryUseCase} objects.
 */
public final class GetSummaryUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<GetSummaryUseCase> membersInjector;

  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public GetSummaryUseCaseFactory(
      MembersInjector<GetSummaryUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TransactionRepository> repositoryProvider) {

    // The asserts apply only when assertions are enabled; otherwise a null provider is accepted
    // and throws later, when newInstance uses it.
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
   * Reads the providers in the order executor, scheduler, repository to match the constructor, and
   * builds a new object each time.
   */
  public GetSummaryUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GetSummaryUseCase(
        executorProvider.get(), schedulerProvider.get(), repositoryProvider.get()));
  }

  /**
   * This is the raw Factory entry point; it returns whatever newInstance builds.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<GetSummaryUseCase> create(
      MembersInjector<GetSummaryUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TransactionRepository> repositoryProvider) {

    return new GetSummaryUseCaseFactory(
        membersInjector, executorProvider, schedulerProvider, repositoryProvider);
  }
}

/*
 * Builds GetExpensesByDateUseCase objects for dependency injection. It stores a MembersInjector
 * and one Provider each for the repository, executor and scheduler. Each newInstance call reads
 * all three providers, constructs a fresh use case and passes it through member injection before
 * returning it; get and create both funnel into that call.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link GetExpensesByDateUseCase} objects.
 */
public final class GetExpensesByDateUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<GetExpensesByDateUseCase> membersInjector;

  private final Provider<TransactionRepository> repositoryProvider;
  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;

  public GetExpensesByDateUseCaseFactory(
      MembersInjector<GetExpensesByDateUseCase> membersInjector,
      Provider<TransactionRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {

    // The asserts are active only when assertions are enabled; otherwise a null provider is stored
    // and the failure shows up later, inside newInstance.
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
   * Providers are read as repository, executor, scheduler to match the constructor. The factory is
   * in the same package, so it can reach that package-private constructor.
   */
  public GetExpensesByDateUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GetExpensesByDateUseCase(
        repositoryProvider.get(), executorProvider.get(), schedulerProvider.get()));
  }

  /**
   * Forwards to newInstance, so every call returns a different object.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<GetExpensesByDateUseCase> create(
      MembersInjector<GetExpensesByDateUseCase> membersInjector,
      Provider<TransactionRepository> repositoryProvider,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider) {

    return new GetExpensesByDateUseCaseFactory(
        membersInjector, repositoryProvider, executorProvider, schedulerProvider);
  }
}

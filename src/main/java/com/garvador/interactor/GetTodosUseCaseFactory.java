/*
 * Builds GetTodosUseCase objects for dependency injection. It keeps a MembersInjector and
 * Providers for the executor, scheduler and GoalRepository. newInstance takes one value from each
 * provider, constructs the use case and passes it through member injection; get and the static
 * create method both reach newInstance.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link GetTodosUseCase} objects.
 */
public final class GetTodosUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<GetTodosUseCase> membersInjector;

  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<GoalRepository> repositoryProvider;

  public GetTodosUseCaseFactory(
      MembersInjector<GetTodosUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GoalRepository> repositoryProvider) {

    // These checks run only with assertions enabled; otherwise a null provider is stored and
    // surfaces as a failure in newInstance.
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
   * The order executor, scheduler, repository matches the package-private constructor, which this
   * factory can call because it is in the same package.
   */
  public GetTodosUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new GetTodosUseCase(
        executorProvider.get(), schedulerProvider.get(), repositoryProvider.get()));
  }

  /**
   * Returns Object for the raw Factory type, and each call produces a new instance.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<GetTodosUseCase> create(
      MembersInjector<GetTodosUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GoalRepository> repositoryProvider) {

    return new GetTodosUseCaseFactory(
        membersInjector, executorProvider, schedulerProvider, repositoryProvider);
  }
}

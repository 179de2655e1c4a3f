/*
 * Builds AddTodoUseCase objects for dependency injection, holding a MembersInjector and one
 * Provider each for executor, scheduler and GoalRepository. Each newInstance call asks every
 * provider for a value, constructs a fresh use case and then runs member injection on it before
 * returning it.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class is a Factory class for injecting new {@link AddTodoUseCase} objects.
 */
public final class AddTodoUseCaseFactory implements dagger.internal.Factory {
  private final MembersInjector<AddTodoUseCase> membersInjector;

  private final Provider<ThreadExecutor> executorProvider;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<GoalRepository> repositoryProvider;

  public AddTodoUseCaseFactory(
      MembersInjector<AddTodoUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GoalRepository> repositoryProvider) {

    // Null checks happen only when assertions are enabled; otherwise a null provider is accepted
    // here and fails at the first newInstance call.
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
   * The argument order is executor, scheduler, repository, the same order the AddTodoUseCase
   * constructor declares; no instance is cached between calls.
   */
  public AddTodoUseCase newInstance() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new AddTodoUseCase(
        executorProvider.get(), schedulerProvider.get(), repositoryProvider.get()));
  }

  /**
   * Returns Object because the Factory type is raw; the result is always a new AddTodoUseCase.
   */
  @Override
  public Object get() {
    return newInstance();
  }

  public static dagger.internal.Factory<AddTodoUseCase> create(
      MembersInjector<AddTodoUseCase> membersInjector,
      Provider<ThreadExecutor> executorProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<GoalRepository> repositoryProvider) {

    return new AddTodoUseCaseFactory(
        membersInjector, executorProvider, schedulerProvider, repositoryProvider);
  }
}

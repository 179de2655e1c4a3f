/*
 * Provides UpdateTransaction instances for Dagger. It keeps a members injector and Providers for
 * the thread executor, the post-execution scheduler and the goal repository. Each get goes through
 * newInstance, which reads the three Providers, constructs an UpdateTransaction with them and runs
 * the members injector on it. No result is cached, so scoping of the dependencies is left to the
 * Providers.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Provider;

public final class UpdateTransactionFactory implements Factory<UpdateTransaction> {
  private final MembersInjector<UpdateTransaction> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<GoalRepository> repositoryProvider;

  public UpdateTransactionFactory(MembersInjector<UpdateTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<GoalRepository> repositoryProvider) {
    // The asserts reject null arguments only when assertions are enabled; without them, nulls are
    // stored and fail at get time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public UpdateTransaction get() {
    return newInstance();
  }

  /**
   * create returns the new factory typed as Factory of UpdateTransaction rather than as the
   * concrete class.
   */
  public static Factory<UpdateTransaction> create(MembersInjector<UpdateTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<GoalRepository> repositoryProvider) {
    return new UpdateTransactionFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider,
        repositoryProvider);
  }

  public UpdateTransaction newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new UpdateTransaction(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

/*
 * Constructs SetGoal use cases for Dagger. It receives a members injector and Providers for the
 * thread executor, the post-execution scheduler and the transaction repository, and keeps them in
 * final fields. On each get it builds a new SetGoal from their current values before passing it to
 * the members injector. create is a static wrapper around the constructor with identical
 * parameters.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Provider;

public final class SetGoalFactory implements Factory<SetGoal> {
  private final MembersInjector<SetGoal> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public SetGoalFactory(MembersInjector<SetGoal> membersInjector, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TransactionRepository> repositoryProvider) {
    // These asserts disappear when assertions are off, leaving any null argument to fail on first
    // use in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SetGoal get() {
    return newInstance();
  }

  public static Factory<SetGoal> create(MembersInjector<SetGoal> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<TransactionRepository> repositoryProvider) {
    return new SetGoalFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public SetGoal newInstance() {
    // The executor, scheduler and repository are fetched in the order of the SetGoal constructor.
    return MembersInjectors.injectMembers(membersInjector,
        new SetGoal(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

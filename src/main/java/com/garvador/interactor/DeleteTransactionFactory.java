/*
 * Produces DeleteTransaction instances for Dagger from three Providers plus a members injector.
 * The static create only wraps the constructor. get delegates to newInstance, which reads the
 * executor, scheduler and goal repository Providers at that moment, constructs the use case, and
 * runs member injection on it before returning. Each call therefore builds a new
 * DeleteTransaction, and the Providers decide whether the dependencies are shared.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Provider;

public final class DeleteTransactionFactory implements Factory<DeleteTransaction> {
  private final MembersInjector<DeleteTransaction> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<GoalRepository> repositoryProvider;

  public DeleteTransactionFactory(MembersInjector<DeleteTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<GoalRepository> repositoryProvider) {
    // Null Providers are rejected only under enabled assertions; otherwise the null surfaces as a
    // NullPointerException on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public DeleteTransaction get() {
    return newInstance();
  }

  public static Factory<DeleteTransaction> create(MembersInjector<DeleteTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<GoalRepository> repositoryProvider) {
    return new DeleteTransactionFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider,
        repositoryProvider);
  }

  public DeleteTransaction newInstance() {
    // Providers are read in constructor order: executor, then scheduler, then repository.
    return MembersInjectors.injectMembers(membersInjector,
        new DeleteTransaction(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

/*
 * Builds AddTransaction objects for Dagger. It keeps one Provider for each constructor dependency.
 * Every get call goes through newInstance, which asks each Provider for a value, calls the
 * AddTransaction constructor with them, and hands the new object to the members injector before
 * returning it. Nothing is cached here, so whether callers share one instance depends on the
 * Providers and the scope around this factory.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.GoalRepository;

import javax.inject.Provider;

public final class AddTransactionFactory implements Factory<AddTransaction> {
  private final MembersInjector<AddTransaction> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<GoalRepository> repositoryProvider;

  public AddTransactionFactory(MembersInjector<AddTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<GoalRepository> repositoryProvider) {
    // These asserts only run when the JVM has assertions enabled; without that, a null Provider is
    // stored and fails only when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public AddTransaction get() {
    return newInstance();
  }

  public static Factory<AddTransaction> create(MembersInjector<AddTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<GoalRepository> repositoryProvider) {
    return new AddTransactionFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider,
        repositoryProvider);
  }

  public AddTransaction newInstance() {
    // Arguments follow the AddTransaction constructor order: executor, scheduler, repository.
    return MembersInjectors.injectMembers(membersInjector,
        new AddTransaction(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

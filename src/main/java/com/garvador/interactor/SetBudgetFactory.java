/*
 * Provides SetBudget use cases to Dagger. The constructor stores a members injector and Providers
 * for the executor, the scheduler and the transaction repository. get delegates to newInstance,
 * which builds a SetBudget from the values the Providers return at that moment and then injects
 * its members. Because nothing is cached, two get calls return two separate SetBudget objects.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Provider;

public final class SetBudgetFactory implements Factory<SetBudget> {
  private final MembersInjector<SetBudget> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public SetBudgetFactory(MembersInjector<SetBudget> membersInjector, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TransactionRepository> repositoryProvider) {
    // Only runs with assertions enabled reject a null argument here; other runs store it, and it
    // fails later when newInstance calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SetBudget get() {
    return newInstance();
  }

  public static Factory<SetBudget> create(MembersInjector<SetBudget> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<TransactionRepository> repositoryProvider) {
    return new SetBudgetFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public SetBudget newInstance() {
    // The Providers are called in argument order on every get, so any cost or scope they carry
    // applies each time.
    return MembersInjectors.injectMembers(membersInjector,
        new SetBudget(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

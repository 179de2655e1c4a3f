/*
 * Makes SaveTransaction instances for Dagger. It holds the members injector and Providers for the
 * thread executor, the post-execution scheduler and the transaction repository. Calling get runs
 * newInstance, which reads all three Providers, constructs a SaveTransaction in executor,
 * scheduler, repository order and passes it through the members injector. Nothing is kept between
 * calls, so each get returns a new object.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Provider;

public final class SaveTransactionFactory implements Factory<SaveTransaction> {
  private final MembersInjector<SaveTransaction> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public SaveTransactionFactory(MembersInjector<SaveTransaction> membersInjector, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TransactionRepository> repositoryProvider) {
    // The null checks on the injector and Providers are asserts, so they are skipped unless
    // assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public SaveTransaction get() {
    return newInstance();
  }

  /**
   * create exists alongside the public constructor and returns the factory typed as Factory of
   * SaveTransaction.
   */
  public static Factory<SaveTransaction> create(MembersInjector<SaveTransaction> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<TransactionRepository> repositoryProvider) {
    return new SaveTransactionFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider,
        repositoryProvider);
  }

  public SaveTransaction newInstance() {
    return MembersInjectors.injectMembers(membersInjector,
        new SaveTransaction(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

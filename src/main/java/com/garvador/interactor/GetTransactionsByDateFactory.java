/*
 * Creates GetTransactionsByDate use cases on request from Dagger. Unlike most factories beside it,
 * this one takes the repository Provider first, matching the GetTransactionsByDate constructor,
 * which lists the repository before the executor and scheduler. Each get goes through newInstance,
 * building a new object from fresh Provider values and then running member injection on it; create
 * only forwards to the constructor.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Provider;

public final class GetTransactionsByDateFactory implements Factory<GetTransactionsByDate> {
  private final MembersInjector<GetTransactionsByDate> membersInjector;
  private final Provider<TransactionRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public GetTransactionsByDateFactory(MembersInjector<GetTransactionsByDate> membersInjector,
      Provider<TransactionRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Each assert guards one Provider, but only when assertions are enabled at run time; otherwise
    // a null passes through until newInstance calls get on it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public GetTransactionsByDate get() {
    return newInstance();
  }

  public static Factory<GetTransactionsByDate> create(MembersInjector<GetTransactionsByDate> membersInjector,
      Provider<TransactionRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new GetTransactionsByDateFactory(membersInjector, repositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  public GetTransactionsByDate newInstance() {
    // Swapping the order here would not compile, since the repository, executor and scheduler
    // parameters have different types.
    return MembersInjectors.injectMembers(membersInjector,
        new GetTransactionsByDate(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }
}

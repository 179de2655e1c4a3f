/*
 * Builds ClearExpensesUseCase objects for Dagger, using an item repository rather than the
 * transaction or goal repositories of the other factories here. It stores a members injector and
 * Providers for the repository, the thread executor and the post-execution scheduler, in that
 * order. get calls newInstance, which constructs a new ClearExpensesUseCase from fresh Provider
 * values and passes it through member injection.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.ItemRepository;

import javax.inject.Provider;

public final class SummaryUseCaseFactory implements Factory<ClearExpensesUseCase> {
  private final MembersInjector<ClearExpensesUseCase> membersInjector;
  private final Provider<ItemRepository> repositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;

  public SummaryUseCaseFactory(MembersInjector<ClearExpensesUseCase> membersInjector, Provider<ItemRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider) {
    // Nulls are caught here only when assertions are enabled; otherwise they reach newInstance and
    // fail there.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override public ClearExpensesUseCase get() {
    return newInstance();
  }

  public static Factory<ClearExpensesUseCase> create(MembersInjector<ClearExpensesUseCase> membersInjector,
      Provider<ItemRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider) {
    return new SummaryUseCaseFactory(membersInjector, repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public ClearExpensesUseCase newInstance() {
    // The repository is passed first, matching the order in which the ClearExpensesUseCase
    // constructor is called here.
    return MembersInjectors.injectMembers(membersInjector,
        new ClearExpensesUseCase(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get()));
  }


}

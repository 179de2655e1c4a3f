/*
 * Supplies ExpenseReminder use cases to Dagger. It stores the members injector and Providers for
 * the thread executor, the post-execution scheduler and the transaction repository. get and
 * newInstance both create a fresh ExpenseReminder from the current Provider values and pass it
 * through the members injector. create is a static shortcut to the constructor with the same
 * argument order.
 */
package com.garvador.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import javax.inject.Provider;

public final class ExpenseReminderFactory implements Factory<ExpenseReminder> {
  private final MembersInjector<ExpenseReminder> membersInjector;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<SchedulerProvider> postExecutionThreadProvider;
  private final Provider<TransactionRepository> repositoryProvider;

  public ExpenseReminderFactory(MembersInjector<ExpenseReminder> membersInjector, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<SchedulerProvider> postExecutionThreadProvider, Provider<TransactionRepository> repositoryProvider) {
    // With assertions disabled, which is the JVM default, these checks do nothing, and a null
    // Provider only fails when get is called.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override public ExpenseReminder get() {
    return newInstance();
  }

  public static Factory<ExpenseReminder> create(MembersInjector<ExpenseReminder> membersInjector,
      Provider<ThreadExecutor> threadExecutorProvider, Provider<SchedulerProvider> postExecutionThreadProvider,
      Provider<TransactionRepository> repositoryProvider) {
    return new ExpenseReminderFactory(membersInjector, threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public ExpenseReminder newInstance() {
    // injectMembers returns the object it was given after injecting its fields, so the result is
    // the use case just constructed.
    return MembersInjectors.injectMembers(membersInjector,
        new ExpenseReminder(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get()));
  }
}

/*
 * Dagger factory that builds a GetTransactionsByCategory use case. Each newInstance call pulls a
 * TransactionRepository, ThreadExecutor and SchedulerProvider from their providers, constructs the
 * use case, then runs the members injector on it before returning it. The constructor stores the
 * four dependencies, and create is the static entry point that wraps them.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpenseListPresenterFactory implements Factory {
    private static final boolean assertionsOff;
    /**
     * Applies field and method injection to the new object after its constructor has run.
     */
    private final MembersInjector<GetTransactionsByCategory> membersInjector;

    private final Provider<TransactionRepository> repositoryProvider;

    private final Provider<ThreadExecutor> executorProvider;

    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    static {
        assertionsOff = true;
    }

    public ExpenseListPresenterFactory(
            MembersInjector<GetTransactionsByCategory> membersInjector,
            Provider<TransactionRepository> repositoryProvider,
            Provider<ThreadExecutor> executorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // assertionsOff is true from the static block, so none of these four null checks ever
        // throws. A null argument shows up only when newInstance uses it.
        if (!assertionsOff && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!assertionsOff && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!assertionsOff && executorProvider == null) {
            throw new AssertionError();
        }
        this.executorProvider = executorProvider;
        if (!assertionsOff && postExecutionThreadProvider == null) {
            throw new AssertionError();
        }
        this.postExecutionThreadProvider = postExecutionThreadProvider;
    }

    public static Factory<GetTransactionsByCategory> create(
            MembersInjector<GetTransactionsByCategory> membersInjector,
            Provider<TransactionRepository> repositoryProvider,
            Provider<ThreadExecutor> executorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new ExpenseListPresenterFactory(
                membersInjector, repositoryProvider, executorProvider, postExecutionThreadProvider);
    }

    public GetTransactionsByCategory newInstance() {
        // The providers are read each time in constructor-argument order. Every call gets whatever
        // instances the providers return then, not ones cached in this factory.
        return MembersInjectors.injectMembers(
                membersInjector,
                new GetTransactionsByCategory(
                        repositoryProvider.get(),
                        executorProvider.get(),
                        postExecutionThreadProvider.get()));
    }

    @Override
    public Object get() {
        return newInstance();
    }
}

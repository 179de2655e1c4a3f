/*
 * Dagger factory that builds SearchUseCase objects. Each newInstance call draws a
 * TransactionRepository, ThreadExecutor and SchedulerProvider from the stored providers,
 * constructs the use case with them, and passes it through the members injector before returning
 * it. create wraps the constructor as a static entry point.
 */
package com.garvador.interactor;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.domain.executor.ThreadExecutor;
import com.garvador.repository.TransactionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchUseCaseFactory implements Factory {
    private static final boolean assertionsOff;
    /**
     * Injects members of each new SearchUseCase once its constructor has finished.
     */
    private final MembersInjector<SearchUseCase> membersInjector;
    private final Provider<TransactionRepository> repositoryProvider;
    private final Provider<ThreadExecutor> executorProvider;
    private final Provider<SchedulerProvider> postExecutionThreadProvider;

    static {
        assertionsOff = true;
    }

    public SearchUseCaseFactory(
            MembersInjector<SearchUseCase> membersInjector,
            Provider<TransactionRepository> repositoryProvider,
            Provider<ThreadExecutor> executorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        // Because assertionsOff is always true, these null checks never fire. A missing dependency
        // surfaces later as a NullPointerException in newInstance.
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

    public static Factory<SearchUseCase> create(
            MembersInjector<SearchUseCase> membersInjector,
            Provider<TransactionRepository> repositoryProvider,
            Provider<ThreadExecutor> executorProvider,
            Provider<SchedulerProvider> postExecutionThreadProvider) {
        return new SearchUseCaseFactory(
                membersInjector, repositoryProvider, executorProvider, postExecutionThreadProvider);
    }

    public SearchUseCase newInstance() {
        // A new use case is built on every call, so callers never share one SearchUseCase through
        // this factory.
        return MembersInjectors.injectMembers(
                membersInjector,
                new SearchUseCase(
                        repositoryProvider.get(), executorProvider.get(), postExecutionThreadProvider.get()));
    }

    @Override
    public Object get() {
        return newInstance();
    }
}

/*
 * Supplies a GoalRepository to Dagger, backed by TransactionRepositoryImpl. The implementation
 * comes from transactionRepositoryImplProvider, and AppModule.provideGoalRepository returns it
 * typed as the interface. create() builds the factory, and get() runs the lookup.
 */
package com.garvador.presentation.di2;

import com.garvador.data.repository.TransactionRepositoryImpl;
import com.garvador.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSourceFactory implements Factory<GoalRepository> {
    private static final boolean $assertionsDisabled;
    private final Provider<TransactionRepositoryImpl> transactionRepositoryImplProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    public LocalSourceFactory(AppModule module, Provider<TransactionRepositoryImpl> transactionRepositoryImplProvider) {
        // $assertionsDisabled is set true in the static block, so these checks are skipped and
        // null arguments are stored. A null module or provider then fails on get().
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || transactionRepositoryImplProvider != null) {
                this.transactionRepositoryImplProvider = transactionRepositoryImplProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public GoalRepository get() {
        return provideGoalRepository();
    }

    /**
     * Delegates to provideGoalRepository in AppModule and asks the provider on every call; nothing
     * is kept, and a null result throws.
     */
    public GoalRepository provideGoalRepository() {
        // The provider is asked before the module is called, so a failure building
        // TransactionRepositoryImpl surfaces here before AppModule runs.
        GoalRepository proxyProvideGoalRepository = this.module.provideGoalRepository(this.transactionRepositoryImplProvider.get());
        if (proxyProvideGoalRepository != null) {
            return proxyProvideGoalRepository;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Builds a new factory on each call; the module and provider it is given are shared by every
     * later get().
     */
    public static Factory<GoalRepository> create(AppModule module, Provider<TransactionRepositoryImpl> transactionRepositoryImplProvider) {
        return new LocalSourceFactory(module, transactionRepositoryImplProvider);
    }
}

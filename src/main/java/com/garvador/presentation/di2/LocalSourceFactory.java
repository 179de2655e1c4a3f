package com.garvador.presentation.di2;

import com.garvador.data.repository.TransactionRepositoryImpl;
import com.garvador.repository.GoalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSourceFactory implements Factory<GoalRepository> {
    private static final boolean $assertionsDisabled;
    private final Provider<TransactionRepositoryImpl> dataSourceProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The flag is always true, so neither argument is checked; a null module or provider fails
     * only at the first get().
     */
    public LocalSourceFactory(AppModule module, Provider<TransactionRepositoryImpl> dataSourceProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || dataSourceProvider != null) {
                this.dataSourceProvider = dataSourceProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public GoalRepository get() {
        return provideLocalSource();
    }

    /**
     * Delegates to provideLocalSource in AppModule and asks the provider on every call; nothing is
     * kept, and a null result throws.
     */
    public GoalRepository provideLocalSource() {
        GoalRepository proxyProvideLocalSource = this.module.provideLocalSource(this.dataSourceProvider.get());
        if (proxyProvideLocalSource != null) {
            return proxyProvideLocalSource;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GoalRepository> create(AppModule module, Provider<TransactionRepositoryImpl> dataSourceProvider) {
        return new LocalSourceFactory(module, dataSourceProvider);
    }
}

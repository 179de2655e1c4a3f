package com.garvador.presentation.di2;

import com.garvador.data.executor.AppExecutor;
import com.garvador.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionUseCaseFactory implements Factory<ThreadExecutor> {
    private static final boolean $assertionsDisabled;
    private final Provider<AppExecutor> dataSourceProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The flag is always true, so neither argument is checked; a null module or provider fails
     * only at the first get().
     */
    public TransactionUseCaseFactory(AppModule module, Provider<AppExecutor> dataSourceProvider) {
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
    public ThreadExecutor get() {
        return provideTransactionUseCase();
    }

    /**
     * Delegates to provideThreadExecutor in AppModule and asks the provider on every call; nothing
     * is kept, and a null result throws.
     */
    public ThreadExecutor provideTransactionUseCase() {
        ThreadExecutor proxyProvideThreadExecutor = this.module.provideThreadExecutor(this.dataSourceProvider.get());
        if (proxyProvideThreadExecutor != null) {
            return proxyProvideThreadExecutor;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ThreadExecutor> create(AppModule module, Provider<AppExecutor> dataSourceProvider) {
        return new TransactionUseCaseFactory(module, dataSourceProvider);
    }
}

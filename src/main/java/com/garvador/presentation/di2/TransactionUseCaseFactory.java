/*
 * Supplies the ThreadExecutor binding to Dagger, backed by AppExecutor. Each get() takes an
 * AppExecutor from appExecutorProvider and returns what AppModule.provideThreadExecutor makes of
 * it, throwing NullPointerException on null.
 */
package com.garvador.presentation.di2;

import com.garvador.data.executor.AppExecutor;
import com.garvador.domain.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionUseCaseFactory implements Factory<ThreadExecutor> {
    private static final boolean $assertionsDisabled;
    private final Provider<AppExecutor> appExecutorProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    public TransactionUseCaseFactory(AppModule module, Provider<AppExecutor> appExecutorProvider) {
        // Because $assertionsDisabled is set true, the null checks here never fire, and null
        // arguments are only caught on get().
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || appExecutorProvider != null) {
                this.appExecutorProvider = appExecutorProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public ThreadExecutor get() {
        return provideThreadExecutor();
    }

    public ThreadExecutor provideThreadExecutor() {
        // Nothing is cached; whether the executor is shared depends on the provider or the scope,
        // not on this class.
        ThreadExecutor proxyProvideThreadExecutor = this.module.provideThreadExecutor(this.appExecutorProvider.get());
        if (proxyProvideThreadExecutor != null) {
            return proxyProvideThreadExecutor;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a fresh factory on each call, wrapping the given module and provider.
     */
    public static Factory<ThreadExecutor> create(AppModule module, Provider<AppExecutor> appExecutorProvider) {
        return new TransactionUseCaseFactory(module, appExecutorProvider);
    }
}

/*
 * Supplies Dagger's SchedulerProvider binding by passing an AndroidSchedulerProvider into
 * AppModule.provideSchedulerProvider. The AndroidSchedulerProvider comes from the injected
 * provider. get() and provideSchedulerProvider() return the same thing, and create() is the static
 * way to build the factory.
 */
package com.garvador.presentation.di2;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.presentation.AndroidSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUseCaseFactory implements Factory<SchedulerProvider> {
    private static final boolean $assertionsDisabled;
    private final AppModule module;
    private final Provider<AndroidSchedulerProvider> androidSchedulerProvider;

    static {
        $assertionsDisabled = true;
    }

    public AccountUseCaseFactory(AppModule module, Provider<AndroidSchedulerProvider> androidSchedulerProvider) {
        // $assertionsDisabled is set true in the static block, so this check and the nested one
        // never throw. A null module or provider is stored as is and fails only when
        // provideSchedulerProvider runs.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || androidSchedulerProvider != null) {
                this.androidSchedulerProvider = androidSchedulerProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public SchedulerProvider get() {
        return provideSchedulerProvider();
    }

    /**
     * Delegates to provideSchedulerProvider in AppModule, so that method name must stay in step.
     * The provider is queried on every call, and a null result throws.
     */
    public SchedulerProvider provideSchedulerProvider() {
        SchedulerProvider proxyProvideSchedulerProvider = this.module.provideSchedulerProvider(this.androidSchedulerProvider.get());
        if (proxyProvideSchedulerProvider != null) {
            return proxyProvideSchedulerProvider;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call returns a new factory; the module and provider it is given are used again on every
     * get().
     */
    public static Factory<SchedulerProvider> create(AppModule module, Provider<AndroidSchedulerProvider> androidSchedulerProvider) {
        return new AccountUseCaseFactory(module, androidSchedulerProvider);
    }
}

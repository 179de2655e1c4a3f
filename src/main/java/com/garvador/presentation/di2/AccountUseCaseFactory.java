package com.garvador.presentation.di2;

import com.garvador.domain.executor.SchedulerProvider;
import com.garvador.presentation.AndroidSchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountUseCaseFactory implements Factory<SchedulerProvider> {
    private static final boolean $assertionsDisabled;
    private final AppModule module;
    private final Provider<AndroidSchedulerProvider> presenterProvider;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The flag is always true, so neither argument is checked; a null module or provider fails
     * only at the first get().
     */
    public AccountUseCaseFactory(AppModule module, Provider<AndroidSchedulerProvider> presenterProvider) {
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || presenterProvider != null) {
                this.presenterProvider = presenterProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public SchedulerProvider get() {
        return provideAccountUseCase();
    }

    /**
     * Delegates to provideAccountPresenter in AppModule, so that method name must stay in step.
     * The provider is queried on every call, and a null result throws.
     */
    public SchedulerProvider provideAccountUseCase() {
        SchedulerProvider proxyProvideAccountPresenter = this.module.provideAccountPresenter(this.presenterProvider.get());
        if (proxyProvideAccountPresenter != null) {
            return proxyProvideAccountPresenter;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SchedulerProvider> create(AppModule module, Provider<AndroidSchedulerProvider> presenterProvider) {
        return new AccountUseCaseFactory(module, presenterProvider);
    }
}

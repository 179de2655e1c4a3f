package com.garvador.presentation.di2;

import com.garvador.data.repository.ExpenseRepositoryImpl;
import com.garvador.repository.TransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory implements Factory<TransactionRepository> {
    private static final boolean $assertionsDisabled;
    private final Provider<ExpenseRepositoryImpl> dataSourceProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The flag is always true, so neither argument is checked; a null module or provider fails
     * only when get() runs.
     */
    public StoreFactory(AppModule module, Provider<ExpenseRepositoryImpl> dataSourceProvider) {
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
    public TransactionRepository get() {
        return provideStore();
    }

    /**
     * The provider is queried on every call, and nothing is kept between calls; a null result from
     * the module throws.
     */
    public TransactionRepository provideStore() {
        TransactionRepository proxyProvideStore = this.module.provideStore(this.dataSourceProvider.get());
        if (proxyProvideStore != null) {
            return proxyProvideStore;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransactionRepository> create(AppModule module, Provider<ExpenseRepositoryImpl> dataSourceProvider) {
        return new StoreFactory(module, dataSourceProvider);
    }
}

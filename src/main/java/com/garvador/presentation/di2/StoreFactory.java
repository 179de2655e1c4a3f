/*
 * Supplies a TransactionRepository to Dagger, backed by ExpenseRepositoryImpl. get() takes an
 * implementation from expenseRepositoryImplProvider, passes it to
 * AppModule.provideTransactionRepository and returns the result under the interface type.
 */
package com.garvador.presentation.di2;

import com.garvador.data.repository.ExpenseRepositoryImpl;
import com.garvador.repository.TransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreFactory implements Factory<TransactionRepository> {
    private static final boolean $assertionsDisabled;
    private final Provider<ExpenseRepositoryImpl> expenseRepositoryImplProvider;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    public StoreFactory(AppModule module, Provider<ExpenseRepositoryImpl> expenseRepositoryImplProvider) {
        // $assertionsDisabled is always true, so these nested checks never throw; null arguments
        // pass and fail only when get() runs.
        if ($assertionsDisabled || module != null) {
            this.module = module;
            if ($assertionsDisabled || expenseRepositoryImplProvider != null) {
                this.expenseRepositoryImplProvider = expenseRepositoryImplProvider;
                return;
            }
            throw new AssertionError();
        }
        throw new AssertionError();
    }

    @Override
    public TransactionRepository get() {
        return provideTransactionRepository();
    }

    public TransactionRepository provideTransactionRepository() {
        // The provider is called first on every get(), so each call may yield a different
        // ExpenseRepositoryImpl unless that provider caches its own.
        TransactionRepository proxyProvideTransactionRepository = this.module.provideTransactionRepository(this.expenseRepositoryImplProvider.get());
        if (proxyProvideTransactionRepository != null) {
            return proxyProvideTransactionRepository;
        }
        // A null from the module becomes a NullPointerException rather than being handed to
        // callers.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<TransactionRepository> create(AppModule module, Provider<ExpenseRepositoryImpl> expenseRepositoryImplProvider) {
        return new StoreFactory(module, expenseRepositoryImplProvider);
    }
}

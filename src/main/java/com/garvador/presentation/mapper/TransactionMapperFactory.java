/*
 * Builds TransactionMapper objects for Dagger, asking accountMapperProvider for the AccountMapper
 * each one needs.
 */
package com.garvador.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMapperFactory implements Factory<TransactionMapper> {
    private static final boolean $assertionsDisabled;
    private final Provider<AccountMapper> accountMapperProvider;

    static {
        $assertionsDisabled = true;
    }

    public TransactionMapperFactory(Provider<AccountMapper> accountMapperProvider) {
        // $assertionsDisabled is set true, so a null provider is accepted here and fails only on
        // get().
        if ($assertionsDisabled || accountMapperProvider != null) {
            this.accountMapperProvider = accountMapperProvider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public TransactionMapper get() {
        return newInstance();
    }

    public static Factory<TransactionMapper> create(Provider<AccountMapper> accountMapperProvider) {
        return new TransactionMapperFactory(accountMapperProvider);
    }

    public TransactionMapper newInstance() {
        // Each call makes a new TransactionMapper with whatever AccountMapper the provider returns
        // at that moment; nothing is reused here.
        return new TransactionMapper(accountMapperProvider.get());
    }
}

package com.garvador.presentation.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMapperFactory implements Factory<TransactionMapper> {
    private static final boolean $assertionsDisabled;
    private final Provider<AccountMapper> provider;

    static {
        $assertionsDisabled = true;
    }

    /**
     * The flag is always true, so a null provider is accepted and fails only when get() runs.
     */
    public TransactionMapperFactory(Provider<AccountMapper> provider) {
        if ($assertionsDisabled || provider != null) {
            this.provider = provider;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public TransactionMapper get() {
        return newInstance();
    }

    public static Factory<TransactionMapper> create(Provider<AccountMapper> provider) {
        return new TransactionMapperFactory(provider);
    }

    /**
     * The provider is asked for a mapper on every call.
     */
    public TransactionMapper newInstance() {
        return new TransactionMapper(provider.get());
    }
}

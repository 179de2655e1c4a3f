/*
 * Dagger factory for AccountMapper: create() hands out one shared factory instance, but every
 * get() builds a new AccountMapper through its package-private constructor.
 */
package com.garvador.presentation.mapper;

import dagger.internal.Factory;

public final class AccountMapperFactory implements Factory<AccountMapper> {
    private static final AccountMapperFactory INSTANCE;

    static {
        INSTANCE = new AccountMapperFactory();
    }

    @Override
    public AccountMapper get() {
        return newInstance();
    }

    public static Factory<AccountMapper> create() {
        return INSTANCE;
    }

    public AccountMapper newInstance() {
        return new AccountMapper();
    }
}

/*
 * Dagger factory that creates a new TransactionMapper on every get(). It fetches the RecordMapper
 * from the stored Provider each time rather than holding one itself.
 */
package com.garvador.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionMapperFactory implements Factory {
    private static final boolean assertionsOff;
    private final Provider<RecordMapper> recordMapperProvider;

    static {
        assertionsOff = true;
    }

    public TransactionMapperFactory(Provider<RecordMapper> recordMapperProvider) {
        // The static block fixes assertionsOff to true, so a null provider is stored without
        // complaint and fails only in newInstance.
        if (!assertionsOff && recordMapperProvider == null) {
            throw new AssertionError();
        }
        this.recordMapperProvider = recordMapperProvider;
    }

    public static Factory<TransactionMapper> create(Provider<RecordMapper> recordMapperProvider) {
        return new TransactionMapperFactory(recordMapperProvider);
    }

    public TransactionMapper newInstance() {
        return new TransactionMapper(recordMapperProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}

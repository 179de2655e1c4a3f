/*
 * Dagger factory for RecordMapper: create() always returns the one static instance, while each
 * get() makes a new RecordMapper, so this class never shares mappers.
 */
package com.garvador.presentation.mapper;

import dagger.internal.Factory;

public final class RecordMapperFactory implements Factory<RecordMapper> {
    private static final RecordMapperFactory INSTANCE;

    static {
        INSTANCE = new RecordMapperFactory();
    }

    @Override
    public RecordMapper get() {
        return newInstance();
    }

    public static Factory<RecordMapper> create() {
        return INSTANCE;
    }

    public RecordMapper newInstance() {
        return new RecordMapper();
    }
}

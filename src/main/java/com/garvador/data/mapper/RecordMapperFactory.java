/*
 * Dagger factory whose single static instance is returned by create. Each get() still builds a new
 * RecordMapper through that class's package-private constructor.
 */
package com.garvador.data.mapper;

import dagger.internal.Factory;

public final class RecordMapperFactory implements Factory {
    private static final RecordMapperFactory INSTANCE = new RecordMapperFactory();

    public static Factory<RecordMapper> create() {
        return INSTANCE;
    }

    public RecordMapper newInstance() {
        return new RecordMapper();
    }

    @Override
    public Object get() {
        return newInstance();
    }
}

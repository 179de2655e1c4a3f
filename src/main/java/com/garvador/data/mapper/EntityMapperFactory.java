/*
 * Dagger factory that builds a new EntityMapper on each get(). It asks the stored Provider for a
 * RecordMapper at that moment rather than when the factory is constructed.
 */
package com.garvador.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntityMapperFactory implements Factory {
    private static final boolean assertionsOff;
    private final Provider<RecordMapper> recordMapperProvider;

    static {
        assertionsOff = true;
    }

    public EntityMapperFactory(Provider<RecordMapper> recordMapperProvider) {
        // assertionsOff is set to true, so this check never throws. A null provider fails only
        // later, when newInstance calls get() on it.
        if (!assertionsOff && recordMapperProvider == null) {
            throw new AssertionError();
        }
        this.recordMapperProvider = recordMapperProvider;
    }

    public static Factory<EntityMapper> create(Provider<RecordMapper> recordMapperProvider) {
        return new EntityMapperFactory(recordMapperProvider);
    }

    public EntityMapper newInstance() {
        return new EntityMapper(recordMapperProvider.get());
    }

    @Override
    public Object get() {
        return newInstance();
    }
}

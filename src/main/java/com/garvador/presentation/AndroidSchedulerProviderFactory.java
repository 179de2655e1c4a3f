/*
 * Dagger factory for AndroidSchedulerProvider: create() returns one shared factory, while each
 * get() builds a new provider, so DaggerAppComponent wraps it in DoubleCheck to keep one instance.
 */
package com.garvador.presentation;

import dagger.internal.Factory;

public final class AndroidSchedulerProviderFactory implements Factory<AndroidSchedulerProvider> {
    private static final AndroidSchedulerProviderFactory INSTANCE = new AndroidSchedulerProviderFactory();

    public static Factory<AndroidSchedulerProvider> create() {
        return INSTANCE;
    }

    public AndroidSchedulerProvider newInstance() {
        return new AndroidSchedulerProvider();
    }

    @Override
    public AndroidSchedulerProvider get() {
        return newInstance();
    }
}

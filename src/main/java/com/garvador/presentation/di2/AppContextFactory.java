/*
 * Gives Dagger the application Context by calling AppModule.provideContext on each get() and
 * rejecting a null result with a NullPointerException; create() builds a new factory around the
 * module.
 */
package com.garvador.presentation.di2;

import android.content.Context;

import dagger.internal.Factory;

public final class AppContextFactory implements Factory<Context> {
    private static final boolean $assertionsDisabled;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    public AppContextFactory(AppModule module) {
        // Since $assertionsDisabled is always true, this test never throws, so a null module only
        // shows up as an exception from get().
        if ($assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public Context get() {
        return provideContext();
    }

    public Context provideContext() {
        Context proxyProvideContext = this.module.provideContext();
        if (proxyProvideContext != null) {
            return proxyProvideContext;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(AppModule module) {
        return new AppContextFactory(module);
    }
}

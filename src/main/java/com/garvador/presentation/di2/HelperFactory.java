/*
 * Gives Dagger a Navigator by calling AppModule.provideNavigator on each get() and throwing a
 * NullPointerException if that returns null.
 */
package com.garvador.presentation.di2;

import com.garvador.presentation.navigation.Navigator;

import dagger.internal.Factory;

public final class HelperFactory implements Factory<Navigator> {
    private static final boolean $assertionsDisabled;
    private final AppModule module;

    static {
        $assertionsDisabled = true;
    }

    public HelperFactory(AppModule module) {
        // The guard never throws because $assertionsDisabled is true, so a null module fails
        // later, on get().
        if ($assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public Navigator get() {
        return provideNavigator();
    }

    public Navigator provideNavigator() {
        // This class asks the module every time, so any one-Navigator limit comes from the scope,
        // not from here.
        Navigator proxyProvideNavigator = this.module.provideNavigator();
        if (proxyProvideNavigator != null) {
            return proxyProvideNavigator;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Navigator> create(AppModule module) {
        return new HelperFactory(module);
    }
}

/*
 * Hands the Activity held by an ActivityModule to Dagger: get() calls provideActivity(), which
 * asks the module and turns a null result into a NullPointerException.
 */
package com.garvador.presentation.di2;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
    private static final boolean $assertionsDisabled;
    private final ActivityModule module;

    static {
        $assertionsDisabled = true;
    }

    public ActivityFactory(ActivityModule module) {
        // With $assertionsDisabled fixed to true, a null module passes here and fails only on the
        // first get().
        if ($assertionsDisabled || module != null) {
            this.module = module;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public Activity get() {
        return provideActivity();
    }

    public Activity provideActivity() {
        Activity proxyProvideActivity = this.module.provideActivity();
        if (proxyProvideActivity != null) {
            return proxyProvideActivity;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Activity> create(ActivityModule module) {
        return new ActivityFactory(module);
    }
}

/*
 * Holds one Activity given at construction and offers that same instance to Dagger through
 * provideActivity.
 */
package com.garvador.presentation.di2;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides Activity provideActivity() {
        return activity;
    }

}

/*
 * Application that sets up process-wide services during startup: multidex in attachBaseContext,
 * then in onCreate Joda time zone data, the job manager with its job creator, default shared
 * preferences, and last the Dagger AppComponent exposed through getComponent. cancelJob uses the
 * jobManager that onCreate creates, so it only works after onCreate has run.
 */
package com.garvador.presentation;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.evernote.android.job.JobManager;
import com.garvador.presentation.di.component.AppComponent;
import com.garvador.presentation.di.component.DaggerAppComponent;
import com.garvador.presentation.di2.AppModule;
import com.garvador.presentation.di2.DatabaseModule;
import com.garvador.presentation.job.TodoJobCreator;
import com.pixplicity.easyprefs.library.Prefs;

import net.danlew.android.joda.JodaTimeAndroid;

public class App extends Application {
    private JobManager jobManager;

    private AppComponent component;

    private void initComponent() {
        // AppModule receives this Application, from which the component's Context binding is
        // built; DatabaseModule is passed explicitly, though build() would default it.
        component = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .setDatabaseModule(new DatabaseModule())
                .build();
    }

    public AppComponent getComponent() {
        return this.component;
    }

    public void cancelJob(int jobId) {
        jobManager.cancel(jobId);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installed before onCreate runs so classes kept in secondary dex files can load.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        JodaTimeAndroid.init(this);

        /*
         * create job creator for Android-Job library and add it to JobManager instance
         */
        jobManager = JobManager.create(this);
        jobManager.addJobCreator(new TodoJobCreator());

        /*
         * create easy to use shared preferences
         */
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        // Built last, so getComponent returns null until onCreate reaches this call.
        initComponent();
    }
}

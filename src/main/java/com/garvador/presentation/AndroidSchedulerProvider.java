/*
 * Supplies the Android main-thread RxJava scheduler behind the domain's SchedulerProvider
 * interface, built by Dagger through the injectable constructor.
 */
package com.garvador.presentation;

import com.garvador.domain.executor.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AndroidSchedulerProvider implements SchedulerProvider {

    @Inject
    AndroidSchedulerProvider() {
    }

    @Override
    public Scheduler getScheduler() {
        return AndroidSchedulers.mainThread();
    }
}

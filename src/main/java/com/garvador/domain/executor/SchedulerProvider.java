/*
 * Supplies an RxJava Scheduler, which is passed with a ThreadExecutor to each use case's base
 * constructor.
 */
package com.garvador.domain.executor;

import io.reactivex.Scheduler;

/**
 * Provides a scheduler
 */

public interface SchedulerProvider {

    Scheduler getScheduler();
}

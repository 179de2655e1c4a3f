package com.garvador.domain.executor;

import a.a.k;

/**
 * Provides a scheduler
 */

public interface SchedulerProvider {

    /**
     * The use cases here receive this together with a ThreadExecutor.
     */
    k getScheduler();
}

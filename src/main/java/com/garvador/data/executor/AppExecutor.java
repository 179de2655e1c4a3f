/*
 * Runs background tasks on one thread pool that is built in the constructor and shared by every
 * execute call, with threads named by a nested counting factory.
 */
package com.garvador.data.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import com.garvador.domain.executor.ThreadExecutor;

/**
 * Implementation of {@link ThreadExecutor} to perform interactor tasks in background
 * @see ThreadExecutor
 * @see java.util.concurrent.ThreadPoolExecutor
 */

@Singleton
public class AppExecutor implements ThreadExecutor {

    private final ThreadPoolExecutor executor;
    private static class NamedThreadFactory implements ThreadFactory {
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            // Names go android_0, android_1 and so on, in creation order.
            return new Thread(runnable, "android_" + counter++);
        }
    }

    @Inject
    AppExecutor() {
        // Core size 3, maximum 5, 10-second keep-alive; the queue has no capacity limit.
        executor = new ThreadPoolExecutor(3, 5, 10, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), new NamedThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

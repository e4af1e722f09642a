/*
 * Keeps at most one scheduled executor per instance, running one task at a fixed rate. Each create
 * method first shuts down the executor held before, then replaces it. The shutdown methods and
 * isRunning all act on that same field, so the returned executor and this wrapper share one
 * lifecycle.
 */
package ch.evvinia.simplejavautils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorsUtils {

    /**
     * Stays null until a create method runs, which the null checks in the shutdown methods and
     * isRunning depend on.
     */
    private ScheduledExecutorService executorService;

    public ScheduledExecutorService createScheduledThreadPool(int corePoolSize, Runnable task, int initialDelay,
                                                              int period, TimeUnit timeUnit) {
        // Without this, replacing the field would leave the old pool and its periodic task running
        // with no reference kept to stop them.
        this.shutdown();
        executorService = Executors.newScheduledThreadPool(corePoolSize);
        executorService.scheduleAtFixedRate(task, initialDelay, period, timeUnit);
        return executorService;
    }

    public ScheduledExecutorService createSingleThreadScheduledExecutor(Runnable task, int initialDelay, int period,
                                                                        TimeUnit timeUnit) {
        this.shutdown();
        executorService = Executors.newSingleThreadScheduledExecutor();
        executorService.scheduleAtFixedRate(task, initialDelay, period, timeUnit);
        return executorService;
    }

    public void shutdown() {
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }
    }

    public void shutdownNow() {
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdownNow();
        }
    }

    /**
     * Becomes false as soon as shutdown is requested, even while a task still finishes.
     */
    public boolean isRunning() {
        return executorService != null && !executorService.isShutdown();
    }
}

/*
 * Checks that one ExecutorsUtils instance holds one scheduler at a time. Each create call starts a
 * repeating task and shuts down the executor the instance held before. Calling shutdown or
 * shutdownNow leaves the instance not running, and a zero period is refused.
 */
package ch.evvinia.simplejavautils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ExecutorsUtilsTest {

    private final ExecutorsUtils executors = new ExecutorsUtils();

    @AfterEach
    void stop() {
        // Stopping the shared instance after every test keeps repeating tasks from one test
        // running into the next.
        executors.shutdownNow();
    }

    @Test
    void repeatsTheTaskAndEachCreateStopsThePreviousExecutor() throws InterruptedException {
        // The latch reaches zero only after the task has run twice, which proves it repeats rather
        // than running once; the 10-second wait bounds the test if it never does.
        CountDownLatch pool = new CountDownLatch(2);
        ScheduledExecutorService first = executors.createScheduledThreadPool(2, pool::countDown, 0, 10,
                TimeUnit.MILLISECONDS);
        assertTrue(pool.await(10, TimeUnit.SECONDS));
        assertTrue(executors.isRunning());

        CountDownLatch single = new CountDownLatch(2);
        ScheduledExecutorService second = executors.createSingleThreadScheduledExecutor(single::countDown, 0, 10,
                TimeUnit.MILLISECONDS);
        // Creating the single-thread executor on the same instance must already have shut down the
        // pool returned before.
        assertTrue(first.isShutdown());
        assertTrue(single.await(10, TimeUnit.SECONDS));
        assertTrue(executors.isRunning());

        // This third create, with a do-nothing task, exists only to show that the second executor
        // is shut down in turn.
        executors.createScheduledThreadPool(1, () -> { }, 0, 1, TimeUnit.SECONDS);
        assertTrue(second.isShutdown());
    }

    @Test
    void shutdownAndShutdownNowStopTheExecutor() {
        executors.createScheduledThreadPool(1, () -> { }, 0, 1, TimeUnit.SECONDS);
        executors.shutdown();
        assertFalse(executors.isRunning());
        executors.createSingleThreadScheduledExecutor(() -> { }, 0, 1, TimeUnit.SECONDS);
        executors.shutdownNow();
        assertFalse(executors.isRunning());
    }

    @Test
    void zeroPeriodIsRejected() {
        // A period of 0 is refused at creation with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> executors.createScheduledThreadPool(1, () -> { }, 0, 0, TimeUnit.SECONDS));
    }
}

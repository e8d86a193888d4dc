/*
 * Exercises the TimeoutService singleton through Timeoutable objects built by after, which report
 * a fixed timeout and run a callback when it expires. The service is closed after each test. One
 * test checks that a callback which throws does not stop later timeouts. The other starts one
 * request twice, stops it once, and checks that no timer task remains and nothing fires.
 */
package com.siemens.fsp.turia.communication.core.timeout;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The shared timeout service: timeouts fire once, stop cancels them, and a failing callback spoils no later timeout. */
class TimeoutServiceTest
{
    /**
     * after adapts a duration and a Runnable to Timeoutable; getTimeout returns millis unchanged,
     * and timedOut runs the callback.
     */
    private static Timeoutable after(long millis, Runnable onTimeout)
    {
        return new Timeoutable()
        {
            @Override
            public long getTimeout()
            {
                return millis;
            }

            @Override
            public void timedOut()
            {
                onTimeout.run();
            }
        };
    }

    @AfterEach
    void close()
    {
        TimeoutService.getInstance().close();
    }

    @Test
    void aCallbackThatThrowsLeavesLaterTimeoutsFiring() throws Exception
    {
        CountDownLatch thrown = new CountDownLatch(1);
        // The 1 ms timeout fires almost at once; the latch is counted down before the throw, so
        // the await shows that the callback ran.
        TimeoutService.getInstance().start(after(1, () -> {
            thrown.countDown();
            throw new IllegalStateException("callback failed");
        }));
        assertTrue(thrown.await(5, TimeUnit.SECONDS));
        // give the timer thread time to return from the callback
        Thread.sleep(100);

        CountDownLatch fired = new CountDownLatch(1);
        // This second timeout firing proves that the timer survived the exception.
        TimeoutService.getInstance().start(after(1, fired::countDown));
        assertTrue(fired.await(5, TimeUnit.SECONDS));
    }

    @Test
    void aRestartedTimeoutThatIsStoppedNeverFiresAndLeavesNoTask() throws Exception
    {
        AtomicInteger fired = new AtomicInteger();
        Timeoutable request = after(200, fired::incrementAndGet);
        TimeoutService.getInstance().start(request);
        // The request is started twice but stopped once; hasTimerTasks being false shows that the
        // restart left no second task behind.
        TimeoutService.getInstance().start(request);
        TimeoutService.getInstance().stop(request);
        assertFalse(TimeoutService.getInstance().hasTimerTasks());
        // 400 ms is twice the 200 ms timeout, so any surviving task would have fired by then.
        Thread.sleep(400);
        assertEquals(0, fired.get());
    }
}

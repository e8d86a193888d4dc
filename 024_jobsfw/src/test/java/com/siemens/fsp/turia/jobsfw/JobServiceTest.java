/*
 * Exercises JobService and BackgroundService with anonymous works built around lambda bodies or
 * overridden work() methods. Most tests pass a work to run(), which starts it, polls until it is
 * finished and returns its status severity. Atomic holders and CountDownLatch objects carry
 * results and start signals from worker threads back to the test thread.
 */
package com.siemens.fsp.turia.jobsfw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.turia.jobsfw.background.BackgroundService;
import com.siemens.fsp.turia.jobsfw.background.BaseBackgroundWork;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.Test;

class JobServiceTest
{
    /**
     * Adapts a lambda body into a BaseMonitoredWork, using the name for both of its first two
     * arguments.
     */
    private static BaseMonitoredWork work(String name, Supplier<IStatus> body)
    {
        return new BaseMonitoredWork(name, name, 100)
        {
            @Override
            protected IStatus work()
            {
                return body.get();
            }
        };
    }

    /**
     * Starts the work and returns its status severity once it reports finished; the assertion
     * fails the test if it is still running after the wait.
     */
    private static int run(BaseMonitoredWork work) throws InterruptedException
    {
        JobService.startMonitoredWork(work);
        // At most 1000 polls with 10 ms sleeps give a work about 10 seconds.
        for (int i = 0; i < 1000 && !work.isFinished(); i++)
        {
            Thread.sleep(10);
        }
        assertTrue(work.isFinished());
        return work.getStatus().getSeverity();
    }

    /**
     * Busy-waits without sleeping until JobService reports cancellation, which keeps a work
     * running until a cancel reaches it.
     */
    private static void waitUntilCancelled()
    {
        while (!JobService.isCancelled())
        {
            Thread.onSpinWait();
        }
    }

    /** A monitored work splits two parts, waits for them and finishes its progress activity. */
    @Test
    void monitoredWorkRunsSplittedWorksAndReportsProgress() throws Exception
    {
        AtomicInteger parts = new AtomicInteger();
        BaseMonitoredWork main = work("main", () -> {
            for (String name : new String[] {"a", "b"})
            {
                // Each of the two parts asks for ticks, reports one and counts itself, so parts
                // reaches 2 only if both bodies ran.
                JobService.splitWork(new SplittedMonitoredWork(name, name, 40)
                {
                    @Override
                    protected IStatus work()
                    {
                        JobService.wantTicks(2);
                        JobService.worked(1);
                        parts.incrementAndGet();
                        return Status.OK_STATUS;
                    }
                });
            }
            // Without this wait, main could finish before its parts; a false result becomes an
            // ERROR status and fails the OK assertion below.
            return JobService.waitForSplittedWorks(5000) ? Status.OK_STATUS : Status.error("parts still running");
        });
        assertEquals(IStatus.OK, run(main));
        assertEquals(2, parts.get());
        assertTrue(main.getProgressTask().getParentActivity().isFinished());
    }

    /** A nested work waits for a split part that itself starts a nested work. */
    @Test
    void nestedWorkWaitsForSplittedWorkStartingNestedWork() throws Exception
    {
        AtomicBoolean partsDone = new AtomicBoolean();
        BaseMonitoredWork main = work("outer", () -> {
            JobService.startMonitoredWork(work("nested", () -> {
                JobService.splitWork(new SplittedMonitoredWork("part", "part", 40)
                {
                    @Override
                    protected IStatus work()
                    {
                        // Qualified because inside the anonymous class an unqualified work(...)
                        // would resolve to the inherited work() method and not compile.
                        JobService.startMonitoredWork(JobServiceTest.work("inner", () -> Status.OK_STATUS));
                        return Status.OK_STATUS;
                    }
                });
                // The wait result goes into an AtomicBoolean because the lambda cannot assign a
                // local variable, and it is asserted after run returns.
                partsDone.set(JobService.waitForSplittedWorks(2000));
                return Status.OK_STATUS;
            }));
            return Status.OK_STATUS;
        });
        assertEquals(IStatus.OK, run(main));
        assertTrue(partsDone.get());
    }

    /** Cancel from the progress task, a supervised work over its timeout and an exception end a work as CANCEL or ERROR. */
    @Test
    void cancelledTimedOutAndFailingWorks() throws Exception
    {
        CountDownLatch started = new CountDownLatch(1);
        BaseMonitoredWork cancelled = work("cancelled", () -> {
            started.countDown();
            waitUntilCancelled();
            return Status.OK_STATUS;
        });
        JobService.startMonitoredWork(cancelled);
        // Waiting for the start signal makes the cancel below reach a work that is already
        // running, not one that has not begun.
        assertTrue(started.await(10, TimeUnit.SECONDS));
        cancelled.getProgressTask().cancelRequested();
        assertEquals(IStatus.CANCEL, run(cancelled));

        AtomicBoolean supervisedResult = new AtomicBoolean(true);
        BaseMonitoredWork supervisor = work("supervisor", () -> {
            // The body blocks until cancelled, so it overruns the supervised limit;
            // supervisedResult starts true so the later assertFalse passes only if this call
            // really returned false.
            supervisedResult.set(JobService.startMonitoredWork(new SupervisedWork("slow", "slow", 10, 200)
            {
                @Override
                protected IStatus work()
                {
                    waitUntilCancelled();
                    return Status.OK_STATUS;
                }
            }));
            return Status.OK_STATUS;
        });
        // The outer supervisor is expected to end as CANCEL as well.
        assertEquals(IStatus.CANCEL, run(supervisor));
        assertFalse(supervisedResult.get());

        // The thrown exception must become an ERROR status rather than escape from the work.
        assertEquals(IStatus.ERROR, run(work("failing", () -> {
            throw new IllegalStateException("broken");
        })));
    }

    /** Background works of a family run as jobs; cancelling the family ends them with CANCEL. */
    @Test
    void backgroundFamilyIsCancelled() throws Exception
    {
        Object family = new Object();
        CountDownLatch started = new CountDownLatch(1);
        BaseBackgroundWork background = new BaseBackgroundWork("background", family)
        {
            @Override
            protected IStatus work()
            {
                started.countDown();
                // Polls the work's own cancel flag, which cancelFamily is expected to set.
                while (!isCancelled())
                {
                    Thread.onSpinWait();
                }
                return Status.OK_STATUS;
            }
        };
        CountDownLatch finished = new CountDownLatch(1);
        // Registered before start so the finish signal cannot be missed.
        background.addFinishListener(w -> finished.countDown());
        BackgroundService service = BackgroundService.getInstance();
        service.start(background);
        assertTrue(started.await(10, TimeUnit.SECONDS));
        assertFalse(service.isWorkFamilyFinished(family));
        service.cancelFamily(family);
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertEquals(IStatus.CANCEL, background.getStatus().getSeverity());
    }
}

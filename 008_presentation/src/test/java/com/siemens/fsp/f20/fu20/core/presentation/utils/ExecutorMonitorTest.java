/*
 * Runs a small summing executor through ExecutorMonitor and checks two outcomes. On success the
 * returned work has an OK status and the executor holds its result. On failure the exception
 * thrown by perform reaches the caller as the very same object, whether it is the checked
 * ExecutorException or an unchecked one. A second test checks that checkWorkStatus passes OK and
 * cancel statuses and throws for a warning. The peri-update test plug-in is started once before
 * the tests of the class.
 */
package com.siemens.fsp.f20.fu20.core.presentation.utils;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.periupdate.PeriUpdateTestPlugin;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExecutorMonitorTest
{
    /**
     * Built as an anonymous subclass with no overrides, so the tests see only ExecutorMonitor's
     * own behaviour, created with the argument true.
     */
    private final ExecutorMonitor monitor = new ExecutorMonitor(true)
    {
    };

    @BeforeAll
    static void startPlugins() throws Exception
    {
        // Static because BeforeAll runs once per class and JUnit requires a static method under
        // its default per-method lifecycle.
        PeriUpdateTestPlugin.start();
    }

    /** An executor that adds up its numbers, or fails with the given exception. */
    private static final class SumExecutor implements Executor
    {
        /**
         * Holds the inputs given through setData and the result that perform stores under "sum";
         * getData and getResult both read from this map.
         */
        private final Map<String, Object> data = new HashMap<>();

        /**
         * Null for a normal run; otherwise perform rethrows an ExecutorException as is and casts
         * anything else to RuntimeException, so only those two kinds may be passed.
         */
        private final Exception failure;

        SumExecutor(Exception failure)
        {
            this.failure = failure;
        }

        @Override
        public void perform() throws ExecutorException
        {
            // Checked first so the checked ExecutorException can leave perform through its throws
            // clause without wrapping.
            if (failure instanceof ExecutorException)
            {
                throw (ExecutorException) failure;
            }
            if (failure != null)
            {
                throw (RuntimeException) failure;
            }
            // Example: numbers [4, 5, 6] store sum 15; "numbers" must be a list of Integer, or the
            // casts throw.
            data.put("sum", ((List<?>) data.get("numbers")).stream().mapToInt(n -> (Integer) n).sum());
        }

        @Override
        public boolean canPerform()
        {
            return true;
        }

        @Override
        public void cancel()
        {
        }

        @Override
        public boolean isCancelable()
        {
            return false;
        }

        @Override
        public Collection<?> getAffectedObjects()
        {
            return List.of();
        }

        @Override
        public Object getData(String key)
        {
            return data.get(key);
        }

        @Override
        public String getLabel()
        {
            return "sum";
        }

        @Override
        public Collection<?> getResult()
        {
            // List.of rejects null, so this throws NullPointerException when perform has not yet
            // stored a sum.
            return List.of(data.get("sum"));
        }

        @Override
        public void setData(String key, Object val)
        {
            data.put(key, val);
        }
    }

    @Test
    void executorRunsAsMonitoredWorkAndItsFailureReachesTheCaller() throws Exception
    {
        SumExecutor sum = new SumExecutor(null);
        sum.setData("numbers", List.of(4, 5, 6));
        // The call is synchronous, so the sum is already in the executor's data when it returns.
        BaseMonitoredWork work = monitor.syncPerformMonitoredExecutor(sum);
        assertTrue(work.getStatus().isOK());
        assertEquals(15, sum.getData("sum"));

        ExecutorException failure = new ExecutorException(new IllegalStateException("no panel"));
        // assertSame shows the monitor hands on the executor's own exception object rather than a
        // wrapper.
        assertSame(failure, assertThrows(ExecutorException.class,
                () -> monitor.syncPerformMonitoredExecutor(new SumExecutor(failure))));
        IllegalStateException broken = new IllegalStateException("broken");
        // An unchecked exception from perform also reaches the caller unchanged.
        assertSame(broken, assertThrows(IllegalStateException.class,
                () -> monitor.syncPerformMonitoredExecutor(new SumExecutor(broken))));
    }

    @Test
    void onlyFailedStatusesThrow()
    {
        assertDoesNotThrow(() -> ExecutorMonitor.checkWorkStatus(Status.OK_STATUS));
        assertDoesNotThrow(() -> ExecutorMonitor.checkWorkStatus(Status.CANCEL_STATUS));
        // A warning already counts as failed; only the OK and cancel statuses above pass.
        assertThrows(RuntimeException.class,
                () -> ExecutorMonitor.checkWorkStatus(new Status(IStatus.WARNING, "test", "low battery")));
    }
}

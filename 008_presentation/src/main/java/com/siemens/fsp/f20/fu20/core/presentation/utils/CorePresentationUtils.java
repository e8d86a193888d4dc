package com.siemens.fsp.f20.fu20.core.presentation.utils;

import com.siemens.fsp.f20.fu20.core.executor.authorization.ToolAuthorizedAction;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.security.authorization.AuthorizationManagerFactory;
import com.siemens.fsp.turia.security.authorization.exceptions.AuthorizationException;

import java.util.concurrent.CountDownLatch;

public abstract class CorePresentationUtils {

    private CorePresentationUtils() {
        /* utility class */
    }

    /**
     * Starts a monitored work (e.g. a prepared Executor) and waits for its completion. Finished
     * monitored work can be asked for status values like:
     *
     * {@link BaseMonitoredWork#getStatus()}
     *
     * @param monitoredWork monitored work (prepared executor)
     */
    public static void startMonitoredWorkAndWait(BaseMonitoredWork monitoredWork) {

        // One count, released by the finish listener when the work ends.
        final CountDownLatch doneSignal = new CountDownLatch(1);

        try {

            // The listener is attached before the start so a work that finishes at once still
            // releases the latch.
            monitoredWork.addFinishListener(new WorkFinishListener() {

                @Override
                public void workFinished(final Work work) {
                    doneSignal.countDown();
                }
            });

            JobService.startMonitoredWork(monitoredWork);

            // Skips waiting if the work already finished on the starting thread.
            if (doneSignal.getCount() > 0L) {
                doneSignal.await();
            }
        } catch (final InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            // Releases the latch on every exit path; extra countDown calls at zero have no effect.
            doneSignal.countDown();
        }
    }

    /**
     * Checks if this action/task is authorized by current user.
     *
     * @param actionId id of action/task
     * @return true if the action is authorized by the authorization manager.
     *         false if the authorization manager denies the action.
     */
    public static boolean isActionAuthorized(final String actionId) {
        // An authorization manager that cannot decide (e.g. without a policy) denies as well.
        try {
            AuthorizationManagerFactory.getAuthorizationManager()
                    .authorize(new ToolAuthorizedAction(actionId));
            return true;
        } catch (AuthorizationException | RuntimeException e) {
            return false;
        }
    }
}

/*
 * Checks that a monitor of the tool's progress provider reports cancelled once setCanceled(true)
 * is called on it, with no dialog opened. The job it is built for only returns an OK status.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.junit.jupiter.api.Test;

class ToolProgressProviderTest
{
    /** A job cancelled before its progress dialog opened sees the cancel and can stop. */
    @Test
    void aCancelWithoutADialogIsSeenByTheJob()
    {
        // The job is never scheduled and its run is never called; it exists only because the
        // monitor's constructor needs one.
        final Job job = new Job("job")
        {
            @Override
            protected IStatus run(final IProgressMonitor monitor)
            {
                return Status.OK_STATUS;
            }
        };
        final ToolProgressProvider.ToolProgressMonitor monitor = new ToolProgressProvider.ToolProgressMonitor(job);

        monitor.setCanceled(true);

        assertTrue(monitor.isCanceled());
    }
}

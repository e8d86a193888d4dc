/*
 * Supplies jobs with a progress monitor that reports to a modal progress dialog instead of the
 * workbench's own progress handling. createMonitor gives each job its own ToolProgressMonitor. Its
 * beginTask schedules a runnable, optionally after a delay, that opens a ToolProgressDialog and
 * takes that dialog's monitor as the wrapped monitor. Each report call then records its value
 * locally and forwards it to the wrapped monitor on the UI thread, so progress made before the
 * dialog appears is replayed when it opens. pause closes the dialog and drops the wrapped monitor,
 * and resume reopens it with the stored task name and total work; the dialog also closes itself
 * through a job-change listener once the job is done.
 */
package com.siemens.fsp.f20.fu20.core.ui.dialogs;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.jobsfw.AbstractToolProgressMonitor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.core.runtime.jobs.ProgressProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.progress.ProgressMessages;
import org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog;
import org.eclipse.ui.progress.WorkbenchJob;

public class ToolProgressProvider extends ProgressProvider
{
    /**
     * Jobs dialog bound to one job: pressing cancel also cancels the job, and a listener attached
     * on open closes the dialog from the UI thread once the job is done.
     */
    static class ToolProgressDialog extends ProgressMonitorJobsDialog
    {
        private Job _job;
        /**
         * Created lazily and then reused, so forceClose removes the same listener instance that
         * open added.
         */
        private IJobChangeListener _closeListener = null;

        public ToolProgressDialog(Shell parent, Job job)
        {
            super(parent);
            _job = job;
        }
        
        protected void cancelPressed()
        {
            // The job itself is cancelled before the dialog's own cancel handling runs.
            _job.cancel();
            super.cancelPressed();
        }

        private IJobChangeListener getCloseListener()
        {
            if (_closeListener == null)
            {
                _closeListener = new JobChangeAdapter()
                {
                    public void done(IJobChangeEvent event)
                    {
                        // The listener removes itself at the first done event, so each open gets
                        // at most one close from it.
                        event.getJob().removeJobChangeListener(this);

                        // Without a running workbench there is no UI thread to close on.
                        if (!PlatformUI.isWorkbenchRunning())
                        {
                            return;
                        }

                        // A null shell means the dialog is not open, so there is nothing to close.
                        if (getShell() == null)
                        {
                            return;
                        }

                        // The close runs in a UI job because done may be reported from the job's
                        // worker thread.
                        WorkbenchJob closeJob = new WorkbenchJob(
                                ProgressMessages.ProgressMonitorFocusJobDialog_CLoseDialogJob)
                        {

                            /*
                             * (non-Javadoc)
                             * 
                             * @see
                             * org.eclipse.ui.progress.UIJob#runInUIThread(org.eclipse
                             * .core.runtime.IProgressMonitor)
                             */
                            public IStatus runInUIThread(IProgressMonitor monitor)
                            {
                                Shell currentShell = getShell();
                                // The shell may be gone by the time this runs; then the close is
                                // dropped.
                                if (currentShell == null || currentShell.isDisposed())
                                {
                                    return Status.CANCEL_STATUS;
                                }
                                finishedRun();
                                return Status.OK_STATUS;
                            }
                        };
                        // A system job, so the close job itself is not shown in progress views.
                        closeJob.setSystem(true);
                        closeJob.schedule();
                    }
                };
            }
            return _closeListener;
        }
        
        public void forceClose()
        {
            // The listener is detached first so a later done event does not schedule a second
            // close.
            if (_job != null)
            {
                _job.removeJobChangeListener(getCloseListener());
            }            
            
            finishedRun();
        }

        /*
         * (non-Javadoc)
         * 
         * @see org.eclipse.ui.internal.progress.ProgressMonitorJobsDialog#open()
         */
        public int open()
        {

            // Always have the details enabled
            enableDetails(true);

            // Raises the nesting depth that finishedRun lowers; every path that closes this dialog
            // (listener, forceClose, or the check below) goes through finishedRun to balance it.
            incrementNestingDepth();
            int result = super.open();

            // The listener is attached only after the dialog is open, so the close job finds a
            // shell.
            IJobChangeListener listener = getCloseListener();

            _job.addJobChangeListener(listener);

            // Make sure it did not finish in the interim.
            if (_job.getState() == Job.NONE)
            {
                // Job.NONE means the job has already ended and no done event will reach the new
                // listener, so it is detached and the dialog closed right away.
                _job.removeJobChangeListener(listener);
                finishedRun();
            }

            return result;

        }

        protected Control createDialogArea(Composite parent)
        {
            if (getShell() != null)
            {
                // The title comes from a resource key and is set only while the shell exists.
                getShell().setText(
                    CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.DIALOGS_PROGRESSDIALOG_TITLE));
            }
            Control res = super.createDialogArea(parent);

            return res;
        }
        
        protected Control createContents(Composite parent)
        {
            Control contets = super.createContents(parent);
            // Called after super has built the contents, so the sizing covers the complete dialog.
            BaseDialog.optimizeSize(getShell());
            return contets;
        }
        
    }
    
    /**
     * Eclipse implementation of toolProgressMonitor
     */
    static class ToolProgressMonitor extends AbstractToolProgressMonitor
    {
        /**
         * True from beginTask until done or setCanceled; the open-dialog runnable only opens a
         * dialog while it is set, so a task that ends before the delay expires never shows one.
         */
        boolean _isRunning = false;
        /**
         * The open dialog's monitor; null before the dialog opens and while paused, and then
         * report calls only update the fields here.
         */
        IProgressMonitor _wrapperedMonitor = null;
        ToolProgressDialog _dialog = null;
        /**
         * Work from internalWorked not yet passed to the wrapped monitor; reset after each
         * forward.
         */
        double _workToReport = 0.0;
        /**
         * All work from internalWorked so far, replayed in full into a newly opened dialog.
         */
        double _workedTicks = 0.0;
        
        /**
         * Non-null while an open-dialog runnable is pending, so beginTask and resume do not
         * schedule a second one.
         */
        Runnable _dialogRunnable = null;

        private String _name;
        private int _totalWork;
        
        /**
         * Last sub task name, sent again to each newly opened dialog.
         */
        String _subWorkName = "";
        
        boolean _paused = false;
        boolean _cancelable = false;
        /**
         * Programmatic cancel flag, combined with the dialog's own flag in isCanceled.
         */
        boolean _canceled = false;
        /**
         * Constructor
         * @param aJob - job 
         */
        public ToolProgressMonitor(Job aJob)
        {
            super(aJob);
        }
        
        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#worked(int)
         */
        public void worked(final int completedWorkUnits)
        {
            // Only forwarded: unlike internalWorked these units are not added to _workedTicks, so
            // they are not replayed when a dialog opens later.
            if (_wrapperedMonitor != null)
            {
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        _wrapperedMonitor.worked(completedWorkUnits);
                    }
                });
            }
        }

        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#subTask(java.lang.String)
         */
        public void subTask(final String aName)
        {
            // Stored even with no dialog so the name can be shown once one opens.
            _subWorkName = aName;
            
            
            if (_wrapperedMonitor != null)
            {
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        _wrapperedMonitor.subTask(aName);
                    }
                });
            }
        }

        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#setTaskName(java.lang.String)
         */
        public void setTaskName(final String aName)
        {
            if (_wrapperedMonitor != null)
            {
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        _wrapperedMonitor.setTaskName(aName);
                    }
                });
            }
        }

        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#setCanceled(boolean)
         */
        public void setCanceled(final boolean value)
        {
            // Any call, even with false, clears _isRunning, so a pending open runnable will no
            // longer open a dialog.
            _isRunning = false;
            _canceled = value;
            
            if (_wrapperedMonitor != null)
            {
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        _wrapperedMonitor.setCanceled(value);
                    }
                });
            }
        }

        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#isCanceled()
         */
        public boolean isCanceled()
        {        
            if (_wrapperedMonitor != null)
            {
                // A one-element array lets the UI-thread runnable hand the value back, since an
                // anonymous class can only capture final locals.
                final boolean[] result = new boolean[1];
                
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        result[0] = _wrapperedMonitor.isCanceled();
                    }
                });
                
                // True if either the user cancelled in the dialog or setCanceled(true) was called.
                return result[0] || _canceled;
            }
            
            // Without an open dialog the user cannot cancel, so only a programmatic cancel counts.
            return _canceled;
        }

        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#internalWorked(double)
         */
        public void internalWorked(double completedWork)
        {
            // _workedTicks keeps the full total for replay, _workToReport only the unsent part;
            // e.g. 2.5 then 1.5 with no dialog leaves both at 4.0, and opening the dialog sends
            // 4.0 and resets _workToReport.
            _workToReport += completedWork;
            _workedTicks += completedWork;

            if (_wrapperedMonitor != null)
            {
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        // Sends the whole unsent amount and clears it; if two calls queue two
                        // runnables, the first sends their sum and the second sends 0, so nothing
                        // is counted twice.
                        _wrapperedMonitor.internalWorked(_workToReport);
                        _workToReport = 0;
                    }
                });
            }
        }

        /**
         * @see org.eclipse.core.runtime.IProgressMonitor#done()
         */
        public void done()
        {
            // Clearing _isRunning stops a pending open runnable from showing a dialog for a
            // finished task.
            _isRunning = false;

            if (_wrapperedMonitor != null)
            {
                CoreUIUtils.ensureExecOnUIThread(new Runnable()
                {
                    public void run()
                    {
                        _wrapperedMonitor.done();
                        
                        // The dialog is closed and dropped on the UI thread after the monitor is
                        // told done.
                        if (_dialog != null)
                        {
                            _dialog.close();
                            _dialog = null;
                        }                        
                    }
                });
            }
        }

        /**
         * @see com.siemens.fsp.turia.jobsfw.AbstractToolProgressMonitor#beginTask(java.lang.String, int)
         */
        public void beginTask(String aName, int aTotalWork)
        {
            // Name and total are kept so resume can reopen the dialog with them.
            _name = aName;
            _totalWork = aTotalWork;
            
            final int delay = getProgressDialogDelay();            
            // Null when an open is already pending; then nothing new is scheduled.
            final Runnable openDialogRunnable = getCreateDialogRunnable(aName, aTotalWork);
            
            if (openDialogRunnable != null)
            {
                // Display.timerExec has to be called on the UI thread, so with a delay this
                // runnable is posted there to arm the timer.
                final Runnable longOperationRunnable = new Runnable()
                {
                    public void run()
                    {
                        final Display display = PlatformUI.getWorkbench().getDisplay();
                        // A disposed display leaves nothing to show a dialog on, so no timer is
                        // set.
                        if (!display.isDisposed())
                        {
                            display.timerExec(delay, openDialogRunnable);
                        }
                    }
                };
                
                _isRunning = true;
            
                // E.g. delay 0 opens the dialog at once; delay 500 opens it 500 ms later, and only
                // if the task is still running and not paused then.
                if (delay <= 0)
                {
                    CoreUIUtils.ensureExecOnUIThread(openDialogRunnable);
                }
                else 
                {
                    CoreUIUtils.ensureExecOnUIThread(longOperationRunnable);
                }
            }
        }

        /**
         * Returns a runnable that opens the progress dialog, or null if one is already pending.
         */
        protected Runnable getCreateDialogRunnable(final String aName, final int aTotalWork)
        {
            Runnable result = null;
            
            if (_dialogRunnable == null)
            {
                _dialogRunnable = new Runnable()
                {
                    public void run()
                    {
                        try
                        {
                            // Checked when the runnable runs, not when it is created, so a task
                            // that finished or was paused meanwhile gets no dialog.
                            if (_isRunning && !_paused)
                            {
                                // An already open dialog is reused; only the monitor setup below
                                // runs again.
                                if (_dialog == null)
                                {                            
                                    // Parented to whichever shell is active when the dialog opens,
                                    // which may be null.
                                    _dialog = new ToolProgressDialog(Display.getDefault().getActiveShell(), getJob());
                                    _dialog.setCancelable(_cancelable);
                                    _dialog.open();
                                    
                                    _wrapperedMonitor = _dialog.getProgressMonitor();
                                }
                                
                                if (_wrapperedMonitor != null)
                                {
                                    // Replays into the fresh monitor the task, every tick so far
                                    // and the last sub task; the unsent work is cleared because
                                    // the full total has just been sent.
                                    _wrapperedMonitor.beginTask(aName, aTotalWork);
                                    _wrapperedMonitor.internalWorked(_workedTicks);    
                                    _workToReport = 0.0;
                                    
                                    _wrapperedMonitor.subTask(_subWorkName);
                                }
                            }
                            
                            
                        }
                        finally
                        {
                            // Cleared in finally so a failure while opening does not block later
                            // opens.
                            _dialogRunnable = null;
                        }
                    }
                };
                
                result = _dialogRunnable;
            }
            
            return result;
        }
        
        public void pause()
        {
            // Set before the UI call, so a pending open runnable sees it and skips.
            _paused = true;
            
            CoreUIUtils.ensureExecOnUIThread(new Runnable()
            {
                public void run()
                {
                    if (_dialog != null)
                    {
                        // forceClose closes without waiting for the job; with the monitor dropped,
                        // report calls only update the fields until resume.
                        _dialog.forceClose();
                        _dialog = null;
                        
                        _wrapperedMonitor = null;
                    }
                }
            });
        }
        
        public void resume()
        {
            _paused = false;
            // Reopens through the same runnable as beginTask but without a delay, replaying the
            // stored progress.
            final Runnable openDialogRunnable = getCreateDialogRunnable(_name, _totalWork);
            
            if (openDialogRunnable != null)
            {
                CoreUIUtils.ensureExecOnUIThread(openDialogRunnable);
            }
        }
        
        public void setCancelable(final boolean aCancelable)
        {
            // Kept so a dialog opened later gets the same setting.
            _cancelable = aCancelable;
            
            CoreUIUtils.ensureExecOnUIThread(new Runnable()
            {
                public void run()
                {
                    if (_dialog != null)
                    {
                        _dialog.setCancelable(aCancelable);
                    }
                }
            });
        }
        

        public String getSubWorkName()
        {
            return _subWorkName;
        }
        
        public void setSubWorkName(String aName)
        {
            // Goes through subTask so an open dialog shows the name too.
            subTask(aName);
        }

        public int getWorkedTicks()
        {
            // Truncates toward zero, e.g. 3.9 ticks gives 3.
            return Double.valueOf(_workedTicks).intValue();
        }        
    }

    /**
     * Constructor
     */
    public ToolProgressProvider()
    {
        // Written into the workbench preference store, so the value applies to the whole
        // workbench, not only to this provider's jobs.
        WorkbenchPlugin.getDefault().getPreferenceStore().setValue("RUN_IN_BACKGROUND", true);
    }

    /**
     * Returns progress monitor for eclipse used in progress window 
     * @return progress monitor for eclipse used in progress window 
     */
    public IProgressMonitor createMonitor(Job job)
    {
        // A new monitor per job, so dialog state is never shared between jobs.
        return new ToolProgressMonitor(job);
    }
}

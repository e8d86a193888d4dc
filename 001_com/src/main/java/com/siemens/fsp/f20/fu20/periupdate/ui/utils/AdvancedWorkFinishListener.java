package com.siemens.fsp.f20.fu20.periupdate.ui.utils;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.IStatus;

/**
 * Base class for simplified work finish listenser. This implementation ensures that errors of execution of
 * listener methods are not causing wrong status in monitor. Consequently each call of user notifications are
 * surrounded by <code>try...catch</code> block. However usage of the class requires a forwarding of exceptions
 * from user notification implementations back to the execution environment of the implementations to avoid any
 * side effects in caller layers. The common place to catch the exceptions is a code of an UI job
 *
 */
public abstract class AdvancedWorkFinishListener implements WorkFinishListener
{
    private static final Log LOGGER = LogFactory.getLog(
            PeriUpdateUIPlugin.getDefault(), AdvancedWorkFinishListener.class);

    private boolean isCallingInUIThread;

    /**
     * Default constructor. The listener may be e.g. triggered in a background thread. That's why user
     * notifications may happen in that threads.
     */
    public AdvancedWorkFinishListener()
    {
        this(false);
    }

    /**
     * Constructor
     *
     * @param forceUIThread <code>true</code> if there is a need to trigger user notifications in UI thread
     */
    public AdvancedWorkFinishListener(boolean forceUIThread)
    {
        isCallingInUIThread = forceUIThread;
    }

    /**
     * Interface implementation that dispatches the finished work's status to the user notification methods.
     * This method is careful to ensure that exceptions thrown during callback methods does not cause problems
     * elsewhere.
     */
    @Override
    public final void workFinished(Work work)
    {
        if (work == null)
            return;
        // Removing this listener first means a later finish of the same work never dispatches to
        // it a second time.
        work.removeFinishListener(this);
        final IStatus status = work.getStatus();
        if (isCallingInUIThread)
        {
            CoreUIUtils.ensureExecOnUIThread(new Runnable()
            {
                // The status is read once on the calling thread, so the UI thread sees the value
                // taken when the work finished.
                private IStatus _status = status;

                @Override
                public void run()
                {
                    onProcessWorkFinished(_status);
                }
            });
        }
        else
            onProcessWorkFinished(status);
    }


    /**
     * Method retrieves the text to be presented to the user:
     * the status message is used if it is not empty,
     * otherwise the localized message of the throwable.
     *
     * @param t throwable, possible containing a message
     * @param message status message
     * @return problem message
     */
    public static String getProblemMessage(Throwable t, String message)
    {
        // A non-empty status message always wins over the throwable's text.
        if (message != null && !message.isEmpty())
            return message;

        // With no message and no throwable the result is an empty string. It may still be null if
        // the throwable has no localized message.
        return t == null ? "" : t.getLocalizedMessage();
    }

     /**
     * Implementation of this method will notify user on the work failing by the related UI mechanism
     *
     * @param t exception thrown in the work
     * @param message status message
     */
    protected abstract void onWorkFailed(Throwable t, String message);

     /**
     * Implementation of this method will notify user on the work being cancelled by the related UI mechanism
     */
    protected abstract void onWorkCancelled();

     /**
     * Implementation of this method will notify user on successful work
     */
    protected abstract void onWorkSucceed();

    /**
     * Implementation of this method will notify user on status messages
     *
     * @param message status message
     */
    protected void onWorkInfoMessage(String message)
    {
    }


    /**
     * Maps severity to exactly one callback. OK goes to onWorkSucceed, INFO and WARNING go to
     * onWorkInfoMessage, CANCEL goes to onWorkCancelled, and every other severity, including
     * ERROR, goes to onWorkFailed.
     */
    private final void onProcessWorkFinished(IStatus status)
    {
        try
        {
            switch (status.getSeverity())
            {
                case IStatus.OK:
                    // A RuntimeException from the success notification is turned into a failure
                    // notification, so the user sees a failure rather than a success that never
                    // completed.
                    try
                    {
                        onWorkSucceed();
                    }
                    catch (RuntimeException t)
                    {
                        LOGGER.error(".onProcessWorkFinished: onWorkSucceed notification failed!", t);
                        // If onWorkFailed throws here as well, the outer catch handles it.
                        onWorkFailed(t, t.getMessage());
                    }
                    break;
                case IStatus.INFO:
                case IStatus.WARNING:
                    onWorkInfoMessage(status.getMessage());
                    break;
                case IStatus.CANCEL:
                    onWorkCancelled();
                    break;
                // Here the throwable may be null when the status carries no exception, so
                // onWorkFailed must accept a null throwable.
                default:
                    // some kind of error
                    final Throwable t = status.getException();
                    onWorkFailed(t, status.getMessage());
            }
        }
        catch (RuntimeException t)
        {
            // This catches any RuntimeException from the callbacks, so it never reaches the job
            // framework or the UI runnable.
            ExceptionHandlerService.getInstance().handleException(t);
            LOGGER.error(".onProcessWorkFinished: Processing work failed!", t);
        }
    }
}

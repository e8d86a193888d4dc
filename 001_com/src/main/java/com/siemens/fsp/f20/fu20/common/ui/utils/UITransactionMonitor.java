package com.siemens.fsp.f20.fu20.common.ui.utils;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.turia.jobsfw.JobService;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Transaction in which the model changes of an action of the user are gathered; while it is open the shells show
 * the busy cursor and the progress reporting of the works run inside is paused.
 */
public class UITransactionMonitor extends TransactionMonitor
{
    private final boolean _isShowingBusyCursor;

    private final boolean _isPausingProgress;

    private boolean _isOpen = false;

    /**
     * A blocking transaction with busy cursor and paused progress.
     */
    public UITransactionMonitor()
    {
        // A blocking transaction that shows the busy cursor and pauses progress reporting.
        this(true, true, true);
    }

    /**
     * @param blocking true if the views must not rebuild themselves until the transaction ends
     * @param isBusy true to show the busy cursor and pause the progress reporting while the transaction is open
     */
    public UITransactionMonitor(final boolean blocking, final boolean isBusy)
    {
        this(blocking, isBusy, isBusy);
    }

    /**
     * @param blocking true if the views must not rebuild themselves until the transaction ends
     * @param isShowingBusyCursor true to show the busy cursor while the transaction is open
     * @param isPausingProgress true to pause the progress reporting while the transaction is open (false for
     *        transactions around works whose progress is shown)
     */
    public UITransactionMonitor(final boolean blocking, final boolean isShowingBusyCursor,
        final boolean isPausingProgress)
    {
        super(blocking);
        _isShowingBusyCursor = isShowingBusyCursor;
        _isPausingProgress = isPausingProgress;
    }

    @Override
    public synchronized void startTransaction()
    {
        super.startTransaction();
        // Nested starts show the cursor and pause the progress only once. super.startTransaction
        // still gets every call.
        if (!_isOpen)
        {
            _isOpen = true;
            if (_isPausingProgress)
            {
                JobService.pauseProgressReporting();
            }
            // The cursor is set after the pause, and finishTransaction undoes the two in reverse
            // order.
            setBusyCursor(true);
        }
    }

    @Override
    public synchronized void finishTransaction()
    {
        // The first finish after a start removes the cursor and resumes the progress, even if
        // start was called more than once. Later finishes only reach super.
        if (_isOpen)
        {
            _isOpen = false;
            setBusyCursor(false);
            if (_isPausingProgress)
            {
                JobService.resumeProgressReporting();
            }
        }
        // The cursor and progress state are undone before the base transaction ends.
        super.finishTransaction();
    }

    private void setBusyCursor(final boolean isBusy)
    {
        // Nothing is done when the workbench is not running, for example in headless runs.
        if (_isShowingBusyCursor && PlatformUI.isWorkbenchRunning())
        {
            // startTransaction and finishTransaction may run on any thread, but the cursors must
            // be set on the UI thread.
            CoreUIUtils.ensureExecOnUIThread(new Runnable()
            {
                @Override
                public void run()
                {
                    final Display display = PlatformUI.getWorkbench().getDisplay();
                    for (final Shell shell : display.getShells())
                    {
                        // A null cursor restores the default cursor of the shell. Only shells that
                        // are open at this moment are changed.
                        shell.setCursor(isBusy ? display.getSystemCursor(SWT.CURSOR_WAIT) : null);
                    }
                }
            });
        }
    }
}

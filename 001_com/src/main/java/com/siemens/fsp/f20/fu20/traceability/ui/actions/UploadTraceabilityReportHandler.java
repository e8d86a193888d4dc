/*
 * Starts an upload of trace reports for the base item held by the shared model, using a server
 * authentication built for the active workbench window. A boolean preference chooses between two
 * executors from the traceability factory. In background mode, progress is hidden, nothing runs
 * after the upload, and a listener is registered on the trace report service. Otherwise, progress
 * is shown and a finisher opens an information dialog once the upload succeeds. Either way, the
 * chosen executor and finisher go to CoreUIUtils.asyncPerformMonitoredExecutor.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.security.lrcservice.ServerAuthentication;
import com.siemens.fsp.f20.fu20.security.services.LRCServerAuthentification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.traceability.executors.factory.AbstractTraceabilityExecutorFactory;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityPlugin;
import com.siemens.fsp.f20.fu20.traceability.plugin.TraceabilityResourceKeys;
import com.siemens.fsp.f20.fu20.traceability.services.TraceReportServiceImpl;
import com.siemens.fsp.f20.fu20.traceability.ui.listeners.UploadTraceReportListenerImpl;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.ui.PlatformUI;

/**
 * This handler uploads the traceability reports to LRC.
 * 
 */
public class UploadTraceabilityReportHandler extends BaseAbstractHandler
{

    /**
     * {@inheritDoc}
     */
    @Override
    protected void doExecute(ExecutionEvent event) throws ToolBaseException
    {
        // The busy cursor covers the whole setup: building the authentication, choosing the
        // executor and handing it over for execution.
        BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new Runnable() {

            @SuppressWarnings("synthetic-access")
            @Override
            public void run()
            {
                // A new authentication object is built on every execution and passed to whichever
                // factory method is chosen below.
                ServerAuthentication serverAuthentication = new LRCServerAuthentification(PlatformUI.getWorkbench().getActiveWorkbenchWindow());

                BaseItem baseItem = ModelHolder.getInstance().getBaseItem();

                // These locals have no initializers and are assigned exactly once in each branch,
                // so executor stays effectively final and the finisher below may read it.
                Executor executor;
                PostWorkRunnable finisher;
                boolean isHidingProgress;

                // start upload in background or do it with informing displaying progress monitor dialog
                if (isBackgroundUploadEnabled())
                {
                    // The background executor gets the same base item and authentication as the
                    // foreground one.
                    executor = AbstractTraceabilityExecutorFactory.getFactory().getBackgroundUploadTraceReports(baseItem, serverAuthentication);

                    // do nothing after finishing upload
                    finisher = CoreUIUtils.EMPTY_POST_WORK_RUNNABLE;
                    // Hiding progress together with the empty finisher means this handler shows
                    // nothing for a background upload.
                    isHidingProgress = true;

                    // Every background execution adds a new listener instance to the service
                    // singleton. In this mode the listener, not the finisher, is what reacts to
                    // the upload.
                    TraceReportServiceImpl.getInstance().addUploadListener(new UploadTraceReportListenerImpl());
                }
                else
                {
                    executor = AbstractTraceabilityExecutorFactory.getFactory().getUploadTraceReports(baseItem, serverAuthentication);

                    // will inform user about success and failure
                    isHidingProgress = false;

                    // inform only for success after finishing upload
                    finisher = new PostWorkRunnable() {
                        // Runs after the executor finishes and receives its final status.
                        @Override
                        public void run(IStatus status)
                        {
                            // A status that is not OK opens no dialog from this finisher.
                            if (status.isOK())
                            {
                                // The executor's result is read as the number of reports not
                                // uploaded. A null or zero result falls through to the plain
                                // success message; a result of 3, for example, selects the
                                // not-editable message with NUMBER set to "3".
                                Integer numberOfTraceReportsNotUploaded = ExecutorUtils.getIntegerFromResult(executor);
                                if (numberOfTraceReportsNotUploaded != null && numberOfTraceReportsNotUploaded.intValue() > 0)
                                {
                                    Map<String, String> messageProperties = new HashMap<>();
                                    // NUMBER is the placeholder name that the resource string
                                    // receives through this map.
                                    messageProperties.put("NUMBER", numberOfTraceReportsNotUploaded.toString());
                                    UserInteractionDialog.openInformation(TraceabilityPlugin.getDefault().getResourceString(
                                            TraceabilityResourceKeys.UPLOAD_TRACEABILITY_REPORT_FILE_NOT_EDITABLE_MESSAGE, messageProperties));
                                }
                                else
                                {
                                    UserInteractionDialog.openInformation(TraceabilityPlugin.getDefault().getResourceString(TraceabilityResourceKeys.UPLOAD_TRACEABILITY_REPORT_OK_MESSAGE));
                                }
                            }
                        }
                    };
                }

                // The checked ExecutorException is wrapped because Runnable.run cannot throw it.
                // The wrapped exception then leaves showWhile and doExecute unchecked.
                try
                {
                    CoreUIUtils.asyncPerformMonitoredExecutor(executor, finisher, isHidingProgress);
                }
                catch (ExecutorException e)
                {
                    throw new RuntimeException(e);
                }
            }

            // The preference is read on each execution, so a change applies to the next upload.
            // When it is unset, the false default selects the foreground upload.
            private boolean isBackgroundUploadEnabled()
            {
                return ConfigurixPreferencesPlugin.getDefault().getBoolean("ENABLE_BACKGROUND_TRACE_UPLOAD", false);
            }
        });

    }
}

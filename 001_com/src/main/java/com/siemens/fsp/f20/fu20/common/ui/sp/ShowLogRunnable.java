/*
 * Reads the business log that a logger strategy names for the base item of the loaded model. When
 * the log has entries, it shows them in a problems dialog over the workbench window shell. The
 * entries go to a ListBasedController with navigation on, whose model builder gets element and
 * severity texts from shared label services. A failure to read the log goes to the exception
 * handler instead.
 */
package com.siemens.fsp.f20.fu20.common.ui.sp;

import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.LoggerStrategy;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.f20.fu20.services.presentation.sp.usecases.ListBasedModelBuilder;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;

/**
 * Shows the business log a logger strategy wrote for the loaded item (e.g. a conversion log) in a problems
 * dialog. Runs on the UI thread; an empty log shows nothing.
 */
public class ShowLogRunnable implements Runnable
{
    /**
     * Handed to the model builder together with the label provider.
     */
    private final String _title;

    private final LoggerStrategy _loggerStrategy;

    /**
     * @param title the title of the dialog
     * @param loggerStrategy the strategy naming the log
     */
    public ShowLogRunnable(final String title, final LoggerStrategy loggerStrategy)
    {
        _title = title;
        _loggerStrategy = loggerStrategy;
    }

    @Override
    public void run()
    {
        try
        {
            // The log is read for the base item held when run is called, so it follows whatever
            // item is loaded at that moment.
            final List<?> problems = BusinessLoggerFactory.getBusinessLog(_loggerStrategy)
                .getLog(ModelHolder.getInstance().getBaseItem(), null);
            // Null and empty logs return before any controller or dialog is created.
            if (problems == null || problems.isEmpty())
            {
                return;
            }
            // Element texts come from EOMElementLabelProvider and severity texts from the
            // translated severity names of CoreUIUtils. The argument true turns navigation on, and
            // open(true) opens the dialog modal.
            new ListBasedController(new ListBasedModelBuilder(new LabelTextProvider()
            {
                @Override
                public String getText(final Object element)
                {
                    return EOMElementLabelProvider.getInstance().getText(element);
                }

                @Override
                public String getSeverityText(final Severity severity)
                {
                    return CoreUIUtils.getI18NSeverity(severity);
                }
            }, _title), new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell()), problems, true).open(true);
        }
        catch (final ExecutorException exception)
        {
            // Only an ExecutorException, thrown while reading the log or building the dialog, is
            // caught here; it is reported through the exception handler, and no dialog opens.
            ExceptionHandlerService.getInstance().handleException(exception);
        }
    }
}

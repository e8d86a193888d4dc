/*
 * Shows the CSV import log in a problems dialog. It builds a CSVShowLogController from three
 * parts: a model builder whose labels come from the EOM element label provider and whose severity
 * texts are localized by CoreUIUtils, a ShowProblemsDialogNG parented to the workbench window
 * shell, and the business log obtained for the CSV import logger strategy. The controller listens
 * to model changes only while its dialog is open. The execution event is never read, which is why
 * CSVImportPostWorkRunnable can call doExecute(null).
 */
package com.siemens.fsp.f20.fu20.csvimporter.ui.actions;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.sp.ShowProblemsController;
import com.siemens.fsp.f20.fu20.common.ui.sp.dialogs.ShowProblemsDialogNG;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.csvimporter.businesslogger.CSVImportLoggerStrategy;
import com.siemens.fsp.f20.fu20.csvimporter.sp.CSVShowLogModelBuilder;
import com.siemens.fsp.f20.fu20.csvimporter.ui.sp.CSVShowLogController;
import com.siemens.fsp.f20.fu20.executor.businessloggers.factory.BusinessLoggerFactory;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.EOMElementLabelProvider;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.sp.LabelTextProvider;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import org.eclipse.core.commands.ExecutionEvent;

public class CSVShowLogHandler extends BaseAbstractHandler {

    public CSVShowLogHandler() {
        // Do nothing here
    }

    /**
     * {@inheritDoc}
     *
     * @throws ToolBaseException
     */
    @Override
    protected void doExecute(final ExecutionEvent executionEvent) throws ToolBaseException {
        ShowProblemsController controller =
                new CSVShowLogController(new CSVShowLogModelBuilder(new LabelTextProvider() {

                    @Override
                    public String getText(final Object object) {
                        return EOMElementLabelProvider.getInstance().getText(object);
                    }

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public String getSeverityText(final Severity severity) {
                        return CoreUIUtils.getI18NSeverity(severity);
                    }
                }), new ShowProblemsDialogNG(CoreUIUtils.getWorkbenchWindowShell()),
                        BusinessLoggerFactory.getBusinessLog(new CSVImportLoggerStrategy()));
        try {
            // register the controller as model listener while the dialog is open
            ModelHolder.getInstance().addModelListener(controller);
            controller.open(false);
        } finally {
            // unregister the listener (the controller)
            ModelHolder.getInstance().removeModelListener(controller);

        }
    }

}

/*
 * Runs after a report job finishes: it ends the UI transaction, then reacts to the severity of the
 * job's status. Cancel and info messages open an information dialog and warnings open a warning
 * dialog. Errors show nothing here, and success opens the generated report file with the system's
 * default program when that file exists.
 */
package com.siemens.fsp.f20.fu20.reports.ui.handlers;

import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;

import org.eclipse.core.runtime.IStatus;

/**
 * PostWork runnable for report creation.
 */
public class CreateReportFinisher extends PostWorkRunnable {
    private static final Log logger = LogFactory.getLog(CreateReportFinisher.class);

    /**
     * Both fields are set by the constructor and read only in run; the parameters supply the name
     * of the output file to open.
     */
    private TransactionMonitor _transactionMonitor;
    private CoreReportParameters _reportParameters;

    public CreateReportFinisher(TransactionMonitor transactionMonitor, CoreReportParameters reportParameters) {
        this._transactionMonitor = transactionMonitor;
        this._reportParameters = reportParameters;
    }

    @Override
    public void run(IStatus status) {
        // The transaction is finished before the switch, for every severity including unknown
        // ones, so the monitor started for the job is closed whatever the outcome.
        this._transactionMonitor.finishTransaction();

        switch (status.getSeverity()) {
            // A null or empty message opens no dialog, so a cancellation without a message stays
            // silent.
            case IStatus.CANCEL:
                // show the cancellation message, if any
                if (status.getMessage() != null && !status.getMessage().isEmpty()){
                    UserInteractionDialog.openInformation(status.getMessage());
                }
                break;
            case IStatus.INFO:
                if (status.getMessage() != null && !status.getMessage().isEmpty()){
                    UserInteractionDialog.openInformation(status.getMessage());
                }
                break;
            case IStatus.WARNING:
                if (status.getMessage() != null && !status.getMessage().isEmpty()){
                    UserInteractionDialog.openWarning(status.getMessage());
                }
                break;
            case IStatus.ERROR:
                // do nothing
                break;
            case IStatus.OK:
                // everything is ok, so open the report file
                // if the file does not exist, don't open it
                if (this._reportParameters.getOutputFileName() != null &&
                        new File(this._reportParameters.getOutputFileName()).exists() ) {
                    CoreReportUiUtils.openFileWithSystemDefaultProgram(this._reportParameters.getOutputFileName());
                }
                break;
            // Severity values outside the five handled cases are only logged as errors and never
            // shown to the user.
            default:
                if (logger.isErrorEnabled()) {
                    logger.error("PostWorkRunnableTask.run: Error while running Report - unknown status");
                }
        }
    }
}

package com.siemens.fsp.f20.fu20.reports.ui.handlers;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIContentProvider;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.reports.executors.factory.AbstractReportsExecutorFactory;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIPlugin;
import com.siemens.fsp.f20.fu20.reports.ui.plugin.ReportsUIResourceKeys;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.services.presentation.adapters.PresentationProblemManager;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.common.utils.xml.XSLTransformer;
import com.siemens.fsp.turia.common.utils.xml.XSLTransformerException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.jobsfw.BaseMonitoredWork;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import lombok.SneakyThrows;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.PlatformUI;

/**
 * Handler for site XML Exporter.
 */
public class SiteXMLExporterHandler extends BaseAbstractHandler {
    /** logger */
    private static final Log LOGGER = LogFactory.getLog(ReportsUIPlugin.getDefault(), SiteXMLExporterHandler.class);

    /** number of job ticks */
    private static final int JOB_TICKS = 4;

    /**
     * {@inheritDoc}
     * @pre event != null
     *
     * Executes site XML export including a user dialog.
     */
    @Override
    protected void doExecute(ExecutionEvent event) throws ToolBaseException {
        // assert preconditions
        Site site = ModelHolder.getInstance().getSite();
        // The site is read from the model, not from the event; a missing site fails here before
        // any dialog opens.
        Assert.isNotNull(site, "site must not be null");

        // check site for errors with high severity
        if (PresentationProblemManager.getInstance().hasAnyProblem(site.getRootElement(),
                Severity.ERROR)) {
            // localize warning and question texts
            String title = CoreUIPlugin.getDefault().getResourceString(
                    CoreUIResourceKeys.KEY_DIALOGS_TITLE_WARNING);
            // Error-level problems on the site root only produce a warning; the user may still
            // export an inconsistent site.
            String message = ReportsUIPlugin.getDefault().getResourceString(
                    ReportsUIResourceKeys.WARNING_SITEXMLEXPORT_SITEINCONSISTENT);

            // on error problems, continue only if the user confirms
            if (!UserInteractionDialog.questionYesCancel(title, message)) {
                // Returning here leaves nothing to undo, because no dialog or transaction has been
                // created yet.
                return;
            }
        }

        // create report dialog
        ReportDialog dialog = new ReportDialog(CoreUIUtils.getWorkbenchWindowShell(),
                CoreReportType.SITE_EXPORT, new CoreReportsUIContentProvider(),
                ReportDialog.UseCase.FIXED);
        // Blocking makes open() return only after the user has finished the dialog, so its
        // parameters can be read next.
        dialog.setBlockOnOpen(true); // block until dialog is closed

        // open report dialog and wait for user input
        int dialogResult = dialog.open();
        // The dialog is closed for both outcomes; its parameters are still read after the close.
        dialog.close(); // close report dialog

        // if cancel was pressed, do not continue
        if (dialogResult == ReportDialog.CANCEL) {
            // A cancelled dialog starts no transaction and no job.
            return;
        }

        // get report parameters
        final SiteExportParameters parameters = (SiteExportParameters) dialog.getReportParameters();

        // assert contract: at least one kind of export is requested
        Assert.isTrue(parameters.isXMLExportRequired() || parameters.isCustomXMLExportRequired(),
                "neither a regular Site XML Export nor a custom report is requested");

        // create transaction monitor
        final TransactionMonitor transactionMonitor = new UITransactionMonitor();
        // The transaction started here is finished only in the finish listener, on the UI thread,
        // after the job ends.
        transactionMonitor.startTransaction();

        // create work runnable
        BaseMonitoredWork worker = new BaseMonitoredWork("", "") {

            /**
             * {@inheritDoc}
             */
            @Override
            @SneakyThrows
            protected IStatus work() {
                // prepare progress monitor
                JobService.setCancelable(true);
                // Four ticks are reserved, but at most three units are consumed: two export
                // sub-works and one transformation step.
                JobService.wantTicks(JOB_TICKS);

                try {
                    String inputFileForTransformation = null;
                    // The value assigned here is also used by the temporary export step further
                    // down.
                    XMLExportProperties xmlExportProperties = null; // define outside of if (because of later use)

                    // validate site export parameters on whether to do an export at all
                    // and create properties for further export operation
                    if (parameters.isXMLExportRequired() || parameters.isCustomXMLExportRequired()) {
                        // Given the assertion above, this condition always holds, so the
                        // properties are always created.
                        xmlExportProperties = XMLExportProperties.createXMLExportProperties();
                    }

                    // XML Export
                    if (!JobService.isCancelled() &&
                            parameters.isXMLExportRequired()) {
                        // report progress
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(".work: Creating Site XML Export...");
                        }
                        // Each step checks isCancelled() first, so a cancel in one step skips all
                        // the later ones.
                        JobService.startSubWork(1);

                        // initialize input file for XML transformation
                        inputFileForTransformation = parameters.getXMLFileName();

                        // trigger XML export
                        try {
                            // create site XML export global context and pass panels to exclude
                            SiteXMLExporterGlobalContext globalContext =
                                    ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, site);
                            // The panels to exclude apply to the regular export as well, so the
                            // export file reflects the user's filter.
                            globalContext.setPanelsToExclude(parameters.getPanelsToExclude());

                            // create specialized executor
                            Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory()
                                    .getCreateSiteXMLReport(
                                            inputFileForTransformation,
                                            ReportsUtils.getSchemaStorageLocation(xmlExportProperties),
                                            globalContext
                                    );

                            // trigger site XML export
                            siteXMLExecutor.perform();
                        } catch (ExecutorException e) {
                            // handle checked exceptions by passing them to the global exception handler and logging
                            if (LOGGER.isErrorEnabled()) {
                                LOGGER.error(".doExecute: Error while running Report", e);
                            }
                            ExceptionHandlerService.getInstance().handleException(e);
                            // cancel job
                            JobService.cancel(true);
                        }

                        // job worked 1
                        JobService.finishSubWork();
                    }

                    // step over if canceled
                    // export is required for custom transformation and (export filter is set or no export)
                    if (!JobService.isCancelled() &&
                            ((parameters.isCustomXMLExportRequired() &&
                                    !parameters.getPanelsToExclude().isEmpty()) ||
                            (!parameters.isXMLExportRequired() &&
                                    parameters.getPanelsToExclude().isEmpty()))) {
                        // report progress
                        if (LOGGER.isDebugEnabled()) {
                            // This step runs in two cases: a custom export with excluded panels,
                            // which needs its own input, or a custom-only export with no
                            // exclusions. When a regular export runs without exclusions, its file
                            // is used as the transformation input instead.
                            LOGGER.debug(".work: Creating temporary Site XML Export for transformation...");
                        }
                        // The file written here replaces the regular export file as the input for
                        // the transformation.
                        JobService.startSubWork(1);

                        // create site XML export global context for either clean or preliminary export
                        SiteXMLExporterGlobalContext globalContext =
                                ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, site);
                        // The same exclusion list as the regular export is applied.
                        globalContext.setPanelsToExclude(parameters.getPanelsToExclude());

                        // pass temp XML report filename
                        inputFileForTransformation = parameters.getTempXMLSiteExportFileName() == null
                                ? parameters.getXMLFileName()
                                : parameters.getTempXMLSiteExportFileName();

                        // trigger XML export
                        try {
                            // create specialized executor
                            Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory()
                                    .getCreateSiteXMLReport(
                                            inputFileForTransformation,
                                            ReportsUtils.getSchemaStorageLocation(xmlExportProperties),
                                            globalContext
                                    );
                            // execute and ignore result
                            siteXMLExecutor.perform();
                        } catch (ExecutorException e) {
                            // handle checked exceptions by passing them to the global exception handler and logging
                            if (LOGGER.isErrorEnabled()) {
                                LOGGER.error(".doExecute: Error while running Report", e);
                            }
                            ExceptionHandlerService.getInstance().handleException(e);
                            // cancel job
                            JobService.cancel(true);
                        }

                        // reset user status
                        setUserStatus(Status.OK_STATUS);

                        // job worked 1
                        JobService.finishSubWork();
                    }

                    // XSL Transformation
                    if (!JobService.isCancelled() &&
                            parameters.isCustomXMLExportRequired() &&
                            (getUserStatus().getSeverity() == IStatus.OK ||
                                    getUserStatus().getSeverity() == IStatus.WARNING)
                            ) {
                        // report progress
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug(".work: Performing XSL transformation...");
                        }

                        // assert preconditions
                        Assert.isNotNull(inputFileForTransformation, "inputFileForTransformation must not be null");

                        // create XSL transformer
                        try (InputStream xsltStream = parameters.openXsltInputStream()) {
                            XSLTransformer xslTransformer = new XSLTransformer(xsltStream);
                            // The XSLT stream is closed by try-with-resources once the
                            // transformation returns or throws.
                            xslTransformer.setXsltPreprocessorEnabled(true);
                            xslTransformer.transform(
                                    new File(inputFileForTransformation),
                                    new File(parameters.getCustomSiteExportFileName()),
                                    parameters.getIsEncrypted(),
                                    parameters.getPassword());
                        } catch (IOException ioe) {
                            // The IOException is wrapped so that it reaches the same catch as
                            // transformer errors and becomes the job status.
                            throw new XSLTransformerException(ioe);
                        }

                        // job worked 1
                        JobService.worked(1);
                    }
                } catch (XSLTransformerException xslte) {
                    // The exception becomes the user status, which work() returns and the finish
                    // listener evaluates.
                    setUserStatus(xslte);
                } catch (XMLExporterException e) {
                    setUserStatus(e);
                } finally {
                    // clear up temporary report
                    deleteOutputFile(parameters.getTempXMLSiteExportFileName());

                    // clear prepared progress monitor
                    JobService.finishWantTicks();
                }

                // work finished
                return getUserStatus();
            }
        };
        // The listener runs when the job finishes, possibly off the UI thread.
        worker.addFinishListener(new WorkFinishListener() {

            @Override
            public void workFinished(final Work work) {
                // only the UI thread may access UI widgets
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {

                    /**
                     * {@inheritDoc}
                     */
                    @Override
                    public void run() {
                        // The transaction is finished here, on the UI thread, for every status,
                        // before any early return.
                        transactionMonitor.finishTransaction();

                        // evaluate work status and possibly display error message
                        int userStatus = work.getStatus().getSeverity();
                        Throwable exception = work.getStatus().getException();

                        // handle errors
                        if (userStatus == IStatus.CANCEL) {
                            // execution was canceled, so report is no longer valid, delete file
                            // (no message dialog)
                            deleteOutputFiles(parameters);

                            // For a cancelled job, the files are deleted and no dialog is shown.
                            return;
                        } else if (userStatus == IStatus.WARNING) {
                            // A warning is shown, but the output files are kept.
                            UserInteractionDialog.openWarning(work.getStatus().getMessage());
                        } else if (userStatus == IStatus.ERROR || exception != null) {
                            // error state or internal exception -> create message and open message dialog
                            String errorMessage = ReportsPlugin.getDefault().getResourceString(
                                    ReportsResourceKeys.ERROR_SITEXMLEXPORT_EXPORTFILEVALIDATION);

                            // there might be delayed internal errors
                            if (exception != null) {
                                // An exception attached to the status is shown with the message
                                // even when the severity is not ERROR.
                                UserInteractionDialog.openError(errorMessage, exception);
                            } else {
                                UserInteractionDialog.openError(errorMessage);
                            }

                            // error result -> export is no longer valid, delete export file(s)
                            deleteOutputFiles(parameters);
                        }
                    }
                });
            }
        });

        // The job runs asynchronously, so doExecute returns before the export is done.
        JobService.startMonitoredWork(worker);
    }

    /**
     * Deletes an output file if it exists.
     *
     * @param fileName name of output file
     */
    private void deleteOutputFile(String fileName) {
        // A null name means no such file was requested, so there is nothing to delete.
        if (fileName == null) {
            return;
        }

        File file = new File(fileName);
        if (file.exists()) {
            // delete file
            if (!file.delete()) {
                // if deletion failed, request deletion on JVM exit
                file.deleteOnExit();
            }
        }
    }

    /**
     * Deletes output files if they exist.
     *
     * @param parameters site export parameters naming the output files
     */
    private void deleteOutputFiles(final SiteExportParameters parameters) {
        // Only files for the requested export kinds are deleted; the temporary file is handled in
        // the job's finally block.
        if (parameters.isXMLExportRequired()) {
            deleteOutputFile(parameters.getXMLFileName());
        }

        if (parameters.isCustomXMLExportRequired()) {
            deleteOutputFile(parameters.getCustomSiteExportFileName());
        }
    }
}

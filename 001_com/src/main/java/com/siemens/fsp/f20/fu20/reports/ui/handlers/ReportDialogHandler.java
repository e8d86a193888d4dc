/*
 * Opens a modal report dialog from a workbench command and, when the user confirms, sends the
 * chosen report parameters down one of several generation paths according to the report type.
 * Soiling, peripherals test, control activation and power supply reports build an XML export
 * context for the Site root and run an executor from the reports executor factory. Dialer group
 * reports build that context only when a custom XML export is required. Every other type goes
 * through runReport, which builds a report collector and runs it in a monitored site processor.
 * Except for the soiling path, each path starts the shared _transactionMonitor before launching
 * work. The inline completion callbacks finish it and then show a message or open the output file
 * according to the status severity, while the control activation and power supply paths hand it to
 * CreateReportFinisher.
 */
package com.siemens.fsp.f20.fu20.reports.ui.handlers;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.common.utils.ModelFilter;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.AbstractCoreReportCollector;
import com.siemens.fsp.f20.fu20.core.reports.abstracts.CoreReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.monitoredsiteprocessors.ReportMonitoredSiteProcessor;
import com.siemens.fsp.f20.fu20.core.reports.parameters.ReportParameters;
import com.siemens.fsp.f20.fu20.core.reports.parameters.SiteExportParameters;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsPlugin;
import com.siemens.fsp.f20.fu20.core.reports.plugin.CoreReportsResourceKeys;
import com.siemens.fsp.f20.fu20.core.reports.providers.BaseCoreReportsHodelHolder;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.CoreReportType;
import com.siemens.fsp.f20.fu20.core.reports.tmdri.sdatainterface.ReportSDataInterface;
import com.siemens.fsp.f20.fu20.core.reports.ui.dialogs.ReportDialog;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIContentProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUIFontProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.providers.CoreReportsUILabelProvider;
import com.siemens.fsp.f20.fu20.core.reports.ui.utils.CoreReportUiUtils;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.modelmanager.core.ModelManager;
import com.siemens.fsp.f20.fu20.reports.executors.factory.AbstractReportsExecutorFactory;
import com.siemens.fsp.f20.fu20.reports.filters.ControlActivationReportControlFilter;
import com.siemens.fsp.f20.fu20.reports.filters.ControlActivationReportControlGroupFilter;
import com.siemens.fsp.f20.fu20.reports.filters.ControlActivationReportEffectFilter;
import com.siemens.fsp.f20.fu20.reports.pdf.factories.ReportCollectorFactory;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.context.SiteXMLExporterGlobalContext;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.reports.ui.providers.DeviceReportsUILabelProvider;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.reports.xlsx.parameters.DialerGroupReportParameters;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.services.presentation.perspectives.filters.FilterMode;
import com.siemens.fsp.f20.fu20.services.presentation.registry.PresentationStrategyRegistry;
import com.siemens.fsp.f20.fu20.services.tmd.bl.elementtypes.models.enums.SECategory;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.jobsfw.Work;
import com.siemens.fsp.turia.jobsfw.WorkFinishListener;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * Used to display the Report Dialog where the user inputs the final report generation parameters. If the user
 * clicks OK, then the report is generated.
 * 
 */
public class ReportDialogHandler extends BaseAbstractHandler {

    /**
     * Private static variable holding a logger
     */
    private static final Log LOGGER = LogFactory.getLog(ReportDialogHandler.class);

    /**
     * Log message used by both the peripherals test path and the dialer group path, for setup
     * failures and for launch failures alike.
     */
    private static final String LOG_MSG_RUN_DIALER_GROUP_REPORT_ERROR_WHILE_RUNNING_REPORT = ".runDialerGroupReport: Error while running Report";

    /**
     * Message for the Assert that every XML export path and runSoilingReport make on the root
     * element; a failed Assert.isTrue throws Eclipse's unchecked AssertionFailedException, which
     * the XMLExporterException handlers do not catch.
     */
    private static final String ASSERT_MSG_SITE_NOT_PROVIDED = "Site not provided. Site object is required Report to run.";

    /**
     * Key under which runReport passes the name of a missing parameter to the localized
     * required-parameter error string.
     */
    private static final String KEY = "KEY";

    /**
     * Monitor to block UI until report generation is finalized.
     */
    private TransactionMonitor _transactionMonitor = null;

    /**
     * Default report type selected in Report Dialog
     */
    private CoreReportType _defaultReportType = null;

    /**
     * Creates empty collect report handler.
     * 
     * @deprecated You should use another constructor!
     */
    @Deprecated
    public ReportDialogHandler() {
        // Delegates to the single-argument constructor with a null default report type, which in
        // turn passes a null pre-fire runnable.
        this(null);
    }

    /**
     * Creates collect report handler after CollectReport dialog should be closed
     * 
     * @param preFired
     *            The preFired.
     * @param defaultReportType
     *            The defaultReportType.
     */
    public ReportDialogHandler(Runnable preFired, CoreReportType defaultReportType) {
        // The runnable is handed to BaseAbstractHandler; this class never reads it again.
        super(preFired);
        // Read only in doExecute, where it is given to each new ReportDialog.
        this._defaultReportType = defaultReportType;
    }

    /**
     * Creates empty collect report handler after CollectReport dialog should be closed
     * 
     * @param defaultReportType
     *            The defaultReportType.
     */
    public ReportDialogHandler(CoreReportType defaultReportType) {
        // Passes no pre-fire runnable, so only the default report type is configured.
        this(null, defaultReportType);
    }

    /**
     * Runs the dialog, then dispatches by report type. The dialer group and generic branches defer
     * their start to the display event queue through asyncExec. The peripherals test, control
     * activation and power supply branches start their monitor and launch work directly inside
     * this call. The soiling branch launches without a monitor and lets its checked exceptions
     * propagate out of doExecute.
     */
    @Override
    protected void doExecute(ExecutionEvent event) throws ToolBaseException {

        // A new dialog is built on each command run, with the workbench window shell as parent,
        // the handler's default report type and a fresh content provider.
        final ReportDialog dialog = new ReportDialog(CoreUIUtils.getWorkbenchWindowShell(), this._defaultReportType,
                new CoreReportsUIContentProvider());
        // Blocking makes open return only after the user dismisses the dialog, so buttonId already
        // holds the pressed button.
        dialog.setBlockOnOpen(true);

        // Open the dialog and wait for the user to respond
        int buttonId = dialog.open();
        dialog.close();
        // Any result other than OK ends the command with no report work, for example Cancel or
        // closing the window.
        if (buttonId == Window.OK) {
            final CoreReportParameters reportParameters = dialog.getReportParameters();
            // Parameters of any other CoreReportParameters subtype are dropped without a message;
            // reportParams is the final typed reference that the deferred runReport call captures.
            if (reportParameters instanceof ReportParameters) {
                final ReportParameters reportParams = (ReportParameters) reportParameters;

                // Each branch checks this for null before reading the type, so a null interface
                // skips every special branch and lands in the generic runReport branch.
                ReportSDataInterface reportSDataInterface = reportParameters.getReportSDataInterface();
                if (reportSDataInterface != null
                        && reportSDataInterface.getReportType().equals(CoreReportType.SOILING_REPORT)) {
                    // Execute soiling report export
                    runSoilingReport(reportParameters);

                } else if (reportSDataInterface != null
                        && reportSDataInterface.getReportType().equals(CoreReportType.DIALER_GROUP_REPORT)) {
                    // special handling for dialer group report since it needs further attributes passed

                    // First retrieve the model.
                    // It is set from current presentation.
                    BaseItem baseItem = ModelHolder.getInstance().getBaseItem();
                    // Unlike the other branches, this one always overwrites the root element with
                    // the current ModelHolder item, so any value from the dialog is replaced. Any
                    // later lookup through getBaseItemFromParametersOrModelHolder then finds this
                    // item.
                    reportParameters.setRootElement(baseItem);

                    ((ReportParameters) reportParameters).setLabelProvider(new CoreReportsUILabelProvider());
                    ((ReportParameters) reportParameters).setModelHolder(new BaseCoreReportsHodelHolder());
                    ((ReportParameters) reportParameters).setTaskcard((CoreReportUiUtils.toTaskcard(CoreReportUiUtils
                            .getUIPerspectiveName())));

                    // set filter to pass only visible (not filtered) elements of model
                    ((DialerGroupReportParameters) reportParameters).setFilter(new ModelFilter() {

                        // Evaluated for each parent and element pair whenever the report asks. It
                        // reads the DETECTION category filter of the current presentation in
                        // STANDARD mode, so only elements that the detection view lets through
                        // reach the report.
                        @Override
                        public boolean accept(Object parentElement, Object element) {
                            return ModelHolder.getInstance().getPresentationModelUtils()
                                    .getFilter(SECategory.DETECTION)
                                    .select(parentElement, element, FilterMode.STANDARD);
                        }

                    });

                    // set font provider
                    ((DialerGroupReportParameters) reportParameters).setFontProvider(new CoreReportsUIFontProvider());

                    // The casts to DialerGroupReportParameters above require the dialog to produce
                    // that subtype for this report type; otherwise a ClassCastException is thrown
                    // before this point. Posting to the display's event queue lets doExecute
                    // return before the report starts.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            // Created and started inside the runnable, so the UI block begins on
                            // the display thread immediately before the work is launched; the
                            // three flags are passed to UITransactionMonitor as given.
                            _transactionMonitor = new UITransactionMonitor(true, true, false);
                            _transactionMonitor.startTransaction();

                            // Uses the effectively final reportParameters local from doExecute,
                            // captured by the anonymous runnable.
                            runDialerGroupReport(reportParameters);
                        }
                    });

                } else if (reportSDataInterface != null
                        && reportSDataInterface.getReportType().equals(CoreReportType.PERIPHERALS_TEST_REPORT)) {
                    // Execute peripherals test report
                    _transactionMonitor = new UITransactionMonitor(true, true, false);
                    // Here the monitor is started synchronously in doExecute, before
                    // runPeripheralsTestReport builds its executor, so the setup time is already
                    // covered by the block.
                    _transactionMonitor.startTransaction();

                    runPeripheralsTestReport(reportParameters);

                } else if (reportSDataInterface != null
                        && reportSDataInterface.getReportType().equals(CoreReportType.CONTROL_ACTIVATION_REPORT)) {
                    // Execute control activation report
                    _transactionMonitor = new UITransactionMonitor(true, true, false);
                    // Same synchronous start as the peripherals branch; runControlActivationReport
                    // reads this monitor from the field when it creates CreateReportFinisher.
                    _transactionMonitor.startTransaction();

                    runControlActivationReport(reportParameters);

                } else if (reportSDataInterface != null
                        && reportSDataInterface.getReportType().equals(CoreReportType.POWER_SUPPLY_REPORT)) {
                    // Execute power supply report
                    _transactionMonitor = new UITransactionMonitor(true, true, false);
                    // Same pattern for the power supply report; runPowerSupplyReport also passes
                    // the current field value to CreateReportFinisher.
                    _transactionMonitor.startTransaction();

                    runPowerSupplyReport(reportParameters);

                } else {
                    // Execute any other report (different from soiling report).
                    // The report generation should dispatch the report generation work.
                    PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            // Covers every remaining type, including a null data interface, and
                            // also starts the monitor on the display thread before the work
                            // begins.
                            _transactionMonitor = new UITransactionMonitor(true, true, false);
                            _transactionMonitor.startTransaction();

                            // reportParams is passed rather than reportParameters because
                            // runReport takes the ReportParameters type; runReport runs on the
                            // display thread here, so its error dialogs and processor setup do
                            // too.
                            runReport(reportParams);
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds an XML export context for the Site root and a peripherals test executor from the
     * factory, then runs the executor asynchronously. The callback finishes the transaction
     * monitor and reacts to the status. An XMLExporterException during setup is logged and passed
     * to ExceptionHandlerService instead of being thrown.
     */
    private void runPeripheralsTestReport(final CoreReportParameters reportParameters) {
        // Get base item
        BaseItem baseItem = null;
        Executor executor = null;
        XMLExportProperties xmlExportProperties = null;
        String schemaPath = null;
        SiteXMLExporterGlobalContext context = null;
        try {
            // Yields the root element already in the parameters or, if that is null, the
            // ModelHolder item, which is then written back into the parameters.
            baseItem = getBaseItemFromParametersOrModelHolder(reportParameters);

            // Run the report
            Assert.isTrue(baseItem instanceof Site, ASSERT_MSG_SITE_NOT_PROVIDED);

            // get schema path
            xmlExportProperties = XMLExportProperties.createXMLExportProperties();
            // One set of export properties feeds both the schema location and the global context,
            // so it is created once and reused.
            schemaPath = ReportsUtils.getSchemaStorageLocation(xmlExportProperties);
            context = ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, (Site) baseItem);

            // pass panel filters
            if (reportParameters instanceof SiteExportParameters) {
                // Panel exclusions are copied only when the parameters are SiteExportParameters;
                // the factory call below casts to that type in every case, so any other subtype
                // fails there with a ClassCastException.
                context.setPanelsToExclude(((SiteExportParameters) reportParameters).getPanelsToExclude());
            }

            // The executor is only created here; it is launched in the next block.
            executor = AbstractReportsExecutorFactory.getFactory().getCreatePeripheralsTestReport(
                    (SiteExportParameters) reportParameters, schemaPath, context);

        } catch (XMLExporterException e) {
            // The level is checked first so the error call is skipped when error logging is
            // disabled; the exception is then also reported through ExceptionHandlerService.
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(LOG_MSG_RUN_DIALER_GROUP_REPORT_ERROR_WHILE_RUNNING_REPORT, e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }

        try {
            // The PostWorkRunnable receives the final IStatus once the executor is done, and the
            // two trailing flags are passed as false. The callback reads _transactionMonitor when
            // it runs, so it finishes whichever monitor the field holds at that moment.
            UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
                @Override
                public void run(IStatus status) {
                    // Execution finished.
                    _transactionMonitor.finishTransaction();
                    // The status severity selects the feedback. For example, an INFO status with
                    // an empty message shows nothing, while a WARNING with text opens a warning
                    // dialog.
                    switch (status.getSeverity()) {
                        // The output file is opened with the system default program only if a file
                        // name was set and the file exists on disk, so an OK run that wrote no
                        // file opens nothing.
                        case IStatus.OK: {
                            // Report exported correctly. Ask to open it.
                            if (reportParameters.getOutputFileName() != null
                                    && new File(reportParameters.getOutputFileName()).exists()) {
                                CoreReportUiUtils.openFileWithSystemDefaultProgram(reportParameters.getOutputFileName());
                            }
                        }
                            break;
                        case IStatus.INFO: {
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                UserInteractionDialog.openInformation(status.getMessage());
                            }
                        }
                            break;
                        case IStatus.WARNING: {
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                // Warning
                                UserInteractionDialog.openWarning(status.getMessage());
                            }
                            break;
                        }
                        // A cancellation with a message is shown as plain information, not as a
                        // warning or an error.
                        case IStatus.CANCEL: {
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                UserInteractionDialog.openInformation(status.getMessage());
                            }
                        }
                            break;
                        // ERROR and any other severity end up here and get no dialog from this
                        // callback.
                        default: {
                            break;
                        }
                    }
                }
            }, false, false);
        } catch (ExecutorException e) {
            // A launch failure is handled the same way as a setup failure: it is logged and passed
            // to the exception handler service, and nothing is rethrown.
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(LOG_MSG_RUN_DIALER_GROUP_REPORT_ERROR_WHILE_RUNNING_REPORT, e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }

    }

    /**
     * Works like runPeripheralsTestReport, except that the Site root, schema path and export
     * context are resolved only when the parameters ask for a custom XML export. Otherwise
     * schemaPath and context stay null and are passed to the factory as null.
     */
    private void runDialerGroupReport(final CoreReportParameters reportParameters) {
        // Get base item
        BaseItem baseItem = null;
        Executor executor = null;
        XMLExportProperties xmlExportProperties = null;
        String schemaPath = null;
        SiteXMLExporterGlobalContext context = null;
        try {

            // Requires DialerGroupReportParameters; by this point doExecute has already set the
            // label provider, model holder, taskcard, visibility filter and font provider on this
            // object.
            if (((DialerGroupReportParameters) reportParameters).isCustomXMLExportRequired()) {
                baseItem = getBaseItemFromParametersOrModelHolder(reportParameters);

                // Run the report
                Assert.isTrue(baseItem instanceof Site, ASSERT_MSG_SITE_NOT_PROVIDED);

                // get schema path
                xmlExportProperties = XMLExportProperties.createXMLExportProperties();
                schemaPath = ReportsUtils.getSchemaStorageLocation(xmlExportProperties);
                context = ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, (Site) baseItem);

                // pass panel filters
                if (reportParameters instanceof DialerGroupReportParameters) {
                    // Exclusions can reach the context only on the custom export path, because the
                    // context exists only there.
                    context.setPanelsToExclude(((DialerGroupReportParameters) reportParameters).getPanelsToExclude());
                }
            }
            // Called on both paths, with the same parameters object that carries the visibility
            // filter and font provider.
            executor = AbstractReportsExecutorFactory.getFactory().getCreateDialerGroupReport(
                    (DialerGroupReportParameters) reportParameters, schemaPath, context);

        } catch (XMLExporterException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(LOG_MSG_RUN_DIALER_GROUP_REPORT_ERROR_WHILE_RUNNING_REPORT, e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }

        try {
            // Uses the same severity mapping as runPeripheralsTestReport. It finishes the monitor,
            // opens an existing output file on OK, and shows a dialog for a non-empty INFO,
            // WARNING or CANCEL message; any other severity is ignored.
            UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
                @Override
                public void run(IStatus status) {
                    // Execution finished.
                    _transactionMonitor.finishTransaction();
                    switch (status.getSeverity()) {
                        case IStatus.OK: {
                            // Report exported correctly. Ask to open it.
                            if (reportParameters.getOutputFileName() != null
                                    && new File(reportParameters.getOutputFileName()).exists()) {
                                CoreReportUiUtils.openFileWithSystemDefaultProgram(reportParameters.getOutputFileName());
                            }
                        }
                            break;
                        case IStatus.INFO: {
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                UserInteractionDialog.openInformation(status.getMessage());
                            }
                        }
                            break;
                        case IStatus.WARNING: {
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                // Warning
                                UserInteractionDialog.openWarning(status.getMessage());
                            }
                            break;
                        }
                        case IStatus.CANCEL: {
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                UserInteractionDialog.openInformation(status.getMessage());
                            }
                        }
                            break;
                        default: {
                            break;
                        }
                    }
                }
            }, false, false);
        } catch (ExecutorException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(LOG_MSG_RUN_DIALER_GROUP_REPORT_ERROR_WHILE_RUNNING_REPORT, e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }

    }

    /**
     * Runs the soiling export without starting a transaction monitor. Setup and launch exceptions
     * propagate to doExecute, and the completion callback closes the root item after every
     * outcome.
     */
    private void runSoilingReport(CoreReportParameters reportParameters) throws XMLExporterException, ExecutorException {
        // Gets base item to run the report.
        BaseItem baseItem = getBaseItemFromParametersOrModelHolder(reportParameters);

        // Runs the report
        Assert.isTrue(baseItem instanceof Site, ASSERT_MSG_SITE_NOT_PROVIDED);

        // Soiling report export
        if (baseItem instanceof Site) {
            // Get schema path
            XMLExportProperties xmlExportProperties = XMLExportProperties.createXMLExportProperties();

            // Create executor.
            Executor executor = AbstractReportsExecutorFactory.getFactory().getCreateSoilingReport(
                    (SiteExportParameters) reportParameters,
                    ReportsUtils.getSchemaStorageLocation(xmlExportProperties),
                    ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, (Site) baseItem));

            // baseItem is effectively final, which lets the anonymous callback close it after the
            // work ends.
            try {
                // Asynchronously perform monitored work.
                UIUtils.asyncPerformMonitoredExecutor(executor, new PostWorkRunnable() {
                    // An attached exception takes precedence over the severity and is passed to
                    // the exception handler together with the status message. Without an
                    // exception, only a CANCEL with a non-empty message is shown; OK shows nothing
                    // and opens no file.
                    @Override
                    public void run(IStatus status) {
                        // Execution finished.
                        if (status.getException() != null) {
                            // Something went wrong. Do not show the report output.

                            if ((status.getMessage() != null && !status.getMessage().isEmpty())
                                    || status.getException() != null) {
                                // Something went wrong. Show error dialogs and allow user to retry or abort.
                                ExceptionHandlerService.getInstance().handleException(status.getException(),
                                        status.getMessage());
                            }
                        } else if (IStatus.CANCEL == status.getSeverity()) {
                            // Inform the user about the cancellation.
                            if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                UserInteractionDialog.openInformation(status.getMessage());
                            }
                        }
                        // Reached for every status, success, error or cancel, after any dialog
                        // above has been requested.
                        baseItem.close();
                    }
                }, false, false);
            } catch (ExecutorException e) {
                if (LOGGER.isErrorEnabled()) {
                    LOGGER.error(".runSoilingReport: Error while running Soiling Report", e);
                }
                // Rethrown after logging, so doExecute's caller receives the launch failure.
                throw e;

            }
        }

    }

    /**
     * Executes the Report execution according to selected Report.
     * 
     * @param reportParameters
     *            The report parameters.
     */
    public void runReport(final ReportParameters reportParameters) {

        ReportSDataInterface reportSDataInterface = reportParameters.getReportSDataInterface();
        // The constant-first equals also works for a null report type. Device reports get their
        // own label provider; every other type, and a null data interface, gets the default one.
        if (reportSDataInterface != null && CoreReportType.DEVICE_REPORT.equals(reportSDataInterface.getReportType())) {
            // special (icon label) provider for Device Report
            reportParameters.setLabelProvider(new DeviceReportsUILabelProvider());
        } else {
            // default label provider with icon label
            reportParameters.setLabelProvider(new CoreReportsUILabelProvider());
        }

        // A new model holder and a taskcard derived from the current perspective name are set on
        // every call, replacing earlier values.
        reportParameters.setModelHolder(new BaseCoreReportsHodelHolder());
        reportParameters.setTaskcard((CoreReportUiUtils.toTaskcard(CoreReportUiUtils.getUIPerspectiveName())));

        // The factory picks a collector from the parameters; a null result is treated as an
        // unsupported report type.
        final AbstractCoreReportCollector reportCollector = ReportCollectorFactory
                .createReportCollector(reportParameters);

        String setting = null;
        // Both early exits finish the monitor started in doExecute before opening the error,
        // because no finish listener has been registered to do it.
        if (reportCollector == null) {
            // In case the report collector is null.
            _transactionMonitor.finishTransaction();
            UserInteractionDialog.openError(CoreReportsPlugin.getDefault().getResourceString(
                    CoreReportsResourceKeys.EXCEPTION_UNSUPPORTED_REPORT_TYPE_ERROR));
            return;
        } else if ((setting = reportCollector.checkReportParameters()) != null) {
            // In case the Report Collector does not get the basic parameters to run.
            _transactionMonitor.finishTransaction();
            final Map<String, String> map = new HashMap<String, String>();
            // checkReportParameters returns null when all required parameters are set. For
            // example, if it returns "outputFileName", the map holds KEY mapped to
            // "outputFileName" and is handed with the resource key to getResourceString.
            map.put(KEY, setting);
            UserInteractionDialog.openError(CoreReportsPlugin.getDefault().getResourceString(
                    CoreReportsResourceKeys.EXCEPTION_REQUIRED_PARAMETER_NOT_SET, map));
            return;
        }

        // First retrieve the model.
        BaseItem model = getBaseItemFromParametersOrModelHolder(reportParameters);

        // Dispatch the report generation work.
        ModelManager modelManager = model.getModelManager(model.getRootElement());
        // The localized name of the selected report type, plus a fixed title from the resources,
        // are given to the processor.
        String reportName = CoreReportsPlugin.getDefault().getLocalReportType(
                reportParameters.getReportSDataInterface().getReportTypeName());
        String title = CoreReportsPlugin.getDefault().getResourceString(CoreReportsResourceKeys.MONITORED_JOB_REPORT_TITLE);

        // The processor walks the model using the model manager of the model's root element and
        // the registry's element comparator, feeding the collector built above.
        final ReportMonitoredSiteProcessor reportMonitorSiteProcessor_TODO_theWorkFinishedShouldBeAppliedFromAnotherClass = new ReportMonitoredSiteProcessor(
                title, reportName, modelManager, model, PresentationStrategyRegistry.getInstance()
                        .getElementComparator(), reportCollector);
        // The listener posts its handling to the display's event queue, so the monitor and every
        // dialog are handled on the display thread, whatever thread reports the finish.
        reportMonitorSiteProcessor_TODO_theWorkFinishedShouldBeAppliedFromAnotherClass.addFinishListener(new WorkFinishListener() {
            @Override
            public void workFinished(Work work) {
                // Execution finished.
                PlatformUI.getWorkbench().getDisplay().asyncExec(new Runnable() {
                    @Override
                    public void run() {
                        // Execution finished.
                        _transactionMonitor.finishTransaction();
                        // The status is read from the processor itself, not from the Work object
                        // passed to the listener.
                        IStatus status = reportMonitorSiteProcessor_TODO_theWorkFinishedShouldBeAppliedFromAnotherClass
                                .getStatus();
                        switch (status.getSeverity()) {
                            // On OK the output file is opened without the null and existence
                            // checks used by the executor-based paths.
                            case IStatus.OK: {
                                // Report exported correctly. Ask to open it.
                                CoreReportUiUtils.openFileWithSystemDefaultProgram(reportParameters.getOutputFileName());
                            }
                                break;
                            case IStatus.INFO: {
                                if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                    UserInteractionDialog.openInformation(status.getMessage());
                                }
                            }
                                break;
                            case IStatus.WARNING: {
                                if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                    // Warning
                                    UserInteractionDialog.openWarning(status.getMessage());
                                }
                                break;
                            }
                            // On ERROR the handler is shown if there is a message or an exception;
                            // the collector is then told to remove its report file in either case.
                            case IStatus.ERROR: {
                                if ((status.getMessage() != null && !status.getMessage().isEmpty())
                                        || status.getException() != null) {
                                    // Something went wrong. Show error dialogs and allow user to retry or abort.
                                    ExceptionHandlerService.getInstance().handleException(status.getException(),
                                            status.getMessage());
                                }

                                // remove report file.
                                reportCollector.cleanOnCancelOrError();
                            }
                                break;
                            // CANCEL shows a non-empty message as information and also has the
                            // collector remove the report file. It has no break of its own, so
                            // control continues into default, which only breaks.
                            case IStatus.CANCEL: {
                                if (status.getMessage() != null && !status.getMessage().isEmpty()) {
                                    UserInteractionDialog.openInformation(status.getMessage());
                                }

                                // remove report file.
                                reportCollector.cleanOnCancelOrError();
                            }
                            default: {
                                break;
                            }
                        }
                    }
                });
            }
        });
        // Processing starts only after the finish listener is attached, so the listener is in
        // place before any work runs.
        reportMonitorSiteProcessor_TODO_theWorkFinishedShouldBeAppliedFromAnotherClass.startProcessing();
    }

    /**
     * Gets base item to run the report.
     * 
     * @param reportParameters
     *            The report parameters.
     * @return BaseItem The base item.
     */
    private BaseItem getBaseItemFromParametersOrModelHolder(CoreReportParameters reportParameters) {
        // Gets base item to run the report.
        BaseItem baseItem = reportParameters.getRootElement();
        // A null root element is replaced by the ModelHolder item and stored back, so later calls
        // with the same parameters return that item without asking the ModelHolder again.
        if (baseItem == null) {
            // First retrieve the model.
            baseItem = ModelHolder.getInstance().getBaseItem();
            reportParameters.setRootElement(baseItem);
        }
        return baseItem;
    }

    /**
     * Runs Control activation report.
     * 
     * @param reportParameters
     *            The report parameters.
     */
    private void runControlActivationReport(CoreReportParameters reportParameters) {
        // Builds the Site export context with control group, control and effect filters, then
        // launches the control activation executor. Completion handling goes to a
        // CreateReportFinisher built from the current monitor and the parameters. Setup and launch
        // exceptions are logged and passed to the exception handler service.
        final BaseItem baseItem;
        Executor executor = null;
        XMLExportProperties xmlExportProperties = null;
        String schemaPath = null;
        SiteXMLExporterGlobalContext context = null;
        try {
            // Get base item
            baseItem = getBaseItemFromParametersOrModelHolder(reportParameters);

            // Run the report
            Assert.isTrue(baseItem instanceof Site, ASSERT_MSG_SITE_NOT_PROVIDED);

            // get schema path
            xmlExportProperties = XMLExportProperties.createXMLExportProperties();
            schemaPath = ReportsUtils.getSchemaStorageLocation(xmlExportProperties);
            context = ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, (Site) baseItem);
            // All three filters are added before the executor is created, so the factory receives
            // a context that already holds them.
            context.addFilter(new ControlActivationReportControlGroupFilter());
            // Add filters
            context.addFilter(new ControlActivationReportControlFilter());
            context.addFilter(new ControlActivationReportEffectFilter());

            // pass panel filters
            if (reportParameters instanceof SiteExportParameters) {
                context.setPanelsToExclude(((SiteExportParameters) reportParameters).getPanelsToExclude());
            }
            // The cast requires SiteExportParameters; the instanceof check above guards only the
            // panel exclusions.
            executor = AbstractReportsExecutorFactory.getFactory().getCreateControlActivationReport(
                    (SiteExportParameters) reportParameters, schemaPath, context);

        } catch (XMLExporterException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".runControlActivationReport: Error while running Report", e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }

        try {
            // The monitor is read from the field at this moment and passed in, whereas the inline
            // callbacks elsewhere read the field only when they run.
            UIUtils.asyncPerformMonitoredExecutor(executor, new CreateReportFinisher(this._transactionMonitor,
                    reportParameters), false, false);
        } catch (ExecutorException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".runControlActivationReport: Error while running Report", e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }
    }

    /**
     * Runs Power Supply report.
     * 
     * @param reportParameters
     *            The report parameters.
     */
    private void runPowerSupplyReport(CoreReportParameters reportParameters) {
        // Same steps as runControlActivationReport, without the extra context filters, using the
        // factory's power supply executor and a CreateReportFinisher for completion.
        final BaseItem baseItem;
        Executor executor = null;
        XMLExportProperties xmlExportProperties = null;
        String schemaPath = null;
        SiteXMLExporterGlobalContext context = null;
        try {
            // Get base item
            baseItem = getBaseItemFromParametersOrModelHolder(reportParameters);

            // Run the report
            Assert.isTrue(baseItem instanceof Site, ASSERT_MSG_SITE_NOT_PROVIDED);

            // get schema path
            xmlExportProperties = XMLExportProperties.createXMLExportProperties();
            schemaPath = ReportsUtils.getSchemaStorageLocation(xmlExportProperties);
            // The context is created for the Site root checked by the Assert just above.
            context = ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, (Site) baseItem);

            // pass panel filters
            if (reportParameters instanceof SiteExportParameters) {
                context.setPanelsToExclude(((SiteExportParameters) reportParameters).getPanelsToExclude());
            }
            // The cast requires SiteExportParameters even when the instanceof check above was
            // false.
            executor = AbstractReportsExecutorFactory.getFactory().getCreatePowerSupplyReport(
                    (SiteExportParameters) reportParameters, schemaPath, context);

        } catch (XMLExporterException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".runPowerSupplyReport: Error while running Report", e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }

        try {
            // Receives the monitor that doExecute started just before calling this method,
            // together with the parameters.
            UIUtils.asyncPerformMonitoredExecutor(executor, new CreateReportFinisher(this._transactionMonitor,
                    reportParameters), false, false);
        } catch (ExecutorException e) {
            if (LOGGER.isErrorEnabled()) {
                LOGGER.error(".runPowerSupplyReport: Error while running Report", e);
            }
            ExceptionHandlerService.getInstance().handleException(e);
        }
    }

}

/*
 * Runs the site_xml_export command: it reads the source, target and overwrite parameters, checks
 * that every semicolon-separated source file and the target directory exist, and then exports each
 * source site in turn to an XML file in the target directory. For each source, loadSite opens the
 * site, a report executor built from fresh XML export properties and a global context runs inside
 * synchronizedExecute, and closeSite releases the site in a finally block. Failures are reported
 * through finishLog or the logger when one is given, and the first unsuccessful source ends the
 * whole command.
 */
package com.siemens.fsp.f20.fu20.reports.sitexmlexporter;

import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.utils.BaseSafeRunnable;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.xmlexporter.context.GlobalContext;
import com.siemens.fsp.f20.fu20.reports.executors.factory.AbstractReportsExecutorFactory;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsPlugin;
import com.siemens.fsp.f20.fu20.reports.plugin.ReportsResourceKeys;
import com.siemens.fsp.f20.fu20.reports.sitexmlexporter.properties.XMLExportProperties;
import com.siemens.fsp.f20.fu20.reports.utils.ReportsUtils;
import com.siemens.fsp.f20.fu20.services.presentation.processors.AbstractSiteCommandLineProcessor;
import com.siemens.fsp.f20.fu20.xmlexporter.exceptions.XMLExporterException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * The export processor for a site
 * 
 * 
 */
public class SiteXMLExportProcessor extends AbstractSiteCommandLineProcessor {
    /**
     * Placeholder keys filled into the localized error messages for a missing source file or
     * target directory.
     */
    private static final String PARAMETER_FILE = "FILE"; //$NON-NLS-1$

    private static final String PARAMETER_DIRECTORY = "DIRECTORY"; //$NON-NLS-1$

    private static final String XML_EXTENSION = ".xml"; //$NON-NLS-1$

    // ID of the command
    private static final String COMMAND_ID = "site_xml_export"; //$NON-NLS-1$

    /**
     * Parameter names looked up in the command's parameter map; a missing entry yields null.
     */
    private static final String PARAMETER_SOURCE = "source"; //$NON-NLS-1$

    private static final String PARAMETER_TARGET = "target"; //$NON-NLS-1$

    private static final String PARAMETER_OVERWRITE = "overwrite"; //$NON-NLS-1$

    /**
     * Several source files may be given in one source parameter, e.g. "a.site;b.site".
     */
    private static final String SOURCE_SEPARATOR = ";"; //$NON-NLS-1$

    /**
     * Processes one command
     * 
     * @param command
     *            the command to process
     * @param cliLogger
     *            the cliLogger
     * @return the result code of the export process
     */
    @SuppressWarnings("boxing")
    @Override
    public ResultCode process(Command command, CLILogger cliLogger) {
        // Commands with any other ID are ignored here and fall through to FAILED.
        if (COMMAND_ID.equals(command.getID())) {
            String sourceParameter = command.getParameters().get(PARAMETER_SOURCE);
            String targetParameter = command.getParameters().get(PARAMETER_TARGET);
            // parseBoolean gives false for a missing or non-"true" value, so overwriting is off by
            // default.
            boolean overwriteParameter = Boolean.parseBoolean(command.getParameters().get(PARAMETER_OVERWRITE));

            try {
                // checkParameters logs its own failure message, so a false result only needs to
                // reach the final FAILED.
                if (checkParameters(sourceParameter, targetParameter, cliLogger)) {
                    ResultCode resultCode = ResultCode.OPERATION_SUCCESSFUL;
                    for (String source : sourceParameter.split(SOURCE_SEPARATOR)) {
                        resultCode = exportSite(source, targetParameter, cliLogger, overwriteParameter);
                        // The loop stops at the first source that does not succeed; with
                        // "a.site;b.site", a failure on a.site means b.site is never exported.
                        if (!resultCode.equals(ResultCode.OPERATION_SUCCESSFUL)) {
                            return resultCode;
                        }
                    }
                    return resultCode;
                }
            }
            catch (XMLExporterException | ExecutorException | LoggingException | InterruptedException e) { // NOSONAR
                // Without a logger the checked exception is rethrown unchecked instead of being
                // reported.
                if (cliLogger == null) {
                    throw new RuntimeException(e);
                }
                finishLog(cliLogger, ResultCode.FAILED,
                        ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.XML_EXPORT_ERROR_OCCURRED));
            }
        }
        return ResultCode.FAILED;
    }

    /**
     * Checks that the sources and the target directory are given and exist
     * 
     * @param sourceParameter
     *            the sources, separated by {@link #SOURCE_SEPARATOR}
     * @param targetParameter
     *            the target directory
     * @param cliLogger
     *            the cliLogger
     * @return true if the parameters are valid
     */
    private boolean checkParameters(String sourceParameter, String targetParameter, CLILogger cliLogger) {
        // Checks run in a fixed order (sources, then target), and the first problem found decides
        // the single message logged; a null or empty source string gets the "source must be
        // specified" message.
        if (sourceParameter != null && !sourceParameter.isEmpty()) {
            for (String source : sourceParameter.split(SOURCE_SEPARATOR)) {
                File sourceFile = new File(source);
                if (!sourceFile.exists()) {
                    if (cliLogger != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put(PARAMETER_FILE, sourceFile.getAbsolutePath());
                        finishLog(cliLogger, ResultCode.FAILED,
                                ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.XML_EXPORT_SOURCE_NOT_EXISTING, params));
                    }
                    return false;
                }
            }

            // The target only has to exist; it is not checked to be a directory.
            if (targetParameter != null && !targetParameter.isEmpty()) {
                File targetDirectory = new File(targetParameter);
                if (!targetDirectory.exists()) {
                    if (cliLogger != null) {
                        Map<String, String> params = new HashMap<>();
                        params.put(PARAMETER_DIRECTORY, targetDirectory.getAbsolutePath());
                        finishLog(cliLogger, ResultCode.FAILED,
                                ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.XML_EXPORT_TARGET_NOT_EXISTING, params));
                    }
                    return false;
                }
                return true;
            }

            // Reached when all sources exist but the target is null or empty.
            if (cliLogger != null) {
                finishLog(cliLogger, ResultCode.FAILED,
                        ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.XML_EXPORT_TARGET_MUST_BE_SPECIFIED));
            }
            return false;
        }

        if (cliLogger != null) {
            finishLog(cliLogger, ResultCode.FAILED,
                    ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.XML_EXPORT_SOURCE_MUST_BE_SPECIFIED));
        }
        return false;
    }

    /**
     * Exports one source file and returns FAILED without running the export when the target file
     * already exists and overwrite is false, or when loading the site fails.
     */
    private ResultCode exportSite(final String fileName, String targetDirectory, CLILogger cliLogger, boolean overwrite)
            throws XMLExporterException, ExecutorException, LoggingException, InterruptedException {
        File f = new File(fileName);

        final File targetFile = getTargetFile(f, targetDirectory);

        // An existing target is logged only as a WARNING, yet the FAILED result still stops the
        // remaining sources in process.
        if (targetFile.exists()) {
            if (!overwrite) {
                if (cliLogger != null) {
                    cliLogger.log(f.getName(), targetFile.getName(), ResultCode.WARNING,
                            ReportsPlugin.getDefault().getResourceString(ReportsResourceKeys.XML_EXPORT_TARGET_ALREADY_EXISTING));
                }
                return ResultCode.FAILED;
            }
        }

        Site loadedSite;
        try {
            loadedSite = loadSite(f);
        }
        catch (AbstractCommandLineProcessor.ResultCodeException e) {
            return ResultCode.FAILED;
        }

        try {
            final XMLExportProperties xmlExportProperties = XMLExportProperties.createXMLExportProperties();

            final GlobalContext globalContext = ReportsUtils.createXmlExportGlobalContext(xmlExportProperties, loadedSite);
            final String schemaStorageLocation = ReportsUtils.getSchemaStorageLocation(xmlExportProperties);

            // The runnable builds the site XML executor from the target path, schema location and
            // context, so all three must be final to be captured.
            IStatus status = synchronizedExecute(new BaseSafeRunnable() {
                @Override
                public void run() throws Exception {
                    Executor siteXMLExecutor = AbstractReportsExecutorFactory.getFactory().getCreateSiteXMLReport(
                            targetFile.getAbsolutePath(), schemaStorageLocation, globalContext);
                    siteXMLExecutor.perform();
                }
            });

            // A non-OK status is rethrown only when it carries an exception; without one, the
            // export goes on to be logged and returned as successful.
            if (!status.isOK()) {
                Throwable throwable = status.getException();

                if (throwable != null) {
                    // The wrapped exception propagates to process, which logs the generic export
                    // error message.
                    throw new ExecutorException(throwable);
                }
            }

            if (cliLogger != null) {
                cliLogger.log(f.getName(), targetFile.getName(), ResultCode.OPERATION_SUCCESSFUL, null);
            }
        }
        finally {
            // Runs whether the export succeeded or threw, so a loaded site is always closed before
            // the next source is loaded.
            closeSite();
        }

        return ResultCode.OPERATION_SUCCESSFUL;
    }

    /**
     * Derives the output name by replacing the last extension with .xml: "plant.site" with target
     * "/out" gives "/out/plant.xml", "a.b.site" gives "a.b.xml", "plant" gives "plant.xml" and
     * ".hidden" gives ".xml".
     */
    private File getTargetFile(File f, String targetDirectory) {
        String name = f.getName();
        String fileName = name;

        int extensionPosition = name.lastIndexOf('.');
        if (extensionPosition != -1) {
            // remove extension
            fileName = name.substring(0, extensionPosition);
        }
        // Directory and name are joined with the platform separator, so a target ending in a
        // separator yields a doubled separator in the path.
        File target = new File(new StringBuffer(targetDirectory).append(File.separator).append(fileName).append(XML_EXTENSION).toString());
        return target;
    }
}

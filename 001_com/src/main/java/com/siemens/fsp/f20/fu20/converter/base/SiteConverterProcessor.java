/*
 * Handles the convert_site command line command. process checks the source, target BDV and
 * optional target path parameters, turning relative paths into absolute ones. convertConfiguration
 * then loads the site, copying it first when a separate target is given, resolves the BDV info and
 * business channel, and runs a command-line converter executor through synchronizedExecute.
 * Error-severity ModelProblems reported by the executor turn the result into WARNING. Exceptions
 * give FAILED and delete the copied target. Outcomes are reported through the CLILogger, and
 * closeSite runs in a finally block.
 */
package com.siemens.fsp.f20.fu20.converter.base;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.commandline.exceptions.LoggingException;
import com.siemens.fsp.f20.fu20.common.utils.BaseSafeRunnable;
import com.siemens.fsp.f20.fu20.common.utils.PropertiesBuilder;
import com.siemens.fsp.f20.fu20.converter.executors.factory.AbstractConverterExecutorFactory;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterPlugin;
import com.siemens.fsp.f20.fu20.converter.plugin.ConverterResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.item.bdv.BDVInfo;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.exceptions.ItemException;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.item.site.SiteInfo;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.services.presentation.processors.AbstractSiteCommandLineProcessor;
import com.siemens.fsp.turia.common.problem.Severity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * An implementation class for the interface {@link CommandLineProcessor}.
 * This command line processor runs the conversion.
 *
 */
public class SiteConverterProcessor extends AbstractSiteCommandLineProcessor {

    /**
     * process rejects any command whose ID differs from this one.
     */
    private static final String COMMAND_ID = "convert_site";

    // parameter
    private static final String NAME = "NAME", NUM_ERRORS = "NUM_ERRORS";
    /**
     * Keys looked up in the command's parameter map.
     */
    private static final String SOURCE = "source_site";
    private static final String TARGET = "target_site";
    private static final String TARGET_BDV = "target_bdv";
    private static final String BCID = "bcid";
    /**
     * Parsed with Boolean.parseBoolean, so an absent value or anything other than "true" (ignoring
     * case) means no overwriting.
     */
    private static final String OVERWRITE = "overwrite";

    public SiteConverterProcessor() {
    }

    /**
     * Processes the site conversion command.
     *
     * @param command the object which represents the command to process.
     *
     * @return the result code of the processing.
     */
    @Override
    public ResultCode process(Command command, CLILogger logger) {
        // A foreign command fails at once, without anything being logged.
        if (!COMMAND_ID.equals(command.getID())) {
            return ResultCode.FAILED;
        }

        String sourcePath = command.getParameters().get(SOURCE);
        String targetPath = command.getParameters().get(TARGET);
        String bdv = command.getParameters().get(TARGET_BDV);

        File fSource, fBdv, fTarget;
        // The source must be given, non-empty, and an existing regular file, so a directory fails
        // with NO_SOURCE. A missing parameter is reported with the parameter key itself as NAME.
        if ((sourcePath != null) && !sourcePath.isEmpty()) {
            fSource = new File(sourcePath);
            if (!fSource.isAbsolute()) {
                fSource = fSource.getAbsoluteFile();
            }
            if (!fSource.exists() || !fSource.isFile()) {
                return finishLog(logger, ResultCode.FAILED, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_NO_SOURCE, PropertiesBuilder.create(NAME, sourcePath).toMap());
            }
        } else {
            return finishLog(logger, ResultCode.FAILED, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_MISSING_PARAMETER, PropertiesBuilder.create(NAME, SOURCE).toMap());
        }
        // The BDV is checked only after the source, so when both are missing only the source
        // problem is reported.
        if ((bdv != null) && !bdv.isEmpty()) {
            fBdv = new File(bdv);
            if (!fBdv.isAbsolute()) {
                fBdv = fBdv.getAbsoluteFile();
            }
            if (!fBdv.exists() || !fBdv.isFile()) {
                return finishLog(logger, ResultCode.FAILED, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_NO_BDV, PropertiesBuilder.create(NAME, bdv).toMap());
            }
        } else {
            return finishLog(logger, ResultCode.FAILED, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_MISSING_PARAMETER, PropertiesBuilder.create(NAME, TARGET_BDV).toMap());
        }
        // The target is optional. Without it, the source file is converted in place.
        if ((targetPath != null) && !targetPath.isEmpty()) {
            fTarget = getTargetFile(targetPath, fSource, isFlagSet(command.getParameters().get(OVERWRITE)));
            if (fTarget == null) {
                return finishLog(logger, ResultCode.FAILED, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_TARGET, PropertiesBuilder.create(NAME, targetPath).toMap());
            } else if (fSource == fTarget) {
                fTarget = null;
            }
        } else {
            fTarget = null;
        }
        // The BCID may be null; convertConfiguration then reads it from the loaded site.
        return convertConfiguration(fSource, fBdv, fTarget, command.getParameters().get(BCID), logger);
    }

    /**
     * With a target, the source is copied over any existing file and the copy is loaded, so the
     * original stays untouched. A copy failure is reported with the target path. Without a target,
     * the source itself is loaded.
     */
    private Site prepareSourceSite(File fromFile, File toFile) throws ExecutorException, ResultCodeException {
        if (toFile != null) {
            try {
                Files.copy(fromFile.toPath(), toFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new ExecutorException(e, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_COPYING.getLocalizationKeyPostfix(), PropertiesBuilder.create(NAME, toFile.getAbsolutePath()).toMap());
            }
            return loadSite(toFile);
        } else {
            return loadSite(fromFile);
        }
    }

    /**
     * A failure to read the business channel is wrapped so the message names the site's storage
     * location.
     */
    private String getBCID(Site site) throws ExecutorException {
        String bcid;

        SiteInfo info = site.getSiteInfo();
        try {
            bcid = info.getBusinessChannelID();
        } catch (ItemException e) {
            throw new ExecutorException(e, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_SITE.getLocalizationKeyPostfix(),
                    PropertiesBuilder.create(NAME, info.getStorageLocation().getAbsolutePath()).toMap());
        }

        return bcid;
    }

    /**
     * An unreadable BDV is wrapped so the message names the BDV file's absolute path.
     */
    private BDVInfo getBDVInfo(File toBDV) throws ExecutorException {
        BDVInfo bdvInfo;

        try {
            bdvInfo = BDVManager.getDefault().getBDVInfo(toBDV);
        } catch (ItemException e) {
            throw new ExecutorException(e, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_BDV.getLocalizationKeyPostfix(), PropertiesBuilder.create(NAME, toBDV.getAbsolutePath()).toMap());
        }

        return bdvInfo;
    }

    /**
     * Converts the configuration in fromFile to the target BDV.
     *
     * @param fromFile source configuration file
     * @param toBDV path to the bdv file the converted configuration shall use
     * @param toFile if defined, fromFile is copied to this file and the copy is converted
     * @param newBCID business channel for the new configuration
     * @param cliLogger logger for messages
     * @return {@link ResultCode#OPERATION_SUCCESSFUL} if the conversion
     *         executed successfully, {@link ResultCode#WARNING} if the conversion
     *         has problems or {@link ResultCode#FAILED} if the conversion
     *         was not possible at all.
     */
    @SuppressWarnings("null")
    protected ResultCode convertConfiguration(File fromFile, File toBDV, File toFile, String newBCID, CLILogger cliLogger) {
        // The runnable fills this list, so it must exist before the run and be effectively final
        // for the anonymous class.
        ResultCode resultCode = ResultCode.OPERATION_SUCCESSFUL;
        List<ModelProblem> errors = new ArrayList<ModelProblem>();

        try {
            Site sourceSite = prepareSourceSite(fromFile, toFile);
            BDVInfo bdvInfo = getBDVInfo(toBDV);

            // An explicit BCID parameter takes precedence over the source site's own business
            // channel.
            final String bcid = (newBCID == null) ? getBCID(sourceSite) : newBCID;

            // A backup is requested only for in-place conversion, because a copied target already
            // leaves the original file intact.
            final boolean createBackup = toFile == null;

            try {
                IStatus status = synchronizedExecute(new BaseSafeRunnable() {

                    @Override
                    public void run() throws Exception {
                        Executor converter = AbstractConverterExecutorFactory.getFactory().getCommandLineExecutor(sourceSite, bdvInfo, bcid, createBackup);
                        converter.perform();
                        // Only ModelProblems with ERROR severity are counted; other severities and
                        // other object types are ignored.
                        for (Object item : converter.getAffectedObjects()) {
                            if (item instanceof ModelProblem) {
                                ModelProblem problem = (ModelProblem) item;
                                Severity severity = problem.getSeverity();
                                if (Severity.ERROR.equals(severity)) {
                                    errors.add(problem);
                                }
                            }
                        }
                        converter.getAffectedObjects().clear();

                        // Sites in the executor result are closed inside the runnable, so the
                        // converted site is not left open afterwards.
                        for (Object result : converter.getResult()) {
                            if (result instanceof Site) {
                                ((Site) result).close();
                            }
                        }
                    }
                });

                // Only a non-OK status that carries an exception ends in FAILED. A non-OK status
                // without one falls through to the error count and success reporting.
                if (!status.isOK()) {
                    Throwable throwable = status.getException();
                    if (throwable != null) {
                        try {
                            cliLogger.finish(ResultCode.FAILED, throwable.getLocalizedMessage());
                            resultCode = ResultCode.FAILED;
                        } catch (LoggingException le) {
                            resultCode = ResultCode.FAILED;
                            // A failure of the logger itself escapes as an unchecked exception
                            // rather than as a result code.
                            throw new RuntimeException(le);
                        }
                        return resultCode;
                    }
                }
            } catch (InterruptedException e) {
                // The interrupt is reported as FAILED, and Thread.interrupted() then clears the
                // thread's interrupt flag.
                finishLog(cliLogger, ResultCode.FAILED, ConverterResourceKeys.CLI_CONVERT_SITE_PROBLEM_INTERRUPTED, null);
                resultCode = ResultCode.FAILED;
                Thread.interrupted();
                return resultCode;
            }
        } catch (ExecutorException | ResultCodeException exception) {
            resultCode = ResultCode.FAILED;

            // The copied target is deleted so a failed conversion leaves no partial output. The
            // in-place source is kept because toFile is null then.
            if (toFile != null) {
                toFile.delete();
            }
            try {
                // A ResultCodeException supplies its own result code; an ExecutorException always
                // maps to FAILED.
                resultCode = (exception instanceof ResultCodeException) ? ((ResultCodeException) exception).getResultCode() : ResultCode.FAILED;
                cliLogger.finish(resultCode, exception.getLocalizedMessage());
            } catch (LoggingException le) {
                throw new RuntimeException(le);
            }
            return resultCode;
        } finally {
            // Runs on every exit from the try, including the early returns for status failures and
            // interrupts.
            closeSite();
        }

        // Conversion errors downgrade the result to WARNING. The message names the converted file
        // (the copy if one was made, otherwise the source) and the error count.
        if ((errors.size() > 0)) {
            return finishLog(cliLogger, ResultCode.WARNING, ConverterResourceKeys.CLI_CONVERT_SITE_CONVERSION_HAS_ERRORS,
                    PropertiesBuilder.create(NAME, (toFile != null) ? toFile.getAbsolutePath() : fromFile.getAbsolutePath()).add(NUM_ERRORS, errors.size()).toMap());
        }

        resultCode = ResultCode.OPERATION_SUCCESSFUL;
        try {
            // Unlike the failure paths, a logging failure on success is ignored and success is
            // still returned.
            cliLogger.finish(resultCode, null);
        } catch (LoggingException le) {
            // Not a problem
        }
        return resultCode;
    }

    /**
     * Uses the resource bundle to generate a formatted String.
     *
     * @param key String key for resource bundle
     * @param properties The custom properties.
     * @return generated String
     */
    protected static String formatResourceString(ConverterResourceKeys key, Map<String, ?> properties) {
        // The key's localization postfix selects the plugin resource string, and the properties
        // fill its placeholders.
        return ConverterPlugin.getDefault().getResourceString(key.getLocalizationKeyPostfix(), properties);
    }

    /**
     * Uses the resource bundle to generate a formatted String.
     *
     * @param key String key for resource bundle
     * @return generated String
     */
    protected static String formatResourceString(ConverterResourceKeys key) {
        return ConverterPlugin.getDefault().getResourceString(key.getLocalizationKeyPostfix());
    }

    /**
     * Null or any text other than "true" in any letter case gives false.
     */
    private static boolean isFlagSet(String value) {
        return Boolean.parseBoolean(value);
    }

    /**
     * Returns null when the path cannot be used as a target. The caller turns that into the TARGET
     * problem.
     */
    private static File getTargetFile(String path, File source, boolean canOverwrite) {
        File f = new File(path);
        if (!f.isAbsolute()) {
            f = f.getAbsoluteFile();
        }
        // A path that does not exist is accepted as-is; its parent directory is not checked here.
        if (!f.exists()) {
            return f;
        }
        // An existing directory receives a file with the source's name. Example: target /out and
        // source /a/s.fsc give /out/s.fsc.
        if (f.isDirectory()) {
            String dest = source.getName();
            f = new File(f, dest);
            if (!f.exists()) {
                return f;
            }
            // A non-file entry such as a directory already occupying that name cannot be replaced.
            if (!f.isFile()) {
                return null;
            }
        }
        // An existing file is replaced only with overwrite. If it equals the source, the source
        // object itself is returned so process can detect in-place conversion by identity.
        // Otherwise the file is deleted first, and a failed delete yields null.
        if (canOverwrite) {
            if (f.equals(source)) {
                return source;
            }
            if (f.delete()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Formats the localized message, then delegates to the inherited finishLog overload that takes
     * a message string.
     */
    private static ResultCode finishLog(CLILogger logger, ResultCode result, ConverterResourceKeys key, Map<String, ?> properties) {
        return finishLog(logger, result, formatResourceString(key, properties));
    }

}

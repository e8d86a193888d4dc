/*
 * Handles the generate_properties command. It validates the source parameter, loads that file into
 * the shared model, runs the properties-generating executor synchronously and then saves the
 * model. A validation failure or a ToolBaseException is reported through the CLI logger and yields
 * FAILED. When there is no logger, the exception is rethrown wrapped in a RuntimeException
 * instead.
 */
package com.siemens.fsp.f20.fu20.tmdeditor.commandline;

import com.siemens.fsp.f20.fu20.common.commandline.AbstractCommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.utils.PresentationExecutionUtils;
import com.siemens.fsp.f20.fu20.tmdeditor.executors.factory.AbstractTmdEditorExecutorFactory;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorPlugin;
import com.siemens.fsp.f20.fu20.tmdeditor.plugin.TMDEditorResourceKeys;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class GeneratePropertiesProcessor extends AbstractCommandLineProcessor
{
    private static final String COMMAND_ID = "generate_properties";
    private static final String PARAMETER_EXCEPION_MESSAGE = "MESSAGE";
    private static final String SOURCE = "source";
    private static final String PARAMETER_SOURCE = "SOURCE";
    /**
     * Set by checkParameters once the source path is known to exist, and read by process right
     * afterwards to load the model; it is static, so every instance shares the same value.
     */
    private static File _sourceFile;

    @Override
    public ResultCode process(Command command, CLILogger cliLogger)
    {
        if (COMMAND_ID.equals(command.getID()))
        {
            String source = command.getParameters().get(SOURCE);
            try
            {
                // checkParameters logs its own failure message, so a false result just falls
                // through to the FAILED return below.
                if (checkParameters(source, cliLogger))
                {
                    ResultCode resultCode = ResultCode.OPERATION_SUCCESSFUL;

                    // The model is loaded first, and the executor runs to completion through
                    // syncPerformMonitoredExecutor; only then is the model saved, so the save
                    // comes after the generation has finished.
                    ModelHolder.getInstance().loadBdv(_sourceFile);

                    Executor genPropsExec = AbstractTmdEditorExecutorFactory.getFactory().getGeneratePropetries();

                    PresentationExecutionUtils.syncPerformMonitoredExecutor(genPropsExec);

                    ModelHolder.getInstance().saveModel();

                    return resultCode;
                }
            }
            catch (ToolBaseException ee)
            {
                // Without a logger there is nowhere to report the error, so it is propagated
                // unchecked instead of being turned into FAILED.
                if (cliLogger == null)
                {
                    throw new RuntimeException(ee);
                }
                logg(PARAMETER_EXCEPION_MESSAGE, ee.getLocalizedMessage(),
                        TMDEditorResourceKeys.GENERATE_PROPERTIES_ERROR_OCCURRED.getLocalizationKey(), cliLogger);
            }
        }
        
        // Reached for any other command ID, for a failed validation and after a logged exception.
        return ResultCode.FAILED;
    }

    private boolean checkParameters(String source, CLILogger cliLogger)
    {
        // A missing or empty source fails before any File is created, so _sourceFile keeps
        // whatever value it held before.
        if (source == null || source.isEmpty())
        {
            if (cliLogger != null)
            {
                finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(
                        TMDEditorResourceKeys.GENERATE_PROPERTIES_SOURCE_MUST_BE_SPECIFIED.getLocalizationKey()));
            }
            return false;
        }
        
        _sourceFile = new File(source);
        if (!_sourceFile.exists())
        {
            if (cliLogger != null)
            {
                logg(PARAMETER_SOURCE, source, TMDEditorResourceKeys.GENERATE_PROPERTIES_SOURCE_NOT_EXISTS.getLocalizationKey(), cliLogger);
            }
            return false;
        }
        
        return true;
    }

    /**
     * Puts the single named placeholder, such as SOURCE with the given path, into the localized
     * message for the key in report, and logs it with FAILED.
     */
    private void logg(String keyParameter, String valueParamter, String report, CLILogger cliLogger)
    {
        Map<String, String> params = new HashMap<String, String>();
        params.put(keyParameter, valueParamter);
        finishLog(cliLogger, ResultCode.FAILED, TMDEditorPlugin.getDefault().getResourceString(report, params));
    }
}

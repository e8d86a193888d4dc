package com.siemens.fsp.f20.fu20.bdvgenerator.ui.plugin;

import com.siemens.fsp.f20.fu20.bdvgenerator.executors.factory.AbstractBDVGeneratorExecutorFactory;
import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.common.ui.handlers.MessageDialogCallbackHandler;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class implements the {@link CommandLineProcessor} interface. The code that is executed by this class cannot be
 * accessed from inside the user interface if the menu item for creating BDV is not displayed (user is not
 * authorized) this command cannot be called.
 * 
 */
public class MacroGenerateBDVProcessor implements CommandLineProcessor {

    /** The command id. */
    private static final String COMMAND_ID = "macrogeneratebdv";

    /** The parameter for the macro file full path. */
    private static final String PARAMETER_FILE = "file";

    /**
     * {@link CallbackHandler} to user feedback on BDV generation via macro.
     */
    static public class MacroGenerateBDVCallbackHandler extends DefaultCallbackHandler {

        /**
         * Routes only the generate confirmation to a message dialog, so the user is asked before
         * existing BDVs are overwritten; every other callback keeps the default behaviour.
         */
        @Override
        public int generateBDVConfirmation(int numberOfExistingBDVs, String targetBDV) {
            CallbackHandler callback = new MessageDialogCallbackHandler();
            return callback.generateBDVConfirmation(numberOfExistingBDVs, targetBDV);
        }
    }

    /**
     * Returns OPERATION_SUCCESSFUL even when the id differs, the file parameter is absent or the
     * user lacks the context; only an ExecutorException escapes, wrapped in a RuntimeException.
     */
    @Override
    public ResultCode process(Command command, CLILogger cliLogger) {
        if (COMMAND_ID.equals(command.getID())) {
            // Firstly let's get the parameters of the command:
            String macroFileName = command.getParameters().get(PARAMETER_FILE);

            // Only null is rejected here; an empty file name is passed through to the generator.
            if (macroFileName != null) {
                if (isAuthorized()) {
                    try {
                        generateBDV(new File(macroFileName));
                    } catch (ExecutorException executorExeption) {
                            // Cannot really handle this, rethrow to prevent a silent fail.
                            throw new RuntimeException(executorExeption);
                    }
                }
            }
        }
        return ResultCode.OPERATION_SUCCESSFUL;
    }

    /**
     * Checks if the user has right to use the macro generate Bdv file command.
     * 
     * @return Returns true if the user can generate a Bdv file, false in other case.
     * 
     */
    private boolean isAuthorized() {
        // Authorization depends on the active context "macrobdvgeneratoraction.id", which is
        // separate from the single-file command's context.
        IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        if (contextService != null && contextService.getActiveContextIds() != null &&
            contextService.getActiveContextIds().contains("macrobdvgeneratoraction.id")) {
            return true;
        }

        return false;
    }

    /**
     * Generates a BDV file for a macro file.
     * 
     * @param macroFile
     *            the macro file used for the BDV generation.
     * 
     * @throws ExecutorException
     *             the exception potentially thrown by the executor.
     */
    public static synchronized void generateBDV(File macroFile) throws ExecutorException {

        // Generation proceeds only when no model is loaded or the loaded one closes; a refused
        // close makes the call a silent no-op.
        ModelHolder modelHolder = ModelHolder.getInstance();

        // If there is no already loaded model it's a valid (success) operation.
        boolean isExecutionAllowed = (modelHolder.getModel() == null || modelHolder.closeModel(true, false, false, false, false));

        if (isExecutionAllowed) {
            try {

                // The macro handler is active only during the executor run; finally puts the
                // message dialog handler back even on failure. Unlike the single-file variant, no
                // result is loaded afterwards.
                CallbackHandlerProvider.getInstance().setCallbackHandler(new MacroGenerateBDVCallbackHandler());

                Executor executor = AbstractBDVGeneratorExecutorFactory.getFactory().getMacroBDVGenerator(macroFile);

                UIUtils.syncPerformMonitoredExecutor(executor);
            }
            finally {
                CallbackHandlerProvider.getInstance()
                    .setCallbackHandler(new MessageDialogCallbackHandler());
            }
        }
    }
}

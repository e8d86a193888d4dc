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
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class implements the {@link CommandLineProcessor} interface. The code that is executed by this class cannot be
 * accessed from inside the user interface if the menu item for creating BDV is not displayed (user is not
 * authorized) this command cannot be called.
 * 
 */
public class GenerateBDVProcessor implements CommandLineProcessor {

    /** The command id. */
    private static final String COMMAND_ID = "generatebdv";

    /** The parameter for the source file full path. */
    private static final String PARAMETER_SRC_FILE = "srcFile";

    /** The parameter for the target file full path. */
    private static final String PARAMETER_TARGET_FILE = "targetFile";

    /** The parameter for the GMD file full path. */
    private static final String PARAMETER_GMD_FILE = "gmdFile";

    /**
     * Every outcome returns OPERATION_SUCCESSFUL: a wrong command id, missing parameters, a
     * declined overwrite and a missing authorization context all end silently with success. Only
     * an ExecutorException escapes, wrapped in a RuntimeException.
     */
    @Override
    public ResultCode process(Command command, CLILogger cliLogger) {

        if (COMMAND_ID.equals(command.getID())) {
            // Firstly let's get the parameters of the command:
            String srcName = command.getParameters().get(PARAMETER_SRC_FILE);
            String targetName = command.getParameters().get(PARAMETER_TARGET_FILE);
            String gmdName = command.getParameters().get(PARAMETER_GMD_FILE);

            // Validate that all mandatory parameters are set
            // and make sure the operation can be executed with user interaction in case of a file override situation.
            if (checkParameters(srcName, targetName, gmdName) && isAuthorized()) {
                // Let's get the java representations of the input files and perform the operation:
                File srcFile = new File(srcName);
                File targetFile = new File(targetName);
                File gmdFile = new File(gmdName);

                try {
                    generateBDV(targetFile, srcFile, gmdFile);
                } catch (ExecutorException executorExeption) {
                    // Cannot really handle this, rethrow to prevent a silent fail.
                    throw new RuntimeException(executorExeption);
                }
            }
        }

        return ResultCode.OPERATION_SUCCESSFUL;
    }

    /**
     * Validates, that all parameters are set and that the user confirms overriding an existing target file.
     * 
     * @param srcName
     *            the name of the base BDV.
     * @param targetName
     *            the name of the target file.
     * @param gmdName
     *            the name of the gmd file
     * @return boolean to indicate, whether the parameters are valid.
     */
    private boolean checkParameters(String srcName, String targetName, String gmdName) {
        // An empty string counts as missing, like null, so new File is never built from an empty
        // path.
        boolean isOk =
            (srcName != null && srcName.length() > 0) && (targetName != null && targetName.length() > 0) &&
                (gmdName != null && gmdName.length() > 0);

        // Now we have to make sure, that the user confirms the override (if necessary):
        if (isOk) {
            // Firstly we need to build up the confirmation message: Let's create a parameter map to get the
            // "fileExistsConfirmationMessage" like 
            // labels CONFIGURATION_RESOURCE will be replaced with targetName
            Map<String, String> replaceMap = new HashMap<String, String>();
            // The placeholder name CONFIGURATION_RESOURCE must match the one in the resource text,
            // or the target path is not substituted into the message.
            replaceMap.put("CONFIGURATION_RESOURCE", targetName);

            String messageText = BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_FILEEXISTSDIALOG_MESSAGE, replaceMap);
            String dialogLabel = BDVGeneratorUIPlugin.getDefault().getResourceString(
                BDVGeneratorUIResourceKeys.KEY_DIALOGS_GENERATEBDVDIALOG_FILEEXISTSDIALOG_TITLE);

            // If necessary the validation method will present a dialog box and confirmation is needed after
            // that:
            isOk = UserInteractionDialog.canContinueWithExistingFile(targetName, dialogLabel, messageText);
        }

        return isOk;
    }

    /**
     * Checks if the user has right to generate a Bdv file.
     * 
     * @return Returns true if the user can generate a Bdv file, false in other case.
     * 
     */
    private boolean isAuthorized() {
        // The command counts as authorized only while the workbench has the context
        // "bdvgeneratoraction.id" active; a missing service or context list yields false, not an
        // exception.
        IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
        if (contextService != null && contextService.getActiveContextIds() != null &&
            contextService.getActiveContextIds().contains("bdvgeneratoraction.id")) {
            return true;
        }

        return false;
    }

    /**
     * Generates a BDV file for a source bdv file, a gmd file and a target file
     * 
     * @param targetFile
     *            the target file of the bdv
     * @param sourceFile
     *            the source file of the bdv
     * @param gmdFile
     *            the gmd file of the bdv
     * 
     * @throws ExecutorException
     *             the exception potentially thrown by the executor.
     */
    public static synchronized void generateBDV(File targetFile, File sourceFile, File gmdFile)
        throws ExecutorException {

        // The loaded model must be closed before generation; if closeModel returns false, nothing
        // is generated and the target is not loaded.
        ModelHolder modelHolder = ModelHolder.getInstance();

        // If there is no already loaded model it's a valid (success) operation.
        boolean isExecutionAllowed = (modelHolder.getModel() == null || modelHolder.closeModel(true, false, false, false, false));

        if (isExecutionAllowed) {
            try {

                // The default handler is installed only for the executor run; finally restores the
                // message dialog handler even when the executor throws.
                CallbackHandlerProvider.getInstance().setCallbackHandler(new DefaultCallbackHandler());

                Executor executor =
                        AbstractBDVGeneratorExecutorFactory.getFactory().getBDVGenerator(sourceFile, targetFile, gmdFile);

                UIUtils.syncPerformMonitoredExecutor(executor);
            }
            finally {
                CallbackHandlerProvider.getInstance()
                    .setCallbackHandler(new MessageDialogCallbackHandler());
            }
            // Runs only when the executor returned normally, since an ExecutorException leaves the
            // method before this line. It reloads the freshly written target as the current model.
            modelHolder.loadBdv(targetFile);
        }
    }
}

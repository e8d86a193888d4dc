package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;
import java.util.Locale;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class opens the file given by command line in futuria. If there is no file the option is ignored.
 */
public class OpenConfigurationProcessor implements CommandLineProcessor {

	/** Constant for the openconfig command. */
	private static final String COMMAND_ID = "openconfig";

	/** Constant for the parameter file. */
	private static final String PARAMETER_FILE = "file";


	/**
	 * @see CommandLineProcessor#process(Command, CLILogger)
	 */
	public ResultCode process(Command command, CLILogger cliLogger) {

		// Other commands are ignored but still report success.
		if (COMMAND_ID.equals(command.getID())) {

			String fileName = command.getParameters().get(PARAMETER_FILE);

			// A missing file parameter or a refused file is skipped silently.
			if (fileName != null && isAuthorized(fileName)) {
				try {
					ModelHolder.getInstance().loadSite(new File(fileName));
				} catch (ExecutorException e) {
					// Load failures surface as an unchecked exception.
					throw new RuntimeException(e);
				}
			}
		}

		return ResultCode.OPERATION_SUCCESSFUL;
	}

	/**
	 * Returns whether the command to open a configuration is authorized.
	 * 
	 * @param fileName
	 *            to check, if we have a configuration file
	 * @return <code>true</code> if the entry is active, <code>false</code> otherwise
	 */
	private boolean isAuthorized(String fileName) {

		boolean authorized = false;
		
		String fileNameLowerCase = fileName.toLowerCase(Locale.getDefault());
		
		// Only .fsc files are accepted, with case ignored, e.g. "Site.FSC".
		if (fileNameLowerCase.endsWith(".fsc".toLowerCase())) {
			IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
			// opening a configuration is allowed only while its context is active
			authorized = contextService.getActiveContextIds().contains("openconfigaction.id");
		}

		return authorized;
	}

}

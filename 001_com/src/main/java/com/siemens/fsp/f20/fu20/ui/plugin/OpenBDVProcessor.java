package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.common.commandline.CLILogger;
import com.siemens.fsp.f20.fu20.common.commandline.Command;
import com.siemens.fsp.f20.fu20.common.commandline.CommandLineProcessor;
import com.siemens.fsp.f20.fu20.common.commandline.ResultCode;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;
import java.util.Collection;
import java.util.Locale;

import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;

/**
 * This class opens the file given by command line in futuria. If there is no file the option is ignored.
 */
public class OpenBDVProcessor implements CommandLineProcessor {

	/** Constant for the openbdv command. */
	private static final String COMMAND_ID = "openbdv";

	/** Constant for the parameter file. */
	private static final String PARAMETER_FILE = "file";


	/**
	 * @see CommandLineProcessor#process(Command, CLILogger)
	 */
	public ResultCode process(Command command, CLILogger cliLogger) {

		// Other commands are ignored, yet still report success, just like a missing file or a
		// refused file.
		if (COMMAND_ID.equals(command.getID())) {

			// The file parameter may be absent; then nothing is opened.
			String fileName = command.getParameters().get(PARAMETER_FILE);

			if (fileName != null && isAuthorized(fileName)) {
				try {
					ModelHolder.getInstance().loadBdv(new File(fileName));
				} catch (ExecutorException e) {
					// Load failures are rethrown unchecked instead of returning an error result
					// code.
					throw new RuntimeException(e);
				}
			}
		}

		return ResultCode.OPERATION_SUCCESSFUL;
	}

	/**
	 * Returns whether the menu entry for opening a BDV is active.
	 * 
	 * @param fileName
	 *            to check, if we have a BDV or eBDV
	 * @return <code>true</code> if the entry is active, <code>false</code> otherwise
	 */
	private boolean isAuthorized(String fileName) {

		boolean authorized = false;
		
		// Extension checks ignore case, so "A.EBDV" and "a.bdv" both match.
		String fileNameLowerCase = fileName.toLowerCase(Locale.getDefault());
		
		IContextService contextService = PlatformUI.getWorkbench().getService(IContextService.class);
		@SuppressWarnings("unchecked")
		Collection<String> collec = contextService.getActiveContextIds();
		// Either context is enough for both .ebdv and .bdv files; the contexts are not matched to
		// a single extension.
		boolean canUseEBDV = collec.contains("bdvopenunrestrictedaction.id");
		boolean canUseBDV = collec.contains("bdvopenaction.id"); 
		
		// Files with other extensions are never opened, whatever contexts are active.
		if (fileNameLowerCase.endsWith(".eBDV".toLowerCase()) || fileNameLowerCase.endsWith(".BDV".toLowerCase()) ) {
			authorized = canUseEBDV || canUseBDV;
		}

		return authorized;
	}

}

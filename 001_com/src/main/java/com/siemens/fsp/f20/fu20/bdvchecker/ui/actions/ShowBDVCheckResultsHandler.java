/*
 * Lets the user pick an existing BDV check log file and shows its results. The handler opens an
 * SWT file dialog that is limited to the log file extensions and starts in the log folder under
 * the BDV_PATH preference. When a file is chosen, BusyLoadLogFile runs under a busy cursor. It
 * collects the ID of every BDVCheckers constant and passes the path and that full set to
 * BDVCheckerSelectorService.showResultInDialog, so every checker is included.
 */
package com.siemens.fsp.f20.fu20.bdvchecker.ui.actions;

import com.siemens.fsp.f20.fu20.bdvchecker.checkers.BDVCheckers;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.interfaces.BDVCheckerUIConstants;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIPlugin;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.plugin.BDVCheckerUIResourceKeys;
import com.siemens.fsp.f20.fu20.bdvchecker.ui.services.BDVCheckerSelectorService;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.turia.common.exceptions.BaseException;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * This class is a handler which opens BDV Check results in new dialog.
 *
 */
public class ShowBDVCheckResultsHandler extends BaseAbstractHandler {

	@Override
	protected void doExecute(ExecutionEvent executionEvent) throws BaseException {

		FileDialog fDialog = new FileDialog(CoreUIUtils.getWorkbenchWindowShell(), SWT.OPEN);
		fDialog.setFilterExtensions(BDVCheckerUIConstants.LOG_FILEEDITOR_EXTENSIONS
				.toArray(new String[BDVCheckerUIConstants.LOG_FILEEDITOR_EXTENSIONS.size()]));
		StringBuilder bdvPath = new StringBuilder();
		bdvPath.append(EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null)); //$NON-NLS-1$
		// A configured path such as /data/bdv becomes /data/bdv/log/ on a system that uses '/' as
		// separator, and /data/bdv/ gets no second separator before log.
		if (bdvPath.length() > 0) {
			if (bdvPath.charAt(bdvPath.length() - 1) != File.separatorChar) {
				bdvPath.append(File.separator);
			}
			bdvPath.append("log").append(File.separator); //$NON-NLS-1$
		}
		fDialog.setFilterPath(bdvPath.toString());
		fDialog.setText(
				BDVCheckerUIPlugin.getDefault().getResourceString(BDVCheckerUIResourceKeys.DIALOGS_OPENBDVCHECKLOGFILE_TITLE));

		final String fName = fDialog.open();
		// SWT returns null when the dialog is cancelled, and then nothing is loaded.
		if (fName != null) {
			BusyIndicator.showWhile(PlatformUI.getWorkbench().getDisplay(), new BusyLoadLogFile(fName));
		}
	}

	private static final class BusyLoadLogFile implements Runnable {
		private final String _logFilePath;

		private BusyLoadLogFile(String name) {
			_logFilePath = name;
		}

		@Override
		public void run() {
			final BDVCheckerSelectorService service = new BDVCheckerSelectorService();
			final Set<String> allChecks = new HashSet<String>();
			for (final BDVCheckers checker : BDVCheckers.values()) {
				allChecks.add(checker.getID());
			}
			service.showResultInDialog(_logFilePath, allChecks);
		}
	}
}

package com.siemens.fsp.f20.fu20.externals.ui.resources.handlers;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.externals.resources.core.providers.ConfirmOverwriteHandler;
import com.siemens.fsp.f20.fu20.externals.resources.executors.factory.AbstractImportResourceExecutorFactory;
import com.siemens.fsp.f20.fu20.externals.ui.plugin.ExternalsUIPlugin;
import com.siemens.fsp.f20.fu20.externals.ui.plugin.ExternalsUIResourceKeys;
import com.siemens.fsp.f20.fu20.externals.ui.resources.dialogs.ImportResourceFileDialog;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionEvent;

/**
 * Impl. of an import - handler for resource packages chosen via a file
 * selection dialog.
 */
public abstract class ImportResourceHandler extends BaseAbstractHandler {
	/**
	 * The resource types to be imported
	 */
	private final Collection<String> _includedResourceTypes;

	/**
	 * The FileDialog to be opened
	 */
	private ImportResourceFileDialog _importResourceFileDialog = null;

	protected ImportResourceHandler(
			final Collection<String> includedResourceTypes) {
		this._includedResourceTypes = includedResourceTypes;
	}

	/**
	 * Executes the import of a resource package, using a
	 * FileSelectionDialog.
	 * 
	 * @param executionEvent
	 *            - the execution event
	 */

	@Override
	protected final void doExecute(final ExecutionEvent executionEvent) {
		// Setup file dialog
		if (this._importResourceFileDialog == null) {
			// The dialog is created once and then reused, so the last chosen folder carries over
			// between imports; the title and filters are fixed at that first call.
			this._importResourceFileDialog = new ImportResourceFileDialog(
					this._includedResourceTypes, getDialogTitle());
		}
		// Get the filename of the update package
		final String updatepackageFilename = this._importResourceFileDialog
				.open();

		// A cancelled dialog ends the command without importing anything.
		if (updatepackageFilename == null) {
			return;
		}

		try {
			final File updatepackage = new File(updatepackageFilename);

			// for the handling a Executor is created
			final Executor ex = AbstractImportResourceExecutorFactory.getFactory()
					.getImportResource(updatepackage,
							this._includedResourceTypes,
							new ConfirmOverwriteHandler() {
								// Asks the user before an existing package folder is overwritten;
								// returning false declines the overwrite.
								@Override
								public boolean isConfirmed(final File packageDir) {
									final Map<String, String> properties = new HashMap<>();
									// Supplies the absolute folder path for the PACKAGE_NAME
									// placeholder in the message.
									properties.put("PACKAGE_NAME", packageDir.getAbsolutePath());
									return UserInteractionDialog.questionYesCancel(ExternalsUIPlugin.getDefault().getResourceString(
											ExternalsUIResourceKeys.CONFIRMOVERWRITE_TITLE),
											ExternalsUIPlugin.getDefault().getResourceString(ExternalsUIResourceKeys.CONFIRMOVERWRITE_MSG, properties));
								}
							});
			// Runs the import asynchronously under a progress monitor with no follow-up work.
			CoreUIUtils.asyncPerformMonitoredExecutor(ex,	CoreUIUtils.EMPTY_POST_WORK_RUNNABLE, false);
		} catch (final ToolBaseException e) {
			// Failures creating the executor are handed to the central exception handler rather
			// than propagated.
			ExceptionHandlerService.getInstance().handleException(e);
		}
	}

	/**
	 * Gets the caption for the Dialog
	 * 
	 * @return the caption for the Dialog
	 */
	protected abstract String getDialogTitle();

}

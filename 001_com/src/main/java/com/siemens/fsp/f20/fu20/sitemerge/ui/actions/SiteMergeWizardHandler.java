/*
 * Opens the site merge wizard while the main window shell is disabled and a UI transaction is
 * open. If the loaded site has unsaved changes, a message-dialog callback handler asks about
 * saving, and a save executor may run synchronously before the wizard opens. When the dialog
 * closes, the result site is loaded on OK; on cancel the result file is deleted and the primary
 * site is reloaded. Inner finally blocks restore the callback handler that was active at entry and
 * finish the transaction, and an outer finally re-enables the shell.
 */
package com.siemens.fsp.f20.fu20.sitemerge.ui.actions;

import com.siemens.fsp.f20.fu20.common.ui.handlers.MessageDialogCallbackHandler;
import com.siemens.fsp.f20.fu20.common.ui.plugin.CommonUIPlugin;
import com.siemens.fsp.f20.fu20.common.ui.utils.UITransactionMonitor;
import com.siemens.fsp.f20.fu20.common.ui.utils.UIUtils;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.executors.factory.AbstractCommandsExecutorFactory;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.item.site.Site;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.TransactionMonitor;
import com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SiteMergeWizard;
import com.siemens.fsp.f20.fu20.sitemerge.ui.dialogs.SiteMergeWizardDialog;
import com.siemens.fsp.f20.fu20.sitemerge.ui.plugin.SiteMergeUIPlugin;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.core.ui.actions.BaseAbstractHandler;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.PlatformUI;

/**
 * Handler class to start the SIteMerge wizard
 */
public class SiteMergeWizardHandler extends BaseAbstractHandler {

	/**
	 * Path of the site to load after the wizard closes; it is reset to null on every run before it
	 * is decided, so a value from an earlier run is never reused.
	 */
	private String _sitePathToLoad = null;
	private static final Log  LOGGER = LogFactory.getLog(SiteMergeUIPlugin.getDefault(), SiteMergeWizardHandler.class);

	@Override
	protected void doExecute(ExecutionEvent executionEvent) {
		// Disabling the shell stops work on the model while the save prompt and the wizard are
		// open.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell().setEnabled(false);
		try {
			TransactionMonitor transactionMonitor = new UITransactionMonitor();
			transactionMonitor.startTransaction();
			// Kept so the finally block can restore this handler after the command has swapped in
			// its own.
			CallbackHandler callBackHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();
			try {
				Site baseConfiguration = ModelHolder.getInstance().getSite();
				if (baseConfiguration.isSaveNeeded()) {
					/* Use callback handler for save confirmation, to be sure to override default one */
					CallbackHandlerProvider.getInstance().setCallbackHandler(new MessageDialogCallbackHandler());
					CallbackHandler callback = CallbackHandlerProvider.getInstance().getCallbackHandler();
					// The reply picks the path: 64 runs a save before the wizard opens, 256 ends
					// the command without opening it, and any other value opens the wizard without
					// saving.
					int result = callback.saveConfirmation(128);
					if (result == 64) {
						Executor saveExecutor = AbstractCommandsExecutorFactory.getFactory().getSaveConfiguration(baseConfiguration);
						UIUtils.syncPerformMonitoredExecutor(saveExecutor);
					} else if (result == 256) {
						// Returning here still runs both finally blocks, so the handler is
						// restored, the transaction is finished and the shell is re-enabled.
						return;
					}
				}
				
				/* Set back default callback handler */
				CallbackHandlerProvider.getInstance().setCallbackHandler(new DefaultCallbackHandler());
				
				SiteMergeWizard wizard = new SiteMergeWizard();
				SiteMergeWizardDialog dialog = new SiteMergeWizardDialog(CoreUIUtils.getWorkbenchWindowShell(), wizard);
				wizard.setWizardDialog(dialog);
				int result = dialog.open();
				_sitePathToLoad = null;
				// On OK a site is loaded only if the wizard produced a path and that file exists
				// on disk.
				if (result == Window.OK && wizard.getResultSiteFullPath() != null) {
					File resultSiteFile = new File(wizard.getResultSiteFullPath());
					if (resultSiteFile.exists()) {
						_sitePathToLoad = wizard.getResultSiteFullPath();
					}
				}	else if (result == Window.CANCEL && wizard.getResultSiteFullPath() != null) {
					try {
						// A false return, meaning no file was at that path, is logged. An I/O
						// failure goes to the exception handler instead. In both cases the primary
						// site is still reloaded.
						if (!Files.deleteIfExists(Paths.get(wizard.getResultSiteFullPath()))) {
							LOGGER.error(".doExecute: Problem to delete result site after the cancel!");
						}
					} catch (IOException ioe) {
						ExceptionHandlerService.getInstance().handleException(ioe);
					}

					_sitePathToLoad = wizard.getPrimarySiteFullPath();
				}

				if (_sitePathToLoad != null) {
					ModelHolder.getInstance().loadSite(new File(_sitePathToLoad));
				}
			} catch (ExecutorException exception) {
				// Executor failures in this block are reported through the shared handler and not
				// rethrown.
				ExceptionHandlerService.getInstance().handleException(exception);
			} finally {
				CallbackHandlerProvider.getInstance().setCallbackHandler(callBackHandler);
				transactionMonitor.finishTransaction();
			}

		} finally {
			CommonUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell().setEnabled(true);
		}

	}

}

/*
 * Reloads the site model after the legacy executor ends with an exception or is cancelled; a null
 * status or a normal end leaves the model as it is. During the reload a DefaultCallbackHandler
 * replaces the current one, and the previous handler is restored in the finally block even when
 * loading fails.
 */
package com.siemens.fsp.f20.fu20.legacyimport.ui.actions;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.f20.fu20.executor.status.callback.CallbackHandlerProvider;
import com.siemens.fsp.f20.fu20.executor.status.callback.DefaultCallbackHandler;
import com.siemens.fsp.f20.fu20.executor.status.callback.interfaces.CallbackHandler;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;

import java.io.File;

import org.eclipse.core.runtime.IStatus;

/**
 * This class implements the PostWorkRunnable to reload the model when the
 * legacy import or removal failed or was cancelled.
 * 
 */
public class ReloadPostWorkRunnable extends PostWorkRunnable {

	@Override
	public void run(IStatus status) {
		if (status != null && (status.getException() != null || IStatus.CANCEL == status.getSeverity())) {
			CallbackHandler oldHandler = CallbackHandlerProvider.getInstance().getCallbackHandler();
			CallbackHandlerProvider.getInstance().setCallbackHandler(new DefaultCallbackHandler());
			ModelHolder modelHolder = ModelHolder.getInstance();
			// The storage location is read before closeModel so the site can be loaded again from
			// it.
			File siteFile = modelHolder.getSite().getInfo().getStorageLocation();
			modelHolder.closeModel(true, false, false, false, false);
			try {
				modelHolder.loadSite(siteFile);
			} catch (ExecutorException e) {
				// A load failure is shown to the user instead of being thrown out of run.
				UserInteractionDialog.openError(e);
			} finally {
				CallbackHandlerProvider.getInstance().setCallbackHandler(oldHandler);
			}
		}
	}
}

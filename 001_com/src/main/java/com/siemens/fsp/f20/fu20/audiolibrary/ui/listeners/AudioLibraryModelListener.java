/*
 * Responds to every model change by checking, in the background, whether an audio library matching
 * the current item is present, and warns the user if none is. The check runs only when the
 * holder's current item is in site edit mode. The executor is built first, then started
 * asynchronously. A callback later reads that same executor's Boolean result. Detail-level
 * notifications are ignored.
 */
package com.siemens.fsp.f20.fu20.audiolibrary.ui.listeners;

import com.siemens.fsp.f20.fu20.audiolibrary.executors.factory.AbstractAudioLibraryExecutorFactory;
import com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin.AudioLibraryUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.executor.Executor;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.core.presentation.utils.PostWorkRunnable;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.executor.utils.ExecutorUtils;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.item.ItemMode;
import com.siemens.fsp.f20.fu20.models.configdata.ConfigurationChangedNotification;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelEvent;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelListener;
import com.siemens.fsp.turia.common.exceptions.ExceptionHandlerService;
import com.siemens.fsp.turia.common.notifications.NotificationHandler;
import com.siemens.fsp.turia.common.notifications.NotificationHandlerService;

import org.eclipse.core.runtime.IStatus;

/**
 * Monitors model changes to trigger internal events, like check if there are libraries available
 * e.g. checking for a matching library while a site is in edit mode.
 *
 */
public class AudioLibraryModelListener implements ModelListener {

	@Override
    public void modelChanged(final ModelEvent evt) {
    	// The item comes from the shared ModelHolder rather than from the event, so the kind of
    	// change does not matter; with no current item nothing happens.
    	final BaseItem item = ModelHolder.getInstance().getBaseItem();

    	if (item != null) {
	    	// In any mode other than SITE_EDIT_MODE the listener does nothing.
	    	if (ItemMode.SITE_EDIT_MODE.equals(item.getMode())) {
                final Executor executor = AbstractAudioLibraryExecutorFactory.getFactory().getAudioLibraryPresenceCheck(item);
		        try {
		        	// The callback receives the run's status and reads the result from the same
		        	// executor instance, which is why it is held in a final local.
		        	CoreUIUtils.asyncPerformMonitoredExecutor(executor,
		        			new PostWorkRunnable () {
		        				@Override
						        public void run(IStatus status) {
									// A null or non-OK status ends the callback silently, without
									// a warning.
									if (status != null && status.isOK()) {
										final Boolean result = ExecutorUtils.getBooleanFromResult(executor);
										// Only an explicit FALSE raises the warning, and the user
										// must click to close it.
										if (result.equals(Boolean.FALSE)) {
											NotificationHandlerService.getInstance().notifyWarn(AudioLibraryUIResourceKeys.NOTIFICATION_NO_MATCHING_LIBRARY_FOUND_TITLE.getResourceString(),
													                                            AudioLibraryUIResourceKeys.NOTIFICATION_NO_MATCHING_LIBRARY_FOUND_TEXT.getResourceString(),
													                                            NotificationHandler.CLOSE_TYPE.BY_USER_CLICK);
										}
									}
						        }
		        			}, true);
		        }catch (final ExecutorException e) {
		        	// This path is reached only when starting the executor throws.
		        	ExceptionHandlerService.getInstance().handleException(e);
		        }
	    	}
    	}
    }

	/**
	 * Detail notifications are deliberately not acted on.
	 */
	@Override
	public void modelDetailChanged(ConfigurationChangedNotification[] msgs) {
	}

}

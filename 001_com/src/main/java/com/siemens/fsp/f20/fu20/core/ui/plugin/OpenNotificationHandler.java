/*
 * Forwards info, error and warning notifications to the Notification singleton. Each one is
 * wrapped in a Runnable that CoreUIUtils.ensureExecOnUIThread runs on the UI thread. Before
 * showing anything, each Runnable checks that the workbench is running and not closing, so a
 * notification during shutdown is silently dropped. Title, message and close type pass through
 * unchanged.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.turia.common.notifications.NotificationHandler;
import com.siemens.fsp.turia.core.ui.actions.Notification;

import org.eclipse.ui.PlatformUI;

/**
 * This class is responsible to handle notification. The message 
 * are displayed to the user in form of solid message pops up.
 *
 */
public class OpenNotificationHandler
implements NotificationHandler {

	/**
	 * Constructor, nothing to do for this notification service.
	 */
    public OpenNotificationHandler() {
        // NOP
    }

    @Override
    public void notifyInfo(final String title, final String message,
    		final CLOSE_TYPE messageCloseType) {
    	CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			@Override
			public void run() {
				// The check sits inside the Runnable, so it reflects the workbench state when the
				// popup would actually be shown, not when the call was made.
				if (PlatformUI.isWorkbenchRunning() && (!PlatformUI.getWorkbench().isClosing())) {
					Notification.getInstance()
					.notifyInfo(title, message, messageCloseType);
				}
			}
    	});
    }
    
    @Override
    public void notifyError(final String title, final String message,
    		final CLOSE_TYPE messageCloseType) {
    	CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (PlatformUI.isWorkbenchRunning() && (!PlatformUI.getWorkbench().isClosing())) {
					Notification.getInstance()
					.notifyError(title, message, messageCloseType);
				}
			}
    	});
    }

    @Override
    public void notifyWarn(final String title, final String message,
    		final CLOSE_TYPE messageCloseType) {
    	CoreUIUtils.ensureExecOnUIThread(new Runnable() {
			@Override
			public void run() {
				if (PlatformUI.isWorkbenchRunning() && (!PlatformUI.getWorkbench().isClosing())) {
					Notification.getInstance()
					.notifyWarn(title, message, messageCloseType);
				}
			}
    	});
    }
}

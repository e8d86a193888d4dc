package com.siemens.fsp.f20.fu20.core.ui.plugin;

/**
 * Interface for the application advisor. If the tool is started without any visible
 * perspectives (no UI interaction needed) there are several steps (in add to the normal workflows)
 * which has to be executed before the application or the plugin can be terminated. The
 * application advisor is used to execute these steps.
 * 
 */
public interface AdvisorExecutable {

	/**
	 * This method is called by the application advisor to execute special tasks
	 * (steps) if the plugin would be called without any visual interaction.
	 * There is nothing to do for the calling application advisor if this method
	 * returns true.<br>
	 * If an error occurs return false before execution ends.<br>
	 * <b>Note:</b> After returning true ore false the calling application
	 * advisor will shutdown.
	 * 
	 * @return <code>true</code> if there were no flaws or <code>false</code> on
	 *         errors.
	 */
	boolean execute();
}

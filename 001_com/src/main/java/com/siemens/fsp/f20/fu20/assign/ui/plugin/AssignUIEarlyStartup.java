/*
 * Eclipse early-startup hook whose earlyStartup callback does no work.
 */
package com.siemens.fsp.f20.fu20.assign.ui.plugin;

import org.eclipse.ui.IStartup;

public class AssignUIEarlyStartup implements IStartup {

	public void earlyStartup() {
	}
}

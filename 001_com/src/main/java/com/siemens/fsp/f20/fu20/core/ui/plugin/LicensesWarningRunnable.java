/*
 * Opens a warning dialog whose text is the toString of the license problem given at construction.
 */
package com.siemens.fsp.f20.fu20.core.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.UserInteractionDialog;
import com.siemens.fsp.turia.security.licensemanagement.LicensesProblem;

/**
 * 
 * Class to display a message about the first license problem.
 * 
 *
 */
public class LicensesWarningRunnable
	implements Runnable {

	private LicensesProblem _firstProblem = null;

	public LicensesWarningRunnable(final LicensesProblem firstProblem) {
		_firstProblem = firstProblem;
	}

	@Override
	public void run() {
        // A null problem throws NullPointerException here.
        UserInteractionDialog.openWarning(_firstProblem.toString());
	}	
}

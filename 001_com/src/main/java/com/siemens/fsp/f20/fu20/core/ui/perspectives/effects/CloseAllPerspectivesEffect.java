package com.siemens.fsp.f20.fu20.core.ui.perspectives.effects;

import org.eclipse.ui.PlatformUI;

//
// Runnable to use a external effect to close all perspectives in the tool
//
public class CloseAllPerspectivesEffect implements Runnable {

	@Override
	public void run() {
		// Closes all perspectives, asking to save dirty editors, while the page itself stays open.
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().closeAllPerspectives(true, false);
	}

}

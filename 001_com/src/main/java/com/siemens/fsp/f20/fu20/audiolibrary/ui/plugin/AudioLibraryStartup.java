package com.siemens.fsp.f20.fu20.audiolibrary.ui.plugin;

import org.eclipse.ui.IStartup;

/**
 * Startup method for the audio library plugin
 * 
 */
public class AudioLibraryStartup implements IStartup {

	/**
	 * Invoked by the workbench on early startup; nothing to do here.
	 */
	public void earlyStartup() {
	}
	

}

/*
 * Supplies the image and tooltip for a runnable dialog contribution, looking each up in the plugin
 * singleton's resources by key on every call.
 */
package com.siemens.fsp.f20.fu20.security.licensemanagment.ui.plugin;

import com.siemens.fsp.f20.fu20.core.ui.dialogs.RunnableContribution;

import org.eclipse.swt.graphics.Image;

public class LicenseInfoContribution implements RunnableContribution {
	
	/**
	 * Index 0 is the image key and index 1 the tooltip key.
	 */
	private static final String[] resourceKeys = new String[] { "".intern(),
			"".intern() };

	@Override
	public Image getImage() {
		return LicenseManagmentUIPlugin.getDefault().getResourceImage( resourceKeys[0] ); 
	}

	@Override
	public String getText() {
		return "";
	}

	@Override
	public String getToolTipText() {
		return LicenseManagmentUIPlugin.getDefault().getResourceString( resourceKeys[1] ); 
	}

	@Override
	public Runnable getRunnable() {
		return new Runnable() {
			public void run()
			{
				
			}
		};
	}

}

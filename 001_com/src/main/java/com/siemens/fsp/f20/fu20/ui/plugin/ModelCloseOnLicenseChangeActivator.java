/*
 * Closes the current model before a license change, using a listener supplied through the
 * inherited activator hook. The boolean returned by ModelHolder.closeModel is written back into
 * the pre-manipulation event as its result, and other event types are ignored.
 */
package com.siemens.fsp.f20.fu20.ui.plugin;

import com.siemens.fsp.f20.fu20.security.licensemanagment.plugin.LicenseManipulationListenerActivator;
import com.siemens.fsp.f20.fu20.services.presentation.model.ModelHolder;
import com.siemens.fsp.turia.security.licensemanagement.LicenseManagerListener;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManagerEvent;
import com.siemens.fsp.turia.security.licensemanagement.events.LicenseManipulationPreEvent;

/**
 * Model need to be closed if the license is changed.
 */
public class ModelCloseOnLicenseChangeActivator extends
		LicenseManipulationListenerActivator {

	@Override
	protected LicenseManagerListener getLicensePreManipulationListener() {
		return new LicenseManagerListener() {
			@Override
			public void handle(LicenseManagerEvent event) {
				if (event instanceof LicenseManipulationPreEvent) {
					boolean result = ModelHolder.getInstance().closeModel(true,
							true, false, false, true);
					((LicenseManipulationPreEvent) event).setResult(result);
				}
			}

		};
	}

}

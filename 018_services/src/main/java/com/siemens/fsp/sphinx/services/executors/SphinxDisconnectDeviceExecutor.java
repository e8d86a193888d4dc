package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.turia.device.base.DeviceManager;
import com.siemens.fsp.turia.devicemodel.base.DSV;

/**
 * Disconnects by disposing all devices and unloading the DSV.
 */
public class SphinxDisconnectDeviceExecutor extends BaseServiceExecutor {

	/** the default identification of this service */
	private static final String		DEFAULT_IDENTIFICATION	= "disconnectDevice";

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void perform() throws ExecutorException {
		// Devices are disposed before the DSV is unloaded; unloading is skipped when nothing is
		// loaded.
		DeviceManager.getInstance().disposeDevices();
		
		if (DSV.isLoaded()) {
			DSV.unload();
		}
	}
}

package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;

import java.util.Collection;
import java.util.Iterator;

/**
 * This executor gets the energy of all devices from the devices and stores it in the DeviceModel.
 */
public class GetBatteryFillLevelExecutor extends GetBatteryFillLevelFromDeviceExecutor {
	
	private static final String GUARD_ID = "batteryFillLevel"; //$NON-NLS-1$

	/**
	 * The constructor.
	 * 
	 * @param swingDevice
	 * 		the device to work on. If this device is a gateway all devices of its network will be affected
	 */
	public GetBatteryFillLevelExecutor(final SwingDevice swingDevice) {
		super(swingDevice);
		// Both flags are cleared so this subclass neither connects nor disconnects around the
		// work; it reads values already held in the model.
		this._disconnect = false;
		this._connect = false;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.sphinx.services.executors.GetBatteryFillLevelFromDeviceExecutor#getDevices()
	 */
	@Override
	protected Collection<SwingDevice> getDevices(){
		// The true argument is passed through to SwingDeviceUtils.getDevices; for a gateway the
		// collection covers its network.
		Collection<SwingDevice> allDevices = SwingDeviceUtils.getDevices(this._swingDevice, true);
		
		// remove all devices that do not have all relevant data
		Iterator<SwingDevice> allDevicesIterator = allDevices.iterator();
		// Devices lacking any of the four input values are dropped here, so doPerform never reads
		// an unset value. The iterator's remove is used to avoid a concurrent modification error.
		while(allDevicesIterator.hasNext()){
			if(!BaseDeviceUtils.areValuesSet(allDevicesIterator.next(),
					"p2.status1", "mac.rx_on_time", "mac.rx_samples", "mac.tx_on_time")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				allDevicesIterator.remove();
			}
		}
		
		return allDevices;
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.sphinx.services.executors.GetBatteryFillLevelFromDeviceExecutor#retrievePropertyValue(com.siemens.fsp.sphinx.device.base.SwingDevice, com.siemens.fsp.turia.devicemodel.base.devicedata.Property)
	 */
	@Override
	protected Object retrievePropertyValue(SwingDevice device, Property property)
			throws ToolBaseException {
		// Reads the cached model value instead of querying the device.
		return device.getValue(property);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return GUARD_ID;
	}

}

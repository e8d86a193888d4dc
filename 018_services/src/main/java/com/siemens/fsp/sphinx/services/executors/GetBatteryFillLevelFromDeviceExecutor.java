/*
 * Computes a battery fill-level ratio for each device returned by getDevices and writes it to that
 * device's batteryFillLevelRatio property. For each device that has all the needed features, it
 * reads p2.status1. If bit 0x20 is set, the ratio is 0. Otherwise it reads three MAC counters
 * through retrievePropertyValue, and BatteryCalculator turns them into a ratio that is clamped to
 * the range [0, 1]. A failure on one device does not stop the others; the last failure is rethrown
 * after the loop.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.helper.BatteryCalculator;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;

/**
 * This executor gets the energy of all devices from the devices and stores it in the DeviceModel.
 */
public class GetBatteryFillLevelFromDeviceExecutor extends BaseAbstractFromDeviceExecutor {
	
	private static final String GUARD_ID = "batteryFillLevelNetworkLiveData"; //$NON-NLS-1$

	/**
	 * Protected so that subclasses reuse the same calculator instance.
	 */
	protected final BatteryCalculator _batteryCalculator = new BatteryCalculator();

	/**
	 * The constructor.
	 * 
	 * @param swingDevice
	 * 		the device to work on. If this device is a gateway all devices of its network will be affected
	 */
	public GetBatteryFillLevelFromDeviceExecutor(final SwingDevice swingDevice) {
		super(swingDevice);
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.sphinx.services.executors.BaseAbstractFromDeviceExecutor#getDevices()
	 */
	@Override
	protected Collection<SwingDevice> getDevices(){
		// By default only the executor's own device is handled; subclasses override this to widen
		// the set.
		return Collections.singleton(this._swingDevice);
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.turia.executor.base.AbstractExecutor#doPerform()
	 */
	@Override
	final protected void doPerform() throws ExecutorException {
		try {
			Collection<SwingDevice> devices = getDevices();
			// One tick is reserved per listed device, including devices that are skipped below for
			// missing features.
			JobService.wantTicks(devices.size());
			ToolBaseException exception = null;
			for (SwingDevice device : devices) {
				// A device lacking any of the four inputs or the output property is skipped
				// without error.
				if(!BaseDeviceUtils.hasFeatures(device,
						"p2.status1", "mac.rx_on_time", "mac.rx_samples", "mac.tx_on_time", "batteryFillLevelRatio")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
					continue; // skip this device
				}
				JobService.startSubWork(1);
				// Four ticks cover the four property reads; when bit 0x20 is set, only the first
				// read happens and one tick is worked.
				JobService.wantTicks(4);
				try {
					Property p2Status1Property = device.getDeviceModel().getProperty("p2.status1"); //$NON-NLS-1$
					final long p2Status1 = ((Number) retrievePropertyValue(device, p2Status1Property)).longValue();
					JobService.worked(1);

					// The initial -1.0 is overwritten on both branches before it is stored.
					double batteryFillLevelRatio = -1.0;
					// status bit 0x20 set: the fill level is reported as empty
					if((p2Status1 & 0x20L) == 0x20L){
						batteryFillLevelRatio = 0.0;
					} else {
						Property macRxOnTimeProperty = device.getDeviceModel().getProperty("mac.rx_on_time"); //$NON-NLS-1$
						final long macRxOnTime = ((Number) retrievePropertyValue(device, macRxOnTimeProperty)).longValue();
						JobService.worked(1);

						Property macRxSamplesProperty = device.getDeviceModel().getProperty("mac.rx_samples"); //$NON-NLS-1$
						final long macRxSamples = ((Number) retrievePropertyValue(device, macRxSamplesProperty)).longValue();
						JobService.worked(1);

						Property macTxOnTimeProperty = device.getDeviceModel().getProperty("mac.tx_on_time"); //$NON-NLS-1$
						final long macTxOnTime = ((Number) retrievePropertyValue(device, macTxOnTimeProperty)).longValue();
						JobService.worked(1);

						batteryFillLevelRatio = this._batteryCalculator.calcFillLevelRatio(macRxOnTime, macRxSamples, macTxOnTime);
						// For example, a computed 1.3 is stored as 1.0 and a computed -0.2 is
						// stored as 0.0.
						if(batteryFillLevelRatio < 0.0) {
							batteryFillLevelRatio = 0.0;
						} else if (batteryFillLevelRatio > 1.0) {
							batteryFillLevelRatio = 1.0;
						}
					}
					Property batteryFillLevelRatioProperty = device.getDeviceModel().getProperty("batteryFillLevelRatio"); //$NON-NLS-1$
					device.setValue(batteryFillLevelRatioProperty, batteryFillLevelRatio);
				} catch (ToolBaseException tbe) {
					// Only the last failure is kept, so earlier ones are overwritten, but every
					// remaining device still gets its attempt.
					exception = tbe;
				} finally {
					// This runs even when a read fails, so each device's tick reservation and
					// sub-work are closed and the outer progress stays balanced.
					JobService.finishWantTicks();
					JobService.finishSubWork();
				}
			}
			if(exception != null) {
				throw new ExecutorException(exception);
			}
		} finally {
			// This also runs when the collected exception is rethrown above.
			JobService.finishWantTicks();
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.turia.executor.base.AbstractExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return GUARD_ID;
	}
}

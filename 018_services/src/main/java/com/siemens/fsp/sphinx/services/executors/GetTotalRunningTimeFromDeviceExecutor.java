package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.helper.LifeTimeCalculator;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;

/**
 * This executor gets the lifetimecounter of all devices from the devices and stores it in the DeviceModel.
 */
public class GetTotalRunningTimeFromDeviceExecutor extends BaseAbstractFromDeviceExecutor {

	private static final String DEFAULT_IDENTIFICATION = "getTotalRunningTime"; //$NON-NLS-1$

	/**
	 * The constructor.
	 * 
	 * @param swingDevice
	 * 		The {@link SwingDevice} to work on. If this device is a gateway all devices of its network will be affected
	 */
	public GetTotalRunningTimeFromDeviceExecutor(final SwingDevice swingDevice) {
		super(swingDevice);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.turia.executor.base.AbstractExecutor#doPerform()
	 */
	@Override
	final protected void doPerform() throws ExecutorException {
		try {
			Collection<SwingDevice> devices = getDevices();
			JobService.wantTicks(devices.size());
			ToolBaseException exception = null;
			for (SwingDevice device : devices) {
				// Unlike the battery executor, sub work is opened for every device, so devices
				// without the features still consume their tick.
				JobService.startSubWork(1);
				JobService.wantTicks(1);
				try {
					if(BaseDeviceUtils.hasFeatures(device, 
							"p2.lifetime_counter", "lifeTimeCounter")) { //$NON-NLS-1$ //$NON-NLS-2$
						Property p2LifeTimeCounterProperty = device.getDeviceModel().getProperty("p2.lifetime_counter"); //$NON-NLS-1$
						// The raw counter must be a Number; it is widened to long before
						// conversion.
						final long p2LifeTimeCounter = ((Number) retrievePropertyValue(device, p2LifeTimeCounterProperty)).longValue();
						JobService.worked(1);
						double lifeTimeCounter = LifeTimeCalculator.calculate(p2LifeTimeCounter);
						Property lifeTimeCounterHoursProperty = device.getDeviceModel().getProperty("lifeTimeCounter"); //$NON-NLS-1$
						device.setValue(lifeTimeCounterHoursProperty, lifeTimeCounter);
					}
				} catch (ToolBaseException tbe) {
					// Only the last device failure is kept; the others are processed anyway and
					// the error is raised after the loop.
					exception = tbe;
				} finally {
					JobService.finishWantTicks();
					JobService.finishSubWork();
				}
			}
			if(exception != null) {
				throw new ExecutorException(exception);
			}
		} finally {
			JobService.finishWantTicks();
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.turia.executor.base.AbstractExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

}

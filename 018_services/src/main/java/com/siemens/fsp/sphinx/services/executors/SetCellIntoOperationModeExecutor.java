package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesExtensionProcessor;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Property;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collections;

import org.eclipse.core.runtime.Assert;

/**
 * This command will place the cell into the operation mode.
 */
public class SetCellIntoOperationModeExecutor extends BaseServiceExecutor {

	/** the current swing device */
	private SwingDevice _swingDevice = null;

	/** the default identification of this service */
	private static final String		DEFAULT_IDENTIFICATION	= "setCellIntoOperationMode";

	/**
	 * constructor
	 * @param swingDevice
	 */
	public SetCellIntoOperationModeExecutor(SwingDevice swingDevice) {
		super();

		// get the gateway
		_swingDevice = SwingDeviceUtils.getGateway(swingDevice);
		
		Assert.isTrue(SwingDeviceType.GATEWAY == _swingDevice.getDeviceType(),
		"swingDevice must be of type or have a GATEWAY");
	}

	/**
	 * This flag returns true if all devices in the network are enabled for
	 * operation mode.
	 * 
	 * @return boolean true if all devices in the network are enabled for operation
	 *         mode else false
	 */
	private boolean allDevicesEnabled() {
		
		// Only direct children of the gateway are checked.
		for (DeviceRelation deviceRelation : _swingDevice.getRelation(RelationType.CHILD)) {

			// get the child device
			BaseDevice targetDevice = deviceRelation.getTargetDevice();

			// Disposed or missing children are ignored and do not block operation mode.
			if (targetDevice != null && !State.DISPOSED.isParentOf(targetDevice.getCurrentState())) {
				
				// get monitored property from device
				final Property monitoredProperty = targetDevice.getDeviceModel().getProperty("monitored");

				// monitored exists
				if (monitoredProperty != null) {
					
					// value has been read, this can only be done on connected devices
					if (targetDevice.isValueSet(monitoredProperty)) {

						final Number monitoredObj  = (Number) targetDevice.getValue(monitoredProperty);

						// Any nonzero monitored value counts as monitored; null or zero ends the
						// check with false.
						if (monitoredObj != null && monitoredObj.longValue() != 0) {
							continue;
						} 

						//found device that is *not* in monitored mode so all devices can't be enabled anyway
						return false;
					}
				}
			}
		}

		return true;
	}

	/**
	 * Executes the service command.
	 */
	@Override
	public void perform() throws ExecutorException {

		// Four ticks: check, connect, command with its property update, and one reserved for the
		// end.
		JobService.wantTicks(4);
		JobService.setCancelable(false);

		// check whether the device needs to be connected
		final boolean connect = State.hasParents(_swingDevice.getCurrentState(), new State[] { SwingState.NETWORK_B, SwingState.FDUD });

		try {

			boolean setOpMode = true;
			
			JobService.startSubWork(1);
			try {
				if (!allDevicesEnabled()) {
					// If not, prompt the user whether he would like to place the
					// current cell in operation mode anyway
					setOpMode = SphinxServicesExtensionProcessor.getCallback().setCellIntoOperationMode();
				}
			} finally {
				JobService.finishSubWork();
			}
			
			if (setOpMode) {
				JobService.startSubWork(1);
				try {
					if (connect) {
						_swingDevice.connect();
					}
				} finally {
					JobService.finishSubWork();
				}

				// get command for "set to NORMAL mode"
				final Command mcModeCommand = _swingDevice.getDeviceModel().getCommand("mcmode");
				
				// Value 0 switches mc mode off, the reverse of the maintenance mode executor.
				_swingDevice.execCommmand(mcModeCommand, Collections.singletonList(0));
				
				// change mc mode property of the swing device
				BaseDeviceUtils.setValue(_swingDevice, "mcModeSet", 0);
			}
			// Reached also when the user declined, so progress completes either way.
			JobService.worked(1);

		} catch (ToolBaseException tbe) {
			throw new ExecutorException(tbe);
		} finally {
			// disconnect if needed
			if (connect) {
				try {
					_swingDevice.disconnect();
				} catch (ToolBaseException e) {
					// A disconnect failure here replaces an exception already in flight and skips
					// finishWantTicks.
					throw new ExecutorException(e);
				}
			}
			
			JobService.finishWantTicks();
		}
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}

}

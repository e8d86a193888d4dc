package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.sphinx.services.plugin.SphinxServicesExtensionProcessor;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.Command;
import com.siemens.fsp.turia.jobsfw.JobService;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.Assert;

/**
 * This command will place the cell into the maintenance mode.
 */
public class SetCellIntoMaintenanceModeExecutor extends BaseServiceExecutor {
	// --- static variables ---
	/** Name of the default identification */
	private static final String		DEFAULT_IDENTIFICATION	= "setCellIntoMaintenanceMode";
	/** Value for switching the mc mode off */
	private static final short		MC_MODE_OFF				= 0;

	// --- member variables ---
	/** The swing device */
	private SwingDevice _swingDevice = null;
	/** Indicates whether the device needs to be connected */
	private boolean _connect = false;
	
	// --- construction & initialization ---
	/**
	 * Constructor
	 * 
	 * @param swingDevice The swing device, must be or have a gateway
	 */
	public SetCellIntoMaintenanceModeExecutor(final SwingDevice swingDevice) {
		super();

		// The executor works on the gateway of the given device, not on the device itself.
		_swingDevice = SwingDeviceUtils.getGateway(swingDevice);

		Assert.isTrue(SwingDeviceType.GATEWAY == _swingDevice.getDeviceType(),
				"swingDevice must be of type or have a GATEWAY");

		// Connection need is taken from the original device's state, not from the gateway's.
		_connect = State.hasParents(swingDevice.getCurrentState(),
				new State[] { SwingState.NETWORK_B, SwingState.FDUD });
	}

	// --- methods ---

	/**
	 * Checks whether the cell observed contains other networks where the MC mode is not switched off.
	 * 
	 * @return true if another gateway in the cell has the MC mode switched on, false otherwise
	 * @throws ToolBaseException
	 */
	private boolean hasOtherNetworksInMCMode() throws ToolBaseException {

		final Collection<SwingDevice> devices = SwingDeviceRegistry.getInstance().getDevices(
				_swingDevice.getCurrentState());

		if (devices != null) {
			try {
				// One tick per registry device, non-gateways included, so progress is steady.
				JobService.wantTicks(devices.size());

				for (SwingDevice device : devices) {
					try {
						JobService.startSubWork(1);
						if (SwingDeviceType.GATEWAY == SwingDeviceUtils.getDeviceType(device)) {

							// Not the swing device we are currently looking at
							if (!device.equals(_swingDevice)) {

								// connect the device if needed
								if (_connect) {
									device.connect();
								}

								Command mcModeCommand = device.getDeviceModel().getCommand("mcmode.get");
								int modelMcMode = ((Number) device.execCommmand(mcModeCommand,
										Collections.emptyList())).intValue();

								// disconnect the device if needed
								if (_connect) {
									// Skipped if the command throws, leaving that device
									// connected.
									device.disconnect();
								}

								// another network is in maintenance mode
								if (modelMcMode != MC_MODE_OFF) {
									// Returning early still finishes the sub work and tick budget
									// through the finally blocks.
									return true;
								}
							}
						}
					} finally {
						JobService.finishSubWork();
					}
				}
			} finally {
				JobService.finishWantTicks();
			}
		}

		// devices are in operation mode
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void perform() throws ExecutorException {

		// Five ticks: 2 for the check, 1 connect, 1 command, 1 disconnect.
		JobService.wantTicks(5);
		// Not cancelable so a switch of the mode cannot be abandoned half way.
		JobService.setCancelable(false);

		try {

			boolean setMcMode = true;
			JobService.startSubWork(2);
			try {
				// Are there other networks in the cell which are
				// already in maintenance mode?
				if (hasOtherNetworksInMCMode()) {
					// If yes, prompt the user whether he would like to place the
					// current cell in maintenance mode
					setMcMode = SphinxServicesExtensionProcessor.getCallback().setCellIntoMaintenanceMode();
				}

			} finally {
				JobService.finishSubWork();
			}

			// place the current network into maintenance mode
			if (setMcMode) {
				try {
					JobService.startSubWork(1);
					if (_connect) {
						_swingDevice.connect();
					}
				} finally {
					JobService.finishSubWork();
				}

				try {
					JobService.startSubWork(1);

					Command mcModeCommand = _swingDevice.getDeviceModel().getCommand("mcmode");
					// Value 1 switches mc mode on; the property below is only updated after the
					// command succeeded.
					_swingDevice.execCommmand(mcModeCommand, Collections.singletonList(1));

				} finally {
					JobService.finishSubWork();
				}

				// change mc mode property of the swing device
				BaseDeviceUtils.setValue(_swingDevice, "mcModeSet", 1);

			}

		} catch (ToolBaseException tbe) {
			throw new ExecutorException(tbe);
		} finally {
			try {
				JobService.startSubWork(1);

				if (_connect) {
					// Disconnects even when the user declined and nothing was connected, as long
					// as the state requires connecting.
					_swingDevice.disconnect();
				}

			} catch (ToolBaseException e) {
				throw new ExecutorException(e);
			} finally {
				JobService.finishSubWork();
			}

			JobService.finishWantTicks();
		}
	}

	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}

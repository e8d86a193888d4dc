/*
 * Removes a device from its gateway's radio cell by executing the gateway's network:remove command
 * with the device's slotIndex as the only argument. The gateway is resolved once in the
 * constructor. Whether to connect before the command and disconnect after it is also decided
 * there, from the device's state at that time. perform first asks the registered callback whether
 * to proceed; if the answer is no, nothing is sent to the gateway. The connect and disconnect
 * steps each consume one tick whether or not they actually run.
 */
package com.siemens.fsp.sphinx.services.executors;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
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
 * Removes a {@link SwingDevice} from an already existing radio cell.
 */
public class NetworkRemoveFromRadioCellExecutor extends BaseServiceExecutor {

	private static final String DEFAULT_IDENTIFICATION = "networkRemoveFromRadioCell"; //$NON-NLS-1$

	/**
	 * The {@link SwingDevice} to remove.
	 */
	private final SwingDevice _swingDevice;

	/**
	 * The {@link SwingDevice} to connect to.
	 */
	private final SwingDevice _gatewayDevice;

	/**
	 * Flag whether to connect or not.
	 */
	private final boolean _connect;

	/**
	 * The constructor.
	 * 
	 * @param swingDevice
	 * 		the device to remove; must be or have a gateway
	 */
	public NetworkRemoveFromRadioCellExecutor(final SwingDevice swingDevice) {
		super();
		this._swingDevice = swingDevice;
		// Resolved here rather than in perform, so a device with no gateway fails at construction.
		this._gatewayDevice = SwingDeviceUtils.getGateway(swingDevice);
		Assert.isNotNull(this._gatewayDevice, "swingDevice must be or have a gateway"); //$NON-NLS-1$
		// Evaluated once from the state at construction time; a later state change does not alter
		// whether perform connects.
		this._connect = State.hasParents(swingDevice.getCurrentState(),
				SwingState.NETWORK_B, SwingState.FDUD);
	}

	/*
	 * (non-Javadoc)
	 * @see com.siemens.fsp.phoenix.services.executors.BaseServiceExecutor#perform()
	 */
	@Override
	public void perform() throws ExecutorException {
		try {
			JobService.wantTicks(4);
			boolean proceed = 
				SphinxServicesExtensionProcessor.getCallback().removeFromRadioCell();
			if(proceed){
				Integer slotIndex = (Integer)
					BaseDeviceUtils.getValue(this._swingDevice, "slotIndex"); //$NON-NLS-1$
	
				// This is a one-element argument list, and a null slotIndex is passed through as a
				// null element.
				Collection<Object> removeCommandArgs = Collections.singletonList((Object) slotIndex);
	
				if(this._connect) {
					try{
						JobService.startSubWork(1);
						this._gatewayDevice.connect();
					} finally {
						JobService.finishSubWork();
					}
				} else {
					// The tick is consumed even when no connect is needed, so progress advances by
					// the same amount either way.
					JobService.worked(1);
				}
				try{
					JobService.startSubWork(1);
					Command removeCommand = 
						this._gatewayDevice.getDeviceModel().getCommand("network:remove"); //$NON-NLS-1$
					// A ToolBaseException from connect, this command or disconnect skips the
					// remaining steps and is wrapped in an ExecutorException below.
					this._gatewayDevice.execCommmand(removeCommand, removeCommandArgs);
				} finally {
					JobService.finishSubWork();
				}
				if(this._connect) {
					try{
						JobService.startSubWork(1);
						this._gatewayDevice.disconnect();
					} finally {
						JobService.finishSubWork();
					}
				} else {
					JobService.worked(1);
				}
			}
		} catch (ToolBaseException tbe) {
			throw new ExecutorException(tbe);
		} finally {
			// Runs on every path, including the declined case and failures.
			JobService.finishWantTicks();
		}
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.executor.AbstractExecutor#getDefaultIdentification()
	 */
	@Override
	protected String getDefaultIdentification() {
		return DEFAULT_IDENTIFICATION;
	}
}

/*
 * Asks a JSON device's route target for the firmware details of one hardware type with a single
 * "fw.info" RPC. On success, the response map becomes a ComponentInfo and the request finishes. An
 * ERROR status, or any missing or malformed field, fails the request instead. getComponentInfo()
 * holds a value only after a response has been processed without error.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public class SwingGetComponentInfo extends SwingBusinessRequest {
	
	private static final String HARDWARE_KEY = "hardware";
	private static final String NAME_KEY = "name";
	private static final String FW_NAME_KEY = "firmware_name";
	private static final String COMPATIBILITY_KEY = "compatibility";
	private static final String RPC_INFO = "fw.info";
	public static final String FIRMWARE_KEY = "firmware";
	private SwingRPCRequest request;

	/**
	 * Stays null when the reply has an ERROR status or a field cannot be converted.
	 */
	private ComponentInfo componentInfo = null;

	public SwingGetComponentInfo(PeripheralDevice device,
			SwingRPCRequest.FDUZRouteTarget to, int hwType) {
		super(device);
		request = new SwingRPCRequest(this, to, RPC_INFO, hwType);
	}

	public ComponentInfo getComponentInfo() {
		return componentInfo;
	}
	
	@Override
	protected void initialize() throws TuriaCommException {
		getPortCommunicationService().addRequests(Collections.singleton(request));
	}

	@Override
	protected void doUpdateResponse(RPCResponse response)
		throws TuriaCommException {
		IStatus stat = response.getStatus();
		if (stat.getSeverity() == IStatus.ERROR) {
			fail(PeriUpdatePlugin.getDefault(), stat.getMessage(), stat.getException());
			return;
		} else {
			final Map<String, Object> result = response.getResponse();
			try {
				// Numbers may arrive as Integer, Long or text, so they go through getValueAsLong
				// and are then narrowed to int, keeping only the low 32 bits.
				int hwType = (int)getValueAsLong(result.get(HARDWARE_KEY));
				String fwVersion = getValueAsString(result.get(FIRMWARE_KEY));
				String hwName = getValueAsString(result.get(NAME_KEY));
				String fwName = getValueAsString(result.get(FW_NAME_KEY));
				int compatibility = (int)getValueAsLong(result.get(COMPATIBILITY_KEY));
				componentInfo = new ComponentInfo(hwType, hwName, fwName, fwVersion, compatibility);
				finish();
			} catch (TuriaCommException e) {
				fail(PeriUpdatePlugin.getDefault(), e.getLocalizedMessage(), e);
			}
		}
	}
}

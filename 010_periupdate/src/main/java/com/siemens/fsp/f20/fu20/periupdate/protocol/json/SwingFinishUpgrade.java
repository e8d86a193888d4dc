/*
 * Sends one non-cancellable "fw.finish" RPC to the given route target of a JSON device. The RPC
 * status of the reply then decides whether the business request finishes or fails.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;

public class SwingFinishUpgrade extends SwingBusinessRequest {
	
	private static final String RPC_FINISH = "fw.finish";	
	private SwingRPCRequest request;

	public SwingFinishUpgrade(PeripheralDevice device, SwingRPCRequest.FDUZRouteTarget to) {
		super(device);
		// The RPC is built once here and is only queued later, when initialize() runs.
		request = new SwingRPCRequest(this, to, RPC_FINISH);
	}

	@Override
	protected void initialize() throws TuriaCommException {
		setCancellable(false);
		getPortCommunicationService().addRequests(Collections.singleton(request));
	}

	@Override
	protected void doUpdateResponse(RPCResponse response)
		throws TuriaCommException {
		IStatus stat = response.getStatus();
		// Only ERROR severity fails the request; warning, info and OK statuses all lead to
		// finish().
		if (stat.getSeverity() == IStatus.ERROR) {
			fail(PeriUpdatePlugin.getDefault(), stat.getMessage(), stat.getException());
			return;
		} else {
			finish();
		}
	}
}

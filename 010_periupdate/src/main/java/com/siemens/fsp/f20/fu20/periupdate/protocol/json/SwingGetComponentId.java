/*
 * Runs two RPCs in turn against one route target. It first sends "id", and after that succeeds it
 * sends "info.r" with the arguments 0 and 4. The request finishes once the second reply arrives
 * and fails on the first ERROR status.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;

public class SwingGetComponentId extends SwingBusinessRequest {
	
	private static final int INT_4 = 4;
	private static final String RPC_INIT_R = "info.r";
	private static final String RPC_ID = "id";
	private SwingRPCRequest.FDUZRouteTarget target;

	public SwingGetComponentId(PeripheralDevice device, SwingRPCRequest.FDUZRouteTarget to) {
		super(device);
		this.target = to;
	}

	@Override
	protected void initialize() throws TuriaCommException {
		// Only the "id" step is queued here, as a new RPC object each time initialize() runs.
		getPortCommunicationService().addRequests(Collections.singleton(new SwingRPCRequest(this, target, RPC_ID)));
	}

	@Override
	protected void doUpdateResponse(RPCResponse response)
		throws TuriaCommException {
		IStatus stat = response.getStatus();
		// An ERROR on either step fails the request and ends the chain, so "info.r" is never sent
		// after a failed "id".
		if (stat.getSeverity() == IStatus.ERROR) {
			fail(PeriUpdatePlugin.getDefault(), stat.getMessage(), stat.getException());
			return;
		} else {
			// The method name of the answered request shows which step has completed; the payload
			// of neither reply is read.
			RPCRequest request = response.getRequest();
			// after the id request, read the info block before finishing
			if (RPC_ID.equals(request.getMethodName())) {
				getPortCommunicationService().addRequests(
					Collections.singleton(new SwingRPCRequest(this, target,
						RPC_INIT_R, 0, INT_4)));
			} else {
				finish();
			}
		}
	}
}

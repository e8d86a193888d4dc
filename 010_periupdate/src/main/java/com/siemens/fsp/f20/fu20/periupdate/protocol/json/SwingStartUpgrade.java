package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;

import java.util.Collections;

import org.eclipse.core.runtime.IStatus;

/**
 * The firmware upgrade initialization BR
 */
public class SwingStartUpgrade extends SwingBusinessRequest {

    private static final String RPC_UPGRADE = "fw.upgrade";

    private SwingRPCRequest request;

    /**
     * Constructor
     * 
     * @param device The device, to which the update request should be sent
     * @param to The device's address
     * @param deviceHwType The type and revision of the device
     */
    public SwingStartUpgrade(PeripheralDevice device, SwingRPCRequest.FDUZRouteTarget to, int deviceHwType) {
        super(device);
        // The request is built once in the constructor with the hardware type as its only
        // parameter and is queued unchanged by initialize().
        request = new SwingRPCRequest(this, to, RPC_UPGRADE, deviceHwType);
    }

    @Override
    protected void initialize() throws TuriaCommException {
        // Once the upgrade command is queued it cannot be cancelled, because the device is being
        // switched into its upgrade state.
        setCancellable(false);
        getPortCommunicationService().addRequests(Collections.singleton(request));
    }

    @Override
    protected void doUpdateResponse(RPCResponse response) throws TuriaCommException {
        IStatus stat = response.getStatus();
        if (stat.getSeverity() == IStatus.ERROR) {
            fail(PeriUpdatePlugin.getDefault(), stat.getMessage(), stat.getException());
            return;
        }
        // Any non-error reply completes the request; the reply payload is not inspected.
        finish();
    }

}

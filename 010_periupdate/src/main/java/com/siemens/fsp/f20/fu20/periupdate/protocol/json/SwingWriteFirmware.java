package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdateResourceKeys;
import com.siemens.fsp.f20.fu20.periupdate.protocol.json.rpc.SwingRPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * The firmware writing BR
 */
public class SwingWriteFirmware extends SwingBusinessRequest {

    private static final int MIN_TIMEOUT = 15;
    private static final String RPC_WRITE = "fw.write"; //$NON-NLS-1$
    private static final String RPC_READ = "fw.read"; //$NON-NLS-1$
    private static final long WRITE_TIMEOUT = 5000;
    private static final long READ_TIMEOUT = 1000;
    /**
     * Logger.
     */
    private static final Log LOGGER = LogFactory.getLog(PeriUpdatePlugin.getDefault().getBundle(),
            SwingWriteFirmware.class);

    private SwingRPCRequest.FDUZRouteTarget target;

    private Integer address;
    private Integer dataSize;
    private String dataString;

    /**
     * Constructor for verifying translator
     * 
     * @param device The device, to which the request should be send
     * @param t The device address
     * @param addr The address at which the supplied <code>data</code> is to be written
     * @param data The data to be written
     * @param size The actual data size, for logical devices the <code>data</code> might be longer than the data really
     *            should be sent
     */
    public SwingWriteFirmware(PeripheralDevice device, SwingRPCRequest.FDUZRouteTarget t, int addr, String data, int size) {
        super(device);
        target = t;
        address = addr;
        dataString = data;
        // A size of zero or less means the data is not read back, so dataSize doubles as the
        // switch for verification.
        dataSize = (size <= 0) ? null : Integer.valueOf(size);
    }

    /**
     * Constructor for non-verifying translator
     * 
     * @param device The device, to which the request should be send
     * @param t The device address
     * @param addr The address at which the supplied <code>data</code> is to be written
     * @param data The data to be written
     */
    public SwingWriteFirmware(PeripheralDevice device, SwingRPCRequest.FDUZRouteTarget t, int addr, String data) {
        this(device, t, addr, data, -1);
    }

    /**
     * Returns request timeout milliseconds
     * 
     * @return The timeout in milliseconds
     */
    public long getTimeout() {
        // The overall budget covers the write plus, when verifying, the read-back: 15 + 5000 =
        // 5015 ms without verification, 15 + 5000 + 1000 = 6015 ms with it.
        return MIN_TIMEOUT + ((dataSize == null) ? WRITE_TIMEOUT : (WRITE_TIMEOUT + READ_TIMEOUT));
    }

    @Override
    protected void initialize() throws TuriaCommException {
        setCancellable(false);
        SwingRPCRequest request = new SwingRPCRequest(this, getTarget(), RPC_WRITE, address, dataString);
        request.setTimeout(WRITE_TIMEOUT);
        getPortCommunicationService().addRequests(Collections.singleton(request));
    }

    @Override
    protected void doUpdateResponse(RPCResponse response) throws TuriaCommException {
        IStatus stat = response.getStatus();
        if (stat.getSeverity() == IStatus.ERROR) {
            fail(PeriUpdatePlugin.getDefault(), stat.getMessage(), stat.getException());
            LOGGER.error(String.format(".doUpdateResponse(): Error '%s' processing method: '%s' ", stat.getMessage(), //$NON-NLS-1$
                    response.getRequest().getMethodName()));
            return;
        }
        LOGGER.debug(new StringBuilder(".doUpdateResponse(): write firmware received response: ").append(response.getRaw())
                .toString());
        RPCRequest request = response.getRequest();

        Map<String, Object> result = response.getResponse();
        if (result == null) {
            throw new TuriaCommException(PeriUpdatePlugin.getDefault().createLocalizableText(
                    PeriUpdateResourceKeys.KEY_ERR_JSON_PARSE_ERROR));
        }

        if (RPC_WRITE.equals(request.getMethodName())) {
            // Without a size there is nothing to compare, so the accepted write alone completes
            // the request.
            if (dataSize == null) {
                LOGGER.info(".doUpdateResponse(): device accepted write command. No verification is required"); //$NON-NLS-1$
                finish();
                return;
            }
            LOGGER.info(".doUpdateResponse(): querying stored data"); //$NON-NLS-1$

            // The read-back asks for exactly dataSize units at the same address, so any padding
            // beyond that size in dataString is never requested.
            SwingRPCRequest readRequest = new SwingRPCRequest(this, getTarget(), RPC_READ, address, dataSize);
            readRequest.setTimeout(READ_TIMEOUT);
            getPortCommunicationService().addRequests(Collections.singleton(readRequest));

        } else if (RPC_READ.equals(request.getMethodName())) {
            // we have read the data back
            if (result.containsValue(dataString)) {
                finish();
                return;
            }
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_VERIFICATION_FAILED);
        } else {
            // A reply to any other method is treated as a failed verification rather than ignored.
            fail(PeriUpdatePlugin.getDefault(), PeriUpdateResourceKeys.KEY_ERR_VERIFICATION_FAILED);
        }

    }

    /**
     * Returns target
     * 
     * @return target
     */
    protected SwingRPCRequest.FDUZRouteTarget getTarget() {
        return target;
    }

}

/*
 * Reads a peripheral device's firmware capabilities in two RPC round trips. initialize queues a
 * fw.features request, and its answer fills a CompoundDeviceInfo with the version, block size,
 * encoding and verify flag. Handling that answer queues fw.list, whose values become the component
 * types before the request finishes. An error status at either step fails the request.
 * getDeviceInfo returns null until the fw.features answer has been handled.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocol.json;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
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
 * BusinessRequest for reading device's info
 */
public class SwingGetDeviceInfo extends SwingBusinessRequest {

    /**
     * Logger.
     */
    private static final Log LOGGER = LogFactory.getLog(PeriUpdatePlugin.getDefault().getBundle(),
            SwingGetDeviceInfo.class);

    /**
     * doUpdateResponse compares these method names with the answered request's method name to tell
     * which of the two steps it is handling.
     */
    private static final String RPC_FEATURES = "fw.features"; //$NON-NLS-1$
    private static final String RPC_LIST = "fw.list"; //$NON-NLS-1$

    /**
     * Keys read from the fw.features result map.
     */
    private static final String VERSION_KEY = "version"; //$NON-NLS-1$
    private static final String BLOCKSIZE_KEY = "blocksize"; //$NON-NLS-1$
    private static final String ENCODING_KEY = "encoding"; //$NON-NLS-1$
    private static final String VERIFY_KEY = "verify"; //$NON-NLS-1$

    /**
     * Device, to which the Swing FDUZ to send the request
     */
    private SwingRPCRequest.FDUZRouteTarget target;

    /**
     * Device information populated during update
     */
    private CompoundDeviceInfo deviceInfo = null;

    /**
     * Constructor
     * 
     * @param swingDevice The device
     * @param to The device's address
     */
    public SwingGetDeviceInfo(PeripheralDevice swingDevice, SwingRPCRequest.FDUZRouteTarget to) {
        super(swingDevice);
        target = to;
    }

    /**
     * Returns device's information
     * 
     * @return device info
     */
    public CompoundDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    @Override
    protected void initialize() throws TuriaCommException {
        // Unlike the upgrade and write requests, which pass false here, this read can be
        // cancelled.
        setCancellable(true);
        getPortCommunicationService().addRequests(Collections.singleton(new SwingRPCRequest(this, getTarget(),
                RPC_FEATURES)));

    }

    @Override
    protected void doUpdateResponse(RPCResponse response) throws TuriaCommException {
        IStatus stat = response.getStatus();
        // On an error status the request fails and returns before the result map is read, so no
        // further request is queued.
        if (stat.getSeverity() == IStatus.ERROR) {
            fail(PeriUpdatePlugin.getDefault(), stat.getMessage(), stat.getException());
            LOGGER.error(String.format(".doUpdateResponse() Error '%s' processing method: '%s' ", stat.getMessage(), //$NON-NLS-1$
                    response.getRequest().getMethodName()));
            return;
        }

        RPCRequest request = response.getRequest();

        Map<String, Object> result = response.getResponse();
        // A missing result map is thrown as a JSON parse error instead of going through fail().
        if (result == null) {
            throw new TuriaCommException(PeriUpdatePlugin.getDefault().createLocalizableText(
                    PeriUpdateResourceKeys.KEY_ERR_JSON_PARSE_ERROR));
        }

        if (RPC_FEATURES.equals(request.getMethodName())) {
            Version ver = getValueAsVersion(result.get(VERSION_KEY));
            // The long is narrowed to int, so a value beyond int range would wrap.
            int blocksize = (int) getValueAsLong(result.get(BLOCKSIZE_KEY));
            String encoding = getValueAsString(result.get(ENCODING_KEY));
            boolean verify = getValueAsBoolean(result.get(VERIFY_KEY));
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug(String.format(
                        "doUpdateResponse(): fw.features reported: Encoding: '%s', Blocksize: %d, verify: '%s' Ver.: %s", //$NON-NLS-1$
                        encoding, blocksize, Boolean.toString(verify), ver.toString()));

            }
            // deviceInfo is created only here. fw.list is queued only after this point, so the
            // other branch can rely on deviceInfo being set.
            deviceInfo = new CompoundDeviceInfo(encoding, blocksize, verify, ver);
            getPortCommunicationService().addRequests(
                    Collections.singleton(new SwingRPCRequest(this, getTarget(), RPC_LIST)));

        } else {
            // Any answer that is not for fw.features is treated as the fw.list answer. Each value
            // of the result map becomes one component type, in the map's iteration order; for
            // example, a map with three values gives a three-element array.
            int[] types = new int[result.size()];
            int i = 0;
            for (Object o : result.values()) {
                types[i++] = (int) getValueAsLong(o);
            }
            deviceInfo.setComponentTypes(types);
            // finish is reached only after both steps, so deviceInfo is complete once the request
            // has finished.
            finish();
        }
    }

    /**
     * Gets target address
     * 
     * @return target address
     */
    protected SwingRPCRequest.FDUZRouteTarget getTarget() {
        return target;
    }
}

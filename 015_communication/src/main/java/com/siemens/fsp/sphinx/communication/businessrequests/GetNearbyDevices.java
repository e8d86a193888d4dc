/*
 * Discovers devices by sending a single ping and collecting each pong into an ordered map keyed by
 * device identifier, optionally keeping only gateways or only non-gateways. Pongs that already
 * carry a hash are complete; the others are queued, and doFinish later connects to each queued
 * device, reads its hash and drops it from the map if either step fails, then sends one
 * disconnect. The ping has no retries, and its timeout is the normal end of discovery:
 * processTimedOutRequest sets an OK status and finishes. Cancelling cancels the ping and finishes
 * as well.
 */
package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.rpcrequests.PingRPCRequest;
import com.siemens.fsp.turia.common.utils.EndianHelper;
import com.siemens.fsp.turia.common.utils.SerialToIdentifierCalculator;
import com.siemens.fsp.turia.communication.core.request.RPCRequest;
import com.siemens.fsp.turia.communication.core.request.RPCResponse;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Status;

/**
 * Discover devices within the same infrastructure and analyze their neighborhood.
 */
public class GetNearbyDevices extends SwingBusinessRequest {

    /**
     * Used by the constructors that take no tx power; sent as ping parameter "4".
     */
    public static final int DEFAULT_PING_TX_POWER = 5;

    /**
     * Sent as ping parameter "3" when no network id is given.
     */
    public static final long DEFAULT_NETWORK_ID = 0L;


    /**
     * Selects which pongs are kept; a gateway is a device whose address equals its gateway
     * address.
     */
    public enum DevicesFilter {
        ALL, GATEWAY, FIELD_DEVICE
    };

    /**
     * Container class for device information and their status (neighboring info).
     */
    public static class NearbyDeviceInfo {

        private long deviceId;
        private long address;
        private long gatewayAddress;
        private long networkId;
        private long rtt;
        private short rssiPong;
        private short rssiNoise;
        private short rssiPing;
        private boolean connectSucceeded;
        private String hash;

        public NearbyDeviceInfo() {
            super();
        }

        public NearbyDeviceInfo(long deviceId, long address, long gatewayAddress, long networkId) {
            super();
            this.deviceId = deviceId;
            this.address = address;
            this.gatewayAddress = gatewayAddress;
            this.networkId = networkId;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public long getAddress() {
            return address;
        }

        public long getGatewayAddress() {
            return gatewayAddress;
        }

        public long getNetworkId() {
            return networkId;
        }

        public long getRtt() {
            return rtt;
        }

        public short getRssiPong() {
            return rssiPong;
        }

        public short getRssiNoise() {
            return rssiNoise;
        }

        public short getRssiPing() {
            return rssiPing;
        }

        public boolean isConnectSucceeded() {
            return connectSucceeded;
        }

        /**
         * Example: address 0x1234 with gateway address 0x1234 is a gateway; any other gateway
         * address makes it a field device.
         */
        public boolean isGateway() {
            if (address == gatewayAddress) {
                return true;
            } else {
                return false;
            }
        }

        public String getHash() {
            return hash;
        }

    }

    /**
     * Insertion-ordered, so getDevices lists devices in the order of their first pong; a later
     * pong with the same identifier replaces the entry but keeps its position.
     */
    private Map<Long, NearbyDeviceInfo> _devicesByDeviceId = new LinkedHashMap<Long, GetNearbyDevices.NearbyDeviceInfo>();
    /**
     * Devices whose pong carried no hash; doFinish connects to each one and fills in the hash.
     */
    private List<NearbyDeviceInfo> _devicesForPostProcessing = new LinkedList<GetNearbyDevices.NearbyDeviceInfo>();

    private SerialToIdentifierCalculator _serialToIdentifierCalculator = new SerialToIdentifierCalculator();

    /**
     * Unmodifiable configuration.
     */
    private final int _pingTxPower;
    private final long _networkId;

    /**
     * Null when a constructor passes null; neither filter branch in doUpdateResponse then matches,
     * so every pong is kept as with ALL.
     */
    private DevicesFilter _includeDevices = DevicesFilter.ALL;

    /**
     * Ping request.
     */
    private PingRPCRequest _thePing = null;

    /**
     * When true, each stored pong updates the sub-task name with the running device count.
     */
    private boolean _reportNumberOfDevices = true;

    /**
     * Constructor using default network, default tx power.
     */
    public GetNearbyDevices() {
        this(null, DEFAULT_NETWORK_ID, DEFAULT_PING_TX_POWER);
    }

    public GetNearbyDevices(int txPower) {
        this(null, DEFAULT_NETWORK_ID, txPower);
    }

    public GetNearbyDevices(long netId, int txPower) {
        this(null, netId, txPower);
    }

    public GetNearbyDevices(DevicesFilter includeDevices) {
        this(includeDevices, DEFAULT_NETWORK_ID, DEFAULT_PING_TX_POWER);
    }

    public GetNearbyDevices(DevicesFilter includeDevices, int txPower) {
        this(includeDevices, DEFAULT_NETWORK_ID, txPower);
    }

    /**
     * Every other constructor delegates here, so both final fields are always set and the target
     * type is always FIELD_DEVICE.
     */
    public GetNearbyDevices(DevicesFilter includeDevices, long netId, int txPower) {
        setTargetType(TargetType.FIELD_DEVICE);
        _includeDevices = includeDevices;
        _networkId = netId;
        _pingTxPower = txPower;
    }

    /**
     * Only affects pongs received after the call.
     */
    public void setReportNumberOfDevices(boolean reportNumberOfDevices) {
        _reportNumberOfDevices = reportNumberOfDevices;
    }

    @Override
    protected void initialize() throws TuriaCommException {
        // Cancellable while pinging; doFinish switches this off before post-processing.
        setCancellable(true);
        ping();
    }

    @Override
    protected void doUpdateResponse(RPCResponse response) {

        // Only pong answers to the ping are handled; every other response is ignored.
        if ( isResponseFromRequestType(response, PingRPCRequest.class) && "pong".equals(response.getMethod()) ) {

            Iterator<Object> values = response.getResponse().values().iterator();

            // Pong values: address, (skipped), gateway address, rtt, rssiPong, rssiNoise, rssiPing, optional hash
            NearbyDeviceInfo deviceInfo = new NearbyDeviceInfo();
            deviceInfo.address = EndianHelper.mask32(((Number) values.next()).longValue());
            // The identifier derived from the masked address is the map key.
            deviceInfo.deviceId = _serialToIdentifierCalculator.serialToIdentifier(deviceInfo.address);
            values.next();
            deviceInfo.gatewayAddress = EndianHelper.mask32(((Number) values.next()).longValue());

            // Filtered pongs return here, before the remaining values are read, so they are
            // neither stored nor counted.
            if ((DevicesFilter.GATEWAY == _includeDevices) && !deviceInfo.isGateway()) {
                return;
            } else if ((DevicesFilter.FIELD_DEVICE == _includeDevices) && deviceInfo.isGateway()) {
                return;
            }

            // The network id is derived from the gateway address the same way the device id is
            // derived from the address.
            deviceInfo.networkId = _serialToIdentifierCalculator.serialToIdentifier(deviceInfo.gatewayAddress);

            deviceInfo.rtt = EndianHelper.mask32(((Number) values.next()).longValue());
            deviceInfo.rssiPong = ((Number) values.next()).shortValue();
            deviceInfo.rssiNoise = ((Number) values.next()).shortValue();
            deviceInfo.rssiPing = ((Number) values.next()).shortValue();

            // An eighth value, cast to String, is taken as the hash; with only seven values the
            // device is queued.
            if (values.hasNext()) {

                // we got already hash, we don't need to post-process and connect the device
                deviceInfo.hash = (String) values.next();
                deviceInfo.connectSucceeded = true;

            } else {

                // connect and hash retrieval are done as post-processing in doFinish()
                _devicesForPostProcessing.add(deviceInfo);
            }

            // Stored even when queued, so getDevices already includes the device before its hash
            // is known.
            _devicesByDeviceId.put(deviceInfo.deviceId, deviceInfo);

            if (_reportNumberOfDevices) {
                // For example, after the third distinct device the sub-task name reads "(3)".
                setSubTaskName(new StringBuilder("(").append(_devicesByDeviceId.size()).append(")").toString());
            }

        }
    }

    @Override
    protected void doCancel() {
        // Null only if cancelled before initialize sent the ping.
        if (_thePing != null) {
            _thePing.cancel();
        }
        finish();
    }

    /**
     * With an empty queue nothing is done here, not even a disconnect.
     */
    @Override
    protected void doFinish() {
        // Check if some devices need post-processing
        if (!(_devicesForPostProcessing.isEmpty())) {
            // Cancellation is switched off for this request and for each nested request created
            // below.
            setCancellable(false);

            // Work on a copy of the list
            List<NearbyDeviceInfo> postProcessingDevices = new ArrayList<NearbyDeviceInfo>(_devicesForPostProcessing);

            for (NearbyDeviceInfo deviceInfo: postProcessingDevices) {
                ToolConnect toolConnect = new ToolConnect(deviceInfo.address);
                toolConnect.setCancellable(false);
                try {
                    toolConnect.execute(getPortCommunicationService());
                    // A TuriaCommException from execute or from the status check lands in the
                    // catch, which removes the device from the result map.
                    BusinessRequestHelper.checkStatus(toolConnect.waitUntilProcessed());
                    deviceInfo.connectSucceeded = true;
                } catch (TuriaCommException e) {
                    // Remove if connect cannot be established
                    _devicesByDeviceId.remove(deviceInfo.deviceId);
                    // Skips the hash request for a device that could not be connected.
                    continue;
                }

                // A failure here removes the device from the map even though connectSucceeded is
                // already set on it.
                GetDeviceHash getDeviceHash = new GetDeviceHash(TargetType.FIELD_DEVICE, deviceInfo.address);
                getDeviceHash.setCancellable(false);
                try {
                    getDeviceHash.execute(getPortCommunicationService());
                    BusinessRequestHelper.checkStatus(getDeviceHash.waitUntilProcessed());
                    deviceInfo.hash = getDeviceHash.getHash();
                } catch (TuriaCommException e) {
                    // Remove if hash cannot be retrieved
                    _devicesByDeviceId.remove(deviceInfo.deviceId);
                }
            }

            // Disconnect failures are considered non-fatal
            ToolDisconnect toolDisconnect = new ToolDisconnect();
            // Sent once after the loop, even if every connect failed.
            toolDisconnect.setCancellable(false);
            try {
                toolDisconnect.execute(getPortCommunicationService());
                BusinessRequestHelper.checkStatus(toolDisconnect.waitUntilProcessed());
            } catch (TuriaCommException e) {
                // Returning here ends doFinish the same way success does, since nothing follows
                // the disconnect.
                return;
            }
        }
    }

    @Override
    public long getTimeout() {
        // 30s ping timeout plus a buffer of 10s
        return 40 * 1000;
    }

    /**
     * Sends a ping to discover nearby devices.
     *
     * @throws TuriaCommException If the request cannot be added.
     */
    private void ping() throws TuriaCommException {
        // Single ping with a 30s timeout and no retries.
        _thePing = new PingRPCRequest(this, getTargetType(), 30 * 1000, 0);
        // Parameter keys "3" and "4" carry the network id and the tx power.
        _thePing.getParameters().put("3", _networkId);
        _thePing.getParameters().put("4", _pingTxPower);

        addRequest(_thePing);
    }

    private void addRequest(RPCRequest request) throws TuriaCommException {
        Collection<RPCRequest> requests = new ArrayList<RPCRequest>(1);
        requests.add(request);
        getPortCommunicationService().addRequests(requests);
    }

    /**
     * Returns the map's live values view, so devices removed later in doFinish also disappear from
     * a collection obtained earlier.
     */
    public Collection<NearbyDeviceInfo> getDevices() {
        return _devicesByDeviceId.values();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Stop to wait for other responses in case of a ping.
     */
    @Override
    public void processTimedOutRequest(RPCRequest rpcRequest) {
        // Stop request on timeout.
        if (PingRPCRequest.class == rpcRequest.getClass()) {
            // A ping timeout ends the discovery with OK status.
            setStatus(Status.OK_STATUS);
            // Timeouts of any other request type are ignored here.
            finish();
        }
    }

}

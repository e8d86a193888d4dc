package com.siemens.fsp.sphinx.communication.businessrequests;

import com.siemens.fsp.sphinx.communication.base.SwingBusinessRequest;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.communication.plugin.CommunicationPlugin;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Pings nearby devices, distinguishes/enumerates eligible GW and
 * tool node hashes via responses.
 * Enumeration of hashes:
 * Gets enumerated hashes of wired and wireless devices via <code>GetDeviceHash</code> business request.
 * Hash enumeration of wired devices is done prior hash enumeration of wireless devices.
 * Wireless device discovery is called, if the hash request to a wired gateway was not successful.
 */
public class NetworkDiscovery extends SwingBusinessRequest {

    public static final int DEFAULT_PING_TX_POWER = 5;

    /** Logging. */
    private static Log      logger          = LogFactory.getLog ( NetworkDiscovery.class );

    /** Tx power in dBm. */
    private int             pingTxPower     = DEFAULT_PING_TX_POWER;

    private String          toolNodeHash    = null ;

    private String          toolNodeHashRadio    = null ;

    private String          gatewayHash     = null;

    private IStatus         status          = Status.OK_STATUS ;

    private List<GetNearbyDevices.NearbyDeviceInfo> nearbyDeviceInfos = new LinkedList<GetNearbyDevices.NearbyDeviceInfo>();

    private ConnectionType  successfulConnectionType = ConnectionType.NONE;

    /**
     * Get device hash business request.
     * Kept to finish it on cancel.
     */
    private GetDeviceHash   getDeviceHashBR = null;

    /**
     * Ping business request.
     * Kept to finish it on cancel.
     */
    private GetNearbyDevices   getNearbyDevicesBR  = null;

    public NetworkDiscovery () {
    }

    public NetworkDiscovery (final int txPower) {
        pingTxPower = txPower;
    }

    @Override
    protected void initialize() {

        // Network A is selected before probing the wired path; network B is switched to only if
        // the wired gateway hash fails.
        ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_A);
        try {

            // Sub-work of 10, 30 and 60 adds up to the 100 ticks requested here.
            JobService.wantTicks(100);

            if (logger.isDebugEnabled()) {
                logger.debug(".initialize: Discovering tool node...");
            }

            // get hashes of adapter board and tool node
            try {
                JobService.startSubWork(10);
                toolNodeHash = getDeviceHash(TargetType.ADAPTER_BOARD);
                toolNodeHashRadio = getDeviceHash(TargetType.TOOL_NODE);
            }
            finally {
                JobService.finishSubWork();
            }

            // status holds the result of the last getDeviceHash call only, so the tool node radio
            // hash decides whether the wired gateway is tried.
            if (status.isOK()) {

                if (logger.isDebugEnabled()) {
                    logger.debug(".initialize: Discovering wired gateway...");
                }

                // first check for a wired gateway
                try {
                    JobService.startSubWork(30);
                    gatewayHash = getDeviceHash(TargetType.FDCW_241);
                }
                finally {
                    JobService.finishSubWork();
                }

                // if we have a hash of a wired gateway we are done (successfulConnectionType = NETWORK_A), if not we have to look for a wireless gw
                if (status.isOK()) {

                    if (logger.isDebugEnabled()) {
                        logger.debug(".initialize: Wired gateway found!");
                    }

                    // An OK status with an empty or null hash still counts as no connection.
                    successfulConnectionType = (gatewayHash == null || gatewayHash.isEmpty())? ConnectionType.NONE : ConnectionType.NETWORK_A;

                } else {

                    if (logger.isDebugEnabled()) {
                        logger.debug(".initialize: Discovering wireless gateways...");
                    }

                    // now search for wireless gateways via GetNearbyDevices
                    ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.NETWORK_B);
                    setCancellable(true);
                    getNearbyDevicesBR = new GetNearbyDevices(GetNearbyDevices.DevicesFilter.GATEWAY, pingTxPower);
                    getNearbyDevicesBR.setCancellable(true);
                    try {
                        JobService.startSubWork(60);
                        getNearbyDevicesBR.execute(getPortCommunicationService());
                        status = getNearbyDevicesBR.waitUntilProcessed();
                    }
                    finally {
                        JobService.finishSubWork();
                    }
                    // A cancelled search still keeps the gateways found so far and counts as a
                    // network B connection.
                    if (status.isOK() || Status.CANCEL == status.getSeverity()) {

                        nearbyDeviceInfos.addAll(getNearbyDevicesBR.getDevices());
                        successfulConnectionType = ConnectionType.NETWORK_B;

                    } else {

                        successfulConnectionType = ConnectionType.NONE;

                    }

                }

            }

            // Set status whether it's OK or not, then finish.
            setStatus(status);
            finish();

        } catch (TuriaCommException e) {
            fail(CommunicationPlugin.getDefault(), "message.id", e);

        } finally {

            JobService.finishWantTicks();

        }

    }

    private String getDeviceHash(TargetType targetType) throws TuriaCommException {
        // Reset first so status reflects only this call; the field is read by the caller
        // afterwards.
        status = Status.OK_STATUS ;

        getDeviceHashBR = new GetDeviceHash(targetType, 3000, 0);
        getDeviceHashBR.setCancellable(false);

        getDeviceHashBR.execute(getPortCommunicationService());
        status = getDeviceHashBR.waitUntilProcessed();

        // Null means the hash request did not return OK.
        return ( status.isOK() ) ? getDeviceHashBR.getHash() : null;
    }

    @Override
    public long getTimeout() {
        // 30s ping timeout plus a buffer of 10s
        return 40 * 1000;
    }

    public List<GetNearbyDevices.NearbyDeviceInfo> getNearbyGateways() {
        return nearbyDeviceInfos;
    }

    public String getToolNodeHash() {
        return toolNodeHash;
    }

    public String getToolNodeHashRadio() {
        return toolNodeHashRadio;
    }

    public String getGatewayHash() {
        return gatewayHash;
    }

    public ConnectionType getSuccessfulConnectionType() {
        return successfulConnectionType;
    }

    @Override
    protected void doFinish() {
        finishNestedBusinessRequests();
    }

    @Override
    protected void doCancel() {
        finishNestedBusinessRequests();
    }

    /**
     * Cancel/finish get device hash and get nearby devices requests.
     */
    private void finishNestedBusinessRequests() {
        // Both nested requests are finished on finish and on cancel; only the latest GetDeviceHash
        // instance is kept.
        if ( getDeviceHashBR != null )
            getDeviceHashBR.finish();
        if ( getNearbyDevicesBR != null )
            getNearbyDevicesBR.finish();
    }
}

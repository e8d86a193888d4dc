/*
 * Scans for nearby devices on the FDUD connection in two phases run from initialize. First it
 * reads the adapter board and tool node hashes through GetDeviceHash, unless told to skip them.
 * Then it runs GetNearbyDevices with the given network id and transmit power and keeps the devices
 * returned. Each nested request runs on the same port service and is waited on in turn. Their
 * results go into the shared status field, which decides whether the second phase runs. Finishing
 * or cancelling this request also finishes whichever nested requests were created.
 */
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

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * The class FDUDDiscovery implements BusinessRequest {@link SwingBusinessRequest} and is responsible for scanning the Master ALL devices through instintiating the
 * BusinessRequests GetDeviceHash and GetNearbyDevices and accessing the corresponding functionality.
 * 
 * 
 */
public class FDUDDiscovery extends SwingBusinessRequest {

  private static Log logger = LogFactory.getLog(FDUDDiscovery.class);
  public static final int DEFAULT_PING_TX_POWER = 5;
  public static final long DEFAULT_NETWORK_ID = 0;
  public static final boolean DEFAULT_SKIP_TOOL_NODE = false;
  private int pingTxPower = DEFAULT_PING_TX_POWER;
  private long networkId = DEFAULT_NETWORK_ID;
  private boolean skipToolNode = DEFAULT_SKIP_TOOL_NODE;
  private String toolNodeHash = null;
  private String toolNodeHashRadio = null;
  private IStatus status = Status.OK_STATUS;
  /**
   * Filled once, after the nearby scan ends OK or cancelled; otherwise it stays empty.
   */
  private List<GetNearbyDevices.NearbyDeviceInfo> nearbyDeviceInfos = new LinkedList<GetNearbyDevices.NearbyDeviceInfo>();
  private GetDeviceHash getDeviceHashBR = null;
  private GetNearbyDevices getNearbyDevicesBR = null;

  public FDUDDiscovery() {}

  public FDUDDiscovery(int txPower) {
    this(DEFAULT_NETWORK_ID, txPower);
  }

  public FDUDDiscovery(long netId, int txPower) {
    this(netId, txPower, DEFAULT_SKIP_TOOL_NODE);
  }

  public FDUDDiscovery(long netId, int txPower, boolean skipNode) {
    networkId = netId;
    pingTxPower = txPower;
    skipToolNode = skipNode;
  }

  protected void initialize() {
    // The hash phase cannot be cancelled; cancelling is allowed only once the nearby scan starts.
    setCancellable(false);
    ConnectionManager.getInstance().setCurrentConnectionType(ConnectionType.FDUD); 

    try {
      // Progress is split over 100 ticks: 5 for the hash phase and 95 for the scan.
      JobService.wantTicks(100);
      if (logger.isDebugEnabled()) {
        logger.debug(".initialize: Discovering tool node...");
      }
      JobService.startSubWork(5);
      if (!this.skipToolNode) {
        // status keeps only the last call's result, so the TOOL_NODE read decides the next phase.
        // For example, a failed ADAPTER_BOARD read followed by an OK TOOL_NODE read still runs the
        // scan, leaving toolNodeHash null.
        toolNodeHash = getDeviceHash(TargetType.ADAPTER_BOARD);
        toolNodeHashRadio = getDeviceHash(TargetType.TOOL_NODE);
      }
      JobService.finishSubWork();

      JobService.startSubWork(95);
      // With skipToolNode set, status still holds its initial OK value and the scan runs.
      if (status.isOK()) {
        if (logger.isDebugEnabled()) {
          logger.debug(".initialize: Discovering nearby devices...");
        }

        setCancellable(true);

        getNearbyDevicesBR = new GetNearbyDevices(networkId, pingTxPower);
        getNearbyDevicesBR.setCancellable(true);

        getNearbyDevicesBR.execute(getPortCommunicationService());
        status = getNearbyDevicesBR.waitUntilProcessed();
        // severity 8: cancelled, keep the devices found so far
        if (status.isOK() || 8 == status.getSeverity()) {
          nearbyDeviceInfos.addAll(getNearbyDevicesBR.getDevices());
        }
      }
      // Reached whether or not the scan succeeded; doFinish then sets the status to OK.
      finish();
      JobService.finishSubWork();
    } catch (TuriaCommException e) {
      // A communication failure marks this request as failed instead of finishing it.
      fail(CommunicationPlugin.getDefault(), "message.id", e); //$NON-NLS-1$
      return;
    } finally {
      JobService.finishWantTicks();
    }
  }

  private String getDeviceHash(TargetType targetType) throws TuriaCommException {
    status = Status.OK_STATUS;
    // Each call replaces the stored nested request, so only the latest one is finished by
    // finishNestedBusinessRequests.
    getDeviceHashBR = new GetDeviceHash(targetType, 3000, 0);
    getDeviceHashBR.setCancellable(false);
    getDeviceHashBR.execute(getPortCommunicationService());
    status = getDeviceHashBR.waitUntilProcessed();
    // Returns null when the read did not end with an OK status.
    return (status.isOK()) ? getDeviceHashBR.getHash() : null;
  }

  @Override
  public long getTimeout() {
    return 50000;
  }

  public long getEstimatedTime() {
    return 30000;
  }

  public Collection<GetNearbyDevices.NearbyDeviceInfo> getNearbyDevices() {
    return nearbyDeviceInfos;
  }

  public String getToolNodeHash() {
    return toolNodeHash;
  }

  public String getToolNodeHashRadio() {
    return toolNodeHashRadio;
  }

  protected void doFinish() {
    setStatus(Status.OK_STATUS);
    finishNestedBusinessRequests();
  }

  protected void doCancel() {
    finishNestedBusinessRequests();
  }

  private void finishNestedBusinessRequests() {
    if (getDeviceHashBR != null) {
      getDeviceHashBR.finish();
    }

    if (getNearbyDevicesBR != null) {
      getNearbyDevicesBR.finish();
    }
  }

}

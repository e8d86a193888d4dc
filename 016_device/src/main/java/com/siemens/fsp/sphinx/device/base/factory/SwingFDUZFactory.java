/*
 * Produces at most one device, the tool node, by querying hashes instead of scanning for nearby
 * devices. doCreateDevices asks the adapter board for its hash, and only on success asks the tool
 * node for its radio hash; the adapter-board hash becomes the tool node's hash through
 * retrieveToolNode. The update-mode flag set there is read later by postprocessToolNode, so the
 * two must run in that order on the same instance. repair swaps the adapter-board hash for the
 * radio hash.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.GetDeviceHash;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.plugin.DevicePlugin;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public class SwingFDUZFactory extends SwingDeviceStrategyFactory {

  private static final Log logger = LogFactory.getLog(DevicePlugin.getInstance(), SwingFDUDFactory.class);

  /**
   * Default timeout passed to GetDeviceHash; update mode uses the tenfold value below.
   */
  private static final long DEFAULT_TIMEOUT = 3000L;
  private static final long UPDATE_MODE_TIMEOUT = 30000L;


  /**
   * Set by each doCreateDevices call and read by postprocessToolNode.
   */
  private boolean updateMode = false;
  private String _toolNodeHash = null;
  private String _toolNodeHashRadio = null;




  /**
   * {@inheritDoc}
   */
  @Override
  protected FactoryResult doCreateDevices(String collectionCapabilityKey,
      Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws ToolBaseException, TuriaCommException {

    Object updateModeObj = parameters.get("fduzUpdateMode");
    // An absent fduzUpdateMode means false; for example, true selects a timeout of 30000 instead
    // of 3000.
    updateMode = updateModeObj != null ? ((Boolean) updateModeObj).booleanValue() : false;
    long timeout = updateMode ? UPDATE_MODE_TIMEOUT : DEFAULT_TIMEOUT;
    GetDeviceHash getDeviceHash = new GetDeviceHash(TargetType.ADAPTER_BOARD, timeout, 0L);
    getDeviceHash.execute(_communicationService);
    IStatus status = getDeviceHash.waitUntilProcessed();
    // If the adapter-board query fails, no tool-node query is made and the result is empty.
    if(BusinessRequestHelper.checkStatus(status, logger)) {
      _toolNodeHash = getDeviceHash.getHash();
      getDeviceHash = new GetDeviceHash(TargetType.TOOL_NODE, timeout, 0L);
      getDeviceHash.execute(_communicationService);
      status = getDeviceHash.waitUntilProcessed();
      // If the radio-hash query fails, the tool node is still returned, and _toolNodeHashRadio
      // keeps its previous value.
      if(BusinessRequestHelper.checkStatus(status, logger)) {
        _toolNodeHashRadio = getDeviceHash.getHash();
      }

      return new FactoryResult(Collections.<BaseDevice>singletonList(retrieveToolNode(_toolNodeHash)));
    }

    return new FactoryResult(Collections.<BaseDevice>emptyList());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void postprocessToolNode(SwingDevice device) throws ToolBaseException {
    // In update mode, the tool node is queried again with the long timeout before its identifier
    // is derived. A comm failure here propagates out of the base postprocess rather than only
    // dropping this device.
    if(updateMode) {
      GetDeviceHash getDeviceHash = new GetDeviceHash(TargetType.TOOL_NODE, UPDATE_MODE_TIMEOUT, 0L);
      try {
        getDeviceHash.execute(_communicationService);
        BusinessRequestHelper.checkStatus(getDeviceHash.waitUntilProcessed(), logger);
      } catch (TuriaCommException e) {
        throw new ToolBaseException(e) {
          private static final long serialVersionUID = 1L;};
      }
    }

    // The base method derives the id from mac.address and registers the node if it is not already
    // registered.
    super.postprocessToolNode(device);
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void doPostprocess(SwingDevice fdudDevice) throws ToolBaseException { /* Do nothing here */ }

  /**
   * Same hash swap as for FDUD: a match with the adapter-board hash is replaced by the radio hash.
   */
  @Override
  public boolean repair(BaseDevice device) throws ToolBaseException {
    if(device.getHash().equals(_toolNodeHash)) {
      device.setHash(_toolNodeHashRadio);
      return true;
    }
    return false;
  }
}

/*
 * Turns the result of a network discovery request into gateway and tool-node devices, fills in
 * their identifying properties during postprocessing, and can swap a tool node's hash during
 * repair. doCreateDevices runs the discovery and records which gateways came from the
 * nearby-device list in _sourceDeviceMap. doPostprocess reads that map and falls back to reading
 * the device itself when a gateway has no entry. The two tool-node hash fields are written by
 * doCreateDevices and read only by repair, so repair only has an effect after a discovery has
 * reported a tool node hash.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.businessrequests.GetNearbyDevices;
import com.siemens.fsp.sphinx.communication.businessrequests.NetworkDiscovery;
import com.siemens.fsp.sphinx.communication.businessrequests.ToolConnect;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.CollectionDataHelper;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceImpl;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingState;
import com.siemens.fsp.sphinx.device.plugin.DevicePlugin;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.jobsfw.JobService;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

public class SwingNetworkFactory extends SwingDeviceStrategyFactory {

  // ---------------------------- Class Members ---------------------------------------------------
  
  private static final Log logger = LogFactory.getLog(DevicePlugin.getInstance(), SwingNetworkFactory.class);
  

  // ---------------------------- Instance Members ------------------------------------------------

  private String _toolNodeHash;

  /**
   * Replacement hash that repair puts on a device whose hash equals _toolNodeHash; it is kept from
   * an earlier run when a later discovery reports none.
   */
  private String _toolNodeHashRadio;


  // ---------------------------- Methods ---------------------------------------------------------

  @Override
  protected FactoryResult doCreateDevices(String strategyID, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws ToolBaseException, TuriaCommException {
    // Gateways are added first and the tool node, if any, last, so the tool node is always the
    // final entry.
    List<SwingDevice> devices = new LinkedList<SwingDevice>();
    
    Integer pingTxPower = (Integer) parameters.get("pingTxPower");
    // An absent "pingTxPower" parameter falls back to 5; a value that is present must be an
    // Integer because of the cast.
    NetworkDiscovery networkDiscovery = new NetworkDiscovery(pingTxPower != null ? pingTxPower.intValue() : 5);

    try {
      // The tick and sub-work calls bracket the discovery and are released in reverse order in the
      // finally block, even when the request or the status check throws.
      JobService.wantTicks(10);
      JobService.startSubWork(10);
      
      networkDiscovery.execute(_communicationService);
      IStatus status = networkDiscovery.waitUntilProcessed();
      // The status is checked before any discovery result is read below.
      BusinessRequestHelper.checkStatus(status, logger);
    } finally {
      JobService.finishSubWork();
      JobService.finishWantTicks();
    }
    
    // A NETWORK_A result yields a single fresh device with id 0 that carries only the gateway
    // hash; it gets no _sourceDeviceMap entry, so doPostprocess reads its addresses from the
    // device itself.
    if (ConnectionType.NETWORK_A == networkDiscovery.getSuccessfulConnectionType()) {
      SwingDevice device = new SwingDeviceImpl(0L);
      
      device.setHash(networkDiscovery.getGatewayHash());
      
      devices.add(device);
    } else if (ConnectionType.NETWORK_B == networkDiscovery.getSuccessfulConnectionType()) {
      // With NETWORK_B, each nearby gateway is looked up in the registry by its device id and the
      // current state, and its info is kept for doPostprocess.
      List<GetNearbyDevices.NearbyDeviceInfo> gatewayInfos = networkDiscovery.getNearbyGateways();
      
      for (GetNearbyDevices.NearbyDeviceInfo gatewayInfo : gatewayInfos) {
        SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(gatewayInfo.getDeviceId(), _state);
        
        device.setHash(gatewayInfo.getHash());
        
        devices.add(device);
        
        _sourceDeviceMap.put(device, gatewayInfo);
      }
    }
    
    // The tool node is added for any successful connection type, but only when discovery reported
    // its hash.
    if (ConnectionType.NONE != networkDiscovery.getSuccessfulConnectionType()) {
      if (networkDiscovery.getToolNodeHash() != null) {
        _toolNodeHash = networkDiscovery.getToolNodeHash();
        
        devices.add(retrieveToolNode(_toolNodeHash));
      }
      
      if (networkDiscovery.getToolNodeHashRadio() != null) {
        // The radio hash is stored independently of the tool node hash and only when non-null.
        _toolNodeHashRadio = networkDiscovery.getToolNodeHashRadio();
      }
    }
    
    return new FactoryResult(new LinkedList<BaseDevice>(devices));
  }

  /**
   * Fills a gateway's deviceId, MAC address, network id, gateway address and slot index, either
   * from the nearby info recorded during discovery or from values read off the device, then
   * derives p2SerialId for gateways that support it.
   */
  @Override
  protected void doPostprocess(SwingDevice gatewayDevice) throws ToolBaseException {
    GetNearbyDevices.NearbyDeviceInfo gatewayInfo = (GetNearbyDevices.NearbyDeviceInfo) _sourceDeviceMap.get(gatewayDevice);
    
    // devices without an entry in the source device map are resolved from the device itself
    if (gatewayInfo == null) {
      Long gatewayAddress = null;

      try {
        JobService.startSubWork(1);
        // Each read is wrapped in its own sub-work of 1; Long.valueOf(0) is passed to the
        // conversion together with the property name.
        gatewayAddress = (Long) BaseDeviceUtils.retrieveAndConvertFromDevice(gatewayDevice, "node.gatewayAddress", Long.valueOf(0));
      } finally {
        JobService.finishSubWork();
      }
      
      Long address = null;
      
      try {
        JobService.startSubWork(1);
        address = (Long) BaseDeviceUtils.retrieveAndConvertFromDevice(gatewayDevice, "mac.address", Long.valueOf(0));
      } finally {
        JobService.finishSubWork();
      }
      
      // The device id is derived from the MAC address, and the device is registered under that id
      // and the current state, the same key pair getDevice uses during discovery.
      Long deviceId = CALCULATOR.serialToIdentifier(address);
      
      SwingDeviceRegistry.getInstance().addDevice(deviceId, gatewayDevice, _state);

      // Building a NearbyDeviceInfo lets the property writes below treat both paths the same way.
      gatewayInfo = new GetNearbyDevices.NearbyDeviceInfo(deviceId, address, gatewayAddress, deviceId);
    }
    
    BaseDeviceUtils.setValue(gatewayDevice, "deviceId", gatewayInfo.getDeviceId());
    BaseDeviceUtils.setValue(gatewayDevice, "mac.address", gatewayInfo.getAddress());
    BaseDeviceUtils.setValue(gatewayDevice, "networkId", gatewayInfo.getNetworkId());
    BaseDeviceUtils.setValue(gatewayDevice, "node.gatewayAddress", gatewayInfo.getGatewayAddress());
    BaseDeviceUtils.setValue(gatewayDevice, "slotIndex", CollectionDataHelper.GW_SLOT_INDEX);
    
    // Only gateways whose device has both serial features get p2SerialId; the connect step runs
    // only when the current state lies under NETWORK_B.
    if (gatewayInfo.isGateway() && BaseDeviceUtils.hasFeatures(gatewayDevice, new Object[]{"p2.serial", "p2SerialId"})) {
      boolean connect = SwingState.NETWORK_B.isParentOf(_state);
      
      if (connect) {
        try {
          JobService.startSubWork(1);
          ToolConnect toolConnect = new ToolConnect(gatewayInfo.getAddress());
          toolConnect.execute(_communicationService);
          BusinessRequestHelper.checkStatus(toolConnect.waitUntilProcessed(), logger);
        } catch(TuriaCommException e) {
          if(logger.isErrorEnabled()) {
            logger.error(new StringBuilder(".doPostprocess: Failed to connect go gateway <").append(Long.toHexString(gatewayInfo.getDeviceId())).append(">").toString());
          }
          
          throw new ToolBaseException(e) {
            private static final long serialVersionUID = 1L;
          };
        } finally {
          JobService.finishSubWork();
        }
      }
      
      try {
        JobService.startSubWork(1);
        
        // The serial is read whether or not a connection was made above, and its identifier is
        // computed with the same CALCULATOR used for device ids.
        Number p2Serial = (Number) BaseDeviceUtils.retrieveAndConvertFromDevice(gatewayDevice, "p2.serial", Long.valueOf(0));
        
        BaseDeviceUtils.setValue(gatewayDevice, "p2SerialId", CALCULATOR.serialToIdentifier(p2Serial.longValue()));
      } finally {
        JobService.finishSubWork();
      }
    }
  }

  /**
   * Returns true and replaces the hash only when the device's hash equals the recorded tool node
   * hash; every other device is left unchanged and false is returned.
   */
  @Override
  public boolean repair(BaseDevice device) throws ToolBaseException {
    if (device.getHash().equals(_toolNodeHash)) {
      device.setHash(_toolNodeHashRadio);
      
      return true;
    }
    
    return false;
  }
  

}

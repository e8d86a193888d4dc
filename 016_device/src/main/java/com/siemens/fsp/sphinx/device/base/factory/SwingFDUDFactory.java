/*
 * Discovers nearby radio devices with one FDUD discovery request and turns each reported entry
 * into a registry device. It records each device's gateway link and, unless told to skip it,
 * appends a tool node built from the reported tool-node hash. The base createDevices sets
 * _communicationService before doCreateDevices runs. The base postprocess then calls doPostprocess
 * for gateways before field devices; it copies discovery values into each model, briefly connects
 * to gateways that carry p2 serial features to read the serial, and adds gateway-to-device child
 * relations. Both steps share _deviceMap and _targetDeviceToSourceDeviceMap, which the base
 * postprocess clears afterwards, so doPostprocess only sees data from the preceding
 * doCreateDevices.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.businessrequests.FDUDDiscovery;
import com.siemens.fsp.sphinx.communication.businessrequests.GetNearbyDevices;
import com.siemens.fsp.sphinx.communication.businessrequests.ToolConnect;
import com.siemens.fsp.sphinx.communication.businessrequests.ToolDisconnect;
import com.siemens.fsp.sphinx.device.base.CollectionDataHelper;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.plugin.DevicePlugin;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.communication.utils.BusinessRequestHelper;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.device.base.DeviceRelationImpl;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;

/**
 * Class that represents factory for discovering devices through FDUD
 * 
 * 
 */
public class SwingFDUDFactory extends SwingDeviceStrategyFactory {

  /**
   * Tool-node hash from the last discovery that did not skip the tool node; repair compares device
   * hashes against it, and postprocess does not reset it.
   */
  private String _toolNodeHash = null;
  /**
   * Radio hash used by repair as the replacement hash; it keeps its previous value when a
   * discovery reports none.
   */
  private String _toolNodeHashRadio = null;

  private static final Log logger = LogFactory.getLog(DevicePlugin.getInstance(), SwingFDUDFactory.class);



  /**
   * {@inheritDoc}
   */
  @Override
  protected FactoryResult doCreateDevices(String collectionCapabilityKey, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws TuriaCommException {
    // Each parameter may be absent: no gatewayAddress gives network 0, no pingTxPower gives 5, and
    // no skipToolNode gives false.
    Number pingTxPower = (Number) parameters.get("pingTxPower");
    Number networkId = (Number) parameters.get("gatewayAddress");
    Boolean skipToolNodeObj = (Boolean) parameters.get("skipToolNode");
    boolean skipToolNode = skipToolNodeObj != null ? skipToolNodeObj.booleanValue() : false;
    FDUDDiscovery fdudDiscovery = new FDUDDiscovery(networkId != null ? networkId.longValue() : 0L,
        pingTxPower != null ? pingTxPower.intValue() : 5, skipToolNode);
    // The request runs asynchronously, and its status goes to checkStatus before any result is
    // read.
    fdudDiscovery.execute(_communicationService);
    IStatus status = fdudDiscovery.waitUntilProcessed();
    BusinessRequestHelper.checkStatus(status, logger);

    Collection<GetNearbyDevices.NearbyDeviceInfo> nearbyDevicesInfo = fdudDiscovery.getNearbyDevices();
    // A null list returns an empty result, and no tool node is added even if a hash was reported.
    if (nearbyDevicesInfo == null)
      return new FactoryResult(Collections.<BaseDevice> emptyList());

    Map<Long, BaseDevice> internalDeviceMap = new HashMap<Long, BaseDevice>();
    
    for (GetNearbyDevices.NearbyDeviceInfo nearbyDeviceInfo : nearbyDevicesInfo) {
      // Create and assign to device map
      SwingDevice device = SwingDeviceRegistry.getInstance().getDevice(nearbyDeviceInfo.getDeviceId(), _state);
      
      // Registry devices are looked up by device id and current operational state; their hash is
      // refreshed from this discovery.
      device.setHash(nearbyDeviceInfo.getHash());
      _deviceMap.put(device, nearbyDeviceInfo);
      // Keyed by radio address so that gateway addresses can be resolved below; if two entries
      // share an address, the later one wins.
      internalDeviceMap.put(nearbyDeviceInfo.getAddress(), device);
    }

    //
    //Create source mapping
    //
    
    //map each device, which has a gateway, to its gateway device
    long gatewayId = 0;
    for (Map.Entry<SwingDevice, Object> entry : _deviceMap.entrySet()) {
      gatewayId = ((GetNearbyDevices.NearbyDeviceInfo) entry.getValue()).getGatewayAddress();
      
      // Gateway address 0 means no gateway. If the gateway was not among this run's devices, get
      // returns null, and doPostprocess ignores that null.
      if (gatewayId != 0) {
        _targetDeviceToSourceDeviceMap.put(entry.getKey(), internalDeviceMap.get(gatewayId));
      }
    }

    // HashMap key order is unspecified, but the base postprocess re-sorts the devices by category.
    final List<SwingDevice> devices = new ArrayList<SwingDevice>(_deviceMap.keySet());
    
    // retrieveToolNode also sets _createdToolNode, which the base postprocess uses to keep this
    // tool node and drop any other tool node.
    if(!skipToolNode) {
      if((fdudDiscovery.getToolNodeHash() != null)) {
        _toolNodeHash = fdudDiscovery.getToolNodeHash();
        devices.add(retrieveToolNode(_toolNodeHash));
      }
      
      // The radio hash is stored even when no main tool-node hash was reported.
      if((fdudDiscovery.getToolNodeHashRadio() != null)) {
        _toolNodeHashRadio = fdudDiscovery.getToolNodeHashRadio();
      }
    }
    
    // Returned in a modifiable LinkedList rather than a fixed-size view.
    return new FactoryResult(new LinkedList<BaseDevice>(devices));
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void doPostprocess(SwingDevice fdudDevice) throws ToolBaseException {
    GetNearbyDevices.NearbyDeviceInfo nearbyDeviceInfo = (GetNearbyDevices.NearbyDeviceInfo) _deviceMap.get(fdudDevice);
    // Devices without discovery info from this run skip the property copy but can still get a
    // gateway relation below.
    if (nearbyDeviceInfo != null) {

      final DeviceModel model = fdudDevice.getDeviceModel();

      fdudDevice.setValue(model.getProperty("deviceId"), nearbyDeviceInfo.getDeviceId());
      fdudDevice.setValue(model.getProperty("networkId"), nearbyDeviceInfo.getNetworkId());
      fdudDevice.setValue(model.getProperty("mac.address"), nearbyDeviceInfo.getAddress());
      fdudDevice.setValue(model.getProperty("node.gatewayAddress"), nearbyDeviceInfo.getGatewayAddress());
      fdudDevice.setValue(model.getProperty("rtt"), nearbyDeviceInfo.getRtt());
      fdudDevice.setValue(model.getProperty("rssi.noise"), nearbyDeviceInfo.getRssiNoise());
      fdudDevice.setValue(model.getProperty("rssi.ping"), nearbyDeviceInfo.getRssiPing());
      fdudDevice.setValue(model.getProperty("rssi.pong"), nearbyDeviceInfo.getRssiPong());

      fdudDevice.setValue(model.getProperty("collectionDataAge"), CollectionDataHelper.LIVE_DATA);

      //
      // Post-process serial # for gateway devices
      //
      
      if(nearbyDeviceInfo.isGateway() && BaseDeviceUtils.hasFeatures(fdudDevice, new Object[] {"p2.serial", "p2SerialId"})) {
        try {
          // Connecting by radio address lets p2.serial be read. A failure is logged and rethrown,
          // and postprocessAndFilterDeviceList then removes this gateway from the result.
          final ToolConnect toolConnect = new ToolConnect(nearbyDeviceInfo.getAddress());
          toolConnect.execute(_communicationService);
          BusinessRequestHelper.checkStatus(toolConnect.waitUntilProcessed(), logger);
        } catch (TuriaCommException e) {
          if(logger.isErrorEnabled()) {
            logger.error(new StringBuilder(".doPostprocess: Failed to connect go gateway <").append(Long.toHexString(nearbyDeviceInfo.getDeviceId())).append(">").toString());
          }
          
          throw new ToolBaseException(e) {
            private static final long serialVersionUID = 1L;};
        }
        
        // A missing serial defaults to 0 before the shared CALCULATOR turns it into the stored
        // p2SerialId.
        final Number p2Serial = (Number) BaseDeviceUtils.retrieveAndConvertFromDevice(fdudDevice, "p2.serial", Long.valueOf(0L));
        BaseDeviceUtils.setValue(fdudDevice, "p2SerialId", CALCULATOR.serialToIdentifier(p2Serial.longValue()));
  
        //make sure that we disconnect afterwards - don't care about result
        ToolDisconnect toolDisconnect = new ToolDisconnect(nearbyDeviceInfo.getAddress());
        // Reached only after a successful connect; the disconnect status is not checked, so a
        // failed disconnect never removes the gateway.
        try {
          toolDisconnect.execute(_communicationService);
          toolDisconnect.waitUntilProcessed();
        } catch (TuriaCommException e) {}
      }      
    }

    //
    // Gateway - device relation
    //
    BaseDevice gatewayDevice = _targetDeviceToSourceDeviceMap.get(fdudDevice);
    if (gatewayDevice != null && BaseDeviceUtils.hasFeatures(gatewayDevice, RelationType.CHILD)) {
      // A gateway maps to itself when its gateway address is its own address. Its old child
      // relations are then cleared, and because gateways are postprocessed before field devices,
      // this happens before the field devices add fresh relations.
      if (fdudDevice.equals(gatewayDevice)) {
        gatewayDevice.clearRelations(RelationType.CHILD);
      } else {
        DeviceRelation relation = new DeviceRelationImpl(gatewayDevice, fdudDevice, Collections.<String, Object> emptyMap(), RelationType.CHILD);
        gatewayDevice.addRelation(relation);
      }
    }
  }

  @Override
  public boolean repair(BaseDevice device) throws ToolBaseException {
    // Only a device carrying the discovered tool-node hash gets the radio hash and true; any other
    // device is left unchanged.
    if(device.getHash().equals(_toolNodeHash)) {
      device.setHash(_toolNodeHashRadio);
      return true;
    }
    return false;
  }

}

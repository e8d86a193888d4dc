/*
 * Builds the device list for a single network by delegating discovery to the parent factory with
 * the tool node skipped, then drops any disposed devices from the result and from both inherited
 * maps. Postprocessing writes each device's properties from the nearby info held in _deviceMap.
 * For gateways that are not yet initialized, it connects through the tool node to read the serial.
 * It then resolves which gateway each device belongs to through _targetDeviceToSourceDeviceMap.
 * alreadyExistingDevices is filled in doCreateDevices and read and cleared when the gateway itself
 * is postprocessed, so doCreateDevices must run before the doPostprocess calls of the same run.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.businessrequests.GetNearbyDevices;
import com.siemens.fsp.sphinx.device.base.CollectionDataHelper;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceRelation;
import com.siemens.fsp.turia.device.base.DeviceRelationImpl;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.devicemodel.base.devicedata.RelationType;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class SwingNetworkSpecificFactory extends SwingFDUDFactory {
  
  // ---------------------------- Class Members ---------------------------------------------------

  private static final Log logger = LogFactory.getLog(SwingNetworkSpecificFactory.class);


  // ---------------------------- Instance Members ------------------------------------------------

  /**
   * Set of devices that were already existing when creating the devices.
   */
  private final Collection<BaseDevice> alreadyExistingDevices = new LinkedHashSet<BaseDevice>();
  
  
  // ---------------------------- Methods ---------------------------------------------------------
  
  @Override
  protected FactoryResult doCreateDevices(String strategyID, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws TuriaCommException {
    // clear set of already known devices 
    alreadyExistingDevices.clear();
    
    // remember the currently existing devices
    alreadyExistingDevices.addAll(existingDevices);
    
    /*
     * Ensure that no tool node is added to the device map.
     */
    parameters.put("skipToolNode", Boolean.TRUE);

    // The parameters map is changed in place, so the caller's map keeps the "skipToolNode" entry
    // after this call.
    FactoryResult result = super.doCreateDevices(strategyID, existingDevices, parameters);
    
    // remove disposed devices
    List<BaseDevice> devices = new ArrayList<BaseDevice>(result.getDevices());
    
    // An explicit iterator is used so disposed devices can be removed while the list is being
    // traversed.
    for (Iterator<BaseDevice> devicesIterator = devices.iterator(); devicesIterator.hasNext();) {
      BaseDevice device = devicesIterator.next();
      
      // isParentOf also matches substates of DISPOSED; such devices are removed from the result
      // and from both maps, so they are never postprocessed or assigned to a gateway.
      if (State.DISPOSED.isParentOf(device.getCurrentState())) {
        if(logger.isWarnEnabled()) {
          // The device id string is parsed as a decimal long and logged in hex, so "255" appears
          // as "ff".
          logger.warn(new StringBuilder(".doCreateDevices: Skipping disposed device <").append(Long.toHexString(Long.parseLong(device.getDeviceID()))).append("/").append(device.getCurrentState()).append(">").toString());
        }
        
        devicesIterator.remove();
        _deviceMap.remove(device);
        _targetDeviceToSourceDeviceMap.remove(device);
      }
    }
    
    // The pruned copy is returned, not the parent's own device collection.
    return new FactoryResult(devices, true, true, true);
  }

  @Override
  protected void doPostprocess(SwingDevice fdudDevice) throws ToolBaseException {
    // Every device passed here is expected to have an entry in _deviceMap; the info is used
    // without a null check.
    GetNearbyDevices.NearbyDeviceInfo nearbyDeviceInfo = (GetNearbyDevices.NearbyDeviceInfo) _deviceMap.get(fdudDevice);
    
    DeviceModel model = fdudDevice.getDeviceModel();
    
    // The MAC address is written only if the device has none, whereas the network id and gateway
    // address below are always overwritten.
    BaseDeviceUtils.setValueIfNotSet(fdudDevice, "mac.address", nearbyDeviceInfo.getAddress());
    
    Number networkId = nearbyDeviceInfo.getNetworkId();
    
    fdudDevice.setValue(model.getProperty("networkId"), networkId);
    fdudDevice.setValue(model.getProperty("node.gatewayAddress"), nearbyDeviceInfo.getGatewayAddress());
    
    /*
     * Only gateways without a state or in an undefined state are connected to
     * for retrieving their serial.
     */
    State fdudDeviceState = fdudDevice.getCurrentState();
    // A device counts as uninitialized when it has no state or its state lies under UNDEFINED;
    // initialized gateways skip the connect-and-read step.
    boolean isUninitializedGateway = nearbyDeviceInfo.isGateway() && (fdudDeviceState == null || State.UNDEFINED.isParentOf(fdudDeviceState));
    
    if (isUninitializedGateway && BaseDeviceUtils.hasFeatures(fdudDevice, new Object[]{"p2.serial", "p2SerialId"})) {
      /*
       * The tool node is used for connecting to the gateway; the device
       * identifier is calculated from the serial read from the gateway.
       */

      // retrieve tool node
      BaseDevice fduzDevice = SwingDeviceUtils.getFduzDevice(_state);
      
      if (logger.isTraceEnabled()) {
        logger.trace(new StringBuilder(".doPostprocess: Using tool node <").append(Long.toHexString(Long.parseLong(fduzDevice.getDeviceID()))).append("/").append(fdudDevice.getCurrentState()).append("> for connecting to gateway").toString());
      }
      
      try {
        // connect to gateway
        SwingDeviceUtils.connect(fduzDevice, fdudDevice);
        
        Number p2Serial = (Number) BaseDeviceUtils.retrieveAndConvertFromDevice(fdudDevice, "p2.serial", Long.valueOf(0));
        
        BaseDeviceUtils.setValue(fdudDevice, "p2SerialId", CALCULATOR.serialToIdentifier(p2Serial.longValue()));
      } catch (ToolBaseException e) {
        if(logger.isWarnEnabled()) {
          logger.warn(new StringBuilder(".doPostprocess: postprocessing of gateway <").append(Long.toHexString(Long.parseLong(fduzDevice.getDeviceID()))).append("/").append(fdudDevice.getCurrentState()).append("> failed").toString(), e);
        }
        /*
         * Discard all gateway assignments of the discovered devices.
         */
        _targetDeviceToSourceDeviceMap.clear();
        
        throw e;
      } finally {
        // disconnect from gateway
        SwingDeviceUtils.disconnect(fduzDevice, fdudDevice);
      }
    }
    
    // set other number values
    BaseDeviceUtils.setValueIfNotSet(fdudDevice, "deviceId", nearbyDeviceInfo.getDeviceId());
    
    // The live-data marker is set only when no collection age is set yet, while the link
    // measurements below are overwritten on every run.
    BaseDeviceUtils.setValueIfNotSet(fdudDevice, "collectionDataAge", CollectionDataHelper.LIVE_DATA);
    
    // set last known values
    fdudDevice.setValue(model.getProperty("rtt"), nearbyDeviceInfo.getRtt());
    fdudDevice.setValue(model.getProperty("rssi.noise"), nearbyDeviceInfo.getRssiNoise());
    fdudDevice.setValue(model.getProperty("rssi.ping"), nearbyDeviceInfo.getRssiPing());
    fdudDevice.setValue(model.getProperty("rssi.pong"), nearbyDeviceInfo.getRssiPong());
    
    // A null result means this device has no gateway assigned yet.
    BaseDevice gatewayDevice = _targetDeviceToSourceDeviceMap.get(fdudDevice);
    
    // With an empty assignment map there is nothing to repair, so the device stays without a
    // gateway.
    if (gatewayDevice == null) {
      if (!_targetDeviceToSourceDeviceMap.isEmpty()) {
        // all registered devices of the current state
        Collection<SwingDevice> allRegisteredDevices = SwingDeviceRegistry.getInstance().getDevices(_state);
        
        // find the gateway representing the network
        for (SwingDevice registeredDevice : allRegisteredDevices) {
          if (SwingDeviceType.GATEWAY == registeredDevice.getDeviceType()) {
            // only initialized or operational gateways
            if (State.hasParents(registeredDevice.getCurrentState(), new State[]{State.INITIALIZED, State.OPERATIONAL}))
            {
              Number deviceNetworkId = (Number) BaseDeviceUtils.getValue(registeredDevice, "networkId");
              
              if (networkId.equals(deviceNetworkId)) {
                gatewayDevice = registeredDevice;
  
                break;
              }
            }
          }
        }
        
        // When a gateway is found, every discovered device is reassigned to it, iterating over a
        // copy of the keys while the values are rewritten.
        if (gatewayDevice != null) {
          // all other devices have to be set to the found gateway device
          Collection<SwingDevice> discoveredDevices = new HashSet<>(_targetDeviceToSourceDeviceMap.keySet());
          
          for (SwingDevice discoveredDevice : discoveredDevices) {
            _targetDeviceToSourceDeviceMap.put(discoveredDevice, gatewayDevice);
          }
        } else {
          // With no matching gateway, all assignments are dropped, so no CHILD relation is created
          // for any device afterwards.
          _targetDeviceToSourceDeviceMap.clear();
        }
      }
    } else if (gatewayDevice.equals(fdudDevice)) {
      gatewayDevice.clearRelations(RelationType.CHILD);
      
      // all registered devices of the current state
      Collection<SwingDevice> allRegisteredDevices = SwingDeviceRegistry.getInstance().getDevices(_state);
      
      // remove all devices which are already in the device map as they are already processed
      allRegisteredDevices.removeAll(_deviceMap.keySet());
      // remove all new devices which were not contained in the already existing devices
      allRegisteredDevices.retainAll(alreadyExistingDevices);
      
      for (SwingDevice registeredDevice : allRegisteredDevices) {
        if (SwingDeviceType.FIELD_DEVICE == registeredDevice.getDeviceType()) {
          Number deviceNetworkId = (Number) BaseDeviceUtils.getValue(registeredDevice, "networkId");
          
          if (networkId.equals(deviceNetworkId)) {
            // Only field devices with the same network id become children; the relation is added
            // to this device, which is the gateway here.
            DeviceRelation relation = new DeviceRelationImpl(gatewayDevice, registeredDevice, Collections.emptyMap(), RelationType.CHILD);
            
            fdudDevice.addRelation(relation);
          }
        }
      }
      
      // clear already existing devices
      alreadyExistingDevices.clear();
    }
    
    // Devices other than the gateway are attached as its CHILD, but only when the gateway supports
    // the CHILD feature.
    if (gatewayDevice != null && BaseDeviceUtils.hasFeatures(gatewayDevice, new Object[]{RelationType.CHILD}) && !gatewayDevice.equals(fdudDevice)) {
      DeviceRelation relation = new DeviceRelationImpl(gatewayDevice, fdudDevice, Collections.emptyMap(), RelationType.CHILD);
      
      gatewayDevice.addRelation(relation);
    }
  }

}

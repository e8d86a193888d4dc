package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.manager.ConnectionListener;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceImpl;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.base.SwingDeviceType;
import com.siemens.fsp.sphinx.device.plugin.DevicePlugin;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.common.utils.SerialToIdentifierCalculator;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.BaseDeviceUtils;
import com.siemens.fsp.turia.device.base.DeviceFactory;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.devicemodel.base.State;
import com.siemens.fsp.turia.devicemodel.base.devicedata.DeviceModel;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Class that represents base factory for discovering devices
 * 
 * 
 */
public abstract class SwingDeviceStrategyFactory extends DeviceFactory implements ConnectionListener {

  private static final Log logger = LogFactory.getLog(DevicePlugin.getInstance(), SwingDeviceStrategyFactory.class);
  
  /** The device identifier calculator */
  protected static final SerialToIdentifierCalculator CALCULATOR = new SerialToIdentifierCalculator();
  
  /** The "unknown" identifier for FDUZ */
  private static final int FDUZ_DEVICE_ID = -1;

  /** The communication service */
  protected PortCommunicationService _communicationService = null;

  /** The current state */
  protected State _state = null;
  
  
  /** The device map. Which maps discovered devices to their discovery info */
  protected final Map<SwingDevice, Object> _deviceMap = new HashMap<SwingDevice, Object>();
  
  /** The source device map */
  protected final Map<SwingDevice, Object> _sourceDeviceMap = new HashMap<SwingDevice, Object>();
  
  /** The device connection mapping */
  protected final Map<SwingDevice, BaseDevice> _targetDeviceToSourceDeviceMap = new HashMap<SwingDevice, BaseDevice>();
  
  /** The created tool node */
  protected SwingDevice _createdToolNode;

  /**
   * Construct a {@code SwingDeviceStrategyFactory}
   */
  protected SwingDeviceStrategyFactory() {
    // Registering in the constructor means every factory instance receives connection-type changes
    // from its creation onward, so _state follows the live connection without polling.
    ConnectionManager connectionManager = ConnectionManager.getInstance();
    connectionManager.addConnectionListener(this);
    // Seeds _state from the connection type current at construction; later changes arrive through
    // connectionTypeChanged.
    _state = SwingDeviceUtils.convertConnectionTypeToOperationalState(connectionManager.getCurrentConnectionType());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void connectionTypeChanged(ConnectionType connectionType) {
    _state = SwingDeviceUtils.convertConnectionTypeToOperationalState(connectionType);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public FactoryResult createDevices(String collectionCapabilityKey, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws ToolBaseException {
    // The service is taken fresh from the parameters on every call, so doCreateDevices and the
    // later post-processing use whatever service the caller passed most recently; it is null if
    // the key is absent.
    _communicationService = (PortCommunicationService) parameters.get("communicationService");
    try {
      return doCreateDevices(collectionCapabilityKey, existingDevices, parameters);
    } catch (TuriaCommException e) {
      // Communication failures are wrapped so that callers only see ToolBaseException, the one
      // checked exception this method declares.
      throw new ToolBaseException(e) {
        private static final long serialVersionUID = 8797141088481694858L;};
    }
  }

  /**
   * This method retrieves the tool node.
   * 
   * @param toolNodeHash The hash of the tool node
   * @return The tool node.
   */
  protected SwingDevice retrieveToolNode(final String toolNodeHash) {
    // Every tool node starts with the fixed FDUZ_DEVICE_ID; postprocessToolNode replaces it later
    // with an identifier computed from the MAC address.
    SwingDevice device = new SwingDeviceImpl(FDUZ_DEVICE_ID);
    device.setHash(toolNodeHash);
    // postprocess compares against this reference to tell the node created in this run apart from
    // other tool nodes, which it removes.
    _createdToolNode = device;
    return device;
  }

  /**
   * Method to create the devices
   * 
   * @param collectionCapabilityKey The collection capability key
   * @param existingDevices The existing devices
   * @param parameters The parameters
   * @return The factory result
   * @throws ToolBaseException Thrown in case of error
   * @throws TuriaCommException Thrown in case of error
   */
  protected abstract FactoryResult doCreateDevices(String collectionCapabilityKey, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws ToolBaseException, TuriaCommException;
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void postprocess(final List<BaseDevice> deviceList) throws ToolBaseException
  {
    //post-process devices in serial order. Gateways should be postprocessed first,
    //followed by all other field devices. Tool nodes are handled separately.
    final List<BaseDevice> gatewayDevices = new ArrayList<BaseDevice>(3);
    final List<BaseDevice> fieldDevices = new ArrayList<BaseDevice>();
    
    //sort objects in corresponding category lists
    for (final Iterator<BaseDevice> iterator = deviceList.iterator(); iterator.hasNext();) {
      // Every entry must be a SwingDevice; anything else fails with a ClassCastException here.
      final SwingDevice swingDevice = (SwingDevice) iterator.next();
      final DeviceModel model = swingDevice.getDeviceModel();
      // valueOf throws IllegalArgumentException when the category string matches no
      // SwingDeviceType constant.
      final SwingDeviceType deviceType = SwingDeviceType.valueOf(model.getDeviceCategory());    
      
      // A type that was already set is kept; the category from the model only fills in a missing
      // one.
      if (swingDevice.getDeviceType() == null) {
        swingDevice.setDeviceType(deviceType);
      }
      
      switch (deviceType) {
        case GATEWAY:
          gatewayDevices.add(swingDevice);
          break;
        case FIELD_DEVICE:
        case UNKNOWN:
          fieldDevices.add(swingDevice);
          break;
        case TOOL_NODE:
          // This is an identity check, not equals: only the exact instance made by
          // retrieveToolNode during this run is kept.
          if (swingDevice != _createdToolNode) {
            SwingDeviceRegistry.getInstance().removeDevice(swingDevice);
            // Removing through the iterator keeps the loop valid while it shrinks the caller's
            // list; any other removal here would throw ConcurrentModificationException.
            iterator.remove();
            
            if (logger.isDebugEnabled()) {
              logger.debug(new StringBuilder(".postprocess: Removing incorrect FDUZ <").append(swingDevice.getDeviceID()).append(">").toString());
            }
          } else {
            postprocessToolNode(swingDevice);            
          }          
          break;
        default:
          break;
      }
    }
          
    //post process gateways first, then field devices
    deviceList.removeAll(postprocessAndFilterDeviceList(gatewayDevices));
    deviceList.removeAll(postprocessAndFilterDeviceList(fieldDevices));
    
    //clear mappings
    _createdToolNode = null;
    // The discovery maps only hold data for the current run. They are cleared so that the next
    // createDevices call does not reuse stale mappings.
    _targetDeviceToSourceDeviceMap.clear();
    _deviceMap.clear();
    _sourceDeviceMap.clear();
  }
    
  /**
   * This method processes a list of devices. In case of postprocessing errors, these devices - which cannot be postprocessed
   * are returned.
   * @param filteredDevices The list of devices that are subject of filtered deviceList
   * @return The list of devices that could not be postprocessed - possibly empty
   */
  private List<BaseDevice> postprocessAndFilterDeviceList(final List<BaseDevice> filteredDevices) {
    // If nothing fails, the list returned is empty, and removeAll then leaves the caller's list
    // unchanged.
    final List<BaseDevice> failedPostprocessingDevices = new ArrayList<BaseDevice>(filteredDevices.size());
    SwingDevice swingDevice = null;
    SwingDeviceType deviceType = null;
    
    //process all given devices - collecting all devices that failed post-processing
    for (final Iterator<BaseDevice> filteredDevicesIterator = filteredDevices.iterator(); filteredDevicesIterator.hasNext();) {
      swingDevice = (SwingDevice) filteredDevicesIterator.next();
      deviceType = swingDevice.getDeviceType();
      
      try {
        doPostprocess(swingDevice);
      } catch (ToolBaseException e) {
        if(logger.isErrorEnabled())
          logger.error(String.format(".postprocess: Failed to post-process device <%s/%s>. Device is removed from result list.", deviceType, Long.toHexString(Long.parseLong(swingDevice.getDeviceID()))));
        
        // One failure does not stop the loop; the remaining devices are still post-processed.
        failedPostprocessingDevices.add(swingDevice);
      }
    } 
    
    return failedPostprocessingDevices;
  }
  
  /**
   * Postprocess tool node
   * 
   * @param device The device to post-process
   * @throws ToolBaseException Thrown in case of any error
   */
  protected void postprocessToolNode(SwingDevice device) throws ToolBaseException {
    final DeviceModel model = device.getDeviceModel();
    // The cast assumes the converted MAC address is a Long.
    Long address = (Long) BaseDeviceUtils.retrieveAndConvertFromDevice(device, model.getProperty("mac.address"));
    Long deviceId = CALCULATOR.serialToIdentifier(address);
    BaseDeviceUtils.setIdProperty(device, deviceId);
    // A null _state, for example before any connection type is known, falls back to OPERATIONAL.
    State toolNodeState = _state != null ? _state : State.OPERATIONAL;
    BaseDevice oldDevice = SwingDeviceRegistry.getInstance().getDevice(deviceId, toolNodeState, false);
    // If the registry already holds a device for this id and state, that entry is kept and this
    // instance is not added.
    if (oldDevice == null) {
      SwingDeviceRegistry.getInstance().addDevice(deviceId, device, toolNodeState);
    }    
  }
  
  /**
   * Post-processing method
   * 
   * @param device The device to post-process
   * @throws ToolBaseException Thrown in case of error
   */
  protected abstract void doPostprocess(SwingDevice device) throws ToolBaseException;

  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose() {
    //empty all references
    _createdToolNode = null;
    _sourceDeviceMap.clear();
    _deviceMap.clear();
    _targetDeviceToSourceDeviceMap.clear();
    // This clears the shared singleton registry, not just this factory's own state.
    SwingDeviceRegistry.getInstance().clearRegistry();
  }

}

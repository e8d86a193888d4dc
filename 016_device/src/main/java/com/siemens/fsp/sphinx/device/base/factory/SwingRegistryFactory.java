/*
 * Answers the "registry" strategy with the devices already held in the device registry for the
 * requested state, and sets the connection manager's current connection type to match that state;
 * any other strategy is left unprocessed.
 */
package com.siemens.fsp.sphinx.device.base.factory;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.manager.ConnectionManager;
import com.siemens.fsp.sphinx.communication.manager.ConnectionType;
import com.siemens.fsp.sphinx.device.base.SwingDevice;
import com.siemens.fsp.sphinx.device.base.SwingDeviceRegistry;
import com.siemens.fsp.sphinx.device.utils.SwingDeviceUtils;
import com.siemens.fsp.turia.device.base.BaseDevice;
import com.siemens.fsp.turia.device.base.DeviceFactory;
import com.siemens.fsp.turia.device.base.FactoryResult;
import com.siemens.fsp.turia.devicemodel.base.State;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.Assert;

public class SwingRegistryFactory extends DeviceFactory {

  // ---------------------------- Methods ---------------------------------------------------------
  
  public FactoryResult createDevices(String strategyID, Collection<BaseDevice> existingDevices, Map<String, Object> parameters) throws ToolBaseException {
    // The strategy id is compared with equals on the literal, so a null id falls through to the
    // unprocessed result.
    if ("registry".equals(strategyID)) {
      State state = (State) parameters.get("state");
      
      ConnectionType connectionType = SwingDeviceUtils.convertOperationalStateToConnectionType(state);
      
      // A state that has no connection type fails the assertion before the registry is read or the
      // connection type is changed.
      Assert.isNotNull(connectionType);
      
      Collection<SwingDevice> devices = SwingDeviceRegistry.getInstance().getDevices(state);
      
      // Setting the connection type changes shared state in the connection manager singleton for
      // all later users, not only this call.
      ConnectionManager.getInstance().setCurrentConnectionType(connectionType);
      
      return new FactoryResult(new LinkedList<BaseDevice>(devices), true, false, true);
    } else {
      // The unprocessed result lets another factory handle strategies other than "registry".
      return FactoryResult.UNPROCESSED_RESULT;
    }
  }

}

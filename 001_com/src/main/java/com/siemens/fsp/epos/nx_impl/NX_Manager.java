package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.epos.nx_impl.service.ServiceManager;
import com.siemens.fsp.epos.nx_impl.socket.SocketManager;

/**
 * this interface defines the methods that are used by all the manager layers
 * to get synchronized with the global methods
 *
 */
public interface NX_Manager {
  /**
   * Accessors the manager layers use to reach their sibling layers and the shared configuration.
   */
  ServiceManager   getServiceManager();
  ConnectionManager getConnectionManager();
  SocketManager getSocketManager();
  ConfigurationAssignmentImpl getConfiguration();
}

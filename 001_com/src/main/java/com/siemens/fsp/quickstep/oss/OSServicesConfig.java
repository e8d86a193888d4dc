package com.siemens.fsp.quickstep.oss;

import java.util.Properties;

/**
 * Used by quicklet to configure OS Services.
 *
 */
abstract public class OSServicesConfig extends Properties 
	{

    /**
     * The serialVersionUID must stay unchanged to keep serialized configurations readable, because
     * Properties is Serializable.
     */
    static final long serialVersionUID = -3234576813358392934L;
	
  /**
   * Reconfigure the OS Services. It reconfigures device to setup the given
   * properties. Configuration changes with help of this service are valid also
   * after BC reboots.
   * 
   * @param config
   *            properties to apply
   * @exception OSServiceException
   *                thrown if error occurred.
   */
    abstract public void reconfigure(Properties config) throws OSServiceException;
}

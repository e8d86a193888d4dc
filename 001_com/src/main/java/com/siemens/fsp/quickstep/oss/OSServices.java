package com.siemens.fsp.quickstep.oss;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

/**
 * Master class for Operating System Services. This class provides access
 * to the operating system services through static getters which delegate to
 * the currently installed implementation.
 * 
 *
 */
public abstract class OSServices implements Quicklet {

  /**
   * The placeholder is created once, when the class loads, so ossImpl is never null and calls made
   * before setup throw IllegalStateException rather than NullPointerException.
   */
  private static final OSServices DEFAULT_IMPL = new NoOSServicesImpl();

  private static OSServices ossImpl = DEFAULT_IMPL;

  /**
   * The Class is looked up by name on first call and cached in specificationClass; if the class
   * cannot be found, classForName throws NoClassDefFoundError. Unsynchronized races at most repeat
   * the same lookup.
   */
  public Class getSpecification() {
    return specificationClass == null
        ? (specificationClass = classForName("com.siemens.fsp.quickstep.oss.OSServices"))
        : specificationClass;
  }

  static Class specificationClass;

  //
  // - Change factories routines
  //
  /**
   * Set factory of oss implementation.
   */
  protected static void setFactory(OSServices impl) {
    // Installing the implementation is a plain assignment with no null check; passing null would
    // make every static getter throw NullPointerException.
    ossImpl = impl;
  }

  /**
   * Clear factory of oss implementation.
   */
  protected static void clearFactory() {
    // Clearing puts back the shared placeholder, so later getter calls throw IllegalStateException
    // again.
    ossImpl = DEFAULT_IMPL;
  }
 

  //
  // - Factory methods for instantiating concrete OS services
  //
  protected abstract NetworkService doGetNetworkService();

  protected abstract OSServiceHandler doGetManagementModeService();

  protected abstract OSServiceHandler doGetArpService();
  
  protected abstract OSServicesConfig doGetOSServicesConfig();

  protected abstract RemoteFwUpdater doGetRemoteFwUpdater();
  
  protected abstract ModuleFwUpdater doGetModuleFwUpdater();

  protected abstract TimeService doGetTimeService();

  protected abstract MiscService doGetMiscService();
  
  protected abstract OSServiceHandler doGetBACstacService();

  protected abstract OSServiceHandler doGetCerloopService();

  protected abstract CloudService doGetCloudService();
  
  protected abstract ShellService doGetShellService();

  /**
   * Get network management service.
   * 
   * @return network management service
   */
  public static NetworkService getNetworkService() {
    // Each static getter delegates to whichever implementation is installed at the moment of the
    // call, so a caller that keeps the returned service keeps it even after the factory changes.
    return ossImpl.doGetNetworkService();
  }

  /**
   * Get management mode service.
   * 
   * @return management mode service
   */
  public static OSServiceHandler getManagementModeService() {
    return ossImpl.doGetManagementModeService();
  }

  /**
   * Get ARP service.
   * 
   * @return ARP service
   */
  public static OSServiceHandler getArpService() {
    return ossImpl.doGetArpService();
  }
  /**
   * Get OSServicesConfig.
   * 
   * @return OSServicesConfig.
   */
  public static OSServicesConfig getOSServicesConfig() {
    return ossImpl.doGetOSServicesConfig();
}

  /**
   * Get the remote firmware update service.
   * 
   * @return the remote firmware update service.
   */
  public static RemoteFwUpdater getRemoteFwUpdater() {
  	return ossImpl.doGetRemoteFwUpdater();
  }

  /**
   * Get the module firmware update service.
   * 
   * @return the module firmware update service.
   */
  public static ModuleFwUpdater getModuleFwUpdater() {
  	return ossImpl.doGetModuleFwUpdater();
  }
  
  /**
   * Get the time service.
   * 
   * @return the time service
   */
  public static TimeService getTimeService() {
  	return ossImpl.doGetTimeService();
  }

  /**
   * Get miscelaneous service (MAC address etc.).
   * 
   * @return the miscelaneous service
   */
  public static MiscService getMiscService() {
  	return ossImpl.doGetMiscService();
  }

  /**
   * Get BACstac service (en-/disable BACstac).
   * 
   * @return the BACstac service
   */
  public static OSServiceHandler getBACstacService() {
  	return ossImpl.doGetBACstacService();
  }
  
  /**
   * Gets cerloop service.
   *
   * @return the cerloop service
   */
  public static OSServiceHandler getCerloopService() {
  	return ossImpl.doGetCerloopService();
  }

  /**
   * Gets the cloud service.
   *
   * @return a reference to the cloud service.
   */
  public static CloudService getCloudService() {
	    return ossImpl.doGetCloudService();
  }
  
  /**
   * Gets the shell service.
   *
   * @return a reference to the shell service.
   */
  public static ShellService getShellService() {
	    return ossImpl.doGetShellService();
  }
	  
  // Converts a class name to a class instance without a checked exception
  static Class classForName(String name) {
    // Class.forName also initializes the named class the first time it is loaded.
    try {
      // A missing class becomes NoClassDefFoundError, an Error, so callers need no checked catch.
      return Class.forName(name);
      
    } catch (ClassNotFoundException notFound) {
      // Convert checked exception in NoClassDefFoundError, which you can throw
      throw new NoClassDefFoundError(notFound.getMessage());
    }
  }

  public abstract void destroyQuicklet() throws QuickletException;

  public abstract void stopQuicklet() throws QuickletException;

  public abstract void startQuicklet() throws QuickletException;

  public abstract void initQuicklet() throws QuickletException;

  public abstract Class[] dependsOn();

}

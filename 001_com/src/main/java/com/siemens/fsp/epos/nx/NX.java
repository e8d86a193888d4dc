package com.siemens.fsp.epos.nx;

import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.io.File;
import java.io.PrintStream;

/**
 * This is the entry point (interface class definition) to the
 * Network eXtension that supports the NX Features.
 * To be able to use the features of NX the Service has to be initialized
 * (see {@link NX#initialize()}) and started (see {@link NX#startUp()})
 */
public abstract class NX implements Quicklet {

  /**
   * Holds the active implementation. It stays null until setFactory or clearFactory runs, so
   * static calls before then throw NullPointerException, unlike the IllegalStateException from the
   * default.
   */
  private static NX myNX_Impl;

  /**
   * Fallback installed by clearFactory. Most of its operations throw IllegalStateException, so
   * calls made without a real implementation fail loudly.
   */
  private final static NX myDefaultImpl = new NoNX_Impl();

  /**
   * The port to be used for sending UDP/IP packets to a remote host
   */
  public static final int NX_IP_PORT = 50501;

  /**
   * the temporary ip-port where a host can establish connections to
   * without knowing the count of other hosts.
   * This is used when no hostlist is known to managed the connection manager.
   */
  public static final int NX_TEMP_CONNECTION_IP_PORT = 51000;

  /**
   * the IP port for broad cast on SafeDLink
   */
  public static final int NX_BC_IP_PORT = 50502;

  /**
   * the IPv4 Header size
   */
  public static final int IPv4_HEADER_SIZE=20;

  /**
   * the UDP header size
   */
  public static final int UDP_HEADER_SIZE=8;
  
  /**
   * The NX header size
   */
  public static final int NX_HEADER_SIZE=72;
  
  /**
   * The total overall header size
   */
  public static final int TOTAL_HEADER_SIZE=IPv4_HEADER_SIZE + UDP_HEADER_SIZE + NX_HEADER_SIZE;

  /**
   * the fragment count that is tagged into the MCU's SafeD packet
   * format(here only informational)
   */
  public static final int FRAGMENT_COUNT = 7;

  /**
   * the maximum sub nets allowed
   */
  public static final int MAX_SUBNETS = 128;

  /**
   * the id of the backbone subnet
   */
  public static final int BACKBONE_SUBNET_ID = 0;


  /**
   * Installs the real implementation; every static method below delegates to whatever is set here
   * at call time.
   */
  protected static void setFactory(NX impl) {
    NX.myNX_Impl = impl;
  }

  /**
   * Resets to NoNX_Impl, not to null, so isQuickletStopped then asks the default, which returns
   * false.
   */
  protected static void clearFactory() {
    NX.myNX_Impl = NX.myDefaultImpl;
  }

  public static PacketService createPacketService(int aServiceID, int aPriority) {
    return NX.myNX_Impl.doCreatePacketService(aServiceID, aPriority);
  }

  /**
   * Create the host supervision service.
   *
   * @return the host supervision service.
   */
  public static HostSupervisionService createHostSupervisionService() {
    return NX.myNX_Impl.doCreateHostSupervisionService();
  }

  /**
   * Create the global configuration supervision service.
   *
   * @return The global configuration supervision service.
   */
  public static GlobalConfigSupervisionService createGlobalConfigSupervisionService() {
    return NX.myNX_Impl.doCreateGlobalConfigSupervisionService();
  }

  /**
   * Create the client service.
   *
   * @return The client service.
   */
  public static ClientService createClientService() {
    return NX.myNX_Impl.doCreateClientService();
  }

  /**
   * Create the configuration assignment service.
   *
   * @return The configuration assignment service.
   */
  public static ConfigurationAssignment createConfigurationAssignment() {
    return NX.myNX_Impl.doCreateConfigurationAssignment();
  }



  /**
   * Provides a degrade mode service object.
   *
   * @return The degrade mode service object.
   */
  public static DegradeModeService createDegradeModeService(
      boolean safeDLinkDegradeReceiverEnabled,
      boolean ethernetDegradeReceiverEnabled) {
    return NX.myNX_Impl.doCreateDegradeModeService(
                safeDLinkDegradeReceiverEnabled,
                ethernetDegradeReceiverEnabled);
  }

  public static int getUserDataFragmentSize() {
    return NX.myNX_Impl.doGetUserDataFragmentSize();
  }

  public static int getDataFragmentSize() {
    return NX.myNX_Impl.doGetDataFragmentSize();
  }

  public static void startUp() {
    NX.myNX_Impl.doStartUp();
  }
  
  public abstract void doStartUp();

  public static void initialize() {
    NX.myNX_Impl.doInitialize();
  }

  public abstract void doInitialize();

  public abstract int doGetUserDataFragmentSize();

  public abstract int doGetDataFragmentSize();

  /**
   * resets the connection manager to connect from starting to the new hosts
   */
  public static void resetConnectionManager() {
    NX.myNX_Impl.doResetConnectionManager();
  }

  protected abstract void doResetConnectionManager();


  /**
   * Provides a degrade mode service object.
   *
   * @return The degrade mode service object.
   */
  public abstract DegradeModeService doCreateDegradeModeService(boolean safeDLinkDegradeReceiverEnabled, boolean ethernetDegradeReceiverEnabled);

  public abstract ConfigurationAssignment doCreateConfigurationAssignment();

  public abstract PacketService doCreatePacketService(int aServiceID, int aPriority);
 
  public abstract HostSupervisionService doCreateHostSupervisionService();

  public abstract GlobalConfigSupervisionService doCreateGlobalConfigSupervisionService();

  public abstract ClientService doCreateClientService();

  private static Class specificationClass;

  public String getQuickletName() {
    return "com.siemens.fsp.epos.nx";
  }

  public Class getSpecification() {
    // Resolves the class lazily and caches it. Unsynchronised, so concurrent first calls may each
    // resolve it, which is harmless since all get the same class.
    return specificationClass == null ? (specificationClass = classForName("com.siemens.fsp.epos.nx.NX")) : specificationClass;
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException ex) {
      // A missing specification class is turned into an Error, so callers need not handle a
      // checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  protected abstract ConfigurationElementFactory doGetConfigurationElementFactory();

  public static ConfigurationElementFactory getConfigurationElementFactory() {
    return myNX_Impl.doGetConfigurationElementFactory();
  }

  protected abstract boolean doSetPfxFile(File aPfxFile, String aPfxFilePassword);

  public static boolean setPfxFile(File aPfxFile, String aPfxFilePassword) {
    return myNX_Impl.doSetPfxFile(aPfxFile, aPfxFilePassword);
  }


  protected abstract boolean doReplacePfxFile(File aPfxFile, String aPfxFilePassword);

  public static boolean replacePfxFile(File aPfxFile, String aPfxFilePassword) {
    return myNX_Impl.doReplacePfxFile(aPfxFile, aPfxFilePassword);
  }

  protected abstract boolean doInstallPfx(byte[] aKeystore);

  /**
   * The byte array is passed on unchanged as the key store content.
   */
  public static boolean installPfx(byte[] aPanelIdentity) {
    return myNX_Impl.doInstallPfx(aPanelIdentity);    
  }

  protected abstract String doPrintDiagnosis();

  public static String printDiagnosis() {
    return myNX_Impl.doPrintDiagnosis();
  }

  protected abstract void doPrintDiagnosis(PrintStream aOut, DiagnosisMatter aMatter);

  public static void printDiagnosis( PrintStream aOut, DiagnosisMatter aMatter) {
    myNX_Impl.doPrintDiagnosis(aOut, aMatter);
  }


  protected abstract boolean getIsQuickletStopped();

  public static boolean isQuickletStopped() {
    // Before any implementation is set, NX counts as stopped.
    if(myNX_Impl==null)
    {
      return true;
    }
    return myNX_Impl.getIsQuickletStopped();
  }

  public abstract Class[] dependsOn();

  public abstract void initQuicklet() throws QuickletException;

  public abstract void startQuicklet() throws QuickletException;

  public abstract void stopQuicklet() throws QuickletException;

  public abstract void destroyQuicklet() throws QuickletException;

}

/*
 * Acts as the NX factory for the Quickstep loader. initQuicklet registers this object with
 * NX.setFactory and builds the configuration and the service, connection and socket managers.
 * startQuicklet initializes those layers and then starts them, once, and stopQuicklet stops them
 * again. Every create, PFX and diagnosis call reaches the managers while holding the static
 * myGlobalSync lock, which NX_TimerThread also holds for each timer it processes, so these calls
 * and timer processing never overlap. The managers receive this object as NX_Manager to reach one
 * another and the shared configuration.
 */
package com.siemens.fsp.epos.nx_impl;

import com.siemens.fsp.epos.nx.ClientService;
import com.siemens.fsp.epos.nx.ConfigurationAssignment;
import com.siemens.fsp.epos.nx.ConfigurationElementFactory;
import com.siemens.fsp.epos.nx.DegradeModeService;
import com.siemens.fsp.epos.nx.DiagnosisMatter;
import com.siemens.fsp.epos.nx.GlobalConfigSupervisionService;
import com.siemens.fsp.epos.nx.HostSupervisionService;
import com.siemens.fsp.epos.nx.NX;
import com.siemens.fsp.epos.nx.PacketService;
import com.siemens.fsp.epos.nx_impl.connection.ConnectionManager;
import com.siemens.fsp.epos.nx_impl.service.ClientServiceImpl;
import com.siemens.fsp.epos.nx_impl.service.ServiceManager;
import com.siemens.fsp.epos.nx_impl.socket.SocketManager;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.sl.AuthResultEnum;
import com.siemens.fsp.quickstep.sl.SecurityLibrary;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Iterator;

/**
 * this class is responsible for creating the services.
 * The services are created if the application calls the according method to start up.
 *
 */
public class NX_Impl extends NX implements NX_Manager {
  /**
   * Static and assigned only in initQuicklet, so destroyQuicklet and stopQuicklet rely on
   * initQuicklet having run before them.
   */
  private static Logger myLogger;
  private            ConnectionManager                   myConnectionManager;
  private            ServiceManager                      myServiceManager;
  private            SocketManager                       mySocketManager;
  private            ConfigurationAssignmentImpl         myConfigurationAssignment;
  private ConfigurationElementFactory configurationElementFactory = null;
  /**
   * Set under the lock by doInitialize and cleared by stopQuicklet; startQuicklet reads it without
   * the lock, and doInitialize tests it again under the lock, so the layers are initialized only
   * once per start.
   */
  private boolean myNXIsInitialized;
  /**
   * Set by stopQuicklet and reported through getIsQuickletStopped; nothing in this class sets it
   * back to false.
   */
  private boolean myIsQuickletStopped;
  /**
   * Each entry loads its class by name on first use and caches it in a static field declared at
   * the end of the class. The qualified NX_Impl prefix is what lets this initializer refer to
   * those fields before their declaration, and because they have no initializers of their own, the
   * cached values are kept. A missing class makes initialization of NX_Impl fail with
   * NoClassDefFoundError.
   */
  private static final Class[] myDependencies = { NX_Impl.loggingClass == null ? (NX_Impl.loggingClass = loadClassByName("com.siemens.fsp.quickstep.logging.Logging")) : NX_Impl.loggingClass,
                                                  NX_Impl.kernelClass == null ? (NX_Impl.kernelClass = loadClassByName("com.siemens.fsp.quickstep.kernel.Kernel")) : NX_Impl.kernelClass,
                                                  NX_Impl.codecClass == null ? (NX_Impl.codecClass = loadClassByName("com.siemens.fsp.quickstep.codec.Codec")) : NX_Impl.codecClass,
                                                  NX_Impl.securityLibraryClass == null ? (NX_Impl.securityLibraryClass = loadClassByName("com.siemens.fsp.quickstep.sl.SecurityLibrary")) : NX_Impl.securityLibraryClass
  };

  /**
   * Global lock shared with NX_TimerThread, which holds it while processing each timer, so manager
   * calls from this class and timer callbacks interleave only between whole operations.
   */
  public static     final Object              myGlobalSync             = new Object();
  public static     boolean                   PROFILE                  = false;
  public static     boolean                   PROFILE_DETAILED         = false;

  @Override
  public PacketService doCreatePacketService(int aServiceID, int aPriority) {
    PacketService thePacketService;
    // The service is created under the global lock and returned after the lock is released; both
    // arguments go unchanged to ServiceManager.
    synchronized(myGlobalSync) {
      thePacketService = myServiceManager.createPacketService(aServiceID, aPriority);
    }
    return thePacketService;
  }


  @Override
  public Class[] dependsOn() {
    // Returns the shared array itself, listing the four classes loaded above.
    return myDependencies;
  }

  public void destroyQuicklet() throws QuickletException {
    // Only logs; the managers are stopped in stopQuicklet, not here.
    myLogger.logp(Level.INFO, getClass().getName(), "destroyQuicklet", "I am died");
  }

  public void initQuicklet() throws QuickletException {
    Kernel.getThreadSupervision().signal();
    // From here NX delegates its create calls to this object, and those calls need the managers
    // built in the block below.
    NX.setFactory(this);
    synchronized(myGlobalSync) {
      // The logger is named after NX rather than this class, the same name NX_TimerThread uses.
      myLogger = Logging.getLogger(NX.class.getName());
      configurationElementFactory = new ConfigurationElementFactoryImpl();
      myConfigurationAssignment = new ConfigurationAssignmentImpl();
      new NX_ConfigurationManager(myConfigurationAssignment);
      // Each manager gets this object as its NX_Manager; the socket manager also receives the
      // connection manager directly, so the connection manager has to be built first.
      myServiceManager = new ServiceManager(this);
      myConnectionManager = new ConnectionManager(this);
      mySocketManager = new SocketManager(this, myConnectionManager);
      myLogger.logp(Level.INFO, getClass().getName(), "initQuicklet", "I am ready");
    }
    Kernel.getThreadSupervision().signal();
  }

  public void startQuicklet() throws QuickletException {
    Kernel.getThreadSupervision().signal();
    // Checked without the lock. If the layers are already initialized, neither initialization nor
    // start-up runs, and they only run again after stopQuicklet has cleared the flag.
    if (!myNXIsInitialized) {
      doInitialize();
      doStartUp();
    }
    Kernel.getThreadSupervision().signal();
  }

  /**
   * Synchronized on this object, not on myGlobalSync, so it can run at the same time as timer
   * ticks and create calls that hold the global lock.
   */
  public synchronized void stopQuicklet() throws QuickletException {
    myLogger.logp(Level.INFO, getClass().getName(), "stopQuicklet", "begin");
    Kernel.getThreadSupervision().signal();
    // Set before the managers are stopped, so getIsQuickletStopped already reports true while they
    // shut down.
    myIsQuickletStopped = true;
    // The null checks allow stopping even when initQuicklet never built the managers; the order is
    // connections, then sockets, then services.
    if(myConnectionManager!=null) {
      myConnectionManager.stop();
    }
    if(mySocketManager!=null) {
      mySocketManager.stop();
    }
    if(myServiceManager!=null) {
      myServiceManager.stop();
    }
    // Clearing the flag lets the next startQuicklet run doInitialize and doStartUp again on the
    // same manager objects.
    myNXIsInitialized = false;
    myLogger.logp(Level.INFO, getClass().getName(), "stopQuicklet", "I am on halt");
    Kernel.getThreadSupervision().signal();
  }

  public HostSupervisionService doCreateHostSupervisionService() {
    HostSupervisionService service;
    synchronized(myGlobalSync) {
      service = myServiceManager.createHostSupervisionService();
    }
    return service;
  }

  /**
   * Like the other create methods, this one takes the global lock.
   */
  public GlobalConfigSupervisionService doCreateGlobalConfigSupervisionService() {
    synchronized(myGlobalSync) {
      return myServiceManager.createGlobalConfigSupervisionService();
    }
  }


  public ClientService doCreateClientService() {
    ClientServiceImpl impl;
    synchronized(myGlobalSync) {
      // Builds a new client service object on every call, while the other create methods leave
      // creation to ServiceManager.
      impl = new ClientServiceImpl(myServiceManager);
    }
    return impl;
  }


  public ConfigurationAssignment doCreateConfigurationAssignment() {
    synchronized (myGlobalSync) {
      // Returns the one shared assignment after clearing it, so every caller gets the same object
      // and its earlier contents are discarded.
      myConfigurationAssignment.reset();
    }
    return myConfigurationAssignment;
  }

  public int doGetUserDataFragmentSize() {
    // Read without the global lock; with an MTU of 1500 the result is 1500 minus
    // NX.TOTAL_HEADER_SIZE.
    return myConfigurationAssignment.getSizeOfMTU() - NX.TOTAL_HEADER_SIZE;
  }

  public int doGetDataFragmentSize() {
    // Subtracts a fixed 20 instead of the NX header size: an MTU of 1500 gives 1480.
    return myConfigurationAssignment.getSizeOfMTU() - 20;
  }

  public DegradeModeService doCreateDegradeModeService(final boolean safeDLinkDegradeReceiverEnabled,
          final boolean ethernetDegradeReceiverEnabled) {
    synchronized(myGlobalSync) {
      return myServiceManager.createDegradeModeService(safeDLinkDegradeReceiverEnabled,
              ethernetDegradeReceiverEnabled);
    }
  }

  protected boolean doSetPfxFile(File aPfxFile, String aPfxFilePassword) {
    synchronized(myGlobalSync) {
      // Passes the file's absolute path, so a relative File is first resolved against the working
      // directory; the connection manager's result is returned as is.
      return myConnectionManager.setPfxFile(aPfxFile.getAbsolutePath(), aPfxFilePassword);
    }
  }

  public void doStartUp() {                                    // called from startQuicklet
    synchronized (myGlobalSync) {
      startNXLayers();
    }
  }

  /**
   * All three layers are started before any of their threads, so no manager thread runs before
   * every layer is started. Layers start in service, connection, socket order, the reverse of
   * initNXLayers.
   */
  private void startNXLayers() {
    myServiceManager.startLayer();
    myConnectionManager.startLayer();
    mySocketManager.startLayer();
    myServiceManager.startThreads();
    myConnectionManager.startThreads();
    mySocketManager.startThreads();
    myLogger.logp(Level.INFO, getClass().getName(), "startNXLayers", "All layers are started "+Kernel.getThreadSupervision().getInterval());
  }

  protected boolean doReplacePfxFile(File aPfxFile, String aPfxFilePassword) {
    boolean theRetVal;
    synchronized(myGlobalSync) {
      theRetVal = myConnectionManager.replacePfxFile(aPfxFile.getAbsolutePath(), aPfxFilePassword);
    }
    return theRetVal;
  }

  protected boolean doInstallPfx(byte[] aKeystore) {
    // Installation runs outside the global lock. Only a SUCCESS result notifies the connection
    // manager, under the lock, and returns true; a null or any other result returns false without
    // notifying.
    AuthResultEnum theAuthResultEnum = SecurityLibrary.installPfx(aKeystore);
    if(theAuthResultEnum == null) {
      return false;
    }
    if(AuthResultEnum.SUCCESS.equals(theAuthResultEnum)) {
      synchronized(myGlobalSync) {
        myConnectionManager.notifyPfxFileHasChanged();
      }
      return true;
    }
    return false;
  }

  /**
   * Runs under the global lock.
   */
  protected void doResetConnectionManager() {
    synchronized(myGlobalSync) {
      myConnectionManager.reset();
    }
 }

  protected String doPrintDiagnosis(){
    ByteArrayOutputStream theOutputStream = new ByteArrayOutputStream();
    PrintStream theStreamBuffer = new PrintStream(theOutputStream);
    // Walks every DiagnosisMatter value, loading and caching its class as myDependencies does.
    // Each section is printed into an in-memory buffer followed by a blank line, and the buffer is
    // returned as one string.
    Iterator iter = com.siemens.fsp.quickstep.types.Enum.values(diagnosisMatterClass == null ? (diagnosisMatterClass = loadClassByName("com.siemens.fsp.epos.nx.DiagnosisMatter")) : diagnosisMatterClass).iterator();
    while (iter.hasNext()) {
      DiagnosisMatter theMatter = (DiagnosisMatter)iter.next();
      collectSATData(theStreamBuffer, theMatter);
      theStreamBuffer.println();
    }
    theStreamBuffer.flush();
    return(theOutputStream.toString());
  }

  /**
   * Each manager's diagnosis is written under the global lock, and any exception is printed into
   * the same stream instead of thrown, so one failing section does not stop the others. A matter
   * with no branch here prints a not-defined line.
   */
  protected void collectSATData(PrintStream anOutStreamBuffer, DiagnosisMatter matter) {
    if (DiagnosisMatter.GENERAL.equals(matter)) {
        try {
          anOutStreamBuffer.println("Nothing general to show at the moment...");
        } catch (Exception e) {
          anOutStreamBuffer.print("Exception for matter: " + matter + " Exception: " + e);
        }
    }
    else if (DiagnosisMatter.SERVICES.equals(matter)) {
      try {
        synchronized(myGlobalSync) {
          myServiceManager.getDiagnosis(anOutStreamBuffer);
        }
      } catch (Exception e) {
        anOutStreamBuffer.print("Exception for matter: " + matter + " Exception: " + e);
      }
    }
    else if (DiagnosisMatter.CONNECTIONS.equals(matter)) {
      try {
        synchronized(myGlobalSync) {
          myConnectionManager.getDiagnosis(anOutStreamBuffer);
        }
      } catch (Exception e) {
        anOutStreamBuffer.print("Exception for matter: " + matter + " Exception: " + e);
      }
    }
    else if (DiagnosisMatter.SOCKETS.equals(matter)) {
      try {
        synchronized(myGlobalSync) {
          mySocketManager.getDiagnosis(anOutStreamBuffer);
        }
      } catch (Exception e) {
        anOutStreamBuffer.print("Exception for matter: " + matter + " Exception: " + e);
      }
    }
    else {
      anOutStreamBuffer.print("PrintDiagnosis for matter: " + matter + " is not defined");
    }
    return;
  }

  protected void doPrintDiagnosis(PrintStream output, DiagnosisMatter matter){
    collectSATData(output, matter);
  }

  public ConnectionManager getConnectionManager() {
    return myConnectionManager;
  }

  public ServiceManager getServiceManager() {
    return myServiceManager;
  }

  public SocketManager getSocketManager() {
    return mySocketManager;
  }

  public ConfigurationAssignmentImpl getConfiguration() {
    return myConfigurationAssignment;
  }

  public void doInitialize() {                                      // called from startQuicklet
    synchronized(myGlobalSync) {
      boolean theStartNx = false;
      // The flag is tested and set under the lock, so of several concurrent callers only the first
      // initializes the layers and later ones only log.
      if(!myNXIsInitialized) {
        myNXIsInitialized = true;
        theStartNx = true;
      }
      if (theStartNx) {
        initNXLayers();
      }
      else {
        myLogger.logp(Level.INFO, getClass().getName(), "doStartUp", "I am already initialized "+Kernel.getThreadSupervision().getInterval());
      }
    }
  }

  private void initNXLayers() {
    // Layers are initialized in socket, connection, service order, the reverse of the order
    // startNXLayers starts them.
    mySocketManager.init();
    myConnectionManager.init();
    myServiceManager.init();
    myLogger.logp(Level.INFO, getClass().getName(), "doStartUp", "I am initialized "+Kernel.getThreadSupervision().getInterval());
  }


  protected boolean getIsQuickletStopped() {
    return myIsQuickletStopped;
  }

  protected ConfigurationElementFactory doGetConfigurationElementFactory() {
    return configurationElementFactory;
  }

  static Class loggingClass;
  static Class kernelClass;
  static Class codecClass;
  static Class securityLibraryClass;
  static Class diagnosisMatterClass;

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError with the same
   * message, so it can be called from static field initializers.
   */
  static Class loadClassByName(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

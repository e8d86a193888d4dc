/*
 * Runs the inspector quicklet. initQuicklet reads the timeout (at least 1000 ms, default 60000)
 * and the TCP port (1024 to 65535, default 7005) from the Inspector configuration, builds one
 * AutoStopper shared by a LocalAPIImpl and a RemoteAPIHandler, and publishes itself through the
 * static instance and as the Inspector factory. startQuicklet starts the RPC server only when
 * initiallyServing is set. AutoStopper is a scheduled task that stops the server once a deadline
 * passes.
 */
package com.siemens.fsp.quickstep.inspector_impl;

import com.siemens.fsp.quickstep.inspector.Inspector;
import com.siemens.fsp.quickstep.inspector.LocalAPI;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Queue;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.Configuration;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;

/** Provides the implementation of the Inspector class. */
public final class InspectorImpl extends Inspector {

  /**
   * Each class is loaded at most once and cached in a static field; a missing class becomes a
   * NoClassDefFoundError while this class initializes.
   */
  private static final Class[] DEPENDENCIES = {

    InspectorImpl.kernelClass == null ?
    InspectorImpl.kernelClass = loadClass("com.siemens.fsp.quickstep.kernel.Kernel") :
    InspectorImpl.kernelClass,

    InspectorImpl.loggingClass == null ?
    InspectorImpl.loggingClass = loadClass("com.siemens.fsp.quickstep.logging.Logging") :
    InspectorImpl.loggingClass,

    InspectorImpl.osServicesClass == null ?
    InspectorImpl.osServicesClass = loadClass("com.siemens.fsp.quickstep.oss.OSServices") :
    InspectorImpl.osServicesClass
  };


  /** Inspector instance. */
  static InspectorImpl instance = null;


  /** Instance of the local API. */
  LocalAPIImpl localAPIImpl = null;


  /** Instance of the remote API handler. */
  RemoteAPIHandler remoteAPIHandler = null;


  /** Queue of results that carry no client ID. */
  Queue resultQueue = new FIFOQueue();


  /** Clients queues: per-client queue of results. */
  ClientsQueues clientsQueues = new ClientsQueues();



  /** Whether the RPC server is started together with the quicklet. */
  private boolean initiallyServing;


  public Class[] dependsOn() { return DEPENDENCIES; }




  public void initQuicklet() throws QuickletException {

    int tcpPort = 7005;
    long timeoutToStop = 60000; // 60 seconds

    initiallyServing = false;

    Configuration musterConfig = QuickSTEP.getConfiguration(

      inspectorClass == null ?
      inspectorClass = loadClass("com.siemens.fsp.quickstep.inspector.Inspector") :
      inspectorClass);

    if (musterConfig != null) {

      String param = musterConfig.getParameter("timeoutToStop");

      if (param != null) {

        try {

          // Long.decode also accepts hex and octal forms, so "0x3E8" parses as 1000 ms.
          timeoutToStop = Long.decode(param).longValue();

          // A value below the minimum takes the same catch path as a parse error, so both end in a
          // QuickletException that names the raw parameter.
          if (timeoutToStop < 1000) { throw new NumberFormatException("smaller than 1000 ms"); }
        }
        catch (NumberFormatException exc) {

          timeoutToStop = 60000;
          
          throw new QuickletException("illegal timeoutToStop: "+param, exc);
        }
      }

      param = musterConfig.getParameter("initiallyServing");

      // Boolean.valueOf gives true only for "true" in any letter case; any other text leaves the
      // server off at start.
      if (param != null) { initiallyServing = Boolean.valueOf(param).booleanValue(); }

      param = musterConfig.getParameter("tcpPort");

      if (param != null) {

        try {

          tcpPort = Integer.decode(param).intValue();
          
          if (tcpPort < 1024) { throw new NumberFormatException("smaller than 1024"); }
          if (tcpPort > 65535) { throw new NumberFormatException("greater than 65535"); }
        }
        catch (NumberFormatException exc) {

          tcpPort = 1024;
          
          throw new QuickletException("illegal tcpPort: "+param, exc);
        }
      }
    }

    // The AutoStopper must exist first, because LocalAPIImpl and RemoteAPIHandler both receive it.
    AutoStopper autoStopper = new AutoStopper(this, timeoutToStop);

    localAPIImpl = new LocalAPIImpl(tcpPort, autoStopper);
    
    remoteAPIHandler = new RemoteAPIHandler(autoStopper);
    
    // LocalAPIImpl.startServing reads instance.remoteAPIHandler, so instance must be set before
    // serving begins.
    instance = this;
    
    Inspector.setFactory(this);
  }




  public void startQuicklet() { if (initiallyServing) { localAPIImpl.startServing(); } }




  public void stopQuicklet() { localAPIImpl.stopServing(); }




  public void destroyQuicklet() {
    
    Inspector.clearFactory();
    
    remoteAPIHandler = null;
    
    localAPIImpl = null;
  }




  protected LocalAPI doGetLocalAPI() { return localAPIImpl; }




  static final class AutoStopper extends Task {


      private final long timeoutToStop;


      private volatile long stopTime;


      private DelayedExecution autoStopping;
      
      
      private final InspectorImpl outer;


    /** Constructs a new executing object.
      *
      */
    AutoStopper(InspectorImpl outer, long timeoutToStop) {

      super(Kernel.getTaskScheduler().newScope("InspectorImpl.stopperScope", TaskType.SHORT));

      this.outer = outer;
      
      this.autoStopping = null;

      this.timeoutToStop = timeoutToStop;

      reset();
    }




    synchronized void enable() {

      // Only the first call schedules; disable cancels the task and clears the handle, so a later
      // enable schedules again with a fresh deadline.
      if (autoStopping == null) {

        reset();

        autoStopping = Kernel.getTaskScheduler().schedule(this, timeoutToStop, 5000);
      }
    }





    synchronized void disable() {

      if (autoStopping != null) {

        autoStopping.cancel();

        autoStopping = null;
      }
    }




    void reset() {

      // Each call moves the deadline forward: at time T with timeoutToStop 60000, stopTime becomes
      // T+60000.
      stopTime = System.currentTimeMillis()+timeoutToStop;
    }




    public void run() {

      // The difference is compared with zero rather than the two times directly: with stopTime
      // T+60000, a run at T+59000 gives -1000 and keeps serving, while a run at T+61000 gives 1000
      // and stops the server.
      if (System.currentTimeMillis() - stopTime >= 0)

        outer.localAPIImpl.stopServing();
    }
  }




  static Class loadClass(String className) {

    try {

      return Class.forName(className);
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }





  static Class kernelClass;

  static Class loggingClass;

  static Class osServicesClass;
  
  static Class inspectorClass;
}

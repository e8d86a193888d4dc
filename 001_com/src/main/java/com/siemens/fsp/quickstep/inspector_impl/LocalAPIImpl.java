package com.siemens.fsp.quickstep.inspector_impl;

import com.siemens.fsp.quickstep.inspector.LocalAPI;
import com.siemens.fsp.quickstep.inspector.RemoteTask;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Observable;
import java.util.Observer;

import org.apache.xmlrpc.WebServer;

/** Specifies the operations offered to Java Tasks to register themselves
  * as being available remotely.
  *
  */
public class LocalAPIImpl implements LocalAPI {

  private static final int TCP_MAX_TW_BUCKETS = 100;


  /** QuickSTEP's logging service. */
  private Logger log = null;

  private final int tcpPort;
  
  private final InspectorImpl.AutoStopper autoStopper;


   /** Specific state observable state to notify observers of server start */
  private final ObservableState starting;
  
  /** Specific state observable state to notify observers of server stop */
  private final ObservableState stopping;

   /** Server object */
  private WebServer server;
  
  /** Table of tasks registered.
    * Keys are task names: Strings.
    * Values are task instances: Objects.
    */
  final Hashtable taskTable;


  /** Table of tasks registered.
    * Keys are task names: Strings.
    * Values are task class names: Strings.
    */
  final Hashtable taskNameTable;
  
  
  
  
  /** Constructs a local Inspector.
    */
  LocalAPIImpl(int tcpPort, InspectorImpl.AutoStopper autoStopper) {

    starting = new ObservableState();

    stopping = new ObservableState();

    taskTable = new Hashtable();

    taskNameTable = new Hashtable();

    this.tcpPort = tcpPort;
    
    this.autoStopper = autoStopper;

    server = null;
    
    // Logs under the Inspector class name, not this class's name.
    log = Logging.getLogger((inspectorClass == null ?
    inspectorClass = loadClass("com.siemens.fsp.quickstep.inspector.Inspector") :
    inspectorClass).getName());
  }




  public void startServing() {

    if (isServing()) {

      log.logp(Level.WARN, getClass().getName(), "startServing", "RPC server is already started");
    }
    else {

      // Each start creates a new WebServer bound to tcpPort.
      server = new WebServer(tcpPort);

      // Requires initQuicklet() to have set InspectorImpl.instance and remoteAPIHandler.
      // "$default" receives calls whose method names match no other handler.
      server.addHandler("$default", InspectorImpl.instance.remoteAPIHandler);

      server.start();

      // Start observers are notified only after the server is running. The auto-stop timer is
      // armed after that.
      starting.publish();

      autoStopper.enable();
      
      log.logp(Level.INFO, getClass().getName(), "startServing", "RPC server started");
    }
  }




  public void stopServing() {

    if (isServing())  {
      
      // The timer is cancelled before shutdown. Stop observers are notified while the server is
      // still up.
      autoStopper.disable();

      stopping.publish();

      server.removeHandler("$default");

      server.shutdown();

      // A null server is what isServing() reports as stopped.
      server = null;
      
      log.logp(Level.INFO, getClass().getName(), "stopServing", "RPC server stopped");
    }
  }





  public boolean isServing() { return server != null; }





  public void register(RemoteTask remoteTask, String taskName) {

    // A duplicate name is logged and ignored, so the first registration stays.
    if (taskTable.containsKey(taskName)) {

      log.logp(Level.WARN, getClass().getName(), "register", taskName+" is already registered");
    }
    else {

      taskTable.put(taskName, remoteTask);

      taskNameTable.put(taskName, remoteTask.getClass().getName());
    }
  }





  public void unregister(String taskName) {

    if (taskTable.containsKey(taskName)) {

      taskTable.remove(taskName);

      taskNameTable.remove(taskName);
    }
    else {

      log.logp(Level.WARN, getClass().getName(), "unregister", taskName+" is not registered");
    }
  }




  /**
   * Returns a live view of the keys, so later register() and unregister() calls show through it.
   */
  public Collection getRemoteTasks() { return taskTable.keySet(); }




  public RemoteTask taskForName(String remoteTaskName) { return (RemoteTask)taskTable.get(remoteTaskName); }





  public void sendResult(Hashtable result) {

    // Adds to the caller's table. Uses a Double in milliseconds because XML-RPC has no 64-bit
    // integer type.
    result.put("TS", new Double(System.currentTimeMillis()));
    
    try {
        
        // ClientID must be a String if present, otherwise the cast throws ClassCastException.
        String clientID = (String)result.get("ClientID");
        
        if (clientID==null) {
            InspectorImpl.instance.resultQueue.add(result);
        }
        else {
            // Creates the client's queue if it does not exist yet.
            InspectorImpl.instance.clientsQueues.add(clientID, result);
        }
    }
    catch (InterruptedException e) { Thread.currentThread().interrupt(); }
  }





  public void clearResults(String clientID) {
      
    try {
        
        ClientsQueues queues = InspectorImpl.instance.clientsQueues;
        
        // A client without a queue counts as empty, so nothing is removed for it.
        while (!queues.isEmpty(clientID)) {
            
            // discard result
            InspectorImpl.instance.clientsQueues.remove(clientID);
        }
    }
    catch (InterruptedException e) { Thread.currentThread().interrupt(); }
  }

  
  /** Installs an observer that gets notified when the TCP/XMLRPC server is 
    * started.
    *
    * @param observingTask an executing object that will observe the server.
    */
  public void installStartObserver(Task observingTask) {

    starting.addObserver(new ServerObserver(observingTask));
  }

  /** Installs an observer that gets notified when the TCP/XMLRPC server is 
    * stopped.
    *
    * @param observingTask an executing object that will observe the server.
    */
  public void installStopObserver(Task observingTask) {

    stopping.addObserver(new ServerObserver(observingTask));
  }

  static Class loadClass(String className) {

    try {

      return Class.forName(className);
    }
    catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
  }

 


 /** Class that notifies observers of a state change. */
  private static class ObservableState extends Observable {

    /** Notifies observers of change of state just happened */
    void publish() {

      // Without setChanged(), notifyObservers() does nothing.
      setChanged();
      
      notifyObservers();
    }
  }


  /** Class that observes server start/stop. */
  private static class ServerObserver implements Observer {

    private final Task observingTask;

    /** Constructs a server observer.
      *
      */
    ServerObserver(Task observingTask) {

      this.observingTask = observingTask;
    }

  
    /**
     * Schedules the task on the kernel instead of running it in the thread that starts or stops
     * the server.
     */
    public void update(Observable observable, Object object) { Kernel.getTaskScheduler().schedule(observingTask); }
  }

  static Class inspectorClass;
}

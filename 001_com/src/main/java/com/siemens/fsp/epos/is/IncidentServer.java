package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.Collection;

/**
 * This is the interface definition of the IncidentServer Quicklet.
 * <p>
 * This is an abstract class that defines some functions for implementers of this Quicklet.<br>
 * Until an implementation is set, all calls are forwarded to a not-initialized
 * implementation which throws an {@link IllegalStateException}.
 * </p>
 */
public abstract class IncidentServer implements Quicklet
{
   /**
    * The logger is only created in setFactory, so it stays null until an implementation has been
    * set and must not be used from other static methods before that.
    */
   private static Logger        log                 = null;

   /**
    * A single shared placeholder instance, so clearFactory can restore the uninitialised state
    * without allocating and every forwarding call has a target that is never null.
    */
   private static final IncidentServer
                                DEFAULTIMPL         = new NoIncidentServerImpl();
   /**
    * Every static API method forwards to this field, so it decides at call time which
    * implementation answers. It starts as the placeholder, and calls made before setFactory
    * therefore throw IllegalStateException.
    */
   private static IncidentServer
                                incidentServerImpl  = DEFAULTIMPL;


   /**
    * Returns the Class object under which this Quicklet is known, resolved by name and cached in a
    * static field. Subclasses all return the IncidentServer class itself, not their own class.
    */
   public Class getSpecification() {
      // The lazy check has no synchronization, so two threads may both resolve the class. Both get
      // the same Class object, so the duplicate assignment is harmless.
      if ( incidentServerClass == null) {
         incidentServerClass = classForName("com.siemens.fsp.epos.is.IncidentServer");
      }
      return incidentServerClass;
   }


   /**
    * Sets the IncidentServer implementation of vendor.
    */
   protected static void setFactory(IncidentServer impl) {
      // The logger is fetched on each call, because setFactory is the first place in this class
      // where logging is needed.
      log = Logging.getLogger(IncidentServer.class.getName());

      // The new implementation takes effect for all later static calls at once. A null argument
      // would make them fail with NullPointerException rather than IllegalStateException, and the
      // debug log below would also fail on impl.getClass().
      incidentServerImpl = impl;
      // The guard keeps the class-name concatenation from running when debug logging is off.
      if ( log.isLoggable(Level.DEBUG) ) {
         log.logp(Level.DEBUG, IncidentServer.class.getName(),
                  "setFactory", "IncidentServer is implemented by "
                        + impl.getClass().getName());
      }
   }


   /**
    * Clears the IncidentServer implementation of vendor (and resets it to the not-initialized version).
    */
   protected static void clearFactory() {
      // After this, every forwarding method throws IllegalStateException again until setFactory is
      // called once more.
      incidentServerImpl = DEFAULTIMPL;
   }



   // ******************************************************************************
   // * API method implementations which forward it to the vendor implementation
   // ******************************************************************************

   /**
    * Creates an incident publisher port object, which the reporting system
    * uses to publish incidents and status information.
    *
    * @return  a publisher port without content
    */
   public static IncidentPublisherPort createIncidentPublisherPort() {
      // This and the following static methods only delegate. Their behaviour, including null
      // handling and exceptions, is whatever the current implementation does.
      return incidentServerImpl.doCreateIncidentPublisherPort();
   }


   /**
    * Creates an subscription object.
    *
    * @return      a subscription instance
    */
   public static IncidentSubscription createIncidentSubscription() {
      return incidentServerImpl.doCreateIncidentSubscription();
   }


   /**
    * Creates an observer subscription object.
    * <p>
    * Please note, an observer subscription should be disposed after usage.
    * </p>
    *
    * @return      an observer subscription instance
    */
   public static ObserverSubscription createObserverSubscription() {
      return incidentServerImpl.doCreateObserverSubscription();
   }


   /**
    * Creates a subscription observer port which allows to observe
    * subscriptions this client is linked to.
    *
    * @param vetoer the task associated with the port
    * @return the created subscription observer port
    */
   public static SubscriptionObserverPort createSubscriptionObserverPort(Task vetoer) {
      return incidentServerImpl.doCreateSubscriptionObserverPort(vetoer);
   }


   /**
    * Creates an incident filter needed to define constraints e.g. for
    * an incident subscription or an incident query.
    *
    * @return      an empty incident filter object
    */
   public static IncidentFilter createIncidentFilter() {
      return incidentServerImpl.doCreateIncidentFilter();
   }


   /**
    * Creates an incident filter object on the basis of the specified byte buffer.
    *
    * @param  incidentFilterIn the buffer that contains the incidentFilter
    * @return                  the created incident filter
    */
   public static IncidentFilter createIncidentFilter(DecodeData incidentFilterIn)
         throws DecodeDataException {
      return incidentServerImpl.doCreateIncidentFilter(incidentFilterIn);
   }


   /**
    * Returns the Configurator object of the incident server.
    *
    * @return    the incident server configurator
    */
   public static ISConfigurator getConfigurator() {
      return incidentServerImpl.doGetConfigurator();
   }


   /**
    * Returns the manager interface to configure topology to causing hosts relationship.
    *
    * @return    the causing hosts manager
    */
   public static CausingHostsManager getCausingHostsManager() {
      return incidentServerImpl.doGetCausingHostsManager();
   }


   /**
    * Begins a read transaction on the incidents of the incident server.
    *
    * @see  #beginWriteTransaction()
    * @see  #commitTransaction()
    * @see  #inTransaction()
    */
   public static void beginReadTransaction() {
      // Each begin must be paired with commitTransaction. The read and write nesting rules belong
      // to the implementation.
      incidentServerImpl.doBeginReadTransaction();
   }


   /**
    * Begins a write transaction on the incidents of the incident server.
    *
    * @see  #beginReadTransaction()
    * @see  #commitTransaction()
    * @see  #inTransaction()
    */
   public static void beginWriteTransaction() {
      incidentServerImpl.doBeginWriteTransaction();
   }


   /**
    * End a transaction.
    *
    * @see  #beginReadTransaction()
    * @see  #beginWriteTransaction()
    * @see  #inTransaction()
    */
   public static void commitTransaction() {
      // There is no separate rollback; commitTransaction is the only way to end both read and
      // write transactions.
      incidentServerImpl.doCommitTransaction();
   }


   /**
    * Returns <code>true</code> if the current thread is in one of the transaction types:<UL>
    * <LI> read transaction
    * <LI> write transaction
    * </UL>
    *
    * @return     <code>true</code> if the current thread is in a transaction<br>
    *             <code>false</code> otherwise
    *
    * @see  #beginReadTransaction()
    * @see  #beginWriteTransaction()
    * @see  #commitTransaction()
    */
   public static boolean inTransaction() {
      return incidentServerImpl.doInTransaction();
   }


   /**
    * Returns <code>true</code> if the current thread is in a read transaction.
    *
    * @return     <code>true</code> if the current thread is in a read transaction<br>
    *             <code>false</code> otherwise
    *
    * @see  #beginReadTransaction()
    * @see  #beginWriteTransaction()
    * @see  #commitTransaction()
    */
   public static boolean inReadTransaction() {
      return incidentServerImpl.doInReadTransaction();
   }


   /**
    * Returns <code>true</code> if the current thread is in a write transaction.
    *
    * @return     <code>true</code> if the current thread is in a write transaction<br>
    *             <code>false</code> otherwise
    *
    * @see  #beginReadTransaction()
    * @see  #beginWriteTransaction()
    * @see  #commitTransaction()
    */
   public static boolean inWriteTransaction() {
      return incidentServerImpl.doInWriteTransaction();
   }


   /**
    * Registers a notification for local incidents.
    *
    * @param task         the task that should be notified
    * @param warningRange the incident number of notification warning range
    */
   public static void registerLocalIncidentsLimitNotification(Task task, int warningRange) {
      // The meaning and valid range of warningRange are defined only by the implementation.
      incidentServerImpl.doRegisterLocalIncidentsLimitNotification(task, warningRange);
   }


   /**
    * Unregisters a notification for local incidents.
    *
    * @param task the task that should be notified
    */
   public static void unregisterLocalIncidentsLimitNotification(Task task) {
      incidentServerImpl.doUnregisterLocalIncidentsLimitNotification(task);
   }


   /**
    * Registers a notification for replicated incidents.
    *
    * @param task         the task that should be notified
    * @param warningRange the incident number of notification warning range
    */
   public static void registerReplicatedIncidentsLimitNotification(Task task, int warningRange) {
      incidentServerImpl.doRegisterReplicatedIncidentsLimitNotification(task, warningRange);
   }


   /**
    * Unregisters a notification for replicated incidents.
    *
    * @param task         the task that should be notified
    */
   public static void unregisterReplicatedIncidentsLimitNotification(Task task) {
      incidentServerImpl.doUnregisterReplicatedIncidentsLimitNotification(task);
   }


   /**
    * Registers a notification for gateway incidents.
    *
    * @param task         the task that should be notified
    * @param warningRange the incident number of notification warning range
    */
   public static void registerGatewayIncidentsLimitNotification(Task task, int warningRange) {
      incidentServerImpl.doRegisterGatewayIncidentsLimitNotification(task, warningRange);
   }


   /**
    * Unregisters a notification for gateway incidents.
    *
    * @param task the task that should be notified
    */
   public static void unregisterGatewayIncidentsLimitNotification(Task task) {
      incidentServerImpl.doUnregisterGatewayIncidentsLimitNotification(task);
   }


   /**
    * Registers a notification for a change of the replicated incidents degrade mode.
    *
    * @param task    the task that should be notified
    * @see   #registerReplicatedIncidentsLimitNotification(Task, int)
    */
   public static void registerReplicatedIncidentsDegradeModeChangeNotification(
                             Task task) {
      incidentServerImpl.doRegisterReplicatedIncidentsDegradeModeChangeNotification(task);
   }


   /**
    * Unregisters a notification for a change of the replicated incidents degrade mode.
    *
    * @param task         the task that should be notified
    * @see   #unregisterReplicatedIncidentsLimitNotification(Task)
    */
   public static void unregisterReplicatedIncidentsDegradeModeChangeNotification(Task task) {
      incidentServerImpl.doUnregisterReplicatedIncidentsDegradeModeChangeNotification(task);
   }


   /**
    * Returns whether replicated incidents are in degrade mode.
    *
    * @return true, if replicated incidents are in degrade mode
    */
   public static boolean isReplicatedIncidentsDegradeMode() {
      return incidentServerImpl.doIsReplicatedIncidentsDegradeMode();
   }


   /**
    * Set the degrade mode for replicated incidents.
    *
    * @param replicatedIncidentsDegradeMode  flag if replicated incidents should be
    *                                        set into degrade mode
    */
   public static void setReplicatedIncidentsDegradeMode(boolean replicatedIncidentsDegradeMode) {
      incidentServerImpl.doSetReplicatedIncidentsDegradeMode(replicatedIncidentsDegradeMode);
   }


   /**
    * Returns a collection of all incidents managed by the incident server.
    *
    * @return  the current incident collection
    */
   public static Collection getAllIncidents() {
      return incidentServerImpl.doGetAllIncidents();
   }


   /**
    * Prints diagnosis messages to the specified stream.
    *
    * @param out     stream to receive all requested diagnosis messages
    * @param filter  the diagnosis matter
    * @param mode    the mode to be applied
    */
   public static void printDiagnosis(PrintStream out, String filter, ISDiagMode mode) {
      incidentServerImpl.doPrintDiagnosis(out, filter, mode);
   }



   // ******************************************************************************
   // * API implementation methods forwarding it to vendor implementation
   // ******************************************************************************

   /**
    * @see #createIncidentPublisherPort
    */
   protected abstract IncidentPublisherPort doCreateIncidentPublisherPort();


   /**
    * @see #createIncidentSubscription
    */
   protected abstract IncidentSubscription doCreateIncidentSubscription();


   /**
    * @see #createObserverSubscription
    */
   protected abstract ObserverSubscription doCreateObserverSubscription();


   /**
    * @see #createSubscriptionObserverPort
    */
   protected abstract SubscriptionObserverPort doCreateSubscriptionObserverPort(
                                                     Task vetoer);


   /**
    * @see #createIncidentFilter
    */
   protected abstract IncidentFilter doCreateIncidentFilter();


   /**
    * @see #createIncidentFilter(DecodeData byteBuffer)
    */
   protected abstract IncidentFilter doCreateIncidentFilter(DecodeData incidentFilterIn)
                                                   throws DecodeDataException;


   /**
    * @see #getConfigurator
    */
   protected abstract ISConfigurator doGetConfigurator();


   /**
    * @see #getCausingHostsManager
    */
   protected abstract CausingHostsManager doGetCausingHostsManager();


   /**
    * @see #beginWriteTransaction
    */
   protected abstract void doBeginWriteTransaction();


   /**
    * @see #beginReadTransaction
    */
   protected abstract void doBeginReadTransaction();


   /**
    * @see #commitTransaction
    */
   protected abstract void doCommitTransaction();


   /**
    * @see #inTransaction
    */
   protected abstract boolean doInTransaction();


   /**
    * @see #inWriteTransaction
    */
   protected abstract boolean doInWriteTransaction();


   /**
    * @see #inReadTransaction
    */
   protected abstract boolean doInReadTransaction();


   /**
    * @see #getAllIncidents
    */
   protected abstract Collection doGetAllIncidents();


   /**
    * @see #isReplicatedIncidentsDegradeMode
    */
   protected abstract boolean doIsReplicatedIncidentsDegradeMode();


   /**
    * @see #setReplicatedIncidentsDegradeMode
    */
   protected abstract void doSetReplicatedIncidentsDegradeMode(
                                 boolean replicatedIncidentsDegradeMode);


   /**
    * @see #printDiagnosis
    */
   protected abstract void doPrintDiagnosis(PrintStream out, String filter,
                                            ISDiagMode mode);


   /**
    * @see #registerLocalIncidentsLimitNotification
    */
   protected abstract void doRegisterLocalIncidentsLimitNotification(
                                 Task task, int warningRange);


   /**
    * @see #unregisterLocalIncidentsLimitNotification
    */
   protected abstract void doUnregisterLocalIncidentsLimitNotification(Task task);


   /**
    * @see #registerReplicatedIncidentsLimitNotification
    */
   protected abstract void doRegisterReplicatedIncidentsLimitNotification(
                                 Task task, int warningRange);


   /**
    * @see #unregisterReplicatedIncidentsLimitNotification
    */
   protected abstract void doUnregisterReplicatedIncidentsLimitNotification(Task task);


   /**
    * @see #registerGatewayIncidentsLimitNotification
    */
   protected abstract void doRegisterGatewayIncidentsLimitNotification(
                                 Task task, int warningRange);


   /**
    * @see #unregisterGatewayIncidentsLimitNotification
    */
   protected abstract void doUnregisterGatewayIncidentsLimitNotification(Task task);


   /**
    * @see #registerReplicatedIncidentsDegradeModeChangeNotification
    */
   protected abstract void doRegisterReplicatedIncidentsDegradeModeChangeNotification(Task task);


   /**
    * @see #unregisterReplicatedIncidentsDegradeModeChangeNotification
    */
   protected abstract void doUnregisterReplicatedIncidentsDegradeModeChangeNotification(Task task);



   /**
    * A ClassNotFoundException is turned into a NoClassDefFoundError, so callers need no checked
    * handling. A missing class therefore surfaces as an Error, not a recoverable exception.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   /**
    * Package-private cache written by getSpecification. It is shared by all instances and
    * subclasses.
    */
   static Class incidentServerClass;


   /**
    * Invoked before a client Quicklet that depends on this Quicklet is
    * initialized.
    *
    */
   public abstract void initQuicklet() throws QuickletException;


   /**
    * Invoked before a client Quicklet that depends on this Quicklet is
    * started.
    *
    */
   public abstract void startQuicklet() throws QuickletException;


   /**
    * Invoked before a client Quicklet that depends on this Quicklet is
    * stopped.
    *
    */
   public abstract void stopQuicklet() throws QuickletException;


   /**
    * Invoked before a client Quicklet that depends on this Quicklet is
    * destroyed.
    *
    */
   public abstract void destroyQuicklet() throws QuickletException;


   /**
    * Returns a list of Quicklets this Quicklet depends on i.e. references calls
    * into.
    *
    * @return list of Quicklet specifications
    */
   public abstract Class[] dependsOn();
}

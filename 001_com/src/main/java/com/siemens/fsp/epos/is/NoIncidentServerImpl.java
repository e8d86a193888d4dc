/*
 * Stands in as the incident server until a real implementation is registered. IncidentServer keeps
 * one shared instance as its default and uses it before setFactory runs and after clearFactory, so
 * its static forwarders reach these methods. Each operation, lifecycle methods included, throws
 * IllegalStateException with one shared message; dependsOn alone returns normally, with an empty
 * array. Calling the server too early therefore fails loudly rather than yielding null.
 */
package com.siemens.fsp.epos.is;

import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Task;

import java.io.PrintStream;
import java.util.Collection;

/**
 * Package-private, so it can only be created inside this package; it keeps no per-instance state,
 * so one shared default instance serves every caller.
 */
class NoIncidentServerImpl extends IncidentServer {
   /**
    * Shared zero-length array, so the fallback declares no Quicklet dependencies and allocates
    * nothing per call.
    */
   private static final Class[] DEPENDENCIES = new Class[0];

   /**
    * One message for every refusal, so an IllegalStateException carrying it points to a missing
    * implementation.
    */
   private static final String  EXC_MESSAGE  = "IncidentServer not yet initialised";

   /**
    * A loader asking for dependencies gets an empty array instead of an exception.
    */
   public Class[] dependsOn() {
      return DEPENDENCIES;
   }

   /**
    * Lifecycle calls fail too, so this fallback can't be initialised or started as a working
    * server.
    */
   public void initQuicklet() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   public void startQuicklet() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   public void stopQuicklet() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   public void destroyQuicklet() {
      throw new IllegalStateException(EXC_MESSAGE);
   }


   protected IncidentPublisherPort doCreateIncidentPublisherPort() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected IncidentSubscription doCreateIncidentSubscription() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected ObserverSubscription doCreateObserverSubscription() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected SubscriptionObserverPort doCreateSubscriptionObserverPort(Task vetoer) {
      throw new IllegalStateException(EXC_MESSAGE);
   }
   
   protected IncidentFilter doCreateIncidentFilter() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   /**
    * Throws before reading the buffer, so DecodeDataException never arises here, though callers
    * must still handle it because the abstract signature declares it.
    */
   protected IncidentFilter doCreateIncidentFilter(DecodeData byteBuffer)
                                                   throws DecodeDataException {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected ISConfigurator doGetConfigurator() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected CausingHostsManager doGetCausingHostsManager() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doCommitTransaction() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected synchronized boolean doInTransaction() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected Collection doGetAllIncidents() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doPrintDiagnosis(PrintStream out, String filter, ISDiagMode mode) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doRegisterGatewayIncidentsLimitNotification(Task observer, int threshold) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doRegisterLocalIncidentsLimitNotification(Task observer, int threshold) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doRegisterReplicatedIncidentsLimitNotification(Task observer, int threshold) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doUnregisterGatewayIncidentsLimitNotification(Task observer) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doUnregisterLocalIncidentsLimitNotification(Task observer) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doUnregisterReplicatedIncidentsLimitNotification(Task observer) {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doRegisterReplicatedIncidentsDegradeModeChangeNotification(Task observer) {
      throw new IllegalStateException(EXC_MESSAGE);
   }
   
   protected void doUnregisterReplicatedIncidentsDegradeModeChangeNotification(Task observer) {
      throw new IllegalStateException(EXC_MESSAGE);
   }
   
   /**
    * Since begin throws, no transaction is ever opened on the fallback, and a later commit throws
    * rather than closing anything.
    */
   protected void doBeginWriteTransaction() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected void doBeginReadTransaction() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected boolean doInWriteTransaction() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected boolean doInReadTransaction() {
      throw new IllegalStateException(EXC_MESSAGE);
   }

   protected boolean doIsReplicatedIncidentsDegradeMode() {
      throw new IllegalStateException(EXC_MESSAGE);
   }
   
   protected void doSetReplicatedIncidentsDegradeMode(boolean replicatedIncidentsDegradeMode) {
      throw new IllegalStateException(EXC_MESSAGE);
   }
}

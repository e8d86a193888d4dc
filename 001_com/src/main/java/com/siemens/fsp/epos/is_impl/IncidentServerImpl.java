/*
 * Implements the incident server kernel on top of one shared read/write lock. The quicklet
 * lifecycle builds the configurator, the incident management, the subscription management and a
 * commit clock in static fields, then registers this instance as factory. The do-methods all
 * delegate to these statics, so they work only between initQuicklet and destroyQuicklet. Callers
 * open a transaction with doBeginWriteTransaction or doBeginReadTransaction, and
 * doCommitTransaction is where the lock is released again. The static assert helpers let other
 * classes in the package check the caller's transaction state.
 */
package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.CausingHostsManager;
import com.siemens.fsp.epos.is.ISConfigurator;
import com.siemens.fsp.epos.is.ISDiagMode;
import com.siemens.fsp.epos.is.IncidentFilter;
import com.siemens.fsp.epos.is.IncidentPublisherPort;
import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.epos.is.IncidentSubscription;
import com.siemens.fsp.epos.is.ObserverSubscription;
import com.siemens.fsp.epos.is.SubscriptionObserverPort;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.loader.QuickSTEP;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.io.PrintStream;
import java.util.Collection;
import java.util.Iterator;

public final class IncidentServerImpl extends IncidentServer {
	/** line.separator */
	final private static String newLine = System.getProperty("line.separator");
	/** Klassen, auf die der IncidentServerImpl-Kernel angewiesen ist. */
	final private static Class DEPENDENCIES[] = { 
			IncidentServerImpl.loggingClass == null ? IncidentServerImpl.loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging") : IncidentServerImpl.loggingClass,
			IncidentServerImpl.kernelClass == null ? IncidentServerImpl.kernelClass = classForName("com.siemens.fsp.quickstep.kernel.Kernel") : IncidentServerImpl.kernelClass,
			IncidentServerImpl.osServicesClass == null ? IncidentServerImpl.osServicesClass = classForName("com.siemens.fsp.quickstep.oss.OSServices") : IncidentServerImpl.osServicesClass,
			IncidentServerImpl.i18nLibraryClass == null ? IncidentServerImpl.i18nLibraryClass = classForName("com.siemens.fsp.epos.il.I18nLibrary") : IncidentServerImpl.i18nLibraryClass,
			IncidentServerImpl.typeLibraryClass == null ? IncidentServerImpl.typeLibraryClass = classForName("com.siemens.fsp.epos.tl.TypeLibrary") : IncidentServerImpl.typeLibraryClass,
			IncidentServerImpl.storageClass == null ? IncidentServerImpl.storageClass = classForName("com.siemens.fsp.quickstep.storage.Storage") : IncidentServerImpl.storageClass
	};
	/** Logger des IncidentServerImpl-Kernel für normale Nachrichten */
	private static Logger	log = Logging.getLogger((IncidentServerImpl.incidentServerClass == null ? IncidentServerImpl.incidentServerClass = classForName("com.siemens.fsp.epos.is.IncidentServer") : IncidentServerImpl.incidentServerClass).getName());
	/** Logger des IncidentServerImpl-Kernel für Incident-Nachrichten */
	private static Logger logIncidents = Logging.getLogger("" + new StringBuffer((IncidentServerImpl.incidentServerClass == null ? IncidentServerImpl.incidentServerClass = classForName("com.siemens.fsp.epos.is.IncidentServer") : IncidentServerImpl.incidentServerClass).getPackage().getName()).append(".Incident"));
	/**
	 * Created anew by setISMgt on each initQuicklet and used only to time doCommitTransaction;
	 * cleanAllMgt does not reset it.
	 */
	private static Clock theCommitTransactionClock = null;
	/** Incident-Management */
	private static IncidentMgt incidentMgt = null;
	/** Subscription-Management */
	private static SubscriptionMgt subscriptionMgt = null;	
	/** Konfigurator des IncidentServerImpl-Kernel */
	private static ISConfigurator isConfigurator = null;
	/** Sperre zum Koordinieren der Transaktionen */
	private static ISLock lock = new ISLock();	
	/** Klassenobjekte */
	static Class loggingClass, kernelClass, osServicesClass, i18nLibraryClass, typeLibraryClass, storageClass, incidentServerClass, incidentServerImplClass;
	
	public Class[] dependsOn() {
		return DEPENDENCIES;
	}
	
	/**
	 * setConfigurator must run before setISMgt, because setISMgt reads its limits from
	 * isConfigurator. setFactory comes last, after the management objects exist.
	 */
	public void initQuicklet() throws QuickletException {
		lock.reset();
		setConfigurator();
		setISMgt();
		if (log.isLoggable(Level.TRACE)) {
			log.entering(getClass().getName(), "initQuicklet");
		}
		setFactory(this);
	}
	
	/**
	 * The cast holds because setConfigurator always stores an ISConfiguratorImpl.
	 */
	public void startQuicklet() throws QuickletException {
		((ISConfiguratorImpl) isConfigurator).terminatInitPhase();
	}
	
	public void stopQuicklet() throws QuickletException {
	}
	
	/**
	 * A lock still held at this point is logged with the holder's thread name and then
	 * force-reset. The factory is cleared before the statics are nulled.
	 */
	public void destroyQuicklet() throws QuickletException {		
		if (lock.isLockedByAnyThread()) {
			log.logp(Level.ERROR, getClass().getName(), "destroyQuicklet", "IncidentServer was locked by: " + lock.getCurrentLockingThreadName());
			lock.reset();
		}
		clearFactory();
		cleanAllMgt();
	}
	
	/**
	 * Like the other doCreate methods, this only delegates to a management static, so it throws
	 * NullPointerException before initQuicklet or after destroyQuicklet.
	 */
	protected IncidentPublisherPort doCreateIncidentPublisherPort() {
		return incidentMgt.createIncidentPublisherPort();
	}
	
	protected IncidentSubscription doCreateIncidentSubscription() {
		return subscriptionMgt.createIncidentSubscription();
	}
	
	protected ObserverSubscription doCreateObserverSubscription() {
		return subscriptionMgt.createObserverSubscription();
	}
		
	protected SubscriptionObserverPort doCreateSubscriptionObserverPort(Task task) {
		return subscriptionMgt.createSubscriptionObserverPort(task); 
	}
	
	protected IncidentFilter doCreateIncidentFilter() {
		return subscriptionMgt.createIncidentFilter();
	}
	
	protected IncidentFilter doCreateIncidentFilter(DecodeData data) throws DecodeDataException {
		return subscriptionMgt.createIncidentFilter(data);
	}
	
	protected ISConfigurator doGetConfigurator() {
		return isConfigurator ;
	}
	
	/**
	 * Unlike the others, this goes to a static accessor of CausingHostsManagerImpl rather than to
	 * a field set here.
	 */
	protected CausingHostsManager doGetCausingHostsManager() {
		return CausingHostsManagerImpl.getCausingHostsMgt();
	}

	/**
	 * Takes the lock and leaves it held; only doCommitTransaction releases it.
	 */
	protected void doBeginWriteTransaction() {
		lock.lockWrite();
	}

	protected void doBeginReadTransaction() {
		lock.lockRead();
	}

	/**
	 * A read transaction must not leave any changed incidents behind. If it does, this throws,
	 * and the clock is still stopped and the lock still released. A write transaction logs its
	 * changes and passes them, together with the full incident list, to the subscription
	 * management before unlocking.
	 */
	protected void doCommitTransaction() {		
		// This check is outside the try, so a commit without a transaction throws before the clock
		// starts and never unlocks a lock it does not hold.
		assertTransaction();
		theCommitTransactionClock.start();
		try {
		if (IncidentServer.inReadTransaction()) {
			Collection changedIncidents = incidentMgt.getChangedIncidentsList();
			// Even one changed incident fails the read transaction; the finally block still stops
			// the clock and unlocks.
			if (changedIncidents.size() != 0) {
				log.logp(Level.FATAL, getClass().getName(), "doCommitTransaction", "Incident was changed during Read transaction");
				throw new IllegalStateException("Incident was changed during Read transaction");
			}
		} else {
			Collection changedIncidents = incidentMgt.getChangedIncidentsList();
			Collection allIncidents = incidentMgt.getAllIncidentsList();
			if (logIncidents.isLoggable(Level.DEBUG)) {
				// The mode is chosen from the logger level. At DEBUG each change is printed as
				// SUMMARY; at TRACE both checks pass and FULL_LIST is used. Either way the entry
				// is logged at DEBUG.
				ISDiagMode diagMode = ISDiagMode.SUMMARY;
				if (logIncidents.isLoggable(Level.TRACE)) {
					diagMode = ISDiagMode.FULL_LIST;
				}
				for (Iterator iter = changedIncidents.iterator(); iter.hasNext();) {
					IncidentChangeImpl change = (IncidentChangeImpl) iter.next();
					logIncidents.logp(Level.DEBUG, getClass().getName(), "doCommitTransaction", ((IncidentImpl) change.getIncident()).toString(diagMode, change.getIncidentChangeMode(), newLine));
				}
			}
			// Subscriptions receive the changes and the full list while the lock is still held, so
			// no other transaction can interleave.
			subscriptionMgt.commitTransaction(changedIncidents, allIncidents);
		}
		} finally {
		// These two calls run whether the commit succeeded or threw.
		theCommitTransactionClock.stop();
		lock.unlock();
		}
		// The exit trace is written only on a normal return.
		if (log.isLoggable(Level.TRACE)) {
			log.exiting(getClass().getName(), "doCommitTransaction");
		}
	}

	/** @see IncidentServer#inTransaction() */
	protected synchronized boolean doInTransaction() {
		// True if the current thread holds the lock in either mode.
		return lock.isLockedByCurrentThread();
	}
		
	/** @see IncidentServer#inWriteTransaction() */
	protected boolean doInWriteTransaction() {
		return lock.isWriteLockedByCurrentThread();
	}
		
	/** @see IncidentServer#inReadTransaction() */
	protected boolean doInReadTransaction() {
		return lock.isReadLockedByCurrentThread();
	}
	
	/** 
	 * @see IncidentServer#getAllIncidents()
	 */
	protected Collection doGetAllIncidents() {
		// This uses only the lightweight check, so the call passes while any thread holds the
		// lock, even if the caller itself has no transaction.
		assertTransactionLightweighted();
		return incidentMgt.getAllIncidentsList();
	}
	
	protected void doPrintDiagnosis(PrintStream ps, String key, ISDiagMode mode) {
		// Routing is by key prefix: keys starting with "Publisher" or "Incident" go to incident
		// management, and any other key goes to subscription management.
		if (key.startsWith("Publisher") || key.startsWith("Incident")) {
			incidentMgt.printDiagnosis(ps, key, mode);
		} else {
			subscriptionMgt.printDiagnosis(ps, key, mode);
		}
	}
	
	/**
	 * This and the following register/unregister methods pass the task and warning range for one
	 * incident category (gateway, local, replicated) to incident management.
	 */
	protected void doRegisterGatewayIncidentsLimitNotification(Task task, int warningRange) {
		incidentMgt.registerGatewayIncidentsLimitNotification(task, warningRange);
	}
	
	protected void doRegisterLocalIncidentsLimitNotification(Task task, int warningRange) {
		incidentMgt.registerLocalIncidentsLimitNotification(task, warningRange);
	}
	
	protected void doRegisterReplicatedIncidentsLimitNotification(Task task, int warningRange) {
		incidentMgt.registerReplicatedIncidentsLimitNotification(task, warningRange);
	}
	
	protected void doUnregisterGatewayIncidentsLimitNotification(Task task) {
		incidentMgt.unregisterGatewayIncidentsLimitNotification(task);
	}
	
	protected void doUnregisterLocalIncidentsLimitNotification(Task task) {
		incidentMgt.unregisterLocalIncidentsLimitNotification(task);
	}
	
	protected void doUnregisterReplicatedIncidentsLimitNotification(Task task) {
		incidentMgt.unregisterReplicatedIncidentsLimitNotification(task);
	}
	
	/**
	 * The degrade mode of replicated incidents is held and notified entirely by incident
	 * management.
	 */
	protected void doRegisterReplicatedIncidentsDegradeModeChangeNotification(Task task) {
		incidentMgt.registerReplicatedIncidentsDegradeModeChangeNotification(task);
	}
	
	protected void doUnregisterReplicatedIncidentsDegradeModeChangeNotification(Task task) {
		incidentMgt.unregisterReplicatedIncidentsDegradeModeChangeNotification(task);
	}
	
	protected boolean doIsReplicatedIncidentsDegradeMode()	{
		return incidentMgt.isReplicatedIncidentsDegradeMode();
	}
	
	protected void doSetReplicatedIncidentsDegradeMode(boolean mode) {
		incidentMgt.setReplicatedIncidentsDegradeMode(mode);
	}
	
	/**
	 * Prüft, ob der aktuelle Thread eine Transaktion beim IncidentServerImpl-Kernel hält.
	 * Sonst wird eine FATAL-Diagnose-Meldung ausgegeben und eine IllegalStateException
	 * geworfen.
	 */
	final static void assertTransaction() {
		if (!lock.isLockedByCurrentThread()) {
			// The class object is loaded lazily only to supply the source class name for the log
			// entry.
			log.logp(Level.FATAL, (incidentServerImplClass == null ? incidentServerImplClass = classForName("com.siemens.fsp.epos.is_impl.IncidentServerImpl") : incidentServerImplClass).getName(), "assertTransaction", "IncidentServer-call outside a transaction");
			throw new IllegalStateException("IncidentServer-call outside a transaction.");
		}
	}
	
	/**
	 * Ähnlich wie assertTransaction(), prüft, ob eine Transaktion gestartet ist. Anders
	 * als dort wird nicht zwischen Threads unterschieden, deswegen ist 
	 * diese Methode "lightweighted".
	 * 
	 * @see #assertTransaction()
	 */
	final static void assertTransactionLightweighted() {
		if (!lock.isLockedByAnyThread()) {
			log.logp(Level.FATAL, (incidentServerImplClass == null ? incidentServerImplClass = classForName("com.siemens.fsp.epos.is_impl.IncidentServerImpl") : incidentServerImplClass).getName(), "assertTransactionLightweighted", "IncidentServer-call outside a transaction");
			throw new IllegalStateException("IncidentServer-call outside a transaction.");
		}
	}
	
	/** 
	 * Prüft, ob der aktuelle Thread eine Write-Transaktion beim IncidentServerImpl-Kernel hält.
	 * Sonst wird eine FATAL-Diagnose-Meldung ausgegeben und eine IllegalStateException
	 * geworfen.
	 */
	final static void assertWriteTransaction() {
		if (!lock.isWriteLockedByCurrentThread()) {
			log.logp(Level.FATAL, (incidentServerImplClass == null ? incidentServerImplClass = classForName("com.siemens.fsp.epos.is_impl.IncidentServerImpl") : incidentServerImplClass).getName(), "assertWriteTransaction", "Write IncidentServer-call outside a transaction");
			throw new IllegalStateException("Write IncidentServer-call outside a transaction.");
		}
	}
	
	/**
	 * Liefert das Subscription-Management.
	 * 
	 * @return subscriptionMgt
	 */
	public static SubscriptionMgt getSubscriptionMgt() {
		// Null before initQuicklet and after destroyQuicklet.
		return subscriptionMgt;
	}
	
	/**
	 * Liefert das Incident-Management.
	 * 
	 * @return incidentMgt, das Incident-Management
	 */
	
	public static IncidentMgt getIncidentMgt() {
		// Null before initQuicklet and after destroyQuicklet.
		return incidentMgt;
	}
	
	/**
	 * Setzt isConfigurator.
	 * 
	 * @throws QuickletException
	 */
	private static void setConfigurator() throws QuickletException {
			// The configuration is looked up for the IncidentServer class, not for this
			// implementation class.
			isConfigurator = new ISConfiguratorImpl(QuickSTEP.getConfiguration((incidentServerClass == null ? incidentServerClass = classForName("com.siemens.fsp.epos.is.IncidentServer") : incidentServerClass)));
	}
	
	/**
	 * Erzeugt IncidentMgt, SubscriptionMgt und
	 *  theCommitTransactionClock im IncidentServerImpl-Kernel.
	 */
	private static void setISMgt() {
		// The host id, the three end limits and the storage file name all come from the
		// configurator built just before.
		incidentMgt = new IncidentMgt(isConfigurator.getHostId(),
				isConfigurator.getLocalIncidentsEndLimit(),
				isConfigurator.getReplicatedIncidentsEndLimit(),
				isConfigurator.getGatewayIncidentsEndLimit(),
				isConfigurator.getStorageFileName());
		subscriptionMgt = new SubscriptionMgt();
		theCommitTransactionClock = Clock.createClock("ISCommitTransaction-Clock");
	}
	
	/**
	 * Setzt Incident-Management, Subscription-Management und Konfigurator auf null.
	 */
	private static void cleanAllMgt() {
		// The lock and the commit clock are left as they are; initQuicklet resets or recreates
		// them.
		incidentMgt = null;
		subscriptionMgt = null;
		isConfigurator = null;
	}
	
	/**
	 * Lädt eine Klasse über ihren Namen.
	 * 
	 * @param name von Klassen
	 * @return Klassenobjekt
	 */
	static Class classForName(final String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cnfe) {
			// Turning the checked exception into an Error lets the static field initializers call
			// this without a try block.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

}

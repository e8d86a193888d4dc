/*
 * Plugs the incident network services into the quicklet lifecycle and hands out the logger the
 * message classes share. initQuicklet must run first: it builds the subscriber, observer and
 * publisher on one short-task scope, links observer and publisher both ways, and starts the
 * network service with the configured remote hosts and own address. startQuicklet only reports the
 * free replicated incident count, stopQuicklet stops the network service, and destroyQuicklet
 * drops the component references. The dependency list and specification class are resolved by
 * name.
 */
package com.siemens.fsp.epos.ins_impl;

import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

public final class IncidentNetworkServices implements Quicklet {

	private static Logger log = null;

	private IncidentSubscriber incidentSubscriber;

	private SubscriptionObserver subscriptionObserver;

	private IncidentPublisher incidentPublisher;

	private NetServiceStartUp netService;

	private SynchronizedScope scope = null;

	public void startQuicklet() {

		int numIncidents = 0;

		// The count is read inside a read transaction that is committed right after.
		IncidentServer.beginReadTransaction();
		numIncidents = incidentPublisher.getPublisherPort().getFreeReplicatedIncidentsCount();
		IncidentServer.commitTransaction();

		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "startQuicklet", "FreeIncidents in IS"
					+ numIncidents);
		}

		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "startQuicklet", "I am running");
		}
	}

	public void stopQuicklet() {


		netService.stop();

		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "stopQuicklet", "I am on halt");
		}
	}

	public void initQuicklet() {

		INS_ConfigurationManager configurationManager = null;

		if (log == null) {
			log = Logging.getLogger(IncidentNetworkServices.class.getName());
		}

		configurationManager = new INS_ConfigurationManager();

		int forceRemovalLimit = configurationManager.getForceRemovalLimit();
		int restoreLimit = configurationManager.getRestoreLimit();

		scope = Kernel.getTaskScheduler().newScope("INS_Scope", TaskType.SHORT);

		incidentSubscriber = new IncidentSubscriber();
		subscriptionObserver = new SubscriptionObserver(scope);
		// The observer and the publisher each need the other, so the observer is made first and
		// given the publisher afterwards.
		incidentPublisher = new IncidentPublisher(forceRemovalLimit, restoreLimit, subscriptionObserver);
		subscriptionObserver.setIncidentPublisher(incidentPublisher);
		
		netService = new NetServiceStartUp(
			scope,
			incidentSubscriber,
			incidentPublisher,
			subscriptionObserver);

		netService.init(
			configurationManager.getListOfRemoteHosts(),
			configurationManager.getOwnHostAddress());
		netService.start();

		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "initQuicklet", "I am ready");
		}
	}

	public void destroyQuicklet() {
		incidentSubscriber = null;
		subscriptionObserver = null;
		incidentPublisher = null;



		if (log.isLoggable(Level.INFO)) {
			log.logp(Level.INFO, getClass().getName(), "destroyQuicklet", "I am dead");
		}
	}

	static Class loggingClass, kernelClass, nxClass, incidentServerClass,
			dataStoreClass, incidentNetworkServicesClass;


	/**
	 * Built when the class loads; the class fields are still null then, so each ternary looks its
	 * class up by name. A missing class becomes a NoClassDefFoundError through classForName.
	 */
	private static final Class[] DEPENDENCIES = { loggingClass == null ? loggingClass = classForName("com.siemens.fsp.quickstep.logging.Logging")
			: loggingClass, kernelClass == null ? kernelClass = classForName("com.siemens.fsp.quickstep.kernel.Kernel")
			: kernelClass, nxClass == null ? nxClass = classForName("com.siemens.fsp.epos.nx.NX")
			: nxClass, incidentServerClass == null ? incidentServerClass = classForName("com.siemens.fsp.epos.is.IncidentServer")
			: incidentServerClass, dataStoreClass == null ? dataStoreClass = classForName("com.siemens.fsp.epos.ds.DataStore")
			: dataStoreClass };

	public Class[] dependsOn() {
		return DEPENDENCIES;
	}

	public Class getSpecification() {
		return incidentNetworkServicesClass == null ? incidentNetworkServicesClass = classForName("com.siemens.fsp.epos.ins_impl.IncidentNetworkServices")
				: incidentNetworkServicesClass;
	}

	public String getQuickletName() {
		return "com.siemens.fsp.epos.ins_impl";
	}

	/**
	 * Creates the logger lazily under this class's name, the same name initQuicklet uses, so the
	 * message classes can get it before or after initQuicklet and share one instance.
	 */
	public static Logger getLogger() {

		if (log == null) {
			log = Logging.getLogger((incidentNetworkServicesClass == null ? incidentNetworkServicesClass = classForName("com.siemens.fsp.epos.ins_impl.IncidentNetworkServices")
					: incidentNetworkServicesClass).getName());
		}

		return log;
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked lookup failure into an unchecked error so it can be thrown from
			// field initializers.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

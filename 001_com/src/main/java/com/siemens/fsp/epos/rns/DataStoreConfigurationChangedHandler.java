/*
 * Forwards datastore configuration changes to the proxy service provider. The constructor
 * registers this task for two events: leaving configuration mode and normal-mode configuration
 * changes. Each run then calls the provider's notification method.
 */
package com.siemens.fsp.epos.rns;

import com.siemens.fsp.epos.ds.ConfigurationManager;
import com.siemens.fsp.epos.ds.DataStore;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * This class registers at datastore to be notified if datastore configuration was changed.
 * On a change the {@link ProxyServiceProvider} is notified.
 */
final class DataStoreConfigurationChangedHandler extends Task {

	private final ProxyServiceProvider myProxyServiceProvider;

	DataStoreConfigurationChangedHandler(final ProxyServiceProvider aProxyServiceProvider, final SynchronizedScope theSynchronizationScope)
	{
		super(theSynchronizationScope);

		myProxyServiceProvider = aProxyServiceProvider;
		ConfigurationManager theDataStoreConfigurationManager;
		theDataStoreConfigurationManager = DataStore.getConfigurationManager();
		// Both registrations point to this same task, so either kind of change leads to the same
		// run and the same notification.
		theDataStoreConfigurationManager.registerLeaveConfigurationModeWatch(this);
		theDataStoreConfigurationManager.registerNormalModeConfigurationChangeWatch(this);
		if (RequestNetworkServices.LOGGER.isLoggable(Level.TRACE)) {
			RequestNetworkServices.LOGGER.logp(Level.TRACE, getClass().getName(), "constructor", "");
		}
	}

	/**
	 * Runs in the scope given to the constructor and passes no detail of which change happened.
	 */
	public void run() {

		myProxyServiceProvider.notifyDataStoreConfigurationChanged();
	}
}

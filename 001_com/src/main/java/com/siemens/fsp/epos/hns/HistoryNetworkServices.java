/*
 * Quicklet that builds and runs the history network services. initQuicklet reads the remote hosts
 * and the own host address from an HNS_ConfigurationManager, initializes a NetServiceStartUp with
 * them, attaches a GHBSObserver to its message handler and starts it. stopQuicklet stops that
 * service again. The class also hands the rest of the package a shared logger and one shared task
 * scope, each created on first request, and reports the quicklets it needs through dependsOn.
 */
package com.siemens.fsp.epos.hns;

import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.SynchronizedScope;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.loader.Quicklet;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

/**
 *  HistoryNetworkServices is the quicklet that sets up and starts
 *  the history network services.
 *
 */
public final class HistoryNetworkServices implements Quicklet
{
	private static Logger myLogger;
	private static SynchronizedScope myScope;
	private NetServiceStartUp myNetService;

	private static Class loggingClass;
	private static Class kernelClass;
	private static Class nxClass;
	private static Class historyServerClass;
	private static Class dataStoreClass;
	private static Class hnsClass;

	/**
	 * Built during class initialization, when every cache field is still null, so each entry loads
	 * its class through classForName. A missing class surfaces as NoClassDefFoundError, and this
	 * class then fails to initialize.
	 */
	private static final Class[] DEPENDENCIES = new Class[] {
		loggingClass	   == null ? (loggingClass			= classForName("com.siemens.fsp.quickstep.logging.Logging"))		  : loggingClass,
		kernelClass		  == null ? (kernelClass			  = classForName("com.siemens.fsp.quickstep.kernel.Kernel"))			: kernelClass,
		nxClass			  == null ? (nxClass				  = classForName("com.siemens.fsp.epos.nx.NX"))						  : nxClass,
		historyServerClass	  == null ? (historyServerClass		= classForName("com.siemens.fsp.epos.hs.HistoryServer"))		: historyServerClass,
		dataStoreClass	  == null ? (dataStoreClass			  = classForName("com.siemens.fsp.epos.ds.DataStore"))				: dataStoreClass,
	};

  public HistoryNetworkServices()
  	{
		// nothing to do
	}

	public void startQuicklet()
  	{
		// myLogger is assigned only in initQuicklet or getLogger, so this relies on one of them
		// having run first.
		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"startQuicklet", "I am running");
		}
	}

	public void stopQuicklet()
  	{
		myNetService.stop();

		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"stopQuicklet", "I am on halt");
		}
	}

	public void initQuicklet()
  	{
		HNS_ConfigurationManager theConfigurationManager = null;
		myLogger = getLogger();

		theConfigurationManager = new HNS_ConfigurationManager();
		myNetService = new NetServiceStartUp();

		// The service is initialized here first; the observer gets its message handler only after
		// that, and start is called last.
		myNetService.init(theConfigurationManager.getListOfRemoteHosts(),
                    theConfigurationManager.getOwnHostAddress());

		// The observer is not kept in a field here.
		new GHBSObserver(theConfigurationManager, myNetService.getMessageHandler());
		myNetService.start();

		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"initQuicklet", "I am ready");
		}
	}

	public void destroyQuicklet()
  	{
		if(myLogger.isLoggable(Level.INFO))
		{
			myLogger.logp(Level.INFO, getClass().getName(),"destroyQuicklet", "I am dead");
		}
	}

	public Class[] dependsOn()
  	{
		return(DEPENDENCIES);
	}

	public Class getSpecification()
  	{
		// Shares the hnsClass cache with getLogger, so either method can fill it.
		return(hnsClass == null ? (hnsClass = classForName("com.siemens.fsp.epos.hns.HistoryNetworkServices")) : hnsClass);
	}

	static Logger getLogger()
	{
		if (myLogger == null)
		{
			// Created on the first call and reused afterwards; the logger is named after the fully
			// qualified class name.
			myLogger =
				Logging.getLogger((hnsClass == null ? (hnsClass = classForName("com.siemens.fsp.epos.hns"
						+ ".HistoryNetworkServices")) : hnsClass).getName());
		}

		return(myLogger);
	}

	static SynchronizedScope getScope()
	{
		// On the first call, one scope named HNS_Scope with TaskType.SHORT is created. The
		// notification tasks pass it to their Task constructor, so they all share it.
		if(myScope == null)
			myScope = Kernel.getTaskScheduler().newScope("HNS_Scope", TaskType.SHORT);

		return(myScope);
	}

	static Class classForName(String className)
    {
    	try
        {
    		return(Class.forName(className));
    	}
    	catch(ClassNotFoundException e)
        {
    		// Wraps the checked exception in an Error, so callers such as the DEPENDENCIES
    		// initializer need no try block.
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}

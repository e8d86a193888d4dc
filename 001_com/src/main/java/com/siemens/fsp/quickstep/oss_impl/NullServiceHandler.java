package com.siemens.fsp.quickstep.oss_impl;

import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.oss.OSServiceException;
import com.siemens.fsp.quickstep.oss.OSServiceHandler;
import com.siemens.fsp.quickstep.oss.OSServices;

import java.util.Properties;

/**
 * Dummy service handler that only logs its invocations.
 * 
 * The behavior of such a service always simulates a correct invocation of any method.
 */
public final class NullServiceHandler implements OSServiceHandler 
{
	/**
	 * The logger instance.
	 */
	private static Logger log = null;
	
	/**
	 * The service name for logging purposes.
	 */
	private final String serviceName;
	
	/**
	 * The state of the service.
	 */
	private boolean isStarted;
	
	/**
	 * Constructor with service name string parameter. 
	 * 
	 * @param serviceName service name (for logging purposes)
	 * @param isStarted initial state of the service
	 */
	public NullServiceHandler(String serviceName, boolean isStarted) 
	{
		// remember the name of the service
		this.serviceName = serviceName;
		
		// remember if the service is started or not
		this.isStarted = isStarted;

		// log is static, and each new instance reassigns it. It stays null until the first
		// instance is constructed.
		log = Logging.getLogger(OSServices.class.getName());
	}

	/**
	 * Simulates a configuration of a real service.
	 * 
	 * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#configure(java.util.Properties)
	 */
	public void configure(Properties newConfig) throws OSServiceException 
	{
		// log info that someone wants to configure me
		log.logp(Level.INFO, getClass().getName(), "configure", new StringBuffer().append(serviceName).append(": configuring service.").toString());

		// log a warning that this is a dummy implementation 
		log.logp(Level.WARN, getClass().getName(), "run", new StringBuffer().append(serviceName).append(": this is a dummy implementation, pretending to have run correctly!").toString());
	}

	/**
	 * Simulates running a real service.
	 * 
	 * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#run(java.lang.String)
	 */
	public void run(String command) throws OSServiceException 
	{
		// log info that someone wants me to run
		log.logp(Level.INFO, getClass().getName(), "run", new StringBuffer().append(serviceName).append(": running service using argument '").append(command).append("'.").toString());
		
		// log a warning that this is a dummy implementation 
		log.logp(Level.WARN, getClass().getName(), "run", new StringBuffer().append(serviceName).append(": this is a dummy implementation, pretending to have run correctly!").toString());		
	}

	/**
	 * Simulates starting a real service (if not already started).
	 * 
	 * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#start()
	 */
	public void start() throws OSServiceException 
	{
		// start and stop only change the in-memory flag, so repeated calls are idempotent and only
		// produce log entries.
		String methodName = "start";
		
		// check if the service is stopped
		if (isStarted) 
		{
			// log info that if someone wanted to start me but I was running already
			log.logp(Level.INFO, getClass().getName(), methodName, new StringBuffer().append(serviceName).append(": already started!").toString());
		}
		else
		{
			// log info that someone wants me to start
			log.logp(Level.INFO, getClass().getName(), methodName, new StringBuffer().append(serviceName).append(": starting service.").toString());
			
			// log a warning that this is a dummy implementation 
			log.logp(Level.WARN, getClass().getName(), methodName, new StringBuffer().append(serviceName).append(": this is a dummy implementation, pretending to have started correctly!").toString());
			
			// remember that I'm started now
			isStarted = true;
		}
	}

	/**
	 * Simulates stopping a real service (if not already stopped).
	 * 
	 * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#stop()
	 */
	public void stop() throws OSServiceException 
	{
		// check if the service is started
		if (!isStarted) 
		{			
			// log info that if someone wanted to stop me but I was stopped already
			log.logp(Level.INFO, getClass().getName(), "stop", new StringBuffer().append(serviceName).append(": already stopped!").toString());
		}
		else
		{
			// log info that someone wants me to stop
			log.logp(Level.INFO, getClass().getName(), "stop", new StringBuffer().append(serviceName).append(": stopping service.").toString());
			
			// log a warning that this is a dummy implementation 
			log.logp(Level.WARN, getClass().getName(), "stop", new StringBuffer().append(serviceName).append(": this is a dummy implementation, pretending to have stopped correctly!").toString());
			
			// remember that I'm stopped now
			isStarted = false;
		}
	}

	/**
	 * Returns the state of this service.
	 * 
	 * @see com.siemens.fsp.quickstep.oss.OSServiceHandler#isStarted()
	 */
	public boolean isStarted() 
	{
		// Reflects only the simulated state set by the constructor, start and stop. No real
		// process is checked.
		return isStarted;
	}
}

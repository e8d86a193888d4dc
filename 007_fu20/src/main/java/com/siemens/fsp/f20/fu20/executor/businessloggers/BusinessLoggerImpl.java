package com.siemens.fsp.f20.fu20.executor.businessloggers;

import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.SerializableProblem;
import com.siemens.fsp.turia.common.problem.Severity;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;
import com.siemens.fsp.turia.logging.log.MultiFileLog;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.Assert;

/**
 * Implementation of {@link BusinessLogger}.
 */
public class BusinessLoggerImpl implements BusinessLogger {
	/**
	 * Whether to add source information to the serialized problems.
	 */
	private boolean _addProblemSourceInfo = false;
	
	/**
	 * Log file for the business action.
	 */
	private MultiFileLog _businessLogger = null;
	
	/**
	 * The serialization strategy.
	 */
	private int _serializeStrategy;
	
	/**
	 * Set of logged severities.
	 */
	private Set<Severity> _severities = new HashSet<Severity>();
	
	/**
	 * Constructor.
	 * 
	 * @param businessLogger The business log to write the logs to.
	 * @param serializeStrategy The serialization strategy.
	 */
	public BusinessLoggerImpl(MultiFileLog businessLogger, int serializeStrategy) {
		// Fails fast on a null log, so close and logProblems can use it without null checks.
		Assert.isNotNull(businessLogger);
		
		_businessLogger = businessLogger;
		_serializeStrategy = serializeStrategy;
		
		// source information is only added for strategy 103
		_addProblemSourceInfo = (serializeStrategy == 103);
	}
	
    /**
     * Close the business logger.
     */
	@Override
	public void close() {
	    LogFactory.closeLog(_businessLogger);
	}

	/**
     * Log the given problems with respect to severity.
     * 
     * @param problems The problems to log.
     */
	@Override
    public void logProblems(List<ModelProblem> problems) {
        for (ModelProblem problem : problems) {
            SerializableProblem sProblem = null;
            
            // convert problem
            if (! (problem instanceof SerializableProblem)) {
            	sProblem = new SerializableProblem(problem);
            } else {
            	sProblem = (SerializableProblem) problem;
            }
            
            // The strategy and the source-info flag are fixed at construction, so every problem
            // from this logger is serialized the same way.
            String loggedObject = sProblem.serialize(getSerializeStrategy(), isAddProblemSourceInfo());            
            
            // A severity other than these four writes nothing, but it is still recorded in the
            // severity set below.
            if (problem.getSeverity().equals(Severity.ERROR)) {
                getBusinessLogger().error(loggedObject);
            } else if (problem.getSeverity().equals(Severity.WARNING)) {
                getBusinessLogger().warn(loggedObject);
            } else if (problem.getSeverity().equals(Severity.INFO)) {
                getBusinessLogger().info(loggedObject);
            } else if (problem.getSeverity().equals(Severity.DEBUG)) {
                getBusinessLogger().debug(loggedObject);
            }
            
            // Adding to a set already ignores duplicates, so this check changes nothing beyond
            // skipping the add.
            if (!_severities.contains(problem.getSeverity())) {
            	_severities.add(problem.getSeverity());
            }
        }
    }

    /**
     * Get all severities logged by this logger.
     * 
     * @return the _severities
     */
    @Override
    public Set<Severity> getSeverities() {
        // This returns the live internal set; a caller that changes it changes what this logger
        // reports later.
        return _severities;
    }
    
    private Log getBusinessLogger() {
		return _businessLogger;
	}
	
	private int getSerializeStrategy() {
		return _serializeStrategy;
	}
	
	private boolean isAddProblemSourceInfo() {
		return _addProblemSourceInfo;
	}    
}

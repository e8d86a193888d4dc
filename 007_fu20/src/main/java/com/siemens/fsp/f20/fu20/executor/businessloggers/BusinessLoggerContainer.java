package com.siemens.fsp.f20.fu20.executor.businessloggers;

import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Container for several business loggers. 
 */
public class BusinessLoggerContainer implements BusinessLogger {
	/**
	 * A collection of business loggers.
	 */
	private final Collection<BusinessLogger> _loggers;

	/**
	 * Constructs a container for several business loggers.
	 * 
	 * @param loggers The collection of business loggers to hold.
	 */
	public BusinessLoggerContainer(Collection<BusinessLogger> loggers) {
		// The collection is copied, so later changes to the caller's collection do not reach this
		// container; a null argument throws here.
		_loggers = new LinkedList<BusinessLogger>(loggers);
		
	}
	
    /**
     * Close all represented business loggers. 
     */
	@Override
	public void close() {
		// Loggers are closed in the order given; an exception from one stops the loggers after it
		// from being closed.
		for (BusinessLogger businessLogger : _loggers) {
			businessLogger.close();
		}		
	}

	/**
     * Logs to all represented business loggers.
     * 
     * @param problems The problems to log.
     */
	@Override
	public void logProblems(List<ModelProblem> problems) {
		for (BusinessLogger businessLogger : _loggers) {
			businessLogger.logProblems(problems);
		}		
	}

	/**
     * Collects the severities of all represented business loggers.
     * 
     * @return the union of the severity sets of all represented loggers, or an empty set if there are none 
     */
	@Override
	public Set<Severity> getSeverities() {
        // A fresh set is built on each call, so callers may change the result without affecting
        // any wrapped logger.
        Set<Severity> severities = new HashSet<Severity>();
        for (BusinessLogger businessLogger : _loggers) {
            severities.addAll(businessLogger.getSeverities());
        }
		return severities;
	}

}

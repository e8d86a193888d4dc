package com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.List;
import java.util.Set;

/**
 * A business logger is used to collect all problems in case
 * a business action is executed to run. In this case all 
 * problems of an action are collected. This allows to 
 * monitor all operations done on a BDV or Site.
 */
public interface BusinessLogger {
    
	/**
	 * Close the business logger. 
	 */
	public void close();
	
    /**
     * Log the given problems with respect to severity.
     * 
     * @param problems The problems to log.
     */
    public void logProblems(List<ModelProblem> problems);
    
    /**
     * Get all severities logged by this logger.
     * 
     * @return the set of all severities logged
     */
    public Set<Severity> getSeverities();
}

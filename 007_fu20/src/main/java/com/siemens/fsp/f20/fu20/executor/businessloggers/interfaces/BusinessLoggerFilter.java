package com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Filter sending only problems that are not about the specified severities to wrapped {@link BusinessLogger}.
 */
public class BusinessLoggerFilter implements BusinessLogger {
	private BusinessLogger _businessLogger;
	private List<Severity> _severitiesToFilter;

	/**
	 * Constructor.
	 * 
	 * @param businessLogger The business logger to wrap.
	 * @param severitiesToFilter The list of severities a logged problem must not have to be forwarded to the wrapped logger.
	 */
	public BusinessLoggerFilter(BusinessLogger businessLogger, List<Severity> severitiesToFilter) {
		_businessLogger = businessLogger;
		_severitiesToFilter = severitiesToFilter;
	}
	
	@Override
	public void close() {
		_businessLogger.close();
	}

	@Override
	public void logProblems(List<ModelProblem> problems) {
		for (ModelProblem problem : problems) {
			// Problems whose severity is in the filter list are dropped; all others are forwarded
			// one by one.
			if (!_severitiesToFilter.contains(problem.getSeverity())) {
				// Forwarding one singleton list per problem keeps the original order but calls the
				// wrapped logger once per problem.
				_businessLogger.logProblems(Collections.singletonList(problem));
			}
		}		
	}

	@Override
	public Set<Severity> getSeverities() {
		// The severities come from the wrapped logger, so they cover only problems that passed the
		// filter.
		return _businessLogger.getSeverities();
	}
}

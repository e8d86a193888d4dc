/*
 * Stores every problem handed to logProblems in memory and returns that same list from getLog, so
 * one object acts as both the writing and the reading side of a business log without any file.
 * getLog ignores the item and panel ID, close does nothing, and getSeverities reports an empty set
 * whatever was logged.
 */
package com.siemens.fsp.f20.fu20.executor.businessloggers;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider;
import com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger;
import com.siemens.fsp.f20.fu20.item.BaseItem;
import com.siemens.fsp.f20.fu20.models.configdata.utils.ModelProblem;
import com.siemens.fsp.turia.common.problem.Severity;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * This logger is for test purposes only.
 */
public class BusinessTestLogger implements BusinessLogger, BusinessLogProvider {
	/**
	 * Grows with each logProblems call and is not cleared, so getLog returns everything logged
	 * since construction.
	 */
	private List<ModelProblem> _loggedProblems = null;
	
	/**
	 * Constructor.
	 */
	public BusinessTestLogger() {
		_loggedProblems = new LinkedList<ModelProblem>();
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogProvider#getLog(com.siemens.fsp.f20.fu20.item.BaseItem, java.lang.Integer)
	 */
	@Override
	public List<? extends ModelProblem> getLog(BaseItem item, Integer panelID) throws ExecutorException {
		// The live list is returned, not a copy, so later logProblems calls also show up in a list
		// already handed out.
		return _loggedProblems;
	}
	
	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger#close()
	 */
	@Override
	public void close() {
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger#logProblems(java.util.List)
	 */
	@Override
	public void logProblems(List<ModelProblem> problems) {
		_loggedProblems.addAll(problems);
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.executor.businessloggers.interfaces.BusinessLogger#getSeverities()
	 */
	@Override
	public Set<Severity> getSeverities() {
		return Collections.emptySet();
	}
}

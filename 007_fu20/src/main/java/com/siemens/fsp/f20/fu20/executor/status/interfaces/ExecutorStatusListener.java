package com.siemens.fsp.f20.fu20.executor.status.interfaces;

import com.siemens.fsp.f20.fu20.executor.status.events.ExecutorStatusEvent;

/**
 * This interface unifies and translates the EMF based related
 * {@link CommandStackListener} interface into F20 World concepts.
 * 
 */
public interface ExecutorStatusListener {
	
	/**
	 * This method is invoked when a new related event is received.
	 * 
	 * @param executorStatusEvent the given related {@link ExecutorStatusEvent}
	 */
	void handleExecutorStatusEvent(ExecutorStatusEvent executorStatusEvent);

}

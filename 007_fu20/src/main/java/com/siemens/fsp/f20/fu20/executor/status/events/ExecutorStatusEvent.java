package com.siemens.fsp.f20.fu20.executor.status.events;

import com.siemens.fsp.f20.fu20.executor.status.interfaces.ExecutorStatus;

import java.util.EventObject;

/**
 * Event carrying an optional ExecutorStatus; the status is null until setExecutorStatus is called.
 */
public class ExecutorStatusEvent extends EventObject {

	private static final long serialVersionUID = -7992785644671974210L;

	/**
	 * Current related <code>ExecutorStatus </code> instance
	 */
	private ExecutorStatus _executorStatus = null;
	
	/**
	 * Constructs a new event.
	 *
	 * @param source
	 *            The source of the event. Must not be <code>null</code>.
	 */
	public ExecutorStatusEvent(Object source) {
		super(source);
	}
	
	/** Returns the related <code>ExecutorStatus</code> */
	public ExecutorStatus getExecutorStatus() {
		return this._executorStatus;
	}
	
	/** Sets the related <code>ExecutorStatus</code> */
	public void setExecutorStatus(ExecutorStatus executorStatus) {
		this._executorStatus = executorStatus;
	}

}

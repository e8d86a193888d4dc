package com.siemens.fsp.epos.ws_impl.com;

/**
 * Event-Container für die Abarbeitung eines <code>Runnable</code>, das über
 * <code>BmgEventHandler.post(Runnable)</code> angeliefert wurde.
 * Nach der Ausführung wird der Event an den Pool des <code>BmgEventHandler</code>
 * zurückgegeben.
 */
public class BmgHardwareEventImpl extends WsEventImpl {
	/**
	 * Referenz auf den EventHandler der Event Poolverwaltung.
	 * Jeder BmgEventHandler realisiert einen eigenen Pool.
	 */
	private BmgEventHandler bmgEventHandler;
	/**
	 * Zu erledigende Aufgabe.
	 */
	private Runnable executor;
	
	/**
	 * Konstruktor für ein <code>WsEventImpl</code> Event zur Hardwarekommunikation.
	 * 
	 * @param bmgEventHandler EventHandler, der den Event-Pool verwaltet.
	 */
	protected BmgHardwareEventImpl(BmgEventHandler bmgEventHandler) {
		// The pool owner the event goes back to after execution.
		this.bmgEventHandler = bmgEventHandler;
	}

	/**
	 * You must call setRunnable before executing the <code>BmgHardwareEventImpl</code>
	 * in order to get it work.
	 * @param runnable the runnable to execute.
	 */
	public void setRunnable(Runnable runnable) {
		executor = runnable;
	}
	
	/**
	 * Führt die von der Runnable Referenz abgelegte Funktion aus.
	 * <b>Error handling</b>
	 * <br>Before returning the <code>BmgHardwareEventImpl</code> will be
	 * released and put in the corresponding <code>BmgEventHandler</code>
	 *  Event-Pool, even if executor.run() throws.
	 */
	public void execute() {
		try {
			// Throws NullPointerException if setRunnable was not called, yet the finally block
			// still returns the event to the pool.
			executor.run();
		} finally {
			// Runs even on an exception, so the pool never loses an event.
			release();
		}
	}
	
	/**
	 * After Executing the code this event has to be brought back
	 * to the memory pool.
	 */
	private void release() {
		// Clears the runnable and puts this event back into the pool for reuse.
		bmgEventHandler.release(this);
	}

}

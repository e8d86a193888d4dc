package com.ibm.ive.bmg;

/**
 * concrete class that manages a signal that is used
 * in client-server interaction. You can use this class 
 * to thread calls (your code talking to our code) and
 * you might need to do this whenever your code is running
 * in a different thread than our thread.<p>
 * Example Usage:
 * <code>
 * BmgSignal waiter = new BmgSignal();
 * synchronized (waiter) {
 * 		iClient.doSomething(waiter, "doSomething");
 * 		waiter.waitForSignal("doSomething");
 * }
 * </code>
 * <p>
 * 
 * <p>This class is not intended to be subclassed by clients.
 */


public class BmgSignal {

	/**
	 * Total milliseconds waitForSignal keeps waiting before it gives up. The value is static, so
	 * it is shared by every signal.
	 */
	private static int fWaitTotal; 
	/**
	 * Milliseconds for each single wait. A value of zero makes wait() block until notified, so the
	 * timeout check below would not run in between.
	 */
	private static int fWaitIncrement; 

	static int getWaitIncrement() {
		return fWaitIncrement;
	}
	
	static int getWaitTotal() {
		return fWaitTotal;
	}
	
	static void setWaitIncrement(int waitIncrement) {
		fWaitIncrement = waitIncrement;
	}
	
	static void setWaitTotal(int waitTotal) {
		fWaitTotal = waitTotal;
	}
	
	private boolean fSignalled;
	
	/**
	 * Creates a signal that has not been signalled yet.
	 */
	public BmgSignal() {
		fSignalled = false;
	}
	
	/**
	 * The flag is set before notifyAll. A thread that is already waiting, or one that only starts
	 * waiting later, still sees the signal, so a signal sent early is not lost.
	 */
	public synchronized void signal() {
		fSignalled = true;
		notifyAll();
	}

	/**
	 * test if the signal flag has been set.
	 * @return true if signalled
	 */
	boolean isSignalled() {
		return fSignalled;
	}
	
	/**
	 * Wait for a signal that another thread is responsible
	 * to send.  This method should be synchronized and 
	 * invoked after the signal client has been called.  
	 * If the total time this method waits exceeds a monitored
	 * amount of time it will fail.  This handles users of
	 * the APIs that do not alert the BmgSignal 
	 * if client callbacks fail.  Clients are required 
	 * to indicate when they have finished processing on BMG
	 * client callbacks, so we can systematically handle threading.
	 * @param signalDescription The event we expect a signal for.
	 * @return returns true if signalled, false otherwise.
	 * @throws InterruptedException - if another thread has interrupted 
	 * the current thread. The interrupted status of the current thread is cleared.
	 */
	public synchronized boolean waitForSignal(String signalDescription) throws InterruptedException {	
		// The deadline is measured from entry, so spurious wakeups and repeated increments all
		// count against the same total.
		long waitStart = System.currentTimeMillis();		
		while (!isSignalled()) {
			// wait() releases this monitor, which lets signal() run on another thread and then
			// wake this one.
			wait(fWaitIncrement);
			if (isSignalled()) {
				return true;
			} else if (System.currentTimeMillis() > waitStart + fWaitTotal) {
				System.out.println(BmgMsg.getString("BMG019", signalDescription));
				return false;
			} else {
				System.out.println(BmgMsg.getString("BMG01a", signalDescription));
			}
		}
		return true;
	}

	
}

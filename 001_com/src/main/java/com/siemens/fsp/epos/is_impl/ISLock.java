package com.siemens.fsp.epos.is_impl;

import com.siemens.fsp.epos.is.IncidentServer;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * The lock is write exclusive, i.e. either
 * 1 to n readers or 1 writer allowed.
 */
public class ISLock {

	/**
	 * Shares the IncidentServer logger, so lock messages appear with the server's own output.
	 */
	private static Logger log = Logging.getLogger(com.siemens.fsp.epos.is.IncidentServer.class.getName());

	/**
	 * Each waiter wakes at least this often to recheck the holder's lock age, even with no notify.
	 */
	private static final int WAIT_TIME_INTERVAL = 5000;

	/**
	 * Queue in request order of RWNode; a thread's node stays in it from request until unlock,
	 * acquired or not.
	 */
	private List     requesters = new ArrayList();

	private boolean  isLockedByAnyThread  = false;

	private long     lockTimeStamp        = 0;
	
	/**
	 * Once set, every later lock attempt fails until reset is called.
	 */
	private boolean isFaulty      = false;

	/** Map of waiting threads &lt;Thread, Long> */
	private Hashtable waitingTimesInLock = new Hashtable();


	/**
	 * Contains information about a thread and the type of the lock it requested. 
	 */
	private static class RWNode {

		final static int READER = 0;
		final static int WRITER = 1;

		Thread  t;
		int     type;
		boolean acquired;
		String  name;

		RWNode(Thread t, int type) {
			this.t = t;
			this.type = type;
			this.acquired = false;
			this.name = t.getName();
		}


		public String toString() {
			return (type == READER ? "RLock:" : "WLock:") + name + ", acquired=" + acquired;
		}
	}


	/**
	 * Clears all nodes; a thread still waiting in lock queues its node again on its next check.
	 */
	synchronized void reset() {
		waitingTimesInLock.clear();
		requesters.clear();
		isLockedByAnyThread = false;
		lockTimeStamp = 0;
		isFaulty = false;
	}


	synchronized void lockRead() {
		lock(true);
	}

	synchronized void lockWrite() {
		lock(false);
	}

	/**
	 * Tries to acquire the lock. If the lock is locked by another thread, 
	 * then the current thread will change to "waiting". After the other
	 * thread has released the lock, the waiting thread is able to acquire the lock.
	 * Doesn't allow multiple locks by the same thread
	 * Calls the appropriate log methods about the current lock events
	 * @param readLock defines, whether the lock is for read or for write
	 */
	private void lock(boolean readLock) {
		if (isFaulty) {
			throw new IllegalStateException("Entering transaction lock when IS is in Fault state");
		}
		Thread currentThread = Thread.currentThread();
		// Wait budget grows with queue length: with 3 queued and a limit of 32000 ms, a new
		// requester tolerates 96000 ms.
		long maxToleratedWaitTime = IncidentServer.getConfigurator().getMaxTransactionLockTime();

		if (requesters.size() > 0) {
			maxToleratedWaitTime = requesters.size()*maxToleratedWaitTime;
		}
		
		// Re-entry by the holder or a waiter is refused, as the queue holds one node per thread.
		int index = getIndex(currentThread);
		if (index != -1) {
			// multiple locks are not allowed
			String s = "IS-lock: Multiple locks are not supported by the same thread " + currentThread.getName();
			log.logp(Level.FATAL, getClass().getName(), "lock", s);
			throw new IllegalStateException(s);
		}
			
		RWNode node;
		if (readLock)
			node = new RWNode(currentThread, RWNode.READER);
		else
			node = new RWNode(currentThread, RWNode.WRITER);

		// The node is queued before waiting, so later requesters see it and order behind it.
		requesters.add(node);

		try {
			logAcquireLockStart(node);
			// Tells thread supervision how long this thread may be blocked here, plus one wake
			// interval of slack.
			Kernel.getThreadSupervision().signal(maxToleratedWaitTime + WAIT_TIME_INTERVAL);

			do {
				if (getIndex(currentThread) == -1) {
					// the queue was cleared by reset while waiting, so queue again
					requesters.add(node);
				}
				if (readLock) {
					// A reader may go when no writer is ahead of it; with no writer at all,
					// firstWriter is MAX_VALUE and any reader passes.
					if (getIndex(currentThread) <= firstWriter()) {
						// I'm the first reader, it's me, that can read
						// and all others are after a writer, so they are waiting or can't read
						break;
					}
				} else {
					// A writer waits until every earlier node, reader or writer, has unlocked.
					if (getIndex(currentThread) == 0) {
						// I'm the first and can write it
						break;
					}
				}
				try {
					// Only a holder that has kept the lock too long triggers the fault, measured
					// from when the current holding began on monotonic time.
					if (isLockedByAnyThread && (Kernel.getTimeService().getMonotonicTimeInMillis() - lockTimeStamp) > maxToleratedWaitTime) {
						isFaulty = true;
						String logMsg = "Exceeded wait time for transaction. IS goes to Fault state. Locked by: " + getCurrentLockingThreadName();
						log.logp(Level.FATAL, getClass().getName(), "lock", logMsg);
						// Wakes all waiters so they see isFaulty and fail too.
						notifyAll();
						throw new IllegalStateException("Exceeded wait time for transaction");
					}
					wait(WAIT_TIME_INTERVAL);
					// throw exception, if I "wake up" in Fault State
					if (isFaulty) {
						throw new IllegalStateException("Woke up from waiting for transaction and IS is in Fault state");
					}
				} catch (InterruptedException e) {
					String logMsg = "Waiting thread interrupted: IS locked by " + getCurrentLockingThreadName();
					log.logp(Level.WARN, getClass().getName(), "lock", logMsg);
					// The interrupt flag is restored and the node withdrawn, so later requesters
					// are not blocked behind it.
					Thread.currentThread().interrupt();
					requesters.remove(node);
					notifyAll();
					throw new IllegalStateException("Thread interrupted while waiting for transaction lock");
				}
			} while (true); // loops until my node has been acquired

	  	// lock is now locked by this thread
	  	isLockedByAnyThread = true;
	  	// With several readers, the stamp is reset by each new reader, so age counts from the
	  	// latest acquire.
	  	lockTimeStamp = Kernel.getTimeService().getMonotonicTimeInMillis();
	  	node.acquired = true;

		} finally {
			// set supervision signal outside the lock 
			Kernel.getThreadSupervision().signal();
			logAcquireLockEnd(node);
		}
	}

	/**
	 * Unlocks the lock held by the current thread and wakes up the waiting threads.
	 * Calls the appropriate log methods about the current lock events
	 */
	synchronized void unlock() {

		Thread currentThread = Thread.currentThread();

		int index = getIndex(currentThread);
		if (index == -1) {
			// thread has no node in the queue, so
			// it was not locked by this thread
			String s = "IS-unlock: IncidentServer was not locked by this thread: " + currentThread.getName();
			log.logp(Level.FATAL, getClass().getName(), "unlock", s);
			throw new IllegalStateException(s);
		}
		// The node is removed whether or not it was acquired.
		RWNode unlockedNode = (RWNode) requesters.remove(index);

		if (log.isLoggable(Level.DEBUG)) {
			long lockTime = Kernel.getTimeService().getMonotonicTimeInMillis() - lockTimeStamp;
			log.logp(Level.DEBUG, IncidentServerImpl.class.getName(), "lock", "unlock [lockTime=" + lockTime + "ms] "+ unlockedNode);
		}
		
		isLockedByAnyThread = false;

		// Check, wether any reader thread lock acquired. If so, sett boolean isLocked true
		for (int i = 0; i < requesters.size(); i++) {
			RWNode node = (RWNode) requesters.get(i);
			if (node.acquired) {
				// this is the one thread, that is active
				isLockedByAnyThread = true;
				break;
			}
		}
		
		if (!isLockedByAnyThread) {
			lockTimeStamp = 0;
		}
		
		//   wakes up other blocked threads, so they "start waiting on the requesters"
		notifyAll();
	}



	/**    
	 * @return Returns true, if any thread is locked.
	 * 
	 */
	synchronized boolean isLockedByAnyThread() {
		return isLockedByAnyThread;
	}
	/**    
	 * @return Returns true, if the current thread locked the thread, false otherwise.
	 */
	synchronized boolean isLockedByCurrentThread() {
		Thread currentThread = Thread.currentThread();
		int index = getIndex(currentThread);
		if (index == -1) {
			return false;
		} else {
			RWNode node = (RWNode) requesters.get(index);
			return node.acquired;
		}
	}

	/**
	 * @return Returns true, if the current thread locked the thread for write, false otherwise.
	 */
	synchronized boolean isWriteLockedByCurrentThread() {
		Thread currentThread = Thread.currentThread();
		int index = getIndex(currentThread);
		if (index == -1) {
			return false;
		} else {
			RWNode node = (RWNode) requesters.get(index);
			return (node.acquired && (node.type == RWNode.WRITER));
		}
	} 

	/**
	 * @return Returns true, if the current thread locked the thread for read, false otherwise.
	 */
	synchronized boolean isReadLockedByCurrentThread() {
		Thread currentThread = Thread.currentThread();
		int index = getIndex(currentThread);
		if (index == -1) {
			return false;
		} else {
			RWNode node = (RWNode) requesters.get(index);
			return (node.acquired &&  (node.type == RWNode.READER));
		}
	} 

	/**
	 * @return Returns the name of the thread, that is locked at the moment. If no thread is locked, it is empty.
	 */
	synchronized String getCurrentLockingThreadName() {
		for (int i=0; i<requesters.size(); i++) {
			RWNode node = (RWNode) requesters.get(i);
			if (node.acquired) {   			  
				return node.name;
			}
		}
		// Empty string when no node holds the lock.
		return "";
	}

	/** @return Returns the index of the first writer in the node list, 
	 *  							max_value, if no writer is in the list.
	 */
	private int firstWriter() {
		for (int i = 0; i < requesters.size(); i++) {
			RWNode node = (RWNode) requesters.get(i);
			if (node.type == RWNode.WRITER) {
				return i;
			}
		}
		// MAX_VALUE lets the reader check in lock treat "no writer" as "every reader may go".
		return Integer.MAX_VALUE;
	}


	/**
	 * @param t current thread
	 * @return Returns the index of the thread's node inside the requesters-list. 
	 *         If it may not be found, -1 is returned
	 */
	private int getIndex(Thread t) {

		for (int i = 0; i < requesters.size(); i++) {
			RWNode node = (RWNode) requesters.get(i);
			// Matches by identity, one node per thread.
			if (node.t == t) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Called while trying to  lock IS
	 * Method stores the concerning thread and it start-waiting timestamp
	 */
	private void logAcquireLockStart(RWNode rwNode) {

		// Wall-clock time here, unlike the monotonic clock used for the fault check.
		waitingTimesInLock.put(Thread.currentThread(), new Long(System.currentTimeMillis()));

		if (log.isLoggable(Level.DEBUG)) {
			log.logp(Level.DEBUG, IncidentServerImpl.class.getName(), "lock", "lockRequest "+ rwNode);
		}
	}

	/**
	 * Called after acquiring lock, i.e. waiting is over
	 * Method gets the registered starting-waiting-timestamp of this thread
	 * and calculate the difference to the current time.
	 * According to the waiting time, it decides wether and with which level (info or warning)
	 * it will or wont log the lock-event
	 */
	private void logAcquireLockEnd(RWNode rwNode) {

		// lock was acquired
		Long beforeSleepTime = (Long) waitingTimesInLock.remove(Thread.currentThread());

		if (beforeSleepTime != null) {

			// thread has been waiting for the lock
			long waitingTime = System.currentTimeMillis() - beforeSleepTime;
			if (log.isLoggable(Level.DEBUG)) {
				log.logp(Level.DEBUG, IncidentServerImpl.class.getName(), "lock", "lock [waitTime=" + waitingTime + "ms] " + rwNode);
			}
			// Waits up to 1 s log only at DEBUG; 1 to 10 s at INFO; 10 s or more at WARN.
			if (waitingTime > 1000) {
				// threads should have locked IS directly,
				// considerable waiting time indicates problem
				Level level;
				if (waitingTime < 10000) {
					level = Level.INFO;
				} else {
					level = Level.WARN;
				}
				if (log.isLoggable(level)) {
					log.logp(level, IncidentServerImpl.class.getName(), "lock", "Wait time for transaction: " + waitingTime + " ms. Waiting thread: " +
									Thread.currentThread().getName());
				}
			}
		}
	}
}

/*
 * Answers remote inspector requests from shared state: InspectorImpl's task table and result
 * queues, the quicklet and clock databases, the kernel thread manager and the static Clock
 * settings. Most calls also call autoStopper.reset() as they finish. The Vector-returning fetch
 * and name-listing methods clear and refill one Vector per thread, so a caller must use a result
 * before its thread calls another of them. configureLogging relays a text command over a local
 * socket on port 9003 and trims the reply.
 */
package com.siemens.fsp.quickstep.inspector_impl;

import com.siemens.fsp.quickstep.inspector.InspectorTask;
import com.siemens.fsp.quickstep.inspector.RemoteAPI;
import com.siemens.fsp.quickstep.inspector.RemoteTask;
import com.siemens.fsp.quickstep.kernel.Clock;
import com.siemens.fsp.quickstep.kernel.EmptyQueueException;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Queue;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;
import com.siemens.fsp.quickstep.logging.Logging;
import com.siemens.fsp.quickstep.types.Database;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class RemoteAPIHandler implements RemoteAPI {

	/**
	 * Value reported by getVersion.
	 */
	private static final int PROTOCOL_VERSION = 1;
	private static final Database quickletDB = Database.getDB("QuickletDB");
	private static final Database clockDB = Database.getDB("ClockDB");
	//use thread specific data when necessary to avoid creating new Vector for each operation
	private static final ThreadLocal threadsVector = new ThreadLocal() {
		// Each thread gets its own Vector on its first get(); fetchResults, fetchResponse,
		// getQuickletNames and getClockNames all clear and refill that same instance.
		protected Object initialValue() {
			return new Vector();
		}
	};
	//one Date instance per Thread
	private static final ThreadLocal threadsDate = new ThreadLocal() {
		// currentDate calls setTime on this per-thread Date, so every call from one thread returns
		// the same object.
		protected Object initialValue() {
			return new Date();
		}
	};
	/**
	 * Reset by nearly every remote call; getVersion does not reset it, and getHelp only does when
	 * the task exists.
	 */
	private final InspectorImpl.AutoStopper autoStopper;
	/**
	 * the thread which is currently fetching result/responses
	 */
	private Thread fetchingThread = null;
	/**
	 * Serialises fetchResults; fetchingThread names the current holder so a newer caller can
	 * interrupt it.
	 */
	private final Object fetchingLock = new Object();

	RemoteAPIHandler(InspectorImpl.AutoStopper autoStopper) {
		this.autoStopper = autoStopper;
	}
	/* (non-Javadoc)	
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#getVersion()
	 */
	public int getVersion() {
		return PROTOCOL_VERSION;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#currentDate()
	 */
	public synchronized Date currentDate() {
		Date now = (Date) threadsDate.get();
		autoStopper.reset();
		now.setTime(System.currentTimeMillis());
		return now;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#getRemoteTasks()
	 */
	public synchronized Hashtable getRemoteTasks() {
		autoStopper.reset();
		// Returns the task table field itself, so the caller sees later changes to it.
		return InspectorImpl.instance.localAPIImpl.taskNameTable;

	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#getHelp(java.lang.String)
	 */
	public String getHelp(String taskName) {
		RemoteTask task = InspectorImpl.instance.localAPIImpl.taskForName(taskName);
		if(task == null) {
			throw new UnsupportedOperationException(taskName + " is not a registered RemoteTask");
		}
		autoStopper.reset();
		return task.getHelp();
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#scheduleTask(java.lang.String, java.util.Vector)
	 */
	public double scheduleTask(String taskName, Vector args) {
		RemoteTask task = InspectorImpl.instance.localAPIImpl.taskForName(taskName);
		// The time is taken before the task lookup and returned as milliseconds since the epoch,
		// held in a double.
		double scheduleTime = System.currentTimeMillis();
		if(task == null) {
			throw new UnsupportedOperationException(taskName + " is not a registered RemoteTask");
		}
		task.scheduleWith(args);
		autoStopper.reset();
		return scheduleTime;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#fetchResults(int)
	 */
	public Vector fetchResults(int timeout) {
		Vector results = (Vector) threadsVector.get();
		// This check runs before the lock is taken. The interrupted holder leaves its blocking
		// remove() with InterruptedException, clears fetchingThread and releases the lock, so this
		// caller can then acquire it.
		if ((fetchingThread != null) && (fetchingThread != Thread.currentThread())) {
			//another thread is waiting on the queue get -> interrupt it!
			fetchingThread.interrupt();
		}
		synchronized (fetchingLock) {
			try {
				fetchingThread = Thread.currentThread();
				Queue resultQ = InspectorImpl.instance.resultQueue;
				results.clear();
				try {
					// A negative timeout blocks in remove(); otherwise the call waits at most
					// timeout ms, and an EmptyQueueException leaves results empty. Whatever else
					// is queued is then drained with zero-wait removes, so with timeout 500 and 3
					// queued items one Vector of 3 is returned.
					results.add((timeout < 0) ? resultQ.remove() : resultQ.remove(timeout));
					while (! resultQ.isEmpty()) {
						results.add(resultQ.remove(0));
					}
				} catch (EmptyQueueException e) {				}
				autoStopper.reset();
			}
			catch (InterruptedException e) {
				// Restores the interrupt flag; the Vector is still returned, possibly empty.
				Thread.currentThread().interrupt();
			} finally {
				// Cleared in finally so a stale reference never leads a later caller to interrupt
				// an idle thread.
				fetchingThread = null;
			}
		}
		return results;
	}

	public Vector fetchResults() {
		return fetchResults(-1);
	}

	public Vector fetchResponse(String key, int timeout) {
		Vector results = (Vector) threadsVector.get();
		ClientsQueues resultQ = InspectorImpl.instance.clientsQueues;
		Queue queue = resultQ.get(key);
		// Locks the per-key queue so two callers for the same key do not interleave their drains;
		// unlike fetchResults, no waiting thread is interrupted.
		synchronized (queue) {
			try {
				results.clear();
				try {
					// Same wait-then-drain pattern as fetchResults, but through ClientsQueues with
					// the key.
					results.add((timeout < 0) ? resultQ.remove(key) : resultQ.remove(key, timeout));
					while (! resultQ.isEmpty(key)) {
						results.add(resultQ.remove(key, 0));
					}
				} catch (EmptyQueueException e) {}
				autoStopper.reset();
			}
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return results;
	}

	public Vector fetchResponse(String key) {
		return fetchResponse(key, -1);
	}


	public synchronized Vector getQuickletNames() {
		Vector quickletNames = (Vector) threadsVector.get();
		quickletNames.clear();
		// Holding the database lock keeps the key enumeration steady while it is copied.
		synchronized (quickletDB) {
			Enumeration keys = quickletDB.keys();
			while (keys.hasMoreElements()) {
				quickletNames.add(keys.nextElement());
			}
		}
		autoStopper.reset();
		return quickletNames;
	}

	public synchronized Vector getClockNames() {
		Vector clockNames = (Vector) threadsVector.get();
		clockNames.clear();
		synchronized (clockDB) {
			Enumeration keys = clockDB.keys();
			while (keys.hasMoreElements()) {
				clockNames.add(keys.nextElement());
			}
		}
		autoStopper.reset();
		return clockNames;
	}

	/**
	 * @return the vector of the thread names currently registered to the system
	 */
	public synchronized Vector getThreadNames() {
		autoStopper.reset();
		return Kernel.getThreadManager().getThreadNames();
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#resetClocks()
	 */
	public synchronized int resetClocks() {
		Clock.resetAll();
		autoStopper.reset();
		return 0;
	}

 	public int getClockMode() {
		int result = Clock.getClockMode();
		autoStopper.reset();
		return result;
	}

	public int setClockMode(int clockMode) {
		Clock.setClockMode(clockMode);
		autoStopper.reset();
		return 0;
	}

	public int setCollectCpuTimes(boolean mode) {
		Clock.setCollectCpuTimes(mode);
		autoStopper.reset();
		return 0;
	}

	public boolean isCollectCpuTimes() {
		boolean result = Clock.isCollectCpuTimes();
		autoStopper.reset();
		return result;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#getData(java.lang.String)
	 */
	public synchronized Hashtable getData(String name) {
		// A clock entry wins over a quicklet entry of the same name; an unknown name yields a new
		// empty Hashtable rather than null.
		Hashtable data = (Hashtable) clockDB.get(name);
		if(data == null)  {
			data = (Hashtable) quickletDB.get(name);
		}
		if(data == null) {
			data = new Hashtable();
		}
		autoStopper.reset();
		return data;
	}

	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#createInspectorTask(String) 
	 */
	public String createInspectorTask(String className) {
		// The empty string is returned whenever loading, type checking or instantiation fails;
		// each failure is only logged.
		String result = "";
		try {
			// initialize=false defers the class's static initialisation until newInstance runs.
			Class newClass = Class.forName(className, false, RemoteAPIHandler.class.getClassLoader());
			// Cached lazily in a static field on first use.
			Class<?> inspectorTask = (inspectorTaskClass == null) ? (inspectorTaskClass = loadClass("com.siemens.fsp.quickstep.inspector.InspectorTask")) : inspectorTaskClass;
			if (inspectorTask.isAssignableFrom(newClass)) {
				// newInstance requires an accessible no-argument constructor; otherwise the catch
				// blocks below log the error.
				InspectorTask task = (InspectorTask)newClass.newInstance();
				result = task.getInspectorTaskName();
			} else {
				log.logp(Level.ERROR, getClass().getName(), "createInspectorTask", "The class '" + className + "' is not extended from InspectorTask");
			}
		} catch (ClassNotFoundException e) {
			log.logp(Level.ERROR, getClass().getName(), "createInspectorTask",
					"Class (" + className + ") does not exists", e);
		} catch (IllegalAccessException e) {
			log.logp(Level.ERROR, getClass().getName(), "createInspectorTask",
					"Illegal access to class '" + className + "'", e);
		} catch (InstantiationException e) {
			log.logp(Level.ERROR, getClass().getName(), "createInspectorTask",
					"Exception during instantion of class '" + className + "'", e);
		} catch (Exception e) {
			log.logp(Level.ERROR, getClass().getName(), "createInspectorTask",
					e.getMessage(), e);
		}

		return result;
	}


	/* (non-Javadoc)
	 * @see com.siemens.fsp.quickstep.inspector.RemoteAPI#configureLogging(java.lang.String)
	 */
	public synchronized String configureLogging(String command) throws IOException {
		// The connection is opened even for Disconnect, which is answered locally without sending
		// anything.
		Socket socket = new Socket("localhost", 9003);
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(out));
		DataInputStream in = new DataInputStream(socket.getInputStream());
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuffer result = new StringBuffer();
		
		//the auto disconnect command does not work over Inspector
		if(command.equalsIgnoreCase("Disconnect")) {
			result.append("command Disconnect not supported through Inspector");
		} else {
	
			writer.write(command);
			writer.newLine();
			writer.flush();
	
			//wait some time to get the response
			try {Thread.sleep(500);} catch(InterruptedException e) {Thread.currentThread().interrupt();}
	
			char ch;
			// Only characters already buffered after the 500 ms pause are read; values outside
			// 0x01..0xFF are dropped.
			while(reader.ready()) {
				ch = (char) reader.read();
				if(ch >= 0x01 && ch <= 0xff) {
					result.append(ch);
				}
			}
			//use only the part between \r\n> on both sides
			int from = result.indexOf("\r\n>") + 3;
			int to = result.indexOf("\r\n>", from);
	
			if (to >= 0) {
				String str = (String) result.subSequence(from, to);
				result.setLength(0);
				result.append(str);
			}
		}
		socket.close();
		autoStopper.reset();
		return result.toString();
	}

	private static Class inspectorTaskClass;
	/**
	 * The logger is named after the Inspector class and loaded through loadClass.
	 */
	private static Logger log = Logging
			.getLogger((RemoteAPIHandler.inspectorClass == null ? (RemoteAPIHandler.inspectorClass = loadClass("com.siemens.fsp.quickstep.inspector.Inspector"))
					: RemoteAPIHandler.inspectorClass).getName());

	static Class inspectorClass;

	/**
	 * A ClassNotFoundException is turned into NoClassDefFoundError, an Error, so callers need no
	 * checked-exception handling.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}

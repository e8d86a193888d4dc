/*
 * Checks a configuration file from time to time with a Jffs2FileChecker and, on a failed check,
 * schedules a registered listener task and stops checking. registerConfigDataFault stores the
 * listener and either enables or disables checking. Enabling schedules ActivationTask, whose runs
 * call checkFile. A "not found" result has to come up on two checks in a row before the listener
 * is told, while any other nonzero result tells it at once. When the checker library failed to
 * load, each check only logs a warning.
 */
package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.quickstep.dualwrite.DualFile;
import com.siemens.fsp.quickstep.kernel.DelayedExecution;
import com.siemens.fsp.quickstep.kernel.Kernel;
import com.siemens.fsp.quickstep.kernel.Task;
import com.siemens.fsp.quickstep.kernel.TaskType;
import com.siemens.fsp.quickstep.logging.Level;
import com.siemens.fsp.quickstep.logging.Logger;

public class ConfigDataChecker {
	/**
	 * 30 * 60 * 1000 = 1,800,000, which is 30 minutes if read as milliseconds. It is the last
	 * argument to schedule, after the 1000L first delay.
	 */
	private static final int TIME_INTERVAL = 30 * 60 * 1000;

	/**
	 * The checker result that takes the two-strike path in checkFile.
	 */
	private static final int FILE_NOT_FOUND_ERROR_CODE_ENOENT = 2;

	private final Logger log;
	private final String configFileName;
	private DualFile configFile;
	private Jffs2FileChecker fileChecker;
	private boolean isActive = false;
	/**
	 * Set by the first "not found" result and cleared by a good check or by the notification.
	 */
	private boolean hasNotFoundFile = false;
	private Task configDataFaultListenerTask;

	private static class ActivationTask extends Task {
		private DelayedExecution delayedActivationTask;
		private final ConfigDataChecker configDataChecker;

		public ActivationTask(final ConfigDataChecker checker) {
			super(Kernel.getTaskScheduler().newScope("ConfigDataCheckerTask", TaskType.LONG));
			configDataChecker = checker;
		}

		/**
		 * Cancels any earlier schedule first, so calling enable more than once never leaves two
		 * repeating executions.
		 */
		public synchronized void startActivationTask() {
			stopActivationTask();
			delayedActivationTask =
					Kernel.getTaskScheduler().schedule(configDataChecker.activationTask, 1000L, TIME_INTERVAL);
		}

		public synchronized void stopActivationTask() {
			if (delayedActivationTask != null) {
				delayedActivationTask.cancel();
				delayedActivationTask = null;
			}
		}

		@Override
		public synchronized void run() {
			DelayedExecution task = null;

			synchronized (this) {
				task = delayedActivationTask;
			}
			if (task != null) {
				configDataChecker.checkFile();
			}
		}
	}

	private final ActivationTask activationTask = new ActivationTask(this);

	private ConfigDataChecker() {
		this(null,null);
	}

	/**
	 * configFileName must be set before initConfigFile, which reads it. If the library is missing,
	 * fileChecker stays null, and the error is logged on every os.arch except x86.
	 */
	ConfigDataChecker(final String configFileName, final Logger log) {
		super();
		this.configFileName = configFileName;
		initConfigFile();
		this.log = log;

		try {
			fileChecker = new Jffs2FileChecker();
		} catch (final LibraryNotFoundException e) {
			if (!System.getProperty("os.arch").equalsIgnoreCase("x86")) {
				log.logp(Level.ERROR, getClass().getName(), "<>", "Library for Jffs2FileChecker not found!");
			}
		}
	}
	
	void initConfigFile() {
        configFile = new DualFile(configFileName);	    
	}

	/**
	 * A null task disables checking.
	 */
	public void registerConfigDataFault(final Task configDataChecker) {
		configDataFaultListenerTask = configDataChecker;
		if (configDataFaultListenerTask != null) {
			if (log.isLoggable(Level.TRACE)) {
				log.logp(Level.TRACE, getClass().getName(), "registerConfigDataFault", "Task registered.");
			}
			enable();
		} else {
			if (log.isLoggable(Level.TRACE)) {
				log.logp(Level.TRACE, getClass().getName(), "registerConfigDataFault", "Task was null.");
			}
			disable();
		}
	}

	/**
	 * Without a registered listener this does nothing. With one, the schedule starts over.
	 */
	public void enable() {
		if (configDataFaultListenerTask != null) {

			activationTask.startActivationTask();
			isActive = true;
		}

	}

	public void disable() {
		activationTask.stopActivationTask();
		isActive = false;
	}

	private void checkFile() {

		int result = 0;

		if (log.isLoggable(Level.TRACE)) {
			log.logp(Level.TRACE, getClass().getName(), "checkFile", "Activated.");
		}
		if (fileChecker != null) {
			//thread supervision is suspended while the file is checked
			Kernel.getThreadSupervision().deactivate();
			result = fileChecker.checkJffs2File(configFile.getAbsolutePath());
			Kernel.getThreadSupervision().activate();
			if (result != 0) {

				// isActive can be false here when a run was already under way as disable was
				// called. The fault is then only logged.
				if (isActive) {
					if (result == FILE_NOT_FOUND_ERROR_CODE_ENOENT) {
						if (!hasNotFoundFile) {
							hasNotFoundFile = true;
							if (log.isLoggable(Level.DEBUG)) {
								log.logp(Level.DEBUG, getClass().getName(), "checkFile",
										"File not found (first time). Next time, a fault is notified.");
							}
						} else {
							hasNotFoundFile = false;
							// The listener is scheduled once, then checking stops until enable is
							// called again.
							Kernel.getTaskScheduler().schedule(configDataFaultListenerTask);
							disable();
							if (log.isLoggable(Level.DEBUG)) {
								log.logp(Level.DEBUG, getClass().getName(), "checkFile",
										new StringBuffer().append("Fault notified. result: ").append(result).toString());
							}
						}
					} else {
						Kernel.getTaskScheduler().schedule(configDataFaultListenerTask);
						disable();
						if (log.isLoggable(Level.DEBUG)) {
							log.logp(Level.DEBUG, getClass().getName(), "checkFile",
									new StringBuffer().append("Fault notified. result: ").append(result).toString());
						}
					}
				} else {
					log.logp(Level.ERROR, getClass().getName(), "checkFile",
							new StringBuffer().append("Fault detected but deactivated. result="). append(result).toString());
				}
			} else {
				// Resets the two-strike state, so a single "not found" followed by a good check
				// notifies nobody.
				hasNotFoundFile = false;
				if (log.isLoggable(Level.DEBUG)) {
					log.logp(Level.DEBUG, getClass().getName(), "checkFile", "Check successfully finished.");
				}
			}
		} else {
			log.logp(Level.WARN, getClass().getName(), "checkFile", "Library for Jffs2FileChecker not found!");
		}
	}
}

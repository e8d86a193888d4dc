/*
 * Forwards progress reporting for the item code to JobService. The forwarding is gated by static
 * flags, and each call goes through only while the current job is monitored. checkCancel is the
 * one call that skips these gates and turns a cancelled job into an OperationCancelledException.
 */
package com.siemens.fsp.f20.fu20.item.plugin;

import com.siemens.fsp.f20.fu20.item.exceptions.OperationCancelledException;
import com.siemens.fsp.turia.jobsfw.JobService;

public abstract class ItemJobsFWHelper {

	/**
	 * Checked by every method except checkCancel. While it is false, calls reach JobService
	 * whenever the job is monitored.
	 */
	private static boolean _switchOff = false;

	/**
	 * True unless the DEVMODE system property is set to any value. It is read once when the class
	 * initializes, so sub-task names reach the job only in runs started with DEVMODE.
	 */
	private static boolean _switchInfoOff = (System.getProperty("DEVMODE") == null);

	public static void worked(int ticks) {
		if (!_switchOff && JobService.isMonitored()) {
			JobService.worked(ticks);
		}
	}

	public static void worked() {
		if (!_switchOff && JobService.isMonitored()) {
			// Delegates to worked(int), which repeats the same checks, so one tick is reported.
			ItemJobsFWHelper.worked(1);
		}
	}

	public static void setSubTaskName(final String info) {
		if (!_switchOff && !_switchInfoOff && JobService.isMonitored()) {
			JobService.setSubTaskName(info);
		}
	}

	public static void finishSubWork() {
		if (!_switchOff && JobService.isMonitored()) {
			JobService.finishSubWork();
		}
	}

	public static void startSubWork(int ticks) {
		if (!_switchOff && JobService.isMonitored()) {
			JobService.startSubWork(ticks);
		}
	}

	public static void wantTicks(int ticks) {
		if (!_switchOff && JobService.isMonitored()) {
			JobService.wantTicks(ticks);
		}
	}

	/**
	 * use me to check if the operation was cancelled. If so this would throw an
	 * {@link OperationCancelledException}
	 * 
	 * @throws OperationCancelledException
	 */

	public static void checkCancel() throws OperationCancelledException {
		// The cancel state is queried whatever the flags or monitoring say.
		if (JobService.isCancelled()) {
			// The message reaches the job only under DEVMODE, because setSubTaskName honours
			// _switchInfoOff.
			ItemJobsFWHelper.setSubTaskName("operation canceled...");
			throw new OperationCancelledException();
		}
	}

}

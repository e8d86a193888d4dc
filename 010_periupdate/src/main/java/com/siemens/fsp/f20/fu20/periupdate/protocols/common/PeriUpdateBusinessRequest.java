/*
 * Base for peripheral update business requests: it holds the target device and the shared ERROR
 * statuses that the BSL response translators and the timeout path set on a request.
 */
package com.siemens.fsp.f20.fu20.periupdate.protocols.common;

import com.siemens.fsp.f20.fu20.periupdate.devices.PeripheralDevice;
import com.siemens.fsp.f20.fu20.periupdate.plugin.PeriUpdatePlugin;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorRejected;
import com.siemens.fsp.f20.fu20.periupdate.protocols.common.exceptions.PeriUpdateErrorTimeout;
import com.siemens.fsp.turia.communication.core.request.BusinessRequest;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * <b>PeriUpdateBusinessRequest</b>
 * 
 */
public abstract class PeriUpdateBusinessRequest extends BusinessRequest {

	/**
	 * Set on NAK replies; it carries a PeriUpdateErrorRejected exception, while
	 * STATUS_REQUEST_ERROR carries none.
	 */
	public static final Status STATUS_REQUEST_REJECTED = new Status(IStatus.ERROR, PeriUpdatePlugin.getDefault()
			.getBundle().getSymbolicName(), "NAK", new PeriUpdateErrorRejected() //$NON-NLS-1$
	);

	public static final Status STATUS_REQUEST_ERROR = new Status(IStatus.ERROR, PeriUpdatePlugin.getDefault().getBundle()
			.getSymbolicName(), "FRAME"); //$NON-NLS-1$

	public static final Status STATUS_REQUEST_TIMEOUT = new Status(IStatus.ERROR, PeriUpdatePlugin.getDefault()
			.getBundle().getSymbolicName(), "TIMEOUT", new PeriUpdateErrorTimeout() //$NON-NLS-1$
	);

	private PeripheralDevice device;

	public PeripheralDevice getDevice() {
		return device;
	}

	protected PeriUpdateBusinessRequest(PeripheralDevice aDevice) {
		device = aDevice;
	}

	/**
	 * Wakes one thread waiting on this request's monitor; the method is synchronized because
	 * notify requires holding that monitor.
	 */
	protected synchronized void doFinish() {
		super.notify();
	}

	protected void doTimedOut() {
		setStatus(STATUS_REQUEST_TIMEOUT);
	}

}

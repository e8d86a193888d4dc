/*
 * Polls a restarting device until it reports a non-empty hash, then returns that hash. The two
 * shorter overloads fill in DEFAULT_RETRIES and DEFAULT_TIMEOUT. Each try first sleeps for the
 * timeout, then sends a GetDeviceHash with the same timeout. A communication error ends the wait
 * at once. Running out of tries throws a ToolBaseException that wraps an IllegalStateException.
 */
package com.siemens.fsp.sphinx.device.helper;

import com.siemens.fsp.f20.fu20.common.exceptions.ToolBaseException;
import com.siemens.fsp.sphinx.communication.base.TargetType;
import com.siemens.fsp.sphinx.communication.businessrequests.GetDeviceHash;
import com.siemens.fsp.turia.communication.core.PortCommunicationService;
import com.siemens.fsp.turia.communication.exceptions.TuriaCommException;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.IStatus;

public class SwingDeviceReconnectHelper {

	private static final Log logger = LogFactory
			.getLog(SwingDeviceReconnectHelper.class);

	public static final long DEFAULT_TIMEOUT = 10000L;
	public static final int DEFAULT_RETRIES = 3;

	public static String waitUntilReconnected(
			final PortCommunicationService portCommunicationService,
			TargetType targetType) throws ToolBaseException {
		return waitUntilReconnected(portCommunicationService, targetType,
				DEFAULT_RETRIES, DEFAULT_TIMEOUT);
	}

	public static String waitUntilReconnected(
			final PortCommunicationService portCommunicationService,
			TargetType targetType, int retries) throws ToolBaseException {
		return waitUntilReconnected(portCommunicationService, targetType,
				retries, DEFAULT_TIMEOUT);
	}

	public static String waitUntilReconnected(
			final PortCommunicationService portCommunicationService,
			TargetType targetType, int retries, long timeout)
			throws ToolBaseException {
		boolean gotInstance = false;
		int tries = 0;
		String previousHash = null;
		// This is a do-while loop, so at least one try runs even when retries is zero or negative;
		// with the defaults, giving up takes at least three 10 s sleeps.
		do {
			// Give the device time to restart before asking for its hash.
			++tries;
			if (logger.isTraceEnabled()) {
				logger.trace(".backup: Waiting for device to complete restart: <"
						+ tries + '>');
			}
			try {
				Thread.sleep(timeout);
			} catch (InterruptedException e) {
				logger.warn(".doUpdateResponse: interrupted: <" + tries
						+ '>', e);
			}
			try {
				final GetDeviceHash hash = new GetDeviceHash(targetType,
						timeout, 0L);
				hash.execute(portCommunicationService);
				final IStatus status = hash.waitUntilProcessed();
				if (status.isOK()) {
					previousHash = hash.getHash();
					// An OK status with a null or empty hash counts as not yet restarted and falls
					// through to the next try.
					if (null != previousHash && !previousHash.isEmpty()) {
						gotInstance = true;
						break;
					}
				}
				if (logger.isTraceEnabled()) {
					logger.trace(".backup: Device has not finished restart yet: <"
							+ tries + '>');
				}
			} catch (final TuriaCommException e) {
				logger.error(".backup: Failed to send ready-check request to device: <"
						+ tries + '>');
				// Communication failures are not retried; they end the wait immediately.
				throw new ToolBaseException(e) {
					private static final long serialVersionUID = 1L;
				};
			}
		} while (tries < retries);
		if (!gotInstance) {
			logger.error(".backup: Device did not finish restart after <"
					+ tries + "> retries!");
			throw new ToolBaseException(new IllegalStateException()) {
				private static final long serialVersionUID = 1L;
			};
		}
		if (logger.isDebugEnabled()) {
			logger.debug(".backup: Reconnect succeeded after <" + tries
					+ "> retries!");
		}
		// Holds the non-empty hash from the try that succeeded.
		return previousHash;
	}

}

/*
 * Adds no state or behaviour to ExecutorException: each of the five constructors passes its
 * message key, optional message properties and optional cause straight to the matching super
 * constructor.
 */
package com.siemens.fsp.phoenix.services.executors.exceptions;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;

import java.util.Map;

/**
 * Is thrown by {@link Executor}s if they are called with an unsupported {@link BaseDevice}.
 *
 */
public class UnsupportedDeviceExecutorException extends ExecutorException {

	/**
	 * Fixed serialization version for this exception type, kept at 1 as long as its serialized
	 * form stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	public UnsupportedDeviceExecutorException(String internationalMessageKey) {
		super(internationalMessageKey);
	}
	
	public UnsupportedDeviceExecutorException(String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
		super(internationalMessageKey, internationalMessageProperties);
	}
	
	public UnsupportedDeviceExecutorException(Throwable cause) {
		super(cause);
	}
	
	public UnsupportedDeviceExecutorException(Throwable cause, String internationalMessageKey) {
		super(cause, internationalMessageKey);
	}
	
	public UnsupportedDeviceExecutorException(Throwable cause, String internationalMessageKey, Map<String, ?> internationalMessageProperties) {
		super(cause, internationalMessageKey, internationalMessageProperties);
	}
}

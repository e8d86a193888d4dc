/*
 * Executor exception for a name that cannot be mapped, carrying a localization key and placeholder
 * properties for the message.
 */
package com.siemens.fsp.f20.fu20.executor.exceptions;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;

import java.util.Map;

/**
 * Exception if the provided iBase name is not mappable
 *
 */
public class IbaseNameNotMappableException extends ExecutorException
{

	private static final long serialVersionUID = 1L;

	/**
	 * Unwraps the enum to its localization key before delegating.
	 */
	public IbaseNameNotMappableException(ExecutorResourceKeys failedToConvertArchive, Map<String, String> properties)
	{
		super(failedToConvertArchive.getLocalizationKey(), properties);
	}

	/**
	 * Accepts an already resolved key string and passes it on unchanged.
	 */
	public IbaseNameNotMappableException(String failedToConvertArchive, Map<String, String> properties)
	{
		super(failedToConvertArchive, properties);
	}

}

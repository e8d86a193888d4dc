/*
 * Executor exception for an invalid mapping configuration, carrying a localization key and
 * placeholder properties for the message.
 */
package com.siemens.fsp.f20.fu20.executor.exceptions;

import com.siemens.fsp.f20.fu20.core.executor.exceptions.ExecutorException;
import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;

import java.util.Map;

/**
 * Exception if the provided mapping configuration is not valid
 *
 */
public class IbaseInvalidMappingConfigurationException extends ExecutorException
{

	private static final long serialVersionUID = 1L;

	/**
	 * Takes the key from the resource-key enum via getLocalizationKey, so callers need not unwrap
	 * it themselves.
	 */
	public IbaseInvalidMappingConfigurationException(ExecutorResourceKeys failedToConvertArchive, Map<String, String> properties)
	{
		super(failedToConvertArchive.getLocalizationKey(), properties);
	}

	/**
	 * Passes a raw key string on unchanged.
	 */
	public IbaseInvalidMappingConfigurationException(String internationalMessageKey, Map<String, String> internationalMessageProperties)
	{
		super(internationalMessageKey, internationalMessageProperties);
	}

}

package com.siemens.fsp.f20.fu20.executor.exceptions;

import com.siemens.fsp.f20.fu20.executor.plugin.ExecutorResourceKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * Factory for different ExecutorExceptions
 *
 */
public abstract class ExecutorExceptionFactory
{
	/**
	 * Property name under which the file name is passed to the localized message.
	 */
	private static final String SOURCE_NAME = "SOURCE_NAME";

	/**
	 * Create an IbaseNameNotMappableException
	 *
	 * @param fileName the name of the file which could not be mapped
	 * @return the created exception
	 */
	public static IbaseNameNotMappableException createFileNameError(String fileName)
	{
		// A new map per exception, so the properties of one exception never change those of
		// another.
		Map<String, String> properties = new HashMap<String, String>();

		properties.put(SOURCE_NAME, fileName);

		// A null fileName is stored as is, since HashMap accepts null values.
		return new IbaseNameNotMappableException(ExecutorResourceKeys.FAILED_TO_RENAME_CONFIG_FILE_NAME, properties);
	}

	/**
	 * Create an IbaseInvalidMappingConfigurationException
	 *
	 * @param fileName the name of the file with the invalid mapping configuration
	 * @return the created exception
	 */
	public static IbaseInvalidMappingConfigurationException createMappingConfigurationError(String fileName)
	{
		Map<String, String> properties = new HashMap<String, String>();

		// Same SOURCE_NAME property as for the rename error, so both messages can use one
		// placeholder.
		properties.put(SOURCE_NAME, fileName);

		return new IbaseInvalidMappingConfigurationException(ExecutorResourceKeys.FILE_RENAMING_CONFIG_ERROR, properties);
	}
}

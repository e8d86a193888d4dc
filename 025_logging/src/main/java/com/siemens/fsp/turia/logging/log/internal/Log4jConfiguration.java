/*
 * Sets up log4j for the logging plugin from its bundle's log_config folders, applying the default
 * file and then the fragment files. Unless the DEVMODE system property is set, it then sends
 * System.out and System.err into log4j.
 */
package com.siemens.fsp.turia.logging.log.internal;

import com.siemens.fsp.turia.logging.log.impl.Log4JRedirector;
import com.siemens.fsp.turia.logging.plugin.LoggingPlugin;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.List;

import org.apache.log4j.PropertyConfigurator;

public final class Log4jConfiguration
{
	private static final String STANDARD_UTF_8_NAME = "UTF-8"; //$NON-NLS-1$

	/**
	 * utility class - prevent construction
	 */
	private Log4jConfiguration()
	{
	}

	public static void configure() throws IOException
	{
		final LoggingConfiguration lc = new LoggingConfiguration(LoggingPlugin.getDefault(),
				LoggingConfiguration.LOGCONFIG_FOLDERNAME, LoggingConfiguration.prepareFileFilter());
		// The default file is applied first and the fragment files follow in name order, so later
		// files can reconfigure loggers that earlier ones set.
		configure(lc.getFragmentsConfigFiles(), lc.getDefaultConfigFile());

		final String devmode = System.getProperty("DEVMODE");
		// Any value of DEVMODE, even an empty one, leaves the console streams untouched.
		if (devmode == null)
		{
			// One stream serves both out and err, with no autoflush, and it encodes text as UTF-8.
			final PrintStream pos = new PrintStream(new Log4JRedirector(), false, STANDARD_UTF_8_NAME);
			System.setErr(pos);
			System.setOut(pos);
		}
	}
	
	
	private static void configure(final List<File> configFiles, final File defaultConfigFile)
	{
		// Null means the bundle holds no defaultConfig.properties, so only the fragment files
		// apply.
		if (defaultConfigFile != null)
		{
			PropertyConfigurator.configure(defaultConfigFile.getAbsolutePath());
		}

		for (final File file : configFiles)
		{
			PropertyConfigurator.configure(file.getAbsolutePath());
		}
	}
}

/*
 * Configures log4j for a plugin from the single log4j-plugin.properties file in its bundle, and
 * forwards Eclipse platform log events to log4j. start loads that file and registers one shared
 * listener, and stop removes the same listener, so the two calls pair up around the plugin's
 * lifetime. For each status, the listener finds the bundle that reported it and logs the status
 * through that bundle's LogFactory.
 */
package com.siemens.fsp.turia.logging.log.internal;

import com.siemens.fsp.turia.logging.log.LogFactory;

import java.net.URL;

import org.apache.log4j.PropertyConfigurator;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.Bundle;

public final class Config
{
	private Config()
	{
	}

	/**
	 * One instance is shared by start and stop, so the listener that stop removes is the one that
	 * start registered.
	 */
	protected static final ILogListener LOG_LISTENER = new LogListener();

	public static void start(final Plugin plugin)
	{
		// only load property from a single file (no default and additional)!
        final URL url = FileLocator.find(plugin.getBundle(), new Path("log4j-plugin.properties"), null); //$NON-NLS-1$
		PropertyConfigurator.configure(url);
		
		Platform.addLogListener(LOG_LISTENER);
	}

	public static void stop(final Plugin plugin)
	{
		Platform.removeLogListener(LOG_LISTENER);
	}

	static class LogListener implements ILogListener
	{
		public void logging(final IStatus status, final String /*NOT EVEN A LOGGER*/plugin)
		{
			// The status's own plugin id takes priority, and the listener's plugin argument is
			// used only when the status has none.
			String pid = status.getPlugin();
			if (pid == null)
			{
				pid = plugin;
			}

			final Bundle bundle = Platform.getBundle(pid);
			final LogFactory logFactory = LogFactory.forBundle(bundle);
			// Example: plugin id a.b.c gives the logger name "a_b_c_<UnknownLogger>: ".
			final String fakeClass = pid.replace('.', '_') + "_<UnknownLogger>: "; //$NON-NLS-1$
			logFactory.getLogInstance(fakeClass).log(status);
			
		}
	}
}

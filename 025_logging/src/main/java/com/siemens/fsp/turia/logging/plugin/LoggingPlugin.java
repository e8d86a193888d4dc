/*
 * Eclipse plugin activator that keeps its one live instance in a static field and works out where
 * log files are written. The field is set on construction and cleared on stop, so getDefault and
 * getLogPath depend on the plugin having been constructed and not yet stopped.
 */
package com.siemens.fsp.turia.logging.plugin;

import com.siemens.fsp.turia.logging.log.internal.LoggingProperty;

import java.io.IOException;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class LoggingPlugin extends Plugin
{
	public static final String PLUGIN_ID = "com.siemens.fsp.turia.logging"; 
	
	private static LoggingPlugin plugin;
	
	public LoggingPlugin()
	{
		plugin = this;
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.core.runtime.Plugin#stop(org.osgi.framework.BundleContext)
	 */
	@Override
	public void stop(final BundleContext context) throws Exception 
	{
		plugin = null;
		super.stop(context);
	}
	
	  public static IPath getLogPath(final String filename) {
	        // The workspace location is the fallback directory.
	        IPath logPath = Platform.getLocation();
	        String preferredPath = null;
			try {
				preferredPath = LoggingProperty.getFullLoggerLogPath(plugin, LoggingProperty.FILE_EXTENSION);
			} catch (IOException e) {
				e.printStackTrace();
			}
	        // An empty LOG_PATH counts as unset.
	        if (preferredPath != null && preferredPath.length() > 0) {
	            logPath = new Path(preferredPath);
	        }

	        // Example: LOG_PATH "logs" and filename "app.log" give logs/app.log, and makeAbsolute
	        // then adds the leading separator, giving /logs/app.log.
	        logPath = logPath.append(filename);
	        logPath = logPath.makeAbsolute();

	        return logPath;
	    }


    public static LoggingPlugin getDefault() {
        return plugin;
    }
}

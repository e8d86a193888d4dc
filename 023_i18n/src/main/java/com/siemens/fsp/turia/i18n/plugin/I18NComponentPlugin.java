/*
 * Eclipse plugin activator for the i18n bundle. Constructing it publishes the instance through the
 * static getDefault accessor, and the framework calls start and stop around the bundle's life.
 * Stopping empties the shared I18NRegistryImpl registry and clears the static instance before the
 * base class stops, so getDefault returns null afterwards.
 */
package com.siemens.fsp.turia.i18n.plugin;

import com.siemens.fsp.turia.i18n.internal.I18NRegistryImpl;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

public class I18NComponentPlugin extends Plugin {
    private static Log logger = LogFactory.getLog(I18NComponentPlugin.class);

	public static final String PLUGIN_ID = "com.siemens.fsp.turia.i18n"; //$NON-NLS-1$
	
	private static I18NComponentPlugin plugin;
	private static void init(I18NComponentPlugin p) { plugin = p; }
	
	public I18NComponentPlugin() { init(this); }

	@Override
	public void start(BundleContext context) throws Exception {
	    if (logger.isInfoEnabled()) logger.info(".start: STARTING I18N PLUGIN");
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {	    
	    I18NRegistryImpl.getInstance().clearRegistry();
	    
		init(null);
		super.stop(context);
		
		if (logger.isInfoEnabled()) logger.info(".stop: END I18N PLUGIN");
	}
	

	public static I18NComponentPlugin getDefault() { return plugin; }
}

package com.siemens.fsp.turia.security.plugin;

import com.siemens.fsp.turia.core.plugins.TuriaPlugin;
import com.siemens.fsp.turia.security.configuration.SecurityConfiguration;
import com.siemens.fsp.turia.security.provider.SecurityProviderStarter;

import org.osgi.framework.BundleContext;

/**
 * The generic implementation of the security-plugin of the turia-framework. The
 * singleton instance of the plugin is provided by {@link #getDefault()}.
 * 
 */
public class SecurityCorePlugin extends TuriaPlugin {
	
	/**
	 * the single plugin-instance
	 */
	private static SecurityCorePlugin _plugin;

	/**
	 * The plugin id.
	 */
	public static final String PLUGIN_ID = "com.siemens.fsp.turia.security";

	  /**
     * Constructor - registers this instance as the singleton instance.
     */
    public SecurityCorePlugin() {
        // The instance is published from the constructor, so getDefault() works even before
        // start() runs.
        init(this);
    }

    private static void init(SecurityCorePlugin pluginInstance) {
        _plugin = pluginInstance;
    }

	@Override
	public void start(BundleContext context) throws Exception {
		// super.start runs first, so the plugin is fully started before the configured provider
		// starter initializes. An exception from initialize() fails the bundle start.
		super.start(context);
		SecurityProviderStarter starter = SecurityConfiguration.getSecurityProviderStarter();
		starter.initialize();
	}

    @Override
	public void stop(BundleContext context) throws Exception {
        // Cleared before super.stop. From here on getDefault() returns null, and callers that
        // build keys or loggers through it fail.
        init(null);
		super.stop(context);
	}

	/**
     * @return the singleton instance
     */
    public static SecurityCorePlugin getDefault() {
        return _plugin;
    }

}

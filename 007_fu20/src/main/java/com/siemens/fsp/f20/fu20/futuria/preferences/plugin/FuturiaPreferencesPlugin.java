package com.siemens.fsp.f20.fu20.futuria.preferences.plugin;

import com.siemens.fsp.turia.core.plugins.BasePlugin;

/**
 * FuTuRiA Preferences Plugin class
 */
public class FuturiaPreferencesPlugin extends BasePlugin {

	/**
	 * Reference to <code>FuturiaPreferencesPlugin</code> instance
	 */
	private static FuturiaPreferencesPlugin _plugin;

	/**
	 * Initialize default {@link FuturiaPreferencesPlugin} instance
	 * 
	 * @param plugin
	 *            Default instance of {@link FuturiaPreferencesPlugin}
	 */
	private static void init(final FuturiaPreferencesPlugin plugin) {

		// Whichever instance was constructed last becomes the shared default; getDefault returns
		// null until then.
		FuturiaPreferencesPlugin._plugin = plugin;

	}

	/**
	 * Get default {@link FuturiaPreferencesPlugin} instance
	 * 
	 * @return Default instance of {@link FuturiaPreferencesPlugin}
	 */
	public static FuturiaPreferencesPlugin getDefault() {

		return _plugin;
	}

	/**
	 * Creates a new instance of {@link FuturiaPreferencesPlugin}.
	 */
	public FuturiaPreferencesPlugin() {
		init(this);
	}

	@Override
	protected String getI18NContextName() {

		// Callers must not request an i18n or media context from this plugin.
		throw new UnsupportedOperationException();

	}

	@Override
	protected String getMediaContextName() {

		throw new UnsupportedOperationException();

	}

}

package com.siemens.fsp.f20.fu20.item.lazyloading;

public interface ConfigurationLoader extends Loader {

	/**
	 * Base name of the global configuration file; it is also the identifier of the global config
	 * loader.
	 */
	public final static String CONFIG_FILENAME = "config.xml";

	/**
	 * Returns true if this loader can be unloaded if farsighted loading was active.
	 */
	public boolean unloadable();

}

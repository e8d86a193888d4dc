/*
 * Preference key strings the initializers use when setting defaults.
 */
package com.siemens.fsp.sphinx.preferences.plugin;

public interface SphinxPreferencesResourceKeys {
	
	String DEFAULT_SPHINX_SW_PATH = "SPHINX_SW";
	String PING_TX_POWER = "pingTxPower";
	String AUTO_DEVICE_LIST_RETRIEVAL = "autoDeviceListRetrieval";
}

/*
 * Holds the full resource keys for model manager error messages; each constant is built once, when
 * the interface is first initialized, by passing a short key name to the plugin's getFullKey.
 */
package com.siemens.fsp.f20.fu20.modelmanager.plugin;

public interface ModelManagerExceptionResourceKeys {
	/**
	 * The plugin must already be constructed when any constant is first read, since getDefault
	 * returns the instance its constructor registers.
	 */
	public static final String E_INVALID_HOST = ModelManagerPlugin.getDefault().getFullKey("hostNotFoundError");
	public static final String E_WRONG_ADDRESS = ModelManagerPlugin.getDefault().getFullKey("wrongAddressError");
	public static final String E_ELEMENTID_FAILURE = ModelManagerPlugin.getDefault().getFullKey("elementIdOverflowError");
	public static final String E_HOSTID_OWERFLOW = ModelManagerPlugin.getDefault().getFullKey("hostIdOverflowError");
	public static final String E_ADDRESS_RANGE_OVERFLOW = ModelManagerPlugin.getDefault().getFullKey("addressOverflowError");
	public static final String E_NO_FREE_TEMPLATE_ID = ModelManagerPlugin.getDefault().getFullKey("templateIdOverflowError");
	public static final String E_STATION_NOT_LOADED = ModelManagerPlugin.getDefault().getFullKey("stationNotLoadedError");
}

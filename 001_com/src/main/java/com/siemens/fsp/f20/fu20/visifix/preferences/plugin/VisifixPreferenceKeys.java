/*
 * String keys naming the visualizer settings in the preference store.
 */
package com.siemens.fsp.f20.fu20.visifix.preferences.plugin;

public interface VisifixPreferenceKeys {
	/**
	 * Implicitly public, like the other interface constants.
	 */
	static final String VISUALIZER_AFTER_GETPANELINFORMATION_DISCONNECT_FLAG = "VisualizerAfterGetPanelInfoDisconnectFlag";

	// Preference key for autoconnect
	public static final String PREFERENCES_VISUALIZER_AUTOCONNECT_ENABLED = "AUTOCONNECT_ENABLED";
	public static final String PREFERENCES_VISUALIZER_FAVORITES = "VISUALIZER_FAVORITES";
}

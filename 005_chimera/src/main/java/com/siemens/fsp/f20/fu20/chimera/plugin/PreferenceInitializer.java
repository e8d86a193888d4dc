/*
 * Resolves the startup mode once and stores it as the "tool.startup.mode" preference. Sources are
 * tried in order: a "-cerberus.tool.mode=..." command-line argument, then the system property of
 * the same name, then the stored preference, which defaults to "PCI".
 */
package com.siemens.fsp.f20.fu20.chimera.plugin;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class PreferenceInitializer extends AbstractPreferenceInitializer {
	private static final String APP_MODE_SYSTEM_PROPERTY = "cerberus.tool.mode";

	@Override
	public void initializeDefaultPreferences() {
		String toolMode = null;
		for (String arg : Platform.getCommandLineArgs()) {
			String[] params = arg.split("=");
			// For "-cerberus.tool.mode=ABC", the parts are "-cerberus.tool.mode" and "ABC", so the
			// mode is "ABC". Any text after a second "=" is dropped.
			if (params.length >= 2 && params[0].startsWith("-") && APP_MODE_SYSTEM_PROPERTY.equals(params[0].substring(1))) {
				toolMode = params[1];
				break;
			}
		}
		if (toolMode == null)
			toolMode = System.getProperty(APP_MODE_SYSTEM_PROPERTY);
		if (toolMode == null)
			toolMode = ChimeraPlugin.getDefault().getString("tool.startup.mode", "PCI");
		// strip surrounding quotes from the configured value
		String[] value = toolMode.split("\"");
		// The quoted value "PCI" splits into "" and "PCI", giving PCI. An unquoted value splits
		// into one part and is kept unchanged.
		toolMode = value.length > 1 ? value[1] : value[0];
		ChimeraPlugin.getDefault().setString("tool.startup.mode", toolMode);
	}
}

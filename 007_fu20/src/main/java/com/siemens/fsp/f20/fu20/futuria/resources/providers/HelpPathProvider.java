/*
 * Passes the preference value stored under HELP_PATH to the base path provider as the help path.
 */
package com.siemens.fsp.f20.fu20.futuria.resources.providers;

import com.siemens.fsp.f20.fu20.externals.resources.providers.AbstractPathProvider;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

public class HelpPathProvider extends AbstractPathProvider {

	public HelpPathProvider() {
		// Needs the preferences plugin already constructed; null is the fallback value.
		super(
				FuturiaPreferencesPlugin.getDefault().getString(
						"HELP_PATH", null)); //$NON-NLS-1$
	}
}

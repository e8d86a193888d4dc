package com.siemens.fsp.f20.fu20.item.preferences;

import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVManagerImpl;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteManagerImpl;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;

/**
 * Registered on the Embedix preferences by ItemPlugin.start and removed in stop. Keys other than
 * the six handled here are ignored.
 */
public class ItemPreferenceChangeListener implements IEclipsePreferences.IPreferenceChangeListener {

	/**
	 * This is used to handle preference changes inside the preference store.
	 */
	@Override
	public void preferenceChange(IEclipsePreferences.PreferenceChangeEvent event) {

		// Assumes every event carries a non-null key.
		if (event.getKey().equals("SITE_PATH")) {
			// A removed value falls back to the stored SITE_PATH, which may itself be null. It is
			// written back before loadPath() so the manager reads the current value.
			String newValue = null;

			// prevent null pointer exception if the value for SITE_PATH is deleted
			if (event.getNewValue() != null) {
				newValue = event.getNewValue().toString();
			} else {
				// for some reason the SITE_PATH is not defined anymore: reset from default
				// values
				newValue = EmbedixPreferencesPlugin.getDefault().getString("SITE_PATH", null);

			}

			// update EmbedixPreferencesPlugin to be sure that loadPath() is reading the
			// latest values
			EmbedixPreferencesPlugin.getDefault().setString("SITE_PATH", newValue);
			((SiteManagerImpl) SiteManager.getDefault()).loadPath();

		} else if (event.getKey().equals("BDV_PATH")) {
			// Same fallback as SITE_PATH. The value is written back before
			// BDVManagerImpl.loadPath() re-reads it.
			String newValue = null;

			// prevent null pointer exception if the value for BDV_PATH is deleted
			if (event.getNewValue() != null) {
				newValue = event.getNewValue().toString();
			} else {
				// for some reason the BDV_PATH is not defined anymore: reset from default
				// values
				newValue = EmbedixPreferencesPlugin.getDefault().getString("BDV_PATH", null);
			}

			// update EmbedixPreferencesPlugin to be sure that loadPath() is reading the
			// latest values
			EmbedixPreferencesPlugin.getDefault().setString("BDV_PATH", newValue);
			((BDVManagerImpl) BDVManager.getDefault()).loadPath();

		} else if (event.getKey().equals("PREFERRED_BDV_LANGUAGE")) {

			// Same fallback pattern. The language is stored before setLanguageFromPreferences()
			// reads it.
			String newValue = null;

			if (event.getNewValue() != null) {
				newValue = event.getNewValue().toString();
			} else {
				newValue = EmbedixPreferencesPlugin.getDefault()
						.getString("PREFERRED_BDV_LANGUAGE", null);
			}

			// update EmbedixPreferencesPlugin to be sure that setLanguageFromPreferences()
			// is reading the latest values
			EmbedixPreferencesPlugin.getDefault().setString("PREFERRED_BDV_LANGUAGE",
					newValue);
			((BDVManagerImpl) BDVManager.getDefault()).setLanguageFromPreferences();
		} else if (event.getKey().equals("INIT_LOAD_COUNT")) {
			// No null fallback here, so removing this key ends in a NullPointerException. The
			// value is only stored and nothing is reloaded.
			EmbedixPreferencesPlugin.getDefault().setString("INIT_LOAD_COUNT",
					event.getNewValue().toString());
		} else if (event.getKey().equals("MAX_LOADED")) {
			// Same as INIT_LOAD_COUNT: a removed key throws NullPointerException, and nothing is
			// reloaded.
			EmbedixPreferencesPlugin.getDefault().setString("MAX_LOADED",
					event.getNewValue().toString());
		} else if (event.getKey().equals("MAX_MEMORY_USAGE_FACTOR")) {
			// Same as INIT_LOAD_COUNT: the value must be non-null and is only stored.
			EmbedixPreferencesPlugin.getDefault().setString("MAX_MEMORY_USAGE_FACTOR",
					event.getNewValue().toString());
		}
	}

}

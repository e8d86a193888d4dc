/*
 * Acts as the bundle's plugin class. The framework-built instance registers itself as the shared
 * instance, which getDefault and ItemResourceKeys rely on. start hooks an
 * ItemPreferenceChangeListener into the Embedix preference plugin so that path and language
 * changes reach the site and BDV managers. stop unhooks that listener and then closes everything
 * those managers hold. Two static helpers build localized loading and saving progress messages
 * from a resource key with the file name substituted.
 */
package com.siemens.fsp.f20.fu20.item.plugin;

import com.siemens.fsp.f20.fu20.common.baseplugins.ToolBasePlugin;
import com.siemens.fsp.f20.fu20.common.plugin.CommonPlugin;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.item.bdv.BDVManager;
import com.siemens.fsp.f20.fu20.item.bdv.impl.BDVManagerImpl;
import com.siemens.fsp.f20.fu20.item.preferences.ItemPreferenceChangeListener;
import com.siemens.fsp.f20.fu20.item.site.SiteManager;
import com.siemens.fsp.f20.fu20.item.site.impl.SiteManagerImpl;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.framework.BundleContext;

/**
 * The main plugin class.
 */
public class ItemPlugin extends ToolBasePlugin {

	/**
	 * Kept so that stop can remove the same listener instance that start registered.
	 */
	private IEclipsePreferences.IPreferenceChangeListener _preferenceChangeListener = null;

	private static ItemPlugin _plugin;

	/**
	 * The constructor.
	 */
	public ItemPlugin() {
		// Until the framework constructs this class, getDefault returns null, so no
		// ItemResourceKeys constant may be touched before then.
		ItemPlugin.setPlugin(this);
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		_preferenceChangeListener = new ItemPreferenceChangeListener();
		// Preference changes are acted on only between start and stop.
		EmbedixPreferencesPlugin.getDefault().addPreferenceChangeListener(_preferenceChangeListener);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		EmbedixPreferencesPlugin.getDefault().removePreferenceChangeListener(_preferenceChangeListener);
		_preferenceChangeListener = null;
		// Sites and BDVs are closed after the superclass has stopped. The casts require the
		// managers' default instances to be SiteManagerImpl and BDVManagerImpl, otherwise a
		// ClassCastException is thrown here.
		super.stop(context);
		((SiteManagerImpl) SiteManager.getDefault()).closeAll();
		((BDVManagerImpl) BDVManager.getDefault()).closeAll();
	}

	/**
	 * Returns the shared instance.
	 */
	public static ItemPlugin getDefault() {
		return _plugin;
	}

	private static void setPlugin(ItemPlugin itemPlugin) {
		ItemPlugin._plugin = itemPlugin;
	}

	public static String getLoadingProgressInformation(String filename) {
		// Reading the key constant initializes ItemResourceKeys if needed, which in turn needs the
		// shared plugin instance.
		return ItemPlugin.createLocalizableTextFilename(ItemResourceKeys.PROGRESS_LOAD_FILE_INFORMAITON, filename);
	}

	public static String getSavingProgressInformation(String filename) {
		return ItemPlugin.createLocalizableTextFilename(ItemResourceKeys.PROGRESS_SAVE_FILE_INFORMAITON, filename);
	}

	private static String createLocalizableTextFilename(String resourceKey, String filename) {
		Map<String, String> properties = new HashMap<String, String>();
		// "FILENAME" is the single placeholder that the localizable text receives. A null filename
		// is stored as is.
		properties.put("FILENAME", filename);
		return CommonPlugin.getDefault().createLocalizableText(resourceKey, properties).toString();
	}
}

/*
 * Builds the Properties object that carries the language and version text for an SIBX export.
 * create takes the current locale language from the site's BDV resource manager and the
 * Bundle-Version header of the running product's defining bundle. It then feeds that version and
 * the product id into a plugin resource string to form the version text. The two getters expose
 * the key names, so readers of the resulting Properties look values up by the same keys.
 */
package com.siemens.fsp.f20.fu20.sibx.plugin;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.item.site.Site;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.IProduct;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * This class creates the custom properties used for the SIBX export.
 *
 */
public final class CustomProperties {

	// fields
	private static final String BUNDLE_VERSION = "Bundle-Version";

	private static final String CUSTOM_DEFAULT_LANGUAGE = "custom.default.language";
	private static final String CUSTOM_VERSION_NUMBER = "custom.version.number";
	private static final String DIALOGS_ABOUTDIALOG_VERSION = "com.siemens.fsp.f20.fu20.core.ui:dialogs.aboutdialog.version";

	private static final String VERSION = "VERSION";
	private static final String APPLICATION_NAME = "APPLICATION_NAME";
	/**
	 * Resolved once when this class is initialised, not on each create call.
	 */
	private static final String TOOL_APPLICATION_NAME = CommonUtils.getProductId();

	//-----------------------------------------------------------------------------
	/**
	 * Hide implicit constructor for utility class
	 */
	private CustomProperties() {
		// nothing to do
	}

	//-----------------------------------------------------------------------------
	/**
	 * @param site given site object
	 * @return generated custom properties
	 */
	public static Properties create(Site site) {
		final Properties customProps = new Properties();
		// The language code, for example "de" for a German locale, comes from the site's BDV, so
		// the site, its BDV and its resource manager must all be non-null.
		customProps.put(CUSTOM_DEFAULT_LANGUAGE, site.getBDV().getResourceManager().getCurrentLocale().getLanguage());

		final IProduct product = Platform.getProduct();
		// Stays empty when no product is running or the product has no defining bundle, so the
		// version text is still produced.
		String versionNr = "";
		if (product != null) {
			final Bundle productBundle = product.getDefiningBundle();
			if (productBundle != null) {
				versionNr = productBundle.getHeaders().get(BUNDLE_VERSION);
			}
		}

		final Map<String, String> replaceMap = new HashMap<String, String>();
		replaceMap.put(APPLICATION_NAME, TOOL_APPLICATION_NAME);
		replaceMap.put(VERSION, versionNr);

		// The about-dialog version string is looked up through the plugin singleton, with the
		// product id and bundle version passed as the values for the APPLICATION_NAME and VERSION
		// entries.
		final String version = SibxPlugin.getDefault().getResourceString(DIALOGS_ABOUTDIALOG_VERSION, replaceMap);

		customProps.put(CUSTOM_VERSION_NUMBER, version);
		return customProps;
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the default language property name
	 */
	public static String getDefaultLanguagePropertyName() {
		return CUSTOM_DEFAULT_LANGUAGE;
	}

	//-----------------------------------------------------------------------------
	/**
	 * @return the version number property name
	 */
	public static String getVersionNumberPropertyName() {
		return CUSTOM_VERSION_NUMBER;
	}
}

package com.siemens.fsp.f20.fu20.common.baseplugins;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.core.plugins.BasePlugin;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.core.Context;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.BundleContext;

/**
 * Base class for all tool plugins.
 */
public class ToolBasePlugin extends BasePlugin {

	private ResourceBundle _resourceBundle = null;
	private String _fullKeyPrefix = null;

	/**
	 * Loads resource bundle for this plugin.
	 * @return resource bundle for plugin. Null if it is not available.
	 */
	protected ResourceBundle loadResourceBundle() {
		// Subclasses override this to supply settings; the default means no bundle, so getSetting
		// returns keys unchanged.
		return null;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The prefix is only set here, so getFullKey before start yields "null" followed by the
		// key.
		_fullKeyPrefix = context.getBundle().getSymbolicName() + ":";
	}

	/**
	 * Provide the i18n context name used for the plugin
	 * @return context name
	 */
	protected String getI18NContextName() {
		return I18NContextNames.getTopContextName();
	}

	/**
	 * Create a key for a resource bundle key string. The key is not
	 * resolved, but can be used in the above resolve methods.
	 * @deprecated
	 * @param localizerId the localizer id, section inside the XLIFF bundle
	 * @param resourceKey the key identifier
	 * @return the key instance
	 */
	@Deprecated
	protected final Key createKey(String localizerId, String resourceKey) {
		return I18NComponent.getRegistry().getContext(localizerId).createKey(resourceKey);
	}

	/**
	 * Create a localizable text from a resource bundle key string.
	 * Keys in an id are prefixed by "pluginId:".
	 *
	 * @param fullKey key in the resource bundle for the localizer of this plugin, must not be null
	 * @return the object representing a localized text
	 */
	public LocalizableText createLocalizableText(String fullKey) {
		// Resolves against the id of this plugin's own i18n context.
		return createLocalizableText(getI18NContext().getId(), fullKey, null);
	}

	/**
	 * Create a localizable text from a resource bundle key string.
	 * Keys in an id are prefixed by "pluginId:".
	 *
	 * @param fullKey key in the resource bundle for the localizer of this plugin, must not be null
	 * @param parameters the map of parameter identifiers to parameter values
	 * @return the object representing a localized text
	 */
	public LocalizableText createLocalizableText(String fullKey, Map<String, ?> parameters) {
		return createLocalizableText(getI18NContext().getId(), fullKey, parameters);
	}


	/**
	 * Create a localizable text from a resource bundle key string.
	 * Keys in an id are prefixed by "pluginId:".
	 *
	 * @param contextId the context id, the name of the plugin or the intermediate node in the hierarchy, must not be null
	 * @param fullKey the key in the resource bundle for the localizer of this plugin, null is treated as empty key
	 * @param parameters the map of parameter identifiers to parameter values
	 * @return the object representing a localized text
	 */
	public LocalizableText createLocalizableText(String contextId, String fullKey, Map<String, ?> parameters) {
		Context context = I18NComponent.getRegistry().getContext(contextId);
		// A null key becomes the empty key instead of failing inside the context.
		Key key = context.createKey(fullKey == null ? "" : fullKey);

		return context.createResolvable(key, parameters);
	}

	/**
	 * Resolve a setting from the resource bundle of this plugin.
	 * If there is no resource bundle or key available the key is being used as message.
	 *
	 * @param key the key referencing the setting, must not be null
	 * @return the setting or key if there is no resource bundle or entry available.
	 */
	public String getSetting(String key) {
		ResourceBundle resourceBundle = getResourceBundle();
		try{
			// Without a bundle the key itself serves as the value.
			return resourceBundle != null ? resourceBundle.getString(key) : key;
		} catch (MissingResourceException ex) {
			// the key is returned if it is missing in the resource bundle
		}
		// Reached only when the bundle lacks the key.
		return key;
	}

	private ResourceBundle getResourceBundle() {
		// A null bundle is not cached as absent, so loadResourceBundle is called again on every
		// access until it returns a bundle.
		if (_resourceBundle == null) {
			try {
				_resourceBundle = loadResourceBundle();
			} catch (MissingResourceException ex) {
				// A missing bundle is treated the same as a subclass returning null.
				_resourceBundle = null;
			}
		}

		return _resourceBundle;
	}

	/**
	 * Enumerates the available resource bundle keys of the plugin (without prefix).
	 *
	 * @return the enumeration of the available keys, if there are no keys the empty enumeration is returned
	 */
	public Enumeration<String> getSettingKeys() {
		ResourceBundle resourceBundle = getResourceBundle();

		// Callers always get an enumeration, never null.
		return resourceBundle != null ? resourceBundle.getKeys() : Collections.<String> emptyEnumeration();
	}

	/**
	 * Provide the translated text from a XLIFF bundle identified by a key.
	 * A key without ":" is prefixed with the prefix of this plugin.
	 *
	 * @param fullKey the key referencing the translated message, must not be null
	 * @param parameters the map of parameter identifiers to parameter values
	 * @return the message or key if there is no XLIFF bundle available
	 */
	public String getResourceString(String fullKey, Map<String, ?> parameters) {
		String key = fullKey;
		// Keys already carrying a colon are taken as full keys; for example "title" becomes
		// "my.plugin:title" while "other:title" is left as it is.
		if (!key.contains(":")) {
			key = getFullKey(key);
		}
		LocalizableText ret = createLocalizableText(key, parameters);

		return ret.toString();
	}

	/**
	 * Provide the translated text from a XLIFF bundle identified by a key.
	 * A key without ":" is prefixed with the prefix of this plugin.
	 *
	 * @param key the key referencing the translated message, must not be null
	 * @return the message or key if there is no XLIFF bundle available
	 */
	public String getResourceString(String key) {
		return getResourceString(key, null);
	}

	/**
	 * Turns a local resource key into its full resource key.
	 * A key for a tool plugin usually looks like "pluginname:resourcekey".
	 *
	 * @param key the local key
	 *
	 * @return the full key of the key that has been passed
	 */
	public String getFullKey(String key) {
		StringBuilder sb = new StringBuilder();
		// The prefix is the bundle symbolic name plus ":", for example "my.plugin:" and "icon"
		// give "my.plugin:icon".
		sb.append(_fullKeyPrefix);
		sb.append(key);

		return sb.toString();
	}

	/**
	 * Provide the i18n media context name used for the plugin
	 * @return context name
	 */
	protected String getMediaContextName() {
		return I18NContextNames.getTopMediaContextName();
	}

	/**
	 * Get the resource image given its shortkey.
	 * <p>
	 * This will then be turned into the full resource key using the prefix of this plugin.
	 * @param shortkey the name of the resource image to get
	 * @return the image
	 */
	public Image getResourceImage(String shortkey) {
		// Image keys are always prefixed, even if the short key already contains a colon.
		return getMediaContext().getImage(getMediaContext().createKey(getFullKey(shortkey)));
	}

	/**
	 * Get the resource image descriptor given its shortkey.
	 * <p>
	 * This will then be turned into the full resource key using the prefix of this plugin.
	 * @param shortkey the name of the resource to get
	 * @return the image descriptor of the image
	 */
	public ImageDescriptor getResourceImageDescriptor(String shortkey) {
		return getMediaContext().getImageDescriptor(getMediaContext().createKey(getFullKey(shortkey)));
	}
}

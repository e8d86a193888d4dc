package com.siemens.fsp.f20.fu20.core.ui.baseplugins;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.core.ui.plugins.BaseUIPlugin;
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
 * Base class for any UI implementor.
 */
public class ToolBaseUIPlugin extends BaseUIPlugin {
    /** local reference to the resource bundle */
    private ResourceBundle _resourceBundle = null;
    /**
     * Symbolic bundle name followed by ':', set in start; null until then, so short keys resolved
     * earlier get the literal prefix "null".
     */
    private String _fullKeyPrefix = null;

    /**
     * loads the platform resource bundle
     * 
     * @return the resource bundle
     * */
    protected ResourceBundle loadResourceBundle() {

        // Default has no bundle, so getSetting echoes keys back and getSettingKeys is empty unless
        // a subclass overrides this.
        return null;
    }

    /* For javadoc see superclass. */
    @Override
    public void start(BundleContext context) throws Exception {
        super.start(context);
        // String.valueOf turns a null symbolic name into "null" rather than failing; a bundle
        // "a.b" gives the prefix "a.b:".
        _fullKeyPrefix = new StringBuilder(String.valueOf(context.getBundle().getSymbolicName())).append(":").toString();
    }

    /**
     * Gets the name of the i18n context to search keys.
     * 
     * @return the name of the context to search keys
     */
    protected String getI18NContextName() {
        return I18NContextNames.getTopContextName();
    }

    /**
     * creates a new key for this plugin.
     * 
     * @param localizerId
     *            the ID of the localizer currently used
     * @param fullKey
     *            the full hierarchy ("access path") of the key to search for, e.g. main.subset.ping.pong
     * @return key
     * @deprecated see {@link ToolBaseUIPlugin#createLocalizableText(String)}.
     */
    @Deprecated
    final protected Key createKey(final String localizerId, final String fullKey) {
        // Looks the context up by localizer ID on every call; nothing is cached here.
        return I18NComponent.getRegistry().getContext(localizerId).createKey(fullKey);
    }

    /**
     * Creates a {@link LocalizableText} for this plugin.
     * 
     * @param fullKey
     *            the full hierarchy ("access path") of the key to search for, e.g. "main.subset.ping.pong"
     * @return a new localizable resolvable text
     */
    public LocalizableText createLocalizableText(final String fullKey) {
        // Resolves against this plugin's own i18n context with no parameters.
        return createLocalizableText(getI18NContext().getId(), fullKey, null);
    }

    /**
     * Creates a {@link LocalizableText} for this plugin.
     * 
     * @param fullKey
     *            the full hierarchy ("access path") of the key to search for, e.g. "main.subset.ping.pong"
     * @param parameters
     * @return a new localizable resolvable text
     */
    public LocalizableText createLocalizableText(final String fullKey, final Map<String, ?> parameters) {
        return createLocalizableText(getI18NContext().getId(), fullKey, parameters);
    }

    /**
     * Creates a {@link LocalizableText} for this plugin.
     * 
     * @param localizerId
     *            the ID of the localizer currently used
     * @param fullKey
     *            the full hierarchy ("access path") of the key to search for, e.g. "main.subset.ping.pong"
     * @param parameters
     *            parameters for the resolvable text
     * @return a new localizable resolvable text
     */
    public LocalizableText createLocalizableText(final String localizerId, final String fullKey,
        final Map<String, ?> parameters) {
        final Context context = I18NComponent.getRegistry().getContext(localizerId);
        // A null key becomes an empty key, so the context always receives a string.
        final Key i18nKey = context.createKey(fullKey == null ? "" : fullKey);
        return context.createResolvable(i18nKey, parameters);
    }

    /**
     * Gets the setting for the passed-in key
     * 
     * @param key
     *            the key to search for
     * @return the value, or the key itself if no value is found.
     */
    public String getSetting(final String key) {
        final ResourceBundle bundle = getResourceBundle();
        try {
            // Without a bundle, or when the key is absent, the key itself is returned, so callers
            // never get null from a missing entry.
            return (bundle != null) ? bundle.getString(key) : key;
        } catch (final MissingResourceException e) {
            return key;
        }
    }

    /**
     * Gets all registered settings keys provided by the plugin.
     * 
     * @return all keys - a non-null value is required.
     */
    public Enumeration<String> getSettingKeys() {
        final ResourceBundle bundle = getResourceBundle();
        // An empty enumeration instead of null keeps callers free of null checks.
        return (bundle != null) ? bundle.getKeys() : Collections.enumeration(Collections.<String> emptyList());
    }

    /**
     * gets the platform resource bundle
     * 
     * @return the platform resource bundle
     */
    private ResourceBundle getResourceBundle() {

        // Lazy load; a null result is not remembered, so loadResourceBundle is retried on every
        // call until it returns a bundle.
        if (_resourceBundle == null) {
            try {
                _resourceBundle = loadResourceBundle();
            } catch (final MissingResourceException mre) {
                _resourceBundle = null;
            }
        }

        return _resourceBundle;
    }

    /**
     * Resolves the given key to a localized text. A key that does not contain any ':' is treated as a short key and
     * prefixed with the full key prefix of this plugin; otherwise it is used as it is.
     * 
     * @param key
     *            the full or a short key
     * @return the localized text
     */
    public String getResourceString(final String key, final Map<String, ?> parameters) {
        // A key containing ':' is taken as already full; "ok" becomes "<symbolic name>:ok". A null
        // key throws here.
        return createLocalizableText(key.contains(":") ? key : getFullKey(key), parameters).toString();
    }

    /**
     * Resolves the given short key to a localized text.
     * 
     * @param key
     *            the short key to access the resource bundles
     * @return the localized text
     */
    public String getResourceString(final String key) {
        return getResourceString(key, null);
    }

    /**
     * Gets the full key for the given shortKey
     * 
     * @param key
     *            the shortKey
     * @return the full key
     */
    public String getFullKey(final String key) {
        // Before start has run the prefix is null and appends as "null".
        return new StringBuilder().append(_fullKeyPrefix).append(key).toString();
    }

    /**
     * The name of the <code>MediaContext</code>.
     * 
     * @return name of the media context
     */
    protected String getMediaContextName() {
        return I18NContextNames.getTopMediaContextName();
    }

    /**
     * Gives back an image
     * 
     * @param shortkey
     *            to access the image
     * @return the image
     */
    public Image getResourceImage(final String shortkey) {
        // The short key is widened with this plugin's prefix, so images are looked up per bundle.
        return getMediaContext().getImage(getMediaContext().createKey(getFullKey(shortkey)));
    }

    /**
     * Gives back an image descriptor
     * 
     * @param shortkey
     *            to access the image
     * @return the image descriptor
     */
    public ImageDescriptor getResourceImageDescriptor(final String shortkey) {
        return getMediaContext().getImageDescriptor(getMediaContext().createKey(getFullKey(shortkey)));
    }
}

package com.siemens.fsp.f20.fu20.common.baseplugins;

import com.siemens.fsp.f20.fu20.common.context.I18NContextNames;
import com.siemens.fsp.turia.common.i18n.Key;
import com.siemens.fsp.turia.common.localisation.LocalizableText;
import com.siemens.fsp.turia.core.plugins.BasePlugin;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.core.Context;

import java.util.Enumeration;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Image;
import org.osgi.framework.BundleContext;

/**
 * A base class for plugins of F20-FU20 tools, based on the Turia BasePlugin.
 */
public class ToolBasePlugin extends BasePlugin
{
    /**
     * Loaded lazily on first use; a null result is not cached and loadResourceBundle runs again on
     * the next call.
     */
    private ResourceBundle resourceBundle = null;
    /**
     * Set only in start, so key helpers used earlier produce the prefix "null:".
     */
    private String fullKeyPrefix = null;

    /** @return the resource bundle for this plugin, null (default) means no resource bundle */
    protected ResourceBundle loadResourceBundle()
    {
        // Subclasses override this to supply settings; with the default, getSetting returns keys
        // unchanged.
        return null;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.eclipse.core.runtime.Plugin#start(org.osgi.framework.BundleContext)
     */
    @Override
    public void start(BundleContext context) throws Exception
    {
        super.start(context);
        // String.valueOf keeps a missing symbolic name from failing; the prefix would then read
        // "null:".
        this.fullKeyPrefix = new StringBuilder(String.valueOf(context.getBundle().getSymbolicName())).append(":").toString();
    }


    /** {@inheritDoc} */
    @Override
    protected String getI18NContextName()
    {
        return I18NContextNames.getTopContextName();
    }

    
    /**
     * This method is deprecated. You should use a simple <code>String</code> to create locale texts and supply
     * additional parameters through the <code>Map</code>.
     * 
     * @param localizerId the ID of the localizer
     * @param key
     *            the {@link Key} of the localizer
     * @return the requested {@link Key}
     */
    @Deprecated
    protected final Key createKey(String localizerId, String key)
    {
        return I18NComponent.getRegistry().getContext(localizerId).createKey(key);
    }


    /**
     * Creates a localizable text.
     * 
     * @param key
     *            the text key
     * @return the new {@link LocalizableText} instance
     */
    public LocalizableText createLocalizableText(String key)
    {
        return this.createLocalizableText(getI18NContext().getId(), key, null);
    }


    /**
     * Creates a localizable text.
     * 
     * @param key
     *            the text key
     * @param args
     *            arguments that are injected into the localized text
     * @return the new {@link LocalizableText} instance
     */
    public LocalizableText createLocalizableText(String key, Map<String, ?> args)
    {
        return this.createLocalizableText(getI18NContext().getId(), key, args);
    }


    /**
     * Creates a localizable text.
     * 
     * @param contextID
     *            the ID of the context to which the text key belongs
     * @param key
     *            the text key
     * @param args
     *            arguments that are injected into the localized text
     * @return the new {@link LocalizableText} instance
     */
    public LocalizableText createLocalizableText(String contextID, String key, Map<String, ?> args)
    {
        Context context = I18NComponent.getRegistry().getContext(contextID);
        // A null key becomes an empty key rather than reaching the context.
        Key akey = context.createKey(key == null ? "" : key);
        return context.createResolvable(akey, args);
    }


    /**
     * Gets a plugin setting.
     * 
     * @param key
     *            The short key.
     * @return The setting, or the key itself if no setting is found.
     */
    public String getSetting(String key)
    {
        ResourceBundle bundle = getResourceBundle();
        String value = key;
        try
        {
            if (bundle != null)
            {
                // A missing entry falls back to the key itself instead of failing.
                value = bundle.getString(key);
            }
        }
        catch (MissingResourceException mre)
        {
            value = key;
        }
        return value;
    }


    private ResourceBundle getResourceBundle()
    {
        if (resourceBundle == null)
        {
            try
            {
                resourceBundle = loadResourceBundle();
            }
            catch (MissingResourceException mre)
            {
                resourceBundle = null;
            }
        }
        return resourceBundle;
    }


    public Enumeration<String> getSettingKeys()
    {
        // Throws NullPointerException when no resource bundle is available.
        return getResourceBundle().getKeys();
    }


    /**
     * Gets a localized string.
     * 
     * @param key
     *            The full key.
     * @param generics
     *            Parameters within a generic string.
     * @return The localized string.
     */
    public String getResourceString(String key, Map<String, ?> generics)
    {
        String fullKey = key;
        // A key containing ":" is taken as already fully qualified; any other key gets the bundle
        // prefix, e.g. "title" becomes "my.bundle:title".
        if (!fullKey.contains(":"))
        {
            fullKey = this.getFullKey(fullKey);
        }
        return this.createLocalizableText(fullKey, generics).toString();
    }


    /**
     * Gets a localized string.
     * 
     * @param key
     *            The short key.
     * @return The localized string.
     */
    public String getResourceString(String key)
    {
        return getResourceString(key, null);
    }


    /**
     * Gets the full key
     * 
     * @param key
     *            The short key.
     * @return The full key.
     */
    public String getFullKey(String key)
    {
        return new StringBuilder(String.valueOf(fullKeyPrefix)).append(key).toString();
    }

    // /////////////////////////////////////////////////////////////////////////
    // Code for handling resources
    // /////////////////////////////////////////////////////////////////////////

    /** {@inheritDoc} */
    @Override
    protected String getMediaContextName()
    {
        return I18NContextNames.getTopMediaContextName();
    }


    /**
     * Gets a image.
     * 
     * @param key
     *            The short key.
     * @return The image.
     */
    public Image getResourceImage(String key)
    {
        // Image keys always get the prefix, even when they already contain ":", unlike
        // getResourceString.
        return getMediaContext().getImage(getMediaContext().createKey(getFullKey(key)));
    }


    /**
     * Gets an image descriptor.
     * 
     * @param key
     *            The short key.
     * @return The image descriptor.
     */
    public ImageDescriptor getResourceImageDescriptor(String key)
    {
        return getMediaContext().getImageDescriptor(getMediaContext().createKey(getFullKey(key)));
    }

}

package com.siemens.fsp.turia.core.ui.plugins;

import com.siemens.fsp.turia.common.i18n.TextFactory;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.common.preferences.DefaultPreferenceChangeListener;
import com.siemens.fsp.turia.core.ui.preferences.BaseUIPreferences;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.KeyFactory;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.framework.BundleContext;

/**
 * Base for UI plug-ins: caches its I18N contexts and preference nodes, and serves preference reads
 * and writes under the bundle's symbolic name.
 */
public abstract class BaseUIPlugin extends AbstractUIPlugin implements BasePreferences, BaseUIPreferences
{
    /**
     * Both contexts are looked up on first access; null means not yet resolved.
     */
    private Context _i18nContext = null;
    private MediaContext _mediaContext = null;

    /**
     * The same Context object serves as both key factory and text factory.
     */
    public KeyFactory getI18NKeyFactory()
    {
        return getI18NContext();
    }

    public TextFactory getI18NTextFactory()
    {
        return getI18NContext();
    }

    /**
     * Returns the I18N <code>Context</code> object of this plugin, looking it
     * up in the registry on first access.
     * 
     * @return The I18N context for this plugin
     */
    public Context getI18NContext()
    {
        // Setting null through setI18NContext makes the next call look the context up again by
        // name.
        if (_i18nContext == null)
        {
            _i18nContext = I18NComponent.getRegistry().getContext(getI18NContextName());

            // Fails fast if the registry has no context under that name, so callers never receive
            // null.
            Assert.isNotNull(_i18nContext, "Null I18N Context! " + getI18NContextName());
        }

        return _i18nContext;
    }

    /**
     * Sets the {@link Context} to be used by this plug-in during processing. Set
     * to <code>null</code> to use the default {@link Context}.
     * <p>
     * This method is typically invoked by sub-classes prior to any processing
     * that requires a non-default {@link Context}.
     * </p>
     * 
     * @param i18nContext the {@link Context} to use, or <code>null</code> to use the
     * default.
     */
    protected void setI18NContext(Context i18nContext)
    {
        // Null is accepted and triggers a fresh registry lookup on the next getI18NContext call.
        _i18nContext = i18nContext;
    }

    /**
     * @return the symbolic name of the bundle, used as preference qualifier
     * @see com.siemens.fsp.turia.common.preferences.BasePreferences#getPreferenceQualifier()
     */
    public String getPreferenceQualifier()
    {
        // Every preference node, store and lookup in this class is keyed by this qualifier.
        return getBundle().getSymbolicName();
    }

    protected abstract String getI18NContextName();

    public MediaContext getMediaContext()
    {
        if (_mediaContext == null)
        {
            // Same lazy lookup as the text context, keyed by getMediaContextName().
            _mediaContext = I18NComponent.getRegistry().getMediaContext(getMediaContextName());

            Assert.isNotNull(_mediaContext, "Null I18N MediaContext! " + getMediaContextName());
        }

        return _mediaContext;
    }

    /**
     * Sets the {@link MediaContext} to be used by this plug-in during
     * processing. Set to <code>null</code> to use the default
     * {@link MediaContext}.
     * <p>
     * This method is typically invoked by sub-classes prior to any processing
     * that requires a non-default {@link MediaContext}.
     * </p>
     * 
     * @param mediaContext the {@link MediaContext} to use, or <code>null</code> to use
     * the default.
     */
    protected void setMediaContext(MediaContext mediaContext)
    {
        // Null is accepted and triggers a fresh registry lookup on the next getMediaContext call.
        _mediaContext = mediaContext;
    }

    /**
     * @return the name of the media context used by this plug-in
     */
    protected abstract String getMediaContextName();

    private IPreferenceStore _preferenceStore = null;

    /**
     * Overrides the inherited store so it is keyed by getPreferenceQualifier() in instance scope.
     */
    @Override
    public IPreferenceStore getPreferenceStore()
    {
        if (_preferenceStore == null)
        {
            // Created once; a store passed to setPreferenceStore replaces it, and null brings back
            // this default on the next call.
            _preferenceStore = new ScopedPreferenceStore(InstanceScope.INSTANCE, getPreferenceQualifier());
        }

        return _preferenceStore;
    }

    /**
     * Sets the {@link IPreferenceStore} to be used by this plug-in during
     * processing.
     * <p>
     * This method is typically invoked by sub-classes prior to any processing
     * that requires access to the {@link IPreferenceStore}.
     * </p>
     * 
     * @param preferenceStore the {@link IPreferenceStore} to use.
     */
    protected void setPreferenceStore(IPreferenceStore preferenceStore)
    {
        _preferenceStore = preferenceStore;
    }

    private IEclipsePreferences preferences = null;
    private IEclipsePreferences.IPreferenceChangeListener preferenceChangeListener = null;

    /**
     * The instance-scope node and its listener are created together, so stop() can always remove
     * the pair.
     */
    private IEclipsePreferences getPreferences()
    {
        if (preferences == null)
        {
            preferences = InstanceScope.INSTANCE.getNode(getPreferenceQualifier());
            preferenceChangeListener = new DefaultPreferenceChangeListener();
            preferences.addPreferenceChangeListener(preferenceChangeListener);
        }
        return preferences;
    }

    private IEclipsePreferences defaultPreferences = null;
    private IEclipsePreferences.IPreferenceChangeListener defaultPreferenceChangeListener = null;

    /**
     * Same as getPreferences(), but for the default-scope node that the setDefault* methods write
     * to.
     */
    private IEclipsePreferences getDefaultPreferences()
    {
        if (defaultPreferences == null)
        {
            defaultPreferences = DefaultScope.INSTANCE.getNode(getPreferenceQualifier());
            defaultPreferenceChangeListener = new DefaultPreferenceChangeListener();
            defaultPreferences.addPreferenceChangeListener(defaultPreferenceChangeListener);
        }
        return defaultPreferences;
    }

    public void addPreferenceChangeListener(IEclipsePreferences.IPreferenceChangeListener listener)
    {
        // Touching the node here registers the internal listener first if it is not there yet.
        getPreferences().addPreferenceChangeListener(listener);
    }

    public void removePreferenceChangeListener(IEclipsePreferences.IPreferenceChangeListener listener)
    {
        getPreferences().removePreferenceChangeListener(listener);
    }

    /**
     * Writes go to instance scope only; reads below go through the preferences service across
     * scopes.
     */
    public void setString(String key, String value)
    {
        getPreferences().put(key, value);
    }

    public void setBoolean(String key, boolean value)
    {
        getPreferences().putBoolean(key, value);
    }

    public void setDouble(String key, double value)
    {
        getPreferences().putDouble(key, value);
    }

    public void setFloat(String key, float value)
    {
        getPreferences().putFloat(key, value);
    }

    public void setInteger(String key, int value)
    {
        getPreferences().putInt(key, value);
    }

    public void setLong(String key, long value)
    {
        getPreferences().putLong(key, value);
    }

    public void setDefaultBoolean(String key, boolean value)
    {
        getDefaultPreferences().putBoolean(key, value);
    }

    public void setDefaultDouble(String key, double value)
    {
        getDefaultPreferences().putDouble(key, value);
    }

    public void setDefaultFloat(String key, float value)
    {
        getDefaultPreferences().putFloat(key, value);
    }

    public void setDefaultInteger(String key, int value)
    {
        getDefaultPreferences().putInt(key, value);
    }

    public void setDefaultLong(String key, long value)
    {
        getDefaultPreferences().putLong(key, value);
    }

    public void setDefaultString(String key, String value)
    {
        getDefaultPreferences().put(key, value);
    }

    /**
     * Retrieves the value of a string preference referenced by the specified key.
     */
    public String getString(String key, String defaultValue)
    {
        // A null scope list makes the service search its default scope order, so instance values
        // win over defaults and defaultValue is the last fallback.
        return Platform.getPreferencesService().getString(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Retrieves the value of a boolean preference referenced by the specified
     * key.
     */
    public boolean getBoolean(String key, boolean defaultValue)
    {
        return Platform.getPreferencesService().getBoolean(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Retrieves the value of a double preference referenced by the specified
     * key.
     */
    public double getDouble(String key, double defaultValue)
    {
        return Platform.getPreferencesService().getDouble(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Retrieves the value of a float preference referenced by the specified key.
     */
    public float getFloat(String key, float defaultValue)
    {
        return Platform.getPreferencesService().getFloat(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Retrieves the value of an integer preference referenced by the specified
     * key.
     */
    public int getInteger(String key, int defaultValue)
    {
        return Platform.getPreferencesService().getInt(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Retrieves the value of a long preference referenced by the specified key.
     */
    public long getLong(String key, long defaultValue)
    {
        return Platform.getPreferencesService().getLong(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * This method is called when the plug-in is stopped
     */
    @Override
    public void stop(BundleContext context) throws Exception
    {
        // Only nodes that were actually created have a listener to remove; a later access after
        // stop recreates them.
        if (preferences != null)
        {
            preferences.removePreferenceChangeListener(preferenceChangeListener);
            preferenceChangeListener = null;

            preferences = null;
        }

        if (defaultPreferences != null)
        {
            defaultPreferences.removePreferenceChangeListener(defaultPreferenceChangeListener);
            defaultPreferenceChangeListener = null;

            defaultPreferences = null;
        }

        // Cleanup runs before the superclass stops the bundle.
        super.stop(context);
    }
}

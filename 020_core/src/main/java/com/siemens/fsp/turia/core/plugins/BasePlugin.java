package com.siemens.fsp.turia.core.plugins;

import com.siemens.fsp.turia.common.i18n.KeyFactory;
import com.siemens.fsp.turia.common.i18n.TextFactory;
import com.siemens.fsp.turia.common.preferences.BasePreferences;
import com.siemens.fsp.turia.common.preferences.DefaultPreferenceChangeListener;
import com.siemens.fsp.turia.i18n.I18NComponent;
import com.siemens.fsp.turia.i18n.core.Context;
import com.siemens.fsp.turia.i18n.core.media.MediaContext;

import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Plugin;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.IEclipsePreferences.IPreferenceChangeListener;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.osgi.framework.BundleContext;

/**
 * Base class for enabling the plugin classes I18N and simple preference handling.
 *
 */
public abstract class BasePlugin extends Plugin implements BasePreferences {

    private MediaContext mediaContext = null;

    private Context i18nContext = null;

    /** The plugin local preference store. */
    private IEclipsePreferences preferences = null;

    /** Simple preference listener. */
    private IPreferenceChangeListener preferenceChangeListener = null;

    /** The plugin local default preference store. */
    private IEclipsePreferences defaultPreferences = null;

    /** Simple preference listener. */
    private IPreferenceChangeListener defaultPreferenceChangeListener = null;

    /**
     * The I18N context serves as both key factory and text factory. Calling this triggers the same
     * lazy lookup and assertion as getI18NContext.
     */
    public KeyFactory getI18NKeyFactory() {
        return getI18NContext();
    }

    public TextFactory getI18NTextFactory() {
        return getI18NContext();
    }

    /**
     * Gets the configured I18N context name from the derived class.
     *
     * @return The I18N context name.
     */
    protected abstract String getI18NContextName();

    /**
     * Gets the the I18N context.
     *
     * @return The I18N context.
     */
    public Context getI18NContext() {

        // Lazily resolved once and cached. There is no synchronization, so concurrent first calls
        // may each query the registry.
        if (i18nContext == null) {

            // The registry lookup uses the name from the subclass. A name the registry does not
            // know yields null here.
            i18nContext = I18NComponent.getRegistry().getContext(getI18NContextName());
            // Fails fast with an assertion failure, so callers never get a null context. The null
            // is not cached, so the next call queries the registry again.
            Assert.isNotNull(i18nContext, "Null I18N Context!"); //$NON-NLS-1$
        }

        return i18nContext;
    }

    protected abstract String getMediaContextName();

    public MediaContext getMediaContext() {
        // Same lazy, unsynchronized caching as the text context. The name is added to the message
        // so a failed lookup shows which media context was missing.
        if (mediaContext == null) {
            mediaContext = I18NComponent.getRegistry().getMediaContext(getMediaContextName());
            Assert.isNotNull(mediaContext, "Null I18N MediaContext! " + getMediaContextName()); //$NON-NLS-1$
        }

        return mediaContext;
    }

    /**
     * Get the preference qualifier.
     *
     * @return The Bundle symbolic name.
     * {@inheritDoc}
     */
    public String getPreferenceQualifier() {
        // The bundle symbolic name is the node name in every preference scope. Readers and writers
        // therefore share one qualifier.
        return getBundle().getSymbolicName();
    }

    /**
     * Get the local Preference store.
     *
     * @return The preferences.
     */
    private IEclipsePreferences getPreferences() {
        // The instance-scope node is fetched and given its default listener only on first use.
        // stop clears both fields so the next access after a restart re-attaches exactly one
        // listener.
        if (preferences == null) {
            preferences = InstanceScope.INSTANCE.getNode(getPreferenceQualifier());

            preferenceChangeListener = new DefaultPreferenceChangeListener();
            // The listener is kept in a field so stop can detach this exact instance.
            preferences.addPreferenceChangeListener(preferenceChangeListener);
        }

        return preferences;
    }

    /**
     * Get the local default Preference store.
     *
     * @return The default preferences.
     */
    private IEclipsePreferences getDefaultPreferences() {
        // Mirrors getPreferences for the default scope. The listener is attached once per cached
        // node.
        if (defaultPreferences == null) {
            defaultPreferences = DefaultScope.INSTANCE.getNode(getPreferenceQualifier());

            defaultPreferenceChangeListener = new DefaultPreferenceChangeListener();
            defaultPreferences.addPreferenceChangeListener(defaultPreferenceChangeListener);
        }

        return defaultPreferences;
    }

    /**
     * Adds a {@link IPreferenceChangeListener} to the plugin preferences. Listener will
     * be called when a preference changes.
     *
     * @param listener  The listener to add.
     * {@inheritDoc}
     *
     */
    public void addPreferenceChangeListener(IPreferenceChangeListener listener) {
        // Listeners are registered on the instance-scope node only. Changes made through
        // setDefault* go to the default-scope node and do not reach them.
        getPreferences().addPreferenceChangeListener(listener);
    }

    /**
     * Removes a {@link IPreferenceChangeListener} from the plugin preferences.
     *
     * @param listener The listener to remove.
     * {@inheritDoc}
     *
     */
    public void removePreferenceChangeListener(IPreferenceChangeListener listener) {
        getPreferences().removePreferenceChangeListener(listener);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setString(String key, String value) {
        // Writes go to the instance scope without flush. Persisting is left to the preference
        // framework or the caller.
        getPreferences().put(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setBoolean(String key, boolean value) {
        getPreferences().putBoolean(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setDouble(String key, double value) {
        getPreferences().putDouble(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setFloat(String key, float value) {
        getPreferences().putFloat(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setInteger(String key, int value) {
        getPreferences().putInt(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setLong(String key, long value) {
        getPreferences().putLong(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setDefaultBoolean(String key, boolean value) {
        // Defaults are written to the default scope. The getters' scope lookup consults it only
        // when no higher scope holds the key.
        getDefaultPreferences().putBoolean(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setDefaultDouble(String key, double value) {
        getDefaultPreferences().putDouble(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setDefaultFloat(String key, float value) {
        getDefaultPreferences().putFloat(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setDefaultInteger(String key, int value) {
        getDefaultPreferences().putInt(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    public void setDefaultLong(String key, long value) {
        getDefaultPreferences().putLong(key, value);
    }

    /**
     * Sets the given value for the given key.
     *
     * @param key   The key to set the value too.
     * @param value The value to set.
     * {@inheritDoc}
     *
     */
    @Override
    public void setDefaultString(String key, String value) {
        getDefaultPreferences().put(key, value);
    }

    /**
     * Gets the String for the given key.
     *
     * @param key   The preference key.
     * @param defaultValue  The default value.
     * {@inheritDoc}
     *
     */
    public String getString(String key, String defaultValue) {
        // With a null scope list the preferences service searches its default lookup order, not
        // just the instance node. A value from another scope, or from setDefault*, can therefore
        // be returned. defaultValue is used only when no scope has the key.
        return Platform.getPreferencesService().getString(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Gets the boolean for the given key.
     *
     * @param key   The preference key.
     * @param defaultValue  The default value.
     * {@inheritDoc}
     *
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return Platform.getPreferencesService().getBoolean(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Gets the double for the given key.
     *
     * @param key   The preference key.
     * @param defaultValue  The default value.
     * {@inheritDoc}
     *
     */
    public double getDouble(String key, double defaultValue) {
        return Platform.getPreferencesService().getDouble(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Gets the float for the given key.
     *
     * @param key   The preference key.
     * @param defaultValue  The default value.
     * {@inheritDoc}
     *
     */
    public float getFloat(String key, float defaultValue) {
        return Platform.getPreferencesService().getFloat(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Gets the integer for the given key.
     *
     * @param key   The preference key.
     * @param defaultValue  The default value.
     * {@inheritDoc}
     *
     */
    public int getInteger(String key, int defaultValue) {
        // Goes through the same scope lookup. A stored value that does not parse as an int yields
        // defaultValue.
        return Platform.getPreferencesService().getInt(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Gets the long for the given key.
     *
     * @param key   The preference key.
     * @param defaultValue  The default value.
     * {@inheritDoc}
     *
     */
    public long getLong(String key, long defaultValue) {
        return Platform.getPreferencesService().getLong(getPreferenceQualifier(), key, defaultValue, null);
    }

    /**
     * Removes listeners.
     *
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // Each node is detached only if it was ever created. The fields are nulled so a later
        // access rebuilds node and listener consistently.
        if (preferences != null) {
            preferences.removePreferenceChangeListener(preferenceChangeListener);
            preferenceChangeListener = null;
            preferences = null;
        }

        if (defaultPreferences != null) {
           defaultPreferences.removePreferenceChangeListener(defaultPreferenceChangeListener);
           defaultPreferenceChangeListener = null;
           defaultPreferences = null;
        }

        // Local listeners are released before the framework stops the bundle.
        super.stop(context);
    }


}

package com.siemens.fsp.f20.fu20.perifix.resources.ui.preferences;

import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * The preference page description for the configuration of the resource plugin. The
 * {@link ImportResourceUIPreferencePage} defines the path to the resource configuration file to import.
 */
public class PerifixProductImportResourceUIPreferencePage extends ImportResourceUIPreferencePage {

    /**
     * {@inheritDoc} Overwrites the method to use the correct preference qualifier.
     */
    protected IPreferenceStore doGetPreferenceStore() {
        // A new store is created on each call, scoped to instance preferences under the qualifier
        // of the preferences plugin, so values land beside that plugin's settings rather than
        // under this UI plugin's own store.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, PerifixPreferencesPlugin.getDefault()
                .getPreferenceQualifier());
    }
}

/*
 * Gives the inherited import-resource preference page a store under the instance scope, keyed by
 * the Sphinx preferences plugin's qualifier, so its values are read and saved there instead of in
 * the page's default store.
 */
package com.siemens.fsp.sphinx.resources.ui.preferences;

import com.siemens.fsp.f20.fu20.perifix.resources.ui.preferences.ImportResourceUIPreferencePage;
import com.siemens.fsp.sphinx.preferences.plugin.SphinxPreferencesPlugin;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Extends the {@link ImportResourceUIPreferencePage} to store the values scope
 * specific, not globally.
 * 
 */
public class SphinxResourcePreferencePage extends ImportResourceUIPreferencePage {
    public SphinxResourcePreferencePage() {
        super();

    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore
     * ()
     */
    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // JFace's PreferencePage calls this only while its cached store is unset, so one scoped
        // store normally serves the page's lifetime.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, SphinxPreferencesPlugin.getDefault()
                .getPreferenceQualifier());
    }
}

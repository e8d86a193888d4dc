/*
 * Reuses the import-resource preference page as it stands, except for its preference store. That
 * store is replaced with an instance-scope store named by the preferences plugin's qualifier, so
 * the inherited fields read and write Configurix preferences.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.ui.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.perifix.resources.ui.preferences.ImportResourceUIPreferencePage;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Import resource preference page backed by the Configurix preference store.
 * 
 */
public class FS20FWImportUIPreferencePage extends ImportResourceUIPreferencePage
{
    @Override
    protected IPreferenceStore doGetPreferenceStore()
    {
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier());
    }
}

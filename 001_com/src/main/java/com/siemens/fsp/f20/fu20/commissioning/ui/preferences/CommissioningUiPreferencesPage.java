/*
 * A preference page with one checkbox for the key AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION,
 * labelled from this UI plugin's resource strings. The value is stored in the instance-scope
 * preference node named by the Configurix preferences plugin's qualifier, not in a store of this
 * plugin. After adding the field, the page enlarges the shell's minimum size so the page fits.
 */
package com.siemens.fsp.f20.fu20.commissioning.ui.preferences;

import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIPlugin;
import com.siemens.fsp.f20.fu20.commissioning.ui.plugin.CommissioningUIResourceKeys;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class CommissioningUiPreferencesPage extends FieldEditorPreferencePageWithRestartButton implements
        IWorkbenchPreferencePage {

    @Override
    protected final void createFieldEditors() {
        // The label text comes from this plugin's resources, but the boolean is read and written
        // under this key in the store built by doGetPreferenceStore.
        addField(new BooleanFieldEditor("AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION",
                CommissioningUIPlugin.getDefault().getResourceString(
                        CommissioningUIResourceKeys.AUTOMATIC_BACKUP_EMBEDDED_CONFIGURATION_PREFERENCE),
                getFieldEditorParent()));

        // adjust the minimum size of the pref page
        final Point minSize = getShell().computeSize(-1, -1, false);

        // Each axis keeps the larger of the existing minimum and the preferred size, so the
        // minimum never shrinks. Example: preferred 400x300 and existing minimum 500x250 give a
        // new minimum of 500x300.
        if (getShell().getMinimumSize().x > minSize.x) {
            minSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > minSize.y) {
            minSize.y = getShell().getMinimumSize().y;
        }

        getShell().setMinimumSize(minSize);

        // Packing resizes the page control to its own preferred size after the field was added.
        getControl().pack();
    }

    @Override
    public void init(final IWorkbench workbench) {
        // nothing to init here
    }

    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // Uses instance scope with the qualifier of another plugin, so this page edits a
        // preference node that plugin owns.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin.getDefault()
                .getPreferenceQualifier());
    }
}

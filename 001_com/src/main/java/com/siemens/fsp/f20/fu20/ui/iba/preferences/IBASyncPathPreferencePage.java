/*
 * Preference page that edits one string preference, stored under the key "IBA_SYNC_ENV_VARIABLE"
 * in an instance-scoped store qualified by the Embedix preferences plugin. The constructor sets
 * the page description from a resource string, and createFieldEditors adds the text field and then
 * enlarges the shell's minimum size so the page fits.
 */
package com.siemens.fsp.f20.fu20.ui.iba.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Class for setting the IBA sync folder
 * 
 * 
 */
public class IBASyncPathPreferencePage extends FieldEditorPreferencePageWithRestartButton
        implements IWorkbenchPreferencePage {

    /**
     * The constructor
     */
    public IBASyncPathPreferencePage() {
        super();

        setDescription(UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCE_IBA_SYNC_FOLDER_DESCRIPTION));
    }

    @Override
    public void init(final IWorkbench workbench) {
    }

    @Override
    protected final void createFieldEditors() {
        // The first argument is the preference key the typed value is saved under; the label comes
        // from the UI plugin's resources.
        addField(new StringFieldEditor("IBA_SYNC_ENV_VARIABLE", UIPlugin.getDefault()
                .getResourceString(UIResourceKeys.PREFERENCE_IBA_SYNC_FOLDER_LABEL), getFieldEditorParent()));
        // Preferred shell size with no width or height hint, used below as a candidate new
        // minimum.
        final Point size = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);

        // Each axis keeps the larger of the current minimum and the computed size, so the minimum
        // never shrinks; with minimum 400x300 and computed 350x420 the new minimum is 400x420.
        if (getShell().getMinimumSize().x > size.x) {
            size.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > size.y) {
            size.y = getShell().getMinimumSize().y;
        }

        getShell().setMinimumSize(size);
        getControl().pack();
    }

    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // Each call builds a new store over instance scope, so values land in the Embedix plugin's
        // preference node.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, EmbedixPreferencesPlugin.getDefault()
                .getPreferenceQualifier());
    }
}

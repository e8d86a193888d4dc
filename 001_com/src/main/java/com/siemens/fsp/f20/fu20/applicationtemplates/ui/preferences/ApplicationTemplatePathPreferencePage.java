package com.siemens.fsp.f20.fu20.applicationtemplates.ui.preferences;

import com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin.ApplicationTemplatesUIResourceKeys;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DirectoryFieldOnKeyStrokeEditor;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Implementation of a preference page.<br>
 * This preference page provides a single directory path field to the configured by the user path for
 * the external application templates definition data.
 */
public class ApplicationTemplatePathPreferencePage extends FieldEditorPreferencePageWithRestartButton implements
        IWorkbenchPreferencePage {
    /**
     * Creates the preference page and sets its description.
     */
    public ApplicationTemplatePathPreferencePage() {
        // Resolved once at construction, so the description keeps the text of the locale active at
        // that moment.
        setDescription(ApplicationTemplatesUIResourceKeys.PREFERENCE_PAGE_DESCRIPTION_APT.getResourceString());
    }

    /**
     * {@inheritDoc}
     */
    public final void init(IWorkbench workbench) {
        // nothing to do here
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected final void createFieldEditors() {

        // This key names the stored path preference; renaming it loses the value already saved
        // under the old name.
        addField(new DirectoryFieldOnKeyStrokeEditor(
                "APPLICATIONTEMPLATES_APT_PATH",
                ApplicationTemplatesUIResourceKeys.IMPORT_PATH_LABEL_APT.getResourceString(),
                getFieldEditorParent()));

        // The shell is sized to its content and the existing minimum size is never reduced, only
        // widened to fit this page.
        Point preferredSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        if (getShell().getMinimumSize().x > preferredSize.x) {
            preferredSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > preferredSize.y) {
            preferredSize.y = getShell().getMinimumSize().y;
        }
        getShell().setMinimumSize(preferredSize);
        getControl().pack();
    }

    /**
     * Returns the instance scoped preference store of the Configurix preferences plugin.
     * 
     * @return the preference store of this page
     */
    @Override
    protected IPreferenceStore doGetPreferenceStore() {
        // A fresh store is created on every call; it is bound to the Configurix plugin's qualifier
        // so the path is stored with that plugin's settings, not this one's.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin
                .getDefault().getPreferenceQualifier());
    }
}

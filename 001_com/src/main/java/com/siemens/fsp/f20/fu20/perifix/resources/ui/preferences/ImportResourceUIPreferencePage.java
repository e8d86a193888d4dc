package com.siemens.fsp.f20.fu20.perifix.resources.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DirectoryFieldOnKeyStrokeEditor;
import com.siemens.fsp.f20.fu20.perifix.resources.ui.plugin.PerifixResourcesUIPlugin;
import com.siemens.fsp.f20.fu20.perifix.resources.ui.plugin.PerifixResourcesUIResourceKeys;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * The preference page description for the configuration of the resource plugin.
 * The {@link ImportResourceUIPreferencePage} defines the path to the resource
 * configuration file to import.
 */
public abstract class ImportResourceUIPreferencePage extends FieldEditorPreferencePageWithRestartButton
        implements IWorkbenchPreferencePage {

    /**
     * Adds the directory field editor for the import resource path and enlarges
     * the minimum size of the shell so that the page fits.
     */
    protected final void createFieldEditors() {
        // "IMPORT_RESOURCE_PATH" is the preference name the editor reads and writes in the page's
        // store.
        addField(new DirectoryFieldOnKeyStrokeEditor("IMPORT_RESOURCE_PATH", //$NON-NLS-1$
                PerifixResourcesUIPlugin.getDefault().getResourceString(
                        PerifixResourcesUIResourceKeys.IMPORT_RESOURCE_PATH_LABEL), getFieldEditorParent()));
        // Size the shell needs to show its current contents at their preferred size, computed
        // after the field editor is added so the new field is included.
        Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        // Each dimension keeps the larger of the computed size and the existing minimum, so an
        // earlier, larger minimum is never shrunk.
        if (getShell().getMinimumSize().x > minSize.x) {
            minSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > minSize.y) {
            minSize.y = getShell().getMinimumSize().y;
        }
        // Applying the merged minimum keeps the user from resizing the shell below what the page
        // needs.
        getShell().setMinimumSize(minSize);
        // Packing lays the page control out again at its preferred size once the field is present.
        getControl().pack();
    }

    /**
     * {@inheritDoc}
     * <p>
     * Sets the description of the page.
     */
    @Override
    public final void init(final IWorkbench workbench) {
        setDescription(PerifixResourcesUIPlugin.getDefault().getResourceString(
                PerifixResourcesUIResourceKeys.PREFERENCE_PAGE_DESCRIPTION_FIRMWARE));
    }

}

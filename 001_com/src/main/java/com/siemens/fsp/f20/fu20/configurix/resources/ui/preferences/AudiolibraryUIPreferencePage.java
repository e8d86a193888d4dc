/*
 * Defines a workbench preference page with a single directory field saved under the key
 * IMPORT_AUDIO_PATH, with its description and label text looked up through the plugin's resource
 * keys. createFieldEditors adds that field, then raises the shell's minimum size to fit the page
 * and packs the page control. The field's value is read from and written to an instance-scope
 * store named by the preferences plugin's qualifier rather than by this plugin.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.ui.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.configurix.resources.ui.plugin.ConfigurixResourcesUIPlugin;
import com.siemens.fsp.f20.fu20.configurix.resources.ui.plugin.ConfigurixResourcesUIResourceKeys;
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
 * Provides the Audiolibrary UI {@link FieldEditorPreferencePage} class.
 *
 */
public class AudiolibraryUIPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage
{

    /**
     * <p>
     * Creates a new instance of the {@link AudiolibraryUIPreferencePage} class.
     * </p>
     */
    public AudiolibraryUIPreferencePage()
    {
        // Runs in the constructor, so the description text is resolved before any of the page's
        // controls exist.
        setDescription(ConfigurixResourcesUIPlugin.getDefault().getResourceString(
                ConfigurixResourcesUIResourceKeys.PREFERENCE_PAGE_DESCRIPTION_AUDIO));
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
     */
    @Override
    public final void init(final IWorkbench workbench)
    {
        // nop
    }

    /*
     * (non-Javadoc)
     * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
     */
    @Override
    protected final void createFieldEditors()
    {
        addField(new DirectoryFieldOnKeyStrokeEditor(
                "IMPORT_AUDIO_PATH",
                ConfigurixResourcesUIPlugin.getDefault().getResourceString(
                        ConfigurixResourcesUIResourceKeys.IMPORT_PATH_LABEL_AUDIO), getFieldEditorParent()));

        // Keeps the larger of the computed preferred size and the current minimum on each axis;
        // e.g. preferred 400x300 with minimum 500x200 gives 500x300, so an existing larger minimum
        // is never shrunk.
        final Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        if (getShell().getMinimumSize().x > minSize.x)
        {
            minSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > minSize.y)
        {
            minSize.y = getShell().getMinimumSize().y;
        }
        getShell().setMinimumSize(minSize);
        getControl().pack();
    }

    @Override
    protected IPreferenceStore doGetPreferenceStore()
    {
        // Builds a new store object on each call, scoped to the instance location and keyed by the
        // preferences plugin's qualifier.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier());
    }
}

package com.siemens.fsp.f20.fu20.periupdate.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ComboFieldEditor;
import com.siemens.fsp.f20.fu20.perifix.preferences.plugin.PerifixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.periupdate.devices.DeviceFactory;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIPlugin;
import com.siemens.fsp.f20.fu20.periupdate.ui.plugin.PeriUpdateUIResourceKeys;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/** This is the main class of the preference page.<br> Its task is to create the fields to be displayed in the page */
public class PeriUpdatePreferencesPage extends FieldEditorPreferencePageWithRestartButton implements
        IWorkbenchPreferencePage
{

    /** Constructor */
    public PeriUpdatePreferencesPage()
    {
        super();
        setDescription(PeriUpdateUIPlugin.getDefault().getResourceString(
                PeriUpdateUIResourceKeys.PREFERENCE_PAGE_DESCRIPTION));
    }

    /**
     * Creates all field for the known preferences.<br> If a preference is added then within this class is has to be
     * added with an appropriate field editor here.<br>Displayed text of the preferences have to be added into NLS
     * files.
     */
    @Override
    protected void createFieldEditors()
    {
        // Ports are queried once and shared by both combos, so both always offer the same choices.
        final String[] serialPorts = DeviceFactory.getInstance().getAvailableComPorts();
        // The literal preference names must match the keys read from the store returned by
        // doGetPreferenceStore.
        addField(new ComboFieldEditor(serialPorts, "DIRECT_COM_PORT", PeriUpdateUIPlugin.getDefault()
                .getResourceString(PeriUpdateUIResourceKeys.SERIAL_PORT_LABEL), getFieldEditorParent()));

        addField(new ComboFieldEditor(serialPorts, "UPDATE_BOX_COM_PORT", PeriUpdateUIPlugin
                .getDefault().getResourceString(PeriUpdateUIResourceKeys.FDUZ_PORT_LABEL), getFieldEditorParent()));

        // Each axis takes the larger of the preferred size and the current minimum, so the minimum
        // never shrinks. For example, preferred 400x300 with minimum 500x200 gives 500x300.
        Point point = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        if (getShell().getMinimumSize().x > point.x)
        {
            point.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > point.y)
        {
            point.y = getShell().getMinimumSize().y;
        }
        getShell().setMinimumSize(point);
        // Packs the page control after the new minimum is set, so it lays out at its preferred
        // size.
        this.getControl().pack();
    }

    @Override
    public void init(IWorkbench workbench)
    {
        // This method intentionally left empty
    }

    /**
     * Backed by the instance scope under the perifix preferences qualifier, so these values are
     * stored with that plugin's preferences. A new store is created on each call.
     */
    @Override
    protected IPreferenceStore doGetPreferenceStore()
    {
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, PerifixPreferencesPlugin.getDefault()
                .getPreferenceQualifier());
    }
}

/*
 * Builds the workbench preference page for the assign feature: two assign-dialog checkboxes, a
 * barcode-reader checkbox and COM port combo, and a group of serial line settings (baud rate,
 * parity, data bits, stop bits, DTR and RTS). The page framework calls createFieldEditors, which
 * builds the widgets top to bottom and registers each editor with addField so that loading,
 * storing and defaults are handled by the superclass. Every editor reads and writes the
 * instance-scope store returned by doGetPreferenceStore. The COM port list is read once from
 * PortCommunicationManager and cached in a field for the life of the page.
 */
package com.siemens.fsp.f20.fu20.assign.ui.preferences;

import com.siemens.fsp.f20.fu20.assign.plugin.AssignPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIPlugin;
import com.siemens.fsp.f20.fu20.assign.ui.plugin.AssignUIResourceKeys;
import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.turia.communication.core.PortCommunicationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

public class AssignPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage
{
    private static final int DEFAULT_INDENT = 0;
    private static final int DEFAULT_SPAN = 1;
    private static final int SERIAL_COMMUNICATOR_GROUP_COL_NUM = 2;
    private static final int SERIAL_COMMUNICATOR_GROUP_HORRIZONTAL_SPAN = 2;
    private static final int COMPOSITE_HORRIZONTAL_SPAN = 2;
    private static final int ASSIGN_DIALOG_GROUP_HORRIZONTAL_SPAN = 2;
    private static final int INITIAL_CAPACITY = 2;
    private static final int BOOLEAN_FIELD_VERTICAL_INDENT = 5;
    private static final int BOOLEAN_FIELD_HORRIZONTAL_SPAN = 2;
    private static final int LAYOUT_MARGIN_TOP_FOR_SERIAL_COM = 10;
    private static final int LAYOUT_MARGIN_TOP_FOR_ASSIGN_DIALOG = 5;
    private static final int ASSIGN_DIALOG_GROUP_VERTICAL_SPAN = 6;
    private static final int SERIAL_COMMUNICATOR_GROUP_VERTICAL_SPAN = 6;
    private static final int BAUD_RATE_MAX = 128000;
    private static final int BAUD_RATE_MIN = 75;
    /**
     * Lazily filled by getComPortNames; stays null until the first call, then holds one
     * label/value row per port.
     */
    private String[][] _ports = null;

    /**
     * Holds the DTR and RTS editors, which are added here in createCheckBoxEditors as well as
     * being registered through addField.
     */
    private final Set<FieldEditor> _assignPreferenceStoreEditors = new HashSet<>();
    private ComboFieldEditor _comboFieldEditor;

    /**
     * Returns the sorted available port names as label/value pairs, computed once and cached.
     */
    private String[][] getComPortNames()
    {
        // The port query runs only on the first call; later calls return the same array even if
        // ports appear or vanish while the page is open.
        if (_ports == null)
        {
            // Copying the key set into a list is what allows it to be sorted, so the combo order
            // does not depend on the map's own order.
            List<String> forSorting = new ArrayList<>(PortCommunicationManager.getInstance().getAvailablePortInformation().keySet());
            Collections.sort(forSorting);
            // INITIAL_CAPACITY (2) is the width of each row, because a ComboFieldEditor entry is a
            // label/value pair. With no ports the outer array has length zero.
            _ports = new String[forSorting.size()][INITIAL_CAPACITY];
            for (int i = 0; i < forSorting.size(); i++)
            {
                // Label and stored value are the same port name. For example, ports COM3 and COM1
                // sort to give {{"COM1","COM1"},{"COM3","COM3"}}.
                _ports[i][0] = forSorting.get(i);
                _ports[i][1] = forSorting.get(i);
            }
        }
        return _ports;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(final IWorkbench workbench)
    {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void createFieldEditors()
    {
        // The assign dialog group is created first so that it appears at the top of the field
        // editor parent.
        createAssignDialogGroup();

        BooleanFieldEditor editor = new BooleanFieldEditor("USEBARCODEREADER", AssignPlugin
                .getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_CHECKBOX_LABEL), getFieldEditorParent());
        addField(editor);
        final Composite composite = new Composite(getFieldEditorParent(), SWT.NONE);

        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(composite);
        GridLayoutFactory.swtDefaults().applyTo(composite);

        // When no ports are reported the combo is never created, so _comboFieldEditor stays null
        // and no port preference is shown.
        if (getComPortNames() != null && getComPortNames().length > 0)
        {
            _comboFieldEditor = new ComboFieldEditor("BARCODEREADERCOMPORT", AssignPlugin
                    .getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_COMBO_LABEL), getComPortNames(),
                    composite);
            addField(_comboFieldEditor);
        }
        // This makes the composite, which holds both the port combo and the serial group, span two
        // columns of the page grid.
        GridDataFactory.swtDefaults().span(SERIAL_COMMUNICATOR_GROUP_HORRIZONTAL_SPAN, DEFAULT_SPAN).applyTo(composite);

        createSerialCommunicatorSettingsGroup(composite);

        createNoteComposite(
                getFont(),
                getFieldEditorParent(),
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PREFERENCE_PAGE_NOTE_LABEL),
                AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_RESTART_NOTE_MESSAGE));

        // Each axis keeps the larger of the shell's current minimum and the page's packed size.
        // For example, a packed size of 400x300 with an existing minimum of 500x200 gives 500x300,
        // so the minimum never shrinks.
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
        // Packing runs after all editors and the note have been added, so the computed size
        // includes every row.
        getControl().pack();
    }

    private void createAssignDialogGroup()
    {
        final Group assignDialogGroup = new Group(getFieldEditorParent(), SWT.SHADOW_NONE);
        assignDialogGroup.setText(CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.PREFERENCES_ASSIGN_DIALOG_GROUP));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(ASSIGN_DIALOG_GROUP_HORRIZONTAL_SPAN,
                ASSIGN_DIALOG_GROUP_VERTICAL_SPAN).applyTo(assignDialogGroup);

        // The group's layout is configured here but applied only at the end of the method.
        final GridLayout layout = new GridLayout();
        layout.marginTop = LAYOUT_MARGIN_TOP_FOR_ASSIGN_DIALOG;
        final BooleanFieldEditor autoSelectionTypeSelectorADEditor = new BooleanFieldEditor("preferences.autoSelectionTypeSelectorAD.flag",
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.PREFERENCE_AUTOSELECT_TYPESELECTOR_ASSIGNDIALOG_TEXT),
                assignDialogGroup);
        addField(autoSelectionTypeSelectorADEditor);
        final BooleanFieldEditor enableErrorDisplayingInAD = new BooleanFieldEditor("displayingerrorsADtree.flag",
                CoreUIPlugin.getDefault().getResourceString(CoreUIResourceKeys.PREFERENCE_DISPLAY_ERRORS_ASSIGNDIALOG_TEXT),
                assignDialogGroup);
        addField(enableErrorDisplayingInAD);
        // This call comes after the editors are created because each JFace field editor installs a
        // GridLayout on its parent when it is constructed. Setting the layout last makes this one,
        // with its top margin, the one that remains.
        assignDialogGroup.setLayout(layout);
    }

    private void createSerialCommunicatorSettingsGroup(final Composite composite)
    {
        final Group serialCommunicatorGroup = new Group(composite, SWT.SHADOW_NONE);
        serialCommunicatorGroup.setText(AssignUIPlugin.getDefault().getResourceString(
                AssignUIResourceKeys.KEY_PREFERENCE_PAGE_SERIAL_COMMUNICATOR_GROUP));
        GridDataFactory.swtDefaults().align(SWT.FILL, SWT.BEGINNING).grab(true, false).span(SERIAL_COMMUNICATOR_GROUP_HORRIZONTAL_SPAN,
                SERIAL_COMMUNICATOR_GROUP_VERTICAL_SPAN).applyTo(serialCommunicatorGroup);

        // The two columns have equal width, so each label/control pair of the serial editors fills
        // one row.
        final GridLayout layout = new GridLayout(SERIAL_COMMUNICATOR_GROUP_COL_NUM, true);
        layout.marginTop = LAYOUT_MARGIN_TOP_FOR_SERIAL_COM;

        final IntegerFieldEditor baudRateEditor = new IntegerFieldEditor("BAUDRATE",
                AssignPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_BAUD_RATE_LABEL),
                serialCommunicatorGroup);
        addField(baudRateEditor);
        // The page rejects values outside 75..128000 and is marked invalid until they are
        // corrected. For example, 50 is refused while 9600 is accepted.
        baudRateEditor.setValidRange(BAUD_RATE_MIN, BAUD_RATE_MAX);

        // The order of these calls fixes the row order inside the group: parity, then data bits,
        // then stop bits, then the checkboxes.
        createParityComboBox(serialCommunicatorGroup);

        createDataBitsComboBox(serialCommunicatorGroup);

        createStopBitsComboBox(serialCommunicatorGroup);

        // The checkboxes sit in their own nested composite so that their layout does not change
        // the two-column grid used by the combos and the baud field.
        final Composite booleanFieldsComposite = new Composite(serialCommunicatorGroup, SWT.NONE);
        GridDataFactory.swtDefaults().align(SWT.LEFT, SWT.CENTER).applyTo(booleanFieldsComposite);
        GridLayoutFactory.swtDefaults().applyTo(booleanFieldsComposite);

        createCheckBoxEditors(booleanFieldsComposite);
        // The checkbox composite spans both group columns and is indented 5 pixels vertically,
        // which separates it from the combo rows above it.
        GridDataFactory.swtDefaults().span(BOOLEAN_FIELD_HORRIZONTAL_SPAN, DEFAULT_SPAN)
                .indent(DEFAULT_INDENT, BOOLEAN_FIELD_VERTICAL_INDENT).applyTo(booleanFieldsComposite);

        // As in createAssignDialogGroup, this layout is applied after the editors so that it
        // replaces the layouts those editors installed on the group.
        serialCommunicatorGroup.setLayout(layout);
    }

    private void createCheckBoxEditors(final Composite booleanFieldsComposite)
    {
        // Both checkboxes are created in the same composite, so DTR appears above RTS.
        final BooleanFieldEditor dtrEditor = new BooleanFieldEditor("DTR", AssignPlugin
                .getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_DTR_LABEL), booleanFieldsComposite);
        _assignPreferenceStoreEditors.add(dtrEditor);
        addField(dtrEditor);
        final BooleanFieldEditor rtsEditor = new BooleanFieldEditor("RTS", AssignPlugin.getDefault()
                .getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_RTS_LABEL), booleanFieldsComposite);
        _assignPreferenceStoreEditors.add(rtsEditor);
        addField(rtsEditor);
    }

    private void createStopBitsComboBox(final Group serialCommunicatorGroup)
    {
        // Each row holds a localized label followed by the value that is stored. The stored values
        // run 1, 3, 2 in display order, so they do not follow the position of each row.
        final String[][] stopBitsValues = new String[][] {
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_STOPBITS_1),
                        String.valueOf(1) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_STOPBITS_15),
                        String.valueOf(3) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_STOPBITS_2),
                        String.valueOf(2) } };
        // A ComboFieldEditor stores only the value column of the chosen row under STOPBITS; the
        // label is used only for display.
        final ComboFieldEditor stopBitsEditor = new ComboFieldEditor("STOPBITS", AssignPlugin
                .getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_STOP_BITS_LABEL), stopBitsValues,
                serialCommunicatorGroup);
        addField(stopBitsEditor);
    }

    private void createDataBitsComboBox(final Group serialCommunicatorGroup)
    {
        // The stored value for each row is equal to its data-bit count, 5 through 8.
        final String[][] dataBitsValues = new String[][] {
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_DATABITS_5),
                        String.valueOf(5) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_DATABITS_6),
                        String.valueOf(6) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_DATABITS_7),
                        String.valueOf(7) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_DATABITS_8),
                        String.valueOf(8) } };
        // The data bits selection is saved as one of the strings "5" to "8" under DATABITS.
        final ComboFieldEditor dataBitsEditor = new ComboFieldEditor("DATABITS", AssignPlugin
                .getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_DATA_BITS_LABEL), dataBitsValues,
                serialCommunicatorGroup);
        addField(dataBitsEditor);
    }

    private void createParityComboBox(final Group serialCommunicatorGroup)
    {
        // The stored values 0 to 4 follow the row order of the none, odd, even, mark and space
        // label keys.
        final String[][] parityValues = new String[][] {
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_PARITY_NONE),
                        String.valueOf(0) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_PARITY_ODD),
                        String.valueOf(1) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_PARITY_EVEN),
                        String.valueOf(2) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_PARITY_MARK),
                        String.valueOf(3) },
                {
                        AssignUIPlugin.getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCES_COMBOBOX_PARITY_SPACE),
                        String.valueOf(4) } };
        // The parity selection is saved as one of the strings "0" to "4" under PARITYBITS.
        final ComboFieldEditor parityBitsEditor = new ComboFieldEditor("PARITYBITS", AssignPlugin
                .getDefault().getResourceString(AssignUIResourceKeys.KEY_PREFERENCE_PAGE_PARITY_BITS_LABEL), parityValues,
                serialCommunicatorGroup);
        addField(parityBitsEditor);
    }

    @Override
    protected IPreferenceStore doGetPreferenceStore()
    {
        // The store is tied to instance scope under the qualifier supplied by
        // ConfigurixPreferencesPlugin, so these keys are kept in that node and not in the store of
        // this UI plugin.
        return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier());
    }

}

/*
 * Shows a flat preference page that adds a restart button to its button bar. The button is enabled
 * once any preference named by getObservedPreferences differs from the value it had when first
 * seen. Observed editors are collected as fields are added, and their starting values are
 * snapshotted when the button is contributed. Every property change then compares the editor's new
 * value with that snapshot. The snapshot, the set of differing names and the restart flag are
 * static, so all instances and subclasses share them. Pressing the button commits every page of
 * the enclosing preference dialog, saves their stores and restarts the workbench.
 */
package com.siemens.fsp.f20.fu20.core.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.utils.CoreUIUtils;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ComboFieldEditor;
import com.siemens.fsp.f20.fu20.global.resources.plugin.GlobalResourceKeys;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IPersistentPreferenceStore;
import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.IPreferencePage;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.Policy;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class FieldEditorPreferencePageWithRestartButton extends FieldEditorPreferencePage {
    
    /**
     * Buttons created by contributeButtons on this instance; entries whose widgets are no longer
     * available are dropped by enableRestartButtons.
     */
    private final List<Button> _restartButtons = new ArrayList<Button>();
    private PreferenceManager _preferenceManager;
    /**
     * Names of observed preferences whose current value differs from the snapshot; the button
     * stays enabled while this list is non-empty, and each name appears at most once.
     */
    private static List<String> _preferencesEnablingRestartButton = new LinkedList<String>();
    private final List<FieldEditor> _editors = new ArrayList<FieldEditor>();
    /**
     * First value seen per preference name; an entry is written only when absent, so a later page
     * instance keeps comparing against the earliest snapshot.
     */
    private static Map<String, Object> _editorValues = new HashMap<String, Object>();
    
    /**
     * Shared across instances, so a page opened later starts with its button enabled and its
     * warning shown while a restart is pending.
     */
    private static boolean _isRestartNeeded = false;
    
    /**
     * Subclasses return the preference names that require a restart; with this empty default no
     * button is created and no editor is tracked.
     */
    protected Collection<String> getObservedPreferences() {
        return Collections.emptyList();
    }
    
    /**
     * FLAT lays all field editors out in one shared grid on the page.
     */
    protected FieldEditorPreferencePageWithRestartButton() {
        super(FieldEditorPreferencePage.FLAT);
    }
    
    static private void setIsRestartNeeded(boolean isRestartNeeded) {
        _isRestartNeeded = isRestartNeeded;
    }
    
    @Override
    protected void createFieldEditors() {
    }
    
    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);
        // Lays out the parent again, flushing cached sizes, so the freshly created page contents
        // are sized.
        parent.layout(true);
    }
    
    @Override
    protected void contributeButtons(Composite buttonBar) {
        // Pages that observe nothing get no restart button and take no snapshot.
        if (!getObservedPreferences().isEmpty()) {
            Button restartButton = new Button(buttonBar, SWT.PUSH);
            restartButton.setText(CoreUIPlugin.getDefault().getResourceString(GlobalResourceKeys.BUTTON_RESTART_TOOL));
            Dialog.applyDialogFont(restartButton);
            
            Point minButtonSize = restartButton.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
            
            // Important: Dialogs are sized in dialog units but Buttons are sized in pixels.
            int widthHint = Math.max(convertHorizontalDLUsToPixels(IDialogConstants.BUTTON_WIDTH), minButtonSize.x);
            
            GridDataFactory.swtDefaults().align(SWT.FILL, SWT.FILL).grab(true, true).hint(widthHint, SWT.DEFAULT)
                    .applyTo(restartButton);
            // Reflects the shared flag, so a new page shows the button enabled if another page
            // already found a change.
            restartButton.setEnabled(_isRestartNeeded);
            restartButton.addSelectionListener(new SelectionAdapter() {
                public void widgetSelected(SelectionEvent e) {
                    restartPressed();
                }
            });
            _restartButtons.add(restartButton);
            GridLayout layout = (GridLayout) buttonBar.getLayout();
            // The button bar's GridLayout needs one column per button; without this increment the
            // new button would wrap onto a new row.
            layout.numColumns++;
            // Reads the editors registered by addField during field creation, so the snapshot
            // covers the observed editors of this page.
            getInitialValues();
            
        }
    }
    
    /**
     * Stores each observed editor's current value under its preference name: combo editors via
     * getCurrentValue, boolean editors as a Boolean, integer editors as their text, and later
     * comparisons must use the same representation.
     */
    private void getInitialValues() {
        for (FieldEditor editor : _editors) {
            if ((editor instanceof ComboFieldEditor) && !_editorValues.containsKey(editor.getPreferenceName())) {
                _editorValues.put(editor.getPreferenceName(), ((ComboFieldEditor) editor).getCurrentValue());
            }
            if ((editor instanceof BooleanFieldEditor) && !_editorValues.containsKey(editor.getPreferenceName())) {
                _editorValues.put(editor.getPreferenceName(), ((BooleanFieldEditor) editor).getBooleanValue());
            }
            if ((editor instanceof IntegerFieldEditor) && !_editorValues.containsKey(editor.getPreferenceName())) {
                _editorValues.put(editor.getPreferenceName(), ((IntegerFieldEditor) editor).getStringValue());
            }
        }
        
    }
    
    @Override
    protected void addField(final FieldEditor editor) {
        // Only observed editors are tracked for the restart check; every editor is still
        // registered with the page by the superclass.
        if (getObservedPreferences().contains(editor.getPreferenceName())) {
            _editors.add(editor);
        }
        
        super.addField(editor);
    }
    
    @Override
    public void propertyChange(final PropertyChangeEvent event) {
        if (event.getSource() instanceof FieldEditor) {
            FieldEditor fieldEditor = (FieldEditor) event.getSource();
            // Only observed preferences influence the button; other changes go straight to the
            // superclass.
            if (getObservedPreferences().contains(fieldEditor.getPreferenceName())) {
                checkRestartButtonEnablement(event.getNewValue(), fieldEditor);
            }
        }
        super.propertyChange(event);
    }
    
    @Override
    protected void performDefaults() {
        // Restores defaults first so the editors already hold the default values when they are
        // compared below.
        super.performDefaults();
        // Stops at the first editor whose default differs from its snapshot, since one difference
        // is enough to enable the button.
        for (FieldEditor editor : _editors) {
            if (checkRestartButtonEnablement(null, editor)) {
                break;
            }
        }
    }
    
    /**
     * Returns true when the editor's value differs from its snapshot and the button was enabled; a
     * null value means the value is read from the editor. For example, a boolean snapshot of true
     * and a new value of false enables the button. Switching back to true removes the name and, if
     * no other name remains, disables it.
     */
    private boolean checkRestartButtonEnablement(final Object value, FieldEditor editor) {
        boolean restartEnabled = false;
        if (_editorValues.containsKey(editor.getPreferenceName())) {
            Object newValue = value;
            // Only boolean and integer editors can be read here; for other editor types the value
            // stays null and nothing changes.
            if (newValue == null) {
                if (editor instanceof BooleanFieldEditor) {
                    newValue = ((BooleanFieldEditor) editor).getBooleanValue();
                }
                if (editor instanceof IntegerFieldEditor) {
                    newValue = ((IntegerFieldEditor) editor).getStringValue();
                }
            }
            if (newValue != null) {
                Object oldValue = _editorValues.get(editor.getPreferenceName());
                if (!oldValue.equals(newValue)) {
                    restartButtonEnablement(editor);
                    restartEnabled = true;
                } else {
                    restartButtonDisablement(editor);
                }
            }
        }
        return restartEnabled;
    }
    
    private void restartButtonDisablement(FieldEditor editor) {
        _preferencesEnablingRestartButton.remove(editor.getPreferenceName());
        // Disabling waits until no observed preference differs, so reverting one of two changed
        // settings keeps the button enabled.
        if (_preferencesEnablingRestartButton.isEmpty()) {
            enableRestartButtons(false);
            setMessage(null);
        }
    }
    
    private void restartButtonEnablement(FieldEditor editor) {
        // Guarded so repeated changes to one preference add no duplicate name, which would
        // otherwise survive a single removal.
        if (!_preferencesEnablingRestartButton.contains(editor.getPreferenceName())) {
            _preferencesEnablingRestartButton.add(editor.getPreferenceName());
        }
        
        enableRestartButtons(true);
        setMessage(CoreUIPlugin.getDefault().getResourceString(
                CoreUIResourceKeys.PREFERENCES_RESTART_BUTTON_WARNING_MESSAGE), IMessageProvider.WARNING);
    }
    
    protected void enableRestartButtons(final boolean enable) {
        Iterator<Button> buttonIt = _restartButtons.iterator();
        while (buttonIt.hasNext()) {
            Button button = buttonIt.next();
            if (CoreUIUtils.isWidgetAvailable(button)) {
                button.setEnabled(enable);
            } else {
                // Buttons that are no longer available are removed through the iterator, the only
                // way to drop them while looping.
                buttonIt.remove();
            }
        }
        setIsRestartNeeded(enable);
    }
    
    @Override
    public boolean isValid() {
        // The warning is restored or cleared from the shared flag rather than from this page's own
        // changes.
        if (_isRestartNeeded) {
            setMessage(CoreUIPlugin.getDefault().getResourceString(
                    CoreUIResourceKeys.PREFERENCES_RESTART_BUTTON_WARNING_MESSAGE), IMessageProvider.WARNING);
        } else if (getMessage() != null) {
            setMessage(null);
        }
        return super.isValid();
    }
    
    private void restartPressed() {
        SafeRunnable.run(new SafeRunnable() {
            public void run() {
                // Stays false unless some page refuses performOk. The finally block then skips the
                // save and the restart, but runs both when an exception was caught and reported.
                boolean abortRestart = false;
                try {
                    // Assumes the page sits in a PreferenceDialog; the manager is kept in a field
                    // because handleSave walks the same nodes.
                    PreferenceDialog dialog = (PreferenceDialog) getContainer();
                    _preferenceManager = dialog.getPreferenceManager();
                    
                    Iterator<?> nodes = _preferenceManager.getElements(PreferenceManager.PRE_ORDER).iterator();
                    while (nodes.hasNext()) {
                        IPreferenceNode node = (IPreferenceNode) nodes.next();
                        IPreferencePage page = node.getPage();
                        // Every page in the dialog is committed in pre-order; one page refusing
                        // performOk stops the commit, the save and the restart.
                        if (page != null && !page.performOk()) {
                            abortRestart = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                    handleException(e);
                } finally {
                    if (!abortRestart) {
                        handleSave();
                        PlatformUI.getWorkbench().restart();
                    }
                }
            }
        });
    }
    
    /**
     * Saves each page's store that needs saving and is persistent. A failed save is shown through
     * the JFace status handler with the dialog's standard save-error texts, and the loop continues
     * with the next page.
     */
    protected void handleSave() {
        Iterator<?> nodes = _preferenceManager.getElements(PreferenceManager.PRE_ORDER).iterator();
        while (nodes.hasNext()) {
            IPreferenceNode node = (IPreferenceNode) nodes.next();
            IPreferencePage page = node.getPage();
            if (page instanceof PreferencePage) {
                IPreferenceStore store = ((PreferencePage) page).getPreferenceStore();
                if (store != null) {
                    if (store.needsSaving() && store instanceof IPersistentPreferenceStore) {
                        try {
                            ((IPersistentPreferenceStore) store).save();
                        } catch (IOException e) {
                            String message = JFaceResources.format("PreferenceDialog.saveErrorMessage", new Object[] {
                                    page.getTitle(), e.getMessage() });
                            Policy.getStatusHandler()
                                    .show(new Status(IStatus.ERROR, Policy.JFACE, message, e),
                                            JFaceResources.getString("PreferenceDialog.saveErrorTitle"));
                        }
                    }
                }
            }
        }
    }
    
    protected void setMinSize() {
        // Takes the shell's preferred size and raises each axis to the current minimum, so the
        // minimum never shrinks; a preferred 400x300 with a current minimum of 500x200 gives
        // 500x300.
        final Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
        if (getShell().getMinimumSize().x > minSize.x) {
            minSize.x = getShell().getMinimumSize().x;
        }
        if (getShell().getMinimumSize().y > minSize.y) {
            minSize.y = getShell().getMinimumSize().y;
        }
        getShell().setMinimumSize(minSize);
        getControl().pack();
    }
    
}

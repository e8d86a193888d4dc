/*
 * Preference page with two checkboxes, one for trying a trace report upload at startup and one for
 * background upload. Their values live in the instance-scope preference node named by the
 * Configurix plugin's qualifier. The startup key is the one read by the traceability initializer.
 * While building its editors, the page also widens the shell's minimum size to fit its content.
 */
package com.siemens.fsp.f20.fu20.traceability.ui.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIPlugin;
import com.siemens.fsp.f20.fu20.traceability.ui.plugin.TraceabilityUIResourceKeys;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Create Traceability Preference Page
 * 
 * 
 */
public class TraceabilityPreferencePage extends FieldEditorPreferencePageWithRestartButton
    implements IWorkbenchPreferencePage {

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
   */
  protected void createFieldEditors() {
    BooleanFieldEditor booleanFieldEditorAutoupload =
        new BooleanFieldEditor(
            "ALWAYS_TRY_UPLOAD_AT_STARTUP",
            TraceabilityUIPlugin.getDefault().getResourceString(
                TraceabilityUIResourceKeys.KEY_PREFERENCE_PAGE_AUTOUPLOAD_LABEL),
            this.getFieldEditorParent());
    addField(booleanFieldEditorAutoupload);
    BooleanFieldEditor booleanFieldEditorBackgroundUpload =
        new BooleanFieldEditor(
            "ENABLE_BACKGROUND_TRACE_UPLOAD",
            TraceabilityUIPlugin.getDefault().getResourceString(
                TraceabilityUIResourceKeys.KEY_PREFERENCE_PAGE_BACKGROUND_UPLOAD_LABEL),
            this.getFieldEditorParent());
    addField(booleanFieldEditorBackgroundUpload);
    // Set minimum shell size
    Point size = this.getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
    // Get minimum size
    if (this.getShell().getMinimumSize().x > size.x) {
      size.x = this.getShell().getMinimumSize().x;
    }
    if (this.getShell().getMinimumSize().y > size.y) {
      size.y = this.getShell().getMinimumSize().y;
    }
    // Update min size
    this.getShell().setMinimumSize(size);
    // Adapt shell
    this.getControl().pack();
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  @Override
  public void init(IWorkbench workbench) {}

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
   */
  @Override
  protected IPreferenceStore doGetPreferenceStore() {
    // JFace calls this when the page first needs a store; the field editors load from and save to
    // it.
    return new ScopedPreferenceStore(InstanceScope.INSTANCE,
        ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier());
  }

}

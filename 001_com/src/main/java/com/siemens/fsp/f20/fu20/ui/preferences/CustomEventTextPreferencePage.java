/*
 * Custom event text preference page, with one integer field for the proposal limit stored under
 * "maxCustomProposalsCount" and the shared manage group underneath. It fetches its proposal
 * manager with the "customEventTextLocale1" key.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page implementation for custom event texts
 * 
 */
public class CustomEventTextPreferencePage extends BaseEditingPreferencePage
		implements IWorkbenchPreferencePage {

	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors() {
		// define maximum number of proposals
		addField(new IntegerFieldEditor(
				getMaxProposalsCountPrefName(),
					UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_MAX_PROPOSALS),
				getFieldEditorParent()));
		
		// create buttons 
		createManageProposalsGroup(getFieldEditorParent());
		// Called after every control has been added, so the minimum size covers the integer field
		// and the button group.
		setMinSize();
	}

	public void init(IWorkbench workbench) {
		//Nothing to do
	}

	@Override
	protected String getProposalManagerProperty() {
		// Returned while the base class is still being constructed, so this must stay a constant.
		return "customEventTextLocale1";
	}

	@Override
	protected String getMaxProposalsCountPrefName() {
		// The integer field editor stores its value under this key, and the edit listener reads
		// the same key, so both must keep using this getter.
		return "maxCustomProposalsCount";
	}

}

/*
 * Customer text preference page. It adds a one-column radio group for the filtration style, stored
 * under "proposalsFiltrationStyle" as "firstLetters" or "containString" with labels taken from the
 * Configurix plugin resources and drawn inside a group box. Below that come an integer field for
 * the proposal limit and the shared manage group, and the proposal manager is fetched with the
 * "customerText" key.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Preference page implementation for customer text.
 * 
 */
public class CustomerTextPreferencePage extends BaseEditingPreferencePage
		implements IWorkbenchPreferencePage {

	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors() {
		// create "Select filtration style" radio button group
		addField(new RadioGroupFieldEditor(
				"proposalsFiltrationStyle",
				UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_FILTRATION_TITLE),
				1,
				new String[][] { { ConfigurixPreferencesPlugin.getDefault()
						.getResourceString(UIResourceKeys.KEY_FILTRATION_FIRSTLETTERS),
						"firstLetters" },
						{ ConfigurixPreferencesPlugin.getDefault()
								.getResourceString(UIResourceKeys.KEY_FILTRATION_CONTAINING),
								"containString" } },
				getFieldEditorParent(),true));

		// define maximum number of proposals
		addField(new IntegerFieldEditor(
				getMaxProposalsCountPrefName(),
					UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_MAX_PROPOSALS),
				getFieldEditorParent()));

		// create buttons 
		createManageProposalsGroup(getFieldEditorParent());
		// Called last so the size is computed from the radio group, the integer field and the
		// buttons together.
		setMinSize();

	}

	public void init(IWorkbench workbench) {
		// nothing to do
	}

	@Override
	protected String getProposalManagerProperty() {
		// Used by the base class during construction to select the proposal manager, so it must
		// not depend on instance state.
		return "customerText";
	}

	@Override
	protected String getMaxProposalsCountPrefName() {
		// Shared by the integer field editor and the edit dialog's limit lookup, so both refer to
		// the same preference.
		return "maxProposalsCount";
	}

}

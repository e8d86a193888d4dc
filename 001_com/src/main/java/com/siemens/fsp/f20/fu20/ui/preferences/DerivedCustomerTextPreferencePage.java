/*
 * Preference page with a single checkbox, "inheritCustomerText". Unlike the other customer text
 * pages, it keeps the value in the Embedix preference store rather than the Configurix store, and
 * it has no proposal-management buttons.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Preference page for inheriting customer text
 */
public class DerivedCustomerTextPreferencePage extends FieldEditorPreferencePageWithRestartButton 
	implements IWorkbenchPreferencePage {

	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors() {
		// The editor is bound to its store by the field-editor page machinery through
		// doGetPreferenceStore below, so the key ends up in Embedix preferences.
		final BooleanFieldEditor derivedCustomerTextEditor = new BooleanFieldEditor(
				"inheritCustomerText",
					UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_DERIVE_CUSTOMER_TEXT),
			getFieldEditorParent());
		addField(derivedCustomerTextEditor);
		setMinSize();
		
	}
	
	public void init(IWorkbench workbench) {
		// Nothing to do 
	}
	
	
	/**
	 * Using the Embedix preference store for Inherit Customer Text
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// Every call creates a new instance-scope store under the Embedix qualifier. Moving this
		// key to another store would separate it from existing saved values.
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, EmbedixPreferencesPlugin.getDefault().getPreferenceQualifier());
	}
	
}

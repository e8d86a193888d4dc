/*
 * Preference page for the "blockMouseWheel" flag in the Configurix store. It shows a checkbox
 * followed by an explanatory note, both labelled from UI plugin resources.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Preference page for Ignore Mouse Wheel preference.
 * 
 */
public class EditingPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage
{
	/**
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	protected void createFieldEditors()
	{
		// Boolean editor whose value is saved under "blockMouseWheel" in the store returned by
		// doGetPreferenceStore.
		addField(new BooleanFieldEditor("blockMouseWheel",
				UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_IGNORE_MOUSE_WHEEL), getFieldEditorParent()));

		// The note is created after the checkbox so it appears below it. The heading text comes
		// from the core UI key set and the message from this plugin's key set.
		createNoteComposite(this.getFont(), getFieldEditorParent(), UIPlugin.getDefault().getResourceString(CoreUIResourceKeys.KEY_PREFERENCE_PAGE_NOTE_LABEL), UIPlugin.getDefault().getResourceString(UIResourceKeys.KEY_IGNOREMOUSEWHEEL_NOTE_MESSAGE));
		// Sizing runs after both the checkbox and the note exist, so the minimum size includes the
		// note text.
		setMinSize();
	}

	public void init(IWorkbench workbench)
	{
		// nothing to do
	}

	/**
	 * Using the Configurix preference store for all preferences
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() 
	{
		// Same Configurix instance-scope store as the proposal-editing pages, created fresh on
		// each call.
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, ConfigurixPreferencesPlugin.getDefault().getPreferenceQualifier());
	}

}

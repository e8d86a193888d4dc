/*
 * Engineering-mode preference page. It always shows the engineering-mode checkbox, and shows
 * further checkboxes only when the session is already in engineering mode. Most values live in the
 * Embedix store, but the station-template constraint flag is rebound to the Constraints plugin
 * store in initialize() and is also written explicitly through that plugin in performOk(). The
 * page lists the engineering-mode key as observed, and after creating its controls it widens the
 * shell's minimum size to fit them.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.constraints.plugin.ConstraintsPlugin;
import com.siemens.fsp.f20.fu20.constraints.util.CheckerUtils;
import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.security.authorization.utils.AuthorizationUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import java.util.Collection;
import java.util.Collections;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * This class defines the engineering mode preference page.
 *
 */
public class EngineeringModePreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage {

	/**
	 * Stays null unless both authorization checks pass in createFieldEditors. initialize and
	 * performOk use the null check to skip the constraints store.
	 */
	private BooleanFieldEditor _ignoreConstraintsInStationTemplatesEditor = null;

	@Override
	protected Collection<String> getObservedPreferences() {
		// Only the engineering-mode key is reported, so the two omit and automatic-start flags are
		// not part of this list.
		return Collections.singletonList("preferenceEngineeringModeChecked");
	}

	@Override
	protected void createFieldEditors() 
	{
		addField(new BooleanFieldEditor("preferenceEngineeringModeChecked",
				UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_ENGINEERINGMODEPREFERENCEPAGE_ENABLEMENTENGINEERINGMODECHECKBOXTITLE), getFieldEditorParent()));

		// Needs engineering mode plus a separate authorization, so a user in engineering mode
		// without that right sees only the other engineering options.
		if (AuthorizationUtils.isInEngineeringMode() && CheckerUtils.isIgnoreConstraintsInStationTemplatesAuthorized()) {
			_ignoreConstraintsInStationTemplatesEditor = new BooleanFieldEditor("preferenceIgnoreConstraintsInStationTemplates",
					UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_IGNORE_CONSTRAINTS_IN_STATION_TEMPLATES_CHECKBOX_TITLE), 
					getFieldEditorParent());
			addField(_ignoreConstraintsInStationTemplatesEditor);
		}

		// These two flags go into the Embedix store, the same as the main checkbox.
		if (AuthorizationUtils.isInEngineeringMode()) {
			addField(new BooleanFieldEditor("OMIT_WARNING_REQUESTS_IN_ENGINEERING_MODE",
					UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_ENGINEERINGMODEPREFERENCEPAGE_OMITWARNINGREQUESTSINEM_TITLE), getFieldEditorParent()));
			addField(new BooleanFieldEditor("AUTOMATIC_START_OF_ACTIONS_IN_ENGINEERING_MODE",
					UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_ENGINEERINGMODEPREFERENCEPAGE_AUTOMATICSTARTOFACTIONSINEM_TITLE), getFieldEditorParent()));
		}

		// -1 is SWT.DEFAULT, which asks for the shell's preferred size. Each axis is then raised
		// to the shell's current minimum. Example: preferred 400x300 against a minimum of 500x200
		// gives 500x300.
		final Point minSize = getShell().computeSize(-1,-1, false);
		// Check minSize compared to global minimum setting for shell
		if (getShell().getMinimumSize().x > minSize.x) minSize.x = getShell().getMinimumSize().x;
		if (getShell().getMinimumSize().y > minSize.y) minSize.y = getShell().getMinimumSize().y;
		getShell().setMinimumSize(minSize);
		getControl().pack();

	}

	public void init(IWorkbench workbench) 
	{
		// nothing to do
	}

	/**
	 * Using the Embedix Preference Store
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() 
	{
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, EmbedixPreferencesPlugin.getDefault().getPreferenceQualifier());
	}

	@Override
	protected void initialize() {
		// The base initialize binds every editor to the Embedix store first. This override then
		// rebinds one editor and reloads it, otherwise it would show the Embedix value.
		super.initialize();
		
		// Runs only when the editor was created, which means the authorization checks passed.
		if (_ignoreConstraintsInStationTemplatesEditor != null) {
			_ignoreConstraintsInStationTemplatesEditor.setPreferenceStore(
					new ScopedPreferenceStore(InstanceScope.INSTANCE, ConstraintsPlugin.getDefault().getPreferenceQualifier()));
			_ignoreConstraintsInStationTemplatesEditor.load();
		}
	}
	
	@Override
	public boolean performOk() {
		// Stores the checkbox value as the string "true" or "false" through the Constraints plugin
		// before the base performOk saves the other editors.
		if (_ignoreConstraintsInStationTemplatesEditor != null) {
			ConstraintsPlugin.getDefault().setString("preferenceIgnoreConstraintsInStationTemplates", 
					Boolean.toString(_ignoreConstraintsInStationTemplatesEditor.getBooleanValue()));
			// Called right after the new value is stored, presumably so the next check reads the
			// updated flag.
			CheckerUtils.resetConstraintsInStationTemplatesIgnored();
		}
		return super.performOk();
	}
}

/*
 * Builds a preference page with field editors for the recent-file count, an auto-load flag, an
 * extra documents directory and a preferred tool language, all stored in the instance scope. The
 * count and flag editors are linked: each edit of the count text, and each load of the flag,
 * recomputes whether the flag is enabled, and disabling it also unchecks it. The language choices
 * come from a ';'-separated preference, parsed into locales and sorted. The language and count
 * keys are returned as the observed preferences of the base page.
 */
package com.siemens.fsp.f20.fu20.core.ui.preferences;

import com.siemens.fsp.f20.fu20.common.utils.CommonUtils;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIPlugin;
import com.siemens.fsp.f20.fu20.core.ui.plugin.CoreUIResourceKeys;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ComboFieldEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DirectoryFieldOnKeyStrokeEditor;
import com.siemens.fsp.f20.fu20.futuria.preferences.plugin.FuturiaPreferencesPlugin;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * Provides some preferences for General Tool Usage,
 * such as the size of the most recently opened file list
 * and also the preferred tool language.
 */
public class ToolPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage {

	/**
	 * List separator for locale list.
	 */
	private static final String LOCALE_SEPARATOR = ";"; //$NON-NLS-1$

	/**
	 * Most recently opened files field editor.
	 */
	private MostRecentlyOpenedFilesFieldEditor _mostRecentlyOpenedFilesFieldEditor = null;

	/**
	 * Auto Load File field editor.
	 */
	private AutoLoadSiteFieldEditor _autoLoadLastSiteFieldEditor = null;

	/**
	 * Most recently opened files field editor.
	 */
	private class MostRecentlyOpenedFilesFieldEditor extends IntegerFieldEditor {


		public MostRecentlyOpenedFilesFieldEditor(String name, String labelText, Composite parent) {
			super(name, labelText, parent);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.preference.StringFieldEditor#valueChanged()
		 */
		protected void valueChanged() {
			// Runs before the base validation and change events, so the flag follows every
			// keystroke: typing "0" disables and unchecks it, and typing "5" enables it again.
			updateAutoLoadLastSiteFieldEditor(getStringValue());
			super.valueChanged();
		}
	}

	/**
	 * Auto Load File field editor.
	 */
	private class AutoLoadSiteFieldEditor extends BooleanFieldEditor {


		public AutoLoadSiteFieldEditor(String name, String labelText, Composite parent) {
			super(name, labelText, parent);
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.preference.FieldEditor#load()
		 */
		public void load() {
			super.load();
			// Applies the count rule after the stored value is loaded, so a stored count of 0
			// shows the flag unchecked and disabled even if true was stored; this reads the count
			// editor, which must already exist.
			updateAutoLoadLastSiteFieldEditor(_mostRecentlyOpenedFilesFieldEditor.getStringValue());
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.preference.BooleanFieldEditor#setEnabled(boolean, org.eclipse.swt.widgets.Composite)
		 */
		public void setEnabled(boolean enabled, Composite parent) {
			if (!enabled) {
				// Clearing the checkbox before disabling it means that a disabled flag is stored
				// as false when the page is applied, because BooleanFieldEditor stores the
				// checkbox selection.
				getChangeControl(parent).setSelection(false);
			}
			super.setEnabled(enabled, parent);
		}
	}

	/**
	 * Update the enablement of the AutoLoadSiteFieldEditor.
	 * @param stringValue The current string value to be analyzed.
	 */
	private void updateAutoLoadLastSiteFieldEditor(String stringValue) {
		// Keeping 0 as the fallback makes empty or non-numeric text such as "abc" disable the
		// flag, just like zero or a negative count.
		int intValue = 0;
		try {
			intValue = Integer.parseInt(stringValue);
		} catch (NumberFormatException e) {
			// do nothing
		}
		_autoLoadLastSiteFieldEditor.setEnabled(intValue > 0, getFieldEditorParent());

	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
		setDescription(CoreUIPlugin.getDefault().getResourceString(
			CoreUIResourceKeys.PREFERENCES_TOOLPREFERENCEPAGE_DESCRIPTION));
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	public void createFieldEditors() {
		// The count editor is created before the flag editor because the flag's load and the
		// count's change handler each refer to the other field.
		_mostRecentlyOpenedFilesFieldEditor = new MostRecentlyOpenedFilesFieldEditor("PREFERENCE_RECENT_OPEN_CONFIG_SIZE", CoreUIPlugin.getDefault().getResourceString( //$NON-NLS-1$
		CoreUIResourceKeys.PREFERENCES_TOOLPREFERENCEPAGE_LABEL_RECENTCONFIGFILESIZE),  getFieldEditorParent());
		addField(_mostRecentlyOpenedFilesFieldEditor);
		_autoLoadLastSiteFieldEditor = new AutoLoadSiteFieldEditor("preferences.openlasteditedconfiguriation.flag", //$NON-NLS-1$
				CoreUIPlugin.getDefault().getResourceString(
					CoreUIResourceKeys.PREFERENCES_TOOLPREFERENCEPAGE_LABEL_OPENLASTCONFIGURIATION),
						getFieldEditorParent());
		addField(_autoLoadLastSiteFieldEditor);
		addField(new DirectoryFieldOnKeyStrokeEditor("ADDITIONAL_DOCUMENTS_PATH", CoreUIPlugin.getDefault() //$NON-NLS-1$
		    .getResourceString(CoreUIResourceKeys.PREFERENCES_TOOLPREFERENCEPAGE_LABEL_ADDITIONALDOCSDIRECTORY),
		    getFieldEditorParent()));
		List<String> tmpLocales = new ArrayList<String>();
		String preferedToolLanguages = FuturiaPreferencesPlugin.getDefault().getString("AVAILABLE_TOOL_LANGUAGES", null); //$NON-NLS-1$
		// With "de_DE;en", for example, there are two entries; an entry for which parseToLocale
		// returns null is skipped.
		String[] strings = preferedToolLanguages.split(LOCALE_SEPARATOR);
		for (int i = 0; i < strings.length; i++) {
			Locale locale = CommonUtils.parseToLocale(strings[i]);
			if (locale != null) {
				tmpLocales.add(locale.toString());
			}
		}
		// Sorting with a collator for the default locale orders the names by that locale's rules
		// instead of by raw character codes.
		Collections.sort(tmpLocales, Collator.getInstance(Locale.getDefault()));
		// Passing a one-element array means that an empty locale list still gives an array of
		// length 1 holding null; a non-empty list gives an array of exactly its size.
		strings = tmpLocales.toArray(new String[1]);
		addField(new ComboFieldEditor(strings, "PREFERRED_TOOL_LANGUAGE", //$NON-NLS-1$
				CoreUIPlugin.getDefault().getResourceString(
				CoreUIResourceKeys.PREFERENCES_TOOLPREFERENCEPAGE_LABEL_TOOLLANGUAGE), getFieldEditorParent()));
		// Each axis keeps the larger of the preferred size and the current minimum: a preferred
		// 400x300 with a minimum of 500x200 gives 500x300.
		Point minSize = getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
		if (getShell().getMinimumSize().x > minSize.x) {
			minSize.x = getShell().getMinimumSize().x;
		}
		if (getShell().getMinimumSize().y > minSize.y) {
			minSize.y = getShell().getMinimumSize().y;
		}
		getShell().setMinimumSize(minSize);
		getControl().pack();
	}


	/* (non-Javadoc)
	 * @see org.eclipse.jface.preference.PreferencePage#doGetPreferenceStore()
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() {
		// Values are read and written under the preferences plugin's qualifier in instance scope,
		// so other code that reads that plugin's preferences sees them.
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, FuturiaPreferencesPlugin.getDefault().getPreferenceQualifier());
	}


	/* (non-Javadoc)
	 * @see com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton#getObservedPreferences()
	 */
	protected Collection<String> getObservedPreferences() {
		// These keys are the same names that were given to the language and count editors in
		// createFieldEditors.
		List<String> observed = new LinkedList<String>();
		observed.add("PREFERRED_TOOL_LANGUAGE"); //$NON-NLS-1$
		observed.add("PREFERENCE_RECENT_OPEN_CONFIG_SIZE"); //$NON-NLS-1$
		return observed;
	}
}

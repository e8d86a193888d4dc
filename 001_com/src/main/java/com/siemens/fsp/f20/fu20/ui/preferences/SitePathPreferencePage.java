/*
 * Site path preference page, stored in the Embedix instance-scope store. It holds two directory
 * fields ("SITE_PATH", "BDV_PATH") and a combo for "PREFERRED_BDV_LANGUAGE". The combo's choices
 * come from the JVM's available locales: each is converted to a string, nulls and repeats are
 * dropped, and the rest are sorted for the default locale. Only the language key is listed as
 * observed.
 */
package com.siemens.fsp.f20.fu20.ui.preferences;

import com.siemens.fsp.f20.fu20.core.ui.preferences.FieldEditorPreferencePageWithRestartButton;
import com.siemens.fsp.f20.fu20.core.ui.widgets.ComboFieldEditor;
import com.siemens.fsp.f20.fu20.core.ui.widgets.DirectoryFieldOnKeyStrokeEditor;
import com.siemens.fsp.f20.fu20.embedix.preferences.plugin.EmbedixPreferencesPlugin;
import com.siemens.fsp.f20.fu20.futuria.preferences.utils.FuturiaPreferencesUtils;
import com.siemens.fsp.f20.fu20.ui.plugin.UIPlugin;
import com.siemens.fsp.f20.fu20.ui.plugin.UIResourceKeys;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.preferences.ScopedPreferenceStore;

/**
 * This class implements the preference page for the site path definition.
 * 
 */
public class SitePathPreferencePage extends FieldEditorPreferencePageWithRestartButton implements IWorkbenchPreferencePage
{
	@Override
	protected Collection<String> getObservedPreferences() {
		// Only the language combo is observed, not the two directory fields.
		return Collections.singletonList("PREFERRED_BDV_LANGUAGE");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench)
	{
		// The description is set in init, before the field editors are created.
		setDescription(UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_SITEPATHPREFERENCEPAGE_DESCRIPTION));
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#createFieldEditors()
	 */
	@Override
	protected void createFieldEditors()
	{
		addField(new DirectoryFieldOnKeyStrokeEditor("SITE_PATH", UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_SITEPATHPREFERENCEPAGE_LABEL_SITE), getFieldEditorParent()));
		addField(new DirectoryFieldOnKeyStrokeEditor("BDV_PATH", UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_SITEPATHPREFERENCEPAGE_LABEL_BDV), getFieldEditorParent()));
		// The list of choices depends on which locales the running JVM provides, so it can differ
		// between installations.
		final Locale[] locales = Locale.getAvailableLocales();
		final Collection<String> languages = new ArrayList<String>();
		for (int i = 0; i < locales.length; i++) {
			// Several locales can map to the same string. The contains check keeps the first and
			// skips the rest, and null results are skipped.
			String lang = FuturiaPreferencesUtils.localeToStringWithoutVariant(locales[i].toString());
			if (lang != null && !languages.contains(lang)) {
				languages.add(lang);
			}
		}
		final String[] strings = languages.toArray(new String[1]);
		// Collator sorting follows the rules of the default locale rather than raw character
		// codes.
		Arrays.sort(strings, Collator.getInstance(Locale.getDefault()));
		// The combo receives the sorted strings as its items and stores the chosen one under
		// "PREFERRED_BDV_LANGUAGE".
		addField(new ComboFieldEditor(strings , "PREFERRED_BDV_LANGUAGE" , UIPlugin.getDefault().getResourceString(UIResourceKeys.PREFERENCES_SITEPATHPREFERENCEPAGE_LABEL_BDVLANGUAGE), getFieldEditorParent()));
		
		// Uses SWT.DEFAULT for the preferred size, then raises each axis to the shell's existing
		// minimum, so the minimum can grow but never shrink. For example, preferred 600x250 with a
		// minimum of 400x350 gives 600x350.
		Point minSize = getShell().computeSize(-1,-1, false);
		// Check minSize compared to global minimum setting for shell
		if (getShell().getMinimumSize().x > minSize.x) minSize.x = getShell().getMinimumSize().x;
		if (getShell().getMinimumSize().y > minSize.y) minSize.y = getShell().getMinimumSize().y;
		getShell().setMinimumSize(minSize);
		getControl().pack();		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#doGetPreferenceStore()
	 */
	@Override
	protected IPreferenceStore doGetPreferenceStore() 
	{
		// Creates a new Embedix instance-scope store on each call, which all three field editors
		// write to.
		return new ScopedPreferenceStore(InstanceScope.INSTANCE, EmbedixPreferencesPlugin.getDefault().getPreferenceQualifier());
	}
	
}

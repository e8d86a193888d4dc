package com.siemens.fsp.turia.core.ui.preferences;

import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Gives access to the preference store that preference pages read and write.
 */
public interface BaseUIPreferences
{
    /**
     * Returns the preference store on which the preferences as shown on the
     * preference pages are held. The value of the preferences is saved and loaded
     * immediately. If the name qualifier does not exist yet, a new preferences
     * are created
     * 
     * @return the preference store
     */
    public IPreferenceStore getPreferenceStore();
}

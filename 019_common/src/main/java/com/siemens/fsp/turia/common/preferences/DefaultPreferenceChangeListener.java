package com.siemens.fsp.turia.common.preferences;

import com.siemens.fsp.turia.common.plugin.CommonPlugin;
import com.siemens.fsp.turia.logging.log.Log;
import com.siemens.fsp.turia.logging.log.LogFactory;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.osgi.service.prefs.BackingStoreException;

/**
 * Listener the plugins register on their own preference nodes: it saves the changed node at once, so a
 * changed preference is kept even if the tool does not end normally.
 */
public class DefaultPreferenceChangeListener
    implements IEclipsePreferences.IPreferenceChangeListener
{
    private static final Log LOGGER = LogFactory.getLog(CommonPlugin.getDefault(), DefaultPreferenceChangeListener.class);
    
    @Override
    public void preferenceChange(IEclipsePreferences.PreferenceChangeEvent event)
    {
        // Guarded so the message string is built only when debug output is on.
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug(".preferenceChange: " + event.getNode().absolutePath() + "/" + event.getKey() + " = " + event.getNewValue());
        }
        try
        {
            // Saves the node to its backing store at once instead of waiting for shutdown.
            event.getNode().flush();
        }
        catch (BackingStoreException e)
        {
            // A failed save is only logged; the new value stays in memory and the change is not
            // undone.
            LOGGER.error(".preferenceChange: cannot save " + event.getNode().absolutePath(), e);
        }
    }
}

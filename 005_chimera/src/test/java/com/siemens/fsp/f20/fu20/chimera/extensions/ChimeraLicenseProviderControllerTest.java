/*
 * Checks that the tool start mode drives license-provider selection and node IDs. A ChimeraPlugin
 * subclass backed by a map stands in for the preferences service. One controller is queried before
 * and after the mode changes, which shows that it reads the mode on every query instead of caching
 * it.
 */
package com.siemens.fsp.f20.fu20.chimera.extensions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.siemens.fsp.f20.fu20.chimera.plugin.ChimeraPlugin;
import com.siemens.fsp.f20.fu20.chimera.plugin.PreferenceInitializer;
import com.siemens.fsp.f20.fu20.chimera.utils.ChimeraSettings;
import com.siemens.fsp.f20.fu20.security.licensemanagment.FileLicenseProvider;
import com.siemens.fsp.f20.fu20.security.licensemanagment.LRCLicenseProvider;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The start mode (quoted system property) chooses the licence providers: the default mode hides the
 * online one and gives no node IDs; any other mode makes the online provider the default one.
 */
class ChimeraLicenseProviderControllerTest
{
    @Test
    void providersAndNodeIdsFollowTheStartMode()
    {
        // outside OSGi there is no preferences service: the plugin keeps its settings in a map
        final Map<String, String> settings = new HashMap<String, String>();
        // ChimeraPlugin's constructor stores this instance as the shared one, so getDefault
        // returns the map-backed subclass for every settings lookup.
        new ChimeraPlugin()
        {
            @Override
            public String getString(final String key, final String defaultValue)
            {
                // A key that is not in the map falls back to the caller's default; this is how
                // DEFAULT_STARTUP_MODE comes back before any mode is set.
                return settings.getOrDefault(key, defaultValue);
            }

            @Override
            public void setString(final String key, final String value)
            {
                settings.put(key, value);
            }
        };
        // Created once, while the default mode is still in place; the same instance is asked again
        // after the mode changes.
        final ChimeraLicenseProviderController controller = new ChimeraLicenseProviderController();
        assertEquals(ChimeraSettings.DEFAULT_STARTUP_MODE, ChimeraSettings.getToolStartupMode());
        assertNull(controller.getRegistryItem(LRCLicenseProvider.class, "online"));
        assertTrue(controller.getRegistryItem(FileLicenseProvider.class, "file").isDefault());
        assertTrue(new ChimeraSecurityInfoProvider().getNodeIDs().isEmpty());

        // The value carries literal quotes; the next assertion shows they are stripped, giving XS.
        System.setProperty("cerberus.tool.mode", "\"XS\"");
        // Copies the start mode from the system property into the preference, through setString
        // into the map.
        new PreferenceInitializer().initializeDefaultPreferences();
        assertEquals("XS", ChimeraSettings.getToolStartupMode());
        assertTrue(controller.getRegistryItem(LRCLicenseProvider.class, "online").isDefault());
        assertEquals(Boolean.FALSE, controller.getRegistryItem(FileLicenseProvider.class, "file").isDefault());
        // An empty provider name is rejected with an exception, not answered with null.
        assertThrows(IllegalArgumentException.class, () -> controller.getRegistryItem(FileLicenseProvider.class, ""));
    }
}

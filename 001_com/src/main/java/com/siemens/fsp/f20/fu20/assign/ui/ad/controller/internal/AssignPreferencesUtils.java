/*
 * Reads and writes the assign dialog's boolean options in the shared preferences of the
 * preferences plugin, each under a fixed key with false as the default when unset. Linking
 * customer texts and automatic selection in the destination each have a getter and setter pair;
 * problem display is only read here.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import com.siemens.fsp.f20.fu20.configurix.preferences.plugin.ConfigurixPreferencesPlugin;

/**
 * Provides access to the assign preferences.
 */
public abstract class AssignPreferencesUtils {

    public static boolean isLinkCTSelectionActive() {
        final ConfigurixPreferencesPlugin plugin = ConfigurixPreferencesPlugin.getDefault();
        return plugin.getBoolean("linkCustomerTextAD", false); // Default is false.
    }

    /**
     * Must use the same key as isLinkCTSelectionActive, or the stored value would never be read
     * back.
     */
    public static void setLinkCTSelectionActive(final boolean isLinkCTSelectionActive) {
        final ConfigurixPreferencesPlugin plugin = ConfigurixPreferencesPlugin.getDefault();
        plugin.setBoolean("linkCustomerTextAD", isLinkCTSelectionActive);
    }

    public static void setAutomaticSelectionInDestinationActive(final boolean isAutomaticSelectionInDestinationActive) {
        final ConfigurixPreferencesPlugin plugin = ConfigurixPreferencesPlugin.getDefault();
        // Same key as the one read in isAutomaticSelectionInDestinationActive.
        plugin.setBoolean("alwaysjumptonextassignable", isAutomaticSelectionInDestinationActive);
    }

    public static boolean isAutomaticSelectionInDestinationActive() {
        final ConfigurixPreferencesPlugin plugin = ConfigurixPreferencesPlugin.getDefault();
        return plugin.getBoolean("alwaysjumptonextassignable", false); // Default is false.
    }

    public static boolean isProblemDisplayActive() {
        final ConfigurixPreferencesPlugin plugin = ConfigurixPreferencesPlugin.getDefault();
        return plugin.getBoolean("displayingerrorsADtree.flag", false); // Default is false.
    }

}

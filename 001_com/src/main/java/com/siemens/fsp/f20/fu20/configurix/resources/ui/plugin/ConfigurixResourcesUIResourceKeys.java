/*
 * Holds the full resource keys for the audio preference page, built once from short key names
 * through the plugin's default instance when the interface first initializes.
 */
package com.siemens.fsp.f20.fu20.configurix.resources.ui.plugin;

/**
 * Contains the Resource Keys for the {@link ConfigurixResourcesUIPlugin}.
 *
 */
public interface ConfigurixResourcesUIResourceKeys
{
    public static final String PREFERENCE_PAGE_DESCRIPTION_AUDIO = ConfigurixResourcesUIPlugin.getDefault().getFullKey("preferences.pageDescription.AUDIO");

    public static final String IMPORT_PATH_LABEL_AUDIO = ConfigurixResourcesUIPlugin.getDefault().getFullKey("preferences.importPathLabel");
}

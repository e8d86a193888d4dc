package com.siemens.fsp.f20.fu20.perifix.resources.ui.plugin;

/**
 * Interface constants for resource keys.
 */
public interface PerifixResourcesUIResourceKeys {
    /**
     * resource key
     */
    final String IMPORT_RESOURCE_PATH_LABEL = PerifixResourcesUIPlugin.getDefault().getFullKey(
            "preferences.importResourcePathLabel");

    /**
     * resource key
     */
    final String PREFERENCE_PAGE_DESCRIPTION_FIRMWARE = PerifixResourcesUIPlugin.getDefault().getFullKey(
            "preferences.pageDescription.FIRMWARE");
}

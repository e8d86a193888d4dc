package com.siemens.fsp.f20.fu20.applicationtemplates.ui.plugin;

/**
 * This enum class is used to get the value which matches the given ID of Application Resources from
 * the OSGi Bundled Resource Manager (BRM).
 */
@SuppressWarnings("javadoc")
public enum ApplicationTemplatesUIResourceKeys {
    APPLICATION_TEMPLATES_MERGE_BUTTON_LABEL("button.applicationtemplates.text"), APPLICATION_TEMPLATES_CREATE_BUTTON_LABEL(
            "button.create.applicationtemplates.text"), APPLICATION_TEMPLATES_DIALOG_INFO_TEXT(
            "dialogs.applicationtemplates.info.label"), APPLICATION_TEMPLATES_USE_ELEMENT_WITHOUT_CATEGORY(
            "nocategory.applicationtemplates.error"), APPLICATION_TEMPLATES_CREATE_ELEMENT_BUTTON_LABEL(
            "button.applicationtemplates.createelement"), APPLICATION_TEMPLATES_DIALOG_TITLE(
            "dialogs.applicationtemplates.title"), APPLICATION_TEMPLATES_CONTAINER_NAME_PREFIX(
            "view.applicationtemplates.container.prefix"), PREFERENCE_PAGE_DESCRIPTION_APT(
            "preferences.pageDescription.apt"), IMPORT_PATH_LABEL_APT("preferences.importPathLabel.apt"),;
    /** The localization key */
    private String _key;

    /**
     * Constructor.
     * 
     * @param key - the localization key.
     */
    private ApplicationTemplatesUIResourceKeys(String key) {
        _key = key;
    }

    /**
     * @return the full localization key of this plugin
     */
    public String getLocalizationKey() {
        // Depends on the plugin having been constructed; getDefault() is dereferenced without a
        // null check.
        return ApplicationTemplatesUIPlugin.getDefault().getFullKey(getKey());
    }

    /**
     * @return the localization key postfix
     */
    public String getLocalizationKeyPostfix() {
        // Returns only the bare key as given in the constant, without the plugin prefix added by
        // getFullKey.
        return getKey();
    }

    /**
     * @return the localized resource string
     */
    public String getResourceString() {
        // Looks up the full key, not the postfix, so the prefix must match the one used in the
        // bundled resources.
        return ApplicationTemplatesUIPlugin.getDefault().getResourceString(getLocalizationKey());
    }

    /**
     * @return the loc key
     */
    private String getKey() {
        return _key;
    }
}

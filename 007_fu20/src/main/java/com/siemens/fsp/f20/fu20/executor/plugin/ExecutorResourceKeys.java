package com.siemens.fsp.f20.fu20.executor.plugin;

/**
 * Enumerates the resource keys for localized command names / messages
 * for the executors in the Executor plug-in.
 * 
 */
public enum ExecutorResourceKeys {
    /**
     * Localization key for name.
     */
    CONVERT_ELEMENT_LOG_MESSAGE("executors.convertelement.log.localizedcommandmessage"),

    /**
     * Localization key for message.
     */
    CONVERT_ITEM_LOG_MESSAGE("executors.convertitem.log.localizedcommandmessage"),

    /**
     * Localization key for name.
     */
    CREATE_SITE_BY_COPY_LOG_MESSAGE("executors.createsitebycopy.log.localizedcommandmessage"),
    /**
     * Localization key for name.
     */
    CREATE_SITE_LOG_MESSAGE("executors.createsite.log.localizedcommandmessage"),

    /**
     * Localization key for problem message for no element found.
     */
    PREDEFINED_REFERENCES_NOELEMENT_LOG_MESSAGE("executors.finddanglingreferences.noelement.problem.message"),
    /**
     * Localization key for problem message for multiple elements found.
     */
    PREDEFINED_REFERENCES_MULTIPLE_ELEMENTS_LOG_MESSAGE("executors.finddanglingreferences.multipleelements.problem.message"),
    /**
     * Localization key for problem message for single element found.
     */
    PREDEFINED_REFERENCES_SINGLE_ELEMENT_LOG_MESSAGE("executors.finddanglingreferences.singleelement.problem.message"),
    /**
     * Localization key for problem message for wrong xpath.
     */
    PREDEFINED_REFERENCES_WRONG_XPATH_LOG_MESSAGE("executors.finddanglingreferences.wrongxpath.problem.message"),
    /**
     * Localization key for problem message for no element ID provided.
     */
    PREDEFINED_REFERENCES_NO_ELEMENT_ID_LOG_MESSAGE("executors.finddanglingreferences.wrongelementid.problem.message"),

    /**
     * Localization key for name.
     */
    LEGACY_IMPORT_MESSAGE("executors.legacyimport.log.localizedcommandmessage"),

    /**
     * Localization key for name.
     */
    LEGACY_REIMPORT_MESSAGE("executors.legacyreimport.log.localizedcommandmessage"),

    /**
     * Localization key for message.
     */
    LEGACY_REMOVE_MESSAGE("executors.legacyremove.log.localizedcommandmessage"),

    /**
     * Localization key for name.
     */
    LOAD_BDV_LOG_MESSAGE("executors.loadbdv.log.localizedcommandmessage"),
    /**
     * Localization key for name.
     */
    LOAD_SITE_LOG_MESSAGE("executors.loadsite.log.localizedcommandmessage"),
    /**
     * Localization key for name.
     */
    MERGE_SITE_LOG_MESSAGE("executors.mergesite.log.localizedcommandmessage"),

    /**
     * Localization key for message.
     */
    SAVE_ITEM_LOG_MESSAGE("executors.saveitem.log.localizedcommandmessage"),
    
    /**
     * Localization key for name.
     */
    IMPORT_LINE_LOG_MESSAGE("executors.importline.log.localizedcommandmessage"),
    
    /**
     * Localization key for Config file name mapping error.
     */
    FILE_RENAMING_CONFIG_ERROR("ibasync.renaming.filenamerenamingconfigerror"),
    
    /**
     * Localization key for failed to rename config file name error Message.
     */
    FAILED_TO_RENAME_CONFIG_FILE_NAME("ibasync.renaming.failedtorenamefilename");

    /**
     * The key.
     */
    private String _key;

    /**
     * Constructor
     * @param key The string ID.
     */
    private ExecutorResourceKeys(String key) {
        _key = key;
    }

    /**
     * @return The localization key.
     */
    public String getLocalizationKey() {
        // Needs a started plug-in, because the full key is built by the shared instance;
        // getDefault returns null before construction or after stop.
        return ExecutorPlugin.getDefault().getFullKey(getKey());
    }

    /**
     * @return The localization key postfix.
     */
    public String getLocalizationKeyPostfix() {
        // Unlike getLocalizationKey, this gives only the raw postfix and does not touch the
        // plug-in, so it also works while the plug-in is not started.
        return getKey();
    }

    /**
     * @return Returns the _key.
     */
    private String getKey() {
        // Private accessor shared by both public getters so the raw key has a single source.
        return _key;
    }
}

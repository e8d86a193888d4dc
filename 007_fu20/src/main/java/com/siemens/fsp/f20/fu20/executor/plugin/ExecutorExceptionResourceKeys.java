package com.siemens.fsp.f20.fu20.executor.plugin;

/**
 * Enumerates the resource keys for localized warnings
 * in the Executor Plug-in.
 * 
 */
public enum ExecutorExceptionResourceKeys {
    /**
     * Denotes an error which occurs if a Banner wasn't exported successfully.
     */
    BANNER_EXPORT_FAILED("exceptions.executorexception.bannerexportfailed"),
    /**
     * Denotes an error which occurs if a Banner export was requested for a BDV.
     */
    BANNER_NOT_SUPPORTED("exceptions.executorexception.bannernotsupported"),
    /**
     * Denotes an error which occurs if a Banner wasn't reset successfully.
     */
    BANNER_RESET_FAILED("exceptions.executorexception.bannerresetfailed"), 
    /**
     * Denotes the problem message which is returned if a business logger export was requested for a BDV.
     */
    BUSINESS_LOGGER_NOT_SUPPORTED("exceptions.executorexception.businessloggernotsupported"),
    /**
     * Denotes an error which occurs, if the configuration is not created due to missing properties.
     */
    CONFIGURATION_NOT_CREATED_MISSING_PROPERTIES("exceptions.executorexception.configurationnotcreatedmissingproperties"), 
    /**
     * The configuration couldn't be loaded.
     */
    CONFIGURATION_NOT_LOADED("exceptions.executorexception.configurationnotloaded"),
    /**
     * Error message, if collection doesn't contain {@link ConfigElement}.
     */
    INPUT_ELEMENT_COLLECTION_EMPTY("exceptions.executorexception.inputelementcollectionempty"),
    /**
     * Error message, if the legacy delete operation is not allowed due to existing line references on the delete element.
     */
    LEGACY_DELETE_RESTRICTION("exceptions.executorexception.legacydeleterestriction"),
    /**
     * Denotes an error which occurs if the target location is occupied by another item.
     */
    MOVE_ADDRESS_CONFLICT("exceptions.executorexception.moveaddressconflict"),
    /**
     * Denotes an error which occurs if the target location is invalid.
     */
    MOVE_INVALID_TARGET_ADDRESS("exceptions.executorexception.moveinvalidtargetaddress"),
    /**
     * Error message, if no {@link ConfigElement} list has been provided.
     */
    NO_INPUT_ELEMENT_COLLECTION("exceptions.executorexception.noinputelementcollection"),
    /**
     * Error message, if no item can be closed.
     */
    NO_ITEM_TO_CLOSE("exceptions.executorexception.noitemtoclose"),
    /**
     * Error message, if no item can be saved to the {@link Site}.
     */
    NO_ITEM_TO_SAVE("exceptions.executorexception.noitemtosave"),
    /**
     * Error message, if the {@link ExecutorCommand} couldn't be executed.
     */
    NOT_EXECUTED("exceptions.executorexception.notexecuted"),
    /**
     * Denotes an error which occurs if iBA copy is performed and the iBA environment variable is missing.
     */
    NOT_IBA_EVN_VAR("exceptions.executorexception.noibaenvvariable");

    /**
     * The key.
     */
    private String _key;

    /**
     * Constructor
     * @param key The string ID.
     */
    private ExecutorExceptionResourceKeys(String key) {
        // The key is the short postfix only; the full localization key is built later by the
        // plug-in, not stored here.
        _key = key;
    }

    /**
     * Retrieves the full localization key.
     * @return The full localization key
     */
    public String getLocalizationKey() {
        // The short key is resolved through the plug-in singleton on every call, so this works
        // only while the plug-in is started; after stop the shared instance is null and this call
        // fails.
        return ExecutorPlugin.getDefault().getFullKey(getKey());
    }


    /**
     * @return Returns the _key.
     */
    private String getKey() {
        // Kept private so callers always go through getLocalizationKey and get the full, plug-in
        // qualified key.
        return _key;
    }
}

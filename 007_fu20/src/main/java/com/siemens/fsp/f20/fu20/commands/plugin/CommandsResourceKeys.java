/*
 * Localization keys for command UI text and log messages; each constant stores a relative key that
 * can be read either raw or expanded through the CommandsPlugin singleton.
 */
package com.siemens.fsp.f20.fu20.commands.plugin;

/**
 * Resource keys for localization in commands plugin UI areas
 */
public enum CommandsResourceKeys {

    ALLOCATOR_TASK_DESCRIPTION("allocator.taskdescription"),
	ALLOCATOR_TASK_NAME("allocator.taskname"),
	CREATE_AND_ASSIGN_SUBTASK_COUNTED_DEVICE_PROCESSING("createandassign.subtask.counteddeviceprocessing"),
	
	/**
	 * All the log-message keys below end in log.localizedcommandmessage; for example
	 * DELETE_STATION_LOG_MESSAGE stores deleteelement.station.log.localizedcommandmessage.
	 */
	CREATE_STATION_LOG_MESSAGE("createelement.station.log.localizedcommandmessage"),
	DELETE_STATION_LOG_MESSAGE("deleteelement.station.log.localizedcommandmessage"),
	RENAME_SITE_LOG_MESSAGE("changesiteproperties.renamesite.log.localizedcommandmessage"),
	MANDATORY_CHILD_CREATED_LOG_MESSAGE("createmandatorychildren.child.created.log.localizedcommandmessage"),
	MANDATORY_CHILD_ELEMENTSKIPPED_WARNING_MESSAGE("createmandatorychildren.elementskipped.warning.log.localizedcommandmessage"),
	MANDATORY_CHILD_ERROR_LOG_MESSAGE("createmandatorychildren.child.error.log.localizedcommandmessage"),
	
	
	FIX_HARDWARE_ADDRESS_LOG_MEESAGE("fixhwaddress.element.log.localizedcommandmessage");
	
	private String _key;

	private CommandsResourceKeys(String key) {
		_key = key;
	}
	
	
	public String getLocalizationKey() {
		return CommandsPlugin.getDefault().getFullKey(getKey());
	}
	
	/**
	 * Return postfix key without key prefix for use of localized messages.
	 * 
	 * @return message postfix key without prefix
	 */
	public String getLocalizationKeyPostfix() {
		// Unlike getLocalizationKey, no getFullKey call is made here, so this works even before a
		// CommandsPlugin instance exists.
		return getKey();
	}
	
	private String getKey() {
		return _key;
	}
}

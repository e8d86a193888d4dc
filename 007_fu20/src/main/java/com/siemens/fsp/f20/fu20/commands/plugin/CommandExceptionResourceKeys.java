/*
 * Enumerates localization keys for command exception messages, each constant carrying a relative
 * key string. getLocalizationKey turns that string into a full key through the CommandsPlugin
 * singleton's getFullKey, so resolution depends on a CommandsPlugin instance having been
 * constructed. The bare string stays private, unlike in CommandsResourceKeys, which also exposes
 * it through getLocalizationKeyPostfix.
 */
package com.siemens.fsp.f20.fu20.commands.plugin;

/**
 * Resource keys for localization in {@link CommandException}.
 */
public enum CommandExceptionResourceKeys {
	
	/**
	 * All relative keys share the prefix exceptions.commandexception.; for example
	 * CANNOT_COPY_ELEMENT stores exceptions.commandexception.cannotcopyelement, and
	 * getLocalizationKey passes that whole string to getFullKey, so changing a string changes the
	 * key that lookups receive.
	 */
	ADDRESS_ALREADY_ASSIGNED("exceptions.commandexception.addressalreadyassigned"),
	ASSIGN_CREATE_ELEMENT_NOT_ALLOWED("exceptions.commandexception.assigncreateelementnotallowed"),
	ASSIGN_NOT_ALLOWED("exceptions.commandexception.assignnotallowed"),
	CANNOT_BE_EXECUTED("exceptions.commandexception.cannotbeexecuted"),
	CANNOT_CONVERT_ELEMENT_CHILDGROUP_UPPER_BOUND_REACHED("exceptions.commandexception.cannotconvertelementchildgroupupperboundreached"),
	CANNOT_COPY_ELEMENT("exceptions.commandexception.cannotcopyelement"),
	CANNOT_DELETE_ELEMENT("exceptions.commandexception.cannotdeleteelement"),
	CANNOT_MOVE_ELEMENT("exceptions.commandexception.cannotmoveelement"),
	CANNOT_MOVE_WITHOUT_CHILDREN("exceptions.commandexception.cannotmovewithoutchildren"),
	CANNOT_REPLACE_ELEMENT("exceptions.commandexception.cannotreplaceelement"),
	CANNOT_SET_VALUE_TO_ELEMENT("exceptions.commandexception.cannotsetvaluetoelement"),
	CREATE_AND_ASSIGN_ADDRESS_RANGE_CHECK_FAILED("exceptions.commandexception.createandassignaddressrangecheckfailed"),
	CREATE_AND_ASSIGN_DESTINATION_NOT_FOUND("exceptions.commandexception.createandassigndestinationnotfound"),
	CREATE_AND_ASSIGN_FAILED("exceptions.commandexception.createandassignfailed"),
	ELEMENT_CREATION_NOT_ALLOWED("exceptions.commandexception.elementcreationnotallowed"),
	FORMULA_NOT_VALID("exceptions.commandexception.formulanotvalid"),
	FORMULA_TOKEN_NOT_VALID("exceptions.commandexception.formulatokennotvalid"),
	INVALID_ADDRESS_MOVING_NUMBER("exceptions.commandexception.invalidaddressmovingnumber"),
	INVALID_FEATURE_VALUE_TO_SET("exceptions.commandexception.invalidfeaturevaluetoset"),
	INVALID_RESULT_ADDRESS("exceptions.commandexception.invalidresultaddress"),
	MISSING_FEATURE("exceptions.commandexception.missingfeature"),
	MOVE_ADDRESS_NOT_ALLOWED("exceptions.commandexception.moveaddressnotallowed"),	
	NETWORK_CONFIGURATION_CONNECTION_GROUP_MISSING("exceptions.commandexception.networkconfigurationconnectiongroupmissing"),
	NETWORK_CONFIGURATION_CREATION_FAILED("exceptions.commandexception.networkconfigurationcreationfailed"),
	NETWORK_CONFIGURATION_ETHERNET_MISSING("exceptions.commandexception.networkconfigurationethernetmissing"),
	NO_DESTINATION_ELEMENTS_FOR_UNASSIGN("exceptions.commandexception.nodestinationelementsforunassign"),
	NO_MAPPING_FOR_TEMPLATE_NODE("exceptions.commandexception.nomappingfortemplatenode"),
	NO_REFERENCE_BETWEEN_ELEMENTS("exceptions.commandexception.noreferencebetweenelements"),
	NO_STATION_ADDRESS_AVAILABLE("exceptions.commandexception.nostationaddressavailable"),
	NO_TEMPLATES_FOR_MANDATORY_ELEMENT("exceptions.commandexception.notemplatesformandatoryelement"),
	PASTE_NOT_ALLOWED("exceptions.commandexception.pastenotallowed"),
    PROXY_ELEMENT_FOUND("exceptions.commandexception.proxyelementfound"),
    REFERENCE_IS_NULL("exceptions.commandexception.referenceisnull"),
    REFERENCE_NOT_FOUND("exceptions.commandexception.referencenotfound"),
    REFERENCE_NOT_PRIMARY("exceptions.commandexception.referencenotprimary"),
    STANDALONE_STATION_CREATION_NOT_ALLOWED("exceptions.commandexception.standalonestationcreationnotallowed"),
    STATION_NETWORK_CONFIGURATION_EXISTS("exceptions.commandexception.stationnetworkconfigurationexists"),
    TEMPLATE_NOT_COMPATIBLE("exceptions.commandexception.templatenotcompatible"),
    UKNOWN_MANIPULATION_WAY("exceptions.commandexception.unknownmanipulationway"),
    UNASSIGN_NOT_ALLOWED("exceptions.commandexception.unassignnotallowed"),
    UNSUPPORTED_COMMAND("exceptions.commandexception.unsupportedcommand"),
    UNSUPPORTED_ELEMENT_CONVERSION("exceptions.commandexception.unsupportedelementconversion");
    
	/**
	 * Relative key set by the constructor and never reassigned afterwards.
	 */
	private String _key;

	
	/**
	 * Enum constructors are implicitly private; each constant above calls this once with its
	 * string literal.
	 */
	private CommandExceptionResourceKeys(String key) {
		_key = key;
	}
	
	
	/**
	 * CommandsPlugin.getDefault() stays null until a CommandsPlugin has been constructed, so
	 * calling this earlier throws NullPointerException; otherwise the result is whatever
	 * getFullKey makes of the relative key.
	 */
	public String getLocalizationKey() {
		return CommandsPlugin.getDefault().getFullKey(getKey());
	}
	
	/**
	 * Private accessor, so outside code can only obtain the key after getFullKey has processed it.
	 */
	private String getKey() {
		return _key;
	}
	
}

/*
 * Names of enumerations, base data types, element types and one enumeration value, kept as plain
 * strings for the config metadata importer. Fields of an interface are implicitly public, static
 * and final, so these are compile-time constants: code that uses them copies the value in, and
 * must be recompiled when one changes.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer;

/**
 * This interface contains the constants used in config metadata importer
 */
public interface ConfigMetadataConstants
{
	// Enumerations
	String DISCIPLINE_ENUM = "Discipline";
	String ACCESS_LEVEL_ENUM = "AccessLevel";

	// Base types
	String BASETYPE_TEXT_ID = "TextId";
	String BASETYPE_PARAMETER_SET = "ParameterSet";

	// ElementTypes
	String UNIDENTIFIED_ELEMENTTYPE_NAME = "UnidentifiedElement";
	String TOOL_BASE_ELEMENTTYPE_NAME = "ConfigElement";
	String IDENTIFIED_ELEMENTTYPE_NAME = "IdentifiedElement";
	String EPOS_ELEMENTTYPE_NAME = "EposElement";

	String SITE_ELEMENTTYPE_NAME = "SiteElem";

	String PANEL_ELEMENTTYPE_NAME = "PanelElem";

	String INCIDENT_ELEMENTTYPE_NAME = "IncidentElem";
	String CAUSE_GROUP_ELEMENTTYPE_NAME = "CauseGroupElem";

	String EFFECT_GROUP_ELEMENTTYPE_NAME = "EffectGroupElem";

	String CHANNEL_LOG_ELEMENTTYPE_NAME = "ChannelLogElem";
	String EFFECT_REQUEST_ELEMENTTYPE_NAME = "EffectRequestElem";

	String CAUSE_INCIDENT_ELEMENTTYPE_NAME = "CauseIncidentElem";

	String VISIBILITY_ELEMENTTYPE_NAME = "VisibilityElem";

	String HISTORY_ENTRY_ELEMENTTYPE_NAME = "HistoryEntryElem";

	// Other important stuff
	String TEXT_ID_ENUM_VALUE = "TextIdEnumValue";
}

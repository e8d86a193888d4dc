/*
 * String names shared by the generic object model importer: enumeration and base type names, the
 * enumeration literals they allow, a label prefix and two name suffixes.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata.importer.generic;

/**
 * This interface contains the constants used in generic enginnering object model importer.
 */
public interface GenericConstants
{
	// Enumerations
	String ELEMENT_ADDRESS_TYPE_ENUM = "ElementAddressType";
	String FEATURE_CATEGORY_ENUM = "FeatureCategory";
	String TEMPLATE_TYPE_ENUM = "TemplateTypeEnum";

	// Base types
	String BASETYPE_EVENT_CATEGORY = "EventCategory";
	String BASETYPE_ELEMENT_CATEGORY = "ElementCategory";
	String BASETYPE_COMMAND_NAME = "CommandName";

	// Enumeration literals
	String ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE = "ELCAT_UNIQUE";
	String ELEMENT_ADDRESS_TYPE_PARENT_RELATED = "PARENT_RELATED";
	String ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GP_UNIQUE = "PARENT_RELATED_GRANDPARENT_UNIQUE";
	String ELEMENT_ADDRESS_TYPE_NONE = "NONE";
	String ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT = "JOIN_PARENT_ELCAT";

	String TEMPLATE_TYPE_NORMAL = "NORMAL";
	String TEMPLATE_TYPE_MANDATORY_CHILD = "MANDATORY_CHILD";
	String TEMPLATE_TYPE_DEFAULT_CHILD = "DEFAULT_CHILD";

	String FEATURE_CATEGORY_CONFIG = "CONFIG";
	String FEATURE_CATEGORY_PROCESS = "PROCESS";
	String FEATURE_CATEGORY_TOOL = "TOOL";
	String FEATURE_CATEGORY_METADATA = "METADATA";
	String FEATURE_CATEGORY_APPLICATION = "APPLICATION";

	/**
	 * EOMUtils.getObjectAsString puts this directly before a type name with no separator, so a
	 * type named Site prints as typeNameSite.
	 */
	String TYPE_NAME = "typeName";

	// suffixes trimmed from class and feature names.
	String IMPL = "Impl";
	/**
	 * EOMUtils.stripObjFromName removes this from feature names, and ElementObjectFactory appends
	 * the same literal when an attribute name has no matching feature.
	 */
	String OBJ = "Obj";
}

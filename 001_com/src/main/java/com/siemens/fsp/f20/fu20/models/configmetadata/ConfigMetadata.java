/*
 * Root of the configuration metadata model, which objects reach through
 * ConfigMetadataObject.getConfigMetadata. It exposes lists of type definitions, each paired with a
 * lookup that takes a type name, plus fixed EnumValues for address types, feature categories and
 * template types. It also carries the EMF EPackage, four Version values and a parameter-set table.
 * Instances are created from an ElementType or a type name, and any ValidFromUntil can be checked
 * with isValid.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import com.siemens.fsp.f20.fu20.models.common.datatypes.Version;
import com.siemens.fsp.f20.fu20.models.configmetadata.parametersets.ParametersetTable;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;

public interface ConfigMetadata extends ConfigMetadataObjectBase {

	/**
	 * The two overloads build an object either from an ElementType or from a type-name string, and
	 * in both cases the result is typed only as EObject.
	 */
	EObject createInstance(ElementType elementType);

	EObject createInstance(String typeName);

	/**
	 * Returns an EList of ElementType for one ElementType, and hasAnyParentElementType below
	 * answers the yes/no form of the same question.
	 */
	EList<ElementType> getAllParentElementTypes(ElementType elementType);

	/**
	 * Lookups here come in pairs: the method taking a name returns one entry and the plural method
	 * returns the whole EList, and the pattern repeats for each kind of definition below.
	 */
	CommandParamType getCommandParamType(String name);

	EList<CommandParamType> getCommandParmTypes();

	CommandResultType getCommandResultType(String name);

	EList<CommandResultType> getCommandResultTypes();

	CommandType getCommandType(String name);

	EList<CommandType> getCommandTypes();

	DataType getDataType(String typeName);

	EList<DataType> getDataTypes();

	/**
	 * Address-type EnumValues exposed through dedicated getter/setter pairs, so a value from
	 * ElementCategory.getAddressType can be compared against them directly.
	 */
	EnumValue getElementAddressTypeElcatUnique();

	EnumValue getElementAddressTypeJoinParentElcat();

	EnumValue getElementAddressTypeNone();

	EnumValue getElementAddressTypeParentRelated();

	EnumValue getElementAddressTypeParentRelatedGrandparentUnique();

	EList<ElementCategory> getElementCategories();

	ElementCategory getElementCategory(String name);

	ElementType getElementType(String typeName);

	EList<ElementType> getElementTypes();

	/**
	 * A generic two-key lookup, enum type name first and then value name, which covers values that
	 * have no dedicated getter in this interface.
	 */
	EnumValue getEnumValue(String enumTypeName, String valueName);

	EOIType getEOIType(String typeName);

	EList<EOIType> getEOITypes();

	/**
	 * The EMF package describing the model classes, and setEPackage further down is its paired
	 * setter.
	 */
	EPackage getEPackage();

	EList<EventCategory> getEventCategories();

	EventCategory getEventCategory(String name);

	/**
	 * Feature-category EnumValues that can be compared with Feature.getCategory results, while
	 * getFeatureCategoryMetadata and its setter are declared separately further down.
	 */
	EnumValue getFeatureCategoryApplication();

	EnumValue getFeatureCategoryConfig();

	EnumValue getFeatureCategoryProcess();

	EnumValue getFeatureCategoryTool();

	ChildGroupType getChildGroupType(String typeName);

	EList<ChildGroupType> getChildGroupTypes();

	InterfaceType getInterfaceType(String typeName);

	EList<InterfaceType> getInterfaceTypes();

	/**
	 * Four separate Version values, each with its own setter near the end of the interface.
	 */
	Version getLocalizedMetadataVersion();

	Version getMdVersionLegacyDeExport();

	Version getMetadataVersion();

	Version getMetalanguageVersion();

	/**
	 * Table type from the parametersets subpackage, paired with setParameterSetTable.
	 */
	ParametersetTable getParameterSetTable();

	PropertyType getPropertyType(String typeName);

	EList<PropertyType> getPropertyTypes();

	ReferenceType getReferenceType(String typeName);

	EList<ReferenceType> getReferenceTypes();

	/**
	 * Template-type EnumValues, set through the matching setters at the end.
	 */
	EnumValue getTemplateTypeDefaultChild();

	EnumValue getTemplateTypeMandatoryChild();

	EnumValue getTemplateTypeNormal();

	boolean hasAnyParentElementType(ElementType elementType);

	/**
	 * Takes any ValidFromUntil, so one check serves Command, DataType, EOIType, EnumValue, Feature
	 * and the other interfaces extending it, and it is distinct from the no-argument isValid on
	 * ConfigMetadataObjectBase.
	 */
	boolean isValid(ValidFromUntil validFromUntil);

	/**
	 * Setters for the fixed EnumValues, EPackage, Versions and parameter-set table, each pairing
	 * with a getter above.
	 */
	void setElementAddressTypeElcatUnique(EnumValue value);

	void setElementAddressTypeJoinParentElcat(EnumValue value);

	void setElementAddressTypeNone(EnumValue value);

	void setElementAddressTypeParentRelated(EnumValue value);

	void setElementAddressTypeParentRelatedGrandparentUnique(EnumValue value);

	void setEPackage(EPackage ePackage);

	void setFeatureCategoryApplication(EnumValue value);

	EnumValue getFeatureCategoryMetadata();

	void setFeatureCategoryMetadata(EnumValue value);

	void setFeatureCategoryConfig(EnumValue value);

	void setFeatureCategoryProcess(EnumValue value);

	void setFeatureCategoryTool(EnumValue value);

	void setLocalizedMetadataVersion(Version version);

	void setMdVersionLegacyDeExport(Version version);

	void setMetadataVersion(Version version);

	void setMetalanguageVersion(Version version);

	void setParameterSetTable(ParametersetTable parameterSetTable);

	void setTemplateTypeDefaultChild(EnumValue value);

	void setTemplateTypeMandatoryChild(EnumValue value);

	void setTemplateTypeNormal(EnumValue value);
}

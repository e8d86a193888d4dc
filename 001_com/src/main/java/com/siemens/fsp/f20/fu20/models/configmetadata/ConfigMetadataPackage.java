/*
 * Describes a configuration-metadata model as an EMF package: integer IDs for its 32 classes and
 * one data type, per-class feature IDs with counts, accessors that return the matching EClass,
 * EAttribute, EReference and EDataType objects, and a nested Literals holder of those same
 * objects. The single package object in eINSTANCE comes from ConfigMetadataPackageImpl.init() when
 * the interface is first initialized. Every Literals field is read from that object, so touching
 * Literals also forces eINSTANCE into being. Classifier IDs run from 0 to 32 without gaps,
 * although the constants are not declared in ID order. Where a class begins with the same features
 * as another, it repeats their IDs at the same positions and appends its own, so one numbering is
 * shared down each chain of classes.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

import com.siemens.fsp.f20.fu20.models.configmetadata.impl.ConfigMetadataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Silences PMD's class-naming rule for this interface only; it has no effect at run time.
 */
@SuppressWarnings("PMD.ClassNamingConventions")
public interface ConfigMetadataPackage extends EPackage {

	/**
	 * Name, namespace URI and prefix identify the package. EMF commonly registers packages by
	 * namespace URI, and XMI files name their package by it, so changing it stops existing files
	 * from matching this package.
	 */
	String	eNAME			= "configmetadata";

	String	eNS_URI			= "http:///com/siemens/fsp/f20/fu20/models/configmetadata.ecore";

	String	eNS_PREFIX		= "com.siemens.fsp.f20.fu20.models.configmetadata";

	/**
	 * Java assigns this field once, during initialization of this interface. Every Literals field
	 * reads from it, so none of them is usable before init() has returned.
	 */
	ConfigMetadataPackage	eINSTANCE = ConfigMetadataPackageImpl.init();

	/**
	 * Classifier IDs give each class or data type one number from 0 to 32. Declaration order
	 * differs from numeric order: CONFIG_METADATA_OBJECT_BASE is 2 but is declared after
	 * CONFIG_METADATA at 1.
	 */
	int	CONFIG_METADATA_OBJECT	= 0;

	/**
	 * A count of zero means the class carries no attributes or references. The same holds for
	 * CONFIG_METADATA_OBJECT_BASE and ENUMERATABLE.
	 */
	int	CONFIG_METADATA_OBJECT_FEATURE_COUNT	= 0;

	/**
	 * Shares the value 2 with no other classifier ID, even though it sits between the IDs 0 and 1
	 * in the source.
	 */
	int	CONFIG_METADATA_OBJECT_BASE	= 2;

	int	CONFIG_METADATA_OBJECT_BASE_FEATURE_COUNT	= 0;

	/**
	 * ConfigMetadata holds thirty features, 0 to 29. Unlike most classes here, it has no
	 * VALID_FROM or VALID_UNTIL at positions 0 and 1.
	 */
	int	CONFIG_METADATA = 1;

	/**
	 * Positions 1 to 4 are attributes, since their accessors return EAttribute. Position 0 and
	 * positions 5 to 29 are references, as the accessor return types below show.
	 */
	int	CONFIG_METADATA__EPACKAGE	= 0;

	int	CONFIG_METADATA__METALANGUAGE_VERSION	= 1;

	int	CONFIG_METADATA__METADATA_VERSION	= 2;

	int	CONFIG_METADATA__LOCALIZED_METADATA_VERSION	= 3;

	int	CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT	= 4;

	/**
	 * IDs 5 to 15 are the collections of category and type definitions: element and event
	 * categories, command parameter and result types, data, property, reference, child-group,
	 * interface, element and command types.
	 */
	int	CONFIG_METADATA__ELEMENT_CATEGORIES			= 5;

	int	CONFIG_METADATA__EVENT_CATEGORIES	= 6;

	int	CONFIG_METADATA__COMMAND_PARM_TYPES	= 7;

	int	CONFIG_METADATA__COMMAND_RESULT_TYPES	= 8;

	int	CONFIG_METADATA__DATA_TYPES	= 9;

	int	CONFIG_METADATA__PROPERTY_TYPES	= 10;

	int	CONFIG_METADATA__REFERENCE_TYPES	= 11;

	int	CONFIG_METADATA__CHILD_GROUP_TYPES	= 12;

	int	CONFIG_METADATA__INTERFACE_TYPES	= 13;

	int	CONFIG_METADATA__ELEMENT_TYPES		= 14;

	int	CONFIG_METADATA__COMMAND_TYPES		= 15;

	/**
	 * Five address-type references sit at 16 to 20, three template-type references at 21 to 23,
	 * one at 24, and five feature-category references at 25 to 29. Each has its own accessor and a
	 * Literals field of the same name.
	 */
	int	CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE									= 16;

	int	CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE	= 17;

	int	CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED								= 18;

	int	CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT							= 19;

	int	CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE			= 20;

	int	CONFIG_METADATA__TEMPLATE_TYPE_NORMAL				= 21;

	int	CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD		= 22;

	int	CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD		= 23;

	int	CONFIG_METADATA__PARAMETER_SET_TABLE	= 24;

	int	CONFIG_METADATA__FEATURE_CATEGORY_CONFIG			= 25;

	int	CONFIG_METADATA__FEATURE_CATEGORY_PROCESS			= 26;

	int	CONFIG_METADATA__FEATURE_CATEGORY_TOOL				= 27;

	int	CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION	= 28;

	int	CONFIG_METADATA__FEATURE_CATEGORY_METADATA	= 29;

	/**
	 * The count is one more than the highest ID: 29 + 1 = 30.
	 */
	int	CONFIG_METADATA_FEATURE_COUNT	= 30;

	/**
	 * ENUM_VALUE puts VALID_FROM and VALID_UNTIL at 0 and 1 and adds NAME at 2 and INDEX at 3.
	 * Classes that start with this layout reuse these four numbers.
	 */
	int	ENUM_VALUE	= 5;

	int	ENUM_VALUE__VALID_FROM	= 0;

	int	ENUM_VALUE__VALID_UNTIL			= 1;

	int	ENUM_VALUE__NAME		= 2;

	int	ENUM_VALUE__INDEX		= 3;

	int	ENUM_VALUE_FEATURE_COUNT		= 4;

	/**
	 * HIERARCHICAL_ENUM_VALUE keeps ENUM_VALUE's IDs 0 to 3 unchanged and appends PARENT at 4 and
	 * CHILDREN at 5, so it has 4 + 2 = 6 features.
	 */
	int	HIERARCHICAL_ENUM_VALUE	= 4;

	int	HIERARCHICAL_ENUM_VALUE__VALID_FROM			= 0;

	int	HIERARCHICAL_ENUM_VALUE__VALID_UNTIL		= 1;

	int	HIERARCHICAL_ENUM_VALUE__NAME		= 2;

	int	HIERARCHICAL_ENUM_VALUE__INDEX		= 3;

	int	HIERARCHICAL_ENUM_VALUE__PARENT		= 4;

	int	HIERARCHICAL_ENUM_VALUE__CHILDREN		= 5;

	int	HIERARCHICAL_ENUM_VALUE_FEATURE_COUNT		= 6;

	/**
	 * ELEMENT_CATEGORY repeats HIERARCHICAL_ENUM_VALUE's six IDs and appends ADDRESS_TYPE at 6,
	 * for a count of 7.
	 */
	int	ELEMENT_CATEGORY	= 3;

	int	ELEMENT_CATEGORY__VALID_FROM	= 0;

	int	ELEMENT_CATEGORY__VALID_UNTIL	= 1;

	int	ELEMENT_CATEGORY__NAME	= 2;

	int	ELEMENT_CATEGORY__INDEX	= 3;

	int	ELEMENT_CATEGORY__PARENT	= 4;

	int	ELEMENT_CATEGORY__CHILDREN	= 5;

	int	ELEMENT_CATEGORY__ADDRESS_TYPE	= 6;

	int	ELEMENT_CATEGORY_FEATURE_COUNT	= 7;

	/**
	 * VALID_FROM_UNTIL holds only the two validity attributes. Every class here that carries
	 * VALID_FROM and VALID_UNTIL places them at 0 and 1.
	 */
	int	VALID_FROM_UNTIL	= 6;

	int	VALID_FROM_UNTIL__VALID_FROM		= 0;

	int	VALID_FROM_UNTIL__VALID_UNTIL		= 1;

	int	VALID_FROM_UNTIL_FEATURE_COUNT		= 2;

	/**
	 * ENUMERATABLE has no features of its own, so it exists only as a classifier ID and an EClass.
	 */
	int	ENUMERATABLE	= 7;

	int	ENUMERATABLE_FEATURE_COUNT		= 0;

	/**
	 * EVENT_CATEGORY has the same six IDs as HIERARCHICAL_ENUM_VALUE and adds nothing, unlike
	 * ELEMENT_CATEGORY, which adds ADDRESS_TYPE.
	 */
	int	EVENT_CATEGORY	= 8;

	int	EVENT_CATEGORY__VALID_FROM	= 0;

	int	EVENT_CATEGORY__VALID_UNTIL	= 1;

	int	EVENT_CATEGORY__NAME	= 2;

	int	EVENT_CATEGORY__INDEX	= 3;

	int	EVENT_CATEGORY__PARENT	= 4;

	int	EVENT_CATEGORY__CHILDREN	= 5;

	int	EVENT_CATEGORY_FEATURE_COUNT	= 6;

	/**
	 * COMMAND_PARAM_TYPE and COMMAND_RESULT_TYPE share one layout: validity at 0 and 1, NAME at 2,
	 * DATA_TYPE at 3, and a count of 4.
	 */
	int	COMMAND_PARAM_TYPE	= 9;

	int	COMMAND_PARAM_TYPE__VALID_FROM	= 0;

	int	COMMAND_PARAM_TYPE__VALID_UNTIL	= 1;

	int	COMMAND_PARAM_TYPE__NAME			= 2;

	int	COMMAND_PARAM_TYPE__DATA_TYPE		= 3;

	int	COMMAND_PARAM_TYPE_FEATURE_COUNT	= 4;

	/**
	 * DATA_TYPE's six IDs reappear unchanged in BASE_TYPE. ENUM_LIKE_BASE_TYPE and ENUM_TYPE
	 * extend them with ENUM_VALUES at 6.
	 */
	int	DATA_TYPE	= 10;

	int	DATA_TYPE__VALID_FROM	= 0;

	int	DATA_TYPE__VALID_UNTIL	= 1;

	int	DATA_TYPE__TYPE_NAME		= 2;

	int	DATA_TYPE__SYSTEM_DEFINITION		= 3;

	int	DATA_TYPE__INSTANCE_CLASS		= 4;

	int	DATA_TYPE__MIN_MAX_CAPABLE		= 5;

	int	DATA_TYPE_FEATURE_COUNT		= 6;

	int	COMMAND_RESULT_TYPE	= 11;

	int	COMMAND_RESULT_TYPE__VALID_FROM	= 0;

	int	COMMAND_RESULT_TYPE__VALID_UNTIL	= 1;

	int	COMMAND_RESULT_TYPE__NAME			= 2;

	int	COMMAND_RESULT_TYPE__DATA_TYPE		= 3;

	int	COMMAND_RESULT_TYPE_FEATURE_COUNT		= 4;

	/**
	 * FEATURE's nine IDs, 0 to 8, are the common start of PROPERTY, CHILD_GROUP_OR_REFERENCE,
	 * REFERENCE, CHILD_GROUP and their *_TYPE counterparts.
	 */
	int	FEATURE	= 14;

	int	FEATURE__VALID_FROM			= 0;

	int	FEATURE__VALID_UNTIL		= 1;

	int	FEATURE__NAME		= 2;

	int	FEATURE__CATEGORY			= 3;

	int	FEATURE__IS_PERSISTENT_OBJ	= 4;

	int	FEATURE__LOWER_BOUND			= 5;

	int	FEATURE__UPPER_BOUND			= 6;

	/**
	 * The same ID 7 for INHERITED_FROM_SUPER_EOI_TYPE recurs in every class that starts with
	 * FEATURE's layout.
	 */
	int	FEATURE__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	FEATURE__CONSTRAINTS			= 8;

	int	FEATURE_FEATURE_COUNT			= 9;

	/**
	 * PROPERTY keeps FEATURE's IDs 0 to 8 and appends ten of its own, from DATA_TYPE at 9 to
	 * TEXT_BUNDLE at 18, so it has 9 + 10 = 19 features.
	 */
	int	PROPERTY	= 13;

	int	PROPERTY__VALID_FROM			= 0;

	int	PROPERTY__VALID_UNTIL		= 1;

	int	PROPERTY__NAME					= 2;

	int	PROPERTY__CATEGORY				= 3;

	int	PROPERTY__IS_PERSISTENT_OBJ		= 4;

	int	PROPERTY__LOWER_BOUND			= 5;

	int	PROPERTY__UPPER_BOUND			= 6;

	int	PROPERTY__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	PROPERTY__CONSTRAINTS			= 8;

	int	PROPERTY__DATA_TYPE	= 9;

	int	PROPERTY__DEFAULT					= 10;

	/**
	 * IS_CONSTANT_OBJ, WRITE_ACCESS_OBJ and CONFIG_OVERWRITE_OBJ are attributes, per the accessors
	 * below. EXTENDS at 14 is a reference.
	 */
	int	PROPERTY__IS_CONSTANT_OBJ			= 11;

	int	PROPERTY__WRITE_ACCESS_OBJ			= 12;

	int	PROPERTY__CONFIG_OVERWRITE_OBJ		= 13;

	int	PROPERTY__EXTENDS					= 14;

	int	PROPERTY__MIN_VALUE_OBJ				= 15;

	int	PROPERTY__MAX_VALUE_OBJ				= 16;

	int	PROPERTY__RESOLUTION_OBJ			= 17;

	int	PROPERTY__TEXT_BUNDLE				= 18;

	int	PROPERTY_FEATURE_COUNT				= 19;

	/**
	 * PROPERTY_TYPE repeats all nineteen PROPERTY IDs and appends TYPE_NAME at 19, giving 20.
	 * Moving any PROPERTY ID means renumbering here as well.
	 */
	int	PROPERTY_TYPE	= 12;

	int	PROPERTY_TYPE__VALID_FROM		= 0;

	int	PROPERTY_TYPE__VALID_UNTIL			= 1;

	int	PROPERTY_TYPE__NAME					= 2;

	int	PROPERTY_TYPE__CATEGORY				= 3;

	int	PROPERTY_TYPE__IS_PERSISTENT_OBJ		= 4;

	int	PROPERTY_TYPE__LOWER_BOUND			= 5;

	int	PROPERTY_TYPE__UPPER_BOUND			= 6;

	int	PROPERTY_TYPE__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	PROPERTY_TYPE__CONSTRAINTS			= 8;

	int	PROPERTY_TYPE__DATA_TYPE	= 9;

	int	PROPERTY_TYPE__DEFAULT					= 10;

	int	PROPERTY_TYPE__IS_CONSTANT_OBJ			= 11;

	int	PROPERTY_TYPE__WRITE_ACCESS_OBJ			= 12;

	int	PROPERTY_TYPE__CONFIG_OVERWRITE_OBJ		= 13;

	int	PROPERTY_TYPE__EXTENDS					= 14;

	int	PROPERTY_TYPE__MIN_VALUE_OBJ			= 15;

	int	PROPERTY_TYPE__MAX_VALUE_OBJ			= 16;

	int	PROPERTY_TYPE__RESOLUTION_OBJ			= 17;

	int	PROPERTY_TYPE__TEXT_BUNDLE				= 18;

	int	PROPERTY_TYPE__TYPE_NAME				= 19;

	int	PROPERTY_TYPE_FEATURE_COUNT				= 20;

	/**
	 * EOI_TYPE is the shared start of ELEMENT_TYPE and INTERFACE_TYPE: validity at 0 and 1,
	 * TYPE_NAME at 2, then FEATURES, COMMANDS and CONSTRAINTS at 3 to 5.
	 */
	int	EOI_TYPE	= 15;

	int	EOI_TYPE__VALID_FROM		= 0;

	int	EOI_TYPE__VALID_UNTIL		= 1;

	int	EOI_TYPE__TYPE_NAME			= 2;

	int	EOI_TYPE__FEATURES	= 3;

	int	EOI_TYPE__COMMANDS	= 4;

	int	EOI_TYPE__CONSTRAINTS	= 5;

	int	EOI_TYPE_FEATURE_COUNT	= 6;

	/**
	 * COMMAND uses the validity pair plus NAME at 2 and COMMAND_TYPE at 3.
	 */
	int	COMMAND	= 16;

	int	COMMAND__VALID_FROM	= 0;

	int	COMMAND__VALID_UNTIL	= 1;

	int	COMMAND__NAME			= 2;

	int	COMMAND__COMMAND_TYPE	= 3;

	int	COMMAND_FEATURE_COUNT	= 4;

	/**
	 * Of COMMAND_TYPE's nine features, DEF_ACCESS_LEVEL, PARAMETERS and RESULT are references.
	 * NAME, GROUP, EXECUTION_TIME and CONFIRM_RESPONSE are attributes, per the accessors below.
	 */
	int	COMMAND_TYPE	= 17;

	int	COMMAND_TYPE__VALID_FROM		= 0;

	int	COMMAND_TYPE__VALID_UNTIL		= 1;

	int	COMMAND_TYPE__NAME				= 2;

	int	COMMAND_TYPE__DEF_ACCESS_LEVEL	= 3;

	int	COMMAND_TYPE__GROUP				= 4;

	int	COMMAND_TYPE__PARAMETERS		= 5;

	int	COMMAND_TYPE__RESULT			= 6;

	int	COMMAND_TYPE__EXECUTION_TIME	= 7;

	int	COMMAND_TYPE__CONFIRM_RESPONSE	= 8;

	int	COMMAND_TYPE_FEATURE_COUNT	= 9;

	/**
	 * PARAMETER and RESULT carry no validity pair, so their own features start at 0.
	 * PARAMETER__NAME is 0 here, while NAME in most other classes is 2.
	 */
	int	PARAMETER	= 18;

	int	PARAMETER__NAME			= 0;

	int	PARAMETER__PARAM_TYPE	= 1;

	int	PARAMETER_FEATURE_COUNT	= 2;

	/**
	 * RESULT has a single feature, RESULT_TYPE, at 0.
	 */
	int	RESULT	= 19;

	int	RESULT__RESULT_TYPE	= 0;

	int	RESULT_FEATURE_COUNT	= 1;

	/**
	 * CHILD_GROUP_OR_REFERENCE is FEATURE's nine IDs plus TYPE at 9. REFERENCE and CHILD_GROUP
	 * both keep TYPE at 9 and number their own additions from 10.
	 */
	int	CHILD_GROUP_OR_REFERENCE	= 21;

	int	CHILD_GROUP_OR_REFERENCE__VALID_FROM			= 0;

	int	CHILD_GROUP_OR_REFERENCE__VALID_UNTIL		= 1;

	int	CHILD_GROUP_OR_REFERENCE__NAME		= 2;

	int	CHILD_GROUP_OR_REFERENCE__CATEGORY		= 3;

	int	CHILD_GROUP_OR_REFERENCE__IS_PERSISTENT_OBJ					= 4;

	int	CHILD_GROUP_OR_REFERENCE__LOWER_BOUND		= 5;

	int	CHILD_GROUP_OR_REFERENCE__UPPER_BOUND		= 6;

	int	CHILD_GROUP_OR_REFERENCE__INHERITED_FROM_SUPER_EOI_TYPE						= 7;

	int	CHILD_GROUP_OR_REFERENCE__CONSTRAINTS		= 8;

	int	CHILD_GROUP_OR_REFERENCE__TYPE		= 9;

	int	CHILD_GROUP_OR_REFERENCE_FEATURE_COUNT		= 10;

	/**
	 * REFERENCE adds nine IDs, 10 to 18, after the shared TYPE at 9, for 19 in all.
	 */
	int	REFERENCE	= 20;

	int	REFERENCE__VALID_FROM			= 0;

	int	REFERENCE__VALID_UNTIL			= 1;

	int	REFERENCE__NAME					= 2;

	int	REFERENCE__CATEGORY				= 3;

	int	REFERENCE__IS_PERSISTENT_OBJ		= 4;

	int	REFERENCE__LOWER_BOUND			= 5;

	int	REFERENCE__UPPER_BOUND			= 6;

	int	REFERENCE__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	REFERENCE__CONSTRAINTS			= 8;

	int	REFERENCE__TYPE	= 9;

	/**
	 * OPPOSITE_NAME is an attribute and OPPOSITE_REFERENCE a reference, so a reference can name
	 * its counterpart either by string or by object.
	 */
	int	REFERENCE__OPPOSITE_NAME		= 10;

	int	REFERENCE__OPPOSITE_REFERENCE	= 11;

	int	REFERENCE__SCOPE				= 12;

	int	REFERENCE__EXTENDS				= 13;

	int	REFERENCE__COMMAND_DESTINATION_OBJ	= 14;

	int	REFERENCE__PRIMARY_OBJ				= 15;

	int	REFERENCE__GENERATE_OBJ				= 16;

	int	REFERENCE__WRITE_ACCESS_OBJ			= 17;

	int	REFERENCE__CONFIG_OVERWRITE_OBJ		= 18;

	int	REFERENCE_FEATURE_COUNT				= 19;

	/**
	 * ELEMENT_TYPE keeps EOI_TYPE's IDs 0 to 5 and appends eight, from CATEGORY at 6 to EXTENDS at
	 * 13, so it has 6 + 8 = 14 features.
	 */
	int	ELEMENT_TYPE	= 22;

	int	ELEMENT_TYPE__VALID_FROM		= 0;

	int	ELEMENT_TYPE__VALID_UNTIL		= 1;

	int	ELEMENT_TYPE__TYPE_NAME			= 2;

	int	ELEMENT_TYPE__FEATURES	= 3;

	int	ELEMENT_TYPE__COMMANDS	= 4;

	int	ELEMENT_TYPE__CONSTRAINTS	= 5;

	int	ELEMENT_TYPE__CATEGORY		= 6;

	int	ELEMENT_TYPE__DISCIPLINE	= 7;

	int	ELEMENT_TYPE__SHAREABLE		= 8;

	/**
	 * SHAREABLE, SYSTEM_DEFINITION, SYSTEM_ELEMENT and ABSTRACT at 8 to 11 are attributes.
	 * CATEGORY, DISCIPLINE, IMPLEMENTS and EXTENDS are references.
	 */
	int	ELEMENT_TYPE__SYSTEM_DEFINITION	= 9;

	int	ELEMENT_TYPE__SYSTEM_ELEMENT	= 10;

	int	ELEMENT_TYPE__ABSTRACT	= 11;

	int	ELEMENT_TYPE__IMPLEMENTS	= 12;

	int	ELEMENT_TYPE__EXTENDS	= 13;

	int	ELEMENT_TYPE_FEATURE_COUNT	= 14;

	/**
	 * INTERFACE_TYPE keeps EOI_TYPE's six IDs and adds only EXTENDS at 6. The value 6 therefore
	 * names EXTENDS here but CATEGORY in ELEMENT_TYPE.
	 */
	int	INTERFACE_TYPE	= 23;

	int	INTERFACE_TYPE__VALID_FROM		= 0;

	int	INTERFACE_TYPE__VALID_UNTIL		= 1;

	int	INTERFACE_TYPE__TYPE_NAME			= 2;

	int	INTERFACE_TYPE__FEATURES	= 3;

	int	INTERFACE_TYPE__COMMANDS	= 4;

	int	INTERFACE_TYPE__CONSTRAINTS	= 5;

	int	INTERFACE_TYPE__EXTENDS	= 6;

	int	INTERFACE_TYPE_FEATURE_COUNT	= 7;

	/**
	 * REFERENCE_TYPE has the same 0 to 18 layout as REFERENCE, with TYPE_NAME appended at 19.
	 * SCOPE, for instance, must stay 12 in both.
	 */
	int	REFERENCE_TYPE	= 24;

	int	REFERENCE_TYPE__VALID_FROM		= 0;

	int	REFERENCE_TYPE__VALID_UNTIL		= 1;

	int	REFERENCE_TYPE__NAME			= 2;

	int	REFERENCE_TYPE__CATEGORY		= 3;

	int	REFERENCE_TYPE__IS_PERSISTENT_OBJ	= 4;

	int	REFERENCE_TYPE__LOWER_BOUND			= 5;

	int	REFERENCE_TYPE__UPPER_BOUND			= 6;

	int	REFERENCE_TYPE__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	REFERENCE_TYPE__CONSTRAINTS			= 8;

	int	REFERENCE_TYPE__TYPE	= 9;

	int	REFERENCE_TYPE__OPPOSITE_NAME		= 10;

	int	REFERENCE_TYPE__OPPOSITE_REFERENCE	= 11;

	int	REFERENCE_TYPE__SCOPE				= 12;

	int	REFERENCE_TYPE__EXTENDS				= 13;

	int	REFERENCE_TYPE__COMMAND_DESTINATION_OBJ	= 14;

	int	REFERENCE_TYPE__PRIMARY_OBJ				= 15;

	int	REFERENCE_TYPE__GENERATE_OBJ			= 16;

	int	REFERENCE_TYPE__WRITE_ACCESS_OBJ		= 17;

	int	REFERENCE_TYPE__CONFIG_OVERWRITE_OBJ	= 18;

	int	REFERENCE_TYPE__TYPE_NAME				= 19;

	int	REFERENCE_TYPE_FEATURE_COUNT			= 20;

	/**
	 * FEATURE_TYPE carries only the validity pair.
	 */
	int	FEATURE_TYPE	= 25;

	int	FEATURE_TYPE__VALID_FROM	= 0;

	int	FEATURE_TYPE__VALID_UNTIL	= 1;

	int	FEATURE_TYPE_FEATURE_COUNT	= 2;

	/**
	 * CHILD_GROUP keeps CHILD_GROUP_OR_REFERENCE's ten IDs and adds EXTENDS at 10.
	 */
	int	CHILD_GROUP	= 26;

	int	CHILD_GROUP__VALID_FROM			= 0;

	int	CHILD_GROUP__VALID_UNTIL		= 1;

	int	CHILD_GROUP__NAME				= 2;

	int	CHILD_GROUP__CATEGORY			= 3;

	int	CHILD_GROUP__IS_PERSISTENT_OBJ	= 4;

	int	CHILD_GROUP__LOWER_BOUND		= 5;

	int	CHILD_GROUP__UPPER_BOUND		= 6;

	int	CHILD_GROUP__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	CHILD_GROUP__CONSTRAINTS		= 8;

	int	CHILD_GROUP__TYPE				= 9;

	int	CHILD_GROUP__EXTENDS			= 10;

	int	CHILD_GROUP_FEATURE_COUNT		= 11;

	int	CHILD_GROUP_TYPE	= 27;

	int	CHILD_GROUP_TYPE__VALID_FROM		= 0;

	int	CHILD_GROUP_TYPE__VALID_UNTIL		= 1;

	int	CHILD_GROUP_TYPE__NAME	= 2;

	int	CHILD_GROUP_TYPE__CATEGORY	= 3;

	int	CHILD_GROUP_TYPE__IS_PERSISTENT_OBJ	= 4;

	int	CHILD_GROUP_TYPE__LOWER_BOUND	= 5;

	int	CHILD_GROUP_TYPE__UPPER_BOUND	= 6;

	int	CHILD_GROUP_TYPE__INHERITED_FROM_SUPER_EOI_TYPE	= 7;

	int	CHILD_GROUP_TYPE__CONSTRAINTS	= 8;

	int	CHILD_GROUP_TYPE__TYPE		= 9;

	int	CHILD_GROUP_TYPE__EXTENDS			= 10;

	/**
	 * CHILD_GROUP_TYPE appends TYPE_NAME after CHILD_GROUP's eleven IDs. The value 11 is therefore
	 * TYPE_NAME here, while REFERENCE_TYPE puts its TYPE_NAME at 19.
	 */
	int	CHILD_GROUP_TYPE__TYPE_NAME			= 11;

	int	CHILD_GROUP_TYPE_FEATURE_COUNT		= 12;

	/**
	 * BASE_TYPE matches DATA_TYPE position for position.
	 */
	int	BASE_TYPE	= 28;

	int	BASE_TYPE__VALID_FROM		= 0;

	int	BASE_TYPE__VALID_UNTIL		= 1;

	int	BASE_TYPE__TYPE_NAME				= 2;

	int	BASE_TYPE__SYSTEM_DEFINITION		= 3;

	int	BASE_TYPE__INSTANCE_CLASS			= 4;

	int	BASE_TYPE__MIN_MAX_CAPABLE			= 5;

	int	BASE_TYPE_FEATURE_COUNT				= 6;

	/**
	 * ENUM_LIKE_BASE_TYPE and ENUM_TYPE have identical layouts: BASE_TYPE's six IDs plus
	 * ENUM_VALUES at 6.
	 */
	int	ENUM_LIKE_BASE_TYPE	= 29;

	int	ENUM_LIKE_BASE_TYPE__VALID_FROM		= 0;

	int	ENUM_LIKE_BASE_TYPE__VALID_UNTIL	= 1;

	int	ENUM_LIKE_BASE_TYPE__TYPE_NAME			= 2;

	int	ENUM_LIKE_BASE_TYPE__SYSTEM_DEFINITION	= 3;

	int	ENUM_LIKE_BASE_TYPE__INSTANCE_CLASS		= 4;

	int	ENUM_LIKE_BASE_TYPE__MIN_MAX_CAPABLE	= 5;

	int	ENUM_LIKE_BASE_TYPE__ENUM_VALUES		= 6;

	int	ENUM_LIKE_BASE_TYPE_FEATURE_COUNT		= 7;

	int	ENUM_TYPE	= 30;

	int	ENUM_TYPE__VALID_FROM	= 0;

	int	ENUM_TYPE__VALID_UNTIL	= 1;

	int	ENUM_TYPE__TYPE_NAME		= 2;

	int	ENUM_TYPE__SYSTEM_DEFINITION		= 3;

	int	ENUM_TYPE__INSTANCE_CLASS	= 4;

	int	ENUM_TYPE__MIN_MAX_CAPABLE		= 5;

	int	ENUM_TYPE__ENUM_VALUES	= 6;

	int	ENUM_TYPE_FEATURE_COUNT	= 7;

	/**
	 * TEXT_ID_ENUM_VALUE keeps ENUM_VALUE's IDs 0 to 3 and adds BUNDLE at 4 and KEY at 5. In
	 * HIERARCHICAL_ENUM_VALUE the same numbers 4 and 5 mean PARENT and CHILDREN.
	 */
	int	TEXT_ID_ENUM_VALUE	= 31;

	int	TEXT_ID_ENUM_VALUE__VALID_FROM	= 0;

	int	TEXT_ID_ENUM_VALUE__VALID_UNTIL	= 1;

	int	TEXT_ID_ENUM_VALUE__NAME	= 2;

	int	TEXT_ID_ENUM_VALUE__INDEX	= 3;

	int	TEXT_ID_ENUM_VALUE__BUNDLE	= 4;

	int	TEXT_ID_ENUM_VALUE__KEY	= 5;

	int	TEXT_ID_ENUM_VALUE_FEATURE_COUNT	= 6;

	/**
	 * VERSION is the last classifier ID and the only one naming a data type rather than a class,
	 * so it has no feature constants.
	 */
	int	VERSION	= 32;

	/**
	 * Accessors are named Class_Feature and exist only for features first listed on that class.
	 * For example, there is no getProperty_Name; a property's name is reached through
	 * getFeature_Name.
	 */
	EClass getConfigMetadataObject();

	EClass getConfigMetadata();

	/**
	 * The ID constants and these accessors name the same feature in two ways: an int such as
	 * CONFIG_METADATA__EPACKAGE = 0, and this EReference object for reflective calls.
	 */
	EReference getConfigMetadata_EPackage();

	EAttribute getConfigMetadata_MetalanguageVersion();

	EAttribute getConfigMetadata_MetadataVersion();

	EAttribute getConfigMetadata_LocalizedMetadataVersion();

	EAttribute getConfigMetadata_MdVersionLegacyDeExport();

	EReference getConfigMetadata_ElementCategories();

	EReference getConfigMetadata_EventCategories();

	EReference getConfigMetadata_CommandParmTypes();

	EReference getConfigMetadata_CommandResultTypes();

	EReference getConfigMetadata_DataTypes();

	EReference getConfigMetadata_PropertyTypes();

	EReference getConfigMetadata_ReferenceTypes();

	EReference getConfigMetadata_ChildGroupTypes();

	EReference getConfigMetadata_InterfaceTypes();

	EReference getConfigMetadata_ElementTypes();

	EReference getConfigMetadata_CommandTypes();

	EReference getConfigMetadata_ElementAddressTypeElcatUnique();

	EReference getConfigMetadata_ElementAddressTypeParentRelatedGrandparentUnique();

	EReference getConfigMetadata_ElementAddressTypeParentRelated();

	EReference getConfigMetadata_ElementAddressTypeJoinParentElcat();

	EReference getConfigMetadata_ElementAddressTypeNone();

	EReference getConfigMetadata_TemplateTypeNormal();

	EReference getConfigMetadata_TemplateTypeMandatoryChild();

	EReference getConfigMetadata_TemplateTypeDefaultChild();

	EReference getConfigMetadata_ParameterSetTable();

	EReference getConfigMetadata_FeatureCategoryConfig();

	EReference getConfigMetadata_FeatureCategoryProcess();

	EReference getConfigMetadata_FeatureCategoryTool();

	EReference getConfigMetadata_FeatureCategoryApplication();

	EReference getConfigMetadata_FeatureCategoryMetadata();

	/**
	 * This class has an EClass accessor but no feature accessors, matching its count of zero.
	 */
	EClass getConfigMetadataObjectBase();

	EClass getElementCategory();

	/**
	 * ElementCategory's only own accessor covers ADDRESS_TYPE at 6. IDs 0 to 5 come through the
	 * ValidFromUntil, EnumValue and HierarchicalEnumValue accessors.
	 */
	EReference getElementCategory_AddressType();

	EClass getHierarchicalEnumValue();

	EReference getHierarchicalEnumValue_Parent();

	EReference getHierarchicalEnumValue_Children();

	EClass getEnumValue();

	EAttribute getEnumValue_Name();

	EAttribute getEnumValue_Index();

	/**
	 * ValidFromUntil owns the ValidFrom and ValidUntil attributes that many classes place at IDs 0
	 * and 1.
	 */
	EClass getValidFromUntil();

	EAttribute getValidFromUntil_ValidFrom();

	EAttribute getValidFromUntil_ValidUntil();

	EClass getEnumeratable();

	EClass getEventCategory();

	EClass getCommandParamType();

	/**
	 * Several classes declare their own Name attribute: CommandParamType, CommandResultType,
	 * EnumValue, Feature, Command, CommandType and Parameter. Pick the accessor for the class in
	 * hand.
	 */
	EAttribute getCommandParamType_Name();

	EReference getCommandParamType_DataType();

	EClass getDataType();

	EAttribute getDataType_TypeName();

	EAttribute getDataType_SystemDefinition();

	EAttribute getDataType_InstanceClass();

	EAttribute getDataType_MinMaxCapable();

	EClass getCommandResultType();

	EAttribute getCommandResultType_Name();

	EReference getCommandResultType_DataType();

	/**
	 * PropertyType's only own attribute is TypeName. Its other nineteen features are reached
	 * through the Property and Feature accessors.
	 */
	EClass getPropertyType();

	EAttribute getPropertyType_TypeName();

	EClass getProperty();

	EReference getProperty_DataType();

	EAttribute getProperty_Default();

	EAttribute getProperty_IsConstantObj();

	EAttribute getProperty_WriteAccessObj();

	EAttribute getProperty_ConfigOverwriteObj();

	EReference getProperty_Extends();

	EAttribute getProperty_MinValueObj();

	EAttribute getProperty_MaxValueObj();

	EAttribute getProperty_ResolutionObj();

	EAttribute getProperty_TextBundle();

	EClass getFeature();

	EAttribute getFeature_Name();

	EReference getFeature_Category();

	EAttribute getFeature_IsPersistentObj();

	EAttribute getFeature_LowerBound();

	EAttribute getFeature_UpperBound();

	EAttribute getFeature_InheritedFromSuperEOIType();

	EReference getFeature_Constraints();

	/**
	 * EOIType's accessors cover IDs 2 to 5. Its validity pair comes from the ValidFromUntil
	 * accessors.
	 */
	EClass getEOIType();

	EAttribute getEOIType_TypeName();

	EReference getEOIType_Features();

	EReference getEOIType_Commands();

	EReference getEOIType_Constraints();

	EClass getCommand();

	EAttribute getCommand_Name();

	EReference getCommand_CommandType();

	EClass getCommandType();

	EAttribute getCommandType_Name();

	/**
	 * DefAccessLevel is a reference, while the neighbouring Group is an attribute.
	 */
	EReference getCommandType_DefAccessLevel();

	EAttribute getCommandType_Group();

	EReference getCommandType_Parameters();

	EReference getCommandType_Result();

	EAttribute getCommandType_ExecutionTime();

	EAttribute getCommandType_ConfirmResponse();

	EClass getParameter();

	EAttribute getParameter_Name();

	EReference getParameter_ParamType();

	EClass getResult();

	EReference getResult_ResultType();

	/**
	 * Reference's own accessors cover IDs 10 to 18. Type at 9 comes from
	 * getChildGroupOrReference_Type.
	 */
	EClass getReference();

	EAttribute getReference_OppositeName();

	EReference getReference_OppositeReference();

	EReference getReference_Scope();

	EReference getReference_Extends();

	EAttribute getReference_CommandDestinationObj();

	EAttribute getReference_PrimaryObj();

	EAttribute getReference_GenerateObj();

	EAttribute getReference_WriteAccessObj();

	EAttribute getReference_ConfigOverwriteObj();

	EClass getChildGroupOrReference();

	/**
	 * The single accessor for the TYPE feature at ID 9, shared by Reference, ChildGroup and their
	 * *_TYPE classes.
	 */
	EReference getChildGroupOrReference_Type();

	EClass getElementType();

	EReference getElementType_Category();

	EReference getElementType_Discipline();

	EAttribute getElementType_Shareable();

	EAttribute getElementType_SystemDefinition();

	EAttribute getElementType_SystemElement();

	EAttribute getElementType_Abstract();

	EReference getElementType_Implements();

	EReference getElementType_Extends();

	EClass getInterfaceType();

	EReference getInterfaceType_Extends();

	EClass getReferenceType();

	EAttribute getReferenceType_TypeName();

	EClass getFeatureType();

	EClass getChildGroup();

	EReference getChildGroup_Extends();

	EClass getChildGroupType();

	EAttribute getChildGroupType_TypeName();

	EClass getBaseType();

	/**
	 * EnumLikeBaseType and EnumType each declare their own EnumValues reference, so code handling
	 * both must call the matching accessor.
	 */
	EClass getEnumLikeBaseType();

	EReference getEnumLikeBaseType_EnumValues();

	EClass getEnumType();

	EReference getEnumType_EnumValues();

	EClass getTextIdEnumValue();

	EAttribute getTextIdEnumValue_Bundle();

	EAttribute getTextIdEnumValue_Key();

	/**
	 * The only accessor returning an EDataType rather than a class or feature.
	 */
	EDataType getVersion();

	/**
	 * Returns the factory paired with this package, used to create instances of the classes above.
	 */
	ConfigMetadataFactory getConfigMetadataFactory();

	/**
	 * Literals mirrors the accessors as constants, so callers can write
	 * Literals.PROPERTY__DATA_TYPE instead of eINSTANCE.getProperty_DataType(). Each field is
	 * assigned once, when Literals is first initialized.
	 */
	public interface Literals {

		/**
		 * Reading any field here initializes ConfigMetadataPackage first, which runs
		 * ConfigMetadataPackageImpl.init() for eINSTANCE.
		 */
		EClass CONFIG_METADATA_OBJECT	= ConfigMetadataPackage.eINSTANCE.getConfigMetadataObject();

		EClass CONFIG_METADATA	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata();

		EReference CONFIG_METADATA__EPACKAGE	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_EPackage();

		EAttribute CONFIG_METADATA__METALANGUAGE_VERSION	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_MetalanguageVersion();

		EAttribute CONFIG_METADATA__METADATA_VERSION	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_MetadataVersion();

		EAttribute CONFIG_METADATA__LOCALIZED_METADATA_VERSION	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_LocalizedMetadataVersion();

		EAttribute CONFIG_METADATA__MD_VERSION_LEGACY_DE_EXPORT	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_MdVersionLegacyDeExport();

		EReference CONFIG_METADATA__ELEMENT_CATEGORIES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementCategories();

		EReference CONFIG_METADATA__EVENT_CATEGORIES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_EventCategories();

		EReference CONFIG_METADATA__COMMAND_PARM_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_CommandParmTypes();

		EReference CONFIG_METADATA__COMMAND_RESULT_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_CommandResultTypes();

		EReference CONFIG_METADATA__DATA_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_DataTypes();

		EReference CONFIG_METADATA__PROPERTY_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_PropertyTypes();

		EReference CONFIG_METADATA__REFERENCE_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ReferenceTypes();

		EReference CONFIG_METADATA__CHILD_GROUP_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ChildGroupTypes();

		EReference CONFIG_METADATA__INTERFACE_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_InterfaceTypes();

		EReference CONFIG_METADATA__ELEMENT_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementTypes();

		EReference CONFIG_METADATA__COMMAND_TYPES	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_CommandTypes();

		EReference CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_ELCAT_UNIQUE	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementAddressTypeElcatUnique();

		EReference CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED_GRANDPARENT_UNIQUE	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementAddressTypeParentRelatedGrandparentUnique();

		EReference CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_PARENT_RELATED							= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementAddressTypeParentRelated();

		EReference CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_JOIN_PARENT_ELCAT						= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementAddressTypeJoinParentElcat();

		EReference CONFIG_METADATA__ELEMENT_ADDRESS_TYPE_NONE		= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ElementAddressTypeNone();

		EReference CONFIG_METADATA__TEMPLATE_TYPE_NORMAL			= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_TemplateTypeNormal();

		EReference CONFIG_METADATA__TEMPLATE_TYPE_MANDATORY_CHILD	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_TemplateTypeMandatoryChild();

		EReference CONFIG_METADATA__TEMPLATE_TYPE_DEFAULT_CHILD	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_TemplateTypeDefaultChild();

		EReference CONFIG_METADATA__PARAMETER_SET_TABLE	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_ParameterSetTable();

		EReference CONFIG_METADATA__FEATURE_CATEGORY_CONFIG		= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_FeatureCategoryConfig();

		EReference CONFIG_METADATA__FEATURE_CATEGORY_PROCESS		= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_FeatureCategoryProcess();

		EReference CONFIG_METADATA__FEATURE_CATEGORY_TOOL			= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_FeatureCategoryTool();

		EReference CONFIG_METADATA__FEATURE_CATEGORY_APPLICATION	= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_FeatureCategoryApplication();

		EReference CONFIG_METADATA__FEATURE_CATEGORY_METADATA		= ConfigMetadataPackage.eINSTANCE.getConfigMetadata_FeatureCategoryMetadata();

		/**
		 * No Literals entries exist for features with zero-count classes; this class contributes
		 * only its EClass.
		 */
		EClass CONFIG_METADATA_OBJECT_BASE	= ConfigMetadataPackage.eINSTANCE.getConfigMetadataObjectBase();

		EClass ELEMENT_CATEGORY	= ConfigMetadataPackage.eINSTANCE.getElementCategory();

		EReference ELEMENT_CATEGORY__ADDRESS_TYPE	= ConfigMetadataPackage.eINSTANCE.getElementCategory_AddressType();

		EClass HIERARCHICAL_ENUM_VALUE	= ConfigMetadataPackage.eINSTANCE.getHierarchicalEnumValue();

		EReference HIERARCHICAL_ENUM_VALUE__PARENT	= ConfigMetadataPackage.eINSTANCE.getHierarchicalEnumValue_Parent();

		EReference HIERARCHICAL_ENUM_VALUE__CHILDREN	= ConfigMetadataPackage.eINSTANCE.getHierarchicalEnumValue_Children();

		EClass ENUM_VALUE	= ConfigMetadataPackage.eINSTANCE.getEnumValue();

		/**
		 * ENUM_VALUE has only NAME and INDEX here. Its IDs 0 and 1 come through
		 * VALID_FROM_UNTIL__VALID_FROM and VALID_FROM_UNTIL__VALID_UNTIL.
		 */
		EAttribute ENUM_VALUE__NAME		= ConfigMetadataPackage.eINSTANCE.getEnumValue_Name();

		EAttribute ENUM_VALUE__INDEX	= ConfigMetadataPackage.eINSTANCE.getEnumValue_Index();

		EClass VALID_FROM_UNTIL	= ConfigMetadataPackage.eINSTANCE.getValidFromUntil();

		EAttribute VALID_FROM_UNTIL__VALID_FROM	= ConfigMetadataPackage.eINSTANCE.getValidFromUntil_ValidFrom();

		EAttribute VALID_FROM_UNTIL__VALID_UNTIL	= ConfigMetadataPackage.eINSTANCE.getValidFromUntil_ValidUntil();

		EClass ENUMERATABLE	= ConfigMetadataPackage.eINSTANCE.getEnumeratable();

		EClass EVENT_CATEGORY	= ConfigMetadataPackage.eINSTANCE.getEventCategory();

		EClass COMMAND_PARAM_TYPE	= ConfigMetadataPackage.eINSTANCE.getCommandParamType();

		EAttribute COMMAND_PARAM_TYPE__NAME			= ConfigMetadataPackage.eINSTANCE.getCommandParamType_Name();

		EReference COMMAND_PARAM_TYPE__DATA_TYPE	= ConfigMetadataPackage.eINSTANCE.getCommandParamType_DataType();

		EClass DATA_TYPE	= ConfigMetadataPackage.eINSTANCE.getDataType();

		EAttribute DATA_TYPE__TYPE_NAME	= ConfigMetadataPackage.eINSTANCE.getDataType_TypeName();

		EAttribute DATA_TYPE__SYSTEM_DEFINITION	= ConfigMetadataPackage.eINSTANCE.getDataType_SystemDefinition();

		EAttribute DATA_TYPE__INSTANCE_CLASS	= ConfigMetadataPackage.eINSTANCE.getDataType_InstanceClass();

		EAttribute DATA_TYPE__MIN_MAX_CAPABLE	= ConfigMetadataPackage.eINSTANCE.getDataType_MinMaxCapable();

		EClass COMMAND_RESULT_TYPE	= ConfigMetadataPackage.eINSTANCE.getCommandResultType();

		EAttribute COMMAND_RESULT_TYPE__NAME		= ConfigMetadataPackage.eINSTANCE.getCommandResultType_Name();

		EReference COMMAND_RESULT_TYPE__DATA_TYPE	= ConfigMetadataPackage.eINSTANCE.getCommandResultType_DataType();

		EClass PROPERTY_TYPE	= ConfigMetadataPackage.eINSTANCE.getPropertyType();

		EAttribute PROPERTY_TYPE__TYPE_NAME	= ConfigMetadataPackage.eINSTANCE.getPropertyType_TypeName();

		EClass PROPERTY	= ConfigMetadataPackage.eINSTANCE.getProperty();

		EReference PROPERTY__DATA_TYPE	= ConfigMetadataPackage.eINSTANCE.getProperty_DataType();

		EAttribute PROPERTY__DEFAULT					= ConfigMetadataPackage.eINSTANCE.getProperty_Default();

		EAttribute PROPERTY__IS_CONSTANT_OBJ			= ConfigMetadataPackage.eINSTANCE.getProperty_IsConstantObj();

		EAttribute PROPERTY__WRITE_ACCESS_OBJ			= ConfigMetadataPackage.eINSTANCE.getProperty_WriteAccessObj();

		EAttribute PROPERTY__CONFIG_OVERWRITE_OBJ		= ConfigMetadataPackage.eINSTANCE.getProperty_ConfigOverwriteObj();

		EReference PROPERTY__EXTENDS					= ConfigMetadataPackage.eINSTANCE.getProperty_Extends();

		EAttribute PROPERTY__MIN_VALUE_OBJ				= ConfigMetadataPackage.eINSTANCE.getProperty_MinValueObj();

		EAttribute PROPERTY__MAX_VALUE_OBJ				= ConfigMetadataPackage.eINSTANCE.getProperty_MaxValueObj();

		EAttribute PROPERTY__RESOLUTION_OBJ			= ConfigMetadataPackage.eINSTANCE.getProperty_ResolutionObj();

		EAttribute PROPERTY__TEXT_BUNDLE				= ConfigMetadataPackage.eINSTANCE.getProperty_TextBundle();

		/**
		 * A property's name uses FEATURE__NAME. There is no PROPERTY__NAME literal, although the
		 * int ID PROPERTY__NAME above is 2, like FEATURE__NAME.
		 */
		EClass FEATURE	= ConfigMetadataPackage.eINSTANCE.getFeature();

		EAttribute FEATURE__NAME		= ConfigMetadataPackage.eINSTANCE.getFeature_Name();

		EReference FEATURE__CATEGORY			= ConfigMetadataPackage.eINSTANCE.getFeature_Category();

		EAttribute FEATURE__IS_PERSISTENT_OBJ	= ConfigMetadataPackage.eINSTANCE.getFeature_IsPersistentObj();

		EAttribute FEATURE__LOWER_BOUND			= ConfigMetadataPackage.eINSTANCE.getFeature_LowerBound();

		EAttribute FEATURE__UPPER_BOUND			= ConfigMetadataPackage.eINSTANCE.getFeature_UpperBound();

		EAttribute FEATURE__INHERITED_FROM_SUPER_EOI_TYPE	= ConfigMetadataPackage.eINSTANCE.getFeature_InheritedFromSuperEOIType();

		EReference FEATURE__CONSTRAINTS			= ConfigMetadataPackage.eINSTANCE.getFeature_Constraints();

		/**
		 * ELEMENT_TYPE and INTERFACE_TYPE have no literals for TYPE_NAME, FEATURES, COMMANDS or
		 * CONSTRAINTS. Use the EOI_TYPE ones here.
		 */
		EClass EOI_TYPE	= ConfigMetadataPackage.eINSTANCE.getEOIType();

		EAttribute EOI_TYPE__TYPE_NAME	= ConfigMetadataPackage.eINSTANCE.getEOIType_TypeName();

		EReference EOI_TYPE__FEATURES	= ConfigMetadataPackage.eINSTANCE.getEOIType_Features();

		EReference EOI_TYPE__COMMANDS	= ConfigMetadataPackage.eINSTANCE.getEOIType_Commands();

		EReference EOI_TYPE__CONSTRAINTS	= ConfigMetadataPackage.eINSTANCE.getEOIType_Constraints();

		EClass COMMAND	= ConfigMetadataPackage.eINSTANCE.getCommand();

		EAttribute COMMAND__NAME			= ConfigMetadataPackage.eINSTANCE.getCommand_Name();

		EReference COMMAND__COMMAND_TYPE	= ConfigMetadataPackage.eINSTANCE.getCommand_CommandType();

		EClass COMMAND_TYPE	= ConfigMetadataPackage.eINSTANCE.getCommandType();

		EAttribute COMMAND_TYPE__NAME				= ConfigMetadataPackage.eINSTANCE.getCommandType_Name();

		EReference COMMAND_TYPE__DEF_ACCESS_LEVEL	= ConfigMetadataPackage.eINSTANCE.getCommandType_DefAccessLevel();

		EAttribute COMMAND_TYPE__GROUP				= ConfigMetadataPackage.eINSTANCE.getCommandType_Group();

		EReference COMMAND_TYPE__PARAMETERS			= ConfigMetadataPackage.eINSTANCE.getCommandType_Parameters();

		EReference COMMAND_TYPE__RESULT				= ConfigMetadataPackage.eINSTANCE.getCommandType_Result();

		EAttribute COMMAND_TYPE__EXECUTION_TIME		= ConfigMetadataPackage.eINSTANCE.getCommandType_ExecutionTime();

		EAttribute COMMAND_TYPE__CONFIRM_RESPONSE	= ConfigMetadataPackage.eINSTANCE.getCommandType_ConfirmResponse();

		EClass PARAMETER	= ConfigMetadataPackage.eINSTANCE.getParameter();

		EAttribute PARAMETER__NAME			= ConfigMetadataPackage.eINSTANCE.getParameter_Name();

		EReference PARAMETER__PARAM_TYPE	= ConfigMetadataPackage.eINSTANCE.getParameter_ParamType();

		EClass RESULT	= ConfigMetadataPackage.eINSTANCE.getResult();

		EReference RESULT__RESULT_TYPE	= ConfigMetadataPackage.eINSTANCE.getResult_ResultType();

		EClass REFERENCE	= ConfigMetadataPackage.eINSTANCE.getReference();

		EAttribute REFERENCE__OPPOSITE_NAME		= ConfigMetadataPackage.eINSTANCE.getReference_OppositeName();

		EReference REFERENCE__OPPOSITE_REFERENCE	= ConfigMetadataPackage.eINSTANCE.getReference_OppositeReference();

		EReference REFERENCE__SCOPE					= ConfigMetadataPackage.eINSTANCE.getReference_Scope();

		EReference REFERENCE__EXTENDS				= ConfigMetadataPackage.eINSTANCE.getReference_Extends();

		EAttribute REFERENCE__COMMAND_DESTINATION_OBJ	= ConfigMetadataPackage.eINSTANCE.getReference_CommandDestinationObj();

		EAttribute REFERENCE__PRIMARY_OBJ				= ConfigMetadataPackage.eINSTANCE.getReference_PrimaryObj();

		EAttribute REFERENCE__GENERATE_OBJ				= ConfigMetadataPackage.eINSTANCE.getReference_GenerateObj();

		EAttribute REFERENCE__WRITE_ACCESS_OBJ			= ConfigMetadataPackage.eINSTANCE.getReference_WriteAccessObj();

		EAttribute REFERENCE__CONFIG_OVERWRITE_OBJ		= ConfigMetadataPackage.eINSTANCE.getReference_ConfigOverwriteObj();

		/**
		 * The TYPE feature at ID 9 is available here only as CHILD_GROUP_OR_REFERENCE__TYPE;
		 * REFERENCE__TYPE and CHILD_GROUP__TYPE exist only as int IDs.
		 */
		EClass CHILD_GROUP_OR_REFERENCE	= ConfigMetadataPackage.eINSTANCE.getChildGroupOrReference();

		EReference CHILD_GROUP_OR_REFERENCE__TYPE	= ConfigMetadataPackage.eINSTANCE.getChildGroupOrReference_Type();

		EClass ELEMENT_TYPE	= ConfigMetadataPackage.eINSTANCE.getElementType();

		EReference ELEMENT_TYPE__CATEGORY			= ConfigMetadataPackage.eINSTANCE.getElementType_Category();

		EReference ELEMENT_TYPE__DISCIPLINE			= ConfigMetadataPackage.eINSTANCE.getElementType_Discipline();

		EAttribute ELEMENT_TYPE__SHAREABLE			= ConfigMetadataPackage.eINSTANCE.getElementType_Shareable();

		EAttribute ELEMENT_TYPE__SYSTEM_DEFINITION	= ConfigMetadataPackage.eINSTANCE.getElementType_SystemDefinition();

		EAttribute ELEMENT_TYPE__SYSTEM_ELEMENT		= ConfigMetadataPackage.eINSTANCE.getElementType_SystemElement();

		EAttribute ELEMENT_TYPE__ABSTRACT			= ConfigMetadataPackage.eINSTANCE.getElementType_Abstract();

		EReference ELEMENT_TYPE__IMPLEMENTS			= ConfigMetadataPackage.eINSTANCE.getElementType_Implements();

		EReference ELEMENT_TYPE__EXTENDS			= ConfigMetadataPackage.eINSTANCE.getElementType_Extends();

		EClass INTERFACE_TYPE	= ConfigMetadataPackage.eINSTANCE.getInterfaceType();

		EReference INTERFACE_TYPE__EXTENDS	= ConfigMetadataPackage.eINSTANCE.getInterfaceType_Extends();

		/**
		 * Only TYPE_NAME is listed for REFERENCE_TYPE. Its other nineteen features are the
		 * REFERENCE, CHILD_GROUP_OR_REFERENCE, FEATURE and VALID_FROM_UNTIL literals.
		 */
		EClass REFERENCE_TYPE	= ConfigMetadataPackage.eINSTANCE.getReferenceType();

		EAttribute REFERENCE_TYPE__TYPE_NAME	= ConfigMetadataPackage.eINSTANCE.getReferenceType_TypeName();

		EClass FEATURE_TYPE	= ConfigMetadataPackage.eINSTANCE.getFeatureType();

		EClass CHILD_GROUP	= ConfigMetadataPackage.eINSTANCE.getChildGroup();

		EReference CHILD_GROUP__EXTENDS	= ConfigMetadataPackage.eINSTANCE.getChildGroup_Extends();

		EClass CHILD_GROUP_TYPE	= ConfigMetadataPackage.eINSTANCE.getChildGroupType();

		EAttribute CHILD_GROUP_TYPE__TYPE_NAME	= ConfigMetadataPackage.eINSTANCE.getChildGroupType_TypeName();

		EClass BASE_TYPE	= ConfigMetadataPackage.eINSTANCE.getBaseType();

		EClass ENUM_LIKE_BASE_TYPE	= ConfigMetadataPackage.eINSTANCE.getEnumLikeBaseType();

		EReference ENUM_LIKE_BASE_TYPE__ENUM_VALUES	= ConfigMetadataPackage.eINSTANCE.getEnumLikeBaseType_EnumValues();

		EClass ENUM_TYPE	= ConfigMetadataPackage.eINSTANCE.getEnumType();

		EReference ENUM_TYPE__ENUM_VALUES	= ConfigMetadataPackage.eINSTANCE.getEnumType_EnumValues();

		EClass TEXT_ID_ENUM_VALUE	= ConfigMetadataPackage.eINSTANCE.getTextIdEnumValue();

		EAttribute TEXT_ID_ENUM_VALUE__BUNDLE			= ConfigMetadataPackage.eINSTANCE.getTextIdEnumValue_Bundle();

		EAttribute TEXT_ID_ENUM_VALUE__KEY				= ConfigMetadataPackage.eINSTANCE.getTextIdEnumValue_Key();

		/**
		 * The only literal for the data type. It holds whatever getVersion() returned when
		 * Literals was initialized.
		 */
		EDataType VERSION					= ConfigMetadataPackage.eINSTANCE.getVersion();

	}

}

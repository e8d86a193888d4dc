/*
 * Declares the metadata of an EMF Ecore package: its name, namespace URI and prefix, one shared
 * package instance, an integer ID for each class, enum and structural feature, and getters that
 * return the matching EClass, EAttribute, EReference and EEnum objects. The int IDs are
 * compile-time constants, so reading them never runs any initializer, whereas touching eINSTANCE
 * or the nested Literals interface builds the package through BdvgenmetadataPackageImpl.init().
 * Where a class repeats another class's leading slots, it repeats their numbers too, so one ID
 * works across the whole group, and each group ends with a FEATURE_COUNT. Feature getters are
 * declared only for the slots a class adds itself; shared slots are reached through the getter of
 * the class that first numbers them.
 */
package com.siemens.fsp.f20.fu20.models.bdvgenmetadata;

import com.siemens.fsp.f20.fu20.models.bdvgenmetadata.impl.BdvgenmetadataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * As an EPackage the instance also answers the generic package queries; the typed members below
 * add a direct handle for each classifier and feature of this model.
 */
public interface BdvgenmetadataPackage extends EPackage {
	/**
	 * Name, namespace URI and prefix are compile-time String constants, so Java copies their
	 * values into the code that uses them, and that code must be recompiled if they change.
	 */
	String eNAME = "bdvgenmetadata";
	String eNS_URI = "http:///bdvgenmetadata.ecore";
	String eNS_PREFIX = "bdvgenmetadata";

	/**
	 * Java initializes this field the first time a non-constant member of the interface is used,
	 * such as this field itself or any Literals field. It takes whatever init() returns; reading
	 * only the int IDs below never triggers that call.
	 */
	BdvgenmetadataPackage eINSTANCE = BdvgenmetadataPackageImpl
			.init();

	/**
	 * Classifier IDs run 0 to 45 for classes and 46 to 48 for enums, but they do not follow the
	 * order of declaration: GMD_LIST is 2, yet it comes after GMD_ELEMENT_TEMPLATE_LIST, which is
	 * 1. Never derive an ID from its position in this file. GMD_ROOT shares no slots, so its
	 * features start at 0 with two attributes.
	 */
	int GMD_ROOT = 0;
	int GMD_ROOT__BASIS_BDV_NAME = 0;
	int GMD_ROOT__MD_VERSION = 1;
	/**
	 * Slots 2 to 17 are the sixteen references of the root, one for each list or rule set it
	 * holds; the getters below confirm that each of them is an EReference.
	 */
	int GMD_ROOT__GMDELEMENTTEMPLATELIST = 2;
	int GMD_ROOT__GMDSTATIONTEMPLATELIST = 3;
	int GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST = 4;
	int GMD_ROOT__GMDPROPERTYLIST = 5;
	int GMD_ROOT__GMDTASKCARDLIST = 6;
	int GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST = 7;
	int GMD_ROOT__GMDREPORTLIST = 8;
	int GMD_ROOT__GMDELEMENTTYPELIST = 9;
	int GMD_ROOT__GMDTMDREPLACELIST = 10;
	int GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST = 11;
	int GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST = 12;
	int GMD_ROOT__GMDCONVERTERTABLEFEATURELIST = 13;
	int GMD_ROOT__GMDCONVERTERTABLEREPLACELIST = 14;
	int GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST = 15;
	int GMD_ROOT__GMD_TMD_MODIFICATION_RULES = 16;
	int GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES = 17;
	/**
	 * A FEATURE_COUNT is one past the highest feature ID of its class, so 18 here means IDs 0 to
	 * 17 are valid on a root object.
	 */
	int GMD_ROOT_FEATURE_COUNT = 18;

	/**
	 * GMD_LIST has only LIST_TYPE at slot 0. Its count of 1 is where each list class that repeats
	 * this slot begins its own features, as GMD_ELEMENT_TEMPLATE_LIST does with GMDELEMENTTEMPLATE
	 * at 1.
	 */
	int GMD_LIST = 2;
	int GMD_LIST__LIST_TYPE = 0;
	int GMD_LIST_FEATURE_COUNT = 1;

	int GMD_ELEMENT_TEMPLATE_LIST = 1;
	int GMD_ELEMENT_TEMPLATE_LIST__LIST_TYPE = 0;
	int GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE = 1;
	int GMD_ELEMENT_TEMPLATE_LIST_FEATURE_COUNT = 2;

	/**
	 * COMMENT at slot 0 recurs at 0 in the template, property, taskcard, report, selector,
	 * element-type and converter-table item classes, so GMD_COMMENT__COMMENT addresses the comment
	 * on any of them.
	 */
	int GMD_COMMENT = 5;
	int GMD_COMMENT__COMMENT = 0;
	int GMD_COMMENT_FEATURE_COUNT = 1;

	/**
	 * COMMENT comes first at 0, matching GMD_COMMENT, and five attributes of this class follow at
	 * 1 to 5. The count of 6 is the first free slot for the classes that repeat these six.
	 */
	int GMD_ABSTRACT_TEMPLATE = 4;
	int GMD_ABSTRACT_TEMPLATE__COMMENT = 0;
	int GMD_ABSTRACT_TEMPLATE__TYPE_NAME = 1;
	int GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID = 2;
	int GMD_ABSTRACT_TEMPLATE__ELEMENT_ID = 3;
	int GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME = 4;
	int GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE = 5;
	int GMD_ABSTRACT_TEMPLATE_FEATURE_COUNT = 6;

	/**
	 * Slots 0 to 5 are the same as in GMD_ABSTRACT_TEMPLATE, and LOCATION is added at 6, which
	 * equals GMD_ABSTRACT_TEMPLATE_FEATURE_COUNT. An element template therefore has 7 features,
	 * while a station template, which adds none, stays at 6.
	 */
	int GMD_ELEMENT_TEMPLATE = 3;
	int GMD_ELEMENT_TEMPLATE__COMMENT = 0;
	int GMD_ELEMENT_TEMPLATE__TYPE_NAME = 1;
	int GMD_ELEMENT_TEMPLATE__TEMPLATE_ID = 2;
	int GMD_ELEMENT_TEMPLATE__ELEMENT_ID = 3;
	int GMD_ELEMENT_TEMPLATE__PROPERTY_CRITERIA_NAME = 4;
	int GMD_ELEMENT_TEMPLATE__PROPERTY_CRITERIA_VALUE = 5;
	int GMD_ELEMENT_TEMPLATE__LOCATION = 6;
	int GMD_ELEMENT_TEMPLATE_FEATURE_COUNT = 7;

	/**
	 * It follows the GMD_LIST pattern: LIST_TYPE at 0, then the contained station templates at 1.
	 */
	int GMD_STATION_TEMPLATE_LIST = 6;
	int GMD_STATION_TEMPLATE_LIST__LIST_TYPE = 0;
	int GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE = 1;
	int GMD_STATION_TEMPLATE_LIST_FEATURE_COUNT = 2;

	/**
	 * This class adds nothing of its own. Its IDs are exactly those of GMD_ABSTRACT_TEMPLATE, so
	 * the interface offers only a class getter and a class literal for it.
	 */
	int GMD_STATION_TEMPLATE = 7;
	int GMD_STATION_TEMPLATE__COMMENT = 0;
	int GMD_STATION_TEMPLATE__TYPE_NAME = 1;
	int GMD_STATION_TEMPLATE__TEMPLATE_ID = 2;
	int GMD_STATION_TEMPLATE__ELEMENT_ID = 3;
	int GMD_STATION_TEMPLATE__PROPERTY_CRITERIA_NAME = 4;
	int GMD_STATION_TEMPLATE__PROPERTY_CRITERIA_VALUE = 5;
	int GMD_STATION_TEMPLATE_FEATURE_COUNT = 6;

	/**
	 * This list has no LIST_TYPE slot, so its only reference sits at 0. A LIST_TYPE ID from
	 * another list must not be used on it.
	 */
	int GMD_MODIFIED_TEMPLATE_PROPERTY_LIST = 8;
	int GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY = 0;
	int GMD_MODIFIED_TEMPLATE_PROPERTY_LIST_FEATURE_COUNT = 1;

	/**
	 * COMMENT is at 0, TYPE_NAME at 1 and NAME at 2. The count of 3 is where GMD_MODIFIED_PROPERTY
	 * starts its own features.
	 */
	int GMD_ABSTRACT_PROPERTY = 10;
	int GMD_ABSTRACT_PROPERTY__COMMENT = 0;
	int GMD_ABSTRACT_PROPERTY__TYPE_NAME = 1;
	int GMD_ABSTRACT_PROPERTY__NAME = 2;
	int GMD_ABSTRACT_PROPERTY_FEATURE_COUNT = 3;

	/**
	 * Slots 0 to 2 match GMD_ABSTRACT_PROPERTY. Seven features of its own follow at 3 to 9: six
	 * attributes and the GMD_MAPPING_RULE reference, for a count of 10.
	 */
	int GMD_MODIFIED_PROPERTY = 9;
	int GMD_MODIFIED_PROPERTY__COMMENT = 0;
	int GMD_MODIFIED_PROPERTY__TYPE_NAME = 1;
	int GMD_MODIFIED_PROPERTY__NAME = 2;
	int GMD_MODIFIED_PROPERTY__LOCATION = 3;
	int GMD_MODIFIED_PROPERTY__NEW_VALUE = 4;
	int GMD_MODIFIED_PROPERTY__OLD_VALUE = 5;
	/**
	 * TEMPLATE_ID is 6 here but 2 in the template classes, and the criteria name and value are 7
	 * and 8 here against 4 and 5 there. IDs belong to one class, so a template constant must never
	 * be used on a modified property.
	 */
	int GMD_MODIFIED_PROPERTY__TEMPLATE_ID = 6;
	int GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME = 7;
	int GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE = 8;
	int GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE = 9;
	int GMD_MODIFIED_PROPERTY_FEATURE_COUNT = 10;

	/**
	 * Mapping rule, filter list, filter and filter rule form a chain of references. A mapping rule
	 * holds its filter list at 0, the list holds filters at 0, and each filter has a FILTER_TYPE
	 * attribute at 0 and a rule reference at 1.
	 */
	int GMD_MAPPING_RULE = 11;
	int GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST = 0;
	int GMD_MAPPING_RULE_FEATURE_COUNT = 1;

	int GMD_ELEMENT_INSTANCE_FILTER_LIST = 12;
	int GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER = 0;
	int GMD_ELEMENT_INSTANCE_FILTER_LIST_FEATURE_COUNT = 1;

	int GMD_ELEMENT_INSTANCE_FILTER = 13;
	int GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE = 0;
	int GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE = 1;
	int GMD_ELEMENT_INSTANCE_FILTER_FEATURE_COUNT = 2;

	/**
	 * PATH is at 0 and the count is 1. The property and element-type filter rules further down
	 * keep PATH at 0 and each add one attribute at 1.
	 */
	int GMD_ABSTRACT_FILTER_RULE = 14;
	int GMD_ABSTRACT_FILTER_RULE__PATH = 0;
	int GMD_ABSTRACT_FILTER_RULE_FEATURE_COUNT = 1;

	int GMD_PROPERTY_LIST = 15;
	int GMD_PROPERTY_LIST__LIST_TYPE = 0;
	int GMD_PROPERTY_LIST__GMDPROPERTY = 1;
	int GMD_PROPERTY_LIST_FEATURE_COUNT = 2;

	/**
	 * GMD_PROPERTY adds no features. Its three IDs equal those of GMD_ABSTRACT_PROPERTY, so only a
	 * class getter exists for it.
	 */
	int GMD_PROPERTY = 16;
	int GMD_PROPERTY__COMMENT = 0;
	int GMD_PROPERTY__TYPE_NAME = 1;
	int GMD_PROPERTY__NAME = 2;
	int GMD_PROPERTY_FEATURE_COUNT = 3;

	/**
	 * Taskcard, selector, report, element-type and converter-table pairs all share one shape. The
	 * list class has LIST_TYPE at 0 and its items at 1. The item class has COMMENT at 0 and one
	 * attribute of its own at 1, for example CATEGORY here or REPORT_TYPE for a report.
	 */
	int GMD_TASKCARD_LIST = 17;
	int GMD_TASKCARD_LIST__LIST_TYPE = 0;
	int GMD_TASKCARD_LIST__GMDTASKCARD = 1;
	int GMD_TASKCARD_LIST_FEATURE_COUNT = 2;

	int GMD_TASKCARD = 18;
	int GMD_TASKCARD__COMMENT = 0;
	int GMD_TASKCARD__CATEGORY = 1;
	int GMD_TASKCARD_FEATURE_COUNT = 2;

	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = 19;
	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__LIST_TYPE = 0;
	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR = 1;
	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST_FEATURE_COUNT = 2;

	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR = 20;
	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR__COMMENT = 0;
	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR__NAME = 1;
	int GMD_ASSIGN_DIALOG_MAIN_SELECTOR_FEATURE_COUNT = 2;

	int GMD_REPORT_LIST = 21;
	int GMD_REPORT_LIST__LIST_TYPE = 0;
	int GMD_REPORT_LIST__GMDREPORT = 1;
	int GMD_REPORT_LIST_FEATURE_COUNT = 2;

	int GMD_REPORT = 22;
	int GMD_REPORT__COMMENT = 0;
	int GMD_REPORT__REPORT_TYPE = 1;
	int GMD_REPORT_FEATURE_COUNT = 2;

	int GMD_ELEMENT_TYPE_LIST = 23;
	int GMD_ELEMENT_TYPE_LIST__LIST_TYPE = 0;
	int GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE = 1;
	int GMD_ELEMENT_TYPE_LIST_FEATURE_COUNT = 2;

	int GMD_ELEMENT_TYPE = 24;
	int GMD_ELEMENT_TYPE__COMMENT = 0;
	int GMD_ELEMENT_TYPE__NAME = 1;
	int GMD_ELEMENT_TYPE_FEATURE_COUNT = 2;

	/**
	 * There is no LIST_TYPE here. The seven references take IDs 0 to 6, and the count is 7.
	 */
	int GMD_TMD_REPLACE_LIST = 25;
	int GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST = 0;
	int GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST = 1;
	int GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST = 2;
	int GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST = 3;
	int GMD_TMD_REPLACE_LIST__TMDREPORTLIST = 4;
	int GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST = 5;
	int GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST = 6;
	int GMD_TMD_REPLACE_LIST_FEATURE_COUNT = 7;

	/**
	 * There is a single reference at slot 0 and no LIST_TYPE, like the other wrapper lists without
	 * a type.
	 */
	int GMD_REFERENCED_TMD_ELEMENT_LIST = 26;
	int GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT = 0;
	int GMD_REFERENCED_TMD_ELEMENT_LIST_FEATURE_COUNT = 1;

	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = 27;
	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__LIST_TYPE = 0;
	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR = 1;
	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST_FEATURE_COUNT = 2;

	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR = 28;
	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR__COMMENT = 0;
	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR__NAME = 1;
	int GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_FEATURE_COUNT = 2;

	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST = 29;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__LIST_TYPE = 0;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE = 1;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST_FEATURE_COUNT = 2;

	int GMD_CONVERTER_TABLE_ELEMENT_TYPE = 30;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE__COMMENT = 0;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE__NAME = 1;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_FEATURE_COUNT = 2;

	int GMD_CONVERTER_TABLE_FEATURE_LIST = 31;
	int GMD_CONVERTER_TABLE_FEATURE_LIST__LIST_TYPE = 0;
	int GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE = 1;
	int GMD_CONVERTER_TABLE_FEATURE_LIST_FEATURE_COUNT = 2;

	int GMD_CONVERTER_TABLE_FEATURE = 32;
	int GMD_CONVERTER_TABLE_FEATURE__COMMENT = 0;
	int GMD_CONVERTER_TABLE_FEATURE__NAME = 1;
	int GMD_CONVERTER_TABLE_FEATURE_FEATURE_COUNT = 2;

	/**
	 * Its only feature is the CONVERTERROOT reference at 0.
	 */
	int GMD_CONVERTER_TABLE_REPLACE_LIST = 33;
	int GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT = 0;
	int GMD_CONVERTER_TABLE_REPLACE_LIST_FEATURE_COUNT = 1;

	/**
	 * This list wraps its rule sets at slot 0. Each set in GMD_SPECIFIC_CONVERTER_TABLE_RULES
	 * holds four references (element type list 0, feature list 1, replace list 2, element type
	 * modification list 4) around the TABLE_ID attribute at 3.
	 */
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST = 34;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES = 0;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST_FEATURE_COUNT = 1;

	int GMD_SPECIFIC_CONVERTER_TABLE_RULES = 35;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST = 0;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST = 1;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST = 2;
	/**
	 * The attribute sits between references, so IDs in this class are not grouped by kind; check
	 * the getter's return type rather than the neighbouring IDs.
	 */
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID = 3;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST = 4;
	int GMD_SPECIFIC_CONVERTER_TABLE_RULES_FEATURE_COUNT = 5;

	/**
	 * A modification list holds entity mapping rule lists at 0. Each of those has LIST_TYPE 0,
	 * SOURCE_NAME 1 and its rules at 2, and each rule carries one TARGET_NAME at 0. One source
	 * name thus sits beside a set of target names.
	 */
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST = 36;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST = 0;
	int GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST_FEATURE_COUNT = 1;

	int GMD_ENTITY_MAPPING_RULE_LIST = 37;
	int GMD_ENTITY_MAPPING_RULE_LIST__LIST_TYPE = 0;
	/**
	 * SOURCE_NAME at 1 equals GMD_LIST_FEATURE_COUNT, so the shared LIST_TYPE slot is kept at 0 as
	 * in the other typed lists.
	 */
	int GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME = 1;
	int GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE = 2;
	int GMD_ENTITY_MAPPING_RULE_LIST_FEATURE_COUNT = 3;

	int GMD_ENTITY_MAPPING_RULE = 38;
	int GMD_ENTITY_MAPPING_RULE__TARGET_NAME = 0;
	int GMD_ENTITY_MAPPING_RULE_FEATURE_COUNT = 1;

	/**
	 * Seven references take slots 0 to 6, and then LIFECYCLE_BEHAVIOR_VERSION, the only attribute
	 * of the class, sits at 7, for a count of 8.
	 */
	int GMD_TMD_MODIFICATION_RULES = 39;
	int GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST = 0;
	int GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST = 1;
	int GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST = 2;
	int GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = 3;
	int GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST = 4;
	int GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES = 5;
	int GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST = 6;
	int GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION = 7;
	int GMD_TMD_MODIFICATION_RULES_FEATURE_COUNT = 8;

	/**
	 * Two references: the main selector list at 0 and the predefined selector list at 1.
	 */
	int GMD_ASSIGN_DIALOG_MODIFICATION_RULES = 40;
	int GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = 0;
	int GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST = 1;
	int GMD_ASSIGN_DIALOG_MODIFICATION_RULES_FEATURE_COUNT = 2;

	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST = 41;
	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__LIST_TYPE = 0;
	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR = 1;
	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST_FEATURE_COUNT = 2;

	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR = 42;
	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR__COMMENT = 0;
	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR__NAME = 1;
	int GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_FEATURE_COUNT = 2;

	/**
	 * Three references: element template list 0, station template list 1 and modified template
	 * property list 2. Together they mirror slots 2 to 4 of GMD_ROOT under a separate rule set.
	 */
	int GMD_TEMPLATES_MODIFICATION_RULES = 43;
	int GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST = 0;
	int GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST = 1;
	int GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST = 2;
	int GMD_TEMPLATES_MODIFICATION_RULES_FEATURE_COUNT = 3;

	/**
	 * PATH at 0 matches GMD_ABSTRACT_FILTER_RULE, and VALUE is added at 1, which equals that
	 * class's count of 1.
	 */
	int GMD_PROPERTY_FILTER_RULE = 44;
	int GMD_PROPERTY_FILTER_RULE__PATH = 0;
	int GMD_PROPERTY_FILTER_RULE__VALUE = 1;
	int GMD_PROPERTY_FILTER_RULE_FEATURE_COUNT = 2;

	/**
	 * The same layout as the property filter rule, but the slot at 1 is NAME instead of VALUE.
	 */
	int GMD_ELEMENT_TYPE_FILTER_RULE = 45;
	int GMD_ELEMENT_TYPE_FILTER_RULE__PATH = 0;
	int GMD_ELEMENT_TYPE_FILTER_RULE__NAME = 1;
	int GMD_ELEMENT_TYPE_FILTER_RULE_FEATURE_COUNT = 2;

	/**
	 * Enums continue the classifier numbering after the last class ID, 45. They get no feature
	 * constants because an EEnum has literals, not structural features.
	 */
	int LIST_TYPE = 46;

	int ELEMENT_TEMPLATE_LOCATION = 47;

	int TEMPLATE_LOCATION = 48;

	/**
	 * Each getter returns the Ecore object for one classifier or feature. The Literals fields hold
	 * the values these getters returned when Literals was initialized.
	 */
	EClass getGmdRoot();

	EAttribute getGmdRoot_BasisBDVName();

	EAttribute getGmdRoot_MdVersion();

	EReference getGmdRoot_Gmdelementtemplatelist();

	EReference getGmdRoot_Gmdstationtemplatelist();

	EReference getGmdRoot_Gmdmodifiedtemplatepropertylist();

	EReference getGmdRoot_Gmdpropertylist();

	EReference getGmdRoot_Gmdtaskcardlist();

	EReference getGmdRoot_Gmdassigndialogmainselectorlist();

	EReference getGmdRoot_Gmdreportlist();

	EReference getGmdRoot_Gmdelementtypelist();

	EReference getGmdRoot_Gmdtmdreplacelist();

	EReference getGmdRoot_Gmdcreateandassigndialogmainselectorlist();

	EReference getGmdRoot_Gmdconvertertableelementtypelist();

	EReference getGmdRoot_Gmdconvertertablefeaturelist();

	EReference getGmdRoot_Gmdconvertertablereplacelist();

	EReference getGmdRoot_GmdSpecificConverterTableRulesList();

	EReference getGmdRoot_GmdTmdModificationRules();

	EReference getGmdRoot_GmdTemplatesModificationRules();

	/**
	 * Only the list's own reference has a getter. Its LIST_TYPE is reached through
	 * getGmdList_ListType, whose slot 0 it shares.
	 */
	EClass getGmdElementTemplateList();

	EReference getGmdElementTemplateList_Gmdelementtemplate();

	EClass getGmdList();

	EAttribute getGmdList_ListType();

	EClass getGmdElementTemplate();

	EAttribute getGmdElementTemplate_Location();

	/**
	 * There is no COMMENT getter for templates; getGmdComment_Comment returns the feature for the
	 * shared slot 0.
	 */
	EClass getGmdAbstractTemplate();

	EAttribute getGmdAbstractTemplate_TypeName();

	EAttribute getGmdAbstractTemplate_TemplateId();

	EAttribute getGmdAbstractTemplate_ElementId();

	EAttribute getGmdAbstractTemplate_PropertyCriteriaName();

	EAttribute getGmdAbstractTemplate_PropertyCriteriaValue();

	EClass getGmdComment();

	EAttribute getGmdComment_Comment();

	EClass getGmdStationTemplateList();

	EReference getGmdStationTemplateList_Gmdstationtemplate();

	/**
	 * Only the class is exposed, because a station template adds no features beyond the abstract
	 * template's six.
	 */
	EClass getGmdStationTemplate();

	EClass getGmdModifiedTemplatePropertyList();

	EReference getGmdModifiedTemplatePropertyList_Gmdmodifiedproperty();

	/**
	 * The getters start at Location. TypeName and Name come from the GmdAbstractProperty getters,
	 * and Comment from getGmdComment_Comment.
	 */
	EClass getGmdModifiedProperty();

	EAttribute getGmdModifiedProperty_Location();

	EAttribute getGmdModifiedProperty_NewValue();

	EAttribute getGmdModifiedProperty_OldValue();

	EAttribute getGmdModifiedProperty_TemplateId();

	EAttribute getGmdModifiedProperty_PropertyCriteriaName();

	EAttribute getGmdModifiedProperty_PropertyCriteriaValue();

	EReference getGmdModifiedProperty_GmdMappingRule();

	EClass getGmdAbstractProperty();

	EAttribute getGmdAbstractProperty_TypeName();

	EAttribute getGmdAbstractProperty_Name();

	EClass getGmdMappingRule();

	EReference getGmdMappingRule_GmdElementInstanceFilterList();

	EClass getGmdElementInstanceFilterList();

	EReference getGmdElementInstanceFilterList_GmdElementInstanceFilter();

	EClass getGmdElementInstanceFilter();

	EAttribute getGmdElementInstanceFilter_FilterType();

	EReference getGmdElementInstanceFilter_GmdFilterRule();

	EClass getGmdAbstractFilterRule();

	EAttribute getGmdAbstractFilterRule_Path();

	EClass getGmdPropertyList();

	EReference getGmdPropertyList_Gmdproperty();

	/**
	 * Only the class is exposed. Its features are the three shared with GmdAbstractProperty.
	 */
	EClass getGmdProperty();

	EClass getGmdTaskcardList();

	EReference getGmdTaskcardList_Gmdtaskcard();

	EClass getGmdTaskcard();

	EAttribute getGmdTaskcard_Category();

	EClass getGmdAssignDialogMainSelectorList();

	EReference getGmdAssignDialogMainSelectorList_Gmdassigndialogmainselector();

	EClass getGmdAssignDialogMainSelector();

	EAttribute getGmdAssignDialogMainSelector_Name();

	EClass getGmdReportList();

	EReference getGmdReportList_Gmdreport();

	EClass getGmdReport();

	EAttribute getGmdReport_ReportType();

	EClass getGmdElementTypeList();

	EReference getGmdElementTypeList_Gmdelementtype();

	EClass getGmdElementType();

	EAttribute getGmdElementType_Name();

	EClass getGmdTmdReplaceList();

	EReference getGmdTmdReplaceList_Gmdreferencedtmdelementlist();

	EReference getGmdTmdReplaceList_Tmdtaskcardlist();

	EReference getGmdTmdReplaceList_Tmdpropertylist();

	EReference getGmdTmdReplaceList_Tmdelementtypelist();

	EReference getGmdTmdReplaceList_Tmdreportlist();

	EReference getGmdTmdReplaceList_Tmdassigndialogtypemainselectorlist();

	EReference getGmdTmdReplaceList_Tmdcreateandassigndialogtypemainselectorlist();

	EClass getGmdReferencedTmdElementList();

	EReference getGmdReferencedTmdElementList_Tmdelement();

	EClass getGmdCreateAndAssignDialogMainSelectorList();

	EReference getGmdCreateAndAssignDialogMainSelectorList_Gmdcreateandassigndialogmainselector();

	EClass getGmdCreateAndAssignDialogMainSelector();

	EAttribute getGmdCreateAndAssignDialogMainSelector_Name();

	/**
	 * These getters use the prefix GMD, while most others use Gmd. Calls must match this exact
	 * spelling.
	 */
	EClass getGMDConverterTableElementTypeList();

	EReference getGMDConverterTableElementTypeList_Gmdconvertertableelementtype();

	EClass getGMDConverterTableElementType();

	EAttribute getGMDConverterTableElementType_Name();

	EClass getGMDConverterTableFeatureList();

	EReference getGMDConverterTableFeatureList_Gmdconvertertablefeature();

	EClass getGMDConverterTableFeature();

	EAttribute getGMDConverterTableFeature_Name();

	EClass getGMDConverterTableReplaceList();

	EReference getGMDConverterTableReplaceList_Converterroot();

	EClass getGmdSpecificConverterTableRulesList();

	EReference getGmdSpecificConverterTableRulesList_GmdSpecificConverterTableRules();

	EClass getGmdSpecificConverterTableRules();

	EReference getGmdSpecificConverterTableRules_GMDConverterTableElementTypeList();

	EReference getGmdSpecificConverterTableRules_GMDConverterTableFeatureList();

	EReference getGmdSpecificConverterTableRules_GMDConverterTableReplaceList();

	/**
	 * This is the only EAttribute among the five features of the rules class; the other four
	 * getters return EReferences.
	 */
	EAttribute getGmdSpecificConverterTableRules_TableId();

	EReference getGmdSpecificConverterTableRules_GMDConverterTableElementTypeModificationList();

	EClass getGMDConverterTableElementTypeModificationList();

	EReference getGMDConverterTableElementTypeModificationList_GMDEntityMappingRuleList();

	EClass getGMDEntityMappingRuleList();

	EAttribute getGMDEntityMappingRuleList_SourceName();

	EReference getGMDEntityMappingRuleList_GMDEntityMappingRule();

	EClass getGMDEntityMappingRule();

	EAttribute getGMDEntityMappingRule_TargetName();

	EClass getGmdTmdModificationRules();

	EReference getGmdTmdModificationRules_GmdElementTypeList();

	EReference getGmdTmdModificationRules_GmdReportList();

	EReference getGmdTmdModificationRules_GmdTaskcardList();

	EReference getGmdTmdModificationRules_GmdCreateAndAssignDialogMainSelectorList();

	EReference getGmdTmdModificationRules_GmdTmdReplaceList();

	EReference getGmdTmdModificationRules_GmdAssignDialogModificationRules();

	EReference getGmdTmdModificationRules_GmdPropertyList();

	/**
	 * This is the one attribute of the TMD modification rules; the other seven getters above
	 * return EReferences.
	 */
	EAttribute getGmdTmdModificationRules_LifecycleBehaviorVersion();

	EClass getGmdAssignDialogModificationRules();

	EReference getGmdAssignDialogModificationRules_GmdAssignDialogMainSelectorList();

	EReference getGmdAssignDialogModificationRules_GmdAssignDialogPredefinedSelectorList();

	EClass getGmdAssignDialogPredefinedSelectorList();

	EReference getGmdAssignDialogPredefinedSelectorList_GmdAssignDialogPredefinedSelector();

	EClass getGmdAssignDialogPredefinedSelector();

	EAttribute getGmdAssignDialogPredefinedSelector_Name();

	EClass getGmdTemplatesModificationRules();

	EReference getGmdTemplatesModificationRules_GmdElementTemplateList();

	EReference getGmdTemplatesModificationRules_GmdStationTemplateList();

	EReference getGmdTemplatesModificationRules_GmdModifiedTemplatePropertyList();

	EClass getGmdPropertyFilterRule();

	/**
	 * Only Value is declared; Path for this class is reached through
	 * getGmdAbstractFilterRule_Path.
	 */
	EAttribute getGmdPropertyFilterRule_Value();

	EClass getGmdElementTypeFilterRule();

	EAttribute getGmdElementTypeFilterRule_Name();

	/**
	 * Enum getters return EEnum objects, which are looked up by classifier IDs 46 to 48 and have
	 * no feature getters.
	 */
	EEnum getListType();

	EEnum getElementTemplateLocation();

	EEnum getTemplateLocation();

	/**
	 * Returns the factory typed for this package, alongside the metadata getters above.
	 */
	BdvgenmetadataFactory getBdvgenmetadataFactory();

	/**
	 * Loading this nested interface runs every initializer below in order, and each one calls a
	 * getter on eINSTANCE. The first touch of any Literals field therefore builds the package if
	 * that has not happened yet. If any initializer throws, the JVM marks Literals as failed and
	 * later uses raise NoClassDefFoundError. Unlike the int IDs above, these constants are Ecore
	 * objects.
	 */
	interface Literals {
		EClass GMD_ROOT = eINSTANCE.getGmdRoot();

		/**
		 * Root literals cover every root feature, since the root repeats no other class's slots.
		 */
		EAttribute GMD_ROOT__BASIS_BDV_NAME = eINSTANCE.getGmdRoot_BasisBDVName();

		EAttribute GMD_ROOT__MD_VERSION = eINSTANCE.getGmdRoot_MdVersion();

		EReference GMD_ROOT__GMDELEMENTTEMPLATELIST = eINSTANCE.getGmdRoot_Gmdelementtemplatelist();

		EReference GMD_ROOT__GMDSTATIONTEMPLATELIST = eINSTANCE.getGmdRoot_Gmdstationtemplatelist();

		EReference GMD_ROOT__GMDMODIFIEDTEMPLATEPROPERTYLIST = eINSTANCE.getGmdRoot_Gmdmodifiedtemplatepropertylist();

		EReference GMD_ROOT__GMDPROPERTYLIST = eINSTANCE.getGmdRoot_Gmdpropertylist();

		EReference GMD_ROOT__GMDTASKCARDLIST = eINSTANCE.getGmdRoot_Gmdtaskcardlist();

		EReference GMD_ROOT__GMDASSIGNDIALOGMAINSELECTORLIST = eINSTANCE.getGmdRoot_Gmdassigndialogmainselectorlist();

		EReference GMD_ROOT__GMDREPORTLIST = eINSTANCE.getGmdRoot_Gmdreportlist();

		EReference GMD_ROOT__GMDELEMENTTYPELIST = eINSTANCE.getGmdRoot_Gmdelementtypelist();

		EReference GMD_ROOT__GMDTMDREPLACELIST = eINSTANCE.getGmdRoot_Gmdtmdreplacelist();

		EReference GMD_ROOT__GMDCREATEANDASSIGNDIALOGMAINSELECTORLIST = eINSTANCE
				.getGmdRoot_Gmdcreateandassigndialogmainselectorlist();

		EReference GMD_ROOT__GMDCONVERTERTABLEELEMENTTYPELIST = eINSTANCE.getGmdRoot_Gmdconvertertableelementtypelist();

		EReference GMD_ROOT__GMDCONVERTERTABLEFEATURELIST = eINSTANCE.getGmdRoot_Gmdconvertertablefeaturelist();

		EReference GMD_ROOT__GMDCONVERTERTABLEREPLACELIST = eINSTANCE.getGmdRoot_Gmdconvertertablereplacelist();

		EReference GMD_ROOT__GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST = eINSTANCE
				.getGmdRoot_GmdSpecificConverterTableRulesList();

		EReference GMD_ROOT__GMD_TMD_MODIFICATION_RULES = eINSTANCE.getGmdRoot_GmdTmdModificationRules();

		EReference GMD_ROOT__GMD_TEMPLATES_MODIFICATION_RULES = eINSTANCE.getGmdRoot_GmdTemplatesModificationRules();

		EClass GMD_ELEMENT_TEMPLATE_LIST = eINSTANCE.getGmdElementTemplateList();

		/**
		 * Only the list's own reference appears here; the shared LIST_TYPE is under
		 * GMD_LIST__LIST_TYPE.
		 */
		EReference GMD_ELEMENT_TEMPLATE_LIST__GMDELEMENTTEMPLATE = eINSTANCE.getGmdElementTemplateList_Gmdelementtemplate();

		EClass GMD_LIST = eINSTANCE.getGmdList();

		EAttribute GMD_LIST__LIST_TYPE = eINSTANCE.getGmdList_ListType();

		EClass GMD_ELEMENT_TEMPLATE = eINSTANCE.getGmdElementTemplate();

		/**
		 * Element template has only LOCATION listed. Its other slots are under the
		 * GMD_ABSTRACT_TEMPLATE and GMD_COMMENT entries.
		 */
		EAttribute GMD_ELEMENT_TEMPLATE__LOCATION = eINSTANCE.getGmdElementTemplate_Location();

		EClass GMD_ABSTRACT_TEMPLATE = eINSTANCE.getGmdAbstractTemplate();

		EAttribute GMD_ABSTRACT_TEMPLATE__TYPE_NAME = eINSTANCE.getGmdAbstractTemplate_TypeName();

		EAttribute GMD_ABSTRACT_TEMPLATE__TEMPLATE_ID = eINSTANCE.getGmdAbstractTemplate_TemplateId();

		EAttribute GMD_ABSTRACT_TEMPLATE__ELEMENT_ID = eINSTANCE.getGmdAbstractTemplate_ElementId();

		EAttribute GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_NAME = eINSTANCE.getGmdAbstractTemplate_PropertyCriteriaName();

		EAttribute GMD_ABSTRACT_TEMPLATE__PROPERTY_CRITERIA_VALUE = eINSTANCE
				.getGmdAbstractTemplate_PropertyCriteriaValue();

		EClass GMD_COMMENT = eINSTANCE.getGmdComment();

		EAttribute GMD_COMMENT__COMMENT = eINSTANCE.getGmdComment_Comment();

		EClass GMD_STATION_TEMPLATE_LIST = eINSTANCE.getGmdStationTemplateList();

		EReference GMD_STATION_TEMPLATE_LIST__GMDSTATIONTEMPLATE = eINSTANCE.getGmdStationTemplateList_Gmdstationtemplate();

		/**
		 * Only a class literal exists for station templates, matching the lack of feature getters.
		 */
		EClass GMD_STATION_TEMPLATE = eINSTANCE.getGmdStationTemplate();

		EClass GMD_MODIFIED_TEMPLATE_PROPERTY_LIST = eINSTANCE.getGmdModifiedTemplatePropertyList();

		EReference GMD_MODIFIED_TEMPLATE_PROPERTY_LIST__GMDMODIFIEDPROPERTY = eINSTANCE
				.getGmdModifiedTemplatePropertyList_Gmdmodifiedproperty();

		EClass GMD_MODIFIED_PROPERTY = eINSTANCE.getGmdModifiedProperty();

		/**
		 * The modified property literals start at LOCATION; its first three slots are under
		 * GMD_ABSTRACT_PROPERTY and GMD_COMMENT.
		 */
		EAttribute GMD_MODIFIED_PROPERTY__LOCATION = eINSTANCE.getGmdModifiedProperty_Location();

		EAttribute GMD_MODIFIED_PROPERTY__NEW_VALUE = eINSTANCE.getGmdModifiedProperty_NewValue();

		EAttribute GMD_MODIFIED_PROPERTY__OLD_VALUE = eINSTANCE.getGmdModifiedProperty_OldValue();

		EAttribute GMD_MODIFIED_PROPERTY__TEMPLATE_ID = eINSTANCE.getGmdModifiedProperty_TemplateId();

		EAttribute GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_NAME = eINSTANCE
				.getGmdModifiedProperty_PropertyCriteriaName();

		EAttribute GMD_MODIFIED_PROPERTY__PROPERTY_CRITERIA_VALUE = eINSTANCE
				.getGmdModifiedProperty_PropertyCriteriaValue();

		EReference GMD_MODIFIED_PROPERTY__GMD_MAPPING_RULE = eINSTANCE.getGmdModifiedProperty_GmdMappingRule();

		EClass GMD_ABSTRACT_PROPERTY = eINSTANCE.getGmdAbstractProperty();

		EAttribute GMD_ABSTRACT_PROPERTY__TYPE_NAME = eINSTANCE.getGmdAbstractProperty_TypeName();

		EAttribute GMD_ABSTRACT_PROPERTY__NAME = eINSTANCE.getGmdAbstractProperty_Name();

		EClass GMD_MAPPING_RULE = eINSTANCE.getGmdMappingRule();

		EReference GMD_MAPPING_RULE__GMD_ELEMENT_INSTANCE_FILTER_LIST = eINSTANCE
				.getGmdMappingRule_GmdElementInstanceFilterList();

		EClass GMD_ELEMENT_INSTANCE_FILTER_LIST = eINSTANCE.getGmdElementInstanceFilterList();

		EReference GMD_ELEMENT_INSTANCE_FILTER_LIST__GMD_ELEMENT_INSTANCE_FILTER = eINSTANCE
				.getGmdElementInstanceFilterList_GmdElementInstanceFilter();

		EClass GMD_ELEMENT_INSTANCE_FILTER = eINSTANCE.getGmdElementInstanceFilter();

		EAttribute GMD_ELEMENT_INSTANCE_FILTER__FILTER_TYPE = eINSTANCE.getGmdElementInstanceFilter_FilterType();

		EReference GMD_ELEMENT_INSTANCE_FILTER__GMD_FILTER_RULE = eINSTANCE.getGmdElementInstanceFilter_GmdFilterRule();

		EClass GMD_ABSTRACT_FILTER_RULE = eINSTANCE.getGmdAbstractFilterRule();

		EAttribute GMD_ABSTRACT_FILTER_RULE__PATH = eINSTANCE.getGmdAbstractFilterRule_Path();

		EClass GMD_PROPERTY_LIST = eINSTANCE.getGmdPropertyList();

		EReference GMD_PROPERTY_LIST__GMDPROPERTY = eINSTANCE.getGmdPropertyList_Gmdproperty();

		/**
		 * GMD_PROPERTY likewise gets only a class literal, since all three of its features are
		 * shared.
		 */
		EClass GMD_PROPERTY = eINSTANCE.getGmdProperty();

		EClass GMD_TASKCARD_LIST = eINSTANCE.getGmdTaskcardList();

		EReference GMD_TASKCARD_LIST__GMDTASKCARD = eINSTANCE.getGmdTaskcardList_Gmdtaskcard();

		EClass GMD_TASKCARD = eINSTANCE.getGmdTaskcard();

		EAttribute GMD_TASKCARD__CATEGORY = eINSTANCE.getGmdTaskcard_Category();

		EClass GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = eINSTANCE.getGmdAssignDialogMainSelectorList();

		EReference GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDASSIGNDIALOGMAINSELECTOR = eINSTANCE
				.getGmdAssignDialogMainSelectorList_Gmdassigndialogmainselector();

		EClass GMD_ASSIGN_DIALOG_MAIN_SELECTOR = eINSTANCE.getGmdAssignDialogMainSelector();

		EAttribute GMD_ASSIGN_DIALOG_MAIN_SELECTOR__NAME = eINSTANCE.getGmdAssignDialogMainSelector_Name();

		EClass GMD_REPORT_LIST = eINSTANCE.getGmdReportList();

		EReference GMD_REPORT_LIST__GMDREPORT = eINSTANCE.getGmdReportList_Gmdreport();

		EClass GMD_REPORT = eINSTANCE.getGmdReport();

		EAttribute GMD_REPORT__REPORT_TYPE = eINSTANCE.getGmdReport_ReportType();

		EClass GMD_ELEMENT_TYPE_LIST = eINSTANCE.getGmdElementTypeList();

		EReference GMD_ELEMENT_TYPE_LIST__GMDELEMENTTYPE = eINSTANCE.getGmdElementTypeList_Gmdelementtype();

		EClass GMD_ELEMENT_TYPE = eINSTANCE.getGmdElementType();

		EAttribute GMD_ELEMENT_TYPE__NAME = eINSTANCE.getGmdElementType_Name();

		EClass GMD_TMD_REPLACE_LIST = eINSTANCE.getGmdTmdReplaceList();

		EReference GMD_TMD_REPLACE_LIST__GMDREFERENCEDTMDELEMENTLIST = eINSTANCE
				.getGmdTmdReplaceList_Gmdreferencedtmdelementlist();

		EReference GMD_TMD_REPLACE_LIST__TMDTASKCARDLIST = eINSTANCE.getGmdTmdReplaceList_Tmdtaskcardlist();

		EReference GMD_TMD_REPLACE_LIST__TMDPROPERTYLIST = eINSTANCE.getGmdTmdReplaceList_Tmdpropertylist();

		EReference GMD_TMD_REPLACE_LIST__TMDELEMENTTYPELIST = eINSTANCE.getGmdTmdReplaceList_Tmdelementtypelist();

		EReference GMD_TMD_REPLACE_LIST__TMDREPORTLIST = eINSTANCE.getGmdTmdReplaceList_Tmdreportlist();

		EReference GMD_TMD_REPLACE_LIST__TMDASSIGNDIALOGTYPEMAINSELECTORLIST = eINSTANCE
				.getGmdTmdReplaceList_Tmdassigndialogtypemainselectorlist();

		EReference GMD_TMD_REPLACE_LIST__TMDCREATEANDASSIGNDIALOGTYPEMAINSELECTORLIST = eINSTANCE
				.getGmdTmdReplaceList_Tmdcreateandassigndialogtypemainselectorlist();

		EClass GMD_REFERENCED_TMD_ELEMENT_LIST = eINSTANCE.getGmdReferencedTmdElementList();

		EReference GMD_REFERENCED_TMD_ELEMENT_LIST__TMDELEMENT = eINSTANCE.getGmdReferencedTmdElementList_Tmdelement();

		EClass GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = eINSTANCE
				.getGmdCreateAndAssignDialogMainSelectorList();

		EReference GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST__GMDCREATEANDASSIGNDIALOGMAINSELECTOR = eINSTANCE
				.getGmdCreateAndAssignDialogMainSelectorList_Gmdcreateandassigndialogmainselector();

		EClass GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR = eINSTANCE.getGmdCreateAndAssignDialogMainSelector();

		EAttribute GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR__NAME = eINSTANCE
				.getGmdCreateAndAssignDialogMainSelector_Name();

		/**
		 * These fields call the GMD-prefixed getters, so their spelling differs from the field
		 * names in letter case only.
		 */
		EClass GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST = eINSTANCE.getGMDConverterTableElementTypeList();

		EReference GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST__GMDCONVERTERTABLEELEMENTTYPE = eINSTANCE
				.getGMDConverterTableElementTypeList_Gmdconvertertableelementtype();

		EClass GMD_CONVERTER_TABLE_ELEMENT_TYPE = eINSTANCE.getGMDConverterTableElementType();

		EAttribute GMD_CONVERTER_TABLE_ELEMENT_TYPE__NAME = eINSTANCE.getGMDConverterTableElementType_Name();

		EClass GMD_CONVERTER_TABLE_FEATURE_LIST = eINSTANCE.getGMDConverterTableFeatureList();

		EReference GMD_CONVERTER_TABLE_FEATURE_LIST__GMDCONVERTERTABLEFEATURE = eINSTANCE
				.getGMDConverterTableFeatureList_Gmdconvertertablefeature();

		EClass GMD_CONVERTER_TABLE_FEATURE = eINSTANCE.getGMDConverterTableFeature();

		EAttribute GMD_CONVERTER_TABLE_FEATURE__NAME = eINSTANCE.getGMDConverterTableFeature_Name();

		EClass GMD_CONVERTER_TABLE_REPLACE_LIST = eINSTANCE.getGMDConverterTableReplaceList();

		EReference GMD_CONVERTER_TABLE_REPLACE_LIST__CONVERTERROOT = eINSTANCE
				.getGMDConverterTableReplaceList_Converterroot();

		EClass GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST = eINSTANCE.getGmdSpecificConverterTableRulesList();

		EReference GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST__GMD_SPECIFIC_CONVERTER_TABLE_RULES = eINSTANCE
				.getGmdSpecificConverterTableRulesList_GmdSpecificConverterTableRules();

		EClass GMD_SPECIFIC_CONVERTER_TABLE_RULES = eINSTANCE.getGmdSpecificConverterTableRules();

		EReference GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_LIST = eINSTANCE
				.getGmdSpecificConverterTableRules_GMDConverterTableElementTypeList();

		EReference GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_FEATURE_LIST = eINSTANCE
				.getGmdSpecificConverterTableRules_GMDConverterTableFeatureList();

		EReference GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_REPLACE_LIST = eINSTANCE
				.getGmdSpecificConverterTableRules_GMDConverterTableReplaceList();

		/**
		 * TABLE_ID is typed EAttribute while its neighbours are EReferences, in line with the
		 * getter declarations.
		 */
		EAttribute GMD_SPECIFIC_CONVERTER_TABLE_RULES__TABLE_ID = eINSTANCE
				.getGmdSpecificConverterTableRules_TableId();

		EReference GMD_SPECIFIC_CONVERTER_TABLE_RULES__GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST = eINSTANCE
				.getGmdSpecificConverterTableRules_GMDConverterTableElementTypeModificationList();

		EClass GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST = eINSTANCE
				.getGMDConverterTableElementTypeModificationList();

		EReference GMD_CONVERTER_TABLE_ELEMENT_TYPE_MODIFICATION_LIST__GMD_ENTITY_MAPPING_RULE_LIST = eINSTANCE
				.getGMDConverterTableElementTypeModificationList_GMDEntityMappingRuleList();

		EClass GMD_ENTITY_MAPPING_RULE_LIST = eINSTANCE.getGMDEntityMappingRuleList();

		EAttribute GMD_ENTITY_MAPPING_RULE_LIST__SOURCE_NAME = eINSTANCE.getGMDEntityMappingRuleList_SourceName();

		EReference GMD_ENTITY_MAPPING_RULE_LIST__GMD_ENTITY_MAPPING_RULE = eINSTANCE
				.getGMDEntityMappingRuleList_GMDEntityMappingRule();

		EClass GMD_ENTITY_MAPPING_RULE = eINSTANCE.getGMDEntityMappingRule();

		EAttribute GMD_ENTITY_MAPPING_RULE__TARGET_NAME = eINSTANCE.getGMDEntityMappingRule_TargetName();

		EClass GMD_TMD_MODIFICATION_RULES = eINSTANCE.getGmdTmdModificationRules();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_ELEMENT_TYPE_LIST = eINSTANCE
				.getGmdTmdModificationRules_GmdElementTypeList();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_REPORT_LIST = eINSTANCE.getGmdTmdModificationRules_GmdReportList();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_TASKCARD_LIST = eINSTANCE
				.getGmdTmdModificationRules_GmdTaskcardList();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_CREATE_AND_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = eINSTANCE
				.getGmdTmdModificationRules_GmdCreateAndAssignDialogMainSelectorList();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_TMD_REPLACE_LIST = eINSTANCE
				.getGmdTmdModificationRules_GmdTmdReplaceList();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MODIFICATION_RULES = eINSTANCE
				.getGmdTmdModificationRules_GmdAssignDialogModificationRules();

		EReference GMD_TMD_MODIFICATION_RULES__GMD_PROPERTY_LIST = eINSTANCE
				.getGmdTmdModificationRules_GmdPropertyList();

		/**
		 * The lifecycle version literal is the only EAttribute in the TMD modification rules
		 * group.
		 */
		EAttribute GMD_TMD_MODIFICATION_RULES__LIFECYCLE_BEHAVIOR_VERSION = eINSTANCE
				.getGmdTmdModificationRules_LifecycleBehaviorVersion();

		EClass GMD_ASSIGN_DIALOG_MODIFICATION_RULES = eINSTANCE.getGmdAssignDialogModificationRules();

		EReference GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_MAIN_SELECTOR_LIST = eINSTANCE
				.getGmdAssignDialogModificationRules_GmdAssignDialogMainSelectorList();

		EReference GMD_ASSIGN_DIALOG_MODIFICATION_RULES__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST = eINSTANCE
				.getGmdAssignDialogModificationRules_GmdAssignDialogPredefinedSelectorList();

		EClass GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST = eINSTANCE.getGmdAssignDialogPredefinedSelectorList();

		EReference GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR_LIST__GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR = eINSTANCE
				.getGmdAssignDialogPredefinedSelectorList_GmdAssignDialogPredefinedSelector();

		EClass GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR = eINSTANCE.getGmdAssignDialogPredefinedSelector();

		EAttribute GMD_ASSIGN_DIALOG_PREDEFINED_SELECTOR__NAME = eINSTANCE
				.getGmdAssignDialogPredefinedSelector_Name();

		EClass GMD_TEMPLATES_MODIFICATION_RULES = eINSTANCE.getGmdTemplatesModificationRules();

		EReference GMD_TEMPLATES_MODIFICATION_RULES__GMD_ELEMENT_TEMPLATE_LIST = eINSTANCE
				.getGmdTemplatesModificationRules_GmdElementTemplateList();

		EReference GMD_TEMPLATES_MODIFICATION_RULES__GMD_STATION_TEMPLATE_LIST = eINSTANCE
				.getGmdTemplatesModificationRules_GmdStationTemplateList();

		EReference GMD_TEMPLATES_MODIFICATION_RULES__GMD_MODIFIED_TEMPLATE_PROPERTY_LIST = eINSTANCE
				.getGmdTemplatesModificationRules_GmdModifiedTemplatePropertyList();

		EClass GMD_PROPERTY_FILTER_RULE = eINSTANCE.getGmdPropertyFilterRule();

		/**
		 * Only VALUE is listed for the property filter rule; its PATH is
		 * GMD_ABSTRACT_FILTER_RULE__PATH.
		 */
		EAttribute GMD_PROPERTY_FILTER_RULE__VALUE = eINSTANCE.getGmdPropertyFilterRule_Value();

		EClass GMD_ELEMENT_TYPE_FILTER_RULE = eINSTANCE.getGmdElementTypeFilterRule();

		EAttribute GMD_ELEMENT_TYPE_FILTER_RULE__NAME = eINSTANCE.getGmdElementTypeFilterRule_Name();

		/**
		 * The enum literals come last and read the three enum getters, so they are ready once
		 * Literals has finished initializing.
		 */
		EEnum LIST_TYPE = eINSTANCE.getListType();

		EEnum ELEMENT_TEMPLATE_LOCATION = eINSTANCE.getElementTemplateLocation();

		EEnum TEMPLATE_LOCATION = eINSTANCE.getTemplateLocation();

	}

}

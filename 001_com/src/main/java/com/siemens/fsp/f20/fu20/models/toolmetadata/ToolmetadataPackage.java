/*
 * Declares the tool-metadata model's Ecore metadata as one Java interface. It holds integer ids
 * for each classifier and for each structural feature slot inside each class. It also has
 * accessors that return the matching EClass, EAttribute, EReference and EEnum objects, and a
 * nested Literals interface that keeps those objects as constants. Every object-valued member
 * comes from the single package object in eINSTANCE, which ToolmetadataPackageImpl.init() builds.
 * Class ids cover 0 to 51 and enum ids 52 to 67, so code that reads or writes model objects
 * reflectively must keep the int ids and the accessors in step.
 */
package com.siemens.fsp.f20.fu20.models.toolmetadata;

import com.siemens.fsp.f20.fu20.models.toolmetadata.impl.ToolmetadataPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so besides the members declared here the package object answers the generic
 * EPackage queries, such as its name, namespace URI, prefix and classifier list. Those queries
 * match the eNAME, eNS_URI and eNS_PREFIX constants and the classifier ids below.
 */
public interface ToolmetadataPackage extends EPackage {
	/**
	 * Short package name. Together with eNS_URI and eNS_PREFIX it is how the EPackage machinery
	 * names this model.
	 */
	String eNAME = "toolmetadata";
	/**
	 * Namespace URI of the package. EMF's package registry keys packages by this string, and XML
	 * serializations of model objects record it. Files written under one value are therefore not
	 * matched to a package registered under a different one.
	 */
	String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/toolmetadata.ecore";
	/**
	 * Prefix paired with eNS_URI when the namespace is written into XML-based serializations of
	 * the model.
	 */
	String eNS_PREFIX = "com.siemens.fsp.f20.fu20.models.toolmetadata";
	/**
	 * Singleton package object. Interface fields are initialized when the interface is first
	 * actively used, so reading eINSTANCE or any Literals field runs
	 * ToolmetadataPackageImpl.init() before the value is returned. The int constants here are
	 * compile-time constants, so reading them alone does not trigger that initialization.
	 */
	ToolmetadataPackage eINSTANCE = ToolmetadataPackageImpl.init();
	/**
	 * Classifier id of TmdElement. Classifier ids are positions in the package's classifier list,
	 * so each value is used by exactly one class or enum. The values are not in declaration order:
	 * TMD_CREATE_AND_ASSIGN_MAPPING is 0 and this one is 1.
	 */
	int TMD_ELEMENT = 1;
	/**
	 * Feature id of the id slot. Every class here except TMD_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR
	 * also declares an __ID constant equal to 0, so the id attribute always takes the first slot
	 * of those classes.
	 */
	int TMD_ELEMENT__ID = 0;
	/**
	 * A feature count is the number of slots in a class, so its valid feature ids run from 0 to
	 * count minus one. Here that is only 0. A new slot added to a class must also raise its count.
	 */
	int TMD_ELEMENT_FEATURE_COUNT = 1;
	/**
	 * TmdCreateAndAssignMapping has three slots: id at 0, the source child element type at 1 and
	 * the excluded destination child element types at 2. The accessors further down return both of
	 * the last two as EAttributes, so they hold values rather than links to other model objects.
	 */
	int TMD_CREATE_AND_ASSIGN_MAPPING = 0;
	int TMD_CREATE_AND_ASSIGN_MAPPING__ID = 0;
	int TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE = 1;
	int TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES = 2;
	int TMD_CREATE_AND_ASSIGN_MAPPING_FEATURE_COUNT = 3;
	/**
	 * In this selector, sort priority is at 2 and type filters at 3, while
	 * TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR puts type filters at 2 and sort priority at 3.
	 * An id with the same suffix cannot be carried from one class to another; always take it from
	 * the constant of the class being handled.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR = 2;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME = 1;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY = 2;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS = 3;
	/**
	 * Slot 4 is returned by
	 * getTmdAssignDialogTypePredefinedEntrySelector_TmdReferencedAssignDialogTypeEntrySelector as
	 * an EReference. The derived-property flag follows at 5, giving six slots.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR = 4;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED = 5;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR_FEATURE_COUNT = 6;
	/**
	 * Classifier ids for most remaining classes. Several are declared out of numeric order; for
	 * instance TMD_FEATURE is 10 while TMD_PROPERTY, declared after it, is 9. Code that iterates
	 * classes or builds tables indexed by classifier id must go by these values, not by the order
	 * of the declarations.
	 */
	int TMD_ROOT = 6;
	int TMD_TASK_CARD_LIST = 7;
	int TMD_TASK_CARD = 8;
	int TMD_FEATURE = 10;
	int TMD_PROPERTY = 9;
	int TMD_TAB_LIST = 11;
	int TMD_TAB = 12;
	int TMD_GROUP = 13;
	int TMD_ELEMENT_TYPE_LIST = 14;
	int TMD_ELEMENT_TYPE = 15;
	int TMD_CHILD_GROUP_LIST = 16;
	int TMD_CHILD_GROUP = 17;
	int TMD_CATEGORY_FILTER = 18;
	int TMD_INSTANCE_FILTER_LIST = 19;
	int TMD_INSTANCE_FILTER = 20;
	int TMD_ELEMENT_TYPES_FROM_CMD_LIST = 21;
	int TMD_TEMPLATE_LIST = 22;
	int TMD_PROPERTY_LIST = 23;
	int TMD_REFERENCE_LIST = 24;
	int TMD_REFERENCE = 25;
	int TMD_ASSIGN_DIALOG_DEFS = 26;
	int TMD_ASSIGN_DIALOG_TITLE_LIST = 27;
	int TMD_ASSIGN_DIALOG_TITLE = 28;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST = 29;
	/**
	 * The abstract main selector has id 31 and the concrete main selector, declared after it, has
	 * 30. The same swap appears with TMD_ABSTRACT_REPORT at 38 and TMD_REPORT at 37.
	 */
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR = 31;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR = 30;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST = 32;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR = 33;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST = 34;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP = 35;
	int TMD_REPORT_LIST = 36;
	int TMD_ABSTRACT_REPORT = 38;
	int TMD_REPORT = 37;
	/**
	 * The summary table takes 41, after the two displayed-levels classes at 39 and 40, even though
	 * it is declared before them.
	 */
	int TMD_REPORT_SUMMARY_TABLE = 41;
	int TMD_REPORT_DISPLAYED_LEVELS = 39;
	int TMD_REPORT_BOTTOM_DISPLAYED_LEVELS = 40;
	int TMD_REPORT_ELEMENT_DETAILS_LIST = 42;
	int TMD_REPORT_ELEMENT_DETAILS = 43;
	int TMD_SUB_REPORT = 44;
	int TMD_VIRTUAL_PROPERTY = 45;
	int TMD_INSTANCE_EXCLUDE_FILTER = 46;
	int TMD_INSTANCE_INCLUDE_FILTER = 47;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR = 48;
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR = 49;
	/**
	 * Classifier ids 3, 4 and 5 are declared here beside their slot constants rather than with the
	 * other classes. Together with the rest, the class ids still fill 0 to 51 without a gap.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_FILTER = 3;
	int TMD_ASSIGN_DIALOG_TYPE_FILTER__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE = 1;
	int TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES = 2;
	int TMD_ASSIGN_DIALOG_TYPE_FILTER_FEATURE_COUNT = 3;
	int TMD_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR = 4;
	/**
	 * This class has a feature count of 0 and no __ID constant, unlike every other class here, so
	 * no feature id is valid for it. Its only accessor returns its EClass.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR_FEATURE_COUNT = 0;
	/**
	 * The template has two slots: id at 0 and the template id at 1. getTmdTemplate_TemplateId
	 * returns the second as an EAttribute.
	 */
	int TMD_TEMPLATE = 5;
	int TMD_TEMPLATE__ID = 0;
	int TMD_TEMPLATE__TEMPLATE_ID = 1;
	int TMD_TEMPLATE_FEATURE_COUNT = 2;
	/**
	 * The root has nine slots: id at 0, the dirty attribute at 1, then seven references at 2 to 8,
	 * one each for the task card, tab, element type, property and reference lists, the assign
	 * dialog definitions and the report list. That gives the count 9 = 2 + 7.
	 */
	int TMD_ROOT__ID = 0;
	int TMD_ROOT__DIRTY = 1;
	int TMD_ROOT__TASK_CARD_LIST = 2;
	int TMD_ROOT__TAB_LIST = 3;
	int TMD_ROOT__ELEMENT_TYPE_LIST = 4;
	int TMD_ROOT__PROPERTY_LIST = 5;
	int TMD_ROOT__REFERENCE_LIST = 6;
	int TMD_ROOT__ASSIGN_DIALOG_DEFS = 7;
	int TMD_ROOT__REPORT_LIST = 8;
	int TMD_ROOT_FEATURE_COUNT = 9;
	/**
	 * Container classes such as this one follow a two-slot pattern. The id is at 0 and the
	 * collection at 1, for a feature count of 2. The same pattern holds for the tab, child group,
	 * instance filter, property, reference, title, main selector, report and element details
	 * lists. TMD_ELEMENT_TYPE_LIST adds a third slot.
	 */
	int TMD_TASK_CARD_LIST__ID = 0;
	int TMD_TASK_CARD_LIST__TASK_CARDS = 1;
	int TMD_TASK_CARD_LIST_FEATURE_COUNT = 2;
	/**
	 * The task card's category at 1 is an attribute and its search criteria at 2 is a reference,
	 * as the return types of their accessors show.
	 */
	int TMD_TASK_CARD__ID = 0;
	int TMD_TASK_CARD__CATEGORY = 1;
	int TMD_TASK_CARD__SEARCH_CRITERIA = 2;
	int TMD_TASK_CARD_FEATURE_COUNT = 3;
	/**
	 * Defines thirteen slots, 0 to 12, named for widgets, mode, text type, widths, resizing,
	 * alignment, writing direction and a label reference. TMD_PROPERTY, TMD_CHILD_GROUP,
	 * TMD_REFERENCE and TMD_VIRTUAL_PROPERTY repeat these same thirteen names at the same values
	 * before adding slots of their own.
	 */
	int TMD_FEATURE__ID = 0;
	int TMD_FEATURE__NAME = 1;
	int TMD_FEATURE__MANDATORY = 2;
	int TMD_FEATURE__EDITOR_WIDGET = 3;
	int TMD_FEATURE__TABLE_WIDGET = 4;
	int TMD_FEATURE__MODE = 5;
	int TMD_FEATURE__TEXT_TYPE = 6;
	int TMD_FEATURE__EDITOR_WIDTH = 7;
	int TMD_FEATURE__COLUMN_WIDTH = 8;
	int TMD_FEATURE__RESIZEABLE = 9;
	int TMD_FEATURE__ALIGNMENT = 10;
	int TMD_FEATURE__WRITING_DIRECTION = 11;
	int TMD_FEATURE__LABEL_REFERENCE = 12;
	int TMD_FEATURE_FEATURE_COUNT = 13;
	/**
	 * Slots 0 to 12 repeat TMD_FEATURE's layout. Slot 13 holds the element type and slot 14 the
	 * allowed values, both attributes, so the count is 13 + 2 = 15.
	 */
	int TMD_PROPERTY__ID = 0;
	int TMD_PROPERTY__NAME = 1;
	int TMD_PROPERTY__MANDATORY = 2;
	int TMD_PROPERTY__EDITOR_WIDGET = 3;
	int TMD_PROPERTY__TABLE_WIDGET = 4;
	int TMD_PROPERTY__MODE = 5;
	int TMD_PROPERTY__TEXT_TYPE = 6;
	int TMD_PROPERTY__EDITOR_WIDTH = 7;
	int TMD_PROPERTY__COLUMN_WIDTH = 8;
	int TMD_PROPERTY__RESIZEABLE = 9;
	int TMD_PROPERTY__ALIGNMENT = 10;
	int TMD_PROPERTY__WRITING_DIRECTION = 11;
	int TMD_PROPERTY__LABEL_REFERENCE = 12;
	int TMD_PROPERTY__ELEMENT_TYPE = 13;
	int TMD_PROPERTY__ALLOWED_VALUES = 14;
	int TMD_PROPERTY_FEATURE_COUNT = 15;
	/**
	 * A tab list holds its tabs at 1. Each tab holds its groups at 1 and its name at 2, so tabs
	 * and groups nest two levels under the root's tab list.
	 */
	int TMD_TAB_LIST__ID = 0;
	int TMD_TAB_LIST__TABS = 1;
	int TMD_TAB_LIST_FEATURE_COUNT = 2;
	int TMD_TAB__ID = 0;
	int TMD_TAB__GROUPS = 1;
	int TMD_TAB__NAME = 2;
	int TMD_TAB_FEATURE_COUNT = 3;
	/**
	 * A group holds its features as a reference at 1. Its name, the two visibility flags and its
	 * sort priority are attributes at 2 to 5, giving six slots.
	 */
	int TMD_GROUP__ID = 0;
	int TMD_GROUP__FEATURES = 1;
	int TMD_GROUP__NAME = 2;
	int TMD_GROUP__NAME_VISIBLE = 3;
	int TMD_GROUP__FRAME_VISIBLE = 4;
	int TMD_GROUP__SORT_PRIORITY = 5;
	int TMD_GROUP_FEATURE_COUNT = 6;
	/**
	 * The element type list adds a lifecycle behavior version attribute at 2 after the usual id
	 * and collection slots, so its count is 3 instead of 2.
	 */
	int TMD_ELEMENT_TYPE_LIST__ID = 0;
	int TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES = 1;
	int TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION = 2;
	int TMD_ELEMENT_TYPE_LIST_FEATURE_COUNT = 3;
	/**
	 * The element type has 23 slots, 0 to 22, the largest count in this package. Slots 10 to 17
	 * and 22 are references: table columns, child group list, category filter, instance filter
	 * list, the two preferred-template lists, additional information, sort property and
	 * preconfigured template. Slots 1 to 9 and 18 to 21 are attributes, going by the accessors'
	 * return types.
	 */
	int TMD_ELEMENT_TYPE__ID = 0;
	int TMD_ELEMENT_TYPE__NAME = 1;
	int TMD_ELEMENT_TYPE__SORT_PRIORITY = 2;
	int TMD_ELEMENT_TYPE__HIDDEN_IN_TREE = 3;
	int TMD_ELEMENT_TYPE__LABEL_STRATEGY = 4;
	int TMD_ELEMENT_TYPE__LABEL_REFERENCE = 5;
	int TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION = 6;
	int TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION = 7;
	int TMD_ELEMENT_TYPE__AUTOMATIC = 8;
	int TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB = 9;
	int TMD_ELEMENT_TYPE__TABLE_COLUMNS = 10;
	int TMD_ELEMENT_TYPE__CHILD_GROUP_LIST = 11;
	int TMD_ELEMENT_TYPE__CATEGORY_FILTER = 12;
	int TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST = 13;
	int TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST = 14;
	int TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST = 15;
	int TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION = 16;
	int TMD_ELEMENT_TYPE__SORT_PROPERTY = 17;
	int TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES = 18;
	int TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION = 19;
	int TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR = 20;
	int TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE = 21;
	int TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE = 22;
	int TMD_ELEMENT_TYPE_FEATURE_COUNT = 23;
	/**
	 * The child group list has the two-slot container layout, with its child groups reachable as a
	 * reference at 1.
	 */
	int TMD_CHILD_GROUP_LIST__ID = 0;
	int TMD_CHILD_GROUP_LIST__CHILD_GROUPS = 1;
	int TMD_CHILD_GROUP_LIST_FEATURE_COUNT = 2;
	/**
	 * Slots 0 to 12 repeat TMD_FEATURE's layout. The display mode follows at 13 and the sort
	 * priority at 14, for a count of 15.
	 */
	int TMD_CHILD_GROUP__ID = 0;
	int TMD_CHILD_GROUP__NAME = 1;
	int TMD_CHILD_GROUP__MANDATORY = 2;
	int TMD_CHILD_GROUP__EDITOR_WIDGET = 3;
	int TMD_CHILD_GROUP__TABLE_WIDGET = 4;
	int TMD_CHILD_GROUP__MODE = 5;
	int TMD_CHILD_GROUP__TEXT_TYPE = 6;
	int TMD_CHILD_GROUP__EDITOR_WIDTH = 7;
	int TMD_CHILD_GROUP__COLUMN_WIDTH = 8;
	int TMD_CHILD_GROUP__RESIZEABLE = 9;
	int TMD_CHILD_GROUP__ALIGNMENT = 10;
	int TMD_CHILD_GROUP__WRITING_DIRECTION = 11;
	int TMD_CHILD_GROUP__LABEL_REFERENCE = 12;
	int TMD_CHILD_GROUP__DISPLAY_MODE = 13;
	int TMD_CHILD_GROUP__SORT_PRIORITY = 14;
	int TMD_CHILD_GROUP_FEATURE_COUNT = 15;
	/**
	 * The category filter keeps its categories as an attribute at 1, not as references to other
	 * objects.
	 */
	int TMD_CATEGORY_FILTER__ID = 0;
	int TMD_CATEGORY_FILTER__CATEGORIES = 1;
	int TMD_CATEGORY_FILTER_FEATURE_COUNT = 2;
	int TMD_INSTANCE_FILTER_LIST__ID = 0;
	int TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS = 1;
	int TMD_INSTANCE_FILTER_LIST_FEATURE_COUNT = 2;
	/**
	 * The property at 1 is a reference to another model object, while the property value at 2 is a
	 * plain attribute. TMD_INSTANCE_EXCLUDE_FILTER and TMD_INSTANCE_INCLUDE_FILTER use the same
	 * three names at the same ids.
	 */
	int TMD_INSTANCE_FILTER__ID = 0;
	int TMD_INSTANCE_FILTER__PROPERTY = 1;
	int TMD_INSTANCE_FILTER__PROPERTY_VALUE = 2;
	int TMD_INSTANCE_FILTER_FEATURE_COUNT = 3;
	/**
	 * Its element types at 1 are an attribute. TMD_ELEMENT_TYPE_LIST's element types are a
	 * reference, so the two lists cannot be handled with the same feature kind.
	 */
	int TMD_ELEMENT_TYPES_FROM_CMD_LIST__ID = 0;
	int TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES = 1;
	int TMD_ELEMENT_TYPES_FROM_CMD_LIST_FEATURE_COUNT = 2;
	/**
	 * The template list stores template ids as an attribute at 1 rather than referencing
	 * TmdTemplate objects.
	 */
	int TMD_TEMPLATE_LIST__ID = 0;
	int TMD_TEMPLATE_LIST__TEMPLATE_IDS = 1;
	int TMD_TEMPLATE_LIST_FEATURE_COUNT = 2;
	int TMD_PROPERTY_LIST__ID = 0;
	int TMD_PROPERTY_LIST__PROPERTIES = 1;
	int TMD_PROPERTY_LIST_FEATURE_COUNT = 2;
	int TMD_REFERENCE_LIST__ID = 0;
	int TMD_REFERENCE_LIST__REFERENCES = 1;
	int TMD_REFERENCE_LIST_FEATURE_COUNT = 2;
	/**
	 * Slots 0 to 12 repeat TMD_FEATURE's layout. The element type attribute is at 13 and the
	 * automatic attribute at 14, for a count of 15. TMD_ELEMENT_TYPE also has an automatic slot,
	 * but at 8, which again shows that ids with the same suffix differ between classes.
	 */
	int TMD_REFERENCE__ID = 0;
	int TMD_REFERENCE__NAME = 1;
	int TMD_REFERENCE__MANDATORY = 2;
	int TMD_REFERENCE__EDITOR_WIDGET = 3;
	int TMD_REFERENCE__TABLE_WIDGET = 4;
	int TMD_REFERENCE__MODE = 5;
	int TMD_REFERENCE__TEXT_TYPE = 6;
	int TMD_REFERENCE__EDITOR_WIDTH = 7;
	int TMD_REFERENCE__COLUMN_WIDTH = 8;
	int TMD_REFERENCE__RESIZEABLE = 9;
	int TMD_REFERENCE__ALIGNMENT = 10;
	int TMD_REFERENCE__WRITING_DIRECTION = 11;
	int TMD_REFERENCE__LABEL_REFERENCE = 12;
	int TMD_REFERENCE__ELEMENT_TYPE = 13;
	int TMD_REFERENCE__AUTOMATIC = 14;
	int TMD_REFERENCE_FEATURE_COUNT = 15;
	/**
	 * The assign dialog definitions hold four references after the id: the title list, the main
	 * selector list, the create-and-assign main selector list and the predefined selector list,
	 * for five slots.
	 */
	int TMD_ASSIGN_DIALOG_DEFS__ID = 0;
	int TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST = 1;
	int TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST = 2;
	int TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST = 3;
	int TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST = 4;
	int TMD_ASSIGN_DIALOG_DEFS_FEATURE_COUNT = 5;
	int TMD_ASSIGN_DIALOG_TITLE_LIST__ID = 0;
	int TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES = 1;
	int TMD_ASSIGN_DIALOG_TITLE_LIST_FEATURE_COUNT = 2;
	/**
	 * A title holds its text as an attribute at 1. Main selectors point to titles through their
	 * own title reference.
	 */
	int TMD_ASSIGN_DIALOG_TITLE__ID = 0;
	int TMD_ASSIGN_DIALOG_TITLE__TITLE = 1;
	int TMD_ASSIGN_DIALOG_TITLE_FEATURE_COUNT = 2;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS = 1;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST_FEATURE_COUNT = 2;
	/**
	 * The shared selector prefix: id 0, title 1 (a reference), name 2, default category 3 and sort
	 * priority 4, for five slots. The concrete main selector repeats it exactly. The main group
	 * selector, the create-and-assign group selector, the predefined group and the main entry
	 * selector all start with the same five ids.
	 */
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__ID = 0;
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE = 1;
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME = 2;
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY = 3;
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY = 4;
	int TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_FEATURE_COUNT = 5;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE = 1;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME = 2;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY = 3;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY = 4;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_FEATURE_COUNT = 5;
	/**
	 * Despite its long name, slot 1 is the container's collection of create-and-assign group
	 * selectors, reached through an EReference.
	 */
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__ID = 0;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR = 1;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST_FEATURE_COUNT = 2;
	/**
	 * After the shared selector prefix 0 to 4, the element type is an attribute at 5 and the
	 * exclusion mapping a reference at 6, for a count of 5 + 2 = 7.
	 */
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ID = 0;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TITLE = 1;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__NAME = 2;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__DEFAULT_CATEGORY = 3;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__SORT_PRIORITY = 4;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE = 5;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING = 6;
	int TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR_FEATURE_COUNT = 7;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP = 1;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST_FEATURE_COUNT = 2;
	/**
	 * After the shared selector prefix 0 to 4, the predefined selectors take slot 5 as a
	 * reference, for a count of 6.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__TITLE = 1;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__NAME = 2;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__DEFAULT_CATEGORY = 3;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__SORT_PRIORITY = 4;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS = 5;
	int TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP_FEATURE_COUNT = 6;
	int TMD_REPORT_LIST__ID = 0;
	int TMD_REPORT_LIST__REPORTS = 1;
	int TMD_REPORT_LIST_FEATURE_COUNT = 2;
	/**
	 * The common report layout: id, then exclude element list, displayed levels, displayed bottom
	 * levels, summary table and element details list as references at 1 to 5, and the report
	 * category attribute at 6, for seven slots.
	 */
	int TMD_ABSTRACT_REPORT__ID = 0;
	int TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST = 1;
	int TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS = 2;
	int TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS = 3;
	int TMD_ABSTRACT_REPORT__SUMMARY_TABLE = 4;
	int TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST = 5;
	int TMD_ABSTRACT_REPORT__REPORT_CATEGORY = 6;
	int TMD_ABSTRACT_REPORT_FEATURE_COUNT = 7;
	/**
	 * Reuses the seven abstract-report ids 0 to 6 and adds seven more at 7 to 13, ending with the
	 * sub-reports reference at 13. That gives the count 7 + 7 = 14.
	 */
	int TMD_REPORT__ID = 0;
	int TMD_REPORT__EXCLUDE_ELEMENT_LIST = 1;
	int TMD_REPORT__DISPLAYED_LEVELS = 2;
	int TMD_REPORT__DISPLAYED_BOTTOM_LEVELS = 3;
	int TMD_REPORT__SUMMARY_TABLE = 4;
	int TMD_REPORT__ELEMENT_DETAILS_LIST = 5;
	int TMD_REPORT__REPORT_CATEGORY = 6;
	int TMD_REPORT__REPORT_TYPE = 7;
	int TMD_REPORT__DEFAULT_PAGE_ORIENTATION = 8;
	int TMD_REPORT__DEFAULT_PAGE_SIZE = 9;
	int TMD_REPORT__TEXT_ORIENTATION = 10;
	int TMD_REPORT__INDENTION_STEP = 11;
	int TMD_REPORT__VISIBLE_IN_UI = 12;
	int TMD_REPORT__SUB_REPORTS = 13;
	int TMD_REPORT_FEATURE_COUNT = 14;
	/**
	 * Both displayed-levels classes store element types as an attribute at 1, a value list rather
	 * than references to element type objects.
	 */
	int TMD_REPORT_DISPLAYED_LEVELS__ID = 0;
	int TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES = 1;
	int TMD_REPORT_DISPLAYED_LEVELS_FEATURE_COUNT = 2;
	int TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ID = 0;
	int TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES = 1;
	int TMD_REPORT_BOTTOM_DISPLAYED_LEVELS_FEATURE_COUNT = 2;
	/**
	 * The summary table holds the summary element types as an attribute at 1.
	 */
	int TMD_REPORT_SUMMARY_TABLE__ID = 0;
	int TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES = 1;
	int TMD_REPORT_SUMMARY_TABLE_FEATURE_COUNT = 2;
	int TMD_REPORT_ELEMENT_DETAILS_LIST__ID = 0;
	int TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS = 1;
	int TMD_REPORT_ELEMENT_DETAILS_LIST_FEATURE_COUNT = 2;
	/**
	 * Element details have a name, width, property expression and sort priority, all attributes at
	 * 1 to 4, for five slots.
	 */
	int TMD_REPORT_ELEMENT_DETAILS__ID = 0;
	int TMD_REPORT_ELEMENT_DETAILS__NAME = 1;
	int TMD_REPORT_ELEMENT_DETAILS__WIDTH = 2;
	int TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION = 3;
	int TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY = 4;
	int TMD_REPORT_ELEMENT_DETAILS_FEATURE_COUNT = 5;
	/**
	 * Reuses the seven abstract-report ids and adds only the counted element types attribute at 7,
	 * for a count of 7 + 1 = 8. The page, text orientation and sub-report slots of TMD_REPORT are
	 * absent here.
	 */
	int TMD_SUB_REPORT__ID = 0;
	int TMD_SUB_REPORT__EXCLUDE_ELEMENT_LIST = 1;
	int TMD_SUB_REPORT__DISPLAYED_LEVELS = 2;
	int TMD_SUB_REPORT__DISPLAYED_BOTTOM_LEVELS = 3;
	int TMD_SUB_REPORT__SUMMARY_TABLE = 4;
	int TMD_SUB_REPORT__ELEMENT_DETAILS_LIST = 5;
	int TMD_SUB_REPORT__REPORT_CATEGORY = 6;
	int TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES = 7;
	int TMD_SUB_REPORT_FEATURE_COUNT = 8;
	/**
	 * Repeats all fifteen TMD_PROPERTY slots, 0 to 14, and adds the expression attribute at 15.
	 * That gives 16 slots, one more than TMD_PROPERTY_FEATURE_COUNT.
	 */
	int TMD_VIRTUAL_PROPERTY__ID = 0;
	int TMD_VIRTUAL_PROPERTY__NAME = 1;
	int TMD_VIRTUAL_PROPERTY__MANDATORY = 2;
	int TMD_VIRTUAL_PROPERTY__EDITOR_WIDGET = 3;
	int TMD_VIRTUAL_PROPERTY__TABLE_WIDGET = 4;
	int TMD_VIRTUAL_PROPERTY__MODE = 5;
	int TMD_VIRTUAL_PROPERTY__TEXT_TYPE = 6;
	int TMD_VIRTUAL_PROPERTY__EDITOR_WIDTH = 7;
	int TMD_VIRTUAL_PROPERTY__COLUMN_WIDTH = 8;
	int TMD_VIRTUAL_PROPERTY__RESIZEABLE = 9;
	int TMD_VIRTUAL_PROPERTY__ALIGNMENT = 10;
	int TMD_VIRTUAL_PROPERTY__WRITING_DIRECTION = 11;
	int TMD_VIRTUAL_PROPERTY__LABEL_REFERENCE = 12;
	int TMD_VIRTUAL_PROPERTY__ELEMENT_TYPE = 13;
	int TMD_VIRTUAL_PROPERTY__ALLOWED_VALUES = 14;
	int TMD_VIRTUAL_PROPERTY__EXPRESSION = 15;
	int TMD_VIRTUAL_PROPERTY_FEATURE_COUNT = 16;
	int TMD_INSTANCE_EXCLUDE_FILTER__ID = 0;
	int TMD_INSTANCE_EXCLUDE_FILTER__PROPERTY = 1;
	int TMD_INSTANCE_EXCLUDE_FILTER__PROPERTY_VALUE = 2;
	int TMD_INSTANCE_EXCLUDE_FILTER_FEATURE_COUNT = 3;
	int TMD_INSTANCE_INCLUDE_FILTER__ID = 0;
	int TMD_INSTANCE_INCLUDE_FILTER__PROPERTY = 1;
	int TMD_INSTANCE_INCLUDE_FILTER__PROPERTY_VALUE = 2;
	int TMD_INSTANCE_INCLUDE_FILTER_FEATURE_COUNT = 3;
	/**
	 * After the shared selector prefix 0 to 4, the entries reference takes slot 5, for a count of
	 * 6.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TITLE = 1;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__NAME = 2;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__DEFAULT_CATEGORY = 3;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__SORT_PRIORITY = 4;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES = 5;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR_FEATURE_COUNT = 6;
	/**
	 * It lacks the title and default category slots of the main selectors. Its name is at 1, type
	 * filters at 2, sort priority at 3 and the derived-property flag at 4, for five slots.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__NAME = 1;
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__TYPE_FILTERS = 2;
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__SORT_PRIORITY = 3;
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED = 4;
	int TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR_FEATURE_COUNT = 5;
	/**
	 * Repeats TMD_ASSIGN_DIALOG_TYPE_FILTER's three ids, then adds the property reference at 3 and
	 * the property value attribute at 4, for a count of 3 + 2 = 5.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER = 50;
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__ELEMENT_TYPE = 1;
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__CHILD_ELEMENT_TYPES = 2;
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY = 3;
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE = 4;
	int TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER_FEATURE_COUNT = 5;
	/**
	 * After the shared selector prefix 0 to 4, the type filters reference is at 5 and the
	 * derived-property flag attribute at 6, for a count of 7.
	 */
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR = 51;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__ID = 0;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TITLE = 1;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__NAME = 2;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DEFAULT_CATEGORY = 3;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__SORT_PRIORITY = 4;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS = 5;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED = 6;
	int TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR_FEATURE_COUNT = 7;
	/**
	 * Classifier ids 52 to 67 belong to the sixteen enums. Each has an EEnum getter below and a
	 * Literals constant. Enums have no feature slots, so no feature ids follow them.
	 */
	int PAGE_ORIENTATION = 52;
	int PAGE_SIZE = 53;
	int TEXT_ORIENTATION = 54;
	int REPORT_TYPE = 55;
	int ALIGNMENT = 56;
	int LABEL_STRATEGY = 57;
	int CATEGORY = 58;
	int EDITOR_TYPE = 59;
	int EDITOR_MODE = 60;
	int CHILD_GROUP_DISPLAY_MODE = 61;
	int ELEMENT_TYPE_DISPLAY_MODE = 62;
	int WRITING_DIRECTION = 63;
	int ELEMENT_TYPE_AUTOMATIC_MODE = 64;
	int SORT_DIRECTION = 65;
	int PERMISSION = 66;
	int COPY_CUSTOMER_TEXT_MODE = 67;

	/**
	 * The accessors return meta-objects held by eINSTANCE's implementation. Feature getters exist
	 * only for the slots listed with a class here. For example, there is no getTmdProperty_Name:
	 * the only name accessor for the layout that TMD_PROPERTY shares is getTmdFeature_Name.
	 */
	EClass getTmdCreateAndAssignMapping();

	EAttribute getTmdCreateAndAssignMapping_SourceChildElementType();

	EAttribute getTmdCreateAndAssignMapping_ExcludedDestinationChildElementTypes();

	EClass getTmdElement();

	/**
	 * This is the only accessor in the interface for an id slot; no other class has an _Id getter.
	 */
	EAttribute getTmdElement_Id();

	/**
	 * The predefined entry selector exposes its name, sort priority and derived-property flag as
	 * attributes, and its type filters and referenced entry selector as references.
	 */
	EClass getTmdAssignDialogTypePredefinedEntrySelector();

	EAttribute getTmdAssignDialogTypePredefinedEntrySelector_Name();

	EAttribute getTmdAssignDialogTypePredefinedEntrySelector_SortPriority();

	EReference getTmdAssignDialogTypePredefinedEntrySelector_TypeFilters();

	EReference getTmdAssignDialogTypePredefinedEntrySelector_TmdReferencedAssignDialogTypeEntrySelector();

	EAttribute getTmdAssignDialogTypePredefinedEntrySelector_DerivedPropertyAllowed();

	/**
	 * The root's dirty flag is an attribute. Its seven list slots are each returned as an
	 * EReference.
	 */
	EClass getTmdRoot();

	EAttribute getTmdRoot_Dirty();

	EReference getTmdRoot_TaskCardList();

	EReference getTmdRoot_TabList();

	EReference getTmdRoot_ElementTypeList();

	EReference getTmdRoot_PropertyList();

	EReference getTmdRoot_ReferenceList();

	EReference getTmdRoot_AssignDialogDefs();

	EReference getTmdRoot_ReportList();

	EClass getTmdTaskCardList();

	EReference getTmdTaskCardList_TaskCards();

	EClass getTmdTaskCard();

	EAttribute getTmdTaskCard_Category();

	EReference getTmdTaskCard_SearchCriteria();

	/**
	 * Only the two slots that TMD_PROPERTY adds beyond TMD_FEATURE's layout have getters under the
	 * TmdProperty prefix. Both return EAttribute.
	 */
	EClass getTmdProperty();

	EAttribute getTmdProperty_ElementType();

	EAttribute getTmdProperty_AllowedValues();

	/**
	 * Getters for the thirteen-slot layout. They are the only accessors for those slots in
	 * TMD_PROPERTY, TMD_CHILD_GROUP, TMD_REFERENCE and TMD_VIRTUAL_PROPERTY as well.
	 */
	EClass getTmdFeature();

	EAttribute getTmdFeature_Name();

	EAttribute getTmdFeature_Mandatory();

	EAttribute getTmdFeature_EditorWidget();

	EAttribute getTmdFeature_TableWidget();

	EAttribute getTmdFeature_Mode();

	EAttribute getTmdFeature_TextType();

	EAttribute getTmdFeature_EditorWidth();

	EAttribute getTmdFeature_ColumnWidth();

	EAttribute getTmdFeature_Resizeable();

	EAttribute getTmdFeature_Alignment();

	EAttribute getTmdFeature_WritingDirection();

	EAttribute getTmdFeature_LabelReference();

	EClass getTmdTabList();

	EReference getTmdTabList_Tabs();

	EClass getTmdTab();

	EReference getTmdTab_Groups();

	EAttribute getTmdTab_Name();

	EClass getTmdGroup();

	EReference getTmdGroup_Features();

	EAttribute getTmdGroup_Name();

	EAttribute getTmdGroup_NameVisible();

	EAttribute getTmdGroup_FrameVisible();

	EAttribute getTmdGroup_SortPriority();

	EClass getTmdElementTypeList();

	EReference getTmdElementTypeList_ElementTypes();

	EAttribute getTmdElementTypeList_LifecycleBehaviorVersion();

	EClass getTmdElementType();

	EAttribute getTmdElementType_Name();

	EAttribute getTmdElementType_SortPriority();

	EAttribute getTmdElementType_HiddenInTree();

	EAttribute getTmdElementType_LabelStrategy();

	EAttribute getTmdElementType_LabelReference();

	EAttribute getTmdElementType_LabelPropertyExpression();

	EAttribute getTmdElementType_LabelMiddlePropertyExpression();

	EAttribute getTmdElementType_Automatic();

	EAttribute getTmdElementType_DisplayInSpecialTab();

	/**
	 * From table columns to sort property, and for the preconfigured template, the element type's
	 * slots are links to other model objects, so these getters return EReference.
	 */
	EReference getTmdElementType_TableColumns();

	EReference getTmdElementType_ChildGroupList();

	EReference getTmdElementType_CategoryFilter();

	EReference getTmdElementType_InstanceFilterList();

	EReference getTmdElementType_PreferredTemplatesTypesList();

	EReference getTmdElementType_PreferredTemplatesList();

	EReference getTmdElementType_AdditionalInformation();

	EReference getTmdElementType_SortProperty();

	EAttribute getTmdElementType_ConversionTargetTypes();

	EAttribute getTmdElementType_DefaultSortDirection();

	EAttribute getTmdElementType_LifeCycleBehavior();

	EAttribute getTmdElementType_CopyCustomerTextFromTemplate();

	EReference getTmdElementType_PreconfiguredTemplate();

	EClass getTmdChildGroupList();

	EReference getTmdChildGroupList_ChildGroups();

	EClass getTmdChildGroup();

	EAttribute getTmdChildGroup_DisplayMode();

	EAttribute getTmdChildGroup_SortPriority();

	EClass getTmdCategoryFilter();

	EAttribute getTmdCategoryFilter_Categories();

	EClass getTmdInstanceFilterList();

	EReference getTmdInstanceFilterList_InstanceFilters();

	EClass getTmdInstanceFilter();

	/**
	 * The filter's property is an EReference while its value is an EAttribute, so a filter links
	 * to a property object but stores the value directly.
	 */
	EReference getTmdInstanceFilter_Property();

	EAttribute getTmdInstanceFilter_PropertyValue();

	EClass getTmdElementTypesFromCMDList();

	EAttribute getTmdElementTypesFromCMDList_ElementTypes();

	EClass getTmdTemplateList();

	EAttribute getTmdTemplateList_TemplateIds();

	EClass getTmdPropertyList();

	EReference getTmdPropertyList_Properties();

	EClass getTmdReferenceList();

	EReference getTmdReferenceList_References();

	EClass getTmdReference();

	EAttribute getTmdReference_ElementType();

	EAttribute getTmdReference_Automatic();

	EClass getTmdAssignDialogDefs();

	EReference getTmdAssignDialogDefs_TitleList();

	EReference getTmdAssignDialogDefs_MainSelectorList();

	EReference getTmdAssignDialogDefs_TmdCreateAndAssignDialogTypeMainSelectorList();

	EReference getTmdAssignDialogDefs_TmdAssignDialogTypePredefinedSelectorList();

	EClass getTmdAssignDialogTitleList();

	EReference getTmdAssignDialogTitleList_Titles();

	EClass getTmdAssignDialogTitle();

	EAttribute getTmdAssignDialogTitle_Title();

	EClass getTmdAssignDialogTypeMainSelectorList();

	EReference getTmdAssignDialogTypeMainSelectorList_MainSelectors();

	EClass getTmdAssignDialogTypeMainSelector();

	/**
	 * The shared selector prefix has getters only under the abstract selector.
	 * TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR gets an EClass getter and nothing else.
	 */
	EClass getTmdAbstractAssignDialogTypeMainSelector();

	/**
	 * The title returns an EReference, unlike the name, default category and sort priority of the
	 * same class, which are attributes.
	 */
	EReference getTmdAbstractAssignDialogTypeMainSelector_Title();

	EAttribute getTmdAbstractAssignDialogTypeMainSelector_Name();

	EAttribute getTmdAbstractAssignDialogTypeMainSelector_DefaultCategory();

	EAttribute getTmdAbstractAssignDialogTypeMainSelector_SortPriority();

	EClass getTmdCreateAndAssignDialogTypeMainSelectorList();

	EReference getTmdCreateAndAssignDialogTypeMainSelectorList_TmdCreateAndAssignDialogTypeMainGroupSelector();

	EClass getTmdCreateAndAssignDialogTypeMainGroupSelector();

	EAttribute getTmdCreateAndAssignDialogTypeMainGroupSelector_ElementType();

	EReference getTmdCreateAndAssignDialogTypeMainGroupSelector_TmdCreateAndAssignExclusionMapping();

	EClass getTmdAssignDialogTypePredefinedSelectorList();

	EReference getTmdAssignDialogTypePredefinedSelectorList_TmdAssignDialogTypePredefinedGroup();

	EClass getTmdAssignDialogTypePredefinedGroup();

	EReference getTmdAssignDialogTypePredefinedGroup_PredefinedSelectors();

	EClass getTmdReportList();

	EReference getTmdReportList_Reports();

	EClass getTmdReport();

	EAttribute getTmdReport_ReportType();

	EAttribute getTmdReport_DefaultPageOrientation();

	EAttribute getTmdReport_DefaultPageSize();

	EAttribute getTmdReport_TextOrientation();

	EAttribute getTmdReport_IndentionStep();

	EAttribute getTmdReport_VisibleInUI();

	EReference getTmdReport_SubReports();

	EClass getTmdAbstractReport();

	EReference getTmdAbstractReport_ExcludeElementList();

	EReference getTmdAbstractReport_DisplayedLevels();

	EReference getTmdAbstractReport_DisplayedBottomLevels();

	EReference getTmdAbstractReport_SummaryTable();

	EReference getTmdAbstractReport_ElementDetailsList();

	EAttribute getTmdAbstractReport_ReportCategory();

	EClass getTmdReportSummaryTable();

	EAttribute getTmdReportSummaryTable_SummaryElementTypes();

	EClass getTmdReportDisplayedLevels();

	EAttribute getTmdReportDisplayedLevels_ElementTypes();

	EClass getTmdReportBottomDisplayedLevels();

	EAttribute getTmdReportBottomDisplayedLevels_ElementTypes();

	EClass getTmdReportElementDetailsList();

	EReference getTmdReportElementDetailsList_ElementDetails();

	EClass getTmdReportElementDetails();

	EAttribute getTmdReportElementDetails_Name();

	EAttribute getTmdReportElementDetails_Width();

	EAttribute getTmdReportElementDetails_PropertyExpression();

	EAttribute getTmdReportElementDetails_SortPriority();

	EClass getTmdSubReport();

	EAttribute getTmdSubReport_CountedElementTypes();

	EClass getTmdVirtualProperty();

	EAttribute getTmdVirtualProperty_Expression();

	EClass getTmdInstanceExcludeFilter();

	EClass getTmdInstanceIncludeFilter();

	EClass getTmdAssignDialogTypeMainGroupSelector();

	EReference getTmdAssignDialogTypeMainGroupSelector_Entries();

	EClass getTmdAssignDialogTypeGroupEntrySelector();

	EAttribute getTmdAssignDialogTypeGroupEntrySelector_Name();

	EReference getTmdAssignDialogTypeGroupEntrySelector_TypeFilters();

	EAttribute getTmdAssignDialogTypeGroupEntrySelector_SortPriority();

	EAttribute getTmdAssignDialogTypeGroupEntrySelector_DerivedPropertyAllowed();

	EClass getTmdAssignDialogTypeFilter();

	EAttribute getTmdAssignDialogTypeFilter_ElementType();

	EAttribute getTmdAssignDialogTypeFilter_ChildElementTypes();

	/**
	 * Only the EClass is available for this class, matching its feature count of 0.
	 */
	EClass getTmdAssignDialogTypeEntrySelector();

	EClass getTmdTemplate();

	EAttribute getTmdTemplate_TemplateId();

	EClass getTmdAssignDialogTypePropertyFilter();

	EReference getTmdAssignDialogTypePropertyFilter_Property();

	EAttribute getTmdAssignDialogTypePropertyFilter_PropertyValue();

	EClass getTmdAssignDialogTypeMainEntrySelector();

	EReference getTmdAssignDialogTypeMainEntrySelector_TypeFilters();

	EAttribute getTmdAssignDialogTypeMainEntrySelector_DerivedPropertyAllowed();

	/**
	 * One EEnum getter for each of the sixteen enum classifier ids, in the same order as those
	 * ids, 52 to 67.
	 */
	EEnum getPageOrientation();

	EEnum getPageSize();

	EEnum getTextOrientation();

	EEnum getReportType();

	EEnum getAlignment();

	EEnum getLabelStrategy();

	EEnum getCategory();

	EEnum getEditorType();

	EEnum getEditorMode();

	EEnum getChildGroupDisplayMode();

	EEnum getElementTypeDisplayMode();

	EEnum getWritingDirection();

	EEnum getElementTypeAutomaticMode();

	EEnum getSortDirection();

	EEnum getPermission();

	EEnum getCopyCustomerTextMode();

	/**
	 * Returns the factory paired with this package. ToolmetadataFactory is in the same package, so
	 * it needs no import.
	 */
	ToolmetadataFactory getToolmetadataFactory();

	/**
	 * Holds each meta-object as a constant. Every value is fetched once from eINSTANCE when
	 * Literals is first initialized. The names reuse the int constant names, so inside Literals
	 * TMD_ROOT means the EClass, and the int id must be written as ToolmetadataPackage.TMD_ROOT.
	 */
	public interface Literals {
		/**
		 * Each field is computed through ToolmetadataPackage.eINSTANCE. The first access to any
		 * Literals constant therefore forces ToolmetadataPackageImpl.init() to have run, and these
		 * constants are the same objects the accessors return.
		 */
		EClass TMD_CREATE_AND_ASSIGN_MAPPING = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignMapping();
		EAttribute TMD_CREATE_AND_ASSIGN_MAPPING__SOURCE_CHILD_ELEMENT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignMapping_SourceChildElementType();
		EAttribute TMD_CREATE_AND_ASSIGN_MAPPING__EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignMapping_ExcludedDestinationChildElementTypes();
		/**
		 * TMD_ELEMENT__ID is the only id literal. No class has its own __ID literal here, matching
		 * the accessor set.
		 */
		EClass TMD_ELEMENT = ToolmetadataPackage.eINSTANCE.getTmdElement();
		EAttribute TMD_ELEMENT__ID = ToolmetadataPackage.eINSTANCE.getTmdElement_Id();
		EClass TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedEntrySelector();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__NAME = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedEntrySelector_Name();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedEntrySelector_SortPriority();
		EReference TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TYPE_FILTERS = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedEntrySelector_TypeFilters();
		EReference TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedEntrySelector_TmdReferencedAssignDialogTypeEntrySelector();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedEntrySelector_DerivedPropertyAllowed();
		/**
		 * The root literals cover the dirty flag and the seven list references. No literal exists
		 * for the root's id slot.
		 */
		EClass TMD_ROOT = ToolmetadataPackage.eINSTANCE.getTmdRoot();
		EAttribute TMD_ROOT__DIRTY = ToolmetadataPackage.eINSTANCE.getTmdRoot_Dirty();
		EReference TMD_ROOT__TASK_CARD_LIST = ToolmetadataPackage.eINSTANCE.getTmdRoot_TaskCardList();
		EReference TMD_ROOT__TAB_LIST = ToolmetadataPackage.eINSTANCE.getTmdRoot_TabList();
		EReference TMD_ROOT__ELEMENT_TYPE_LIST = ToolmetadataPackage.eINSTANCE.getTmdRoot_ElementTypeList();
		EReference TMD_ROOT__PROPERTY_LIST = ToolmetadataPackage.eINSTANCE.getTmdRoot_PropertyList();
		EReference TMD_ROOT__REFERENCE_LIST = ToolmetadataPackage.eINSTANCE.getTmdRoot_ReferenceList();
		EReference TMD_ROOT__ASSIGN_DIALOG_DEFS = ToolmetadataPackage.eINSTANCE.getTmdRoot_AssignDialogDefs();
		EReference TMD_ROOT__REPORT_LIST = ToolmetadataPackage.eINSTANCE.getTmdRoot_ReportList();
		EClass TMD_TASK_CARD_LIST = ToolmetadataPackage.eINSTANCE.getTmdTaskCardList();
		EReference TMD_TASK_CARD_LIST__TASK_CARDS = ToolmetadataPackage.eINSTANCE.getTmdTaskCardList_TaskCards();
		EClass TMD_TASK_CARD = ToolmetadataPackage.eINSTANCE.getTmdTaskCard();
		EAttribute TMD_TASK_CARD__CATEGORY = ToolmetadataPackage.eINSTANCE.getTmdTaskCard_Category();
		EReference TMD_TASK_CARD__SEARCH_CRITERIA = ToolmetadataPackage.eINSTANCE.getTmdTaskCard_SearchCriteria();
		/**
		 * Only the element type and allowed values have literals under TMD_PROPERTY. The other
		 * property slots are available only as TMD_FEATURE literals.
		 */
		EClass TMD_PROPERTY = ToolmetadataPackage.eINSTANCE.getTmdProperty();
		EAttribute TMD_PROPERTY__ELEMENT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdProperty_ElementType();
		EAttribute TMD_PROPERTY__ALLOWED_VALUES = ToolmetadataPackage.eINSTANCE.getTmdProperty_AllowedValues();
		EClass TMD_FEATURE = ToolmetadataPackage.eINSTANCE.getTmdFeature();
		EAttribute TMD_FEATURE__NAME = ToolmetadataPackage.eINSTANCE.getTmdFeature_Name();
		EAttribute TMD_FEATURE__MANDATORY = ToolmetadataPackage.eINSTANCE.getTmdFeature_Mandatory();
		EAttribute TMD_FEATURE__EDITOR_WIDGET = ToolmetadataPackage.eINSTANCE.getTmdFeature_EditorWidget();
		EAttribute TMD_FEATURE__TABLE_WIDGET = ToolmetadataPackage.eINSTANCE.getTmdFeature_TableWidget();
		EAttribute TMD_FEATURE__MODE = ToolmetadataPackage.eINSTANCE.getTmdFeature_Mode();
		EAttribute TMD_FEATURE__TEXT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdFeature_TextType();
		EAttribute TMD_FEATURE__EDITOR_WIDTH = ToolmetadataPackage.eINSTANCE.getTmdFeature_EditorWidth();
		EAttribute TMD_FEATURE__COLUMN_WIDTH = ToolmetadataPackage.eINSTANCE.getTmdFeature_ColumnWidth();
		EAttribute TMD_FEATURE__RESIZEABLE = ToolmetadataPackage.eINSTANCE.getTmdFeature_Resizeable();
		EAttribute TMD_FEATURE__ALIGNMENT = ToolmetadataPackage.eINSTANCE.getTmdFeature_Alignment();
		EAttribute TMD_FEATURE__WRITING_DIRECTION = ToolmetadataPackage.eINSTANCE.getTmdFeature_WritingDirection();
		EAttribute TMD_FEATURE__LABEL_REFERENCE = ToolmetadataPackage.eINSTANCE.getTmdFeature_LabelReference();
		EClass TMD_TAB_LIST = ToolmetadataPackage.eINSTANCE.getTmdTabList();
		EReference TMD_TAB_LIST__TABS = ToolmetadataPackage.eINSTANCE.getTmdTabList_Tabs();
		EClass TMD_TAB = ToolmetadataPackage.eINSTANCE.getTmdTab();
		EReference TMD_TAB__GROUPS = ToolmetadataPackage.eINSTANCE.getTmdTab_Groups();
		EAttribute TMD_TAB__NAME = ToolmetadataPackage.eINSTANCE.getTmdTab_Name();
		EClass TMD_GROUP = ToolmetadataPackage.eINSTANCE.getTmdGroup();
		EReference TMD_GROUP__FEATURES = ToolmetadataPackage.eINSTANCE.getTmdGroup_Features();
		EAttribute TMD_GROUP__NAME = ToolmetadataPackage.eINSTANCE.getTmdGroup_Name();
		EAttribute TMD_GROUP__NAME_VISIBLE = ToolmetadataPackage.eINSTANCE.getTmdGroup_NameVisible();
		EAttribute TMD_GROUP__FRAME_VISIBLE = ToolmetadataPackage.eINSTANCE.getTmdGroup_FrameVisible();
		EAttribute TMD_GROUP__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdGroup_SortPriority();
		EClass TMD_ELEMENT_TYPE_LIST = ToolmetadataPackage.eINSTANCE.getTmdElementTypeList();
		EReference TMD_ELEMENT_TYPE_LIST__ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdElementTypeList_ElementTypes();
		EAttribute TMD_ELEMENT_TYPE_LIST__LIFECYCLE_BEHAVIOR_VERSION = ToolmetadataPackage.eINSTANCE.getTmdElementTypeList_LifecycleBehaviorVersion();
		EClass TMD_ELEMENT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdElementType();
		EAttribute TMD_ELEMENT_TYPE__NAME = ToolmetadataPackage.eINSTANCE.getTmdElementType_Name();
		EAttribute TMD_ELEMENT_TYPE__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdElementType_SortPriority();
		EAttribute TMD_ELEMENT_TYPE__HIDDEN_IN_TREE = ToolmetadataPackage.eINSTANCE.getTmdElementType_HiddenInTree();
		EAttribute TMD_ELEMENT_TYPE__LABEL_STRATEGY = ToolmetadataPackage.eINSTANCE.getTmdElementType_LabelStrategy();
		EAttribute TMD_ELEMENT_TYPE__LABEL_REFERENCE = ToolmetadataPackage.eINSTANCE.getTmdElementType_LabelReference();
		EAttribute TMD_ELEMENT_TYPE__LABEL_PROPERTY_EXPRESSION = ToolmetadataPackage.eINSTANCE.getTmdElementType_LabelPropertyExpression();
		EAttribute TMD_ELEMENT_TYPE__LABEL_MIDDLE_PROPERTY_EXPRESSION = ToolmetadataPackage.eINSTANCE.getTmdElementType_LabelMiddlePropertyExpression();
		EAttribute TMD_ELEMENT_TYPE__AUTOMATIC = ToolmetadataPackage.eINSTANCE.getTmdElementType_Automatic();
		EAttribute TMD_ELEMENT_TYPE__DISPLAY_IN_SPECIAL_TAB = ToolmetadataPackage.eINSTANCE.getTmdElementType_DisplayInSpecialTab();
		EReference TMD_ELEMENT_TYPE__TABLE_COLUMNS = ToolmetadataPackage.eINSTANCE.getTmdElementType_TableColumns();
		EReference TMD_ELEMENT_TYPE__CHILD_GROUP_LIST = ToolmetadataPackage.eINSTANCE.getTmdElementType_ChildGroupList();
		EReference TMD_ELEMENT_TYPE__CATEGORY_FILTER = ToolmetadataPackage.eINSTANCE.getTmdElementType_CategoryFilter();
		EReference TMD_ELEMENT_TYPE__INSTANCE_FILTER_LIST = ToolmetadataPackage.eINSTANCE.getTmdElementType_InstanceFilterList();
		EReference TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_TYPES_LIST = ToolmetadataPackage.eINSTANCE.getTmdElementType_PreferredTemplatesTypesList();
		EReference TMD_ELEMENT_TYPE__PREFERRED_TEMPLATES_LIST = ToolmetadataPackage.eINSTANCE.getTmdElementType_PreferredTemplatesList();
		EReference TMD_ELEMENT_TYPE__ADDITIONAL_INFORMATION = ToolmetadataPackage.eINSTANCE.getTmdElementType_AdditionalInformation();
		EReference TMD_ELEMENT_TYPE__SORT_PROPERTY = ToolmetadataPackage.eINSTANCE.getTmdElementType_SortProperty();
		EAttribute TMD_ELEMENT_TYPE__CONVERSION_TARGET_TYPES = ToolmetadataPackage.eINSTANCE.getTmdElementType_ConversionTargetTypes();
		EAttribute TMD_ELEMENT_TYPE__DEFAULT_SORT_DIRECTION = ToolmetadataPackage.eINSTANCE.getTmdElementType_DefaultSortDirection();
		EAttribute TMD_ELEMENT_TYPE__LIFE_CYCLE_BEHAVIOR = ToolmetadataPackage.eINSTANCE.getTmdElementType_LifeCycleBehavior();
		EAttribute TMD_ELEMENT_TYPE__COPY_CUSTOMER_TEXT_FROM_TEMPLATE = ToolmetadataPackage.eINSTANCE.getTmdElementType_CopyCustomerTextFromTemplate();
		EReference TMD_ELEMENT_TYPE__PRECONFIGURED_TEMPLATE = ToolmetadataPackage.eINSTANCE.getTmdElementType_PreconfiguredTemplate();
		EClass TMD_CHILD_GROUP_LIST = ToolmetadataPackage.eINSTANCE.getTmdChildGroupList();
		EReference TMD_CHILD_GROUP_LIST__CHILD_GROUPS = ToolmetadataPackage.eINSTANCE.getTmdChildGroupList_ChildGroups();
		EClass TMD_CHILD_GROUP = ToolmetadataPackage.eINSTANCE.getTmdChildGroup();
		EAttribute TMD_CHILD_GROUP__DISPLAY_MODE = ToolmetadataPackage.eINSTANCE.getTmdChildGroup_DisplayMode();
		EAttribute TMD_CHILD_GROUP__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdChildGroup_SortPriority();
		EClass TMD_CATEGORY_FILTER = ToolmetadataPackage.eINSTANCE.getTmdCategoryFilter();
		EAttribute TMD_CATEGORY_FILTER__CATEGORIES = ToolmetadataPackage.eINSTANCE.getTmdCategoryFilter_Categories();
		EClass TMD_INSTANCE_FILTER_LIST = ToolmetadataPackage.eINSTANCE.getTmdInstanceFilterList();
		EReference TMD_INSTANCE_FILTER_LIST__INSTANCE_FILTERS = ToolmetadataPackage.eINSTANCE.getTmdInstanceFilterList_InstanceFilters();
		EClass TMD_INSTANCE_FILTER = ToolmetadataPackage.eINSTANCE.getTmdInstanceFilter();
		EReference TMD_INSTANCE_FILTER__PROPERTY = ToolmetadataPackage.eINSTANCE.getTmdInstanceFilter_Property();
		EAttribute TMD_INSTANCE_FILTER__PROPERTY_VALUE = ToolmetadataPackage.eINSTANCE.getTmdInstanceFilter_PropertyValue();
		EClass TMD_ELEMENT_TYPES_FROM_CMD_LIST = ToolmetadataPackage.eINSTANCE.getTmdElementTypesFromCMDList();
		EAttribute TMD_ELEMENT_TYPES_FROM_CMD_LIST__ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdElementTypesFromCMDList_ElementTypes();
		EClass TMD_TEMPLATE_LIST = ToolmetadataPackage.eINSTANCE.getTmdTemplateList();
		EAttribute TMD_TEMPLATE_LIST__TEMPLATE_IDS = ToolmetadataPackage.eINSTANCE.getTmdTemplateList_TemplateIds();
		EClass TMD_PROPERTY_LIST = ToolmetadataPackage.eINSTANCE.getTmdPropertyList();
		EReference TMD_PROPERTY_LIST__PROPERTIES = ToolmetadataPackage.eINSTANCE.getTmdPropertyList_Properties();
		EClass TMD_REFERENCE_LIST = ToolmetadataPackage.eINSTANCE.getTmdReferenceList();
		EReference TMD_REFERENCE_LIST__REFERENCES = ToolmetadataPackage.eINSTANCE.getTmdReferenceList_References();
		EClass TMD_REFERENCE = ToolmetadataPackage.eINSTANCE.getTmdReference();
		EAttribute TMD_REFERENCE__ELEMENT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdReference_ElementType();
		EAttribute TMD_REFERENCE__AUTOMATIC = ToolmetadataPackage.eINSTANCE.getTmdReference_Automatic();
		EClass TMD_ASSIGN_DIALOG_DEFS = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogDefs();
		EReference TMD_ASSIGN_DIALOG_DEFS__TITLE_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogDefs_TitleList();
		EReference TMD_ASSIGN_DIALOG_DEFS__MAIN_SELECTOR_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogDefs_MainSelectorList();
		EReference TMD_ASSIGN_DIALOG_DEFS__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogDefs_TmdCreateAndAssignDialogTypeMainSelectorList();
		EReference TMD_ASSIGN_DIALOG_DEFS__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogDefs_TmdAssignDialogTypePredefinedSelectorList();
		EClass TMD_ASSIGN_DIALOG_TITLE_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTitleList();
		EReference TMD_ASSIGN_DIALOG_TITLE_LIST__TITLES = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTitleList_Titles();
		EClass TMD_ASSIGN_DIALOG_TITLE = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTitle();
		EAttribute TMD_ASSIGN_DIALOG_TITLE__TITLE = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTitle_Title();
		EClass TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainSelectorList();
		EReference TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__MAIN_SELECTORS = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainSelectorList_MainSelectors();
		EClass TMD_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainSelector();
		EClass TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAbstractAssignDialogTypeMainSelector();
		/**
		 * The title literal is an EReference, in line with
		 * getTmdAbstractAssignDialogTypeMainSelector_Title.
		 */
		EReference TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__TITLE = ToolmetadataPackage.eINSTANCE.getTmdAbstractAssignDialogTypeMainSelector_Title();
		EAttribute TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__NAME = ToolmetadataPackage.eINSTANCE.getTmdAbstractAssignDialogTypeMainSelector_Name();
		EAttribute TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__DEFAULT_CATEGORY = ToolmetadataPackage.eINSTANCE.getTmdAbstractAssignDialogTypeMainSelector_DefaultCategory();
		EAttribute TMD_ABSTRACT_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdAbstractAssignDialogTypeMainSelector_SortPriority();
		EClass TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignDialogTypeMainSelectorList();
		EReference TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_SELECTOR_LIST__TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignDialogTypeMainSelectorList_TmdCreateAndAssignDialogTypeMainGroupSelector();
		EClass TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignDialogTypeMainGroupSelector();
		EAttribute TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ELEMENT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignDialogTypeMainGroupSelector_ElementType();
		EReference TMD_CREATE_AND_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__TMD_CREATE_AND_ASSIGN_EXCLUSION_MAPPING = ToolmetadataPackage.eINSTANCE.getTmdCreateAndAssignDialogTypeMainGroupSelector_TmdCreateAndAssignExclusionMapping();
		EClass TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedSelectorList();
		EReference TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_SELECTOR_LIST__TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedSelectorList_TmdAssignDialogTypePredefinedGroup();
		EClass TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedGroup();
		EReference TMD_ASSIGN_DIALOG_TYPE_PREDEFINED_GROUP__PREDEFINED_SELECTORS = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePredefinedGroup_PredefinedSelectors();
		EClass TMD_REPORT_LIST = ToolmetadataPackage.eINSTANCE.getTmdReportList();
		EReference TMD_REPORT_LIST__REPORTS = ToolmetadataPackage.eINSTANCE.getTmdReportList_Reports();
		EClass TMD_REPORT = ToolmetadataPackage.eINSTANCE.getTmdReport();
		EAttribute TMD_REPORT__REPORT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdReport_ReportType();
		EAttribute TMD_REPORT__DEFAULT_PAGE_ORIENTATION = ToolmetadataPackage.eINSTANCE.getTmdReport_DefaultPageOrientation();
		EAttribute TMD_REPORT__DEFAULT_PAGE_SIZE = ToolmetadataPackage.eINSTANCE.getTmdReport_DefaultPageSize();
		EAttribute TMD_REPORT__TEXT_ORIENTATION = ToolmetadataPackage.eINSTANCE.getTmdReport_TextOrientation();
		EAttribute TMD_REPORT__INDENTION_STEP = ToolmetadataPackage.eINSTANCE.getTmdReport_IndentionStep();
		EAttribute TMD_REPORT__VISIBLE_IN_UI = ToolmetadataPackage.eINSTANCE.getTmdReport_VisibleInUI();
		EReference TMD_REPORT__SUB_REPORTS = ToolmetadataPackage.eINSTANCE.getTmdReport_SubReports();
		EClass TMD_ABSTRACT_REPORT = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport();
		EReference TMD_ABSTRACT_REPORT__EXCLUDE_ELEMENT_LIST = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport_ExcludeElementList();
		EReference TMD_ABSTRACT_REPORT__DISPLAYED_LEVELS = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport_DisplayedLevels();
		EReference TMD_ABSTRACT_REPORT__DISPLAYED_BOTTOM_LEVELS = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport_DisplayedBottomLevels();
		EReference TMD_ABSTRACT_REPORT__SUMMARY_TABLE = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport_SummaryTable();
		EReference TMD_ABSTRACT_REPORT__ELEMENT_DETAILS_LIST = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport_ElementDetailsList();
		EAttribute TMD_ABSTRACT_REPORT__REPORT_CATEGORY = ToolmetadataPackage.eINSTANCE.getTmdAbstractReport_ReportCategory();
		EClass TMD_REPORT_SUMMARY_TABLE = ToolmetadataPackage.eINSTANCE.getTmdReportSummaryTable();
		EAttribute TMD_REPORT_SUMMARY_TABLE__SUMMARY_ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdReportSummaryTable_SummaryElementTypes();
		EClass TMD_REPORT_DISPLAYED_LEVELS = ToolmetadataPackage.eINSTANCE.getTmdReportDisplayedLevels();
		EAttribute TMD_REPORT_DISPLAYED_LEVELS__ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdReportDisplayedLevels_ElementTypes();
		EClass TMD_REPORT_BOTTOM_DISPLAYED_LEVELS = ToolmetadataPackage.eINSTANCE.getTmdReportBottomDisplayedLevels();
		EAttribute TMD_REPORT_BOTTOM_DISPLAYED_LEVELS__ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdReportBottomDisplayedLevels_ElementTypes();
		EClass TMD_REPORT_ELEMENT_DETAILS_LIST = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetailsList();
		EReference TMD_REPORT_ELEMENT_DETAILS_LIST__ELEMENT_DETAILS = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetailsList_ElementDetails();
		EClass TMD_REPORT_ELEMENT_DETAILS = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetails();
		EAttribute TMD_REPORT_ELEMENT_DETAILS__NAME = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetails_Name();
		EAttribute TMD_REPORT_ELEMENT_DETAILS__WIDTH = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetails_Width();
		EAttribute TMD_REPORT_ELEMENT_DETAILS__PROPERTY_EXPRESSION = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetails_PropertyExpression();
		EAttribute TMD_REPORT_ELEMENT_DETAILS__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdReportElementDetails_SortPriority();
		EClass TMD_SUB_REPORT = ToolmetadataPackage.eINSTANCE.getTmdSubReport();
		EAttribute TMD_SUB_REPORT__COUNTED_ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdSubReport_CountedElementTypes();
		EClass TMD_VIRTUAL_PROPERTY = ToolmetadataPackage.eINSTANCE.getTmdVirtualProperty();
		EAttribute TMD_VIRTUAL_PROPERTY__EXPRESSION = ToolmetadataPackage.eINSTANCE.getTmdVirtualProperty_Expression();
		EClass TMD_INSTANCE_EXCLUDE_FILTER = ToolmetadataPackage.eINSTANCE.getTmdInstanceExcludeFilter();
		EClass TMD_INSTANCE_INCLUDE_FILTER = ToolmetadataPackage.eINSTANCE.getTmdInstanceIncludeFilter();
		EClass TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainGroupSelector();
		EReference TMD_ASSIGN_DIALOG_TYPE_MAIN_GROUP_SELECTOR__ENTRIES = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainGroupSelector_Entries();
		EClass TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeGroupEntrySelector();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__NAME = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeGroupEntrySelector_Name();
		EReference TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__TYPE_FILTERS = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeGroupEntrySelector_TypeFilters();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__SORT_PRIORITY = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeGroupEntrySelector_SortPriority();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_GROUP_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeGroupEntrySelector_DerivedPropertyAllowed();
		EClass TMD_ASSIGN_DIALOG_TYPE_FILTER = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeFilter();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_FILTER__ELEMENT_TYPE = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeFilter_ElementType();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_FILTER__CHILD_ELEMENT_TYPES = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeFilter_ChildElementTypes();
		/**
		 * Only the EClass literal exists for the entry selector, since it has no feature slots.
		 */
		EClass TMD_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeEntrySelector();
		EClass TMD_TEMPLATE = ToolmetadataPackage.eINSTANCE.getTmdTemplate();
		EAttribute TMD_TEMPLATE__TEMPLATE_ID = ToolmetadataPackage.eINSTANCE.getTmdTemplate_TemplateId();
		EClass TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePropertyFilter();
		EReference TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePropertyFilter_Property();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_PROPERTY_FILTER__PROPERTY_VALUE = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypePropertyFilter_PropertyValue();
		EClass TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainEntrySelector();
		EReference TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__TYPE_FILTERS = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainEntrySelector_TypeFilters();
		EAttribute TMD_ASSIGN_DIALOG_TYPE_MAIN_ENTRY_SELECTOR__DERIVED_PROPERTY_ALLOWED = ToolmetadataPackage.eINSTANCE.getTmdAssignDialogTypeMainEntrySelector_DerivedPropertyAllowed();
		/**
		 * The sixteen enum literals follow, one for each enum classifier id from 52 to 67.
		 */
		EEnum PAGE_ORIENTATION = ToolmetadataPackage.eINSTANCE.getPageOrientation();
		EEnum PAGE_SIZE = ToolmetadataPackage.eINSTANCE.getPageSize();
		EEnum TEXT_ORIENTATION = ToolmetadataPackage.eINSTANCE.getTextOrientation();
		EEnum REPORT_TYPE = ToolmetadataPackage.eINSTANCE.getReportType();
		EEnum ALIGNMENT = ToolmetadataPackage.eINSTANCE.getAlignment();
		EEnum LABEL_STRATEGY = ToolmetadataPackage.eINSTANCE.getLabelStrategy();
		EEnum CATEGORY = ToolmetadataPackage.eINSTANCE.getCategory();
		EEnum EDITOR_TYPE = ToolmetadataPackage.eINSTANCE.getEditorType();
		EEnum EDITOR_MODE = ToolmetadataPackage.eINSTANCE.getEditorMode();
		EEnum CHILD_GROUP_DISPLAY_MODE = ToolmetadataPackage.eINSTANCE.getChildGroupDisplayMode();
		EEnum ELEMENT_TYPE_DISPLAY_MODE = ToolmetadataPackage.eINSTANCE.getElementTypeDisplayMode();
		EEnum WRITING_DIRECTION = ToolmetadataPackage.eINSTANCE.getWritingDirection();
		EEnum ELEMENT_TYPE_AUTOMATIC_MODE = ToolmetadataPackage.eINSTANCE.getElementTypeAutomaticMode();
		EEnum SORT_DIRECTION = ToolmetadataPackage.eINSTANCE.getSortDirection();
		EEnum PERMISSION = ToolmetadataPackage.eINSTANCE.getPermission();
		EEnum COPY_CUSTOMER_TEXT_MODE = ToolmetadataPackage.eINSTANCE.getCopyCustomerTextMode();
	}
}

/*
 * Describes the converter metamodel to the Eclipse Modeling Framework. It gives the package name
 * and namespace URI, numbers every class and enum of the model and every feature within each
 * class, and declares accessors that return the EClass, EReference, EAttribute and EEnum
 * metaobjects. The single instance eINSTANCE comes from ConverterPackageImpl.init() when the
 * interface is first initialized. The nested Literals interface copies those metaobjects out of
 * eINSTANCE so callers can use them as constants. Some classes derive their feature numbers from
 * another class's numbers and feature count, so inserting a feature there shifts every number that
 * follows it.
 */
package com.siemens.fsp.f20.fu20.models.converter;

import com.siemens.fsp.f20.fu20.models.converter.impl.ConverterPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because it extends EPackage, the typed accessors below sit alongside the standard lookups, such
 * as getEClassifier by name, on the same instance.
 */
public interface ConverterPackage extends EPackage
{
  /**
   * Short name of the package. An EMF package registry keys packages by eNS_URI, not by this name.
   */
  String eNAME = "converter";

  /**
   * Namespace URI that identifies the package. Changing it changes the key under which the package
   * is found in an EPackage registry.
   */
  String eNS_URI = "http:///com/siemens/fsp/f20/fu20/models/converter.ecore";

  String eNS_PREFIX = "";

  /**
   * Initialized when the interface is first initialized, so reading eINSTANCE or any Literals
   * field runs ConverterPackageImpl.init() first. The int constants below are compile-time
   * constants, so reading them does not trigger that initialization.
   */
  ConverterPackage eINSTANCE = ConverterPackageImpl.init();

  /**
   * Classifier IDs. The 21 classes take distinct values 0 to 20 and the six enums take 21 to 26.
   * Declaration order does not follow the numbers: for example, BASE_CONVERTER_PROPERTIES is 2
   * while FEATURE_CONVERTER_PROPERTIES, declared after it, is 1.
   */
  int CONVERTER_ROOT = 0;

  int BASE_CONVERTER_PROPERTIES = 2;

  int FEATURE_CONVERTER_PROPERTIES = 1;

  int MOVE = 4;

  int VALUE_CONVERTER = 5;

  int PARAMETER = 6;

  int FEATURE_RULE = 7;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES = 13;

  int RULE = 14;

  int AFFECTED_ATTRIBUTE = 15;

  int ELEMENT_INSTANCE_FILTER_LIST = 8;

  int ELEMENT_INSTANCE_FILTER = 9;

  /**
   * Feature IDs restart at 0 in every class. CONVERTER_ROOT has features 0 to 2, and its
   * FEATURE_COUNT of 3 is one past the last ID.
   */
  int CONVERTER_ROOT__FEATURES = 0;

  int CONVERTER_ROOT__ELEMENT_TYPES = 1;

  int CONVERTER_ROOT__DIRTY = 2;

  int CONVERTER_ROOT_FEATURE_COUNT = 3;

  /**
   * COMMENT is declared here, ahead of the other feature blocks, because the
   * BASE_CONVERTER_PROPERTIES feature numbers below are computed from COMMENT's.
   */
  int COMMENT = 3;

  int COMMENT__COMMENT = 0;

  int COMMENT_FEATURE_COUNT = 1;

  /**
   * BASE_CONVERTER_PROPERTIES puts COMMENT's single feature first, at ID 0, and numbers its own
   * features after COMMENT_FEATURE_COUNT. With that count at 1, NAME is 1, RENAMED_TO 2, CONVERT
   * 3, LOG_CHANGES 4 and DIRECTLY_OVERWRITE 5, giving a count of 6.
   */
  int BASE_CONVERTER_PROPERTIES__COMMENT = COMMENT__COMMENT;

  int BASE_CONVERTER_PROPERTIES__NAME = COMMENT_FEATURE_COUNT + 0;

  int BASE_CONVERTER_PROPERTIES__RENAMED_TO = COMMENT_FEATURE_COUNT + 1;

  int BASE_CONVERTER_PROPERTIES__CONVERT = COMMENT_FEATURE_COUNT + 2;

  int BASE_CONVERTER_PROPERTIES__LOG_CHANGES = COMMENT_FEATURE_COUNT + 3;

  int BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE = COMMENT_FEATURE_COUNT + 4;

  /**
   * Both FEATURE_CONVERTER_PROPERTIES and ELEMENT_TYPE_CONVERTER_PROPERTIES start their own
   * features at this count. Adding a feature to COMMENT or to BASE_CONVERTER_PROPERTIES therefore
   * shifts the IDs in all three classes.
   */
  int BASE_CONVERTER_PROPERTIES_FEATURE_COUNT = COMMENT_FEATURE_COUNT + 5;

  /**
   * FEATURE_CONVERTER_PROPERTIES takes all six BASE_CONVERTER_PROPERTIES IDs unchanged, so each
   * shared feature has the same number in both classes.
   */
  int FEATURE_CONVERTER_PROPERTIES__COMMENT = BASE_CONVERTER_PROPERTIES__COMMENT;

  int FEATURE_CONVERTER_PROPERTIES__NAME = BASE_CONVERTER_PROPERTIES__NAME;

  int FEATURE_CONVERTER_PROPERTIES__RENAMED_TO = BASE_CONVERTER_PROPERTIES__RENAMED_TO;

  int FEATURE_CONVERTER_PROPERTIES__CONVERT = BASE_CONVERTER_PROPERTIES__CONVERT;

  int FEATURE_CONVERTER_PROPERTIES__LOG_CHANGES = BASE_CONVERTER_PROPERTIES__LOG_CHANGES;

  int FEATURE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE = BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE;

  /**
   * Its own features start at BASE_CONVERTER_PROPERTIES_FEATURE_COUNT, which is 6: MOVE is 6,
   * VALUE_CONVERTER 7, FEATURE_RULES 8 and ACTION_METHOD 9, giving a count of 10.
   */
  int FEATURE_CONVERTER_PROPERTIES__MOVE = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 0;

  int FEATURE_CONVERTER_PROPERTIES__VALUE_CONVERTER = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 1;

  int FEATURE_CONVERTER_PROPERTIES__FEATURE_RULES = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 2;

  int FEATURE_CONVERTER_PROPERTIES__ACTION_METHOD = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 3;

  int FEATURE_CONVERTER_PROPERTIES_FEATURE_COUNT = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 4;

  /**
   * MOVE, VALUE_CONVERTER, PARAMETER and FEATURE_RULE number their features with plain literals
   * from 0, so they do not shift when the base classes change.
   */
  int MOVE__PARTNER_PATH = 0;

  int MOVE__METADATA_VERSION_FROM_INCLUSIVE = 1;

  int MOVE__METADATA_VERSION_TO_INCLUSIVE = 2;

  int MOVE__INSTANCE_PATH = 3;

  int MOVE_FEATURE_COUNT = 4;

  /**
   * PARAMETERS is 0 and NAME is 1, so the reference comes before the attribute in this class's
   * numbering.
   */
  int VALUE_CONVERTER__PARAMETERS = 0;

  int VALUE_CONVERTER__NAME = 1;

  int VALUE_CONVERTER_FEATURE_COUNT = 2;

  int PARAMETER__NAME = 0;

  int PARAMETER__VALUE = 1;

  int PARAMETER_FEATURE_COUNT = 2;

  /**
   * FEATURE_RULE has six features, 0 to 5. Its RENAMED_TO is 3, while
   * BASE_CONVERTER_PROPERTIES__RENAMED_TO is 2, so the two are separate numbers even though the
   * names match.
   */
  int FEATURE_RULE__VALUE_CONVERTER = 0;

  int FEATURE_RULE__PARENT_TYPE_FILTERS = 1;

  int FEATURE_RULE__PARENT_TYPE = 2;

  int FEATURE_RULE__RENAMED_TO = 3;

  int FEATURE_RULE__MOVE = 4;

  int FEATURE_RULE__ACTION_METHOD = 5;

  int FEATURE_RULE_FEATURE_COUNT = 6;

  /**
   * ELEMENT_INSTANCE_FILTER_LIST has a single feature, INSTANCE_FILTERS at 0.
   */
  int ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS = 0;

  int ELEMENT_INSTANCE_FILTER_LIST_FEATURE_COUNT = 1;

  /**
   * ELEMENT_INSTANCE_FILTER numbers FILTER_TYPE 0, INSTANCE_PARAMETERS 1 and FILTER_METHOD 2.
   */
  int ELEMENT_INSTANCE_FILTER__FILTER_TYPE = 0;

  int ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS = 1;

  int ELEMENT_INSTANCE_FILTER__FILTER_METHOD = 2;

  int ELEMENT_INSTANCE_FILTER_FEATURE_COUNT = 3;

  /**
   * PROPERTY_OR_PATH_VALUE has classifier ID 10 even though it is declared after the filter
   * constants. Its features are PROPERTY_VALUE 0, PATH 1 and PROPERTY 2.
   */
  int PROPERTY_OR_PATH_VALUE = 10;

  int PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE = 0;

  int PROPERTY_OR_PATH_VALUE__PATH = 1;

  int PROPERTY_OR_PATH_VALUE__PROPERTY = 2;

  int PROPERTY_OR_PATH_VALUE_FEATURE_COUNT = 3;

  /**
   * FILTER_METHOD (11) and ACTION_METHOD (12) both number NAME at 0. Their PARAMETERS differ: 1 in
   * FILTER_METHOD and 2 in ACTION_METHOD, where EXECUTION_ORDER takes 1.
   */
  int FILTER_METHOD = 11;

  int FILTER_METHOD__NAME = 0;

  int FILTER_METHOD__PARAMETERS = 1;

  int FILTER_METHOD_FEATURE_COUNT = 2;

  int ACTION_METHOD = 12;

  int ACTION_METHOD__NAME = 0;

  int ACTION_METHOD__EXECUTION_ORDER = 1;

  int ACTION_METHOD__PARAMETERS = 2;

  int ACTION_METHOD_FEATURE_COUNT = 3;

  /**
   * ELEMENT_TYPE_CONVERTER_PROPERTIES shares IDs 0 to 5 with FEATURE_CONVERTER_PROPERTIES, but
   * from 6 onward the two classes differ. For example, 6 is FROM_STATION here but MOVE in
   * FEATURE_CONVERTER_PROPERTIES, so a feature ID only has meaning together with its class.
   */
  int ELEMENT_TYPE_CONVERTER_PROPERTIES__COMMENT = BASE_CONVERTER_PROPERTIES__COMMENT;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__NAME = BASE_CONVERTER_PROPERTIES__NAME;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__RENAMED_TO = BASE_CONVERTER_PROPERTIES__RENAMED_TO;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__CONVERT = BASE_CONVERTER_PROPERTIES__CONVERT;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__LOG_CHANGES = BASE_CONVERTER_PROPERTIES__LOG_CHANGES;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE = BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE;

  /**
   * With the base count at 6, FROM_STATION is 6, SEARCH_STATION_TEMPLATE_PROPERTY 7,
   * SEARCH_ELEMENT_TEMPLATE_PROPERTY 8, PAIR_MAPPING_PROPERTY 9, RULES 10 and ENTITY_MAPPING_RULES
   * 11, giving a count of 12.
   */
  int ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 0;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 1;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 2;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 3;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 4;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 5;

  int ELEMENT_TYPE_CONVERTER_PROPERTIES_FEATURE_COUNT = BASE_CONVERTER_PROPERTIES_FEATURE_COUNT + 6;

  /**
   * RULE has AFFECTED_ATTRIBUTES at 0 and FILTERS at 1. AFFECTED_ATTRIBUTE below has
   * ATTRIBUTE_TYPE at 0 and BEHAVIOR at 1.
   */
  int RULE__AFFECTED_ATTRIBUTES = 0;

  int RULE__FILTERS = 1;

  int RULE_FEATURE_COUNT = 2;

  int AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE = 0;

  int AFFECTED_ATTRIBUTE__BEHAVIOR = 1;

  int AFFECTED_ATTRIBUTE_FEATURE_COUNT = 2;

  int ENTITY_MAPPING_RULE = 16;

  /**
   * ENTITY_MAPPING_RULE__COMMENT is the literal 0, not an expression derived from
   * COMMENT__COMMENT. It matches that ID only while COMMENT__COMMENT stays 0.
   */
  int ENTITY_MAPPING_RULE__COMMENT = 0;

  int ENTITY_MAPPING_RULE__FILTERS = 1;

  int ENTITY_MAPPING_RULE__DATA = 2;

  int ENTITY_MAPPING_RULE__MOVE = 3;

  int ENTITY_MAPPING_RULE__ACTION_METHOD = 4;

  int ENTITY_MAPPING_RULE_FEATURE_COUNT = 5;

  /**
   * MAPPING_DATA has NAME at 0. ELEMENT_TYPE_DATA and PROPERTY_DATA below also number NAME at 0,
   * and PROPERTY_DATA adds VALUE at 1.
   */
  int MAPPING_DATA = 17;

  int MAPPING_DATA__NAME = 0;

  int MAPPING_DATA_FEATURE_COUNT = 1;

  int DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE = 18;

  /**
   * DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE repeats AFFECTED_ATTRIBUTE's ATTRIBUTE_TYPE (0) and
   * BEHAVIOR (1) as literals and appends VALUE at 2, giving a count of 3.
   */
  int DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE = 0;

  int DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__BEHAVIOR = 1;

  int DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE = 2;

  int DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE_FEATURE_COUNT = 3;

  int ELEMENT_TYPE_DATA = 19;

  int ELEMENT_TYPE_DATA__NAME = 0;

  int ELEMENT_TYPE_DATA_FEATURE_COUNT = 1;

  int PROPERTY_DATA = 20;

  int PROPERTY_DATA__NAME = 0;

  int PROPERTY_DATA__VALUE = 1;

  int PROPERTY_DATA_FEATURE_COUNT = 2;

  /**
   * Enum classifier IDs. FILTER_TYPE (23) and EXECUTION_ORDER (24) come before ATTRIBUTE_TYPE (25)
   * and BEHAVIOR (26) in number, although they are declared after them.
   */
  int BOOLEAN_VALUES = 21;

  int DIRECTLY_OVERWRITE_VALUES = 22;

  int ATTRIBUTE_TYPE = 25;

  int BEHAVIOR = 26;

  int FILTER_TYPE = 23;

  int EXECUTION_ORDER = 24;

  /**
   * Each accessor returns the metaobject for a class, or for one feature of it, as named in
   * Class_Feature form. EReference results describe features that point to other model objects,
   * and EAttribute results describe features that hold data values.
   */
  EClass getConverterRoot();

  EReference getConverterRoot_Features();

  EReference getConverterRoot_ElementTypes();

  /**
   * Dirty is an attribute, unlike the root's two reference features, so it holds a data value
   * rather than contained model objects.
   */
  EAttribute getConverterRoot_Dirty();

  EClass getFeatureConverterProperties();

  EReference getFeatureConverterProperties_Move();

  EReference getFeatureConverterProperties_ValueConverter();

  EReference getFeatureConverterProperties_FeatureRules();

  EReference getFeatureConverterProperties_ActionMethod();

  EClass getBaseConverterProperties();

  EAttribute getBaseConverterProperties_Name();

  EAttribute getBaseConverterProperties_RenamedTo();

  EAttribute getBaseConverterProperties_Convert();

  EAttribute getBaseConverterProperties_LogChanges();

  EAttribute getBaseConverterProperties_DirectlyOverwrite();

  EClass getMove();

  EAttribute getMove_PartnerPath();

  EAttribute getMove_MetadataVersionFromInclusive();

  EAttribute getMove_MetadataVersionToInclusive();

  EAttribute getMove_InstancePath();

  EClass getValueConverter();

  EReference getValueConverter_Parameters();

  EAttribute getValueConverter_Name();

  EClass getParameter();

  EAttribute getParameter_Name();

  EAttribute getParameter_Value();

  EClass getFeatureRule();

  EReference getFeatureRule_ValueConverter();

  EReference getFeatureRule_ParentTypeFilters();

  EAttribute getFeatureRule_ParentType();

  EAttribute getFeatureRule_RenamedTo();

  EReference getFeatureRule_Move();

  EReference getFeatureRule_ActionMethod();

  /**
   * The element-type accessors expose only the six features this class adds. The shared base
   * features are reached through the getBaseConverterProperties accessors.
   */
  EClass getElementTypeConverterProperties();

  EAttribute getElementTypeConverterProperties_FromStation();

  EAttribute getElementTypeConverterProperties_SearchStationTemplateProperty();

  EAttribute getElementTypeConverterProperties_SearchElementTemplateProperty();

  EAttribute getElementTypeConverterProperties_PairMappingProperty();

  EReference getElementTypeConverterProperties_Rules();

  EReference getElementTypeConverterProperties_EntityMappingRules();

  EClass getRule();

  EReference getRule_AffectedAttributes();

  EReference getRule_Filters();

  EClass getAffectedAttribute();

  EAttribute getAffectedAttribute_AttributeType();

  EAttribute getAffectedAttribute_Behavior();

  EClass getElementInstanceFilterList();

  EReference getElementInstanceFilterList_InstanceFilters();

  EClass getElementInstanceFilter();

  EAttribute getElementInstanceFilter_FilterType();

  EReference getElementInstanceFilter_InstanceParameters();

  EReference getElementInstanceFilter_FilterMethod();

  EClass getPropertyOrPathValue();

  EAttribute getPropertyOrPathValue_Property();

  EClass getFilterMethod();

  EAttribute getFilterMethod_Name();

  EReference getFilterMethod_Parameters();

  EClass getActionMethod();

  EAttribute getActionMethod_Name();

  EAttribute getActionMethod_ExecutionOrder();

  EReference getActionMethod_Parameters();

  /**
   * These two PropertyOrPathValue accessors are declared apart from
   * getPropertyOrPathValue_Property. Accessor order has no bearing on the feature IDs, where
   * PROPERTY_VALUE is 0, PATH 1 and PROPERTY 2.
   */
  EAttribute getPropertyOrPathValue_PropertyValue();

  EAttribute getPropertyOrPathValue_Path();

  EClass getComment();

  EAttribute getComment_Comment();

  EClass getEntityMappingRule();

  EReference getEntityMappingRule_Filters();

  EReference getEntityMappingRule_Data();

  EReference getEntityMappingRule_Move();

  EReference getEntityMappingRule_ActionMethod();

  EClass getMappingData();

  EAttribute getMappingData_Name();

  EClass getDirectlyOverwriteAffectedAttribute();

  EAttribute getDirectlyOverwriteAffectedAttribute_Value();

  EClass getElementTypeData();

  EClass getPropertyData();

  EAttribute getPropertyData_Value();

  /**
   * The enum accessors return EEnum metaobjects whose literals list the values an attribute of
   * that enum type may take.
   */
  EEnum getBooleanValues();

  EEnum getDirectlyOverwriteValues();

  EEnum getAttributeType();

  EEnum getBehavior();

  EEnum getFilterType();

  EEnum getExecutionOrder();

  /**
   * Typed access to the factory that creates instances of the classes numbered above.
   */
  ConverterFactory getConverterFactory();

  /**
   * Each constant is read from eINSTANCE once, when Literals is first initialized. The first
   * access to any Literals field therefore runs ConverterPackageImpl.init() through eINSTANCE,
   * then calls every accessor below in field order. Interface fields are implicitly public static
   * final, so the values cannot be reassigned afterwards.
   */
  interface Literals
  {

    /**
     * The fully qualified name refers to the same eINSTANCE field as the enclosing interface.
     */
    EClass CONVERTER_ROOT = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getConverterRoot();

    EReference CONVERTER_ROOT__FEATURES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getConverterRoot_Features();

    EReference CONVERTER_ROOT__ELEMENT_TYPES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getConverterRoot_ElementTypes();

    EAttribute CONVERTER_ROOT__DIRTY = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getConverterRoot_Dirty();

    EClass FEATURE_CONVERTER_PROPERTIES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureConverterProperties();

    EReference FEATURE_CONVERTER_PROPERTIES__MOVE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureConverterProperties_Move();

    EReference FEATURE_CONVERTER_PROPERTIES__VALUE_CONVERTER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureConverterProperties_ValueConverter();

    EReference FEATURE_CONVERTER_PROPERTIES__FEATURE_RULES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureConverterProperties_FeatureRules();

    EReference FEATURE_CONVERTER_PROPERTIES__ACTION_METHOD = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureConverterProperties_ActionMethod();

    /**
     * The base class literals cover NAME through DIRECTLY_OVERWRITE. The shared comment feature is
     * reached through COMMENT__COMMENT.
     */
    EClass BASE_CONVERTER_PROPERTIES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBaseConverterProperties();

    EAttribute BASE_CONVERTER_PROPERTIES__NAME = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBaseConverterProperties_Name();

    EAttribute BASE_CONVERTER_PROPERTIES__RENAMED_TO = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBaseConverterProperties_RenamedTo();

    EAttribute BASE_CONVERTER_PROPERTIES__CONVERT = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBaseConverterProperties_Convert();

    EAttribute BASE_CONVERTER_PROPERTIES__LOG_CHANGES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBaseConverterProperties_LogChanges();

    EAttribute BASE_CONVERTER_PROPERTIES__DIRECTLY_OVERWRITE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBaseConverterProperties_DirectlyOverwrite();

    EClass MOVE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE.getMove();

    EAttribute MOVE__PARTNER_PATH = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getMove_PartnerPath();

    EAttribute MOVE__METADATA_VERSION_FROM_INCLUSIVE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getMove_MetadataVersionFromInclusive();

    EAttribute MOVE__METADATA_VERSION_TO_INCLUSIVE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getMove_MetadataVersionToInclusive();

    EAttribute MOVE__INSTANCE_PATH = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getMove_InstancePath();

    EClass VALUE_CONVERTER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getValueConverter();

    EReference VALUE_CONVERTER__PARAMETERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getValueConverter_Parameters();

    EAttribute VALUE_CONVERTER__NAME = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getValueConverter_Name();

    EClass PARAMETER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getParameter();

    EAttribute PARAMETER__NAME = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getParameter_Name();

    EAttribute PARAMETER__VALUE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getParameter_Value();

    EClass FEATURE_RULE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule();

    EReference FEATURE_RULE__VALUE_CONVERTER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule_ValueConverter();

    EReference FEATURE_RULE__PARENT_TYPE_FILTERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule_ParentTypeFilters();

    EAttribute FEATURE_RULE__PARENT_TYPE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule_ParentType();

    EAttribute FEATURE_RULE__RENAMED_TO = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule_RenamedTo();

    EReference FEATURE_RULE__MOVE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule_Move();

    EReference FEATURE_RULE__ACTION_METHOD = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFeatureRule_ActionMethod();

    /**
     * The element-type literals cover only the six features the class adds, matching its accessors
     * above.
     */
    EClass ELEMENT_TYPE_CONVERTER_PROPERTIES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties();

    EAttribute ELEMENT_TYPE_CONVERTER_PROPERTIES__FROM_STATION = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties_FromStation();

    EAttribute ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_STATION_TEMPLATE_PROPERTY = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties_SearchStationTemplateProperty();

    EAttribute ELEMENT_TYPE_CONVERTER_PROPERTIES__SEARCH_ELEMENT_TEMPLATE_PROPERTY = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties_SearchElementTemplateProperty();

    EAttribute ELEMENT_TYPE_CONVERTER_PROPERTIES__PAIR_MAPPING_PROPERTY = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties_PairMappingProperty();

    EReference ELEMENT_TYPE_CONVERTER_PROPERTIES__RULES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties_Rules();

    EReference ELEMENT_TYPE_CONVERTER_PROPERTIES__ENTITY_MAPPING_RULES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeConverterProperties_EntityMappingRules();

    EClass RULE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE.getRule();

    EReference RULE__AFFECTED_ATTRIBUTES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getRule_AffectedAttributes();

    EReference RULE__FILTERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getRule_Filters();

    EClass AFFECTED_ATTRIBUTE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getAffectedAttribute();

    EAttribute AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getAffectedAttribute_AttributeType();

    EAttribute AFFECTED_ATTRIBUTE__BEHAVIOR = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getAffectedAttribute_Behavior();

    EClass ELEMENT_INSTANCE_FILTER_LIST = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementInstanceFilterList();

    EReference ELEMENT_INSTANCE_FILTER_LIST__INSTANCE_FILTERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementInstanceFilterList_InstanceFilters();

    EClass ELEMENT_INSTANCE_FILTER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementInstanceFilter();

    EAttribute ELEMENT_INSTANCE_FILTER__FILTER_TYPE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementInstanceFilter_FilterType();

    EReference ELEMENT_INSTANCE_FILTER__INSTANCE_PARAMETERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementInstanceFilter_InstanceParameters();

    EReference ELEMENT_INSTANCE_FILTER__FILTER_METHOD = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementInstanceFilter_FilterMethod();

    EClass PROPERTY_OR_PATH_VALUE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getPropertyOrPathValue();

    /**
     * PROPERTY is listed before PROPERTY_VALUE and PATH, as the accessors are. Field order here
     * only decides the order in which the accessors are called during Literals initialization.
     */
    EAttribute PROPERTY_OR_PATH_VALUE__PROPERTY = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getPropertyOrPathValue_Property();

    EClass FILTER_METHOD = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFilterMethod();

    EAttribute FILTER_METHOD__NAME = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFilterMethod_Name();

    EReference FILTER_METHOD__PARAMETERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFilterMethod_Parameters();

    EClass ACTION_METHOD = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getActionMethod();

    EAttribute ACTION_METHOD__NAME = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getActionMethod_Name();

    EAttribute ACTION_METHOD__EXECUTION_ORDER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getActionMethod_ExecutionOrder();

    EReference ACTION_METHOD__PARAMETERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getActionMethod_Parameters();

    EAttribute PROPERTY_OR_PATH_VALUE__PROPERTY_VALUE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getPropertyOrPathValue_PropertyValue();

    EAttribute PROPERTY_OR_PATH_VALUE__PATH = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getPropertyOrPathValue_Path();

    EClass COMMENT = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getComment();

    EAttribute COMMENT__COMMENT = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getComment_Comment();

    /**
     * ENTITY_MAPPING_RULE literals cover FILTERS, DATA, MOVE and ACTION_METHOD. Its comment
     * feature is reached through COMMENT__COMMENT.
     */
    EClass ENTITY_MAPPING_RULE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getEntityMappingRule();

    EReference ENTITY_MAPPING_RULE__FILTERS = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getEntityMappingRule_Filters();

    EReference ENTITY_MAPPING_RULE__DATA = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getEntityMappingRule_Data();

    EReference ENTITY_MAPPING_RULE__MOVE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getEntityMappingRule_Move();

    EReference ENTITY_MAPPING_RULE__ACTION_METHOD = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getEntityMappingRule_ActionMethod();

    EClass MAPPING_DATA = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getMappingData();

    EAttribute MAPPING_DATA__NAME = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getMappingData_Name();

    /**
     * Only VALUE has a literal for this class. Its attribute type and behavior features are the
     * ones described by AFFECTED_ATTRIBUTE__ATTRIBUTE_TYPE and AFFECTED_ATTRIBUTE__BEHAVIOR.
     */
    EClass DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getDirectlyOverwriteAffectedAttribute();

    EAttribute DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE__VALUE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getDirectlyOverwriteAffectedAttribute_Value();

    EClass ELEMENT_TYPE_DATA = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getElementTypeData();

    /**
     * PROPERTY_DATA has a literal for VALUE. Its NAME feature is read through MAPPING_DATA__NAME.
     */
    EClass PROPERTY_DATA = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getPropertyData();

    EAttribute PROPERTY_DATA__VALUE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getPropertyData_Value();

    /**
     * The six enum literals come last, so the first access to Literals calls their accessors after
     * all the class and feature accessors.
     */
    EEnum BOOLEAN_VALUES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBooleanValues();

    EEnum DIRECTLY_OVERWRITE_VALUES = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getDirectlyOverwriteValues();

    EEnum ATTRIBUTE_TYPE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getAttributeType();

    EEnum BEHAVIOR = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getBehavior();

    EEnum FILTER_TYPE = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getFilterType();

    EEnum EXECUTION_ORDER = com.siemens.fsp.f20.fu20.models.converter.ConverterPackage.eINSTANCE
        .getExecutionOrder();

  }

} // ConverterPackage

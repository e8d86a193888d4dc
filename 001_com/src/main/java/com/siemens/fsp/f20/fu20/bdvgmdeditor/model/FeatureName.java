package com.siemens.fsp.f20.fu20.bdvgmdeditor.model;

/**
 * Provides some const names for Features of models. 
 * 
 */
public interface FeatureName
{
  /**
   * name of the category-feature (used in table-viewer)
   */
  String CATEGORY = "category";

  /**
   * name of the elementType-feature (used in table-viewer)
   */
  String ELEMENT_TYPE = "elementType";

  /**
   * name of the feature where Elements of the TMD can be found, that are referenced in the GMD
   */
  String GMDREFERENCEDTMDELEMENTLIST = "gmdreferencedtmdelementlist";
  
  /**
   * name of the ID-feature (used in table-viewer)
   */
  String ID = "id";

  /**
   * name of the mdVersion-feature (used for GMDRoot-Element)
   */
  String MD_VERSION = "mdVersion";
  
  /**
   * name of the name-feature (used in table-viewer)
   */
  String NAME = "name";
  
  /**
   * name of the oldValue-feature (used in table-viewer)
   */
  String OLD_VALUE = "oldValue";

  /**
   * name of the feature which is/contains the criterianame of the templatetable (needed for cellEditor)
   */
  String PROPERTY_CRITERIA_NAME = "propertyCriteriaName";

  /**
   * name of the feature which is/contains the criterianames of the templatetable (needed for cellEditor)
   */
  String PROPERTY_CRITERIA_VALUE = "propertyCriteriaValue";

  /**
   * name of the reportType-feature (used in table-viewer)
   */
  String REPORT_TYPE = "reportType";

  /**
   * name of the targetName-feature (used in table-viewer)
   */
  String TARGET_NAME = "targetName";
  
  /**
   * name of the templateId-feature (used in table-viewer)
   */
  String TEMPLATE_ID = "templateId";
  
  /**
   * name of the feature where TmdElements can be found, that are referenced in the GMD
   */
  String TMDELEMENT = "tmdelement";

  /**
   * name of the typeName-feature (used in table-viewer)
   */
  String TYPE_NAME = "typeName";

  /**
   * name of the lifecycleBehaviorVersion-feature
   */
  String GMD_TMD_MODIFICATION_RULES_LIFECYCLE_BEHAVIOUR_VERSION = "lifecycleBehaviorVersion";



}

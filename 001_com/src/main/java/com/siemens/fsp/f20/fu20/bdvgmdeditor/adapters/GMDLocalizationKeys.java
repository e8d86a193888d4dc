/*
 * Provides the localisation keys of the metadata editor as constants. Every field except the last
 * is the result of passing a relative key under "metadataeditor.feature." or
 * "metadataeditor.labels." to BDVGMDEditorPlugin.getDefault().getFullKey. Each of these is
 * evaluated once, when the interface is initialized on first access to one of those fields. The
 * plugin's default instance therefore has to exist before any such constant is read, and a failure
 * during that initialization leaves all of these fields unusable for the rest of the run.
 * PROPERTY_LIST_TYPE is a plain literal compile-time constant, so reading it neither goes through
 * the plugin nor triggers that initialization.
 */
package com.siemens.fsp.f20.fu20.bdvgmdeditor.adapters;

import com.siemens.fsp.f20.fu20.bdvgmdeditor.plugin.BDVGMDEditorPlugin;

/**
 * Localisation Keys for bdv gen metadata editor.
 * 
 */
public interface GMDLocalizationKeys {
    
	 /* ******************************** */
	 /*  localization keys for features  */
	 /* ******************************** */
	 public static final String FEATURE_BASIS_BDV_NAME_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.basisbdvname");
	 /**
	  * Feature keys hold whatever getFullKey returns for the relative key, not the literal shown,
	  * so lookups must go through these constants; for example FEATURE_COMMENT is getFullKey
	  * applied to "metadataeditor.feature.comment".
	  */
	 public static final String FEATURE_MD_VERSION = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.mdversion");
	 public static final String FEATURE_COMMENT = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.comment");
	 public static final String FEATURE_TABLE_ID = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.tableid");
	 public static final String FEATURE_LIST_TYPE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.listtype");
	 /**
	  * The relative key joins the constant's words in lower case with no separator, here
	  * "lifecyclebehaviorversion".
	  */
	 public static final String FEATURE_LIFECYCLE_BEHAVIOR_VERSION = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.lifecyclebehaviorversion");
	 public static final String FEATURE_LOCATION_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.location");
	 public static final String FEATURE_NEW_VALUE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.newvalue");
	 public static final String FEATURE_OLD_VALUE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.oldvalue");
	 public static final String FEATURE_TEMPLATE_ID_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.templateid");
	 public static final String FEATURE_TYPE_NAME_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.feature.typename");
	 
	 /* ****************************** */
	 /*  localization keys for labels  */
	 /* ****************************** */
	 public static final String GMD_CONVERTER_ELEMENT_TYPE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.converterelementtype");
	 /**
	  * Label keys usually come in pairs, where the _LIST_KEY variant appends "list" to the
	  * relative key of its single-element counterpart, as with "converterelementtype" and
	  * "converterelementtypelist".
	  */
	 public static final String GMD_CONVERTER_ELEMENT_TYPE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.converterelementtypelist");
	 public static final String GMD_CONVERTER_FEATURE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.converterfeature");
	 public static final String GMD_CONVERTER_FEATURE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.converterfeaturelist");
	 /**
	  * The relative key is "convertertablereplacelist", which contains a "table" word that the
	  * constant name does not carry.
	  */
	 public static final String GMD_CONVERTER_REPLACE_LIST_KEY =BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.convertertablereplacelist");
 	 /**
 	  * The relative key starts with "gmdconvertertableelementtype" and ends in "modificationlist";
 	  * it is not a lower-cased copy of the constant name.
 	  */
 	 public static final String GMD_CONVERTER_TABLE_ELEMENTTYPE_MODOFICATION_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdconvertertableelementtypemodificationlist");
	 public static final String GMD_CREATE_AND_ASSIGN_SELECTOR_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.createandassignselector");
	 public static final String GMD_CREATE_AND_ASSIGN_SELECTOR_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.createandassignselectorlist");
	 public static final String GMD_ELEMENT_INSTANCE_FILTER_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementinstancefilter");
	 public static final String GMD_ELEMENT_INSTANCE_FILTER_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementinstancefilterlist");
	 public static final String GMD_ELEMENT_TEMPLATE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementtemplate");
	 public static final String GMD_ELEMENT_TEMPLATE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementtemplatelist");
	 /**
	  * Element types have only this single filter-rule key, with no list counterpart among these
	  * constants.
	  */
	 public static final String GMD_ELEMENT_TYPE_FILTER_RULE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementtypefilterrule");
	 public static final String GMD_ELEMENTTYPE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementtype");
	 public static final String GMD_ELEMENTTYPE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.elementtypelist");
	 /**
	  * Unlike most label keys, the entity-mapping pair keeps the "gmd" prefix inside the relative
	  * key ("gmdentitymappingrule", "gmdentitymappingrulelist").
	  */
	 public static final String GMD_ENTITY_MAPPING_RULE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdentitymappingrule");
	 public static final String GMD_ENTITY_MAPPING_RULE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdentitymappingrulelist");
	 /**
	  * Include and exclude lists exist only as list keys, with no single-element counterpart.
	  */
	 public static final String GMD_EXCLUDE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.excludelist");
	 public static final String GMD_INCLUDE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.includelist");
	 public static final String GMD_MAIN_SELECTOR_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.mainselector");
	 public static final String GMD_MAIN_SELECTOR_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.mainselectorlist");
	 public static final String GMD_PREDEFINED_SELECTOR_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.predefinedselector");
	 public static final String GMD_PREDEFINED_SELECTOR_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.predefinedselectorlist");
	 /**
	  * Mapping rule has only a single key, and its relative key "mappingrule" has no "gmd" prefix,
	  * so it is a different key from "gmdentitymappingrule".
	  */
	 public static final String GMD_MAPPING_RULE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.mappingrule");
	 public static final String GMD_MODIFIED_PROPERTY_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.modifiedproperty");
	 public static final String GMD_MODIFIED_PROPERTY_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.modifiedpropertylist");	 
	 public static final String GMD_PROPERTY_FILTER_RULE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.propertyfilterrule");
	 public static final String GMD_PROPERTY_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.property");
	 public static final String GMD_PROPERTY_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.propertylist");
	 public static final String GMD_REPORT_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.report");
	 public static final String GMD_REPORT_LIST_KEY =BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.reportlist");
	 /**
	  * The root label's relative key is "gmdroot", again keeping the prefix.
	  */
	 public static final String GMD_ROOT_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdroot");
	 /**
	  * These three modification-rule constants drop the _KEY suffix but are built the same way,
	  * each from a relative key starting with "gmd".
	  */
	 public static final String GMD_TMD_MODIFICATION_RULES =BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdtmdmodificationrules");	 
	 public static final String GMD_TEMPLATES_MODIFICATION_RULES = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdtemplatesmodificationrules");	 
	 public static final String GMD_ASSIGN_DIALOG_MODIFICATION_RULES = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.gmdassigndialogmodificationrules");
	 /**
	  * Specific converter table rules follow the usual single/list pairing
	  * ("specificconvertertablerules", "specificconvertertableruleslist").
	  */
	 public static final String GMD_SPECIFIC_CONVERTER_TABLE_RULES_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.specificconvertertablerules");
	 public static final String GMD_SPECIFIC_CONVERTER_TABLE_RULES_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.specificconvertertableruleslist");
	 public static final String GMD_STATION_TEMPLATE_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.stationtemplate");
	 public static final String GMD_STATION_TEMPLATE_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.stationtemplatelist");
	 public static final String GMD_TASKCARD_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.taskcard");
	 public static final String GMD_TASKCARD_LIST_KEY = BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.taskcardlist");
	 /**
	  * The TMD replace list has no single-element counterpart here; its relative key is
	  * "tmdreplacelist".
	  */
	 public static final String GMD_TMD_REPLACE_LIST_KEY =BDVGMDEditorPlugin.getDefault().getFullKey("metadataeditor.labels.tmdreplacelist");
	 
	 /* *************** */
	 /*  property keys  */
	 /* *************** */
	 public static final String PROPERTY_LIST_TYPE = "LIST_TYPE";

}

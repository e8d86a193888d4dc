/*
 * Builds the resource keys for the converter editor's labels and its error text. Each constant is
 * computed once, when the interface is initialized, by passing a dotted relative key to
 * ConverterEditorPlugin.getDefault().getFullKey. Keys are grouped by prefix: element labels sit
 * under metadataeditor.labels.element, property labels under metadataeditor.labels.feature, and
 * errors under metadataeditor.errors. No constant here is a compile-time constant, so reading any
 * one of them runs every initializer in declaration order. The plugin's default instance must
 * therefore already be available when the first of these keys is read.
 */
package com.siemens.fsp.f20.fu20.convertereditor.adapters;

import com.siemens.fsp.f20.fu20.convertereditor.plugin.ConverterEditorPlugin;

/**
 * Localization keys
 */
public interface LocalizationKeys {
	// Tree column headers
	public static final String CONVERTER_AFFECTED_ATTRIBUTE_KEY                  = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.affectedattribute");
	/**
	 * The value is whatever getFullKey returns for the relative key. To add a tree label, add a
	 * constant built from a new segment under the same element prefix; the segment must match the
	 * resource entry exactly, in lower case.
	 */
	public static final String CONVERTER_ACTION_METHOD_KEY                       = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.actionmethod");
	/**
	 * The relative key runs all the words together in lower case, while the constant name splits
	 * them with underscores. Look up the resource entry by the key string, not by the constant
	 * name.
	 */
	public static final String CONVERTER_DIRECTLY_OVERWRITE_AFFECTED_ATTRIBUTE_KEY = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.directlyoverwriteaffectedattribute");
	public static final String CONVERTER_ELEMENT_INSTANCE_FILTER_LIST_KEY        = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.elementinstancefilterlist");
	public static final String CONVERTER_ELEMENT_INSTANCE_FILTER_KEY             = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.elementinstancefilter");
	/**
	 * The element-type data and element-type properties labels differ only in their last segment.
	 * Swapping the two strings would silently swap the column headers.
	 */
	public static final String CONVERTER_ELEMENT_TYPE_DATA_KEY                   = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.elementtypedata");
	public static final String CONVERTER_ELEMENT_TYPE_PROPERTIES_KEY             = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.elementtypeproperties");
	public static final String CONVERTER_ENTITY_MAPPING_RULE_KEY                 = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.entitymappingrule");
	public static final String CONVERTER_FEATURE_PROPERTIES_KEY                  = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.featureproperties");
	public static final String CONVERTER_FEATURE_RULE_KEY                        = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.featurerule");
	public static final String CONVERTER_FILTER_METHOD_KEY                       = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.filtermethod");
	/**
	 * Move nodes have this label, but the tree sorter orders them by instance path, not by name.
	 */
	public static final String CONVERTER_MOVE_KEY                                = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.move");
	public static final String CONVERTER_PARAMETER_KEY                           = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.parameter");
	public static final String CONVERTER_PROPERTY_DATA_KEY                       = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.propertydata");
	public static final String CONVERTER_PROPERTY_VALUE_KEY                      = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.propertyvalue");
	/**
	 * The root label has its own key because the root node needs a header separate from the
	 * rule-level labels that follow.
	 */
	public static final String CONVERTER_ROOT_KEY                                = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.root");
	public static final String CONVERTER_RULE_KEY                                = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.rule");
	/**
	 * This is the last element-level key; the feature-level keys below use a different prefix, so
	 * element and feature labels with the same last word never collide.
	 */
	public static final String CONVERTER_VALUE_CONVERTER_KEY                     = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.element.valueconverter");
	
	// Property names
	public static final String FEATURE_ATTRIBUTE_TYPE_KEY             = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.attributetype");
	/**
	 * Property labels start here under the feature prefix. Some words, such as property value,
	 * appear in both groups as separate keys with separate resource entries.
	 */
	public static final String FEATURE_BEHAVIOR_KEY                   = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.behavior");
	public static final String FEATURE_CONVERT_KEY                    = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.convert");
	public static final String FEATURE_DIRECTLY_OVERWRITE_KEY         = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.directlyoverwrite");
	public static final String FEATURE_EXECUTION_ORDER_KEY            = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.executionorder");
	public static final String FEATURE_FILTER_TYPE_KEY                = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.filtertype");
	public static final String FEATURE_FROM_STATION_KEY               = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.fromstation");
	public static final String FEATURE_INSTANCE_PATH_KEY              = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.instancepath");
	public static final String FEATURE_LOG_CHANGES_KEY                = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.logchanges");
	/**
	 * The from-inclusive and to-inclusive keys label the two ends of a metadata version range.
	 * They are distinct entries even though they share the metadataversion stem.
	 */
	public static final String FEATURE_METADATA_VERSION_FROM_INCLUSIVE_KEY = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.metadataversionfrominclusive");
	/**
	 * The to-inclusive label must stay paired with the from-inclusive label above; neither key
	 * derives the other.
	 */
	public static final String FEATURE_METADATA_VERSION_TO_INCLUSIVE_KEY  = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.metadataversiontoinclusive");
	/**
	 * This key only labels the name property. The sorter matches on the feature path string "name"
	 * from ConverterFeatureName, which is a separate value used for re-sort decisions.
	 */
	public static final String FEATURE_NAME_KEY                       = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.name");
	public static final String FEATURE_PAIR_MAPPING_PROPERTY_KEY      = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.pairmappingproperty");
	public static final String FEATURE_PARENT_TYPE_KEY                = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.parenttype");
	public static final String FEATURE_PARTNER_PATH_KEY               = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.partnerpath");
	public static final String FEATURE_PROPERTY_KEY                   = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.property");
	public static final String FEATURE_PATH_KEY                       = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.path");
	/**
	 * Despite the constant's name, the relative key is feature.propertyvalue. It is a different
	 * resource entry from element.propertyvalue on the element-level line.
	 */
	public static final String FEATURE_FILTER_VALUE_KEY               = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.propertyvalue");
	/**
	 * The constant is spelled without the underscore that ConverterFeatureName.RENAMED_TO uses, so
	 * references must use this exact spelling.
	 */
	public static final String FEATURE_RENAMEDTO_KEY                 = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.renamedto");
	public static final String FEATURE_SEARCH_ELEMENT_TEMPLATE_PROPERTY_KEY = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.searchelementtemplateproperty");
	public static final String FEATURE_SEARCH_STATION_TEMPLATE_PROPERTY_KEY = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.searchstationtemplateproperty");
	/**
	 * The plain value label is the last feature-level key. The error key that follows uses the
	 * errors prefix rather than labels.
	 */
	public static final String FEATURE_VALUE_KEY                      = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.labels.feature.value");
	
	// error messages
	public static final String ERROR_INVALID_MODEL                    = ConverterEditorPlugin.getDefault().getFullKey("metadataeditor.errors.invalidmodel");
	
}

/*
 * Contract for fetching display texts by ID for fifteen model categories: commands, constraint
 * messages, CSV importer, element categories, enums, EOI types, event categories, child groups,
 * incidents, parameter sets, property metadata, property process, properties, references and tool
 * metadata. Each category has the same four overloads: the ID alone, the ID with a parameter map,
 * the ID with parameters and a fallback text, and the ID with a fallback text. Six categories add
 * a boolean exp as last argument, and element categories add an ElementCategoryKeyType, so each
 * family has exactly four methods and sixty in all.
 */
package com.siemens.fsp.f20.fu20.resources.bdv.properties;

import com.siemens.fsp.f20.fu20.resources.properties.BaseProperty;

import java.util.Map;

public interface ModelTextProperty extends BaseProperty {

	String getCommandText(String usecaseID);

	/**
	 * The wildcard value type lets callers pass any Map<String, X>, such as a Map<String,
	 * Integer>, without a cast.
	 */
	String getCommandText(String usecaseID, Map<String, ? > parameters);

	String getCommandText(String usecaseID, Map<String, ? > parameters, String defaultText);

	String getCommandText(String usecaseID, String defaultText);

	String getConstraintMessage(String constraintID);

	String getConstraintMessage(String constraintID, Map<String, ? > parameters);

	String getConstraintMessage(String constraintID, Map<String, ? > parameters, String defaultText);

	String getConstraintMessage(String constraintID, String defaultText);

	String getCSVImporterText(String csvimporterID);

	String getCSVImporterText(String csvimporterID, Map<String, ? > parameters);

	String getCSVImporterText(String csvimporterID, Map<String, ? > parameters, String defaultText);

	String getCSVImporterText(String csvimporterID, String defaultText);

	/**
	 * Unlike the other families, element-category lookups take an ElementCategoryKeyType as last
	 * argument, choosing among COMMON, SUFFIX_1 and SUFFIX_1_N.
	 */
	String getElementCategoryText(String key, ElementCategoryKeyType keyType);

	String getElementCategoryText(String key, Map<String, ?> parameters, ElementCategoryKeyType keyType);

	String getElementCategoryText(String key, Map<String, ?> parameters, String defaultText, ElementCategoryKeyType keyType);

	String getElementCategoryText(String key, String defaultText, ElementCategoryKeyType keyType);

	String getEnumText(String enumID);

	String getEnumText(String enumID, Map<String, ? > parameters);

	String getEnumText(String enumID, Map<String, ? > parameters, String defaultText);

	String getEnumText(String enumID, String defaultText);
	
	/**
	 * EOI type texts take a boolean exp as last argument; the same holds for the child-group,
	 * property-metadata, property-process, property and reference families.
	 */
	String getEOITypeText(String eoiTypeID, boolean exp);

	String getEOITypeText(String eoiTypeID, Map<String, ? > parameters, boolean exp);

	String getEOITypeText(String eoiTypeID, Map<String, ? > parameters, String defaultText, boolean exp);

	String getEOITypeText(String eoiTypeID, String defaultText, boolean exp);

	String getEventCategoryText(String eventcategoryID);

	String getEventCategoryText(String eventcategoryID, Map<String, ? > parameters);

	String getEventCategoryText(String eventcategoryID, Map<String, ? > parameters, String defaultText);

	String getEventCategoryText(String eventcategoryID, String defaultText);

	String getChildGroupText(String cgroupID, boolean exp);

	String getChildGroupText(String cgroupID, Map<String, ? > parameters, boolean exp);

	String getChildGroupText(String cgroupID, Map<String, ? > parameters, String defaultText, boolean exp);

	String getChildGroupText(String cgroupID, String defaultText, boolean exp);

	String getIncidentText(String incidentID);

	String getIncidentText(String incidentID, Map<String, ? > parameters);

	String getIncidentText(String incidentID, Map<String, ? > parameters, String defaultText);

	String getIncidentText(String incidentID, String defaultText);

	String getParameterSetText(String psetID);

	String getParameterSetText(String psetID, Map<String, ? > parameters);

	String getParameterSetText(String psetID, Map<String, ? > parameters, String defaultText);

	String getParameterSetText(String psetID, String defaultText);

	String getPropertyMetadataText(String propertyID, boolean exp);

	String getPropertyMetadataText(String propertyID, Map<String, ? > parameters, boolean exp);

	String getPropertyMetadataText(String propertyID, Map<String, ? > parameters, String defaultText, boolean exp);

	String getPropertyMetadataText(String propertyID, String defaultText, boolean exp);

	String getPropertyProcessText(String propertyID, boolean exp);

	String getPropertyProcessText(String propertyID, Map<String, ? > parameters, boolean exp);

	String getPropertyProcessText(String propertyID, Map<String, ? > parameters, String defaultText, boolean exp);

	String getPropertyProcessText(String propertyID, String defaultText, boolean exp);

	String getPropertyText(String propertyID, boolean exp);

	String getPropertyText(String propertyID, Map<String, ? > parameters, boolean exp);

	String getPropertyText(String propertyID, Map<String, ? > parameters, String defaultText, boolean exp);

	String getPropertyText(String propertyID, String defaultText, boolean exp);

	String getReferenceText(String referenceID, boolean exp);

	String getReferenceText(String referenceID, Map<String, ?> parameters, boolean exp);

	/**
	 * These two overloads name their first argument propertyID while the two above use
	 * referenceID; position and type are the same, so callers see no difference.
	 */
	String getReferenceText(String propertyID, Map<String, ? > parameters, String defaultText, boolean exp);

	String getReferenceText(String propertyID, String defaultText, boolean exp);

	/**
	 * The ID parameter here is named cgroupID, the same name the child-group family uses; only the
	 * method name separates the two families.
	 */
	String getToolmetadataText(String cgroupID);

	String getToolmetadataText(String cgroupID, Map<String, ?> parameters);

	String getToolmetadataText(String cgroupID, Map<String, ? > parameters, String defaultText);

	String getToolmetadataText(String cgroupID, String defaultText);
	
	/**
	 * Each constant carries a fixed string: empty for COMMON, "_1" for SUFFIX_1 and "_1_n" for
	 * SUFFIX_1_N. The field is assigned only in the constructor, and getKeyType returns it
	 * unchanged.
	 */
	public static enum ElementCategoryKeyType {
		COMMON(""),
		SUFFIX_1("_1"),
		SUFFIX_1_N("_1_n");
		private String _keyType;
		private ElementCategoryKeyType(String keyType) {
			this._keyType = keyType;
		}
		public String getKeyType() {
			return this._keyType;
		}
	}

}

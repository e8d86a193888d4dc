package com.siemens.fsp.f20.fu20.tmdeditor.model;

/**
 * This interface collects all defined feature names within the tmd model.
 * 
 * 
 */
public interface FeatureName {

	/** conversionTargetTypes. */
	public static final String CONVERSION_TARGET_TYPES = "conversionTargetTypes";

	/** allowedValues. */
	public static final String ALLOWED_VALUES = "allowedValues";

	/** name. */
	public static final String NAME = "name";

	/** features. */
	public static final String FEATURES = "features";

	/** labelReference. */
	public static final String LABEL_REFERENCE = "labelReference";

	/** property. */
	public static final String PROPERTY = "property";

	/** elementTypes. */
	public static final String ELEMENT_TYPES = "elementTypes";

	/** sourceChildElementType. */
	public static final String SOURCE_CHILD_ELEMENT_TYPE = "sourceChildElementType";

	/** customerText. */
	public static final String CUSTOMER_TEXT = "customerText";

	/** automatic. */
	public static final String AUTOMATIC = "automatic";

	/** id. */
	public static final String ID = "id";

	/** dirty. */
	public static final String DIRTY = "dirty";

	/** tableColumns. */
	public static final String TABLE_COLUMNS = "tableColumns";

	/** countedElementTypes. */
	public static final String COUNTED_ELEMENT_TYPES = "countedElementTypes";

	/** sortProperty. */
	public static final String SORT_PROPERTY = "sortProperty";

	/** elementType. */
	public static final String ELEMENT_TYPE = "elementType";

	/** tmdReferencedAssignDialogTypeEntrySelector. */
	public static final String TMD_REFERENCED_ASSIGN_DIALOG_TYPE_ENTRY_SELECTOR = "tmdReferencedAssignDialogTypeEntrySelector";

	/** excludedDestinationChildElementTypes. */
	public static final String EXCLUDED_DESTINATION_CHILD_ELEMENT_TYPES = "excludedDestinationChildElementTypes";

	/** summaryElementTypes. */
	public static final String SUMMARY_ELEMENT_TYPES = "summaryElementTypes";

	/** sourceChildElementTypes. */
	public static final String SOURCE_CHILD_ELEMENT_TYPES = "sourceChildElementTypes";

	/** preconfiguredTemplate. */
	public static final String PRECONFIGURED_TEMPLATE = "preconfiguredTemplate";

	/** searchCriteria. */
	public static final String SEARCH_CRITERIA = "searchCriteria";

	/** templateid. */
	public static final String TEMPLATE_ID = "templateId";

	/** templateids. */
	public static final String TEMPLATE_IDS = "templateIds";

	/** tmd life cycle behaviour. */
	public static final String TMD_FEATURE_LIFECYCLE_BEHAVIOUR = "lifeCycleBehavior";

	/** tmd life cycle behaviour version. */
	public static final String TMD_ELEMENT_TYPE_LIST_LIFECYCLE_BEHAVIOUR_VERSION = "lifecycleBehaviorVersion";

}

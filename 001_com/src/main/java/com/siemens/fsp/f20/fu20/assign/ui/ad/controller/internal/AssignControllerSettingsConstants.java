/*
 * Defines the string keys under which the assign controller's selector selections, expanded type
 * groups and external-input flags are saved and restored, plus one fixed list that groups the keys
 * tied to the assign model. Interface fields are implicitly public static final, so every importer
 * sees the same values.
 */
package com.siemens.fsp.f20.fu20.assign.ui.ad.controller.internal;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Keys of the settings used to save/restore the assign model.
 */
public interface AssignControllerSettingsConstants {

	public static final String TEMPLATE_SELECTOR_SELECTION = "templateSelectorSelection";

	public static final String SUB_DESTINATION_SELECTOR_SELECTION = "subDestinationSelectorSelection";

	public static final String DESTINATION_SELECTOR_SELECTION = "destinationSelectorSelection";

	public static final String DESTINATION_SELECTOR_CATEGORY_SELECTION = "destinationSelectorCategorySelection";

	public static final String SUB_DESTINATION_SELECTOR_CATEGORY_SELECTION = "subDestinationSelectorCategorySelection";

	public static final String SUB_DESTINATION_SERIAL_NR_SELECTOR_SELECTION = "subDestinationSerialNrSelectorSelection";

	public static final String DESTINATION_SERIAL_NR_SELECTOR_SELECTION = "destinationSerialNrSelectorSelection";

	public static final String TYPE_SELECTOR_SELECTION = "typeSelectorSelection";

	public static final String TYPE_SELECTOR_EXPANDED_GROUPS = "typeSelectorExpandedGroups";

	public static final String USE_EXTERNAL_INPUT = "useExternalInput";

	public static final String USE_BATCH_EXTERNAL_INPUT = "useBatchExternalInput";

	/**
	 * Holds seven of the eleven keys: both serial-number selections and both external-input flags
	 * are left out. The wrapper makes add or remove throw UnsupportedOperationException.
	 */
	public static final List<String> MODEL_RELATED_SETTINGS =
			Collections.unmodifiableList(Arrays.asList(TYPE_SELECTOR_SELECTION, DESTINATION_SELECTOR_SELECTION,
					SUB_DESTINATION_SELECTOR_SELECTION, TEMPLATE_SELECTOR_SELECTION, TYPE_SELECTOR_EXPANDED_GROUPS,
					DESTINATION_SELECTOR_CATEGORY_SELECTION, SUB_DESTINATION_SELECTOR_CATEGORY_SELECTION));
}

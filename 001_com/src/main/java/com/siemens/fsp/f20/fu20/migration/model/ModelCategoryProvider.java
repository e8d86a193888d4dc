package com.siemens.fsp.f20.fu20.migration.model;

import java.util.Map;

/**
 * This class is responsible for information about which model categories are supported for migration model processing.
 */
public abstract class ModelCategoryProvider {

    /**
     * Built lazily by the subclass on first use and then cached. Later changes to what the
     * subclass would return are not seen.
     */
    private Map<ModelCategory, Boolean> _supportingMap;

    /**
     * Returns whether or not the category of a model will be processed by migration model processor.
     * 
     * @param category
     *            category to check.
     * @return Boolean value true if the model with the category will be processed or false otherwise.
     */
    public boolean isProcessingSupported(final ModelCategory category) {
        Boolean value = getSupportingMap().get(category);
        if (value != null) {
            // Categories missing from the map, or mapped to null, count as unsupported.
            return value;
        }

        return false;
    }

    /**
     * Creates the map containing all supported model categories.
     * 
     * @return the map containing all supported model categories
     */
    protected abstract Map<ModelCategory, Boolean> createSupportingMap();

    /**
     * Initialize and get the supported model category map if not yet done.
     * 
     * @return the map containing all supported model categories
     */
    protected Map<ModelCategory, Boolean> getSupportingMap() {
        if (_supportingMap == null) {
            _supportingMap = createSupportingMap();
        }
        return _supportingMap;
    }
}

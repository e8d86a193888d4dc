package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.FeatureCategory;

import java.util.Set;

/**
 * the persistent storage.
 * <p>
 * if any code change which with using persistent files we should take care of
 * backward compatibility eg only add new item at the end of existing ones.
 */
public interface PersistentStorage {

    // ---------------------------------------------------------------------------------
    // in the following values please be careful with backwardcompatibility
    // ---------------------------------------------------------------------------------

    /**
     * tag for encoding/decoding to ignore property info values in the encoded
     * byte array if not the complete element is encoded and decoded, but in
     * case of restoring persistent features only we ignore some features
     * regarding the encoding.
     */
    int PROPERTY_INFO_SEQUENCE_OF_TAG = 0;

    /**
     * tag for encoding/decoding to ignore reference info values in the encoded
     * byte array if not the complete element is encoded and decoded, but in
     * case of restoring persistent features only we ignore some features
     * regarding the encoding.
     */
    int REFERENCE_INFO_SEQUENCE_OF_TAG = 1;

    /**
     * tag for encoding/decoding to ignore host id in the encoded
     * byte array if not the complete element is encoded and decoded, but in
     * case of restoring persistent features only we ignore some features
     * regarding the encoding.
     */
    int HOST_ID_TAG = 2;

    /**
     * tag for encoding/decoding to ignore child group info values in the encoded
     * byte array if not the complete element is encoded and decoded, but in
     * case of restoring persistent features only we ignore some features
     * regarding the encoding.
     */
    int CHILDGROUP_INFO_SEQUENCE_OF_TAG = 3;

    /**
     * write persistent features to persistent storage.
     * 
     * @param f
     *            feature components.
     * @param value
     *            updated element.
     * @return true if store operation was successful.
     */
    boolean storePersistentFeature(FeatureDescription f, FeatureArray value);

    /**
     * Reads stored persistent features from delta and quick files and restores
     * the features.
     * 
     * @return
     *         number of restored elements with persistent features.
     */
    int readAllPersistentFeatures();


    /**
     * remove persistent features.
     * 
     * @param category
     *            the category to remove features.
     * @param element
     *            the element which to be removed.
     * @return true if deletion was successful.
     */
    boolean removeAllPersistentFeatures(FeatureCategory category, DsElement element);

    /**
     * resets the files currently used for persistent storage.
     * 
     * @return true if reset was successful.
     */
    boolean resetCurrentFiles();


    /**
     * the number of elements for which persistent data exist
     * 
     * @return
     *         number of elements.
     */
    int getWriteCount();

    /**
     * the following information is used for backward compatibility
     * 
     * @return
     *         the ids of all elements for which quickload and delta has been
     *         performed during recovery.
     */
    Set getElementIdsWithPersistentData();

}

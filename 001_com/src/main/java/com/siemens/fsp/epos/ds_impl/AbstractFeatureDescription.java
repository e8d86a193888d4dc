package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.FeatureArray;
import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.FeatureDescription;
import com.siemens.fsp.epos.ds.IllegalValueDecodeException;
import com.siemens.fsp.epos.ds.MemoryAnalysis;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.codec.DecodeDataException;
import com.siemens.fsp.quickstep.codec.EncodeData;
import com.siemens.fsp.quickstep.codec.EncodeDataException;

/**
 * All info about a feature.
 */
public abstract class AbstractFeatureDescription implements FeatureDescription {

    /**
     * name of a feature description.
     */
    private final String name;

    /**
     * arrayIndex.
     */
    private final int arrayIndex;

    /**
     * the tag of the feature.
     */
    private int featureTag;

    /**
     * the codec which is accessing the array.
     */
    protected final FeatureCodec featureCodec;

    /**
     * the class of the feature.
     */
    private final Class featureClass;

    /**
     * internal validity information for output in the config file.
     * it is defaultwise set to true
     */
    private boolean isValidInConfigFile = true;

    /**
     * the category which the feature belongs to.
     */
    private final FeatureCategory featureCategory;

    /**
     * multiplicity.
     */
    private final int lowerBound, upperBound;

    /**
     * is set if the multiplicity of the feature allows for multiple features of the same name.
     */
    private final boolean isList;

    /**
     * true if the features has to be persisted.
     */
    private final boolean isPersistent;

    /**
     * true if the features has write access.
     */
    private final boolean isWriteAccess;

    /**
     * 
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // The result is the concrete subclass name followed by the feature name.
        return this.getClass().getName() + ": " + this.name;
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.MemoryAnalysis#getMemoryUsage()
     */
    public int getMemoryUsage() {
        // Four reference fields are counted: name, featureCodec, featureClass and featureCategory.
        final int references = 4;
        // Four int fields are counted: arrayIndex, featureTag, lowerBound and upperBound.
        final int mint = 4;
        // Three booleans are counted although the class holds four: isValidInConfigFile, isList,
        // isPersistent and isWriteAccess.
        final int bools = 3;
        // 4 bytes per reference and int, 1 byte per boolean, 16 bytes object overhead
        return references * 4
                + mint * 4
                + bools * 1
                + MemoryAnalysis.getStringMemoryUsage(this.name)
                + 16;
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.MemoryAnalysis#getObjectCount()
     */
    public int getObjectCount() {
        int retVal = 0;
        retVal += MemoryAnalysis.getStringObjectsCount(this.name);
        // The featureClass is counted as an object through MemoryAnalysis, but it adds no bytes to
        // getMemoryUsage.
        retVal += MemoryAnalysis.getObjectCount(this.featureClass);
        return retVal;
    }

    /**
     * 
     * @param aName
     *            String
     * @param aArrayIndex
     *            int
     * @param aFeatureTag
     *            int
     * @param aFeatureClass
     *            Class
     * @param aFeatureCodec
     *            FeatureCodec
     * @param theCategory
     *            FeatureCategory
     * @param theLowerBound
     *            int
     * @param theUpperBound
     *            int
     * @param aIsList
     *            boolean
     * @param aIsPersistent
     *            boolean
     * @param isWriteAccess
     *            boolean
     */
    AbstractFeatureDescription(final String aName, final int aArrayIndex,
            final int aFeatureTag, final Class aFeatureClass,
            final FeatureCodec aFeatureCodec,
            final FeatureCategory theCategory, final int theLowerBound,
            final int theUpperBound, final boolean aIsList,
            final boolean aIsPersistent, final boolean isWriteAccess) {
        //
        this.name = aName;
        this.arrayIndex = aArrayIndex;
        this.featureClass = aFeatureClass;
        this.featureCodec = aFeatureCodec;
        this.featureCategory = theCategory;
        // The tag can be replaced later through setFeatureTag, so it is the only state-defining
        // field that is not final.
        this.featureTag = aFeatureTag;
        this.lowerBound = theLowerBound;
        this.upperBound = theUpperBound;
        this.isList = aIsList;
        this.isPersistent = aIsPersistent;
        this.isWriteAccess = isWriteAccess;
        //
    }

    /**
     * getName.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getName()
     *
     * @return String
     */
    public String getName() {
        return this.name;
    }

    /**
     * encode.
     *
     * @param buffer EncodeData
     * @param featureArray FeatureArray
     * @throws EncodeDataException
     */
    public void encode(final EncodeData buffer,
            final FeatureArray featureArray) throws EncodeDataException {
        // All value access is delegated to the codec; a description built without a codec fails on
        // every encode, decode, get or set.
        this.featureCodec.encodeFeature(buffer, featureArray, this);
    }

    /**
     * encodeInfo.
     *
     * @param buffer
     *            EncodeData
     * @param featureArray FeatureArray
     * @throws EncodeDataException
     */
    public void encodeInfo(final EncodeData buffer,
            final FeatureArray featureArray) throws EncodeDataException {
        this.featureCodec.encodeFeatureInfo(buffer, featureArray, this);
    }

    /**
     * decode.
     * 
     * @see com.siemens.fsp.epos.ds.FeatureDescription#decode(com.siemens.fsp.quickstep.codec.DecodeData, com.siemens.fsp.epos.ds.FeatureArray)
     * @param buffer
     *            DecodeData
     * @param featureArray FeatureArray
     * @throws DecodeDataException
     * @throws IllegalValueDecodeException
     */
    public void decode(final DecodeData buffer, final FeatureArray featureArray)
            throws DecodeDataException, IllegalValueDecodeException {
        this.featureCodec.decodeFeature(buffer, featureArray, this);
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getFeature(com.siemens.fsp.epos.ds.FeatureArray)
     */
    public Object getFeature(final FeatureArray featureArray) {
        return this.featureCodec.getFeature(featureArray, this);
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getFeatureRefArray(com.siemens.fsp.epos.ds.FeatureArray)
     */
    public Object[] getFeatureRefArray(final FeatureArray featureArray) {
        return this.featureCodec.getFeatureRefArray(featureArray, this);
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.FeatureDescription#setFeature(java.lang.Object, com.siemens.fsp.epos.ds.FeatureArray)
     */
    public void setFeature(final Object value, final FeatureArray featureArray) {
        this.featureCodec.setFeature(value, featureArray, this);
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.FeatureDescription#setFeatureRefArray(java.lang.Object[], com.siemens.fsp.epos.ds.FeatureArray)
     */
    public void setFeatureRefArray(final Object[] value,
            final FeatureArray featureArray) {
        this.featureCodec.setFeatureRefArray(value, featureArray, this);
    }

    /**
     * getFeatureType.
     * 
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getFeatureType()
     * @return the type of the feature
     */
    public abstract FeatureType getFeatureType();

    /**
     * getArrayIndex.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getArrayIndex()
     *
     * @return int
     */
    public int getArrayIndex() {
        return this.arrayIndex;
    }

    /**
     * getFeatureTag.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getFeatureTag()
     *
     * @return int
     */
    public int getFeatureTag() {
        return this.featureTag;
    }

    /**
     * getFeatureClass.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getFeatureClass()
     *
     * @return Class
     */
    public Class getFeatureClass() {
        return this.featureClass;
    }

    /**
     * getCategory.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getCategory()
     *
     * @return FeatureCategory
     */
    public FeatureCategory getCategory() {
        return this.featureCategory;
    }

    /**
     * setFeatureTag.
     *
     * @param theTag
     *            int
     */
    public void setFeatureTag(final int theTag) {
        // This changes the tag of a description that may already be shared, so encodings written
        // afterwards use the new tag.
        this.featureTag = theTag;
    }

    /**
     * setValidInConfigFile.
     *
     * @param valid
     *            boolean
     */
    public void setValidInConfigFile(final boolean valid) {
        this.isValidInConfigFile = valid;
    }

    /**
     * isValidInConfigFile.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#isValidInConfigFile()
     *
     * @return boolean
     */
    public boolean isValidInConfigFile() {
        return this.isValidInConfigFile;
    }

    /**
     * getLowerBound.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getLowerBound()
     *
     * @return int
     */
    public int getLowerBound() {
        return this.lowerBound;
    }

    /**
     * getUpperBound.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#getUpperBound()
     *
     * @return int
     */
    public int getUpperBound() {
        return this.upperBound;
    }

    /**
     * isList.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#isList()
     *
     * @return boolean
     */
    public boolean isList() {
        return this.isList;
    }

    /**
     * isPersistent.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#isPersistent()
     *
     * @return boolean
     */
    public boolean isPersistent() {
        return this.isPersistent;
    }

    /**
     * compareTo.
     *
     * @param description
     *            Object
     * @return int
     */
    public int compareTo(final Object description) {
        // The order is by name only and is used by Comparable subclasses; a description of another
        // type throws ClassCastException.
        return this.name
                .compareTo(((AbstractFeatureDescription) description).getName());
    }

    /**
     * isWriteAccess.
     * @see com.siemens.fsp.epos.ds.FeatureDescription#isWriteAccess()
     *
     * @return boolean
     */
    public boolean isWriteAccess() {
        return this.isWriteAccess;
    }
}

package com.siemens.fsp.epos.ds_impl;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.FeatureCodec;
import com.siemens.fsp.epos.ds.MemoryAnalysis;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.FeatureType;

/**
 * a description of a child group in the GDS.
 */
public class ChildGroupDescriptionImpl extends AbstractFeatureDescription
        implements ChildGroupDescription, Comparable {

    /**
     * type which has to be respected here.
     */
    private final String type;

    /**
     * 
     * @see com.siemens.fsp.epos.ds.MemoryAnalysis#getMemoryUsage()
     */
    public int getMemoryUsage() {
        // The only extra field is the type reference; with no extra ints or booleans those terms
        // add zero.
        final int refs = 1;
        final int mint = 0;
        final int bools = 0;
        return super.getMemoryUsage() + refs
                * 4 + mint
                * 4 + bools
                * 1
                + MemoryAnalysis.getStringMemoryUsage(this.type);
    }

    /**
     * 
     * @see com.siemens.fsp.epos.ds.MemoryAnalysis#getObjectCount()
     */
    public int getObjectCount() {
        return super.getObjectCount()
                + MemoryAnalysis.getStringObjectsCount(this.type);
    }

    /**
     * constructor without feature class and codec.
     *
     * @param aName
     *            String
     * @param theCategory
     *            FeatureCategory
     * @param theType
     *            String
     * @param isPersistent
     *            boolean
     * @param theLowerBound
     *            int
     * @param theUpperBound
     *            int
     * @param aIsList
     *            boolean
     * @param aArrayIndex
     *            int
     */
    ChildGroupDescriptionImpl(final String aName,
            final FeatureCategory theCategory, final String theType,
            final boolean isPersistent, final int theLowerBound,
            final int theUpperBound, final boolean aIsList,
            final int aArrayIndex) {
        // With a null class and codec the description holds only metadata; every codec-backed
        // accessor would fail on it.
        this(aName, theCategory, theType, isPersistent, theLowerBound,
                theUpperBound, aIsList, aArrayIndex, null, null);
    }

    /**
     * constructor with feature class and codec.
     *
     * @param aName
     *            String
     * @param theCategory
     *            FeatureCategory
     * @param theType
     *            String
     * @param isPersistent
     *            boolean
     * @param theLowerBound
     *            int
     * @param theUpperBound
     *            int
     * @param aIsList
     *            boolean
     * @param aArrayIndex
     *            int
     * @param aFeatureClass
     *            Class
     * @param aFeatureCodec
     *            FeatureCodec
     */
    ChildGroupDescriptionImpl(final String aName,
            final FeatureCategory theCategory, final String theType,
            final boolean isPersistent, final int theLowerBound,
            final int theUpperBound, final boolean aIsList,
            final int aArrayIndex, final Class aFeatureClass,
            final FeatureCodec aFeatureCodec) {
        // Child groups always get feature tag -1 and write access set to true.
        super(aName, aArrayIndex, -1, aFeatureClass, aFeatureCodec,
                theCategory, theLowerBound, theUpperBound, aIsList,
                isPersistent, true);
        this.type = theType;
    }

    /**
     * getType.
     * @see com.siemens.fsp.epos.ds.ChildGroupDescription#getType()
     *
     * @return String
     */
    public String getType() {
        return this.type;
    }

    /**
     * getFeatureType.
     * @see com.siemens.fsp.epos.ds_impl.AbstractFeatureDescription#getFeatureType()
     *
     * @return FeatureType
     */
    public FeatureType getFeatureType() {
        return FeatureType.CHILDGROUP;
    }
}

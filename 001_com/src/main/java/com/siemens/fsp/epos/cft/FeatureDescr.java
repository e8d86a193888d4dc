/*
 * Holds the description of one feature: a tag number, a name, a feature type, an optional property
 * data type, a list flag, a default value and a category. The three shorter constructors pass to
 * the full one and fill what they lack with null, or with false for the list flag. An empty
 * default value is stored as null, so equals treats "" and null as the same default. equals and
 * hashCode compare every field except category. After construction the tag, the list flag, the
 * property data type and the default value can be changed through setters; the name, type and
 * category cannot.
 */
package com.siemens.fsp.epos.cft;

import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureType;

import java.util.Objects;

public class FeatureDescr {
    protected int tagNbr;
    protected String featureName;
    protected FeatureType featureType;
    protected ElementPropertyType propertyDataType;
    protected boolean isList;
    protected String defaultValue;
    protected String category;

    public FeatureDescr(int tagNbr, String featureName, FeatureType featureType, boolean isList, String category) {
        // Builds a descriptor with no property data type and no default value.
        this(tagNbr, featureName, featureType, null, isList, null, category);
    }

    public FeatureDescr(int tagNbr, String featureName, FeatureType featureType, String defaultValue,
                        boolean isList, String category) {
        this(tagNbr, featureName, featureType, null, isList, defaultValue, category);
    }

    public FeatureDescr(int tagNbr, String featureName, FeatureType featureType) {
        // Builds a non-list descriptor with no property data type, default value or category.
        this(tagNbr, featureName, featureType, null, false, null, null);
    }

    public FeatureDescr(int tagNbr,
                        String featureName, FeatureType featureType, ElementPropertyType propertyDataType,
                                      boolean isList, String defaultValue, String category) {
        this.tagNbr = tagNbr;
        this.featureName = featureName;
        this.featureType = featureType;
        this.propertyDataType = propertyDataType;
        this.isList = isList;
        // Turning "" into null makes a descriptor built with "" equal to one built with null, and
        // hash the same.
        if (defaultValue != null && "".equals(defaultValue)) {
            this.defaultValue = null;
        }
        else {
            this.defaultValue = defaultValue;
        }
        this.category = category;
    }

    public final void setIsList(boolean isList) {
        this.isList = isList;
    }

    public final boolean isList() {
        return this.isList;
    }

    /**
     * The tag is one of the fields equals and hashCode use, so changing it also changes how this
     * descriptor compares.
     */
    public final void setTagNbr(int tagNbr) {
        this.tagNbr = tagNbr;
    }

    public final int getTagNbr() {
        return this.tagNbr;
    }

    public final void setPropertyDataType(ElementPropertyType propertyDataType) {
        this.propertyDataType = propertyDataType;
    }

    public final ElementPropertyType getPropertyDataType() {
        return this.propertyDataType;
    }

    public final String getFeatureName() {
        return this.featureName;
    }

    public final FeatureType getFeatureType() {
        return this.featureType;
    }

    /**
     * Unlike the constructor, this stores "" as given rather than as null.
     */
    public final void setDefaultValue(String value) {
        this.defaultValue = value;
    }

    public final String getDefaultValue() {
        return this.defaultValue;
    }

    public final String getCategory() {
        return this.category;
    }
    
    /**
     * Category is left out, so two descriptors that differ only in category are equal; featureName
     * must be non-null on this side or the comparison throws NullPointerException.
     */
    public boolean equals(Object obj) {
        if(obj instanceof FeatureDescr) {
            FeatureDescr f = (FeatureDescr)obj;
            return (this.tagNbr == f.tagNbr
                    && this.featureName.equals(f.featureName)
                    && this.featureType == f.featureType
                    && this.propertyDataType == f.propertyDataType
                    && this.isList == f.isList
                    && (this.defaultValue == null ? f.defaultValue == null : this.defaultValue.equals(f.defaultValue))); 
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal descriptors hash alike.
        return Objects.hash(this.tagNbr, this.featureName, this.featureType, this.propertyDataType,
                this.isList, this.defaultValue);
    }
}

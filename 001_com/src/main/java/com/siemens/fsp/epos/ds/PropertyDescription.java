package com.siemens.fsp.epos.ds;

import com.siemens.fsp.epos.tl.ElementPropertyType;

/**
 * a description of a standard value in the GDS.
 */
public interface PropertyDescription extends FeatureDescription {

    /**
     * the defined datatype defining the type of the unwrapped value.
     * It is not sufficient only defining the Java class.
     * For example a short might be used for UnsignedByte.
     * 
     * @return the defined datatype.
     */
    ElementPropertyType getDataType();

    /**
     * the default value which should be used for start values.
     * 
     * @return the default value of the feature.
     */
    Object getDefaultValue();

    /**
     * test whether a DsElement does contain the default value for the feature.
     * 
     * @param featureArray
     *            the FeatureArray containing the value.
     * @return true if the element has the default value.
     */
    boolean isDefault(FeatureArray featureArray);

}

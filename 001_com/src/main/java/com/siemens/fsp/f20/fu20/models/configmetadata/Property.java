/*
 * Value-holding feature with a DataType, bounds, resolution, default text, a text bundle and an
 * extends link to a PropertyType. Most settings come as a boxed Obj getter/setter pair beside a
 * primitive reader, and the boxed form can hold null, which the primitive reader cannot return.
 */
package com.siemens.fsp.f20.fu20.models.configmetadata;

public interface Property extends Feature {

    Boolean getWriteAccessObj();

    void setWriteAccessObj(Boolean writeAccess1);

    boolean writeAccess();

    DataType getDataType();

    void setDataType(DataType dataType1);

    /**
     * getMinValue and getMaxValue return long, but only the boxed Obj forms have setters, so all
     * writes go through Long.
     */
    long getMinValue();

    Long getMinValueObj();

    void setMinValueObj(Long minValue1);

    long getMaxValue();

    Long getMaxValueObj();

    void setMaxValueObj(Long maxValue1);

    Integer getResolutionObj();

    int getResolution();

    void setResolutionObj(Integer resolution1);

    /**
     * The default is held as a String whatever the property's DataType is.
     */
    String getDefault();

    void setDefault(String default1);

    Boolean getIsConstantObj();

    void setIsConstantObj(Boolean isConstant1);

    boolean isConstant();

    String getTextBundle();

    void setTextBundle(String textBundle1);

    PropertyType getExtends();

    void setExtends(PropertyType extends1);

    Boolean getConfigOverwriteObj();

    void setConfigOverwriteObj(Boolean configOverwrite1);

    boolean configOverwrite();
}// Property

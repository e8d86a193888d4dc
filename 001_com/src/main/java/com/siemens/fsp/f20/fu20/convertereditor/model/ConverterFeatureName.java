package com.siemens.fsp.f20.fu20.convertereditor.model;

/**
 * This interface is used to manipulate convenient keys instead of the features path values. 
 * This interface keeps all the featurePath values used for convenient use.
 * **/
public interface ConverterFeatureName {

    /**
     * These strings must equal the model's feature names, because the sorter compares them with
     * the property names it receives.
     */
    public static final String NAME        			= "name";
    public static final String ATTRIBUTE_TYPE       	= "attributeType";
    /**
     * Dirty is kept here for lookups but is not one of the properties the sorter re-sorts on.
     */
    public static final String DIRTY        			= "dirty";
    public static final String INSTANCE_PATH   			= "instancePath";
    public static final String PARENT_TYPE    			= "parentType";
    public static final String PROPERTY     			= "property";
    public static final String RENAMED_TO				= "renamedTo";
}
//End of class
//End of file

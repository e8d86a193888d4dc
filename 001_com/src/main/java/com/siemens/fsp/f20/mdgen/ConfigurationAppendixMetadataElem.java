package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/** Generated code for element ConfigurationAppendixMetadataElem */
public class ConfigurationAppendixMetadataElem extends UnidentifiedElement {
    // Element Type Description related data
    
    private static ElementTypeDescription elementTypeDescription = null;
    
    // Constructors
    
    // Internal constructor called by generated subclasses
    protected ConfigurationAppendixMetadataElem(DsElementInitializerObject dsElementInitializerObject) {
        // The description is built on first construction, after the UnidentifiedElement
        // constructor has run.
        super(dsElementInitializerObject);
        if (ConfigurationAppendixMetadataElem.elementTypeDescription == null) {
            ConfigurationAppendixMetadataElem.createElementTypeDescription();
        }
    }
    
    // Constructor to initialize all properties and references at once
    public ConfigurationAppendixMetadataElem(Map propertiesAndReferences) throws QuickletException {
        // The map's values are applied only after the derived arrays are prepared. Unlike the
        // other elements, no feature arrays are allocated here.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    // Constructor to decode internal format
    public ConfigurationAppendixMetadataElem(DecodeData buffer) throws QuickletException {
        // Decoding runs after the derived arrays are prepared.
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    // Empty constructor for use by subclasses.
    // Subclasses are responsible of providing a similar template-constructor that calls setFields()
    public ConfigurationAppendixMetadataElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    
    // Element Type Description build method
    private static void createElementTypeDescription() {
        // specific properties
        PropertyDescription[] propertyList = new PropertyDescription[0];
        
        // specific references
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        
        // specific child groups
         ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        
        // element specific commands
        CommandInfo[] commandInfos = {
        };

        // properties of superitypes
        PropertyDescription[] fatherProperties = UnidentifiedElement.elementTypeDescription().getPropertyList();
        // All three lists are inherited unchanged from UnidentifiedElement, because this type's
        // own lists and its command list are all empty.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // references of superitypes
        ReferenceDescription[] fatherReferences = UnidentifiedElement.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // child groups of superitypes
        ChildGroupDescription[] fatherChildGroups = UnidentifiedElement.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // This element passes true and 0, where the other elements pass false and 12. Its commands
        // array is empty, so no element-specific command is registered.
        ConfigurationAppendixMetadataElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.ALL, ElementCategory.UNDEFINED, "ConfigurationAppendixMetadataElem", true, 0);
    }
    
    
    // Method to init properties and references arrays
    private void initArrays() {
        
        // Only the derived arrays are set up here. The feature arrays are left as the superclass
        // provides them.
        this.initDerivedPropertiesArrays();
    }


    // Method to get the element type description
    public ElementTypeDescription getElementTypeDescription() {
        // This is non-null once any instance exists.
        return ConfigurationAppendixMetadataElem.elementTypeDescription;
    }

    
    // Static method to get the element type description
    public static ElementTypeDescription elementTypeDescription() {
        // This builds the description on first static access. The null check is not synchronized.
        if (ConfigurationAppendixMetadataElem.elementTypeDescription == null) {
            ConfigurationAppendixMetadataElem.createElementTypeDescription();
        }
        return ConfigurationAppendixMetadataElem.elementTypeDescription;
    }

    /**
     * This returns true unconditionally for every instance.
     */
    public boolean isShareable(){
		return true;
	}

    // Commands Interface
    public interface Commands extends DsElement.Commands {
    }
}

/*
 * An abstract element type whose shared description is assembled the same way as the container
 * element's. FC20Element's properties, references and child groups are copied, this type's empty
 * local lists are appended, and one command is registered. Because the class is abstract, its
 * constructors run only through subclass constructors. There the protected constructor builds the
 * static description if it is still null, and the public ones allocate the fixed-size feature
 * arrays before applying a map or decoding a buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/** Generated code for element ConfigurationAppendixElem */
public abstract class ConfigurationAppendixElem extends FC20Element {
    // Element Type Description related data
    
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * initArrays uses these lengths: 3 int, 1 long and 6 object slots, and 2 child groups per
     * instance.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT =
        6;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final String[] superElements = {"ConfigurationAppendixElem",
                                                    "ApplicationObjectInterface",
                                                    "ConfigurationAppendixableInterface",
                                                    "EposElement",
                                                    "FC20Element",
                                                    "ReferenceableInterface"};
    /**
     * This field belongs to this class alone; a subclass that keeps its own description in a
     * same-named field does not overwrite it.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    // Constructors
    
    // Internal constructor called by generated subclasses
    protected ConfigurationAppendixElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // A subclass constructor reaches this check through super(...), so creating any subtype
        // instance also builds this type's description.
        if (ConfigurationAppendixElem.elementTypeDescription == null) {
            ConfigurationAppendixElem.createElementTypeDescription();
        }
    }
    
    // Constructor to initialize all properties and references at once
    public ConfigurationAppendixElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated first, and setFields then runs against an element whose arrays
        // are fully sized.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    // Constructor to decode internal format
    public ConfigurationAppendixElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Decoding likewise starts from freshly allocated arrays that hold default values.
        this.initArrays();
        this.decode(buffer);
    }

    // Empty constructor for use by subclasses.
    // Subclasses are responsible of providing a similar template-constructor that calls setFields()
    public ConfigurationAppendixElem() throws QuickletException {
        // No data is applied here; calling setFields is left to the subclass.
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
        	CommandPoolImpl.rqSetCustomerText, 
        };

        // properties of superitypes
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // The merged length is the parent length plus the local length. With the local arrays
        // empty, 7 inherited properties would yield exactly 7, at the same indices as in
        // FC20Element's list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // references of superitypes
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // child groups of superitypes
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The merged lists are registered under the name "ConfigurationAppendixElem" with
        // Discipline.ALL and ElementCategory.UNDEFINED. The command array holds only
        // rqSetCustomerText, with no parent commands merged in.
        ConfigurationAppendixElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.ALL, ElementCategory.UNDEFINED, "ConfigurationAppendixElem", false, 12);
    }
    
    
    // Method to init properties and references arrays
    private void initArrays() {
        // Each call replaces any arrays already present, so values set before a second call would
        // be lost; the constructors call initArrays only once.
        this.featureArray.intProperties = new int[ConfigurationAppendixElem.INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[ConfigurationAppendixElem.LONG_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[ConfigurationAppendixElem.OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = this.createList(ConfigurationAppendixElem.CHILD_GROUPS_COUNT);
        
        this.initDerivedPropertiesArrays();
    }


    // Method to get the element type description
    public ElementTypeDescription getElementTypeDescription() {
        // The result is non-null for any constructed instance, because the constructor chain
        // created the description first.
        return ConfigurationAppendixElem.elementTypeDescription;
    }

    
    // Static method to get the element type description
    public static ElementTypeDescription elementTypeDescription() {
        // This static entry point builds the description on demand, so other types can read it
        // without an instance of this abstract class.
        if (ConfigurationAppendixElem.elementTypeDescription == null) {
            ConfigurationAppendixElem.createElementTypeDescription();
        }
        return ConfigurationAppendixElem.elementTypeDescription;
    }

    public String[] getSuperElements() {
        // A new array is returned on each call, so a caller that changes it does not affect later
        // results.
        String[] arrayToReturn = new String[ConfigurationAppendixElem.superElements.length];
        System.arraycopy(ConfigurationAppendixElem.superElements, 0, arrayToReturn, 0, ConfigurationAppendixElem.superElements.length);
        return arrayToReturn;
    }

    // Commands Interface
    public interface Commands extends FC20Element.Commands {
    }
}

/*
 * Describes the ConfigurationAppendixContainerElem element type and allocates storage for each
 * instance. One static ElementTypeDescription is built lazily, on the first constructor call or
 * the first call to elementTypeDescription(). It is built by appending this type's own lists, all
 * empty, to FC20Element's property, reference and child-group lists, and one command is registered
 * with it. Every public constructor first chains to the protected one, which makes sure the
 * description exists, then calls initArrays before any map or DecodeData buffer is applied.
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

/** Generated code for element ConfigurationAppendixContainerElem */
public class ConfigurationAppendixContainerElem extends FC20Element {
    // Element Type Description related data
    
    private static final int INT_PROPERTIES_COUNT = 3;
    /**
     * Together with INT_PROPERTIES_COUNT these counts set the lengths of the storage arrays
     * allocated in initArrays; they are not taken from the local description lists below, which
     * are empty.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT =
        6;
    private static final int CHILD_GROUPS_COUNT = 2;
    /**
     * This type's name comes first, followed by its supertypes; getSuperElements returns copies
     * and never this array itself.
     */
    private static final String[] superElements = {"ConfigurationAppendixContainerElem",
                                                    "ApplicationObjectInterface",
                                                    "ConfigurationAppendixableInterface",
                                                    "EposElement",
                                                    "FC20Element",
                                                    "ReferenceableInterface"};
    /**
     * Stays null until createElementTypeDescription runs; after that it is shared by every
     * instance and returned by both accessors.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    // Constructors
    
    // Internal constructor called by generated subclasses
    protected ConfigurationAppendixContainerElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // This runs after the superclass is set up, so constructing a subclass instance also
        // builds this class's description if it is still missing.
        if (ConfigurationAppendixContainerElem.elementTypeDescription == null) {
            ConfigurationAppendixContainerElem.createElementTypeDescription();
        }
    }
    
    // Constructor to initialize all properties and references at once
    public ConfigurationAppendixContainerElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Storage is allocated before the map is applied, so setFields runs on an element whose
        // feature arrays are already sized.
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    // Constructor to decode internal format
    public ConfigurationAppendixContainerElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // This follows the same order as the map constructor: allocate the arrays, then fill them
        // from the buffer.
        this.initArrays();
        this.decode(buffer);
    }

    // Empty constructor for use by subclasses.
    // Subclasses are responsible of providing a similar template-constructor that calls setFields()
    public ConfigurationAppendixContainerElem() throws QuickletException {
        // No data is applied here; the new arrays keep their defaults (0 for numbers, null for
        // objects) until a subclass fills them.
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
        // Parent entries come first and keep their positions, and local entries are appended after
        // them. For example, 5 inherited properties plus 0 local ones give a 5-element list in the
        // parent's order.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // references of superitypes
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        // References are merged the same way: parent entries first, local entries (none here)
        // after.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        // child groups of superitypes
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        // Child groups follow the same rule; if the parent list is also empty, the result is a
        // zero-length array, not null.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // Only the local command array is passed in, so unlike the property, reference and
        // child-group lists, the parent's commands are not concatenated here.
        ConfigurationAppendixContainerElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.ALL, ElementCategory.UNDEFINED, "ConfigurationAppendixContainerElem", false, 12);
    }
    
    
    // Method to init properties and references arrays
    private void initArrays() {
        // Each instance gets fresh arrays, so elements never share property storage.
        this.featureArray.intProperties = new int[ConfigurationAppendixContainerElem.INT_PROPERTIES_COUNT];
        this.featureArray.longProperties = new long[ConfigurationAppendixContainerElem.LONG_PROPERTIES_COUNT];
        this.featureArray.objectProperties = new Object[ConfigurationAppendixContainerElem.OBJECT_PROPERTIES_COUNT];
        this.featureArray.childGroupList = this.createList(ConfigurationAppendixContainerElem.CHILD_GROUPS_COUNT);
        
        this.initDerivedPropertiesArrays();
    }


    // Method to get the element type description
    public ElementTypeDescription getElementTypeDescription() {
        // There is no null check here because constructing the instance already built the
        // description.
        return ConfigurationAppendixContainerElem.elementTypeDescription;
    }

    
    // Static method to get the element type description
    public static ElementTypeDescription elementTypeDescription() {
        // Callers can get the description without creating an instance, the way this class reads
        // FC20Element's lists while building its own.
        if (ConfigurationAppendixContainerElem.elementTypeDescription == null) {
            ConfigurationAppendixContainerElem.createElementTypeDescription();
        }
        return ConfigurationAppendixContainerElem.elementTypeDescription;
    }

    public String[] getSuperElements() {
        // The copy is shallow, but its entries are immutable Strings, so a caller cannot change
        // the static list.
        String[] arrayToReturn = new String[ConfigurationAppendixContainerElem.superElements.length];
        System.arraycopy(ConfigurationAppendixContainerElem.superElements, 0, arrayToReturn, 0, ConfigurationAppendixContainerElem.superElements.length);
        return arrayToReturn;
    }

    // Commands Interface
    public interface Commands extends FC20Element.Commands {
    }
}

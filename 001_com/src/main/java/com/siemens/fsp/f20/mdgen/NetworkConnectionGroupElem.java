/*
 * Defines the abstract fire-discipline element type that the network connection group variants
 * extend, together with one shared type description built on demand. Every public constructor
 * passes through the protected one, which builds the description if needed. Each then sizes the
 * per-instance feature arrays and either leaves them empty, fills them from a map or decodes them
 * from a buffer. The description copies FC20Element's property, reference and child group lists
 * and appends this type's own. Those own lists are all empty, so this type adds only its name,
 * command list and flags.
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

public abstract class NetworkConnectionGroupElem extends FC20Element {
/** number of used int properties */
    private static final int INT_PROPERTIES_COUNT = 3;
/** number of used long properties */
    private static final int LONG_PROPERTIES_COUNT = 1;
/** number of used object properties */
    private static final int OBJECT_PROPERTIES_COUNT = 6;
/** number of used child groups */
    private static final int CHILD_GROUPS_COUNT = 2;

    /**
     * Lists this type first, then the related types in alphabetical order.
     */
    private static final String[] superElements = {
        "NetworkConnectionGroupElem",
        "ApplicationObjectInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface"
        };
    /**
     * Shared by all instances of this exact class and filled on the first call of the static
     * accessor or the protected constructor; subclasses keep their own field of the same name.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected NetworkConnectionGroupElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the description only when no earlier construction or static lookup has done so;
        // later instances reuse it.
        if(elementTypeDescription == null){
           createElementTypeDescription();
        }
    }

    public NetworkConnectionGroupElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // Storage is allocated before the map values are applied, so setFields has arrays to write
        // into.
        initArrays();
        setFields(propertiesAndReferences);
   }

    public NetworkConnectionGroupElem(DecodeData buffer) throws QuickletException { 
        this(dsElementInitializerObject); 
        // Same order as the map constructor: storage first, then decoding from the buffer.
        initArrays();
        decode(buffer); 
    } 
    public NetworkConnectionGroupElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /** builds the type description from the inherited features followed by this type's own */
    private static void createElementTypeDescription() {
       // The own lists are empty, so each concatenation below yields a plain copy of the
       // FC20Element list; for example, 5 inherited properties give a 5-element array.
       PropertyDescription[] propertyList = new PropertyDescription[0];
       ReferenceDescription[] referenceList = new ReferenceDescription[0];
       ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
       
        // The only command registered for this type.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText
 };

        // Inherited entries are copied first, so they keep their indices in this type and any own
        // entries follow them.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,0, newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0, newPropertyList,fatherProperties.length,propertyList.length);
        propertyList = newPropertyList;
        
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0, newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0, newReferenceList,fatherReferences.length,referenceList.length);
        referenceList = newReferenceList;
        
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0, newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0, newChildGroupList,fatherChildGroups.length,childGroupList.length);
        childGroupList = newChildGroupList;
        
        elementTypeDescription = elementServices.createElementTypeDescription(
                propertyList,
                referenceList,
                childGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "NetworkConnectionGroupElem",
                false,
                12);
    }

    /**
     * This method is private, so a subclass instance is sized only by the subclass's own
     * initArrays; the protected constructor chain never calls this one.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /** returns the ElementTypeDescription for NetworkConnectionGroupElem
     * @return the ElementTypeDescription a NetworkConnectionGroupElem has
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Not null for any constructed instance, because the protected constructor has filled the
        // shared field.
        return elementTypeDescription;
    }

    /**
     * Subclasses call this when building their own description, so it builds this one on demand.
     */
    public static ElementTypeDescription elementTypeDescription( ) {
        if(elementTypeDescription == null){
           createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
      * @return an array containing the names of the super elements of this NetworkConnectionGroupElem instance
      **/
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        // Copies the array so callers cannot change the shared superElements array.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands beyond those of FC20Element.Commands.
     */
    public interface Commands extends FC20Element.Commands {
    }
}

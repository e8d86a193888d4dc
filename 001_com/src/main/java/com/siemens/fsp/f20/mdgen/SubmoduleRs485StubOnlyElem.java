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

/**
 * Element type that adds nothing to SubmoduleRs485BaseElem except its own name and type number 51.
 * Its arrays and lists therefore have the same sizes as the parent's.
 */
public class SubmoduleRs485StubOnlyElem extends SubmoduleRs485BaseElem   {
    private static final int INT_PROPERTIES_COUNT = 13;
    private static final int LONG_PROPERTIES_COUNT = 4;
    /**
     * These counts must stay equal to the parent's counts. Unlike SubmoduleRs485LoopElem, this
     * class has no fourth boolean slot and no twelfth child group.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    private static final int CHILD_GROUPS_COUNT = 11;
    private static final String[] superElements = {"SubmoduleRs485StubOnlyElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SubmoduleElem", "SubmoduleRs485BaseElem", "SubmoduleSerialElem"};
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Builds the shared type description on first construction only. Every public constructor
     * routes through here before it allocates the arrays.
     */
    protected SubmoduleRs485StubOnlyElem(DsElementInitializerObject dsElementInitializerObject){
        super(dsElementInitializerObject);
        if (elementTypeDescription == null){
            createElementTypeDescription();
        }
    }
    
/**
 * Constructs a new element from the given properties and references.
 *
 * @param propertiesAndReferences A map containing the properties and references of the element.
 *
 * @throws QuickletException if there was an error during creation of the element.
 */
    public SubmoduleRs485StubOnlyElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

/**
 * Restores an element from the data of the persistent storage.
 *
 * @param buffer The data of the element's properties, which must be restored.
 *
 * @throws QuickletException if there was an error during creation of the element.
 */
    public SubmoduleRs485StubOnlyElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        // The arrays must exist before decode fills them from the persisted buffer.
        initArrays();
        decode(buffer);
    }

    public SubmoduleRs485StubOnlyElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * With empty local lists, the combined lists are plain copies of the parent's lists. The
     * separate description still carries this type's name and number.
     */
    private static void createElementTypeDescription(){
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

        // Calling the parent's static accessor builds the parent's description first if it does
        // not exist yet.
        PropertyDescription[] fatherProperties = SubmoduleRs485BaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences = SubmoduleRs485BaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups = SubmoduleRs485BaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        elementTypeDescription= elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.SUBMODULE,"SubmoduleRs485StubOnlyElem",false,51);
    }

/**------------------------------------------------------------------------
 * This method creates  the fields and initializes all properties, which are common for all types of DSElement creation
 *
 */

  private void initArrays(){
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }
       
  
//DOC:  elementTypeMethods_START

/**
 * This method returns the ElementTypeDescription of the object.
 *
 * @return The EementTypeDescription's object
 */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

/**
 * This method returns the ElementTypeDescription of the object.
 *
 * @return The EementTypeDescription's object
 */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

/**
 * Returns a String array containing the superElements for this element.
 *
 * @return A String array containing the superElements for this element.
 */
public String[] getSuperElements() {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
}

//DOC:  elementTypeMethods_END


//DOC: ReferencedElements_START

public interface Commands extends SubmoduleRs485BaseElem.Commands{}


//DOC: ReferencedElements_END

}

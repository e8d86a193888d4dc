/*
 * Defines the abstract Ms9i sensor channel element, the common parent of the automatic and manual
 * Ms9i variants, with no properties, references or child groups of its own. Its type description
 * is built lazily by copying ChannelPhysSensorElem's descriptor lists unchanged and registering
 * them under this class's name, with the customer-text command. The public constructors size the
 * slot arrays for this level and then fill them from a map or a decode buffer. The subclasses
 * shown enter through the protected constructor and size their own arrays.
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

public abstract class ChannelPhysSensorMs9iElem extends ChannelPhysSensorElem {

    /**
     * Constant ChannelPhysSensorMs9iElem class, used internally for accessing
     * property values
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Four boolean slots, indices 0 to 3; the automatic subclass declares a fifth.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Eleven object slots, indices 0 to 10.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 11;

    private static final int CHILD_GROUPS_COUNT = 2;

    private static final int REFERENCES_COUNT = 1;

    /**
     * This type's name comes first, followed by the names it is also listed under; its subclasses
     * list it in turn.
     */
    private static final String[] superElements = new String[] {
        "ChannelPhysSensorMs9iElem", 
        "ApplicationObjectInterface", 
        "BACnetIntrinsicReportingInterface", 
        "BACnetLifeSafetyInterface", 
        "BACnetLifeSafetyZoneInterface", 
        "BACnetStructuredViewInterface", 
        "ChannelPhysElem", 
        "ChannelPhysSensorElem", 
        "ChannelPhysWithProxyElem", 
        "ConfigurationAppendixableInterface", 
        "CustomerTextDerivableInterface", 
        "EposElement", 
        "FC20Element", 
        "PhysicalElemInterface", 
        "QbusInterface", 
        "ReferencablePhysicalChannelInterface", 
        "ReferenceableInterface", 
        
    };

    /**
     * Static, so one description serves every instance of this class; each subclass keeps its own
     * separate field.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Creates the DS-common part of the element For generating internal
     * purposes only !
     * 
     * @param initObject --
     * 
     */
    protected ChannelPhysSensorMs9iElem(DsElementInitializerObject initObject) {
        super(initObject);

        // Only the first construction builds it, and subclass constructors also pass through here,
        // so building a subclass instance also builds this description.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates QF element object containing properties of Qbus element.
     * Can be extended for generation purposes
     * 
     * @param propertiesAndReferences --
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iElem(Map propertiesAndReferences) throws QuickletException {
        // The class is abstract, so these public constructors can run only from a subclass
        // constructor through super.
        this(dsElementInitializerObject);
        // Arrays must be sized before setFields writes into them, since initArrays discards any
        // earlier contents.
        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * Creates QF element Can be extended for generation purposes
     * 
     * @param buffer --
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();

        // decode reads the buffer into the arrays sized just before.
        decode(buffer);
    }

    /**
     * Creates QF element Can be extended for generation purposes
     * @throws QuickletException
     */
    public ChannelPhysSensorMs9iElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * With all three local lists empty, the merged lists are copies of ChannelPhysSensorElem's
     * lists in the same order; for example, 30 parent properties give 30 here.
     */
    private static void createElementTypeDescription() {
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    
        
        
        CommandInfo[] commandInfos = { 
            CommandPoolImpl.rqSetCustomerText 
        };
        
        // The parent's static accessor builds the parent description first if it is still null, so
        // this works whichever class is set up first.
        PropertyDescription[] fatherProperties = ChannelPhysSensorElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,propertyList.length);
        
        ReferenceDescription[] fatherReferences = ChannelPhysSensorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,referenceList.length);
        
        ChildGroupDescription[] fatherChildGroups = ChannelPhysSensorElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // The description is stored only if this call returns; the name and final number are
        // passed to elementServices unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.CHANNEL_PHYS, 
                "ChannelPhysSensorMs9iElem", 
                false, 
                36);
    }

    /**
     * Sizes the slot arrays for this level, then seeds derived values through
     * initDerivedPropertiesArrays; Java dispatches that call to the override of the object's
     * runtime class.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }
    
    /**
     * Returns the element type description object of ChannelPhysSensorMs9iElem
     *
     * @return element type description object of ChannelPhysSensorMs9iElem
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description object of ChannelPhysSensorMs9iElem
     * static version
     * @return element type description object of ChannelPhysSensorMs9iElem
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (ChannelPhysSensorMs9iElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns all superElements for ChannelPhysSensorMs9iElem.
     *
     * @return all superElements for ChannelPhysSensorMs9iElem
     */
    public String[] getSuperElements() {
        // Returns a fresh copy, so callers cannot alter the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }




    /**
     * Declares no commands beyond the inherited ones; both subclasses extend this interface.
     */
    public interface Commands extends ChannelPhysSensorElem.Commands {
    }
}

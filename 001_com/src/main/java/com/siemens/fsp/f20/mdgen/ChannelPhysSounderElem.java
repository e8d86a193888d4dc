/*
 * Describes an abstract sounder channel element that adds no properties, references or child
 * groups of its own, so its type description is built from the ChannelPhysWithProxyElem lists plus
 * one command and the EPOS id 36. That description is static, built on first need and shared by
 * all instances. Subclasses such as ChannelPhysSounderMXLElem and
 * ChannelPhysSounderBaseHSeriesElem read it through elementTypeDescription() and then extend it.
 * Each public constructor first chains to the protected one to make sure the description exists,
 * then allocates the value arrays, then fills them from a map, from a decoded buffer, or leaves
 * the defaults.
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

/**
 * 
 *   Base class of the outgoing audible signalling channels of fire sensors.
 */
public abstract class ChannelPhysSounderElem extends ChannelPhysWithProxyElem {

  /**
   * Sizes of the per-instance value arrays that initArrays allocates; each must be large enough
   * for every index the properties place in that array.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 4;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;

  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Type names this element counts as, with its own name first.
   */
  private static final String[] superElements = new String[] {"ChannelPhysSounderElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ChannelPhysElem", "ChannelPhysWithProxyElem",
      "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element",
      "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

    /**
     * Stays null until the protected constructor or elementTypeDescription() runs
     * createElementTypeDescription.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * see AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     */
    protected ChannelPhysSounderElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description on first construction, so getElementTypeDescription on any
        // instance returns a built value.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructs a ChannelPhysSounderElem and sets the given properties and references.
     * 
     * @param propertiesAndReferences the properties and references of the element
     * @exception QuickletException if the fields cannot be set
     */
    public ChannelPhysSounderElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays must exist before setFields writes into them; the same order holds for decode
        // below.
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * See AbstractDsElement#AbstractDsElement(DecodeData);
     */
    public ChannelPhysSounderElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Constructs a ChannelPhysSounderElem with default values.
     */
    public ChannelPhysSounderElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds the description by appending this type's lists after the parent's. With all three
     * local lists empty, each result equals the parent's list in the same order.
     */
    private static void createElementTypeDescription() {
        //===declaring.the.new.arrays.of.propertys,.references,.etc...===========================
        PropertyDescription[] propertyList = new PropertyDescription[0];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
        //===creating.the.new.commandList.=========================(.command.info.=========    
        CommandInfo[] commandInfos = new CommandInfo[] { 
        	CommandPoolImpl.rqSetCustomerText, 
  };
        
        //===combining.the.father.and.the.new.arrays.of.properties,.references,.child.groups.and.commands=====
        PropertyDescription[] fatherProperties = ChannelPhysWithProxyElem.elementTypeDescription().getPropertyList();
        
        // Parent properties stay at their original positions. Subclasses rely on this, since their
        // overwritten index lists (for example 0, 1, 2 in the MX-L element) point at these
        // positions.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        
        // References and child groups are combined the same way: parent entries first, then this
        // type's (here none).
        ReferenceDescription[] fatherReferences = ChannelPhysWithProxyElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ChannelPhysWithProxyElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        //===create.real.ElementTypeDescription========================================
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // property description array
                newReferenceList, // reference description array
                newChildGroupList, // child group list
                commandInfos, // command info
                Discipline.FIRE,
        		ElementCategory.CHANNEL_PHYS,
                "ChannelPhysSounderElem", // eID string to identify element
                false,
                36);// EPOS id of the element in decimal format
    }

    /**
     * Allocates fresh zeroed arrays for each instance, so instances never share property values.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = createList(REFERENCES_COUNT);
    }

    /**
     * Returns the static shared description, which the protected constructor has already built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on first use. Subclasses call it to get the
     * parent lists before any instance of this type exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Hands out a copy, so callers cannot change the shared superElements array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Adds no commands of its own; it only carries on the parent's command interface for
     * subclasses to extend.
     */
    public interface Commands extends ChannelPhysWithProxyElem.Commands { 
    }
}

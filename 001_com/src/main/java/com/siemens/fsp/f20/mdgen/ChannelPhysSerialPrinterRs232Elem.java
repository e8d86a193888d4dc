/*
 * Defines the concrete element type at the bottom of the chain from ChannelPhysSerialElem through
 * ChannelPhysSerialPrinterBaseElem. It adds no features and registers a description under its own
 * name. Constructing one walks up through both parents to FC20Element. On the way back, each of
 * the three classes builds its static description if it is still missing, each from the one above,
 * so this class's lists equal FC20Element's plus the logicalConfig reference. The public
 * constructors then size the feature storage and fill it from a map or a decode buffer, or leave
 * defaults.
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
 * getElementTypeDescription and getSuperElements are redeclared here, so instances report this
 * class's own description and names.
 */
public class ChannelPhysSerialPrinterRs232Elem extends ChannelPhysSerialPrinterBaseElem {
    /**
     * Same sizes as in ChannelPhysSerialPrinterBaseElem; they are private, so only this class's
     * initArrays reads them.
     */
    private static final int INT_PROPERTIES_COUNT=3;

    private static final int LONG_PROPERTIES_COUNT=1;

    private static final int OBJECT_PROPERTIES_COUNT=6;

    private static final int CHILD_GROUPS_COUNT=2;

    private static final int REFERENCES_COUNT=1;

    /**
     * Own name first, then eight more type names in alphabetical order, both parent classes among
     * them.
     */
    private static final String[] superElements =
        { "ChannelPhysSerialPrinterRs232Elem", "ApplicationObjectInterface", "ChannelPhysSerialElem", "ChannelPhysSerialPrinterBaseElem",
          "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "PhysicalInterface", "ReferenceableInterface" };

    /**
     * Null until the first construction or static accessor call, then shared by every instance.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * @param dsElementInitializerObject Object used for initialization of this object.
     */
    protected ChannelPhysSerialPrinterRs232Elem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // When this returns, both parent descriptions exist, so the builder below copies lists
        // that are already built.
        super(dsElementInitializerObject);

        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
     * @param propertiesAndReferences Properties and references used for initializing the new object.
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialPrinterRs232Elem(final Map propertiesAndReferences) throws QuickletException {
        // The protected constructor leaves storage unallocated, so initArrays must run before
        // setFields.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer Quicklet buffer with initialization values.
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialPrinterRs232Elem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // Decoding happens only after storage for this type is allocated.
        decode(buffer);
    }

    /**
     * Create a new instance of this object with default values for it's properties .
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialPrinterRs232Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // With no fill step, the int and long arrays stay zero and the object array stays
        // null-filled.
        initArrays();
    }

    /**
     * Appends this class's empty lists after the parent's, giving new arrays equal in length and
     * order to ChannelPhysSerialPrinterBaseElem's. For example, if FC20Element has 4 references,
     * ChannelPhysSerialElem has 5 with logicalConfig at index 4, and this class and its parent
     * both copy those 5.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[] { };

        ReferenceDescription[] referenceList =  new ReferenceDescription[] {  };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {  };

        CommandInfo[] commandInfos =  new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // The parent accessor builds its description if it is missing, and its builder may in turn
        // build ChannelPhysSerialElem's.
        PropertyDescription[] fatherProperties=ChannelPhysSerialPrinterBaseElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences=ChannelPhysSerialPrinterBaseElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups=ChannelPhysSerialPrinterBaseElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // The name string is the only argument that sets this description apart from its parent's.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                              commandInfos, Discipline.FIRE,
                                                                              ElementCategory.CHANNEL_PHYS,
                                                                              "ChannelPhysSerialPrinterRs232Elem", false, 13);
    }

    /**
     * Storage of 3 ints, 1 long and 6 objects, child-group and reference lists created for counts
     * 2 and 1, then the derived arrays.
     */
    private void initArrays()
    {
        featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
        featureArray.objectProperties=new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList=createList(REFERENCES_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * @return The ElementTypeDescription of this object.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // Returns this class's static field, which is non-null once any constructor has run.
        return elementTypeDescription;
    }

    /**
     * @return The ElementTypeDescription of this object.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Builds the description on first use, so callers can ask for it without an instance.
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * @return A copy of the names of this element and its super elements.
     */
    public String[] getSuperElements()
    {
        // A fresh copy on each call; the static array stays shared and unchanged.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Inherits the command interfaces up to FC20Element.Commands and PhysicalInterface.Commands
     * without adding any.
     */
    public interface Commands extends ChannelPhysSerialPrinterBaseElem.Commands {}

}

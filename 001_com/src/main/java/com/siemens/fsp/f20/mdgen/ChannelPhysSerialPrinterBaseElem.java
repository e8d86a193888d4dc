/*
 * Defines an abstract intermediate element type under ChannelPhysSerialElem. It adds nothing to
 * the features but registers a separate type description under its own name. That description is
 * built once, in a static field, by copying the parent's lists, which already carry the
 * logicalConfig reference. ChannelPhysSerialPrinterRs232Elem in turn copies its lists from this
 * one. The protected constructor chains up to FC20Element, and each missing description is built
 * on the way back down; the public constructors then allocate feature storage and fill it.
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

public abstract class ChannelPhysSerialPrinterBaseElem extends ChannelPhysSerialElem {
    /**
     * These counts and their names repeat the parent's; because the fields are private, each
     * class's initArrays reads its own copy.
     */
    private static final int INT_PROPERTIES_COUNT=3;

    private static final int LONG_PROPERTIES_COUNT=1;

    private static final int OBJECT_PROPERTIES_COUNT=6;

    private static final int CHILD_GROUPS_COUNT=2;

    private static final int REFERENCES_COUNT=1;

    /**
     * Own name first, then seven more type names in alphabetical order, ChannelPhysSerialElem
     * among them.
     */
    private static final String[] superElements =
        { "ChannelPhysSerialPrinterBaseElem", "ApplicationObjectInterface", "ChannelPhysSerialElem", "ConfigurationAppendixableInterface", "EposElement",
          "FC20Element", "PhysicalInterface", "ReferenceableInterface" };

    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * @param dsElementInitializerObject Object used for initialization of this object.
     */
    protected ChannelPhysSerialPrinterBaseElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // Runs ChannelPhysSerialElem's constructor, which builds that class's description first;
        // the check below then builds this one from it.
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
    public ChannelPhysSerialPrinterBaseElem(final Map propertiesAndReferences) throws QuickletException {
        // The protected constructor this delegates to allocates no storage, so initArrays must run
        // here before setFields.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer Quicklet buffer with initialization values.
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialPrinterBaseElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        // decode reads into arrays that initArrays has just created for this type.
        decode(buffer);
    }

    /**
     * Create a new instance of this object with default values for it's properties .
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialPrinterBaseElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges parent and own lists into new arrays of length parentLength plus ownLength. The own
     * lists are empty, so the result mirrors ChannelPhysSerialElem: with FC20Element's R
     * references, the merged reference array holds R+1 entries, with logicalConfig last.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[] { };

        ReferenceDescription[] referenceList =  new ReferenceDescription[] {  };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {  };

        // The only command registered for this type, the same one the parent registers.
        CommandInfo[] commandInfos =  new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        PropertyDescription[] fatherProperties=ChannelPhysSerialElem.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
        System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);

        ReferenceDescription[] fatherReferences=ChannelPhysSerialElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
        System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);

        ChildGroupDescription[] fatherChildGroups=ChannelPhysSerialElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
        System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);

        // Differs from the parent's description only by its name string; discipline, category,
        // false and 13 are the same.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                              commandInfos, Discipline.FIRE,
                                                                              ElementCategory.CHANNEL_PHYS, "ChannelPhysSerialPrinterBaseElem",
                                                                              false, 13);
    }

    /**
     * Fresh storage of 3 ints, 1 long and 6 objects, plus lists created for counts 2 and 1, then
     * the derived-property arrays.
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
        return elementTypeDescription;
    }

    /**
     * @return The ElementTypeDescription of this object.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // ChannelPhysSerialPrinterRs232Elem's builder calls this, so the description is created on
        // demand even before any instance exists.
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
        // Returns a copy, so the shared static array cannot be changed through the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Adds no commands beyond ChannelPhysSerialElem.Commands.
     */
    public interface Commands extends ChannelPhysSerialElem.Commands {}

}

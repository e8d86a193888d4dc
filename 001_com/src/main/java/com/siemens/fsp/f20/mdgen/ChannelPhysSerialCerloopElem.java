/*
 * Defines a concrete element type that adds no properties, references or child groups to
 * ChannelPhysSerialElem but keeps a type description under its own name. The first construction
 * builds that description once, in a static field. It copies the parent's three lists and passes
 * them to elementServices with one command, the FIRE discipline and the CHANNEL_PHYS category, and
 * every instance then shares the result. Each public constructor goes through the protected one,
 * sizes the feature storage with initArrays, and then fills it from a map or a decode buffer, or
 * leaves it at defaults.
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

public class ChannelPhysSerialCerloopElem extends ChannelPhysSerialElem {
    private static final int INT_PROPERTIES_COUNT=3;

    private static final int LONG_PROPERTIES_COUNT=1;

    private static final int OBJECT_PROPERTIES_COUNT=6;

    private static final int CHILD_GROUPS_COUNT=2;

    private static final int REFERENCES_COUNT=1;

    /**
     * This type's own name comes first, then seven more type names in alphabetical order;
     * getSuperElements hands out only copies of this array.
     */
    private static final String[] superElements =
        { "ChannelPhysSerialCerloopElem", "ApplicationObjectInterface", "ChannelPhysSerialElem", "ConfigurationAppendixableInterface", "EposElement",
          "FC20Element", "PhysicalInterface", "ReferenceableInterface" };

    /**
     * Null until the first constructor call or static accessor call builds it, then reused.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * @param dsElementInitializerObject Object used for initialization of this object.
     */
    protected ChannelPhysSerialCerloopElem(final DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent's protected constructor runs first and builds ChannelPhysSerialElem's
        // description if it is missing, so the parent lists copied below already exist.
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
    public ChannelPhysSerialCerloopElem(final Map propertiesAndReferences) throws QuickletException {
        // The protected constructor allocates no feature storage, so each public constructor calls
        // initArrays itself before setFields or decode writes any values.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        setFields(propertiesAndReferences);
    }

    /**
     * @param buffer Quicklet buffer with initialization values.
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialCerloopElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Create a new instance of this object with default values for it's properties .
     *
     * @throws QuickletException              In case the quicklet throws an exception
     */
    public ChannelPhysSerialCerloopElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * For properties, references and child groups, a new array of length parentLength plus
     * ownLength gets the parent entries first and this class's entries after them. All three own
     * lists are empty, so a parent with, say, 12 properties yields a new 12-entry array with the
     * same entries in the same order.
     */
    private static void createElementTypeDescription()
    {
        PropertyDescription[] propertyList = new PropertyDescription[] { };

        ReferenceDescription[] referenceList =  new ReferenceDescription[] {  };

        ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {  };

        CommandInfo[] commandInfos =  new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

        // The static accessor builds the parent description on demand, so this also works before
        // any instance exists.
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

        // Only the name string sets this description apart from the parent's; false and 13 pass
        // through unchanged.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
                                                                              commandInfos, Discipline.FIRE,
                                                                              ElementCategory.CHANNEL_PHYS, "ChannelPhysSerialCerloopElem",
                                                                              false, 13);
    }

    /**
     * Replaces featureArray's storage with fresh arrays of 3 ints, 1 long and 6 objects, plus
     * lists created for counts 2 and 1.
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
        // A new array on each call, so a caller that changes it cannot alter the shared static
        // list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Declares no commands; it only carries the parent's Commands under this type's name.
     */
    public interface Commands extends ChannelPhysSerialElem.Commands {}

}

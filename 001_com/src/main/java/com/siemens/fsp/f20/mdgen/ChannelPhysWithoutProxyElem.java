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
 * This is the superclass of physical channels without a "proxy" property.
 */
public abstract class ChannelPhysWithoutProxyElem
    extends ChannelPhysElem
{
    // Counts of the elementary property types for creating the element
    // type description statically
    private static final int INT_PROPERTIES_COUNT = 10;
    /**
     * No own properties are added, so every count equals the inherited layout of 10 int and 10
     * object slots.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    private static final int CHILD_GROUPS_COUNT = 2;
    private static final int REFERENCES_COUNT = 1;

    /**
     * This list must start with this class's name. Unlike the proxy variant, it leaves out
     * QbusInterface.
     */
    private static final String[] superElements =
        {
            "ChannelPhysWithoutProxyElem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
            "ChannelPhysElem", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "EposElement",
            "FC20Element", "PhysicalElemInterface",
            "ReferencablePhysicalChannelInterface", "ReferenceableInterface"
        };

    /**
     * The description is built lazily and shared by all instances, with the same unsynchronized
     * null check as the proxy variant.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    protected ChannelPhysWithoutProxyElem(
        final DsElementInitializerObject dsElementInitializerObject)
    {
        // Call the constructor of the superclass,
        // saving the given dsElementInitializerObject.
        super(dsElementInitializerObject);

        // If not already done, create the type description.
        if (elementTypeDescription == null)
        {
            // The description must exist before initArrays runs in the chaining constructors.
            createElementTypeDescription();
        }
    }

    /**
     * INTERNAL CONSTRUCTOR
     */
    public ChannelPhysWithoutProxyElem(final Map propertiesAndReferences)
        throws QuickletException
    {
        // Call the standard constructor with the given input parameters.
        this(AbstractDsElement.dsElementInitializerObject);

        // initialize the value arrays according to the element's features
        // (=property and reference count)
        initArrays();

        // Apply the given values
        setFields(propertiesAndReferences);
    }

    /**
     * INTERNAL CONSTRUCTOR
     */
    public ChannelPhysWithoutProxyElem(final DecodeData buffer)
        throws QuickletException
    {
        // Call the standard constructor with the given input parameters.
        this(AbstractDsElement.dsElementInitializerObject);

        // Initialize the value arrays according to the element's features
        // (=property and reference count)
        initArrays();

        // Decode the given buffer
        decode(buffer);
    }

    /**
     * Constructor to be called by derived classes.
     * This constructor allocates and initializes the internal data arrays.
     */
    public ChannelPhysWithoutProxyElem()
        throws QuickletException
    {
        // Call the standard constructor
        this(AbstractDsElement.dsElementInitializerObject);

        // initialize the value arrays according to the element's features
        // (=property and reference count)
        initArrays();
    }

    /**
     * Create the element type description.
     */
    private static void createElementTypeDescription()
    {
        // This element adds no own properties, references or child groups
        PropertyDescription[] propertyList =
            new PropertyDescription[0];
        // Because all local lists are empty, the merged lists are copies of ChannelPhysElem's
        // lists.
        ReferenceDescription[] referenceList =
            new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList =
            new ChildGroupDescription[0];

        // Describe the command set of this element:
        CommandInfo[] commandInfos =
            new CommandInfo[]
                {
                    CommandPoolImpl.rqSetCustomerText
                };

        // Add inherited properties and then the local ones.
        PropertyDescription[] fatherProperties =
            ChannelPhysElem.elementTypeDescription().getPropertyList();
        // The result has the same length as the father list, since propertyList is empty.
        PropertyDescription[] newPropertyList =
            new PropertyDescription[fatherProperties.length
                + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0,
            fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList,
            fatherProperties.length, propertyList.length);

        // Add inherited references and then the local ones.
        ReferenceDescription[] fatherReferences =
            ChannelPhysElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList =
            new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
            fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
            fatherReferences.length, referenceList.length);

        // Add inherited child groups and then the local ones.
        ChildGroupDescription[] fatherChildGroups =
            ChannelPhysElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList =
            new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
            fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);

        // Now create the type description as a whole:
        elementTypeDescription =
            AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.CHANNEL_PHYS,
                "ChannelPhysWithoutProxyElem",
                false,
                32/*TYPEINDEX_ChannelPhysWithoutProxyElem*/);
    }

    /**
     * This method initializes all arrays according to the number of properties
     * of the properties and child groups
     */
    private void initArrays()
    {
        // create the instances of the internal arrays, which hold all
        // properties:
        featureArray.intProperties =
            new int[ChannelPhysWithoutProxyElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties =
            new long[ChannelPhysWithoutProxyElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
            new boolean[ChannelPhysWithoutProxyElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties =
            new byte[ChannelPhysWithoutProxyElem.BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties =
            new Object[ChannelPhysWithoutProxyElem.OBJECT_PROPERTIES_COUNT];

        // create instances of the child groups and references
        featureArray.childGroupList =
            createList(ChannelPhysWithoutProxyElem.CHILD_GROUPS_COUNT);

        featureArray.referenceList =
            createList(ChannelPhysWithoutProxyElem.REFERENCES_COUNT);

        // initialize the arrays for the initialization of inherited/derived
        // types
        initDerivedPropertiesArrays();
    }

    /**
     * Get the element type description of this element.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription()
    {
        // The result is null until a constructor or the static accessor has built the description.
        return ChannelPhysWithoutProxyElem.elementTypeDescription;
    }

    /**
     * Get the element type description of this element.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // Lazy creation allows schema lookups without constructing an instance.
        if (ChannelPhysWithoutProxyElem.elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return ChannelPhysWithoutProxyElem.elementTypeDescription;
    }

    /**
     * Get a copy of the array of this element-class's super element and
     * interface names. The first array element is the name of this element
     * class.
     */
    @Override
    public String[] getSuperElements()
    {
        // A defensive copy is returned, so the shared static array stays unchanged.
        String[] arrayToReturn = new String[ChannelPhysWithoutProxyElem.superElements.length];
        System.arraycopy(ChannelPhysWithoutProxyElem.superElements, 0, arrayToReturn, 0, ChannelPhysWithoutProxyElem.superElements.length);
        return arrayToReturn;
    }

    /**
     * The interface for commands to the element.
     */
    public interface Commands extends ChannelPhysElem.Commands
    {
    } // Commands
}

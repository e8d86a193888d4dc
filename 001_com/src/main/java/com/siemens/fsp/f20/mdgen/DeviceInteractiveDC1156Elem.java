package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Interactive device element with three output channels.
 */
public class DeviceInteractiveDC1156Elem extends DeviceInteractiveElem
{

    /** Count of int properties including derived properties. */
    private static final int INT_PROPERTIES_COUNT = 21;

    /** Count of long properties including derived properties. */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /** Count of boolean properties including derived properties. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /** Count of byte properties including derived properties. */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /** Count of object properties including derived properties. */
    private static final int OBJECT_PROPERTIES_COUNT = 14;

    /** Count of child group properties including derived properties. */
    private static final int CHILD_GROUPS_COUNT = 3;

    /**
     * Index of the child group, which can contain children of class
     * "com.siemens.fsp.f20.mdgen.ChannelPhysOutputInteractiveElem", and its derivatives.
     */
    protected static final int childGroup_outputChannel = 2;

    /** List of names of the super elements. */
    private static final String[] superElements = { //
    /*   0 */"DeviceInteractiveDC1156Elem",
            /*   1 */"ApplicationObjectInterface",
            /*   2 */"BACnetIntrinsicReportingInterface",
            /*   3 */"BACnetLifeSafetyInterface",
            /*   4 */"BACnetLifeSafetyZoneInterface",
            /*   5 */"BACnetStructuredViewInterface",
            /*   6 */"ConfigurationAppendixableInterface",
            /*   7 */"CustomerTextDerivableInterface",
            /*   8 */"DeviceElem",
            /*   9 */"DeviceInteractiveElem",
            /*  10 */"DeviceInterface",
            /*  11 */"EposElement",
            /*  12 */"ExchangeDateInterface",
            /*  13 */"FC20Element",
            /*  14 */"PhysicalElemInterface",
            /*  15 */"QbusInterface",
            /*  16 */"ReferenceableInterface", };

    /** Static reference to elements type description. */
    private static ElementTypeDescription elementTypeDescription = null;

    //static lazy loading
    static Class dsElementClass;


    /**
     * Constructor of an inheriting class with the data needed for its superclass constructor.
     * 
     * @see com.siemens.fsp.f20.mdgen.AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     * 
     */
    protected DeviceInteractiveDC1156Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs first, so the inherited state exists before the shared
        // description is checked.
        super(dsElementInitializerObject);

        // The description is built once per class and reused by all instances.
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    /**
     * Creates a new element with the defined properties.
     * 
     * @param propertiesAndReferences
     *            The map with properties and references.
     * @throws QuickletException
     *             On illegal parameters.
     */
    public DeviceInteractiveDC1156Elem(Map propertiesAndReferences) throws QuickletException
    {
        // Arrays are sized and given defaults before setFields, so supplied values override
        // defaults such as hwType.
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new element by decoding the data from a binary buffer.
     * 
     * @param buffer
     *            the binary buffer to decode.
     * @throws QuickletException
     *             On illegal parameters.
     */
    public DeviceInteractiveDC1156Elem(DecodeData buffer) throws QuickletException
    {
        // Defaults are set before decode, so the buffer's values replace them.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new element with no properties defined.
     * 
     * @throws QuickletException
     *             On illegal parameters.
     */
    public DeviceInteractiveDC1156Elem() throws QuickletException
    {
        // Only the defaults from initArrays apply here.
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description, merging the own descriptions into those of the super element.
     * 
     */
    private static void createElementTypeDescription()
    {
        /*
         * Changed properties (overwritten) is a subset of all properties used by this element (derivedProperties +
         * own properties).
         */
        int[] overwrittenPropertyIndexList = { 0 };

        // List of the element's own properties.
        PropertyDescription[] propertyList = new PropertyDescription[1];

        // List of the element's own references.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // List of the element's child groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // create the properties

        try
        {
            // hwType replaces the inherited property at overwrittenPropertyIndexList { 0 }.
            // decodeIndex 43 fixes its position in the binary encoding. cumulationIndex 7 is the
            // int slot set in initDerivedPropertiesArrays.
            propertyList[0] = elementServices.createPropertyDescription(
                /* name */"hwType",
                /* propertyType */ElementPropertyType.INT,
                /* featureCategory */FeatureCategory.CONFIG,
                /* initSelected */false,
                /* isDynamic */true,
                /* minOccurrence */1,
                /* maxOccurrence */1,
                /* isToggleProperty */false,
                /* cumulationIndex */7,
                /* decodeIndex */43,
                /* propertyValueClass */int.class,
                /* featureCodec */elementServices.getFeatureCodecInt(),
                /* ENUM initial Value */null);
        }
        catch (RuntimeException e)
        {
            // The error is logged and rethrown. The description stays null, so a later
            // construction tries again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            { "DeviceInteractiveDC1156Elem" }, e);
            log.logp( Level.ERROR, "DeviceInteractiveDC1156Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // create the references
        // none

        // create the child groups

        childGroupList[0] = elementServices.createChildGroupDescription(
            /* name */"outputChannel",
            /* configCategory */FeatureCategory.CONFIG,
            /* allowedChildrenNamesPattern */"ChannelPhysOutputInteractiveElem", // usually
                                                                                 // a
                                                                                 // pattern
            /* hasPositionDependantChildren */true,
            /* minChildren */3,
            /* maxChildren */3,
            /* allowIndexedAccessToChildren */true,
            /* childGroupIndex */2,
                        /* cumulationIndex */ 46, 
            /* childClass */dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            /* childGroupCodec */elementServices.getFeatureCodecChildGroup());

        // List of commandInfos supported by this element.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};

        // create the element type description

        // merge derived properties
        PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription()
                .getPropertyList();
        // The merged size is parent + 1 own - 1 overwritten, which equals the parent's length.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // merge derived References
        ReferenceDescription fatherReferences[] = DeviceInteractiveElem.elementTypeDescription()
                .getReferenceList();
        // There are no own references, so the parent's list is copied unchanged.
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge derived child groups
        ChildGroupDescription fatherChildGroups[] = DeviceInteractiveElem
                .elementTypeDescription().getChildGroupList();
        // The own group is appended after the parent's, so its position must equal childGroupIndex
        // 2 and childGroup_outputChannel. With CHILD_GROUPS_COUNT 3, the parent contributes two
        // groups.
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // elementCategoryIndex 51 and the name identify this element type.
        elementTypeDescription = elementServices.createElementTypeDescription(
            /* propertyList */newPropertyList,
            /* referenceList */newReferenceList,
            /* childGroupList */newChildGroupList,
            /* commandList */commandInfos,
            /* discipline */Discipline.FIRE,
            /* Category */ElementCategory.DEVICE_OTHER,
            /* elementName */"DeviceInteractiveDC1156Elem",
            /* isLifeSafetyRelevant */false,
            /* elementCategoryIndex */51);
    }

    /**
     * Initializes the arrays of the different types of properties in the ElementFieldArray based on their count of that
     * element.
     * 
     */
    private void initArrays()
    {
        // The counts must exceed the highest slot used. For example, intProperties[7] requires at
        // least 8 ints.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // create childGroups
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This call is made last because it writes into the arrays just allocated.
        initDerivedPropertiesArrays();
    }

    /**
     * Initializes the values for all derived int properties (including from super element).
     * 
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem#initDerivedPropertiesArrays()
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults come first, so slot 7 ends up holding this class's value.
        super.initDerivedPropertiesArrays();

        // The value 103 goes into slot 7, which matches hwType's cumulationIndex 7.
        featureArray.intProperties[7] = 103;  // hwType
    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This returns the static description shared by all instances.
        return elementTypeDescription;
    }

    /** Deliver the elementTypeDescription for this class. */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The description is built on demand, so it can be used before any instance is
        // constructed.
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    // Now the get methods (access)

    /**
     * @see com.siemens.fsp.f20.mdgen.AbstractDsElement#getSuperElements()
     */
    public String[] getSuperElements()
    {
        // A copy is returned so the shared static array cannot be modified by callers.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Deliver all children of the <B>outputChannel</B> child group.
     * 
     * @return The children of the child group.
     * 
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem
     */
    public ChannelPhysOutputInteractiveElem[] getOutputChannel ()
    {
        // This group holds exactly three children with indexed access, so all of them are returned
        // as an array. The zero-length typed array sets the element type of the result.
        return (ChannelPhysOutputInteractiveElem[]) featureArray.childGroupList.toArray(
                new ChannelPhysOutputInteractiveElem[0], childGroup_outputChannel);
    }
    
    /** Adds a new child to the <B>outputChannel</B> child group.
     * @param child the new child to be added
     * @return the new index of the child
     * @throws ClassCastException if the new child is not of correct type
     * @throws IllegalArgumentException if the new child does not belong to the child group (single child or dynamic child group)
     * @throws NotInConfigurationModeException if the element is not in configuration mode
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem
     */
    public int addToOutputChannel(ChannelPhysOutputInteractiveElem child) throws ClassCastException,
                    IllegalArgumentException, NotInConfigurationModeException {
            
            // The group description limits the group to exactly three
            // ChannelPhysOutputInteractiveElem children.
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_outputChannel));
        
    }

    /** Removes a child from the <B>outputChannel</B> child group.
     * @param child the child to be removed
     * @return the index of the child before removing
     * @throws ClassCastException if the new child is not of correct type
     * @throws IllegalArgumentException if the new child does not belong to the child group (single child or dynamic child group)
     * @throws NotInConfigurationModeException if the element is not in configuration mode
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem
     */
    public int removeFromOutputChannel (ChannelPhysOutputInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Because minChildren is 3, a removal leaves the group below its required count.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputChannel));
    }

    /**
     * This nested interface declares the commands Id's that can be invoked on this element.
     */
    public interface Commands extends DeviceInteractiveElem.Commands
    {

    }

    /** Loads the class with the given name, turning a missing class into a NoClassDefFoundError. */
    static Class classForName(String className)
    {
        try
        {
            // The named class is loaded and initialized on first use.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // The checked exception becomes an Error so this method can be used in
            // field-initializing expressions. A missing class then aborts setup.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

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
 * Interactive device element with a single input channel and a single output channel.
 */
public class DeviceInteractiveDC1154Elem extends DeviceInteractiveElem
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
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Index of the child group, which can contain children of class
     * "com.siemens.fsp.f20.mdgen.ChannelPhysInputInteractiveElem", and its derivatives.
     */
    protected static final int childGroup_inputChannel = 2;

    /**
     * Index of the child group, which can contain children of class
     * "com.siemens.fsp.f20.mdgen.ChannelPhysOutputInteractiveElem", and its derivatives.
     */
    protected static final int childGroup_outputChannel = 3;

    /** List of names of the super elements. */
    private static final String[] superElements = { //
    /*   0 */"DeviceInteractiveDC1154Elem",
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

    // static lazy loading
    static Class deviceTypeMappingInteractiveEnumClass, dsElementClass;


    /**
     * Constructor of an inheriting class with the data needed for its superclass constructor.
     * 
     * @see com.siemens.fsp.f20.mdgen.AbstractDsElement#AbstractDsElement(DsElementInitializerObject)
     * 
     */
    protected DeviceInteractiveDC1154Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The superclass constructor runs first, so the inherited state exists before this class's
        // static description is checked.
        super(dsElementInitializerObject);

        // The type description is built once per class and shared by all instances. The first
        // constructed instance triggers the build, so getElementTypeDescription() has a value from
        // then on.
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
    public DeviceInteractiveDC1154Elem(Map propertiesAndReferences) throws QuickletException
    {
        // The order matters: the arrays must be sized and given defaults before setFields writes
        // into them. Otherwise the supplied values would be lost or hit unallocated arrays.
        this(dsElementInitializerObject);
        // initArrays also applies derived defaults such as hwType. Fields from the map therefore
        // override those defaults, not the other way round.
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
    public DeviceInteractiveDC1154Elem(DecodeData buffer) throws QuickletException
    {
        // The arrays must exist before decode fills them from the buffer.
        this(dsElementInitializerObject);
        // Defaults are set before decoding, so any value the buffer carries replaces the default.
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new element with no properties defined.
     * 
     * @throws QuickletException
     *             On illegal parameters.
     */
    public DeviceInteractiveDC1154Elem() throws QuickletException
    {
        // With no map or buffer, the element keeps only the defaults from initArrays.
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
        int[] overwrittenPropertyIndexList = { 0, 1 };

        // List of the element's own properties.
        PropertyDescription[] propertyList = new PropertyDescription[2];

        // List of the element's own references.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // List of the element's child groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

        // create the properties

        try
        {
            // This entry and hwType replace the inherited properties listed in
            // overwrittenPropertyIndexList { 0, 1 } rather than adding new ones. That keeps the
            // merged list the same length as the parent's. decodeIndex 43 and 44 fix their
            // positions in the binary encoding, so changing them breaks decoding of existing data.
            propertyList[0] = elementServices.createPropertyDescription(
                /* name */"deviceTypeMappingInteractive",
                /* propertyType */ElementPropertyType.ENUM,
                /* featureCategory */FeatureCategory.CONFIG,
                /* initSelected */false,
                /* isDynamic */false,
                /* minOccurrence */1,
                /* maxOccurrence */1,
                /* isToggleProperty */false,
                /* cumulationIndex */13,
                /* decodeIndex */43,
                /* propertyValueClass */deviceTypeMappingInteractiveEnumClass == null ? (deviceTypeMappingInteractiveEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceTypeMappingInteractiveEnum")) : deviceTypeMappingInteractiveEnumClass,
                /* featureCodec */elementServices.getFeatureCodecEnum(),
                /* ENUM initial Value */DeviceTypeMappingInteractiveEnum.NONE);
            // cumulationIndex 7 is the int slot that initDerivedPropertiesArrays writes
            // (intProperties[7]). The two must stay in step.
            propertyList[1] = elementServices.createPropertyDescription(
                /* name */"hwType",
                /* propertyType */ElementPropertyType.INT,
                /* featureCategory */FeatureCategory.CONFIG,
                /* initSelected */false,
                /* isDynamic */true,
                /* minOccurrence */1,
                /* maxOccurrence */1,
                /* isToggleProperty */false,
                /* cumulationIndex */7,
                /* decodeIndex */44,
                /* propertyValueClass */int.class,
                /* featureCodec */elementServices.getFeatureCodecInt(),
                /* ENUM initial Value */null);
        }
        catch (RuntimeException e)
        {
            // A failure while building descriptions is logged and rethrown unchecked. The type
            // description then stays null and the next construction attempt retries.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]
            { "DeviceInteractiveDC1154Elem" }, e);
            log.logp( Level.ERROR, "DeviceInteractiveDC1154Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // create the references
        // none

        // create the child groups

        childGroupList[0] = elementServices.createChildGroupDescription(
            /* name */"inputChannel",
            /* configCategory */FeatureCategory.CONFIG,
            /* allowedChildrenNamesPattern */"ChannelPhysInputInteractiveElem", // usually
                                                                                // a
                                                                                // pattern
            /* hasPositionDependantChildren */true,
            /* minChildren */1,
            /* maxChildren */1,
            /* allowIndexedAccessToChildren */false,
            /* childGroupIndex */2,
                        /* cumulationIndex */ 47, 
            /* childClass */dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
            /* childGroupCodec */elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription(
                /* name */"outputChannel",
                /* configCategory */FeatureCategory.CONFIG,
                /* allowedChildrenNamesPattern */"ChannelPhysOutputInteractiveElem", // usually
                                                                                     // a
                                                                                     // pattern
                /* hasPositionDependantChildren */true,
                /* minChildren */1,
                /* maxChildren */1,
                /* allowIndexedAccessToChildren */false,
                /* childGroupIndex */3,
                        /* cumulationIndex */ 48, 
                /* childClass */dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                /* childGroupCodec */elementServices.getFeatureCodecChildGroup());

        // List of commandInfos supported by this element.
        CommandInfo[] commandInfos = { CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};

        // create the element type description

        // merge derived properties
        PropertyDescription[] fatherProperties = DeviceInteractiveElem.elementTypeDescription()
                .getPropertyList();
        // The merged size is parent + own - overwritten. For example, with a parent of N
        // properties, 2 own and 2 overwritten, the result is N, because the overrides replace
        // entries in place.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

        // The array passed to toArray has exactly the expected size, so a matching list fills it
        // directly.
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // merge derived References
        ReferenceDescription fatherReferences[] = DeviceInteractiveElem.elementTypeDescription()
                .getReferenceList();
        // This element defines no references, so the merged list is a copy of the parent's.
        ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // merge derived child groups
        ChildGroupDescription fatherChildGroups[] = DeviceInteractiveElem
                .elementTypeDescription().getChildGroupList();
        // Own child groups are appended after the parent's, so their position in the merged list
        // must match childGroupIndex 2 and 3 and the constants childGroup_inputChannel and
        // childGroup_outputChannel. With CHILD_GROUPS_COUNT 4, the parent contributes two groups.
        ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // elementCategoryIndex 53 and the name identify this element type. They are passed
        // together with the merged lists built above.
        elementTypeDescription = elementServices.createElementTypeDescription(
            /* propertyList */newPropertyList,
            /* referenceList */newReferenceList,
            /* childGroupList */newChildGroupList,
            /* commandList */commandInfos,
            /* discipline */Discipline.FIRE,
            /* Category */ElementCategory.DEVICE_OTHER,
            /* elementName */"DeviceInteractiveDC1154Elem",
            /* isLifeSafetyRelevant */false,
            /* elementCategoryIndex */53);
    }

    /**
     * Initializes the arrays of the different types of properties in the ElementFieldArray based on their count of that
     * element.
     * 
     */
    private void initArrays()
    {
        // Each count must exceed the highest slot used, including inherited ones. For example,
        // writing intProperties[7] needs at least 8 ints, and 21 covers all int properties.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // create childGroups
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        // This call is made last because it writes into the freshly allocated arrays.
        initDerivedPropertiesArrays();
    }

    /**
     * Initializes the values for all derived int properties (including from super element).
     * 
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem#initDerivedPropertiesArrays()
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults are applied first, so this class's value for slot 7 wins over any
        // inherited value.
        super.initDerivedPropertiesArrays();

        // Slot 7 matches hwType's cumulationIndex. The value 150 applies to every new instance
        // until it is overwritten by a map or the buffer.
        featureArray.intProperties[7] = 150;  // hwType
    }

    /**
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        // This returns the static description shared by all instances of this class.
        return elementTypeDescription;
    }

    /** Deliver the elementTypeDescription for this class. */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The static accessor builds the description on demand, so callers can use it before any
        // instance exists.
        if (elementTypeDescription == null)
            createElementTypeDescription();

        return elementTypeDescription;
    }

    // Now the get methods (access)

    /** @see com.siemens.fsp.f20.mdgen.AbstractDsElement#getSuperElements() */
    public String[] getSuperElements()
    {
        // A copy is returned so callers cannot alter the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    public ChannelPhysInputInteractiveElem getInputChannel()
    {
        // getSingle fits this group because it holds exactly one child (min and max 1) and has no
        // indexed access.
        return (ChannelPhysInputInteractiveElem) featureArray.childGroupList.getSingle(childGroup_inputChannel);
    }
    public ChannelPhysOutputInteractiveElem getOutputChannel()
    {
        return (ChannelPhysOutputInteractiveElem) featureArray.childGroupList.getSingle(childGroup_outputChannel);
    }
    // Now for the modifications

    /**
     * Adds a new child to the <B>inputChannel</B> child group.
     * 
     * @param child
     *            the new child to be added.
     * 
     * @throws ClassCastException
     *             If the type of the new child is not compatible with type of other children in this
     *             child group already
     * @throws NotInConfigurationModeException
     *             If called outside configuration mode
     * @return index at which the new child is added
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem
     */
    public int addToInputChannel (ChannelPhysInputInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The static accessor is used so that the group description exists even if it was not
        // built yet. The constraints of exactly one child and the allowed class name come from
        // that description.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputChannel));
    }

    /**
     * Removes a child from the <B>inputChannel</B> child group.
     * 
     * @param child
     *            the child to be removed.
     * @return index at which the child was removed.
     * @throws ClassCastException
     *             If children type is not supported in this element
     * @throws IllegalArgumentException
     *             the class of the child is not allowed by this child group
     * @throws NotInConfigurationModeException
     *             If called outside configuration mode
     * @see com.siemens.fsp.f20.mdgen.DeviceInteractiveElem
     */
    public int removeFromInputChannel (ChannelPhysInputInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Because minChildren is 1, removing the only child leaves the group below its minimum.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputChannel));
    }
    
    /**
     * This resolves to the outputChannel description at merged index 3. Only
     * ChannelPhysOutputInteractiveElem children are allowed, and at most one.
     */
    public int addToOutputChannel (ChannelPhysOutputInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputChannel));
    }

    
    /**
     * This works like removeFromInputChannel, but on the output group at index 3.
     */
    public int removeFromOutputChannel (ChannelPhysOutputInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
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
            // The checked exception becomes an Error so this method can be used inside
            // field-initializing expressions without a throws clause. A missing class then fails
            // hard.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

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

import java.util.Map;

/**
 * Implementation of DeviceP2CallPointWithAiElem.
 */
public abstract class DeviceP2CallPointWithAiElem
    extends DeviceP2CallPointElem
    implements FixPointP2Interface, ExternalAiInterface, SintesoVersionInterface
{

    /**
     * These counts size the per-instance value arrays. Boolean slots 4 to 6 need a count of 7, and
     * object slot 13 needs a count of 14.
     */
    private static final int INT_PROPERTIES_COUNT                       = 20;
    private static final int LONG_PROPERTIES_COUNT                      =  5;
    private static final int BOOLEAN_PROPERTIES_COUNT                   =  7;
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest      =  4;    
    protected static final int BOOLEAN_fd20mp1_sp1                         =  5;
    protected static final int BOOLEAN_fd20mp2_0                           =  6;
    private static final int BYTE_PROPERTIES_COUNT                      =  1;
    private static final int OBJECT_PROPERTIES_COUNT                    = 14;
    /**
     * This must equal the slot argument 13 in the externalAiDirectActivation description.
     * initDerivedPropertiesArrays does not preset this slot.
     */
    protected static final int OBJECT_externalAiDirectActivation          = 13;

    private static final int CHILD_GROUPS_COUNT                         =  6;

    /**
     * Own groups follow the parent's groups. These indices must equal the slot arguments 4 and 5
     * in the two child group descriptions.
     */
    protected static final int childGroup_externalAi = 4;
    protected static final int childGroup_sensor = 5;

  
    private static final int REFERENCES_COUNT                           =  1;

    private static final String[] superElements =
    {
        "DeviceP2CallPointWithAiElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceP2CallPointElem",
        "DeviceP2Elem",
        "EposElement",
        "ExchangeDateInterface",
        "ExternalAiBaseInterface",
        "ExternalAiInterface",
        "FC20Element",
        "FixPointP2Interface",
        "PairedDeviceInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SintesoVersionInterface"
    };

    /**
     * This is shared by all instances. It stays null until the first construction or the first
     * call to elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /* cached class literals */
    static Class channelDirectActivationEnumClass;
    static Class dsElementClass;


    protected DeviceP2CallPointWithAiElem(DsElementInitializerObject dsElementInitializerObject)
    {
        // The parent constructor runs first, so the parent's description is available before
        // merging.
        super(dsElementInitializerObject);

        if(elementTypeDescription == null)
        {
            // create element type description of this class as a singleton
            createElementTypeDescription();
        }
    }

    public DeviceP2CallPointWithAiElem(Map propertiesAndReferences)
        throws
            QuickletException
    {
        // Arrays must exist before setFields writes into them. The delegated constructor does not
        // allocate them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceP2CallPointWithAiElem(DecodeData buffer)
        throws
            QuickletException
    {
        // Arrays are allocated before decode, which fills the slots created by initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);

    }

    public DeviceP2CallPointWithAiElem()
        throws
            QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    private static void createElementTypeDescription()
    {
        // There are no overrides here. All four descriptions are appended after the parent's.
        final PropertyDescription[] propertyList            = new PropertyDescription[4];
        final ReferenceDescription[] referenceList          = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList        = new ChildGroupDescription[2];

        try
        {
            /* create property descriptions for this class */
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, 
                false, false, 1, 1, false, 13, 41, channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : channelDirectActivationEnumClass, 
                AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
                false, true, 1, 1, false, 4, 42, boolean.class, 
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
                false, true, 1, 1, false, 5, 43, boolean.class, 
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
                false, true, 1, 1, false, 6, 44, boolean.class, 
                AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        }
        catch(RuntimeException e)
        {
            // A failed description build is logged and rethrown unchecked. The description stays
            // null, so the next construction tries again.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                new String[]{"DeviceP2CallPointWithAiElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2CallPointWithAiElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        /* create child group descriptions for this class */
        /* creation of childgroup 'externalAi' */
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", true, 0, 1, 
            true, 4, 50, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        /* creation of childgroup 'sensor' */
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2ManualWiredElem", true, 1, 1, 
            false, 5, 51, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        /* list of commands supported by this element */
        final CommandInfo[] commandInfos = 
        {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText
        };

        /* merge with features of super classes */
        final PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
        // The parent's entries come first, so the new descriptions take positions parent length +
        // 0 to 3. The setters' fixed indices 42 to 44 depend on that.
        final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

        final ReferenceDescription[] fatherReferences = DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
        // This class adds no references, so the merged list is a copy of the parent's.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);


        /* merge child group descriptions with those of the super class */
        final ChildGroupDescription[] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
        // Appending after the parent's groups is what makes indices 4 and 5 refer to externalAi
        // and sensor.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        /* the element description for this class: */
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.DEVICE,
            "DeviceP2CallPointWithAiElem",
            false,
            58);
    }


    /**
     * Only the public constructors call this. A subclass using the protected constructor must
     * allocate its own arrays.
     */
    private void initArrays()
    {
        featureArray.intProperties      = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties     = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList 	    = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays()
    {
        // The parent's defaults are set first, so the presets below take precedence for these
        // slots.
        super.initDerivedPropertiesArrays();

        // New elements start with externalAiOnDetectorOrWalkTest enabled and both fd20 flags
        // disabled.
        featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]    = true;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]                       = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0]                         = false;
    }

    /**
     * Get the element type description for this class.
     *
     * @return the element type description for this class
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Get the element type description for this class.
     *
     * @return the element type description for this class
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
     * Get the names of this class and all its super classes and interfaces.
     *
     * @return a copy of the names of all super elements
     */
    public String[] getSuperElements()
    {
        // A copy is returned so callers cannot modify the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // Access to properties

    /**
     * Get property externalAiDirectActivation.
     *
     * @return property externalAiDirectActivation
     */
    public ChannelDirectActivationEnum getExternalAiDirectActivation()
    {
        // This cast relies on only ChannelDirectActivationEnum values being placed in slot 13. The
        // result is null until setFields or decode fills the slot.
        return (ChannelDirectActivationEnum) featureArray.objectProperties[OBJECT_externalAiDirectActivation];
    }

    /**
     * Get property externalAiOnDetectorOrWalkTest.
     *
     * @return property externalAiOnDetectorOrWalkTest
     */
    public boolean getExternalAiOnDetectorOrWalkTest()
    {
        return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];
    }

    /**
     * Get property fd20mp1_sp1.
     *
     * @return property fd20mp1_sp1
     */
    public boolean getFd20mp1_sp1()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
    }

    /**
     * Get property fd20mp2_0.
     *
     * @return property fd20mp2_0
     */
    public boolean getFd20mp2_0()
    {
        return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
    }

    /**
     * Set property externalAiOnDetectorOrWalkTest.
     *
     * @param value the value for property externalAiOnDetectorOrWalkTest
     * @return true = operation successful
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
    {
        synchronized(this)
        {
            // An unchanged value is neither stored nor notified, and still reports success.
            if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest])
            {
                // The field is written before persisting. If the store fails, the new value
                // remains in memory, watchers are not notified, and false is returned.
                featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]    = value;
                // Index 42 is this property's position in the merged property list. It shifts if
                // the parent's list length changes.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
                {
                    // storing the feature value was not successful
                    return false;
                }
                notifyElementWatches();
            }

            return true;
        }
    }



    /**
     * Set property fd20mp1_sp1.
     *
     * @param value the value for property fd20mp1_sp1
     * @return true = operation successful
     */
    public final boolean setFd20mp1_sp1(boolean value)
    {
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
            {
                // The same write-then-store order applies: a failed store leaves the in-memory
                // value changed.
                featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]    = value;
                // Index 43 is the merged-list position of fd20mp1_sp1.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43))
                {
                    // storing the feature value was not successful
                    return false;
                }
                notifyElementWatches();
            }

            return true;
        }
    }



    /**
     * Set property fd20mp2_0.
     *
     * @param value the value for property fd20mp2_0
     * @return true = operation successful
     */
    public final boolean setFd20mp2_0(boolean value)
    {
        synchronized(this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
            {
                // The same write-then-store order applies: a failed store leaves the in-memory
                // value changed.
                featureArray.booleanProperties[BOOLEAN_fd20mp2_0]    = value;
                // Index 44 is the merged-list position of fd20mp2_0.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
                {
                    // storing the feature value was not successful
                    return false;
                }
                notifyElementWatches();
            }

            return true;
        }
    }



    /**
     * Get child group externalAi (at most one member).
     *
     * @return array with members of child group externalAi
     */
    public com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem[] getExternalAi()
    {
        // The group holds zero or one member, so an empty array means no external AI is attached.
        return (com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(new com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
    }

    /**
     * Get child group sensor.
     *
     * @return the single member of child group sensor
     */
    public com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualWiredElem getSensor()
    {
        // The sensor group is declared with exactly one member, so a single element is read.
        return (com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualWiredElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Add an element to childgroup externalAi.
     *
     * @param child the element to be added
     * @return the result of adding the child to the childgroup
     */
    public int addToExternalAi(com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem child)
        throws
            ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException

    {
        // The static accessor is used so the description is built even if no constructor has set
        // it yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
     * Remove an element from childgroup externalAi.
     *
     * @param child the element to be removed
     * @return the result of removing the child from the childgroup
     */
    public int removeFromExternalAi(com.siemens.fsp.f20.mdgen.ChannelPhysOutputExternalAiP2Elem child)
        throws
            ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException

    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }

    /**
     * Add an element to childgroup sensor.
     *
     * @param child the element to be added
     * @return the result of adding the child to the childgroup
     */
    public int addToSensor(com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualWiredElem child)
        throws
            ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException

    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Remove an element from childgroup sensor.
     *
     * @param child the element to be removed
     * @return the result of removing the child from the childgroup
     */
    public int removeFromSensor(com.siemens.fsp.f20.mdgen.ChannelPhysSensorP2ManualWiredElem child)
        throws
            ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException

    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /* Resolves a class by name for the cached class literals */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            // A missing class is turned into an error, because a description cannot be built
            // without it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    public interface Commands extends DeviceP2CallPointElem.Commands, ExternalAiInterface.Commands, FixPointP2Interface.Commands, SintesoVersionInterface.Commands
    {
    }
}

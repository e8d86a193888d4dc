package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ChannelLogInputAlarmDaElem extends ChannelLogInputAlarmElem implements TestReportInterface, DangerLevelDualCpuSyncInterface 
{  
    //--------------------------------------------------------
    //
    // Set the properties and references count
    //
    //--------------------------------------------------------
    // Number of persistent integer properties
    private static final int INT_PROPERTIES_COUNT = 11;
    
    // Number of persistent long properties
    private static final int LONG_PROPERTIES_COUNT = 7;
    
    // Persistent long properties
    // lastTestTimeStampUtc ( constant 34 )
    protected final static int LONG_lastTestTimeStampUtc = 6;
    
    // Number of persistent boolean properties
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    
    // Number of persistent byte properties
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    // Number of persistent object properties
    private static final int OBJECT_PROPERTIES_COUNT = 14;
    
    // Persistent object properties
    // dangerLevelDualCpuSync ( constant 32 )
    protected final static int OBJECT_dangerLevelDualCpuSync = 12;
    
    // lastActivationType ( constant 33 )
    protected final static int OBJECT_lastActivationType = 13;
    
    // Number of child groups
    private static final int CHILD_GROUPS_COUNT = 22;
    
    // Child groups
    // incidentServiceRequestDrift( constant 58 )
    protected final static int childGroup_incidentServiceRequestDrift = 21;
    
    // Number of references
    private static final int REFERENCES_COUNT = 1;
    
    //--------------------------------------------------------
    //
    // Other variables
    //
    //--------------------------------------------------------
    
    // Super class names list, including local super class (in the first position).
    private static final String[] superElements = new String[]{"ChannelLogInputAlarmDaElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyPointInterface", "BACnetStructuredViewInterface", "ChannelLogElem", "ChannelLogInputAlarmElem", "ChannelLogInputElem", "ChannelLogInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DangerLevelDualCpuSyncInterface", "EposElement", "FC20Element", "ReferencableLogicalChannelInterface", "ReferenceableInterface", "TestReportInterface"};
    
    //	the element descriptor
    private static ElementTypeDescription elementTypeDescription = null;
    
    static Class dangerLevelEnumClass;
    static Class activationTypeEnumClass;
    static Class dsElementClass;
    
    //
    //--------------------------------------------------------
    //
    // Constructors and elements identification methods
    //
    //--------------------------------------------------------
    
    // constructor with initialized static fields
    protected ChannelLogInputAlarmDaElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
    
        // The type description is shared by all instances and built lazily on first construction.
        // This check is not synchronized, so two threads constructing the first instance at the
        // same time may both build it. The last assignment wins.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    /**
     * Constructor with properties and references.
     *
     * @param propertiesAndReferences - map with properties and references.
     * @throws QuickletException
     */
    public ChannelLogInputAlarmDaElem(Map propertiesAndReferences) throws QuickletException
    {
        // Every public constructor first delegates here, so the shared type description exists
        // before the arrays are set up or any data is decoded.
        this(AbstractDsElement.dsElementInitializerObject);
    
        // The storage arrays must exist before setFields writes into them. Otherwise the values
        // from the map would have nowhere to go.
        initArrays();
    
        // Get the properties and references from the map
        setFields(propertiesAndReferences);
    }
    
    /**
     * Constructor with DecodeData object
     *
     * @param buffer
     * @throws QuickletException
     */
    public ChannelLogInputAlarmDaElem(DecodeData buffer) throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
    
        // The arrays are created and filled with defaults before decode, so decoded values
        // overwrite the defaults and are never overwritten by them.
        initArrays();
    
        decode(buffer);
    }
    
    /**
     * Public constructor without parameters.
     *
     * @throws QuickletException
     */
    public ChannelLogInputAlarmDaElem() throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);
    
        initArrays();
    }
    
    private static void createElementTypeDescription()
    {
        // This list names index 0 of the parent's references as replaced by the local
        // physicalChannel reference instead of being kept next to it.
        int[] overwrittenReferenceIndexList = new int[]{0};
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[1];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    
        try
        {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "dangerLevelDualCpuSync",                       // Property name
                    ElementPropertyType.ENUM,                       // property type
                    FeatureCategory.PROCESS,                        // process value
                    true,                                           // read access
                    true,                                           // write access
                    1,                                              // minimum elements count
                    1,                                              // maximum elements count
                    false,                                          // documented
                    OBJECT_dangerLevelDualCpuSync,                  // index of objects
                    32,                                             // property id
                    dangerLevelEnumClass == null ? (dangerLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.DangerLevelEnum")) : dangerLevelEnumClass,         // property class
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),          // feature codec
                    DangerLevelEnum.DANGER_LEVEL0);      // default value
    
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "lastActivationType",                           // Property name
                    ElementPropertyType.ENUM,                       // property type
                    FeatureCategory.PROCESS,                        // process value
                    true,                                           // read access
                    true,                                           // write access
                    1,                                              // minimum elements count
                    1,                                              // maximum elements count
                    false,                                          // documented
                    OBJECT_lastActivationType,                      // index of objects
                    33,                                             // property id
                    activationTypeEnumClass == null
                        ? (activationTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ActivationTypeEnum"))
                        : activationTypeEnumClass,         // property class
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),          // feature codec
                    ActivationTypeEnum.UNDEFINED);      // default value
    
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "lastTestTimeStampUtc",                         // Property name
                    ElementPropertyType.DATETIME,                   // property type
                    FeatureCategory.PROCESS,                        // process value
                    true,                                           // read access
                    true,                                           // write access
                    1,                                              // minimum elements count
                    1,                                              // maximum elements count
                    false,                                          // documented
                    LONG_lastTestTimeStampUtc,                      // index of longs
                    34,                                             // property id
                    long.class,                                 // property class
                    AbstractDsElement.elementServices.getFeatureCodecDateTime(),         // feature codec
                    null);                                          // default value
        }
        catch (RuntimeException e)
        {
            // Any runtime failure while building property descriptions is logged and rethrown. A
            // failure here leaves elementTypeDescription null, so a later construction tries
            // again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelLogInputAlarmDaElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ChannelLogInputAlarmDaElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
    
        referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
                "physicalChannel",                              // Relation name
                FeatureCategory.CONFIG,                         // Category of the relation
                "ReferencablePhysicalChannelInterface",         // Target DS interface name
                true,                                           // from read access
                true,                                           // from write access
                false,                                          // from program
                "PanelElem",                                    // To class which is referenced
                                                                // (application class)
                "logicalChannel",                               // To role which is referenced
                                                                // (inverse role) (Role documented)
                true,                                           // to read access
                false,                                          // to write access
                0,                                              // to min cardinality
                1,                                              // to max cardinality
                true,                                           // to complete addressing
                0,                                              // complete addressing transition index
                36,                                             // reference index
                AbstractDsElement.elementServices.getFeatureCodecReference());        // the feature codec
    
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentServiceRequestDrift",                  // the name of the child group
                FeatureCategory.CONFIG,                         // the category of the group
                "IncidentInfoServiceRequestDriftElem",          // the interface supported by the child group
                true,                                           // the read access of the parent to the elements of the group
                1,                                              // the minimum number of elements of the child group
                1,                                              // the maximum number of elements of the child group
                false,                                          // the documented flag
                childGroup_incidentServiceRequestDrift,         // the index of the child group
                58,                                             // the id of the child group
                dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,                                  // the direct class of all child elements
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());       // the feature codec
    
        CommandInfo[] commandInfos = new CommandInfo[]
        {
            CommandPoolImpl.rqDetectorTestEndChannel,
            CommandPoolImpl.rqGetOffTime,
            CommandPoolImpl.rqOff,
            CommandPoolImpl.rqOffLimitedDuration,
            CommandPoolImpl.rqOn,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqReplaceAndTestDeviceOffStationary,
            CommandPoolImpl.rqReplaceAndTestDeviceOnStationary,
            CommandPoolImpl.rqSetCustomerText
        };
    
        // The parent description must be complete before this point. Its lists are copied rather
        // than modified, so the parent type stays unaffected.
        PropertyDescription[] fatherProperties = ChannelLogInputAlarmElem.elementTypeDescription().getPropertyList();
        // Local properties are appended after all inherited ones. This keeps the parent's property
        // positions unchanged, so the local ids 32, 33 and 34 land at the positions the setters
        // read from the property list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = ChannelLogInputAlarmElem.elementTypeDescription().getReferenceList();
    
        // The parent's reference list and this type's references are merged by copyFeatureList.
        // Index 0 of the parent's list is listed as overwritten, so the result has one entry fewer
        // than the two lists combined. With one parent reference and one local reference, 1 + 1 -
        // 1 = 1 entry, which matches REFERENCES_COUNT.
        List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
        ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);
    
        ChildGroupDescription[] fatherChildGroups = ChannelLogInputAlarmElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
        // The value 62 is passed as the last feature index and has to cover the highest index
        // used, which is the child group id 58 among the features listed here.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,            // the list of properties defined by the type description
                newReferenceList,           // the list of references defined by the type description
                newChildGroupList,          // the list of child groups defined by the type description
                commandInfos,               // the command info list of this type description
                Discipline.FIRE,            // the discipline of the element
                ElementCategory.SENSOR_INPUT, // the category this type description should belong to. Pass 'null' if the type description should not belong to a category.
                "ChannelLogInputAlarmDaElem",     // the name of the elements
                false,                      // elements belonging to this type description do not support groups
                62);                        // the last index of features
    }
    
    /**
     * Method called by the constructors
     */
    private void initArrays()
    {
        // init data area with 0 entries
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        // The array sizes must exceed the highest index used for each kind of value. For example,
        // LONG index 6 needs at least 7 longs, and OBJECT index 13 needs at least 14 objects.
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // The child group list has 22 slots, and incidentServiceRequestDrift uses the last one,
        // index 21.
        featureArray.childGroupList = AbstractDsElement.createList(CHILD_GROUPS_COUNT);
        featureArray.referenceList = AbstractDsElement.createList(REFERENCES_COUNT);
    
        initDerivedPropertiesArrays();
    }
    
    /**
     * Sets the type specific default values of the properties
     */
    protected void initDerivedPropertiesArrays()
    {
        // Parent defaults are set first, and this type's defaults are set afterwards, so for
        // shared slots the values written here win.
        super.initDerivedPropertiesArrays();

        // init data area by type specific default values
        featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync] = DangerLevelEnum.DANGER_LEVEL0;
        featureArray.objectProperties[OBJECT_lastActivationType] = ActivationTypeEnum.UNDEFINED;
        // The timestamp defaults to 0 in storage, while its property description gives null as the
        // default.
        featureArray.longProperties[LONG_lastTestTimeStampUtc] = 0;
    }
    
    // =========================================================
    //
    // class specific methods and overriders
    //
    // =========================================================
    
    //
    // Operations to get the class description
    //
    /**
     * Returns the Element Type Description of this DS Element
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }

    /**
     * Returns the element type description of this ds element
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        // The static accessor builds the description on demand, so callers can query the type
        // before any instance exists.
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements()
    {
        // A copy is returned so that callers cannot change the shared static list.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    //
    // Properties getters
    //
    
    /**
     * Returns the danger level used by the dual CPU synchronization.
     */
    public DangerLevelEnum getDangerLevelDualCpuSync()
    {
        return(DangerLevelEnum) featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync];
    }

    public ActivationTypeEnum getLastActivationType()
    {
        return(ActivationTypeEnum) featureArray.objectProperties[OBJECT_lastActivationType];
    }

    public long getLastTestTimeStampUtc()
    {
        return featureArray.longProperties[LONG_lastTestTimeStampUtc];
    }
    //
    // Properties setters
    //
    
    /**
     * Sets the danger level used by the dual CPU synchronization.
     */
    public final boolean setDangerLevelDualCpuSync(DangerLevelEnum value)
    {
        synchronized(this)
        {
            // Storing and notifying happen only when the value actually changes, so writing the
            // same value again costs no persistence and wakes no watchers. A null value throws
            // NullPointerException here before anything is changed.
            if(!value.equals(featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync]))
            {
                featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync] = value;
                // The property id 32 is also used as the position in the combined property list,
                // so this lookup returns the dangerLevelDualCpuSync description. If a property is
                // inserted before it, this number must change with it.
                if (!this.storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
                {
                    // The new value is already in the array when the store fails. The method
                    // returns false without notifying watchers, and the in-memory value is not
                    // rolled back.
                    return(false);
                }
                notifyElementWatches();
            }
        }
        return(true);
    }

    public final boolean setLastActivationType(ActivationTypeEnum value)
    {
        synchronized(this)
        {
            // A null value throws NullPointerException before the field is touched. An equal value
            // returns true without storing or notifying.
            if(!value.equals(featureArray.objectProperties[OBJECT_lastActivationType]))
            {
                featureArray.objectProperties[OBJECT_lastActivationType] = value;
                // Position 33 in the combined property list is the lastActivationType description
                // and must stay in step with its property id.
                if (!this.storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
                {
                    return(false);
                }
                notifyElementWatches();
            }
        }
        return(true);
    }

    public final boolean setLastTestTimeStampUtc(long value)
    {
        synchronized(this)
        {
            // A primitive comparison is used, so any long, including 0 and negative values, is
            // accepted. An unchanged value returns true without storing.
            if(value != featureArray.longProperties[LONG_lastTestTimeStampUtc])
            {
                featureArray.longProperties[LONG_lastTestTimeStampUtc] = value;
                // Position 34 in the combined property list is the lastTestTimeStampUtc
                // description and must stay in step with its property id.
                if (!this.storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))
                {
                    return(false);
                }
                notifyElementWatches();
            }
        }
        return(true);
    }

    //
    // Child group getters, setters, and modifiers
    //
    /**
     * Returns the incident service request drift child.
     */
    public IncidentInfoServiceRequestDriftElem getIncidentServiceRequestDrift()
    {
        // The group allows exactly one child, so it is read as a single element. The cast fails if
        // a child of another class was stored.
        return(IncidentInfoServiceRequestDriftElem) featureArray.childGroupList.getSingle(childGroup_incidentServiceRequestDrift);
    }
    
    /**
     * Adds a child of type incidentServiceRequestDrift.
     */
    public int addToIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // Adding goes through the group description, which enforces the limit of one to one
        // elements and the configuration-mode check declared in the throws clause.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }
    
    /**
     * Removes a child of type incidentServiceRequestDrift.
     */
    public int removeFromIncidentServiceRequestDrift(IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
    }
    
    /**
     * Code for commands on ChannelLogInputAlarmDaElem
     */
    public interface Commands extends ChannelLogInputAlarmElem.Commands, DangerLevelDualCpuSyncInterface.Commands, TestReportInterface.Commands
    {
        /**
         * These constants reuse the shared Command values so they can be reached through this
         * type's Commands interface along with the inherited ones.
         */
        Command RQDETECTORTESTENDCHANNEL = Command.RQDETECTORTESTENDCHANNEL;
    
        Command RQREPLACEANDTESTDEVICEOFFSTATIONARY = Command.RQREPLACEANDTESTDEVICEOFFSTATIONARY;
    
        Command RQREPLACEANDTESTDEVICEONSTATIONARY = Command.RQREPLACEANDTESTDEVICEONSTATIONARY;
    }
    
    //
    // Local auxiliary methods
    //
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class is turned into an Error. Callers that catch only exceptions will not
            // handle it, and type setup aborts.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
}

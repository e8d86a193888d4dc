/*
 * Defines a fire-zone element type that adds two delay settings, their on/off switches and five
 * incident child groups on top of ZoneFireElem. One static ElementTypeDescription is shared by all
 * instances; it is built lazily by merging the parent type's property, reference and child-group
 * descriptions with this type's own. Each instance keeps its values in slots of the inherited
 * featureArray. Every constructor first ensures the description exists, then allocates the arrays
 * and seeds defaults, and only then fills values from a map or a decode buffer. Setters lock the
 * instance, store the changed value persistently and notify element watches.
 */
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

/**
 * All feature values live in the inherited featureArray at fixed slots, and the constants below
 * name the slots this class owns.
 */
public class ZonePowerSupplyElem extends ZoneFireElem
{
    /**
     * Each count sizes a whole array in initArrays, so it covers the slots read by inherited
     * accessors as well as this class's own. For example, the long array gets 10 slots, and 8 and
     * 9 are the two delays.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    
    private static final int LONG_PROPERTIES_COUNT = 10;
    
    /**
     * Slots in featureArray.longProperties. The same constants are passed into the matching
     * property descriptions, so the getters, the setters and the descriptions all refer to one
     * slot.
     */
    protected static final int LONG_emergencyPowerDelay = 8, LONG_mainsFaultAnnunciationDelay = 9;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 11;
    
    /**
     * The last two of the 11 boolean slots.
     */
    protected static final int BOOLEAN_enableEmergencyPowerDelay = 9, BOOLEAN_enableMainsFaultAnnunciationDelay = 10;
    
    private static final int BYTE_PROPERTIES_COUNT = 1;
    
    private static final int OBJECT_PROPERTIES_COUNT = 21;
    
    private static final int CHILD_GROUPS_COUNT = 19;
    
    /**
     * These five slots are the last five of the 19 allocated by initArrays. They serve both for
     * getSingle lookups and for fetching the matching ChildGroupDescription in the add and remove
     * methods.
     */
    protected static final int childGroup_incidentEmergencyPower = 14, childGroup_incidentInstallationTest = 15, childGroup_incidentMainsFailure = 16, childGroup_incidentMainsFaultAnnunciationDelayed = 17,
            childGroup_incidentOffAlarmEvaluation = 18;
    
    /**
     * Returned only as a copy by getSuperElements, so the shared array cannot be changed through a
     * caller.
     */
    private final static String[] superElements = { "ZonePowerSupplyElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ZoneElem", "ZoneFireElem",
            "ZoneInterface" };
    
    /**
     * Shared by all instances and null until createElementTypeDescription first runs. It is filled
     * either from a constructor or from the static accessor.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    
    /**
     * Every public constructor goes through here, so the type description is built before any
     * array allocation or value loading happens.
     */
    protected ZonePowerSupplyElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }
    
    /**
     * initArrays must run before setFields. Otherwise the values from the map would have no arrays
     * to land in, and the defaults set afterwards would overwrite them.
     */
    public ZonePowerSupplyElem(Map propertiesAndReferences) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Same order as the map constructor, except that the values come from the buffer through
     * decode.
     */
    public ZonePowerSupplyElem(DecodeData buffer) throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    /**
     * Leaves every feature at the defaults seeded by initDerivedPropertiesArrays.
     */
    public ZonePowerSupplyElem() throws QuickletException
    {
        this(dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds this type's own feature descriptions, merges each list with the parent's from
     * ZoneFireElem.elementTypeDescription(), and publishes the result in the static field. It
     * therefore depends on the parent description being obtainable first.
     */
    private static void createElementTypeDescription()
    {
        // Both index lists are passed to copyFeatureList. Their lengths, 2 and 5, are subtracted
        // when each merged size is computed.
        int overwrittenPropertyIndexList[] = { 0, 1 };
        int overwrittenChildGroupIndexList[] = { 0, 1, 2, 3, 4 };
        PropertyDescription[] propertyList = new PropertyDescription[6];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
        try
        {
            // criteriaAlarm and criteriaPrealarm are the two entries that
            // overwrittenPropertyIndexList names. They are counted once against the parent's list
            // in the merged size rather than added to it.
            propertyList[0] = elementServices.createPropertyDescription("criteriaAlarm", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true, 13, 48, int.class, elementServices
                    .getFeatureCodecInt(), new int[] { 0, 1 });
            propertyList[1] = elementServices.createPropertyDescription("criteriaPrealarm", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 2, 2, true, 17, 49, int.class, elementServices
                    .getFeatureCodecInt(), new int[] { 0, 0 });
            // The slot argument uses the LONG_ and BOOLEAN_ constants, so the description
            // addresses the same array slot as the accessors below.
            propertyList[2] = elementServices.createPropertyDescription("emergencyPowerDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_emergencyPowerDelay, 50, long.class,
                    elementServices.getFeatureCodecDuration(), null);
            propertyList[3] = elementServices.createPropertyDescription("enableEmergencyPowerDelay", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_enableEmergencyPowerDelay, 51,
                    boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[4] = elementServices.createPropertyDescription("enableMainsFaultAnnunciationDelay", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_enableMainsFaultAnnunciationDelay,
                    52, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[5] = elementServices.createPropertyDescription("mainsFaultAnnunciationDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_mainsFaultAnnunciationDelay, 53,
                    long.class, elementServices.getFeatureCodecDuration(), null);
        }
        catch (RuntimeException e)
        {
            // Only the property descriptions are guarded. A RuntimeException while building them
            // is logged at ERROR with the class name and rethrown as a new RuntimeException
            // carrying the formatted message.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ZonePowerSupplyElem" }, e);
            log.logp(Level.ERROR, "ZonePowerSupplyElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // dsElementClass is resolved through classForName on the first entry and reused by every
        // later entry through the same null check in the argument.
        childGroupList[0] = elementServices.createChildGroupDescription("channelsAutomatic", FeatureCategory.CONFIG, "ChannelLogSensorDaAutomaticElem", true, 0, 0, true, 2, 68,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("channelsCollective", FeatureCategory.CONFIG, "ChannelLogSensorDaCollectiveBaseElem", true, 0, 0, true, 3, 69,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("channelsDigital", FeatureCategory.CONFIG, "ChannelLogInputAlarmElem", true, 0, 1024, true, 4, 70,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription("channelsGas", FeatureCategory.CONFIG, "ChannelLogSensorDaGasElem", true, 0, 0, true, 5, 71,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription("channelsManual", FeatureCategory.CONFIG, "ChannelLogSensorDaManualElem", true, 0, 0, true, 6, 72,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // The incident groups pass the childGroup_ constants as their slot, matching the getters
        // and the add and remove methods.
        childGroupList[5] = elementServices.createChildGroupDescription("incidentEmergencyPower", FeatureCategory.CONFIG, "IncidentFaultEmergencyPowerMainsElem", true, 1, 1, false, childGroup_incidentEmergencyPower, 73,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = elementServices.createChildGroupDescription("incidentInstallationTest", FeatureCategory.CONFIG, "IncidentTestModeInstallElem", true, 1, 1, false, childGroup_incidentInstallationTest, 74,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = elementServices.createChildGroupDescription("incidentMainsFailure", FeatureCategory.CONFIG, "IncidentFaultMainsFailureElem", true, 1, 1, false, childGroup_incidentMainsFailure, 75,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = elementServices.createChildGroupDescription("incidentMainsFaultAnnunciationDelayed", FeatureCategory.CONFIG, "IncidentInfoMainsFaultAnnunciationDelayedElem", true, 1, 1, false,
                childGroup_incidentMainsFaultAnnunciationDelayed, 76, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
                        .getFeatureCodecChildGroup());
        childGroupList[9] = elementServices.createChildGroupDescription("incidentOffAlarmEvaluation", FeatureCategory.CONFIG, "IncidentIsolAlarmEvaluationElem", true, 1, 1, false, childGroup_incidentOffAlarmEvaluation, 77,
                dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        // The array is sized to the exact number of entries filled below, so adding a command
        // means changing both the length and the assignments.
        CommandInfo[] commandInfos = new CommandInfo[14];
        commandInfos[0] = CommandPoolImpl.rqActivate;
        commandInfos[1] = CommandPoolImpl.rqDetectorTestBegin;
        commandInfos[2] = CommandPoolImpl.rqDetectorTestEnd;
        commandInfos[3] = CommandPoolImpl.rqGetActiveChannels;
        commandInfos[4] = CommandPoolImpl.rqGetOffTime;
        commandInfos[5] = CommandPoolImpl.rqInstallationTestBegin;
        commandInfos[6] = CommandPoolImpl.rqInstallationTestEnd;
        commandInfos[7] = CommandPoolImpl.rqOff;
        commandInfos[8] = CommandPoolImpl.rqOffAlarmEvaluation;
        commandInfos[9] = CommandPoolImpl.rqOffLimitedDuration;
        commandInfos[10] = CommandPoolImpl.rqOn;
        commandInfos[11] = CommandPoolImpl.rqSetCustomerText;
        commandInfos[12] = CommandPoolImpl.rqWalkTestBegin;
        commandInfos[13] = CommandPoolImpl.rqWalkTestEnd;
        // Each of the three merges asks ZoneFireElem for its static description, which is built on
        // demand if it does not exist yet.
        PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent's count plus own entries minus overwritten entries. With N
        // parent properties it is N + 6 − 2 = N + 4, and the same figure presizes the array for
        // toArray.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
        // The own reference list is empty, so the concatenation holds the parent's references in
        // their original order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
        // With M parent child groups, the merged size is M + 10 − 5 = M + 5.
        List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length
                - overwrittenChildGroupIndexList.length);
        ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
        // Assigned last, so the static field becomes non-null only after every list and the
        // command set are complete.
        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.ZONE, "ZonePowerSupplyElem", false,
                79);
    }
    
    /**
     * Allocates fresh arrays sized by the count constants, replacing any arrays already on
     * featureArray. The constructors call it before loading values for this reason.
     */
    private void initArrays()
    {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Defaults can only be written after the arrays above exist.
        initDerivedPropertiesArrays();
    }
    
    /**
     * Parent defaults are applied first, so any slot also set here ends with this class's value.
     */
    protected void initDerivedPropertiesArrays()
    {
        super.initDerivedPropertiesArrays();
        // Long slots 8 and 9 are the emergency-power and mains-fault delays, and boolean slots 9
        // and 10 are their enable flags. By default the emergency delay is enabled and the
        // mains-fault delay is disabled.
        featureArray.longProperties[8] = 3600000;
        featureArray.booleanProperties[9] = true;
        featureArray.booleanProperties[10] = false;
        featureArray.longProperties[9] = 30000;
    }
    
    /**
     * Returns the static field without building it. Instances can rely on this because their
     * constructor has already built it.
     */
    public ElementTypeDescription getElementTypeDescription()
    {
        return elementTypeDescription;
    }
    
    /**
     * Builds on demand. The add and remove methods use this form when they look up a child-group
     * description.
     */
    public static ElementTypeDescription elementTypeDescription()
    {
        if (elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    /**
     * Returns a new array on each call, so changing it has no effect on the shared list.
     */
    public String[] getSuperElements()
    {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Reads the slot without taking the lock that the setters hold.
     */
    public long getEmergencyPowerDelay()
    {
        return featureArray.longProperties[LONG_emergencyPowerDelay];
    }
    
    public boolean getEnableEmergencyPowerDelay()
    {
        return featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay];
    }
    
    public boolean getEnableMainsFaultAnnunciationDelay()
    {
        return featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay];
    }
    
    public long getMainsFaultAnnunciationDelay()
    {
        return featureArray.longProperties[LONG_mainsFaultAnnunciationDelay];
    }
    
    /**
     * Locking on the instance serializes the compare, write, store and notify steps against the
     * other setters.
     */
    public final boolean setEmergencyPowerDelay(long value)
    {
        boolean returnValue = true;
        synchronized (this)
        {
            // When the value is equal, nothing is stored, no watch is notified and the method
            // returns true.
            if (value != featureArray.longProperties[LONG_emergencyPowerDelay])
            {
                featureArray.longProperties[LONG_emergencyPowerDelay] = value;
                // Looks up position 48 of the merged property list and passes the same index to
                // storePersistentValue. If storing fails, the method returns false without
                // notifying, and the new value remains in the array.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48))
                {
                    returnValue = false;
                } else
                {
                    notifyElementWatches();
                }
            }
        }
        return returnValue;
    }
    
    public final boolean setEnableEmergencyPowerDelay(boolean value)
    {
        boolean returnValue = true;
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay])
            {
                featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay] = value;
                // Same pattern as setEmergencyPowerDelay, using merged position 49.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49))
                {
                    returnValue = false;
                } else
                {
                    notifyElementWatches();
                }
            }
        }
        return returnValue;
    }
    
    public final boolean setEnableMainsFaultAnnunciationDelay(boolean value)
    {
        boolean returnValue = true;
        synchronized (this)
        {
            if (value != featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay])
            {
                featureArray.booleanProperties[BOOLEAN_enableMainsFaultAnnunciationDelay] = value;
                // Same pattern, using merged position 50.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50))
                {
                    returnValue = false;
                } else
                {
                    notifyElementWatches();
                }
            }
        }
        return returnValue;
    }
    
    public final boolean setMainsFaultAnnunciationDelay(long value)
    {
        boolean returnValue = true;
        synchronized (this)
        {
            if (value != featureArray.longProperties[LONG_mainsFaultAnnunciationDelay])
            {
                featureArray.longProperties[LONG_mainsFaultAnnunciationDelay] = value;
                // Same pattern, using merged position 51.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51))
                {
                    returnValue = false;
                } else
                {
                    notifyElementWatches();
                }
            }
        }
        return returnValue;
    }
    
    /**
     * Reads the single child in slot 14. The cast throws ClassCastException if that slot holds an
     * element of another class.
     */
    public IncidentFaultEmergencyPowerMainsElem getIncidentEmergencyPower()
    {
        return (IncidentFaultEmergencyPowerMainsElem) featureArray.childGroupList.getSingle(childGroup_incidentEmergencyPower);
    }
    
    public IncidentTestModeInstallElem getIncidentInstallationTest()
    {
        return (IncidentTestModeInstallElem) featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest);
    }
    
    public IncidentFaultMainsFailureElem getIncidentMainsFailure()
    {
        return (IncidentFaultMainsFailureElem) featureArray.childGroupList.getSingle(childGroup_incidentMainsFailure);
    }
    
    public IncidentInfoMainsFaultAnnunciationDelayedElem getIncidentMainsFaultAnnunciationDelayed()
    {
        return (IncidentInfoMainsFaultAnnunciationDelayedElem) featureArray.childGroupList.getSingle(childGroup_incidentMainsFaultAnnunciationDelayed);
    }
    
    public IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation()
    {
        return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
    }
    
    /**
     * Delegates to addChild with the description for slot 14 and returns addChild's int result
     * unchanged. Its declared exceptions, such as NotInConfigurationModeException, come from that
     * call.
     */
    public int addToIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
    }
    
    /**
     * Mirrors the add method for the same slot through removeChild.
     */
    public int removeFromIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
    }
    
    /**
     * Same delegation pattern for slot 15.
     */
    public int addToIncidentInstallationTest(IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
    }
    
    public int removeFromIncidentInstallationTest(IncidentTestModeInstallElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
    }
    
    /**
     * Same delegation pattern for slot 16.
     */
    public int addToIncidentMainsFailure(IncidentFaultMainsFailureElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
    }
    
    public int removeFromIncidentMainsFailure(IncidentFaultMainsFailureElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
    }
    
    /**
     * Same delegation pattern for slot 17.
     */
    public int addToIncidentMainsFaultAnnunciationDelayed(IncidentInfoMainsFaultAnnunciationDelayedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFaultAnnunciationDelayed));
    }
    
    public int removeFromIncidentMainsFaultAnnunciationDelayed(IncidentInfoMainsFaultAnnunciationDelayedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFaultAnnunciationDelayed));
    }
    
    /**
     * Same delegation pattern for slot 18.
     */
    public int addToIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }
    
    public int removeFromIncidentOffAlarmEvaluation(IncidentIsolAlarmEvaluationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
    }
    
    /**
     * Extends the parent's Commands, so all inherited constants stay reachable through this type.
     * It adds three constants that alias existing Command values.
     */
    public static interface Commands extends ZoneFireElem.Commands
    {
        public final static Command RQINSTALLATIONTESTBEGIN = Command.RQINSTALLATIONTESTBEGIN;
        
        public final static Command RQINSTALLATIONTESTEND = Command.RQINSTALLATIONTESTEND;
        
        public final static Command RQOFFALARMEVALUATION = Command.RQOFFALARMEVALUATION;
    }
    
    /**
     * Cache used only by the child-group descriptions in createElementTypeDescription. It stays
     * null until the first of them resolves it.
     */
    static Class dsElementClass;
    
    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error.
     * This lets the call sit inside argument expressions in the static builder without a try
     * block.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

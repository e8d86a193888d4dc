package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Element type for a monitored output channel. It extends the Fci2007 output channel with
 * calibration resistance, monitoring and output pulse properties. Its own property values live in
 * typed slots of featureArray, at the indices declared below.
 */
public class ChannelPhysOutputRtOrHornMonitoredFci2007Elem extends ChannelPhysOutputFci2007Elem implements ChannelPhysMonitoredInterface, ResistanceCalibrationInterface {


    /**
     * Slot counts must cover every index used by this class and its parents. The int array is
     * sized 14, so index 13 (calibrationResistance) is the last slot.
     */
    private final static int INT_PROPERTIES_COUNT = 14;
    protected final static int INT_calibrationResistance = 13;

    /**
     * Sized 5, so outputPulseLength at index 4 is the last long slot.
     */
    private final static int LONG_PROPERTIES_COUNT = 5;
    protected final static int LONG_outputPulseLength = 4;

    /**
     * Sized 7, so isMonitored (5) and useOutputPulse (6) occupy the two highest boolean slots.
     */
    private final static int BOOLEAN_PROPERTIES_COUNT = 7;
    protected final static int BOOLEAN_isMonitored = 5;
    protected final static int BOOLEAN_useOutputPulse = 6;

    private final static int BYTE_PROPERTIES_COUNT = 1;

    private final static int OBJECT_PROPERTIES_COUNT = 12;

    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * The first entry is this type itself, followed by its parent elements and interfaces.
     */
    private final static String[] superElements = new String[]
    {
            "ChannelPhysOutputRtOrHornMonitoredFci2007Elem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ChannelPhysElem",
            "ChannelPhysMonitoredInterface",
            "ChannelPhysOutputElem",
            "ChannelPhysOutputFci2007Elem",
            "ChannelPhysWithProxyElem",
            "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface",
            "EposElement",
            "FC20Element",
            "PhysicalElemInterface",
            "QbusInterface",
            "ReferencablePhysicalChannelInterface",
            "ReferenceableInterface",
            "ResistanceCalibrationInterface"
};


    /**
     * Type description shared by every instance. It is built once, on the first constructor call
     * or the first elementTypeDescription() call.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * Every public constructor goes through here. This makes sure the shared type description
     * exists before any array is filled or decoded.
     */
    protected ChannelPhysOutputRtOrHornMonitoredFci2007Elem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);


        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }


    /**
     * Fills the element from a property map. initArrays must run first, because setFields writes
     * into the arrays it allocates.
     */
    public ChannelPhysOutputRtOrHornMonitoredFci2007Elem(Map propertiesAndReferences) throws QuickletException
    {
        //uses the protected constructor
        this(dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     * Builds the element from encoded data. The arrays and their defaults are set up first, and
     * decode then overwrites them with the stored values.
     */
    public ChannelPhysOutputRtOrHornMonitoredFci2007Elem(DecodeData buffer) throws QuickletException
    {
        //uses the protected constructor
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }


    /**
     * Creates an element that holds only default values.
     */
    public ChannelPhysOutputRtOrHornMonitoredFci2007Elem() throws QuickletException
    {
        //uses the protected constructor
        this(dsElementInitializerObject);

        initArrays();

    }


    /**
     * Builds the merged type description. The parent's property list is combined with the seven
     * properties declared here. The parent entries at indices 1, 2 and 3 are replaced rather than
     * appended, so hwAddress, hwCategory and hwType appear once, with this type's descriptors.
     */
    private static void createElementTypeDescription() {
        // There are three overwritten indices, so the merged list gets 7 - 3 = 4 more entries than
        // the parent's. For a parent with 33 properties, the result has 37.
        int[] overwrittenPropertyIndexList = {1, 2, 3};

        PropertyDescription[] propertyList = new PropertyDescription[7];


        ReferenceDescription[] referenceList = new ReferenceDescription[0];


        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        //create constant data of this element type
        try {
            // The argument after false is the slot in the typed feature array, and the next one is
            // the property's position number. For example, calibrationResistance uses int slot 13
            // and number 33.
            propertyList[0] = elementServices.createPropertyDescription("calibrationResistance", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, 13, 33, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 34, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[2] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 35, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 36, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[4] = elementServices.createPropertyDescription("isMonitored", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 37, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[5] = elementServices.createPropertyDescription("outputPulseLength", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 38, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[6] = elementServices.createPropertyDescription("useOutputPulse", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 39, boolean.class, elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputRtOrHornMonitoredFci2007Elem"}, e);
            log.logp(Level.ERROR, "ChannelPhysOutputRtOrHornMonitoredFci2007Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[]{ 
CommandPoolImpl.rqSetCustomerText,
};


        // The parent's description is requested here, which builds it first if it does not exist
        // yet.
        PropertyDescription[] fatherProperties = ChannelPhysOutputFci2007Elem.elementTypeDescription().getPropertyList();

        // The expected size is passed in, so the returned list matches the array allocated on the
        // next line.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = ChannelPhysOutputFci2007Elem.elementTypeDescription().getReferenceList();
        // No references are added here, so the combined list equals the parent's list in a new
        // array.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,  referenceList.length);

        // No child groups are added here either; the parent's groups are copied unchanged.
        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputFci2007Elem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,  childGroupList.length);


        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputRtOrHornMonitoredFci2007Elem", false, 45);


    }

    /**
     * Allocates fresh feature arrays, replacing any arrays that parent constructors created, and
     * then applies non-zero defaults. It must run before any value is set or decoded.
     */
    private void initArrays() {
        // This section contains only those features that are needed for this element itself
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        // There are two child group lists and one reference list, matching the counts above.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        featureArray.referenceList = createList(REFERENCES_COUNT);

        initDerivedPropertiesArrays();
    }



    /**
     * This method is used by the constructor only.
     * It initializes all persistent element data whose default is not Java default (e.g. not 0 or null) with the correct default value.
     * @see #initArrays
     */
    protected void initDerivedPropertiesArrays() {
        // The parent defaults are applied first, so the values set below take precedence where the
        // indices overlap.
        super.initDerivedPropertiesArrays();
        // Int slots 10, 11 and 12 are the storage slots given to hwAddress, hwCategory and hwType
        // in the descriptions above. Here they get this type's own defaults.
        this.featureArray.intProperties[INT_calibrationResistance] = 0;
        this.featureArray.booleanProperties[BOOLEAN_isMonitored] = true;
        // The default pulse length is 20000.
        this.featureArray.longProperties[LONG_outputPulseLength] = 20000L;
        this.featureArray.booleanProperties[BOOLEAN_useOutputPulse] = false;
        this.featureArray.intProperties[10] = 1;
        this.featureArray.intProperties[11] = 70;
        this.featureArray.intProperties[12] = 402;
    }


    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    /**
     * Getter method for the Resistance Calibration Offset in [mOhm] property
     * @return the value of the property
     * @see #setCalibrationResistance
     */
    public int getCalibrationResistance()
    {
        return featureArray.intProperties[INT_calibrationResistance];
    }

    /**
     * Getter method for the Is hardware monitored property
     * @return the value of the property
     * @see #setIsMonitored
     */
    public boolean getIsMonitored()
    {
        return featureArray.booleanProperties[BOOLEAN_isMonitored];
    }

    /**
     * Getter method for the Output Puls Length property
     * @return the value of the property
     * @see #setOutputPulseLength
     */
    public long getOutputPulseLength()
    {
        return featureArray.longProperties[LONG_outputPulseLength];
    }

    /**
     * Getter method for the Use Output Puls Length Flag property
     * @return the value of the property
     * @see #setUseOutputPulse
     */
    public boolean getUseOutputPulse()
    {
        return featureArray.booleanProperties[BOOLEAN_useOutputPulse];
    }


    /**
     * This method changes the property "Resistance Calibration Offset in [mOhm]".
     * Currently no specific handling for data types (e.g. text, MAC address) which need some check
     * against malformed or harmful data is implemented.
     *
     * @param value the new value of the property
     * @return true if successful changed property
     * @see #getCalibrationResistance
     * @see #getIsMonitored
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setCalibrationResistance(int value)
    {
        // The check, the write, the persist step and the notification run under the instance lock,
        // so concurrent setters do not interleave.
        synchronized (this)
        {
            // If the value is unchanged, the method returns true without persisting and without
            // notifying watchers.
            if(!(value == this.featureArray.intProperties[INT_calibrationResistance]))
            {

                this.featureArray.intProperties[INT_calibrationResistance] = value;


                // If persisting fails, the method returns false before watchers are notified. The
                // new value stays in the array.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }

    /**
     * This method changes the property "Is hardware monitored".
     * Currently no specific handling for data types (e.g. text, MAC address) which need some check
     * against malformed or harmful data is implemented.
     *
     * @param value the new value of the property
     * @return true if successful changed property
     * @see #getCalibrationResistance
     * @see #getIsMonitored
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setIsMonitored(boolean value)
    {
        // Follows the same pattern as setCalibrationResistance: an unchanged value is a no-op that
        // returns true, and a failed store returns false without notifying watchers.
        synchronized (this)
        {
            if(!(value == this.featureArray.booleanProperties[BOOLEAN_isMonitored]))
            {

                this.featureArray.booleanProperties[BOOLEAN_isMonitored] = value;


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }

    /**
     * This method changes the property "Output Puls Length".
     * Currently no specific handling for data types (e.g. text, MAC address) which need some check
     * against malformed or harmful data is implemented.
     *
     * @param value the new value of the property
     * @return true if successful changed property
     * @see #getCalibrationResistance
     * @see #getIsMonitored
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setOutputPulseLength(long value)
    {
        // Follows the same pattern: an unchanged value is a no-op, and a failed store returns
        // false with the array already updated.
        synchronized (this)
        {
            if(!(value == this.featureArray.longProperties[LONG_outputPulseLength]))
            {

                this.featureArray.longProperties[LONG_outputPulseLength] = value;


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }

    /**
     * This method changes the property "Use Output Puls Length Flag".
     * Currently no specific handling for data types (e.g. text, MAC address) which need some check
     * against malformed or harmful data is implemented.
     *
     * @param value the new value of the property
     * @return true if successful changed property
     * @see #getCalibrationResistance
     * @see #getIsMonitored
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setUseOutputPulse(boolean value)
    {
        // Follows the same pattern: an unchanged value is a no-op, and a failed store returns
        // false with the array already updated.
        synchronized (this)
        {
            if(!(value == this.featureArray.booleanProperties[BOOLEAN_useOutputPulse]))
            {

                this.featureArray.booleanProperties[BOOLEAN_useOutputPulse] = value;


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }


    /**
     * This interface is implemented by all elements having commands
     */
    public interface Commands extends ChannelPhysMonitoredInterface.Commands, ChannelPhysOutputFci2007Elem.Commands, ResistanceCalibrationInterface.Commands 
    {
    }


}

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
 * Element type for an output channel with calibration resistance, degrade release, operated state
 * and output pulse properties. It extends ChannelPhysOutputElem directly.
 */
public class ChannelPhysOutputRtVdsElem extends ChannelPhysOutputElem implements ResistanceCalibrationInterface {


    /**
     * The int array is sized 14, so calibrationResistance at index 13 is the last slot.
     */
    private final static int INT_PROPERTIES_COUNT = 14;
    protected final static int INT_calibrationResistance = 13;

    private final static int LONG_PROPERTIES_COUNT = 5;
    protected final static int LONG_outputPulseLength = 4;

    /**
     * Boolean slots 4, 5 and 6 belong to this type, and the array is sized 7 to cover them.
     * Boolean slot 4 is separate from long slot 4, which holds outputPulseLength.
     */
    private final static int BOOLEAN_PROPERTIES_COUNT = 7;
    protected final static int BOOLEAN_doDegradeRelease = 4;
    protected final static int BOOLEAN_operated = 5;
    protected final static int BOOLEAN_useOutputPulse = 6;

    private final static int BYTE_PROPERTIES_COUNT = 1;

    /**
     * Eleven object slots are allocated here.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 11;

    private final static int CHILD_GROUPS_COUNT = 2;

    private final static int REFERENCES_COUNT = 1;

    /**
     * The first entry is this type itself, followed by its parent elements and interfaces.
     */
    private final static String[] superElements = new String[]
    {
            "ChannelPhysOutputRtVdsElem",
            "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface",
            "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface",
            "ChannelPhysElem",
            "ChannelPhysOutputElem",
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
     * Every public constructor goes through here, so the shared description exists before the
     * arrays are filled.
     */
    protected ChannelPhysOutputRtVdsElem(DsElementInitializerObject dsElementInitializerObject)
    {
        super(dsElementInitializerObject);


        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }

    }


    /**
     * initArrays must run before setFields, which writes into the arrays it creates.
     */
    public ChannelPhysOutputRtVdsElem(Map propertiesAndReferences) throws QuickletException
    {
        //uses the protected constructor
        this(dsElementInitializerObject);

        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     * The arrays and their defaults are set up first, and decode then overwrites them with the
     * stored values.
     */
    public ChannelPhysOutputRtVdsElem(DecodeData buffer) throws QuickletException
    {
        //uses the protected constructor
        this(dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }


    public ChannelPhysOutputRtVdsElem() throws QuickletException
    {
        //uses the protected constructor
        this(dsElementInitializerObject);

        initArrays();

    }


    /**
     * Merges the parent's property list with the eight properties declared here. Parent indices 2,
     * 3 and 4 are replaced, so the hardware properties appear once, with these descriptors.
     */
    private static void createElementTypeDescription() {
        // The merged list has 8 - 3 = 5 more entries than the parent's. For a parent with 31
        // properties, the result has 36.
        int[] overwrittenPropertyIndexList = {2, 3, 4};

        PropertyDescription[] propertyList = new PropertyDescription[8];


        ReferenceDescription[] referenceList = new ReferenceDescription[0];


        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];


        //create constant data of this element type
        try {
            // The argument after false is the slot in the typed feature array, and the next one is
            // the property's position number. For example, doDegradeRelease uses boolean slot 4
            // and number 32.
            propertyList[0] = elementServices.createPropertyDescription("calibrationResistance", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, 13, 31, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("doDegradeRelease", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 32, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[2] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 33, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[3] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 34, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[4] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 35, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[5] = elementServices.createPropertyDescription("operated", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 36, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[6] = elementServices.createPropertyDescription("outputPulseLength", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 37, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[7] = elementServices.createPropertyDescription("useOutputPulse", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 38, boolean.class, elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysOutputRtVdsElem"}, e);
            log.logp(Level.ERROR, "ChannelPhysOutputRtVdsElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        CommandInfo[] commandInfos = new CommandInfo[]{ 
CommandPoolImpl.rqSetCustomerText,
};


        // The parent's description is requested here, which builds it first if needed.
        PropertyDescription[] fatherProperties = ChannelPhysOutputElem.elementTypeDescription().getPropertyList();

        // The expected size is passed in, so the list matches the array allocated on the next
        // line.
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription[] fatherReferences = ChannelPhysOutputElem.elementTypeDescription().getReferenceList();
        // No references or child groups are added here; the parent's lists are copied into new
        // arrays.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,  referenceList.length);

        ChildGroupDescription[] fatherChildGroups = ChannelPhysOutputElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,  childGroupList.length);


        elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysOutputRtVdsElem", false, 44);


    }

    /**
     * Allocates fresh feature arrays, replacing any arrays the parent created, and then applies
     * non-zero defaults. It must run before any value is set or decoded.
     */
    private void initArrays() {
        // This section contains only those features that are needed for this element itself
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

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
        this.featureArray.intProperties[INT_calibrationResistance] = 0;
        this.featureArray.booleanProperties[BOOLEAN_doDegradeRelease] = false;
        // The operated property defaults to true.
        this.featureArray.booleanProperties[BOOLEAN_operated] = true;
        // The default pulse length is 20000.
        this.featureArray.longProperties[LONG_outputPulseLength] = 20000L;
        this.featureArray.booleanProperties[BOOLEAN_useOutputPulse] = false;
        // Int slots 10, 11 and 12 hold hwAddress, hwCategory and hwType, as listed in the
        // descriptions. Here they get this type's own defaults.
        this.featureArray.intProperties[10] = 5;
        this.featureArray.intProperties[11] = 9;
        this.featureArray.intProperties[12] = 5;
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
     * Getter method for the Degradation at a short or broken branch line property
     * @return the value of the property
     * @see #setDoDegradeRelease
     */
    public boolean getDoDegradeRelease()
    {
        return featureArray.booleanProperties[BOOLEAN_doDegradeRelease];
    }

    /**
     * Getter method for the Operated property
     * @return the value of the property
     * @see #setOperated
     */
    public boolean getOperated()
    {
        return featureArray.booleanProperties[BOOLEAN_operated];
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
     * @see #getDoDegradeRelease
     * @see #getOperated
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setCalibrationResistance(int value)
    {
        // The check, the write, the persist step and the notification run under the instance lock.
        synchronized (this)
        {
            // If the value is unchanged, the method returns true with no persisting and no
            // notification.
            if(!(value == this.featureArray.intProperties[INT_calibrationResistance]))
            {

                this.featureArray.intProperties[INT_calibrationResistance] = value;


                // If persisting fails, the method returns false before watchers are notified, and
                // the new value remains in the array.
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }

    /**
     * This method changes the property "Degradation at a short or broken branch line".
     * Currently no specific handling for data types (e.g. text, MAC address) which need some check
     * against malformed or harmful data is implemented.
     *
     * @param value the new value of the property
     * @return true if successful changed property
     * @see #getCalibrationResistance
     * @see #getDoDegradeRelease
     * @see #getOperated
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setDoDegradeRelease(boolean value)
    {
        // Follows the same pattern: an unchanged value is a no-op that returns true, and a failed
        // store returns false without notifying watchers.
        synchronized (this)
        {
            if(!(value == this.featureArray.booleanProperties[BOOLEAN_doDegradeRelease]))
            {

                this.featureArray.booleanProperties[BOOLEAN_doDegradeRelease] = value;


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }

    /**
     * This method changes the property "Operated".
     * Currently no specific handling for data types (e.g. text, MAC address) which need some check
     * against malformed or harmful data is implemented.
     *
     * @param value the new value of the property
     * @return true if successful changed property
     * @see #getCalibrationResistance
     * @see #getDoDegradeRelease
     * @see #getOperated
     * @see #getOutputPulseLength
     * @see #getUseOutputPulse
     */
    public final boolean setOperated(boolean value)
    {
        // Follows the same pattern: an unchanged value is a no-op, and a failed store returns
        // false with the array already updated.
        synchronized (this)
        {
            if(!(value == this.featureArray.booleanProperties[BOOLEAN_operated]))
            {

                this.featureArray.booleanProperties[BOOLEAN_operated] = value;


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;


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
     * @see #getDoDegradeRelease
     * @see #getOperated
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


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) return false;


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
     * @see #getDoDegradeRelease
     * @see #getOperated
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


                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) return false;


                notifyElementWatches();

            }
        }
        return true;

    }


    /**
     * This interface is implemented by all elements having commands
     */
    public interface Commands extends ChannelPhysOutputElem.Commands, ResistanceCalibrationInterface.Commands 
    {
    }


}

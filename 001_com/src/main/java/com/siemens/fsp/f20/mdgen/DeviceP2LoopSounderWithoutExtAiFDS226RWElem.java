/*
 * Defines a fire-discipline loop sounder device element that matches the RR variant above in
 * layout and behaviour, but gives hardware subtype 2 as its default. A shared static
 * ElementTypeDescription is built lazily by merging the parent's descriptions with four own
 * properties, one beacon child group and six commands. Each public constructor runs the protected
 * one so that description exists, then allocates and defaults the feature arrays before loading
 * from a map or buffer. Accessors read and write fixed array slots, and setters persist each
 * change before notifying watchers.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class DeviceP2LoopSounderWithoutExtAiFDS226RWElem extends DeviceP2LoopSounderWithoutExtAiElem implements DiagnosticLoadDeviceInterface, FixPointP2Interface, MaxCurrentCapabilityInterface { 

    /**
     * Array sizes for initArrays; slot 20 (voltageLineMinimal) must stay below 21 ints and slot 6
     * (is1500mASupported) below 7 booleans.
     */
    private static final int INT_PROPERTIES_COUNT = 21;
    protected static final int INT_voltageLineMinimal = 20;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    protected static final int BOOLEAN_is1500mASupported = 6;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 5;
    protected static final int childGroup_beaconAd18 = 4;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Names returned by getSuperElements: this type first, then 24 other names sorted
     * alphabetically.
     */
    private static final String[] superElements = {"DeviceP2LoopSounderWithoutExtAiFDS226RWElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "DeviceP2LoopSounderElem", "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
    /**
     * One description for every instance, null until first built by a constructor or
     * elementTypeDescription().
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Builds the type description if absent but leaves the feature arrays to initArrays, which
     * every public constructor calls next.
     */
    protected DeviceP2LoopSounderWithoutExtAiFDS226RWElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Arrays are allocated before setFields, since initArrays would otherwise overwrite the loaded
     * values.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS226RWElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Arrays are allocated and defaulted before decode writes into them.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS226RWElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Produces an element holding only the seeded defaults.
     */
    public DeviceP2LoopSounderWithoutExtAiFDS226RWElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Merges four own property descriptions (two flagged as overriding), zero references, one
     * child group and six commands onto the parent's lists.
     */
    private static void createElementTypeDescription() {

        // Entries 0 and 1 of propertyList (hwSubType, hwType) count as overwritten, which is why
        // two is subtracted from the merged size.
        int[] overwrittenPropertyIndexList = 
        {
            0, 1
        };

        PropertyDescription[] propertyList = new PropertyDescription[4];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // A RuntimeException while building the four property descriptions is logged at ERROR and
        // rethrown with the formatted message, aborting the build.
        try {
            propertyList[0] = elementServices.createPropertyDescription("hwSubType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
                    false, 16, 43, int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[1] = elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 44,
                    int.class, elementServices.getFeatureCodecInt(), null);

            propertyList[2] = elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,
                    false, 6, 45, boolean.class, elementServices.getFeatureCodecBoolean(), null);

            // voltageLineMinimal is the only PROCESS entry here; it uses int slot 20 although
            // typed FLOATTHREEDECIMALPLACESASINT.
            propertyList[3] = elementServices.createPropertyDescription("voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, true, true, 1,
                    1, false, 20, 46, int.class, elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[] {"DeviceP2LoopSounderWithoutExtAiFDS226RWElem"}, e);
            log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS226RWElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        }

        // Not covered by the try; its slot argument 4 matches childGroup_beaconAd18.
        childGroupList[0] = elementServices.createChildGroupDescription("beaconAd18", FeatureCategory.CONFIG, "ChannelPhysSounderP2LoopAd18BeaconElem", true, 1, 1, false, 4, 52, DsElement.class,
                elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = new CommandInfo[] {
                CommandPoolImpl.rqDisableRawDataLogging, 
                CommandPoolImpl.rqEnableRawDataSet1Logging, 
                CommandPoolImpl.rqEnableRawDataSet2Logging, 
                CommandPoolImpl.rqEnableRawDataSet3Logging, 
                CommandPoolImpl.rqRemoveDevice, 
                CommandPoolImpl.rqSetCustomerText
        };

        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
        // Size example: a parent list of 30 properties gives 30 + 4 − 2 = 32 entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // No own references, so the merged list holds just the parent's entries.
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // The beacon group lands after the parent groups, in slot 4 of 5.
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Set last, so any earlier failure leaves the field null and a later call rebuilds it.
        elementTypeDescription = elementServices.createElementTypeDescription(
                newPropertyList, 
                newReferenceList, 
                newChildGroupList, 
                commandInfos, 
                Discipline.FIRE, 
                ElementCategory.DEVICE_P2_EN, 
                "DeviceP2LoopSounderWithoutExtAiFDS226RWElem", 
                false, 59
        );
    }

    /**
     * Installs fresh zeroed arrays and seeds defaults; rerunning it on a populated element would
     * erase its state.
     */
    private void initArrays() {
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
     * Calls super first so these defaults override the parent's for shared slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Defaults: is1500mASupported true, voltageLineMinimal 0, int slot 16 (hwSubType) 2, int
        // slot 7 (hwType) 115, slots matching the hwSubType and hwType descriptions.
        featureArray.booleanProperties[6] = true;
        featureArray.intProperties[20] = 0;
        featureArray.intProperties[16] = 2;
        featureArray.intProperties[7] = 115;
    }

    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Gives access to this type's description without an instance, creating it on first call.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Hands out a copy so the static array cannot be modified by callers.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }


    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    public int getVoltageLineMinimal() {
        return featureArray.intProperties[INT_voltageLineMinimal];
    }

    /**
     * Locks the element; if the value is unchanged it returns true and neither persists nor
     * notifies.
     */
    public final boolean setIs1500mASupported(boolean value) {
        synchronized (this) {  
            if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
                // A failed store returns false with the new value already in the array and no
                // watcher notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Follows setIs1500mASupported: write, persist, notify only on success; unchanged input
     * returns true at once.
     */
    public final boolean setVoltageLineMinimal(int value) {
        synchronized (this) {  
            if (value != featureArray.intProperties[INT_voltageLineMinimal]) {
                featureArray.intProperties[INT_voltageLineMinimal] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Reads the single child in child-group slot 4 and casts it to the beacon type.
     */
    public ChannelPhysSounderP2LoopAd18BeaconElem getBeaconAd18() {
        return (ChannelPhysSounderP2LoopAd18BeaconElem) featureArray.childGroupList.getSingle(childGroup_beaconAd18);
    }

    /**
     * Looks up the beaconAd18 group description statically and returns addChild's result.
     */
    public int addToBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
    }

    public int removeFromBeaconAd18(ChannelPhysSounderP2LoopAd18BeaconElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconAd18));
    }


    /**
     * Aggregates the parent's and the three interfaces' command sets, adding no commands.
     */
    public interface Commands extends DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands { 

    }
}

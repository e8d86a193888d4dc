/*
 * Describes one module element type and holds its per-instance feature values. The element extends
 * its parent card-cage module with two object properties and six child groups of channels and
 * devices. A single static type description is built lazily from the parent's description plus
 * this class's own. The build runs from the first constructor call or the first call to
 * elementTypeDescription(), whichever comes first. Each instance sizes its feature arrays, writes
 * fixed int values into them, and then fills them from a map or a decode buffer. Typed getters, a
 * setter and add/remove methods then index into those arrays by the slot constants below.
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

public class ModuleExtinguishingXci2005Elem extends ModuleCardCageElem {
    
    /**
     * Sizes of the per-instance feature arrays allocated in initArrays; every slot constant used
     * by this class and by its descriptions must stay below the matching count.
     */
    private final static int INT_PROPERTIES_COUNT = 15;
    private final static int LONG_PROPERTIES_COUNT = 4;
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
    /**
     * The two object slots declared below, 14 and 15, are the last two of these 16, so adding an
     * object property means raising this count.
     */
    private final static int OBJECT_PROPERTIES_COUNT = 16;
    
    /* maxDevicesOnRs485 */
    protected final static int OBJECT_maxDevicesOnRs485 = 14;
    
    /* serialNumberExtinguishing */
    protected final static int OBJECT_serialNumberExtinguishing = 15;
    
    /**
     * The own child groups use indexes 8 to 13, the last six of these 14 slots; the six
     * descriptions built for them are appended after the parent's child groups.
     */
    private final static int CHILD_GROUPS_COUNT = 14;
    
    /* incidentNonConfiguredDevices */
    protected final static int childGroup_incidentNonConfiguredDevices = 8;
    
    /* inputsCollectiveExtinguishing */
    protected final static int childGroup_inputsCollectiveExtinguishing = 9;
    
    /* inputsMonitoredExtinguishing */
    protected final static int childGroup_inputsMonitoredExtinguishing = 10;
    
    /* outputsExtinguishing */
    protected final static int childGroup_outputsExtinguishing = 11;
    
    /* outputsMonitoredExtinguishing */
    protected final static int childGroup_outputsMonitoredExtinguishing = 12;
    
    /* terminalChannels */
    protected final static int childGroup_terminalChannels = 13;
    
    /**
     * Names this type and every type and interface it is treated as; getSuperElements hands out
     * copies so the shared array is never changed by callers.
     */
    private final static String[] superElements = { "ModuleExtinguishingXci2005Elem", "ApplicationObjectInterface",
            "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
            "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleCardCageElem", "ModuleElem",
            "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };
    
    /**
     * Shared by all instances and null until createElementTypeDescription first runs; the
     * protected constructor and elementTypeDescription() both build it on demand.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    /**
     * Adds the calibrate command to the parent's command constants; RqCalibrate is also the first
     * entry in the command list of the type description.
     */
    public interface Commands extends ModuleCardCageElem.Commands {
          /* RqCalibrate */
          public final static Command RQCALIBRATE = Command.RQCALIBRATE;
    }
    
    /**
     * @param dsElementInitializerObject the dsElementInitializerObject
     */
    protected ModuleExtinguishingXci2005Elem(DsElementInitializerObject dsElementInitializerObject) {
        // The parent constructor runs first, then the static description is built if no earlier
        // instance or static call has already done so.
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * Builds an element from a map of property and reference values; the arrays must exist before
     * setFields writes into them, so initArrays comes first.
     */
    public ModuleExtinguishingXci2005Elem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    /**
     * Builds an element from an encoded buffer; as with the map constructor, the arrays are
     * allocated and the fixed int values written before decode fills them.
     */
    public ModuleExtinguishingXci2005Elem(DecodeData buffer) throws QuickletException{
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Builds an element whose feature arrays hold only what initArrays and
     * initDerivedPropertiesArrays write.
     */
    public ModuleExtinguishingXci2005Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    /**
     * Builds the merged type description once: own property and child group descriptions are
     * created, then combined with the parent's property, reference and child group lists.
     */
    private static void createElementTypeDescription() {
        
        // Slots of the parent's property list that the first three own descriptions replace rather
        // than add to.
        int[] overwrittenPropertyIndexList = {0, 1, 2};
        // Five own properties: three replacements of parent int properties and two new object
        // properties.
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
        
        // Only property creation sits inside this try; a RuntimeException from child group
        // creation further down propagates without the logging below.
        try {
            // The ninth argument is the storage slot: 0, 12 and 13 here match the int slots that
            // initDerivedPropertiesArrays fills with fixed values.
            propertyList[0] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "address",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            0,
                            34,
                            Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(),
                            null);
            propertyList[1] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "hwCategory",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            12,
                            35,
                            Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(),
                            null);
            propertyList[2] = AbstractDsElement.elementServices
                    .createPropertyDescription(
                            "hwType",
                            ElementPropertyType.INT,
                            FeatureCategory.CONFIG,
                            false,
                            true,
                            1,
                            1,
                            false,
                            13,
                            36,
                            Integer.TYPE,
                            AbstractDsElement.elementServices.getFeatureCodecInt(),
                            null);
            // Stored in object slot 14; unlike the other four properties, its fifth argument is
            // false.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                    "maxDevicesOnRs485",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false,
                    false,
                    1,
                    1,
                    false,
                    OBJECT_maxDevicesOnRs485,
                    37,
                    maxDevicesOnRs485EnumClass == null ? (maxDevicesOnRs485EnumClass = classForName("com.siemens.fsp.f20.mdgen.MaxDevicesOnRs485Enum")) : maxDevicesOnRs485EnumClass,
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                    MaxDevicesOnRs485Enum.MAX_6);
            // Stored in object slot 15, the slot read by getSerialNumberExtinguishing and written
            // by setSerialNumberExtinguishing.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                    "serialNumberExtinguishing",
                    ElementPropertyType.STRING,
                    FeatureCategory.CONFIG,
                    false,
                    true,
                    1,
                    1,
                    false,
                    OBJECT_serialNumberExtinguishing,
                    38,
                    stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                    AbstractDsElement.elementServices.getFeatureCodecString(),
                    "0");
        } catch (RuntimeException e) {
            // Wraps the cause in a message naming this element, logs it at error level and
            // rethrows, so a failed description build surfaces to whoever constructed the first
            // instance or called elementTypeDescription().
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[]{"ModuleExtinguishingXci2005Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR,
                    "ModuleExtinguishingXci2005Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
            
        }
        // Each own child group is created with its element type name and its slot constant; the
        // dsElementClass cache is filled on the first call and reused by the others.
        childGroupList[0] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "incidentNonConfiguredDevices",
                        FeatureCategory.CONFIG,
                        "IncidentInfoSystemNonConfiguredDevicesElem",
                        true,
                        1,
                        1,
                        false,
                        childGroup_incidentNonConfiguredDevices,
                        47,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "inputsCollectiveExtinguishing",
                        FeatureCategory.CONFIG,
                        "ChannelPhysInputCollectiveExtinguishingElem",
                        true,
                        4,
                        4,
                        true,
                        childGroup_inputsCollectiveExtinguishing,
                        48,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "inputsMonitoredExtinguishing",
                        FeatureCategory.CONFIG,
                        "ChannelPhysInputMonitoredExtinguishingElem",
                        true,
                        6,
                        6,
                        true,
                        childGroup_inputsMonitoredExtinguishing,
                        49,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "outputsExtinguishing",
                        FeatureCategory.CONFIG,
                        "ChannelPhysOutputExtinguishingElem",
                        true,
                        6,
                        6,
                        true,
                        childGroup_outputsExtinguishing,
                        50,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "outputsMonitoredExtinguishing",
                        FeatureCategory.CONFIG,
                        "ChannelPhysOutputMonitoredExtinguishingElem",
                        true,
                        10,
                        10,
                        true,
                        childGroup_outputsMonitoredExtinguishing,
                        51,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // This group takes 1 and 6 for its two counts; every other own group repeats the same
        // number twice (1, 4, 6, 6, 10).
        childGroupList[5] = AbstractDsElement.elementServices
                .createChildGroupDescription(
                        "terminalChannels",
                        FeatureCategory.CONFIG,
                        "ChannelPhysSerialQbusXto2001BaseElem",
                        true,
                        1,
                        6,
                        true,
                        childGroup_terminalChannels,
                        52,
                        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        
        // The commands this type declares for the merged description; it is a fixed list and is
        // not merged with a parent list.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqCalibrate,
                CommandPoolImpl.rqReportHwVersion,
                CommandPoolImpl.rqReportSwVersion,
                CommandPoolImpl.rqResetModule,
                CommandPoolImpl.rqSetCustomerText,
                CommandPoolImpl.rqUpdateIncompatibleFirmware,
        };
        
        
        // The parent's description supplies the base lists; fetching it through the parent's
        // static accessor lets it be built there if it does not exist yet.
        PropertyDescription[] fatherProperties = ModuleCardCageElem.elementTypeDescription().getPropertyList();
        
        // The target size is the parent count plus the own count minus the replaced count; for
        // example, a parent with 30 properties gives 30 + 5 - 3 = 32 entries.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The array passed to toArray is sized the same way, so it already has room for every
        // merged entry.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length  ]);
        
        ReferenceDescription[] fatherReferences = ModuleCardCageElem.elementTypeDescription().getReferenceList();
        // The own reference list is empty, so the merged list holds the parent's references in
        // their order.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = ModuleCardCageElem.elementTypeDescription().getChildGroupList();
        // The parent's child groups come first and the six own groups follow them, in the order
        // they were created above.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Publishes the merged description in the static field; until this assignment succeeds,
        // every later constructor call or elementTypeDescription() call tries the build again.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
                  Discipline.FIRE, ElementCategory.MODULE, "ModuleExtinguishingXci2005Elem", false, 56);
    }
    
    /**
     * Allocates fresh arrays of the fixed sizes above for this instance and then writes the fixed
     * int values; every constructor except the protected one calls this before touching any
     * feature.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Child group storage is created with 14 slots so that the own group indexes 8 to 13 stay
        // valid.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * initialize all derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent writes its values first, so the assignments below take effect even on any
        // slot the parent also sets.
        super.initDerivedPropertiesArrays();
        // Slots 0, 12 and 13 are the int storage slots named by the three replacement property
        // descriptions.
        featureArray.intProperties[0] = 61;
        featureArray.intProperties[12] = 1;
        featureArray.intProperties[13] = 80;
    }
    
    /**
     * Returns the ElementTypeDescription of this instance.
     * 
     * @return the ElementTypeDescription of this instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null for any instance, because every constructor passes through the protected one,
        // which builds the description.
        return elementTypeDescription;
    }
    
    /**
     * Static access that builds the description on first use, so add and remove methods and
     * callers without an instance always get a built description.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // Returns a copy so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;        
    }
    
    /**
     * Reads object slot 14 and casts it; this is null until a map, a decode or the parent has
     * filled that slot.
     */
    public MaxDevicesOnRs485Enum getMaxDevicesOnRs485() {
        return (MaxDevicesOnRs485Enum)featureArray.objectProperties[OBJECT_maxDevicesOnRs485];
    }
    
    public String getSerialNumberExtinguishing() {
        return (String)featureArray.objectProperties[OBJECT_serialNumberExtinguishing];
    }
    
    /**
     * Updates object slot 15 and persists the change; the work runs under this instance's lock, so
     * concurrent setters on one element run one after another.
     */
    public final boolean setSerialNumberExtinguishing(String value) {
        synchronized(this) {
            // The comparison calls value.equals, so a null argument throws NullPointerException;
            // an unchanged value returns true without storing or notifying.
            if (!value.equals(featureArray.objectProperties[OBJECT_serialNumberExtinguishing])) {
                featureArray.objectProperties[OBJECT_serialNumberExtinguishing] = value;
                // Persists through the description's property at index 35; if the store reports
                // failure the method returns false at once and watches are not notified.
                if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }
                // Watches are told of the change only after the new value is stored and persisted.
                notifyElementWatches();
            }
            return true;
        }
    }
    
    
    
    /**
     * This group is read as a single element, while every other own group is read as an array.
     */
    public IncidentInfoSystemNonConfiguredDevicesElem getIncidentNonConfiguredDevices() {
        return (IncidentInfoSystemNonConfiguredDevicesElem)featureArray.childGroupList.getSingle(childGroup_incidentNonConfiguredDevices);
    }
    
    /**
     * Passes an empty array of the channel type so the returned array has that runtime type and
     * the cast succeeds.
     */
    public ChannelPhysInputCollectiveExtinguishingElem[] getInputsCollectiveExtinguishing() {
        return (ChannelPhysInputCollectiveExtinguishingElem[])featureArray.childGroupList.toArray(new ChannelPhysInputCollectiveExtinguishingElem[0],
                     childGroup_inputsCollectiveExtinguishing);
    }
    
    public ChannelPhysInputMonitoredExtinguishingElem[] getInputsMonitoredExtinguishing() {
        return (ChannelPhysInputMonitoredExtinguishingElem[])featureArray.childGroupList.toArray(new ChannelPhysInputMonitoredExtinguishingElem[0],
                     childGroup_inputsMonitoredExtinguishing);
    }
    
    public ChannelPhysOutputExtinguishingElem[] getOutputsExtinguishing() {
        return (ChannelPhysOutputExtinguishingElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputExtinguishingElem[0],
                     childGroup_outputsExtinguishing);
    }
    
    public ChannelPhysOutputMonitoredExtinguishingElem[] getOutputsMonitoredExtinguishing() {
        return (ChannelPhysOutputMonitoredExtinguishingElem[])featureArray.childGroupList.toArray(new ChannelPhysOutputMonitoredExtinguishingElem[0],
                     childGroup_outputsMonitoredExtinguishing);
    }
    
    public ChannelPhysSerialQbusXto2001BaseElem[] getTerminalChannels() {
        return (ChannelPhysSerialQbusXto2001BaseElem[])featureArray.childGroupList.toArray(new ChannelPhysSerialQbusXto2001BaseElem[0],
                     childGroup_terminalChannels);
    }
    
    /**
     * Looks up the group description through the static accessor by slot index and hands the
     * checks to addChild, which declares the listed exceptions.
     */
    public int addToIncidentNonConfiguredDevices(IncidentInfoSystemNonConfiguredDevicesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
    }
    
    /**
     * Mirrors the add method for the same group, using the same description lookup.
     */
    public int removeFromIncidentNonConfiguredDevices(IncidentInfoSystemNonConfiguredDevicesElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
    }
    
    public int addToInputsCollectiveExtinguishing(ChannelPhysInputCollectiveExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsCollectiveExtinguishing));
    }
    
    public int removeFromInputsCollectiveExtinguishing(ChannelPhysInputCollectiveExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsCollectiveExtinguishing));
    }
    
    public int addToInputsMonitoredExtinguishing(ChannelPhysInputMonitoredExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsMonitoredExtinguishing));
    }
    
    public int removeFromInputsMonitoredExtinguishing(ChannelPhysInputMonitoredExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputsMonitoredExtinguishing));
    }
    
    public int addToOutputsExtinguishing(ChannelPhysOutputExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputsExtinguishing));
    }
    
    public int removeFromOutputsExtinguishing(ChannelPhysOutputExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputsExtinguishing));
    }
    
    public int addToOutputsMonitoredExtinguishing(ChannelPhysOutputMonitoredExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputsMonitoredExtinguishing));
    }
    
    public int removeFromOutputsMonitoredExtinguishing(ChannelPhysOutputMonitoredExtinguishingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputsMonitoredExtinguishing));
    }
    
    /**
     * The terminalChannels group is the last of the six own groups, at slot 13.
     */
    public int addToTerminalChannels(ChannelPhysSerialQbusXto2001BaseElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_terminalChannels));
    }
    
    public int removeFromTerminalChannels(ChannelPhysSerialQbusXto2001BaseElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_terminalChannels));
    }
    

    /**
     * Lazily filled caches for the class objects used in the descriptions; each is resolved once
     * by classForName and reused afterward.
     */
    static Class maxDevicesOnRs485EnumClass;
    static Class stringClass;
    static Class dsElementClass;

    /**
     * Loads a class by name; a ClassNotFoundException becomes NoClassDefFoundError carrying the
     * same message, so callers need no checked handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}

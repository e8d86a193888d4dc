/*
 * Models one detector element type whose state lives in slot arrays (int, long, boolean, byte,
 * object, child groups, references) shared with its parent DeviceP2DetectorElem, with this class
 * adding slots above the parent's. A single static type description is built lazily, on first
 * construction or on the first static elementTypeDescription() call, by creating 14 property and 3
 * child-group descriptions and splicing them onto the parent's lists. Each public constructor
 * sizes the arrays, fills defaults through initDerivedPropertiesArrays, then optionally loads
 * values from a map or a decode buffer. Getters read slots directly, while synchronized setters
 * change a slot, persist some values and notify element watches.
 */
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
 * The Commands interface at the end merges the command interfaces of the parent and of every
 * implemented interface, so one type exposes them all.
 */
public class DeviceP2DetectorHI720Elem extends DeviceP2DetectorElem implements ExternalAiInterface, InternalAiOperationModeInterface, ExternalAiOperationModeInterface, BaseSounderInterface, SintesoVersionInterface, AutoConfigurationInterface, PureThermalDeviceInterface, DiagnosticDetectorSoilingInterface, NoCompensationValueInterface, MaxCurrentCapabilityInterface {
    /**
     * Each *_COUNT equals the length initArrays allocates for that kind of slot. The named indices
     * are the slots this class adds at the top of each array (ints 20–21, booleans 4–9, objects
     * 13–16). Lower slots belong to inherited code, such as int slots 7 and 15, which the hwType
     * and hwSalesChannel descriptions below reuse.
     */
    private static final int INT_PROPERTIES_COUNT = 22;
    protected static final int INT_compensationValue = 20;
    protected static final int INT_operatingYears = 21;
    private static final int LONG_PROPERTIES_COUNT = 5;
    private static final int BOOLEAN_PROPERTIES_COUNT = 10;
    protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
    protected static final int BOOLEAN_fd20mp1_sp1 = 5;
    protected static final int BOOLEAN_fd20mp2_0 = 6;
    protected static final int BOOLEAN_is1500mASupported = 7;
    protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
    protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 17;
    protected static final int OBJECT_baseSounderDirectActivation = 13;
    protected static final int OBJECT_baseSounderDirectActivationMode = 14;
    protected static final int OBJECT_compensationLevel = 15;
    protected static final int OBJECT_externalAiDirectActivation = 16;
    /**
     * These group indices are also used to look up descriptions in addTo/removeFrom methods, so
     * each must equal the group's position in the concatenated child-group list, where the
     * parent's groups come first and this class's three follow.
     */
    private static final int CHILD_GROUPS_COUNT = 7;
    protected static final int childGroup_baseSounder = 4;
    protected static final int childGroup_externalAi = 5;
    protected static final int childGroup_sensor = 6;
    private static final int REFERENCES_COUNT = 1;
    /**
     * Holds this type's own name followed by its ancestor and interface names, handed out only as
     * a copy by getSuperElements.
     */
    private static final String[] superElements;
    /**
     * Shared by every instance and null until createElementTypeDescription finishes, which is why
     * both the constructor and the static accessor check it.
     */
    private static ElementTypeDescription elementTypeDescription;
    /**
     * Class objects are cached on first use by the ternaries in createElementTypeDescription, so a
     * name used by several descriptions, such as the channel enum used twice or DsElement used
     * three times, is resolved by classForName only once.
     */
    static Class channelDirectActivationEnumClass;
    static Class alertEvacModeEnumClass;
    static Class compensationLevelEnumClass;
    static Class dsElementClass;
    
    static {
        superElements = new String[] { "DeviceP2DetectorHI720Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "BaseSounderInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "ExternalAiBaseInterface", "ExternalAiInterface", "ExternalAiOperationModeInterface", "FC20Element", "InternalAiOperationModeInterface", "MaxCurrentCapabilityInterface", "NoCompensationValueInterface", "PairedDeviceInterface", "PhysicalElemInterface", "PureThermalDeviceInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface" };
        // Leaves the description and class caches empty so that nothing is built until an element
        // is constructed or the description is requested.
        DeviceP2DetectorHI720Elem.elementTypeDescription = null;
        DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass = null;
        DeviceP2DetectorHI720Elem.alertEvacModeEnumClass = null;
        DeviceP2DetectorHI720Elem.compensationLevelEnumClass = null;
        DeviceP2DetectorHI720Elem.dsElementClass = null;
    }
    
    /**
     * All public constructors funnel through here; after the parent constructor runs, the shared
     * description is built if no earlier call has done so, so getElementTypeDescription is
     * non-null afterwards unless building threw.
     */
    protected DeviceP2DetectorHI720Elem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (DeviceP2DetectorHI720Elem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }
    
    /**
     * initArrays must run before setFields, because setFields writes into the slot arrays, and
     * defaults set there are then overwritten by any entries the map supplies.
     */
    public DeviceP2DetectorHI720Elem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }
    
    /**
     * Same order as the map constructor: arrays and defaults first, then decode fills the slots
     * from the buffer.
     */
    public DeviceP2DetectorHI720Elem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }
    
    /**
     * Produces an element holding only the defaults from initDerivedPropertiesArrays.
     */
    public DeviceP2DetectorHI720Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }
    
    /**
     * Builds the merged description: properties replace or extend the parent's, references and
     * child groups are appended after the parent's, and the result is stored only at the very end,
     * so an exception leaves the field null and the next caller retries.
     */
    private static void createElementTypeDescription() {
        // These are positions in propertyList (hwSalesChannel and hwType), which reuse parent int
        // slots 15 and 7 instead of new ones, so the merge replaces the parent entries instead of
        // appending. The merged length is parent + 14 − 2; for a parent list of 40 that gives 52.
        final int[] overwrittenPropertyIndexList = { 8, 9 };
        final PropertyDescription[] propertyList = new PropertyDescription[14];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // Each call passes name, value type, category, two flags, the pair 1,1, a flag, the
        // storage slot, a feature number from 41 to 54, the value class, the codec and the
        // default. Only the two direct-activation properties pass false as the second flag.
        try {
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property baseSounderDirectActivation
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, DeviceP2DetectorHI720Elem.OBJECT_baseSounderDirectActivation, 41, (DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass == null) ? (DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property baseSounderDirectActivationMode
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("baseSounderDirectActivationMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.OBJECT_baseSounderDirectActivationMode, 42, (DeviceP2DetectorHI720Elem.alertEvacModeEnumClass == null) ? (DeviceP2DetectorHI720Elem.alertEvacModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum")) : DeviceP2DetectorHI720Elem.alertEvacModeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), AlertEvacModeEnum.EVAC);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property compensationLevel
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("compensationLevel", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.OBJECT_compensationLevel, 43, (DeviceP2DetectorHI720Elem.compensationLevelEnumClass == null) ? (DeviceP2DetectorHI720Elem.compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : DeviceP2DetectorHI720Elem.compensationLevelEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), CompensationLevelEnum.NORMAL);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property compensationValue
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("compensationValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.INT_compensationValue, 44, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property externalAiDirectActivation
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("externalAiDirectActivation", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, DeviceP2DetectorHI720Elem.OBJECT_externalAiDirectActivation, 45, (DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass == null) ? (DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass = classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum")) : DeviceP2DetectorHI720Elem.channelDirectActivationEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ChannelDirectActivationEnum.NO_ACTIVATION);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property externalAiOnDetectorOrWalkTest
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.BOOLEAN_externalAiOnDetectorOrWalkTest, 46, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property fd20mp1_sp1
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp1_sp1, 47, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property fd20mp2_0
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp2_0, 48, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property hwSalesChannel
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("hwSalesChannel", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 15, 49, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property hwType
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 50, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property is1500mASupported
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.BOOLEAN_is1500mASupported, 51, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property isExternalAiOperationDisabled
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("isExternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.BOOLEAN_isExternalAiOperationDisabled, 52, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property isInternalAiOperationDisabled
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiOperationDisabled", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.BOOLEAN_isInternalAiOperationDisabled, 53, Boolean.TYPE, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
            ///////////////////////////////////////////////////////////////////////////////
            //
            // create property operatingYears
            //
            ///////////////////////////////////////////////////////////////////////////////
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("operatingYears", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, DeviceP2DetectorHI720Elem.INT_operatingYears, 54, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // Any runtime failure while building property descriptions is logged at ERROR under
            // the class name and rethrown as a RuntimeException with the formatted message, which
            // aborts building and leaves the description null.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "DeviceP2DetectorHI720Elem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorHI720Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        // Child groups get feature numbers 60–62 and are built outside the try, so their failures
        // propagate without the logging above. baseSounder and externalAi pass the pair 0,1 with a
        // trailing true, while sensor passes 1,1 with false.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("baseSounder", FeatureCategory.CONFIG, "ChannelPhysSounderP2BaseElem", true, 0, 1, true, DeviceP2DetectorHI720Elem.childGroup_baseSounder, 60, (DeviceP2DetectorHI720Elem.dsElementClass == null) ? (DeviceP2DetectorHI720Elem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorHI720Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem", true, 0, 1, true, DeviceP2DetectorHI720Elem.childGroup_externalAi, 61, (DeviceP2DetectorHI720Elem.dsElementClass == null) ? (DeviceP2DetectorHI720Elem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorHI720Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorP2AutomaticCLineElem", true, 1, 1, false, DeviceP2DetectorHI720Elem.childGroup_sensor, 62, (DeviceP2DetectorHI720Elem.dsElementClass == null) ? (DeviceP2DetectorHI720Elem.dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : DeviceP2DetectorHI720Elem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // These seven command infos become part of the type description, alongside the property,
        // reference and child-group lists.
        final CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqReportSoiling, CommandPoolImpl.rqSetCustomerText };
        final PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // copyFeatureList combines parent and own properties using the overwritten positions; the
        // expected size passed here and to toArray must agree with overwrittenPropertyIndexList,
        // or the array would be padded or reallocated.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so the merged reference list is just a copy of the parent's.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // Parent groups occupy the first positions and this class's baseSounder, externalAi and
        // sensor follow in that order, which is the ordering the childGroup_* indices rely on.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The type is registered under its own name with discipline FIRE and category
        // DEVICE_P2_EN; this assignment is the last step, so a description is never stored while
        // only partly assembled.
        DeviceP2DetectorHI720Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorHI720Elem", false, 70);
    }
    
    /**
     * Allocates arrays of the full size for this type, covering parent slots and this class's,
     * then fills defaults; the literal sizes match the *_COUNT constants.
     */
    private void initArrays() {
        super.featureArray.intProperties = new int[22];
        super.featureArray.longProperties = new long[5];
        super.featureArray.booleanProperties = new boolean[10];
        super.featureArray.byteProperties = new byte[1];
        super.featureArray.objectProperties = new Object[17];
        super.featureArray.childGroupList = createList(7);
        super.featureArray.referenceList = createList(1);
        this.initDerivedPropertiesArrays();
    }
    
    /**
     * The parent's defaults are set first so this class can override some of them, as it does for
     * int slots 7 and 15 below.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // Matches the NORMAL default given in the compensationLevel description; object slots 13,
        // 14 and 16 get no value here.
        super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_compensationValue] = 65535;
        super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
        super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp1_sp1] = false;
        super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp2_0] = false;
        super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_is1500mASupported] = true;
        // Slots 8 and 9 are the external and internal AI operation-disabled flags, written by
        // number rather than through their constants.
        super.featureArray.booleanProperties[8] = false;
        super.featureArray.booleanProperties[9] = false;
        super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_operatingYears] = 0;
        // Replaces the parent's defaults for hwSalesChannel (slot 15) and hwType (slot 7), the two
        // properties whose descriptions this class overwrites.
        super.featureArray.intProperties[15] = 2;
        super.featureArray.intProperties[7] = 226;
    }
    
    /**
     * Reads the static field without the lazy check; an instance exists only after its constructor
     * has ensured the description was built.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return DeviceP2DetectorHI720Elem.elementTypeDescription;
    }
    
    /**
     * Callers without an instance use this to force the lazy build; the parent's version is called
     * the same way while the child's description is being built.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (DeviceP2DetectorHI720Elem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return DeviceP2DetectorHI720Elem.elementTypeDescription;
    }
    
    /**
     * Returns a fresh copy so callers cannot modify the shared static array.
     */
    public String[] getSuperElements() {
        final String[] arrayToReturn = new String[DeviceP2DetectorHI720Elem.superElements.length];
        System.arraycopy(DeviceP2DetectorHI720Elem.superElements, 0, arrayToReturn, 0, DeviceP2DetectorHI720Elem.superElements.length);
        return arrayToReturn;
    }
    
    /**
     * Getters cast the raw slot content; a slot with no default returns whatever the parent or the
     * decode and map loading put there, possibly null.
     */
    public ChannelDirectActivationEnum getBaseSounderDirectActivation() {
        return (ChannelDirectActivationEnum)super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_baseSounderDirectActivation];
    }
    
    public AlertEvacModeEnum getBaseSounderDirectActivationMode() {
        return (AlertEvacModeEnum)super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_baseSounderDirectActivationMode];
    }
    
    public CompensationLevelEnum getCompensationLevel() {
        return (CompensationLevelEnum)super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_compensationLevel];
    }
    
    public int getCompensationValue() {
        return super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_compensationValue];
    }
    
    public ChannelDirectActivationEnum getExternalAiDirectActivation() {
        return (ChannelDirectActivationEnum)super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_externalAiDirectActivation];
    }
    
    public boolean getExternalAiOnDetectorOrWalkTest() {
        return super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_externalAiOnDetectorOrWalkTest];
    }
    
    public boolean getFd20mp1_sp1() {
        return super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp1_sp1];
    }
    
    public boolean getFd20mp2_0() {
        return super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp2_0];
    }
    
    public boolean getIs1500mASupported() {
        return super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_is1500mASupported];
    }
    
    public boolean getIsExternalAiOperationDisabled() {
        return super.featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];
    }
    
    public boolean getIsInternalAiOperationDisabled() {
        return super.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
    }
    
    public int getOperatingYears() {
        return super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_operatingYears];
    }
    
    /**
     * Only a changed value is stored. Storing writes the slot first, then persists through the
     * merged-list entry at 42, which is also this property's feature number. A failed store
     * returns false with the new value already in the slot and no watches notified. An unchanged
     * value returns true without notification.
     */
    public final boolean setBaseSounderDirectActivationMode(final AlertEvacModeEnum value) {
        synchronized (this) {
            // value.equals is called on the argument, so passing null throws NullPointerException
            // before anything changes.
            if (!value.equals(super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_baseSounderDirectActivationMode])) {
                super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_baseSounderDirectActivationMode] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[42], 42)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Unlike the CONFIG-category setters, this PROCESS-category value is not persisted; a change
     * only updates the slot and notifies watches, and the result is always true.
     */
    public final boolean setCompensationLevel(final CompensationLevelEnum value) {
        synchronized (this) {
            if (!value.equals(super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_compensationLevel])) {
                super.featureArray.objectProperties[DeviceP2DetectorHI720Elem.OBJECT_compensationLevel] = value;
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Also a PROCESS value: plain int comparison, no persistence, and always returns true.
     */
    public final boolean setCompensationValue(final int value) {
        synchronized (this) {
            if (value != super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_compensationValue]) {
                super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_compensationValue] = value;
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Same pattern as the mode setter: compare, write, persist through the merged-list entry and
     * number 46, then notify; a persistence failure returns false after the slot has already
     * changed.
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(final boolean value) {
        synchronized (this) {
            if (value != super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_externalAiOnDetectorOrWalkTest]) {
                super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[46], 46)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    public final boolean setFd20mp1_sp1(final boolean value) {
        synchronized (this) {
            if (value != super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp1_sp1]) {
                super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp1_sp1] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[47], 47)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    public final boolean setFd20mp2_0(final boolean value) {
        synchronized (this) {
            if (value != super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp2_0]) {
                super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_fd20mp2_0] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[48], 48)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * The boolean setters from here on follow the same compare–write–persist–notify sequence, each
     * passing its own fixed merged-list position and number to storePersistentValue.
     */
    public final boolean setIs1500mASupported(final boolean value) {
        synchronized (this) {
            if (value != super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_is1500mASupported]) {
                super.featureArray.booleanProperties[DeviceP2DetectorHI720Elem.BOOLEAN_is1500mASupported] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[49], 49)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    public final boolean setIsExternalAiOperationDisabled(final boolean value) {
        synchronized (this) {
            if (value != super.featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
                super.featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[50], 50)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    public final boolean setIsInternalAiOperationDisabled(final boolean value) {
        synchronized (this) {
            if (value != super.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
                super.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
                if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[51], 51)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Another PROCESS value without persistence; the int holds the raw stored number of the
     * FLOATTHREEDECIMALPLACESASINT property.
     */
    public final boolean setOperatingYears(final int value) {
        synchronized (this) {
            if (value != super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_operatingYears]) {
                super.featureArray.intProperties[DeviceP2DetectorHI720Elem.INT_operatingYears] = value;
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
     * Copies the group's current members into a new typed array, so changing the returned array
     * does not change the group.
     */
    public ChannelPhysSounderP2BaseElem[] getBaseSounder() {
        return (ChannelPhysSounderP2BaseElem[]) super.featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0], childGroup_baseSounder);
    }
    
    public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
        return (ChannelPhysOutputExternalAiP2Elem[]) super.featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
    }
    
    /**
     * The sensor group is read with getSingle, consistent with its 1,1 description, while the
     * other two groups are returned as arrays.
     */
    public ChannelPhysSensorP2AutomaticCLineElem getSensor() {
        return (ChannelPhysSensorP2AutomaticCLineElem) super.featureArray.childGroupList.getSingle(childGroup_sensor);
    }
    
    /**
     * Each add/remove call resolves the group description through the static accessor by group
     * index and lets addChild or removeChild enforce it, passing on their declared exceptions and
     * int result.
     */
    public int addToBaseSounder(final ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
    
    public int removeFromBaseSounder(final ChannelPhysSounderP2BaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
    
    public int addToExternalAi(final ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }
    
    public int removeFromExternalAi(final ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }
    
    public int addToSensor(final ChannelPhysSensorP2AutomaticCLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
    
    public int removeFromSensor(final ChannelPhysSensorP2AutomaticCLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
    
    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so the failure escapes the
     * RuntimeException handler in createElementTypeDescription unlogged.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Aggregates the command-name interfaces of the parent and every implemented interface so
     * callers can reach them through one type.
     */
    public interface Commands extends AutoConfigurationInterface.Commands, BaseSounderInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, ExternalAiInterface.Commands, ExternalAiOperationModeInterface.Commands, InternalAiOperationModeInterface.Commands, MaxCurrentCapabilityInterface.Commands, NoCompensationValueInterface.Commands, PureThermalDeviceInterface.Commands, SintesoVersionInterface.Commands {
    }
}

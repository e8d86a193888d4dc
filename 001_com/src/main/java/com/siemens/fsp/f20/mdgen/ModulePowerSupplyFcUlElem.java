/*
 * Describes a power-supply module element that adds battery capacity, a power-supply type, an
 * emergency-power delay, two supervision switches and ten incident child groups to
 * ModulePowerSupplyElem. One static ElementTypeDescription is built lazily by merging the parent's
 * property, reference and child-group lists with this type's own entries. The constructors and the
 * static accessor both trigger that build. Each instance keeps its values in featureArray, whose
 * typed arrays are sized by the count constants and addressed by the index constants, and those
 * indices must match the slot arguments given to the descriptions. Public constructors first size
 * the arrays and set defaults, then fill them from a map or a decode buffer, while the setters
 * persist a changed value before notifying watchers.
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
 * All three public constructors route through the protected one, so the shared type description
 * exists before any instance array is sized or filled.
 */
public class ModulePowerSupplyFcUlElem extends ModulePowerSupplyElem  {

    /**
     * Lengths of the typed arrays that initArrays allocates in featureArray. Every index constant
     * below must stay under its count, e.g. BOOLEAN_enableMainsSupervision = 6 fits in 7 boolean
     * slots.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    private static final int LONG_PROPERTIES_COUNT = 10;
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;
    /**
     * Slot indices into featureArray.booleanProperties. The same numbers, 5 and 6, are passed as
     * slot arguments to the enableBatterySupervision and enableMainsSupervision descriptions.
     */
    protected static final int BOOLEAN_enableBatterySupervision = 5;
    protected static final int BOOLEAN_enableMainsSupervision = 6;
    /**
     * Slots 11 and 12 are the last two of the 13 object slots, and they repeat the slot arguments
     * given to the batteryCapacity and powerSupplyType descriptions, so the getters read the cells
     * those descriptions name.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    protected static final int OBJECT_batteryCapacity = 11;
    protected static final int OBJECT_powerSupplyType = 12;
    /**
     * Eighteen child-group slots. The ten constants 8 to 17 address this type's own groups, which
     * createElementTypeDescription appends after the parent's groups, so this numbering holds only
     * while the parent contributes exactly 8 groups.
     */
    private static final int CHILD_GROUPS_COUNT = 18;
    protected static final int childGroup_incidentBatteryHighVoltage = 8;
    protected static final int childGroup_incidentBatteryLowVoltage = 9;
    protected static final int childGroup_incidentBatteryMissing = 10;
    protected static final int childGroup_incidentEmergencyPower = 11;
    protected static final int childGroup_incidentFaultBatteryCharger = 12;
    protected static final int childGroup_incidentMainsBrownout = 13;
    protected static final int childGroup_incidentMainsFailure = 14;
    protected static final int childGroup_incidentPowerSupplyWrongType = 15;
    protected static final int childGroup_incidentSupplyUnit1Failure = 16;
    protected static final int childGroup_incidentSupplyUnit2Failure = 17;
    /**
     * Names returned by getSuperElements: this type's name first, then the remaining names in
     * alphabetical order.
     */
    private final static String[] superElements = {
    "ModulePowerSupplyFcUlElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ModuleElem",
    "ModuleInterface",
    "ModulePowerSupplyElem",
    "PhysicalElemInterface",
    "ReferenceableInterface",
    "ReportPowerSupplyFaultsInterface",
    };
    /**
     * Shared by all instances. It stays null until createElementTypeDescription reaches its last
     * statement, so a build that throws leaves it null and the next constructor or accessor call
     * tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Class objects cached on first use inside createElementTypeDescription. The conditional
     * expressions there call classForName only while a field is still null.
     */
    static Class batteryCapacityEnumClass;
    static Class powerSupplyTypeEnumClass;
    static Class dsElementClass;
    /**
     * Builds the type description on first construction, after the parent constructor has run.
     * Once this constructor returns normally, getElementTypeDescription returns a non-null
     * description.
     */
    protected ModulePowerSupplyFcUlElem (DsElementInitializerObject dsElementInitializerObject) {
        super (dsElementInitializerObject);
        if (elementTypeDescription == null)
            createElementTypeDescription();
    }

    public ModulePowerSupplyFcUlElem (Map propertiesAndReferences) throws QuickletException{
        // Chains with the shared initializer object held by AbstractDsElement, like the other two
        // public constructors.
        this (AbstractDsElement.dsElementInitializerObject);
        // The arrays are allocated and defaulted first because setFields writes into them. Its
        // values therefore take precedence over the defaults set in initArrays.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public ModulePowerSupplyFcUlElem (DecodeData buffer) throws QuickletException{
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding runs after initArrays for the same reason: the buffer's values are written into
        // freshly sized arrays over the defaults.
        this.decode (buffer);
    }

    /**
     * Yields an element holding only the defaults applied by initArrays and
     * initDerivedPropertiesArrays.
     */
    public ModulePowerSupplyFcUlElem () throws QuickletException{
        this (AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds five own property descriptions, no references and ten child groups, merges each list
     * with the parent's description, and stores the result in elementTypeDescription. Only
     * property creation sits inside the try that logs and rethrows RuntimeExceptions. Exceptions
     * from the child-group calls propagate without being logged here.
     */
    private static void createElementTypeDescription () {

        // One entry is marked as overwritten, so the merged property list is one shorter than the
        // parent's list plus the five own entries, as the sizes computed below show.
        final int[] overwrittenPropertyIndexList = {1};
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[10];
        try {
            // The slot argument 11 equals OBJECT_batteryCapacity, the cell getBatteryCapacity
            // reads, and the last argument supplies CAPACITY_18_AH as the default. The enum Class
            // is resolved once and kept in batteryCapacityEnumClass.
            propertyList[0] =  AbstractDsElement.elementServices.createPropertyDescription(
                    "batteryCapacity",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                            false, false, 1, 1, false, 11, 35,
                            batteryCapacityEnumClass == null
                                    ? (batteryCapacityEnumClass = classForName("com.siemens.fsp.f20.mdgen.BatteryCapacityEnum"))
                                    : batteryCapacityEnumClass,
                            AbstractDsElement.elementServices.getFeatureCodecEnum(),
                            BatteryCapacityEnum.CAPACITY_18_AH);
            // A duration described with long.class and a null default. This class declares no
            // getter or setter for it.
            propertyList[1] =  AbstractDsElement.elementServices.createPropertyDescription(
                    "emergencyPowerDelay",
                    ElementPropertyType.DURATION,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 5, 36,
                    long.class,
                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                    null);
            // Both boolean descriptions pass null as the default, but initDerivedPropertiesArrays
            // sets slots 5 and 6 to true, so new instances start with both supervisions enabled.
            propertyList[2] =  AbstractDsElement.elementServices.createPropertyDescription(
                    "enableBatterySupervision",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 5, 37,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            propertyList[3] =  AbstractDsElement.elementServices.createPropertyDescription(
                    "enableMainsSupervision",
                    ElementPropertyType.BOOLEAN,
                    FeatureCategory.CONFIG,
                    false, true, 1, 1, false, 6, 38,
                    boolean.class,
                    AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                    null);
            // Slot 12 equals OBJECT_powerSupplyType, read by getPowerSupplyType, and
            // POWER_SUPPLY_170W is given as the default. The enum Class is cached in
            // powerSupplyTypeEnumClass after the first lookup.
            propertyList[4] =  AbstractDsElement.elementServices.createPropertyDescription(
                    "powerSupplyType",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                            false, false, 1, 1, false, 12, 39,
                            powerSupplyTypeEnumClass == null
                                    ? (powerSupplyTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.PowerSupplyTypeEnum"))
                                    : powerSupplyTypeEnumClass,
                            AbstractDsElement.elementServices.getFeatureCodecEnum(),
                            PowerSupplyTypeEnum.POWER_SUPPLY_170W);
        } catch (RuntimeException e) {
            // Formats the static-property-init error with this type's name and the caught
            // exception. The same text is logged and then used for the rethrown exception.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ModulePowerSupplyFcUlElem"},
                    e);
            // Logged at ERROR with this class name and "static()" as the source method.
            AbstractDsElement.log.logp(
                    Level.ERROR,
                    "ModulePowerSupplyFcUlElem",
                    "static()",
                    msg.toString());
            // Rethrowing aborts the build before elementTypeDescription is assigned, so the
            // constructor or accessor that started it fails as well. The new exception carries
            // only the message, not e as its cause.
            throw new RuntimeException(msg);
        }
        // Each group names the element type expected as its child, here
        // IncidentFaultBatteryHighVoltageElem. Its slot argument 8 equals
        // childGroup_incidentBatteryHighVoltage, and the nine groups that follow use 9 to 17 in
        // the same order as the constants. All ten pass the DsElement Class, cached in
        // dsElementClass after the first lookup.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentBatteryHighVoltage",
                FeatureCategory.CONFIG,
                "IncidentFaultBatteryHighVoltageElem",
                true,
                1,
                1,
                false, 8, 48,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Slot 9 matches childGroup_incidentBatteryLowVoltage and the cast in
        // getIncidentBatteryLowVoltage.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentBatteryLowVoltage",
                FeatureCategory.CONFIG,
                "IncidentFaultBatteryLowVoltageElem",
                true,
                1,
                1,
                false, 9, 49,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Slot 10 matches childGroup_incidentBatteryMissing.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentBatteryMissing",
                FeatureCategory.CONFIG,
                "IncidentFaultBatteryMissingElem",
                true,
                1,
                1,
                false, 10, 50,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The group name and the child type differ here: incidentEmergencyPower holds
        // IncidentFaultEmergencyPowerMainsElem, which is the type getIncidentEmergencyPower casts
        // to.
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentEmergencyPower",
                FeatureCategory.CONFIG,
                "IncidentFaultEmergencyPowerMainsElem",
                true,
                1,
                1,
                false, 11, 51,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Unlike the other nine, this group's name carries the Fault prefix, and its accessors
        // follow the group name: getIncidentFaultBatteryCharger and
        // addToIncidentFaultBatteryCharger.
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentFaultBatteryCharger",
                FeatureCategory.CONFIG,
                "IncidentFaultBatteryChargerElem",
                true,
                1,
                1,
                false, 12, 52,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Slot 13 matches childGroup_incidentMainsBrownout.
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentMainsBrownout",
                FeatureCategory.CONFIG,
                "IncidentFaultMainsBrownoutElem",
                true,
                1,
                1,
                false, 13, 53,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Slot 14 matches childGroup_incidentMainsFailure.
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentMainsFailure",
                FeatureCategory.CONFIG,
                "IncidentFaultMainsFailureElem",
                true,
                1,
                1,
                false, 14, 54,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Slot 15 matches childGroup_incidentPowerSupplyWrongType.
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentPowerSupplyWrongType",
                FeatureCategory.CONFIG,
                "IncidentFaultPowerSupplyWrongTypeElem",
                true,
                1,
                1,
                false, 15, 55,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // The two supply-unit groups hold the EmergencyPowerSupplyUnit1 and Unit2 element types,
        // matching the casts in getIncidentSupplyUnit1Failure and getIncidentSupplyUnit2Failure.
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentSupplyUnit1Failure",
                FeatureCategory.CONFIG,
                "IncidentFaultEmergencyPowerSupplyUnit1Elem",
                true,
                1,
                1,
                false, 16, 56,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
                "incidentSupplyUnit2Failure",
                FeatureCategory.CONFIG,
                "IncidentFaultEmergencyPowerSupplyUnit2Elem",
                true,
                1,
                1,
                false, 17, 57,
                dsElementClass == null
                        ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                        : dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Three commands from the shared pool are attached to this type. The nested Commands
        // interface adds none of its own.
        CommandInfo[] commandInfos = {
                CommandPoolImpl.rqReportHwVersion,
                CommandPoolImpl.rqReportSwVersion,
                CommandPoolImpl.rqSetCustomerText};
        // durch Überschreiben von Properties in der Vererbungshierarchie wird die
        // Menge der Properties ggf. verkleinert
        PropertyDescription[] fatherProperties = ModulePowerSupplyElem.elementTypeDescription().getPropertyList();
        // The parent's list comes from its static accessor, which builds the parent description on
        // demand. copyFeatureList is told the final size: parent entries plus five own entries
        // minus one overwritten, e.g. a parent with 35 entries gives 35 + 5 - 1 = 39.
        List newPropertys = AbstractDsElement.copyFeatureList (fatherProperties,
                propertyList, overwrittenPropertyIndexList,
                (fatherProperties.length +
                        propertyList.length -
                        overwrittenPropertyIndexList.length));
        // The target array has the same computed size, so toArray fills it in place when the list
        // fits. The result must be cast because the list is raw.
        PropertyDescription[] newPropertyList =
                (PropertyDescription[])newPropertys.toArray(
                        new PropertyDescription[
                                fatherProperties.length +
                                propertyList.length -
                                overwrittenPropertyIndexList.length]);
        // The parent's reference list is read through the same static accessor.
        ReferenceDescription[] fatherReferences = ModulePowerSupplyElem.elementTypeDescription().getReferenceList();
        // References are simply concatenated, with no overwrites. With zero own references the
        // merged list equals the parent's, and the second arraycopy copies nothing.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // The parent's child groups are read through the same static accessor.
        ChildGroupDescription[] fatherChildGroups = ModulePowerSupplyElem.elementTypeDescription().getChildGroupList();
        // Parent groups come first and this type's ten follow, which places them at indices
        // starting from the parent's group count, e.g. 8 to 17 when the parent has 8.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // Registers the merged lists and the three commands under the FIRE discipline and the
        // POWER_SUPPLY category with this type's name. The static field is assigned only here, at
        // the very end of the build.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.POWER_SUPPLY,
                "ModulePowerSupplyFcUlElem",
                false,
                59);
    }

    /**
     * Replaces featureArray's typed arrays with fresh ones of this type's sizes, so every
     * primitive slot starts at zero or false and every object slot at null, then applies the
     * defaults. The child-group list is created with CHILD_GROUPS_COUNT slots.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long [LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean [BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList (CHILD_GROUPS_COUNT);
        initDerivedPropertiesArrays();
    }

    /**
     * Parent defaults are applied first and then both supervision flags are set true. A subclass
     * that overrides this method must call super to keep these defaults.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_enableBatterySupervision] = true;
        featureArray.booleanProperties[BOOLEAN_enableMainsSupervision] = true;
    }

    /**
     * Returns the static field without building it. The constructors build it before returning, so
     * the result is non-null for any constructed element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     * Static entry point usable without an instance; it builds the description on the first call.
     * The add and remove methods below look up their group descriptions through it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null)
            createElementTypeDescription();
        return elementTypeDescription;
    }
    /**
     * Returns a new copy on each call, so a caller that changes the result cannot alter the shared
     * static array.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Reads object slot 11 and casts it. A value of another type in that slot raises
     * ClassCastException.
     */
    public BatteryCapacityEnum getBatteryCapacity() {
            return (BatteryCapacityEnum)featureArray.objectProperties[OBJECT_batteryCapacity];
     }
    
    /**
     * Reads boolean slot 5, which stays true from initDerivedPropertiesArrays until it is changed.
     */
    public boolean getEnableBatterySupervision() {
            return featureArray.booleanProperties[BOOLEAN_enableBatterySupervision];
    }
    
    /**
     * Reads boolean slot 6, which is also true by default.
     */
    public boolean getEnableMainsSupervision() {
            return featureArray.booleanProperties[BOOLEAN_enableMainsSupervision];
    }
    
    /**
     * Reads object slot 12 and casts it to PowerSupplyTypeEnum.
     */
    public PowerSupplyTypeEnum getPowerSupplyType() {
            return (PowerSupplyTypeEnum)featureArray.objectProperties[OBJECT_powerSupplyType];
     }
    
    /**
     * Synchronized on the element, so the compare, write and store run as one step against other
     * code synchronized on this element. An unchanged value returns true without storing or
     * notifying. On a change the value is written before storing, so if storePersistentValue fails
     * the method returns false with the new value still in the array and the watchers not
     * notified.
     */
    public final boolean setEnableBatterySupervision (boolean value) {
            synchronized (this) {
                    if (value != featureArray.booleanProperties[BOOLEAN_enableBatterySupervision]) {
                            featureArray.booleanProperties[BOOLEAN_enableBatterySupervision] = value;
                            // The index is a position in the merged property list built by
                            // createElementTypeDescription, so it shifts if the parent's or this
                            // type's property lists change size.
                            if (!storePersistentValue(
                                    getElementTypeDescription().getPropertyList()
                                    [36],
                                    36))
                                    return false;
                            // Watchers are notified only after the store succeeded.
                            notifyElementWatches();
                    }
            }
            return true;
    }
    
    /**
     * Same pattern as setEnableBatterySupervision, for boolean slot 6.
     */
    public final boolean setEnableMainsSupervision (boolean value) {
            synchronized (this) {
                    if (value != featureArray.booleanProperties[BOOLEAN_enableMainsSupervision]) {
                            featureArray.booleanProperties[BOOLEAN_enableMainsSupervision] = value;
                            // Uses position 37 in the merged list, one after the
                            // battery-supervision entry, following the order in which the two
                            // descriptions were created.
                            if (!storePersistentValue(
                                    getElementTypeDescription().getPropertyList()
                                    [37],
                                    37))
                                    return false;
                            notifyElementWatches();
                    }
            }
            return true;
    }
    
    /**
     * Each getter reads the single child of its group slot and casts it to that group's declared
     * child type, here group 8.
     */
    public IncidentFaultBatteryHighVoltageElem getIncidentBatteryHighVoltage() {
            return (IncidentFaultBatteryHighVoltageElem)featureArray.childGroupList.getSingle (childGroup_incidentBatteryHighVoltage);
    }
    
    /**
     * Group 9, cast to IncidentFaultBatteryLowVoltageElem.
     */
    public IncidentFaultBatteryLowVoltageElem getIncidentBatteryLowVoltage() {
            return (IncidentFaultBatteryLowVoltageElem)featureArray.childGroupList.getSingle (childGroup_incidentBatteryLowVoltage);
    }
    
    /**
     * Group 10, cast to IncidentFaultBatteryMissingElem.
     */
    public IncidentFaultBatteryMissingElem getIncidentBatteryMissing() {
            return (IncidentFaultBatteryMissingElem)featureArray.childGroupList.getSingle (childGroup_incidentBatteryMissing);
    }
    
    /**
     * Group 11, cast to IncidentFaultEmergencyPowerMainsElem.
     */
    public IncidentFaultEmergencyPowerMainsElem getIncidentEmergencyPower() {
            return (IncidentFaultEmergencyPowerMainsElem)featureArray.childGroupList.getSingle (childGroup_incidentEmergencyPower);
    }
    
    /**
     * Group 12, cast to IncidentFaultBatteryChargerElem.
     */
    public IncidentFaultBatteryChargerElem getIncidentFaultBatteryCharger() {
            return (IncidentFaultBatteryChargerElem)featureArray.childGroupList.getSingle (childGroup_incidentFaultBatteryCharger);
    }
    
    /**
     * Group 13, cast to IncidentFaultMainsBrownoutElem.
     */
    public IncidentFaultMainsBrownoutElem getIncidentMainsBrownout() {
            return (IncidentFaultMainsBrownoutElem)featureArray.childGroupList.getSingle (childGroup_incidentMainsBrownout);
    }
    
    /**
     * Group 14, cast to IncidentFaultMainsFailureElem.
     */
    public IncidentFaultMainsFailureElem getIncidentMainsFailure() {
            return (IncidentFaultMainsFailureElem)featureArray.childGroupList.getSingle (childGroup_incidentMainsFailure);
    }
    
    /**
     * Group 15, cast to IncidentFaultPowerSupplyWrongTypeElem.
     */
    public IncidentFaultPowerSupplyWrongTypeElem getIncidentPowerSupplyWrongType() {
            return (IncidentFaultPowerSupplyWrongTypeElem)featureArray.childGroupList.getSingle (childGroup_incidentPowerSupplyWrongType);
    }
    
    /**
     * Group 16, cast to the supply-unit-1 element type.
     */
    public IncidentFaultEmergencyPowerSupplyUnit1Elem getIncidentSupplyUnit1Failure() {
            return (IncidentFaultEmergencyPowerSupplyUnit1Elem)featureArray.childGroupList.getSingle (childGroup_incidentSupplyUnit1Failure);
    }
    
    /**
     * Group 17, cast to the supply-unit-2 element type.
     */
    public IncidentFaultEmergencyPowerSupplyUnit2Elem getIncidentSupplyUnit2Failure() {
            return (IncidentFaultEmergencyPowerSupplyUnit2Elem)featureArray.childGroupList.getSingle (childGroup_incidentSupplyUnit2Failure);
    }
    
    /**
     * Looks up the group description through the static accessor and returns addChild's result
     * unchanged. The declared exceptions, including NotInConfigurationModeException, pass through
     * from that call.
     */
    public int addToIncidentBatteryHighVoltage (IncidentFaultBatteryHighVoltageElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryHighVoltage));
    }
    
    /**
     * Mirror of the add method: returns removeChild's result for the same group description.
     */
    public int removeFromIncidentBatteryHighVoltage (IncidentFaultBatteryHighVoltageElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryHighVoltage));
    }
    
    /**
     * Same add pattern for group 9.
     */
    public int addToIncidentBatteryLowVoltage (IncidentFaultBatteryLowVoltageElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLowVoltage));
    }
    
    /**
     * Same remove pattern for group 9.
     */
    public int removeFromIncidentBatteryLowVoltage (IncidentFaultBatteryLowVoltageElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLowVoltage));
    }
    
    /**
     * Add for group 10.
     */
    public int addToIncidentBatteryMissing (IncidentFaultBatteryMissingElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryMissing));
    }
    
    /**
     * Remove for group 10.
     */
    public int removeFromIncidentBatteryMissing (IncidentFaultBatteryMissingElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryMissing));
    }
    
    /**
     * Add for group 11, whose child type is IncidentFaultEmergencyPowerMainsElem.
     */
    public int addToIncidentEmergencyPower (IncidentFaultEmergencyPowerMainsElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
    }
    
    /**
     * Remove for group 11.
     */
    public int removeFromIncidentEmergencyPower (IncidentFaultEmergencyPowerMainsElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
    }
    
    /**
     * Add for group 12.
     */
    public int addToIncidentFaultBatteryCharger (IncidentFaultBatteryChargerElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBatteryCharger));
    }
    
    /**
     * Remove for group 12.
     */
    public int removeFromIncidentFaultBatteryCharger (IncidentFaultBatteryChargerElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBatteryCharger));
    }
    
    /**
     * Add for group 13.
     */
    public int addToIncidentMainsBrownout (IncidentFaultMainsBrownoutElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsBrownout));
    }
    
    /**
     * Remove for group 13.
     */
    public int removeFromIncidentMainsBrownout (IncidentFaultMainsBrownoutElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsBrownout));
    }
    
    /**
     * Add for group 14.
     */
    public int addToIncidentMainsFailure (IncidentFaultMainsFailureElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
    }
    
    /**
     * Remove for group 14.
     */
    public int removeFromIncidentMainsFailure (IncidentFaultMainsFailureElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
    }
    
    /**
     * Add for group 15.
     */
    public int addToIncidentPowerSupplyWrongType (IncidentFaultPowerSupplyWrongTypeElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPowerSupplyWrongType));
    }
    
    /**
     * Remove for group 15.
     */
    public int removeFromIncidentPowerSupplyWrongType (IncidentFaultPowerSupplyWrongTypeElem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentPowerSupplyWrongType));
    }
    
    /**
     * Add for group 16.
     */
    public int addToIncidentSupplyUnit1Failure (IncidentFaultEmergencyPowerSupplyUnit1Elem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyUnit1Failure));
    }
    
    /**
     * Remove for group 16.
     */
    public int removeFromIncidentSupplyUnit1Failure (IncidentFaultEmergencyPowerSupplyUnit1Elem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyUnit1Failure));
    }
    
    /**
     * Add for group 17, the last of the 18 slots.
     */
    public int addToIncidentSupplyUnit2Failure (IncidentFaultEmergencyPowerSupplyUnit2Elem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return addChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyUnit2Failure));
    }
    
    /**
     * Remove for group 17.
     */
    public int removeFromIncidentSupplyUnit2Failure (IncidentFaultEmergencyPowerSupplyUnit2Elem child) 
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
            return removeChild (child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyUnit2Failure));
    }
    
    /**
     * Declares no members beyond the parent's Commands. The commands attached to this type are the
     * three listed in createElementTypeDescription.
     */
    public interface Commands extends ModulePowerSupplyElem.Commands {
    }

   /**
    * Turns a missing class into NoClassDefFoundError, which is an Error rather than a
    * RuntimeException. It therefore escapes the catch in createElementTypeDescription without
    * being logged there.
    */
   static Class classForName(String className) {
     try {
         return Class.forName(className);
     } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
     }
     }
}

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
 * Implementation class for "LineInteractiveElem" type elements.
 * <p>
 * @generated
 */
public abstract class LineInteractiveElem extends LineElem implements MPDMigrationInterface {
    /**
     * Number of int properties defined for this element type.
     * <p>
     * @generated
     */
    private static final int INT_PROPERTIES_COUNT = 13;

    /**
     * Number of long properties defined for this element type.
     * <p>
     * @generated
     */
    private static final int LONG_PROPERTIES_COUNT = 9;

    /**
     * Index of the "evaluationDelay" property for {@link featureArray.longProperties}.
     * <p>
     * @generated
     */
    protected static final int LONG_evaluationDelay = 4;

    /**
     * Index of the "faultSupervisionTimeout" property for {@link featureArray.longProperties}.
     * <p>
     * @generated
     */
    protected static final int LONG_faultSupervisionTimeout = 5;

    /**
     * Index of the "lineSupervisionTimeout" property for {@link featureArray.longProperties}.
     * <p>
     * @generated
     */
    protected static final int LONG_lineSupervisionTimeout = 6;

    /**
     * Index of the "resetDelayTime" property for {@link featureArray.longProperties}.
     * <p>
     * @generated
     */
    protected static final int LONG_resetDelayTime = 7;

    /**
     * Index of the "resetLineTime" property for {@link featureArray.longProperties}.
     * <p>
     * @generated
     */
    protected static final int LONG_resetLineTime = 8;

    /**
     * Number Of boolean properties defined for this element type.
     * <p>
     * @generated
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 4;

    /**
     * Number of object properties defined for this element type.
     * <p>
     * @generated
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Index of the "mpdMigrationSourceLineAddress" property for {@link featureArray.objectProperties}.
     * <p>
     * @generated
     */
    protected static final int OBJECT_mpdMigrationSourceLineAddress = 11;

    /**
     * Index of the "mpdMigrationSourceModuleAddress" property for {@link featureArray.objectProperties}.
     * <p>
     * @generated
     */
    protected static final int OBJECT_mpdMigrationSourceModuleAddress = 12;

    /**
     * Total number of child groups defined for this element type including the child group from the father interface/element.
     * <p>
     * @generated
     */
    private static final int CHILD_GROUPS_COUNT = 23;

    /**
     * Internal index of child group "devices".
     * <p>
     * @generated
     */
    protected static final int childGroup_devices = 6;

    /**
     * Internal index of child group "incidentDeviceConfigInProgress".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentDeviceConfigInProgress = 7;

    /**
     * Internal index of child group "incidentFaultHighCapacity".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentFaultHighCapacity = 8;

    /**
     * Internal index of child group "incidentFaultLineOverload".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentFaultLineOverload = 9;

    /**
     * Internal index of child group "incidentFaultLineSupply".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentFaultLineSupply = 10;

    /**
     * Internal index of child group "incidentFaultOpenLoop".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentFaultOpenLoop = 11;

    /**
     * Internal index of child group "incidentFaultShortCircuit".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentFaultShortCircuit = 12;

    /**
     * Internal index of child group "incidentLineConnectedOnlyFromFront".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentLineConnectedOnlyFromFront = 13;

    /**
     * Internal index of child group "incidentLineConnectedOnlyFromRear".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentLineConnectedOnlyFromRear = 14;

    /**
     * Internal index of child group "incidentLineHasNewDevices".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentLineHasNewDevices = 15;

    /**
     * Internal index of child group "incidentNonConfiguredDevices".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentNonConfiguredDevices = 16;

    /**
     * Internal index of child group "incidentOff".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentOff = 17;

    /**
     * Internal index of child group "incidentReadLineDevices".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentReadLineDevices = 18;

    /**
     * Internal index of child group "incidentReplaceDevices".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentReplaceDevices = 19;

    /**
     * Internal index of child group "incidentReplaceMode".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentReplaceMode = 20;

    /**
     * Internal index of child group "incidentStartUp".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentStartUp = 21;

    /**
     * Internal index of child group "incidentTooManyDevices".
     * <p>
     * @generated
     */
    protected static final int childGroup_incidentTooManyDevices = 22;

    /**
     * Super elements of this element type. These are interfaces, other elements and the element itself.
     * <p>
     * @generated
     */
    private static final String[] superElements = { "LineInteractiveElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LineElem", "LineInterface", "MPDMigrationInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

    /**
     * The element type description for this element type.
     * <p>
     * @generated
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cache variable for class java.lang.String
     * <p>
     * @generated
     */
    static Class stringClass;

    /**
     * Cache variable for class com.siemens.fsp.epos.ds.DsElement
     * <p>
     * @generated
     */
    static Class dsElementClass;

    /**
     * Creates a new empty element.
     * <p>
     * @generated
     * @param dsElementInitializerObject initializer object passed to the super class
     */
    protected LineInteractiveElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Create an element of type LineInteractiveElem with the properties values from the propertiesAndReferences
     * <p>
     * @generated
     * @param propertiesAndReferences Map containing values for properties and references, indexed with feature name
     * @throws QuickletException if the fields cannot be set
     */
    public LineInteractiveElem(final Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Create an element of type LineInteractiveElem, properties values are taken from the specified data buffer
     * <p>
     * @generated
     * @param buffer DecodeData object with binary encoded data
     * @throws QuickletException if the buffer cannot be decoded
     */
    public LineInteractiveElem(final DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Create an element of type LineInteractiveElem with the default properties values
     * <p>
     * @generated
     * @throws QuickletException if the element cannot be created
     */
    public LineInteractiveElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Creates the element type description for this element type.
     * <p>
     * @generated
     */
    private static void createElementTypeDescription() {
        // Indices of local properties that overwrite inherited ones:
        // - address
        // - hwAddress
        // - hwCategory
        final int overwrittenPropertyIndexList[] = { 0, 3, 4 };
        // create property descriptors
        PropertyDescription propertyList[] = new PropertyDescription[10];

        // create reference descriptors
        ReferenceDescription referenceList[] = new ReferenceDescription[0];

        // create child group descriptors
        ChildGroupDescription childGroupList[] = new ChildGroupDescription[17];
        try {
            propertyList[0] = elementServices.createPropertyDescription("address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 30, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[1] = elementServices.createPropertyDescription("evaluationDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_evaluationDelay, 31, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[2] = elementServices.createPropertyDescription("faultSupervisionTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_faultSupervisionTimeout, 32, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[3] = elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 33, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[4] = elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 34, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[5] = elementServices.createPropertyDescription("lineSupervisionTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_lineSupervisionTimeout, 35, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[6] = elementServices.createPropertyDescription("mpdMigrationSourceLineAddress", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_mpdMigrationSourceLineAddress, 36, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
            propertyList[7] = elementServices.createPropertyDescription("mpdMigrationSourceModuleAddress", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_mpdMigrationSourceModuleAddress, 37, (stringClass == null) ? (stringClass = loadClass("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
            propertyList[8] = elementServices.createPropertyDescription("resetDelayTime", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_resetDelayTime, 38, long.class, elementServices.getFeatureCodecDuration(), null);
            propertyList[9] = elementServices.createPropertyDescription("resetLineTime", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_resetLineTime, 39, long.class, elementServices.getFeatureCodecDuration(), null);
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineInteractiveElem" }, e);
            log.logp(Level.ERROR, "LineInteractiveElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        childGroupList[0] = elementServices.createChildGroupDescription("devices", FeatureCategory.CONFIG, "DeviceInteractiveElem", true, 0, 128, true, childGroup_devices, 46, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = elementServices.createChildGroupDescription("incidentDeviceConfigInProgress", FeatureCategory.CONFIG, "IncidentInfoSystemDeviceConfigInProgressElem", true, 1, 1, false, childGroup_incidentDeviceConfigInProgress, 47, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = elementServices.createChildGroupDescription("incidentFaultHighCapacity", FeatureCategory.CONFIG, "IncidentFaultHighCapacityElem", true, 1, 1, false, childGroup_incidentFaultHighCapacity, 48, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[3] = elementServices.createChildGroupDescription("incidentFaultLineOverload", FeatureCategory.CONFIG, "IncidentFaultLineOverloadElem", true, 1, 1, false, childGroup_incidentFaultLineOverload, 49, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[4] = elementServices.createChildGroupDescription("incidentFaultLineSupply", FeatureCategory.CONFIG, "IncidentFaultLineSupplyElem", true, 1, 1, false, childGroup_incidentFaultLineSupply, 50, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[5] = elementServices.createChildGroupDescription("incidentFaultOpenLoop", FeatureCategory.CONFIG, "IncidentFaultOpenLoopElem", true, 1, 1, false, childGroup_incidentFaultOpenLoop, 51, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[6] = elementServices.createChildGroupDescription("incidentFaultShortCircuit", FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, childGroup_incidentFaultShortCircuit, 52, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[7] = elementServices.createChildGroupDescription("incidentLineConnectedOnlyFromFront", FeatureCategory.CONFIG, "IncidentIsolPartialLineConnectedOnlyFromFrontElem", true, 1, 1, false, childGroup_incidentLineConnectedOnlyFromFront, 53, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[8] = elementServices.createChildGroupDescription("incidentLineConnectedOnlyFromRear", FeatureCategory.CONFIG, "IncidentIsolPartialLineConnectedOnlyFromRearElem", true, 1, 1, false, childGroup_incidentLineConnectedOnlyFromRear, 54, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[9] = elementServices.createChildGroupDescription("incidentLineHasNewDevices", FeatureCategory.CONFIG, "IncidentInfoSystemLineHasNewDevicesElem", true, 1, 1, false, childGroup_incidentLineHasNewDevices, 55, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[10] = elementServices.createChildGroupDescription("incidentNonConfiguredDevices", FeatureCategory.CONFIG, "IncidentInfoSystemNonConfiguredDevicesElem", true, 1, 1, false, childGroup_incidentNonConfiguredDevices, 56, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[11] = elementServices.createChildGroupDescription("incidentOff", FeatureCategory.CONFIG, "IncidentIsolSummaryElem", true, 1, 1, false, childGroup_incidentOff, 57, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[12] = elementServices.createChildGroupDescription("incidentReadLineDevices", FeatureCategory.CONFIG, "IncidentInfoSystemReadInteractiveLineDevicesElem", true, 1, 1, false, childGroup_incidentReadLineDevices, 58, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[13] = elementServices.createChildGroupDescription("incidentReplaceDevices", FeatureCategory.CONFIG, "IncidentInfoSystemReplaceDevicesElem", true, 1, 1, false, childGroup_incidentReplaceDevices, 59, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[14] = elementServices.createChildGroupDescription("incidentReplaceMode", FeatureCategory.CONFIG, "IncidentIsolOtherReplaceModeElem", true, 1, 1, false, childGroup_incidentReplaceMode, 60, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[15] = elementServices.createChildGroupDescription("incidentStartUp", FeatureCategory.CONFIG, "IncidentInfoSystemStartUpElem", true, 1, 1, false, childGroup_incidentStartUp, 61, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        childGroupList[16] = elementServices.createChildGroupDescription("incidentTooManyDevices", FeatureCategory.CONFIG, "IncidentIsolOtherTooManyDevicesElem", true, 1, 1, false, childGroup_incidentTooManyDevices, 62, (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = { CommandPoolImpl.rqOffLine, CommandPoolImpl.rqOnLine, CommandPoolImpl.rqOnLineFront, CommandPoolImpl.rqOnLineRear, CommandPoolImpl.rqReadLineDevices, CommandPoolImpl.rqReplaceDevices, CommandPoolImpl.rqRestartLine, CommandPoolImpl.rqSetCustomerText };

        // get Father Properties
        PropertyDescription fatherProperties[] = LineElem.elementTypeDescription().getPropertyList();

        // copy property/reference/childgroup descriptors from father element and set additional ones
        List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription newPropertyList[] = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        ReferenceDescription fatherReferences[] = LineElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        ChildGroupDescription fatherChildGroups[] = LineElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // finally create element type description
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.LINE, "LineInteractiveElem", false, 65);
    }

    /**
     * Initialize all attribute arrays for this element type.
     * <p>
     * @generated
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);

        initDerivedPropertiesArrays();
    }

    /**
     * Initialize the default property values of this element type.
     * <p>
     * @generated
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_evaluationDelay] = 45000L;
        featureArray.longProperties[LONG_faultSupervisionTimeout] = 0L;
        featureArray.longProperties[LONG_lineSupervisionTimeout] = 90000L;
        featureArray.longProperties[LONG_resetDelayTime] = 30000L;
        featureArray.longProperties[LONG_resetLineTime] = 40000L;
        // address
        featureArray.intProperties[0] = 1;
        // hwAddress
        featureArray.intProperties[4] = 1;
        // hwCategory
        featureArray.intProperties[5] = 45;
    }

    /**
     * Return the element type description of this element type.
     * <p>
     * @generated
     * @return Element Type Description of the implemented class.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Return the element type description of this element type, creating it on first use.
     * <p>
     * @generated
     * @return Element Type Description of the implemented class.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Return strings corresponding to the names of the interfaces/elements this type implements/is derived from.
     * <p>
     * @generated
     * @return String array containing the names of interfaces/elements.
     */
    public String[] getSuperElements() {
        final String arrayToReturn[] = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    /**
     * Returns the value of property "evaluationDelay".
     * <p>
     * @generated
     * @return the property value
     */
    public long getEvaluationDelay() {
        return featureArray.longProperties[LONG_evaluationDelay];
    }

    /**
     * Returns the value of property "faultSupervisionTimeout".
     * <p>
     * @generated
     * @return the property value
     */
    public long getFaultSupervisionTimeout() {
        return featureArray.longProperties[LONG_faultSupervisionTimeout];
    }

    /**
     * Returns the value of property "lineSupervisionTimeout".
     * <p>
     * @generated
     * @return the property value
     */
    public long getLineSupervisionTimeout() {
        return featureArray.longProperties[LONG_lineSupervisionTimeout];
    }

    /**
     * Returns the value of property "mpdMigrationSourceLineAddress".
     * <p>
     * @generated
     * @return the property value
     */
    public String getMpdMigrationSourceLineAddress() {
        return (String) featureArray.objectProperties[OBJECT_mpdMigrationSourceLineAddress];
    }

    /**
     * Returns the value of property "mpdMigrationSourceModuleAddress".
     * <p>
     * @generated
     * @return the property value
     */
    public String getMpdMigrationSourceModuleAddress() {
        return (String) featureArray.objectProperties[OBJECT_mpdMigrationSourceModuleAddress];
    }

    /**
     * Returns the value of property "resetDelayTime".
     * <p>
     * @generated
     * @return the property value
     */
    public long getResetDelayTime() {
        return featureArray.longProperties[LONG_resetDelayTime];
    }

    /**
     * Returns the value of property "resetLineTime".
     * <p>
     * @generated
     * @return the property value
     */
    public long getResetLineTime() {
        return featureArray.longProperties[LONG_resetLineTime];
    }

    /**
     * Set the value of property "evaluationDelay".
     * <p>
     * @generated
     * @param value the new value
     * @return true only if the property is successfully set
     */
    public final boolean setEvaluationDelay(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_evaluationDelay]) {
                featureArray.longProperties[LONG_evaluationDelay] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Set the value of property "faultSupervisionTimeout".
     * <p>
     * @generated
     * @param value the new value
     * @return true only if the property is successfully set
     */
    public final boolean setFaultSupervisionTimeout(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_faultSupervisionTimeout]) {
                featureArray.longProperties[LONG_faultSupervisionTimeout] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Set the value of property "lineSupervisionTimeout".
     * <p>
     * @generated
     * @param value the new value
     * @return true only if the property is successfully set
     */
    public final boolean setLineSupervisionTimeout(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_lineSupervisionTimeout]) {
                featureArray.longProperties[LONG_lineSupervisionTimeout] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Set the value of property "resetDelayTime".
     * <p>
     * @generated
     * @param value the new value
     * @return true only if the property is successfully set
     */
    public final boolean setResetDelayTime(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_resetDelayTime]) {
                featureArray.longProperties[LONG_resetDelayTime] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Set the value of property "resetLineTime".
     * <p>
     * @generated
     * @param value the new value
     * @return true only if the property is successfully set
     */
    public final boolean setResetLineTime(final long value) {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_resetLineTime]) {
                featureArray.longProperties[LONG_resetLineTime] = value;

                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
                    return false;
                }
                this.notifyElementWatches();
                return true;
            }
            return true;
        }
    }

    /**
     * Return the childGroup list for the child group "devices".
     * <p>
     * @generated
     * @return childGroup
     */
    public DeviceInteractiveElem[] getDevices() {
        return (DeviceInteractiveElem[]) featureArray.childGroupList.toArray(new DeviceInteractiveElem[0], childGroup_devices);
    }

    /**
     * Return the child element for the child group "incidentDeviceConfigInProgress".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentInfoSystemDeviceConfigInProgressElem getIncidentDeviceConfigInProgress() {
        return (IncidentInfoSystemDeviceConfigInProgressElem) featureArray.childGroupList.getSingle(childGroup_incidentDeviceConfigInProgress);
    }

    /**
     * Return the child element for the child group "incidentFaultHighCapacity".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentFaultHighCapacityElem getIncidentFaultHighCapacity() {
        return (IncidentFaultHighCapacityElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultHighCapacity);
    }

    /**
     * Return the child element for the child group "incidentFaultLineOverload".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentFaultLineOverloadElem getIncidentFaultLineOverload() {
        return (IncidentFaultLineOverloadElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultLineOverload);
    }

    /**
     * Return the child element for the child group "incidentFaultLineSupply".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentFaultLineSupplyElem getIncidentFaultLineSupply() {
        return (IncidentFaultLineSupplyElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultLineSupply);
    }

    /**
     * Return the child element for the child group "incidentFaultOpenLoop".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentFaultOpenLoopElem getIncidentFaultOpenLoop() {
        return (IncidentFaultOpenLoopElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLoop);
    }

    /**
     * Return the child element for the child group "incidentFaultShortCircuit".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
        return (IncidentFaultShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
    }

    /**
     * Return the child element for the child group "incidentLineConnectedOnlyFromFront".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentIsolPartialLineConnectedOnlyFromFrontElem getIncidentLineConnectedOnlyFromFront() {
        return (IncidentIsolPartialLineConnectedOnlyFromFrontElem) featureArray.childGroupList.getSingle(childGroup_incidentLineConnectedOnlyFromFront);
    }

    /**
     * Return the child element for the child group "incidentLineConnectedOnlyFromRear".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentIsolPartialLineConnectedOnlyFromRearElem getIncidentLineConnectedOnlyFromRear() {
        return (IncidentIsolPartialLineConnectedOnlyFromRearElem) featureArray.childGroupList.getSingle(childGroup_incidentLineConnectedOnlyFromRear);
    }

    /**
     * Return the child element for the child group "incidentLineHasNewDevices".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentInfoSystemLineHasNewDevicesElem getIncidentLineHasNewDevices() {
        return (IncidentInfoSystemLineHasNewDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentLineHasNewDevices);
    }

    /**
     * Return the child element for the child group "incidentNonConfiguredDevices".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentInfoSystemNonConfiguredDevicesElem getIncidentNonConfiguredDevices() {
        return (IncidentInfoSystemNonConfiguredDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentNonConfiguredDevices);
    }

    /**
     * Return the child element for the child group "incidentOff".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentIsolSummaryElem getIncidentOff() {
        return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
    }

    /**
     * Return the child element for the child group "incidentReadLineDevices".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentInfoSystemReadInteractiveLineDevicesElem getIncidentReadLineDevices() {
        return (IncidentInfoSystemReadInteractiveLineDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentReadLineDevices);
    }

    /**
     * Return the child element for the child group "incidentReplaceDevices".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentInfoSystemReplaceDevicesElem getIncidentReplaceDevices() {
        return (IncidentInfoSystemReplaceDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceDevices);
    }

    /**
     * Return the child element for the child group "incidentReplaceMode".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentIsolOtherReplaceModeElem getIncidentReplaceMode() {
        return (IncidentIsolOtherReplaceModeElem) featureArray.childGroupList.getSingle(childGroup_incidentReplaceMode);
    }

    /**
     * Return the child element for the child group "incidentStartUp".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentInfoSystemStartUpElem getIncidentStartUp() {
        return (IncidentInfoSystemStartUpElem) featureArray.childGroupList.getSingle(childGroup_incidentStartUp);
    }

    /**
     * Return the child element for the child group "incidentTooManyDevices".
     * <p>
     * @generated
     * @return childGroup
     */
    public IncidentIsolOtherTooManyDevicesElem getIncidentTooManyDevices() {
        return (IncidentIsolOtherTooManyDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentTooManyDevices);
    }

    /**
     * Add a child to the child group devices.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToDevices(final DeviceInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
    }

    /**
     * Remove a child from the child group devices.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromDevices(final DeviceInteractiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
    }

    /**
     * Add a child to the child group incidentDeviceConfigInProgress.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentDeviceConfigInProgress(final IncidentInfoSystemDeviceConfigInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceConfigInProgress));
    }

    /**
     * Remove a child from the child group incidentDeviceConfigInProgress.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentDeviceConfigInProgress(final IncidentInfoSystemDeviceConfigInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeviceConfigInProgress));
    }

    /**
     * Add a child to the child group incidentFaultHighCapacity.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentFaultHighCapacity(final IncidentFaultHighCapacityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighCapacity));
    }

    /**
     * Remove a child from the child group incidentFaultHighCapacity.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentFaultHighCapacity(final IncidentFaultHighCapacityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighCapacity));
    }

    /**
     * Add a child to the child group incidentFaultLineOverload.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentFaultLineOverload(final IncidentFaultLineOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineOverload));
    }

    /**
     * Remove a child from the child group incidentFaultLineOverload.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentFaultLineOverload(final IncidentFaultLineOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineOverload));
    }

    /**
     * Add a child to the child group incidentFaultLineSupply.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentFaultLineSupply(final IncidentFaultLineSupplyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineSupply));
    }

    /**
     * Remove a child from the child group incidentFaultLineSupply.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentFaultLineSupply(final IncidentFaultLineSupplyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineSupply));
    }

    /**
     * Add a child to the child group incidentFaultOpenLoop.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentFaultOpenLoop(final IncidentFaultOpenLoopElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLoop));
    }

    /**
     * Remove a child from the child group incidentFaultOpenLoop.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentFaultOpenLoop(final IncidentFaultOpenLoopElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLoop));
    }

    /**
     * Add a child to the child group incidentFaultShortCircuit.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentFaultShortCircuit(final IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    /**
     * Remove a child from the child group incidentFaultShortCircuit.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentFaultShortCircuit(final IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
    }

    /**
     * Add a child to the child group incidentLineConnectedOnlyFromFront.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentLineConnectedOnlyFromFront(final IncidentIsolPartialLineConnectedOnlyFromFrontElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineConnectedOnlyFromFront));
    }

    /**
     * Remove a child from the child group incidentLineConnectedOnlyFromFront.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentLineConnectedOnlyFromFront(final IncidentIsolPartialLineConnectedOnlyFromFrontElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineConnectedOnlyFromFront));
    }

    /**
     * Add a child to the child group incidentLineConnectedOnlyFromRear.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentLineConnectedOnlyFromRear(final IncidentIsolPartialLineConnectedOnlyFromRearElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineConnectedOnlyFromRear));
    }

    /**
     * Remove a child from the child group incidentLineConnectedOnlyFromRear.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentLineConnectedOnlyFromRear(final IncidentIsolPartialLineConnectedOnlyFromRearElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineConnectedOnlyFromRear));
    }

    /**
     * Add a child to the child group incidentLineHasNewDevices.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentLineHasNewDevices(final IncidentInfoSystemLineHasNewDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineHasNewDevices));
    }

    /**
     * Remove a child from the child group incidentLineHasNewDevices.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentLineHasNewDevices(final IncidentInfoSystemLineHasNewDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLineHasNewDevices));
    }

    /**
     * Add a child to the child group incidentNonConfiguredDevices.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentNonConfiguredDevices(final IncidentInfoSystemNonConfiguredDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
    }

    /**
     * Remove a child from the child group incidentNonConfiguredDevices.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentNonConfiguredDevices(final IncidentInfoSystemNonConfiguredDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNonConfiguredDevices));
    }

    /**
     * Add a child to the child group incidentOff.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentOff(final IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Remove a child from the child group incidentOff.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentOff(final IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Add a child to the child group incidentReadLineDevices.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentReadLineDevices(final IncidentInfoSystemReadInteractiveLineDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReadLineDevices));
    }

    /**
     * Remove a child from the child group incidentReadLineDevices.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentReadLineDevices(final IncidentInfoSystemReadInteractiveLineDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReadLineDevices));
    }

    /**
     * Add a child to the child group incidentReplaceDevices.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentReplaceDevices(final IncidentInfoSystemReplaceDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceDevices));
    }

    /**
     * Remove a child from the child group incidentReplaceDevices.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentReplaceDevices(final IncidentInfoSystemReplaceDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceDevices));
    }

    /**
     * Add a child to the child group incidentReplaceMode.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentReplaceMode(final IncidentIsolOtherReplaceModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceMode));
    }

    /**
     * Remove a child from the child group incidentReplaceMode.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentReplaceMode(final IncidentIsolOtherReplaceModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentReplaceMode));
    }

    /**
     * Add a child to the child group incidentStartUp.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentStartUp(final IncidentInfoSystemStartUpElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
    }

    /**
     * Remove a child from the child group incidentStartUp.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentStartUp(final IncidentInfoSystemStartUpElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
    }

    /**
     * Add a child to the child group incidentTooManyDevices.
     * <p>
     * @generated
     * @param child the child
     * @return result of addChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int addToIncidentTooManyDevices(final IncidentIsolOtherTooManyDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyDevices));
    }

    /**
     * Remove a child from the child group incidentTooManyDevices.
     * <p>
     * @generated
     * @param child The child to be deleted
     * @return result of removeChild
     * @throws NotInConfigurationModeException if the container element is not in configuration mode
     */
    public int removeFromIncidentTooManyDevices(final IncidentIsolOtherTooManyDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTooManyDevices));
    }

    /**
     * Load a class by name.
     * <p>
     * @generated
     * @param className Name of the class to be loaded
     * @return class object of type Class
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Interface containing constants for possible commands for this element type. These commands are inherited from interfaces/elements this element type implements/is derived from.
     * <p>
     * @generated
     */
    public interface Commands extends LineElem.Commands, MPDMigrationInterface.Commands {
        /**
         * Command RQOFFLINE.
         * <p>
         * @generated
         */
        public static final Command RQOFFLINE = Command.RQOFFLINE;

        /**
         * Command RQONLINE.
         * <p>
         * @generated
         */
        public static final Command RQONLINE = Command.RQONLINE;

        /**
         * Command RQONLINEFRONT.
         * <p>
         * @generated
         */
        public static final Command RQONLINEFRONT = Command.RQONLINEFRONT;

        /**
         * Command RQONLINEREAR.
         * <p>
         * @generated
         */
        public static final Command RQONLINEREAR = Command.RQONLINEREAR;

        /**
         * Command RQREADLINEDEVICES.
         * <p>
         * @generated
         */
        public static final Command RQREADLINEDEVICES = Command.RQREADLINEDEVICES;

        /**
         * Command RQREPLACEDEVICES.
         * <p>
         * @generated
         */
        public static final Command RQREPLACEDEVICES = Command.RQREPLACEDEVICES;

        /**
         * Command RQRESTARTLINE.
         * <p>
         * @generated
         */
        public static final Command RQRESTARTLINE = Command.RQRESTARTLINE;
    }
}

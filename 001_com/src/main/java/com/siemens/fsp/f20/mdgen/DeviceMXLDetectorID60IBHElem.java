/*
 * Defines a detector device element that extends the parent detector element with one process
 * value, a sensitivity stored as a scaled int, and one sensor child group. The first construction,
 * or the first call to elementTypeDescription(), builds a shared static type description by
 * merging the parent's property, reference and child group lists with two property descriptions
 * and the sensor group. Each instance allocates its own feature arrays and presets defaults, then
 * fills them from a map, from a decode buffer, or leaves the defaults. The getter, setter and
 * sensor accessors read and write fixed slots of those arrays.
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

public class DeviceMXLDetectorID60IBHElem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {
/**
 * The count constants mirror the literal sizes in initArrays, which does not read them, so a
 * changed count needs the matching literal changed too.
 */
private static final int INT_PROPERTIES_COUNT = 16;
    /**
     * This int slot matches the 15 in the sensitivityPercentagePerFoot property description and
     * the slot preset in initDerivedPropertiesArrays.
     */
    protected static final int INT_sensitivityPercentagePerFoot = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 4;
    protected static final int childGroup_sensor = 3;
    /**
     * Lists this element and each type it counts as. getSuperElements hands out copies, so this
     * shared array is never exposed.
     */
    private static final String[] superElements = new String[]{"DeviceMXLDetectorID60IBHElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceMXLDetectorElem", "DeviceMXLElem", "DiagnosticDetectorSensitivityInterface", "EposElement", "ExternalAiOrBaseSounderMXLInterface", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};
    /**
     * Shared by all instances. It stays null until createElementTypeDescription completes, because
     * that method assigns it only as its last step.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    static Class dsElementClass;

    /**
     * Each public constructor chains here, so the static type description exists before any
     * instance finishes construction. No feature arrays are allocated here.
     */
    protected DeviceMXLDetectorID60IBHElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }

    /**
     * Arrays are allocated and defaulted before the map is applied, so the presets cannot
     * overwrite values taken from the map.
     */
    public DeviceMXLDetectorID60IBHElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.setFields(propertiesAndReferences);
    }

    public DeviceMXLDetectorID60IBHElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
        this.decode(buffer);
    }

    public DeviceMXLDetectorID60IBHElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        this.initArrays();
    }

    /**
     * Builds the merged description from the parent's lists, two new property descriptions and one
     * child group. The parent description is fetched once for each list.
     */
    private static void createElementTypeDescription() {
        final int[] overwrittenPropertyIndexList = new int[]{0};
        final PropertyDescription[] propertyList = new PropertyDescription[2];
        final ReferenceDescription[] referenceList = new ReferenceDescription[0];
        final ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // Only these two calls are guarded. A failure is logged and rethrown before
            // elementTypeDescription is assigned, so the field stays null, and the next
            // constructor or elementTypeDescription() call runs this method again.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 36, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("sensitivityPercentagePerFoot", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false, 15, 37, Integer.TYPE, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"DeviceMXLDetectorID60IBHElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorID60IBHElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG, "ChannelPhysSensorMXLAutomaticOpticalElem", true, 1, 1, false, 3, 41, dsElementClass == null ? (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity, CommandPoolImpl.rqSetCustomerText};
        PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus 2 minus 1, because overwrittenPropertyIndexList
        // marks hwType as replacing an inherited entry. A parent with 20 properties gives 21.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        // The parent's groups come first, so the sensor group's merged index equals the parent's
        // group count.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // This is assigned last, so the description becomes visible only after every list is
        // built.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_OTHER, "DeviceMXLDetectorID60IBHElem", false, 47);
    }

    /**
     * Replaces any arrays already in featureArray with fresh ones, then presets the defaults. This
     * must happen before the presets, which write into intProperties.
     */
    private void initArrays() {
        super.featureArray.intProperties = new int[16];
        super.featureArray.longProperties = new long[4];
        super.featureArray.booleanProperties = new boolean[5];
        super.featureArray.byteProperties = new byte[1];
        super.featureArray.objectProperties = new Object[13];
        super.featureArray.childGroupList = this.createList(4);
        this.initDerivedPropertiesArrays();
    }

    /**
     * The parent's defaults run first, so the two presets below win over anything the parent
     * writes to the same slots.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        // The char literal widens to the int 65535. The getter returns this initial sensitivity
        // until the setter changes it.
        super.featureArray.intProperties[15] = '\uffff';
        // Slot 7 is the slot number given in the hwType description, and it is preset to 7.
        super.featureArray.intProperties[7] = 7;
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

    /**
     * Each call returns a fresh copy, so callers may modify the result without affecting other
     * instances.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * Returns the raw stored int. The property is declared as FLOATTHREEDECIMALPLACESASINT, so any
     * decimal scaling happens outside this getter.
     */
    public int getSensitivityPercentagePerFoot() {
        return super.featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    public final boolean setSensitivityPercentagePerFoot(final int value) {
        synchronized(this) {
            // Watches are notified only when the value differs. Storing an equal value leaves the
            // array and the watchers untouched.
            if (value != super.featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                super.featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                this.notifyElementWatches();
                return true;
            } else {
                return true;
            }
        }
    }

    /**
     * Reads the single entry of group 3 and casts it. A stored element of another type raises
     * ClassCastException.
     */
    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        return (ChannelPhysSensorMXLAutomaticOpticalElem)super.featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    /**
     * Delegates to addChild with the group description at index childGroup_sensor of the static
     * type description. The returned int and the exceptions come from addChild.
     */
    public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    // Resolves a class by name for the lazily cached class reference
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an Error, so static setup code needs no throws
            // clause.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * Combines the parent element's command set with the diagnostic sensitivity command set and
     * adds no members of its own.
     */
    public interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands {
    }
}

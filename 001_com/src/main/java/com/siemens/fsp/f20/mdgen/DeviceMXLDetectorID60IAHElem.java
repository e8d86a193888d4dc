/*
 * Defines a fire-discipline detector element type on top of DeviceMXLDetectorElem that adds an
 * hwType description, an int sensitivityPercentagePerFoot value and a "sensor" group for one
 * ChannelPhysSensorMXLAutomaticOpticalElem child. A single static ElementTypeDescription is built
 * on demand, by the first constructor call or the first static lookup, by merging the parent's
 * feature lists with these own entries and three commands. Each public constructor first allocates
 * the per-instance feature arrays with their defaults, then fills them from a map, from a decode
 * buffer or not at all. The getters, the setter and the sensor methods all work on fixed slots of
 * those arrays and on the group description at index 3.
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

public class DeviceMXLDetectorID60IAHElem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {
    /**
     * Sixteen int slots; index 15, used for the sensitivity value, is the last valid one.
     */
    private static final int INT_PROPERTIES_COUNT = 16;

    //int[] intProperties
    protected static final int INT_sensitivityPercentagePerFoot = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    /**
     * Four child group slots, of which this class fills index 3 with the sensor group.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    //index for childGroup List
    protected static final int childGroup_sensor = 3;

    /**
     * Type and interface names handed out by getSuperElements, beginning with this type; callers
     * only ever receive copies.
     */
    private static final String[] superElements = {"DeviceMXLDetectorID60IAHElem", "ApplicationObjectInterface",
                                                   "BACnetIntrinsicReportingInterface",
                                                   "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
                                                   "BACnetStructuredViewInterface",
                                                   "ConfigurationAppendixableInterface",
                                                   "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
                                                   "DeviceMXLDetectorElem", "DeviceMXLElem",
                                                   "DiagnosticDetectorSensitivityInterface", "EposElement",
                                                   "ExternalAiOrBaseSounderMXLInterface", "FC20Element",
                                                   "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"
                                                  };
    /**
     * Class-wide description, null until createElementTypeDescription finishes without throwing.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every construction path passes through here, so the shared description is built before any
     * instance data is set up.
     */
    protected DeviceMXLDetectorID60IAHElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMXLDetectorID60IAHElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Defaults are written first, and setFields then overrides them with the given values; the
        // reverse order would discard the map values.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    public DeviceMXLDetectorID60IAHElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The buffer is decoded only after initArrays, so decoded values replace the defaults.
        initArrays();
        decode(buffer);
    }

    public DeviceMXLDetectorID60IAHElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Produces an element that holds only the default feature values.
        initArrays();
    }

    /**
     * Lazily loaded DsElement class, reused on later builds of the sensor group description.
     */
    static Class dsElementClass;

    /**
     * Assembles the merged description in a fixed order: own properties, own child group,
     * commands, then the joins with the parent lists, and finally the assignment to the static
     * field.
     */
    private static void createElementTypeDescription() {
        List newPropertys;
        PropertyDescription[] newPropertyList;
        PropertyDescription[] fatherProperties;
        ReferenceDescription[] newReferenceList;
        ReferenceDescription[] fatherReferences;
        ChildGroupDescription[] newChildGroupList;
        ChildGroupDescription[] fatherChildGroups;

        // own properties at these indexes replace the father's ones
        int[] overwrittenPropertyIndexList = {0};

        // Two own property descriptions: hwType at position 0 and the sensitivity value at
        // position 1.
        PropertyDescription[] propertyList =
            new PropertyDescription[2];
        // No own references; the merged reference list is therefore a plain copy of the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        try {
            // Its int slot index 7 is the one initDerivedPropertiesArrays sets to the hwType
            // default.
            propertyList[0] =
                AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
                                              1, 1, false, 7,
                                              36, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

            // Its int slot index 15 is INT_sensitivityPercentagePerFoot; the stored int is
            // described with a three-decimal-places float property type.
            propertyList[1] =
                AbstractDsElement.elementServices.createPropertyDescription("sensitivityPercentagePerFoot",
                                              ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, FeatureCategory.PROCESS, false, true, 1, 1, false,
                                              15, 37, int.class,
                                              AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException ex) {
            // The error is logged and rethrown before the static field is assigned, leaving it
            // null so that a later call tries the build again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                           new String[] { "DeviceMXLDetectorID60IAHElem" }, ex);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorID60IAHElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The group index given here is childGroup_sensor, the same index getSensor, addToSensor
        // and removeFromSensor use.
        childGroupList[0] =
                       AbstractDsElement.elementServices.createChildGroupDescription("sensor", FeatureCategory.CONFIG,
                                                         "ChannelPhysSensorMXLAutomaticOpticalElem", true, 1, 1,
                                                         false, DeviceMXLDetectorID60IAHElem.childGroup_sensor, 41,
                                                         (dsElementClass == null) ?
                                                          (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                                                           dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        /*
         * 
         * create command Infos
         * 
         */
        CommandInfo[] commandInfos = { CommandPoolImpl.rqReportParameterSet, CommandPoolImpl.rqReportSensitivity,
                                       CommandPoolImpl.rqSetCustomerText };

        fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The merged length is the parent count plus own count minus overwritten count; with, for
        // example, 30 parent properties that is 30 + 2 - 1 = 31.
        newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                         overwrittenPropertyIndexList,
                                         (fatherProperties.length + propertyList.length -
                                          overwrittenPropertyIndexList.length));
        // The array passed to toArray is sized by the same formula, giving a typed
        // PropertyDescription array of that length.
        newPropertyList =
                (PropertyDescription[])newPropertys.toArray(new PropertyDescription[(fatherProperties.length +
                                                                                     propertyList.length -
                                                                                     overwrittenPropertyIndexList.length)]);

        // References are joined with the parent entries first; the own list is empty, so only the
        // parent's entries are copied.
        fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        newReferenceList = new ReferenceDescription[(fatherReferences.length + referenceList.length)];

        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Child groups are joined with the parent entries first and the sensor group placed last.
        fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        newChildGroupList = new ChildGroupDescription[(fatherChildGroups.length + childGroupList.length)];

        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only this assignment makes the build visible; any exception thrown earlier leaves the
        // field null.
        elementTypeDescription =
                AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                   newChildGroupList, commandInfos,
                                                   Discipline.FIRE, ElementCategory.DEVICE_OTHER,
                                                   "DeviceMXLDetectorID60IAHElem", false, 47);
    }

    /**
     * Allocates new arrays for each instance so that no element shares feature storage with
     * another.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after every array exists, because the defaults are written into intProperties.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // Parent defaults go in first, so the two values written afterwards take precedence in
        // their slots.
        super.initDerivedPropertiesArrays();

        // default value for sensitivityPercentagePerFoot
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] =
            65535;

        // default value for hwType
        featureArray.intProperties[7] =
            14;
    }

    /**
     * Returns the shared description, which the protected constructor has already built for any
     * existing instance.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static entry point that builds the description on first use, so no instance is needed to
     * read it.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Hands out a copy so the shared static array cannot be changed through the result.
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

   
    /**
     * Returns the stored int unchanged, 65535 unless it was set, mapped or decoded.
     */
    public int getSensitivityPercentagePerFoot() {
        return (featureArray.intProperties[INT_sensitivityPercentagePerFoot]);
    }

   
    public final boolean setSensitivityPercentagePerFoot(final int value) {
        // The comparison and the write happen under the element's own lock.
        synchronized (this) {
            // Watches are notified only on an actual change; an equal value leaves the state and
            // the watches untouched, and true is returned either way.
            if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                this.notifyElementWatches();

                return true;
            }
        } 

        ;

        return true;
    }

    /**
     * Reads the single child stored in group slot 3 and casts it to the sensor type.
     */
    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        return ((ChannelPhysSensorMXLAutomaticOpticalElem)(featureArray.childGroupList.getSingle(childGroup_sensor)));
    }

    /**
     * The group description looked up by index 3 carries the sensor group's rules that the
     * inherited addChild applies; the static lookup builds the description if it is still missing.
     */
    public int addToSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return (this.addChild(child,
                              elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60IAHElem.childGroup_sensor)));
    }

    /**
     * Uses the same sensor group description as addToSensor, so adding and removing follow the
     * same group rules.
     */
    public int removeFromSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
                         throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return (this.removeChild(child,
                                 elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60IAHElem.childGroup_sensor)));
    }

    /**
     * Combines the command interfaces of the parent element and of
     * DiagnosticDetectorSensitivityInterface under one name.
     */
    public interface Commands extends DeviceMXLDetectorElem.Commands,
                                      DiagnosticDetectorSensitivityInterface.Commands {
    }

    /**
     * Loads the class with the given name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String name) {
        // Class.forName loads and initializes the named class.
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            // An Error needs no throws clause, which lets the call sit inside the inline child
            // group expression; the original message is kept.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
}

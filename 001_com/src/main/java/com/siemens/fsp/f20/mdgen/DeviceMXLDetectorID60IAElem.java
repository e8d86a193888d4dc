/*
 * Defines a fire-discipline detector element type that extends DeviceMXLDetectorElem with its own
 * hwType property description, an int sensitivityPercentagePerFoot process property and a "sensor"
 * child group holding one ChannelPhysSensorMXLAutomaticOpticalElem. One ElementTypeDescription
 * serves the whole class. It is built lazily on the first construction or the first static lookup,
 * by merging the parent's property, reference and child group lists with these own entries and
 * attaching three commands. Every public constructor allocates the feature arrays and writes the
 * defaults before any map or buffer data is applied. The accessors read and write fixed slots of
 * those arrays, and the sensor methods hand the group's description to the inherited add and
 * remove logic.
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

public class DeviceMXLDetectorID60IAElem extends DeviceMXLDetectorElem implements DiagnosticDetectorSensitivityInterface {
    /**
     * Sixteen int slots, so valid intProperties indexes run from 0 to 15, and index 15 below is
     * the last one.
     */
    private static final int INT_PROPERTIES_COUNT = 16;

    // int[] intProperties
    protected static final int INT_sensitivityPercentagePerFoot = 15;

    /**
     * Sizes of the other per-instance feature arrays allocated in initArrays; any index used for
     * them by this class or its parents must stay below the matching count.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int BYTE_PROPERTIES_COUNT = 1;

    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * Four child group slots; the sensor group uses index 3, the last of them.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    // index for childGroup List
    protected static final int childGroup_sensor = 3;

    /**
     * Names returned by getSuperElements, starting with this type itself; the array is shared by
     * all instances and only ever handed out as a copy.
     */
    private static final String[] superElements = {
        "DeviceMXLDetectorID60IAElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "DeviceElem",
        "DeviceInterface",
        "DeviceMXLDetectorElem",
        "DeviceMXLElem",
        "DiagnosticDetectorSensitivityInterface",
        "EposElement",
        "ExternalAiOrBaseSounderMXLInterface",
        "FC20Element",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"};

    /**
     * Built by createElementTypeDescription and shared by all instances; it stays null until a
     * build completes successfully.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Protected constructor for DeviceMXLDetectorID60IAElem.
     */
    protected DeviceMXLDetectorID60IAElem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The first instance triggers the build, so the description exists before initArrays,
        // setFields or decode run on that instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a DeviceMXLDetectorID60IAElem from the given properties and references.
     */
    public DeviceMXLDetectorID60IAElem(final Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // initArrays runs before setFields so that the map values replace the defaults, rather
        // than fresh default arrays replacing the map values.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructs DeviceMXLDetectorID60IAElem from byte stream.
     */
    public DeviceMXLDetectorID60IAElem(final DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Same order for decoding: the defaults are laid down first, then the buffer contents are
        // decoded over them.
        decode(buffer);
    }

    /**
     * Creates a DeviceMXLDetectorID60IAElem element with default values for all members.
     */
    public DeviceMXLDetectorID60IAElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // Leaves the element holding only the defaults written by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * Cached DsElement class passed as the sensor group's element class; it is loaded through
     * classForName the first time that group description is built.
     */
    static Class dsElementClass; //used in this class for the DsElement Class

    /**
     * Creates the TypeDescription for this element.
     */
    private static void createElementTypeDescription() {
        // common variables
        List newPropertys;
        PropertyDescription[] newPropertyList;
        PropertyDescription[] fatherProperties;
        ReferenceDescription[] newReferenceList;
        ReferenceDescription[] fatherReferences;
        ChildGroupDescription[] newChildGroupList;
        ChildGroupDescription[] fatherChildGroups;

        // the entry that is ONLY the overwrite Feature of the mother class.
        int[] overwrittenPropertyIndexList = {
            0  };

        // definition of the own features
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // No own references, so the merged reference list ends up equal to the parent's.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // One own child group, the sensor group, which is appended after the parent's groups.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        //
        //
        // Properties
        //
        //
        try {
            // The 7 passed here is the intProperties slot that initDerivedPropertiesArrays fills
            // with the hwType default.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                ElementPropertyType.INT,
                FeatureCategory.CONFIG,
                false,
                true,
                1,
                1,
                false,
                7,
                36,
                int.class,
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null);

            // The 15 passed here equals INT_sensitivityPercentagePerFoot, the slot the getter and
            // setter use; the value is kept as an int and described with a three-decimal-places
            // float property type.
            propertyList[1]  =
                 AbstractDsElement.elementServices.createPropertyDescription("sensitivityPercentagePerFoot",
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                    FeatureCategory.PROCESS,
                    false,
                    true,
                    1,
                    1,
                    false,
                    15,
                    37,
                    int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        } catch (RuntimeException ex) {
            // A failure while describing the properties is logged and rethrown, so the method
            // leaves before elementTypeDescription is assigned, and the next call attempts the
            // whole build again.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                       new String[] { "DeviceMXLDetectorID60IAElem" }, ex);
            log.logp(Level.ERROR, "DeviceMXLDetectorID60IAElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        //
        //
        // Child Groups
        //
        //
        childGroupList[0] =AbstractDsElement.elementServices.createChildGroupDescription(
            "sensor", FeatureCategory.CONFIG,
            "ChannelPhysSensorMXLAutomaticOpticalElem",
            true, 1, 1, false, DeviceMXLDetectorID60IAElem.childGroup_sensor, 41,
            dsElementClass == null ?
               (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) :
                dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());


    //
    //
    // create command Infos
    //
    //
    // Commands
    CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqReportParameterSet,
            CommandPoolImpl.rqReportSensitivity,
            CommandPoolImpl.rqSetCustomerText
            };

    //
    // JOIN the feature lists
    //

    // join properties descriptions, replacing the overwritten father properties
    fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
    // The expected size is the parent count plus the own count minus the overwritten count; with,
    // for example, 20 parent properties this gives 20 + 2 - 1 = 21 entries.
    newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length -
                overwrittenPropertyIndexList.length);
    // The array handed to toArray is sized with the same formula so the merged list is returned as
    // a PropertyDescription array of that length.
    newPropertyList = (PropertyDescription[]) newPropertys.toArray(
                new PropertyDescription[fatherProperties.length +
                                        propertyList.length -
                                        overwrittenPropertyIndexList.length]);

    //
    // join reference descriptions
    fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
    // References are concatenated with the parent's entries first, followed by the own ones, of
    // which there are none here.
    newReferenceList = new ReferenceDescription[fatherReferences.length +
                                               referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                     referenceList.length);

    // join childGroup descriptions
    fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
    // Child groups are concatenated with the parent's entries first, so the sensor group always
    // comes last.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                 childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    //
    //Now we collect all info needed to create the elementTypeDescription
    //
    elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                            newReferenceList,
                                            newChildGroupList,
                                            commandInfos,
                                            Discipline.FIRE,
                                            ElementCategory.DEVICE_OTHER,
                                            "DeviceMXLDetectorID60IAElem",
                                            false,
                                            47);
    }

    /** Creates the arrays for the properties depending on the INT/LONG/BOOLEAN/BYTE/OBJECT_PROPERTIES_COUNT
     *    constants. */
    private void initArrays() {
        // Fresh arrays are allocated for each instance, so values written into one element never
        // show up in another.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must run after the allocations above because it writes defaults into intProperties.
        initDerivedPropertiesArrays();
    }



    /**
     * Sets the initial values of the derived properties.
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are written first, so the two values set below win over anything
        // the parent stores in the same slots.
        super.initDerivedPropertiesArrays();

        //default value for sensitivityPercentagePerFoot
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] =
         65535;

        //default value for hwType
        featureArray.intProperties[7] =
         14;


    }


    /**
     * Returns the ElementTypeDescription for this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // Instance-side access to the shared description, which the protected constructor has
        // already ensured is built.
        return elementTypeDescription;
    }

    /**
     * Returns the instance of the ElementTypeDescription for this type of element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers obtain the description without creating an instance first.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

        return elementTypeDescription;
    }

    /**
     * Returns a copy of the names of all elements and interfaces from which DeviceMXLDetectorID60IAElem derives.
     */
    public String[] getSuperElements() {
        // Returns a copy so callers cannot alter the shared static array.
        final String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
    }

    ///////////////////////////////////////////////////////////////////////

    /**
     * Returns property "sensitivityPercentagePerFoot". For this property doc please refer to interface
     * DiagnosticDetectorSensitivityInterface
     */
    public int getSensitivityPercentagePerFoot() {
        // Returns the stored int as is; it holds 65535 until it is set, mapped or decoded.
        return (featureArray.intProperties[INT_sensitivityPercentagePerFoot]);
    }

    /**
     * Sets property "sensitivityPercentagePerFoot". For this property doc please refer to interface
     * DiagnosticDetectorSensitivityInterface
     */
    public final boolean setSensitivityPercentagePerFoot(final int value) {
        // Locks on the element so that the compare and the write form one step with respect to
        // other code synchronized on the same instance.
        synchronized (this) {
            // Watches are notified only when the stored value actually changes; writing the same
            // value again notifies nobody, and the method returns true in both cases.
            if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                this.notifyElementWatches();
                return true;
            }
        }
        ;

        return true;
    }

    /** Returns the reference to the first Child in "sensor". */
    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        // The sensor group at index 3 is read as a single child and cast to the sensor type.
        return ((ChannelPhysSensorMXLAutomaticOpticalElem) (featureArray.childGroupList.getSingle(childGroup_sensor)));
    }

    /**
     * Adds children to the group "sensor".
     */
    public int addToSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
                    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the sensor group description by index 3 through the static accessor, which
        // builds the description if needed, and lets the inherited addChild apply that group's
        // rules.
        return (this.addChild(child,
                      elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60IAElem.childGroup_sensor)));
    }

    /**
     * Removes a child from the group "sensor".
     */
    public int removeFromSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
                         throws ClassCastException,
                                IllegalArgumentException, NotInConfigurationModeException {
        // Removal goes through the same group description as addToSensor.
        return (this.removeChild(child,
                         elementTypeDescription().getChildGroupDescription(DeviceMXLDetectorID60IAElem.childGroup_sensor)));
    }

    /** All Commands of the interfaces of this element. */
    public interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands {
    }

    /**
     * Loads the class with the given name, turning a missing class into a NoClassDefFoundError.
     */
    static Class classForName(String name) {
        try {
            // Class.forName also initializes the class it loads.
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            // Turning the checked exception into an Error lets this method be called inline inside
            // the child group description expression; only the message is carried over.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
    
}

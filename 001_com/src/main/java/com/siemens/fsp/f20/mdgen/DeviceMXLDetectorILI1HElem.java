/*
 * Defines a detector element type with a single shared description, created the first time an
 * instance is built or the static accessor is called. The description is the inherited
 * DeviceMXLDetectorElem one merged with a replacement hwType property, an added
 * sensitivityPercentagePerFoot property, a sensor group holding exactly one child, and three
 * commands. Every public constructor chains to the protected one, then allocates per-instance slot
 * arrays and fills defaults before a map or decoded buffer supplies values. Getters and setters
 * read fixed featureArray slots whose indices must agree with the descriptions. Value changes
 * through the setter notify element watches.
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

public class DeviceMXLDetectorILI1HElem extends DeviceMXLDetectorElem
                                    implements DiagnosticDetectorSensitivityInterface {

    /**
     * Length of intProperties; with 16 slots, index 15 for sensitivityPercentagePerFoot is the
     * final one.
     */
    private static final int     INT_PROPERTIES_COUNT = 16;
    /**
     * Slot of sensitivityPercentagePerFoot in intProperties; it has to match the index 15 in its
     * property description, otherwise the description and the accessors would point at different
     * slots.
     */
    protected static final int INT_sensitivityPercentagePerFoot      = 15;

    /**
     * The long, boolean, byte and object counts give the sizes of the remaining slot arrays; no
     * properties of those kinds are declared in this class.
     */
    private static final int    LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int     BYTE_PROPERTIES_COUNT = 1;

    private static final int   OBJECT_PROPERTIES_COUNT = 13;



    /**
     * Number of child group slots; childGroup_sensor at 3 puts the sensor group in the last of the
     * four.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Slot of the sensor group, matching index 3 in its child group description; getSensor and the
     * add and remove methods use it.
     */
    protected static final int childGroup_sensor = 3;


    /**
     * Type names reported as this element's supertypes, starting with its own; getSuperElements
     * returns copies of it.
     */
    private static final String[] superElements = {
        "DeviceMXLDetectorILI1HElem",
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
        "ReferenceableInterface",

    };

    /**
     * One description for all instances, filled by createElementTypeDescription; null until that
     * has run successfully.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached DsElement class for the sensor group's feature class, loaded once by the ternary in
     * createElementTypeDescription and reused afterwards.
     */
    static Class dsElementClass;

    /**
     * Constructor used by the public constructors.
     */
    protected DeviceMXLDetectorILI1HElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Building the description here ensures it is ready on every constructor path; after the
        // first build this step is skipped.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }



    public DeviceMXLDetectorILI1HElem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Allocation and defaults come before setFields, so values from the map replace the
        // defaults rather than being lost to a later allocation.
        initArrays();
        setFields(propertiesAndReferences);
    }



    public DeviceMXLDetectorILI1HElem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // As with the map constructor, the slots must exist and hold defaults before decode fills
        // them from the buffer.
        initArrays();
        decode(buffer);
    }



    public DeviceMXLDetectorILI1HElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // An element created this way holds only the defaults set by initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * initializes the static element type description.
     */
    private static void createElementTypeDescription() {
        // Entry 0 flags propertyList[0] (hwType) as a replacement for an inherited description
        // instead of an addition, which is why the merged sizes below subtract this list's length.
        int[] overwrittenPropertyIndexList = new int[] {
            0,
        };
        // Contains the replacement hwType description (INT, CONFIG, index 7) and the added
        // sensitivityPercentagePerFoot description (FLOATTHREEDECIMALPLACESASINT, PROCESS, index
        // 15), both held as int.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // No references are declared here, so the merged reference list has the same entries as
        // the inherited one.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // The sensor group requires exactly one child (minCard and maxCard 1) of the fixed type
        // ChannelPhysSensorMXLAutomaticOpticalElem, at child group index 3.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Only the two property descriptions are guarded; a RuntimeException from them is logged
        // at ERROR with this class's name and rethrown carrying the built message.
        try {

            //property definition overwritten
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType",
                /* elementPropertyType; */ ElementPropertyType.INT,
                /* category; */ FeatureCategory.CONFIG,
                /* htReferenceable; */ false,
                /* monitorable; */ true,
                /* minCard; */ 1,
                /* maxCard; */ 1,
                /* functionId; */ false,
                /* index; */         7,
                /* updateId; */ 36,
                /* featureClass; */ int.class,
                /* featureCodec; */ AbstractDsElement.elementServices.getFeatureCodecInt(),
                /* customObject; */ null
            );
            //property definition
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "sensitivityPercentagePerFoot",
                /* elementPropertyType; */ ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                /* category; */ FeatureCategory.PROCESS,
                /* htReferenceable; */ false,
                /* monitorable; */ true,
                /* minCard; */ 1,
                /* maxCard; */ 1,
                /* functionId; */ false,
                /* index; */         15,
                /* updateId; */ 37,
                /* featureClass; */ int.class,
                /* featureCodec; */ AbstractDsElement.elementServices.getFeatureCodecInt(),
                /* customObject; */ null
            );

        } catch (RuntimeException e) {
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] {
                    "DeviceMXLDetectorILI1HElem",
                }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorILI1HElem", "static()", msg.toString());
            // When this throws, elementTypeDescription stays null because it is assigned only
            // after all lists are built, so the next call attempts the build again.
            throw new RuntimeException(msg);
        }

        //child group definition
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            /* childName; */ "sensor",
            /* category; */ FeatureCategory.CONFIG,
            /* primaryElementType; */ "ChannelPhysSensorMXLAutomaticOpticalElem",
            /* isPrimaryElementTypeFixed; */ true,
            /* minCard; */ 1,
            /* maxCard; */ 1,
            /* functionId; */ false,
            /* index; */         3,
            /* updateId; */ 41,
            /* featureClass; */ (dsElementClass==null)? dsElementClass  = classForName("com.siemens.fsp.epos.ds.DsElement"):dsElementClass,
            /* featureCodec; */ AbstractDsElement.elementServices.getFeatureCodecChildGroup()
        );

        // The three commands registered with this element type.
        CommandInfo[] commandInfos = new CommandInfo[] {
            CommandPoolImpl.rqReportParameterSet,
            CommandPoolImpl.rqReportSensitivity,
            CommandPoolImpl.rqSetCustomerText,
        };

        // merge the inherited feature lists with the ones defined here
        PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The merged size is the inherited count plus two added minus one replaced; for 20
        // inherited properties that gives 20 + 2 - 1 = 21.
        List  newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                                           overwrittenPropertyIndexList,
                                                                           fatherProperties.length + propertyList.length
                                                                           - overwrittenPropertyIndexList.length);
        // The target array matches the list size, so toArray fills it rather than allocating a new
        // one.
        PropertyDescription[] newPropertyList = (PropertyDescription[])
                                                newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                                             - overwrittenPropertyIndexList.length]);
        // References: inherited entries first, followed by this class's own, of which there are
        // none.
        ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Child groups: inherited entries first, with the sensor group appended at the end.
        ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        //element type definition
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
            /* propertyList; */ newPropertyList,
            /* referenceList; */ newReferenceList,
            /* childGroupList; */ newChildGroupList,
            /* commandList; */ commandInfos,
            /* discipline; */ Discipline.FIRE,
            /* category; */ ElementCategory.DEVICE_OTHER,
            /* elementName; */ "DeviceMXLDetectorILI1HElem",
            /* asyncQuery; */ false,
            /* elementTypeIndex; */ 47
        );
    }

    /**
     * Creates fresh slot arrays for this instance, sized by the counts above, and then writes
     * defaults; every public constructor calls it before any values are applied.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Has to run after allocation, because the defaults are written into the newly created
        // arrays.
        initDerivedPropertiesArrays();
    }

    /**
    * Initialize the array and derived properties,
    * can be overwritten to change values
    */
    protected void initDerivedPropertiesArrays() {

        // Superclass defaults go in first, so the two assignments below override any value it
        // places in these slots.
        super.initDerivedPropertiesArrays();
        // 65535 is the initial sensitivityPercentagePerFoot until a map, a decoded buffer or the
        // setter replaces it.
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        // Slot 7 is hwType, matching index 7 in the replacement property description.
        featureArray.intProperties[7]                       = 55; // hwType
    }



    /**
     * Instance accessor for the shared description, which the protected constructor has already
     * created.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor that creates the description on first use; the add and remove methods call
     * it, and no instance is needed.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so changes a caller makes to the result cannot reach the shared
     * superElements array.
     */
    public String[] getSuperElements() {
        String [] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }



    /**
     * Returns the value of the property 'sensitivityPercentagePerFoot'.
     *
     * @return the tracked value of the property 'sensitivityPercentagePerFoot'
     **/


    public int getSensitivityPercentagePerFoot() {
        // Returns the raw int stored in slot 15.
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];

    }

    /**
     * Holds the element's lock and calls notifyElementWatches only if the new value differs; for
     * example, storing 65535 over an existing 65535 changes nothing and sends no notification.
     */
    public final boolean setSensitivityPercentagePerFoot(final int value) {
            synchronized (this) {
                if (value != featureArray.intProperties[INT_sensitivityPercentagePerFoot]) {
                    featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                    notifyElementWatches();
                }
                else {
                    return true;
                }
                return true;
            }
    }

    // Child Group: sensor



    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        // Returns the one child stored in group slot 3, cast to the sensor type.
        return (ChannelPhysSensorMXLAutomaticOpticalElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }


    public int addToSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Gets the sensor group description from the static accessor and passes it with the child
        // to addChild, returning addChild's int result unchanged.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Same group description lookup as addToSensor, passed to removeChild instead.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     **/

    static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Since an Error needs no throws clause, the loader can be called from within the
            // description-building expression.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Commands of this element, combining the inherited command sets.
     **/

    public interface Commands extends DeviceMXLDetectorElem.Commands, DiagnosticDetectorSensitivityInterface.Commands {
    }
}

/*
 * Builds a detector element type whose shared type description is made once, on first need. It
 * merges the description inherited from DeviceMXLDetectorElem with an overriding hwType property,
 * a new sensitivityPercentagePerFoot property, a one-child sensor group and three commands. Every
 * public constructor goes through the protected constructor, which triggers that build. Each then
 * allocates this instance's slot arrays and writes defaults before any map or decoded buffer is
 * applied. Property values live in featureArray slots addressed by the index constants here, which
 * must equal the indices in the descriptions. The setter tells element watches about changes.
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

public class DeviceMXLDetectorILI1Elem extends DeviceMXLDetectorElem
                                   implements DiagnosticDetectorSensitivityInterface {

    /**
     * Size of the int slot array; 16 slots make index 15, used by sensitivityPercentagePerFoot,
     * the last one.
     */
    private static final int     INT_PROPERTIES_COUNT = 16;
    /**
     * Slot of sensitivityPercentagePerFoot in intProperties; it must equal the index 15 in its
     * property description, or the description and the accessors would address different slots.
     */
    protected static final int INT_sensitivityPercentagePerFoot      = 15;

    /**
     * The long, boolean, byte and object counts size the other slot arrays; this class declares no
     * properties of those kinds itself.
     */
    private static final int    LONG_PROPERTIES_COUNT = 4;

    private static final int BOOLEAN_PROPERTIES_COUNT = 5;

    private static final int     BYTE_PROPERTIES_COUNT = 1;

    private static final int   OBJECT_PROPERTIES_COUNT = 13;



    /**
     * Number of child group slots; with childGroup_sensor at 3, the sensor group takes the last of
     * the four.
     */
    private static final int CHILD_GROUPS_COUNT = 4;

    /**
     * Slot of the sensor group, equal to index 3 in its child group description; getSensor,
     * addToSensor and removeFromSensor all rely on it.
     */
    protected static final int childGroup_sensor = 3;


    /**
     * Type names reported as this element's supertypes, its own name first; getSuperElements hands
     * out copies of this array.
     */
    private static final String[] superElements = {
        "DeviceMXLDetectorILI1Elem",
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
     * Shared by all instances and filled by createElementTypeDescription; null means it has not
     * been built yet.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached DsElement class, used as the sensor group's feature class; the ternary in
     * createElementTypeDescription loads it once and reuses it afterwards.
     */
    static Class dsElementClass;

    /**
     * Constructor used by the public constructors.
     */
    protected DeviceMXLDetectorILI1Elem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Building here means every constructor path finds the description ready; once it is
        // built, later instances skip this step.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }



    public DeviceMXLDetectorILI1Elem(Map propertiesAndReferences) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Arrays are allocated and defaults written before setFields, so supplied values overwrite
        // the defaults instead of being wiped by a later allocation.
        initArrays();
        setFields(propertiesAndReferences);
    }



    public DeviceMXLDetectorILI1Elem(DecodeData buffer) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // Same order as the map constructor: slots must exist and hold defaults before decode
        // writes the buffer's values into them.
        initArrays();
        decode(buffer);
    }



    public DeviceMXLDetectorILI1Elem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        // An element built this way holds only the defaults from initDerivedPropertiesArrays.
        initArrays();
    }

    /**
     * initializes the static element type description.
     */
    private static void createElementTypeDescription() {
        // Entry 0 marks propertyList[0] (hwType) as replacing an inherited description rather than
        // adding one, which is why each merged size below subtracts this list's length.
        int[] overwrittenPropertyIndexList = new int[] {
            0,
        };
        // Holds the overriding hwType description (INT, CONFIG, index 7) and the new
        // sensitivityPercentagePerFoot description (FLOATTHREEDECIMALPLACESASINT, PROCESS, index
        // 15), both stored as int.
        PropertyDescription[] propertyList = new PropertyDescription[2];
        // No references are added, so the merged reference list below has the same entries as the
        // inherited one.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // The sensor group holds exactly one child (minCard and maxCard 1) of the fixed type
        // ChannelPhysSensorMXLAutomaticOpticalElem, at child group index 3.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

        // Only property creation is guarded; a RuntimeException there is logged at ERROR with this
        // class's name and rethrown with the built message.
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
                    "DeviceMXLDetectorILI1Elem",
                }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorILI1Elem", "static()", msg.toString());
            // Throwing here leaves elementTypeDescription null, since it is assigned only after
            // every list is built, so a later call tries the build again.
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
        // Merged size is inherited count plus two new minus one overwritten; with 20 inherited
        // properties, the list is sized 20 + 2 - 1 = 21.
        List  newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
                                                                           overwrittenPropertyIndexList,
                                                                           fatherProperties.length + propertyList.length
                                                                           - overwrittenPropertyIndexList.length);
        // The target array has the same size as the list, so toArray fills it instead of
        // allocating another.
        PropertyDescription[] newPropertyList = (PropertyDescription[])
                                                newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
                                                                                             - overwrittenPropertyIndexList.length]);
        // References: the inherited ones are copied first, then this class's own, of which there
        // are none.
        ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // Child groups: the inherited ones are copied first, then the sensor group is appended
        // after them.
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
            /* elementName; */ "DeviceMXLDetectorILI1Elem",
            /* asyncQuery; */ false,
            /* elementTypeIndex; */ 47
        );
    }

    /**
     * Gives this instance fresh slot arrays sized by the counts above, then writes defaults; every
     * public constructor calls it before applying any values.
     */
    private void initArrays() {
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must follow allocation, since the defaults go into the arrays just created.
        initDerivedPropertiesArrays();
    }

    /**
    * Initialize the array and derived properties,
    * can be overwritten to change values
    */
    protected void initDerivedPropertiesArrays() {

        // Superclass defaults are written first, so the two assignments below win over any value
        // it puts in these slots.
        super.initDerivedPropertiesArrays();
        // 65535 is the starting sensitivityPercentagePerFoot until a map, a decoded buffer or the
        // setter changes it.
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        // Slot 7 is hwType, matching index 7 in the overriding property description.
        featureArray.intProperties[7]                       = 55; // hwType
    }



    /**
     * Instance accessor for the shared description; the protected constructor has already built
     * it.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static accessor that builds the description on its first call; the add and remove methods
     * use it, and it works without an instance.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy, so a caller that changes the result cannot alter the shared superElements
     * array.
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
        // Reads slot 15 directly and returns the raw int as stored.
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];

    }

    /**
     * Works under the element's lock and calls notifyElementWatches only when the value differs;
     * for example, setting 65535 while 65535 is stored leaves everything unchanged and sends no
     * notification.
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
        // Returns the single child held in group slot 3, cast to the sensor type.
        return (ChannelPhysSensorMXLAutomaticOpticalElem) featureArray.childGroupList.getSingle(childGroup_sensor);
    }


    public int addToSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the sensor group description through the static accessor and hands it to
        // addChild with the child; addChild's int result is returned as is.
        return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(final ChannelPhysSensorMXLAutomaticOpticalElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same group description lookup as addToSensor, passing it to removeChild.
        return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     **/

    static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // An Error needs no throws clause, so the loader can be called inside the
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

/*
 * Describes a fire-discipline device element type derived from DeviceMXLDetectorElem, adding an
 * integer sensitivity-per-foot property, a redefined hwType and one mandatory sensor child group.
 * On first need, createElementTypeDescription builds a static type description by copying the
 * parent type's property, reference and child-group lists and appending this class's entries. Each
 * public constructor ensures that description exists, allocates and defaults the feature arrays
 * through initArrays, and then optionally loads values from a map or a decode buffer. Getters and
 * setters work on fixed slots of the inherited featureArray, and a change to the sensitivity value
 * triggers notifyElementWatches.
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

public class DeviceMXLDetectorID60IHElem
    extends DeviceMXLDetectorElem
    implements
        DiagnosticDetectorSensitivityInterface
{
 // predefined constants

    private static final int INT_PROPERTIES_COUNT = 16;
    /**
     * Index into featureArray.intProperties, equal to the featureArray index 15 in the sensitivity
     * description and the last slot of the 16 allocated.
     */
    protected static final int INT_sensitivityPercentagePerFoot = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Index of the sensor group among the four child group slots created in initArrays, matching
     * the index 3 in its description.
     */
    protected static final int childGroup_sensor = 3;
    /**
     * Names returned by getSuperElements: this class first, then the others in alphabetical order.
     */
    private static final String[] superElements = { "DeviceMXLDetectorID60IHElem" , "ApplicationObjectInterface" , "BACnetIntrinsicReportingInterface" , "BACnetLifeSafetyInterface" , "BACnetLifeSafetyZoneInterface" , "BACnetStructuredViewInterface" , "ConfigurationAppendixableInterface" , "CustomerTextDerivableInterface" , "DeviceElem" , "DeviceInterface" , "DeviceMXLDetectorElem" , "DeviceMXLElem" , "DiagnosticDetectorSensitivityInterface" , "EposElement" , "ExternalAiOrBaseSounderMXLInterface" , "FC20Element" , "PhysicalElemInterface" , "QbusInterface" , "ReferenceableInterface" };
    /**
     * One description for all instances. It is assigned only after a complete build, so an
     * exception leaves it null.
     */
    private static ElementTypeDescription elementTypeDescription = null; // evaluated when first used

 // constructor

    protected DeviceMXLDetectorID60IHElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Builds the shared description before the instance is used, so instance methods can read
        // it directly.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMXLDetectorID60IHElem(Map propertiesAndReferences) throws QuickletException {
        // Because an explicit constructor call cannot use instance fields,
        // dsElementInitializerObject must be a static field visible here.
        this(dsElementInitializerObject);
        // Allocation and defaults must come before setFields, which writes map values over those
        // defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceMXLDetectorID60IHElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // decode fills the arrays allocated by initArrays just above.
        decode(buffer);
    }

    public DeviceMXLDetectorID60IHElem() throws QuickletException {
        this(dsElementInitializerObject);
        // Without further input, the instance holds only the defaults, for example 6 in the hwType
        // slot.
        initArrays();
    }

    /**
     * Creates this type's two property descriptions, one child group description and command list,
     * then appends them to copies of the DeviceMXLDetectorElem lists.
     */
    private static void createElementTypeDescription() {
        int[]                   overwrittenPropertyIndexList;
        PropertyDescription[]   propertyList;
        ReferenceDescription[]  referenceList;
        ChildGroupDescription[] childGroupList;

        // properties
        overwrittenPropertyIndexList = new int[] { 0 };
        // hwType in entry 0 is the one entry named in overwrittenPropertyIndexList, so only one
        // new property is counted in the merge.
        propertyList = new PropertyDescription[2];
        // no references

        referenceList = new ReferenceDescription[0];

        // childgroups

        childGroupList = new ChildGroupDescription[1];

        // Either property description failing aborts the build, because both are created inside
        // this one try block.
        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("hwType", // featureName
                    ElementPropertyType.INT, // elementPropertyType
                    FeatureCategory.CONFIG, // category
                    false, // mandatory
                    true, // internalProperty
                    1, // size
                    1, // dimension
                    false, // referenceIdentification
                    7, // index in featureArray
                    36, // propertyIndex
                    int.class, // propertyClass
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // featureCodec
                    null);

            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("sensitivityPercentagePerFoot", // featureName
                    ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, // elementPropertyType
                    FeatureCategory.PROCESS, // category
                    false, // mandatory
                    true, // internalProperty
                    1, // size
                    1, // dimension
                    false, // referenceIdentification
                    15, // index in featureArray
                    37, // propertyIndex
                    int.class, // propertyClass
                    AbstractDsElement.elementServices.getFeatureCodecInt(), // featureCodec
                    null);
        } catch (RuntimeException exception) {
            // The error is logged and thrown again. The static field stays null, so
            // elementTypeDescription() retries the whole build on its next call.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceMXLDetectorID60IHElem" }, exception);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorID60IHElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // Exactly one sensor child is required (minimum and maximum both 1). dsElementClass is
        // loaded only on first use and then reused.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor", // featureName:String
                FeatureCategory.CONFIG, // featureCategory:FeatureCategory
                "ChannelPhysSensorMXLAutomaticOpticalElem", // typeOfChild:String
                true, // mandatory:boolean
                1, // minimumNumberOfChilds:int
                1, // maximumNumberOfChilds:int
                false, // referenceIdentification:boolean
                3, // index in childGroupList:int
                41, // childGroupIndex:int
                (dsElementClass == null) ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, // childGroupClass:Class
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // Commands declared by this type, handed unchanged to the type description.
        CommandInfo[] commandInfos = {
                // own commands
            CommandPoolImpl.rqReportParameterSet,
            CommandPoolImpl.rqReportSensitivity,
            CommandPoolImpl.rqSetCustomerText
        };

        // merge with father feature lists
        PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // Merged size = parent count + 2 own - 1 overwritten. For example, 40 parent properties
        // give 41.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // The target array already has the exact merged size, so toArray fills it in place.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // merge references
        ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        // No own references exist, so the result is a copy of the parent's reference list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        //merge childGroupLists
        ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        // Parent child groups keep their positions, and the sensor group goes after them.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Only this final assignment publishes the description, after all merges have succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, // properties:PropertyDescription[]
                newReferenceList, // references:ReferenceDescription[]
                newChildGroupList, // childGroups:ChildGroupDescription[]
                commandInfos, // commandInfos:CommandInfo[]
                Discipline.FIRE, // discipline:Discipline
                ElementCategory.DEVICE_OTHER, // elementCategory:ElementCategory
                "DeviceMXLDetectorID60IHElem", // elementIdentification:String
                false, // externalManaged:boolean
                47);
    }

    /**
     * Assigns arrays sized by this class's constants. initDerivedPropertiesArrays must run
     * afterwards because it writes into intProperties.
     */
    private void initArrays() {
        featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties    = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];

        // childGroupList
        featureArray.childGroupList = createList(4);
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // Parent defaults go first, so this class's two assignments override anything the parent
        // put at the same slots.
        super.initDerivedPropertiesArrays();

         // initialize default values
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        // Index 7 is hwType's featureArray index from propertyList[0].
        featureArray.intProperties[7] = 6; // hwType
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description already built by the constructor.
        return elementTypeDescription;
    }

    /**
    * @return the element type description of this element e.g. for access to subtypes from tdg
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds lazily, so type metadata can be read without creating an element.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a fresh copy, so the shared static array cannot be changed through the result.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

 // properties

    public int getSensitivityPercentagePerFoot() {
        // Plain array read with no locking.
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    public final boolean setSensitivityPercentagePerFoot(int value) {
        // Locking on the instance makes the comparison and the write one step for other code that
        // also locks it.
        synchronized (this) {
            if ((value != featureArray.intProperties[INT_sensitivityPercentagePerFoot])) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                // Notification happens only on an actual change, so repeating the same value
                // notifies once.
                notifyElementWatches();
            }
        }
        // Returns true in every case.
        return true;
    }

 // child groups

    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        // Casts the single child stored in group 3 to the sensor type.
        return (ChannelPhysSensorMXLAutomaticOpticalElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Gets the sensor group description through the static accessor, which builds it if
        // needed.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the same sensor group description as addToSensor, at index childGroup_sensor.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }


    // lazily loaded class of the child group elements
    static Class dsElementClass;
    /**
     * Rethrows ClassNotFoundException as NoClassDefFoundError, an unchecked error, so the static
     * initialisation path needs no checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Combines the parent's commands with the sensitivity-diagnostic commands and declares none of
     * its own.
     */
    public interface Commands
        extends
            DeviceMXLDetectorElem.Commands,
            DiagnosticDetectorSensitivityInterface.Commands
    {
    }
}

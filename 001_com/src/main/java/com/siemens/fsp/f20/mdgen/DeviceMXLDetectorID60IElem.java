/*
 * Defines a fire-discipline device element type that adds a sensitivity-per-foot integer, a
 * redefined hwType property and one mandatory sensor child group to the properties, references and
 * child groups of DeviceMXLDetectorElem. A single static type description is built lazily by
 * createElementTypeDescription, which appends this class's descriptions to copies of the parent
 * type's lists. Each public constructor first ensures that description exists, then allocates the
 * feature arrays and applies defaults through initArrays, and then fills values from a map, from a
 * decode buffer, or not at all. Accessors read and write fixed slots of the inherited
 * featureArray, and the setter notifies element watches only when the stored value changes.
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

public class DeviceMXLDetectorID60IElem
    extends DeviceMXLDetectorElem
    implements
        DiagnosticDetectorSensitivityInterface
{
 // predefined constants

    private static final int INT_PROPERTIES_COUNT = 16;
    /**
     * Slot of the sensitivity value in featureArray.intProperties; it equals the featureArray
     * index 15 given to its property description and must stay below INT_PROPERTIES_COUNT (16),
     * which makes it the last int slot.
     */
    protected static final int INT_sensitivityPercentagePerFoot = 15;
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    private static final int BYTE_PROPERTIES_COUNT = 1;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    private static final int CHILD_GROUPS_COUNT = 4;
    /**
     * Position of the sensor group in featureArray.childGroupList, matching the index 3 passed to
     * createChildGroupDescription; initArrays creates four slots, so 3 is the last one.
     */
    protected static final int childGroup_sensor = 3;
    /**
     * Type names returned (as a copy) by getSuperElements: this class's own name first, then the
     * others in alphabetical order.
     */
    private static final String[] superElements = { "DeviceMXLDetectorID60IElem" , "ApplicationObjectInterface" , "BACnetIntrinsicReportingInterface" , "BACnetLifeSafetyInterface" , "BACnetLifeSafetyZoneInterface" , "BACnetStructuredViewInterface" , "ConfigurationAppendixableInterface" , "CustomerTextDerivableInterface" , "DeviceElem" , "DeviceInterface" , "DeviceMXLDetectorElem" , "DeviceMXLElem" , "DiagnosticDetectorSensitivityInterface" , "EposElement" , "ExternalAiOrBaseSounderMXLInterface" , "FC20Element" , "PhysicalElemInterface" , "QbusInterface" , "ReferenceableInterface" };
    /**
     * Shared by all instances of this class; it is assigned only at the very end of
     * createElementTypeDescription, so it stays null if that build throws.
     */
    private static ElementTypeDescription elementTypeDescription = null; // evaluated when first used

 // constructor

    protected DeviceMXLDetectorID60IElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // Makes sure the shared description exists before any instance is used, so
        // getElementTypeDescription on a constructed object does not return null unless the build
        // failed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public DeviceMXLDetectorID60IElem(Map propertiesAndReferences) throws QuickletException {
        // dsElementInitializerObject here cannot be an instance field, since Java forbids those in
        // an explicit constructor call, so it resolves to a static field reachable from this
        // class.
        this(dsElementInitializerObject);
        // The arrays must be allocated and given defaults before setFields writes into them, and
        // values from the map then replace those defaults.
        initArrays();
        setFields(propertiesAndReferences);
    }

    public DeviceMXLDetectorID60IElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        // decode writes into the arrays that were allocated and defaulted just above.
        decode(buffer);
    }

    public DeviceMXLDetectorID60IElem() throws QuickletException {
        this(dsElementInitializerObject);
        // With no input, the instance keeps the defaults set by initDerivedPropertiesArrays, for
        // example 6 in the hwType slot.
        initArrays();
    }

    /**
     * Builds this type's own two property descriptions and one child group description, lists its
     * commands, and appends all of them to the lists of the DeviceMXLDetectorElem type
     * description.
     */
    private static void createElementTypeDescription() {
        int[]                   overwrittenPropertyIndexList;
        PropertyDescription[]   propertyList;
        ReferenceDescription[]  referenceList;
        ChildGroupDescription[] childGroupList;

        // properties
        overwrittenPropertyIndexList = new int[] { 0 };
        // The first of the two entries, hwType, is listed in overwrittenPropertyIndexList, so the
        // merged list grows by only one entry.
        propertyList = new PropertyDescription[2];
        // no references

        referenceList = new ReferenceDescription[0];

        // childgroups

        childGroupList = new ChildGroupDescription[1];

        // Both property descriptions are built inside one try block, so a RuntimeException from
        // either one aborts the whole type build.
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
            // The failure is logged and rethrown. Because the static field has not been assigned
            // yet, a later call to elementTypeDescription() runs the whole build again.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceMXLDetectorID60IElem" }, exception);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceMXLDetectorID60IElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        // The sensor group requires exactly one child, since both the minimum and the maximum are
        // 1. The child group class is loaded once and cached in dsElementClass.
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

        // Commands this type declares itself, which are passed to the type description as they
        // are.
        CommandInfo[] commandInfos = {
                // own commands
            CommandPoolImpl.rqReportParameterSet,
            CommandPoolImpl.rqReportSensitivity,
            CommandPoolImpl.rqSetCustomerText
        };

        // merge with father feature lists
        PropertyDescription[] fatherProperties = DeviceMXLDetectorElem.elementTypeDescription().getPropertyList();
        // The merged size is the parent count plus two own properties minus one overwritten
        // property. For example, 30 parent properties give 30 + 2 - 1 = 31.
        List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        // toArray receives an array of exactly the merged size, so the list's own array type is
        // not used for the cast.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
        
        // merge references
        ReferenceDescription[] fatherReferences = DeviceMXLDetectorElem.elementTypeDescription().getReferenceList();
        // This type has no references of its own, so the merged array is a copy of the parent's
        // references followed by nothing.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        
        //merge childGroupLists
        ChildGroupDescription[] fatherChildGroups = DeviceMXLDetectorElem.elementTypeDescription().getChildGroupList();
        // All parent child groups keep their positions, and the sensor group is appended after
        // them.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // The field is assigned only after every merge step has succeeded.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, // properties:PropertyDescription[]
                newReferenceList, // references:ReferenceDescription[]
                newChildGroupList, // childGroups:ChildGroupDescription[]
                commandInfos, // commandInfos:CommandInfo[]
                Discipline.FIRE, // discipline:Discipline
                ElementCategory.DEVICE_OTHER, // elementCategory:ElementCategory
                "DeviceMXLDetectorID60IElem", // elementIdentification:String
                false, // externalManaged:boolean
                47);
    }

    /**
     * Assigns new arrays sized by this class's counts. Defaults are set only after this, because
     * initDerivedPropertiesArrays writes into intProperties.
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
        // Parent defaults are applied first, so the two assignments below win at their slots.
        super.initDerivedPropertiesArrays();

         // initialize default values
        featureArray.intProperties[INT_sensitivityPercentagePerFoot] = 65535;
        // Slot 7 is the featureArray index of hwType in propertyList[0].
        featureArray.intProperties[7] = 6; // hwType
    }

    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description, which the constructor has already built.
        return elementTypeDescription;
    }

    /**
    * @return the element type description of this element e.g. for access to subtypes from tdg
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on first use, so callers can get the type's metadata without creating an
        // instance.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

 // properties

    public int getSensitivityPercentagePerFoot() {
        // Reads the int slot directly, without the lock the setter takes.
        return featureArray.intProperties[INT_sensitivityPercentagePerFoot];
    }

    public final boolean setSensitivityPercentagePerFoot(int value) {
        // Locks on the instance so that the compare and the write happen as one step for other
        // callers that also lock it.
        synchronized (this) {
            if ((value != featureArray.intProperties[INT_sensitivityPercentagePerFoot])) {
                featureArray.intProperties[INT_sensitivityPercentagePerFoot] = value;
                // Watches are told only about real changes. Setting the same value twice notifies
                // once.
                notifyElementWatches();
            }
        }
        // Returns true whether or not the value changed.
        return true;
    }

 // child groups

    public ChannelPhysSensorMXLAutomaticOpticalElem getSensor() {
        // Casts the single entry of group 3 to the sensor type.
        return (ChannelPhysSensorMXLAutomaticOpticalElem)featureArray.childGroupList.getSingle(childGroup_sensor);
    }

    public int addToSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Uses the static accessor, so the sensor group description is available even if the field
        // has not been filled yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }

    public int removeFromSensor(ChannelPhysSensorMXLAutomaticOpticalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Looks up the same sensor group description as addToSensor, at index childGroup_sensor.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }


    // lazily loaded class of the child group elements
    static Class dsElementClass;
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the static type build
     * needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    /**
     * Joins the parent's command set with the sensitivity-diagnostic command set and adds no
     * commands of its own.
     */
    public interface Commands
        extends
            DeviceMXLDetectorElem.Commands,
            DiagnosticDetectorSensitivityInterface.Commands
    {
    }
}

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

public class DeviceP2DetectorFDOOT271Elem extends DeviceP2DetectorElem implements SintesoVersionInterface, AutoConfigurationInterface, DiagnosticDetectorSoilingInterface, NoCompensationValueInterface, MaxCurrentCapabilityInterface {

    /**
    * The interface for commands for this element.
    */
    public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2DetectorElem.Commands, DiagnosticDetectorSoilingInterface.Commands, MaxCurrentCapabilityInterface.Commands, NoCompensationValueInterface.Commands, SintesoVersionInterface.Commands {
    }


    /** Number of properties of type int. */
    private final static int INT_PROPERTIES_COUNT = 22;
    /** Internal property index (intProperties) for property compensationValue */
    protected static final int INT_compensationValue = 20;
    /** Internal property index (intProperties) for property operatingYears */
    protected static final int INT_operatingYears = 21;


    /** Number of properties of type long. */
    private final static int LONG_PROPERTIES_COUNT = 5;


    /** Number of properties of type boolean. */
    private final static int BOOLEAN_PROPERTIES_COUNT = 7;
    /** Internal property index (booleanProperties) for property fd20mp1_sp1 */
    protected static final int BOOLEAN_fd20mp1_sp1 = 4;
    /** Internal property index (booleanProperties) for property fd20mp2_0 */
    protected static final int BOOLEAN_fd20mp2_0 = 5;
    /** Internal property index (booleanProperties) for property is1500mASupported */
    protected static final int BOOLEAN_is1500mASupported = 6;


    /** Number of properties of type byte. */
    private final static int BYTE_PROPERTIES_COUNT = 1;


    /** Number of properties of type object. */
    private final static int OBJECT_PROPERTIES_COUNT = 14;
    /** Internal property index (objectProperties) for property compensationLevel */
    protected static final int OBJECT_compensationLevel = 13;


    /** Number of child groups. */
    private final static int CHILD_GROUPS_COUNT = 5;
    /** Internal property index (childGroupList) for child group sensor */
    protected static final int childGroup_sensor = 4;


    /** Number of references. */
    private final static int REFERENCES_COUNT = 1;


    /** The list of super elements this element inherits properties from. */
    private static final String[] superElements = {"DeviceP2DetectorFDOOT271Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2DetectorElem", "DeviceP2Elem", "DiagnosticDetectorSoilingInterface", "EposElement", "ExchangeDateInterface", "FC20Element", "MaxCurrentCapabilityInterface", "NoCompensationValueInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"};
    /** The type description for this element. */
    private static ElementTypeDescription elementTypeDescription = null;
    /** Cached class of CompensationLevelEnum. */
    static Class compensationLevelEnumClass;
    /** Cached class of DsElement. */
    static Class dsElementClass;


    /**
    * Creates the element and, if not yet done, the type description.
    *
    * @param dsElementInitializerObject the instance which contains the parameter.
    */
    protected DeviceP2DetectorFDOOT271Elem(final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        // Init elementTypeDescription statically, do it one time when even the Interface is loaded first
        if (DeviceP2DetectorFDOOT271Elem.elementTypeDescription == null) {
            // The type description is static and shared by every instance. It is built on the
            // first construction or the first call to elementTypeDescription(), whichever comes
            // first, and then reused.
            DeviceP2DetectorFDOOT271Elem.createElementTypeDescription();
        }

    }

    /**
    * Creates a new element with the given properties and references.
    *
    * @param propertiesAndReferences See super class.
    * @exception QuickletException see super class.
    */
    public DeviceP2DetectorFDOOT271Elem(final Map propertiesAndReferences)
    throws QuickletException
    {
        // initArrays must run before setFields, because setFields writes into the feature arrays
        // it allocates.
        this(AbstractDsElement.dsElementInitializerObject);

        // First of all: init the content arrays (e.g. featureArray.longProperties)
        initArrays();

        // Set properties and reference, passed by parameter.
        setFields(propertiesAndReferences);
    }

    /**
    * Creates an instance of this DSelement from a DecodeData
    *
    * @param buffer the DecodeData. Contains the elements reference and an array of its features.
    * @exception QuickletException see super class.
    */
    public DeviceP2DetectorFDOOT271Elem(final DecodeData buffer)
    throws QuickletException
    {
        this(AbstractDsElement.dsElementInitializerObject);

        // First of all: init the content arrays (e.g. featureArray.longProperties)
        initArrays();

        // Decoding fills the arrays allocated just above, so the order of these two calls must not
        // change.
        decode(buffer);
    }

    /**
    * Creates an empty element with all content arrays initialized.
    *
    * @exception QuickletException see super class.
    */
    public DeviceP2DetectorFDOOT271Elem()
    throws QuickletException
    {
        // Leaves every property at the default set in initDerivedPropertiesArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    //==========================================================
    //  Element Type Creation
    //==========================================================

    /** 
    * Create the ElementTypeDescription for this type of element.
    * @see com.siemens.fsp.epos.ds.ElementTypeDescription
    */
    private static void createElementTypeDescription()
    {
        // Prepare individual elementTypeDescription properties.
        final int[] overwrittenPropertyIndexList = {4, 5};
        // Eight own property descriptions. Two of them, hwSalesChannel and hwType, replace the
        // parent entries at indices 4 and 5 listed in overwrittenPropertyIndexList, so only six
        // are really added.
        final PropertyDescription propertyList[] = new PropertyDescription[8];
        final ReferenceDescription referenceList[] = new ReferenceDescription[0];
        final ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];

        try {
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                "compensationLevel"                                       //   canonical name
                , ElementPropertyType.ENUM                                //   element property type
                , FeatureCategory.PROCESS                                  //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , OBJECT_compensationLevel                                //   bit index in 'Datalog Active' bit string PDU
                , 41                                                      //   database id
                ,compensationLevelEnumClass == null ? (compensationLevelEnumClass = classForName("com.siemens.fsp.f20.mdgen.CompensationLevelEnum")) : compensationLevelEnumClass                                        //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecEnum()                          //   codec
                ,CompensationLevelEnum.NORMAL                             //   default value
            );
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                "compensationValue"                                       //   canonical name
                , ElementPropertyType.INT                                 //   element property type
                , FeatureCategory.PROCESS                                  //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , INT_compensationValue                                   //   bit index in 'Datalog Active' bit string PDU
                , 42                                                      //   database id
                ,int.class                                        //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecInt()                          //   codec
                ,null                                                     //   default value
            );
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp1_sp1"                                             //   canonical name
                , ElementPropertyType.BOOLEAN                             //   element property type
                , FeatureCategory.CONFIG                                   //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , BOOLEAN_fd20mp1_sp1                                     //   bit index in 'Datalog Active' bit string PDU
                , 43                                                      //   database id
                ,boolean.class                                      //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecBoolean()                          //   codec
                ,null                                                     //   default value
            );
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "fd20mp2_0"                                               //   canonical name
                , ElementPropertyType.BOOLEAN                             //   element property type
                , FeatureCategory.CONFIG                                   //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , BOOLEAN_fd20mp2_0                                       //   bit index in 'Datalog Active' bit string PDU
                , 44                                                      //   database id
                ,boolean.class                                      //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecBoolean()                          //   codec
                ,null                                                     //   default value
            );
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwSalesChannel"                                          //   canonical name
                , ElementPropertyType.INT                                 //   element property type
                , FeatureCategory.CONFIG                                   //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , 15                                                      //   bit index in 'Datalog Active' bit string PDU
                , 45                                                      //   database id
                ,int.class                                        //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecInt()                          //   codec
                ,null                                                     //   default value
            );
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
                "hwType"                                                  //   canonical name
                , ElementPropertyType.INT                                 //   element property type
                , FeatureCategory.CONFIG                                   //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , 7                                                       //   bit index in 'Datalog Active' bit string PDU
                , 46                                                      //   database id
                ,int.class                                        //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecInt()                          //   codec
                ,null                                                     //   default value
            );
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
                "is1500mASupported"                                       //   canonical name
                , ElementPropertyType.BOOLEAN                             //   element property type
                , FeatureCategory.CONFIG                                   //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , BOOLEAN_is1500mASupported                               //   bit index in 'Datalog Active' bit string PDU
                , 47                                                      //   database id
                ,boolean.class                                      //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecBoolean()                          //   codec
                ,null                                                     //   default value
            );
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
                "operatingYears"                                          //   canonical name
                , ElementPropertyType.FLOATTHREEDECIMALPLACESASINT        //   element property type
                , FeatureCategory.PROCESS                                  //   feature Category
                , false                                                   //   is array property
                , true                                                     //   stored in IPData
                , 1                                                       //   minimum occurrence
                , 1                                                       //   maximum occurrence
                , false                                                   //   is custer defining feature
                , INT_operatingYears                                      //   bit index in 'Datalog Active' bit string PDU
                , 48                                                      //   database id
                ,int.class                                        //   array property class
                ,AbstractDsElement.elementServices.getFeatureCodecInt()                          //   codec
                ,null                                                     //   default value
            );
        }
        catch (RuntimeException e) {
            // Any runtime failure while building the descriptions is logged and rethrown. The type
            // description then stays null, and the next construction tries to build it again.
            final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2DetectorFDOOT271Elem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2DetectorFDOOT271Elem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("sensor",                //   role name
                    FeatureCategory.CONFIG,                    //   featureCategory
                    "ChannelPhysSensorP2AutomaticSLineWirelessElem",  //   classname of the child
                    true,                    //   stored in IPData
                    1,                       //   minimum occurrence
                    1,                       //   maximum occurrence
                    false,                   //   is custer defining feature
                    childGroup_sensor,       //   bit index in 'Datalog Active' bit string PDU
                    54,                      //   database id
                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,                //   class type
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup() //   codec
                  );
        // Put the command list for this element.
        final CommandInfo commandInfos[] = { // Disable Raw Data Logging
        										 CommandPoolImpl.rqDisableRawDataLogging, // Enable Raw Data (Datenset 1) Logging
        										 CommandPoolImpl.rqEnableRawDataSet1Logging, // Enable Raw Data (Datenset 2) Logging
        										 CommandPoolImpl.rqEnableRawDataSet2Logging, // Enable Raw Data (Datenset 3) Logging
        										 CommandPoolImpl.rqEnableRawDataSet3Logging, // Remove a device
        										 CommandPoolImpl.rqRemoveDevice, // Report soiling
        										 CommandPoolImpl.rqReportSoiling, // Set customer text
        										 CommandPoolImpl.rqSetCustomerText
        };

        // Copy all properties from super type, skipping overwritten properties.
        final PropertyDescription[] fatherProperties = DeviceP2DetectorElem.elementTypeDescription().getPropertyList();
        // The merged size is parent count + 8 - 2. For example, a parent with 30 properties gives
        // 36. The size must change whenever propertyList or overwrittenPropertyIndexList changes
        // length.
        final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
        final PropertyDescription[] newPropertyList = (PropertyDescription[])
                newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // Copy all references from super type.
        final ReferenceDescription[] fatherReferences = DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
        // referenceList is empty, so this copies the parent references unchanged. REFERENCES_COUNT
        // stays 1.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

        // Copy all child groups from super type.
        final ChildGroupDescription[] fatherChildGroups = DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
        // The sensor group is appended after the parent's groups. It therefore takes slot 4
        // (childGroup_sensor), the last of the CHILD_GROUPS_COUNT five slots.
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

        // Build the type description from the merged lists.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN, "DeviceP2DetectorFDOOT271Elem", false, 62);
    }

    /** Initialize content arrays of this element with correct size. */
    private void initArrays()
    {
        // allocate the arrays
        featureArray.intProperties = new int[DeviceP2DetectorFDOOT271Elem.INT_PROPERTIES_COUNT];
        // The counts cover the inherited slots as well. This class's own entries are the top
        // indices: int 20 and 21 of 22, boolean 4 to 6 of 7, object 13 of 14.
        featureArray.longProperties = new long[DeviceP2DetectorFDOOT271Elem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[DeviceP2DetectorFDOOT271Elem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties = new byte[DeviceP2DetectorFDOOT271Elem.BYTE_PROPERTIES_COUNT];

        featureArray.objectProperties = new Object[DeviceP2DetectorFDOOT271Elem.OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList     = createList(DeviceP2DetectorFDOOT271Elem.CHILD_GROUPS_COUNT);
        featureArray.referenceList      = createList(DeviceP2DetectorFDOOT271Elem.REFERENCES_COUNT);

        // Defaults are applied only after all arrays exist, since they index into them.
        initDerivedPropertiesArrays();
    }

    /** Sets the derived properties arrays with the init values. */
    protected void initDerivedPropertiesArrays()
    {
        // The parent defaults are set first so that the values below override any shared slots.
        super.initDerivedPropertiesArrays();
        // Set the default values for the properties. Caution: required properties have no default!
        featureArray.objectProperties[OBJECT_compensationLevel] = CompensationLevelEnum.NORMAL;
        // The default compensation value is 0xffff, which is 65535.
        featureArray.intProperties[INT_compensationValue] = 0xffff;
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
        featureArray.intProperties[INT_operatingYears] = 0;
        // Slot 15 is the index given to hwSalesChannel in its description, so this sets its
        // default to 0.
        featureArray.intProperties[15] = 0;
        // Slot 7 is the index given to hwType in its description, so this sets its default to 26.
        featureArray.intProperties[7] = 26;

    }

    //==========================================================
    //  interface Methods
    //==========================================================

    /** 
    * Get elementTypeDescription. 
    * @see com.siemens.fsp.epos.ds.ElementTypeDescription
    */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the shared static description. This can be null only if it was never built,
        // which the constructors prevent.
        return DeviceP2DetectorFDOOT271Elem.elementTypeDescription; 
    }

    /** 
    * Get elementTypeDescription. 
    * @see com.siemens.fsp.epos.ds.ElementTypeDescription
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Lets callers get the description without creating an element, for example when building
        // a subtype.
        if (DeviceP2DetectorFDOOT271Elem.elementTypeDescription == null) {
            DeviceP2DetectorFDOOT271Elem.createElementTypeDescription();
        }
        return DeviceP2DetectorFDOOT271Elem.elementTypeDescription; 
    }

    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared static array.
        final String[] arrayToReturn = new String[DeviceP2DetectorFDOOT271Elem.superElements.length]; 
        System.arraycopy(DeviceP2DetectorFDOOT271Elem.superElements, 0, arrayToReturn, 0, DeviceP2DetectorFDOOT271Elem.superElements.length);
        return arrayToReturn; 
    }

    //==========================================================
    //  Feature properties of the element (not the IPDataIDs)
    //==========================================================

    /**
    * Get property compensationLevel.
    *
    * @return         the compensationLevel
    */
    public CompensationLevelEnum getCompensationLevel() {
        // The cast holds because initDerivedPropertiesArrays stores a CompensationLevelEnum in
        // this slot.
        return (CompensationLevelEnum)featureArray.objectProperties[DeviceP2DetectorFDOOT271Elem.OBJECT_compensationLevel];
    }

    /**
    * Get property compensationValue.
    *
    * @return         the compensationValue
    */
    public int getCompensationValue() {
        return featureArray.intProperties[DeviceP2DetectorFDOOT271Elem.INT_compensationValue];
    }

    /**
    * Get property fd20mp1_sp1.
    *
    * @return         the fd20mp1_sp1
    */
    public boolean getFd20mp1_sp1() {
        return featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_fd20mp1_sp1];
    }

    /**
    * Get property fd20mp2_0.
    *
    * @return         the fd20mp2_0
    */
    public boolean getFd20mp2_0() {
        return featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_fd20mp2_0];
    }

    /**
    * Get property is1500mASupported.
    *
    * @return         the is1500mASupported
    */
    public boolean getIs1500mASupported() {
        return featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_is1500mASupported];
    }

    /**
    * Get property operatingYears.
    *
    * @return         the operatingYears
    */
    public int getOperatingYears() {
        return featureArray.intProperties[DeviceP2DetectorFDOOT271Elem.INT_operatingYears];
    }

    /**
    * Sets property compensationLevel.
    *
    * @param value compensationLevel
    * @return              true if property was set, false if setting failed
    */
    public final boolean setCompensationLevel(final CompensationLevelEnum value) {
        // The check and the write share the instance lock, so concurrent setters cannot both see
        // the old value.
        synchronized(this) {
            // A null value throws NullPointerException here. An equal value changes nothing and
            // notifies no watches.
            if (!value.equals(featureArray.objectProperties[DeviceP2DetectorFDOOT271Elem.OBJECT_compensationLevel])) {
                featureArray.objectProperties[DeviceP2DetectorFDOOT271Elem.OBJECT_compensationLevel] = value;
                notifyElementWatches();
                return true;
            }
        }
        // true is also returned when the value was already equal.
        return true;
    }

    /**
    * Sets property compensationValue.
    *
    * @param value compensationValue
    * @return              true if property was set, false if setting failed
    */
    public final boolean setCompensationValue(final int value) {
        synchronized(this) {
            // Watches are notified only when the stored value actually changes.
            if (value != featureArray.intProperties[DeviceP2DetectorFDOOT271Elem.INT_compensationValue])
            {
                featureArray.intProperties[DeviceP2DetectorFDOOT271Elem.INT_compensationValue] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
    * Sets property fd20mp1_sp1.
    *
    * @param value fd20mp1_sp1
    * @return              true if property was set, false if setting failed
    */
    public final boolean setFd20mp1_sp1(final boolean value) {
        synchronized(this) {
            // An equal value returns true without storing or notifying.
            if (value != featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_fd20mp1_sp1])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_fd20mp1_sp1] = value;
                // The new value is already in the array before it is persisted. If persisting
                // fails, false is returned, the in-memory value stays changed and no watches are
                // notified.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
    * Sets property fd20mp2_0.
    *
    * @param value fd20mp2_0
    * @return              true if property was set, false if setting failed
    */
    public final boolean setFd20mp2_0(final boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_fd20mp2_0])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_fd20mp2_0] = value;
                // Same order as the other persisted setters: assign, persist, then notify. A
                // failed store skips the notification.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
    * Sets property is1500mASupported.
    *
    * @param value is1500mASupported
    * @return              true if property was set, false if setting failed
    */
    public final boolean setIs1500mASupported(final boolean value) {
        synchronized(this) {
            if (value != featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_is1500mASupported])
            {
                featureArray.booleanProperties[DeviceP2DetectorFDOOT271Elem.BOOLEAN_is1500mASupported] = value;
                // On a failed store, false is returned and the new in-memory value is kept.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45)) {
                    return false;
                }
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    /**
    * Sets property operatingYears.
    *
    * @param value operatingYears
    * @return              true if property was set, false if setting failed
    */
    public final boolean setOperatingYears(final int value) {
        synchronized(this) {
            // Watches are notified only when the value changes. The call never returns false.
            if (value != featureArray.intProperties[DeviceP2DetectorFDOOT271Elem.INT_operatingYears])
            {
                featureArray.intProperties[DeviceP2DetectorFDOOT271Elem.INT_operatingYears] = value;
                notifyElementWatches();
                return true;
            }
        }
        return true;
    }

    //==========================================================
    //  child element access
    //==========================================================

    /** Returns the ChannelPhysSensorP2AutomaticSLineWirelessElem associated with the role id "sensor". */
    public ChannelPhysSensorP2AutomaticSLineWirelessElem getSensor() { 
        // The group allows exactly one child (minimum and maximum occurrence 1), so a single
        // lookup is used.
        return (ChannelPhysSensorP2AutomaticSLineWirelessElem)featureArray.childGroupList.getSingle(DeviceP2DetectorFDOOT271Elem.childGroup_sensor); 
    }


    /**
    * Adds the specified ChannelPhysSensorP2AutomaticSLineWirelessElem.
    */
    public int addToSensor(final ChannelPhysSensorP2AutomaticSLineWirelessElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
        // Goes through the static accessor, so the description is built if needed. The call throws
        // NotInConfigurationModeException outside configuration mode.
        return( addChild(child, DeviceP2DetectorFDOOT271Elem.elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOT271Elem.childGroup_sensor)) );
    }

    /**
    * Removes the specified ChannelPhysSensorP2AutomaticSLineWirelessElem.
    */
    public int removeFromSensor(final ChannelPhysSensorP2AutomaticSLineWirelessElem child) 
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException 
    {
        // Uses the same group description as addToSensor, so removal checks the same role.
        return( removeChild(child, DeviceP2DetectorFDOOT271Elem.elementTypeDescription().getChildGroupDescription(DeviceP2DetectorFDOOT271Elem.childGroup_sensor)) );
    }

    //==========================================================
    //  Private (and presets of public) Members and Methods    
    //==========================================================


    /** 
    * Find a Class by class name.
    *
    * @return clazz the java class object if found   
    */
    static Class classForName(String className)
    {
        Class clazz;
        try {
            // The class is loaded by name through the default class loader.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an Error. This lets the lookup be used inside static
            // description building without a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
        return clazz;
    }

}

package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

import java.util.Map;

/**
* Element class for a submodule.
*/
public abstract class SubmoduleElem extends FC20Element implements
                                                       PhysicalElemInterface,
                                                       ModuleInterface,
                                                       BACnetLifeSafetyZoneInterface,
                                                       BACnetStructuredViewInterface {

    /**
     * Each COUNT sizes a per-instance array, so it must stay greater than the highest index of its
     * kind declared below. INT_trackingValue is 9, so the int array needs 10 slots.
     */
    private static final int 
                          INT_PROPERTIES_COUNT = 10;

    /**
     * The int indices start at 3. Slots 0 to 2 are not assigned by this class but lie in the same
     * array that super.initDerivedPropertiesArrays() also fills. Renumbering these indices without
     * checking that could overwrite those slots.
     */
    protected static final int 

                          INT_eventState = 0+3,

                          INT_modeValue = 0+4,

                          INT_operationExpected = 0+5,

                          INT_presentValue = 0+6,

                          INT_reliability = 0+7,

                          INT_silenced = 0+8,

                          INT_trackingValue = 0+9;

    /**
     * The long array needs 4 slots because the highest long index used here is 3. Slot 0 is not
     * assigned in this class.
     */
    private static final int 

                          LONG_PROPERTIES_COUNT = 4;

    /**
     * The long indices start at 1, which leaves slot 0 of the long array outside this class's own
     * features.
     */
    protected static final int 

                          LONG_eventTimeStamp1ToOffNormal = 0+1,

                          LONG_eventTimeStamp2ToFault = 0+2,

                          LONG_eventTimeStamp3ToNormal = 0+3;

    /**
     * The three boolean features use indices 0 to 2, so the boolean array needs exactly 3 slots.
     */
    private static final int 

                          BOOLEAN_PROPERTIES_COUNT = 3;

    protected static final int 

                          BOOLEAN_maintenanceRequiredFlag = 0+0,

                          BOOLEAN_statusFlag1InAlarm = 0+1,

                          BOOLEAN_statusFlag2Fault = 0+2;

    /**
     * The object indices run from 6 to 9, so the object array needs 10 slots. Slots 0 to 5 are not
     * assigned by this class.
     */
    private static final int 

                          OBJECT_PROPERTIES_COUNT = 10;

    /**
     * The object indices are the positions in featureArray.objectProperties that both the property
     * descriptions and the accessors below use. Each one must match in both places.
     */
    protected static final int 

                          OBJECT_ackedTransition1ToOffNormal = 0+6,

                          OBJECT_ackedTransition2ToFault = 0+7,

                          OBJECT_ackedTransition3ToNormal = 0+8,

                          OBJECT_bacnetObjectName = 0+9;

    /**
     * There are 5 child group slots because the highest group index declared here is 4. Slots 0
     * and 1 are not assigned by this class.
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
    * Constant for child group 'incidentIncompatibleModule' for fast access
    */

    protected static final int childGroup_incidentIncompatibleModule = 2;

    /**
    * Constant for child group 'incidentMissingModule' for fast access
    */

    protected static final int childGroup_incidentMissingModule = 3;

    /**
    * Constant for child group 'incidentNewModule' for fast access
    */

    protected static final int childGroup_incidentNewModule = 4;

   /**
    * List with super elements
    */
    private static final String[] superElements = new String[]{"SubmoduleElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ModuleInterface","PhysicalElemInterface","ReferenceableInterface"};

   /**
    * The single instance of the element type description of this element.
    */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor for elements created with an initializer object.
     * @param initializer service object to be used during the initialization process.
     */
    protected SubmoduleElem(DsElementInitializerObject initializer) {
        // The superclass constructor runs before the shared type description is checked. That
        // description is then built only once, when the first instance is created.
        super(initializer);
        // create element type description the first time the constructor is called.
        if (elementTypeDescription == null) {
            // The description is static and built lazily here. It is also built in
            // elementTypeDescription(), depending on which is called first.
            createElementTypeDescription();
        }
    }

    /**
     * Constructor for convenient instantiation by a map.
     * @param propertiesAndReferences map with properties/references
     * @throws QuickletException, if a property or reference couldn't be set
     */
    public SubmoduleElem(Map propertiesAndReferences) throws QuickletException {
        // Delegating to the initializer constructor first means the type description exists before
        // any fields are set.
        this(AbstractDsElement.dsElementInitializerObject);
        // The feature arrays must be allocated before setFields, because setFields writes into
        // them.
        initArrays();
        // Values from the map overwrite the defaults that initArrays has just placed.
        setFields(propertiesAndReferences);
    }
    
    /**
    * Constructor for loading the Element instances from a datafile.
    */
    public SubmoduleElem(DecodeData buffer) throws QuickletException {
        // The initializer constructor runs first, so the type description exists before decoding.
        this(AbstractDsElement.dsElementInitializerObject);
        // The arrays have to exist and hold their defaults before decode fills them from the
        // buffer.
        initArrays();
        // Any feature the buffer leaves unset keeps the default that initArrays gave it.
        decode(buffer);
    }

    /**
     * Constructor for single elements instances to be created directly.
     * This constructor is empty to enable a simple instantiation without parameters.
     * The fields can be set using the corresponding set accessors.
     */
    public SubmoduleElem() throws QuickletException {
        // The protected constructor does not allocate arrays. Only these public constructors call
        // initArrays.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Static method for creating the element type description
     * for this Element class on first use.
     */
    private static void createElementTypeDescription() {
        // 0. Declarations
        PropertyDescription[] propertyList = new PropertyDescription[17];
        // This type adds no references, so the combined reference list at the end is just the
        // parent's list.
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        // There are three own child groups. They fill slots 2 to 4 of the five-slot child group
        // array.
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        // 1. Initialize properties
        try {
            // The own properties are listed in alphabetical order of name. Their ids rise by one
            // from 9 to 25 in that same order, so inserting a property here shifts every later id.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition1ToOffNormal",
               ElementPropertyType.ENUM,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.OBJECT_ackedTransition1ToOffNormal,
               9,
               (BACnetAckedTransitionEnum.class),
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               BACnetAckedTransitionEnum.ACKED);
            // The id 10 follows 9 for the previous property. Each description pairs this id with
            // its array index, OBJECT_ackedTransition2ToFault, which is 7.
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition2ToFault",
               ElementPropertyType.ENUM,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.OBJECT_ackedTransition2ToFault,
               10,
               (BACnetAckedTransitionEnum.class),
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition3ToNormal",
               ElementPropertyType.ENUM,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.OBJECT_ackedTransition3ToNormal,
               11,
               (BACnetAckedTransitionEnum.class),
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               BACnetAckedTransitionEnum.ACKED);
            // The description declares a default of "" for this string.
            // initDerivedPropertiesArrays does not set slot 9, so the field holds null until it is
            // set or decoded.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
               "bacnetObjectName",
               ElementPropertyType.STRING,
               FeatureCategory.CONFIG,
               false,
               false,
               1,
               1,
               false,
               SubmoduleElem.OBJECT_bacnetObjectName,
               12,
               java.lang.String.class,
               AbstractDsElement.elementServices.getFeatureCodecString(),
               "");
            // The int descriptions give null as the default. The actual start values come from
            // initDerivedPropertiesArrays.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
               "eventState",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_eventState,
               13,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp1ToOffNormal",
               ElementPropertyType.DATETIME,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.LONG_eventTimeStamp1ToOffNormal,
               14,
               long.class,
               AbstractDsElement.elementServices.getFeatureCodecDateTime(),
               null);
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp2ToFault",
               ElementPropertyType.DATETIME,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.LONG_eventTimeStamp2ToFault,
               15,
               long.class,
               AbstractDsElement.elementServices.getFeatureCodecDateTime(),
               null);
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp3ToNormal",
               ElementPropertyType.DATETIME,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.LONG_eventTimeStamp3ToNormal,
               16,
               long.class,
               AbstractDsElement.elementServices.getFeatureCodecDateTime(),
               null);
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
               "maintenanceRequiredFlag",
               ElementPropertyType.BOOLEAN,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.BOOLEAN_maintenanceRequiredFlag,
               17,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
               "modeValue",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_modeValue,
               18,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
               "operationExpected",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_operationExpected,
               19,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
               "presentValue",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_presentValue,
               20,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
               "reliability",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_reliability,
               21,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
               "silenced",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_silenced,
               22,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
               "statusFlag1InAlarm",
               ElementPropertyType.BOOLEAN,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.BOOLEAN_statusFlag1InAlarm,
               23,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
               "statusFlag2Fault",
               ElementPropertyType.BOOLEAN,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.BOOLEAN_statusFlag2Fault,
               24,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
               "trackingValue",
               ElementPropertyType.INT,
               FeatureCategory.PROCESS,
               false,
               true,
               1,
               1,
               false,
               SubmoduleElem.INT_trackingValue,
               25,
               int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
        } catch (RuntimeException e) {
            // Only failures during property creation are caught and logged under "static()".
            // Exceptions from the child group steps below propagate without this message.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
                new String[] {"SubmoduleElem"}, e);
            // The error is logged before it is rethrown, so the log keeps the message even if a
            // caller swallows the exception.
            AbstractDsElement.log.logp(Level.ERROR, "SubmoduleElem", "static()", msg.toString());
            // Because the exception is rethrown, elementTypeDescription stays null, and the next
            // constructor call or static access tries the build again.
            throw new RuntimeException(msg);
        }
        // 3. Initialize child groups
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentIncompatibleModule", 
            FeatureCategory.CONFIG, 
            "IncidentFaultSystemModuleIncompatibleElem", 
            true, 1, 1, false, SubmoduleElem.childGroup_incidentIncompatibleModule, 28,
            DsElement.class, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // The child group ids continue 28, 29, 30 in list order. Each is paired with its slot
        // index from 2 to 4.
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentMissingModule", 
            FeatureCategory.CONFIG, 
            "IncidentFaultSystemModuleMissingElem", 
            true, 1, 1, false, SubmoduleElem.childGroup_incidentMissingModule, 29,
            DsElement.class, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentNewModule", 
            FeatureCategory.CONFIG, 
            "IncidentInfoSystemNewModuleElem", 
            true, 1, 1, false, SubmoduleElem.childGroup_incidentNewModule, 30,
            DsElement.class, 
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // 4. Initialize commands
        CommandInfo[] commandInfos = new CommandInfo[]{
            CommandPoolImpl.rqSetCustomerText,
        };
        // 5. Create the element type description.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // The parent's properties come first and this class's follow. So an own property at
        // position i in propertyList sits at fatherProperties.length + i in the combined list. For
        // example, with 9 parent entries, eventState (i = 4) lands at 13.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // The references are merged the same way. Since referenceList is empty, this copies only
        // the parent's entries.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        // The parent's child groups come first, which keeps them ahead of the three incident
        // groups in the combined list.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The combined lists are passed in as the single shared description for every
        // SubmoduleElem instance.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
           newPropertyList,
           newReferenceList,
           newChildGroupList,
           commandInfos,
           Discipline.FIRE,
           ElementCategory.SUBMODULE,
           "SubmoduleElem",
           false,
           32); 
    }

    /**
     * This allocates fresh per-instance arrays sized by the COUNT constants and then applies the
     * defaults. Every public constructor calls it once, before any field is written.
     */
    private void initArrays() {
        // create the arrays for the attributes
        featureArray.intProperties = new int[SubmoduleElem.INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[SubmoduleElem.LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[SubmoduleElem.BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[SubmoduleElem.OBJECT_PROPERTIES_COUNT];
        // create the array to store the lists of children
        featureArray.childGroupList = createList(SubmoduleElem.CHILD_GROUPS_COUNT);
        // Defaults can only be written once the arrays exist, so this call must stay after the
        // allocations above.
        initDerivedPropertiesArrays();
    }

    /**
     * Initialize the arrays in order to set the default values for features. 
     */
    protected void initDerivedPropertiesArrays() {
        // The parent's defaults are set first. Then this class sets its own slots, so for any
        // shared slot the last assignment here wins.
        super.initDerivedPropertiesArrays();

        // ACKED matches the default declared in the description for each of the three acked
        // transitions.
        featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[SubmoduleElem.INT_eventState] = 0;
        featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp1ToOffNormal] = 0;
        featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp2ToFault] = 0;
        featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp3ToNormal] = 0;
        featureArray.booleanProperties[SubmoduleElem.BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue starts at 1, not 0, so a freshly built element does not report the zero that a
        // new array would hold.
        featureArray.intProperties[SubmoduleElem.INT_modeValue] = 1;
        featureArray.intProperties[SubmoduleElem.INT_operationExpected] = 0;
        featureArray.intProperties[SubmoduleElem.INT_presentValue] = 0;
        featureArray.intProperties[SubmoduleElem.INT_reliability] = 0;
        // silenced starts at 3. Together with modeValue, it is one of the two int features with a
        // non-zero default.
        featureArray.intProperties[SubmoduleElem.INT_silenced] = 3;
        featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[SubmoduleElem.INT_trackingValue] = 0;
    }

    /**
     * Return the element type description for this element.
     * @return the element type description for this element.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the shared static description. It is already non-null here, because every
        // constructor builds it.
        return elementTypeDescription;
    }

    /**
     * Return the element type description for this element.
     * @return the element type description for this element.
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Static access can happen before any instance exists, so the description is built here on
        // demand.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Return the names of all super elements for this element.
     * The first element in the result list is the name of this element.
     * @return String[] with the names of all super elements for this element.
     */
    public String[] getSuperElements() {
        // A copy is returned, so callers cannot change the shared static array. The first entry is
        // always "SubmoduleElem".
        String[] arrayToReturn = new String[superElements.length];
        // callers should not be able to change the content
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
    * Returns the value of the feature 'ackedTransition1ToOffNormal'.
    */
        
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
        // The cast expects that only BACnetAckedTransitionEnum values are stored in this slot.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition1ToOffNormal];
    }
    
    /**
    * Returns the value of the feature 'ackedTransition2ToFault'.
    */
        
    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition2ToFault];
    }
    
    /**
    * Returns the value of the feature 'ackedTransition3ToNormal'.
    */
        
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition3ToNormal];
    }
    
    /**
    * Returns the value of the feature 'bacnetObjectName'.
    */
        
    public String getBacnetObjectName() {
        // This returns null, not "", until a name has been set or decoded, because no default is
        // stored for slot 9.
        return (String)featureArray.objectProperties[SubmoduleElem.OBJECT_bacnetObjectName];
    }
    
    /**
    * Returns the value of the feature 'eventState'.
    */
        
    public int getEventState() {
        return featureArray.intProperties[SubmoduleElem.INT_eventState];
    }
    
    /**
    * Returns the value of the feature 'eventTimeStamp1ToOffNormal'.
    */
        
    public long getEventTimeStamp1ToOffNormal() {
        return featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp1ToOffNormal];
    }
    
    /**
    * Returns the value of the feature 'eventTimeStamp2ToFault'.
    */
        
    public long getEventTimeStamp2ToFault() {
        return featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp2ToFault];
    }
    
    /**
    * Returns the value of the feature 'eventTimeStamp3ToNormal'.
    */
        
    public long getEventTimeStamp3ToNormal() {
        return featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp3ToNormal];
    }
    
    /**
    * Returns the value of the feature 'maintenanceRequiredFlag'.
    */
        
    public boolean getMaintenanceRequiredFlag() {
        return featureArray.booleanProperties[SubmoduleElem.BOOLEAN_maintenanceRequiredFlag];
    }
    
    /**
    * Returns the value of the feature 'modeValue'.
    */
        
    public int getModeValue() {
        return featureArray.intProperties[SubmoduleElem.INT_modeValue];
    }
    
    /**
    * Returns the value of the feature 'operationExpected'.
    */
        
    public int getOperationExpected() {
        return featureArray.intProperties[SubmoduleElem.INT_operationExpected];
    }
    
    /**
    * Returns the value of the feature 'presentValue'.
    */
        
    public int getPresentValue() {
        return featureArray.intProperties[SubmoduleElem.INT_presentValue];
    }
    
    /**
    * Returns the value of the feature 'reliability'.
    */
        
    public int getReliability() {
        return featureArray.intProperties[SubmoduleElem.INT_reliability];
    }
    
    /**
    * Returns the value of the feature 'silenced'.
    */
        
    public int getSilenced() {
        return featureArray.intProperties[SubmoduleElem.INT_silenced];
    }
    
    /**
    * Returns the value of the feature 'statusFlag1InAlarm'.
    */
        
    public boolean getStatusFlag1InAlarm() {
        return featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag1InAlarm];
    }
    
    /**
    * Returns the value of the feature 'statusFlag2Fault'.
    */
        
    public boolean getStatusFlag2Fault() {
        return featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag2Fault];
    }
    
    /**
    * Returns the value of the feature 'trackingValue'.
    */
        
    public int getTrackingValue() {
        return featureArray.intProperties[SubmoduleElem.INT_trackingValue];
    }
    


    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
         // The check and the write happen under the element's own lock, so two concurrent setters
         // cannot both see the old value. A null value throws NullPointerException at equals(),
         // before anything is stored.
         synchronized (this) {
            if (!value.equals(featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition1ToOffNormal] = value;
                // Watches are notified only when the value actually changes. Setting the same
                // value again is silent.
                notifyElementWatches();
                return true;
            }
            // The result is true whether or not the value changed, so callers cannot use it to
            // detect a change.
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
         synchronized (this) {
            if (!value.equals(featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
         synchronized (this) {
            if (!value.equals(featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[SubmoduleElem.OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setEventState(int value) {
         synchronized (this) {
            // The comparison is against the stored int. Watches fire only on a real change, and
            // true is returned either way.
            if (value != featureArray.intProperties[SubmoduleElem.INT_eventState]) {
                featureArray.intProperties[SubmoduleElem.INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setEventTimeStamp1ToOffNormal(long value) {
         synchronized (this) {
            // The timestamp is compared as a raw long, and a matching value is not written again.
            if (value != featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setEventTimeStamp2ToFault(long value) {
         synchronized (this) {
            if (value != featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setEventTimeStamp3ToNormal(long value) {
         synchronized (this) {
            if (value != featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[SubmoduleElem.LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setMaintenanceRequiredFlag(boolean value) {
         synchronized (this) {
            // The boolean setters follow the same rule: notify only on a change and return true in
            // both cases.
            if (value != featureArray.booleanProperties[SubmoduleElem.BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[SubmoduleElem.BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setModeValue(int value) {
         synchronized (this) {
            if (value != featureArray.intProperties[SubmoduleElem.INT_modeValue]) {
                featureArray.intProperties[SubmoduleElem.INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setOperationExpected(int value) {
         synchronized (this) {
            if (value != featureArray.intProperties[SubmoduleElem.INT_operationExpected]) {
                featureArray.intProperties[SubmoduleElem.INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setPresentValue(int value) {
         synchronized (this) {
            if (value != featureArray.intProperties[SubmoduleElem.INT_presentValue]) {
                featureArray.intProperties[SubmoduleElem.INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setReliability(int value) {
         synchronized (this) {
            if (value != featureArray.intProperties[SubmoduleElem.INT_reliability]) {
                featureArray.intProperties[SubmoduleElem.INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setSilenced(int value) {
         synchronized (this) {
            if (value != featureArray.intProperties[SubmoduleElem.INT_silenced]) {
                featureArray.intProperties[SubmoduleElem.INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setStatusFlag1InAlarm(boolean value) {
         synchronized (this) {
            if (value != featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setStatusFlag2Fault(boolean value) {
         synchronized (this) {
            if (value != featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[SubmoduleElem.BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    
    /**
    * Sets the feature with the value defined in the parameter value.
    */
    
    public final boolean setTrackingValue(int value) {
         synchronized (this) {
            if (value != featureArray.intProperties[SubmoduleElem.INT_trackingValue]) {
                featureArray.intProperties[SubmoduleElem.INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            return true;
        }
    }
    


   /**
    * Returns the element under the child group with technical name 'incidentIncompatibleModule'.
    * @return the element under the child group 'incidentIncompatibleModule'.
    */

    public IncidentFaultSystemModuleIncompatibleElem getIncidentIncompatibleModule() {
        // This reads the single entry of child group slot 2. The cast relies on the group
        // accepting only IncidentFaultSystemModuleIncompatibleElem instances.
        return (IncidentFaultSystemModuleIncompatibleElem)featureArray.childGroupList.getSingle(SubmoduleElem.childGroup_incidentIncompatibleModule);
    }

   /**
    * Returns the element under the child group with technical name 'incidentMissingModule'.
    * @return the element under the child group 'incidentMissingModule'.
    */

    public IncidentFaultSystemModuleMissingElem getIncidentMissingModule() {
        return (IncidentFaultSystemModuleMissingElem)featureArray.childGroupList.getSingle(SubmoduleElem.childGroup_incidentMissingModule);
    }

   /**
    * Returns the element under the child group with technical name 'incidentNewModule'.
    * @return the element under the child group 'incidentNewModule'.
    */

    public IncidentInfoSystemNewModuleElem getIncidentNewModule() {
        return (IncidentInfoSystemNewModuleElem)featureArray.childGroupList.getSingle(SubmoduleElem.childGroup_incidentNewModule);
    }

   /**
     * Adds the passed element to the child group 'incidentIncompatibleModule' of this element.
     * @param  child, the element to be added to this child group
     * @throws NotInConfigurationModeException if this Element is not in configuration mode when calling this method.
     */

    public int addToIncidentIncompatibleModule(IncidentFaultSystemModuleIncompatibleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	    // The group description is taken from the static accessor, which builds the description if
	    // it is still null. The add goes through addChild, which enforces the configuration-mode
	    // rule.
	    return addChild((DsElement)child, SubmoduleElem.elementTypeDescription().getChildGroupDescription(SubmoduleElem.childGroup_incidentIncompatibleModule));
    }
    
    /**
     * Removes the passed element from the child group 'incidentIncompatibleModule' of this element.
     * @param  element, the element to be removed from this child group
     * @throws NotInConfigurationModeException if this Element is not in configuration mode when calling this method.
     */

    public int removeFromIncidentIncompatibleModule(IncidentFaultSystemModuleIncompatibleElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		    // Removal uses the same group description as addition, so both operations always
		    // target slot 2.
		    return removeChild((DsElement)element, SubmoduleElem.elementTypeDescription().getChildGroupDescription(SubmoduleElem.childGroup_incidentIncompatibleModule));
    }

   /**
     * Adds the passed element to the child group 'incidentMissingModule' of this element.
     * @param  child, the element to be added to this child group
     * @throws NotInConfigurationModeException if this Element is not in configuration mode when calling this method.
     */

    public int addToIncidentMissingModule(IncidentFaultSystemModuleMissingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	    // The child group index 3 selects the incidentMissingModule description in the combined
	    // type description.
	    return addChild((DsElement)child, SubmoduleElem.elementTypeDescription().getChildGroupDescription(SubmoduleElem.childGroup_incidentMissingModule));
    }
    
    /**
     * Removes the passed element from the child group 'incidentMissingModule' of this element.
     * @param  element, the element to be removed from this child group
     * @throws NotInConfigurationModeException if this Element is not in configuration mode when calling this method.
     */

    public int removeFromIncidentMissingModule(IncidentFaultSystemModuleMissingElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		    return removeChild((DsElement)element, SubmoduleElem.elementTypeDescription().getChildGroupDescription(SubmoduleElem.childGroup_incidentMissingModule));
    }

   /**
     * Adds the passed element to the child group 'incidentNewModule' of this element.
     * @param  child, the element to be added to this child group
     * @throws NotInConfigurationModeException if this Element is not in configuration mode when calling this method.
     */

    public int addToIncidentNewModule(IncidentInfoSystemNewModuleElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	    // The child group index 4 selects the incidentNewModule description.
	    return addChild((DsElement)child, SubmoduleElem.elementTypeDescription().getChildGroupDescription(SubmoduleElem.childGroup_incidentNewModule));
    }
    
    /**
     * Removes the passed element from the child group 'incidentNewModule' of this element.
     * @param  element, the element to be removed from this child group
     * @throws NotInConfigurationModeException if this Element is not in configuration mode when calling this method.
     */

    public int removeFromIncidentNewModule(IncidentInfoSystemNewModuleElem element) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		    return removeChild((DsElement)element, SubmoduleElem.elementTypeDescription().getChildGroupDescription(SubmoduleElem.childGroup_incidentNewModule));
    }




    /**
     * Static interface definition for the commands of this Element type.
     */
    public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, 
                                                BACnetStructuredViewInterface.Commands, 
                                                FC20Element.Commands, 
                                                ModuleInterface.Commands, 
                                                PhysicalElemInterface.Commands {
    }
}

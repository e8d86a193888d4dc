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

import java.util.Map;

/**
 * This class implements the DataSystem element type "BuzzerElem".<br>
 */
public class BuzzerElem
  extends FC20Element
implements BACnetLifeSafetyZoneInterface
      ,BACnetStructuredViewInterface
{

    private static final int INT_PROPERTIES_COUNT = 10;
    protected static final int INT_eventState = 3;
    protected static final int INT_modeValue = 4;
    protected static final int INT_operationExpected = 5;
    protected static final int INT_presentValue = 6;
    protected static final int INT_reliability = 7;
    protected static final int INT_silenced = 8;
    protected static final int INT_trackingValue = 9;
    private static final int LONG_PROPERTIES_COUNT = 4;
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
    protected static final int LONG_eventTimeStamp2ToFault = 2;
    protected static final int LONG_eventTimeStamp3ToNormal = 3;
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    protected static final int BOOLEAN_disableBuzzerWhileVisualizerIsActive = 0;
    protected static final int BOOLEAN_isOn = 1;
    protected static final int BOOLEAN_maintenanceRequiredFlag = 2;
    protected static final int BOOLEAN_statusFlag1InAlarm = 3;
    protected static final int BOOLEAN_statusFlag2Fault = 4;
    private static final int OBJECT_PROPERTIES_COUNT = 10;
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
    protected static final int OBJECT_ackedTransition2ToFault = 7;
    protected static final int OBJECT_ackedTransition3ToNormal = 8;
    protected static final int OBJECT_bacnetObjectName = 9;
    private static final int CHILD_GROUPS_COUNT = 3;
    protected static final int childGroup_incidentIsol = 2;
    private static final String[] superElements = {"BuzzerElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"
    };
    private static ElementTypeDescription elementTypeDescription = null;
    static java.lang.Class ackedTransitionEnumClass;
  static java.lang.Class stringClass;
  static java.lang.Class dsElementClass;

    // private constructors

    /**
     * Constructor used by the other constructors and by subclasses.
     */
    protected BuzzerElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The type description is shared by every instance and is built only on the first
        // construction; later instances reuse it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }


    /**
     * Constructor used for creating a new element in the data system.
     * @param propertiesAndReferences A Map containing the properties and references to be used for the new element
     * @exception QuickletException Thrown when element cannot be retrieved, or when creation fails.
     */

    public BuzzerElem(Map propertiesAndReferences) throws QuickletException {
        // The arrays are allocated and filled with defaults before setFields runs, so any property
        // missing from the map keeps its default value.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    
  /**
   * Constructor to create the instance from the decoded data of the codec.
   * @param buffer contains the data from the codec.
   * @throws QuickletException QuickletException is thrown when the instance can not be created.
   */

    public BuzzerElem(DecodeData buffer) throws QuickletException {
        // decode writes into the arrays that initArrays has just allocated, so it must run after
        // it; decoded values replace the defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }


    /** 
     * Empty Constructor for Codec */
    public BuzzerElem() throws QuickletException {
        // Leaves the element holding only default values; the codec is expected to fill it in
        // afterwards.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
  /**
   * This method describes the properties and groups defined in this element type.<br>
   *
   */
  private static void createElementTypeDescription() {
    // The 19 entries are in alphabetical order by name. Their basetypeindex values run from 9 to
    // 27 in the same order.
    PropertyDescription[] propertyList = new PropertyDescription[19];
    // This type declares no references of its own, so the combined reference list is only the
    // inherited one.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    
    // create description for each property defined in this element type
    try {
      // define properties

      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
        ElementPropertyType.ENUM, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        OBJECT_ackedTransition1ToOffNormal,
        9, // basetypeindex
        ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
        ,AbstractDsElement.elementServices.getFeatureCodecEnum()
        ,BACnetAckedTransitionEnum.ACKED);
	

      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
        ElementPropertyType.ENUM, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        OBJECT_ackedTransition2ToFault,
        10, // basetypeindex
        ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
        ,AbstractDsElement.elementServices.getFeatureCodecEnum()
        ,BACnetAckedTransitionEnum.ACKED);
	

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
        ElementPropertyType.ENUM, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        OBJECT_ackedTransition3ToNormal,
        11, // basetypeindex
        ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass
        ,AbstractDsElement.elementServices.getFeatureCodecEnum()
        ,BACnetAckedTransitionEnum.ACKED);
	

      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
        ElementPropertyType.STRING, 
        FeatureCategory.CONFIG, 
        false, 
        false,
        1, 1,
        false, // toBeCoded
        OBJECT_bacnetObjectName,
        12, // basetypeindex
        stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass
        ,AbstractDsElement.elementServices.getFeatureCodecString()
        ,"");
	

      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("disableBuzzerWhileVisualizerIsActive",
        ElementPropertyType.BOOLEAN, 
        FeatureCategory.CONFIG, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        BOOLEAN_disableBuzzerWhileVisualizerIsActive,
        13, // basetypeindex
        Boolean.TYPE 
		    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
        ,null);
	

      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_eventState,
        14, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);
	

      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
        ElementPropertyType.DATETIME, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        LONG_eventTimeStamp1ToOffNormal,
        15, // basetypeindex
        Long.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecDateTime()
        ,null);
	

      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
        ElementPropertyType.DATETIME, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        LONG_eventTimeStamp2ToFault,
        16, // basetypeindex
        Long.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecDateTime()
        ,null);
	

      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
        ElementPropertyType.DATETIME, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        LONG_eventTimeStamp3ToNormal,
        17, // basetypeindex
        Long.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecDateTime()
        ,null);
	

      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("isOn",
        ElementPropertyType.BOOLEAN, 
        FeatureCategory.PROCESS, 
        true, 
        true,
        1, 1,
        false, // toBeCoded
        BOOLEAN_isOn,
        18, // basetypeindex
        Boolean.TYPE 
		    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
        ,null);
	

      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag",
        ElementPropertyType.BOOLEAN, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        BOOLEAN_maintenanceRequiredFlag,
        19, // basetypeindex
        Boolean.TYPE 
		    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
        ,null);
	

      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_modeValue,
        20, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);
	

      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_operationExpected,
        21, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);
	

      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_presentValue,
        22, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);
	

      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_reliability,
        23, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);
	

      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("silenced",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_silenced,
        24, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);
	

      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
        ElementPropertyType.BOOLEAN, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        BOOLEAN_statusFlag1InAlarm,
        25, // basetypeindex
        Boolean.TYPE 
		    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
        ,null);
	

      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
        ElementPropertyType.BOOLEAN, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        BOOLEAN_statusFlag2Fault,
        26, // basetypeindex
        Boolean.TYPE 
		    ,AbstractDsElement.elementServices.getFeatureCodecBoolean()
        ,null);
	

      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",
        ElementPropertyType.INT, 
        FeatureCategory.PROCESS, 
        false, 
        true,
        1, 1,
        false, // toBeCoded
        INT_trackingValue,
        27, // basetypeindex
        Integer.TYPE
		    ,AbstractDsElement.elementServices.getFeatureCodecInt()
        ,null);

    } catch (RuntimeException runtimeException) {
      // Only failures while creating the property descriptions are caught here; the child group
      // and the combining steps below are not covered by this handler.
      String[] args = new String[] {"BuzzerElem"};
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,args,runtimeException);
      AbstractDsElement.log.logp(Level.ERROR,"BuzzerElem", "static()",msg.toString());
      // The cause is carried only in the message text, and the wrapping exception is unchecked, so
      // it escapes the constructor that started the build.
      throw new RuntimeException(msg);
    }

    // define child groups
    childGroupList[0] =  AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentIsol",
      FeatureCategory.CONFIG,
      "IncidentIsolElem",
      true, // presetCreation,
      1, // min,
      1, // max,
      false, // toBeCoded
      childGroup_incidentIsol,
      30, // basetypeindex
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
      ,AbstractDsElement.elementServices.getFeatureCodecChildGroup()); 
	

    // define commands
    CommandInfo commandInfos[] = new CommandInfo[1];
    // Only one command is declared here.
    commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
    
    // create the combined lists to work with
    PropertyDescription[] fatherProperties = (FC20Element.elementTypeDescription()).getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[
      fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = (FC20Element.elementTypeDescription()).getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[
      fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = (FC20Element.elementTypeDescription()).getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
      fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		
    // The type is created with persistent set to false, even though some setters below store their
    // values persistently.
    elementTypeDescription =  AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.BUZZER,
      "BuzzerElem",
      false, // persistent
      32); // baseTypeIndex
  }
  
    /**
     * This method allocates the arrays holding the property and child group values for this element.<br>
     */
    private void initArrays() {
        // Each array is sized to hold the inherited slots as well as this type's own. For example,
        // int slots 3 to 9 belong to this type within an array of 10, and object slots 6 to 9
        // within an array of 10.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Three child group slots are created, and incidentIsol is placed in slot 2.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // This must run after the arrays exist, because it writes the defaults into them.
        initDerivedPropertiesArrays();
    }

    
  /**
   * Fills in the default values. The superclass runs first so that it can set its own lower slots;
   * this method then sets the slots declared in this class.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Installing default values for all properties.
    featureArray.objectProperties[6] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;
    // disableBuzzerWhileVisualizerIsActive defaults to true.
    featureArray.booleanProperties[0] = true;
    featureArray.intProperties[3] = 0;
    featureArray.longProperties[1] = 0;
    featureArray.longProperties[2] = 0;
    featureArray.longProperties[3] = 0;
    // isOn defaults to true.
    featureArray.booleanProperties[1] = true;
    featureArray.booleanProperties[2] = false;
    // modeValue starts at 1 and silenced at 3. The other int and long properties start at 0.
    featureArray.intProperties[4] = 1;
    featureArray.intProperties[5] = 0;
    featureArray.intProperties[6] = 0;
    featureArray.intProperties[7] = 0;
    featureArray.intProperties[8] = 3;
    featureArray.booleanProperties[3] = false;
    featureArray.booleanProperties[4] = false;
    featureArray.intProperties[9] = 0;
  }
  
    // API

    /**
     * Returns the ElementTypeDescription of this element type.
     */
    public ElementTypeDescription getElementTypeDescription() {
        // This returns the static field without building it. Any constructor has already built it
        // by the time an instance exists.
        return elementTypeDescription;
    }

    /**
     * Returns the ElementTypeDescription of this element, creating it if necessary.
     * <p>
     *   @return the static Elementtype description
     */
    public static ElementTypeDescription elementTypeDescription() {
        // This can be called before any instance exists, and builds the description when it is
        // first needed.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * Returns a copy of the array of Strings containing the names of the implemented Element types<br>
     * starting with this element type
     */
    public String[] getSuperElements() {
        // A copy is returned so that callers cannot change the shared array. The first entry is
        // always this type's own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    // property get methods

    /**
     * Returns the property ackedTransition1ToOffNormal
     * <p>
     *   @return ackedTransition1ToOffNormal
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
    {
        // The cast holds because only the typed setter and the ACKED default write to this slot.
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
    }
    /**
     * Returns the property ackedTransition2ToFault
     * <p>
     *   @return ackedTransition2ToFault
     */
    public BACnetAckedTransitionEnum getAckedTransition2ToFault()
    {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
    }
    /**
     * Returns the property ackedTransition3ToNormal
     * <p>
     *   @return ackedTransition3ToNormal
     */
    public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
    {
        return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
    }
    /**
     * Returns the property bacnetObjectName
     * <p>
     *   @return bacnetObjectName
     */
    public String getBacnetObjectName()
    {
        // This holds null until the property is set, because initDerivedPropertiesArrays gives
        // this slot no default.
        return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
    }
    /**
     * Returns the property disableBuzzerWhileVisualizerIsActive
     * <p>
     *   @return disableBuzzerWhileVisualizerIsActive
     */
    public boolean getDisableBuzzerWhileVisualizerIsActive()
    {
        return featureArray.booleanProperties[BOOLEAN_disableBuzzerWhileVisualizerIsActive];
    }
    /**
     * Returns the property eventState
     * <p>
     *   @return eventState
     */
    public int getEventState()
    {
        return featureArray.intProperties[INT_eventState];
    }
    /**
     * Returns the property eventTimeStamp1ToOffNormal
     * <p>
     *   @return eventTimeStamp1ToOffNormal
     */
    public long getEventTimeStamp1ToOffNormal()
    {
        return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
    }
    /**
     * Returns the property eventTimeStamp2ToFault
     * <p>
     *   @return eventTimeStamp2ToFault
     */
    public long getEventTimeStamp2ToFault()
    {
        return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
    }
    /**
     * Returns the property eventTimeStamp3ToNormal
     * <p>
     *   @return eventTimeStamp3ToNormal
     */
    public long getEventTimeStamp3ToNormal()
    {
        return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
    }
    /**
     * Returns the property isOn
     * <p>
     *   @return isOn
     */
    public boolean getIsOn()
    {
        return featureArray.booleanProperties[BOOLEAN_isOn];
    }
    /**
     * Returns the property maintenanceRequiredFlag
     * <p>
     *   @return maintenanceRequiredFlag
     */
    public boolean getMaintenanceRequiredFlag()
    {
        return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
    }
    /**
     * Returns the property modeValue
     * <p>
     *   @return modeValue
     */
    public int getModeValue()
    {
        return featureArray.intProperties[INT_modeValue];
    }
    /**
     * Returns the property operationExpected
     * <p>
     *   @return operationExpected
     */
    public int getOperationExpected()
    {
        return featureArray.intProperties[INT_operationExpected];
    }
    /**
     * Returns the property presentValue
     * <p>
     *   @return presentValue
     */
    public int getPresentValue()
    {
        return featureArray.intProperties[INT_presentValue];
    }
    /**
     * Returns the property reliability
     * <p>
     *   @return reliability
     */
    public int getReliability()
    {
        return featureArray.intProperties[INT_reliability];
    }
    /**
     * Returns the property silenced
     * <p>
     *   @return silenced
     */
    public int getSilenced()
    {
        return featureArray.intProperties[INT_silenced];
    }
    /**
     * Returns the property statusFlag1InAlarm
     * <p>
     *   @return statusFlag1InAlarm
     */
    public boolean getStatusFlag1InAlarm()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
    }
    /**
     * Returns the property statusFlag2Fault
     * <p>
     *   @return statusFlag2Fault
     */
    public boolean getStatusFlag2Fault()
    {
        return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
    }
    /**
     * Returns the property trackingValue
     * <p>
     *   @return trackingValue
     */
    public int getTrackingValue()
    {
        return featureArray.intProperties[INT_trackingValue];
    }
    
    // property set methods

    /**
     * Sets the property ackedTransition1ToOffNormal to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
    {
        // Reading, comparing and writing the value happen under the instance lock, so concurrent
        // setters on the same element do not interleave.
        synchronized (this) {
            // value.equals is called on the argument, so passing null throws a
            // NullPointerException before anything is changed.
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                // An unchanged value also returns true, and watchers are not notified in that
                // case.
                return true;
            }
        }
    }
    /**
     * Sets the property ackedTransition2ToFault to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
    {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property ackedTransition3ToNormal to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
    {
        synchronized (this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property disableBuzzerWhileVisualizerIsActive to the given value, if the value
     * differs from the old value, and stores it persistently.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed, false - storing the value failed)
     */
    public final boolean setDisableBuzzerWhileVisualizerIsActive(boolean value)
    {
        synchronized (this) {
            // The new value is written to memory before it is stored.
            if (value != featureArray.booleanProperties[BOOLEAN_disableBuzzerWhileVisualizerIsActive]) {
                featureArray.booleanProperties[BOOLEAN_disableBuzzerWhileVisualizerIsActive] = value;
                // If storing fails, false is returned and watchers are not notified, but the new
                // value stays in memory.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[13],13)) 
                    return false;
                // Watchers are notified only after a successful store.
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property eventState to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setEventState(int value)
    {
        synchronized (this) {
            // Watchers are notified only when the value actually changes. The method returns true
            // in both branches.
            if (value != featureArray.intProperties[INT_eventState]) {
                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property eventTimeStamp1ToOffNormal to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setEventTimeStamp1ToOffNormal(long value)
    {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property eventTimeStamp2ToFault to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setEventTimeStamp2ToFault(long value)
    {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property eventTimeStamp3ToNormal to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setEventTimeStamp3ToNormal(long value)
    {
        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property isOn to the given value, if the value
     * differs from the old value, and stores it persistently.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed, false - storing the value failed)
     */
    public final boolean setIsOn(boolean value)
    {
        synchronized (this) {
            // The value is set in memory first. A failed store returns false without notifying
            // watchers and without restoring the old value.
            if (value != featureArray.booleanProperties[BOOLEAN_isOn]) {
                featureArray.booleanProperties[BOOLEAN_isOn] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18],18)) 
                    return false;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property maintenanceRequiredFlag to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setMaintenanceRequiredFlag(boolean value)
    {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property modeValue to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setModeValue(int value)
    {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_modeValue]) {
                featureArray.intProperties[INT_modeValue] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property operationExpected to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setOperationExpected(int value)
    {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_operationExpected]) {
                featureArray.intProperties[INT_operationExpected] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property presentValue to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setPresentValue(int value)
    {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_presentValue]) {
                featureArray.intProperties[INT_presentValue] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property reliability to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setReliability(int value)
    {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_reliability]) {
                featureArray.intProperties[INT_reliability] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property silenced to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setSilenced(int value)
    {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_silenced]) {
                featureArray.intProperties[INT_silenced] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property statusFlag1InAlarm to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setStatusFlag1InAlarm(boolean value)
    {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property statusFlag2Fault to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setStatusFlag2Fault(boolean value)
    {
        synchronized (this) {
            if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }
    /**
     * Sets the property trackingValue to the given value, if the value
     * differs from the old value.
     * <p>
     *   @param  value the new value
     *   @return boolean (true - value changed or has not changed)
     */
    public final boolean setTrackingValue(int value)
    {
        synchronized (this) {
            if (value != featureArray.intProperties[INT_trackingValue]) {
                featureArray.intProperties[INT_trackingValue] = value;
                notifyElementWatches();
                return true;
            }
            else {
                return true;
            }
        }
    }

    //child group methods

    /**
     * Returns the single child element of the child group "incidentIsol"<br>
     * <p>
     *   @return the IncidentIsolElem of this child group
     */
    public IncidentIsolElem getIncidentIsol()
    {
        // The group is fixed to exactly one child, so a single lookup is used rather than a list.
        return (IncidentIsolElem)(featureArray.childGroupList.getSingle(childGroup_incidentIsol));
    }
	

    /**
     * Adds the element to the child group "incidentIsol"<br>
     * Using a wrong element-type will result in a IllegalArgumentException.
        * <p>
     *   @param child the element to be added<br>
     *   @return the result of adding the child
     *   @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException Thrown when not in configuration mode
     */
    public int addToIncidentIsol(IncidentIsolElem child) 
        throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // The child group description is taken from the static description, which builds it first
        // if it does not exist yet.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    /**
     * Removes the element from the child group "incidentIsol"<br>
     * Using a wrong element-type will result in a IllegalArgumentException.
        * <p>
     *   @param child the element to be removed<br>
     *   @return the result of removing the child
     *   @exception com.siemens.fsp.epos.ds.NotInConfigurationModeException Thrown when not in configuration mode
     */
    public int removeFromIncidentIsol(IncidentIsolElem child) 
        throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
        // The same static description lookup is used for removal. The exceptions declared here
        // come from the removeChild call.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }

    //command interface
    public interface Commands
        extends BACnetLifeSafetyZoneInterface.Commands
              ,BACnetStructuredViewInterface.Commands
              ,FC20Element.Commands
    {
    }

  /**
   * Loads a class by name, turning a missing class into a NoClassDefFoundError.
   * @param className as string, e.g. "java.lang.Object"
   * @return the class loaded at runtime.
   */
    static Class classForName(String className) {
        try {
          // A missing class is turned into an unchecked NoClassDefFoundError, so this can be used
          // inside expressions in the static setup without a checked exception.
          return Class.forName(className);
        } catch (ClassNotFoundException exception) {
          throw new NoClassDefFoundError(exception.getMessage());
        }
    }
    
} // end of class BuzzerElem

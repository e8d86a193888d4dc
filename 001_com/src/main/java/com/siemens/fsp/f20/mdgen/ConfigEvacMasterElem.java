package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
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

/**
 * Configuration element of an evacuation master, holding its supervision
 * settings and its fault incident children.
 */
public class ConfigEvacMasterElem extends ConfigEvacElem {

  // the intProperties array size must be fix 
  private static final int INT_PROPERTIES_COUNT = 10;

  // the longProperties array size must be fix 
  private static final int LONG_PROPERTIES_COUNT = 6;
  
  /** emergencyPowerDelay index in the properties array */
  protected static final int LONG_emergencyPowerDelay = 4;

  /** selectionTimeout index in the properties array */
  protected static final int LONG_selectionTimeout = 5;

  // the booleanProperties array size must be fix 
  private static final int BOOLEAN_PROPERTIES_COUNT = 13;
  
  /** enableBatterySupervision index in the properties array */
  protected static final int BOOLEAN_enableBatterySupervision = 7;

  /** enableConverterSupervision index in the properties array */
  protected static final int BOOLEAN_enableConverterSupervision = 8;

  /** enableEmergencyPowerDelay index in the properties array */
  protected static final int BOOLEAN_enableEmergencyPowerDelay = 9;

  /** enableMainsSupervision index in the properties array */
  protected static final int BOOLEAN_enableMainsSupervision = 10;

  /** enableSilencedByFS20 index in the properties array */
  protected static final int BOOLEAN_enableSilencedByFS20 = 11;

  /** useStartStopAccessLevel index in the properties array */
  protected static final int BOOLEAN_useStartStopAccessLevel = 12;
  
  // the objectProperties array size must be fix 
  private static final int OBJECT_PROPERTIES_COUNT = 12;

  /** enableAccessControl index in the properties array */ 
  protected static final int OBJECT_enableAccessControl = 10;

  /** startStopAccessLevel index in the properties array */ 
  protected static final int OBJECT_startStopAccessLevel = 11;

  // the childGroups array size must be fix 
  private static final int CHILD_GROUPS_COUNT = 11;
  
  // the references array size must be fix 
  private static final int REFERENCES_COUNT = 1;

  /** incidentBatteryFailure index in the child group list */
  protected static final int childGroup_incidentBatteryFailure = 7;

  /** incidentEmergencyPower index in the child group list */
  protected static final int childGroup_incidentEmergencyPower = 8;

  /** incidentMainsFailure index in the child group list */
  protected static final int childGroup_incidentMainsFailure = 9;

  /** incidentSupplyFailure index in the child group list */
  protected static final int childGroup_incidentSupplyFailure = 10;
  
  /**
   * Type names this element answers to, itself first, then its inherited elements and interfaces.
   * getSuperElements hands out copies, so this static array is never changed after class load.
   */
  private static final String[] superElements = {
    "ConfigEvacMasterElem" ,
    "ApplicationObjectInterface" ,
    "BACnetIntrinsicReportingInterface" ,
    "BACnetLifeSafetyInterface" ,
    "BACnetLifeSafetyZoneInterface" ,
    "BACnetStructuredViewInterface" ,
    "ConfigComElem" ,
    "ConfigElem" ,
    "ConfigEvacElem" ,
    "ConfigUfpElem" ,
    "ConfigUfpOrQbusElem" , 
    "ConfigurationAppendixableInterface" ,
    "EposElement" ,
    "FC20Element" ,
    "ReferenceableInterface"};  
  
  /**
   * Shared by all instances. It stays null until the first constructor or elementTypeDescription()
   * call builds it. If building fails, it stays null and the next call tries again.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * These Class fields are resolved lazily through classForName inside the description builder,
   * and the result is cached. Each is looked up at most once after a successful resolve.
   */
  static Class evacAccessControlModeEnumClass;
static Class accessLevelClass;

/**
 * One cached Class serves all four child group descriptions.
 */
static Class dsElementClass;

  

  /**
   * creates the ElementTypeDescription.
   */
  private static void createElementTypeDescription() {
    
    //initialize list with indices of inherited References overwritten in this {@link DsElement}
    int[] overwrittenReferenceIndexList = {
      0  };
    
    
    // The local lists hold only the features this element adds. They are appended after the
    // inherited ones further down, so each size must match the number of create calls below: 10
    // properties, 1 reference and 4 child groups.
    PropertyDescription[] propertyList = new PropertyDescription[10];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
    
    // The feature index passed to each property (30..39) must equal its slot in the merged list.
    // That holds only while the inherited list has exactly 30 entries, so propertyList[k] lands at
    // 30 + k. The setters read back getPropertyList()[30..39], so a shift here makes them persist
    // the wrong description. The second number is this element's slot in its own typed array, such
    // as LONG_emergencyPowerDelay = 4. It must stay equal to the matching constant above.
    try {
      
      // reflects : duration emergencyPowerDelay return public
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "emergencyPowerDelay",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        4,
        30,
        
        
          long.class,
        
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);
      // reflects : enum enableAccessControl return public
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableAccessControl",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false, 1, 1,
        false,
        10,
        31,
        
        
          evacAccessControlModeEnumClass == null ? (evacAccessControlModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.EvacAccessControlModeEnum")) : evacAccessControlModeEnumClass,
        
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        EvacAccessControlModeEnum.FS20_KEYSWITCH);
      // reflects : boolean enableBatterySupervision return public
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableBatterySupervision",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        7,
        32,
        
        
          boolean.class,
        
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // reflects : boolean enableConverterSupervision return public
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableConverterSupervision",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        8,
        33,
        
        
          boolean.class,
        
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // reflects : boolean enableEmergencyPowerDelay return public
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableEmergencyPowerDelay",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        9,
        34,
        
        
          boolean.class,
        
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // reflects : boolean enableMainsSupervision return public
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableMainsSupervision",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        10,
        35,
        
        
          boolean.class,
        
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // reflects : boolean enableSilencedByFS20 return public
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
        "enableSilencedByFS20",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        11,
        36,
        
        
          boolean.class,
        
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // reflects : duration selectionTimeout return public
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
        "selectionTimeout",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        5,
        37,
        
        
          long.class,
        
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);
      // reflects : enum startStopAccessLevel return public
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
        "startStopAccessLevel",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,
        false, 1, 1,
        false,
        11,
        38,
        
        
          accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass,
        
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        AccessLevel.LEVEL21);
      // reflects : boolean useStartStopAccessLevel return public
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
        "useStartStopAccessLevel",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,
        true, 1, 1,
        false,
        12,
        39,
        
        
          boolean.class,
        
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      
        } catch (RuntimeException e) {
      // Only failures while creating the property descriptions are caught. Reference, child group
      // and merge failures pass through unlogged.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                   new String[]{"ConfigEvacMasterElem"},
                                   e);
      // The log is written before the rethrow so that the failing element name still appears even
      // if a caller swallows the exception.
      log.logp(Level.ERROR,
               "ConfigEvacMasterElem",
               "static()",
                msg.toString());
                      
      // Rethrowing leaves elementTypeDescription null, so this type cannot be used until a later
      // call builds it successfully.
      throw new RuntimeException(msg);                                 
    }
    
    // reflects : as_referenced panel_log physicalElement public
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
      "physicalElement",
      FeatureCategory.CONFIG,
      "PhysicalInterface",
      false,
      false,
      false,
      "PanelElem",
      "logicalConfig",
      true,
      false,
      
      0, 1, true, 0,
      41,
      
      
      AbstractDsElement.elementServices.getFeatureCodecReference()
    );
    
    //reflects : child incidentBatteryFailure public
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentBatteryFailure",
      FeatureCategory.CONFIG,
      "IncidentFaultBatteryFailureElem",
      true,
      1, 1,
      false,
      7,
      49,
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    //reflects : child incidentEmergencyPower public
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentEmergencyPower",
      FeatureCategory.CONFIG,
      "IncidentFaultEmergencyPowerMainsElem",
      true,
      1, 1,
      false,
      8,
      50,
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    //reflects : child incidentMainsFailure public
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentMainsFailure",
      FeatureCategory.CONFIG,
      "IncidentFaultMainsFailureElem",
      true,
      1, 1,
      false,
      9,
      51,
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    //reflects : child incidentSupplyFailure public
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentSupplyFailure",
      FeatureCategory.CONFIG,
      "IncidentFaultEmergencyPowerConverterElem",
      true,
      1, 1,
      false,
      10,
      52,
      dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    // Commands this element offers in addition to any inherited ones.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText,
};
    
    //Merge with list of inherited Elements 
    PropertyDescription[] fatherProperties = ConfigEvacElem.elementTypeDescription().getPropertyList();
    // Order matters: inherited properties come first and this element's come after, so inherited
    // indices keep their positions. For example, 30 inherited plus 10 local gives 40 entries, and
    // emergencyPowerDelay sits at 30.
    PropertyDescription[] newPropertyList= new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
    // The local physicalElement reference replaces the inherited reference at index 0 instead of
    // being appended. The result size is father + 1 - 1, which equals the inherited count, so the
    // indices of the other references do not move.
    ReferenceDescription[] fatherReferences = ConfigEvacElem.elementTypeDescription().getReferenceList();
    List newReferences =
      AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    // The array is presized to the same count passed to copyFeatureList. Both expressions must
    // change together.
    ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

    // Child groups are appended like properties. The group constants 7..10 and the indices passed
    // above assume that 7 inherited groups come first, giving CHILD_GROUPS_COUNT = 7 + 4 = 11.
    ChildGroupDescription[] fatherChildGroups = ConfigEvacElem.elementTypeDescription().getChildGroupList();
    // The sizes are taken from the parent's live description, so ConfigEvacElem must be able to
    // build its own description before this one is built.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
         
    // The last argument, 54, and the feature indices above belong to one numbering scheme. Change
    // them together.
    elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.EVACNL,
         "ConfigEvacMasterElem" ,
         false,  54);
        

  }


  /**
   * Constructor. 
   * 
   * @param dsElementInitializerObject 
   *        container object holding the arguments for 
   *        {@link AbstractDsElement}.
   */
  protected ConfigEvacMasterElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so the description is built only after the inherited
    // part of the object exists.
    super(dsElementInitializerObject);

    //initialize the elementTypeDescription only the first time when someone instantiates this class.
    if (elementTypeDescription == null) {
      // elementTypeDescription() does the same null check. Either path builds the description once
      // per successful attempt.
      createElementTypeDescription(); // call only once
    }
  }


  /**
   * Constructor used to set up a {@link ConfigEvacMasterElem}
   * from the given fields.
   * 
   * @param   fields     The fields to set up in the
   *                     {@link ConfigEvacMasterElem} - object.
   * 
   * @throws  QuickletException   When setting up the Element failed.
   */
  public ConfigEvacMasterElem(Map fields)
    throws QuickletException {
    // Arrays must exist before setFields writes into them, so initArrays runs first.
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays replaces every feature array. Calling it after setFields would discard the given
    // fields.
    initArrays();
    setFields(fields);
  }



  /**
   * Constructor. 
   * Constructor used for deserialization of this Element
   * 
   * @param  buffer      Decoder from where a valid 
   *                     {@link ConfigEvacMasterElem} can be decoded
   * 
   * @throws QuickletException  When creating the Element failed
   */
  public ConfigEvacMasterElem(DecodeData buffer)
    throws QuickletException {
    // Decoding fills the arrays in place, so they must be created and given their defaults before
    // decode runs. Decoded values then overwrite those defaults.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor. 
   * Constructor used to create a new Element with default values.
   *
   * @throws QuickletException  When creating the Element failed
   */
  public ConfigEvacMasterElem()
    throws QuickletException {
    // A new element carries only the defaults set in initDerivedPropertiesArrays and those of its
    // superclasses.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  
  /**
   * Creates and initializes the array objects.
   */
  private void initArrays() {

    // Each array is sized for the whole inheritance chain, not just this class. Inherited indices
    // share these arrays, so every count must cover the highest index used by any level: booleans
    // reach 12 of 13, longs 5 of 6, objects 11 of 12.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


    // 11 groups: 7 inherited and 4 added here.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Only one reference slot exists, because physicalElement replaces the inherited one instead
    // of adding a slot.
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // This runs after the arrays are allocated, because the defaults are written straight into
    // them.
    initDerivedPropertiesArrays();
  }

  /**
   * {@inheritDoc}
   */
  protected void initDerivedPropertiesArrays() {
    // Superclass defaults are written first. Anything set below for a shared index wins.
    super.initDerivedPropertiesArrays();
    // reflects: long property, emergencyPowerDelay, default 20min    
    featureArray.longProperties[LONG_emergencyPowerDelay] = 20l * 60l * 1000l;

    // reflects: boolean property, enableBatterySupervision, default true    
    featureArray.booleanProperties[BOOLEAN_enableBatterySupervision] = true;

    // reflects: boolean property, enableConverterSupervision, default true    
    featureArray.booleanProperties[BOOLEAN_enableConverterSupervision] = true;

    // reflects: boolean property, enableEmergencyPowerDelay, default true    
    featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay] = true;

    // reflects: boolean property, enableMainsSupervision, default false    
    featureArray.booleanProperties[BOOLEAN_enableMainsSupervision] = false;

    // reflects: boolean property, enableSilencedByFS20, default true    
    featureArray.booleanProperties[BOOLEAN_enableSilencedByFS20] = true;

    // reflects: long property, selectionTimeout, default 15.000msec    
    featureArray.longProperties[LONG_selectionTimeout] = 15000l;

    // reflects: boolean property, useStartStopAccessLevel, default false    
    featureArray.booleanProperties[BOOLEAN_useStartStopAccessLevel] = false;
  }                

  /**
   * {@inheritDoc}
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns the shared static description. It is non-null once any constructor has
    // finished.
    return elementTypeDescription;
  } 

  /**
   * Returns the ElementTypeDescription of this Element
   * @return the ElementTypeDescription of this Element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This lazy build lets static callers, such as the add and remove methods or a subclass
    // merging its lists, get the description before any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  } 

  
  /**
   * @return  the list of Elements this Element inherits from.
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot reorder or overwrite the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  


  /** 
   * get the property emergencyPowerDelay
   * 
   * @return the value of the property emergencyPowerDelay
   */
  public long getEmergencyPowerDelay() {
    // Both durations are held in milliseconds. The defaults are 1,200,000 here (20 × 60 × 1000)
    // and 15,000 for selectionTimeout.
    return featureArray.longProperties[LONG_emergencyPowerDelay];
  }


  /** 
   * get the property enableAccessControl
   * 
   * @return the value of the property enableAccessControl
   */
  public EvacAccessControlModeEnum getEnableAccessControl() {
    // This is a plain cast of whatever sits in the object slot. initDerivedPropertiesArrays writes
    // no value to this slot here.
    return (EvacAccessControlModeEnum)featureArray.objectProperties[OBJECT_enableAccessControl];
  }


  /** 
   * get the property enableBatterySupervision
   * 
   * @return the value of the property enableBatterySupervision
   */
  public boolean getEnableBatterySupervision() {
    return featureArray.booleanProperties[BOOLEAN_enableBatterySupervision];
  }


  /** 
   * get the property enableConverterSupervision
   * 
   * @return the value of the property enableConverterSupervision
   */
  public boolean getEnableConverterSupervision() {
    return featureArray.booleanProperties[BOOLEAN_enableConverterSupervision];
  }


  /** 
   * get the property enableEmergencyPowerDelay
   * 
   * @return the value of the property enableEmergencyPowerDelay
   */
  public boolean getEnableEmergencyPowerDelay() {
    return featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay];
  }


  /** 
   * get the property enableMainsSupervision
   * 
   * @return the value of the property enableMainsSupervision
   */
  public boolean getEnableMainsSupervision() {
    return featureArray.booleanProperties[BOOLEAN_enableMainsSupervision];
  }


  /** 
   * get the property enableSilencedByFS20
   * 
   * @return the value of the property enableSilencedByFS20
   */
  public boolean getEnableSilencedByFS20() {
    return featureArray.booleanProperties[BOOLEAN_enableSilencedByFS20];
  }


  /** 
   * get the property selectionTimeout
   * 
   * @return the value of the property selectionTimeout
   */
  public long getSelectionTimeout() {
    return featureArray.longProperties[LONG_selectionTimeout];
  }


  /** 
   * get the property startStopAccessLevel
   * 
   * @return the value of the property startStopAccessLevel
   */
  public AccessLevel getStartStopAccessLevel() {
    // This is a plain cast of the object slot, with no default written here.
    return (AccessLevel)featureArray.objectProperties[OBJECT_startStopAccessLevel];
  }


  /** 
   * get the property useStartStopAccessLevel
   * 
   * @return the value of the property useStartStopAccessLevel
   */
  public boolean getUseStartStopAccessLevel() {
    return featureArray.booleanProperties[BOOLEAN_useStartStopAccessLevel];
  }


  /** set the property emergencyPowerDelay<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property emergencyPowerDelay
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setEmergencyPowerDelay(long value)
    {
    // The lock on this makes the compare, write, store and notify steps one unit with respect to
    // the other setters of this element.
    synchronized(this) {
          // An equal value returns true at once, with no store and no notification, so watches
          // fire only on real changes.
          if (value!=featureArray.longProperties[LONG_emergencyPowerDelay])
            {
            // The new value is written before storing because storePersistentValue is given only
            // the description and index, not the value. If the store fails, the new value stays in
            // memory, false is returned, and watches are not notified.
            featureArray.longProperties[LONG_emergencyPowerDelay]=value;
            // Index 30 must be emergencyPowerDelay's position in the merged property list
            // (inherited 30 + local 0).
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property enableBatterySupervision<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property enableBatterySupervision
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setEnableBatterySupervision(boolean value)
    {
    synchronized(this) {
          if (value!=featureArray.booleanProperties[BOOLEAN_enableBatterySupervision])
            {
            featureArray.booleanProperties[BOOLEAN_enableBatterySupervision]=value;
            // Index 32 corresponds to local propertyList[2]. Index 31 belongs to
            // enableAccessControl, which has no setter here.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property enableConverterSupervision<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property enableConverterSupervision
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setEnableConverterSupervision(boolean value)
    {
    synchronized(this) {
          if (value!=featureArray.booleanProperties[BOOLEAN_enableConverterSupervision])
            {
            featureArray.booleanProperties[BOOLEAN_enableConverterSupervision]=value;
            // Index 33 corresponds to propertyList[3].
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property enableEmergencyPowerDelay<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property enableEmergencyPowerDelay
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setEnableEmergencyPowerDelay(boolean value)
    {
    synchronized(this) {
          if (value!=featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay])
            {
            featureArray.booleanProperties[BOOLEAN_enableEmergencyPowerDelay]=value;
            // Index 34 corresponds to propertyList[4].
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property enableMainsSupervision<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property enableMainsSupervision
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setEnableMainsSupervision(boolean value)
    {
    synchronized(this) {
          if (value!=featureArray.booleanProperties[BOOLEAN_enableMainsSupervision])
            {
            featureArray.booleanProperties[BOOLEAN_enableMainsSupervision]=value;
            // Index 35 corresponds to propertyList[5].
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property enableSilencedByFS20<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property enableSilencedByFS20
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setEnableSilencedByFS20(boolean value)
    {
    synchronized(this) {
          if (value!=featureArray.booleanProperties[BOOLEAN_enableSilencedByFS20])
            {
            featureArray.booleanProperties[BOOLEAN_enableSilencedByFS20]=value;
            // Index 36 corresponds to propertyList[6].
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property selectionTimeout<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property selectionTimeout
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setSelectionTimeout(long value)
    {
    synchronized(this) {
          if (value!=featureArray.longProperties[LONG_selectionTimeout])
            {
            featureArray.longProperties[LONG_selectionTimeout]=value;
            // Index 37 corresponds to propertyList[7].
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }


  /** set the property useStartStopAccessLevel<br><br>
    * Sets the property immediately, stores it persistently and notifies the element watches.
    * @param value new value of the property useStartStopAccessLevel
    * @return true if the property was set or unchanged, false if the persistent value could not be stored
    */
  final public boolean setUseStartStopAccessLevel(boolean value)
    {
    synchronized(this) {
          if (value!=featureArray.booleanProperties[BOOLEAN_useStartStopAccessLevel])
            {
            featureArray.booleanProperties[BOOLEAN_useStartStopAccessLevel]=value;
            // Index 39 corresponds to propertyList[9]. Index 38 is startStopAccessLevel, which has
            // no setter here.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39))
              return false;
            notifyElementWatches();
        	return true;  
          }
          else
          {
        	return true;  
          }
      
    }
  }
  
  
  /** get the IncidentFaultBatteryFailureElem child of the group incidentBatteryFailure
   * @return  the IncidentFaultBatteryFailureElem child of the group incidentBatteryFailure
   */
  public IncidentFaultBatteryFailureElem getIncidentBatteryFailure() {
    // Each group is declared with 1..1 occupancy, so the single child is fetched directly. The
    // cast assumes only the declared element type was ever added to the group.
    return (IncidentFaultBatteryFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentBatteryFailure);
  }

  /** get the IncidentFaultEmergencyPowerMainsElem child of the group incidentEmergencyPower
   * @return  the IncidentFaultEmergencyPowerMainsElem child of the group incidentEmergencyPower
   */
  public IncidentFaultEmergencyPowerMainsElem getIncidentEmergencyPower() {
    return (IncidentFaultEmergencyPowerMainsElem)featureArray.childGroupList.getSingle(childGroup_incidentEmergencyPower);
  }

  /** get the IncidentFaultMainsFailureElem child of the group incidentMainsFailure
   * @return  the IncidentFaultMainsFailureElem child of the group incidentMainsFailure
   */
  public IncidentFaultMainsFailureElem getIncidentMainsFailure() {
    return (IncidentFaultMainsFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentMainsFailure);
  }

  /** get the IncidentFaultEmergencyPowerConverterElem child of the group incidentSupplyFailure
   * @return  the IncidentFaultEmergencyPowerConverterElem child of the group incidentSupplyFailure
   */
  public IncidentFaultEmergencyPowerConverterElem getIncidentSupplyFailure() {
    return (IncidentFaultEmergencyPowerConverterElem)featureArray.childGroupList.getSingle(childGroup_incidentSupplyFailure);
  }

  
  /**
   * Adds the specified child to the child group incidentBatteryFailure. 
   * 
   * @param   element    The Element to add to the child group.
   * 
   * @return  index      The index where the element was added.
   * 
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be added.
   * @throws NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentBatteryFailure(IncidentFaultBatteryFailureElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    // This uses the static accessor rather than the field, so the description is built on demand.
    return addChild(element, 
                      elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryFailure));
  }
  
  /**
   * removes the specified child from the child group incidentBatteryFailure. 
   * 
   * @param   element    The Element to remove from the child group.
   * 
   * @return  The index at which the specified element was before removing.
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be removed.
   * @throws NotInConfigurationModeException if the system is not in configuration mode                   
   */
  public int removeFromIncidentBatteryFailure(IncidentFaultBatteryFailureElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    // The same group description used for adding is passed here, so removal checks the same group
    // index.
    return removeChild(element,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryFailure));
  }
      
  
  
  
  /**
   * Adds the specified child to the child group incidentEmergencyPower. 
   * 
   * @param   element    The Element to add to the child group.
   * 
   * @return  index      The index where the element was added.
   * 
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be added.
   * @throws NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    return addChild(element, 
                      elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
  }
  
  /**
   * removes the specified child from the child group incidentEmergencyPower. 
   * 
   * @param   element    The Element to remove from the child group.
   * 
   * @return  The index at which the specified element was before removing.
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be removed.
   * @throws NotInConfigurationModeException if the system is not in configuration mode                   
   */
  public int removeFromIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(element,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentEmergencyPower));
  }
      
  
  
  
  /**
   * Adds the specified child to the child group incidentMainsFailure. 
   * 
   * @param   element    The Element to add to the child group.
   * 
   * @return  index      The index where the element was added.
   * 
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be added.
   * @throws NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentMainsFailure(IncidentFaultMainsFailureElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    return addChild(element, 
                      elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
  }
  
  /**
   * removes the specified child from the child group incidentMainsFailure. 
   * 
   * @param   element    The Element to remove from the child group.
   * 
   * @return  The index at which the specified element was before removing.
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be removed.
   * @throws NotInConfigurationModeException if the system is not in configuration mode                   
   */
  public int removeFromIncidentMainsFailure(IncidentFaultMainsFailureElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(element,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentMainsFailure));
  }
      
  
  
  
  /**
   * Adds the specified child to the child group incidentSupplyFailure. 
   * 
   * @param   element    The Element to add to the child group.
   * 
   * @return  index      The index where the element was added.
   * 
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be added.
   * @throws NotInConfigurationModeException if the system is not in configuration mode
   */
  public int addToIncidentSupplyFailure(IncidentFaultEmergencyPowerConverterElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    return addChild(element, 
                      elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyFailure));
  }
  
  /**
   * removes the specified child from the child group incidentSupplyFailure. 
   * 
   * @param   element    The Element to remove from the child group.
   * 
   * @return  The index at which the specified element was before removing.
   * @throws  ClassCastException If the element is 
   *                     unsuitable for the child group.
   * @throws  IllegalArgumentException If the element can not be removed.
   * @throws NotInConfigurationModeException if the system is not in configuration mode                   
   */
  public int removeFromIncidentSupplyFailure(IncidentFaultEmergencyPowerConverterElem element)
  throws ClassCastException,
         IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(element,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentSupplyFailure));
  }
      
  
  

  
  
   /**
   * The interface containing the command declarations for the <code>ConfigEvacMasterElem</code> element.
   */
  public interface Commands extends ConfigEvacElem.Commands {
  } 
  
  



  /**
   * Gets the <code>Class</code> object associated with the class or interface with the given string name.
   *
   * @param name  the fully qualified name of the desired class.
   *
   * @return the <code>Class</code> object for the class with the specified name
   *
   * @throws NoClassDefFoundError
   *                  if no definition for the specified class could be found.
   */
  static Class classForName(String name) {
    // The checked ClassNotFoundException is turned into an Error. That lets this method be called
    // inside the field-caching expressions in the description builder, which declares no checked
    // exceptions.
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Only the message is kept. The original exception is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

/*
 * Defines a power-supply module element for the fire discipline. Each instance keeps its values in
 * the inherited featureArray slots, and one static type description is shared by all instances.
 * That description is built on first need by merging ModuleElem's description with this class's
 * eleven properties, two child groups and six commands. Every constructor first passes through the
 * protected constructor, which builds the description if needed, then allocates the slot arrays
 * with defaults, and then optionally applies a value map or decodes a buffer. Getters read fixed
 * slots, and setters lock the instance, write changed values, persist them by position in the
 * merged property list and notify watchers.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * This class's own constants take the highest slots of each array (int 10 to 14, boolean 3 and 4,
 * object 11 to 14, child groups 6 and 7). Each count is one more than the highest slot used: int
 * slots end at 14, so 15 ints are allocated.
 */
public class ModulePowerSupplyFp2017Elem extends ModuleElem implements QbusInterface, FirmwareUpdateInterface
{
  //           properties

    private static final int INT_PROPERTIES_COUNT = 15;
    /** INT-property @see #fwAddress (Hex = 0x1F), typeindex = 31 */
    protected static final int INT_fwAddress = 10;
    /** INT-property @see #hwAddress (Hex = 0x21), typeindex = 33 */
    protected static final int INT_hwAddress = 11;
    /** INT-property @see #hwCategory (Hex = 0x22), typeindex = 34 */
    protected static final int INT_hwCategory = 12;
    /** INT-property @see #hwType (Hex = 0x24), typeindex = 36 */
    protected static final int INT_hwType = 13;
    /** INT-property @see #hwVersion (Hex = 0x25), typeindex = 37 */
    protected static final int INT_hwVersion = 14;
    
    /**
     * No constant here names a long slot, yet initArrays still allocates these four long slots.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    
    private static final int BOOLEAN_PROPERTIES_COUNT = 5;
    /** BOOLEAN-property @see #batteryChargeStateInPercent (Hex = 0x1D), typeindex = 29 */
    protected static final int BOOLEAN_batteryChargeStateInPercent = 3;
    /** BOOLEAN-property @see #batteryMeasurementWithCenterTap (Hex = 0x1E), typeindex = 30 */
    protected static final int BOOLEAN_batteryMeasurementWithCenterTap = 4;
    
    /**
     * Object slot 14 (proxy) has no entry in propertyList, and its setter never calls
     * storePersistentValue.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 15;
    /** OBJECT-property @see #batteryCapacity (Hex = 0x1C), typeindex = 28 */
    protected static final int OBJECT_batteryCapacity = 11;
    /** OBJECT-property @see #fwVersion (Hex = 0x20), typeindex = 32 */
    protected static final int OBJECT_fwVersion = 12;
    /** OBJECT-property @see #hwName (Hex = 0x23), typeindex = 35 */
    protected static final int OBJECT_hwName = 13;
    /** OBJECT-property @see #proxy */
    protected static final int OBJECT_proxy = 14;
    
    //           child groups            
    private static final int CHILD_GROUPS_COUNT = 8;
    
    /** CHILD_GROUP batteries (Hex = 0x2C), typeindex = 44 minOccurs 2 maxOccurs 2 fail safe
 */
    protected static final int childGroup_batteries = 6;
    /** CHILD_GROUP incidentIncompatibleFirmware (Hex = 0x2D), typeindex = 45 minOccurs 1 maxOccurs 1
 */
    protected static final int childGroup_incidentIncompatibleFirmware = 7;
    
  /**
   * Starts with this type's own name, followed by the types it answers to in alphabetical order;
   * getSuperElements hands out only copies.
   */
  private static final String superElements[] = { "ModulePowerSupplyFp2017Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };
   
  /** element type description */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Class objects for the property and child-group descriptions, resolved through classForName on
   * first use and reused on later builds.
   */
  static Class batteryCapacityFp2017EnumClass = null;
  static Class versionClass = null;
  static Class stringClass = null;
  static Class dsElementClass = null;

  /**
   * The public constructors all chain here, so the shared description exists before any instance
   * sets or decodes values.
   */
  protected ModulePowerSupplyFp2017Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Only the first instance builds the description; if building threw earlier, the field is
    // still null and the next construction tries again.
    if ( elementTypeDescription == null)
      createElementTypeDescription();
  }

  /** Constructor, needed for new elements / configuration
   * @param propertiesAndReferences to initialize objektFields
   * @throws QuickletException
   * @see QuickletException */
  public ModulePowerSupplyFp2017Elem(Map propertiesAndReferences)
  throws QuickletException
  {
    this(dsElementInitializerObject);
     
    // The arrays must exist before setFields writes into them, and defaults are set first so
    // values from the map replace them.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * constructor needed for decode();
   * @param buffer stream from which the instance is to be recovered
   */
  public ModulePowerSupplyFp2017Elem(DecodeData buffer)
  throws QuickletException
  {
    this(dsElementInitializerObject);
     
    initArrays();
    // decode overwrites the defaults that initArrays has just written with the stored values.
    decode(buffer);    
  }

  /** Constructor for an element with default values;
   * creates the elementTypeDescription if it doesn't exist yet
   * @see #createElementTypeDescription()
   * @see #elementTypeDescription()
   * @throws QuickletException
   * @see QuickletException */
  public ModulePowerSupplyFp2017Elem()
  throws QuickletException
  {
    this(dsElementInitializerObject);
     
    // An instance built this way keeps only the defaults from initDerivedPropertiesArrays.
    initArrays();
  }
  
  //========================================================================
  /**
   * builds the element type description from the parent's features
   * and the features of this element.
   */
  private static void createElementTypeDescription()
  {
    // Index 0 of the parent's property list is replaced by propertyList[0] ("address"), so the
    // merged list has one entry fewer than the two lists combined.
    int overWrittenIndexList[] = { 0 };
    PropertyDescription propertyList[] = new PropertyDescription[ 11 ];
    ReferenceDescription referenceList[] = new ReferenceDescription[ 0 ];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[ 2 ];
    try
    {
      // The numeric arguments before the type index give the slot in the array matching the
      // property type: "address" uses int slot 0, whose default of 1 is set in
      // initDerivedPropertiesArrays.
      propertyList[ 0 ] = AbstractDsElement.elementServices.createPropertyDescription("address", ElementPropertyType.INT,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 0, 0x1B, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      // Uses object slot 11 (OBJECT_batteryCapacity) with type index 0x1C. The enum class is
      // looked up once and cached in batteryCapacityFp2017EnumClass.
      propertyList[ 1 ] = AbstractDsElement.elementServices.createPropertyDescription("batteryCapacity", ElementPropertyType.ENUM,
    		  FeatureCategory.CONFIG, false, false, 1, 1, false, 11, 0x1C, (batteryCapacityFp2017EnumClass == null) ? (batteryCapacityFp2017EnumClass=classForName("com.siemens.fsp.f20.mdgen.BatteryCapacityFp2017Enum")) : batteryCapacityFp2017EnumClass,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          BatteryCapacityFp2017Enum.UNDEFINED);

      // Boolean slot 3 matches BOOLEAN_batteryChargeStateInPercent; the type index 0x1D matches
      // its javadoc.
      propertyList[ 2 ] = AbstractDsElement.elementServices.createPropertyDescription("batteryChargeStateInPercent", ElementPropertyType.BOOLEAN,
    		  FeatureCategory.CONFIG, false, false, 1, 1, false, 3, 0x1D, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[ 3 ] = AbstractDsElement.elementServices.createPropertyDescription("batteryMeasurementWithCenterTap", ElementPropertyType.BOOLEAN,
    		  FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 0x1E, boolean.class,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      // Int slot 10 matches INT_fwAddress. Entries 4 to 10 of this list are the ones the setters
      // reach at merged positions 30 to 36.
      propertyList[ 4 ] = AbstractDsElement.elementServices.createPropertyDescription("fwAddress", ElementPropertyType.INT,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 0x1F, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      // Object slot 12 holds a Version whose description default is created from "0.0.0".
      propertyList[ 5 ] = AbstractDsElement.elementServices.createPropertyDescription("fwVersion", ElementPropertyType.VERSION,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 0x20, (versionClass == null) ? (versionClass=classForName("com.siemens.fsp.epos.tl.Version")) : versionClass,
          AbstractDsElement.elementServices.getFeatureCodecVersion(),
          TypeLibrary.createVersion("0.0.0"));

      propertyList[ 6 ] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 11, 0x21, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      // Slot numbers are per array, so hwCategory in int slot 12 and fwVersion in object slot 12
      // do not collide.
      propertyList[ 7 ] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 0x22, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[ 8 ] = AbstractDsElement.elementServices.createPropertyDescription("hwName", ElementPropertyType.STRING,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 0x23, (stringClass == null) ? (stringClass=classForName("java.lang.String")) : stringClass,
          AbstractDsElement.elementServices.getFeatureCodecString(),
          "");

      // Int slot 13 here and object slot 13 for hwName likewise live in different arrays.
      propertyList[ 9 ] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 13, 0x24, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[ 10 ] = AbstractDsElement.elementServices.createPropertyDescription("hwVersion", ElementPropertyType.INT,
    		  FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 0x25, int.class,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

    }
    catch ( RuntimeException e)
    {
      // Only failures while creating property descriptions reach this handler; child-group
      // failures and the NoClassDefFoundError from classForName pass through unlogged.
      String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                  new String [] {"ModulePowerSupplyFp2017Elem"},
                  e);
      // The error is logged under this class name before rethrowing, so a failure during class
      // setup still leaves a log entry.
      AbstractDsElement.log.logp(Level.ERROR, "ModulePowerSupplyFp2017Elem", "static()", msg.toString());
      // The description field stays null, so every later constructor or elementTypeDescription()
      // call repeats the build.
      throw new RuntimeException(msg);        
    }

    // The batteries group needs exactly two children (min and max both 2). Its group index 6
    // matches childGroup_batteries and its type index is 0x2C.
    childGroupList[ 0 ] = AbstractDsElement.elementServices.createChildGroupDescription("batteries",
        FeatureCategory.CONFIG,
        "BatteryFp2017Elem",
    	  true,  // failSafe
        2,  // min
        2,  // max
        true,  // useGroup?
        6,  // groupIndex
        0x2C,  // typeIndex
        (dsElementClass == null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  // feature class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The incident group holds exactly one child and is built with useGroup false.
    // getIncidentIncompatibleFirmware reads it with getSingle rather than toArray.
    childGroupList[ 1 ] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIncompatibleFirmware",
        FeatureCategory.CONFIG,
        "IncidentFaultFirmwareIncompatibleElem",
    	  true,  // failSafe
        1,  // min
        1,  // max
        false,  // useGroup?
        7,  // groupIndex
        0x2D,  // typeIndex
        (dsElementClass == null) ? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,  // feature class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // These six command infos are attached to the description as the commands this element type
    // offers.
    CommandInfo[] commandInfos = new CommandInfo[] { 
        CommandPoolImpl.rqReportBattery, 
        CommandPoolImpl.rqReportHwVersion, 
        CommandPoolImpl.rqReportSwVersion, 
        CommandPoolImpl.rqResetModule, 
        CommandPoolImpl.rqSetCustomerText, 
        CommandPoolImpl.rqUpdateIncompatibleFirmware };
    
    // modify properties list
    PropertyDescription fatherProperties[] = ModuleElem.elementTypeDescription().getPropertyList();
    // Merged size is parent count plus 11 minus 1; a parent with 27 properties would give 37
    // entries. The setters' fixed positions 30 to 36 rely on where copyFeatureList places entries
    // 4 to 10.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overWrittenIndexList, fatherProperties.length + propertyList.length - overWrittenIndexList.length );
    // The target array has exactly the merged size, so toArray fills it rather than allocating a
    // new one.
    PropertyDescription newPropertyList[] = (PropertyDescription[])newPropertys.toArray( new PropertyDescription[ fatherProperties.length + propertyList.length - overWrittenIndexList.length] );
    // modify references list
    ReferenceDescription fatherReferences[] = ModuleElem.elementTypeDescription().getReferenceList();    
    // referenceList is empty, so the merged reference list equals the parent's.
    ReferenceDescription newReferenceList[] = new ReferenceDescription[ fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // modify child group list
    ChildGroupDescription fatherChildGroups[] = ModuleElem.elementTypeDescription().getChildGroupList();
    // Own groups are appended after the parent's groups, so their merged positions follow the
    // parent's group count.
    ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The merged lists plus the fire discipline, power-supply category and type name form the
    // description that every instance returns.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.POWER_SUPPLY, "ModulePowerSupplyFp2017Elem", false, 48);
  }
      
  /** allocates the feature arrays and sets the default values */
  private void initArrays()
  {
    // Fresh arrays are allocated for each instance, replacing any arrays featureArray already
    // held.
    featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
    featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
    featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
    featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
    // Eight child-group lists are created, covering the parent's groups and group indices 6 and 7.
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
    // Called virtually, so a subclass override also gets its defaults applied during construction.
    initDerivedPropertiesArrays();   
  }

  /** sets the default values of this element's properties */
  protected void initDerivedPropertiesArrays()
  {
    // Parent defaults run first so the assignments below win, including the override of int slot
    // 0.
    super.initDerivedPropertiesArrays();     
    featureArray.booleanProperties[ BOOLEAN_batteryChargeStateInPercent ] = false;
    featureArray.booleanProperties[ BOOLEAN_batteryMeasurementWithCenterTap ] = false;
    featureArray.intProperties[ INT_fwAddress ] = 0x0;
    // Default hardware values: hwAddress 0x29 is 41 and, further down, hwType 0x44C is 1100.
    featureArray.intProperties[ INT_hwAddress ] = 0x29;
    featureArray.intProperties[ INT_hwCategory ] = 0x1;
    featureArray.intProperties[ INT_hwType ] = 0x44C;
    featureArray.intProperties[ INT_hwVersion ] = 0x0;
    // Int slot 0 backs the overriding "address" property; this assignment replaces any default the
    // parent set there.
    featureArray.intProperties[ 0 ] = 0x1;
  }
  
  /**
   * returnvalue: elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // The description is static and shared, so it is non-null for any instance whose construction
    // finished.
    return elementTypeDescription;
  }
  /**
   * returnvalue: elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets the add and remove methods and callers without an instance reach the description,
    // building it if no instance has done so yet.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  /** @see #superElements */
  public String[] getSuperElements()
  {
    // Returns a copy so a caller changing the array cannot alter the static superElements.
    String[] arrayToReturn = new String[ superElements.length ];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  //========================================================================
  /** STATIC  @see #OBJECT_batteryCapacity*/
  public BatteryCapacityFp2017Enum getBatteryCapacity() { return (BatteryCapacityFp2017Enum) featureArray.objectProperties[ OBJECT_batteryCapacity ]; }

  /** STATIC  @see #BOOLEAN_batteryChargeStateInPercent*/
  public boolean getBatteryChargeStateInPercent() { return featureArray.booleanProperties[ BOOLEAN_batteryChargeStateInPercent ]; }

  /** STATIC  @see #BOOLEAN_batteryMeasurementWithCenterTap*/
  public boolean getBatteryMeasurementWithCenterTap() { return featureArray.booleanProperties[ BOOLEAN_batteryMeasurementWithCenterTap ]; }

  /** STATIC  @see #INT_fwAddress*/
  public int getFwAddress() { return featureArray.intProperties[ INT_fwAddress ]; }

  /** STATIC  @see #OBJECT_fwVersion*/
  public Version getFwVersion() { return (Version) featureArray.objectProperties[ OBJECT_fwVersion ]; }

  /** STATIC  @see #INT_hwAddress*/
  public int getHwAddress() { return featureArray.intProperties[ INT_hwAddress ]; }

  /** STATIC  @see #INT_hwCategory*/
  public int getHwCategory() { return featureArray.intProperties[ INT_hwCategory ]; }

  /** STATIC  @see #OBJECT_hwName*/
  public String getHwName() { return (String) featureArray.objectProperties[ OBJECT_hwName ]; }

  /** STATIC  @see #INT_hwType*/
  public int getHwType() { return featureArray.intProperties[ INT_hwType ]; }

  /** STATIC  @see #INT_hwVersion*/
  public int getHwVersion() { return featureArray.intProperties[ INT_hwVersion ]; }

  /** STATIC, NOT-PERSIST  @see #OBJECT_proxy*/
  public Object getProxy() { return featureArray.objectProperties[ OBJECT_proxy ]; }


  //========================================================================
  /** STATIC  @see #INT_fwAddress*/
  public final boolean setFwAddress(  int value)
  {
    // The lock is per instance, so setters on different elements do not block each other.
    synchronized (this)
    {
      // An unchanged value returns true without storing or notifying.
      if (value != featureArray.intProperties[ INT_fwAddress ]) 
      {
        featureArray.intProperties[ INT_fwAddress ] = value;

        // Position 30 in the merged property list, not int slot 10. When storing fails, false is
        // returned but the slot already holds the new value and watchers are not told.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[30], 30))
          return false;

        // Watchers are notified only after the value was stored successfully.
        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC  @see #OBJECT_fwVersion*/
  public final boolean setFwVersion(  Version value)
  {
    synchronized (this)
    {
      // value must not be null, since calling equals on it would throw a NullPointerException. An
      // equal but distinct Version counts as unchanged.
      if (!value.equals(featureArray.objectProperties[ OBJECT_fwVersion ])) 
      {
        featureArray.objectProperties[ OBJECT_fwVersion ] = value;

        // Merged position 31 corresponds to propertyList entry 5, fwVersion.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[31], 31))
          return false;

        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC  @see #INT_hwAddress*/
  public final boolean setHwAddress(  int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[ INT_hwAddress ]) 
      {
        featureArray.intProperties[ INT_hwAddress ] = value;

        // Merged position 32 corresponds to propertyList entry 6, hwAddress.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[32], 32))
          return false;

        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC  @see #INT_hwCategory*/
  public final boolean setHwCategory(  int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[ INT_hwCategory ]) 
      {
        featureArray.intProperties[ INT_hwCategory ] = value;

        // Merged position 33 corresponds to propertyList entry 7, hwCategory.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[33], 33))
          return false;

        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC  @see #OBJECT_hwName*/
  public final boolean setHwName(  String value)
  {
    synchronized (this)
    {
      // A null value throws here as in setFwVersion, and equal strings leave the slot untouched.
      if (!value.equals(featureArray.objectProperties[ OBJECT_hwName ])) 
      {
        featureArray.objectProperties[ OBJECT_hwName ] = value;

        // Merged position 34 corresponds to propertyList entry 8, hwName.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[34], 34))
          return false;

        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC  @see #INT_hwType*/
  public final boolean setHwType(  int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[ INT_hwType ]) 
      {
        featureArray.intProperties[ INT_hwType ] = value;

        // Merged position 35 corresponds to propertyList entry 9, hwType.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[35], 35))
          return false;

        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC  @see #INT_hwVersion*/
  public final boolean setHwVersion(  int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[ INT_hwVersion ]) 
      {
        featureArray.intProperties[ INT_hwVersion ] = value;

        // Merged position 36 corresponds to propertyList entry 10, hwVersion.
        if (!storePersistentValue( getElementTypeDescription().getPropertyList()[36], 36))
          return false;

        notifyElementWatches();
      }
      
      return true;
    }
  }
  
  /** STATIC, NOT-PERSIST  @see #OBJECT_proxy*/
  public final boolean setProxy(  Object value)
  {
    synchronized (this)
    {
      // Compared by reference: an equal but distinct object still replaces the slot and notifies
      // watchers.
      if (value != featureArray.objectProperties[ OBJECT_proxy ]) 
      {
        featureArray.objectProperties[ OBJECT_proxy ] = value;

        notifyElementWatches();
      }
      
      // Nothing is persisted for proxy, so this setter returns true in every case.
      return true;
    }
  }
  
  //========================================================================

  /** CHILD_GROUP @see #childGroup_batteries*/
  public BatteryFp2017Elem[] getBatteries() { 
    // Reads group index 6; the empty typed array only sets the element type of the result.
    return (BatteryFp2017Elem[]) featureArray.childGroupList.toArray( new BatteryFp2017Elem[0], childGroup_batteries); 
  }
  
  /** CHILD_GROUP @see #childGroup_incidentIncompatibleFirmware*/
  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() { return (IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList.getSingle( childGroup_incidentIncompatibleFirmware); }
  

  
  //========================================================================
  /** CHILD_GROUPS  @see #childGroup_batteries*/
  public int addToBatteries(BatteryFp2017Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_batteries)); }
  
  /** CHILD_GROUPS  @see #childGroup_batteries*/
  public int removeFromBatteries(BatteryFp2017Elem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_batteries)); }

  
  /** CHILD_GROUPS  @see #childGroup_incidentIncompatibleFirmware*/
  public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentIncompatibleFirmware)); }
  
  /** CHILD_GROUPS  @see #childGroup_incidentIncompatibleFirmware*/
  public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{ return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentIncompatibleFirmware)); }

  //========================================================================

  public interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands
  {
    /**
     * Adds battery report and module reset to the command constants inherited from the three
     * parent Commands interfaces.
     */
    Command RQREPORTBATTERY = Command.RQREPORTBATTERY;
    Command RQRESETMODULE = Command.RQRESETMODULE;
  }
  
  /**
   * Turns a missing class into an unchecked NoClassDefFoundError, so the caching expressions in
   * createElementTypeDescription can call it inline.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName( className);
    }
    catch ( ClassNotFoundException e)
    {
      // Only the message of the ClassNotFoundException is kept, not the exception itself as a
      // cause.
      throw new java.lang.NoClassDefFoundError( e.getMessage());
    }
  }
}

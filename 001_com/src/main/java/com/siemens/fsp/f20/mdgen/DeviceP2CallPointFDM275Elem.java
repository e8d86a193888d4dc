/*
 * Defines a call-point device element type on top of DeviceP2CallPointElem. It adds three boolean
 * config flags, replaces the parent's hwSubType and hwType entries with new defaults, and adds a
 * single-slot "sensor" child group. All instances share one ElementTypeDescription, built on first
 * need by createElementTypeDescription, which merges the parent's property, reference and
 * child-group lists with this type's own. Every constructor goes through the protected one, so the
 * description exists before initArrays sizes the feature arrays and applies defaults. The map or
 * buffer constructor then fills values, and setters persist and notify watches only when a value
 * actually changes.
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

/**
 *	Generated element type <em>DeviceP2CallPointFDM275Elem</em>.
 */
public class DeviceP2CallPointFDM275Elem extends DeviceP2CallPointElem implements SintesoVersionInterface, AutoConfigurationInterface, MaxCurrentCapabilityInterface {
  ////////////////////////////////////////////////////////
  //////////  private fields and constants
  private final static int INT_PROPERTIES_COUNT = 20;
  /**
   * Sizes of the per-instance feature arrays allocated in initArrays. Each index constant below
   * must stay under its matching count; for example, boolean slots 4 to 6 fit the count of 7, and
   * slots 0 to 3 are not assigned by this type.
   */
  private final static int LONG_PROPERTIES_COUNT = 5;
  private final static int BOOLEAN_PROPERTIES_COUNT = 7;
  /**
   * Slot in featureArray.booleanProperties; the same constant is given to
   * createPropertyDescription, so the description and the getter/setter address one cell.
   */
  protected final static int BOOLEAN_fd20mp1_sp1 = 4;
  protected final static int BOOLEAN_fd20mp2_0 = 5;
  protected final static int BOOLEAN_is1500mASupported = 6;
  private final static int BYTE_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 13;
  private final static int CHILD_GROUPS_COUNT = 5;
  /**
   * Index of the sensor group in the childGroupList created with CHILD_GROUPS_COUNT (5) entries,
   * so it is the last slot.
   */
  protected final static int childGroup_sensor = 4;
  private final static int REFERENCES_COUNT = 1;
  /**
   * Entry 0 is this type's own name; getSuperElements hands out copies so this shared array is
   * never exposed.
   */
  private final static String[] superElements = {"DeviceP2CallPointFDM275Elem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "MaxCurrentCapabilityInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface", "SintesoVersionInterface"}; // all other types that this element is superelement from
  /**
   * Shared by every instance and still null until the first constructor or
   * elementTypeDescription() call builds it.
   */
  private static ElementTypeDescription elementTypeDescription=null;// here refered to the dynamic  types
  ////////////////   cached DsElement class
  static Class dsElementClass;
  
  ////////////////////////////////////////////////////////
  /////////////////  Constructor /////////////////////////
  
  protected DeviceP2CallPointFDM275Elem(DsElementInitializerObject dsElementInitializerObject){
    // The parent constructor runs before this check, so parent initialisation never sees this
    // type's description.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }
  
  public DeviceP2CallPointFDM275Elem(Map propertiesAndReferences) throws QuickletException{
    // Delegating here guarantees the static description exists before arrays are allocated and
    // values are loaded.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays and defaults must be in place before setFields writes into them; values missing from
    // the map keep their defaults.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public DeviceP2CallPointFDM275Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoded values overwrite the defaults just set by initArrays.
    decode(buffer);
  }
  
  public DeviceP2CallPointFDM275Elem()throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves the element holding only the defaults from initDerivedPropertiesArrays.
    initArrays();
  }
  
  ////////////////////////////////////////////////////////
  ////////////// methods to provide mandatory fields for DsElement
  
  private static void createElementTypeDescription() {
    // Positions in propertyList (hwSubType, hwType) that replace same-named parent entries instead
    // of being appended. With N parent properties the merged list has N + 5 - 2 = N + 3 entries.
    int[] overwrittenPropertyIndexList = new int[] {2,3};

    PropertyDescription[] propertyList = new PropertyDescription[5];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];

    try {
      
      // Boolean flag stored in booleanProperties slot BOOLEAN_fd20mp1_sp1, encoded with the
      // boolean feature codec.
      propertyList[0] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "fd20mp1_sp1",
        ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,
        false, BOOLEAN_fd20mp1_sp1, 
        41,boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      propertyList[1] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "fd20mp2_0",
        ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,
        false, BOOLEAN_fd20mp2_0, 
        42,boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      // Redefines an inherited int property stored in int slot 16; initDerivedPropertiesArrays
      // writes this same slot's default.
      propertyList[2] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "hwSubType",
        ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
        false, 16, 
        43,int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      // Redefines the inherited property stored in int slot 7, whose default this type changes.
      propertyList[3] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
        false, 7, 
        44,int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[4] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "is1500mASupported",
        ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,
        false, BOOLEAN_is1500mASupported, 
        45,boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      
    } catch (RuntimeException e) {
      // Any RuntimeException while building property descriptions is logged and rethrown with only
      // the message. Because elementTypeDescription is assigned at the very end, it stays null and
      // the next construction tries again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"DeviceP2CallPointFDM275Elem"},e);
      AbstractDsElement.log.logp(Level.ERROR,"DeviceP2CallPointFDM275Elem","static()",msg.toString());  //$NON-NLS-1$,                             
      throw new RuntimeException(msg);
    }
    
    
        // Single-entry group that takes a ChannelPhysSensorP2ManualWirelessElem. The DsElement
        // class is loaded once through loadClass and cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.
            createChildGroupDescription("sensor", FeatureCategory.CONFIG,
            "ChannelPhysSensorP2ManualWirelessElem", true, 1, 1, false, childGroup_sensor,
             51, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,  //$NON-NLS-1$
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Commands this element type offers, handed to the description unchanged.
    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.rqDisableRawDataLogging, 
        CommandPoolImpl.rqEnableRawDataSet1Logging, 
        CommandPoolImpl.rqEnableRawDataSet2Logging, 
        CommandPoolImpl.rqEnableRawDataSet3Logging, 
        CommandPoolImpl.rqRemoveDevice, 
        CommandPoolImpl.rqSetCustomerText};
        
    // Calling the parent's static accessor may build the parent description first, so the parent
    // is always complete before merging.
    PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
    // The expected size is passed in and reused below so the typed array matches the merged list
    // length exactly.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
        new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences =DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
    // References are the parent's in order, followed by this type's own; here there are none, so
    // the result copies the parent list.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    
      
    ChildGroupDescription [] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
    // Parent groups come first and sensor is appended last, matching childGroup_sensor as the
    // final index.
    ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    
    
    // Assigned only after every list is merged, so the null check in the constructors sees either
    // nothing or a finished description.
    elementTypeDescription = 
    AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.DEVICE_P2_EN, "DeviceP2CallPointFDM275Elem",     //$NON-NLS-1$                              
        false,
        58);
  }

  /** inits property arrays, references and childgroups */
  private void initArrays() {
    // Arrays are sized by this type's counts, which include the parent's slots plus the ones added
    // here.
    this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    this.featureArray.referenceList = createList(REFERENCES_COUNT);
    // Defaults are applied only after all arrays exist, because they index into them.
    initDerivedPropertiesArrays();
  }

  /** sets the default values of the own and the overwritten properties */
  protected void initDerivedPropertiesArrays() {
    // The parent defaults run first so the assignments below override them for shared slots.
    super.initDerivedPropertiesArrays();
    this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
    this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    // is1500mASupported starts true; the other two flags start false.
    this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    // Slot 16 is set to 0 and slot 7 to 88, replacing whatever the parent placed there.
    this.featureArray.intProperties[16] = 0;
    this.featureArray.intProperties[7] = 88;
  }
  
  ////////////////////////////////////////////////////////
  ////////////////  methods from DsElement
  
  /**
   * returns the ElementTypeDescription of this element type
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Non-null after construction, since every constructor path builds the description.
    return elementTypeDescription;
  }

  /**
   * returns the ElementTypeDescription of this element type, creating it
   * on first use
   */
  public static ElementTypeDescription elementTypeDescription() {
    // required for static call
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy of the names of this element type and all its super
   * types. The first entry of the array is the type of <em>this</em> element.
   * 
   * @return String[]
   */
  public String[] getSuperElements() {
    // Returns a fresh copy each call, so callers cannot reorder or change the shared superElements
    // list.
    String[] arrayToReturn = new String[superElements.length]; 
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  ////////////////////////////////////////////////////////
  ////////////////  methods from own elements
  
  public boolean getFd20mp1_sp1(){
    // Reads the slot directly, without the lock that setters take.
    return this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }
  
  public boolean getFd20mp2_0(){
    return this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }
  
  public boolean getIs1500mASupported(){
    return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }
  
  
  
  /**
   * Returns true when the value is unchanged, with no store and no notification. On a change, the
   * array is updated before storePersistentValue runs; if the store fails, false is returned, the
   * new value stays in memory and watches are not notified.
   */
  final public boolean  setFd20mp1_sp1(boolean value){
    synchronized(this){
      if (value != this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]){
        this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41],41)) return false;
        notifyElementWatches();
        return true;
      }else{
        return true;
      }
    }
  }
  
  
  final public boolean  setFd20mp2_0(boolean value){
    synchronized(this){
      if (value != this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0]){
        this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
        // Same flow as setFd20mp1_sp1: write, persist, then notify only after a successful store.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[42],42)) return false;
        notifyElementWatches();
        return true;
      }else{
        return true;
      }
    }
  }
  
  
  final public boolean  setIs1500mASupported(boolean value){
    synchronized(this){
      if (value != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]){
        this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        // Watches are notified only when the stored value actually changed and persisting
        // succeeded.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[43],43)) return false;
        notifyElementWatches();
        return true;
      }else{
        return true;
      }
    }
  }
  
  
  
  
  
  
  
  

   public ChannelPhysSensorP2ManualWirelessElem getSensor(){
      // getSingle reads group slot 4, and the cast throws ClassCastException if an element of
      // another type sits there.
      return (ChannelPhysSensorP2ManualWirelessElem) this.featureArray.childGroupList.getSingle(childGroup_sensor);     
  } 
  
  public int addToSensor(ChannelPhysSensorP2ManualWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    // Uses the static accessor so the group description is available even before any instance
    // exists; addChild's result is passed straight back.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor)); 
  }  
  
  
  public int removeFromSensor(ChannelPhysSensorP2ManualWirelessElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    // Removal is checked against the same sensor group description used by addToSensor.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));     
  }
  
  
  
       
  //////////////////////////////////////////////////////
  ////////////////  interfaces of the element
   public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands{
  
   }
  /*************************************************
   * static helper method to load a class by name
   ***********************************************/
  static Class loadClass(String className){
    try {
      // A missing class is turned into NoClassDefFoundError, an Error, so it escapes
      // RuntimeException handlers and aborts building the description.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}

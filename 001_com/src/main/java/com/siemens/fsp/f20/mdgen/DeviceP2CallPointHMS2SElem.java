/*
 * Defines a call-point device element type on top of DeviceP2CallPointElem with one added boolean
 * flag, new defaults for the inherited hwSubType and hwType, and a single-slot "sensor" child
 * group. One static ElementTypeDescription, created lazily, merges the parent's properties,
 * references and child groups with this type's entries. Constructors make sure that description
 * exists before initArrays sizes the feature arrays and writes defaults. Afterwards, values come
 * from a map or a decode buffer. The flag's setter persists and notifies watches only on a real
 * change.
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
 *	Generated element type <em>DeviceP2CallPointHMS2SElem</em>.
 */
public class DeviceP2CallPointHMS2SElem extends DeviceP2CallPointElem implements InternalAiOperationModeInterface, FixPointP2Interface, AutoConfigurationInterface {
  ////////////////////////////////////////////////////////
  //////////  private fields and constants
  private final static int INT_PROPERTIES_COUNT = 20;
  /**
   * Array sizes for this element's feature storage; the boolean count of 5 leaves slot 4 for this
   * type's flag.
   */
  private final static int LONG_PROPERTIES_COUNT = 5;
  private final static int BOOLEAN_PROPERTIES_COUNT = 5;
  /**
   * Index into booleanProperties, shared by the property description, getter and setter.
   */
  protected final static int BOOLEAN_isInternalAiOperationDisabled = 4;
  private final static int BYTE_PROPERTIES_COUNT = 1;
  private final static int OBJECT_PROPERTIES_COUNT = 13;
  private final static int CHILD_GROUPS_COUNT = 5;
  /**
   * Last slot of the five-entry child group list, where the sensor child is kept.
   */
  protected final static int childGroup_sensor = 4;
  private final static int REFERENCES_COUNT = 1;
  /**
   * Entry 0 is this type's name; the array itself is never returned, only copies.
   */
  private final static String[] superElements = {"DeviceP2CallPointHMS2SElem", "ApplicationObjectInterface", "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2CallPointElem", "DeviceP2Elem", "EposElement", "ExchangeDateInterface", "FC20Element", "FixPointP2Interface", "InternalAiOperationModeInterface", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"}; // all other types that this element is superelement from
  /**
   * Null until the first constructor or static accessor call builds it; after that, all instances
   * share it.
   */
  private static ElementTypeDescription elementTypeDescription=null;// here refered to the dynamic  types
  ////////////////   cached DsElement class
  static Class dsElementClass;
  
  ////////////////////////////////////////////////////////
  /////////////////  Constructor /////////////////////////
  
  protected DeviceP2CallPointHMS2SElem(DsElementInitializerObject dsElementInitializerObject){
    // The parent constructor completes before this type's description is checked or built.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) createElementTypeDescription();
  }
  
  public DeviceP2CallPointHMS2SElem(Map propertiesAndReferences) throws QuickletException{
    // Going through the protected constructor ensures the description exists before arrays are
    // created.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays and defaults must exist before setFields stores the map's values into them.
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  public DeviceP2CallPointHMS2SElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // Decoding overwrites the defaults set just before it.
    decode(buffer);
  }
  
  public DeviceP2CallPointHMS2SElem()throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Produces an element that holds only default values.
    initArrays();
  }
  
  ////////////////////////////////////////////////////////
  ////////////// methods to provide mandatory fields for DsElement
  
  private static void createElementTypeDescription() {
    // Here the overriding entries are the first two in propertyList (hwSubType, hwType), so only
    // isInternalAiOperationDisabled is new. With N parent properties the merged list holds N + 3 -
    // 2 = N + 1 entries.
    int[] overwrittenPropertyIndexList = new int[] {0,1};

    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];

    try {
      
      // Stored in int slot 16, the same slot whose default is reset in
      // initDerivedPropertiesArrays.
      propertyList[0] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "hwSubType",
        ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
        false, 16, 
        41,int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      // Stored in int slot 7; this type sets its own default for that slot.
      propertyList[1] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
        false, 7, 
        42,int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      // New boolean config property backed by booleanProperties slot 4.
      propertyList[2] =
      AbstractDsElement.elementServices.createPropertyDescription(
        "isInternalAiOperationDisabled",
        ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1,
        false, BOOLEAN_isInternalAiOperationDisabled, 
        43,boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      
    } catch (RuntimeException e) {
      // A failure building any description is logged and rethrown as a RuntimeException.
      // elementTypeDescription is left null, so a later construction retries the whole build.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"DeviceP2CallPointHMS2SElem"},e);
      AbstractDsElement.log.logp(Level.ERROR,"DeviceP2CallPointHMS2SElem","static()",msg.toString());  //$NON-NLS-1$,                             
      throw new RuntimeException(msg);
    }
    
    
        // The group holds one ChannelPhysSensorP2ManualHMS2SElem; DsElement is resolved once and
        // then reused from dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.
            createChildGroupDescription("sensor", FeatureCategory.CONFIG,
            "ChannelPhysSensorP2ManualHMS2SElem", true, 1, 1, false, childGroup_sensor,
             49, dsElementClass==null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,  //$NON-NLS-1$
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Command set attached to the description as given.
    CommandInfo[] commandInfos = new CommandInfo[]{
        CommandPoolImpl.rqDisableRawDataLogging, 
        CommandPoolImpl.rqEnableRawDataSet1Logging, 
        CommandPoolImpl.rqEnableRawDataSet2Logging, 
        CommandPoolImpl.rqEnableRawDataSet3Logging, 
        CommandPoolImpl.rqRemoveDevice, 
        CommandPoolImpl.rqSetCustomerText};
        
    // May first build the parent's description through its static accessor.
    PropertyDescription[] fatherProperties = DeviceP2CallPointElem.elementTypeDescription().getPropertyList();
    // The merged size is computed once and reused for the typed array, so toArray fills it
    // exactly.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList, overwrittenPropertyIndexList, fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(
        new PropertyDescription[fatherProperties.length+propertyList.length-overwrittenPropertyIndexList.length]);
    
    ReferenceDescription[] fatherReferences =DeviceP2CallPointElem.elementTypeDescription().getReferenceList();
    // Parent references first, then own ones; with an empty own list the result copies the
    // parent's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    
      
    ChildGroupDescription [] fatherChildGroups = DeviceP2CallPointElem.elementTypeDescription().getChildGroupList();
    // The sensor group is appended after all parent groups.
    ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    
    
    // Published only when complete, so constructors never see a partly built description.
    elementTypeDescription = 
    AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.DEVICE_P2_UL, "DeviceP2CallPointHMS2SElem",     //$NON-NLS-1$                              
        false,
        56);
  }

  /** inits property arrays, references and childgroups */
  private void initArrays() {
    // Sized by this type's counts, which cover the parent's slots plus the added flag.
    this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    this.featureArray.referenceList = createList(REFERENCES_COUNT);
    // Defaults are written only after every array is allocated.
    initDerivedPropertiesArrays();
  }

  /** sets the default values of the own and the overwritten properties */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults come first; the lines below then override the shared slots.
    super.initDerivedPropertiesArrays();
    this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = false;
    // Slot 16 is reset to 0 and slot 7 to 66, replacing the parent defaults.
    this.featureArray.intProperties[16] = 0;
    this.featureArray.intProperties[7] = 66;
  }
  
  ////////////////////////////////////////////////////////
  ////////////////  methods from DsElement
  
  /**
   * returns the ElementTypeDescription of this element type
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Always set once a constructor has run.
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
    // A fresh copy per call keeps the shared list unchanged by callers.
    String[] arrayToReturn = new String[superElements.length]; 
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  ////////////////////////////////////////////////////////
  ////////////////  methods from own elements
  
  public boolean getIsInternalAiOperationDisabled(){
    // Unsynchronised read of the flag's slot.
    return this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];
  }
  
  
  /**
   * An unchanged value returns true without storing or notifying. A changed value is written
   * first, then persisted; on a failed store the method returns false with the new value kept in
   * memory and no watch notified.
   */
  final public boolean  setIsInternalAiOperationDisabled(boolean value){
    synchronized(this){
      if (value != this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]){
        this.featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41],41)) return false;
        notifyElementWatches();
        return true;
      }else{
        return true;
      }
    }
  }
  
  
  
  

   public ChannelPhysSensorP2ManualHMS2SElem getSensor(){
      // Returns whatever is in group slot 4, cast to the sensor type; a different element type
      // there causes a ClassCastException.
      return (ChannelPhysSensorP2ManualHMS2SElem) this.featureArray.childGroupList.getSingle(childGroup_sensor);     
  } 
  
  public int addToSensor(ChannelPhysSensorP2ManualHMS2SElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    // Resolves the group description through the static accessor, so it is built if still missing;
    // addChild's result is returned unchanged.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor)); 
  }  
  
  
  public int removeFromSensor(ChannelPhysSensorP2ManualHMS2SElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    // Uses the same group description as addToSensor, so removal follows the same group rules.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));     
  }
  
  
  
       
  //////////////////////////////////////////////////////
  ////////////////  interfaces of the element
   public interface Commands extends AutoConfigurationInterface.Commands, DeviceP2CallPointElem.Commands, FixPointP2Interface.Commands, InternalAiOperationModeInterface.Commands{
  
   }
  /*************************************************
   * static helper method to load a class by name
   ***********************************************/
  static Class loadClass(String className){
    try {
      // Turns ClassNotFoundException into NoClassDefFoundError, which is an Error and not caught
      // by RuntimeException handlers.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
}

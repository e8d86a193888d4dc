/*
 * Defines an element type for a fire effect group. Its state lives in typed slot arrays (int,
 * long, boolean and Object) on featureArray, and each property has one getter and one
 * change-detecting setter. A lazily built, class-wide ElementTypeDescription lists the 17
 * properties of this level after the parent FC20Element's, and each property description names the
 * slot that holds its value. Every public constructor first runs the protected constructor, which
 * builds that description once. It then allocates the slot arrays, fills in defaults, and only
 * after that loads values from a map or a decode buffer. Setters lock the instance, write only on
 * a change, and then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Abstract, so only subclasses are instantiated. The slot constants below are protected so those
 * subclasses can reach the same array positions.
 */
public abstract class EffectGroupElem extends FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
  /**
   * Combines the command sets of both implemented interfaces and the parent element into one type,
   * and adds none of its own.
   */
  public static interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
  };
  /**
   * These are the sizes of the typed slot arrays allocated in initArrays. The INT_ constants of
   * this level take positions 3 to 9 of the 10, and this class assigns no int slot below 3.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  protected static final int INT_eventState = 3;
  protected static final int INT_modeValue = 4;
  protected static final int INT_operationExpected = 5;
  protected static final int INT_presentValue = 6;
  protected static final int INT_reliability = 7;
  protected static final int INT_silenced = 8;
  protected static final int INT_trackingValue = 9;
  
  /**
   * Long slots 1 to 3 hold the three event time stamps. This class does not assign slot 0 of the
   * 4.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  protected static final int LONG_eventTimeStamp3ToNormal = 3;
  
  /**
   * This level uses all three boolean slots, 0 to 2.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;
  protected static final int BOOLEAN_statusFlag2Fault = 2;
  
  /**
   * This level uses Object slots 6 to 9, and this class does not assign slots 0 to 5. Slot 9 holds
   * bacnetObjectName, which initDerivedPropertiesArrays leaves unset.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  protected static final int OBJECT_bacnetObjectName = 9;
  
  /**
   * Passed to createList in initArrays, even though this level's own child group description array
   * is empty.
   */
  private static final int CHILD_GROUPS_COUNT = 2;
  
  /**
   * Names of this type and of the types it derives from or implements, with this type first.
   * Callers only ever receive copies, through getSuperElements.
   */
  private static final String[] superElements = {"EffectGroupElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","ReferenceableInterface"};
  /**
   * Shared by all instances and built on demand by createElementTypeDescription. It stays null
   * until the first constructor run or the first call of the static accessor.
   */
  private static ElementTypeDescription elementTypeDescription=null;
  /**
   * Runs the parent constructor first, then builds the type description if no earlier call has.
   * The other constructors reach the parent only through this one.
   */
  protected EffectGroupElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if(elementTypeDescription==null) createElementTypeDescription();
  }
  
  /**
   * Order matters here. initArrays allocates the slot arrays and writes the defaults before
   * setFields stores the map's values, so map values overwrite the defaults rather than the
   * reverse.
   */
  public EffectGroupElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  /**
   * As in the map constructor, the defaults are in place before decode reads the buffer into the
   * slots. A QuickletException from decode propagates out of the constructor.
   */
  public EffectGroupElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Leaves every slot of this level at the defaults set by initDerivedPropertiesArrays.
   */
  public EffectGroupElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }
  
  
  /**
   * Builds the description in three steps. It describes this level's 17 properties in alphabetical
   * order, appends them after the parent's property list, and then appends the empty reference and
   * child group lists after the parent's. It requests the parent's description through
   * FC20Element.elementTypeDescription(), so the parent's description exists before this one is
   * built.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList=new PropertyDescription[17];
    ReferenceDescription[] referenceList=new ReferenceDescription[0];
   
   
    ChildGroupDescription[] childGroupList=new ChildGroupDescription[0];
    try {
      // In each call, the first of the last two int arguments matches this class's slot constant
      // for the property; for example, 6 for ackedTransition1ToOffNormal equals
      // OBJECT_ackedTransition1ToOffNormal. The second of the two runs from 9 to 25 in list order.
      // The conditional assignment loads the enum Class only while ackedTransitionEnumClass is
      // null and then reuses the cached value.
      propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,6,9,ackedTransitionEnumClass==null?(ackedTransitionEnumClass=EffectGroupElem.loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):ackedTransitionEnumClass,elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
      propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,7,10,ackedTransitionEnumClass==null?(ackedTransitionEnumClass=EffectGroupElem.loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):ackedTransitionEnumClass,elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
      propertyList[2]=AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,8,11,ackedTransitionEnumClass==null?(ackedTransitionEnumClass=EffectGroupElem.loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):ackedTransitionEnumClass,elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
      // The Class for String is cached in stringClass in the same way. This is the only CONFIG
      // property; all the others are PROCESS.
      propertyList[3]=AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",ElementPropertyType.STRING,FeatureCategory.CONFIG,false,false,1,1,false,9,12,stringClass==null?(stringClass=EffectGroupElem.loadClass("java.lang.String")):stringClass,elementServices.getFeatureCodecString(),"");
      // Primitive properties pass int.class, long.class or boolean.class directly, together with a
      // null default. Their starting values come from initDerivedPropertiesArrays instead.
      propertyList[4]=AbstractDsElement.elementServices.createPropertyDescription("eventState",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,3,13,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[5]=AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,1,14,long.class,elementServices.getFeatureCodecDateTime(),null);
      propertyList[6]=AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,2,15,long.class,elementServices.getFeatureCodecDateTime(),null);
      propertyList[7]=AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,3,16,long.class,elementServices.getFeatureCodecDateTime(),null);
      propertyList[8]=AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,0,17,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[9]=AbstractDsElement.elementServices.createPropertyDescription("modeValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,4,18,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[10]=AbstractDsElement.elementServices.createPropertyDescription("operationExpected",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,5,19,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[11]=AbstractDsElement.elementServices.createPropertyDescription("presentValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,6,20,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[12]=AbstractDsElement.elementServices.createPropertyDescription("reliability",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,7,21,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[13]=AbstractDsElement.elementServices.createPropertyDescription("silenced",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,8,22,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[14]=AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,1,23,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[15]=AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,2,24,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[16]=AbstractDsElement.elementServices.createPropertyDescription("trackingValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,9,25,int.class,elementServices.getFeatureCodecInt(),null);
    } catch (RuntimeException e) {
      // Any RuntimeException raised while building the descriptions is logged at ERROR and
      // rethrown as a new RuntimeException that carries only the message. A NoClassDefFoundError
      // from loadClass is an Error, so it passes through this block untouched.
      String msg=getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] {"EffectGroupElem"},e);
      AbstractDsElement.log.logp(Level.ERROR,"EffectGroupElem","static()",msg.toString());
      throw new RuntimeException(msg);
    }
    // This is the only command this type registers.
    CommandInfo[] commandInfos=new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };
    // Example: if the parent lists 20 properties, newPropertyList has 37 entries, with the
    // parent's at 0 to 19 and this level's at 20 to 36. Parent properties therefore always come
    // first.
    PropertyDescription[] fatherProperties=FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList=new PropertyDescription[fatherProperties.length+propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
    ReferenceDescription[] fatherReferences=FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList=new ReferenceDescription[fatherReferences.length+referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    ChildGroupDescription[] fatherChildGroups=FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList=new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    // The merged lists reach the static field only at this last step. If an earlier step fails,
    // the field stays null, and the next constructor or static call tries the build again.
    elementTypeDescription=AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.EFFECT_GROUP,"EffectGroupElem",false,29);
  }
  
  /**
   * Replaces the typed slot arrays on featureArray with new ones sized for this level. It then
   * fills in defaults through the overridable initDerivedPropertiesArrays, so a subclass override
   * also runs here.
   */
  private void initArrays(){
    featureArray.intProperties=new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties=new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties=new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties=new Object[0+OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList=createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
    
  }
  /**
   * Calls the parent's version first so the parent's defaults are set, then writes this level's
   * defaults into the freshly sized arrays.
   */
  protected void initDerivedPropertiesArrays(){
    super.initDerivedPropertiesArrays();
    
    // These defaults match the ACKED default given in the three acknowledgement property
    // descriptions.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]=BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault]=BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]=BACnetAckedTransitionEnum.ACKED;
    featureArray.intProperties[INT_eventState]=0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]=(long)0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault]=(long)0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal]=(long)0;
    featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]= false;
    // modeValue starts at 1 and silenced at 3. Every other int, long and boolean slot assigned
    // here starts at 0 or false.
    featureArray.intProperties[INT_modeValue]=1;
    featureArray.intProperties[INT_operationExpected]=0;
    featureArray.intProperties[INT_presentValue]=0;
    featureArray.intProperties[INT_reliability]=0;
    featureArray.intProperties[INT_silenced]=3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]= false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]= false;
    featureArray.intProperties[INT_trackingValue]=0;
  }
  
  /**
   * Returns the shared description. For any constructed instance it is non-null, because the
   * protected constructor builds it and fails if the build throws.
   */
  public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription; }
  /**
   * Static access that builds the description on first use. This class reads FC20Element's
   * description through the same kind of accessor.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if(elementTypeDescription==null) createElementTypeDescription();
    return elementTypeDescription; }
  /**
   * Returns a fresh copy on each call, so callers cannot alter the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn=new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
    }
  /**
   * Getters read their slots directly, without taking the instance lock. Object slots are cast to
   * the property's type.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
  public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
    return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
  /**
   * Returns whatever slot 9 holds. This class writes no default there, so the value stays null
   * until setFields or decode stores a name, unless the parent's defaults fill that slot.
   */
  public String getBacnetObjectName() {
    return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
  public int getEventState() {
    return featureArray.intProperties[INT_eventState];
  }
  public long getEventTimeStamp1ToOffNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }
  public long getEventTimeStamp2ToFault() {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }
  public long getEventTimeStamp3ToNormal() {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }
  public boolean getMaintenanceRequiredFlag() {
    return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
  }
  public int getModeValue() {
    return featureArray.intProperties[INT_modeValue];
  }
  public int getOperationExpected() {
    return featureArray.intProperties[INT_operationExpected];
  }
  public int getPresentValue() {
    return featureArray.intProperties[INT_presentValue];
  }
  public int getReliability() {
    return featureArray.intProperties[INT_reliability];
  }
  public int getSilenced() {
    return featureArray.intProperties[INT_silenced];
  }
  public boolean getStatusFlag1InAlarm() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
  public boolean getStatusFlag2Fault() {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }
  public int getTrackingValue() {
    return featureArray.intProperties[INT_trackingValue];
  }
  
  /**
   * Like every setter here, it locks the instance, writes the slot and notifies watches only when
   * the value differs. It returns true in both cases, so the result does not tell callers whether
   * anything changed.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      // equals is called on the argument, so a null value throws NullPointerException before the
      // slot is touched. The enum setters compare with equals, while the primitive setters use !=.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]=value;
        // The notification happens inside the synchronized block, so watches are notified while
        // this instance's lock is still held.
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
    synchronized(this) {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  /**
   * Example: with eventState at its default 0, setEventState(0) returns true without notifying.
   * setEventState(2) stores 2, notifies once and returns true.
   */
  public final boolean setEventState(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setEventTimeStamp1ToOffNormal(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setEventTimeStamp2ToFault(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setEventTimeStamp3ToNormal(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setMaintenanceRequiredFlag(boolean value) {
    synchronized(this) {
      if ( value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setModeValue(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_modeValue]) {
        featureArray.intProperties[INT_modeValue]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setOperationExpected(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_operationExpected]) {
        featureArray.intProperties[INT_operationExpected]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setPresentValue(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setReliability(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setSilenced(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setStatusFlag1InAlarm(boolean value) {
    synchronized(this) {
      if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setStatusFlag2Fault(boolean value) {
    synchronized(this) {
      if ( value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  public final boolean setTrackingValue(int value) {
    synchronized(this) {
      if ( value != featureArray.intProperties[INT_trackingValue]) {
        featureArray.intProperties[INT_trackingValue]=value;
        notifyElementWatches();
        return true;
      } else
        return true;
    }
  }
  /**
   * Class objects cached by the conditional assignments in createElementTypeDescription. Each one
   * is loaded only while its cache is still null.
   */
  static Class ackedTransitionEnumClass=null;
  static Class stringClass=null;
  
  /**
   * Wraps Class.forName so that a missing class surfaces as NoClassDefFoundError, an unchecked
   * Error. This lets the call sit inside argument expressions without a throws clause. Only the
   * message of the original ClassNotFoundException is kept.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  }

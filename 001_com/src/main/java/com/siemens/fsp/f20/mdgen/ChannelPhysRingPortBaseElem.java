/*
 * Defines an abstract fire-discipline physical channel element that keeps its feature values in
 * typed arrays held by featureArray, each value addressed by one of the protected index constants
 * declared at the top of the class. A static type description is built on first need and shared by
 * all instances: it appends this class's twenty property descriptions, one reference and two child
 * groups to those of FC20Element. Each public constructor first runs the protected constructor,
 * which builds that description if it is missing, then allocates the arrays through initArrays,
 * and only after that fills them from a map or a decode buffer. Getters read array slots directly.
 * The synchronized setters write a slot and notify element watches only when the value actually
 * changes, and the three hw setters also persist the new value.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Being abstract, this class is only instantiated through subclasses, whose constructors reach the
 * constructors below and can override initDerivedPropertiesArrays to add their own defaults.
 */
public abstract class ChannelPhysRingPortBaseElem extends com.siemens.fsp.f20.mdgen.FC20Element implements com.siemens.fsp.f20.mdgen.PhysicalElemInterface, com.siemens.fsp.f20.mdgen.QbusInterface, com.siemens.fsp.f20.mdgen.BACnetLifeSafetyZoneInterface, com.siemens.fsp.f20.mdgen.BACnetStructuredViewInterface {

  /**
   * Each *_COUNT sets the length initArrays allocates for one typed array, and every index
   * constant after it must stay below that count. Int slots 3 to 12 are used here, so the array
   * holds 13 entries, and this class assigns nothing to slots 0 to 2.
   */
  private static final int INT_PROPERTIES_COUNT = 13;
  protected static final int INT_eventState = 3;
  protected static final int INT_hwAddress = 4;
  protected static final int INT_hwCategory = 5;
  protected static final int INT_hwType = 6;
  protected static final int INT_modeValue = 7;
  protected static final int INT_operationExpected = 8;
  protected static final int INT_presentValue = 9;
  protected static final int INT_reliability = 10;
  protected static final int INT_silenced = 11;
  protected static final int INT_trackingValue = 12;
  /**
   * Long slots 1 to 3 are used, giving length 4. Slot 0 is not assigned by this class.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
  protected static final int LONG_eventTimeStamp2ToFault = 2;
  protected static final int LONG_eventTimeStamp3ToNormal = 3;
  /**
   * Boolean slots 0 to 2 fill all three entries of this array.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
  protected static final int BOOLEAN_statusFlag1InAlarm = 1;
  protected static final int BOOLEAN_statusFlag2Fault = 2;
  /**
   * Object slots 6 to 10 are used, giving length 11. The proxy slot has no property description in
   * createElementTypeDescription and is reached only through getProxy and setProxy.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
  protected static final int OBJECT_ackedTransition2ToFault = 7;
  protected static final int OBJECT_ackedTransition3ToNormal = 8;
  protected static final int OBJECT_bacnetObjectName = 9;
  protected static final int OBJECT_proxy = 10;
  /**
   * Child-group slots 2 and 3 are used. The same constants also select the child-group
   * descriptions passed to addChild and removeChild.
   */
  private static final int CHILD_GROUPS_COUNT = 4;
  protected static final int childGroup_incidentFaultPowerOverload = 2;
  protected static final int childGroup_incidentRingPortFault = 3;
  /**
   * A single reference slot, index 0, holds the suppressPortFault ids.
   */
  private static final int REFERENCES_COUNT = 1;
  protected static final int reference_suppressPortFault = 0;
  /**
   * getSuperElements hands out a copy of this list of twelve names. It includes this class,
   * FC20Element and the four interfaces the class implements directly.
   */
  private static final String[] superElements = {"ChannelPhysRingPortBaseElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EposElement","FC20Element","PhysicalElemInterface","QbusInterface","ReferenceableInterface"
  };
  /**
   * Stays null until the protected constructor or elementTypeDescription() builds it.
   * getElementTypeDescription returns whatever this field currently holds.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  protected ChannelPhysRingPortBaseElem(DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // The null check means that later constructions reuse the description already built instead
      // of rebuilding it.
      if (elementTypeDescription == null) {
          this.createElementTypeDescription();
      }
  }

  /**
   * Creates an instance with the given property- and reference-values.
   */
  public ChannelPhysRingPortBaseElem(Map propertiesAndReferences) throws QuickletException {
    // Chaining to the protected constructor first guarantees the type description exists before
    // any field is set.
    this(AbstractDsElement.dsElementInitializerObject);
    // setFields stores values into the arrays allocated here, so initArrays must run before it.
    initArrays();
    setFields(propertiesAndReferences);  }

  /**
   * Creates an instance from the decode-buffer.
   */
  public ChannelPhysRingPortBaseElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    // decode runs after initArrays, so the arrays and their defaults are in place when the buffer
    // is read.
    decode(buffer);
  }

  /**
   * Creates an instance with default values for known fields.
   */
  public ChannelPhysRingPortBaseElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // No further initialisation follows, so every slot keeps the default assigned by
    // initDerivedPropertiesArrays.
    initArrays();
  }

  /**
   * Builds the element type description from this element's own descriptions appended to those of FC20Element.
   */
  private static void createElementTypeDescription() {
    // The 20 entries appear in alphabetical order of name. Each call passes the name, the value
    // type, the category, the slot index constant and a running number from 9 to 28, followed by
    // the Java type, the codec and a default.
    PropertyDescription[] propertyList = new PropertyDescription[20];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    try {
      // The ternary loads the enum class through classForName on first use and caches it in
      // ackedTransitionEnumClass, so the next two lines reuse the cached class. The default ACKED
      // matches the value initDerivedPropertiesArrays places in this slot.
      propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_ackedTransition1ToOffNormal,9,(ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):ackedTransitionEnumClass),elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
      propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_ackedTransition2ToFault,10,(ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):ackedTransitionEnumClass),elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
      propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal",ElementPropertyType.ENUM,FeatureCategory.PROCESS,false,true,1,1,false,OBJECT_ackedTransition3ToNormal,11,(ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")):ackedTransitionEnumClass),elementServices.getFeatureCodecEnum(),BACnetAckedTransitionEnum.ACKED);
      // stringClass is cached by the same ternary pattern used for the enum class.
      propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName",ElementPropertyType.STRING,FeatureCategory.CONFIG,false,false,1,1,false,OBJECT_bacnetObjectName,12,(stringClass == null ? (stringClass = classForName("java.lang.String")):stringClass),elementServices.getFeatureCodecString(),"");
      // Primitive properties pass int.class, long.class or boolean.class directly with a null
      // default. Their starting values come from initDerivedPropertiesArrays instead.
      propertyList[4] = elementServices.createPropertyDescription("eventState",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_eventState,13,int.class,elementServices.getFeatureCodecInt(),null);
      // DATETIME properties are held in the long array and encoded with the date-time codec.
      propertyList[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,LONG_eventTimeStamp1ToOffNormal,14,long.class,elementServices.getFeatureCodecDateTime(),null);
      propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,LONG_eventTimeStamp2ToFault,15,long.class,elementServices.getFeatureCodecDateTime(),null);
      propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal",ElementPropertyType.DATETIME,FeatureCategory.PROCESS,false,true,1,1,false,LONG_eventTimeStamp3ToNormal,16,long.class,elementServices.getFeatureCodecDateTime(),null);
      // The running numbers 17, 18 and 19 given to hwAddress, hwCategory and hwType are the
      // numbers their setters pass to storePersistentValue. Reordering these entries means
      // updating those setters too.
      propertyList[8] = elementServices.createPropertyDescription("hwAddress",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,INT_hwAddress,17,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[9] = elementServices.createPropertyDescription("hwCategory",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,INT_hwCategory,18,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[10] = elementServices.createPropertyDescription("hwType",ElementPropertyType.INT,FeatureCategory.CONFIG,false,true,1,1,false,INT_hwType,19,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[11] = elementServices.createPropertyDescription("maintenanceRequiredFlag",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,BOOLEAN_maintenanceRequiredFlag,20,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[12] = elementServices.createPropertyDescription("modeValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_modeValue,21,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[13] = elementServices.createPropertyDescription("operationExpected",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_operationExpected,22,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[14] = elementServices.createPropertyDescription("presentValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_presentValue,23,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[15] = elementServices.createPropertyDescription("reliability",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_reliability,24,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[16] = elementServices.createPropertyDescription("silenced",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_silenced,25,int.class,elementServices.getFeatureCodecInt(),null);
      propertyList[17] = elementServices.createPropertyDescription("statusFlag1InAlarm",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,BOOLEAN_statusFlag1InAlarm,26,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[18] = elementServices.createPropertyDescription("statusFlag2Fault",ElementPropertyType.BOOLEAN,FeatureCategory.PROCESS,false,true,1,1,false,BOOLEAN_statusFlag2Fault,27,boolean.class,elementServices.getFeatureCodecBoolean(),null);
      propertyList[19] = elementServices.createPropertyDescription("trackingValue",ElementPropertyType.INT,FeatureCategory.PROCESS,false,true,1,1,false,INT_trackingValue,28,int.class,elementServices.getFeatureCodecInt(),null);
    } catch (RuntimeException runtimeExc) {
      /*  Internal error: the property descriptions could not be created */
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysRingPortBaseElem" }, runtimeExc);
      // The failure is logged first, then rethrown so that class setup stops.
      log.logp(Level.ERROR, "ChannelPhysRingPortBaseElem", "static()", msg.toString());
      // Because elementTypeDescription is assigned only at the end of this method, it stays null
      // after this throw, and the next constructor or elementTypeDescription() call tries again.
      throw new RuntimeException(msg);
    }
    // This call and the child-group calls below sit outside the try block, so a RuntimeException
    // from them propagates without the log entry. The reference gets running number 29.
    referenceList[0] = elementServices.createReferenceDescription("suppressPortFault",FeatureCategory.CONFIG,"RingPortFaultSuppressionElem",false,false,false,"SiteElem","ringPortSuppressingFault",false,true,0,1,true,reference_suppressPortFault,29,elementServices.getFeatureCodecReference());
    // The child groups get running numbers 32 and 33 and use slots 2 and 3. Both cache the
    // DsElement class through the same ternary pattern.
    childGroupList[0] = elementServices.createChildGroupDescription("incidentFaultPowerOverload",FeatureCategory.CONFIG,"IncidentFaultPowerOverloadElem",true,1,1,false,childGroup_incidentFaultPowerOverload,32,(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("incidentRingPortFault",FeatureCategory.CONFIG,"IncidentFaultRingPortElem",true,1,1,false,childGroup_incidentRingPortFault,33,(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),elementServices.getFeatureCodecChildGroup());
    // rqSetCustomerText is the only command registered for this element type. The inherited
    // property list comes from FC20Element's static description.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };    final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Inherited descriptions come first and this class's follow, so a position in the combined
    // list is offset by the inherited count. For example, with 9 inherited entries the combined
    // list has 29, and ackedTransition1ToOffNormal sits at position 9.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties,0,newPropertyList,0,fatherProperties.length);
    System.arraycopy(propertyList,0,newPropertyList,fatherProperties.length,propertyList.length);
    // References are merged the same way, with the inherited ones first.
    final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences,0,newReferenceList,0,fatherReferences.length);
    System.arraycopy(referenceList,0,newReferenceList,fatherReferences.length,referenceList.length);
    // Child groups are merged the same way, with this class's two appended after the inherited
    // ones.
    final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups,0,newChildGroupList,0,fatherChildGroups.length);
    System.arraycopy(childGroupList,0,newChildGroupList,fatherChildGroups.length,childGroupList.length);
    // The combined lists are wrapped into one description with discipline FIRE and category
    // CHANNEL_PHYS. This static field is assigned only here, after every earlier step has
    // succeeded.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,newReferenceList,newChildGroupList,commandInfos,Discipline.FIRE,ElementCategory.CHANNEL_PHYS,"ChannelPhysRingPortBaseElem",false,36);
    
  }
    /**
     * Allocates each typed array at the length set by its *_COUNT constant, then fills in the
     * defaults.
     */
    private void initArrays() {featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // Child groups and references use lists from createList rather than plain arrays, because
      // their getters call getSingle and toArray on them.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList = createList(REFERENCES_COUNT);
      // Called last so that initDerivedPropertiesArrays, including any subclass override, writes
      // into arrays that already exist.
      initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
      // The superclass defaults are applied first, so the assignments below set only the slots
      // this class declares.
      super.initDerivedPropertiesArrays();
      // All three acknowledgement slots start as ACKED, matching the defaults in the property
      // descriptions.
      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.intProperties[INT_eventState] = 0;
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
      featureArray.intProperties[INT_hwAddress] = 0;
      // hwCategory, hwType, modeValue and silenced are the only int slots here with non-zero
      // defaults (19, 400, 1 and 3). Every other slot this method sets starts at 0, 0L or false.
      featureArray.intProperties[INT_hwCategory] = 19;
      featureArray.intProperties[INT_hwType] = 400;
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
      featureArray.intProperties[INT_modeValue] = 1;
      featureArray.intProperties[INT_operationExpected] = 0;
      featureArray.intProperties[INT_presentValue] = 0;
      featureArray.intProperties[INT_reliability] = 0;
      featureArray.intProperties[INT_silenced] = 3;
      featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
      featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
      featureArray.intProperties[INT_trackingValue] = 0;
    }
  
  /**
   * Returns the static field without building it. Any constructor has already built it.
   */
  public ElementTypeDescription getElementTypeDescription() { return elementTypeDescription;  }
  
  /**
   * Unlike the instance accessor, this builds the description when it is still null. The add and
   * remove methods use it.
   */
  public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) createElementTypeDescription();
      return elementTypeDescription;
  } 

  public String[] getSuperElements() {
    // A fresh copy is returned, so callers cannot alter the shared static superElements array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements,0,arrayToReturn,0,superElements.length);
    return arrayToReturn;
  }

  /**
   * The cast assumes the slot holds a BACnetAckedTransitionEnum. ACKED is placed there by
   * initDerivedPropertiesArrays.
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
   * The defaults set in this class do not assign this slot.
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

  public int getHwAddress() {
    return featureArray.intProperties[INT_hwAddress];
  }

  public int getHwCategory() {
    return featureArray.intProperties[INT_hwCategory];
  }

  public int getHwType() {
    return featureArray.intProperties[INT_hwType];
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

  /**
   * Returns the stored object untyped. No property description or default covers this slot.
   */
  public Object getProxy() {
    return featureArray.objectProperties[OBJECT_proxy];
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
   * return true when done.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
    // Every setter locks on this, so the compare and the write cannot interleave with another
    // setter on the same element.
    synchronized (this) {
      // equals is called on the argument, so a null value throws NullPointerException before
      // anything is stored. Setting ACKED while the slot already holds ACKED returns true with no
      // notification.
      if (false == (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when done.
   */
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
    synchronized (this) {
      if (false == (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when done.
   */
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
    synchronized (this) {
      if (false == (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setEventState(int value) {
    // Int, long and boolean setters compare by value. Only a real change stores the value and
    // notifies watches, yet both paths return true.
    synchronized (this) {
      if (value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setEventTimeStamp1ToOffNormal(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setEventTimeStamp2ToFault(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setEventTimeStamp3ToNormal(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when done.
   */
  public final boolean setHwAddress(int value) {
    // The hw setters differ from the others by persisting the new value between the write and the
    // notification.
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwAddress]) {
        featureArray.intProperties[INT_hwAddress] = value;
        // The slot is written before persisting. If storePersistentValue returns false, the method
        // returns false without notifying, and the slot keeps the new value.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) return false;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when done.
   */
  public final boolean setHwCategory(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwCategory]) {
        featureArray.intProperties[INT_hwCategory] = value;
        // Persists with the description at position 18 and the number 18, as the hwAddress setter
        // does with 17.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) return false;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when done.
   */
  public final boolean setHwType(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwType]) {
        featureArray.intProperties[INT_hwType] = value;
        // Persists with the description at position 19 and the number 19.
        if(!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) return false;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setMaintenanceRequiredFlag(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setModeValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_modeValue]) {
        featureArray.intProperties[INT_modeValue] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setOperationExpected(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_operationExpected]) {
        featureArray.intProperties[INT_operationExpected] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setPresentValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when done.
   */
  public final boolean setProxy(Object value) {
    synchronized (this) {
      // This compares references, not equals. A distinct but equal object therefore counts as a
      // change and triggers notification, and a null value is accepted.
      if (value != featureArray.objectProperties[OBJECT_proxy]) {
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setReliability(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setSilenced(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setStatusFlag1InAlarm(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setStatusFlag2Fault(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * return true when finished.
   */
  public final boolean setTrackingValue(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_trackingValue]) {
        featureArray.intProperties[INT_trackingValue] = value;
        notifyElementWatches();
        return true;
      } else return true;
    }
  }
  /**
   * Returns the ids held in the suppressPortFault reference.
   */
  public EposObjectId[] getSuppressPortFault() {
    // The empty typed array tells toArray the element type of the array to return. The result
    // holds the ids stored in reference slot 0.
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_suppressPortFault);
  }
  /**
   * Returns the single child of the incidentFaultPowerOverload child group.
   */
  public IncidentFaultPowerOverloadElem getIncidentFaultPowerOverload() {
    // getSingle reads the one child from child-group slot 2. The cast fails if a child of another
    // type is stored there.
    return (IncidentFaultPowerOverloadElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPowerOverload);
  }
  /**
   * Returns the single child of the incidentRingPortFault child group.
   */
  public IncidentFaultRingPortElem getIncidentRingPortFault() {
    return (IncidentFaultRingPortElem) featureArray.childGroupList.getSingle(childGroup_incidentRingPortFault);
  }
  /**
   * Add a reference to the child-list.
   */
  public int addToIncidentFaultPowerOverload(IncidentFaultPowerOverloadElem child)
  throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
  // The child-group description is looked up with the same index constant as the slot, and
  // addChild's int result is passed straight through.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerOverload));
  }
  /**
   * Remove a reference from the child-list.
   */
  public int removeFromIncidentFaultPowerOverload(IncidentFaultPowerOverloadElem child)
  throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
  // Same lookup as the add method, delegating to removeChild.
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerOverload));
  }
  /**
   * Add a reference to the child-list.
   */
  public int addToIncidentRingPortFault(IncidentFaultRingPortElem child)
  throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
  // Same pattern for the incidentRingPortFault group, slot 3.
  return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRingPortFault));
  }
  /**
   * Remove a reference from the child-list.
   */
  public int removeFromIncidentRingPortFault(IncidentFaultRingPortElem child)
  throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
  return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentRingPortFault));
  }
  /**
   * Merges the command interfaces of the parent class and of the implemented interfaces into one
   * type for this element.
   */
  public interface Commands extends com.siemens.fsp.f20.mdgen.BACnetLifeSafetyZoneInterface.Commands, com.siemens.fsp.f20.mdgen.BACnetStructuredViewInterface.Commands, com.siemens.fsp.f20.mdgen.FC20Element.Commands, com.siemens.fsp.f20.mdgen.PhysicalElemInterface.Commands, com.siemens.fsp.f20.mdgen.QbusInterface.Commands  {} 
  /**
   * Caches filled on first use by the ternaries in createElementTypeDescription.
   */
  static Class ackedTransitionEnumClass;
  static Class stringClass;
  static Class dsElementClass;
  static Class classForName(String className) {
    // ClassNotFoundException is turned into NoClassDefFoundError. That is an Error, so the
    // RuntimeException handler in createElementTypeDescription does not catch or log it.
    try { return Class.forName(className); } catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); } }
}

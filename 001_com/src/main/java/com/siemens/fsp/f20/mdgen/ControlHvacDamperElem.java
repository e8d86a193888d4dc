/*
 * Defines an element type whose values live in typed slot arrays of featureArray (int, long,
 * boolean, Object and child groups), with this type's own slots placed after the inherited ones.
 * One static ElementTypeDescription is built lazily, on first construction or on the first call to
 * elementTypeDescription(). It joins the parent's property, reference and child-group lists with
 * the sixteen properties and two child groups declared here. Each public constructor allocates the
 * slot arrays and fills defaults, then either applies a map, decodes a buffer, or stops there.
 * Setters compare and write under the instance lock and notify element watches only on a real
 * change; the two tolerance setters also persist the new value.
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

import java.util.Map;

/**
 * Getters and setters reach values only through the index constants below. Each index names a slot
 * in one of featureArray's typed arrays, and the class declares no instance fields of its own.
 */
public class ControlHvacDamperElem 
  extends ControlHvacElem  
  implements BACnetMultistateValueEventDamperControlInterface
{
  /**
   * Each *_COUNT is the full size of one slot array. The slot constants after it sit at the top of
   * that array and leave the lower indices for inherited slots: ints 3..8 of 9, longs 2..4 of 5,
   * booleans 3..4 of 5, objects 11..15 of 16, child groups 11..12 of 13. initArrays repeats these
   * totals as literals, so adding a slot means raising both the constant and the literal.
   */
  private static final int INT_PROPERTIES_COUNT = 9;
  protected static final int INT_eventState = 3;
  protected static final int INT_numberOfStates = 4;
  protected static final int INT_presentValue = 5;
  protected static final int INT_reliability = 6;
  protected static final int INT_toleranceActive = 7;
  protected static final int INT_toleranceInactive = 8;
  private static final int LONG_PROPERTIES_COUNT = 5;
  protected static final int LONG_eventTimeStamp1ToOffNormal = 2;
  protected static final int LONG_eventTimeStamp2ToFault = 3;
  protected static final int LONG_eventTimeStamp3ToNormal = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  protected static final int BOOLEAN_statusFlag1InAlarm = 3;
  protected static final int BOOLEAN_statusFlag2Fault = 4;
  private static final int OBJECT_PROPERTIES_COUNT = 16;
  protected static final int OBJECT_ackedTransition1ToOffNormal = 11;
  protected static final int OBJECT_ackedTransition2ToFault = 12;
  protected static final int OBJECT_ackedTransition3ToNormal = 13;
  protected static final int OBJECT_bacnetObjectName = 14;
  protected static final int OBJECT_presentValueMVDamperControl = 15;
  private static final int CHILD_GROUPS_COUNT = 13;
  protected static final int childGroup_causeGroup = 11;
  protected static final int childGroup_effectGroupHvacDamper = 12;
  /**
   * Names this type first, then the types it builds on in alphabetical order. getSuperElements
   * hands out only copies, so callers cannot modify this shared array.
   */
  private static final String[] superElements = { "ControlHvacDamperElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetMultistateValueEventDamperControlInterface", "BACnetMultistateValueEventInterface", "BACnetMultistateValueInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlFormulaElem", "ControlFormulaInterface", "ControlHvacElem", "ControlInterface", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface" };
  /**
   * Shared by all instances and stays null until createElementTypeDescription succeeds. The
   * protected constructor and elementTypeDescription() both trigger that build on demand.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  
  /**
   * Every public constructor passes through here, so the type description exists before any
   * instance work starts. The slot arrays are not allocated here; the public constructors do that
   * through initArrays.
   */
  protected ControlHvacDamperElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * initArrays runs before setFields so that the slot arrays exist and hold their defaults when
   * the map is applied.
   */
  public ControlHvacDamperElem(Map propertiesAndReferences)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }
  
  /**
   * Uses the same order as the map constructor: the slots are allocated and defaulted first, then
   * decode(buffer) runs against the prepared arrays.
   */
  public ControlHvacDamperElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * The instance ends with only the defaults written by initDerivedPropertiesArrays.
   */
  public ControlHvacDamperElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds this type's own descriptions, then appends them after the parent's lists from
   * ControlHvacElem.elementTypeDescription(). In each createPropertyDescription call the tenth
   * argument equals that property's slot constant; ackedTransition1ToOffNormal passes 11 =
   * OBJECT_ackedTransition1ToOffNormal, and eventState passes 3 = INT_eventState. The eleventh
   * argument runs from 18 to 33 in array order. setToleranceActive and setToleranceInactive later
   * read the combined list at 32 and 33, the values passed for those two properties.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[16];
    // No references are declared, so the combined reference list holds only the parent's entries.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    try
    {
      // The ternary loads the enum Class once through classForName and caches it in the static
      // field, so the next two entries reuse it. The last argument, ACKED, matches what
      // initDerivedPropertiesArrays stores in object slot 11.
      propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 11, 18, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 12, 19, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 13, 20, bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 14, 21, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
      // Entries of primitive type pass int.class, long.class or boolean.class and a null default.
      // Their starting values in each instance are written by initDerivedPropertiesArrays.
      propertyList[4] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 22, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 23, long.class, elementServices.getFeatureCodecDateTime(), null);
      propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 24, long.class, elementServices.getFeatureCodecDateTime(), null);
      propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 25, long.class, elementServices.getFeatureCodecDateTime(), null);
      // numberOfStates passes false as the fifth argument, as do bacnetObjectName and
      // presentValueMVDamperControl. These three are the properties this class offers no setter
      // for; every property with a setter passes true.
      propertyList[8] = elementServices.createPropertyDescription("numberOfStates", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 4, 26, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[9] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 27, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[10] = elementServices.createPropertyDescription("presentValueMVDamperControl", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 15, 28, mvDamperControlStateEnumClass == null ? (mvDamperControlStateEnumClass = classForName("com.siemens.fsp.f20.mdgen.MVDamperControlStateEnum")) : mvDamperControlStateEnumClass, elementServices.getFeatureCodecEnum(), MVDamperControlStateEnum.OPEN);
      propertyList[11] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 29, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[12] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 30, boolean.class, elementServices.getFeatureCodecBoolean(), null);
      propertyList[13] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 31, boolean.class, elementServices.getFeatureCodecBoolean(), null);
      // toleranceActive and toleranceInactive are given combined positions 32 and 33, the indices
      // their setters pass to storePersistentValue.
      propertyList[14] = elementServices.createPropertyDescription("toleranceActive", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 32, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[15] = elementServices.createPropertyDescription("toleranceInactive", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 8, 33, int.class, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException e)
    {
      // Only failures while building the property descriptions are caught; the error is logged
      // under the type name and rethrown. Because elementTypeDescription is assigned only at the
      // end, it stays null, and the next construction tries the whole build again.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ControlHvacDamperElem" }, e);
      log.logp(Level.ERROR, "ControlHvacDamperElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // The child groups are created outside the try block, so a failure here propagates without the
    // log entry. Their tenth arguments, 11 and 12, match childGroup_causeGroup and
    // childGroup_effectGroupHvacDamper.
    childGroupList[0] = elementServices.createChildGroupDescription("causeGroup", FeatureCategory.CONFIG, "CauseGroupHvacDamperElem", true, 1, 1, false, 11, 45, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("effectGroupHvacDamper", FeatureCategory.CONFIG, "EffectGroupHvacDamperElem", true, 1, 1, false, 12, 46, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // This command set goes to the description as is; it is not joined with the parent's commands
    // the way the three lists below are.
    CommandInfo[] commandInfos = { 
      CommandPoolImpl.rqActivate, 
      CommandPoolImpl.rqDeactivate, 
      CommandPoolImpl.rqSetCustomerText };
    
    // The parent's entries keep their positions and this type's entries follow them, so indices
    // taken from the parent stay valid. For example, a parent list of 18 plus these 16 gives 34
    // entries, with toleranceActive at 18 + 14 = 32.
    PropertyDescription[] fatherProperties = ControlHvacElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    
    ReferenceDescription[] fatherReferences = ControlHvacElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    
    // Child groups are joined the same way. addToCauseGroup and the related helpers look up
    // indices 11 and 12 in this combined list.
    ChildGroupDescription[] fatherChildGroups = ControlHvacElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The field is assigned only after every earlier step has succeeded, so a partly built
    // description is never stored.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_HVAC, "ControlHvacDamperElem", false, 48);
  }
  
  /**
   * Allocates slot arrays sized for inherited plus own slots, then fills defaults. This must run
   * before any getter, setter, setFields or decode touches the arrays.
   */
  private void initArrays()
  {
    this.featureArray.intProperties = new int[9];
    this.featureArray.longProperties = new long[5];
    this.featureArray.booleanProperties = new boolean[5];
    this.featureArray.objectProperties = new Object[16];
    this.featureArray.childGroupList = createList(13);
    initDerivedPropertiesArrays();
  }
  
  /**
   * Calls super first so that inherited slots get their defaults, then writes this type's
   * defaults. Acked transitions become ACKED, the event timestamps 0, numberOfStates 6,
   * presentValue 1, both status flags false and both tolerances 0. A subclass that overrides this
   * must call super in the same way to keep these values.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    this.featureArray.objectProperties[11] = BACnetAckedTransitionEnum.ACKED;
    this.featureArray.objectProperties[12] = BACnetAckedTransitionEnum.ACKED;
    this.featureArray.objectProperties[13] = BACnetAckedTransitionEnum.ACKED;
    this.featureArray.intProperties[3] = 0;
    this.featureArray.longProperties[2] = 0L;
    this.featureArray.longProperties[3] = 0L;
    this.featureArray.longProperties[4] = 0L;
    this.featureArray.intProperties[4] = 6;
    this.featureArray.intProperties[5] = 1;
    this.featureArray.intProperties[6] = 0;
    this.featureArray.booleanProperties[3] = false;
    this.featureArray.booleanProperties[4] = false;
    this.featureArray.intProperties[7] = 0;
    this.featureArray.intProperties[8] = 0;
  }
  
  /**
   * Unlike elementTypeDescription(), this never builds the description. An existing instance
   * always has one, because the protected constructor built it or threw.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Lets callers get the shared description without an instance, building it on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a fresh copy on each call, so changes made by a caller never reach the shared static
   * array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }
  
  /**
   * Getters read slots directly without taking the instance lock. The object getters cast, so a
   * slot holding any other type raises ClassCastException.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    return (BACnetAckedTransitionEnum)this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }
  
  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    return (BACnetAckedTransitionEnum)this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }
  
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    return (BACnetAckedTransitionEnum)this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }
  
  public String getBacnetObjectName()
  {
    return (String)this.featureArray.objectProperties[OBJECT_bacnetObjectName];
  }
  
  public int getEventState()
  {
    return this.featureArray.intProperties[INT_eventState];
  }
  
  public long getEventTimeStamp1ToOffNormal()
  {
    return this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }
  
  public long getEventTimeStamp2ToFault()
  {
    return this.featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }
  
  public long getEventTimeStamp3ToNormal()
  {
    return this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }
  
  public int getNumberOfStates()
  {
    return this.featureArray.intProperties[INT_numberOfStates];
  }
  
  public int getPresentValue()
  {
    return this.featureArray.intProperties[INT_presentValue];
  }
  
  public MVDamperControlStateEnum getPresentValueMVDamperControl()
  {
    return (MVDamperControlStateEnum)this.featureArray.objectProperties[OBJECT_presentValueMVDamperControl];
  }
  
  public int getReliability()
  {
    return this.featureArray.intProperties[INT_reliability];
  }
  
  public boolean getStatusFlag1InAlarm()
  {
    return this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }
  
  public boolean getStatusFlag2Fault()
  {
    return this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }
  
  public int getToleranceActive()
  {
    return this.featureArray.intProperties[INT_toleranceActive];
  }
  
  public int getToleranceInactive()
  {
    return this.featureArray.intProperties[INT_toleranceInactive];
  }
  
  /**
   * The compare and the write happen under the instance lock, so two setters on the same element
   * cannot interleave. equals is called on value, so a null argument throws NullPointerException
   * before anything changes. Watches are notified only on a real change, while the lock is still
   * held, and the result is always true.
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
      {
        this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
      {
        this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
      {
        this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  /**
   * Primitive setters follow the same pattern using !=. Writing the current value again changes
   * nothing and sends no notification.
   */
  public final boolean setEventState(int value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.intProperties[INT_eventState])
      {
        this.featureArray.intProperties[INT_eventState] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setEventTimeStamp1ToOffNormal(long value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
      {
        this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setEventTimeStamp2ToFault(long value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.longProperties[LONG_eventTimeStamp2ToFault])
      {
        this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setEventTimeStamp3ToNormal(long value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
      {
        this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setPresentValue(int value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.intProperties[INT_presentValue])
      {
        this.featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setReliability(int value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.intProperties[INT_reliability])
      {
        this.featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setStatusFlag1InAlarm(boolean value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
      {
        this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  public final boolean setStatusFlag2Fault(boolean value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
      {
        this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
      }
    }
    return true;
  }
  
  /**
   * Unlike the other setters, this one persists the value through storePersistentValue using entry
   * 32 of the combined list. If storing fails it returns false; the new value stays in the slot
   * and watches are not notified.
   */
  public final boolean setToleranceActive(int value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.intProperties[INT_toleranceActive])
      {
        this.featureArray.intProperties[INT_toleranceActive] = value;
        if (!(storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32))) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  /**
   * Works like setToleranceActive, but persists through combined entry 33.
   */
  public final boolean setToleranceInactive(int value)
  {
    synchronized (this)
    {
      if (value != this.featureArray.intProperties[INT_toleranceInactive])
      {
        this.featureArray.intProperties[INT_toleranceInactive] = value;
        if (!(storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }
  
  /**
   * Reads child-group slot 11 through getSingle. The cast assumes that slot holds a
   * CauseGroupHvacDamperElem.
   */
  public CauseGroupHvacDamperElem getCauseGroup()
  {
    return (CauseGroupHvacDamperElem)this.featureArray.childGroupList.getSingle(childGroup_causeGroup);
  }
  
  public EffectGroupHvacDamperElem getEffectGroupHvacDamper()
  {
    return (EffectGroupHvacDamperElem)this.featureArray.childGroupList.getSingle(childGroup_effectGroupHvacDamper);
  }
  
  /**
   * Delegates to the inherited addChild with the description of child group 11 from the combined
   * list and returns addChild's int result. The throws clause includes
   * NotInConfigurationModeException, which callers must handle.
   */
  public int addToCauseGroup(CauseGroupHvacDamperElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));
  }
  
  /**
   * Mirrors addToCauseGroup, using removeChild on the same child-group description.
   */
  public int removeFromCauseGroup(CauseGroupHvacDamperElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));
  }
  
  /**
   * Same delegation as addToCauseGroup, but for child group 12.
   */
  public int addToEffectGroupHvacDamper(EffectGroupHvacDamperElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupHvacDamper));
  }
  
  public int removeFromEffectGroupHvacDamper(EffectGroupHvacDamperElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupHvacDamper));
  }
  
  /**
   * Declares no members of its own and only joins the command interfaces of the two supertypes.
   */
  public abstract interface Commands
    extends BACnetMultistateValueEventDamperControlInterface.Commands, ControlHvacElem.Commands
  {}
  
  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError. That is an Error, so it
   * escapes the RuntimeException catch in createElementTypeDescription without being logged there.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * These Class caches are filled by the ternaries in createElementTypeDescription on first use;
   * null means the class has not been loaded yet.
   */
  static Class bacnetAckedTransitionEnumClass = null;
  static Class stringClass = null;
  static Class mvDamperControlStateEnumClass = null;
  static Class dsElementClass = null;
}

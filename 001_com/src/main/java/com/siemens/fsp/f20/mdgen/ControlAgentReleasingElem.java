/*
 * Describes an element type that adds ten typed properties and seventeen child groups on top of
 * ControlNoFormulaElem. One static ElementTypeDescription is built on first demand, either by a
 * constructor or by elementTypeDescription(). It appends this class's property and child-group
 * descriptions after the parent's lists and adds five command infos. Each instance keeps its
 * values in featureArray: initArrays sizes the arrays and initDerivedPropertiesArrays seeds the
 * defaults. Getters read slots chosen by the constants below. Setters write a slot, persist it
 * through the matching merged description and notify watchers. The add/remove methods pass a child
 * and its group description to addChild/removeChild.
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
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ControlAgentReleasingElem extends ControlNoFormulaElem
{
  /**
   * Size of featureArray.intProperties. This class's only int slot is index 10, the top slot, so
   * any new int property here must raise this count.
   */
  private static final int INT_PROPERTIES_COUNT = 11;
  protected static final int INT_predischargeAlarmThreshold = 10;
  /**
   * Size of featureArray.longProperties. Slots 5, 6 and 7 hold this class's three duration values.
   */
  private static final int LONG_PROPERTIES_COUNT = 8;
  protected static final int LONG_abortDelay = 5;
  protected static final int LONG_manualReleaseDelay = 6;
  protected static final int LONG_predischargePeriod = 7;
  /**
   * Size of featureArray.booleanProperties. This class uses slots 5 to 7.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 8;
  protected static final int BOOLEAN_isControlTestAllowed = 5;
  protected static final int BOOLEAN_isManualReleaseOverridingAbort = 6;
  protected static final int BOOLEAN_isOffAllowed = 7;
  /**
   * Size of featureArray.objectProperties. Slots 13 to 15 hold the enum values; getters cast them
   * back to their enum types.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 16;
  protected static final int OBJECT_abortFunction = 13;
  protected static final int OBJECT_mode = 14;
  protected static final int OBJECT_modeBeforeTest = 15;
  /**
   * Size of featureArray.childGroupList. This class owns indices 4 through 20, which is 21 - 4 =
   * 17 groups, matching the 17 entries built in createElementTypeDescription.
   */
  private static final int CHILD_GROUPS_COUNT = 21;
  protected static final int childGroup_causeGroupAbort = 4;
  protected static final int childGroup_causeGroupLowAgent = 5;
  protected static final int childGroup_causeGroupReleasing = 6;
  protected static final int childGroup_effectGroupReleasing = 7;
  protected static final int childGroup_incidentActiveReleasingAbort = 8;
  protected static final int childGroup_incidentActiveReleasingDischarged = 9;
  protected static final int childGroup_incidentActiveReleasingFirstAlarm = 10;
  protected static final int childGroup_incidentActiveReleasingPredischarge = 11;
  protected static final int childGroup_incidentIsol = 12;
  protected static final int childGroup_incidentSupervisoryAbort = 13;
  protected static final int childGroup_incidentSupervisoryLowAgent = 14;
  protected static final int childGroup_incidentSupervisoryReleasingBlocked = 15;
  protected static final int childGroup_incidentSupervisoryReleasingPartiallyBlocked = 16;
  protected static final int childGroup_incidentTestActivationReleasingDischarged = 17;
  protected static final int childGroup_incidentTestActivationReleasingFirstAlarm = 18;
  protected static final int childGroup_incidentTestActivationReleasingPredischarge = 19;
  protected static final int childGroup_incidentTestModeControl = 20;
  /**
   * Names returned by getSuperElements: this type first, then the other type names in alphabetical
   * order.
   */
  private static final String[] superElements = new String[] { 
    "ControlAgentReleasingElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlInterface", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface" };
  /**
   * Shared by every instance. It stays null until createElementTypeDescription runs, and the
   * constructors and the static accessor both check it before use.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Class objects cached after the first loadClass call, so later description builds skip
   * Class.forName. modeEnumClass serves both mode and modeBeforeTest.
   */
  static Class abortFunctionEnumClass;
  static Class modeEnumClass;
  static Class dsElementClass;
  
  /**
   * Base constructor used by all the others. It hands the initializer to the parent and makes sure
   * the type description exists before any instance uses it.
   */
  protected ControlAgentReleasingElem(DsElementInitializerObject initializer)
  {
    super(initializer);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }
  
  /**
   * Builds an instance, then applies the map of initial settings. initArrays runs first so the
   * arrays exist and hold their defaults when setFields is applied.
   */
  public ControlAgentReleasingElem(Map initialPropertyAndReferenceSettings)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    setFields(initialPropertyAndReferenceSettings);
  }
  
  /**
   * Builds an instance whose values come from an encoded buffer. The arrays are created and
   * defaulted before decode reads into the element.
   */
  public ControlAgentReleasingElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }
  
  /**
   * Builds an instance holding only the default values from initDerivedPropertiesArrays.
   */
  public ControlAgentReleasingElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }
  
  /**
   * Builds the description in three stages: this class's property descriptions, then its
   * child-group descriptions, then merged lists with the parent's entries first. Setters and child
   * accessors index into the merged lists, so the parent-first order is required.
   */
  private static void createElementTypeDescription()
  {
    // Ten entries: one int, three long, three boolean and three enum properties. Their slot
    // numbers match the INT_/LONG_/BOOLEAN_/OBJECT_ constants.
    PropertyDescription[] propertyList = new PropertyDescription[10];
    // No references of its own. The merged reference list below is just the parent's entries.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[17];
    try
    {
      // In each call the first number after the third boolean is the slot inside the typed array
      // (5 = LONG_abortDelay). The next number is the position in the merged property list. For
      // example, abortDelay is local entry 0 and uses 32, the same index setAbortDelay passes to
      // storePersistentValue. This matches only while the parent contributes exactly 32
      // properties.
      propertyList[0] = elementServices.createPropertyDescription("abortDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 32, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
      // The ternary loads the enum class once and stores it in the static field. The last argument
      // is the default value given to the description, AbortFunctionEnum.UNDEFINED.
      propertyList[1] = elementServices.createPropertyDescription("abortFunction", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 13, 33, abortFunctionEnumClass == null ? (abortFunctionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AbortFunctionEnum")) : abortFunctionEnumClass, elementServices.getFeatureCodecEnum(), AbortFunctionEnum.UNDEFINED);
      propertyList[2] = elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 5, 34, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[3] = elementServices.createPropertyDescription("isManualReleaseOverridingAbort", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 35, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[4] = elementServices.createPropertyDescription("isOffAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 7, 36, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[5] = elementServices.createPropertyDescription("manualReleaseDelay", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 37, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
      // mode and modeBeforeTest are the only PROCESS properties here; the rest are CONFIG. Both
      // get ModeEnum.ON as their description default, matching the value seeded in
      // initDerivedPropertiesArrays.
      propertyList[6] = elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, 14, 38, modeEnumClass == null ? (modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")) : modeEnumClass, elementServices.getFeatureCodecEnum(), ModeEnum.ON);
      // modeEnumClass is already set by the previous line, so the ternary reuses it without
      // loading again.
      propertyList[7] = elementServices.createPropertyDescription("modeBeforeTest", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, 15, 39, modeEnumClass == null ? (modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")) : modeEnumClass, elementServices.getFeatureCodecEnum(), ModeEnum.ON);
      propertyList[8] = elementServices.createPropertyDescription("predischargeAlarmThreshold", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 40, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[9] = elementServices.createPropertyDescription("predischargePeriod", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, 7, 41, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
    }
    catch (RuntimeException re)
    {
      // The original exception is passed to getErrorMessage along with this class name. The thrown
      // RuntimeException carries only the built message.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ControlAgentReleasingElem" }, re);
      
      // Logs the error first, so it is recorded even if the caller swallows the exception.
      log.logp(Level.ERROR, "ControlAgentReleasingElem", "static()", msg.toString());
      
      throw new RuntimeException(msg);
    }
    // Same layout as the property calls: the number after the false flag is the childGroupList
    // index (4 = childGroup_causeGroupAbort), followed by a merged-list number. All seventeen
    // groups use DsElement as the declared child class, cached in dsElementClass after the first
    // load.
    childGroupList[0] = elementServices.createChildGroupDescription("causeGroupAbort", FeatureCategory.CONFIG, "CauseGroupAbortElem", true, 1, 1, false, 4, 46, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription("causeGroupLowAgent", FeatureCategory.CONFIG, "CauseGroupLowAgentElem", true, 1, 1, false, 5, 47, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription("causeGroupReleasing", FeatureCategory.CONFIG, "CauseGroupReleasingElem", true, 1, 1, false, 6, 48, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[3] = elementServices.createChildGroupDescription("effectGroupReleasing", FeatureCategory.CONFIG, "EffectGroupReleasingElem", true, 1, 1, false, 7, 49, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[4] = elementServices.createChildGroupDescription("incidentActiveReleasingAbort", FeatureCategory.CONFIG, "IncidentActiveReleasingAbortElem", true, 1, 1, false, 8, 50, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[5] = elementServices.createChildGroupDescription("incidentActiveReleasingDischarged", FeatureCategory.CONFIG, "IncidentActiveReleasingDischargedElem", true, 1, 1, false, 9, 51, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[6] = elementServices.createChildGroupDescription("incidentActiveReleasingFirstAlarm", FeatureCategory.CONFIG, "IncidentActiveReleasingFirstAlarmElem", true, 1, 1, false, 10, 52, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[7] = elementServices.createChildGroupDescription("incidentActiveReleasingPredischarge", FeatureCategory.CONFIG, "IncidentActiveReleasingPredischargeElem", true, 1, 1, false, 11, 53, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[8] = elementServices.createChildGroupDescription("incidentIsol", FeatureCategory.CONFIG, "IncidentIsolSummaryElem", true, 1, 1, false, 12, 54, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[9] = elementServices.createChildGroupDescription("incidentSupervisoryAbort", FeatureCategory.CONFIG, "IncidentSupervisoryAbortElem", true, 1, 1, false, 13, 55, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[10] = elementServices.createChildGroupDescription("incidentSupervisoryLowAgent", FeatureCategory.CONFIG, "IncidentSupervisoryLowAgentElem", true, 1, 1, false, 14, 56, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[11] = elementServices.createChildGroupDescription("incidentSupervisoryReleasingBlocked", FeatureCategory.CONFIG, "IncidentSupervisoryReleasingBlockedElem", true, 1, 1, false, 15, 57, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[12] = elementServices.createChildGroupDescription("incidentSupervisoryReleasingPartiallyBlocked", FeatureCategory.CONFIG, "IncidentSupervisoryReleasingPartiallyBlockedElem", true, 1, 1, false, 16, 58, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[13] = elementServices.createChildGroupDescription("incidentTestActivationReleasingDischarged", FeatureCategory.CONFIG, "IncidentTestActivationReleasingDischargedElem", true, 1, 1, false, 17, 59, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[14] = elementServices.createChildGroupDescription("incidentTestActivationReleasingFirstAlarm", FeatureCategory.CONFIG, "IncidentTestActivationReleasingFirstAlarmElem", true, 1, 1, false, 18, 60, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[15] = elementServices.createChildGroupDescription("incidentTestActivationReleasingPredischarge", FeatureCategory.CONFIG, "IncidentTestActivationReleasingPredischargeElem", true, 1, 1, false, 19, 61, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[16] = elementServices.createChildGroupDescription("incidentTestModeControl", FeatureCategory.CONFIG, "IncidentTestModeControlElem", true, 1, 1, false, 20, 62, dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
    // Five commands are registered for this type. The Commands interface below exposes constants
    // for four of them.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqBeginControlTest, CommandPoolImpl.rqEndControlTest, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn, CommandPoolImpl.rqSetCustomerText };
    // Asking the parent for its description ensures it exists before its lists are read.
    PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // Own properties go after the parent's, so local entry i sits at fatherProperties.length + i
    // in the merged list.
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    // The same parent-first concatenation as for properties and references.
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    
    // The description is stored only after all lists are merged. If an exception is thrown
    // earlier, the field stays null and the next caller tries the build again.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CTRL_RELEASING, "ControlAgentReleasingElem", false, 64);
  }
  
  /**
   * Allocates fresh per-instance arrays with the sizes given by the *_COUNT constants, then fills
   * their defaults. It must run before any getter, setter or child accessor touches featureArray.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[11];
    featureArray.longProperties = new long[8];
    featureArray.booleanProperties = new boolean[8];
    featureArray.objectProperties = new Object[16];
    // createList(21) covers all child-group indices, both the parent's and this class's 4 to 20.
    featureArray.childGroupList = createList(21);
    initDerivedPropertiesArrays();
  }
  
  /**
   * Calls the parent first so its slots are defaulted, then sets this class's slots. Java
   * zero/false/null defaults remain wherever nothing is set. abortFunction's slot 13 is not set
   * here.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    
    // abortDelay, manualReleaseDelay and predischargePeriod all start at 30000.
    featureArray.longProperties[5] = 30000L;
    
    // isControlTestAllowed, isManualReleaseOverridingAbort and isOffAllowed all start as true.
    featureArray.booleanProperties[5] = true;
    featureArray.booleanProperties[6] = true;
    featureArray.booleanProperties[7] = true;
    
    featureArray.longProperties[6] = 30000L;
    
    // mode and modeBeforeTest start as ModeEnum.ON, so setMode(ModeEnum.ON) on a new element finds
    // no change and returns true without persisting.
    featureArray.objectProperties[14] = ModeEnum.ON;
    featureArray.objectProperties[15] = ModeEnum.ON;
    
    // predischargeAlarmThreshold starts at 2.
    featureArray.intProperties[10] = 2;
    
    featureArray.longProperties[7] = 30000L;
  }
  
  /**
   * Instance accessor with no null check. It relies on the constructor having already built the
   * description.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }
  
  /**
   * Static accessor that builds the description on demand. It lets the add/remove methods and
   * subclasses use the description without an existing instance.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  /**
   * Returns a copy, so callers cannot change the shared static array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    
    return arrayToReturn;
  }
  
  public long getAbortDelay()
  {
    return featureArray.longProperties[LONG_abortDelay];
  }
  
  /**
   * Returns whatever is in slot 13. It stays null unless a value was supplied through the
   * constructor map, decoding or the parent's defaults.
   */
  public AbortFunctionEnum getAbortFunction()
  {
    return (AbortFunctionEnum)featureArray.objectProperties[OBJECT_abortFunction];
  }
  
  public boolean getIsControlTestAllowed()
  {
    return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
  }
  
  public boolean getIsManualReleaseOverridingAbort()
  {
    return featureArray.booleanProperties[BOOLEAN_isManualReleaseOverridingAbort];
  }
  
  public boolean getIsOffAllowed()
  {
    return featureArray.booleanProperties[BOOLEAN_isOffAllowed];
  }
  
  public long getManualReleaseDelay()
  {
    return featureArray.longProperties[LONG_manualReleaseDelay];
  }
  
  /**
   * The slot holds an Object, so this cast assumes only ModeEnum values are ever stored at
   * OBJECT_mode.
   */
  public ModeEnum getMode()
  {
    return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
  }
  
  public ModeEnum getModeBeforeTest()
  {
    return (ModeEnum)featureArray.objectProperties[OBJECT_modeBeforeTest];
  }
  
  public int getPredischargeAlarmThreshold()
  {
    return featureArray.intProperties[INT_predischargeAlarmThreshold];
  }
  
  public long getPredischargePeriod()
  {
    return featureArray.longProperties[LONG_predischargePeriod];
  }
  
  /**
   * All six setters follow the same pattern under the instance lock. An unchanged value returns
   * true without persisting or notifying. A changed value is written to the array first and then
   * persisted. If persisting fails, false is returned, watchers are not notified, and the new
   * value stays in the array.
   */
  public final boolean setAbortDelay(long value)
  {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_abortDelay])
      {
        featureArray.longProperties[LONG_abortDelay] = value;
        // 32 is abortDelay's position in the merged property list, set in
        // createElementTypeDescription. The description and the index must point at the same
        // property.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        // Watchers are notified only after a successful store, still inside the synchronized
        // block.
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  
  public final boolean setManualReleaseDelay(long value)
  {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_manualReleaseDelay])
      {
        featureArray.longProperties[LONG_manualReleaseDelay] = value;
        // 37 is manualReleaseDelay's merged position: 32 + local entry 5.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  
  /**
   * Compares with value.equals, so a null argument throws NullPointerException before anything
   * changes.
   */
  public final boolean setMode(ModeEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_mode]))
      {
        featureArray.objectProperties[OBJECT_mode] = value;
        // 38 is mode's merged position, local entry 6.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  
  public final boolean setModeBeforeTest(ModeEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest]))
      {
        featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
        // 39 is modeBeforeTest's merged position, local entry 7.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  
  public final boolean setPredischargeAlarmThreshold(int value)
  {
    synchronized (this)
    {
      if (value != featureArray.intProperties[INT_predischargeAlarmThreshold])
      {
        featureArray.intProperties[INT_predischargeAlarmThreshold] = value;
        // 40 is predischargeAlarmThreshold's merged position, local entry 8.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[40], 40)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  
  public final boolean setPredischargePeriod(long value)
  {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_predischargePeriod])
      {
        featureArray.longProperties[LONG_predischargePeriod] = value;
        // 41 is predischargePeriod's merged position, local entry 9, the last of this class's
        // properties.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }
  
  /**
   * Each child-group getter reads its group's single entry through getSingle and casts it to the
   * group's element type. The cast holds only if the list contains that type at that index.
   */
  public CauseGroupAbortElem getCauseGroupAbort()
  {
    return (CauseGroupAbortElem)featureArray.childGroupList.getSingle(childGroup_causeGroupAbort);
  }
  
  public CauseGroupLowAgentElem getCauseGroupLowAgent()
  {
    return (CauseGroupLowAgentElem)featureArray.childGroupList.getSingle(childGroup_causeGroupLowAgent);
  }
  
  public CauseGroupReleasingElem getCauseGroupReleasing()
  {
    return (CauseGroupReleasingElem)featureArray.childGroupList.getSingle(childGroup_causeGroupReleasing);
  }
  
  public EffectGroupReleasingElem getEffectGroupReleasing()
  {
    return (EffectGroupReleasingElem)featureArray.childGroupList.getSingle(childGroup_effectGroupReleasing);
  }
  
  public IncidentActiveReleasingAbortElem getIncidentActiveReleasingAbort()
  {
    return (IncidentActiveReleasingAbortElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveReleasingAbort);
  }
  
  public IncidentActiveReleasingDischargedElem getIncidentActiveReleasingDischarged()
  {
    return (IncidentActiveReleasingDischargedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveReleasingDischarged);
  }
  
  public IncidentActiveReleasingFirstAlarmElem getIncidentActiveReleasingFirstAlarm()
  {
    return (IncidentActiveReleasingFirstAlarmElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveReleasingFirstAlarm);
  }
  
  public IncidentActiveReleasingPredischargeElem getIncidentActiveReleasingPredischarge()
  {
    return (IncidentActiveReleasingPredischargeElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveReleasingPredischarge);
  }
  
  public IncidentIsolSummaryElem getIncidentIsol()
  {
    return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
  }
  
  public IncidentSupervisoryAbortElem getIncidentSupervisoryAbort()
  {
    return (IncidentSupervisoryAbortElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryAbort);
  }
  
  public IncidentSupervisoryLowAgentElem getIncidentSupervisoryLowAgent()
  {
    return (IncidentSupervisoryLowAgentElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryLowAgent);
  }
  
  public IncidentSupervisoryReleasingBlockedElem getIncidentSupervisoryReleasingBlocked()
  {
    return (IncidentSupervisoryReleasingBlockedElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryReleasingBlocked);
  }
  
  public IncidentSupervisoryReleasingPartiallyBlockedElem getIncidentSupervisoryReleasingPartiallyBlocked()
  {
    return (IncidentSupervisoryReleasingPartiallyBlockedElem)featureArray.childGroupList.getSingle(childGroup_incidentSupervisoryReleasingPartiallyBlocked);
  }
  
  public IncidentTestActivationReleasingDischargedElem getIncidentTestActivationReleasingDischarged()
  {
    return (IncidentTestActivationReleasingDischargedElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivationReleasingDischarged);
  }
  
  public IncidentTestActivationReleasingFirstAlarmElem getIncidentTestActivationReleasingFirstAlarm()
  {
    return (IncidentTestActivationReleasingFirstAlarmElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivationReleasingFirstAlarm);
  }
  
  public IncidentTestActivationReleasingPredischargeElem getIncidentTestActivationReleasingPredischarge()
  {
    return (IncidentTestActivationReleasingPredischargeElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivationReleasingPredischarge);
  }
  
  public IncidentTestModeControlElem getIncidentTestModeControl()
  {
    return (IncidentTestModeControlElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
  }
  
  /**
   * Each add/remove pair passes the child together with its group description, looked up through
   * the static accessor, to addChild or removeChild. Those do the work, and their int result is
   * returned unchanged. The typed parameter limits callers to the right element class at compile
   * time.
   */
  public int addToCauseGroupAbort(CauseGroupAbortElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupAbort));
  }
  
  /**
   * Uses the same group description as addToCauseGroupAbort, so the add and the remove act on the
   * same group.
   */
  public int removeFromCauseGroupAbort(CauseGroupAbortElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupAbort));
  }
  
  public int addToCauseGroupLowAgent(CauseGroupLowAgentElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupLowAgent));
  }
  
  public int removeFromCauseGroupLowAgent(CauseGroupLowAgentElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupLowAgent));
  }
  
  public int addToCauseGroupReleasing(CauseGroupReleasingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupReleasing));
  }
  
  public int removeFromCauseGroupReleasing(CauseGroupReleasingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupReleasing));
  }
  
  public int addToEffectGroupReleasing(EffectGroupReleasingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupReleasing));
  }
  
  public int removeFromEffectGroupReleasing(EffectGroupReleasingElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupReleasing));
  }
  
  public int addToIncidentActiveReleasingAbort(IncidentActiveReleasingAbortElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingAbort));
  }
  
  public int removeFromIncidentActiveReleasingAbort(IncidentActiveReleasingAbortElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingAbort));
  }
  
  public int addToIncidentActiveReleasingDischarged(IncidentActiveReleasingDischargedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingDischarged));
  }
  
  public int removeFromIncidentActiveReleasingDischarged(IncidentActiveReleasingDischargedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingDischarged));
  }
  
  public int addToIncidentActiveReleasingFirstAlarm(IncidentActiveReleasingFirstAlarmElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingFirstAlarm));
  }
  
  public int removeFromIncidentActiveReleasingFirstAlarm(IncidentActiveReleasingFirstAlarmElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingFirstAlarm));
  }
  
  public int addToIncidentActiveReleasingPredischarge(IncidentActiveReleasingPredischargeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingPredischarge));
  }
  
  public int removeFromIncidentActiveReleasingPredischarge(IncidentActiveReleasingPredischargeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveReleasingPredischarge));
  }
  
  /**
   * The group is named incidentIsol but takes IncidentIsolSummaryElem children, as set in its
   * description.
   */
  public int addToIncidentIsol(IncidentIsolSummaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }
  
  public int removeFromIncidentIsol(IncidentIsolSummaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }
  
  public int addToIncidentSupervisoryAbort(IncidentSupervisoryAbortElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryAbort));
  }
  
  public int removeFromIncidentSupervisoryAbort(IncidentSupervisoryAbortElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryAbort));
  }
  
  public int addToIncidentSupervisoryLowAgent(IncidentSupervisoryLowAgentElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryLowAgent));
  }
  
  public int removeFromIncidentSupervisoryLowAgent(IncidentSupervisoryLowAgentElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryLowAgent));
  }
  
  public int addToIncidentSupervisoryReleasingBlocked(IncidentSupervisoryReleasingBlockedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingBlocked));
  }
  
  public int removeFromIncidentSupervisoryReleasingBlocked(IncidentSupervisoryReleasingBlockedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingBlocked));
  }
  
  public int addToIncidentSupervisoryReleasingPartiallyBlocked(IncidentSupervisoryReleasingPartiallyBlockedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingPartiallyBlocked));
  }
  
  public int removeFromIncidentSupervisoryReleasingPartiallyBlocked(IncidentSupervisoryReleasingPartiallyBlockedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSupervisoryReleasingPartiallyBlocked));
  }
  
  public int addToIncidentTestActivationReleasingDischarged(IncidentTestActivationReleasingDischargedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingDischarged));
  }
  
  public int removeFromIncidentTestActivationReleasingDischarged(IncidentTestActivationReleasingDischargedElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingDischarged));
  }
  
  public int addToIncidentTestActivationReleasingFirstAlarm(IncidentTestActivationReleasingFirstAlarmElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingFirstAlarm));
  }
  
  public int removeFromIncidentTestActivationReleasingFirstAlarm(IncidentTestActivationReleasingFirstAlarmElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingFirstAlarm));
  }
  
  public int addToIncidentTestActivationReleasingPredischarge(IncidentTestActivationReleasingPredischargeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingPredischarge));
  }
  
  public int removeFromIncidentTestActivationReleasingPredischarge(IncidentTestActivationReleasingPredischargeElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationReleasingPredischarge));
  }
  
  public int addToIncidentTestModeControl(IncidentTestModeControlElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
  }
  
  public int removeFromIncidentTestModeControl(IncidentTestModeControlElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
  }
  
  /**
   * Wraps Class.forName for the static lookups above. A missing class becomes a
   * NoClassDefFoundError with the same message; as an Error it needs no throws clause in the
   * description builder.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe)
    {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }
  
  /**
   * Exposes four command constants by re-binding the matching Command values, adding to those
   * inherited from the parent's Commands interface.
   */
  public static abstract interface Commands
    extends ControlNoFormulaElem.Commands
  {
    public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
    public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
    public static final Command RQOFF = Command.RQOFF;
    public static final Command RQON = Command.RQON;
  }
}

/*
 * Defines a fire-discipline effect-request element type that extends EffectRequestElem with BACnet
 * life-safety point state kept in typed feature arrays. One static ElementTypeDescription is built
 * lazily by merging this class's nineteen property descriptions and one reference description into
 * the parent's lists, replacing one inherited property and one inherited reference. Each public
 * constructor first runs the protected constructor, then sizes and defaults the arrays through
 * initArrays, and only then fills them from a map or a decode buffer. Getters read array slots
 * directly, while setters lock the instance, write only on change and then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

import java.util.List;
import java.util.Map;

/**
 * Implements the two BACnet interfaces through the getters and setters below; the nested Commands
 * interface at the end joins their command sets with the parent's.
 */
public class EffectRequestSprinklerElem extends EffectRequestElem implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface
{

/* ******************* PROPERTIES ******************* */

  private static final int INT_PROPERTIES_COUNT                     = 11;
  /**
   * Slot numbers into featureArray.intProperties: this class names slots 3 to 10 of an 11-slot
   * array, and the same numbers appear as the slot argument of the matching property descriptions,
   * e.g. eventState uses 3.
   */
  protected static final int INT_eventState                          = 3;
  protected static final int INT_maintenanceRequired                 = 4;
  protected static final int INT_modeValue                           = 5;
  protected static final int INT_operationExpected                   = 6;
  protected static final int INT_presentValue                        = 7;
  protected static final int INT_reliability                         = 8;
  protected static final int INT_silenced                            = 9;
  protected static final int INT_trackingValue                       = 10;
  private static final int LONG_PROPERTIES_COUNT                    = 5;
  /**
   * Slots 2 to 4 of the five-slot long array hold the three event time stamps; slots 0 and 1 are
   * not named in this class.
   */
  protected static final int LONG_eventTimeStamp1ToOffNormal         = 2;
  protected static final int LONG_eventTimeStamp2ToFault             = 3;
  protected static final int LONG_eventTimeStamp3ToNormal            = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT                 = 2;
  /**
   * Both slots of the two-slot boolean array are named here, so this class covers the whole
   * boolean array.
   */
  protected static final int BOOLEAN_statusFlag1InAlarm              = 0;
  protected static final int BOOLEAN_statusFlag2Fault                = 1;
  private static final int OBJECT_PROPERTIES_COUNT                  = 16;
  /**
   * Slots 11 to 15 of the 16-slot object array; the descriptions use 11 to 13 for the acked
   * transitions, 14 for bacnetObjectName and 15 for mode.
   */
  protected static final int OBJECT_ackedTransition1ToOffNormal      = 11;
  protected static final int OBJECT_ackedTransition2ToFault          = 12;
  protected static final int OBJECT_ackedTransition3ToNormal         = 13;
  protected static final int OBJECT_bacnetObjectName                 = 14;
  protected static final int OBJECT_mode                             = 15;
  
  /* ******************* CHILD GROUPS ******************* */
  private static final int CHILD_GROUPS_COUNT                   = 2;
  
  /* ******************* REFERENCES ******************* */
  private static final int REFERENCES_COUNT                     = 1;
  //reference with index 0 is overwritten from EffectRequestElem

  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Shared first step of every public constructor: it runs the parent constructor and builds the
   * static type description on first use, so the description exists before any instance is filled.
   */
  protected EffectRequestSprinklerElem (DsElementInitializerObject dsElementInitializerObject)
  {
    super (dsElementInitializerObject);
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
  }

  public EffectRequestSprinklerElem (Map propertiesAndReferences)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // Arrays must be allocated and defaulted before setFields writes into them, so values from the
    // map override the defaults rather than the reverse.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public EffectRequestSprinklerElem (DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // Same order for decoding: defaults first, then decode fills the instance from the buffer on
    // top of them.
    initArrays();
    decode (buffer);
  }

  public EffectRequestSprinklerElem ()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    // Leaves every own slot at the defaults set by initArrays.
    initArrays();
  }

/* ******************* ELEMENT TYPE DESCRIPTION ******************* */

  private static void createElementTypeDescription ()
  {

// integer array containing propertyList-indices of overwritten properties
    int[] overwrittenPropertyIndexList = {4};
// integer array containing referenceList-indices of overwritten references
    int[] overwrittenReferenceIndexList = {0};
    // Nineteen own descriptions, one of which (command) replaces an inherited entry, so the merged
    // property list grows by 18 over the parent's.
    PropertyDescription[] propertyList = new PropertyDescription[19];
    // One own reference, which takes the place of the parent's reference at index 0, so the merged
    // reference list keeps the parent's length.
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
    // No own child groups, so the merged child-group list has the same contents as the parent's.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try
    {
      // In each call the ninth argument is the slot in the matching typed array (11 here is
      // OBJECT_ackedTransition1ToOffNormal), the tenth numbers the descriptions from 15 to 33 in
      // list order, and the last is the default, ACKED here, matching initDerivedPropertiesArrays.
      propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 11, 15, com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.class, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 12, 16, com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.class, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 13, 17, com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.class, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 14, 18, String.class, elementServices.getFeatureCodecString(), "");
      // The command description is the one merged over the parent's entry; its default is the
      // UNDEFINED command.
      propertyList[4] = elementServices.createPropertyDescription("command", ElementPropertyType.COMMANDNAME, FeatureCategory.CONFIG, false, true, 1, 1, false, 9, 19, com.siemens.fsp.epos.tl.Command.class, elementServices.getFeatureCodecCommand(), Command.valueOf("UNDEFINED"));
      // Primitive-typed descriptions pass null as the default; the starting values in the arrays
      // are set by initDerivedPropertiesArrays instead, e.g. 0 for eventState.
      propertyList[5] = elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 20, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 21, Long.TYPE, elementServices.getFeatureCodecDateTime(), null);
      propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 22, Long.TYPE, elementServices.getFeatureCodecDateTime(), null);
      propertyList[8] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 23, Long.TYPE, elementServices.getFeatureCodecDateTime(), null);
      propertyList[9] = elementServices.createPropertyDescription("maintenanceRequired", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 24, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      // mode is the only description here with true as the fourth argument, and setMode is the
      // only setter here that calls storePersistentValue; its default ON matches the array
      // default.
      propertyList[10] = elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, 15, 25, com.siemens.fsp.f20.mdgen.ModeEnum.class, elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.ModeEnum.ON);
      propertyList[11] = elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 26, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[12] = elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 27, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[13] = elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 28, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[14] = elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 29, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[15] = elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 30, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
      propertyList[16] = elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 31, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[17] = elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 32, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
      propertyList[18] = elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 10, 33, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
    }
    catch (RuntimeException e)
    {
      // A runtime failure while building descriptions is logged under this class name and rethrown
      // with the formatted message; the static field stays null, so the next constructor or
      // elementTypeDescription() call tries again.
      final String[] arg = new String[]{"EffectRequestSprinklerElem"};
      String msg  = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, arg, e);
      log.logp(Level.ERROR, "EffectRequestSprinklerElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Built outside the try block, so a failure here propagates without the logged message; its
    // slot argument is 0, the index named in overwrittenReferenceIndexList.
    referenceList[0] = elementServices.createReferenceDescription("destination", FeatureCategory.CONFIG, "ReferenceableInterface", false, false, true, "SiteElem", "effectRequests", true, false, 1, 1, false, 0, 35, elementServices.getFeatureCodecCommandDestinationReference());
    // The single command info registered for this type.
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.rqSetCustomerText
    };

    //Merge properties
    final PropertyDescription[] fatherProperties = com.siemens.fsp.f20.mdgen.EffectRequestElem.elementTypeDescription().getPropertyList();
    // copyFeatureList receives the expected merged size: with P parent properties it is P + 19 -
    // 1, e.g. 40 for P = 22.
    List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // toArray gets an array of exactly that size, so the result comes back typed as
    // PropertyDescription[] for createElementTypeDescription.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray( new PropertyDescription [fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    //Merge references
    final ReferenceDescription[] fatherReferences = com.siemens.fsp.f20.mdgen.EffectRequestElem.elementTypeDescription().getReferenceList();
    // For references the size is parent count + 1 - 1, so the own destination reference takes the
    // parent's entry 0 and the count stays unchanged.
    List newReferences = copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray( new ReferenceDescription [fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

    //Merge child groups
    final ChildGroupDescription[] fatherChildGroups = com.siemens.fsp.f20.mdgen.EffectRequestElem.elementTypeDescription().getChildGroupList();
    // Child groups are concatenated with the parent's first; with an empty own list the copy
    // simply reproduces the parent's array.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The merged description is stored in the static field only after every earlier step has
    // succeeded, so a failure above never leaves a half-built description visible.
    elementTypeDescription = elementServices.createElementTypeDescription (
                                                     newPropertyList,
                                                     newReferenceList,
                                                     newChildGroupList,
                                                     commandInfos,
                                                     Discipline.FIRE,
                                                     ElementCategory.EFFECT_REQUEST,
                                                     "EffectRequestSprinklerElem",
                                                     false,
                                                     39);
  }


  /**
   * Allocates fresh per-instance arrays sized by the counts above, replacing whatever featureArray
   * held, then fills defaults; each public constructor calls it once.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Child-group and reference lists are sized by CHILD_GROUPS_COUNT and REFERENCES_COUNT rather
    // than by the merged description.
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList( REFERENCES_COUNT);
    // Must run after allocation because it writes straight into the newly created arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Sets the parent's defaults first and then this class's slots, so the whole override chain
   * fills every level's slots.
   */
  protected void initDerivedPropertiesArrays()
  {
    super.initDerivedPropertiesArrays();
    //Own properties
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // Numeric defaults are 0 except modeValue 1 and silenced 3; no default is written to the
    // bacnetObjectName slot here.
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
    featureArray.intProperties[INT_maintenanceRequired] = 0;
    featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    // silenced starts at 3, the only integer here set to neither 0 nor 1.
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
  }


  /**
   * Instance access to the shared static description; it is non-null once any constructor has
   * finished, since the protected constructor builds it.
   */
  public ElementTypeDescription getElementTypeDescription ()
  {
    return elementTypeDescription;
  }

  /**
   * Static access that builds the description on first call, so callers can read type metadata
   * without creating an element.
   */
  public static ElementTypeDescription elementTypeDescription ()
  {
    if ( elementTypeDescription == null )
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Type names this element answers to: its own name first, then the other names in alphabetical
   * order.
   */
  private static final String [] superElements ={"EffectRequestSprinklerElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","EffectRequestElem","EposElement","FC20Element","ReferenceableInterface","ReportControlEffectActivationInterface"};

  public String[] getSuperElements ()
  {
    // Returns a copy so callers cannot change the shared static array.
    String [] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

/* ******************* DYNAMIC DATA ACCESS ******************* */

  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal ()
  {
    // Getters read their slot without taking the instance lock the setters use.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }

  public BACnetAckedTransitionEnum getAckedTransition2ToFault ()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }

  public BACnetAckedTransitionEnum getAckedTransition3ToNormal ()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }

  public String getBacnetObjectName ()
  {
    // May be null, since no default is written to this slot by initDerivedPropertiesArrays.
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }

  public int getEventState ()
  {
    return featureArray.intProperties[INT_eventState];
  }

  public long getEventTimeStamp1ToOffNormal ()
  {
    // Time stamps are plain long values, 0 until set.
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }

  public long getEventTimeStamp2ToFault ()
  {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }

  public long getEventTimeStamp3ToNormal ()
  {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }

  public int getMaintenanceRequired ()
  {
    return featureArray.intProperties[INT_maintenanceRequired];
  }

  public com.siemens.fsp.f20.mdgen.ModeEnum getMode ()
  {
    return (com.siemens.fsp.f20.mdgen.ModeEnum) featureArray.objectProperties[OBJECT_mode];
  }

  public int getModeValue ()
  {
    return featureArray.intProperties[INT_modeValue];
  }

  public int getOperationExpected ()
  {
    return featureArray.intProperties[INT_operationExpected];
  }

  public int getPresentValue ()
  {
    return featureArray.intProperties[INT_presentValue];
  }

  public int getReliability ()
  {
    return featureArray.intProperties[INT_reliability];
  }

  public int getSilenced ()
  {
    return featureArray.intProperties[INT_silenced];
  }

  public boolean getStatusFlag1InAlarm ()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }

  public boolean getStatusFlag2Fault ()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }

  public int getTrackingValue ()
  {
    return featureArray.intProperties[INT_trackingValue];
  }

  /**
   * Returns true whether or not the value changed; watches are notified only on an actual change.
   * equals is called on the argument, so a null value throws NullPointerException before anything
   * is written.
   */
  public final boolean setAckedTransition1ToOffNormal (final BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setAckedTransition2ToFault (final BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setAckedTransition3ToNormal (final BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Primitive setters compare with != and write and notify only on a difference, returning true
   * either way; holding the instance lock makes compare and write one step against other setters.
   */
  public final boolean setEventState (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_eventState])
      {
        featureArray.intProperties[INT_eventState] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Setting the same value again, e.g. 0 on a fresh element, changes nothing and notifies no
   * watch.
   */
  public final boolean setEventTimeStamp1ToOffNormal (final long value)
  {
    synchronized (this)
    {
      if (value!=featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
      {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setEventTimeStamp2ToFault (final long value)
  {
    synchronized (this)
    {
      if (value!=featureArray.longProperties[LONG_eventTimeStamp2ToFault])
      {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setEventTimeStamp3ToNormal (final long value)
  {
    synchronized (this)
    {
      if (value!=featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
      {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setMaintenanceRequired (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_maintenanceRequired])
      {
        featureArray.intProperties[INT_maintenanceRequired] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * A null value throws NullPointerException from equals before the slot is touched.
   */
  public final boolean setMode (final com.siemens.fsp.f20.mdgen.ModeEnum value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_mode]))
      {
        featureArray.objectProperties[OBJECT_mode] = value;
        // Unlike the other setters, mode is also persisted using merged property entry 24; the new
        // value is already in the array when this runs, and if storing fails the method returns
        // false without notifying watches.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[24], 24))
        {
          return false;
        }
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * modeValue is a separate int slot; setMode does not change it.
   */
  public final boolean setModeValue (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_modeValue])
      {
        featureArray.intProperties[INT_modeValue] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setOperationExpected (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_operationExpected])
      {
        featureArray.intProperties[INT_operationExpected] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setPresentValue (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_presentValue])
      {
        featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setReliability (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_reliability])
      {
        featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setSilenced (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_silenced])
      {
        featureArray.intProperties[INT_silenced] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Boolean flags follow the same compare-then-notify pattern; setting false on a fresh element
   * notifies nothing.
   */
  public final boolean setStatusFlag1InAlarm (final boolean value)
  {
    synchronized (this)
    {
      if (value!=featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
      {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setStatusFlag2Fault (final boolean value)
  {
    synchronized (this)
    {
      if (value!=featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
      {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  public final boolean setTrackingValue (final int value)
  {
    synchronized (this)
    {
      if (value!=featureArray.intProperties[INT_trackingValue])
      {
        featureArray.intProperties[INT_trackingValue] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * Joins the command sets of the two implemented interfaces and the parent into one type and
   * declares nothing of its own.
   */
  public interface Commands extends  BACnetLifeSafetyPointInterface.Commands, BACnetStructuredViewInterface.Commands, EffectRequestElem.Commands
  {
  }

}

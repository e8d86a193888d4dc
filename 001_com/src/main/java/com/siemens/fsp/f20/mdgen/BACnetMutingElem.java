/*
 * Defines a BACnet muting element whose state is held in four typed slot arrays (int, long,
 * boolean, Object) and a child group list, each addressed by the index constants declared below.
 * All constructors chain through the protected constructor, which builds one shared static type
 * description on first use. That description merges the parent FC20Element's property, reference
 * and child group lists with this type's 18 properties and one child group. The public
 * constructors then allocate the arrays and fill them with defaults before a map or decoded buffer
 * may overwrite them. Setters lock the instance, write only on change and then notify element
 * watches; only isMuted also stores a persistent value.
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
 * Besides the two interfaces named here, the type answers to every name in superElements, which
 * also covers the interfaces and classes inherited through FC20Element.
 */
public class BACnetMutingElem extends FC20Element
   implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface
{
   /**
    * The int array gets 10 slots, but this file reads and writes only slots 3 through 9.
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
    * Four long slots are allocated; this file uses only slots 1 to 3, one per event time stamp.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
   protected static final int LONG_eventTimeStamp2ToFault = 2;
   protected static final int LONG_eventTimeStamp3ToNormal = 3;
   /**
    * All four boolean slots, 0 to 3, are used by the properties below.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 4;
   protected static final int BOOLEAN_isMuted = 0;
   protected static final int BOOLEAN_maintenanceRequiredFlag = 1;
   protected static final int BOOLEAN_statusFlag1InAlarm = 2;
   protected static final int BOOLEAN_statusFlag2Fault = 3;
   /**
    * Ten Object slots are allocated; this file uses slots 6 to 9, three for acknowledged
    * transitions and one for the object name.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 10;
   protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
   protected static final int OBJECT_ackedTransition2ToFault = 7;
   protected static final int OBJECT_ackedTransition3ToNormal = 8;
   protected static final int OBJECT_bacnetObjectName = 9;
   /**
    * The child group list is created with three groups; this type uses group 2 for its single
    * incident child.
    */
   private static final int CHILD_GROUPS_COUNT = 3;
   protected static final int childGroup_incidentBACnetMutingOnElem = 2;
   /**
    * Holds this type's own name followed by every supertype name; getSuperElements hands out a
    * copy so the shared array cannot be changed by callers.
    */
   private static final String [] superElements
   = {"BACnetMutingElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", 
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
      "ReferenceableInterface"  };
   /**
    * Shared by all instances and assigned only at the very end of createElementTypeDescription, so
    * it stays null if building fails and a later call tries again.
    */
   private static ElementTypeDescription elementTypeDescription = null;
// Lazily loaded value types for the property and child group descriptions
static Class  ackedTransitionEnumClass,  stringClass,  dsElementClass;
   /**
    * Every public constructor enters here by passing dsElementInitializerObject, so the static
    * description exists before any instance arrays are set up.
    */
   protected BACnetMutingElem(DsElementInitializerObject initObj)
   {
   super(initObj);
   if (elementTypeDescription == null)
   {
      createElementTypeDescription();
   }
   }
   /**
    * initArrays must run before setFields, because setFields writes into the slot arrays that
    * initArrays allocates.
    */
   public BACnetMutingElem(Map propertiesAndReferences) throws QuickletException
   {
   this(dsElementInitializerObject);
   initArrays();
   setFields(propertiesAndReferences);
   }
   /**
    * Defaults are written first and decode then overwrites them from the buffer, so any value the
    * buffer leaves out keeps its default.
    */
   public BACnetMutingElem(DecodeData buffer) throws QuickletException
   {
   this(dsElementInitializerObject);
   initArrays();
   decode(buffer);
   }
   /**
    * Leaves the element holding only the defaults set by initDerivedPropertiesArrays.
    */
   public BACnetMutingElem() throws QuickletException
   {
   this(dsElementInitializerObject);
   initArrays();
   }
   /**
    * Builds 18 property descriptions and one child group description, appends them after the
    * parent's lists and stores the result. The ordinals passed after each slot index run 9 to 26
    * in list order. The merged index of a local property is fatherProperties.length plus its local
    * index, so setIsMuted's fixed 17 points at isMuted (local index 8) only while the parent list
    * holds 9 entries.
    */
   private static void createElementTypeDescription()
   {
   PropertyDescription [] propertyList = new PropertyDescription[18];
   ReferenceDescription [] referenceList = new ReferenceDescription[0];
   ChildGroupDescription [] childGroupList = new ChildGroupDescription[1];
   try
   {
      // The ternary loads the enum class once and caches it in the static field, so the next two
      // entries reuse it; all three acknowledged-transition properties default to ACKED.
      propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal", 
         ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 
         1, 1, false, OBJECT_ackedTransition1ToOffNormal, 9, 
         ackedTransitionEnumClass != null ?
            ackedTransitionEnumClass: (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")), 
         elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault", 
         ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 
         1, 1, false, OBJECT_ackedTransition2ToFault, 10, 
         ackedTransitionEnumClass != null ?
            ackedTransitionEnumClass: (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")), 
         elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal", 
         ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 
         1, 1, false, OBJECT_ackedTransition3ToNormal, 11, 
         ackedTransitionEnumClass != null ?
            ackedTransitionEnumClass: (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")), 
         elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
      // This is the only CONFIG property here; the other 17 are PROCESS.
      propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName", 
         ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 
         1, 1, false, OBJECT_bacnetObjectName, 12, 
         stringClass != null ?
            stringClass: (stringClass = loadClass("java.lang.String")), 
         elementServices.getFeatureCodecString(), "");
      // Primitive int properties pass Integer.TYPE and a null default; their actual start values
      // come from initDerivedPropertiesArrays.
      propertyList[4] = elementServices.createPropertyDescription("eventState", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_eventState, 13, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
      // DATETIME properties are kept as primitive longs in the long slot array, using Long.TYPE.
      propertyList[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", 
         ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 
         1, 1, false, LONG_eventTimeStamp1ToOffNormal, 14, 
         java.lang.Long.TYPE, 
         elementServices.getFeatureCodecDateTime(), null);
      propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault", 
         ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 
         1, 1, false, LONG_eventTimeStamp2ToFault, 15, 
         java.lang.Long.TYPE, 
         elementServices.getFeatureCodecDateTime(), null);
      propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal", 
         ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 
         1, 1, false, LONG_eventTimeStamp3ToNormal, 16, 
         java.lang.Long.TYPE, 
         elementServices.getFeatureCodecDateTime(), null);
      // isMuted is the only entry whose first boolean flag is true, and its setter is the only one
      // that calls storePersistentValue.
      propertyList[8] = elementServices.createPropertyDescription("isMuted", 
         ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 
         1, 1, false, BOOLEAN_isMuted, 17, 
         java.lang.Boolean.TYPE, 
         elementServices.getFeatureCodecBoolean(), null);
      propertyList[9] = elementServices.createPropertyDescription("maintenanceRequiredFlag", 
         ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 
         1, 1, false, BOOLEAN_maintenanceRequiredFlag, 18, 
         java.lang.Boolean.TYPE, 
         elementServices.getFeatureCodecBoolean(), null);
      propertyList[10] = elementServices.createPropertyDescription("modeValue", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_modeValue, 19, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
      propertyList[11] = elementServices.createPropertyDescription("operationExpected", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_operationExpected, 20, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
      propertyList[12] = elementServices.createPropertyDescription("presentValue", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_presentValue, 21, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
      propertyList[13] = elementServices.createPropertyDescription("reliability", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_reliability, 22, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
      propertyList[14] = elementServices.createPropertyDescription("silenced", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_silenced, 23, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
      propertyList[15] = elementServices.createPropertyDescription("statusFlag1InAlarm", 
         ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 
         1, 1, false, BOOLEAN_statusFlag1InAlarm, 24, 
         java.lang.Boolean.TYPE, 
         elementServices.getFeatureCodecBoolean(), null);
      propertyList[16] = elementServices.createPropertyDescription("statusFlag2Fault", 
         ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 
         1, 1, false, BOOLEAN_statusFlag2Fault, 25, 
         java.lang.Boolean.TYPE, 
         elementServices.getFeatureCodecBoolean(), null);
      propertyList[17] = elementServices.createPropertyDescription("trackingValue", 
         ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 
         1, 1, false, INT_trackingValue, 26, 
         java.lang.Integer.TYPE, 
         elementServices.getFeatureCodecInt(), null);
   }
   catch (final RuntimeException e)
   {
      // Any RuntimeException raised while building the property descriptions is logged under
      // "static()" and rethrown with the formatted message, so the constructing call fails and
      // elementTypeDescription stays null.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
         new String[] { "BACnetMutingElem"}, e);
      log.logp(Level.ERROR, "BACnetMutingElem", 
       "static()", msg.toString());
      throw new RuntimeException(msg);
   }
   // Created outside the try block, so an exception here propagates without the log entry written
   // above; the group is stored at child group index 2.
   childGroupList[0] = elementServices.createChildGroupDescription("incidentBACnetMutingOnElem", 
           FeatureCategory.CONFIG, "IncidentBACnetMutingOnElem", true, 
      1, 1, false, childGroup_incidentBACnetMutingOnElem, 29, 
      dsElementClass != null ?
   dsElementClass: (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), 
      elementServices.getFeatureCodecChildGroup());
      // The single command that this type declares, passed with the lists into the final
      // description.
      CommandInfo [] commandInfos = { CommandPoolImpl.rqSetCustomerText  };
      // Parent properties are copied first so they keep their positions and the local ones follow;
      // with 9 parent entries, ackedTransition1ToOffNormal lands at merged index 9.
      PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
         propertyList.length);

      // This type adds no references, so the merged reference list is a copy of the parent's.
      ReferenceDescription [] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
         referenceList.length);

      // The one local child group is appended after the parent's child groups in the same way.
      ChildGroupDescription [] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription [] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
         childGroupList.length);

      // Assigning the field last means other code never sees a partly built description through
      // this field.
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, 
         newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.BACNET_MUTING, 
         "BACnetMutingElem", false, 31);
   }
   /**
    * Replaces the slot arrays with ones sized for this type, then fills in defaults; this must
    * precede setFields or decode.
    */
   private void initArrays()
   {
   featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
   featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
   featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
   featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
   featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
   initDerivedPropertiesArrays();
   }
   /**
    * Calls the parent first so its defaults are set, then writes this type's: ACKED for all three
    * transitions, 1 for modeValue, 3 for silenced, and 0 or false for the rest. bacnetObjectName
    * is not set here, so it stays null until something stores a value.
    */
   protected void initDerivedPropertiesArrays()
   {
   super.initDerivedPropertiesArrays();
   featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
   featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
   featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
   featureArray.intProperties[INT_eventState] = 0;
   featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
   featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
   featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
   featureArray.booleanProperties[BOOLEAN_isMuted] = false;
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
    * Needs no null check, because the protected constructor has already built the description
    * before any instance exists.
    */
   public ElementTypeDescription getElementTypeDescription()
   { return elementTypeDescription;
   }
   /**
    * Static entry point that builds the description if no instance has done so yet; the child
    * group methods below use it.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
      {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   /**
    * Returns a fresh copy on each call, so callers may change the result freely.
    */
   public String [] getSuperElements() 
   {
	String [] arrayToReturn = new String[superElements.length];
	System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
	return arrayToReturn;
   }
   /**
    * Object slots are cast on read; a value of another type stored in the slot would raise
    * ClassCastException here.
    */
   public  BACnetAckedTransitionEnum  getAckedTransition1ToOffNormal()
   { return ( BACnetAckedTransitionEnum )featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }
   public  BACnetAckedTransitionEnum  getAckedTransition2ToFault()
   { return ( BACnetAckedTransitionEnum )featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }
   public  BACnetAckedTransitionEnum  getAckedTransition3ToNormal()
   { return ( BACnetAckedTransitionEnum )featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }
   /**
    * Returns null on a new element, since no default is written to this slot and this class has no
    * setter for it.
    */
   public  java.lang.String  getBacnetObjectName()
   { return ( java.lang.String )featureArray.objectProperties[OBJECT_bacnetObjectName];
   }
   /**
    * Primitive getters read their slot directly without taking the lock the setters hold.
    */
   public int getEventState()
   {
      return featureArray.intProperties[INT_eventState];
   }
   public long getEventTimeStamp1ToOffNormal()
   {
      return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
   }
   public long getEventTimeStamp2ToFault()
   {
      return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
   }
   public long getEventTimeStamp3ToNormal()
   {
      return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
   }
   public boolean getIsMuted()
   {
      return featureArray.booleanProperties[BOOLEAN_isMuted];
   }
   public boolean getMaintenanceRequiredFlag()
   {
      return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
   }
   public int getModeValue()
   {
      return featureArray.intProperties[INT_modeValue];
   }
   public int getOperationExpected()
   {
      return featureArray.intProperties[INT_operationExpected];
   }
   public int getPresentValue()
   {
      return featureArray.intProperties[INT_presentValue];
   }
   public int getReliability()
   {
      return featureArray.intProperties[INT_reliability];
   }
   public int getSilenced()
   {
      return featureArray.intProperties[INT_silenced];
   }
   public boolean getStatusFlag1InAlarm()
   {
      return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }
   public boolean getStatusFlag2Fault()
   {
      return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }
   public int getTrackingValue()
   {
      return featureArray.intProperties[INT_trackingValue];
   }
   /**
    * Calls equals on the argument, so a null value throws NullPointerException. Otherwise it
    * returns true whether or not the value changed and notifies watches only on a change.
    */
   public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
   {
      synchronized (this)
      {         if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
      {
         featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Same pattern as the first transition setter, applied to slot 7.
    */
   public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
   {
      synchronized (this)
      {         if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
      {
         featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Same pattern as the first transition setter, applied to slot 8.
    */
   public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
   {
      synchronized (this)
      {         if ( !value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
      {
         featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Returns true in both branches; for example, setEventState(0) on a new element changes
    * nothing, sends no notification and still returns true.
    */
   public final boolean setEventState(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_eventState])
      {
      featureArray.intProperties[INT_eventState] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * The same write-on-change and notify pattern applies to each of the three time stamps, using
    * long slots 1, 2 and 3.
    */
   public final boolean setEventTimeStamp1ToOffNormal(long value)
   {
      synchronized (this)
      {
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
      {
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   public final boolean setEventTimeStamp2ToFault(long value)
   {
      synchronized (this)
      {
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
      {
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   public final boolean setEventTimeStamp3ToNormal(long value)
   {
      synchronized (this)
      {
      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
      {
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * The new value is written before it is stored, so when storePersistentValue fails the method
    * returns false, the array already holds the new value and no watches are notified. Index 17
    * must match the merged position of isMuted (see createElementTypeDescription).
    */
   public final boolean setIsMuted(boolean value)
   {
      synchronized (this)
      {
      if (value != featureArray.booleanProperties[BOOLEAN_isMuted])
      {
      featureArray.booleanProperties[BOOLEAN_isMuted] = value;
      if (storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17))
      {
      notifyElementWatches();
      return true;
      }
      else
      {
      return false;
      }
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on boolean slot 1; no persistent store is made here.
    */
   public final boolean setMaintenanceRequiredFlag(boolean value)
   {
      synchronized (this)
      {
      if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])
      {
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * modeValue starts at 1, so setModeValue(1) on a new element sends no notification.
    */
   public final boolean setModeValue(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_modeValue])
      {
      featureArray.intProperties[INT_modeValue] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on int slot 5; it always returns true.
    */
   public final boolean setOperationExpected(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_operationExpected])
      {
      featureArray.intProperties[INT_operationExpected] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on int slot 6; it always returns true.
    */
   public final boolean setPresentValue(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_presentValue])
      {
      featureArray.intProperties[INT_presentValue] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on int slot 7; it always returns true.
    */
   public final boolean setReliability(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_reliability])
      {
      featureArray.intProperties[INT_reliability] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * silenced starts at 3, so setSilenced(3) on a new element returns true without notifying; any
    * other value is written and notifies.
    */
   public final boolean setSilenced(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_silenced])
      {
      featureArray.intProperties[INT_silenced] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on boolean slot 2; it always returns true.
    */
   public final boolean setStatusFlag1InAlarm(boolean value)
   {
      synchronized (this)
      {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
      {
      featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on boolean slot 3; it always returns true.
    */
   public final boolean setStatusFlag2Fault(boolean value)
   {
      synchronized (this)
      {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
      {
      featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Write-on-change pattern on int slot 9; it always returns true.
    */
   public final boolean setTrackingValue(int  value)
   {
      synchronized (this)
      {
      if (value != featureArray.intProperties[INT_trackingValue])
      {
      featureArray.intProperties[INT_trackingValue] = value;
      notifyElementWatches();
      return true;
      }
      return true;
      }
   }
   /**
    * Reads the single child held in child group 2 and casts it to the incident type.
    */
   public IncidentBACnetMutingOnElem getIncidentBACnetMutingOnElem()
   {
      return (IncidentBACnetMutingOnElem)featureArray.childGroupList.getSingle(childGroup_incidentBACnetMutingOnElem);
   }
   /**
    * Passes the child group 2 description from the static accessor to addChild and returns its
    * result. The declared exceptions cover a wrong child type, a bad argument, and being outside
    * configuration mode.
    */
   public int addToIncidentBACnetMutingOnElem(IncidentBACnetMutingOnElem child)
      throws ClassCastException, IllegalArgumentException,
         NotInConfigurationModeException
   {
      return addChild(child, 
         elementTypeDescription().getChildGroupDescription(childGroup_incidentBACnetMutingOnElem));
   }
   /**
    * Mirrors the add method, using removeChild with the same child group description.
    */
   public int removeFromIncidentBACnetMutingOnElem(IncidentBACnetMutingOnElem child)
      throws ClassCastException, IllegalArgumentException,
         NotInConfigurationModeException
   {
      return removeChild(child, 
         elementTypeDescription().getChildGroupDescription(childGroup_incidentBACnetMutingOnElem));
   }
   /**
    * Turns the checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
    * the description expressions. Being an Error, it passes the RuntimeException catch in
    * createElementTypeDescription without being logged.
    */
   static  Class loadClass(String className)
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
       * Combines the command interfaces of the two implemented interfaces and of FC20Element and
       * declares no commands of its own.
       */
      public interface Commands
         extends BACnetLifeSafetyZoneInterface.Commands,
                 BACnetStructuredViewInterface.Commands,
                 FC20Element.Commands
      {
      }
}

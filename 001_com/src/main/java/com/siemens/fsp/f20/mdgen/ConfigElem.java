/*
 * Defines an element type for the fire discipline that keeps a fixed set of BACnet-style process
 * and configuration values in typed slot arrays (int, long, boolean and object) held by
 * featureArray. One static type description is built lazily on first construction. It lists this
 * type's 17 property descriptions after those of FC20Element, and each description points at a
 * slot index and a codec. Each public constructor first makes sure that description exists, then
 * sizes the slot arrays and fills in defaults, and only then loads values from a map or a decode
 * buffer. Getters read slots directly, while setters lock the instance, write only when the value
 * differs and then call notifyElementWatches.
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
 * The class is abstract, so elements are created through subclasses that chain to one of these
 * constructors and inherit the slot layout defined below.
 */
public abstract class ConfigElem
        extends FC20Element
        implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

   // property index definitions
   private static final int INT_PROPERTIES_COUNT = 10;
   protected static final int INT_eventState = 3;
   protected static final int INT_modeValue = 4;
   protected static final int INT_operationExpected = 5;
   protected static final int INT_presentValue = 6;
   protected static final int INT_reliability = 7;
   protected static final int INT_silenced = 8;
   protected static final int INT_trackingValue = 9;
   /**
    * The long array has length 4. Slots 1 to 3 hold the three event timestamps, and slot 0 is not
    * named here.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
   protected static final int LONG_eventTimeStamp2ToFault = 2;
   protected static final int LONG_eventTimeStamp3ToNormal = 3;
   /**
    * The boolean array has length 3, and all three slots, 0 to 2, are named by this class.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 3;
   protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
   protected static final int BOOLEAN_statusFlag1InAlarm = 1;
   protected static final int BOOLEAN_statusFlag2Fault = 2;
   /**
    * The object array has length 10. Slots 6 to 8 hold acknowledgment enums and slot 9 holds the
    * name string, while slots 0 to 5 are not named here.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 10;
   protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
   protected static final int OBJECT_ackedTransition2ToFault = 7;
   protected static final int OBJECT_ackedTransition3ToNormal = 8;
   protected static final int OBJECT_bacnetObjectName = 9;
   /**
    * This count is only passed to createList in initArrays. The type description built below adds
    * no child groups of its own.
    */
   private static final int CHILD_GROUPS_COUNT = 2;

   /**
    * Lists the type names this element reports as its super elements, with its own name first.
    * Callers only ever get a copy of it, through getSuperElements.
    */
   private static final String[] superElements = {
      "ConfigElem",
      "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface",
   };

   /**
    * Shared by every instance of this class. It stays null until createElementTypeDescription
    * first runs, either from the protected constructor or from elementTypeDescription().
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * These are caches for Class objects loaded by name in createElementTypeDescription. Each one
    * is null until it is first needed, and later property descriptions then reuse the stored value
    * instead of loading the class again.
    */
   static Class bacnetAckedTransitionEnumClass;
   static Class stringClass;

   /**
    * Every other constructor chains here, so the shared type description exists before any slot
    * array is created or filled.
    */
   protected ConfigElem(DsElementInitializerObject dsElementInitializerObject) {

      super(dsElementInitializerObject);
      // The check runs on every construction but only builds the description the first time. After
      // that it costs only a null test.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }
   /**
    * Builds an element from a map of properties and references.
    */
   public ConfigElem(Map propertiesAndReferences) throws QuickletException {

      // The chained call runs the superclass constructor and ensures the type description exists.
      // Only after that are this instance's arrays set up.
      this(dsElementInitializerObject);

      // init property arrays to the actual sizes and to defaults
      initArrays();

      // set fields from the properties and childs-elements
      setFields(propertiesAndReferences);
   }
   /**
    * Builds an element by decoding a buffer instead of reading a map.
    */
   public ConfigElem(DecodeData buffer) throws QuickletException {

      this(dsElementInitializerObject);

      // init property arrays to the actual sizes and to defaults
      initArrays();

      // Decoding writes into the arrays that initArrays has just sized and defaulted, so any
      // property the buffer does not set keeps its default.
      decode(buffer);
   }
   /**
    * Builds an element whose every slot holds only the defaults from initDerivedPropertiesArrays.
    */
   public ConfigElem() throws QuickletException {

      this(dsElementInitializerObject);

      // init property arrays
      initArrays();
   }
   /**
    * Builds the shared type description. It creates one PropertyDescription per property of this
    * type, appends them after FC20Element's descriptions, and stores the result in
    * elementTypeDescription.
    */
   private static void createElementTypeDescription() {

      // Holds 17 entries, one per property of this type in alphabetical order. The number passed
      // just after each slot index runs from 9 to 25 in that same order.
      PropertyDescription[] propertyList = new PropertyDescription[17];

      // This type declares no references or child groups of its own, so the merged reference and
      // child-group lists end up equal to FC20Element's.
      ReferenceDescription[] referenceList = new ReferenceDescription[0];

      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      try {
         // The arguments are the property name, value type, feature category, two flags, two
         // counts, a flag, the slot index into the typed array, a sequence number, the value
         // class, the codec and a default. The default ACKED matches what
         // initDerivedPropertiesArrays writes into the same slot.
         propertyList[0] = elementServices.createPropertyDescription(
            "ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, 9,
            bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         propertyList[1] = elementServices.createPropertyDescription(
            "ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, 10,
            bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         propertyList[2] = elementServices.createPropertyDescription(
            "ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, 11,
            bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass, elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // bacnetObjectName is the only CONFIG property in the list, and the only one whose second
         // flag is false. Its description carries an empty-string default, and java.lang.String is
         // loaded by name and cached in stringClass.
         propertyList[3] = elementServices.createPropertyDescription(
            "bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 12,
            stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass, elementServices.getFeatureCodecString(), "");
         // Primitive-valued properties pass int.class, long.class or boolean.class directly and
         // give a null default object. Their starting values come from initDerivedPropertiesArrays
         // instead.
         propertyList[4] = elementServices.createPropertyDescription(
            "eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 13,
            int.class, elementServices.getFeatureCodecInt(), null);
         // DATETIME properties are stored as long values in the long array and use the date-time
         // codec.
         propertyList[5] = elementServices.createPropertyDescription(
            "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 14,
            long.class, elementServices.getFeatureCodecDateTime(), null);
         propertyList[6] = elementServices.createPropertyDescription(
            "eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 15,
            long.class, elementServices.getFeatureCodecDateTime(), null);
         propertyList[7] = elementServices.createPropertyDescription(
            "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 16,
            long.class, elementServices.getFeatureCodecDateTime(), null);
         propertyList[8] = elementServices.createPropertyDescription(
            "maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag, 17, boolean.class, elementServices.getFeatureCodecBoolean(), null);
         propertyList[9] = elementServices.createPropertyDescription(
            "modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue, 18,
            int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[10] = elementServices.createPropertyDescription(
            "operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected, 19,
            int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[11] = elementServices.createPropertyDescription(
            "presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 20,
            int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[12] = elementServices.createPropertyDescription(
            "reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 21,
            int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[13] = elementServices.createPropertyDescription(
            "silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced, 22,
            int.class, elementServices.getFeatureCodecInt(), null);
         propertyList[14] = elementServices.createPropertyDescription(
            "statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 23, boolean.class, elementServices.getFeatureCodecBoolean(), null);
         propertyList[15] = elementServices.createPropertyDescription(
            "statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 24, boolean.class, elementServices.getFeatureCodecBoolean(), null);
         propertyList[16] = elementServices.createPropertyDescription(
            "trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue, 25,
            int.class, elementServices.getFeatureCodecInt(), null);
      }
      catch (RuntimeException e) {
         // Any RuntimeException raised while building the descriptions is logged with the element
         // name and rethrown as a new RuntimeException carrying the same message. A failure
         // therefore leaves elementTypeDescription null, and the build is retried on the next
         // construction.
         String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ConfigElem"}, e);
         log.logp(Level.ERROR, "ConfigElem", "static()", msg.toString());
         throw new RuntimeException(msg);
      }

      // The only command this type registers itself is rqSetCustomerText.
      CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.rqSetCustomerText,
      };

      // The parent's descriptions come first, followed by this type's own. For example, if
      // FC20Element has 12 properties, the merged list has 29 entries and this type's descriptions
      // start at position 12.
      PropertyDescription[] fatherProperties =
         com.siemens.fsp.f20.mdgen.FC20Element.
         elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList =
         new PropertyDescription[fatherProperties.length + propertyList.length];
      // Two array copies place the parent block at offset 0 and this type's block at offset
      // fatherProperties.length.
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                       propertyList.length);

      // The same parent-first merge is applied to references. Because this type's own list is
      // empty, this is a copy of the parent list.
      ReferenceDescription[] fatherReferences =
         com.siemens.fsp.f20.mdgen.FC20Element.
         elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
                       referenceList.length);

      // Child groups are merged the same way, and with no own groups the result equals the
      // parent's list.
      ChildGroupDescription[] fatherChildGroups =
         com.siemens.fsp.f20.mdgen.FC20Element.
         elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                       childGroupList.length);

      // This assignment makes the description visible to every instance. The type is registered
      // under the name ConfigElem with Discipline.FIRE and ElementCategory.UNDEFINED.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
         ElementCategory.UNDEFINED, "ConfigElem", false, 29 );
   }

   // init arrays of properties/childs to actual length and to the defaults (static)
   private void initArrays() {
      // Each call creates fresh arrays and replaces whatever featureArray held before. For that
      // reason the constructors call it before loading any values.
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      // The child-group list is created with a length of 2.
      featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

      // This is a virtual call, so a subclass override of initDerivedPropertiesArrays also runs
      // here.
      initDerivedPropertiesArrays();
   }
   // set default values in the arrays (derived types)
   protected void initDerivedPropertiesArrays() {
      // The superclass defaults are written first, so the values below win for the slots this
      // class names.
      super.initDerivedPropertiesArrays();
      // All three acknowledgment slots start as ACKED, which matches the defaults given in the
      // type descriptions.
      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.intProperties[INT_eventState] = 0;
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0L;
      featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0L;
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0L;
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
      // modeValue starts at 1 and silenced starts at 3. Every other int, long and boolean slot
      // named here starts at 0 or false.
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
    * Returns the shared static description. The protected constructor has already built it for any
    * instance that exists.
    */
   public ElementTypeDescription getElementTypeDescription() {
      return elementTypeDescription;
   }
   /**
    * Static access that builds the description on demand, so it can be used before any instance
    * exists. This class reads FC20Element's lists in the same way while building its own.
    */
   public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }
   // getter for superelement-array, returns a copy
   public String [] getSuperElements() {

      // Returning a copy keeps callers from changing the shared static array.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

      return arrayToReturn;
   }
   /**
    * Object-slot getters cast the stored Object to the property's type. The setters only ever
    * write values of that type into these slots.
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
    * Reads the name string from object slot 9 without any conversion.
    */
   public String getBacnetObjectName() {
      return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
   }
   /**
    * Primitive getters read their slot without taking the instance lock that the setters hold.
    */
   public int getEventState() {
      return featureArray.intProperties[INT_eventState];
   }
   /**
    * The three timestamp getters return the raw long values stored by the setters or the decoder.
    */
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
    * Holds the instance lock so that the compare, write and notify steps happen together. Watches
    * are notified only when the stored value actually changes.
    */
   public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
      synchronized (this) {
         // The comparison calls equals on the argument, so value must not be null or a
         // NullPointerException is thrown.
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
      synchronized (this) {
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
            featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
      synchronized (this) {
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
            featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   /**
    * Primitive setters use != instead of equals. Writing the value already stored changes nothing
    * and triggers no notification.
    */
   public final boolean setEventState(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_eventState]) {
            featureArray.intProperties[INT_eventState] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   /**
    * The timestamp setters compare and store long values the same way the int setters do.
    */
   public final boolean setEventTimeStamp1ToOffNormal(long value) {
      synchronized (this) {
         if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setEventTimeStamp2ToFault(long value) {
      synchronized (this) {
         if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
            featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setEventTimeStamp3ToNormal(long value) {
      synchronized (this) {
         if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
            featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   /**
    * Boolean setters follow the same pattern: they notify only when the flag flips.
    */
   public final boolean setMaintenanceRequiredFlag(boolean value) {
      synchronized (this) {
         if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
            featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   /**
    * On a freshly built element modeValue is 1, so setModeValue(1) leaves the slot as it is and
    * notifies no watch, while setModeValue(2) writes 2 and notifies.
    */
   public final boolean setModeValue(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_modeValue]) {
            featureArray.intProperties[INT_modeValue] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setOperationExpected(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_operationExpected]) {
            featureArray.intProperties[INT_operationExpected] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setPresentValue(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_presentValue]) {
            featureArray.intProperties[INT_presentValue] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setReliability(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_reliability]) {
            featureArray.intProperties[INT_reliability] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   /**
    * For example, a new element holds silenced = 3, so setSilenced(3) skips the write, while
    * setSilenced(0) stores 0 and calls notifyElementWatches once.
    */
   public final boolean setSilenced(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_silenced]) {
            featureArray.intProperties[INT_silenced] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setStatusFlag1InAlarm(boolean value) {
      synchronized (this) {
         if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   public final boolean setStatusFlag2Fault(boolean value) {
      synchronized (this) {
         if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
            featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }
   /**
    * This is the last of the setters and follows the same lock, compare, write and notify pattern.
    */
   public final boolean setTrackingValue(int value) {
      synchronized (this) {
         if (value != featureArray.intProperties[INT_trackingValue]) {
            featureArray.intProperties[INT_trackingValue] = value;
            notifyElementWatches();
            return true;
         }
         else
            return true;
      }
   }

   /**
    * Loads a class by name for the static description caches. It turns the checked
    * ClassNotFoundException into a NoClassDefFoundError, so the static builder that calls it needs
    * no throws clause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError (e.getMessage());
      }
   }

   // --------------------------------- Command Interface ----------------------------------------

   public interface Commands
      extends
         BACnetLifeSafetyZoneInterface.Commands,
         BACnetStructuredViewInterface.Commands,
         FC20Element.Commands
   {}

}

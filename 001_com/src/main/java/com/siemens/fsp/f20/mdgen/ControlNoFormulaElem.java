/*
 * Defines an abstract element type whose state lives in typed slot arrays (int, long, boolean,
 * Object) reached through the inherited featureArray, adding seventeen event, status and naming
 * properties on top of ControlBaseElem. One static ElementTypeDescription is built lazily, on the
 * first construction or the first call to elementTypeDescription(), by appending this class's
 * property descriptions to the parent's lists. Each public constructor chains to the protected
 * one, then allocates the slot arrays and fills defaults through initArrays, and then may load
 * values from a map or decode a buffer. Getters read slots by the index constants; setters write
 * under the object's lock and notify watchers only on a change.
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

public abstract class ControlNoFormulaElem extends ControlBaseElem
   implements BACnetLifeSafetyZoneInterface
{
   /**
    * Slot counts per array type; initArrays allocates exactly these sizes (10, 5, 5, 13), and
    * every per-property index constant below must stay under its count. This class only assigns
    * int indices 3 to 9; the lower ones are not touched here.
    */
   private static final int INT_PROPERTIES_COUNT = 10;
   /**
    * Index of eventState in the int slot array; the same number appears as the slot argument of
    * its property description, so changing one means changing the other.
    */
   protected static final int INT_eventState = 3;
   protected static final int INT_modeValue = 4;
   protected static final int INT_operationExpected = 5;
   protected static final int INT_presentValue = 6;
   protected static final int INT_reliability = 7;
   protected static final int INT_silenced = 8;
   protected static final int INT_trackingValue = 9;
   /**
    * Long slots hold the three event timestamps at indices 2 to 4.
    */
   private static final int LONG_PROPERTIES_COUNT = 5;
   protected static final int LONG_eventTimeStamp1ToOffNormal = 2;
   protected static final int LONG_eventTimeStamp2ToFault = 3;
   protected static final int LONG_eventTimeStamp3ToNormal = 4;
   /**
    * Boolean slots hold the maintenance flag and the two status flags at indices 2 to 4.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 5;
   protected static final int BOOLEAN_maintenanceRequiredFlag = 2;
   protected static final int BOOLEAN_statusFlag1InAlarm = 3;
   protected static final int BOOLEAN_statusFlag2Fault = 4;
   /**
    * Object slots hold the three acknowledgement enums and the object name at indices 9 to 12.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 13;
   protected static final int OBJECT_ackedTransition1ToOffNormal = 9;
   protected static final int OBJECT_ackedTransition2ToFault = 10;
   protected static final int OBJECT_ackedTransition3ToNormal = 11;
   protected static final int OBJECT_bacnetObjectName = 12;
   /**
    * Equals the size that initArrays passes to createList.
    */
   private static final int CHILD_GROUPS_COUNT = 4;
   /**
    * Type names reported by getSuperElements, starting with this class itself; callers only ever
    * receive copies.
    */
   private static final String[] superElements = {
      "ControlNoFormulaElem", "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface", "ControlBaseElem",
      "ControlInterface", "ControlOutputModeDependentInterface",
      "EposElement", "FC20Element", "ReferenceableInterface",
      "ReportControlActivationInterface", "ReportControlEffectActivationInterface"
   };
   /**
    * Shared by all instances; null until createElementTypeDescription completes, which the
    * protected constructor and elementTypeDescription() both trigger on first use.
    */
   private static ElementTypeDescription elementTypeDescription = null;
   /**
    * Cached Class objects filled on first use by the ternaries in createElementTypeDescription, so
    * each class is looked up by name once.
    */
   static Class bacnetAckedTransitionEnumClass;
   static Class stringClass;

   /**
    * All other constructors chain here; it runs the parent constructor and builds the shared type
    * description if nothing has built it yet. It does not call initArrays itself.
    */
   protected ControlNoFormulaElem(DsElementInitializerObject dsElementInitializerObject)
   {
      super(dsElementInitializerObject);
      if (elementTypeDescription == null)
         createElementTypeDescription();

   }

   /**
    * Builds an element from a map of property and reference values; arrays and defaults are set up
    * first, so setFields works on an element whose slots exist, and any QuickletException from it
    * propagates.
    */
   public ControlNoFormulaElem(Map propertiesAndReferences)
      throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   /**
    * Builds an element from encoded data; if initArrays ran after decode, it would replace the
    * arrays and reset the defaults, discarding what was decoded.
    */
   public ControlNoFormulaElem(DecodeData buffer)
      throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
      this.decode(buffer);
   }

   /**
    * Builds an element holding only the defaults set by initDerivedPropertiesArrays.
    */
   public ControlNoFormulaElem()
      throws QuickletException
   {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Works in three steps: creates this class's 17 property descriptions, logs and rethrows any
    * RuntimeException raised while doing so, then joins the parent's property, reference and
    * child-group lists with this class's own, parent entries first.
    * ControlBaseElem.elementTypeDescription() is called three times, so the parent description
    * must be obtainable when this runs.
    */
   private static void createElementTypeDescription()
   {
      // Entries are ordered alphabetically by property name, not by slot; the reference and
      // child-group arrays are empty, so those merged lists end up as copies of the parent's.
      PropertyDescription[] propertyList = new PropertyDescription[17];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

      try {
         // Each enum entry passes its object slot (9, 10, 11 for the three acknowledgements), then
         // a number that rises by one per entry, 15 through 31 across the list, and ACKED as
         // default, the same value initDerivedPropertiesArrays stores.
         propertyList[0] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition1ToOffNormal", ElementPropertyType.ENUM,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 9,
               15,
                  bacnetAckedTransitionEnumClass == null
             ? (bacnetAckedTransitionEnumClass = loadClass(
               "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
             : bacnetAckedTransitionEnumClass,
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               BACnetAckedTransitionEnum.ACKED);
         // Reuses the Class cached by the previous entry, since the ternary only calls loadClass
         // while the field is still null.
         propertyList[1] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition2ToFault", ElementPropertyType.ENUM,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 10,
               16,
                  bacnetAckedTransitionEnumClass == null
             ? (bacnetAckedTransitionEnumClass = loadClass(
               "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
             : bacnetAckedTransitionEnumClass,
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               BACnetAckedTransitionEnum.ACKED);
         propertyList[2] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "ackedTransition3ToNormal", ElementPropertyType.ENUM,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 11,
               17,
                  bacnetAckedTransitionEnumClass == null
             ? (bacnetAckedTransitionEnumClass = loadClass(
               "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
             : bacnetAckedTransitionEnumClass,
               AbstractDsElement.elementServices.getFeatureCodecEnum(),
               BACnetAckedTransitionEnum.ACKED);
         // The only CONFIG-category property of this class; its declared default is the empty
         // string, while the primitive-typed entries below pass null as their default.
         propertyList[3] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "bacnetObjectName", ElementPropertyType.STRING,
               FeatureCategory.CONFIG, false, false, 1, 1, false, 12,
               18,
                  stringClass == null
             ? (stringClass = loadClass("java.lang.String"))
             : stringClass,
               AbstractDsElement.elementServices.getFeatureCodecString(),
               "");
         // Primitive-typed entries pass int.class, long.class or boolean.class directly, so no
         // class lookup is needed; eventState's slot argument 3 equals INT_eventState.
         propertyList[4] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventState", ElementPropertyType.INT, FeatureCategory.PROCESS,
               false, true, 1, 1, false, 3, 19, int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         // Slot numbers are counted per array type, so timestamp slots 2 to 4 index the long array
         // and do not clash with int slot 3 used by eventState.
         propertyList[5] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 20,
               long.class,
               AbstractDsElement.elementServices.getFeatureCodecDateTime(),
               null);
         propertyList[6] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp2ToFault", ElementPropertyType.DATETIME,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 21,
               long.class,
               AbstractDsElement.elementServices.getFeatureCodecDateTime(),
               null);
         propertyList[7] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 22,
               long.class,
               AbstractDsElement.elementServices.getFeatureCodecDateTime(),
               null);
         // Boolean slot 2, matching BOOLEAN_maintenanceRequiredFlag; the two status flags follow
         // at 3 and 4.
         propertyList[8] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "maintenanceRequiredFlag", ElementPropertyType.BOOLEAN,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 23,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
         propertyList[9] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS,
               false, true, 1, 1, false, 4, 24, int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[10] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "operationExpected", ElementPropertyType.INT,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 25,
               int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
         propertyList[11] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS,
               false, true, 1, 1, false, 6, 26, int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[12] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "reliability", ElementPropertyType.INT, FeatureCategory.PROCESS,
               false, true, 1, 1, false, 7, 27, int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[13] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "silenced", ElementPropertyType.INT, FeatureCategory.PROCESS,
               false, true, 1, 1, false, 8, 28, int.class,
               AbstractDsElement.elementServices.getFeatureCodecInt(), null);
         propertyList[14] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "statusFlag1InAlarm", ElementPropertyType.BOOLEAN,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 29,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
         propertyList[15] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "statusFlag2Fault", ElementPropertyType.BOOLEAN,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 30,
               boolean.class,
               AbstractDsElement.elementServices.getFeatureCodecBoolean(),
               null);
         propertyList[16] =
            AbstractDsElement.elementServices.createPropertyDescription(
               "trackingValue", ElementPropertyType.INT,
               FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 31,
               int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
               null);
      } catch (RuntimeException ex) {
         // Builds a message naming this class, logs it at ERROR and throws it again as a
         // RuntimeException; the assignment at the end is never reached, so elementTypeDescription
         // stays null and the next call tries again.
         String msg =
            AbstractDsElement.getErrorMessage(
               AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[]{"ControlNoFormulaElem"}, ex);
         AbstractDsElement.log.logp(Level.ERROR, "ControlNoFormulaElem", "static()",
                  msg.toString());
         throw new RuntimeException(msg);
      }

      // A single command is attached to this type.
      CommandInfo[] commandInfos = {
         CommandPoolImpl.rqSetCustomerText
      };
      // Parent entries go first and this class's follow, so with P parent properties the merged
      // list has P + 17 entries and eventState lands at position P + 4.
      PropertyDescription[] fatherProperties =
         ControlBaseElem.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList =
         new PropertyDescription[fatherProperties.length +
         propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0,
                       fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                       propertyList.length);
      // referenceList is empty, so the result holds the parent's references in a new array.
      ReferenceDescription[] fatherReferences =
         ControlBaseElem.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList =
         new ReferenceDescription[fatherReferences.length +
         referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                       fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList,
                       fatherReferences.length, referenceList.length);
      // childGroupList is empty as well, so only the parent's child groups are carried over.
      ChildGroupDescription[] fatherChildGroups =
         ControlBaseElem.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList =
         new ChildGroupDescription[fatherChildGroups.length +
         childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                       fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList,
                       fatherChildGroups.length, childGroupList.length);
      // Assigned only after all three merged lists are complete, so a non-null value always
      // carries the parent entries as well as this class's.
      elementTypeDescription =
         AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList, newReferenceList, newChildGroupList,
            commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
            "ControlNoFormulaElem", false, 37);
   }

   /**
    * Replaces the slot arrays with new ones sized like the COUNT constants, then fills defaults;
    * each public constructor calls it once, before loading any values.
    */
   private void initArrays()
   {
      this.featureArray.intProperties = new int[10];
      this.featureArray.longProperties = new long[5];
      this.featureArray.booleanProperties = new boolean[5];
      this.featureArray.objectProperties = new Object[13];
      this.featureArray.childGroupList = createList(4);
      this.initDerivedPropertiesArrays();
   }

   /**
    * Parent defaults are set first and this class's slots after; a subclass that overrides this
    * must call super to keep both sets.
    */
   protected void initDerivedPropertiesArrays()
   {
      super.initDerivedPropertiesArrays();
      // The three acknowledgement slots start as ACKED, the same default their property
      // descriptions declare.
      this.featureArray.objectProperties[9] =
         BACnetAckedTransitionEnum.ACKED;
      this.featureArray.objectProperties[10] =
         BACnetAckedTransitionEnum.ACKED;
      this.featureArray.objectProperties[11] =
         BACnetAckedTransitionEnum.ACKED;
      // Numeric slots start at zero except modeValue, which starts at 1, and silenced, which
      // starts at 3; all three boolean flags start false.
      this.featureArray.intProperties[3] = 0;
      this.featureArray.longProperties[2] = 0L;
      this.featureArray.longProperties[3] = 0L;
      this.featureArray.longProperties[4] = 0L;
      this.featureArray.booleanProperties[2] = false;
      this.featureArray.intProperties[4] = 1;
      this.featureArray.intProperties[5] = 0;
      this.featureArray.intProperties[6] = 0;
      this.featureArray.intProperties[7] = 0;
      this.featureArray.intProperties[8] = 3;
      this.featureArray.booleanProperties[3] = false;
      this.featureArray.booleanProperties[4] = false;
      this.featureArray.intProperties[9] = 0;
   }

   /**
    * Returns the shared description without creating it; it is non-null once any instance has been
    * built, since the protected constructor creates it.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }

   /**
    * Static access that builds the description on demand, so it can be read without an instance,
    * as createElementTypeDescription does for the parent.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null)
         createElementTypeDescription();

      return elementTypeDescription;
   }

   /**
    * Returns a fresh copy on each call so a caller changing the array cannot alter the static
    * list.
    */
   public String[] getSuperElements()
   {
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }

   /**
    * Casts the stored object; the slot holds ACKED from initialization until it is replaced.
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

   public boolean getMaintenanceRequiredFlag()
   {
      return this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
   }

   public int getModeValue()
   {
      return this.featureArray.intProperties[INT_modeValue];
   }

   public int getOperationExpected()
   {
      return this.featureArray.intProperties[INT_operationExpected];
   }

   public int getPresentValue()
   {
      return this.featureArray.intProperties[INT_presentValue];
   }

   public int getReliability()
   {
      return this.featureArray.intProperties[INT_reliability];
   }

   public int getSilenced()
   {
      return this.featureArray.intProperties[INT_silenced];
   }

   public boolean getStatusFlag1InAlarm()
   {
      return this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }

   public boolean getStatusFlag2Fault()
   {
      return this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }

   public int getTrackingValue()
   {
      return this.featureArray.intProperties[INT_trackingValue];
   }

   /**
    * Compares with equals and writes under this object's lock; watchers are notified only when the
    * stored value actually changes, so repeating the current value is silent. The value must not
    * be null, because equals is invoked on it.
    */
   public final boolean setAckedTransition1ToOffNormal(
      BACnetAckedTransitionEnum value)
   {
      synchronized(this) {
         if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
            this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
   {
      synchronized(this) {
         if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
            this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
   {
      synchronized(this) {
         if (!value.equals(this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
            this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Same change-then-notify pattern as the enum setters, comparing primitives with !=; for
    * example setEventState(0) on a fresh element leaves the default 0 in place and notifies no
    * one.
    */
   public final boolean setEventState(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_eventState]) {
            this.featureArray.intProperties[INT_eventState] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Timestamps are plain long values that start at 0; only a different value triggers
    * notification.
    */
   public final boolean setEventTimeStamp1ToOffNormal(long value)
   {
      synchronized(this) {
         if (value != this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
            this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setEventTimeStamp2ToFault(long value)
   {
      synchronized(this) {
         if (value != this.featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
            this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setEventTimeStamp3ToNormal(long value)
   {
      synchronized(this) {
         if (value != this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
            this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * A fresh element holds false here, so only setMaintenanceRequiredFlag(true) notifies watchers.
    */
   public final boolean setMaintenanceRequiredFlag(boolean value)
   {
      synchronized(this) {
         if (value != this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
            this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * A fresh element holds 1 here, so setModeValue(1) sends no notification while setModeValue(0)
    * does.
    */
   public final boolean setModeValue(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_modeValue]) {
            this.featureArray.intProperties[INT_modeValue] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setOperationExpected(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_operationExpected]) {
            this.featureArray.intProperties[INT_operationExpected] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setPresentValue(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_presentValue]) {
            this.featureArray.intProperties[INT_presentValue] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setReliability(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_reliability]) {
            this.featureArray.intProperties[INT_reliability] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Starts at 3, so setSilenced(3) on a fresh element is silent and any other value notifies.
    */
   public final boolean setSilenced(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_silenced]) {
            this.featureArray.intProperties[INT_silenced] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setStatusFlag1InAlarm(boolean value)
   {
      synchronized(this) {
         if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
            this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   public final boolean setStatusFlag2Fault(boolean value)
   {
      synchronized(this) {
         if (value != this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
            this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Starts at 0, like the other int slots apart from modeValue and silenced.
    */
   public final boolean setTrackingValue(int value)
   {
      synchronized(this) {
         if (value != this.featureArray.intProperties[INT_trackingValue]) {
            this.featureArray.intProperties[INT_trackingValue] = value;
            this.notifyElementWatches();
            return true;
         }
         return true;
      }
   }

   /**
    * Resolves a class by name for the cached Class fields; a missing class becomes
    * NoClassDefFoundError, an Error that the RuntimeException handler in
    * createElementTypeDescription does not catch.
    */
   static Class loadClass(String className)
   {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException ex) {
         throw new NoClassDefFoundError(ex.getMessage());
      }
   }

   /**
    * Combines the command interfaces of both parents without adding commands of its own.
    */
   public interface Commands extends BACnetLifeSafetyZoneInterface.Commands,
                                     ControlBaseElem.Commands
   {
   }
}

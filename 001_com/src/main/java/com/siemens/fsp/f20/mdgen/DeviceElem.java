/*
 * Describes one kind of device element as a fixed set of typed properties kept in the inherited
 * featureArray, one slot per property, with each slot picked by the INT_, LONG_, BOOLEAN_, BYTE_
 * and OBJECT_ index constants. A single static ElementTypeDescription is built once, on first
 * construction or first call to elementTypeDescription(). It appends this class's 24 property
 * descriptions to those of FC20Element. Each public constructor goes through the protected one,
 * then initArrays, which sizes the arrays and writes the defaults, and only then fills values from
 * a map or a decode buffer. Getters read slots directly; setters change a slot under the object's
 * lock, notify element watches on change, and for five configuration properties also store the
 * value persistently first.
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

// BEGIN_ABSTRACT_CLASS_JAVA_DOC_SECTION

/**
 * This class provides the details about the branch device element.
 */

public abstract class DeviceElem
   extends FC20Element
   implements PhysicalElemInterface, DeviceInterface, QbusInterface, 
              BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface, 
              CustomerTextDerivableInterface
{
// END_ABSTRACT_CLASS_JAVA_DOC_SECTION

   //static fields
   private static final int INT_PROPERTIES_COUNT = 15;
   /**
    * Index of each int property inside featureArray.intProperties, which initArrays sizes to
    * INT_PROPERTIES_COUNT (15); this class assigns slots 3 to 14, so a new int property needs a
    * free index below the count or a larger count.
    */
   protected static final int INT_eventState           =  3;
   protected static final int INT_fwRevision           =  4;
   protected static final int INT_hwAddress            =  5;
   protected static final int INT_hwCategory           =  6;
   protected static final int INT_hwType               =  7;
   protected static final int INT_modeValue            =  8;
   protected static final int INT_operationExpected    =  9;
   protected static final int INT_presentValue         = 10;
   protected static final int INT_productVersion       = 11;
   protected static final int INT_reliability          = 12;
   protected static final int INT_silenced             = 13;
   protected static final int INT_trackingValue        = 14;

   /**
    * The long array holds 4 slots, and this class uses slots 1 to 3 for the three event time
    * stamps; the count must stay above the highest index used or the defaults in
    * initDerivedPropertiesArrays throw ArrayIndexOutOfBoundsException.
    */
   private static final int LONG_PROPERTIES_COUNT = 4;
   protected static final int LONG_eventTimeStamp1ToOffNormal     = 1;
   protected static final int LONG_eventTimeStamp2ToFault         = 2;
   protected static final int LONG_eventTimeStamp3ToNormal        = 3;

   /**
    * The four boolean properties use every slot 0 to 3 of a 4-slot array, so adding a boolean
    * property also means raising BOOLEAN_PROPERTIES_COUNT.
    */
   private static final int BOOLEAN_PROPERTIES_COUNT = 4;
   protected static final int BOOLEAN_deriveCustomertext   = 0;
   protected static final int BOOLEAN_maintenanceRequiredFlag  = 1;
   protected static final int BOOLEAN_statusFlag1InAlarm   = 2;
   protected static final int BOOLEAN_statusFlag2Fault     = 3;

   /**
    * The byte array has a single slot, holding derivationLevel.
    */
   private static final int BYTE_PROPERTIES_COUNT = 1;
   protected static final int BYTE_derivationLevel  = 0;

   /**
    * Object slots 6 to 10 of an 11-slot array hold the three acknowledge states, the BACnet object
    * name and the proxy; the getters cast these slots back to their declared types.
    */
   private static final int OBJECT_PROPERTIES_COUNT = 11;
   protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
   protected static final int OBJECT_ackedTransition2ToFault     = 7;
   protected static final int OBJECT_ackedTransition3ToNormal    = 8;
   protected static final int OBJECT_bacnetObjectName            = 9;
   protected static final int OBJECT_proxy                       = 10;

   /**
    * Number of child group lists that initArrays asks createList for.
    */
   private static final int CHILD_GROUPS_COUNT = 2;


   /**
    * Names of this element and of every type it counts as, itself included; getSuperElements hands
    * out only copies, so this static array cannot be changed from outside.
    */
   private static final String[] superElements =
      {  "DeviceElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface", "DeviceInterface", "EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface"};



   /**
    * Shared by all instances and built lazily; stays null until the first constructor call or the
    * first elementTypeDescription() call builds it.
    */
   private static ElementTypeDescription elementTypeDescription = null;

//constructors:

   protected DeviceElem(DsElementInitializerObject dsElementInitializerObject)
   {
      // The base class must be set up before the description is built, because building it reads
      // FC20Element.elementTypeDescription() and elementServices.
      super(dsElementInitializerObject);
      // The null check makes only the first instance build the description; later instances reuse
      // it.
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
   }


   /**
    * Builds an element whose values come from a property map; the arrays must exist before
    * setFields runs, because setFields writes into their slots.
    */
   public DeviceElem(Map propertiesAndReferences)
      throws QuickletException
   {
      this(dsElementInitializerObject);
      // Sizes the arrays and writes the defaults, so any property missing from the map keeps its
      // default from initDerivedPropertiesArrays.
      initArrays();
      setFields(propertiesAndReferences);
   }


   /**
    * Builds an element from an encoded buffer, in the same order as the map constructor: arrays
    * and defaults first, then decode overwrites the slots it reads.
    */
   public DeviceElem(DecodeData buffer)
      throws QuickletException
   {
      this(dsElementInitializerObject);
      initArrays();
      decode(buffer);
   }


   /**
    * Builds an element that holds only the defaults written by initArrays.
    */
   public DeviceElem()
      throws QuickletException
   {
      this(dsElementInitializerObject);
      initArrays();
   }


   /**
    * Builds the shared description by creating this class's property descriptions, appending them
    * after the inherited ones, and handing the merged lists and the command list to
    * elementServices.
    */
   private static void createElementTypeDescription()
   {
      PropertyDescription[] propertyList;
      ReferenceDescription[] referenceList;
      ChildGroupDescription[] childGroupList;

      // Exactly 24 own properties, kept in alphabetical order; no references or child groups are
      // added here, so those merged lists hold only the inherited entries.
      propertyList = new PropertyDescription[24];
      referenceList = new ReferenceDescription[0];
      childGroupList = new ChildGroupDescription[0];
      try {

         // Each call passes the name, property type, feature category, flags, the slot index
         // inside featureArray, and a running number, then the value class, the codec and a
         // default value. The enum class is looked up once and cached in
         // bacnetAckedTransitionEnumClass, so the next two entries reuse it.
         propertyList[0] = elementServices.createPropertyDescription(
            "ackedTransition1ToOffNormal", ElementPropertyType.ENUM,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            OBJECT_ackedTransition1ToOffNormal,  9,
            (bacnetAckedTransitionEnumClass != null) ?
               bacnetAckedTransitionEnumClass :
                  (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
            elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // Uses the same cached enum class and the same ACKED default as the first transition;
         // only the slot and the running number differ.
         propertyList[1] = elementServices.createPropertyDescription(
            "ackedTransition2ToFault", ElementPropertyType.ENUM,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            OBJECT_ackedTransition2ToFault, 10,
            (bacnetAckedTransitionEnumClass != null) ?
               bacnetAckedTransitionEnumClass :
                  (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
            elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         propertyList[2] = elementServices.createPropertyDescription(
            "ackedTransition3ToNormal", ElementPropertyType.ENUM,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            OBJECT_ackedTransition3ToNormal, 11,
            (bacnetAckedTransitionEnumClass != null) ?
               bacnetAckedTransitionEnumClass :
                  (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
            elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
         // A configuration property held in an object slot; the String class is cached in
         // stringClass the same way as the enum class.
         propertyList[3] = elementServices.createPropertyDescription(
            "bacnetObjectName", ElementPropertyType.STRING,
            FeatureCategory.CONFIG, false, false, 1, 1, false,
            OBJECT_bacnetObjectName, 12,
            (stringClass != null) ?
               stringClass :
                  (stringClass = classForName("java.lang.String")),
            elementServices.getFeatureCodecString(), "");
         // Primitive types are passed as byte.class, boolean.class, int.class or long.class, so no
         // lookup or caching is needed, and the default argument is null for them.
         propertyList[4] = elementServices.createPropertyDescription(
            "derivationLevel", ElementPropertyType.BYTE,
            FeatureCategory.CONFIG, false, false, 1, 1, false,
            BYTE_derivationLevel, 13,
            byte.class,
            elementServices.getFeatureCodecByte(), null);
         propertyList[5] = elementServices.createPropertyDescription(
            "deriveCustomertext", ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_deriveCustomertext, 14,
            boolean.class,
            elementServices.getFeatureCodecBoolean(), null);
         // Process values such as eventState share one pattern: PROCESS category, an int codec,
         // and a running number one higher than the entry before.
         propertyList[6] = elementServices.createPropertyDescription(
            "eventState", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_eventState, 15,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         // The three time stamps are described as DATETIME but are stored in the long array, one
         // slot for each transition.
         propertyList[7] = elementServices.createPropertyDescription(
            "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            LONG_eventTimeStamp1ToOffNormal, 16,
            long.class,
            elementServices.getFeatureCodecDateTime(), null);
         propertyList[8] = elementServices.createPropertyDescription(
            "eventTimeStamp2ToFault", ElementPropertyType.DATETIME,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            LONG_eventTimeStamp2ToFault, 17,
            long.class,
            elementServices.getFeatureCodecDateTime(), null);
         propertyList[9] = elementServices.createPropertyDescription(
            "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            LONG_eventTimeStamp3ToNormal, 18,
            long.class,
            elementServices.getFeatureCodecDateTime(), null);
         // The running number here, 19, is the index that setFwRevision uses in the merged
         // property list: fwRevision is own entry 10, so 9 inherited entries come before it. The
         // same holds for hwAddress (20), hwCategory (21), hwType (22) and productVersion (27), so
         // reordering these entries would break those setters.
         propertyList[10] = elementServices.createPropertyDescription(
            "fwRevision", ElementPropertyType.INT,
            FeatureCategory.CONFIG, false, true, 1, 1, false,
            INT_fwRevision, 19,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[11] = elementServices.createPropertyDescription(
            "hwAddress", ElementPropertyType.INT,
            FeatureCategory.CONFIG, false, true, 1, 1, false,
            INT_hwAddress, 20,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[12] = elementServices.createPropertyDescription(
            "hwCategory", ElementPropertyType.INT,
            FeatureCategory.CONFIG, false, true, 1, 1, false,
            INT_hwCategory, 21,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[13] = elementServices.createPropertyDescription(
            "hwType", ElementPropertyType.INT,
            FeatureCategory.CONFIG, false, true, 1, 1, false,
            INT_hwType, 22,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[14] = elementServices.createPropertyDescription(
            "maintenanceRequiredFlag", ElementPropertyType.BOOLEAN,
            FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag, 23,
            boolean.class,
            elementServices.getFeatureCodecBoolean(), null);
         propertyList[15] = elementServices.createPropertyDescription(
            "modeValue", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_modeValue, 24,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[16] = elementServices.createPropertyDescription(
            "operationExpected", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_operationExpected, 25,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[17] = elementServices.createPropertyDescription(
            "presentValue", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_presentValue, 26,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[18] = elementServices.createPropertyDescription(
            "productVersion", ElementPropertyType.INT,
            FeatureCategory.CONFIG, false, true, 1, 1, false,
            INT_productVersion, 27,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[19] = elementServices.createPropertyDescription(
            "reliability", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_reliability, 28,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[20] = elementServices.createPropertyDescription(
            "silenced", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_silenced, 29,
            int.class,
            elementServices.getFeatureCodecInt(), null);
         propertyList[21] = elementServices.createPropertyDescription(
            "statusFlag1InAlarm", ElementPropertyType.BOOLEAN,
            FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 30,
            boolean.class,
            elementServices.getFeatureCodecBoolean(), null);
         propertyList[22] = elementServices.createPropertyDescription(
            "statusFlag2Fault", ElementPropertyType.BOOLEAN,
            FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 31,
            boolean.class,
            elementServices.getFeatureCodecBoolean(), null);
         propertyList[23] = elementServices.createPropertyDescription(
            "trackingValue", ElementPropertyType.INT,
            FeatureCategory.PROCESS, false, true, 1, 1, false,
            INT_trackingValue, 32,
            int.class,
            elementServices.getFeatureCodecInt(), null);
      }
      catch (RuntimeException e) {
         // A RuntimeException from any description call stops the build; the message is made from
         // the common static-init error template with this class's name.
         String temp = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[]{"DeviceElem"}, e);
         // Logs the error before rethrowing it, so the failure is recorded even if the caller
         // swallows the exception.
         log.logp(Level.ERROR, "DeviceElem", "static()", temp.toString());
         // Rethrowing leaves elementTypeDescription null, so the next constructor or
         // elementTypeDescription() call tries the build again.
         throw new RuntimeException(temp);
      }


      // The one command this element type offers, the set-customer-text request from the command
      // pool.
      CommandInfo[] commandInfos
        = {CommandPoolImpl.rqSetCustomerText};

      // include all properties, references and child groups of super elements
      // (no multiple inheritance, so there are no duplicates in this array)
      PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
      // Inherited descriptions come first and own ones after them, so the positions of own
      // properties in the merged list are offset by the inherited count; the persistent setters
      // rely on this order.
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      // References and child groups are merged in the same order; since this class adds none of
      // either, the merged arrays are plain copies of the inherited ones.
      ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      ChildGroupDescription[] fatherChildGroups= FC20Element.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

      // The merged description is assigned only after every step above has succeeded, so no caller
      // ever sees a half-built description.
      elementTypeDescription = elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.UNDEFINED,
         "DeviceElem",
         false,
         37);
   }

   /**
    * Replaces every typed array in featureArray with new ones of this class's sizes, then writes
    * the defaults; any values already in the arrays are lost.
    */
   private void initArrays() {
        featureArray.intProperties       = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties      = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties   = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.byteProperties      = new byte[BYTE_PROPERTIES_COUNT];
        featureArray.objectProperties    = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates the child group list with room for CHILD_GROUPS_COUNT groups.
        featureArray.childGroupList      = createList(CHILD_GROUPS_COUNT);
        // Defaults are written only after all arrays exist, because this method and its overrides
        // index into every array.
        initDerivedPropertiesArrays();
   }

   /**
    * Writes the default value into each slot this class owns; subclasses can override it and
    * should call this version through super, as this method does with its parent.
    */
   protected void initDerivedPropertiesArrays() {
      // The parent's defaults go in first, so a subclass or this class can overwrite shared slots
      // afterwards.
      super.initDerivedPropertiesArrays();
      // All three acknowledge states start as ACKED, the same default given in their property
      // descriptions.
      featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
      featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
      // bacnetObjectName and proxy get no value here, so those object slots stay null unless
      // setFields, decode or a setter fills them.
      featureArray.byteProperties[BYTE_derivationLevel] = 0;
      featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
      featureArray.intProperties[INT_eventState] = 0;
      featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
      featureArray.longProperties[LONG_eventTimeStamp2ToFault]     = 0;
      featureArray.longProperties[LONG_eventTimeStamp3ToNormal]    = 0;
      featureArray.intProperties[INT_fwRevision] = 0;
      featureArray.intProperties[INT_hwAddress] = 0;
      featureArray.intProperties[INT_hwCategory] = 0;
      featureArray.intProperties[INT_hwType] = 0;
      featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
      // modeValue and productVersion start at 1 rather than 0.
      featureArray.intProperties[INT_modeValue] = 1;
      featureArray.intProperties[INT_operationExpected] = 0;
      featureArray.intProperties[INT_presentValue] = 0;
      featureArray.intProperties[INT_productVersion] = 1;
      featureArray.intProperties[INT_reliability] = 0;
      // silenced starts at 3, while most other int properties start at 0.
      featureArray.intProperties[INT_silenced] = 3;
      featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
      featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
      featureArray.intProperties[INT_trackingValue] = 0;
   }


   /**
    * Returns the shared description without building it; any constructor has already built it, so
    * it is non-null on a constructed instance.
    */
   public ElementTypeDescription getElementTypeDescription()
   {
      return elementTypeDescription;
   }


   /**
    * Static access that builds the description on first use, so callers can get the type data
    * before any instance exists.
    */
   public static ElementTypeDescription elementTypeDescription()
   {
      if (elementTypeDescription == null) {
         createElementTypeDescription();
      }
      return elementTypeDescription;
   }


   public String[] getSuperElements()
   {
      // Returns a new array on each call, so a caller that changes the result leaves the static
      // list untouched.
      String[] arrayToReturn = new String[superElements.length];
      System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
      return arrayToReturn;
   }


   /**
    * Acknowledge Zustand des Alarm Übergangs 1-OFFNORMAL.
    * @return acknowledgeTransition
    */

   public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
   {
      // The cast throws ClassCastException if anything other than a BACnetAckedTransitionEnum was
      // stored in this slot.
      return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }


   /**
    * Acknowledge Zustand des Alarm Übergangs 2-Fault.
    * @return acknowledgeTransition
    */

   public BACnetAckedTransitionEnum getAckedTransition2ToFault()
   {
      return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }


   /**
    * Acknowledge Zustand des Alarm Übergangs 3-Normal.
    * @return acknowledgeTransition
    */

   public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
   {
      return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }


   /**
    * BACnet Object Name des Elements.
    * @return bacnetObjectName
    */

   public String getBacnetObjectName()
   {
      // Returns null when no name has been set, because initDerivedPropertiesArrays gives this
      // slot no default.
      return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
   }


   /**
    * Grad der Customertext Ableitung.
    * @return derivationLevel
    */

   public byte getDerivationLevel()
   {
      // Reads the single byte slot; a freshly initialised element returns 0.
      return featureArray.byteProperties[BYTE_derivationLevel];
   }


   /**
    * Legt fest, ob der Customertext abgeleitet wird.
    * @return deriveCustomertext
    */

   public boolean getDeriveCustomertext()
   {
      return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
   }


   /**
    * BACnet Event State
    * @return eventState
    */

   public int getEventState()
   {
      return featureArray.intProperties[INT_eventState];
   }


   /**
    * Zeitstempel beim Übergang in OFF-NORMAL
    * @return eventTimeStamp1ToOffNormal
    */

   public long getEventTimeStamp1ToOffNormal()
   {
      // Stored as a long in the slot for transition 1; a freshly initialised element returns 0.
      return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
   }


   /**
    * Zeitstempel beim Übergang in FAULT
    * @return eventTimeStamp2ToFault
    */

   public long getEventTimeStamp2ToFault()
   {
      return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
   }


   /**
    * Zeitstempel beim Übergang in NORMAL
    * @return eventTimeStamp3ToNormal
    */

   public long getEventTimeStamp3ToNormal()
   {
      return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
   }


   /**
    * FW (Firmware) Revisions Nummer
    * @return fwRevision
    */

   public int getFwRevision()
   {
      return featureArray.intProperties[INT_fwRevision];
   }


   /**
    * für Hardware Address
    * @return hwAddress
    */

   public int getHwAddress()
   {
      return featureArray.intProperties[INT_hwAddress];
   }


   /**
    * für Hardware Category
    * @return hwCategory
    */

   public int getHwCategory()
   {
      return featureArray.intProperties[INT_hwCategory];
   }


   /**
    * für Hardware Type
    * @return hwType
    */

   public int getHwType()
   {
      return featureArray.intProperties[INT_hwType];
   }


   /**
    * Maintenance Request beim Device Element melden.
    * @return maintenanceRequiredFlag
    */

   public boolean getMaintenanceRequiredFlag()
   {
      return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
   }


   /**
    * Interner Informationswert für Device Object Mode Value.
    * @return modeValue
    */

   public int getModeValue()
   {
      return featureArray.intProperties[INT_modeValue];
   }


   /**
    * Operation Expected des Device Elements.
    * @return operationExpected
    */

   public int getOperationExpected()
   {
      return featureArray.intProperties[INT_operationExpected];
   }


   /**
    * Present Value des Device Elements.
    * @return presentValue
    */

   public int getPresentValue()
   {
      return featureArray.intProperties[INT_presentValue];
   }


   /**
    * Product Version
    * @return productVersion
    */

   public int getProductVersion()
   {
      return featureArray.intProperties[INT_productVersion];
   }


   /**
    * state of the Quickstep proxy
    * @return proxy
    */

   public Object getProxy()
   {
      // Returns whatever object setProxy last stored, with no cast; null until it is set.
      return featureArray.objectProperties[OBJECT_proxy];
   }


   /**
    * Reliability des Device Elements.
    * @return reliability
    */

   public int getReliability()
   {
      return featureArray.intProperties[INT_reliability];
   }


   /**
    * Zustand des Alarmreportings (ack, pending, unack, reported).
    * @return silenced
    */

   public int getSilenced()
   {
      // Returns the raw int held in the slot; a freshly initialised element returns 3.
      return featureArray.intProperties[INT_silenced];
   }


   /**
    * BACnet Status Flag In Alarm
    * @return statusFlag1InAlarm
    */

   public boolean getStatusFlag1InAlarm()
   {
      return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
   }


   /**
    * BACnet Status Flag Fault
    * @return statusFlag2Fault
    */

   public boolean getStatusFlag2Fault()
   {
      return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
   }


   /**
    * Tracking Value des Device Objects
    * @return trackingValue
    */

   public int getTrackingValue()
   {
      return featureArray.intProperties[INT_trackingValue];
   }


   /**
    * Setzt die Acknowledge Eigenschaft für den Alarm Übergang 1-OFFNORMAL
    * @param value -
    * @see getAckedTransition1ToOffNormal
    */

   public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
   {
      // Holding the element's lock makes the compare, the write and the notification one step for
      // other synchronized code on this element.
      synchronized(this) {
         // value must not be null, because equals is called on it; comparing with equals means an
         // equal enum counts as no change.
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
                 featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
                 // Watches are notified only when the stored value really changed.
                 notifyElementWatches();
                 return true;
         }
         else {
            // Setting the current value again changes nothing and notifies no one, but still
            // reports success.
            return true;
         }
      }
   }


   /**
    * Setzt die Acknowledge Eigenschaft für den Alarm Übergang 2-Fault
    * @param value -
    * @see getAckedTransition2ToFault
    */

   public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
   {
      synchronized(this) {
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
                 featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * Setzt die Acknowledge Eigenschaft für den Alarm Übergang 3-NORMAL
    * @param value -
    * @see getAckedTransition3ToNormal
    */

   public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
   {
      synchronized(this) {
         if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
                 featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getEventState
    */

   public final boolean setEventState(int value)
   {
      synchronized(this) {
         // Primitive values are compared with !=, so for example setting eventState to 0 on a
         // fresh element (default 0) returns true without any notification.
         if (value != featureArray.intProperties[INT_eventState]) {
                 featureArray.intProperties[INT_eventState] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getEventTimeStamp1ToOffNormal
    */

   public final boolean setEventTimeStamp1ToOffNormal(long value)
   {
      synchronized(this) {
         // Same pattern for time stamps: a new long is written and announced, while an equal one
         // is ignored.
         if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
                 featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getEventTimeStamp2ToFault
    */

   public final boolean setEventTimeStamp2ToFault(long value)
   {
      synchronized(this) {
         if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
                 featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getEventTimeStamp3ToNormal
    */

   public final boolean setEventTimeStamp3ToNormal(long value)
   {
      synchronized(this) {
         if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
                 featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getFwRevision
    */

   public final boolean setFwRevision(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_fwRevision]) {
                 featureArray.intProperties[INT_fwRevision] = value;
            // Changed configuration values are stored persistently through the description at
            // merged index 19. That index must match the running number given to fwRevision in
            // createElementTypeDescription.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) {
                    // The slot already holds the new value at this point, so on false the
                    // in-memory value has changed but watches are not notified.
                    return false;
                 }
                 // Watches hear of the change only after the persistent store has succeeded.
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getHwAddress
    */

   public final boolean setHwAddress(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwAddress]) {
                 featureArray.intProperties[INT_hwAddress] = value;
            // Same persistence step for hwAddress, using merged index 20.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20)) {
                    return false;
                 }
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getHwCategory
    */

   public final boolean setHwCategory(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwCategory]) {
                 featureArray.intProperties[INT_hwCategory] = value;
            // Same persistence step for hwCategory, using merged index 21.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21)) {
                    return false;
                 }
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getHwType
    */

   public final boolean setHwType(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_hwType]) {
                 featureArray.intProperties[INT_hwType] = value;
            // Same persistence step for hwType, using merged index 22.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[22], 22)) {
                    return false;
                 }
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getMaintenanceRequiredFlag
    */

   public final boolean setMaintenanceRequiredFlag(boolean value)
   {
      synchronized(this) {
         if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
                 featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getModeValue
    */

   public final boolean setModeValue(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_modeValue]) {
                 featureArray.intProperties[INT_modeValue] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getOperationExpected
    */

   public final boolean setOperationExpected(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_operationExpected]) {
                 featureArray.intProperties[INT_operationExpected] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getPresentValue
    */

   public final boolean setPresentValue(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_presentValue]) {
                 featureArray.intProperties[INT_presentValue] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getProductVersion
    */

   public final boolean setProductVersion(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_productVersion]) {
                 featureArray.intProperties[INT_productVersion] = value;
            // Same persistence step for productVersion, using merged index 27, which is own
            // property 18 plus the 9 inherited entries.
            if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
                    return false;
                 }
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getProxy
    */

   public final boolean setProxy(Object value)
   {
      synchronized(this) {
         // Objects are compared by reference here, not with equals, so a different but equal
         // object still counts as a change and triggers notification, and null is accepted.
         if (value != featureArray.objectProperties[OBJECT_proxy]) {
                 featureArray.objectProperties[OBJECT_proxy] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getReliability
    */

   public final boolean setReliability(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_reliability]) {
                 featureArray.intProperties[INT_reliability] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getSilenced
    */

   public final boolean setSilenced(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_silenced]) {
                 featureArray.intProperties[INT_silenced] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getStatusFlag1InAlarm
    */

   public final boolean setStatusFlag1InAlarm(boolean value)
   {
      synchronized(this) {
         if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
                 featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getStatusFlag2Fault
    */

   public final boolean setStatusFlag2Fault(boolean value)
   {
      synchronized(this) {
         if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
                 featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   /**
    * @param value -
    * @see getTrackingValue
    */

   public final boolean setTrackingValue(int value)
   {
      synchronized(this) {
         if (value != featureArray.intProperties[INT_trackingValue]) {
                 // Last of the int setters; like the other process values it is held only in
                 // memory, with no persistent store.
                 featureArray.intProperties[INT_trackingValue] = value;
                 notifyElementWatches();
                 return true;
         }
         else {
            return true;
         }
      }
   }


   // Class/Type references

   static Class bacnetAckedTransitionEnumClass;
   /**
    * Lazily filled class caches used by createElementTypeDescription; each one is set the first
    * time its ternary finds it null.
    */
   static Class stringClass;

   // Helper

   static Class classForName(String className)
   {
         // Loads a class by its fully qualified name for the description's value class.
         try {
                 return Class.forName(className);
         }
         catch (
                 ClassNotFoundException cnfe) {
                     // The checked ClassNotFoundException becomes a NoClassDefFoundError, an Error
                     // rather than a RuntimeException. The catch in createElementTypeDescription
                     // therefore does not log it, and it reaches the caller directly.
                     throw new NoClassDefFoundError(cnfe.getMessage());
         }
   }

// BEGIN_ABSTRACT_CLASS_JAVA_DOC_SECTION
   /**
    * Representation of the autogenerated command callers
    */
   public interface Commands
      extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, CustomerTextDerivableInterface.Commands, DeviceInterface.Commands, FC20Element.Commands, PhysicalElemInterface.Commands, QbusInterface.Commands {

   }
}
// END_ABSTRACT_CLASS_JAVA_DOC_SECTION

/*
 * Defines a line element type for the fire discipline. A static ElementTypeDescription is built
 * once, on first need, by merging LineElem's property, reference and child-group lists with this
 * type's own entries: twelve property descriptions (four of them replacing inherited entries), one
 * device group, fourteen incident groups and six commands. Each instance keeps its values in
 * featureArray. initArrays sizes its typed arrays and writes defaults before a constructor applies
 * values from a map or a DecodeData buffer. Getters read slots by the index constants, and setters
 * compare, write, persist and notify under the instance lock. Child accessors address groups by
 * the same constants, so the constants, the counts and the order of the merged lists must stay in
 * step.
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

import java.util.List;
import java.util.Map;

/**
 * Line element with its devices and incident child groups.
 */
public class LineAPlusFcl2005Elem extends LineElem implements MPDMigrationInterface {

   /**
    * Length of featureArray.intProperties for this type. This class writes int slots 0, 4, 5 and 6
    * in initDerivedPropertiesArrays, and any index of 13 or more would throw
    * ArrayIndexOutOfBoundsException.
    */
   private static final int
      INT_PROPERTIES_COUNT = 13;

   /**
    * Length of longProperties, one more than the highest own long index, LONG_resetLineTime = 8,
    * so slots 0 to 8 exist. A new long constant at 9 would need this raised to 10.
    */
   private static final int
      LONG_PROPERTIES_COUNT = 9;

   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     LONG_evaluationDelay               = 4;

   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     LONG_faultSupervisionTimeout       = 5;

   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     LONG_lineSupervisionTimeout        = 6;

   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     LONG_resetDelayTime                = 7;

   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     LONG_resetLineTime                 = 8;

   /**
    * Length of booleanProperties: BOOLEAN_isLoop = 4 is the highest index used here, giving 4 + 1
    * = 5 slots.
    */
   private static final int
      BOOLEAN_PROPERTIES_COUNT = 5;


   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     BOOLEAN_isLoop                     = 4;

   /**
    * Length of objectProperties: OBJECT_mpdMigrationSourceModuleAddress = 12 is the highest index,
    * giving 12 + 1 = 13 slots.
    */
   private static final int
      OBJECT_PROPERTIES_COUNT = 13;


   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     OBJECT_mpdMigrationSourceLineAddress = 11;

   /**
    * FeatureAddressLookupTable  feature index propertyIndex base
    */
   protected static final int     OBJECT_mpdMigrationSourceModuleAddress = 12;


   /**
    * Length of the child-group list. Own groups use indexes 6 to 20, so 20 + 1 = 21, and indexes 0
    * to 5 come before them, matching createElementTypeDescription, which appends its fifteen
    * groups after the father's.
    */
   private static final int
      CHILD_GROUPS_COUNT = 21;


   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_devices                 = 6;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentAllDevicesCollective = 7;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentDeviceConfigInProgress = 8;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentFaultHighCapacity = 9;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentFaultLineOverload = 10;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentFaultLineSupply = 11;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentFaultOpenLoop   = 12;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentFaultShortCircuit = 13;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentLineHasNewDevices = 14;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentNonConfiguredDevices = 15;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentOff             = 16;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentReplaceMode     = 17;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentSomeDevicesCollective = 18;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentStartUp         = 19;

   /**
    * FeatureAddressLookupTable  feature index childGroupIndex base
    */
   protected static final int     childGroup_incidentTooManyDevices  = 20;




   /**
    * Names of this element type and all of its super types.
    */
   private static final String[]
      superElements = new String[] {
         "LineAPlusFcl2005Elem"
         ,"ApplicationObjectInterface"
         ,"BACnetIntrinsicReportingInterface"
         ,"BACnetLifeSafetyInterface"
         ,"BACnetLifeSafetyZoneInterface"
         ,"BACnetStructuredViewInterface"
         ,"ConfigurationAppendixableInterface"
         ,"EposElement"
         ,"FC20Element"
         ,"LineElem"
         ,"LineInterface"
         ,"MPDMigrationInterface"
         ,"PhysicalElemInterface"
         ,"QbusInterface"
         ,"ReferenceableInterface"
      };


   /**
    * Type information about this element.
    */
   private static ElementTypeDescription elementTypeDescription = null;

   /**
    * Cached classes, loaded by name on first use.
    */
   static Class stringClass;
   /**
    * Like stringClass, set on first use by the conditional expressions in
    * createElementTypeDescription and reused for every later child group. Both are plain static
    * fields shared by all instances.
    */
   static Class dsElementClass;


   /**
    * Base of every public constructor. LineElem's constructor runs first, then the shared type
    * description is built if no earlier construction or static call has built it.
    */
   protected LineAPlusFcl2005Elem(final DsElementInitializerObject dsElementInitializerObject) {
      super(dsElementInitializerObject);
      // Unlike the static elementTypeDescription(), this path returns nothing. It only ensures
      // getElementTypeDescription on this instance never sees null; if the build throws, the
      // constructor fails and the field stays null.
      if (LineAPlusFcl2005Elem.elementTypeDescription == null) {
         LineAPlusFcl2005Elem.createElementTypeDescription();
      }
   }



   /**
    * Builds an element from a map of property and reference values: it chains to the protected
    * constructor, then allocates arrays, then hands the map to setFields.
    */
   public LineAPlusFcl2005Elem(
      final Map propertiesAndReferences
   ) throws QuickletException {
      // Every instance receives the same shared initializer object held by AbstractDsElement.
      this(AbstractDsElement.dsElementInitializerObject);
      // initArrays must come before setFields. Until it runs, the arrays are not the ones sized
      // for this type, and running it afterwards would overwrite the map's values with defaults.
      this.initArrays();
      this.setFields(propertiesAndReferences);
   }

   /**
    * Builds an element by decoding a DecodeData buffer, following the same chain as the map
    * constructor.
    */
   public LineAPlusFcl2005Elem(
      final DecodeData buffer
   ) throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      // Same ordering rule as the map constructor: decoded values land in the arrays created here,
      // and a later initArrays would reset them to defaults.
      this.initArrays();
      this.decode(buffer);
   }



   /**
    * Creates an element that holds only defaults. This class writes no default into its two string
    * slots, so unless LineElem's initialisation does, those getters return null.
    */
   public LineAPlusFcl2005Elem() throws QuickletException {
      this(AbstractDsElement.dsElementInitializerObject);
      this.initArrays();
   }

   /**
    * Builds the shared description in three stages. First come this type's own property and
    * child-group descriptions, then the father's lists from LineElem.elementTypeDescription(),
    * then a merged ElementTypeDescription stored in the static field. Only the property stage sits
    * inside the RuntimeException handler, so a failure while creating child groups or merging
    * propagates without this method's log entry.
    */
   private static void createElementTypeDescription() {
      // Four indexes handed to copyFeatureList. They match the positions of address, hwAddress,
      // hwCategory and hwType in propertyList, and the merged length below subtracts their count,
      // so only eight of the twelve own entries add to the father's count.
      final int[] overwrittenPropertyIndexList = new int[] { 0
         , 3
         , 4
         , 5
      };
      // Twelve entries, filled in alphabetical order of property name. The list positions passed
      // by the setters depend on this order surviving the merge.
      final PropertyDescription[] propertyList = new PropertyDescription[12];
      // Empty because this type adds no references, so the merged reference list has the same
      // content as LineElem's.
      final ReferenceDescription[] referenceList = new ReferenceDescription[0];
      // Fifteen own groups, the devices group plus fourteen incident groups, placed in the merged
      // list at the indexes named by the childGroup_ constants, 6 to 20.
      final ChildGroupDescription[] childGroupList = new ChildGroupDescription[15];
      // A RuntimeException from any property-description call is logged and rethrown below. The
      // partly filled propertyList is then dropped and the static field stays null, so the next
      // construction or static call tries again.
      try {
         // address takes the place of an inherited entry. Its storage index is int slot 0, which
         // initDerivedPropertiesArrays sets to 1, and its last argument is null like those of the
         // other non-string entries.
         propertyList[ 0] = AbstractDsElement.elementServices.createPropertyDescription(
               "address"
            ,  ElementPropertyType.INT
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            ,  0
            ,  30
            ,  int.class
            ,  AbstractDsElement.elementServices.getFeatureCodecInt()
            ,  null
         );
         // evaluationDelay is a DURATION stored in long slot LONG_evaluationDelay (4) and coded by
         // the duration codec. Its default of 20000 comes from initDerivedPropertiesArrays, not
         // from this description.
         propertyList[ 1] = AbstractDsElement.elementServices.createPropertyDescription(
               "evaluationDelay"
            ,  ElementPropertyType.DURATION
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.LONG_evaluationDelay
            ,  31
            ,  long.class
            ,  AbstractDsElement.elementServices.getFeatureCodecDuration()
            ,  null
         );
         // faultSupervisionTimeout uses long slot 5; initDerivedPropertiesArrays sets it to 0.
         propertyList[ 2] = AbstractDsElement.elementServices.createPropertyDescription(
               "faultSupervisionTimeout"
            ,  ElementPropertyType.DURATION
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.LONG_faultSupervisionTimeout
            ,  32
            ,  long.class
            ,  AbstractDsElement.elementServices.getFeatureCodecDuration()
            ,  null
         );
         // hwAddress takes the place of an inherited entry. Its storage is int slot 4, which
         // initDerivedPropertiesArrays sets to 1.
         propertyList[ 3] = AbstractDsElement.elementServices.createPropertyDescription(
               "hwAddress"
            ,  ElementPropertyType.INT
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            ,  4
            ,  33
            ,  int.class
            ,  AbstractDsElement.elementServices.getFeatureCodecInt()
            ,  null
         );
         // hwCategory takes the place of an inherited entry, stored in int slot 5 and set to 55 by
         // initDerivedPropertiesArrays.
         propertyList[ 4] = AbstractDsElement.elementServices.createPropertyDescription(
               "hwCategory"
            ,  ElementPropertyType.INT
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            ,  5
            ,  34
            ,  int.class
            ,  AbstractDsElement.elementServices.getFeatureCodecInt()
            ,  null
         );
         // hwType takes the place of an inherited entry, stored in int slot 6 and set to 257 by
         // initDerivedPropertiesArrays.
         propertyList[ 5] = AbstractDsElement.elementServices.createPropertyDescription(
               "hwType"
            ,  ElementPropertyType.INT
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            ,  6
            ,  35
            ,  int.class
            ,  AbstractDsElement.elementServices.getFeatureCodecInt()
            ,  null
         );
         // isLoop is the only boolean this class declares. It uses boolean slot 4 with the boolean
         // codec and defaults to true.
         propertyList[ 6] = AbstractDsElement.elementServices.createPropertyDescription(
               "isLoop"
            ,  ElementPropertyType.BOOLEAN
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.BOOLEAN_isLoop
            ,  36
            ,  boolean.class
            ,  AbstractDsElement.elementServices.getFeatureCodecBoolean()
            ,  null
         );
         // lineSupervisionTimeout uses long slot 6 and defaults to 90000.
         propertyList[ 7] = AbstractDsElement.elementServices.createPropertyDescription(
               "lineSupervisionTimeout"
            ,  ElementPropertyType.DURATION
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.LONG_lineSupervisionTimeout
            ,  37
            ,  long.class
            ,  AbstractDsElement.elementServices.getFeatureCodecDuration()
            ,  null
         );
         // First of the two string properties, in object slot 11. Both strings pass false in the
         // fifth argument where the ten other entries pass true, and they give "" rather than null
         // as the last argument. On this first use the stringClass conditional loads
         // java.lang.String and stores it.
         propertyList[ 8] = AbstractDsElement.elementServices.createPropertyDescription(
               "mpdMigrationSourceLineAddress"
            ,  ElementPropertyType.STRING
            ,  FeatureCategory.CONFIG
            ,  false
            ,  false
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.OBJECT_mpdMigrationSourceLineAddress
            ,  38
            ,  LineAPlusFcl2005Elem.stringClass == null ? LineAPlusFcl2005Elem.stringClass = LineAPlusFcl2005Elem.classForName("java.lang.String")
               : LineAPlusFcl2005Elem.stringClass
            ,  AbstractDsElement.elementServices.getFeatureCodecString()
            ,  ""
         );
         // Second string property, in object slot 12. stringClass was set by the previous entry,
         // so the conditional takes its cached branch. This class declares getters but no setters
         // for either string.
         propertyList[ 9] = AbstractDsElement.elementServices.createPropertyDescription(
               "mpdMigrationSourceModuleAddress"
            ,  ElementPropertyType.STRING
            ,  FeatureCategory.CONFIG
            ,  false
            ,  false
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.OBJECT_mpdMigrationSourceModuleAddress
            ,  39
            ,  LineAPlusFcl2005Elem.stringClass == null ? LineAPlusFcl2005Elem.stringClass = LineAPlusFcl2005Elem.classForName("java.lang.String")
               : LineAPlusFcl2005Elem.stringClass
            ,  AbstractDsElement.elementServices.getFeatureCodecString()
            ,  ""
         );
         // resetDelayTime uses long slot 7 and defaults to 30000.
         propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
               "resetDelayTime"
            ,  ElementPropertyType.DURATION
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.LONG_resetDelayTime
            ,  40
            ,  long.class
            ,  AbstractDsElement.elementServices.getFeatureCodecDuration()
            ,  null
         );
         // resetLineTime uses long slot 8, the highest long index, which is why
         // LONG_PROPERTIES_COUNT is 9. It defaults to 15000.
         propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
               "resetLineTime"
            ,  ElementPropertyType.DURATION
            ,  FeatureCategory.CONFIG
            ,  false
            ,  true
            ,     1
            ,     1
            ,  false
            , LineAPlusFcl2005Elem.LONG_resetLineTime
            ,  41
            ,  long.class
            ,  AbstractDsElement.elementServices.getFeatureCodecDuration()
            ,  null
         );
      } catch (final RuntimeException e) {
         // Composes the message from the static-property-init template, with the class name as its
         // argument and the caught exception.
         final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
               new String[] {"LineAPlusFcl2005Elem"}, e);
         // Logged at ERROR with "static()" as the method label before rethrowing, so the failure
         // leaves a log entry even if a caller swallows the exception.
         AbstractDsElement.log.logp(Level.ERROR, "LineAPlusFcl2005Elem", "static()", msg.toString());
         // Rethrown as an unchecked exception that carries the composed message. The exception
         // aborts the method, so the static field is never assigned.
         throw new RuntimeException(msg);
      }
      // devices is the only group with a range: its bounds are 0 and 128 and its seventh argument
      // is true, while every incident group below passes 1, 1 and false. getDevices reads it as an
      // array, while the incident getters use getSingle.
      childGroupList[ 0] = AbstractDsElement.elementServices.createChildGroupDescription(
            "devices"
         , FeatureCategory.CONFIG
         , "DeviceAPlusElem"
         , true
         ,    0
         ,    128
         , true
         , LineAPlusFcl2005Elem.childGroup_devices
         , 48
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // First of the fourteen incident groups, with childGroup index 7 and number 49. Both numbers
      // rise by one per group, ending at index 20 and number 62.
      childGroupList[ 1] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentAllDevicesCollective"
         , FeatureCategory.CONFIG
         , "IncidentInfoSystemAllDevicesCollectiveElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentAllDevicesCollective
         , 49
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 8. From here on the dsElementClass conditional takes its cached branch, because the
      // devices entry already loaded the class.
      childGroupList[ 2] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentDeviceConfigInProgress"
         , FeatureCategory.CONFIG
         , "IncidentInfoSystemDeviceConfigInProgressElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentDeviceConfigInProgress
         , 50
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 9, read back by getIncidentFaultHighCapacity through getSingle(9).
      childGroupList[ 3] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultHighCapacity"
         , FeatureCategory.CONFIG
         , "IncidentFaultHighCapacityElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentFaultHighCapacity
         , 51
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 10; addToIncidentFaultLineOverload uses the same index to look this description up
      // in the merged list.
      childGroupList[ 4] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultLineOverload"
         , FeatureCategory.CONFIG
         , "IncidentFaultLineOverloadElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentFaultLineOverload
         , 52
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 11, element type IncidentFaultLineSupplyElem.
      childGroupList[ 5] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultLineSupply"
         , FeatureCategory.CONFIG
         , "IncidentFaultLineSupplyElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentFaultLineSupply
         , 53
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 12, element type IncidentFaultOpenLoopElem.
      childGroupList[ 6] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultOpenLoop"
         , FeatureCategory.CONFIG
         , "IncidentFaultOpenLoopElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentFaultOpenLoop
         , 54
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 13, element type IncidentFaultShortCircuitElem.
      childGroupList[ 7] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultShortCircuit"
         , FeatureCategory.CONFIG
         , "IncidentFaultShortCircuitElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentFaultShortCircuit
         , 55
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 14, element type IncidentInfoSystemLineHasNewDevicesElem.
      childGroupList[ 8] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentLineHasNewDevices"
         , FeatureCategory.CONFIG
         , "IncidentInfoSystemLineHasNewDevicesElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentLineHasNewDevices
         , 56
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 15, element type IncidentInfoSystemNonConfiguredDevicesElem.
      childGroupList[ 9] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentNonConfiguredDevices"
         , FeatureCategory.CONFIG
         , "IncidentInfoSystemNonConfiguredDevicesElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentNonConfiguredDevices
         , 57
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 16. The group name incidentOff differs from its element type name
      // IncidentIsolSummaryElem, and getIncidentOff casts to that type.
      childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentOff"
         , FeatureCategory.CONFIG
         , "IncidentIsolSummaryElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentOff
         , 58
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 17, element type IncidentIsolOtherReplaceModeElem.
      childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentReplaceMode"
         , FeatureCategory.CONFIG
         , "IncidentIsolOtherReplaceModeElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentReplaceMode
         , 59
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 18, element type IncidentInfoSystemSomeDevicesCollectiveElem.
      childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentSomeDevicesCollective"
         , FeatureCategory.CONFIG
         , "IncidentInfoSystemSomeDevicesCollectiveElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentSomeDevicesCollective
         , 60
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 19, element type IncidentInfoSystemStartUpElem.
      childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentStartUp"
         , FeatureCategory.CONFIG
         , "IncidentInfoSystemStartUpElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentStartUp
         , 61
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );
      // Index 20, the last own group, which fixes CHILD_GROUPS_COUNT at 21. A new group would need
      // the next index, the next number (63) and a larger count.
      childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentTooManyDevices"
         , FeatureCategory.CONFIG
         , "IncidentIsolOtherTooManyDevicesElem"
         , true
         ,    1
         ,    1
         , false
         , LineAPlusFcl2005Elem.childGroup_incidentTooManyDevices
         , 62
         ,  LineAPlusFcl2005Elem.dsElementClass == null ? LineAPlusFcl2005Elem.dsElementClass
            = LineAPlusFcl2005Elem.classForName("com.siemens.fsp.epos.ds.DsElement")
            : LineAPlusFcl2005Elem.dsElementClass
         ,  AbstractDsElement.elementServices.getFeatureCodecChildGroup()
      );

      // Only this array is passed as the command list; no father commands are fetched in this
      // method.
      final CommandInfo[] commandInfos = new CommandInfo[] {
         CommandPoolImpl.rqNumberOfDevices
         ,CommandPoolImpl.rqOffLine
         ,CommandPoolImpl.rqOnLine
         ,CommandPoolImpl.rqReAddressDevices
         ,CommandPoolImpl.rqRestartLine
         ,CommandPoolImpl.rqSetCustomerText
      };

      // Calling LineElem.elementTypeDescription() makes sure the father's description exists
      // before it is read. The three father lists are fetched through separate calls to it.
      final PropertyDescription[] fatherProperties = LineElem.elementTypeDescription().getPropertyList();

      // The merged length is the father count + 12 own − 4 overwritten; for example, a father with
      // 30 properties gives 30 + 12 − 4 = 38 entries.
      final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList,
            fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
      // Converts the raw List back to a typed array of the same computed length. The cast is
      // needed because a raw List's toArray is declared to return Object[].
      final PropertyDescription[] newPropertyList = (PropertyDescription[])
            newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

      final ReferenceDescription[] fatherReferences = LineElem.elementTypeDescription().getReferenceList();
      // References are joined father-first. With referenceList empty, the second copy moves zero
      // elements and the result matches the father's list.
      final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

      final ChildGroupDescription[] fatherChildGroups = LineElem.elementTypeDescription().getChildGroupList();
      // Father groups keep positions 0 to n−1 and own groups follow from n. The childGroup_
      // constants 6 to 20 work only if n is 6, so a change in LineElem's group count would shift
      // every own group away from its constant.
      final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      // The static field is assigned only after every list is built, so any earlier failure leaves
      // it null. Discipline.FIRE and ElementCategory.LINE classify the type; the type name and the
      // last two values are passed as given.
      LineAPlusFcl2005Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
         newPropertyList,
         newReferenceList,
         newChildGroupList,
         commandInfos,
         Discipline.FIRE,
         ElementCategory.LINE,
         "LineAPlusFcl2005Elem",
         false,
         65
      );
   }


   /**
    * Replaces featureArray's typed arrays with arrays sized by this class's counts, then writes
    * defaults. The public constructors call it once each, before loading any values.
    */
   private void initArrays() {
      this.featureArray.intProperties = new int[LineAPlusFcl2005Elem.INT_PROPERTIES_COUNT];
      this.featureArray.longProperties = new long[LineAPlusFcl2005Elem.LONG_PROPERTIES_COUNT];
      this.featureArray.booleanProperties = new boolean[LineAPlusFcl2005Elem.BOOLEAN_PROPERTIES_COUNT];
      this.featureArray.objectProperties = new Object[LineAPlusFcl2005Elem.OBJECT_PROPERTIES_COUNT];
      // createList gets the group count 21, so the indexes 6 to 20 used by the child accessors are
      // valid positions.
      this.featureArray.childGroupList = this.createList(LineAPlusFcl2005Elem.CHILD_GROUPS_COUNT);
      // Defaults are written last, because the fresh arrays hold only zeros, false and null.
      this.initDerivedPropertiesArrays();
   }


   /**
    * Sets the default values of the properties.
    */
   protected void initDerivedPropertiesArrays() {
      // super runs first, so wherever it and this method write the same slot, the values below are
      // the ones that remain.
      super.initDerivedPropertiesArrays();
      // The long defaults are raw numbers in whatever unit the duration codec uses. The explicit 0
      // for faultSupervisionTimeout equals a fresh array's value.
      this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_evaluationDelay] = 20000L;
      this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_faultSupervisionTimeout] = 0L;
      // isLoop defaults to true, so setIsLoop(true) on a fresh element returns at its equality
      // check.
      this.featureArray.booleanProperties[LineAPlusFcl2005Elem.BOOLEAN_isLoop] = true;
      this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_lineSupervisionTimeout] = 90000L;
      this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetDelayTime] = 30000L;
      this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetLineTime] = 15000L;
      // Int slots 0, 4, 5 and 6 are the storage indexes given to address, hwAddress, hwCategory
      // and hwType in createElementTypeDescription. They have no named constants, so renumbering
      // those descriptions means updating these literals.
      this.featureArray.intProperties[0] = 1;
      this.featureArray.intProperties[4] = 1;
      this.featureArray.intProperties[5] = 55;
      this.featureArray.intProperties[6] = 257;
   }

   /**
    * Returns the meta data describing the type of this Element.
    * @return ElementTypeDescription
    */
   public ElementTypeDescription getElementTypeDescription() {
      // Reads the static field directly. It is non-null on any constructed instance because the
      // protected constructor builds it or throws.
      return LineAPlusFcl2005Elem.elementTypeDescription;
   }

   /**
    * Returns the meta data describing the type of this Element.
    * @return ElementTypeDescription
    */
   public static ElementTypeDescription elementTypeDescription() {
      // Builds the description if no construction has done so yet, which lets callers read this
      // type's lists without creating an instance.
      if (LineAPlusFcl2005Elem.elementTypeDescription == null) {
         LineAPlusFcl2005Elem.createElementTypeDescription();
      }
      return LineAPlusFcl2005Elem.elementTypeDescription;
   }

   /**
    * Returns a copy of the super element names.
    * @return String[]
    */
   public String[] getSuperElements()
   {
      // Returns a fresh copy, so callers cannot change the shared static array; for this type it
      // holds fifteen names.
      String[] Arry = new String[LineAPlusFcl2005Elem.superElements.length];
      System.arraycopy(LineAPlusFcl2005Elem.superElements, 0, Arry, 0, LineAPlusFcl2005Elem.superElements.length);
      return Arry;
   }



   /*
    * Property getter.
    * @return the value of the long property.
    */
   public long getEvaluationDelay() {
      // Reads long slot 4 directly. On a fresh element this is the default 20000.
      return this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_evaluationDelay];
   }


   /*
    * Property getter.
    * @return the value of the long property.
    */
   public long getFaultSupervisionTimeout() {
      // Reads long slot 5, which is 0 on a fresh element.
      return this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_faultSupervisionTimeout];
   }


   /*
    * Property getter.
    * @return the value of the boolean property.
    */
   public boolean getIsLoop() {
      // Reads boolean slot 4, which is true on a fresh element.
      return this.featureArray.booleanProperties[LineAPlusFcl2005Elem.BOOLEAN_isLoop];
   }


   /*
    * Property getter.
    * @return the value of the long property.
    */
   public long getLineSupervisionTimeout() {
      // Reads long slot 6, which is 90000 on a fresh element.
      return this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_lineSupervisionTimeout];
   }


   /*
    * Property getter.
    * @return the value of the string property.
    */
   public String getMpdMigrationSourceLineAddress() {
      // Casts object slot 11 to String. This class writes no default there, so the result is null
      // unless the slot has been set.
      return (String) this.featureArray.objectProperties[LineAPlusFcl2005Elem.OBJECT_mpdMigrationSourceLineAddress];
   }


   /*
    * Property getter.
    * @return the value of the string property.
    */
   public String getMpdMigrationSourceModuleAddress() {
      // Casts object slot 12 to String, with the same null behaviour as the line-address getter.
      return (String) this.featureArray.objectProperties[LineAPlusFcl2005Elem.OBJECT_mpdMigrationSourceModuleAddress];
   }


   /*
    * Property getter.
    * @return the value of the long property.
    */
   public long getResetDelayTime() {
      // Reads long slot 7, which is 30000 on a fresh element.
      return this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetDelayTime];
   }


   /*
    * Property getter.
    * @return the value of the long property.
    */
   public long getResetLineTime() {
      // Reads long slot 8, which is 15000 on a fresh element.
      return this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetLineTime];
   }



   /*
    * Property setter.
    * @param value to store
    */
   public final boolean setEvaluationDelay(final long value) {
     // Locks the element so the compare, write, persist and notify steps run as one unit against
     // the other synchronized setters on the same instance.
     synchronized (this) {
         // An equal value returns true at once, with nothing persisted and no watch notified; for
         // example, setEvaluationDelay(20000) on a fresh element stops here.
         if (value == this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_evaluationDelay]) {
            return true;
         }
         // The array is updated before persisting. If storePersistentValue fails, the new value
         // stays in memory while the method returns false and notifies no watch.
         this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_evaluationDelay] = value;
         // Position 30 of the merged property list is passed both as the description and as its
         // index. The setters use positions 30 to 33, 36 and 37, which line up with
         // evaluationDelay through resetLineTime only if thirty inherited entries come before the
         // eight appended own ones.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[30], 30)) {
            return false;
         }
         // Watches are notified only after a successful store.
         this.notifyElementWatches();
         return true;
      }
   }


   /*
    * Property setter.
    * @param value to store
    */
   public final boolean setFaultSupervisionTimeout(final long value) {
     // Same compare, write, persist and notify sequence as setEvaluationDelay, applied to long
     // slot 5.
     synchronized (this) {
         if (value == this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_faultSupervisionTimeout]) {
            return true;
         }
         this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_faultSupervisionTimeout] = value;
         // Uses merged list position 31, the entry after evaluationDelay in the alphabetical own
         // order.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31)) {
            return false;
         }
         this.notifyElementWatches();
         return true;
      }
   }


   /*
    * Property setter.
    * @param value to store
    */
   public final boolean setIsLoop(final boolean value) {
     // Boolean counterpart of the long setters, working on boolean slot 4.
     synchronized (this) {
         if (value == this.featureArray.booleanProperties[LineAPlusFcl2005Elem.BOOLEAN_isLoop]) {
            return true;
         }
         this.featureArray.booleanProperties[LineAPlusFcl2005Elem.BOOLEAN_isLoop] = value;
         // Uses merged list position 32 for isLoop.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 32)) {
            return false;
         }
         this.notifyElementWatches();
         return true;
      }
   }


   /*
    * Property setter.
    * @param value to store
    */
   public final boolean setLineSupervisionTimeout(final long value) {
     // Same sequence for long slot 6.
     synchronized (this) {
         if (value == this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_lineSupervisionTimeout]) {
            return true;
         }
         this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_lineSupervisionTimeout] = value;
         // Uses merged list position 33. The next two positions, 34 and 35, would hold the two
         // string properties, which have no setter here.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[33], 33)) {
            return false;
         }
         this.notifyElementWatches();
         return true;
      }
   }



   /*
    * Property setter.
    * @param value to store
    */
   public final boolean setResetDelayTime(final long value) {
     // Same sequence for long slot 7.
     synchronized (this) {
         if (value == this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetDelayTime]) {
            return true;
         }
         this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetDelayTime] = value;
         // Uses merged list position 36, skipping the string positions 34 and 35.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[36], 36)) {
            return false;
         }
         this.notifyElementWatches();
         return true;
      }
   }


   /*
    * Property setter.
    * @param value to store
    */
   public final boolean setResetLineTime(final long value) {
     // Same sequence for long slot 8.
     synchronized (this) {
         if (value == this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetLineTime]) {
            return true;
         }
         this.featureArray.longProperties[LineAPlusFcl2005Elem.LONG_resetLineTime] = value;
         // Uses merged list position 37, the last of the eight appended own properties.
         if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[37], 37)) {
            return false;
         }
         this.notifyElementWatches();
         return true;
      }
   }


   /**
    * Returns every member of the devices group as a new array.
    */
   public DeviceAPlusElem[] getDevices() {
      // The zero-length DeviceAPlusElem array gives the result its runtime type, which the cast
      // relies on. An empty group yields an empty array.
      return (DeviceAPlusElem[])this.featureArray.childGroupList.toArray(new DeviceAPlusElem[0], LineAPlusFcl2005Elem.childGroup_devices);
   }



   /**
    * getSingle with index 7 returns the group's element. The cast trusts the stored element's
    * type, and the parameter type of the matching addTo method enforces it at compile time.
    */
   public IncidentInfoSystemAllDevicesCollectiveElem getIncidentAllDevicesCollective() {
      return (IncidentInfoSystemAllDevicesCollectiveElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentAllDevicesCollective);
   }



   /**
    * Single element of group 8, cast to its element type.
    */
   public IncidentInfoSystemDeviceConfigInProgressElem getIncidentDeviceConfigInProgress() {
      return (IncidentInfoSystemDeviceConfigInProgressElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentDeviceConfigInProgress);
   }



   /**
    * Single element of group 9.
    */
   public IncidentFaultHighCapacityElem getIncidentFaultHighCapacity() {
      return (IncidentFaultHighCapacityElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentFaultHighCapacity);
   }



   /**
    * Single element of group 10.
    */
   public IncidentFaultLineOverloadElem getIncidentFaultLineOverload() {
      return (IncidentFaultLineOverloadElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentFaultLineOverload);
   }



   /**
    * Single element of group 11.
    */
   public IncidentFaultLineSupplyElem getIncidentFaultLineSupply() {
      return (IncidentFaultLineSupplyElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentFaultLineSupply);
   }



   /**
    * Single element of group 12.
    */
   public IncidentFaultOpenLoopElem getIncidentFaultOpenLoop() {
      return (IncidentFaultOpenLoopElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentFaultOpenLoop);
   }



   /**
    * Single element of group 13.
    */
   public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
      return (IncidentFaultShortCircuitElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentFaultShortCircuit);
   }



   /**
    * Single element of group 14.
    */
   public IncidentInfoSystemLineHasNewDevicesElem getIncidentLineHasNewDevices() {
      return (IncidentInfoSystemLineHasNewDevicesElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentLineHasNewDevices);
   }



   /**
    * Single element of group 15.
    */
   public IncidentInfoSystemNonConfiguredDevicesElem getIncidentNonConfiguredDevices() {
      return (IncidentInfoSystemNonConfiguredDevicesElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentNonConfiguredDevices);
   }



   /**
    * Single element of group 16, whose group name incidentOff differs from its element type.
    */
   public IncidentIsolSummaryElem getIncidentOff() {
      return (IncidentIsolSummaryElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentOff);
   }



   /**
    * Single element of group 17.
    */
   public IncidentIsolOtherReplaceModeElem getIncidentReplaceMode() {
      return (IncidentIsolOtherReplaceModeElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentReplaceMode);
   }



   /**
    * Single element of group 18.
    */
   public IncidentInfoSystemSomeDevicesCollectiveElem getIncidentSomeDevicesCollective() {
      return (IncidentInfoSystemSomeDevicesCollectiveElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentSomeDevicesCollective);
   }



   /**
    * Single element of group 19.
    */
   public IncidentInfoSystemStartUpElem getIncidentStartUp() {
      return (IncidentInfoSystemStartUpElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentStartUp);
   }



   /**
    * Single element of group 20, the last own group.
    */
   public IncidentIsolOtherTooManyDevicesElem getIncidentTooManyDevices() {
      return (IncidentIsolOtherTooManyDevicesElem) this.featureArray.childGroupList.getSingle(LineAPlusFcl2005Elem.childGroup_incidentTooManyDevices);
   }



   /**
    * Looks up the description at index 6 in the merged static list, passes it to addChild and
    * returns addChild's int result unchanged. The declared exceptions come from that call.
    */
   public int addToDevices(final DeviceAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_devices));
   }



   /**
    * Mirror of addToDevices that passes the same group description to removeChild.
    */
   public int removeFromDevices(final DeviceAPlusElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_devices));
   }



   /**
    * Adds to group 7. The parameter type restricts callers to
    * IncidentInfoSystemAllDevicesCollectiveElem, matching the cast in its getter.
    */
   public int addToIncidentAllDevicesCollective(final IncidentInfoSystemAllDevicesCollectiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentAllDevicesCollective));
   }



   /**
    * Removes from group 7 through removeChild.
    */
   public int removeFromIncidentAllDevicesCollective(final IncidentInfoSystemAllDevicesCollectiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentAllDevicesCollective));
   }



   /**
    * Adds to group 8 through addChild.
    */
   public int addToIncidentDeviceConfigInProgress(final IncidentInfoSystemDeviceConfigInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentDeviceConfigInProgress));
   }



   /**
    * Removes from group 8.
    */
   public int removeFromIncidentDeviceConfigInProgress(final IncidentInfoSystemDeviceConfigInProgressElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentDeviceConfigInProgress));
   }



   /**
    * Adds to group 9.
    */
   public int addToIncidentFaultHighCapacity(final IncidentFaultHighCapacityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultHighCapacity));
   }



   /**
    * Removes from group 9.
    */
   public int removeFromIncidentFaultHighCapacity(final IncidentFaultHighCapacityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultHighCapacity));
   }



   /**
    * Adds to group 10.
    */
   public int addToIncidentFaultLineOverload(final IncidentFaultLineOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultLineOverload));
   }



   /**
    * Removes from group 10.
    */
   public int removeFromIncidentFaultLineOverload(final IncidentFaultLineOverloadElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultLineOverload));
   }



   /**
    * Adds to group 11.
    */
   public int addToIncidentFaultLineSupply(final IncidentFaultLineSupplyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultLineSupply));
   }



   /**
    * Removes from group 11.
    */
   public int removeFromIncidentFaultLineSupply(final IncidentFaultLineSupplyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultLineSupply));
   }



   /**
    * Adds to group 12.
    */
   public int addToIncidentFaultOpenLoop(final IncidentFaultOpenLoopElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultOpenLoop));
   }



   /**
    * Removes from group 12.
    */
   public int removeFromIncidentFaultOpenLoop(final IncidentFaultOpenLoopElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultOpenLoop));
   }



   /**
    * Adds to group 13.
    */
   public int addToIncidentFaultShortCircuit(final IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultShortCircuit));
   }



   /**
    * Removes from group 13.
    */
   public int removeFromIncidentFaultShortCircuit(final IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentFaultShortCircuit));
   }



   /**
    * Adds to group 14.
    */
   public int addToIncidentLineHasNewDevices(final IncidentInfoSystemLineHasNewDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentLineHasNewDevices));
   }



   /**
    * Removes from group 14.
    */
   public int removeFromIncidentLineHasNewDevices(final IncidentInfoSystemLineHasNewDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentLineHasNewDevices));
   }



   /**
    * Adds to group 15.
    */
   public int addToIncidentNonConfiguredDevices(final IncidentInfoSystemNonConfiguredDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentNonConfiguredDevices));
   }



   /**
    * Removes from group 15.
    */
   public int removeFromIncidentNonConfiguredDevices(final IncidentInfoSystemNonConfiguredDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentNonConfiguredDevices));
   }



   /**
    * Adds to group 16; the parameter type is IncidentIsolSummaryElem even though the group is
    * named incidentOff.
    */
   public int addToIncidentOff(final IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentOff));
   }



   /**
    * Removes from group 16.
    */
   public int removeFromIncidentOff(final IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentOff));
   }



   /**
    * Adds to group 17.
    */
   public int addToIncidentReplaceMode(final IncidentIsolOtherReplaceModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentReplaceMode));
   }



   /**
    * Removes from group 17.
    */
   public int removeFromIncidentReplaceMode(final IncidentIsolOtherReplaceModeElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentReplaceMode));
   }



   /**
    * Adds to group 18.
    */
   public int addToIncidentSomeDevicesCollective(final IncidentInfoSystemSomeDevicesCollectiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentSomeDevicesCollective));
   }



   /**
    * Removes from group 18.
    */
   public int removeFromIncidentSomeDevicesCollective(final IncidentInfoSystemSomeDevicesCollectiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentSomeDevicesCollective));
   }



   /**
    * Adds to group 19.
    */
   public int addToIncidentStartUp(final IncidentInfoSystemStartUpElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentStartUp));
   }



   /**
    * Removes from group 19.
    */
   public int removeFromIncidentStartUp(final IncidentInfoSystemStartUpElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentStartUp));
   }



   /**
    * Adds to group 20, the last own group.
    */
   public int addToIncidentTooManyDevices(final IncidentIsolOtherTooManyDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.addChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentTooManyDevices));
   }



   /**
    * Removes from group 20.
    */
   public int removeFromIncidentTooManyDevices(final IncidentIsolOtherTooManyDevicesElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
      return this.removeChild(child, this.elementTypeDescription().getChildGroupDescription(LineAPlusFcl2005Elem.childGroup_incidentTooManyDevices));
   }


   /**
    * Loads a class by name; a missing class is reported as NoClassDefFoundError.
    */
    static Class classForName(final String className) {
      // Turns the checked ClassNotFoundException into NoClassDefFoundError, so the lookups can sit
      // inside conditional expressions without try blocks. Only the message text is carried over.
      try {
         return Class.forName(className);
      } catch (final ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }


   /**
    * All commands of this class and all superclasses.
    */
   public interface Commands
      extends
         LineElem.Commands,
         MPDMigrationInterface.Commands
   {
      /**
       * Each constant exposes the same Command instance under this interface. The interface also
       * inherits the constants of LineElem.Commands and MPDMigrationInterface.Commands.
       */
      Command
         RQNUMBEROFDEVICES    = Command.RQNUMBEROFDEVICES;
   
      /**
       * Alias of Command.RQOFFLINE.
       */
      Command
         RQOFFLINE    = Command.RQOFFLINE;
   
      /**
       * Alias of Command.RQONLINE.
       */
      Command
         RQONLINE    = Command.RQONLINE;
   
      /**
       * Alias of Command.RQREADDRESSDEVICES.
       */
      Command
         RQREADDRESSDEVICES    = Command.RQREADDRESSDEVICES;
   
      /**
       * Interface fields are implicitly public static final, so this alias can be read as
       * LineAPlusFcl2005Elem.Commands.RQRESTARTLINE.
       */
      Command
         RQRESTARTLINE    = Command.RQRESTARTLINE;



   }

}

/*
 * Defines an abstract element type with fire-discipline control-group status fields: three
 * acknowledged-transition enums, an object name, event state, mode, silence, tracking and
 * reliability codes, three event time stamps and three flags. Each value lives in one slot of the
 * typed arrays of the inherited featureArray, and the index constants below tie each getter and
 * setter to its slot. One static ElementTypeDescription, built lazily on first use, lists the
 * seventeen properties declared here after the parent FC20Element's properties, references and
 * child groups. Each public constructor allocates the arrays, fills in defaults and then loads
 * values from a map or a decode buffer. Setters store a value and notify element watches only when
 * it changes.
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
 * Concrete subclasses inherit the typed property arrays, the shared type description and
 * change-notifying setters that cannot be overridden.
 */
public abstract class ControlGroupElem
        extends FC20Element
        implements
            ControlGroupInterface,
            BACnetLifeSafetyZoneInterface,
            BACnetStructuredViewInterface {


    /** BEGIN Index definition for intProperties. */


    private static final int INT_PROPERTIES_COUNT = 10;

    /**
     * Named int slots run from 3 to 9 of a ten-cell array; this class gives no name to cells 0 to
     * 2 and never writes them itself.
     */
    protected static final int INT_eventState = 3;

    protected static final int INT_modeValue = 4;

    protected static final int INT_operationExpected = 5;

    protected static final int INT_presentValue = 6;

    protected static final int INT_reliability = 7;

    protected static final int INT_silenced = 8;

    protected static final int INT_trackingValue = 9;

   /** BEGIN Index definition for longProperties. */
    private static final int LONG_PROPERTIES_COUNT = 4;

    /**
     * Named long slots run from 1 to 3 of a four-cell array; this class gives no name to cell 0.
     */
    protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

    protected static final int LONG_eventTimeStamp2ToFault = 2;

    protected static final int LONG_eventTimeStamp3ToNormal = 3;
   /** END Index definition for longProperties. */


   /** BEGIN Index definition for booleanProperties. */
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;

    /**
     * The three boolean slots, 0 to 2, fill the three-cell boolean array exactly.
     */
    protected static final int BOOLEAN_maintenanceRequiredFlag = 0;

    protected static final int BOOLEAN_statusFlag1InAlarm = 1;

    protected static final int BOOLEAN_statusFlag2Fault = 2;


    /** BEGIN Index definition for objectProperties. */
    private static final int OBJECT_PROPERTIES_COUNT = 10;

    /**
     * Named object slots run from 6 to 9 of a ten-cell array; this class gives no name to cells 0
     * to 5.
     */
    protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

    protected static final int OBJECT_ackedTransition2ToFault = 7;

    protected static final int OBJECT_ackedTransition3ToNormal = 8;

    /**
     * This is the last cell of the ten-cell object array.
     */
    protected static final int OBJECT_bacnetObjectName = 9;

  /** END Index definition for objectProperties. */

  /** BEGIN Index definition for children Groups. */
  private static final int CHILD_GROUPS_COUNT = 2;

  /** END Index definition for children Groups. */

    private static final String[] superElements = new String[] { "ControlGroupElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlGroupInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Shared by every instance and by the static accessor; it stays null until
     * createElementTypeDescription finishes, so a build that throws leaves it null and the next
     * caller tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Constructor.
     */
    protected ControlGroupElem(DsElementInitializerObject dsElementInitializerObject) {

        // The superclass is constructed before the description check, so parent state exists
        // first.
        super(dsElementInitializerObject);
        // Only the first construction builds the description; later ones reuse the static value.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }

    }



    /**
     * Builds an element from a map of property and reference values.
     */
    public ControlGroupElem(Map propertiesAndReferences) throws QuickletException {

        // Chains to the protected constructor so the shared description exists before any fields
        // are set.
        this(dsElementInitializerObject);

        // Allocation and defaults must come first: initArrays replaces the arrays outright, so
        // calling it after setFields would wipe the loaded values back to defaults.
        initArrays();
        setFields(propertiesAndReferences);

    }

    /**
     * Builds an element by decoding its fields from a buffer.
     */
    public ControlGroupElem(DecodeData buffer) throws QuickletException {


        this(dsElementInitializerObject);
        initArrays();
        // Decoding runs after initArrays for the same reason: it fills arrays that already hold
        // defaults instead of arrays that will be replaced later.
        decode(buffer);
    }

    /**
     * Builds an element that holds only the default values set by initDerivedPropertiesArrays.
     */
    public ControlGroupElem() throws QuickletException {


        this(dsElementInitializerObject);
        initArrays();

    }

    /**
     * Builds the type description in three stages: describe the seventeen own properties, merge
     * them after FC20Element's lists, then pass the merged lists to elementServices.
     */
    private static void createElementTypeDescription() {



        // Seventeen entries, one per own property, in alphabetical order by name; this class adds
        // no references or child groups of its own, so those two arrays are empty.
        PropertyDescription[] propertyList = new PropertyDescription[17];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

        try {

            // Each entry gives the name, value type, feature category, flags, the slot index into
            // the matching typed array, a number unique to each entry, the Java class, the codec
            // and the default value. Across entries 0 to 16 that number runs from 9 to 25 in step
            // with the array position.
            propertyList[0] = elementServices.createPropertyDescription(  "ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.OBJECT_ackedTransition1ToOffNormal, 9,  (
    ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass), elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[1] = elementServices.createPropertyDescription(  "ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.OBJECT_ackedTransition2ToFault, 10,  (
    ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass), elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            propertyList[2] = elementServices.createPropertyDescription(  "ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.OBJECT_ackedTransition3ToNormal, 11,  (
    ackedTransitionEnumClass == null ? ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ackedTransitionEnumClass), elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
            // The object name is the only CONFIG property here and the only one with false as its
            // fifth argument; its default is an empty string.
            propertyList[3] = elementServices.createPropertyDescription(  "bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlGroupElem.OBJECT_bacnetObjectName, 12, (
    stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass), elementServices.getFeatureCodecString(), "");
            // Primitive properties pass a null default, and their starting values come from
            // initDerivedPropertiesArrays instead.
            propertyList[4] = elementServices.createPropertyDescription( "eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_eventState, 13, int.class, elementServices.getFeatureCodecInt(), null);
            // DATETIME properties are stored as long values in the long array and use the
            // date-time codec.
            propertyList[5] = elementServices.createPropertyDescription(  "eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.LONG_eventTimeStamp1ToOffNormal, 14, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[6] = elementServices.createPropertyDescription(  "eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.LONG_eventTimeStamp2ToFault, 15, long.class, elementServices.getFeatureCodecDateTime(), null);
            propertyList[7] = elementServices.createPropertyDescription(  "eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.LONG_eventTimeStamp3ToNormal, 16, long.class, elementServices.getFeatureCodecDateTime(), null);
            // Each BOOLEAN entry indexes the boolean array, so its slot number (0 to 2) matches
            // the BOOLEAN_ constants, not a position in the list.
            propertyList[8] = elementServices.createPropertyDescription(  "maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.BOOLEAN_maintenanceRequiredFlag, 17, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[9] = elementServices.createPropertyDescription(  "modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_modeValue, 18,  int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[10] = elementServices.createPropertyDescription(  "operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_operationExpected, 19,  int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[11] = elementServices.createPropertyDescription( "presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_presentValue, 20, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[12] = elementServices.createPropertyDescription( "reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_reliability, 21, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[13] = elementServices.createPropertyDescription( "silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_silenced, 22, int.class, elementServices.getFeatureCodecInt(), null);
            propertyList[14] = elementServices.createPropertyDescription( "statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.BOOLEAN_statusFlag1InAlarm, 23, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[15] = elementServices.createPropertyDescription( "statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.BOOLEAN_statusFlag2Fault, 24, boolean.class, elementServices.getFeatureCodecBoolean(), null);
            propertyList[16] = elementServices.createPropertyDescription( "trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, ControlGroupElem.INT_trackingValue, 25, int.class, elementServices.getFeatureCodecInt(), null);

        } catch (RuntimeException e) {
            // Any runtime failure while building entries is turned into one message that names
            // this type and keeps the cause.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {
                        "ControlGroupElem"
                    }, e);
            // The error is logged with "static()" as the method label before it is rethrown.
            log.logp(Level.ERROR,
                     "ControlGroupElem", "static()", msg.toString());
            // Rethrowing stops the build before elementTypeDescription is assigned, so it stays
            // null. An Error such as the NoClassDefFoundError from loadClass is not a
            // RuntimeException, so it passes this catch without being logged here.
            throw new RuntimeException(msg);
        }


      // The only command declared here is the set-customer-text request from the command pool.
      CommandInfo[] commandInfos = {
              com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
      };

      { // Merge with the father's descriptions.

        // Parent entries come first and own entries after them. For example, if FC20Element lists
        // 20 properties, the merged array has 37 entries, with ackedTransition1ToOffNormal at
        // position 20 and trackingValue at 36.
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // New arrays are allocated so the parent's description arrays are read but never changed.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // The local variable now points at the merged array, so the final call sees both parent
        // and own entries.
        propertyList = newPropertyList;
        // References are merged the same way; since the own list is empty, the result has the
        // parent's entries only.
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        referenceList = newReferenceList;
        // Child groups are merged the same way, and the result again holds only the parent's
        // entries.
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        childGroupList = newChildGroupList;

      }

        // The assignment happens only after every step above has succeeded, so callers never see a
        // half-built description.
        elementTypeDescription = elementServices.createElementTypeDescription(propertyList,
                                                                              referenceList,
                                                                              childGroupList,
                                                                              commandInfos,
                                                                              Discipline.FIRE,
                                                                              ElementCategory.UNDEFINED,
                                                                              "ControlGroupElem",
                                                                              false,
                                                                              29
                         );

    }

    /**
     * Gives this instance fresh arrays sized by the count constants, replacing any earlier arrays,
     * and then writes the defaults.
     */
    private void initArrays() {
        // The ten int cells cover slots 3 to 9 plus three cells this class does not name.
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        // Creates a child-group list sized by CHILD_GROUPS_COUNT, which is 2.
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after all arrays exist, because the defaults are written straight into them.
        initDerivedPropertiesArrays();
    }

    /**
     * Writes default values into the slots declared here; subclasses can override it, but should
     * call super to keep these defaults.
     */
    protected void initDerivedPropertiesArrays() {

        // The parent's defaults are written first, so the assignments below win if a slot is
        // written by both.
        super.initDerivedPropertiesArrays();



        // Each of the three acknowledged-transition slots starts as ACKED, which matches the
        // default in its description.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
        featureArray.intProperties[INT_eventState] = 0;
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0l;
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0l;
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
        // modeValue starts at 1, while most other int slots start at 0.
        featureArray.intProperties[INT_modeValue] = 1;
        featureArray.intProperties[INT_operationExpected] = 0;
        featureArray.intProperties[INT_presentValue] = 0;
        featureArray.intProperties[INT_reliability] = 0;
        // silenced starts at 3. This method leaves the bacnetObjectName slot untouched, so it
        // keeps whatever the fresh object array holds.
        featureArray.intProperties[INT_silenced] = 3;
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
        featureArray.intProperties[INT_trackingValue] = 0;

    }

    /**
     * Returns the shared static description; it is never null here, because every constructor
     * builds it before returning.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Static access that builds the description on demand, so callers can read it before any
     * instance exists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription==null)
          createElementTypeDescription();
        return elementTypeDescription;
    }


    /**
     * Lists the names of this type and every type it extends or implements, the FC20Element and
     * EposElement chain included.
     */
    public String[] getSuperElements() {

        // Returns a copy, so changing the result does not change the shared static array.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

        return arrayToReturn;
  }

    /**
     * The getters read their slot directly with no lock; the object getters cast whatever is
     * stored there to the declared type.
     */
    public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
      return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
   }

    public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
      return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
   }

    public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
      return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
   }

    /**
     * Returns whatever the object slot holds, with no fallback to the description's empty-string
     * default.
     */
    public String getBacnetObjectName() {
      return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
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
     * Like all the setters here, this is final, holds the instance lock for the compare and write,
     * and always returns true.
     */
    public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {

      synchronized(this) {
        // The comparison calls equals on the argument, so a null value throws NullPointerException
        // before anything is stored.
        if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
               featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
               // Watchers are told only when the stored value actually changed; setting the
               // current value again changes nothing and sends no notice.
               notifyElementWatches();
        }
        // True comes back whether or not the value changed, so the result does not say if a change
        // happened.
        return true;
      }
   }

    public final  boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {

      synchronized(this) {
        if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
               featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {

      synchronized(this) {
        if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
               featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
               notifyElementWatches();
        }
        return true;
      }
   }



    /**
     * The primitive setters compare with != on the raw value; for example, setEventState(0) on a
     * fresh element matches the default 0 and sends no notice.
     */
    public final  boolean setEventState(int value) {

      synchronized(this) {
        if (value != featureArray.intProperties[INT_eventState]) {
               featureArray.intProperties[INT_eventState] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setEventTimeStamp1ToOffNormal(long value) {

      synchronized(this) {
        if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
               featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setEventTimeStamp2ToFault(long value) {

      synchronized(this) {
        if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
               featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setEventTimeStamp3ToNormal(long value) {

      synchronized(this) {
        if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
               featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
               notifyElementWatches();
        }
        return true;
      }
   }



    /**
     * The boolean setters use the same check, so only a real flip from false to true or back
     * triggers notifyElementWatches.
     */
    public final  boolean setMaintenanceRequiredFlag(boolean value) {

      synchronized(this) {
        if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
               featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setModeValue(int value) {

      synchronized(this) {
        if (value != featureArray.intProperties[INT_modeValue]) {
               featureArray.intProperties[INT_modeValue] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setOperationExpected(int value) {

      synchronized(this) {
        if (value != featureArray.intProperties[INT_operationExpected]) {
               featureArray.intProperties[INT_operationExpected] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setPresentValue(int value) {

      synchronized(this) {
        if (value != featureArray.intProperties[INT_presentValue]) {
               featureArray.intProperties[INT_presentValue] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setReliability(int value) {

      synchronized(this) {
        if (value != featureArray.intProperties[INT_reliability]) {
               featureArray.intProperties[INT_reliability] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setSilenced(int value) {

      synchronized(this) {
        if (value != featureArray.intProperties[INT_silenced]) {
               featureArray.intProperties[INT_silenced] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setStatusFlag1InAlarm(boolean value) {

      synchronized(this) {
        if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
               featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    public final  boolean setStatusFlag2Fault(boolean value) {

      synchronized(this) {
        if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
               featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
               notifyElementWatches();
        }
        return true;
      }
   }

    /**
     * The last setter keeps the same lock, compare and notify steps as the others.
     */
    public final  boolean setTrackingValue(int value) {
      synchronized(this) {
        if (value != featureArray.intProperties[INT_trackingValue]) {
               featureArray.intProperties[INT_trackingValue] = value;
               notifyElementWatches();
        }
        return true;
      }
   }


    // Inner Command Interface.
    public static interface Commands
            extends BACnetLifeSafetyZoneInterface.Commands,
                    BACnetStructuredViewInterface.Commands,
                    ControlGroupInterface.Commands,
                    FC20Element.Commands {
    }


    /**
     * Cached Class objects: each is loaded by name the first time a property description needs it,
     * then reused by later entries and later builds.
     */
    static Class ackedTransitionEnumClass;
    static Class stringClass;


    // Loads a class by name, turning a missing class into a NoClassDefFoundError.
    static Class loadClass(String className) {

        // Class.forName loads the class and runs its static initialization if that has not
        // happened yet.
        try {

            return Class.forName(className);

        } catch (ClassNotFoundException cnfe) {

            // The error carries the original message, and because it is an Error it also passes
            // the RuntimeException handler in createElementTypeDescription.
            throw new NoClassDefFoundError(cnfe.getMessage());

        }

    }
}

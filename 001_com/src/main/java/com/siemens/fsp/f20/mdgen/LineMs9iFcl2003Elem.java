/*
 * Defines one kind of line element: it adds seven configuration values and seven child groups to
 * its parent's data, along with defaults, accessors and a static description of its features. The
 * static description is built once, either by the first constructor or by the first call to
 * elementTypeDescription(). It joins the parent's property, reference and child group lists with
 * this class's own entries. Each instance keeps its values in the typed arrays of featureArray,
 * which initArrays sizes and fills with defaults. After that, a constructor either copies values
 * from a map or decodes them from a buffer. Setters write into the same arrays, persist the change
 * through the merged property list and notify element watches.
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
 * Its values are read and written by slot index in the inherited featureArray, not in fields of
 * its own, so the index constants below must match the slots used by the parent class and by the
 * feature descriptions.
 */
public class LineMs9iFcl2003Elem
extends LineElem {

  //----------------------------------------------------------------------------
  // Private const
  //----------------------------------------------------------------------------
  private static final int INT_PROPERTIES_COUNT = 13;
  /**
   * Size of the long array; this class uses slots 4 to 8 and does not touch slots 0 to 3.
   */
  private static final int LONG_PROPERTIES_COUNT = 9;
  //
  // LONG PROPERTIES Indices
  //
  protected static final int LONG_evaluationDelay = 4;
  protected static final int LONG_faultSupervisionTimeout = 5;
  protected static final int LONG_lineSupervisionTimeout = 6;
  protected static final int LONG_resetDelayTime = 7;
  protected static final int LONG_resetLineTime = 8;
  /**
   * Size of the boolean array; only slots 4 and 5 are set here.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 6;
  //
  // BOOLEAN PROPERTIES Indices
  //
  protected static final int BOOLEAN_isDetectionFiltered = 4;
  protected static final int BOOLEAN_isLoop = 5;
  /**
   * Size of the object array; no slot in it is read or written in this class.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  /**
   * Size of the child group list; the seven groups declared here take indices 6 to 12.
   */
  private static final int CHILD_GROUPS_COUNT = 13;

  //
  // CHILD_GROUP Indices
  //
  protected static final int childGroup_devices = 6;
  protected static final int childGroup_incidentAllDevicesCollective = 7;
  protected static final int childGroup_incidentFaultHighLeakCurrent = 8;
  protected static final int childGroup_incidentFaultOpenLine = 9;
  protected static final int childGroup_incidentFaultShortCircuit = 10;
  protected static final int childGroup_incidentOff = 11;
  protected static final int childGroup_incidentStartUp = 12;

  //----------------------------------------------------------------------------
  // Private class attributes
  //----------------------------------------------------------------------------
  private static final String[] superElements = {
    "LineMs9iFcl2003Elem", 
    "ApplicationObjectInterface", 
    "BACnetIntrinsicReportingInterface", 
    "BACnetLifeSafetyInterface", 
    "BACnetLifeSafetyZoneInterface", 
    "BACnetStructuredViewInterface", 
    "ConfigurationAppendixableInterface", 
    "EposElement", 
    "FC20Element", 
    "LineElem", 
    "LineInterface", 
    "PhysicalElemInterface", 
    "QbusInterface", 
    "ReferenceableInterface", 
  };
  /**
   * Shared by every instance and built lazily; the instance getter returns this field directly and
   * depends on the constructor chain having filled it in.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  // cached class object of com.siemens.fsp.epos.ds.DsElement
  static Class dsElementClass;

  //----------------------------------------------------------------------------
  // Konstruktoren
  //----------------------------------------------------------------------------
  protected LineMs9iFcl2003Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, and then the static description is built if no earlier
    // instance or static call has built it.
    super(dsElementInitializerObject);
    // A null check makes the build run once; later instances reuse the cached description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } // fi
  }

  /**
   * Arrays must exist before setFields runs, because setFields writes the map's values into
   * featureArray; values missing from the map keep the defaults set by initArrays.
   */
  public LineMs9iFcl2003Elem(Map propertiesAndReferences)
                              throws  QuickletException {
    // Chains to the protected constructor with the shared initializer object, so the parent is set
    // up and the description exists before the arrays are made.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    // set properties & references from the given map
    setFields(propertiesAndReferences);
  }

  /**
   * The decode constructor follows the same order as the map constructor: allocate and set
   * defaults, then let decode overwrite them with the values from the buffer.
   */
  public LineMs9iFcl2003Elem(DecodeData buffer)
                              throws  QuickletException {
    // Calls the protected constructor first, so the description exists before initArrays and
    // decode run.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    // read properties & references from given buffer
    // and set them from this
    decode(buffer);
  }

  /**
   * Creates an element that holds only default values and no children.
   */
  public LineMs9iFcl2003Elem()
                              throws  QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds this class's property and child group descriptions, joins them with those of LineElem
   * and stores the result in the static field. Any RuntimeException raised while the property
   * descriptions are made is logged and thrown again.
   */
  private static void createElementTypeDescription() {
    // Positions in propertyList, not array slots: entries 0, 3, 4 and 5 are address, hwAddress,
    // hwCategory and hwType, which take the place of inherited entries instead of being added to
    // them.
    int[] overwrittenPropertyIndexList =
        new int[] {
          0,
          3,
          4,
          5,
        };

    // Eleven descriptions in all. Each one names its array slot, such as LONG_evaluationDelay, and
    // a number from 30 to 40, along with the matching Java type and codec.
    PropertyDescription[] propertyList;
    // The catch below only covers building the properties; the child group code further down is
    // not inside it.
    try {
      propertyList =
        new PropertyDescription[] {
          // int address;
          AbstractDsElement.elementServices.createPropertyDescription(
              "address",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              0,
              30,
              Integer.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null),
          // evaluationDelay(long)
          // long evaluationDelay;
          AbstractDsElement.elementServices.createPropertyDescription(
              "evaluationDelay",
              ElementPropertyType.DURATION,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              LONG_evaluationDelay,
              31,
              Long.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecDuration(),
              null),
          // faultSupervisionTimeout(long)
          // long faultSupervisionTimeout;
          AbstractDsElement.elementServices.createPropertyDescription(
              "faultSupervisionTimeout",
              ElementPropertyType.DURATION,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              LONG_faultSupervisionTimeout,
              32,
              Long.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecDuration(),
              null),
          // hwAddress(int)
          AbstractDsElement.elementServices.createPropertyDescription(
              "hwAddress",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              4,
              33,
              Integer.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null),
          // hwCategory(int)
          AbstractDsElement.elementServices.createPropertyDescription(
              "hwCategory",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              5,
              34,
              Integer.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null),
          // hwType(int)
          AbstractDsElement.elementServices.createPropertyDescription(
              "hwType",
              ElementPropertyType.INT,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              6,
              35,
              Integer.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecInt(),
              null),
          // isDetectionFiltered(boolean)
          // boolean isDetectionFiltered;
          AbstractDsElement.elementServices.createPropertyDescription(
              "isDetectionFiltered",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_isDetectionFiltered,
              36,
              Boolean.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(),
              null),
          // isLoop(boolean)
          // boolean isLoop;
          AbstractDsElement.elementServices.createPropertyDescription(
              "isLoop",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              BOOLEAN_isLoop,
              37,
              Boolean.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(),
              null),
          // lineSupervisionTimeout(long)
          // long lineSupervisionTimeout;
          AbstractDsElement.elementServices.createPropertyDescription(
              "lineSupervisionTimeout",
              ElementPropertyType.DURATION,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              LONG_lineSupervisionTimeout,
              38,
              Long.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecDuration(),
              null),
          // resetDelayTime(long)
          // long resetDelayTime;
          AbstractDsElement.elementServices.createPropertyDescription(
              "resetDelayTime",
              ElementPropertyType.DURATION,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              LONG_resetDelayTime,
              39,
              Long.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecDuration(),
              null),
          // resetLineTime(long)
          // long resetLineTime;
          AbstractDsElement.elementServices.createPropertyDescription(
              "resetLineTime",
              ElementPropertyType.DURATION,
              FeatureCategory.CONFIG,
              false,
              true,
              1,
              1,
              false,
              LONG_resetLineTime,
              40,
              Long.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecDuration(),
              null),
        };
    } catch (RuntimeException e) {
      // The error text names this class and includes the cause. It is logged at ERROR and then
      // becomes the message of the new RuntimeException, so class loading or construction stops
      // instead of going on with no description.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"LineMs9iFcl2003Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "LineMs9iFcl2003Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // references: not present
    ReferenceDescription[] referenceList =
        new ReferenceDescription[]{
        };

    // Seven groups numbered 47 to 53 and listed in the same order as the index constants. Devices
    // is built with the arguments 0, 50 and true, while each incident group is built with 1, 1 and
    // false.
    ChildGroupDescription[] childGroupList =
        new ChildGroupDescription[] {
          AbstractDsElement.elementServices.createChildGroupDescription(
              "devices",
              FeatureCategory.CONFIG,
              "DeviceMs9iElem",
              true,
              0,
              50,
              true,
              childGroup_devices,
              47,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription(
              "incidentAllDevicesCollective",
              FeatureCategory.CONFIG,
              "IncidentInfoSystemAllDevicesCollectiveElem",
              true,
              1,
              1,
              false,
              childGroup_incidentAllDevicesCollective,
              48,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription(
              "incidentFaultHighLeakCurrent",
              FeatureCategory.CONFIG,
              "IncidentFaultHighLeakCurrentElem",
              true,
              1,
              1,
              false,
              childGroup_incidentFaultHighLeakCurrent,
              49,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription(
              "incidentFaultOpenLine",
              FeatureCategory.CONFIG,
              "IncidentFaultOpenLineElem",
              true,
              1,
              1,
              false,
              childGroup_incidentFaultOpenLine,
              50,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription(
              "incidentFaultShortCircuit",
              FeatureCategory.CONFIG,
              "IncidentFaultShortCircuitElem",
              true,
              1,
              1,
              false,
              childGroup_incidentFaultShortCircuit,
              51,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription(
              "incidentOff",
              FeatureCategory.CONFIG,
              "IncidentIsolSummaryElem",
              true,
              1,
              1,
              false,
              childGroup_incidentOff,
              52,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
          AbstractDsElement.elementServices.createChildGroupDescription(
              "incidentStartUp",
              FeatureCategory.CONFIG,
              "IncidentInfoSystemStartUpElem",
              true,
              1,
              1,
              false,
              childGroup_incidentStartUp,
              53,
              LineMs9iFcl2003Elem.dsElementClass == null
                  ? (LineMs9iFcl2003Elem.dsElementClass = LineMs9iFcl2003Elem.classForName("com.siemens.fsp.epos.ds.DsElement"))
                  : LineMs9iFcl2003Elem.dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
        };

    // Four command entries, while the nested Commands interface declares only three constants;
    // rqSetCustomerText appears only here.
    CommandInfo[] commandInfos =
        new CommandInfo[] {
          CommandPoolImpl.rqGetDiagnosticData,
          CommandPoolImpl.rqOffLine,
          CommandPoolImpl.rqOnLine,
          CommandPoolImpl.rqSetCustomerText,
        };

    // merge properties from current element with those of the super element
    // - overwritten ones are replaced
    PropertyDescription [] fatherProperties = LineElem.elementTypeDescription().getPropertyList();
    // The target size counts the four replaced properties once. For example, a parent list of 30
    // entries plus 11 here minus 4 overlaps gives 37 entries.
    List newPropertys = AbstractDsElement.copyFeatureList(
        fatherProperties,
        propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // toArray is given an array of exactly the computed size, so the list's contents fill that
    // array.
    PropertyDescription newPropertyList[] =
       (PropertyDescription[])newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);
    // merge references from current element with those of the super element
    ReferenceDescription[] fatherReferences = LineElem.elementTypeDescription().getReferenceList();
    // This class adds no references, so the merged list is a copy of the parent's references in
    // their original order.
    ReferenceDescription newReferenceList[] =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
                     fatherReferences.length, referenceList.length);
    // merge child groups from current element with those of the super element
    ChildGroupDescription[] fatherChildGroups = LineElem.elementTypeDescription().getChildGroupList();
    // Parent groups come first and this class's seven groups follow, in the order declared above.
    ChildGroupDescription newChildGroupList[] =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
                     fatherChildGroups.length, childGroupList.length);

    // create element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                             newPropertyList,
                             newReferenceList,
                             newChildGroupList,
                             commandInfos,
                             Discipline.FIRE,
                             ElementCategory.LINE,
                             "LineMs9iFcl2003Elem",
                             false,
                             56);

  }

  /**
   * Must run before any value is read or set: it replaces the arrays with new ones sized by the
   * counts above, and then applies the defaults.
   */
  private void initArrays() {
    // create arrays with the appropriate size
    featureArray.intProperties =
      new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties =
      new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties =
      new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties =
      new Object[OBJECT_PROPERTIES_COUNT];
    // The child group list is created empty with 13 slots, and groups are filled later through
    // addChild or the map and decode paths.
    featureArray.childGroupList =
      createList(CHILD_GROUPS_COUNT);

    // Defaults are set last, because new Java arrays hold only zero and false.
    initDerivedPropertiesArrays();
  }

  /**
   * The parent's defaults are applied first, and then this class overwrites its own slots. Any
   * slot not set here keeps the parent's value or zero.
   */
  protected void initDerivedPropertiesArrays() {
    // This call has to come before the writes below; if the order were reversed, the parent could
    // reset slots this class sets, such as int slot 0.
    super.initDerivedPropertiesArrays();

    // LongProperty evaluationDelay has default value 20000 (20000)
    featureArray.longProperties[LONG_evaluationDelay] = 20000;

    // LongProperty faultSupervisionTimeout has default value 0 (0)
    featureArray.longProperties[LONG_faultSupervisionTimeout] = 0;

    // BooleanProperty isDetectionFiltered has default value 1 (True)
    featureArray.booleanProperties[BOOLEAN_isDetectionFiltered] = true;

    // BooleanProperty isLoop has default value 0 (False)
    featureArray.booleanProperties[BOOLEAN_isLoop] = false;

    // LongProperty lineSupervisionTimeout has default value 90000 (90000)
    featureArray.longProperties[LONG_lineSupervisionTimeout] = 90000;

    // LongProperty resetDelayTime has default value 30000 (30000)
    featureArray.longProperties[LONG_resetDelayTime] = 30000;

    // LongProperty resetLineTime has default value 80000 (80000)
    featureArray.longProperties[LONG_resetLineTime] = 80000;

    // IntegerProperty address has default value 1 (1)
    featureArray.intProperties[0] = 1;

    // IntegerProperty hwAddress has default value 1 (1)
    featureArray.intProperties[4] = 1;

    // IntegerProperty hwCategory has default value 40 (40)
    featureArray.intProperties[5] = 40;

    // IntegerProperty hwType has default value 257 (257)
    featureArray.intProperties[6] = 257;

  }

  /**
   * Returns the shared static description instead of a copy, so all instances return the same
   * object.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access that builds the description on first use, so it works before any instance
   * exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
      if (elementTypeDescription == null) {
        createElementTypeDescription();
      } // fi
    return elementTypeDescription;
  }

  /**
   * @return a copy of the names of this element and its super elements
   */
  public String[] getSuperElements() {
    // The caller gets a new array each time, so changes to it do not reach the shared static
    // array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  //----------------------------------------------------------------------------
  // Getter
  //----------------------------------------------------------------------------
  public long getEvaluationDelay() {
    // Getters read straight from featureArray without locking; the setters below hold the lock on
    // this instance while writing.
    return featureArray.longProperties[LONG_evaluationDelay];
  }
  public long getFaultSupervisionTimeout() {
    return featureArray.longProperties[LONG_faultSupervisionTimeout];
  }
  public boolean getIsDetectionFiltered() {
    return featureArray.booleanProperties[BOOLEAN_isDetectionFiltered];
  }
  public boolean getIsLoop() {
    return featureArray.booleanProperties[BOOLEAN_isLoop];
  }
  public long getLineSupervisionTimeout() {
    return featureArray.longProperties[LONG_lineSupervisionTimeout];
  }
  public long getResetDelayTime() {
    return featureArray.longProperties[LONG_resetDelayTime];
  }
  public long getResetLineTime() {
    return featureArray.longProperties[LONG_resetLineTime];
  }

  //----------------------------------------------------------------------------
  // Setter
  //----------------------------------------------------------------------------
  // the persistence index is the property's position in the merged property list
  public final boolean setEvaluationDelay(long value) {
    // The lock covers the compare, the write and the persist step, so two setters on one element
    // never mix these steps.
    synchronized (this) {
      // Setting the current value again returns true right away, with no persist and no
      // notification.
      if (value != featureArray.longProperties[LONG_evaluationDelay]) {
        featureArray.longProperties[LONG_evaluationDelay] = value;
        // The entry at position 30 of the merged property list is stored under index 30. If
        // storing fails the method returns false, but the new value stays in the array and
        // watchers are not told.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
          return false;
        }
        // Watchers are notified only after a store succeeds, and the lock is still held while they
        // are called.
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  public final boolean setFaultSupervisionTimeout(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_faultSupervisionTimeout]) {
        featureArray.longProperties[LONG_faultSupervisionTimeout] = value;
        // The pattern is the same as setEvaluationDelay, using merged-list position and index 31.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  public final boolean setIsDetectionFiltered(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_isDetectionFiltered]) {
        featureArray.booleanProperties[BOOLEAN_isDetectionFiltered] = value;
        // The boolean form of the same pattern, using position and index 32.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  public final boolean setIsLoop(boolean value) {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_isLoop]) {
        featureArray.booleanProperties[BOOLEAN_isLoop] = value;
        // The same pattern, using position and index 33.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  public final boolean setLineSupervisionTimeout(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_lineSupervisionTimeout]) {
        featureArray.longProperties[LONG_lineSupervisionTimeout] = value;
        // The same pattern, using position and index 34.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  public final boolean setResetDelayTime(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_resetDelayTime]) {
        featureArray.longProperties[LONG_resetDelayTime] = value;
        // The same pattern, using position and index 35.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  public final boolean setResetLineTime(long value) {
    synchronized (this) {
      if (value != featureArray.longProperties[LONG_resetLineTime]) {
        featureArray.longProperties[LONG_resetLineTime] = value;
        // The same pattern, using position and index 36; the positions step by one through the
        // seven setters, from 30 to 36.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
          return false;
        }
        notifyElementWatches();
        return true;
      } else {
        return true;
      } // fi
    }
  }

  //----------------------------------------------------------------------------
  // Child Groups access
  //----------------------------------------------------------------------------
  public DeviceMs9iElem[] getDevices() {
    // The many-valued devices group is returned as an array, and the empty DeviceMs9iElem array
    // gives it its element type.
    return (DeviceMs9iElem[]) featureArray.childGroupList.toArray(new DeviceMs9iElem[0], childGroup_devices);
  }
  public IncidentInfoSystemAllDevicesCollectiveElem getIncidentAllDevicesCollective() {
    // The single-valued groups use getSingle, and the result is cast to the class named in the
    // group's description.
    return (IncidentInfoSystemAllDevicesCollectiveElem) featureArray.childGroupList.getSingle(childGroup_incidentAllDevicesCollective);
  }
  public IncidentFaultHighLeakCurrentElem getIncidentFaultHighLeakCurrent() {
    return (IncidentFaultHighLeakCurrentElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultHighLeakCurrent);
  }
  public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
    return (IncidentFaultOpenLineElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
  }
  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
    return (IncidentFaultShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
  }
  public IncidentIsolSummaryElem getIncidentOff() {
    return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
  }
  public IncidentInfoSystemStartUpElem getIncidentStartUp() {
    return (IncidentInfoSystemStartUpElem) featureArray.childGroupList.getSingle(childGroup_incidentStartUp);
  }


  //----------------------------------------------------------------------------
  // Child add/remove to/from group
  //----------------------------------------------------------------------------
  public int addToDevices(DeviceMs9iElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        // Looks up the description through the static accessor, so the group number and the limits
        // stored in it decide what addChild accepts. The declared exceptions come from that call.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }
  public int removeFromDevices(DeviceMs9iElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        // Removal uses the same group description, so add and remove always work on the same
        // index.
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }
  public int addToIncidentAllDevicesCollective(IncidentInfoSystemAllDevicesCollectiveElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAllDevicesCollective));
  }
  public int removeFromIncidentAllDevicesCollective(IncidentInfoSystemAllDevicesCollectiveElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAllDevicesCollective));
  }
  public int addToIncidentFaultHighLeakCurrent(IncidentFaultHighLeakCurrentElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighLeakCurrent));
  }
  public int removeFromIncidentFaultHighLeakCurrent(IncidentFaultHighLeakCurrentElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultHighLeakCurrent));
  }
  public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }
  public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }
  public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }
  public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }
  public int addToIncidentOff(IncidentIsolSummaryElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }
  public int removeFromIncidentOff(IncidentIsolSummaryElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
  }
  public int addToIncidentStartUp(IncidentInfoSystemStartUpElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
  }
  public int removeFromIncidentStartUp(IncidentInfoSystemStartUpElem child)
          throws ClassCastException,
                  IllegalArgumentException,
                  NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentStartUp));
  }


  /**
   * Loads a class by name for the cached dsElementClass. A ClassNotFoundException becomes a
   * NoClassDefFoundError with the same message, which is not a checked exception and so can be
   * thrown inside the static description code.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (java.lang.ClassNotFoundException e) {
      // Only the message is kept; the original exception is not attached as the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Dieses Interface fasst alle für dieses Element notwendigen Kommandos zusammen
   */
  public interface Commands
  extends LineElem.Commands
  {
      /**
       * Each constant is the same object as the matching Command constant, so they can be compared
       * by reference.
       */
      Command RQGETDIAGNOSTICDATA = Command.RQGETDIAGNOSTICDATA;
      Command RQOFFLINE = Command.RQOFFLINE;
      Command RQONLINE = Command.RQONLINE;
  }
}

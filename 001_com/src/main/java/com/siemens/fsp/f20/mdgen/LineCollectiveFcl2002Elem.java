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

import java.util.List;
import java.util.Map;

/**
 * Line element of type LineCollectiveFcl2002.
 */
public class LineCollectiveFcl2002Elem extends LineElem {

  private static final int INT_PROPERTIES_COUNT = 13;
  private static final int LONG_PROPERTIES_COUNT = 9;
  protected static final int LONG_evaluationDelay = 4 ;
  protected static final int LONG_faultSupervisionTimeout = 5 ;
  protected static final int LONG_lineSupervisionTimeout = 6 ;
  protected static final int LONG_resetDelayTime = 7 ;
  protected static final int LONG_resetLineTime = 8 ;
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  protected static final int BOOLEAN_isShortCircuitAnAlarm = 4 ;
  private static final int OBJECT_PROPERTIES_COUNT = 12;
  protected static final int OBJECT_collectiveLineTypeCard = 11 ;
  private static final int CHILD_GROUPS_COUNT = 11;
  protected static final int childGroup_channel = 6 ;
  protected static final int childGroup_incidentFaultLineIncomplete = 7 ;
  protected static final int childGroup_incidentFaultLineSupply = 8 ;
  protected static final int childGroup_incidentFaultOpenLine = 9 ;
  protected static final int childGroup_incidentFaultShortCircuit = 10 ;


  private static final String[] superElements = { 
    "LineCollectiveFcl2002Elem",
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

  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Constructor 
   * @param  dsElementInitializerObject passed on to the super constructor
   */
  protected LineCollectiveFcl2002Elem(DsElementInitializerObject dsElementInitializerObject) {
    // The super constructor runs first, then the shared type description is created if no earlier
    // instance or static call has built it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor setting the fields from the given properties and references.
   *
   * @param propertiesAndReferences the properties and references to set
   */
   public LineCollectiveFcl2002Elem(Map propertiesAndReferences) throws QuickletException {
    // initArrays must come before setFields or decode, because both write into the typed arrays
    // that it allocates.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for decode.
   *  @param buffer the data to decode
   */
  public LineCollectiveFcl2002Elem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor creating an element with default values.
   */
  public LineCollectiveFcl2002Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

  }

  /**
   * Creates the element type description by merging the features of the
   * father element with the features this element defines.
   */
  private static void createElementTypeDescription() {

    // This is the list of indices of feature of the father element which this element overwrites
    final int[] overwrittenPropertyIndexList = new int[] {
      0,
      4,
      5,
      6
    };
      // This is the list of indices of feature of the father element which this element overwrites
    final int[] overwrittenChildGroupIndexList = new int[] {
      0,
      1
    };

    // This is the list of properties which this type of element defines new
    PropertyDescription[] propertyList = new PropertyDescription[11];

    // This is the list of references which this type of element defines new
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // This is the list of child groups which this type of element defines new
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];

    // Any RuntimeException while building a property description is logged and rethrown with a
    // message naming this element type, so a failed static setup surfaces at first use.
    try {
    //
    // This is a list of definitions of properties which this component defines.
    //
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "address",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        0,       // index in intProperties
        30, // feature index
        int.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "collectiveLineTypeCard",
        ElementPropertyType.ENUM,
        FeatureCategory.CONFIG,
        false,      // Periodical
        false,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        11,       // index in objectProperties
        31, // feature index
        (classCollectiveLineTypeCardEnum == null ? (classCollectiveLineTypeCardEnum = loadClass("com.siemens.fsp.f20.mdgen.CollectiveLineTypeCardEnum")) : classCollectiveLineTypeCardEnum), // value class
        AbstractDsElement.elementServices.getFeatureCodecEnum(),
        CollectiveLineTypeCardEnum.UNCONFIGURED);
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "evaluationDelay",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        4,       // index in longProperties
        32, // feature index
        long.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
        "faultSupervisionTimeout",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        5,       // index in longProperties
        33, // feature index
        long.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwAddress",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        4,       // index in intProperties
        34, // feature index
        int.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        5,       // index in intProperties
        35, // feature index
        int.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        6,       // index in intProperties
        36, // feature index
        int.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
        "isShortCircuitAnAlarm",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        4,       // index in booleanProperties
        37, // feature index
        boolean.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null);
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
        "lineSupervisionTimeout",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        6,       // index in longProperties
        38, // feature index
        long.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
        "resetDelayTime",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        7,       // index in longProperties
        39, // feature index
        long.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
        "resetLineTime",
        ElementPropertyType.DURATION,
        FeatureCategory.CONFIG,
        false,      // Periodical
        true,      // Persistent
        1,              // min feature count
        1,              // max feature count
         false,      // persistent in case of overwrite flag
        8,       // index in longProperties
        40, // feature index
        long.class, // value class
        AbstractDsElement.elementServices.getFeatureCodecDuration(),
        null);

    } catch (RuntimeException e) {
        String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "LineCollectiveFcl2002Elem" }, e);
        AbstractDsElement.log.logp(Level.ERROR, "LineCollectiveFcl2002Elem", "static()", msg.toString());
        throw new RuntimeException(msg);
    }

    //
    // This is a list of definitions of child groups which this component defines.
    //

      childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "bacnetLineFaultSummary",
        FeatureCategory.CONFIG,
        "BACnetLineFaultSummaryElem",
        true,      // Persistent
        0,          // min feature count
        0,          // max feature count
        true,     // possible 0 --> 1 overwrite
        2,       // index in childGroups
        47, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "bacnetLineInfoSummary",
        FeatureCategory.CONFIG,
        "BACnetLineInfoSummaryElem",
        true,      // Persistent
        0,          // min feature count
        0,          // max feature count
        true,     // possible 0 --> 1 overwrite
        3,       // index in childGroups
        48, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      // Channel takes slot 6, matching childGroup_channel, and allows zero or one child although
      // it is read back as an array.
      childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
        "channel",
        FeatureCategory.CONFIG,
        "ChannelPhysCollectiveFcl2002Elem",
        true,      // Persistent
        0,          // min feature count
        1,          // max feature count
        true,     // possible 0 --> 1 overwrite
        6,       // index in childGroups
        49, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      // Each incident child group requires exactly one child (min and max both 1) and uses slots 7
      // to 10, matching the childGroup_ constants.
      childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultLineIncomplete",
        FeatureCategory.CONFIG,
        "IncidentFaultLineIncompleteElem",
        true,      // Persistent
        1,          // min feature count
        1,          // max feature count
        false,     // possible 0 --> 1 overwrite
        7,       // index in childGroups
        50, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultLineSupply",
        FeatureCategory.CONFIG,
        "IncidentFaultLineSupplyElem",
        true,      // Persistent
        1,          // min feature count
        1,          // max feature count
        false,     // possible 0 --> 1 overwrite
        8,       // index in childGroups
        51, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultOpenLine",
        FeatureCategory.CONFIG,
        "IncidentFaultOpenLineElem",
        true,      // Persistent
        1,          // min feature count
        1,          // max feature count
        false,     // possible 0 --> 1 overwrite
        9,       // index in childGroups
        52, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
      childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFaultShortCircuit",
        FeatureCategory.CONFIG,
        "IncidentFaultShortCircuitElem",
        true,      // Persistent
        1,          // min feature count
        1,          // max feature count
        false,     // possible 0 --> 1 overwrite
        10,       // index in childGroups
        53, // feature index
        (classDsElement == null ? (classDsElement = loadClass("com.siemens.fsp.epos.ds.DsElement")) : classDsElement), // interface class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    //
    // This is a list of commands which this component addresses.
    //
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText
    };

    //
    // This code creates a merged property list from the features of the father element and this type of element.
    //
    PropertyDescription[] fatherProperties = LineElem.elementTypeDescription().getPropertyList();
    // The merged length is the father count plus the new count minus the overridden count, because
    // each overridden father entry is replaced rather than added; for example with 4 overrides and
    // 11 new properties the list grows by 7.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    // The array handed to toArray has exactly the merged size, so a mismatch between
    // copyFeatureList's output and this formula would leave trailing nulls or force a new array.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    //
    // This code creates a merged reference list from the features of the father element and this type of element.
    //
    ReferenceDescription[] fatherReferences = LineElem.elementTypeDescription().getReferenceList();
    // References are only appended, never overridden; referenceList is empty here, so the merged
    // list equals the father's references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //
    // This code creates a merged child group list from the features of the father element and this type of element.
    //
    ChildGroupDescription[] fatherChildGroups = LineElem.elementTypeDescription().getChildGroupList();
    // The same length rule as for properties: 2 father child groups are overridden and 7 are
    // defined, so 5 are added.
    List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
    ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

    // generate elementTypeDescription
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.LINE,
      "LineCollectiveFcl2002Elem",
      false,           // is readyAndOperable
      56);
  }

  /** 
   * Initialize array instance variables.
   * For derived fields use initDerivedPropertiesArrays.
   */
  private void initArrays() {
    // The counts must be at least one more than the highest index used in any description or
    // constant; for example OBJECT_collectiveLineTypeCard is 11, so 12 object slots are needed.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /** 
   * Initialize derived properties
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Default evaluation delay of 25000 in the DURATION slot 4 described by propertyList[2]; units
    // follow the duration codec.
    featureArray.longProperties[4] = 25000;
    featureArray.longProperties[5] = 0;
    featureArray.booleanProperties[4] = false;
    // Line supervision timeout default 90000, slot 6; the reset delay (slot 7) defaults to 30000
    // and the reset line time (slot 8) to 10000.
    featureArray.longProperties[6] = 90000;
    featureArray.longProperties[7] = 30000;
    featureArray.longProperties[8] = 10000;
    // Int slots 0, 4, 5 and 6 back the overridden address, hwAddress, hwCategory and hwType
    // properties, so these defaults replace the parent's defaults for those features.
    featureArray.intProperties[0] = 1;
    featureArray.intProperties[4] = 1;
    featureArray.intProperties[5] = 50;
    featureArray.intProperties[6] = 257;
  }

  /**
   * Returns the shared static description; it is non-null for any constructed instance because the
   * constructor creates it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy so callers cannot modify the shared superElements array.
   */
  public String[] getSuperElements() {
    final String [] arrayToReturn = new String [superElements.length] ;
    System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length) ;
    return arrayToReturn ;
  }

/**
 * Getter (enum) for CollectiveLineTypeCard(R)
 */
 public CollectiveLineTypeCardEnum getCollectiveLineTypeCard() {
    // The cast assumes slot 11 only ever holds a CollectiveLineTypeCardEnum or null; it is null
    // until set, since initDerivedPropertiesArrays gives it no value.
    return (CollectiveLineTypeCardEnum) featureArray.objectProperties[OBJECT_collectiveLineTypeCard];
 }

/**
 * Getter for EvaluationDelay(R)
 */
 public long getEvaluationDelay() {
    return featureArray.longProperties[LONG_evaluationDelay];
 }

/**
 * Getter for FaultSupervisionTimeout(R)
 */
 public long getFaultSupervisionTimeout() {
    return featureArray.longProperties[LONG_faultSupervisionTimeout];
 }

/**
 * Getter for IsShortCircuitAnAlarm(R)
 */
 public boolean getIsShortCircuitAnAlarm() {
    return featureArray.booleanProperties[BOOLEAN_isShortCircuitAnAlarm];
 }

/**
 * Getter for LineSupervisionTimeout(R)
 */
 public long getLineSupervisionTimeout() {
    return featureArray.longProperties[LONG_lineSupervisionTimeout];
 }

/**
 * Getter for ResetDelayTime(R)
 */
 public long getResetDelayTime() {
    return featureArray.longProperties[LONG_resetDelayTime];
 }

/**
 * Getter for ResetLineTime(R)
 */
 public long getResetLineTime() {
    return featureArray.longProperties[LONG_resetLineTime];
 }


/**
 * Setter for EvaluationDelay(R)
 */
 public final boolean setEvaluationDelay(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_evaluationDelay]) {
        featureArray.longProperties[LONG_evaluationDelay] = value;
        // The index passed here is a position in the merged property list, not the longProperties
        // slot; it must stay in step with the order that copyFeatureList produces, or the wrong
        // feature is persisted.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) return false;
        notifyElementWatches();
        return true;
      }
    }
    // An unchanged value counts as success without storing or notifying, so repeated sets with the
    // same value cause no persistence traffic.
    return true;
 }

/**
 * Setter for FaultSupervisionTimeout(R)
 */
 public final boolean setFaultSupervisionTimeout(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_faultSupervisionTimeout]) {
        featureArray.longProperties[LONG_faultSupervisionTimeout] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
 }

/**
 * Setter for IsShortCircuitAnAlarm(R)
 */
 public final boolean setIsShortCircuitAnAlarm(boolean value) {
    synchronized(this) {
      if ( value != featureArray.booleanProperties[BOOLEAN_isShortCircuitAnAlarm]) {
        featureArray.booleanProperties[BOOLEAN_isShortCircuitAnAlarm] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
 }

/**
 * Setter for LineSupervisionTimeout(R)
 */
 public final boolean setLineSupervisionTimeout(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_lineSupervisionTimeout]) {
        featureArray.longProperties[LONG_lineSupervisionTimeout] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
 }

/**
 * Setter for ResetDelayTime(R)
 */
 public final boolean setResetDelayTime(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_resetDelayTime]) {
        featureArray.longProperties[LONG_resetDelayTime] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
 }

/**
 * Setter for ResetLineTime(R)
 */
 public final boolean setResetLineTime(long value) {
    synchronized(this) {
      if ( value != featureArray.longProperties[LONG_resetLineTime]) {
        featureArray.longProperties[LONG_resetLineTime] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) return false;
        notifyElementWatches();
        return true;
      }
    }
    return true;
 }

/**
 * Getter for Channel(R)
 */
  public ChannelPhysCollectiveFcl2002Elem[] getChannel() {
    // Returns the channel children as a typed array; with the group's maximum of 1 it has zero or
    // one element.
    return (ChannelPhysCollectiveFcl2002Elem[]) featureArray.childGroupList.toArray(new ChannelPhysCollectiveFcl2002Elem[0], childGroup_channel);
  }


/**
 * Getter for IncidentFaultLineIncomplete(R)
 */
  public IncidentFaultLineIncompleteElem getIncidentFaultLineIncomplete() {
    // getSingle is used because this group always holds exactly one child by its description.
    return (IncidentFaultLineIncompleteElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultLineIncomplete);
  }


/**
 * Getter for IncidentFaultLineSupply(R)
 */
  public IncidentFaultLineSupplyElem getIncidentFaultLineSupply() {
    return (IncidentFaultLineSupplyElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultLineSupply);
  }


/**
 * Getter for IncidentFaultOpenLine(R)
 */
  public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
    return (IncidentFaultOpenLineElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
  }


/**
 * Getter for IncidentFaultShortCircuit(R)
 */
  public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
    return (IncidentFaultShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
  }


/**
 * Add childs in channel.<br>
 * @param channelPhysCollectiveFcl2002Elem the child to add
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be added
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of added element
 */
  public int addToChannel(ChannelPhysCollectiveFcl2002Elem channelPhysCollectiveFcl2002Elem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static description so the child group rules (counts, allowed type) are checked by
    // addChild, which may throw when not in configuration mode.
    return addChild(channelPhysCollectiveFcl2002Elem, elementTypeDescription().getChildGroupDescription(childGroup_channel));
  }

/**
 * Remove childs the array channel.<br>
 * @param channelPhysCollectiveFcl2002Elem the child to remove
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be removed
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of removed element
 */
  public int removeFromChannel(ChannelPhysCollectiveFcl2002Elem channelPhysCollectiveFcl2002Elem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(channelPhysCollectiveFcl2002Elem, elementTypeDescription().getChildGroupDescription(childGroup_channel));
  }

/**
 * Add childs in incidentFaultLineIncomplete.<br>
 * @param incidentFaultLineIncompleteElem the child to add
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be added
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of added element
 */
  public int addToIncidentFaultLineIncomplete(IncidentFaultLineIncompleteElem incidentFaultLineIncompleteElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(incidentFaultLineIncompleteElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineIncomplete));
  }

/**
 * Remove childs the array incidentFaultLineIncomplete.<br>
 * @param incidentFaultLineIncompleteElem the child to remove
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be removed
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of removed element
 */
  public int removeFromIncidentFaultLineIncomplete(IncidentFaultLineIncompleteElem incidentFaultLineIncompleteElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(incidentFaultLineIncompleteElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineIncomplete));
  }

/**
 * Add childs in incidentFaultLineSupply.<br>
 * @param incidentFaultLineSupplyElem the child to add
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be added
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of added element
 */
  public int addToIncidentFaultLineSupply(IncidentFaultLineSupplyElem incidentFaultLineSupplyElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(incidentFaultLineSupplyElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineSupply));
  }

/**
 * Remove childs the array incidentFaultLineSupply.<br>
 * @param incidentFaultLineSupplyElem the child to remove
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be removed
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of removed element
 */
  public int removeFromIncidentFaultLineSupply(IncidentFaultLineSupplyElem incidentFaultLineSupplyElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(incidentFaultLineSupplyElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultLineSupply));
  }

/**
 * Add childs in incidentFaultOpenLine.<br>
 * @param incidentFaultOpenLineElem the child to add
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be added
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of added element
 */
  public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem incidentFaultOpenLineElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(incidentFaultOpenLineElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }

/**
 * Remove childs the array incidentFaultOpenLine.<br>
 * @param incidentFaultOpenLineElem the child to remove
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be removed
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of removed element
 */
  public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem incidentFaultOpenLineElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(incidentFaultOpenLineElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
  }

/**
 * Add childs in incidentFaultShortCircuit.<br>
 * @param incidentFaultShortCircuitElem the child to add
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be added
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of added element
 */
  public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem incidentFaultShortCircuitElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(incidentFaultShortCircuitElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }

/**
 * Remove childs the array incidentFaultShortCircuit.<br>
 * @param incidentFaultShortCircuitElem the child to remove
 * @throws ClassCastException thrown if the given parameter is not implementing the appropriate interface.
 * @throws IllegalArgumentException thrown if the child cannot be removed
 * @throws NotInConfigurationModeException thrown if the configuration mode is not active
 * @return int is the index in the config map of removed element
 */
  public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem incidentFaultShortCircuitElem)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(incidentFaultShortCircuitElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
  }

  // Commands Interface
  public interface Commands extends LineElem.Commands {

  }

  /**
   * Converts the checked ClassNotFoundException into an Error so it can be used inside field
   * initialisers and expressions without a throws clause.
   */
  static Class loadClass(String className) {
    try {
        return Class.forName(className);
    } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
    }
}
static Class classCollectiveLineTypeCardEnum;
static Class classDsElement;

}

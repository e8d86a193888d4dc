/*
 * Defines an intrusion-detection area element type that extends LegacyAreaElem with fourteen
 * incident child groups and gives typed access to them. A single static ElementTypeDescription is
 * built lazily, on the first construction or the first call to the static accessor. The build
 * appends this type's child group descriptions to the parent's property, reference and child group
 * lists and registers the result through AbstractDsElement.elementServices, with a command list
 * holding N_RUECKSTELLEN. Each public constructor first runs the protected one, so the description
 * exists, then sizes the per-instance feature arrays, then fills them from a property map or from
 * codec data. The getters and the add/remove pairs all address their groups through the shared
 * index constants 1 to 14.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Intrusion area element with its incident child groups.
 */
public class ImsAreaElem extends LegacyAreaElem {
  // **************************************************************************
  // Class Constants
  // **************************************************************************
  /**
   * primitive int array size
   */
  private static final int INT_PROPERTIES_COUNT = 2;

  /**
   * primitive short array size
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;

  /**
   * primitive long array size
   */
  private static final int LONG_PROPERTIES_COUNT = 1;

  /**
   * primitive boolean array size
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;

    /**
     * object properties array size
     */
    private static final int OBJECT_PROPERTIES_COUNT = 5;

  /**
   * the number of child groups
   */
  private static final int CHILD_GROUPS_COUNT = 15;

  /**
   * child group index, child group incidentAlarm
   */
  protected final static int childGroup_incidentAlarm = 1;

  /**
   * child group index, child group incidentAlarmBurglary
   */
  protected final static int childGroup_incidentAlarmBurglary = 2;

  /**
   * child group index, child group incidentAlarmHoldup
   */
  protected final static int childGroup_incidentAlarmHoldup = 3;

  /**
   * child group index, child group incidentAlarmTamper
   */
  protected final static int childGroup_incidentAlarmTamper = 4;

  /**
   * child group index, child group incidentArmed
   */
  protected final static int childGroup_incidentArmed = 5;

  /**
   * child group index, child group incidentDisarmed
   */
  protected final static int childGroup_incidentDisarmed = 6;

  /**
   * child group index, child group incidentFault
   */
  protected final static int childGroup_incidentFault = 7;

  /**
   * child group index, child group incidentOff
   */
  protected final static int childGroup_incidentOff = 8;

  /**
   * child group index, child group incidentPrealarm
   */
  protected final static int childGroup_incidentPrealarm = 9;

  /**
   * child group index, child group incidentPrealarmBurglary
   */
  protected final static int childGroup_incidentPrealarmBurglary = 10;

  /**
   * child group index, child group incidentPrealarmHoldup
   */
  protected final static int childGroup_incidentPrealarmHoldup = 11;

  /**
   * child group index, child group incidentPrealarmTamper
   */
  protected final static int childGroup_incidentPrealarmTamper = 12;

  /**
   * child group index, child group incidentTechnical
   */
  protected final static int childGroup_incidentTechnical = 13;

  /**
   * child group index, child group incidentVerification
   */
  protected final static int childGroup_incidentVerification = 14;

  /**
   * name of super element type
   */
  private static final String[] superElements = { "ImsAreaElem",
      "ApplicationObjectInterface", "AreaInterface", "EposElement",
      "HostedElement", "LegacyAreaBaseElem", "LegacyAreaElem",
      "LegacyElement", "ReferenceableInterface" };

  // **************************************************************************
  // Class Data Members
  // **************************************************************************
  /**
   * ElementTypeDescription instance
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * lazily loaded DsElement class
   */
  static Class dsElementClass;

  // **************************************************************************
  // Constructors
  // **************************************************************************

  /**
   * Construct new ImsAreaElem with settings from dsElementInitializerObject.
   *
   * @param dsElementInitializerObject
   *            initialization reference
   */
  protected ImsAreaElem(
      DsElementInitializerObject dsElementInitializerObject) {
    // Parent setup runs first; only after it does this class check its own static description.
    super(dsElementInitializerObject);

    // The description is shared by all instances and built at most once, so later constructions
    // skip this branch. Every public constructor reaches this check through this(...), which is
    // what lets getElementTypeDescription return the field without a null check of its own.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Construct new ImsAreaElem initialized with the values given in the properties.
   *
   * @param propertiesAndReferences
   *            the properties and referenced elements describing the attributes of this element
   * @throws QuickletException
   *            if the fields cannot be set
   */
  public ImsAreaElem(Map propertiesAndReferences)
      throws QuickletException {
    // Delegating with the shared initializer object from AbstractDsElement ensures the type
    // description exists before any per-instance state is touched.
    this(AbstractDsElement.dsElementInitializerObject);

    // Allocation comes before setFields so the incoming values find the property arrays and child
    // group containers, at this type's sizes, already in place.
    initArrays();

    // Applies the map's values. A field that cannot be set surfaces as QuickletException to the
    // caller, after the arrays have already been allocated.
    setFields(propertiesAndReferences);
  }

  /**
   * Construct new element from the <code>DecodeData</code> instance containing
   * codec encoded feature information.
   *
   * @param buffer
   *            contains encoded values
   * @throws QuickletException
   *             in case of decoding errors
   */
  public ImsAreaElem(DecodeData buffer) throws QuickletException {
    // Same delegation as the other constructors: the shared description is guaranteed before
    // decoding starts.
    this(AbstractDsElement.dsElementInitializerObject);

    // Same order as the map constructor: storage first, so decode has arrays of this type's sizes
    // to fill.
    initArrays();

    // Reads the encoded feature values from the buffer into the freshly created arrays; decoding
    // errors propagate as QuickletException.
    decode(buffer);
  }

  /**
   * Construct new ImsAreaElem with default values.
   *
   * @throws QuickletException
   *             declared for consistency with the other constructors
   */
  public ImsAreaElem() throws QuickletException {
    // Even default construction builds the shared description through this delegation.
    this(AbstractDsElement.dsElementInitializerObject);

    // Leaves the primitive slots at Java defaults (zero and false) and the object slots null,
    // alongside the child group containers from createList.
    initArrays();
  }

  // **************************************************************************
  // Class Methods
  // **************************************************************************
  /**
   * create the ElementTypeDescription for this class
   */
  private static void createElementTypeDescription() {
    // create list of own properties
    PropertyDescription[] propertyList = new PropertyDescription[0];

    // create list of own references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // create list of own ChildGroups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[14];

    // Own position 0 holds incidentAlarm, whose index constant is 1. The accessors look groups up
    // by these constants in the combined list built below, where the parent's groups come first.
    // Moving an entry here, or a change in the parent's group count, therefore shifts which
    // description a constant reaches. The conditional loads DsElement by name on its first
    // evaluation, stores it in dsElementClass and reuses it for every later entry; a missing class
    // ends the build with NoClassDefFoundError.
    childGroupList[0] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentAlarm", FeatureCategory.CONFIG,
        "IncidentLegacyAlarmFireAutomaticOtherElem", true, 1, 1, false, 1,
        10,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Same call shape as the entry before. The two numbers after false step up by one per entry:
    // here 2 and 11, following 1 and 10.
    childGroupList[1] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentAlarmBurglary",
        FeatureCategory.CONFIG,
        "IncidentLegacyAlarmIntrusionBurglaryElem", true, 1, 1, false, 2,
        11,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The type name IncidentLegacyAlarmIntrusionHoldupElem matches the class
    // getIncidentAlarmHoldup casts to, so renaming one means changing the other.
    childGroupList[2] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentAlarmHoldup",
        FeatureCategory.CONFIG,
        "IncidentLegacyAlarmIntrusionHoldupElem", true, 1, 1, false, 3,
        12,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Fourth own entry, with numbers 4 and 13. Like every entry, it reuses the DsElement class
    // cached by the first one instead of loading it again.
    childGroupList[3] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentAlarmTamper", FeatureCategory.CONFIG,
        "IncidentLegacyAlarmIntrusionTamperElem", true, 1, 1, false, 4,
        13,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The type name here matches the class that getIncidentArmed casts to and that
    // addToIncidentArmed accepts, so these three must stay in step.
    childGroupList[4] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentArmed", FeatureCategory.CONFIG,
        "IncidentLegacyInfoOpmodeArmedElem", true, 1, 1, false, 5,
        14,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Disarmed counterpart of the entry above, with numbers 6 and 15.
    childGroupList[5] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentDisarmed", FeatureCategory.CONFIG,
        "IncidentLegacyInfoOpmodeDisarmedElem", true, 1, 1, false, 6,
        15,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The group name incidentFault pairs with IncidentLegacyFaultOtherElem, the type used by
    // getIncidentFault and its add/remove pair.
    childGroupList[6] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentFault", FeatureCategory.CONFIG,
        "IncidentLegacyFaultOtherElem", true, 1, 1, false, 7,
        16,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The group name incidentOff is paired with the type IncidentLegacyIsolOtherElem;
    // getIncidentOff casts to that type, so the group name and class name differ by design of
    // these arguments.
    childGroupList[7] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentOff", FeatureCategory.CONFIG,
        "IncidentLegacyIsolOtherElem", true, 1, 1, false, 8,
        17,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Ninth own entry, with numbers 9 and 18, fetched later through childGroup_incidentPrealarm.
    childGroupList[8] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentPrealarm", FeatureCategory.CONFIG,
        "IncidentLegacyPrealarmFireElem", true, 1, 1, false, 9,
        18,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Pairs incidentPrealarmBurglary with the prealarm burglary element type, with numbers 10 and
    // 19.
    childGroupList[9] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentPrealarmBurglary",
        FeatureCategory.CONFIG,
        "IncidentLegacyPrealarmIntrusionBurglaryElem", true, 1, 1, false, 10,
        19,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Holdup prealarm entry, with numbers 11 and 20, matching childGroup_incidentPrealarmHoldup at
    // 11.
    childGroupList[10] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentPrealarmHoldup",
        FeatureCategory.CONFIG,
        "IncidentLegacyPrealarmIntrusionHoldupElem", true, 1, 1, false, 11,
        20,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Tamper prealarm entry, with numbers 12 and 21.
    childGroupList[11] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentPrealarmTamper",
        FeatureCategory.CONFIG,
        "IncidentLegacyPrealarmIntrusionTamperElem", true, 1, 1, false, 12,
        21,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Thirteenth own entry, with numbers 13 and 22, read back through getIncidentTechnical.
    childGroupList[12] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentTechnical", FeatureCategory.CONFIG,
        "IncidentLegacyTechnicalOtherElem", true, 1, 1, false, 13,
        22,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Last own entry, filling position 13 of the fourteen-slot array, with numbers 14 and 23.
    // Adding a group means enlarging that array, adding an index constant and raising
    // CHILD_GROUPS_COUNT together.
    childGroupList[13] = AbstractDsElement.elementServices
        .createChildGroupDescription("incidentVerification",
        FeatureCategory.CONFIG,
        "IncidentLegacyVerificationAlarmIntrusionElem", true, 1, 1, false, 14,
        23,
        dsElementClass == null ?
            dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) :
            dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // begin commands
    CommandInfo[] commandInfos = { CommandPoolImpl.N_RUECKSTELLEN };
    // end commands

    // collect properties from superclass
    PropertyDescription[] fatherProperties =
        LegacyAreaElem.elementTypeDescription().getPropertyList();

    // The combined property list puts the parent's entries first, then this type's own. With
    // propertyList empty, a parent list of 7 gives 7 + 0 = 7 entries, an exact copy of the
    // parent's.
    PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length
            + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    // Copying a zero-length array changes nothing, so this line only matters once own properties
    // are added above.
    System.arraycopy(propertyList, 0, newPropertyList,
        fatherProperties.length, propertyList.length);

    // collect references from superclass
    ReferenceDescription[] fatherReferences =
        LegacyAreaElem.elementTypeDescription().getReferenceList();

    // Built the same way as the property list: parent references first, then the own ones, which
    // are currently none.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length
            + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    // Another zero-length copy, kept so own references can be added without touching the merge
    // logic.
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // collect childgroups from superclass
    ChildGroupDescription[] fatherChildGroups =
        LegacyAreaElem.elementTypeDescription().getChildGroupList();

    // With 14 own groups, a parent list of length n yields n + 14 entries, with the own groups at
    // positions n through n + 13.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];

    // Parent groups occupy the front, so every inherited group keeps the position it has in
    // LegacyAreaElem.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    // Own groups start right after the parent's, at offset fatherChildGroups.length, in the order
    // of childGroupList above.
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // Publishes the combined lists with the intrusion discipline and area category under the type
    // name ImsAreaElem; false and 25 are passed on as given. The static field is assigned last, so
    // the lazy checks keep seeing null until the whole build succeeds. An exception anywhere above
    // therefore leaves the next caller to try the build again.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.INTRUSION,
        ElementCategory.AREA_INTRUSION_DETECTION, "ImsAreaElem", false, 25);
  }

  // **************************************************************************
  // Instance methods
  // **************************************************************************

  /**
   * initialize the primitive and object properties arrays
   */
  private void initArrays() {
    // Array sizes come from the class constants: 2 ints here, then 1 short, 1 long and 1 boolean
    // below, each starting at zero or false.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];

    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    // Five object slots, each null until set or decoded.
    featureArray.objectProperties =
        new Object[OBJECT_PROPERTIES_COUNT];

    // create child group list arrays (data containers)
    featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );

    // Called last, after every own array has been assigned.
    initDerivedPropertiesArrays();
  }

  /**
   * {@inheritDoc}
   */
  public ElementTypeDescription getElementTypeDescription()  {
    // Returns the static field directly. It is non-null here only because every constructor passes
    // through the lazy check in the protected constructor.
    return elementTypeDescription;
  }

  /**
   * @return The ElementTypeDescription of this class
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Static entry point usable without an instance; the add and remove methods below go through
    // it, so they never see a null description.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getSuperElements() {
    // A fresh copy is returned on each call, so callers cannot alter the shared static array. Its
    // first entry is this type's own name, followed by eight supertype names.
    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  // **************************************************************************
  // Child group interface methods
  // **************************************************************************

    public IncidentLegacyAlarmFireAutomaticOtherElem getIncidentAlarm() {
        // Reads slot 1 of the child group containers and casts it. A stored object of another
        // class raises ClassCastException here rather than at the caller's later use.
        return (IncidentLegacyAlarmFireAutomaticOtherElem) featureArray.childGroupList
                .getSingle(childGroup_incidentAlarm);
    }

    /**
     * Same lookup for slot 2; the cast type must match the type name registered for
     * incidentAlarmBurglary.
     */
    public IncidentLegacyAlarmIntrusionBurglaryElem getIncidentAlarmBurglary() {
        return (IncidentLegacyAlarmIntrusionBurglaryElem) featureArray.childGroupList
                .getSingle(childGroup_incidentAlarmBurglary);
    }

    /**
     * Slot 3, cast to the holdup alarm element type.
     */
    public IncidentLegacyAlarmIntrusionHoldupElem getIncidentAlarmHoldup() {
        return (IncidentLegacyAlarmIntrusionHoldupElem) featureArray.childGroupList
                .getSingle(childGroup_incidentAlarmHoldup);
    }

    /**
     * Slot 4, cast to the tamper alarm element type.
     */
    public IncidentLegacyAlarmIntrusionTamperElem getIncidentAlarmTamper() {
        return (IncidentLegacyAlarmIntrusionTamperElem) featureArray.childGroupList
                .getSingle(childGroup_incidentAlarmTamper);
    }

    /**
     * Slot 5, cast to the armed-opmode element type registered for incidentArmed.
     */
    public IncidentLegacyInfoOpmodeArmedElem getIncidentArmed() {
        return (IncidentLegacyInfoOpmodeArmedElem) featureArray.childGroupList
                .getSingle(childGroup_incidentArmed);
    }

    /**
     * Slot 6, cast to the disarmed-opmode element type.
     */
    public IncidentLegacyInfoOpmodeDisarmedElem getIncidentDisarmed() {
        return (IncidentLegacyInfoOpmodeDisarmedElem) featureArray.childGroupList
                .getSingle(childGroup_incidentDisarmed);
    }

    /**
     * Slot 7, cast to the type registered for incidentFault.
     */
    public IncidentLegacyFaultOtherElem getIncidentFault() {
        return (IncidentLegacyFaultOtherElem) featureArray.childGroupList
                .getSingle(childGroup_incidentFault);
    }

    /**
     * Slot 8: the group is named incidentOff while the returned type is
     * IncidentLegacyIsolOtherElem, as registered in the description.
     */
    public IncidentLegacyIsolOtherElem getIncidentOff() {
        return (IncidentLegacyIsolOtherElem) featureArray.childGroupList
                .getSingle(childGroup_incidentOff);
    }

    /**
     * Slot 9, cast to the fire prealarm element type.
     */
    public IncidentLegacyPrealarmFireElem getIncidentPrealarm() {
        return (IncidentLegacyPrealarmFireElem) featureArray.childGroupList
                .getSingle(childGroup_incidentPrealarm);
    }

    /**
     * Slot 10, cast to the burglary prealarm element type.
     */
    public IncidentLegacyPrealarmIntrusionBurglaryElem getIncidentPrealarmBurglary() {
        return (IncidentLegacyPrealarmIntrusionBurglaryElem) featureArray.childGroupList
                .getSingle(childGroup_incidentPrealarmBurglary);
    }

    /**
     * Slot 11, cast to the holdup prealarm element type.
     */
    public IncidentLegacyPrealarmIntrusionHoldupElem getIncidentPrealarmHoldup() {
        return (IncidentLegacyPrealarmIntrusionHoldupElem) featureArray.childGroupList
                .getSingle(childGroup_incidentPrealarmHoldup);
    }

    /**
     * Slot 12, cast to the tamper prealarm element type.
     */
    public IncidentLegacyPrealarmIntrusionTamperElem getIncidentPrealarmTamper() {
        return (IncidentLegacyPrealarmIntrusionTamperElem) featureArray.childGroupList
                .getSingle(childGroup_incidentPrealarmTamper);
    }

    /**
     * Slot 13, cast to the technical element type.
     */
    public IncidentLegacyTechnicalOtherElem getIncidentTechnical() {
        return (IncidentLegacyTechnicalOtherElem) featureArray.childGroupList
                .getSingle(childGroup_incidentTechnical);
    }

    /**
     * Slot 14, the highest index constant, cast to the verification element type.
     */
    public IncidentLegacyVerificationAlarmIntrusionElem getIncidentVerification() {
        return (IncidentLegacyVerificationAlarmIntrusionElem) featureArray.childGroupList
                .getSingle(childGroup_incidentVerification);
    }

    /**
     * Resolves the group's description through the static accessor and passes it, together with
     * the child, to the inherited addChild, returning that call's int result unchanged. The
     * parameter type limits the argument at compile time to the class that the incidentAlarm
     * description names. ClassCastException, IllegalArgumentException and
     * NotInConfigurationModeException are declared for the caller to handle.
     */
    public int addToIncidentAlarm(IncidentLegacyAlarmFireAutomaticOtherElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Mirror of addToIncidentAlarm: the same description lookup, but handed to removeChild, whose
     * int result is returned as is.
     */
    public int removeFromIncidentAlarm(
            IncidentLegacyAlarmFireAutomaticOtherElem child) throws ClassCastException,
            IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarm));
    }

    /**
     * Add for the burglary alarm group, built the same way with childGroup_incidentAlarmBurglary.
     */
    public int addToIncidentAlarmBurglary(
            IncidentLegacyAlarmIntrusionBurglaryElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarmBurglary));
    }

    /**
     * Removal counterpart for the burglary alarm group.
     */
    public int removeFromIncidentAlarmBurglary(
            IncidentLegacyAlarmIntrusionBurglaryElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarmBurglary));
    }

    /**
     * Add for the holdup alarm group via its index constant.
     */
    public int addToIncidentAlarmHoldup(
            IncidentLegacyAlarmIntrusionHoldupElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarmHoldup));
    }

    /**
     * Removal counterpart for the holdup alarm group.
     */
    public int removeFromIncidentAlarmHoldup(
            IncidentLegacyAlarmIntrusionHoldupElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarmHoldup));
    }

    /**
     * Add for the tamper alarm group.
     */
    public int addToIncidentAlarmTamper(
            IncidentLegacyAlarmIntrusionTamperElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarmTamper));
    }

    /**
     * Removal counterpart for the tamper alarm group.
     */
    public int removeFromIncidentAlarmTamper(
            IncidentLegacyAlarmIntrusionTamperElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentAlarmTamper));
    }

    /**
     * Add for the armed group. The parameter type is the one whose getter reads the same slot, so
     * what is added here can be read back through getIncidentArmed.
     */
    public int addToIncidentArmed(IncidentLegacyInfoOpmodeArmedElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentArmed));
    }

    /**
     * Removal counterpart for the armed group.
     */
    public int removeFromIncidentArmed(IncidentLegacyInfoOpmodeArmedElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentArmed));
    }

    /**
     * Add for the disarmed group.
     */
    public int addToIncidentDisarmed(IncidentLegacyInfoOpmodeDisarmedElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentDisarmed));
    }

    /**
     * Removal counterpart for the disarmed group.
     */
    public int removeFromIncidentDisarmed(
            IncidentLegacyInfoOpmodeDisarmedElem child) throws ClassCastException,
            IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentDisarmed));
    }

    /**
     * Add for the fault group via childGroup_incidentFault.
     */
    public int addToIncidentFault(IncidentLegacyFaultOtherElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Removal counterpart for the fault group.
     */
    public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription()
                .getChildGroupDescription(childGroup_incidentFault));
    }

    /**
     * Add for the group named incidentOff, which takes the isolation element type.
     */
    public int addToIncidentOff(IncidentLegacyIsolOtherElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Removal counterpart for incidentOff.
     */
    public int removeFromIncidentOff(IncidentLegacyIsolOtherElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentOff));
    }

    /**
     * Add for the fire prealarm group.
     */
    public int addToIncidentPrealarm(IncidentLegacyPrealarmFireElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarm));
    }

    /**
     * Removal counterpart for the fire prealarm group.
     */
    public int removeFromIncidentPrealarm(IncidentLegacyPrealarmFireElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarm));
    }

    /**
     * Add for the burglary prealarm group.
     */
    public int addToIncidentPrealarmBurglary(
            IncidentLegacyPrealarmIntrusionBurglaryElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarmBurglary));
    }

    /**
     * Removal counterpart for the burglary prealarm group.
     */
    public int removeFromIncidentPrealarmBurglary(
            IncidentLegacyPrealarmIntrusionBurglaryElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarmBurglary));
    }

    /**
     * Add for the holdup prealarm group.
     */
    public int addToIncidentPrealarmHoldup(
            IncidentLegacyPrealarmIntrusionHoldupElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarmHoldup));
    }

    /**
     * Removal counterpart for the holdup prealarm group.
     */
    public int removeFromIncidentPrealarmHoldup(
            IncidentLegacyPrealarmIntrusionHoldupElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarmHoldup));
    }

    /**
     * Add for the tamper prealarm group.
     */
    public int addToIncidentPrealarmTamper(
            IncidentLegacyPrealarmIntrusionTamperElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarmTamper));
    }

    /**
     * Removal counterpart for the tamper prealarm group.
     */
    public int removeFromIncidentPrealarmTamper(
            IncidentLegacyPrealarmIntrusionTamperElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentPrealarmTamper));
    }

    /**
     * Add for the technical group.
     */
    public int addToIncidentTechnical(IncidentLegacyTechnicalOtherElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentTechnical));
    }

    /**
     * Removal counterpart for the technical group.
     */
    public int removeFromIncidentTechnical(
            IncidentLegacyTechnicalOtherElem child) throws ClassCastException,
            IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentTechnical));
    }

    /**
     * Add for the verification group, the last of the fourteen pairs.
     */
    public int addToIncidentVerification(
            IncidentLegacyVerificationAlarmIntrusionElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentVerification));
    }

    /**
     * Removal counterpart for the verification group.
     */
    public int removeFromIncidentVerification(
            IncidentLegacyVerificationAlarmIntrusionElem child)
            throws ClassCastException, IllegalArgumentException,
            com.siemens.fsp.epos.ds.NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                        .getChildGroupDescription(childGroup_incidentVerification));
    }

  // **************************************************************************
  // Command interface methods
  // **************************************************************************

    public interface Commands extends LegacyAreaElem.Commands {
        /**
         * Makes N_RUECKSTELLEN reachable as ImsAreaElem.Commands.N_RUECKSTELLEN, alongside the
         * constants inherited from LegacyAreaElem.Commands. It aliases Command.N_RUECKSTELLEN,
         * while the type description lists CommandPoolImpl.N_RUECKSTELLEN.
         */
        Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
    }

  /**
   * loads a class by name, used for the child group descriptions
   */
  static Class loadClass( String className ) {
    // Called only from the child group entries in createElementTypeDescription, and only while
    // dsElementClass is still null.
    try {
      // Class.forName loads and initializes the named class through the caller's class loader.
      return Class.forName( className );
    } catch( ClassNotFoundException e ) {
      // Rethrows as an unchecked Error that keeps the lookup's message, so the ternaries in the
      // description build need no checked-exception handling.
      throw new NoClassDefFoundError( e.getMessage() );
    }
  }
}

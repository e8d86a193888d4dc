/*
 * Defines an abstract element type that adds BACnet life-safety-zone state (event state,
 * timestamps, acknowledgement enums, flags and several int values) and one child group,
 * visibilityUnits, on top of FC20Element. Every value lives in featureArray, in the typed array
 * that matches its type, at the slot given by the INT_, LONG_, BOOLEAN_ and OBJECT_ constants. One
 * static ElementTypeDescription, built lazily, appends this class's property and child-group
 * descriptors to the lists from FC20Element.elementTypeDescription(). Each public constructor runs
 * the protected one, which makes sure the description exists, then allocates the arrays and fills
 * defaults, then optionally fills values from a map or a decode buffer. Setters lock on the
 * instance, write only on a change, and then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.SecondaryVisibility;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class PmiVisibilityElem extends FC20Element implements BACnetLifeSafetyZoneInterface,
                                                                       BACnetStructuredViewInterface 
{

  /**
   * Size of the int feature array. This class writes slots 3 to 9 and leaves slots 0 to 2 alone,
   * so the count must be one past the highest index. Adding an int property means adding a
   * constant and raising this count, or initArrays allocates too short an array.
   */
  private static final int         INT_PROPERTIES_COUNT             = 10;

  /**
   * Each slot index is used twice: as the ninth argument of the matching PropertyDescription and
   * in the getter and setter. Both must name the same constant, so the descriptor and the
   * accessors read the same cell.
   */
  protected static final int       INT_eventState                   = 3;

  protected static final int       INT_modeValue                    = 4;

  protected static final int       INT_operationExpected            = 5;

  protected static final int       INT_presentValue                 = 6;

  protected static final int       INT_reliability                  = 7;

  protected static final int       INT_silenced                     = 8;

  protected static final int       INT_trackingValue                = 9;

  /**
   * The three DATETIME timestamps occupy long slots 1 to 3 and slot 0 is not written here, hence a
   * count of 4.
   */
  private static final int         LONG_PROPERTIES_COUNT            = 4;

  protected static final int       LONG_eventTimeStamp1ToOffNormal  = 1;

  protected static final int       LONG_eventTimeStamp2ToFault      = 2;

  protected static final int       LONG_eventTimeStamp3ToNormal     = 3;

  /**
   * Boolean slots start at 0, and initDerivedPropertiesArrays assigns all three, so every cell of
   * this array is given a value by this class.
   */
  private static final int         BOOLEAN_PROPERTIES_COUNT         = 3;

  protected static final int       BOOLEAN_maintenanceRequiredFlag  = 0;

  protected static final int       BOOLEAN_statusFlag1InAlarm       = 1;

  protected static final int       BOOLEAN_statusFlag2Fault         = 2;

  /**
   * Object slots 6 to 11 hold the enum and string values, and 0 to 5 are not written here. Getters
   * cast the slot content to its declared type, so a slot holding another type fails with
   * ClassCastException when read.
   */
  private static final int         OBJECT_PROPERTIES_COUNT          = 12;

  protected static final int       OBJECT_ackedTransition1ToOffNormal = 6;

  protected static final int       OBJECT_ackedTransition2ToFault   = 7;

  protected static final int       OBJECT_ackedTransition3ToNormal  = 8;

  protected static final int       OBJECT_bacnetObjectName          = 9;

  protected static final int       OBJECT_maxAccessLevel            = 10;

  protected static final int       OBJECT_secondaryVisibility       = 11;

  /**
   * The child group list is created with three groups, and visibilityUnits is group 2.
   * getVisibilityUnits, addToVisibilityUnits and removeFromVisibilityUnits all select the group
   * through childGroup_visibilityUnits.
   */
  private static final int         CHILD_GROUPS_COUNT               = 3;

  protected static final int       childGroup_visibilityUnits       = 2;

  /**
   * Holds this type's own name followed by the interface and element type names listed for it.
   * getSuperElements hands out a copy, so callers cannot alter this shared static array.
   */
  private static final String      superElements[]                  = new String[] { "PmiVisibilityElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "ReferenceableInterface"                          };

  /**
   * Shared by all instances. It stays null until createElementTypeDescription finishes, then it is
   * returned unchanged by both accessors.
   */
  private static ElementTypeDescription elementTypeDescription       = null;

  /**
   * Class objects cached across descriptor creation by the conditional assignments below. A null
   * field triggers classForName, and later descriptors of the same type reuse the loaded Class;
   * for example, the first acked-transition descriptor loads the enum class and the next two reuse
   * it.
   */
  static Class bacnetAckedTransitionEnumClass,
               stringClass,
               accessLevelClass,
               secondaryVisibilityClass,
               dsElementClass;

  //---------------------------------
  // Constructor
  //---------------------------------

  protected PmiVisibilityElem(final DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Every public constructor reaches this check through this(...), so the type description
    // exists before any instance finishes construction. Only the first construction builds it.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  public PmiVisibilityElem(final Map propertiesAndReferences) throws QuickletException
  {
    // The argument must be static, because an explicit this(...) call cannot use instance fields.
    // initArrays has to run before setFields, so the map values land in allocated arrays and
    // overwrite the defaults rather than being overwritten by them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public PmiVisibilityElem(final DecodeData buffer) throws QuickletException
  {
    // Same order as the map constructor: arrays and defaults first, then decode fills them from
    // the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public PmiVisibilityElem() throws QuickletException
  {
    // Leaves the element with only the defaults from initDerivedPropertiesArrays.
    // bacnetObjectName, maxAccessLevel and secondaryVisibility are not among the slots that method
    // assigns.
    this(dsElementInitializerObject);
    initArrays();
  }

  //---------------------------------
  // create element type list
  //---------------------------------

  private static void createElementTypeDescription()
  {
    // Nineteen descriptors for this class's own properties, in alphabetical order by name, filling
    // positions 0 to 18. The merged list places them after the parent's entries.
    final PropertyDescription propertyList[] = new PropertyDescription[19];
    // This type adds no references, so the merged reference list is just a copy of the parent's.
    final ReferenceDescription referenceList[] = new ReferenceDescription[0];
    final ChildGroupDescription childGroupList[] = new ChildGroupDescription[1];
    // Only the property descriptors are guarded. A RuntimeException here is logged and rethrown,
    // but classForName raises NoClassDefFoundError, an Error, which passes through this catch
    // without being logged.
    try
    {
      // All nineteen calls follow one pattern. The ninth argument is the slot in the typed array
      // that matches the property type: OBJECT for ENUM and STRING, INT, LONG for DATETIME,
      // BOOLEAN. The tenth is the array position plus nine, here 0 + 9 = 9. The last argument is
      // the declared default, ACKED for all three acknowledgement properties.
      propertyList[0] = elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                                                                  ElementPropertyType.ENUM,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  OBJECT_ackedTransition1ToOffNormal,
                                                                  9,
                                                                  bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
                                                                  elementServices.getFeatureCodecEnum(),
                                                                  BACnetAckedTransitionEnum.ACKED);
      // bacnetAckedTransitionEnumClass was set by the previous descriptor, so the null test fails
      // and the cached Class is reused. Position 1 gives tenth argument 10.
      propertyList[1] = elementServices.createPropertyDescription("ackedTransition2ToFault",
                                                                  ElementPropertyType.ENUM,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  OBJECT_ackedTransition2ToFault,
                                                                  10,
                                                                  bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
                                                                  elementServices.getFeatureCodecEnum(),
                                                                  BACnetAckedTransitionEnum.ACKED);
      propertyList[2] = elementServices.createPropertyDescription("ackedTransition3ToNormal",
                                                                  ElementPropertyType.ENUM,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  OBJECT_ackedTransition3ToNormal,
                                                                  11,
                                                                  bacnetAckedTransitionEnumClass == null ? (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bacnetAckedTransitionEnumClass,
                                                                  elementServices.getFeatureCodecEnum(),
                                                                  BACnetAckedTransitionEnum.ACKED);
      // The only STRING property. Its descriptor carries a default, but
      // initDerivedPropertiesArrays does not assign OBJECT_bacnetObjectName, and this class
      // defines a getter but no setter for it.
      propertyList[3] = elementServices.createPropertyDescription("bacnetObjectName",
                                                                  ElementPropertyType.STRING,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  false,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  OBJECT_bacnetObjectName,
                                                                  12,
                                                                  stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
                                                                  elementServices.getFeatureCodecString(),
                                                                  "");
      // INT descriptors pass null as their last argument. The starting values are written by
      // initDerivedPropertiesArrays instead, for example 0 for eventState.
      propertyList[4] = elementServices.createPropertyDescription("eventState",
                                                                  ElementPropertyType.INT,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  INT_eventState,
                                                                  13,
                                                                  int.class,
                                                                  elementServices.getFeatureCodecInt(),
                                                                  null);
      // DATETIME values are stored as long in featureArray.longProperties, which is why this
      // descriptor takes a LONG_ slot constant and long.class.
      propertyList[5] = elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                                                                  ElementPropertyType.DATETIME,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  LONG_eventTimeStamp1ToOffNormal,
                                                                  14,
                                                                  long.class,
                                                                  elementServices.getFeatureCodecDateTime(),
                                                                  null);
      propertyList[6] = elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                                                                  ElementPropertyType.DATETIME,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  LONG_eventTimeStamp2ToFault,
                                                                  15,
                                                                  long.class,
                                                                  elementServices.getFeatureCodecDateTime(),
                                                                  null);
      propertyList[7] = elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                                                                  ElementPropertyType.DATETIME,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  LONG_eventTimeStamp3ToNormal,
                                                                  16,
                                                                  long.class,
                                                                  elementServices.getFeatureCodecDateTime(),
                                                                  null);
      // Boolean descriptors use boolean.class and the boolean codec, and their slots start at
      // false in initDerivedPropertiesArrays.
      propertyList[8] = elementServices.createPropertyDescription("maintenanceRequiredFlag",
                                                                  ElementPropertyType.BOOLEAN,
                                                                  FeatureCategory.PROCESS,
                                                                  false,
                                                                  true,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  BOOLEAN_maintenanceRequiredFlag,
                                                                  17,
                                                                  boolean.class,
                                                                  elementServices.getFeatureCodecBoolean(),
                                                                  null);
      // Loads AccessLevel once into accessLevelClass. The descriptor declares LEVEL3 as the
      // default, but this slot is not assigned in initDerivedPropertiesArrays, and
      // getMaxAccessLevel simply casts whatever the slot holds.
      propertyList[9] = elementServices.createPropertyDescription("maxAccessLevel",
                                                                  ElementPropertyType.ENUM,
                                                                  FeatureCategory.CONFIG,
                                                                  false,
                                                                  false,
                                                                  1,
                                                                  1,
                                                                  false,
                                                                  OBJECT_maxAccessLevel,
                                                                  18,
                                                                  accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass,
                                                                  elementServices.getFeatureCodecEnum(),
                                                                  AccessLevel.LEVEL3);
      // modeValue and silenced are the only int properties with non-zero starting values, 1 and 3,
      // set in initDerivedPropertiesArrays. Every other int of this class starts at 0.
      propertyList[10] = elementServices.createPropertyDescription("modeValue",
                                                                   ElementPropertyType.INT,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   INT_modeValue,
                                                                   19,
                                                                   int.class,
                                                                   elementServices.getFeatureCodecInt(),
                                                                   null);
      propertyList[11] = elementServices.createPropertyDescription("operationExpected",
                                                                   ElementPropertyType.INT,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   INT_operationExpected,
                                                                   20,
                                                                   int.class,
                                                                   elementServices.getFeatureCodecInt(),
                                                                   null);
      propertyList[12] = elementServices.createPropertyDescription("presentValue",
                                                                   ElementPropertyType.INT,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   INT_presentValue,
                                                                   21,
                                                                   int.class,
                                                                   elementServices.getFeatureCodecInt(),
                                                                   null);
      propertyList[13] = elementServices.createPropertyDescription("reliability",
                                                                   ElementPropertyType.INT,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   INT_reliability,
                                                                   22,
                                                                   int.class,
                                                                   elementServices.getFeatureCodecInt(),
                                                                   null);
      // Position 14 gives tenth argument 23, the same index setSecondaryVisibility uses to read
      // the merged property list. Slot 14 lands at merged index 23 only when the parent list has
      // nine entries, so reordering these descriptors or changing the parent's list means checking
      // both numbers.
      propertyList[14] = elementServices.createPropertyDescription("secondaryVisibility",
                                                                   ElementPropertyType.ENUM,
                                                                   FeatureCategory.CONFIG,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   OBJECT_secondaryVisibility,
                                                                   23,
                                                                   secondaryVisibilityClass == null ? (secondaryVisibilityClass = classForName("com.siemens.fsp.epos.tl.SecondaryVisibility")) : secondaryVisibilityClass,
                                                                   elementServices.getFeatureCodecEnum(),
                                                                   SecondaryVisibility.NONE);
      propertyList[15] = elementServices.createPropertyDescription("silenced",
                                                                   ElementPropertyType.INT,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   INT_silenced,
                                                                   24,
                                                                   int.class,
                                                                   elementServices.getFeatureCodecInt(),
                                                                   null);
      propertyList[16] = elementServices.createPropertyDescription("statusFlag1InAlarm",
                                                                   ElementPropertyType.BOOLEAN,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   BOOLEAN_statusFlag1InAlarm,
                                                                   25,
                                                                   boolean.class,
                                                                   elementServices.getFeatureCodecBoolean(),
                                                                   null);
      propertyList[17] = elementServices.createPropertyDescription("statusFlag2Fault",
                                                                   ElementPropertyType.BOOLEAN,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   BOOLEAN_statusFlag2Fault,
                                                                   26,
                                                                   boolean.class,
                                                                   elementServices.getFeatureCodecBoolean(),
                                                                   null);
      // Last descriptor: position 18, tenth argument 27. INT_trackingValue, 9, is the highest int
      // slot, which is why INT_PROPERTIES_COUNT is 10.
      propertyList[18] = elementServices.createPropertyDescription("trackingValue",
                                                                   ElementPropertyType.INT,
                                                                   FeatureCategory.PROCESS,
                                                                   false,
                                                                   true,
                                                                   1,
                                                                   1,
                                                                   false,
                                                                   INT_trackingValue,
                                                                   27,
                                                                   int.class,
                                                                   elementServices.getFeatureCodecInt(),
                                                                   null);

    }
    catch (RuntimeException ex)
    {
      // The message is built from the error key, the type name and the caught exception, then
      // logged at ERROR. The new RuntimeException carries only this message text and is created
      // without a cause object.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "PmiVisibilityElem" }, ex);
      log.logp(Level.ERROR, "PmiVisibilityElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    //---------------------------------
    //  Group visibilityUnits : (VisibilityUnitPmiElem)
    //---------------------------------
    childGroupList[0] = elementServices.createChildGroupDescription("visibilityUnits",
                                                                    FeatureCategory.CONFIG,
                                                                    "VisibilityUnitPmiElem",
                                                                    true,
                                                                    0,
                                                                    1024,
                                                                    true,
                                                                    2,
                                                                    30,
                                                                    dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                    elementServices.getFeatureCodecChildGroup());

    // The only command listed for this element type.
    final CommandInfo commandInfos[] = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };
    // Parent entries are copied first and this class's follow. A descriptor at position p of
    // propertyList therefore sits at fatherProperties.length + p in the merged list; with a
    // nine-entry parent, secondaryVisibility at 14 lands at 23.
    final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    // References are merged the same way, parent first. The empty own list adds nothing, and a
    // copy of length zero is a no-op.
    final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                                                                             + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    // Child groups are merged parent first as well, so the visibilityUnits descriptor follows
    // every inherited group in the merged list.
    final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                               + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only after every list has been built. If an exception escapes
    // earlier, it stays null, and the next construction or static lookup tries again.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, // property types
                                                                          newReferenceList, // reference types
                                                                          newChildGroupList, // child types
                                                                          commandInfos, // command ID list
                                                                          Discipline.FIRE, // discipline
                                                                          ElementCategory.UNDEFINED, // elemCategory
                                                                          "PmiVisibilityElem",
                                                                          false,
                                                                          32);

  }

  /**
   * Initialize intProperties, longProperties, booleanProperties, objectProperties and the child group list. 
   */
  private void initArrays()
  {
    // Each array is sized by its count constant, which covers the slots this class writes and the
    // lower slots it leaves alone. Allocation has to come before initDerivedPropertiesArrays,
    // which writes straight into these arrays.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Three child groups are created, and group 2 is the one this class uses for visibilityUnits.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Dispatches to the most derived override. Because this class's version calls super first,
    // defaults are applied from the top of the hierarchy down, and a subclass can overwrite any of
    // them after calling super.
    initDerivedPropertiesArrays();
  }

  /**
   * Initialize the Arrays spanning the properties added in this class. 
   */
  protected void initDerivedPropertiesArrays()
  {
    // Ancestors assign their slots before this class does. The writes below touch only the slots
    // named by this class's constants.
    super.initDerivedPropertiesArrays();
    // All three acknowledgement slots start at ACKED, matching the default declared in their
    // descriptors.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // eventState and the three timestamps start at zero, so a fresh element reports timestamp 0
    // for each transition until a setter, setFields or decode changes it.
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
    featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
    // modeValue starts at 1, unlike the other ints, which start at 0 except silenced.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    // silenced starts at 3, so calling setSilenced(3) on a fresh element finds no change and does
    // not notify watches.
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    // bacnetObjectName, maxAccessLevel and secondaryVisibility are not assigned in this method.
    featureArray.intProperties[INT_trackingValue] = 0;

  }

  //---------------------------------
  // ElementTypeList methods
  //---------------------------------

   public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without the null check done by elementTypeDescription(). Every
    // constructor passes through the protected one, which builds it first, so an existing instance
    // sees it set.
    return elementTypeDescription;
  }


  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets code get the description without an instance. The first call builds it, and every later
    // call returns the cached object.
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return elementTypeDescription;
  }

  //---------------------------------
  // Accessors
  //---------------------------------

  public String[] getSuperElements()
  {
    // Returns a fresh array with the same names each call, so changes made by a caller never reach
    // the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Getters read their slot without locking, while setters write under the instance lock. Object
   * getters cast the slot content; for example, a fresh element returns ACKED here because
   * initDerivedPropertiesArrays put it in the slot.
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }


  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }


  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }


  /**
   * Returns what setFields, decode or a superclass placed in the slot. This class assigns this
   * slot nowhere else, so it may be null.
   */
  public String getBacnetObjectName()
  {
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }


  /**
   * Returns the raw int stored in slot 3. A fresh element returns 0 until a setter, setFields or
   * decode writes another value.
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


  public boolean getMaintenanceRequiredFlag()
  {
    return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
  }


  /**
   * Casts slot 10 to AccessLevel. The slot is filled only by setFields, decode or code outside
   * this class, because no setter is defined here.
   */
  public AccessLevel getMaxAccessLevel()
  {
    return (AccessLevel) featureArray.objectProperties[OBJECT_maxAccessLevel];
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


  /**
   * Casts slot 11 to SecondaryVisibility. Before anything stores a value, the slot is whatever
   * initDerivedPropertiesArrays and its supers left there.
   */
  public SecondaryVisibility getSecondaryVisibility()
  {
    return (SecondaryVisibility) featureArray.objectProperties[OBJECT_secondaryVisibility];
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
   * Locking on the element makes the compare, the write and the notification one step. Watches are
   * notified only on a real change, and true is returned either way. A null value throws
   * NullPointerException from equals before the slot is touched.
   */
  public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum value)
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


  public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum value)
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


  public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum value)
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
   * Primitive setters compare with !=. For example, setEventState(0) on a fresh element finds 0
   * already stored, returns true and notifies nobody.
   */
  public final boolean setEventState(final int value)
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
   * Timestamps are compared as raw long values, so any difference, even 1, counts as a change and
   * triggers notification.
   */
  public final boolean setEventTimeStamp1ToOffNormal(final long value)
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


  public final boolean setEventTimeStamp2ToFault(final long value)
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


  public final boolean setEventTimeStamp3ToNormal(final long value)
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
   * A fresh element holds false here, so setMaintenanceRequiredFlag(false) returns true without
   * notifying, while true writes and notifies.
   */
  public final boolean setMaintenanceRequiredFlag(final boolean value)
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
   * A fresh element holds 1 here, so setModeValue(1) is a no-op that still returns true.
   */
  public final boolean setModeValue(final int value)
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


  public final boolean setOperationExpected(final int value)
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


  public final boolean setPresentValue(final int value)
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


  public final boolean setReliability(final int value)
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
   * The only setter that also persists. The slot is written first, then storePersistentValue gets
   * the merged descriptor at index 23. If that returns false, the method returns false without
   * notifying watches, and the slot already holds the new value.
   */
  public final boolean setSecondaryVisibility(final SecondaryVisibility value)
  {
    synchronized (this)
    {
      if (!value.equals(featureArray.objectProperties[OBJECT_secondaryVisibility]))
      {
        featureArray.objectProperties[OBJECT_secondaryVisibility] = value;

        // 23 is the position of secondaryVisibility in the combined property list
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[23],
                                  23)) return false;

        // Watches are notified only after storePersistentValue has reported success, so they never
        // see a change whose persistence failed.
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }


  public final boolean setSilenced(final int value)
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
   * Same pattern as the other boolean setters. Both status flags start at false, so only a call
   * with true changes a fresh element.
   */
  public final boolean setStatusFlag1InAlarm(final boolean value)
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


  public final boolean setStatusFlag2Fault(final boolean value)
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
   * Writes slot 9, the highest int slot, under the same lock and change test as the other int
   * setters.
   */
  public final boolean setTrackingValue(final int value)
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


  public VisibilityUnitPmiElem[] getVisibilityUnits()
  {
    // Asks the child group list for group 2 with a typed empty array. The result is cast to
    // VisibilityUnitPmiElem[], so the call must return an array of that runtime type or the cast
    // throws ClassCastException.
    return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0],
                                                                         childGroup_visibilityUnits);
  }

  public int addToVisibilityUnits(VisibilityUnitPmiElem child) throws ClassCastException,
                                                               IllegalArgumentException,
                                                               NotInConfigurationModeException
  {
    // Fetches the visibilityUnits group description through the static accessor, so the
    // description exists even on first use. The int result of addChild is returned unchanged.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityUnits));
  }

  public int removeFromVisibilityUnits(VisibilityUnitPmiElem child) throws ClassCastException,
                              IllegalArgumentException,
                              NotInConfigurationModeException

  {
    // Mirrors addToVisibilityUnits: the same group description is passed, and removeChild's result
    // is returned unchanged.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityUnits));
  }

  //---------------------------------
  // Static methods
  //---------------------------------

  /**
   * Loads a class by name, rethrowing a missing class as NoClassDefFoundError. 
   */
  static Class classForName(final String className)
  {
    try
    {
      // Class.forName also initializes the class it loads. Calling this from
      // createElementTypeDescription therefore runs that class's static setup.
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      // Turns the checked exception into an Error, so the conditional expressions in
      // createElementTypeDescription need no try. Only the message text is kept, without the
      // original exception as cause.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * This interface lists all commands which can be directly called on this element. 
   */

  public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands,
                                    FC20Element.Commands
  {
  }

} // End of PmiVisibilityElem class

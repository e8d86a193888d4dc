/*
 * Builds and holds a fire-control element type that adds 29 properties and four child groups on
 * top of ControlFormulaElem. A static ElementTypeDescription is built once, either by the first
 * constructor call or by the first call to elementTypeDescription(). The build creates this
 * class's property and child-group descriptions and appends them after the parent's lists,
 * together with six command infos. Each instance keeps its values in the inherited featureArray:
 * separate int, long, boolean and object arrays plus a child-group list, sized by initArrays and
 * filled with defaults by initDerivedPropertiesArrays. Getters read these slots by index. Setters
 * lock the instance, write only when the value changes, persist some properties at a fixed
 * position of the merged property list, and then notify element watches.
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

import java.util.Map;

// ---------------------------------------------------------
public abstract class ControlComplexElem
  extends ControlFormulaElem
  implements BACnetLifeSafetyZoneInterface
{
  /**
   * Length of featureArray.intProperties. It equals the highest int index used here, 9, plus one,
   * so a new int property needs both a new index constant and a larger count, or its setter and
   * getter would run past the array.
   */
  private static final int INT_PROPERTIES_COUNT                      = 10;
  /**
   * The lowest int slot this class assigns is 3. This class writes nothing to slots 0 to 2; they
   * hold whatever super.initDerivedPropertiesArrays, setFields or decode put there, or 0.
   */
  protected static final int INT_eventState                          = 3;
  protected static final int INT_modeValue                           = 4;
  protected static final int INT_operationExpected                   = 5;
  protected static final int INT_presentValue                        = 6;
  protected static final int INT_reliability                         = 7;
  protected static final int INT_silenced                            = 8;
  protected static final int INT_trackingValue                       = 9;
  /**
   * Sized to the highest long index, 8, plus one. This class's long slots run from 2 to 8 and hold
   * both the durations and the three event time stamps.
   */
  private static final int LONG_PROPERTIES_COUNT                     = 9;
  protected static final int LONG_activationDelay                    = 2;
  protected static final int LONG_activationTimeout                  = 3;
  protected static final int LONG_deactivationDelay                  = 4;
  protected static final int LONG_deactivationTimeout                = 5;
  protected static final int LONG_eventTimeStamp1ToOffNormal         = 6;
  protected static final int LONG_eventTimeStamp2ToFault             = 7;
  protected static final int LONG_eventTimeStamp3ToNormal            = 8;
  /**
   * Boolean slots used by this class run from 2 to 8, which gives a length of 9.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT                  = 9;
  protected static final int BOOLEAN_isControlTestAllowed            = 2;
  protected static final int BOOLEAN_isReactivatedOnFailedReset      = 3;
  protected static final int BOOLEAN_maintenanceRequiredFlag         = 4;
  protected static final int BOOLEAN_statusFlag1InAlarm              = 5;
  protected static final int BOOLEAN_statusFlag2Fault                = 6;
  protected static final int BOOLEAN_useActivationTimeout            = 7;
  protected static final int BOOLEAN_useDeactivationTimeout          = 8;
  /**
   * Object slots 11 to 18 hold this class's enum and string values, so the array needs 19 entries.
   * Each index is also passed as the first of the two trailing numbers to the matching property
   * description, for example 11 for ackedTransition1ToOffNormal.
   */
  private static final int OBJECT_PROPERTIES_COUNT                   = 19;
  protected static final int OBJECT_ackedTransition1ToOffNormal      = 11;
  protected static final int OBJECT_ackedTransition2ToFault          = 12;
  protected static final int OBJECT_ackedTransition3ToNormal         = 13;
  protected static final int OBJECT_bacnetObjectName                 = 14;
  protected static final int OBJECT_deactivatePermitted              = 15;
  protected static final int OBJECT_mode                             = 16;
  protected static final int OBJECT_modeBeforeTest                   = 17;
  protected static final int OBJECT_offPermitted                     = 18;
  /**
   * Size passed to createList. The four child groups declared here take indices 5 to 8, and the
   * same numbers are passed when their ChildGroupDescriptions are created and when the getters and
   * add/remove methods look them up.
   */
  private static final int CHILD_GROUPS_COUNT                        = 9;
  protected static final int childGroup_incidentActive               = 5;
  protected static final int childGroup_incidentIsol                 = 6;
  protected static final int childGroup_incidentTestActivation       = 7;
  protected static final int childGroup_incidentTestModeControl      = 8;

  /**
   * Type names reported by getSuperElements: this class first, then 16 more in alphabetical order,
   * 17 entries in all.
   */
  private static final String[] superElements = { "ControlComplexElem", "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlFormulaElem",
    "ControlFormulaInterface", "ControlInterface", "ControlOutputModeDependentInterface", "EposElement",
    "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface",
    "ReportControlEffectActivationInterface", };

  /**
   * Shared by every instance and built lazily. It stays null until createElementTypeDescription
   * reaches its final assignment. If a property description throws, the field remains null and the
   * next constructor call or static lookup starts the whole build again.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects used as value types in the descriptions. Each is resolved through classForName
   * the first time a description needs it and read from the field afterwards, so later entries in
   * the same build, such as the second and third acknowledgement properties, reuse the cached
   * class.
   */
  static Class bacnetAckedTransitionEnumClass;
  static Class stringClass;
  static Class offAndDeactivatePermissionEnumClass;
  static Class modeEnumClass;
  static Class dsElementClass;

  // -------------------------------------------------------------
  protected ControlComplexElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The superclass constructor must run first, as Java requires. The null check below then
    // builds the static description on the first construction of any subclass instance, and later
    // constructions skip it.
    super(dsElementInitializerObject);
    if (null == elementTypeDescription)
    {
      // Check-then-create on the static field. If this call throws, the constructor fails and the
      // field stays null for the next attempt.
      createElementTypeDescription();
    }
  }

  // --------------------------------------------------------------
  public ControlComplexElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // All three public constructors chain to the protected one with the same shared initializer
    // object, so every construction path gets the lazy description build before any instance
    // arrays are touched.
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays must run before setFields. It allocates the typed arrays and the child-group list
    // and writes the defaults into them; calling it afterwards would replace every value setFields
    // stored with fresh default arrays.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Contructor. Decodes the element.
   * 
   * @param buffer Decoding buffer to read the element from.
   */
  public ControlComplexElem(DecodeData buffer)
    throws QuickletException
  {
    // Same chain as the other constructors, so the type description exists before decoding begins.
    this(AbstractDsElement.dsElementInitializerObject);
    // Defaults are laid down before decode runs. Swapping the two calls would discard whatever
    // decode wrote, because initArrays assigns brand-new arrays to featureArray.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor. Creates the element with its default values.
   */
  public ControlComplexElem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // Leaves the element with the defaults from initDerivedPropertiesArrays and its parent chain,
    // with nothing read from a map or a buffer.
    initArrays();
  }

  // --------------------------------------------------------------
  private static void createElementTypeDescription()
  {
    // 29 entries for this class: 8 object, 7 int, 7 long and 7 boolean properties, matching the
    // slot ranges of the index constants above. Entries are listed in alphabetical order of name,
    // not grouped by type.
    PropertyDescription[] propertyList = new PropertyDescription[29];
    // No references are added, so the merged reference list ends up as a copy of the parent's
    // list.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Four entries, appended after the parent's child groups when the merged list is built.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
    // Only the property descriptions are inside this try. A RuntimeException from any of them is
    // logged and rethrown below, so the child groups and the final description are never built on
    // that path.
    try
    {
      // Properties for ControlComplexElem
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal",
                                                                                    ElementPropertyType.ENUM,
                                                                                    FeatureCategory.PROCESS, false,
                                                                                    true, 1, 1, false, 11, 17,
                                                                                    bacnetAckedTransitionEnumClass == null
                                                                                      ? bacnetAckedTransitionEnumClass =
                                                                                                                      classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")
                                                                                      : bacnetAckedTransitionEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                    BACnetAckedTransitionEnum.ACKED);
      // Object slot 12, merged position 18. The enum class was cached by the previous entry, so
      // the ternary only reads the field.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault",
                                                                                    ElementPropertyType.ENUM,
                                                                                    FeatureCategory.PROCESS, false,
                                                                                    true, 1, 1, false, 12, 18,
                                                                                    bacnetAckedTransitionEnumClass == null
                                                                                      ? bacnetAckedTransitionEnumClass =
                                                                                                                      classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")
                                                                                      : bacnetAckedTransitionEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                    BACnetAckedTransitionEnum.ACKED);
      // Object slot 13, merged position 19, the last of the three acknowledgement properties, all
      // defaulting to ACKED.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal",
                                                                                    ElementPropertyType.ENUM,
                                                                                    FeatureCategory.PROCESS, false,
                                                                                    true, 1, 1, false, 13, 19,
                                                                                    bacnetAckedTransitionEnumClass == null
                                                                                      ? bacnetAckedTransitionEnumClass =
                                                                                                                      classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")
                                                                                      : bacnetAckedTransitionEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                    BACnetAckedTransitionEnum.ACKED);
      // Durations live in the long array, here slot LONG_activationDelay = 2, with long.class as
      // value type and a null description default. The value a new instance starts with is set in
      // initDerivedPropertiesArrays.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("activationDelay",
                                                                                    ElementPropertyType.DURATION,
                                                                                    FeatureCategory.CONFIG, false, true,
                                                                                    1, 1, false, 2, 20, long.class,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                    null);
      // Merged position 21 is the number setActivationTimeout passes to storePersistentValue, so
      // this argument and that setter must change together.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("activationTimeout",
                                                                                    ElementPropertyType.DURATION,
                                                                                    FeatureCategory.CONFIG, false, true,
                                                                                    1, 1, false, 3, 21, long.class,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                    null);
      // String property in object slot 14. java.lang.String is loaded through classForName like
      // the enum classes and cached in stringClass. initDerivedPropertiesArrays assigns nothing to
      // this slot.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName",
                                                                                    ElementPropertyType.STRING,
                                                                                    FeatureCategory.CONFIG, false, false,
                                                                                    1, 1, false, 14, 22,
                                                                                    stringClass == null
                                                                                      ? stringClass =
                                                                                                      classForName("java.lang.String")
                                                                                      : stringClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecString(),
                                                                                    "");
      // Enum stored in object slot 15 with description default ALWAYS. The same
      // OffAndDeactivatePermissionEnum class is reused by offPermitted at merged position 36.
      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("deactivatePermitted",
                                                                                    ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG, false,
                                                                                    false, 1, 1, false, 15, 23,
                                                                                    offAndDeactivatePermissionEnumClass == null
                                                                                      ? offAndDeactivatePermissionEnumClass =
                                                                                                                              classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")
                                                                                      : offAndDeactivatePermissionEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                    OffAndDeactivatePermissionEnum.ALWAYS);
      // Merged position 24, the number setDeactivationDelay uses when persisting.
      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("deactivationDelay",
                                                                                    ElementPropertyType.DURATION,
                                                                                    FeatureCategory.CONFIG, false, true,
                                                                                    1, 1, false, 4, 24, long.class,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                    null);
      // Merged position 25, the number setDeactivationTimeout uses when persisting.
      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("deactivationTimeout",
                                                                                    ElementPropertyType.DURATION,
                                                                                    FeatureCategory.CONFIG, false, true,
                                                                                    1, 1, false, 5, 25, long.class,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                                    null);
      // First int property of this class: slot INT_eventState = 3, merged position 26, with
      // int.class and the int codec.
      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("eventState",
                                                                                    ElementPropertyType.INT,
                                                                                    FeatureCategory.PROCESS, false, true,
                                                                                    1, 1, false, 3, 26, int.class,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                    null);
      // Date-time values share the long array with the durations but use the date-time codec. The
      // three time stamps take long slots 6 to 8 and merged positions 27 to 29.
      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal",
                                                                                     ElementPropertyType.DATETIME,
                                                                                     FeatureCategory.PROCESS, false,
                                                                                     true, 1, 1, false, 6, 27,
                                                                                     long.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                                                                                     null);
      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault",
                                                                                     ElementPropertyType.DATETIME,
                                                                                     FeatureCategory.PROCESS, false,
                                                                                     true, 1, 1, false, 7, 28,
                                                                                     long.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                                                                                     null);
      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal",
                                                                                     ElementPropertyType.DATETIME,
                                                                                     FeatureCategory.PROCESS, false,
                                                                                     true, 1, 1, false, 8, 29,
                                                                                     long.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecDateTime(),
                                                                                     null);
      // Boolean slot 2 at merged position 30. Its second flag is false, which holds for exactly
      // five entries here: isControlTestAllowed, isReactivatedOnFailedReset, bacnetObjectName,
      // deactivatePermitted and offPermitted.
      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.CONFIG, false,
                                                                                     false, 1, 1, false, 2, 30,
                                                                                     boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
      // Boolean slot 3, merged position 31. Its instance default of true comes from
      // initDerivedPropertiesArrays, not from this description.
      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("isReactivatedOnFailedReset",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.CONFIG, false,
                                                                                     false, 1, 1, false, 3, 31,
                                                                                     boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
      // PROCESS boolean in slot 4, merged position 32, starting false.
      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.PROCESS, false,
                                                                                     true, 1, 1, false, 4, 32,
                                                                                     boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
      // mode and modeBeforeTest are the only entries whose first flag is true. Both use ModeEnum
      // with default ON and are persisted by their setters at positions 33 and 34.
      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM,
                                                                                     FeatureCategory.PROCESS, true, true,
                                                                                     1, 1, false, 16, 33,
                                                                                     modeEnumClass == null
                                                                                       ? modeEnumClass =
                                                                                                         classForName("com.siemens.fsp.f20.mdgen.ModeEnum")
                                                                                       : modeEnumClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                     ModeEnum.ON);
      // The class argument repeats the caching ternary, so ModeEnum is loaded only once even
      // though two entries name it.
      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("modeBeforeTest",
                                                                                     ElementPropertyType.ENUM,
                                                                                     FeatureCategory.PROCESS, true, true,
                                                                                     1, 1, false, 17, 34,
                                                                                     modeEnumClass == null
                                                                                       ? modeEnumClass =
                                                                                                         classForName("com.siemens.fsp.f20.mdgen.ModeEnum")
                                                                                       : modeEnumClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                     ModeEnum.ON);
      // Int slot 4 at merged position 35. initDerivedPropertiesArrays starts it at 1, while mode
      // starts at ON.
      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("modeValue",
                                                                                     ElementPropertyType.INT,
                                                                                     FeatureCategory.PROCESS, false, true,
                                                                                     1, 1, false, 4, 35, int.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                     null);
      // Object slot 18 at merged position 36, the highest object index, which is why
      // OBJECT_PROPERTIES_COUNT is 19.
      propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("offPermitted",
                                                                                     ElementPropertyType.ENUM,
                                                                                     FeatureCategory.CONFIG, false,
                                                                                     false, 1, 1, false, 18, 36,
                                                                                     offAndDeactivatePermissionEnumClass == null
                                                                                       ? offAndDeactivatePermissionEnumClass =
                                                                                                                               classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")
                                                                                       : offAndDeactivatePermissionEnumClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                     OffAndDeactivatePermissionEnum.ALWAYS);
      // Merged positions follow the alphabetical order of the list, while each typed slot counts
      // only entries of its own type. So int slot 5 sits at position 37, and the next int,
      // presentValue, at 38.
      propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected",
                                                                                     ElementPropertyType.INT,
                                                                                     FeatureCategory.PROCESS, false, true,
                                                                                     1, 1, false, 5, 37, int.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                     null);
      // Int slot 6, merged position 38.
      propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("presentValue",
                                                                                     ElementPropertyType.INT,
                                                                                     FeatureCategory.PROCESS, false, true,
                                                                                     1, 1, false, 6, 38, int.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                     null);
      // Int slot 7, merged position 39.
      propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription("reliability",
                                                                                     ElementPropertyType.INT,
                                                                                     FeatureCategory.PROCESS, false, true,
                                                                                     1, 1, false, 7, 39, int.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                     null);
      // Int slot 8, merged position 40. Its instance default is 3, the only int default here other
      // than modeValue that is not 0.
      propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription("silenced",
                                                                                     ElementPropertyType.INT,
                                                                                     FeatureCategory.PROCESS, false, true,
                                                                                     1, 1, false, 8, 40, int.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                     null);
      // Boolean slot 5 at position 41, between the int entries silenced (40) and trackingValue
      // (43), because positions follow name order rather than type.
      propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.PROCESS, false,
                                                                                     true, 1, 1, false, 5, 41,
                                                                                     boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
      // Boolean slot 6, merged position 42.
      propertyList[25] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.PROCESS, false,
                                                                                     true, 1, 1, false, 6, 42,
                                                                                     boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
      // Int slot 9, the highest int index, which fixes INT_PROPERTIES_COUNT at 10.
      propertyList[26] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue",
                                                                                     ElementPropertyType.INT,
                                                                                     FeatureCategory.PROCESS, false, true,
                                                                                     1, 1, false, 9, 43, int.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecInt(),
                                                                                     null);
      // Merged position 44, persisted by setUseActivationTimeout.
      propertyList[27] = AbstractDsElement.elementServices.createPropertyDescription("useActivationTimeout",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.CONFIG, false, true,
                                                                                     1, 1, false, 7, 44, boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
      // Last property: local index 28, merged position 45, the highest position any setter in this
      // class uses.
      propertyList[28] = AbstractDsElement.elementServices.createPropertyDescription("useDeactivationTimeout",
                                                                                     ElementPropertyType.BOOLEAN,
                                                                                     FeatureCategory.CONFIG, false, true,
                                                                                     1, 1, false, 8, 45, boolean.class,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                                     null);
    }
    catch (RuntimeException e)
    {
      // Builds the error text from a message key, the class name and the caught exception.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                                     new String[] { "ControlComplexElem" }, e);
      // Logged at ERROR with "static()" as the method label before the exception leaves the build.
      AbstractDsElement.log.logp(Level.ERROR, "ControlComplexElem", "static()", msg.toString());
      // The new exception carries only the message text, not the original exception as its cause.
      // elementTypeDescription stays null, so the next attempt rebuilds everything.
      throw new RuntimeException(msg);
    }

    // Child Groups for ControlComplexElem
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",
                                                                                     FeatureCategory.CONFIG,
                                                                                     "IncidentActiveElem", true, 1, 1,
                                                                                     false, 5, 51,
                                                                                     dsElementClass == null
                                                                                       ? dsElementClass =
                                                                                                          classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                       : dsElementClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Index 6, childGroup_incidentIsol. It names IncidentIsolSummaryElem, the type getIncidentIsol
    // casts to.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",
                                                                                     FeatureCategory.CONFIG,
                                                                                     "IncidentIsolSummaryElem", true, 1,
                                                                                     1, false, 6, 52,
                                                                                     dsElementClass == null
                                                                                       ? dsElementClass =
                                                                                                          classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                       : dsElementClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Index 7, childGroup_incidentTestActivation.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation",
                                                                                     FeatureCategory.CONFIG,
                                                                                     "IncidentTestActivationElem", true,
                                                                                     1, 1, false, 7, 53,
                                                                                     dsElementClass == null
                                                                                       ? dsElementClass =
                                                                                                          classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                       : dsElementClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Index 8, childGroup_incidentTestModeControl, the highest index covered by CHILD_GROUPS_COUNT
    // 9.
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl",
                                                                                     FeatureCategory.CONFIG,
                                                                                     "IncidentTestModeControlElem", true,
                                                                                     1, 1, false, 8, 54,
                                                                                     dsElementClass == null
                                                                                       ? dsElementClass =
                                                                                                          classForName("com.siemens.fsp.epos.ds.DsElement")
                                                                                       : dsElementClass,
                                                                                     AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Commands for ControlComplexElem
    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqBeginControlTest, CommandPoolImpl.rqDeactivate,
      CommandPoolImpl.rqEndControlTest, CommandPoolImpl.rqOff, CommandPoolImpl.rqOn,
      CommandPoolImpl.rqSetCustomerText, };

    // Inherit Properties, References and Child Groups from parent element
    // Properties
    PropertyDescription[] fatherProperties = ControlFormulaElem.elementTypeDescription().getPropertyList();
    // The parent's entries are copied first and this class's after them, so each local entry lands
    // at the parent length plus its local index. With a parent of 17 properties, activationDelay
    // at local 3 lands at 17 + 3 = 20, the position setActivationDelay uses. The hard-coded
    // positions 17 to 45 match this layout only for that parent length.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // References
    ReferenceDescription[] fatherReferences = ControlFormulaElem.elementTypeDescription().getReferenceList();
    // With referenceList empty, the second copy moves zero elements, and the result holds the
    // parent's references in their original order.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // Child Groups
    ChildGroupDescription[] fatherChildGroups = ControlFormulaElem.elementTypeDescription().getChildGroupList();
    // Same parent-first layout for child groups. If the parent contributes five groups, the four
    // new ones land at positions 5 to 8, the same numbers passed as their indices and used for the
    // lookups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                                                                          + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // ElementTypeDescription for ControlComplexElem
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                            newReferenceList,
                                                                                            newChildGroupList,
                                                                                            commandInfos,
                                                                                            Discipline.FIRE,
                                                                                            ElementCategory.CTRL_FIRE,
                                                                                            "ControlComplexElem", false,
                                                                                            56);
  }

  // --------------------------------------------------------------
  private void initArrays()
  {
    // Fresh arrays replace whatever featureArray held before. Java fills them with 0, false and
    // null, and the defaults are written by the call at the end.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The list gets room for 9 groups, covering indices 0 to 8, so getSingle with indices 5 to 8
    // stays in range.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Called through the overridable method, so a subclass override runs here. An override that
    // skips super leaves this class's slots at 0, false or null.
    initDerivedPropertiesArrays();
  }

  // --------------------------------------------------------------
  protected void initDerivedPropertiesArrays()
  {
    // The parent's defaults are written first. This method then touches only its own slot ranges,
    // so the order does not overwrite parent values.
    super.initDerivedPropertiesArrays();

    // All three acknowledgement slots start at ACKED, the same value their descriptions carry as
    // default.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
    // Both delays start at 0 and both timeouts at 300000, while the flags that switch the timeouts
    // on start false further below.
    featureArray.longProperties[LONG_activationDelay] = 0;
    featureArray.longProperties[LONG_activationTimeout] = 300000;
    featureArray.longProperties[LONG_deactivationDelay] = 0;
    featureArray.longProperties[LONG_deactivationTimeout] = 300000;
    // eventState, the three time stamps and most int values start at 0, so a freshly built element
    // reports no event history.
    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
    // The two configuration booleans start true; every other boolean written here starts false.
    featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;
    featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset] = true;
    featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
    // mode and modeBeforeTest both start at ON. Setting the same value later is a no-op, because
    // their setters compare with equals first.
    featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
    featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;
    // modeValue starts at 1 rather than 0.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    // silenced starts at 3, the only other non-zero int default in this class.
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
    featureArray.booleanProperties[BOOLEAN_useActivationTimeout] = false;
    featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout] = false;
  }

  // --------------------------------------------------------------
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without the lazy check. After any constructor of this class has
    // completed, the field is non-null, because the protected constructor builds it when it is
    // missing.
    return elementTypeDescription;
  }

  /**
   * Returns the element type description, creating it on first use.
   * 
   * @return The element type description of ControlComplexElem.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Same check-then-create as the protected constructor, so static callers get a description
    // even before any instance exists. The add and remove methods below use this accessor.
    if (null == elementTypeDescription)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // ---------------------------------------------------------------
  public java.lang.String[] getSuperElements()
  {
    // A copy is returned, so a caller that changes the array cannot alter the shared static list
    // seen by every instance.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  // ---------------------------------------------------------------
  // GETTER
  // ---------------------------------------------------------------
  // ---------------------------------------------------------------
  /**
   * Property "ackedTransition1ToOffNormal".
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    // The cast holds for the ACKED default and for any value written through
    // setAckedTransition1ToOffNormal. Any other type stored in slot 11 would throw
    // ClassCastException here.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }

  // ---------------------------------------------------------------
  /**
   * Property "ackedTransition2ToFault".
   */
  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    // Reads object slot 12, default ACKED.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }

  // ---------------------------------------------------------------
  /**
   * Property "ackedTransition3ToNormal".
   */
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    // Reads object slot 13, default ACKED.
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }

  // ---------------------------------------------------------------
  /**
   * Property "activationDelay".
   */
  public long getActivationDelay()
  {
    // Reads long slot 2, which starts at 0 unless set, mapped or decoded.
    return featureArray.longProperties[LONG_activationDelay];
  }

  // ---------------------------------------------------------------
  /**
   * Property "activationTimeout".
   */
  public long getActivationTimeout()
  {
    // Reads long slot 3, which starts at 300000.
    return featureArray.longProperties[LONG_activationTimeout];
  }

  // ---------------------------------------------------------------
  /**
   * Property "bacnetObjectName".
   */
  public String getBacnetObjectName()
  {
    // initDerivedPropertiesArrays assigns no value to object slot 14. This getter returns what
    // setFields or decode stored there, otherwise what the slot held after initArrays and the
    // parent's defaults.
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }

  // ---------------------------------------------------------------
  /**
   * Property "deactivatePermitted".
   */
  public OffAndDeactivatePermissionEnum getDeactivatePermitted()
  {
    // Object slot 15 also gets no value in initDerivedPropertiesArrays. Its ALWAYS default appears
    // only in the property description.
    return (OffAndDeactivatePermissionEnum) featureArray.objectProperties[OBJECT_deactivatePermitted];
  }

  // ---------------------------------------------------------------
  /**
   * Property "deactivationDelay".
   */
  public long getDeactivationDelay()
  {
    // Reads long slot 4, which starts at 0.
    return featureArray.longProperties[LONG_deactivationDelay];
  }

  // ---------------------------------------------------------------
  /**
   * Property "deactivationTimeout".
   */
  public long getDeactivationTimeout()
  {
    // Reads long slot 5, which starts at 300000 like the activation timeout.
    return featureArray.longProperties[LONG_deactivationTimeout];
  }

  // ---------------------------------------------------------------
  /**
   * Property "eventState".
   */
  public int getEventState()
  {
    // Reads int slot 3, which starts at 0.
    return featureArray.intProperties[INT_eventState];
  }

  // ---------------------------------------------------------------
  /**
   * Property "eventTimeStamp1ToOffNormal".
   */
  public long getEventTimeStamp1ToOffNormal()
  {
    // The three time stamps share the long array with the durations. Each starts at 0 and changes
    // only through its setter, setFields or decode.
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }

  // ---------------------------------------------------------------
  /**
   * Property "eventTimeStamp2ToFault".
   */
  public long getEventTimeStamp2ToFault()
  {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }

  // ---------------------------------------------------------------
  /**
   * Property "eventTimeStamp3ToNormal".
   */
  public long getEventTimeStamp3ToNormal()
  {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }

  // ---------------------------------------------------------------
  /**
   * Property "isControlTestAllowed".
   */
  public boolean getIsControlTestAllowed()
  {
    // Reads boolean slot 2, which starts true.
    return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
  }

  // ---------------------------------------------------------------
  /**
   * Property "isReactivatedOnFailedReset".
   */
  public boolean getIsReactivatedOnFailedReset()
  {
    // Reads boolean slot 3, which starts true.
    return featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset];
  }

  // ---------------------------------------------------------------
  /**
   * Property "maintenanceRequiredFlag".
   */
  public boolean getMaintenanceRequiredFlag()
  {
    // Reads boolean slot 4, which starts false.
    return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
  }

  // ---------------------------------------------------------------
  /**
   * Property "mode".
   */
  public ModeEnum getMode()
  {
    // The cast relies on object slot 16 holding a ModeEnum, which both the ON default and setMode
    // provide.
    return (ModeEnum) featureArray.objectProperties[OBJECT_mode];
  }

  // ---------------------------------------------------------------
  /**
   * Property "modeBeforeTest".
   */
  public ModeEnum getModeBeforeTest()
  {
    // Reads object slot 17, which starts at ON and is persisted by its setter.
    return (ModeEnum) featureArray.objectProperties[OBJECT_modeBeforeTest];
  }

  // ---------------------------------------------------------------
  /**
   * Property "modeValue".
   */
  public int getModeValue()
  {
    // Reads int slot 4, which starts at 1.
    return featureArray.intProperties[INT_modeValue];
  }

  // ---------------------------------------------------------------
  /**
   * Property "offPermitted".
   */
  public OffAndDeactivatePermissionEnum getOffPermitted()
  {
    // Object slot 18 shares OffAndDeactivatePermissionEnum with deactivatePermitted. Like slots 14
    // and 15, it gets no default in initDerivedPropertiesArrays.
    return (OffAndDeactivatePermissionEnum) featureArray.objectProperties[OBJECT_offPermitted];
  }

  // ---------------------------------------------------------------
  /**
   * Property "operationExpected".
   */
  public int getOperationExpected()
  {
    return featureArray.intProperties[INT_operationExpected];
  }

  // ---------------------------------------------------------------
  /**
   * Property "presentValue".
   */
  public int getPresentValue()
  {
    // Reads int slot 6, which starts at 0.
    return featureArray.intProperties[INT_presentValue];
  }

  // ---------------------------------------------------------------
  /**
   * Property "reliability".
   */
  public int getReliability()
  {
    return featureArray.intProperties[INT_reliability];
  }

  // ---------------------------------------------------------------
  /**
   * Property "silenced".
   */
  public int getSilenced()
  {
    // Reads int slot 8, which starts at 3.
    return featureArray.intProperties[INT_silenced];
  }

  // ---------------------------------------------------------------
  /**
   * Property "statusFlag1InAlarm".
   */
  public boolean getStatusFlag1InAlarm()
  {
    // Reads boolean slot 5, which starts false.
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }

  // ---------------------------------------------------------------
  /**
   * Property "statusFlag2Fault".
   */
  public boolean getStatusFlag2Fault()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }

  // ---------------------------------------------------------------
  /**
   * Property "trackingValue".
   */
  public int getTrackingValue()
  {
    // Reads int slot 9, the last int slot.
    return featureArray.intProperties[INT_trackingValue];
  }

  // ---------------------------------------------------------------
  /**
   * Property "useActivationTimeout".
   */
  public boolean getUseActivationTimeout()
  {
    // Reads boolean slot 7, which starts false.
    return featureArray.booleanProperties[BOOLEAN_useActivationTimeout];
  }

  // ---------------------------------------------------------------
  /**
   * Property "useDeactivationTimeout".
   */
  public boolean getUseDeactivationTimeout()
  {
    // Reads boolean slot 8, which starts false.
    return featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout];
  }

  // -------------------------------------------------------------
  // Setter
  // -------------------------------------------------------------

  /**
   * see property "ackedTransition1ToOffNormal"
   */
  public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
  {
    // Locks the instance so the compare, the write and the notification run as one step against
    // other code synchronized on this element.
    synchronized (this)
    {
      // equals is called on the argument, so a null value throws NullPointerException before the
      // slot changes.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        // Watches are notified only on an actual change. This property is not persisted, so the
        // method has no path that returns false.
        notifyElementWatches();
        return true;
      }
      // An unchanged value also returns true. true means the slot now holds the value, not that it
      // changed.
      return true;
    }
  }

  /**
   * see property "ackedTransition2ToFault"
   */
  public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      // Same pattern for object slot 12: compare with equals, write, notify, no persistence.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
      {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "ackedTransition3ToNormal"
   */
  public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
  {
    synchronized (this)
    {
      // Same pattern for object slot 13, again without persistence.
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
   * see property "activationDelay"
   */
  public final boolean setActivationDelay(long value)
  {
    synchronized (this)
    {
      // Primitive comparison. With the default 0, passing 0 returns true at once without storing
      // or notifying.
      if (value != featureArray.longProperties[LONG_activationDelay])
      {
        // The slot is written before storePersistentValue is called, and the write is not undone
        // if that call reports failure.
        featureArray.longProperties[LONG_activationDelay] = value;
        // Persists description 20 of the merged list, the position given when this property was
        // created. On failure the method returns false and skips notifyElementWatches, and the new
        // value stays in memory.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[20], 20))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "activationTimeout"
   */
  public final boolean setActivationTimeout(long value)
  {
    synchronized (this)
    {
      // Example: starting from the default 300000, passing 600000 writes the slot, stores
      // description 21 and notifies watches. Passing 300000 again returns true with no effect.
      if (value != featureArray.longProperties[LONG_activationTimeout])
      {
        featureArray.longProperties[LONG_activationTimeout] = value;
        // Position 21; it must stay equal to the last number given in this property's description.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[21], 21))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "deactivationDelay"
   */
  public final boolean setDeactivationDelay(long value)
  {
    synchronized (this)
    {
      // Only a different value continues; equal values return true untouched.
      if (value != featureArray.longProperties[LONG_deactivationDelay])
      {
        featureArray.longProperties[LONG_deactivationDelay] = value;
        // Persists description 24. A false result leaves the new value in the slot with no watches
        // notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[24], 24))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "deactivationTimeout"
   */
  public final boolean setDeactivationTimeout(long value)
  {
    synchronized (this)
    {
      if (value != featureArray.longProperties[LONG_deactivationTimeout])
      {
        featureArray.longProperties[LONG_deactivationTimeout] = value;
        // Persists description 25, with the same false-on-failure rule as the other duration
        // setters.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[25], 25))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "eventState"
   */
  public final boolean setEventState(int value)
  {
    synchronized (this)
    {
      // Process values such as this one are notified but not persisted, so the only outcomes are a
      // write plus notify, or nothing; both return true.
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
   * see property "eventTimeStamp1ToOffNormal"
   */
  public final boolean setEventTimeStamp1ToOffNormal(long value)
  {
    synchronized (this)
    {
      // The time stamp setters follow the same change-then-notify pattern on long slots 6 to 8,
      // with no persistence.
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
      {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "eventTimeStamp2ToFault"
   */
  public final boolean setEventTimeStamp2ToFault(long value)
  {
    synchronized (this)
    {
      // Long slot 7; an equal time stamp leaves watches untouched.
      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
      {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "eventTimeStamp3ToNormal"
   */
  public final boolean setEventTimeStamp3ToNormal(long value)
  {
    synchronized (this)
    {
      // Long slot 8; an equal time stamp leaves watches untouched.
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
   * see property "maintenanceRequiredFlag"
   */
  public final boolean setMaintenanceRequiredFlag(boolean value)
  {
    synchronized (this)
    {
      // Booleans are compared with !=, so only a real flip writes and notifies.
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
   * see property "mode"
   */
  public final boolean setMode(ModeEnum value)
  {
    synchronized (this)
    {
      // Example: mode starts at ON. setMode(ON) returns true untouched, while a different ModeEnum
      // is written, stored at position 33 and announced. A null argument throws
      // NullPointerException from equals.
      if (!value.equals(featureArray.objectProperties[OBJECT_mode]))
      {
        featureArray.objectProperties[OBJECT_mode] = value;
        // Position 33 is mode's description in the merged list. A failed store returns false
        // without notifying, with the new mode already in the slot.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "modeBeforeTest"
   */
  public final boolean setModeBeforeTest(ModeEnum value)
  {
    synchronized (this)
    {
      // Compared with equals like mode, so a null argument also throws here.
      if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest]))
      {
        featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
        // modeBeforeTest is persisted at position 34, one after mode, in step with their
        // alphabetical order in the description list.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "modeValue"
   */
  public final boolean setModeValue(int value)
  {
    synchronized (this)
    {
      // Int slot 4; changes are notified but not persisted.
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
   * see property "operationExpected"
   */
  public final boolean setOperationExpected(int value)
  {
    synchronized (this)
    {
      // Int slot 5; changes are notified but not persisted.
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
   * see property "presentValue"
   */
  public final boolean setPresentValue(int value)
  {
    synchronized (this)
    {
      // Int slot 6; changes are notified but not persisted.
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
   * see property "reliability"
   */
  public final boolean setReliability(int value)
  {
    synchronized (this)
    {
      // Int slot 7; changes are notified but not persisted.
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
   * see property "silenced"
   */
  public final boolean setSilenced(int value)
  {
    synchronized (this)
    {
      // Int slot 8; starting from 3, passing 3 returns true without notifying.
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
   * see property "statusFlag1InAlarm"
   */
  public final boolean setStatusFlag1InAlarm(boolean value)
  {
    synchronized (this)
    {
      // Boolean slot 5; only a flip writes and notifies, with no persistence.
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
   * see property "statusFlag2Fault"
   */
  public final boolean setStatusFlag2Fault(boolean value)
  {
    synchronized (this)
    {
      // Boolean slot 6; same flip-only rule.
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
   * see property "trackingValue"
   */
  public final boolean setTrackingValue(int value)
  {
    synchronized (this)
    {
      // Int slot 9; changes are notified but not persisted.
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
   * see property "useActivationTimeout"
   */
  public final boolean setUseActivationTimeout(boolean value)
  {
    synchronized (this)
    {
      // Unlike the status flags, this configuration boolean is persisted.
      if (value != featureArray.booleanProperties[BOOLEAN_useActivationTimeout])
      {
        featureArray.booleanProperties[BOOLEAN_useActivationTimeout] = value;
        // Position 44. As with the other persisted setters, false means the in-memory value
        // changed but watches were not told.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[44], 44))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  /**
   * see property "useDeactivationTimeout"
   */
  public final boolean setUseDeactivationTimeout(boolean value)
  {
    synchronized (this)
    {
      // Boolean slot 8, persisted at position 45, the last position this class uses.
      if (value != featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout])
      {
        featureArray.booleanProperties[BOOLEAN_useDeactivationTimeout] = value;
        // Position 45 must match the last number of the final property description; adding a
        // property alphabetically before it would shift the merged position.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[45], 45))
          return false;
        notifyElementWatches();
        return true;
      }
      return true;
    }
  }

  // -------------------------------------------------------------
  // Functions
  // -------------------------------------------------------------
  // ---------------------------------------------------------------
  /**
   * Child group "incidentActive".
   */
  public IncidentActiveElem getIncidentActive()
  {
    // getSingle takes index 5 from childGroup_incidentActive. The cast assumes the group holds the
    // IncidentActiveElem named in its description.
    return ((IncidentActiveElem) (featureArray.childGroupList.getSingle(childGroup_incidentActive)));
  }

  // ---------------------------------------------------------------
  /**
   * Child group "incidentIsol".
   */
  public IncidentIsolSummaryElem getIncidentIsol()
  {
    // Index 6; the cast target matches the IncidentIsolSummaryElem type named in the description.
    return ((IncidentIsolSummaryElem) (featureArray.childGroupList.getSingle(childGroup_incidentIsol)));
  }

  // ---------------------------------------------------------------
  /**
   * Child group "incidentTestActivation".
   */
  public IncidentTestActivationElem getIncidentTestActivation()
  {
    // Index 7; the cast target matches the IncidentTestActivationElem type named in the
    // description.
    return ((IncidentTestActivationElem) (featureArray.childGroupList.getSingle(childGroup_incidentTestActivation)));
  }

  // ---------------------------------------------------------------
  /**
   * Child group "incidentTestModeControl".
   */
  public IncidentTestModeControlElem getIncidentTestModeControl()
  {
    // Index 8, the last group in the 9-slot list.
    return ((IncidentTestModeControlElem) (featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl)));
  }

  // ---------------------------------------------------------------
  /**
   * Adds the element to the child group "incidentActive".
   * 
   * @param child The child to add to the child group.
   */
  public int addToIncidentActive(final IncidentActiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Looks up the group description by index 5 through the static accessor and delegates to
    // addChild, which produces the returned int and any of the declared exceptions.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  // ---------------------------------------------------------------
  /**
   * Removes the element from the child group "incidentActive".
   * 
   * @param child The child to remove from the child group.
   */
  public int removeFromIncidentActive(final IncidentActiveElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Uses the same index 5 as addToIncidentActive, so adding and removing always target the same
    // group description.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  // ---------------------------------------------------------------
  /**
   * Adds the element to the child group "incidentIsol".
   * 
   * @param child The child to add to the child group.
   */
  public int addToIncidentIsol(final IncidentIsolSummaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 6 through the static accessor; the result and exceptions come from addChild.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }

  // ---------------------------------------------------------------
  /**
   * Removes the element from the child group "incidentIsol".
   * 
   * @param child The child to remove from the child group.
   */
  public int removeFromIncidentIsol(final IncidentIsolSummaryElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 6 again, paired with addToIncidentIsol.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }

  // ---------------------------------------------------------------
  /**
   * Adds the element to the child group "incidentTestActivation".
   * 
   * @param child The child to add to the child group.
   */
  public int addToIncidentTestActivation(final IncidentTestActivationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 7; the group named IncidentTestActivationElem in its description.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }

  // ---------------------------------------------------------------
  /**
   * Removes the element from the child group "incidentTestActivation".
   * 
   * @param child The child to remove from the child group.
   */
  public int removeFromIncidentTestActivation(final IncidentTestActivationElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 7, paired with addToIncidentTestActivation.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
  }

  // ---------------------------------------------------------------
  /**
   * Adds the element to the child group "incidentTestModeControl".
   * 
   * @param child The child to add to the child group.
   */
  public int addToIncidentTestModeControl(final IncidentTestModeControlElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 8, the last child group this class adds.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
  }

  // ---------------------------------------------------------------
  /**
   * Removes the element from the child group "incidentTestModeControl".
   * 
   * @param child The child to remove from the child group.
   */
  public int removeFromIncidentTestModeControl(final IncidentTestModeControlElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Index 8, paired with addToIncidentTestModeControl.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
  }

  // --------------------------------------------------------------
  static Class classForName(String className)
  {
    try
    {
      // Used by the description build to load each value class by its fully qualified name.
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked ClassNotFoundException becomes NoClassDefFoundError, an Error rather than a
      // RuntimeException. The catch in createElementTypeDescription therefore does not intercept
      // it, and only the message text is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // --------------------------------------------------------------
  public interface Commands
    extends BACnetLifeSafetyZoneInterface.Commands, ControlFormulaElem.Commands
  {
    // --------------------------------------------------------
    // Commands for ControlComplexElem
    // --------------------------------------------------------
    /**
     * Command RQ-Begin Control Test
     */
    Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;

    /**
     * Command RQ-Deactivate
     */
    Command RQDEACTIVATE = Command.RQDEACTIVATE;

    /**
     * Command RQ-End Control Test
     */
    Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;

    /**
     * Command RQ-Off
     */
    Command RQOFF = Command.RQOFF;

    /**
     * Command RQ-On
     */
    Command RQON = Command.RQON;

  }
}

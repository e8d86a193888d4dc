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
* This class is the base element for an control for evacuate the
* monitored unit.
*
**/

public abstract class ControlEvacUniBaseElem extends ControlComplexElem {

  /** Defines the number of int elements */
  private static final int INT_PROPERTIES_COUNT = 10;

  /** Defines the number of long elements */
  private static final int LONG_PROPERTIES_COUNT = 9;

  /** Defines the number of boolean elements */
  private static final int BOOLEAN_PROPERTIES_COUNT = 12;

  /**
   * The property controlSounder defines if a sounder is
   * present or not. Default value is TRUE.
   **/
  protected static final int BOOLEAN_controlSounder = 9;

  /**
   * The property isSilenceable defines if an evac signal is
   * silenceable. The default value is TRUE.
   **/
  protected static final int BOOLEAN_isSilenceable = 10;

  /**
   * The property isWaterflowSilenceable defines if a
   * waterflow signal is silenceable. The default value is
   * TRUE.
   **/
  protected static final int BOOLEAN_isWaterflowSilenceable = 11;

  /** Defines the number of object elements */
  private static final int OBJECT_PROPERTIES_COUNT = 19;


  /** Defines the number of childGroups */
  private static final int CHILD_GROUPS_COUNT = 12;

  /**
   * Name of the group with cause elements. <p> The child
   * group contains zero or one ENSs of type CBO and zero or
   * one ENSs of type HsmOutput and *at least two* ENSs of
   * any other type implementing the cause side interface.
   **/
  protected static final int childGroup_causeGroup = 9;

  /**
   * Name of the group with effect elements. <p> The object
   * shall include either an EDS object or two SAS objects.
   **/
  protected static final int childGroup_effectGroup = 10;

  /**
   * Value in this group demand the fire drill behaviour for
   * the control. <p> If value is TRUE, the fire drill is
   * required. Default value is FALSE.
   **/
  protected static final int childGroup_incidentActiveFireDrill = 11;


  /** All super elements */
  private static final String[] superElements = {
    "ControlEvacUniBaseElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "ControlBaseElem",
    "ControlComplexElem",
    "ControlFormulaElem",
    "ControlFormulaInterface",
    "ControlInterface",
    "ControlOutputModeDependentInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "ReportControlActivationInterface",
    "ReportControlEffectActivationInterface"
  };


  /** The element type description, created lazily */
  private static ElementTypeDescription elementTypeDescription = null;


  /** The class OffAndDeactivatePermissionEnum */

  static Class offAndDeactivatePermissionEnumClass;

  /** DsElement class */
  static Class dsElementClass;


   /**
    * The constructor should only called from the
    * DsElementManager.
    * <p>
    * @param    dsElementInitializerObject Object with needed infos
    *       for the init.
    */

  protected ControlEvacUniBaseElem(
    DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    // The type description is shared by every instance and built on first construction only. The
    // null check keeps later instances from rebuilding it. The check and the assignment are not
    // synchronized, so two threads constructing the first instances together can each build one,
    // and the last one assigned wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


   /**
    * The constructor should only called by the codec.
    * <p>
    * @param  propertiesAndReferences - HashMap which contains
    *         properties identified with String as PropertyID
    *         and referenceable elements identified with String
    *       as the EPOS name.
    */

  public ControlEvacUniBaseElem(Map propertiesAndReferences)
    throws QuickletException {

    // The constructor chain must run first, so the superclass state and the shared type
    // description exist before the arrays are sized and filled.
    this(AbstractDsElement.dsElementInitializerObject);

    // The arrays must be allocated before setFields writes into them. Without this step the
    // property indices would hit missing arrays.
    initArrays();

    // Values from the map overwrite the defaults that initArrays just set, so any key the map
    // lacks keeps its default.
    setFields(propertiesAndReferences);

  } // constructor with parameter setProperties


   /**
    * The constructor should only called by the decoder.
    * <p>
    * @param buf - DecodeData object which contains a received
    *            and encoded ControlEvacUni.
    */

  public ControlEvacUniBaseElem(DecodeData buf)
    throws QuickletException {

    // The delegating constructor runs before the arrays are built, as in the map constructor.
    this(AbstractDsElement.dsElementInitializerObject);

    // The arrays must exist before decode fills them from the buffer.
    initArrays();

    // Decoded values replace the defaults set by initArrays.
    decode(buf);

  } // constructor with DecodeData


   /**
    * The default constructor.
    */

  public ControlEvacUniBaseElem()
    throws QuickletException {

    // Delegates first so the type description exists before the arrays are created.
    this(AbstractDsElement.dsElementInitializerObject);

    // This leaves every property at its default: the three sounder and silence flags true,
    // isControlTestAllowed false.
    initArrays();

  } // default constructor


   /**
    * This method creates the ElementTypeDescription for this
    * DsElement.
    */

  private static void createElementTypeDescription() {

    // These are the positions in the parent's property list that the new descriptions below
    // replace instead of being appended. The result has the parent's count plus 6 minus 3 entries.
    // For example, 40 parent properties become 43.
    int[] overwrittenPropertyIndexList =
          {1,
           2,
           5};

    // Six descriptions are declared here. Three of them replace parent entries at the indices
    // listed above, and the other three are added.
    PropertyDescription[] propertyList =
     new PropertyDescription[6];

    // This type adds no references of its own, so the combined reference list equals the parent's.
    ReferenceDescription[] referenceList =
           new ReferenceDescription[0];

    // There is one description per child group constant: causeGroup, effectGroup and
    // incidentActiveFireDrill.
    ChildGroupDescription[] childGroupList =
      new ChildGroupDescription[3];


    // Any RuntimeException while building the property descriptions is logged and rethrown with a
    // message naming this class, so a failure surfaces when the type is first initialised.
    try {

      // The slot argument must match BOOLEAN_controlSounder. The getter and setter read that same
      // array position.
      propertyList[0] =
        elementServices.createPropertyDescription("controlSounder",
                                                  ElementPropertyType.BOOLEAN,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1,
                                                  false,
                                                  BOOLEAN_controlSounder,
                                                  46,
                                                  boolean.class,
                                                  elementServices.getFeatureCodecBoolean(),
                                                  null);


      // Slot 15 and codec id 47 are used only here. The enum class is looked up once and cached in
      // the static field, so the later offPermitted entry reuses it. The default is ALWAYS.
      propertyList[1] =
        elementServices.createPropertyDescription("deactivatePermitted",
                                                  ElementPropertyType.ENUM,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  false,
                                                  1,
                                                  1,
                                                  false,
                                                  15,
                                                  47,

                                                  offAndDeactivatePermissionEnumClass =
                                                    (null == offAndDeactivatePermissionEnumClass
                                                     ? classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")
                                                    : offAndDeactivatePermissionEnumClass)
                                                  ,

                                                  elementServices.getFeatureCodecEnum(),
                                                  OffAndDeactivatePermissionEnum.ALWAYS);

      // Slot 2 must agree with the literal index 2 that initDerivedPropertiesArrays writes as the
      // default false.
      propertyList[2] =
        elementServices.createPropertyDescription("isControlTestAllowed",
                                                  ElementPropertyType.BOOLEAN,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  false,
                                                  1,
                                                  1,
                                                  false,
                                                  2,
                                                  48,
                                                  boolean.class,
                                                  elementServices.getFeatureCodecBoolean(),
                                                  null);

      // The slot must match BOOLEAN_isSilenceable, which its accessors use.
      propertyList[3] =
        elementServices.createPropertyDescription("isSilenceable",
                                                  ElementPropertyType.BOOLEAN,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1,
                                                  false,
                                                  BOOLEAN_isSilenceable,
                                                  49,
                                                  boolean.class,
                                                  elementServices.getFeatureCodecBoolean(),
                                                  null);

      // The slot must match BOOLEAN_isWaterflowSilenceable, which its accessors use.
      propertyList[4] =
        elementServices.createPropertyDescription("isWaterflowSilenceable",
                                                  ElementPropertyType.BOOLEAN,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  true,
                                                  1,
                                                  1,
                                                  false,
                                                  BOOLEAN_isWaterflowSilenceable,
                                                  50,
                                                  boolean.class,
                                                  elementServices.getFeatureCodecBoolean(),
                                                  null);

      // This shares the cached enum class with deactivatePermitted but defaults to NEVER rather
      // than ALWAYS.
      propertyList[5] =
        elementServices.createPropertyDescription("offPermitted",
                                                  ElementPropertyType.ENUM,
                                                  FeatureCategory.CONFIG,
                                                  false,
                                                  false,
                                                  1,
                                                  1,
                                                  false,
                                                  18,
                                                  51,

                                                  offAndDeactivatePermissionEnumClass =
                                                    (null == offAndDeactivatePermissionEnumClass
                                                     ? classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")
                                                    : offAndDeactivatePermissionEnumClass)
                                                  ,

                                                  elementServices.getFeatureCodecEnum(),
                                                  OffAndDeactivatePermissionEnum.NEVER);


    }
    catch (RuntimeException re) {

        // The message names this class so the log shows which element type failed static
        // initialisation.
        String msg =
           getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                           new String[] {"ControlEvacUniBaseElem"},
                           re);

        // The error is logged before it is rethrown, so it is recorded even if the caller swallows
        // the exception.
        log.logp(Level.ERROR,
                 "ControlEvacUniBaseElem",
                 "static()",
                 msg.toString());


        // A RuntimeException is rethrown, and elementTypeDescription stays null. The next access
        // will try to build it again.
        throw new RuntimeException(msg);

    } // catch


    // child group properties


    childGroupList[0] =
         elementServices.createChildGroupDescription("causeGroup",
                                                     FeatureCategory.CONFIG,
                                                     "CauseGroupEvacUniElem",
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     childGroup_causeGroup,
                                                     61,

                                                     dsElementClass =
                                                       (null == dsElementClass
                                                        ? classForName("com.siemens.fsp.epos.ds.DsElement")
                                                        : dsElementClass),

                                                     elementServices.getFeatureCodecChildGroup());




    // The slot argument must equal childGroup_effectGroup, which getEffectGroup and the add and
    // remove methods use.
    childGroupList[1] =
         elementServices.createChildGroupDescription("effectGroup",
                                                     FeatureCategory.CONFIG,
                                                     "EffectGroupEvacUniElem",
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     childGroup_effectGroup,
                                                     62,

                                                     dsElementClass =
                                                       (null == dsElementClass
                                                        ? classForName("com.siemens.fsp.epos.ds.DsElement")
                                                        : dsElementClass),

                                                     elementServices.getFeatureCodecChildGroup());




    // The slot argument must equal childGroup_incidentActiveFireDrill, which its accessors use.
    childGroupList[2] =
         elementServices.createChildGroupDescription("incidentActiveFireDrill",
                                                     FeatureCategory.CONFIG,
                                                     "IncidentActiveFireDrillElem",
                                                     true,
                                                     1,
                                                     1,
                                                     false,
                                                     childGroup_incidentActiveFireDrill,
                                                     63,

                                                     dsElementClass =
                                                       (null == dsElementClass
                                                        ? classForName("com.siemens.fsp.epos.ds.DsElement")
                                                        : dsElementClass),

                                                     elementServices.getFeatureCodecChildGroup());



    // These are the commands this type accepts. The subclass repeats this set and adds rqActivate.
    CommandInfo[] commandInfos =
      {CommandPoolImpl.rqBeginControlTest,
       CommandPoolImpl.rqDeactivate,
       CommandPoolImpl.rqEndControlTest,
       CommandPoolImpl.rqOff,
       CommandPoolImpl.rqOn,
       CommandPoolImpl.rqSetCustomerText};


    // The parent's description is built first if needed, so this call can trigger the parent's own
    // lazy creation.
    PropertyDescription[] fatherProperties =
                ControlComplexElem.elementTypeDescription().getPropertyList();


    // copy properties

    List newPropertys = AbstractDsElement.copyFeatureList(
                              fatherProperties,
                              propertyList,
                              overwrittenPropertyIndexList,
                              fatherProperties.length
                                + propertyList.length
                                - overwrittenPropertyIndexList.length);


    // The target array size repeats the formula given to copyFeatureList. The two must stay equal,
    // or toArray returns a different array than the one sized here.
    PropertyDescription[] newPropertyList =
      (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length
                                                                            + propertyList.length
                                                                            - overwrittenPropertyIndexList.length]);

    // The parent's references come first, in order, and this type's references are appended after
    // them (there are none).
    ReferenceDescription[] fatherReferences =
         ControlComplexElem.elementTypeDescription().getReferenceList();


    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];


    // The parent entries stay at their original indices, so index-based lookups inherited from the
    // parent remain valid.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList,
                     0,
                     newReferenceList,
                     fatherReferences.length,
                     referenceList.length);



    // The three child groups are appended after the parent's groups. For example, 9 parent groups
    // give 12 in total.
    ChildGroupDescription[] fatherChildGroups =
       ControlComplexElem.elementTypeDescription().getChildGroupList();


    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];


    // The parent's groups keep their positions, and the new ones follow at the end.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    System.arraycopy(childGroupList,
                     0,
                     newChildGroupList,
                     fatherChildGroups.length,
                     childGroupList.length);

    // Assigning this field is the last step. Until it completes, the lazy checks in the
    // constructor and accessor still see null.
    elementTypeDescription =
      elementServices.createElementTypeDescription(newPropertyList,
                                                   newReferenceList,
                                                   newChildGroupList,
                                                   commandInfos,
                                                   Discipline.FIRE,
                                                   ElementCategory.CTRL_EVAC_UNI,
                                                   "ControlEvacUniBaseElem",
                                                   false,
                                                   65);

  } // createElementTypeDescription




   /**
    * This method initializes all arrays.
    * <p>
    */

  private void initArrays() {

    // construct arrays for property objects
    // per default only the "real" element properties will
    // initialized

    // int values
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    // long values
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    // boolean values
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    // object values
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // construct array for child group lists
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // This is a virtual call, so a subclass override runs here. The arrays must already be
    // allocated at this point.
    initDerivedPropertiesArrays();

  } // initArrays


   /**
    * This method initializes all arrays of derived classes.
    * <p>
    */

  protected void initDerivedPropertiesArrays() {

    // Parent defaults are set first, so the assignments below win for shared slots.
    super.initDerivedPropertiesArrays();

    // set std values

    // controlSounder
    featureArray.booleanProperties[BOOLEAN_controlSounder] = true;


    // isSilenceable
    featureArray.booleanProperties[BOOLEAN_isSilenceable] = true;

    // isWaterflowSilenceable
    featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] = true;



     // initialize properties


    // isControlTestAllowed
    featureArray.booleanProperties[2] = false;



  } // initDerivedPropertiesArrays




  /**
   * This method returns the immutable or non-instance
   * specific part of the element's type description.
   * Immutable means that the element type is not extensible
   * by the user!
   * Extensible means if an element has a service or
   * property which is not standardized yet, this element
   * type can be defined by user itself. So there is an
   * additional element type description which can create by
   * the user himself.
   * @return ElementTypeDescription
   * @see ElementTypeDescription
   **/
  public ElementTypeDescription getElementTypeDescription() {

    // This returns the static field without lazy creation. It is non-null once any constructor has
    // run.
    return elementTypeDescription;

  } // getElementTypeDescription


  /**
   * This method returns the immutable or non-instance
   * specific part of the element's type description.
   * Immutable means that the element type is not extensible
   * by the user!
   * Extensible means if an element has a service or
   * property which is not standardized yet, this element
   * type can be defined by user itself. So there is an
   * additional element type description which can create by
   * the user himself.
   * @return ElementTypeDescription
   * @see ElementTypeDescription
   **/
  public static ElementTypeDescription elementTypeDescription() {

    // This builds the description on first static access, even when no instance exists yet.
    if (null==elementTypeDescription) {
      createElementTypeDescription();
    }

    return elementTypeDescription;

  } // elementTypeDescription


   /**
    * This method returns all present super elements
    * <p>
    */

  public String[] getSuperElements() {

    // Callers get a copy, so modifying the result cannot alter the shared static array.
    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;

  } // getSuperElements



   /**
    * The property controlSounder defines if a sounder is
    * present or not. Default value is TRUE.
    * <p>
    * @return the current value.
    */

  public boolean getControlSounder() {

    // The value is read without the lock that the setter holds.
    return featureArray.booleanProperties[BOOLEAN_controlSounder];

  } // getControlSounder


   /**
    * The property isSilenceable defines if an evac signal is
    * silenceable. The default value is TRUE.
    * <p>
    * @return the current value.
    */

  public boolean getIsSilenceable() {

    return featureArray.booleanProperties[BOOLEAN_isSilenceable];

  } // getIsSilenceable



   /**
    * The property isWaterflowSilenceable defines if a
    * waterflow signal is silenceable. The default value is
    * TRUE.
    * <p>
    * @return the current value.
    */

  public boolean getIsWaterflowSilenceable() {

    return featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable];

  } // getIsWaterflowSilenceable




   /**
    * The property controlSounder defines if a sounder is
    * present or not. Default value is TRUE.
    * <p>
    * @return is setting performed.
    */

  public final boolean setControlSounder(boolean value) {

    // The lock on the element makes the compare, write, store and notify sequence atomic relative
    // to the other setters.
    synchronized(this) {

      // Setting an unchanged value does nothing and returns true, with no store and no
      // notification.
      if (value != featureArray.booleanProperties[BOOLEAN_controlSounder]) {

        // The new value is written before it is persisted. If storing fails, it stays in memory
        // and false is returned.
        featureArray.booleanProperties[BOOLEAN_controlSounder] = value;

        // The store uses the description at position 46 of this type's property list and passes 46
        // as its id.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46],
                                  46)) {
          return false; // if dsleementstorage not ok
        }

        // Watchers are notified only after a successful store.
        notifyElementWatches();

      }

    }

    // True is also returned when the value was already equal.
    return true;

  } // setControlSounder


   /**
    * The property isSilenceable defines if an evac signal is
    * silenceable. The default value is TRUE.
    * <p>
    * @return is setting performed.
    */

  public final boolean setIsSilenceable(boolean value) {

    // This uses the same lock-protected pattern as setControlSounder.
    synchronized(this) {

      // Setting an unchanged value does nothing and returns true.
      if (value != featureArray.booleanProperties[BOOLEAN_isSilenceable]) {

        featureArray.booleanProperties[BOOLEAN_isSilenceable] = value;

        // The store uses property list position 47 and id 47.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47],
                                  47)) {
          return false; // if dsleementstorage not ok
        }

        // Watchers are notified only after the store succeeds.
        notifyElementWatches();

      }

    }

    return true;

  } // setIsSilenceable



   /**
    * The property isWaterflowSilenceable defines if a
    * waterflow signal is silenceable. The default value is
    * TRUE.
    * <p>
    * @return is setting performed.
    */

  public final boolean setIsWaterflowSilenceable(boolean value) {

    // This uses the same lock-protected pattern as the other flag setters.
    synchronized(this) {

      // Setting an unchanged value does nothing and returns true.
      if (value != featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable]) {

        featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] = value;

        // The store uses property list position 48 and id 48.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48],
                                  48)) {
          return false; // if dsleementstorage not ok
        }

        // Watchers are notified only after the store succeeds.
        notifyElementWatches();

      }

    }

    return true;

  } // setIsWaterflowSilenceable




   /**
    * Name of the group with cause elements. <p> The child
    * group contains zero or one ENSs of type CBO and zero or
    * one ENSs of type HsmOutput and *at least two* ENSs of
    * any other type implementing the cause side interface.
    * <p>
    * @return child group causeGroup
    * @see CauseGroupEvacUniElem
    */

  public CauseGroupEvacUniElem getCauseGroup() {

    // The cast assumes the slot holds a CauseGroupEvacUniElem. Another type there throws
    // ClassCastException.
    return (CauseGroupEvacUniElem) featureArray.childGroupList
                                              .getSingle(childGroup_causeGroup);

  } // getCauseGroup


   /**
    * Name of the group with effect elements. <p> The object
    * shall include either an EDS object or two SAS objects.
    * <p>
    * @return child group effectGroup
    * @see EffectGroupEvacUniElem
    */

  public EffectGroupEvacUniElem getEffectGroup() {

    // The cast assumes the slot holds an EffectGroupEvacUniElem.
    return (EffectGroupEvacUniElem) featureArray.childGroupList
                                               .getSingle(childGroup_effectGroup);

  } // getEffectGroup


   /**
    * Value in this group demand the fire drill behaviour for
    * the control. <p> If value is TRUE, the fire drill is
    * required. Default value is FALSE.
    * <p>
    * @return child group incidentActiveFireDrill
    * @see IncidentActiveFireDrillElem
    */

  public IncidentActiveFireDrillElem getIncidentActiveFireDrill() {

    // The cast assumes the slot holds an IncidentActiveFireDrillElem.
    return (IncidentActiveFireDrillElem) featureArray.childGroupList
                                               .getSingle(childGroup_incidentActiveFireDrill);

  } // getIncidentActiveFireDrill



   /**
    * Adds an child for name causeGroup.
    * <p>
    * @param    child
    *           The new child.
    * @return    done.
    * @exception    java.lang.ClassCastException
    *           Thrown if elements type doesn't match with
    *           group-element.
    * @exception    java.lang.IllegalArgumentException
    *           Thrown if the child is not valid.
    * @exception    NotInConfigurationModeException
    *           Thrown if ds element is not in configuration mode.
    */

  public int addToCauseGroup(CauseGroupEvacUniElem child)
    throws ClassCastException,
           IllegalArgumentException,
           NotInConfigurationModeException {

    // This uses the static accessor, so the type description is created here if it does not exist
    // yet.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));

  } // addToCauseGroup


   /**
    * Removes an child from name causeGroup.
    * <p>
    * @param    child
    *           The removing child.
    * @return    done.
    * @exception    java.lang.ClassCastException
    *           Thrown if elements type doesn't match with
    *           group-element.
    * @exception    java.lang.IllegalArgumentException
    *           Thrown if the child is not valid.
    * @exception    NotInConfigurationModeException
    *           Thrown if ds element is not in configuration mode.
    */

  public int removeFromCauseGroup(CauseGroupEvacUniElem child)
    throws ClassCastException,
           IllegalArgumentException,
           NotInConfigurationModeException {

    // The group description selects which child list the removal applies to.
    return removeChild(child,
                       elementTypeDescription().getChildGroupDescription(childGroup_causeGroup));

  } // removeFromCauseGroup


   /**
    * Adds an child for name effectGroup.
    * <p>
    * @param    child
    *           The new child.
    * @return    done.
    * @exception    java.lang.ClassCastException
    *           Thrown if elements type doesn't match with
    *           group-element.
    * @exception    java.lang.IllegalArgumentException
    *           Thrown if the child is not valid.
    * @exception    NotInConfigurationModeException
    *           Thrown if ds element is not in configuration mode.
    */

  public int addToEffectGroup(EffectGroupEvacUniElem child)
    throws ClassCastException,
           IllegalArgumentException,
           NotInConfigurationModeException {

    // The child is added to the effectGroup slot through its description.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));

  } // addToEffectGroup


   /**
    * Removes an child from name effectGroup.
    * <p>
    * @param    child
    *           The removing child.
    * @return    done.
    * @exception    java.lang.ClassCastException
    *           Thrown if elements type doesn't match with
    *           group-element.
    * @exception    java.lang.IllegalArgumentException
    *           Thrown if the child is not valid.
    * @exception    NotInConfigurationModeException
    *           Thrown if ds element is not in configuration mode.
    */

  public int removeFromEffectGroup(EffectGroupEvacUniElem child)
    throws ClassCastException,
           IllegalArgumentException,
           NotInConfigurationModeException {

    // The child is removed from the effectGroup slot.
    return removeChild(child,
                       elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));

  } // removeFromEffectGroup


   /**
    * Adds an child for name incidentActiveFireDrill.
    * <p>
    * @param    child
    *           The new child.
    * @return    done.
    * @exception    java.lang.ClassCastException
    *           Thrown if elements type doesn't match with
    *           group-element.
    * @exception    java.lang.IllegalArgumentException
    *           Thrown if the child is not valid.
    * @exception    NotInConfigurationModeException
    *           Thrown if ds element is not in configuration mode.
    */

  public int addToIncidentActiveFireDrill(IncidentActiveFireDrillElem child)
    throws ClassCastException,
           IllegalArgumentException,
           NotInConfigurationModeException {

    // The child is added to the incidentActiveFireDrill slot.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveFireDrill));

  } // addToIncidentActiveFireDrill


   /**
    * Removes an child from name incidentActiveFireDrill.
    * <p>
    * @param    child
    *           The removing child.
    * @return    done.
    * @exception    java.lang.ClassCastException
    *           Thrown if elements type doesn't match with
    *           group-element.
    * @exception    java.lang.IllegalArgumentException
    *           Thrown if the child is not valid.
    * @exception    NotInConfigurationModeException
    *           Thrown if ds element is not in configuration mode.
    */

  public int removeFromIncidentActiveFireDrill(IncidentActiveFireDrillElem child)
    throws ClassCastException,
           IllegalArgumentException,
           NotInConfigurationModeException {

    // The child is removed from the incidentActiveFireDrill slot.
    return removeChild(child,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveFireDrill));

  } // removeFromIncidentActiveFireDrill


   /**
    * This method provide forClassName for initialization field
    * in the elementTypeDescription.
    * <p>
    * @param className String
    * @return Class
    */

  static Class classForName(String className) {

    try {
      // The class is resolved with Class.forName, so the class is also initialised the first time
      // it is looked up.
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe) {

      // A missing class becomes an Error rather than a checked exception, so it can be thrown from
      // inside the description-building expressions.
      throw new NoClassDefFoundError(cnfe.getMessage());

    } // catch

  } // classForName




  /**
   * This provide the commands declared in
   * this Class.
   */

  public static interface Commands extends ControlComplexElem.Commands {

        /* NO COMMANDS DEFINED*/

  } // interface Commands

} // class ControlEvacUniBaseElem

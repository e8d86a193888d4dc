/*
 * Defines the data-structure element for a zone that reports extinguishing state. It adds one
 * boolean property and five child groups on top of what ZoneElem already describes. A single
 * static ElementTypeDescription, shared by every instance, is built lazily the first time an
 * instance is constructed or elementTypeDescription() is called. It is built by appending this
 * type's own property and child-group descriptions to those of ZoneElem. Each public constructor
 * chains to the protected one, sizes the feature arrays through initArrays, and then fills them
 * from a map, from a decode buffer, or not at all. Getters read featureArray by fixed indexes, and
 * add/remove methods hand children to the inherited addChild/removeChild together with the
 * matching child-group description.
 */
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

import java.util.Map;

public class ZoneExtinguishingReportingElem extends ZoneElem implements ExcludeFunctionInterface {
  // properties counts
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * Each count is the full array length for this type rather than the number it declares itself;
   * for example, 7 boolean slots give indexes 0..6, and this type's own boolean is the last one at
   * 6.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;
  /**
   * The literal 6 passed to createPropertyDescription for hasLatchedMainstageIncident matches this
   * index, so both must move together.
   */
  protected static final int BOOLEAN_hasLatchedMainstageIncident = 6;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 11;
  // child groups count
  private static final int CHILD_GROUPS_COUNT = 7;
  // child group ids
  protected static final int childGroup_incidentActive = 2;
  /**
   * These ids index the child-group list allocated with CHILD_GROUPS_COUNT (7) slots, of which
   * this type uses 2..6. The same numbers appear as literals in the matching
   * createChildGroupDescription calls.
   */
  protected static final int childGroup_incidentDetectorTest = 3;
  protected static final int childGroup_incidentFaultExtinguishingSector = 4;
  protected static final int childGroup_incidentOffExtinguishingSector = 5;
  protected static final int childGroup_released = 6;
  // super element names
  private static final String superElements[] =
      new String[] {
        "ZoneExtinguishingReportingElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "CustomerTextDerivableInterface",
        "EposElement",
        "ExcludeFunctionInterface",
        "FC20Element",
        "ReferenceableInterface",
        "ZoneElem",
        "ZoneInterface"
      };

  // element type description
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor chains here, so the shared description exists before any array is
   * sized or filled. Only the first construction builds it, and later ones reuse the static field.
   */
  protected ZoneExtinguishingReportingElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is only assigned at the very end of createElementTypeDescription. A build
    // that throws therefore leaves it null, and the next construction tries again.
    if (null == elementTypeDescription) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays must run before setFields so that the property and child-group arrays exist at this
   * type's sizes when the map's values are applied.
   */
  public ZoneExtinguishingReportingElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * As with the map constructor, arrays are allocated first, and only then does decode fill them
   * from the buffer.
   */
  public ZoneExtinguishingReportingElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves every property at the defaults set by initArrays and initDerivedPropertiesArrays, with
   * no children yet.
   */
  public ZoneExtinguishingReportingElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Cache for the DsElement class used in every child-group description. The first group loads it
   * through loadClass, and the ternary in later groups reuses the cached value.
   */
  static Class dsElementClass;

  /**
   * Builds the type description by making this type's own entries and then concatenating them
   * after ZoneElem's lists. Calling ZoneElem.elementTypeDescription() may in turn trigger the
   * parent's own lazy build.
   */
  private static void createElementTypeDescription() {
    // Array sizes are derived from the full counts: 7 - 6 = 1 own property, 7 - 2 = 5 own child
    // groups, and no own references.
    PropertyDescription propertyList[] = new PropertyDescription[BOOLEAN_PROPERTIES_COUNT - 6];
    ReferenceDescription referenceList[] = new ReferenceDescription[0];
    ChildGroupDescription childGroupList[] = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];

    // property hasLatchedMainstageIncident
    try {
      // Only this property call is wrapped. A RuntimeException here is logged and rethrown as a
      // new RuntimeException carrying the formatted message, so it escapes from whichever
      // constructor or accessor triggered the build.
      propertyList[0] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "hasLatchedMainstageIncident",
              ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG,
              false,
              false,
              1,
              1,
              false,
              6,
              32,
              Boolean.TYPE,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(),
              null);
    } catch (RuntimeException re) {
      // The message names this element type, so the log entry and the rethrown exception show
      // which static property setup failed.
      String msg =
          getErrorMessage(
              ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] {"ZoneExtinguishingReportingElem"},
              re);
      AbstractDsElement.log.logp(
          Level.ERROR, "ZoneExtinguishingReportingElem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }

    // incidentActive
    childGroupList[0] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentActive",
            FeatureCategory.CONFIG,
            "IncidentAlarmExtinguishingDischargeActiveElem",
            true,
            1,
            1,
            false,
            2,
            35,
            dsElementClass == null
                ? (dsElementClass =
                    loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // incidentDetectorTest
    childGroupList[1] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentDetectorTest",
            FeatureCategory.CONFIG,
            "IncidentTestModeDetectorSummaryElem",
            true,
            1,
            1,
            false,
            3,
            36,
            dsElementClass == null
                ? (dsElementClass =
                    loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // incidentFaultExtinguishingSector
    childGroupList[2] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentFaultExtinguishingSector",
            FeatureCategory.CONFIG,
            "IncidentFaultExtinguishingSectorElem",
            true,
            1,
            1,
            false,
            4,
            37,
            dsElementClass == null
                ? (dsElementClass =
                    loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // incidentOffExtinguishingSector
    childGroupList[3] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "incidentOffExtinguishingSector",
            FeatureCategory.CONFIG,
            "IncidentIsolExtinguishingSectorElem",
            true,
            1,
            1,
            false,
            5,
            38,
            dsElementClass == null
                ? (dsElementClass =
                    loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // released
    childGroupList[4] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "released",
            FeatureCategory.CONFIG,
            "CauseExtinguishingReleasedElem",
            true,
            0,
            1,
            true,
            6,
            39,
            dsElementClass == null
                ? (dsElementClass =
                    loadClass("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Commands listed here are the ones passed to createElementTypeDescription below; the only
    // entry is rqSetCustomerText.
    CommandInfo commandInfos[] =
        new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};

    // Parent properties come first and this type's own property is appended after them. If
    // ZoneElem lists N properties, hasLatchedMainstageIncident ends up at position N of the
    // combined list.
    PropertyDescription[] fatherProperties =
        ZoneElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(
        fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(
        propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // Because referenceList has length 0, the combined list is just a copy of ZoneElem's
    // references.
    ReferenceDescription[] fatherReferences =
        ZoneElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(
        fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(
        referenceList,
        0,
        newReferenceList,
        fatherReferences.length,
        referenceList.length);

    // Same ordering as for properties: ZoneElem's child groups first, followed by the five groups
    // built above in id order 2..6.
    ChildGroupDescription[] fatherChildGroups =
        ZoneElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(
        fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(
        childGroupList,
        0,
        newChildGroupList,
        fatherChildGroups.length,
        childGroupList.length);
    // Assigned only after every step above has succeeded, so other code never sees a half-built
    // description in this field.
    elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.ZONE,
            "ZoneExtinguishingReportingElem",
            false,
            41);
  }

  /**
   * Initalizes the object property arrays for all properties of this object.
   */
  private void initArrays() {
    // property values
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // Slots reserved for ancestors and for this type share these arrays; each ancestor's accessors
    // read the indexes it owns.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child-group list gets 7 slots, so getSingle and toArray with ids 2..6 stay in range.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Must come after the allocations above because it writes directly into booleanProperties.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes the property arrays for derived properties.
   */
  protected void initDerivedPropertiesArrays() {
    // The superclass resets its own derived slots first, and this type then resets its slot 6, so
    // every level of the hierarchy gets initialized in order.
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_hasLatchedMainstageIncident] = false;
  }

  /* (non-Javadoc)
   * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
   */
  public ElementTypeDescription getElementTypeDescription() {
    // No lazy check is done here, because any instance has already passed through the protected
    // constructor, which builds the description.
    return elementTypeDescription;
  }

  /* (non-Javadoc)
   * @return Returns the elementTypeDescription.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Static entry point used by the add/remove methods and available to subclasses, which build
    // their lists from this one the same way this class uses ZoneElem's.
    if (null == elementTypeDescription) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /* 
   * @see com.siemens.fsp.epos.ds.DsElement#getSuperElements()
   */
  public String[] getSuperElements() {
    // Returns a fresh copy, so a caller changing the result does not alter the static array shared
    // by all instances.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /* 
   * @return Returns the hasLatchedMainstageIncident.
   */
  public boolean getHasLatchedMainstageIncident() {
    // Reads the boolean at index 6, which initDerivedPropertiesArrays sets to false on every
    // construction path.
    return featureArray.booleanProperties[BOOLEAN_hasLatchedMainstageIncident];
  }

  /* 
   * @return Returns the incidentActive.
   */
  public IncidentAlarmExtinguishingDischargeActiveElem getIncidentActive() {
    // Each single-valued group is read with getSingle at its id and cast to the element class
    // named in its child-group description.
    return (IncidentAlarmExtinguishingDischargeActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }

  /* 
   * @return Returns the incidentDetectorTest.
   */
  public IncidentTestModeDetectorSummaryElem getIncidentDetectorTest() {
    return (IncidentTestModeDetectorSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentDetectorTest);
  }

  /* 
   * @return Returns the incidentFaultExtinguishingSector.
   */
  public IncidentFaultExtinguishingSectorElem getIncidentFaultExtinguishingSector() {
    return (IncidentFaultExtinguishingSectorElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultExtinguishingSector);
  }

  /* 
   * @return Returns the incidentOffExtinguishingSector.
   */
  public IncidentIsolExtinguishingSectorElem getIncidentOffExtinguishingSector() {
    return (IncidentIsolExtinguishingSectorElem)featureArray.childGroupList.getSingle(childGroup_incidentOffExtinguishingSector);
  }

  /* 
   * @return Returns the released children.
   */
  public CauseExtinguishingReleasedElem[] getReleased() {
    // Unlike the other four groups, whose descriptions pass 1 and false where this one passes 0
    // and true, released is read as an array. The typed empty array makes toArray return a
    // CauseExtinguishingReleasedElem[] for the cast.
    return (CauseExtinguishingReleasedElem[])featureArray.childGroupList.
                     toArray(new CauseExtinguishingReleasedElem[0], childGroup_released);
  }

  /**
   * The group description is looked up by the same id the getters use, so addChild validates and
   * stores the child in the matching slot. The int result and the declared exceptions all come
   * from addChild.
   */
  public int addToIncidentActive(IncidentAlarmExtinguishingDischargeActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  /**
   * Mirrors addToIncidentActive, using removeChild against the same group description.
   */
  public int removeFromIncidentActive(IncidentAlarmExtinguishingDischargeActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  /**
   * Same pattern for the detector-test group at id 3.
   */
  public int addToIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
  }

  public int removeFromIncidentDetectorTest(IncidentTestModeDetectorSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDetectorTest));
  }

  /**
   * Same pattern for the fault group at id 4.
   */
  public int addToIncidentFaultExtinguishingSector(IncidentFaultExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingSector));
  }

  public int removeFromIncidentFaultExtinguishingSector(IncidentFaultExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExtinguishingSector));
  }

  /**
   * Same pattern for the off group at id 5.
   */
  public int addToIncidentOffExtinguishingSector(IncidentIsolExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffExtinguishingSector));
  }

  public int removeFromIncidentOffExtinguishingSector(IncidentIsolExtinguishingSectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffExtinguishingSector));
  }

  /**
   * Adds to the array-valued released group at id 6; getReleased returns all of its members.
   */
  public int addToReleased(CauseExtinguishingReleasedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_released));
  }

  /**
   * Removes from the released group through removeChild with the id 6 description.
   */
  public int removeFromReleased(CauseExtinguishingReleasedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_released));
  }

  /**
   * Loads a class during static initialization, and will raise a {@link NoClassDefFoundError} error if the class was not found.
   *
   * @param className
   *            name of class
   *
   * @return the loaded class
   */
  static Class loadClass(String className) {
    try {
      // Class.forName resolves the name through the caller's class loader and initializes the
      // class on first load.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Converting to NoClassDefFoundError turns the checked exception into an Error. It is not a
      // RuntimeException, so it is not caught by handlers written for RuntimeException.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Combines the command interfaces of both parents and adds no members of its own.
   */
  public static interface Commands extends ExcludeFunctionInterface.Commands, ZoneElem.Commands {}
}

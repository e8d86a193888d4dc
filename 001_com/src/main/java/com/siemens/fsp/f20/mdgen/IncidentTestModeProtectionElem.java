package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * The entry for test mode protection
 */
public class IncidentTestModeProtectionElem extends IncidentElem {

  // feature count of this element
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Sizes the per-instance object array; all object property indexes in the hierarchy must stay
   * below 4.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // static element type description for this and subclasses
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Protected constructor
   * @param dsElementInitializerObject initializer object containing all services needed by all dsElements.
   */
  protected IncidentTestModeProtectionElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so IncidentElem's description exists before it is merged
    // here.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates a DS element from values in a map.
   * @param propertiesAndReferences properties and references read from an XML Domain descriptor
   * @throws QuickletException
   */
  public IncidentTestModeProtectionElem(Map propertiesAndReferences) throws QuickletException {
    // Uses the inherited static initializer object so the type description is built before any
    // fields are set.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Creates a DS element and read in its configuration from a byte buffer.
   * @param buffer configuration of this element, usually read in from file system
   * @throws QuickletException
   */
  public IncidentTestModeProtectionElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates a DS element and initializes all fields.
   * @throws QuickletException
   */
  public IncidentTestModeProtectionElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the description from IncidentElem's properties, with eventCategory and eventText
   * overriding parent entries instead of being appended.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = null;
    ReferenceDescription[] referenceList = null;
    ChildGroupDescription[] childGroupList = null;
    CommandInfo[] commandInfos = null;
    PropertyDescription[] newPropertyList = null;
    ReferenceDescription[] newReferenceList = null;
    ChildGroupDescription[] newChildGroupList = null;
    // These parent positions are replaced by propertyList[0] and propertyList[1], so both arrays
    // must stay aligned in length and order.
    int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
    List newPropertys = null;

    // create list of all properties
    propertyList = new PropertyDescription[2];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];

    try {
      // The default category is TEST_MODE_CONTROL, not a protection-specific value; the Class
      // object is cached in a static field.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6, eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, elementServices.getFeatureCodecEventCategory(), EventCategory.TEST_MODE_CONTROL);
      // The default text id here is "incidents.TestModeProtection".
      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "incidents.TestModeProtection");
    } catch (RuntimeException e) {
      // Any failure is logged and rethrown unchecked, leaving the description null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentTestModeProtectionElem" }, e);
      log.logp(Level.ERROR, "IncidentTestModeProtectionElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    commandInfos = new CommandInfo[0];

    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // merge father and own properties, the own ones replace the father's at overwrittenPropertyIndexList
    newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length); 
    // The array is presized to the count given to copyFeatureList, so toArray fills it in place.
    newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);


    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription()
        .getReferenceList();
    // add all from fatherReferences
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // append child description
    System
        .arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription()
        .getChildGroupList();
    // add all from fatherChildGroups
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    // append child description
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // create ElementTypeDescription now out of arrays
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, IncidentTestModeProtectionElem.class.getSimpleName(), true,
        8);
  }

  /**
   * Sizes the arrays for this class before the defaults are written.
   */
  private void initArrays() {
    // create local array for booleanProperties
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    // create object array for all array properties and initialize the defaults
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // init defaults for derived class;
    initDerivedPropertiesArrays();
  }

  /**
   * {@inheritDoc}
   * IncidentTestModeProtectionElem has the same element type descriptions.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the description built in the protected constructor.
    return elementTypeDescription;
  }

  /**
   * @return the static element type description for this class.
   */
  public static ElementTypeDescription elementTypeDescription() {

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * {@inheritDoc}
   * IncidentTestModeProtectionElem is always shareable.
   */
  public boolean isShareable() {
    // Always true, whatever the instance state.
    return true;
  }

  /**
   * Turns a missing class into an Error, which escapes the RuntimeException catch above.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Interface to be implemented by a class which names public dsCommands 
   */
  public static interface Commands extends IncidentElem.Commands {
  }

  /**
   * Filled lazily by createElementTypeDescription; null before that method first runs.
   */
  static Class eventCategoryClass;

  static Class stringClass;
}

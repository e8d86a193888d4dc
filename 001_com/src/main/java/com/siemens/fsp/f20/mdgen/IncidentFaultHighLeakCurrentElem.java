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
 * This class is derived from the element type 'IncidentFaultHighLeakCurrent'.
*/
public class IncidentFaultHighLeakCurrentElem extends IncidentElem {

  // The commands in the super classes are also accessible.
  public interface Commands extends IncidentElem.Commands {
  }

  /**
   * Two boolean slots; initArrays sizes featureArray.booleanProperties from this count, so it must
   * match the slots the inherited and overridden properties address.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Four object slots for featureArray.objectProperties; eventCategory and eventText are redefined
   * here, not added, so the count does not grow with them.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /** Initialized in the constructor if needed. */
  private static ElementTypeDescription elementTypeDescription = null;

  /** Class loading. */
  static Class eventCategoryClass;

  /** Class loading. */
  static Class stringClass;

  /** Constructor (called by the other constructors). */
  protected IncidentFaultHighLeakCurrentElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Lazy one-time build of the shared type description; the check is not synchronized, so two
    // first constructions on different threads may each build it and the later assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Create a new element instance from the given properties and references.
   */
  public IncidentFaultHighLeakCurrentElem(Map propertiesAndReferences) throws QuickletException {
    // This calls the previous constructor:
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before setFields writes into them, so allocation comes first.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create a new element instance by decoding the given data.
   */
  public IncidentFaultHighLeakCurrentElem(DecodeData decodeData) throws QuickletException {
    // This calls the previous constructor:
    this(AbstractDsElement.dsElementInitializerObject);
    // decode fills featureArray, so the arrays have to be allocated before it runs.
    initArrays();
    decode(decodeData);
  }

  /**
   * Create a new element instance without initial values.
   */
  public IncidentFaultHighLeakCurrentElem() throws QuickletException {
    // This calls the previous constructor:
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /** Construct the element type description exactly one time. */
  private static void createElementTypeDescription() {
    // Indexes 0 and 1 of the parent property list are replaced by the two descriptions below
    // rather than appended.
    int[] overwrittenPropertyIndexList = { 0, 1 };
    // create property describtions
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // Redefines eventCategory with this type's default EventCategory.FAULT_OTHER; the Class is
      // loaded once and cached in eventCategoryClass.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false,
          2, 6, (eventCategoryClass == null) ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
      // Redefines eventText with the text id "incidents.FaultOtherHighLeakCurrent" as its default
      // value.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
          (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.FaultOtherHighLeakCurrent");
    } catch (RuntimeException runtimeException) {
      // Any runtime failure while describing the properties is logged and rethrown, so the type
      // description stays null and the next construction retries.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultHighLeakCurrentElem" }, runtimeException);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultHighLeakCurrentElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // create command info
    CommandInfo[] commandInfos = new CommandInfo[0];

    // build property list by combining father and this property list
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Merged length is parent count plus own count minus overrides; for example a parent with 5
    // properties gives 5 + 2 - 2 = 5.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // build reference list by combining father and this reference list
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // No own references are added, so the result is a copy of the parent references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // build ChildGroupDescription list by combining father and this List
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // No own child groups are added, so the result is a copy of the parent child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create the element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultHighLeakCurrentElem", true, 8);
  }

  /** Allocate the property arrays. */
  private void initArrays() {
    // Each call allocates fresh arrays, so every instance has its own property storage.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /** Return the element type description. */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Public query.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers, including subclasses, get the description before any instance exists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Instances of this type always report themselves as shareable.
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * Load a Class. Just a special version for the sake of static class initialization.
   */
  static Class loadClass(String className) {
    try {
      // A missing class becomes NoClassDefFoundError, an Error, so the RuntimeException handler
      // around the property setup does not catch it.
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

}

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
 * This class is derived from the element type 'IncidentFaultInactiveUnconfirmed'.
*/
public class IncidentFaultInactiveUnconfirmedElem extends IncidentElem {

  // The commands in the super classes are also accessible.
  public interface Commands extends IncidentElem.Commands {
  }

  /**
   * Two boolean slots; initArrays sizes featureArray.booleanProperties from this count, which must
   * match the slots the properties address.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * Four object slots; the overridden eventCategory and eventText reuse parent slots, so they add
   * none.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /** Initialized in the constructor if needed. */
  private static ElementTypeDescription elementTypeDescription = null;

  /** Class loading. */
  static Class eventCategoryClass;

  /** Class loading. */
  static Class stringClass;

  /** Constructor (called by the other constructors). */
  protected IncidentFaultInactiveUnconfirmedElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Lazy one-time build of the shared type description; it is unsynchronized, so racing first
    // constructions may each build it, with the last assignment kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Create a new element instance from the given properties and references.
   */
  public IncidentFaultInactiveUnconfirmedElem(Map propertiesAndReferences) throws QuickletException {
    // This calls the previous constructor:
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields stores values in them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Create a new element instance by decoding the given data.
   */
  public IncidentFaultInactiveUnconfirmedElem(DecodeData decodeData) throws QuickletException {
    // This calls the previous constructor:
    this(AbstractDsElement.dsElementInitializerObject);
    // decode writes into featureArray, so the arrays are allocated first.
    initArrays();
    decode(decodeData);
  }

  /**
   * Create a new element instance without initial values.
   */
  public IncidentFaultInactiveUnconfirmedElem() throws QuickletException {
    // This calls the previous constructor:
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /** Construct the element type description exactly one time. */
  private static void createElementTypeDescription() {
    // Parent property indexes 0 and 1 are overridden by the two descriptions below, not added.
    int[] overwrittenPropertyIndexList = { 0, 1 };
    // create property describtions
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // Unlike the other fault incidents, this default category is
      // EventCategory.FAULT_HVAC_INACTIVE_UNCONFIRMED; the Class is cached after the first load.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG, false, false, 1, 1, false,
          2, 6, (eventCategoryClass == null) ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass, AbstractDsElement.elementServices.getFeatureCodecEventCategory(), EventCategory.FAULT_HVAC_INACTIVE_UNCONFIRMED);
      // Redefines eventText with default text id "incidents.FaultInactiveUnconfirmed".
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
          (stringClass == null) ? stringClass = loadClass("java.lang.String") : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "incidents.FaultInactiveUnconfirmed");
    } catch (RuntimeException runtimeException) {
      // A runtime failure is logged and rethrown; the description stays null, so the next
      // construction retries the build.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultInactiveUnconfirmedElem" }, runtimeException);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultInactiveUnconfirmedElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // create command info
    CommandInfo[] commandInfos = new CommandInfo[0];

    // build property list by combining father and this property list
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // Merged size is parent plus own minus overrides; a parent with 5 properties yields 5 + 2 - 2
    // = 5.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // build reference list by combining father and this reference list
    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // With no own references, the result equals a copy of the parent references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // build ChildGroupDescription list by combining father and this List
    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    // With no own child groups, the result equals a copy of the parent child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create the element type description
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentFaultInactiveUnconfirmedElem", true, 8);
  }

  /** Allocate the property arrays. */
  private void initArrays() {
    // New arrays on every call, so instances never share property storage.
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
    // Allows the description to be read before any instance is constructed.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * This type always reports itself as shareable.
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * Load a Class. Just a special version for the sake of static class initialization.
   */
  static Class loadClass(String className) {
    try {
      // A missing class surfaces as NoClassDefFoundError, which the RuntimeException handler
      // around the property setup does not catch.
      return Class.forName(className);
    } catch (ClassNotFoundException exception) {
      throw new NoClassDefFoundError(exception.getMessage());
    }
  }

}

/*
 * Defines an incident element type built on IncidentElem. Its type description merges in two
 * property descriptions: an event category set to EventCategory.FAULT_SYSTEM_CONNECTION, and an
 * event text. That description is created lazily into a static field by whichever runs first, the
 * protected constructor or the static accessor, and is shared by all instances. Public
 * constructors chain through the protected one, give the instance its own boolean and object
 * arrays, and then populate them from a map, decode them from a buffer, or keep the defaults.
 * Parent references and child groups are carried over as they are, since no local ones are
 * declared.
 */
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
 * Element class for the incident element type FaultSystemConnection.
 */

public class IncidentFaultSystemConnectionElem extends IncidentElem {

  // DynamicTL properties count
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Number of slots in the object-property array created per instance by initArrays, alongside the
   * boolean array sized by BOOLEAN_PROPERTIES_COUNT.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // Static definition for ElementTypeDescription, created on first use
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects for the property value types, resolved by classForName on first need inside
   * createElementTypeDescription and then reused through the assignment in the conditional.
   */
  static Class eventCategoryClass, stringClass;

  /**
   * Every public constructor passes through here. Once the parent is constructed, the static
   * description is created if it is still null, which lets instance methods rely on it being set.
   */
  protected IncidentFaultSystemConnectionElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (IncidentFaultSystemConnectionElem.elementTypeDescription == null) {
      IncidentFaultSystemConnectionElem.createElementTypeDescription();
    }
  }

  /**
   * Construct a element with all properties and references in the map.
   * 
   * @param propertiesAndReferences
   *            Map with AttributeDescriptors and values
   */
  public IncidentFaultSystemConnectionElem(final Map propertiesAndReferences)
      throws QuickletException {
    // The chained call ensures the type description exists before initArrays and before setFields
    // stores the supplied values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Element constructor for middleware binary (de)coding.
   */
  public IncidentFaultSystemConnectionElem(final DecodeData buffer)
      throws QuickletException {
    // initArrays has to run before decode so the decoded values have arrays to land in.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Create element with default values for the properties.
   */
  public IncidentFaultSystemConnectionElem() throws QuickletException {
    // Only allocation happens here, so the properties stay at their defaults.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create element type description which describes the properties of the
   * element.
   */
  private static void createElementTypeDescription() {
    // Parent indices 0 and 1 are paired with the two local descriptions, and this list's length is
    // subtracted when sizing the merged list.
    int[] overwrittenPropertyIndexList = new int[] {
      0,
      1
    };
    PropertyDescription[] propertyList;
    try {
      // The last arguments are what this type sets: EventCategory.FAULT_SYSTEM_CONNECTION for the
      // category entry and the key string incidents.FaultSystemConnection for the text entry.
      propertyList = new PropertyDescription[] {
          // EVENT CATEGORY
          AbstractDsElement.elementServices
              .createPropertyDescription(
                  "eventCategory",
                  ElementPropertyType.EVENTCATEGORY,
                  FeatureCategory.CONFIG,
                  false,
                  false,
                  1,
                  1,
                  false,
                  2,
                  6,
                  (IncidentFaultSystemConnectionElem.eventCategoryClass != null ? IncidentFaultSystemConnectionElem.eventCategoryClass
                      : (IncidentFaultSystemConnectionElem.eventCategoryClass = IncidentFaultSystemConnectionElem
                          .classForName("com.siemens.fsp.epos.tl.EventCategory"))),
                  AbstractDsElement.elementServices
                      .getFeatureCodecEventCategory(),
                  EventCategory.FAULT_SYSTEM_CONNECTION), // TEXT ENTRY
          AbstractDsElement.elementServices
              .createPropertyDescription(
                  "eventText",
                  ElementPropertyType.TEXTID,
                  FeatureCategory.CONFIG,
                  false,
                  true,
                  1,
                  1,
                  false,
                  3,
                  7,
                  (IncidentFaultSystemConnectionElem.stringClass != null ? IncidentFaultSystemConnectionElem.stringClass
                      : (IncidentFaultSystemConnectionElem.stringClass = IncidentFaultSystemConnectionElem
                          .classForName("java.lang.String"))),
                  AbstractDsElement.elementServices.getFeatureCodecString(),
                  "incidents.FaultSystemConnection"), };
    } catch (final RuntimeException e) {
      // Handles a RuntimeException from building either description. The message is logged at
      // ERROR level and a new RuntimeException is thrown with it. Because the static field is
      // still null, a later constructor or accessor call retries the whole build.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"IncidentFaultSystemConnectionElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,
          "IncidentFaultSystemConnectionElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // No references, child groups or commands are declared locally, so the arrays merged below
    // contain only the parent's entries.
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
    CommandInfo[] commandInfos = new CommandInfo[] {};
    // Add bases
    final PropertyDescription[] fatherProperties = IncidentElem
        .elementTypeDescription().getPropertyList();
    // Size example: a parent with N properties gives N + 2 - 2 = N, so the merged list matches the
    // parent's length.
    final List newPropertys = AbstractDsElement.copyFeatureList(
        fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    // Passing a presized array lets toArray fill and return that very array when the list has the
    // computed number of entries.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem
        .elementTypeDescription().getReferenceList();
    // The new array holds parent references first and local references after them. With no local
    // ones, its contents equal the parent's.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem
        .elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);
    // Create new ElementTypeDescription
    IncidentFaultSystemConnectionElem.elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.UNDEFINED, "IncidentFaultSystemConnectionElem",
            true, 8);
  }

  /**
   * Allocates fresh per-instance property storage and then calls initDerivedPropertiesArrays. It
   * runs in each public constructor directly after chaining.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * @return Returns the elementTypeDescription for the element.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Reads the static field directly, because any constructed instance implies the description
    // was built.
    return IncidentFaultSystemConnectionElem.elementTypeDescription;
  }

  /**
   * @return Returns the elementTypeDescription for the element.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Usable without an instance, so it repeats the lazy creation done by the protected
    // constructor.
    if (IncidentFaultSystemConnectionElem.elementTypeDescription == null) {
      IncidentFaultSystemConnectionElem.createElementTypeDescription();
    }
    return IncidentFaultSystemConnectionElem.elementTypeDescription;
  }

  /**
   * @return Returns true, if the element instance can be shared.
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * Command constants for the element.
   */
  public interface Commands extends IncidentElem.Commands {

  }

  /**
   * Loads a class by name, rethrowing a missing class as
   * NoClassDefFoundError.
   */
  static Class classForName(final String className) {
    // A missing class becomes a NoClassDefFoundError, an unchecked Error, so the call fits inside
    // the array initializer. It is not caught by the RuntimeException handler in
    // createElementTypeDescription.
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

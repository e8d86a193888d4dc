/*
 * Defines an incident element type layered on IncidentElem. Its type description adds an
 * event-category property set to EventCategory.FAULT_SYSTEM_CONNECTION_PANEL and an event-text
 * property. The description lives in a static field and is created on first demand by the
 * protected constructor or the static accessor; all instances then share it. Every public
 * constructor goes through the protected one, allocates its own property arrays, and then either
 * applies a map of values, decodes a buffer, or keeps the defaults. The parent's references and
 * child groups are copied unchanged, because this type declares none of its own.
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
 * Element class for the incident element type FaultSystemConnectionLegacyHost.
 */

public class IncidentFaultSystemConnectionLegacyHostElem extends IncidentElem {

  // DynamicTL properties count
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Size of each instance's object-property array as allocated in initArrays;
   * BOOLEAN_PROPERTIES_COUNT does the same for the boolean array.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // Static definition for ElementTypeDescription, created on first use
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached Class objects for the two property value types. createElementTypeDescription resolves
   * each through classForName only while it is still null and stores the result for reuse.
   */
  static Class eventCategoryClass, stringClass;

  /**
   * All public constructors route through here. After the parent constructor, the static
   * description is built if missing, so instance methods can read it unguarded.
   */
  protected IncidentFaultSystemConnectionLegacyHostElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (IncidentFaultSystemConnectionLegacyHostElem.elementTypeDescription == null) {
      IncidentFaultSystemConnectionLegacyHostElem.createElementTypeDescription();
    }
  }

  /**
   * Construct a element with all properties and references in the map.
   * 
   * @param propertiesAndReferences
   *            Map with AttributeDescriptors and values
   */
  public IncidentFaultSystemConnectionLegacyHostElem(
      final Map propertiesAndReferences) throws QuickletException {
    // Going through the protected constructor first means the description is present before
    // initArrays allocates storage and setFields copies the map into it.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Element constructor for middleware binary (de)coding.
   */
  public IncidentFaultSystemConnectionLegacyHostElem(final DecodeData buffer)
      throws QuickletException {
    // decode depends on the arrays that initArrays has just allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Create element with default values for the properties.
   */
  public IncidentFaultSystemConnectionLegacyHostElem()
      throws QuickletException {
    // No values are set after allocation, so all properties keep their defaults.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create element type description which describes the properties of the
   * element.
   */
  private static void createElementTypeDescription() {
    // Indices 0 and 1 of the parent property list are paired with the two descriptions created
    // below. Subtracting this list's length keeps the merged size equal to the parent's.
    int[] overwrittenPropertyIndexList = new int[] {
      0,
      1
    };
    PropertyDescription[] propertyList;
    try {
      // Values specific to this type are passed last: EventCategory.FAULT_SYSTEM_CONNECTION_PANEL
      // for the category entry and the key string incidents.FaultSystemConnectionLegacyHost for
      // the text entry.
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
                  (IncidentFaultSystemConnectionLegacyHostElem.eventCategoryClass != null ? IncidentFaultSystemConnectionLegacyHostElem.eventCategoryClass
                      : (IncidentFaultSystemConnectionLegacyHostElem.eventCategoryClass = IncidentFaultSystemConnectionLegacyHostElem
                          .classForName("com.siemens.fsp.epos.tl.EventCategory"))),
                  AbstractDsElement.elementServices
                      .getFeatureCodecEventCategory(),
                  EventCategory.FAULT_SYSTEM_CONNECTION_PANEL), // TEXT
                                                                // ENTRY
          AbstractDsElement.elementServices.createPropertyDescription(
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
              (IncidentFaultSystemConnectionLegacyHostElem.stringClass != null ? IncidentFaultSystemConnectionLegacyHostElem.stringClass
                  : (IncidentFaultSystemConnectionLegacyHostElem.stringClass = IncidentFaultSystemConnectionLegacyHostElem
                      .classForName("java.lang.String"))),
              AbstractDsElement.elementServices.getFeatureCodecString(),
              "incidents.FaultSystemConnectionLegacyHost"), };
    } catch (final RuntimeException e) {
      // A RuntimeException from creating either description ends up here. It is formatted into a
      // message, logged at ERROR level and rethrown as a new RuntimeException. The static field
      // remains null, so the next constructor or accessor call attempts the build again.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"IncidentFaultSystemConnectionLegacyHostElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,
          "IncidentFaultSystemConnectionLegacyHostElem", "static()",
          msg.toString());
      throw new RuntimeException(msg);
    }
    // With no local references, child groups or commands, the merged arrays that follow are copies
    // of the parent's lists.
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
    CommandInfo[] commandInfos = new CommandInfo[] {};
    // Add bases
    final PropertyDescription[] fatherProperties = IncidentElem
        .elementTypeDescription().getPropertyList();
    // Worked size: a parent list of N properties gives N + 2 - 2 = N entries in the merged list.
    final List newPropertys = AbstractDsElement.copyFeatureList(
        fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    // Because the target array already has the computed length, toArray fills and returns it when
    // the list holds exactly that many entries.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem
        .elementTypeDescription().getReferenceList();
    // Copies parent references to the front of the new array, followed by the local references.
    // With none declared locally, the result matches the parent's contents.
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
    IncidentFaultSystemConnectionLegacyHostElem.elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.UNDEFINED,
            "IncidentFaultSystemConnectionLegacyHostElem", true, 8);
  }

  /**
   * Allocates this instance's property arrays and then calls initDerivedPropertiesArrays. Each
   * public constructor calls it right after chaining and before any values are stored.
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
    // Unguarded read: reaching an instance means a constructor already built the description or
    // threw.
    return IncidentFaultSystemConnectionLegacyHostElem.elementTypeDescription;
  }

  /**
   * @return Returns the elementTypeDescription for the element.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // This static access can happen before any instance exists, so it performs the same lazy
    // creation as the protected constructor.
    if (IncidentFaultSystemConnectionLegacyHostElem.elementTypeDescription == null) {
      IncidentFaultSystemConnectionLegacyHostElem.createElementTypeDescription();
    }
    return IncidentFaultSystemConnectionLegacyHostElem.elementTypeDescription;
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
    // Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError so the lookup works
    // inside the array initializer. Since that is an Error, the RuntimeException handler in
    // createElementTypeDescription lets it pass.
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

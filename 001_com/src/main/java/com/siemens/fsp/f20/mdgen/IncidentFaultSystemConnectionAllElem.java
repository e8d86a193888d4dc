/*
 * Defines an incident element type whose type description is derived from the IncidentElem
 * description. Two property descriptions are merged into it: an event category set to
 * EventCategory.FAULT_SYSTEM_CONNECTION_ALL, and an event text. The description is built once into
 * a static field on first use, either by the protected constructor or by the static accessor, and
 * every instance then reads that field. Each public constructor chains through the protected one,
 * allocates the instance's property arrays, and then fills them from a map, decodes them from a
 * buffer, or leaves the defaults. References and child groups are copied from the parent
 * unchanged, because this type adds none.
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
 * Element class for the incident element type FaultSystemConnectionAll.
 */

public class IncidentFaultSystemConnectionAllElem extends IncidentElem {

  // DynamicTL properties count
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Length of the object-property array that initArrays allocates for each instance;
   * BOOLEAN_PROPERTIES_COUNT sizes the boolean array the same way.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // Static definition for ElementTypeDescription, created on first use
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached Class objects for the two property value types. Each one is looked up through
   * classForName the first time createElementTypeDescription needs it, and the assignment inside
   * the conditional keeps it for later builds.
   */
  static Class eventCategoryClass, stringClass;

  /**
   * Common path for every public constructor. After the parent constructor runs, it builds the
   * static type description if no earlier call has, so instance methods can read the field without
   * checking it.
   */
  protected IncidentFaultSystemConnectionAllElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (IncidentFaultSystemConnectionAllElem.elementTypeDescription == null) {
      IncidentFaultSystemConnectionAllElem.createElementTypeDescription();
    }
  }

  /**
   * Construct a element with all properties and references in the map.
   * 
   * @param propertiesAndReferences
   *            Map with AttributeDescriptors and values
   */
  public IncidentFaultSystemConnectionAllElem(final Map propertiesAndReferences)
      throws QuickletException {
    // Chaining first guarantees the type description exists before initArrays allocates storage
    // and setFields writes the map's values into it.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Element constructor for middleware binary (de)coding.
   */
  public IncidentFaultSystemConnectionAllElem(final DecodeData buffer)
      throws QuickletException {
    // Storage must be allocated by initArrays before decode reads the buffer into this instance.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Create element with default values for the properties.
   */
  public IncidentFaultSystemConnectionAllElem() throws QuickletException {
    // Nothing is stored after allocation, so every property keeps its default value.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Create element type description which describes the properties of the
   * element.
   */
  private static void createElementTypeDescription() {
    // Parent property positions that the two descriptions below are paired with. The length of
    // this list is subtracted when sizing the merged property list.
    int[] overwrittenPropertyIndexList = new int[] {
      0,
      1
    };
    PropertyDescription[] propertyList;
    try {
      // The event-category entry carries EventCategory.FAULT_SYSTEM_CONNECTION_ALL, and the
      // event-text entry carries the key string incidents.FaultSystemConnectionAll, each as its
      // final argument.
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
                  (IncidentFaultSystemConnectionAllElem.eventCategoryClass != null ? IncidentFaultSystemConnectionAllElem.eventCategoryClass
                      : (IncidentFaultSystemConnectionAllElem.eventCategoryClass = IncidentFaultSystemConnectionAllElem
                          .classForName("com.siemens.fsp.epos.tl.EventCategory"))),
                  AbstractDsElement.elementServices
                      .getFeatureCodecEventCategory(),
                  EventCategory.FAULT_SYSTEM_CONNECTION_ALL), // TEXT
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
              (IncidentFaultSystemConnectionAllElem.stringClass != null ? IncidentFaultSystemConnectionAllElem.stringClass
                  : (IncidentFaultSystemConnectionAllElem.stringClass = IncidentFaultSystemConnectionAllElem
                      .classForName("java.lang.String"))),
              AbstractDsElement.elementServices.getFeatureCodecString(),
              "incidents.FaultSystemConnectionAll"), };
    } catch (final RuntimeException e) {
      // If building either description throws a RuntimeException, it is reported here. The message
      // is logged at ERROR level and rethrown in a new RuntimeException. The static field stays
      // null, so the next constructor or accessor call tries the build again.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"IncidentFaultSystemConnectionAllElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR,
          "IncidentFaultSystemConnectionAllElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // This type adds no references, child groups or commands, so the merged reference and
    // child-group arrays below end up as copies of the parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};
    CommandInfo[] commandInfos = new CommandInfo[] {};
    // Add bases
    final PropertyDescription[] fatherProperties = IncidentElem
        .elementTypeDescription().getPropertyList();
    // Worked size: if the parent lists N properties, the merged list is N + 2 - 2 = N long,
    // exactly the parent's length.
    final List newPropertys = AbstractDsElement.copyFeatureList(
        fatherProperties, propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    // toArray is given an array that already has the computed length, so when the list holds that
    // many entries it fills and returns that same array.
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem
        .elementTypeDescription().getReferenceList();
    // Parent references fill the front of the new array and local ones follow. With an empty local
    // list, the array holds just the parent's entries.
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
    IncidentFaultSystemConnectionAllElem.elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.UNDEFINED, "IncidentFaultSystemConnectionAllElem",
            true, 8);
  }

  /**
   * Gives this instance its own fresh property storage, then calls initDerivedPropertiesArrays.
   * Every public constructor calls it straight after chaining.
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
    // No null check is needed, because every constructor has either built the static description
    // or thrown.
    return IncidentFaultSystemConnectionAllElem.elementTypeDescription;
  }

  /**
   * @return Returns the elementTypeDescription for the element.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // May be called before any instance exists, so it performs the same lazy creation as the
    // protected constructor.
    if (IncidentFaultSystemConnectionAllElem.elementTypeDescription == null) {
      IncidentFaultSystemConnectionAllElem.createElementTypeDescription();
    }
    return IncidentFaultSystemConnectionAllElem.elementTypeDescription;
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
    // Turns the checked ClassNotFoundException into an unchecked Error so the lookup can sit
    // inside the array initializer. Being an Error, it passes through the RuntimeException handler
    // in createElementTypeDescription without being logged there.
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}

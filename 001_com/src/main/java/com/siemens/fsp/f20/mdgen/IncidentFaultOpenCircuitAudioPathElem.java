/*
 * Defines an incident element type built on the parent incident description. Parent properties 0
 * and 1 are overridden with an event category that defaults to EventCategory.FAULT_OTHER and an
 * event text id that defaults to "incidents.FaultOtherOpenCircuitAudioPath". A single static
 * description is created the first time any constructor or elementTypeDescription() needs it, and
 * every instance returns that object afterwards. Each public constructor first runs the protected
 * constructor, then allocates this instance's property arrays, and after that fills them from a
 * map, fills them from a buffer, or leaves them as allocated.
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

public class IncidentFaultOpenCircuitAudioPathElem extends IncidentElem {
  /**
   * Lengths of the per-instance boolean and object arrays created in initArrays.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Null until a build completes. A failed build throws before the assignment, leaving null, so a
   * later call retries.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Lazily cached Class objects used as the value types of the two property descriptions.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  /**
   * Builds the shared description on first construction, which lets the instance getter return the
   * static field directly.
   */
  protected IncidentFaultOpenCircuitAudioPathElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public IncidentFaultOpenCircuitAudioPathElem(final Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * The arrays are allocated before decode, in the same order the map constructor uses before
   * setFields.
   */
  public IncidentFaultOpenCircuitAudioPathElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentFaultOpenCircuitAudioPathElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Combines the parent's lists with this class's additions. Because both new properties overwrite
   * existing slots, the property count is father + 2 - 2; a parent with 6 properties gives 6 + 2 -
   * 2 = 6.
   */
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // Any RuntimeException here is logged at ERROR under this class name and then rethrown as a
    // new RuntimeException.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
          false, false, 1, 1, false, 2, 6,
          eventCategoryClass == null ? (eventCategoryClass = IncidentFaultOpenCircuitAudioPathElem.classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, AbstractDsElement.elementServices
              .getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7,
          stringClass == null ? (stringClass = IncidentFaultOpenCircuitAudioPathElem.classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(),
          "incidents.FaultOtherOpenCircuitAudioPath");
    } catch (final RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultOpenCircuitAudioPathElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultOpenCircuitAudioPathElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];
    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement
        .copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // The class's own reference list is empty, so this copy reproduces the parent's references
    // unchanged; the same holds for child groups below.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Stores the merged description as this class's shared one, under Discipline.FIRE and
    // ElementCategory.UNDEFINED.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentFaultOpenCircuitAudioPathElem", true, 8);

  }

  /**
   * Runs after the protected constructor and before any fields are set or decoded, then sets up
   * the inherited derived-property arrays.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the field as is, without the null check that the static accessor performs.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return IncidentFaultOpenCircuitAudioPathElem.elementTypeDescription;
  }

  /**
   * Usable without an instance; triggers the build when it has not happened yet.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (IncidentFaultOpenCircuitAudioPathElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  /**
   * Adds no commands to those inherited from IncidentElem.Commands, matching the empty
   * commandInfos.
   */
  public static interface Commands extends IncidentElem.Commands {
  }

  /**
   * Converts a missing class into a NoClassDefFoundError carrying the original message, keeping
   * the inline ternary lookups free of checked exceptions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

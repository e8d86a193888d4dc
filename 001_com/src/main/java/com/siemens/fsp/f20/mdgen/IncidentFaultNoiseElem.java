/*
 * Defines an incident element type whose description reuses the parent incident description. It
 * replaces the parent's first two properties with an event category that defaults to
 * EventCategory.INFO_SERVICE_OTHER and an event text id that defaults to
 * "incidents.FaultOtherNoise". The description is built lazily, once per class, by the first
 * constructor call or elementTypeDescription() call, and all instances then share it. Each public
 * constructor chains to the protected one, allocates the per-instance arrays, and only then
 * applies a map, decodes a buffer, or stops.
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

public class IncidentFaultNoiseElem extends IncidentElem {
  /**
   * Sizes of the boolean and object arrays that initArrays allocates for each instance.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Stays null until createElementTypeDescription finishes. If that method throws, the field is
   * never assigned, so the next call tries the build again.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Filled on first use inside createElementTypeDescription, so later builds reuse the Class
   * object instead of looking it up again.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  /**
   * Every construction path passes through here, so getElementTypeDescription on a constructed
   * instance finds the shared description already built.
   */
  protected IncidentFaultNoiseElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays runs before setFields, so the arrays exist before the map's values are applied.
   */
  public IncidentFaultNoiseElem(final Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public IncidentFaultNoiseElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentFaultNoiseElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Own properties take the parent's slots 0 and 1, so the merged size is father + 2 - 2. For
   * example, a parent with 5 properties yields 5 + 2 - 2 = 5 entries.
   */
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // A RuntimeException from either property description is logged at ERROR and rethrown with
    // this class name in the message.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
          false, false, 1, 1, false, 2, 6,
          eventCategoryClass == null ? (eventCategoryClass = IncidentFaultNoiseElem.classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, AbstractDsElement.elementServices
              .getFeatureCodecEventCategory(), EventCategory.INFO_SERVICE_OTHER);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7,
          stringClass == null ? (stringClass = IncidentFaultNoiseElem.classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(),
          "incidents.FaultOtherNoise");
    } catch (final RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultNoiseElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultNoiseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];
    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement
        .copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // This class adds no references or child groups, so the merged arrays hold exactly the
    // parent's entries in the parent's order.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The merged lists become the single shared description under Discipline.FIRE and
    // ElementCategory.UNDEFINED.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentFaultNoiseElem", true, 8);

  }

  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Reads the static field without building it and relies on the constructor having done so.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return IncidentFaultNoiseElem.elementTypeDescription;
  }

  /**
   * Builds on demand, so callers can get the description before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (IncidentFaultNoiseElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  /**
   * Declares no commands of its own, matching the empty commandInfos array.
   */
  public static interface Commands extends IncidentElem.Commands {
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message, so
   * the inline lookups need no try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

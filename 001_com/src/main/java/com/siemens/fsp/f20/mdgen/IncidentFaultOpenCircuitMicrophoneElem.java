/*
 * Describes an incident element type derived from the parent incident description. Its first two
 * properties are replaced by an event category that defaults to EventCategory.FAULT_OTHER and an
 * event text id that defaults to "incidents.FaultOtherOpenCircuitMicrophone". The static
 * description is assembled lazily, once, by whichever comes first: a constructor or
 * elementTypeDescription(). Every instance then shares it. Public constructors always run the
 * protected constructor first and allocate the property arrays second. Only after that do they
 * copy values from a map or decode them from a buffer, and the no-argument constructor stops after
 * allocation.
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

public class IncidentFaultOpenCircuitMicrophoneElem extends IncidentElem {
  /**
   * Capacities of the boolean and object property arrays that each instance allocates.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * Remains null until createElementTypeDescription succeeds. An exception during the build skips
   * the assignment, so the build is attempted again later.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached on first use so repeated builds reuse the Class object rather than calling
   * Class.forName again.
   */
  static Class eventCategoryClass;

  static Class stringClass;

  /**
   * Ensures the description exists before any instance is usable, because
   * getElementTypeDescription does not build it.
   */
  protected IncidentFaultOpenCircuitMicrophoneElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Arrays are set up before setFields is called, so the map is applied to freshly allocated
   * arrays.
   */
  public IncidentFaultOpenCircuitMicrophoneElem(final Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public IncidentFaultOpenCircuitMicrophoneElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public IncidentFaultOpenCircuitMicrophoneElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Overwritten slots 0 and 1 are replaced rather than appended, so the merged property count is
   * father + 2 - 2. With a 4-property parent, that is 4 + 2 - 2 = 4 entries.
   */
  private static void createElementTypeDescription() {
    int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // If building either property description throws a RuntimeException, the error is logged at
    // ERROR with this class name and rethrown.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY, FeatureCategory.CONFIG,
          false, false, 1, 1, false, 2, 6,
          eventCategoryClass == null ? (eventCategoryClass = IncidentFaultOpenCircuitMicrophoneElem.classForName("com.siemens.fsp.epos.tl.EventCategory")) : eventCategoryClass, AbstractDsElement.elementServices
              .getFeatureCodecEventCategory(), EventCategory.FAULT_OTHER);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1, false,
          3, 7,
          stringClass == null ? (stringClass = IncidentFaultOpenCircuitMicrophoneElem.classForName("java.lang.String")) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(),
          "incidents.FaultOtherOpenCircuitMicrophone");
    } catch (final RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentFaultOpenCircuitMicrophoneElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "IncidentFaultOpenCircuitMicrophoneElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];
    final PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    List newPropertys = AbstractDsElement
        .copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length]);
    final ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    // No references or child groups are added here, so both merged arrays are copies of the
    // parent's arrays in the same order.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    final ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // Registers the merged lists as the shared description for this type, under Discipline.FIRE
    // and ElementCategory.UNDEFINED.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "IncidentFaultOpenCircuitMicrophoneElem", true, 8);

  }

  /**
   * Called by every public constructor immediately after the protected one, before any values are
   * filled in.
   */
  private void initArrays() {
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared field directly; the constructor has already built it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return IncidentFaultOpenCircuitMicrophoneElem.elementTypeDescription;
  }

  /**
   * Static entry point that builds the description when needed, so no instance is required.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (IncidentFaultOpenCircuitMicrophoneElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  /**
   * Contributes no commands beyond IncidentElem.Commands, consistent with the empty commandInfos
   * array.
   */
  public static interface Commands extends IncidentElem.Commands {
  }

  /**
   * Rethrows a ClassNotFoundException as a NoClassDefFoundError with the same message, so the
   * field-caching ternaries stay free of checked exceptions.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

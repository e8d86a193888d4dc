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
 * Leaf incident type based on IncidentElem whose first two properties are overridden with category
 * ISOL_TEMPORARY and the limited-duration text.
 */
public class IncidentIsolLimitedDurationElem extends IncidentElem {

  /** Number of implemented properties of type 'boolean'. */
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /** Number of implemented properties of type 'Object'. */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  /** Implements the element type description (metadata) for the quicklet. */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cached class objects used for the property descriptions, loaded on first use.
   */
  static Class eventCategoryClass;
  static Class stringClass;

  /**
   * Creates an element whose initialization has been derived from IncidentElem.
   * 
   * @param dsElementInitializerObject Initialisation as derived from the parent element type.
   */
  protected IncidentIsolLimitedDurationElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    // The description is built on the first instance or the first static access; this is not
    // thread-safe, so a concurrent first use can build it twice.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  /**
   * Creates an element of type IncidentIsolLimitedDurationElem from the specified set of properties.
   * 
   * @param propertiesAndReferences Properties of the control element as a name-value pair.
   * @throws QuickletException If the property set cannot be used to initialise the element.
   */
  public IncidentIsolLimitedDurationElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);

    initArrays();

    // setFields needs the arrays allocated just before it, since it stores the given name-value
    // pairs into them.
    setFields(propertiesAndReferences);
  }

  /**
   * Creates an element of type IncidentIsolLimitedDurationElem by decoding the specified data buffer.
   * 
   * @param buffer data buffer
   * @throws QuickletException from decode()
   */
  public IncidentIsolLimitedDurationElem(DecodeData buffer) throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

    // decode fills the arrays allocated by initArrays, so that call has to come first.
    decode(buffer);
  }

  /**
   * Creates an unconfigured element of type IncidentIsolLimitedDurationElem.
   * 
   * @throws QuickletException
   */
  public IncidentIsolLimitedDurationElem() throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

  }

  /**
   * Creates the element type description (metadata) for the element and stores it in the static field, where it is
   * cached.
   */
  private static void createElementTypeDescription() {
    // Local properties replace inherited indices 0 and 1 one-to-one and in order; adding a
    // property means extending both arrays.
    int[] overwrittenPropertyIndexList = { 0, 1 };

    /*
     * Declare new fields and objects
     */
    PropertyDescription[] propertyList = new PropertyDescription[2];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
          FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
          (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
              : eventCategoryClass), elementServices.getFeatureCodecEventCategory(),
          EventCategory.ISOL_TEMPORARY);
      // eventText is a TEXTID property whose default key names this incident's text; the String
      // class is cached after its first lookup.
      propertyList[1] = elementServices.createPropertyDescription("eventText", ElementPropertyType.TEXTID,
          FeatureCategory.CONFIG, false, true, 1, 1, false, 3, 7,
          (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
          elementServices.getFeatureCodecString(), "incidents.IsolTemporaryLimitedDuration");
    } catch (RuntimeException e) {
      // A failure while building the descriptions is logged and rethrown as an unchecked
      // exception, so class setup stops at that point.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "IncidentIsolLimitedDurationElem" }, e);
      log.logp(Level.ERROR, "IncidentIsolLimitedDurationElem",
          "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    /*
     * Merge the inherited properties, references and childgroups with the locally implemented ones. The inherited
     * properties at the overwritten indices are replaced by the locally implemented ones.
     */
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // The expected size is parent + 2 - 2, which leaves the parent's property count unchanged; the
    // result is replacement, not growth.
    List newPropertys = copyFeatureList(fatherProperties,
        propertyList, overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[
        fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = IncidentElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // This stores the single static description that getElementTypeDescription returns for every
    // instance.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolLimitedDurationElem",
        true, 8);

  }

  /**
   * Initialises the arrays for storing instance data.
   */
  private void initArrays() {

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    initDerivedPropertiesArrays();

  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Provides access to the element type description for the class.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Returns true if the concrete element type is a shareable element. Typically, only elements directly derived from a
   * shareable element should return true.
   */
  public boolean isShareable() {
    return true;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // This error is not a RuntimeException, so a missing class escapes the property-setup catch
      // without being logged there.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Defines the externally accessable commands of type IncidentIsolLimitedDurationElem. With this generated inheritance
   * scheme of commandinterfaces, it is ensured, that every commandinterface of a direct or inherited superclass is
   * accessable.
   * <p>
   * <b>IMPORTANT NOTE</b>: This an empty interface for all leafs of the element inheritance hierarchy !!!
   */
  public interface Commands extends IncidentElem.Commands {

  }
}

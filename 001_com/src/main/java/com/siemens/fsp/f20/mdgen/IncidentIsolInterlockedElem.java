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
 * Leaf incident type that takes every feature from IncidentElem and replaces only the first two
 * inherited properties, so an interlocked isolation event gets category ISOL_OTHER and its own
 * text.
 */
public class IncidentIsolInterlockedElem extends IncidentElem {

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
  protected IncidentIsolInterlockedElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);

    // The type description is built lazily and is not synchronized, so concurrent first use may
    // build it twice; the last assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  /**
   * Creates an element of type IncidentIsolInterlockedElem from the specified set of properties.
   * 
   * @param propertiesAndReferences Properties of the control element as a name-value pair.
   * @throws QuickletException If the property set cannot be used to initialise the element.
   */
  public IncidentIsolInterlockedElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);

    // The arrays must exist before setFields writes the property values into them.
    initArrays();

    setFields(propertiesAndReferences);
  }

  /**
   * Creates an element of type IncidentIsolInterlockedElem by decoding the specified data buffer.
   * 
   * @param buffer data buffer
   * @throws QuickletException from decode()
   */
  public IncidentIsolInterlockedElem(DecodeData buffer) throws QuickletException {

    this(dsElementInitializerObject);

    // The arrays must be allocated before decode fills them from the buffer.
    initArrays();

    decode(buffer);
  }

  /**
   * Creates an unconfigured element of type IncidentIsolInterlockedElem.
   * 
   * @throws QuickletException
   */
  public IncidentIsolInterlockedElem() throws QuickletException {

    this(dsElementInitializerObject);

    initArrays();

  }

  /**
   * Creates the element type description (metadata) for the element and stores it in the static field, where it is
   * cached.
   */
  private static void createElementTypeDescription() {
    // Inherited properties 0 and 1 are replaced in order by the two local descriptions, so both
    // arrays must stay aligned.
    int[] overwrittenPropertyIndexList = { 0, 1 };

    /*
     * Declare new fields and objects
     */
    PropertyDescription[] propertyList = new PropertyDescription[2];

    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    try {
      // The EventCategory class is loaded by name only on first use and then reused from the
      // static field.
      propertyList[0] = elementServices.createPropertyDescription("eventCategory", ElementPropertyType.EVENTCATEGORY,
          FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
          (eventCategoryClass == null ? (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))
              : eventCategoryClass), elementServices.getFeatureCodecEventCategory(), EventCategory.ISOL_OTHER);
      propertyList[1] = elementServices
          .createPropertyDescription("eventText", ElementPropertyType.TEXTID, FeatureCategory.CONFIG, false, true, 1, 1,
              false, 3, 7, (stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass),
              elementServices.getFeatureCodecString(), "incidents.IsolInterlocked");
    } catch (RuntimeException e) {
      // Setup failures are logged under the class name and rethrown unchecked, so the type never
      // runs with an incomplete description.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "IncidentIsolInterlockedElem" }, e);
      log.logp(Level.ERROR, "IncidentIsolInterlockedElem",
          "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos = new CommandInfo[0];

    /*
     * Merge the inherited properties, references and childgroups with the locally implemented ones. The inherited
     * properties at the overwritten indices are replaced by the locally implemented ones.
     */
    PropertyDescription[] fatherProperties = IncidentElem.elementTypeDescription().getPropertyList();
    // The result size is parent + local - overwritten; for example 8 + 2 - 2 = 8, because the
    // overrides take existing slots.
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

    // The merged lists become the cached description for this type, with discipline FIRE and
    // shareable = true.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "IncidentIsolInterlockedElem", true,
        8);

  }

  /**
   * Initialises the arrays for storing instance data.
   */
  private void initArrays() {

    // The array sizes must match what the property descriptions index into, or reads and writes
    // fail at run time.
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
      // ClassNotFoundException becomes NoClassDefFoundError, so it gets past the RuntimeException
      // handler and is not logged there.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Defines the externally accessable commands of type IncidentIsolInterlockedElem. With this generated inheritance
   * scheme of commandinterfaces, it is ensured, that every commandinterface of a direct or inherited superclass is
   * accessable.
   * <p>
   * <b>IMPORTANT NOTE</b>: This an empty interface for all leafs of the element inheritance hierarchy !!!
   */
  public interface Commands extends IncidentElem.Commands {

  }
}

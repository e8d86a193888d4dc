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
 * Isolation incident for an extinguishing actuator. Its eventCategory defaults to the generic
 * ISOL_OTHER, and eventText defaults to "incidents.IsolExtinguishingActuator", replacing parent
 * slots 0 and 1.
 */
public class IncidentIsolExtinguishingActuatorElem extends IncidentElem {
  /**
   * Size of the boolean feature array. It must reach every boolean slot of the merged properties
   * used by setFields and decode.
   */
  private final static int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Size of the object feature array, which must reach every object slot of the merged properties.
   */
  private final static int OBJECT_PROPERTIES_COUNT = 4;

  /**
   * One static description is shared by all instances and built on demand. The check is
   * unsynchronized, so parallel first use can build it twice.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * constructor method taking initialization data; creates the type
   * description on first use.<br>
   * 
   * @param dsElementInitializerObject -
   *          data package containing initialization data
   */
  protected IncidentIsolExtinguishingActuatorElem(
      DsElementInitializerObject dsElementInitializerObject) {
    // The parent is initialized first, so IncidentElem's description exists before this class
    // merges from it.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * constructor method setting the given properties.<br>
   * 
   * @param properties -
   *          a map containing properties to be set for this quicklet element
   * @throws QuickletException -
   *           quicklet specific exception
   */
  public IncidentIsolExtinguishingActuatorElem(Map properties)
      throws QuickletException {

    // Sets up the description and arrays before setFields writes the map values.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    setFields(properties);

  }

  /**
   * constructor method initializing the element from encoded data.<br>
   * 
   * @param buffer -
   *          encoded data to initialize the element.
   * @throws QuickletException -
   *           quicklet specific exception
   */
  public IncidentIsolExtinguishingActuatorElem(DecodeData buffer)
      throws QuickletException {

    // The arrays are allocated before decode reads into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();

    decode(buffer);
  }

  /**
   * Default constructor method for quicklet<br>
   * 
   * @throws QuickletException -
   *           quicklet specific exception
   */
  public IncidentIsolExtinguishingActuatorElem() throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Creating element type description.<br>
   */
  private static void createElementTypeDescription() {
    // Type name, also used as the class name in the error log.
    String ownName = "IncidentIsolExtinguishingActuatorElem";
    ElementCategory ownCategory = ElementCategory.UNDEFINED;
    Discipline ownDiscipline = Discipline.FIRE;
    boolean ownIsShareable = true;
    int ownComparisonResolution = 8;
    PropertyDescription[] ownProperties = null;
    ReferenceDescription[] ownReferences = null;
    ChildGroupDescription[] ownChildGroups = null;
    CommandInfo[] ownCommands = null;

    // overwritten properties
    int[] overwrittenPropertyIndexList = new int[] { 0, 1 };
    // own properties
    PropertyDescription[] propertyList = new PropertyDescription[2];
    // own references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // own child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Failures in building descriptions are logged and rethrown as a plain RuntimeException whose
    // message carries the cause.
    try {
      // It must reach exactly 2, the length of propertyList, and it must stay in step with
      // overwrittenPropertyIndexList.
      int propIndex = 0;

      // start own properties

      propertyList[propIndex++] = AbstractDsElement.elementServices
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
              ((eventCategoryClass != null) ? eventCategoryClass
                  : (eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory"))),
              AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
              EventCategory.ISOL_OTHER);

      // Only eventText passes true as the fifth argument. Its default is a text id, not display
      // text.
      propertyList[propIndex++] = AbstractDsElement.elementServices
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
              ((stringClass != null) ? stringClass
                  : (stringClass = loadClass("java.lang.String"))),
              AbstractDsElement.elementServices.getFeatureCodecString(),
              "incidents.IsolExtinguishingActuator");

      // end own properties

    } catch (RuntimeException e) {
      // collecting static and dynamic parameters for error handling
      String argument[] = { ownName };

      // gets message and throws RuntimeException
      String message = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, argument, e);
      // The error is logged because this code runs while setting up types, where the caller may
      // have little context.
      AbstractDsElement.log.logp(Level.ERROR, ownName, "static()", message
          .toString());
      throw new RuntimeException(message);
    }

    // no commands
    ownCommands = new CommandInfo[0];

    // merges the father properties with the own ones, replacing the
    // overwritten indexes

    PropertyDescription fatherProperties[] = IncidentElem
        .elementTypeDescription().getPropertyList();
    // Merged count is parent + 2 - 2, which equals the parent count; with 6 parent entries there
    // are 6 here. Own entries replace parent indexes 0 and 1.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
        propertyList, overwrittenPropertyIndexList, fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length);
    // The same formula sizes the array, so toArray fills it instead of allocating another.
    ownProperties = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

    // father references followed by own references

    ReferenceDescription fatherReferences[] = IncidentElem
        .elementTypeDescription().getReferenceList();
    // Parent references keep their positions, and own references (none) would follow them.
    ownReferences = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, ownReferences, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, ownReferences, fatherReferences.length,
        referenceList.length);

    // same for child groups

    ChildGroupDescription fatherChildGroups[] = IncidentElem
        .elementTypeDescription().getChildGroupList();
    // Child groups are appended the same way; this class defines none.
    ownChildGroups = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, ownChildGroups, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, ownChildGroups,
        fatherChildGroups.length, childGroupList.length);

    // Set last, so a partial failure leaves null and a later call rebuilds the description.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(ownProperties, ownReferences,
            ownChildGroups, ownCommands, ownDiscipline, ownCategory, ownName,
            ownIsShareable, ownComparisonResolution);
  }

  /**
   * Initialize arrays for storing features.<br>
   * Initialize arrays for storing features. Necessary sizes of the arrays has
   * to be set. This method should only be called by the constructor of this
   * element.<br>
   */
  private void initArrays() {
    // Overrides any arrays from the superclass with this type's sizes, then rebuilds the
    // derived-property arrays to match.
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    initDerivedPropertiesArrays();
  }

  /**
   * Get type description of this element.<br>
   * 
   * @return type description of this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access to type description of this element.<br>
   * 
   * @return type description of this element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy creation for static callers that need the type without an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  public boolean isShareable() {
    return true;
  }

  static Class eventCategoryClass;

  static Class stringClass;

  public static interface Commands extends
      com.siemens.fsp.f20.mdgen.IncidentElem.Commands {
  }

  /**
   * A missing class becomes NoClassDefFoundError, an Error, which the RuntimeException catch above
   * does not handle.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}

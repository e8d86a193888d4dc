/*
 * Describes an element type with one eventCategory property and one deviceDetailsEntries child
 * group, whose shared type description is built once on demand by appending its own descriptions
 * to those of FC20Element. Every public constructor first runs the protected one, which makes sure
 * the description exists, then allocates the per-instance feature arrays, and only then fills them
 * from a map or a decode buffer. Getters read fixed slots of featureArray by index constants. The
 * add and remove methods pass the child to addChild or removeChild together with the group's
 * description, looked up from that shared description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

/**
 * GlobalDeviceDetailsViewElem.
 */
public class GlobalDeviceDetailsViewElem extends FC20Element {
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * Sized so that OBJECT_eventCategory (6) is the last slot; changing one without the other breaks
   * getEventCategory.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  protected static final int OBJECT_eventCategory = 6;
  private static final int CHILD_GROUPS_COUNT = 3;
  /**
   * Must stay below CHILD_GROUPS_COUNT, because initArrays creates the child group list with that
   * many groups.
   */
  protected static final int childGroup_deviceDetailsEntries = 2;
  private static final String[] superElements = new String[] {
      "GlobalDeviceDetailsViewElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ReferenceableInterface"
  };

  /**
   * Shared by all instances and null until createElementTypeDescription completes.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // Cached class objects, resolved on first use
  static Class eventCategoryClass;
  static Class dsElementClass;

  protected GlobalDeviceDetailsViewElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public GlobalDeviceDetailsViewElem(
      Map propertiesAndReferences) throws QuickletException {

    // initArrays replaces the feature arrays, so it has to run before setFields; otherwise the
    // values set would be discarded.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public GlobalDeviceDetailsViewElem(DecodeData buffer)
      throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public GlobalDeviceDetailsViewElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Because elementTypeDescription is assigned only at the very end, a failure anywhere before
   * that leaves it null, and the next constructor or elementTypeDescription() call tries again.
   */
  private static void createElementTypeDescription() {

      PropertyDescription[] propertyList = new PropertyDescription[1];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    try {
      // The property is bound to the object slot OBJECT_eventCategory, and EventCategory.UNDEFINED
      // is passed as its default.
      propertyList[0] = AbstractDsElement.elementServices
          .createPropertyDescription(
            "eventCategory",
            ElementPropertyType.EVENTCATEGORY,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false, OBJECT_eventCategory,
            9,
            (eventCategoryClass == null ? (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory"))
                : eventCategoryClass),
                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
            EventCategory.UNDEFINED);
    } catch (java.lang.RuntimeException e) {
      // Only the property creation is guarded; the failure is logged and then rethrown as a
      // RuntimeException, so the triggering constructor or static call fails.
      String errMsg = AbstractDsElement.getErrorMessage(
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"GlobalDeviceDetailsViewElem" }, e);
      AbstractDsElement.log
      .logp(Level.ERROR, "GlobalDeviceDetailsViewElem", "static()", errMsg.toString());
      throw new RuntimeException(errMsg);
    }

    
    // This runs outside the try, so a failure here propagates without the log entry.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "deviceDetailsEntries",
        FeatureCategory.CONFIG,
        "GlobalDeviceDetailsEntryElem",
        true,
        1,
        6,
        true,
        childGroup_deviceDetailsEntries,
        12,
        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass),
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    // rqSetCustomerText is the only command this element type declares.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] fatherProperties = FC20Element
    .elementTypeDescription().getPropertyList();

    // The parent's entries come first and the own entries are appended after them. If the parent
    // supplied two child groups, for example, the merged child group list would have three
    // entries, with deviceDetailsEntries at index 2.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
    + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element
    .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
    + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The parent's properties, references and child groups are merged with this element's own (its
    // reference list is empty) into a single description registered under this element's name.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalDeviceDetailsViewElem", false,
            14);
  }

  /**
   * Only int, long and object slots and the child group list are allocated here;
   * initDerivedPropertiesArrays runs last, once the arrays exist.
   */
  private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList  = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
  }

  /**
   * Returns the element type description of this element.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Not null after construction, because the protected constructor builds the description when
    // it is missing.
    return elementTypeDescription;
  }

  /**
   * Returns the element type description of this element type, creating it
   * on first use.
   *
   * @return elementTypeDescription the element type description used in the
   *         element services.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy of the names of this element and its super elements.
   */
  public String[] getSuperElements() {
    // Returns a copy so that callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0,
        superElements.length);
    return arrayToReturn;
  }

  // Properties
  /**
   * This method retrieves the value of property eventCategory.
   * @return The value of property eventCategory.
   */
  public EventCategory getEventCategory() {
  
    // Casts the stored object, so a value of any other type in that slot throws ClassCastException
    // here.
    return (EventCategory) featureArray.objectProperties[OBJECT_eventCategory];
  }

  // Methods for Children
  /**
  * This method returns the children of the child group deviceDetailsEntries.
  *
  * @return  The children of the child group deviceDetailsEntries in this DsElement.
  */
  public GlobalDeviceDetailsEntryElem[] getDeviceDetailsEntries() {
    // The typed empty array sets the runtime type of the returned array, which is why the cast
    // succeeds.
    return
    (GlobalDeviceDetailsEntryElem[]) featureArray.childGroupList
    .toArray(new GlobalDeviceDetailsEntryElem[0], childGroup_deviceDetailsEntries);
  }

  /**
   * This method appends the passed element to the children of the given child group
   * in this Element.
   *
   * @param child The child which is added at the specified child group .
   * @return  The new size of the specified group
   */
  public int addToDeviceDetailsEntries(GlobalDeviceDetailsEntryElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static accessor, so the description is built first if it does not exist yet; checks
    // and exceptions come from addChild.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_deviceDetailsEntries));
  }

  /**
  * This method removes the passed Child Element from the specified child group
  * of this Element.
  *
  * @param child The child which is removed
  * @return  The new size of the specified group
  */
  public int removeFromDeviceDetailsEntries(GlobalDeviceDetailsEntryElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_deviceDetailsEntries));
  }


  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError. Because that is an Error,
   * the RuntimeException handler in createElementTypeDescription does not catch it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public interface Commands extends FC20Element.Commands {
  }
}
